/*
 * Shows an order confirmation screen for one plan, picked by index "pos" from the
 * AccessPrimaryBean passed under "base_info", and fills in its title, user, list price, discount,
 * final price and buy type. A pay tap is logged first, then it needs the agreement checkbox ticked
 * and a passing double-click guard. It then shows one of two alert popups: a repurchase notice
 * when the repurchase flag is 1 (its continue button leads on to the second popup), or the payment
 * popup directly. The payment popup's confirm starts PayAct with the goods_id, vip, title and
 * price values computed in initInfo, then finishes this screen. Both popups are built lazily,
 * cached in fields and reused on later taps.
 */
package com.valderel.android.ui.order_core.creat_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.android.ui.order_core.vip_combo.OrderPerssionAct;
import com.valderel.android.ui.order_core.vip_combo.VipIntroduceActivity;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 下单
 */
public class OrderCreatAct extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until that call.
     */
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.tv_yh_price)
    TextView tv_yh_price;
    @BindView(R.id.tv_nowprice)
    TextView tvNowprice;
    @BindView(R.id.oldPriceLayout)
    LinearLayout oldPriceLayout;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;

    /**
     * Built in initInfo and passed to PayAct as strings: title is the plan title plus buy_type and
     * unit in full-width parentheses, and price is "￥" plus the real price.
     */
    private StringBuffer title;
    private StringBuffer price;
    /**
     * Image URL of the selected item, sent to PayAct under "vip".
     */
    private String vip;
    private String goods_id;
    /**
     * Index into info.getList(); it defaults to 0 when the extra is missing.
     */
    private int pos;
    private String productId = "";
    /**
     * Deserialized from the "base_info" extra. initInfo dereferences it and its list at index pos
     * without checks, so the launching screen must supply both.
     */
    private OrderPayInfoModel.DataBean.AccessPrimaryBean info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and bind must run before
        // initInfo writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_creat_order);
        ButterKnife.bind(this);
        initInfo();
        setWhiteToolbar();
    }

    /**
     * No presenter is used by this screen, so none is created.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Sets the toolbar labels, then reads the selected list entry once per field and derives all
     * displayed and forwarded values from it.
     */
    private void initInfo() {
        setTitle("确认订单");
        showBackLable();
        setRightLabe("支付问题");
        List<OrderPayInfoModel.DataBean.ListBean> mList = new ArrayList<>();
        info = (OrderPayInfoModel.DataBean.AccessPrimaryBean) getIntent().getSerializableExtra("base_info");
        pos = getIntent().getIntExtra("pos", 0);
        //通过从上一个界面传过来的数据确定具体哪一项的设置信息
        goods_id = String.valueOf(info.getList().get(pos).getId());
        productId = info.getList().get(pos).getProductid();
        vip = info.getList().get(pos).getImage();
        // Example: title "Gold", buy_type 12 and unit "months" give "Gold（12months）".
        title = new StringBuffer(info.getList().get(pos).getTitle()).append("（")
                .append(info.getList().get(pos).getBuy_type()).append(info.getList().get(pos).getUnit()).append("）");
        price = new StringBuffer("￥").append(info.getList().get(pos).getReal_price());
        tv_name.setText(info.getList().get(pos).getName() + "  " + info.getList().get(pos).getTitle());
        tvTitle.setText(new StringBuffer("￥").append(info.getList().get(pos).getReal_price()));
        // The image loads only for a non-null, non-empty URL; otherwise ivVip keeps its layout
        // default.
        if (info.getList().get(pos).getImage() != null && !info.getList().get(pos).getImage().equals("")) {
            Picasso.with(this).load(info.getList().get(pos).getImage()).into(ivVip);
        }
        tvUsername.setText(App.app.getUserInfo().getUsername());
        // This local shadows the price field. It holds the list price from getPrice(), while the
        // field keeps "￥" plus the real price for PayAct.
        int price = info.getList().get(pos).getPrice();
        // A zero list price means there is no old price to compare against, so its row is hidden.
        if (price == 0) {
            oldPriceLayout.setVisibility(View.GONE);

        } else {
            tvRealprice.setText(new StringBuffer("￥").append(price));
            oldPriceLayout.setVisibility(View.VISIBLE);
        }
        // The discount is list price minus real price, or 0 when there is no list price. For
        // example, 300 − 200 gives 100, shown as "-￥100".
        int i = price == 0 ? 0 : price - info.getList().get(pos).getReal_price();
        // A zero discount is shown without a minus sign, as "￥0".
        if (i == 0) {
            tv_yh_price.setText(new StringBuffer("￥").append(i));
        } else {
            tv_yh_price.setText(new StringBuffer("-￥").append(i));
        }
        tvNowprice.setText(new StringBuffer("￥").append(info.getList().get(pos).getReal_price()));
        tvBuyType.setText(new StringBuffer(String.valueOf(info.getList().get(pos).getBuy_type())).append(info.getList().get(pos).getUnit()).toString());
    }


    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.tv_pay, R.id.tv_user_konw, R.id.cb_user_konw, R.id.vip_introduce, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                //支付报数
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("确认订单", "提交订单", "1006", "支付模块");
                if (!cbUserKonw.isChecked()) {
                    toastShow("请同意《会员协议》");
                    return;
                }
                // Repeated taps on tv_pay within the 2000 interval given to FalseClickListener are
                // rejected with a toast.
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_pay, 2000)) {
                    toastShow("请不要重复点击！");
                    return;
                }
                // A flag of 1 shows the repurchase notice first; any other value goes straight to
                // the payment popup.
                if (info.isIs_repurchase() == 1) {
                    // Each popup is built on first use and reused afterwards.
                    if (popWindow == null) {
                        popWindow = popshow(OrderCreatAct.this, info);

                    }
                    popWindow.show();


                } else {
                    if (popWindow1 == null) {
                        popWindow1 = popshow1(OrderCreatAct.this);
                    }
                    popWindow1.show();
                }
                break;
            case R.id.tv_user_konw:
                //会员协议报数
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("确认订单", "会员协议", "1006", "支付模块");
                Intent intent1 = new Intent(getApplicationContext(), CommonWebAct.class);
                // Opens the member agreement page in CommonWebAct, passing its url and title.
                intent1.putExtra("url", new StringBuffer("https://appapi.company.example/").append("publicmsg/mobileAgreement").toString());
                intent1.putExtra("title", "会员协议");
                startActivity(intent1);

                break;
            case R.id.vip_introduce:
                //特权详情报数
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("确认订单", "特权详情", "1006", "支付模块");
                Intent intent = new Intent(getApplicationContext(), VipIntroduceActivity.class);
                intent.putExtra("from", "order");
                startActivity(intent);


                break;
            case R.id.comm_right_lable:
                //支付问题报数
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("确认订单", "购买VIP会员常见问题", "1006", "支付模块");
                // The help article id comes from info's help URL, or the fixed id "78" when info
                // is null.
                if (info != null) {
                    Intent intent2 = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent2.putExtra("art_id", String.valueOf(info.getHelp_url()));
                    intent2.putExtra("title", "支付问题");
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent3.putExtra("art_id", "78");
                    intent3.putExtra("title", "支付问题");
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * PopShow
     */
    private PopWindow popWindow;
    /**
     * Cached payment popup, built by popshow1. Listeners inside both popups read and assign this
     * field directly.
     */
    private PopWindow popWindow1;

    /**
     * Builds the repurchase notice from pop_alert_tip. Its cancel button, labelled continue
     * payment, dismisses it and opens the payment popup, creating that popup if needed; its
     * confirm button, labelled view details, opens OrderPerssionAct with the same info and then
     * dismisses.
     */
    public PopWindow popshow(final Activity activity, final OrderPayInfoModel.DataBean.AccessPrimaryBean info) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        // This local shadows the field. The listeners dismiss this instance, which the caller
        // stores in the field.
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(contentView)
                .setIsShowCircleBackground(true)
                .create();
        TextView textView = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView comfir = contentView.findViewById(R.id.tv_comfir);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                if (popWindow1 == null) {
                    popWindow1 = popshow1(OrderCreatAct.this);
                }
                popWindow1.show();
            }
        });
        tv_title.setText("温馨提示");
        textView.setText("示例数据APP会员权限更新，您本次购买的会员权益与之前略有不同");
        comfir.setText("查看详情");
        cancel.setText("继续支付");
        // Only the cancel button gets maintain_color.
        cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, OrderPerssionAct.class);
                intent.putExtra("base_info", info);
                activity.startActivity(intent);

                popWindow.dismiss();
            }
        });
        return popWindow;
    }

    /**
     * Builds the payment popup from the same layout. Its cancel button dismisses the cached
     * popWindow1, and its confirm button hands off to PayAct.
     */
    public PopWindow popshow1(final Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(contentView)
                .setIsShowCircleBackground(true)
                .create();
        TextView textView = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView comfir = contentView.findViewById(R.id.tv_comfir);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow1.dismiss();
            }
        });
        tv_title.setText("温馨提示");
        textView.setText("APP VIP特权不适用于电脑端VIP\n具体权益可到对应数据库查看");
        comfir.setText("继续支付");
        cancel.setText("取消");
        cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Launches PayAct with request code 17. setResult(RESULT_OK) then gives any caller
                // that started this screen for a result an OK result before finish() closes it.
                Intent intent = new Intent(getApplicationContext(), PayAct.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("vip", vip);
                intent.putExtra("title", title.toString());
                intent.putExtra("price", price.toString());
                startActivityForResult(intent, 17);
                setResult(RESULT_OK);
                popWindow.dismiss();
                finish();
            }
        });
        return popWindow;
    }

}
