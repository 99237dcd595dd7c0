/*
 * Shows the privilege details of a VIP plan passed in the intent as a serialized
 * AccessPrimaryBean, together with the signed-in user's avatar, name, grade and VIP status taken
 * from App.app. onCreate binds the views, and then initIntentData flattens the plan's base_info
 * into rows for AdapterVipIntroduced and picks the hot entry of getList(). The fields info and
 * hot_pos are reused later by onViewClicked, which either opens OrderCreatAct for that entry or
 * shows its tip text. A RESULT_OK coming back from a started screen closes this one.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVipIntroduced;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.InfoBean;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.order_core.creat_order.OrderCreatAct;

import java.util.ArrayList;

public class AuthorityIntroduced_Act extends BaseActivity {
    @BindView(R.id.rec_authority_introduced)
    LRecyclerView recAuthorityIntroduced;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.iv_head)
    BGAImageView ivHead;
    @BindView(R.id.tv_vip_grade)
    TextView tvVipGrade;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_pay_on)
    TextView tvPayOn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private OrderPayInfoModel.DataBean.AccessPrimaryBean info;
    private int hot_pos;
    private int vip_grade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authority_introduced);
        // Binding must come before initInfo and initIntentData, because both use bound views such
        // as rl and commRightLable.
        ButterKnife.bind(this);
        initInfo();
        initIntentData();
        setWhiteToolbar();
    }

    private void initInfo() {
        setTitle("特权详情");
        showBackLable();
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText(getResources().getText(R.string.online_consultant));
        // The hot-offer row starts disabled; initIntentData enables it only when some entry in
        // getList() has is_hot == 1.
        rl.setEnabled(false);

    }

    private void initIntentData() {
        // The intent value is only a fallback, because the loop below replaces it with the index
        // of a hot entry when one exists.
        hot_pos = getIntent().getIntExtra("hot_pos", 0);
        ArrayList<InfoBean> dataList = new ArrayList<>();
        info = (OrderPayInfoModel.DataBean.AccessPrimaryBean) getIntent().getSerializableExtra("base_info");

        // Each group becomes one type-0 header row holding its title, followed by all of the
        // group's own items. For example, groups of 3 and 2 items give 7 rows.
        for (int i = 0, size = info.getBase_info().size(); i < size; i++) {
            InfoBean infosBean0 = new InfoBean();

            infosBean0.setTitle(info.getBase_info().get(i).getTitle());
            infosBean0.setType(0);
            dataList.add(infosBean0);

            dataList.addAll(info.getBase_info().get(i).getInfo());


        }
        for (int i = 0; i < info.getList().size(); i++) {
            // The loop does not stop at the first match, so with several hot entries the last one
            // decides hot_pos and the hot text.
            if (info.getList().get(i).getIs_hot() == 1) {
                hot_pos = i;
                rl.setEnabled(true);
                tvPayOn.setVisibility(View.VISIBLE);
                if (info.getList().get(i).getHot_introduction() != null){
                    tvHot.setText(info.getList().get(i).getHot_introduction());
                }
            }
        }
        initRecData(dataList);

        if (App.app.getUserInfo() != null && App.app.getUserInfo().getHead_img() != null&&!App.app.getUserInfo().getHead_img().equals("")) {
            Picasso.with(AuthorityIntroduced_Act.this).load(App.app.getUserInfo().getHead_img()).into(ivHead);
        }
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getUsername() != null&& !App.app.getUserInfo().getUsername().equals("")) {
            tvNickName.setText(App.app.getUserInfo().getUsername());
        }


        if (App.app.getUserInfo()!=null){
            vip_grade = App.app.getUserInfo().getVip_grade();
        }

        if (App.app.getUserInfo() != null && App.app.getUserInfo().getGrade_name_ture() != null ) {
            tvVipGrade.setText(App.app.getUserInfo().getGrade_name_ture());
        }

        if (App.app.getUserInfo() != null ) {

            // Only is_vip values 0 and 1 are handled, so any other value leaves tvVipDate as the
            // layout set it. With 1 but a null or empty end time, the not-opened text is shown
            // just as for 0.
            if (App.app.getUserInfo().getIs_vip()==0){
                tvVipDate.setText("暂未开通VIP");
            }else if(App.app.getUserInfo().getIs_vip()==1){
                if ( App.app.getUserInfo().getEndtime() != null && !App.app.getUserInfo().getEndtime().equals("")) {
                    tvVipDate.setText(new StringBuffer("会员有效期至：").append(App.app.getUserInfo().getEndtime()));
                } else {
                    tvVipDate.setText("暂未开通VIP");
                }
            }

        }

        if (App.app.getUserInfo() != null && App.app.getUserInfo().getGrade_image() != null&&!App.app.getUserInfo().getGrade_image().equals("")) {
            Picasso.with(AuthorityIntroduced_Act.this).load(App.app.getUserInfo().getGrade_image()).into(ivVip);
        }



        // This overwrites tvHot from hot_pos whether or not an entry was flagged hot.
        // It is skipped when info.getList() does not contain that index.
        if (info.getList().size() > hot_pos) {
            tvHot.setText(info.getList().get(hot_pos).getHot_introduction());
        }
    }




    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @OnClick({R.id.comm_right_lable, R.id.tv_pay,R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.comm_right_lable: {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("特权详情","在线咨询","1006","支付模块");
                AffimAct.start(getApplicationContext());
            }
            break;
            case R.id.rl: {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("特权详情","热门推荐_立即开通","1006","支付模块");
                // The order screen opens whenever the tip cannot apply: no list, hot_pos out of
                // range, no tips_info, or a level other than 1. Only level 1 blocks ordering and
                // shows the tip text instead.
                if (info.getList()==null||info.getList().size()<=hot_pos||info.getList().get(hot_pos).getTips_info()==null||info.getList().get(hot_pos).getTips_info().getLevel()!=1){
                    Intent intent = new Intent(getApplicationContext(), OrderCreatAct.class);
                    intent.putExtra("base_info", info);
                    intent.putExtra("pos", hot_pos);
                    // request code of the order creation screen
                    startActivityForResult(intent, 17);
                }else {
                    toastShow(info.getList().get(hot_pos).getTips_info().getTips());
                }
            }
            break;
            case R.id.tv_pay: {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("特权详情","立即开通","1006","支付模块");
                // tv_pay only logs the event and closes this screen.
                finish();
            }
            break;
        }
    }


    //设置适配器的参数
    private void initRecData(ArrayList<InfoBean> dataList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recAuthorityIntroduced.setLayoutManager(manager);
        AdapterVipIntroduced madapter = new AdapterVipIntroduced(AuthorityIntroduced_Act.this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(madapter);

        recAuthorityIntroduced.setAdapter(lRecyclerViewAdapter);
        // Pull-refresh and load-more are off, so the list shows only the rows built in
        // initIntentData.
        recAuthorityIntroduced.setPullRefreshEnabled(false);
        recAuthorityIntroduced.setLoadMoreEnabled(false);
        madapter.setDataList(dataList);
        madapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so RESULT_OK from any screen started here closes this one
        // too.
        if (resultCode == RESULT_OK) {
            finish();
        }

    }
}
