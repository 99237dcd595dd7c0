/*
 * Shows the repurchase privileges of the plan passed in the intent, as a list in
 * AdapterVipIntroducedState. onCreate binds the views and applies the white toolbar style.
 * initInfo then sets the title and a right label that logs an event and opens AffimAct, and it
 * fills the list. The rows come from flattening repurchase_info: each group adds a header row
 * followed by its items. setWhiteToolbar here replaces the inherited version and restyles the
 * status bar and toolbar views itself.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVipIntroducedState;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.InfoBean;
import com.valderel.android.ui.feedback.AffimAct;

import java.util.ArrayList;

public class OrderPerssionAct extends BaseActivity {
    @BindView(R.id.rec_authority_introduced)
    LRecyclerView recAuthorityIntroduced;
    private OrderPayInfoModel.DataBean.AccessPrimaryBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_perssion_state);
        ButterKnife.bind(this);
        // setWhiteToolbar looks up the toolbar views directly, so it has to run after
        // setContentView.
        setWhiteToolbar();
        initInfo();
    }

    private void initInfo() {
        setTitle("特权详情");
        showBackLable();
        setRightLabe("在线咨询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("特权详情","在线咨询","1006","支付模块");

                AffimAct.start(getApplicationContext());
            }
        });

        info = (OrderPayInfoModel.DataBean.AccessPrimaryBean) getIntent().getSerializableExtra("base_info");
        ArrayList<InfoBean> dataList = new ArrayList<>();
        // This has the same shape as the base_info list on the privilege detail screen: a type-0
        // header per group, then its items. For example, 2 groups of 4 items give 10 rows.
        for (int i = 0, size = info.getRepurchase_info().size(); i < size; i++) {
            InfoBean infosBean0 = new InfoBean();
            infosBean0.setTitle(info.getRepurchase_info().get(i).getTitle());
            infosBean0.setType(0);
            dataList.add(infosBean0);

            dataList.addAll(info.getRepurchase_info().get(i).getInfo());


        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recAuthorityIntroduced.setLayoutManager(manager);
        AdapterVipIntroducedState madapter = new AdapterVipIntroducedState(OrderPerssionAct.this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(madapter);

        recAuthorityIntroduced.setAdapter(lRecyclerViewAdapter);
        recAuthorityIntroduced.setPullRefreshEnabled(false);
        recAuthorityIntroduced.setLoadMoreEnabled(false);
        // Unlike the privilege detail screen, nested scrolling is turned off for this list.
        recAuthorityIntroduced.setNestedScrollingEnabled(false);
        madapter.setDataList(dataList);
        madapter.notifyDataSetChanged();

    }



        @Override
        public void setWhiteToolbar() {
            // ImmersionBar gives dark status-bar text on white bars, and the toolbar, title, right
            // label and back icon are then recolored to match.
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarWithKitkatEnable(true).barColor(R.color.white).init();
            // These ids belong to the shared toolbar views, so this method depends on the layout
            // containing them.
            TextView tvRight=(TextView)findViewById(R.id.comm_right_lable);
            //标题
            TextView titleView=(TextView) findViewById(R.id.comm_title);
            ImageView backView=(ImageView)findViewById(R.id.comm_back_lable);
            Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);

            tvRight.setTextColor(this.getResources().getColor(R.color.c_33));
            titleView.setTextColor(this.getResources().getColor(R.color.c_33));
            backView.setImageResource(R.drawable.icon_arrow_black);
            toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));

        }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
