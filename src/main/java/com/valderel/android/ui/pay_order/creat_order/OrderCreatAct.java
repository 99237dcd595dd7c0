/*
 * Shows an order-confirmation screen for one purchasable entry and hands the purchase on to
 * PayAct. initInfo reads the serialized "base_info" bean and the "pos" index from the launching
 * intent. It flattens the bean's groups into a header-plus-items list for the recycler and fills
 * the name, price, buy-type and image views. It also pre-builds the goods id, image, title and
 * price strings. onViewClicked logs an analytics event for every bound click. It opens the
 * agreement page or the help article, and only after the agreement box is checked does it start
 * PayAct with those strings and close this screen.
 */
package com.valderel.android.ui.pay_order.creat_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVipIntroduced;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.modle.InfoBean;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.order_core.creat_order.PayAct;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.android.util.FalseClickListener;

import java.util.ArrayList;

public class OrderCreatAct extends BaseActivity {
    @BindView(R.id.rec_authority_introduced)
    LRecyclerView recAuthorityIntroduced;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;

    /**
     * String form of the selected entry's id, set in initInfo and sent to PayAct as "goods_id".
     */
    private String goods_id;
    /**
     * Bean from the "base_info" extra; initInfo dereferences it with no null check, so the extra
     * must be present.
     */
    private OrderPayInfoModel.DataBean.AccessPrimaryBean info;
    /**
     * Index into info.getList() from the "pos" extra, defaulting to 0; it must be below that
     * list's size or every lookup in initInfo throws.
     */
    private  int pos;
    private String vip;
    /**
     * Title and price are built once in initInfo and only turned into strings when the pay intent
     * is filled.
     */
    private StringBuffer title;
    private StringBuffer price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_creat_order);
        // Binding must come before initInfo, which writes straight into the bound views.
        ButterKnife.bind(this);
        initInfo();
        setWhiteToolbar();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initInfo() {
        setTitle("确认订单");
        showBackLable();
        setRightLabe("支付问题");
        // Rows for the recycler: each base_info group becomes one title row followed by all of
        // that group's info items.
        ArrayList<InfoBean> arrayList = new ArrayList<>();
        info = (OrderPayInfoModel.DataBean.AccessPrimaryBean)
                getIntent().getSerializableExtra("base_info");
        pos = getIntent().getIntExtra("pos",0);
        goods_id = String.valueOf(info.getList().get(pos).getId());
        // For example, two groups holding 3 and 2 items give 1+3+1+2 = 7 rows; an empty group
        // still adds its title row.
        int size = info.getBase_info().size();
        for (int i = 0; i < size; i++) {
            InfoBean bean1 = new InfoBean();
            bean1.setTitle(info.getBase_info().get(i).getTitle());
            // Type 0 is set only on the group title rows built here; the appended items keep
            // whatever type they already carry.
            bean1.setType(0);
            arrayList.add(bean1);
            arrayList.addAll(info.getBase_info().get(i).getInfo());
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recAuthorityIntroduced.setLayoutManager(mLayoutManager);
        AdapterVipIntroduced mAdapterVipIntroduced = new AdapterVipIntroduced(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter=new LRecyclerViewAdapter(mAdapterVipIntroduced);
        recAuthorityIntroduced.setAdapter(mLRecyclerViewAdapter);
        // The list is fixed once set, so pull-to-refresh and load-more are turned off, and nested
        // scrolling is disabled.
        recAuthorityIntroduced.setPullRefreshEnabled(false);
        recAuthorityIntroduced.setLoadMoreEnabled(false);
        recAuthorityIntroduced.setNestedScrollingEnabled(false);
        mAdapterVipIntroduced.setDataList(arrayList);
        mAdapterVipIntroduced.notifyDataSetChanged();

        vip = info.getList().get(pos).getImage();

        // Full-width brackets wrap buy type and unit, e.g. title "VIP", buy_type 12, unit "月"
        // gives "VIP（12月）".
        title = new StringBuffer(info.getList().get(pos).getTitle())
                .append("（")
                .append(String.valueOf(info.getList().get(pos).getBuy_type()))
                .append(info.getList().get(pos).getUnit())
                .append("）");

        // Price carries a "￥" prefix, e.g. real_price 98 gives "￥98"; the same format is shown in
        // tvRealprice below.
        price = new StringBuffer()
                .append("￥")
                .append(info.getList().get(pos).getReal_price());

        tvTitle.setText(info.getList().get(pos).getTitle());
        // Picasso is called only for a non-null, non-empty image; otherwise ivVip keeps its layout
        // content.
        if(info.getList().get(pos).getImage()!=null&&(!info.getList().get(pos).getImage().equals(""))){
            Picasso.with(this).load(info.getList().get(pos).getImage()).into(ivVip);
        }
        // Requires App.app's user info to be available when this screen opens.
        tvUsername.setText(App.app.getUserInfo().getUsername());
        tvRealprice.setText(new StringBuffer()
                .append("￥")
                .append(info.getList().get(pos).getReal_price()));
        // Buy type and unit joined with no separator, e.g. 12 and "月" give "12月".
        tvBuyType.setText(new StringBuffer()
                .append(info.getList().get(pos).getBuy_type())
                .append(info.getList().get(pos).getUnit()).toString());
    }

    @OnClick({R.id.cb_user_konw, R.id.tv_user_konw, R.id.tv_pay, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicking the box only logs; its checked state is read later, when pay is pressed.
            case R.id.cb_user_konw:
                Bundle params1 = new Bundle();
                params1.putString("确认订单", "勾选购买协议");
                getFirebaseAnalytics().logEvent("支付模块",params1);
                break;
            case R.id.tv_user_konw:
                Bundle params2 = new Bundle();
                params2.putString("确认订单", "购买协议");
                getFirebaseAnalytics().logEvent("支付模块",params2);
                Intent intent = new Intent(getApplicationContext(),CommonWebAct.class);
                intent.putExtra("url",new StringBuffer("https://api.pharmadata.example/")
                        .append("publicmsg/mobileAgreement").toString());
                intent.putExtra("title","购买协议");
                startActivity(intent);
                break;
            case R.id.tv_pay:
                Bundle params3 = new Bundle();
                params3.putString("确认订单", "提交订单");
                getFirebaseAnalytics().logEvent("支付模块",params3);
                // Paying is blocked until the agreement box is checked.
                if (!cbUserKonw.isChecked()) {
                    toastShow("请同意《购买协议》");
                    return;
                }
                // A second tap on tv_pay within 2000 ms is rejected with a toast, so only one
                // PayAct is started.
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_pay,2000L)) {
                    toastShow("请不要重复点击！");
                    return;
                }
                Intent payIntent = new Intent(getApplicationContext(), PayAct.class);
                payIntent.putExtra("goods_id",goods_id);
                payIntent.putExtra("vip",vip);
                payIntent.putExtra("title",title.toString());
                payIntent.putExtra("price",price.toString());
                // PayAct starts with request code 17; this screen then sets RESULT_OK and
                // finishes, so it leaves the back stack.
                startActivityForResult(payIntent,17);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.comm_right_lable:
                Bundle params = new Bundle();
                params.putString("确认订单", "购买VIP会员常见问题");
                getFirebaseAnalytics().logEvent("支付模块",params);
                // The help article id comes from info's help_url when info is set, else the fixed
                // id "78".
                if(info!=null){
                    Intent it = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    it.putExtra("art_id", String.valueOf(info.getHelp_url()));
                    it.putExtra("title", "支付问题");
                    startActivity(it);
                }else {
                    Intent it = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    it.putExtra("art_id","78");
                    it.putExtra("title", "支付问题");
                    startActivity(it);
                }
                break;
        }
    }
}
