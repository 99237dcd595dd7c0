/*
 * Shows one order's details and lets the user pay, cancel or delete it. initInfo reads order_no
 * and the pay_ok, time_over and guide_ad_go extras, and asks OrderDetailPresenter for the order.
 * onOrderDetailResult fills the views and switches the layout by status (1 awaiting payment, 2
 * completed, 3 cancelled), starting a countdown for unpaid orders. Pay, cancel and delete clicks
 * go through the presenter, whose callbacks either refetch the order or finish with RESULT_OK. The
 * is_go_pay flag links the confirm dialog to the next detail result. When pay_ok or guide_ad_go is
 * set, both the toolbar back and the first back-key press open MainAct instead of only finishing.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.dyhdyh.support.countdowntimer.TimerState;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.order_core.creat_order.PayAct;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.wight.popwindow.PopWindow;

public class OrderDetailAct extends BaseActivity<OrderDetailPresenter> implements OrderDetailDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.tv_time_remain)
    TextView tvTimeRemain;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_paytime)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.tv_start_end_time)
    TextView tvStartEndTime;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.comm_right_lable)
    TextView tvCommRightLable;

    /**
     * Created in initCuntDownTime and replaced on each status-1 result that has time left; stopped
     * when the order reaches status 2 or 3, or when the activity is destroyed.
     */
    private CountDownTimerSupport mCountDownTimer;

    /**
     * Last known order status; it stays 1 until a result arrives, so a pay click before then takes
     * the unpaid branch.
     */
    private int status = 1;
    private String order_no;
    /**
     * Seconds left to pay, taken from getResttime; the timer runs for MAX_TIME * 1000 ms.
     */
    private long MAX_TIME;
    /**
     * Seconds remaining at the latest tick, passed to PayAct as an int.
     */
    private long curTime;
    private PopWindow popWindow;
    private boolean pay_ok = false;
    private boolean time_over;
    private String productId;
    private boolean guide_ad_go = false;
    /**
     * Set when the user confirms the pay dialog; the next detail result reads it and clears it.
     */
    private boolean is_go_pay = false;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(OrderDetailAct.this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail);
        ButterKnife.bind(this);
        // initInfo runs after binding because it attaches listeners to commBackLable;
        // setOnStateListener registers this activity for the onClickEmpty and onClickErr retries.
        initInfo();
        init_view(layout);
        setOnStateListener(this);
        setWhiteToolbar();
    }

    private void initInfo() {
        setTitle("订单详情");
        showBackLable();
        guide_ad_go = getIntent().getBooleanExtra("guide_ad_go", false);
        order_no = getIntent().getStringExtra("order_no");
        mvpPresenter.getOrderInfo(order_no);
        pay_ok = getIntent().getBooleanExtra("pay_ok", false);
        time_over = getIntent().getBooleanExtra("time_over", false);
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的订单_订单详情", order_no);
        // An order opened as timed out sets RESULT_OK at once, so the caller gets OK even if the
        // user only backs out.
        if (time_over) {
            setResult(RESULT_OK);
        }
        if (pay_ok) {
            // After payment, the toolbar back goes to MainAct with pay_ok=true instead of
            // returning to the previous screen.
            commBackLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainAct.class);
                    intent.putExtra("pay_ok", true);
                    startActivity(intent);
                    finish();
                }
            });
        }

        if (guide_ad_go) {
            // If both extras are set, this listener replaces the pay_ok one, so the toolbar back
            // then sends no pay_ok extra.
            commBackLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainAct.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press acts, and pay_ok is checked before guide_ad_go.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (pay_ok) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                intent.putExtra("pay_ok", pay_ok);
                startActivity(intent);
                finish();
            } else if (guide_ad_go) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }

        // Repeated back events stay consumed; every other key reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    @Override
    public void onOrderDetailResult(OrderDetailModel.DataBean.ResBean bean) {
        // A null bean clears is_go_pay, so a failed refetch after the dialog cannot start payment
        // on a later result.
        if (bean == null) {
            is_go_pay = false;
            toastShow("订单获取失败");
            return;
        }
        productId = bean.getProductid();
        tvUsername.setText(bean.getUsername());
        tvAddtime.setText(bean.getAddtime());
        tvOrderNo.setText(bean.getOrder_no());
        tvTitle.setText(bean.getTitle());
        tvRealprice.setText(new StringBuffer("￥").append(bean.getReal_price()).toString());
        String buy_type = "";
        // renew_type 0 is a one-off purchase shown as buy_type followed by unit; values 1 to 3 get
        // fixed renewal labels, and any other value leaves the text empty.
        if (bean.getRenew_type() == 0) {
            buy_type = new StringBuffer(bean.getBuy_type()).append(bean.getUnit()).toString();
        } else if (bean.getRenew_type() == 1) {
            buy_type = "连续包月";
        } else if (bean.getRenew_type() == 2) {
            buy_type = "连续包季";
        } else if (bean.getRenew_type() == 3) {
            buy_type = "连续包年";
        }
        tvBuyType.setText(buy_type);
        order_no = bean.getOrder_no();
        // The image loads only for a non-empty URL, but vip below still takes the raw value, null
        // included, and the pay click checks it.
        if (bean.getGrade_image() != null && !bean.getGrade_image().equals("")) {
            Picasso.with(this).load(bean.getGrade_image()).into(ivVip);

        }
        // The pay label reuses tvRealprice's text, so that text must be set above first.
        tvPay.setText(new StringBuffer("去支付 ").append(tvRealprice.getText().toString()).toString());
        vip = bean.getGrade_image();
        status = bean.getStatus();
        // A pending dialog confirmation is checked against fresh data: status 1 goes straight to
        // PayAct and skips the view refresh; any other status shows the expired-order toast and
        // falls through to redraw the views.
        if(is_go_pay){
            is_go_pay = false;
            if (status == 1)
            {
                goPay();
                return;
            }else{
                toastShow("该订单已失效，请重新提交订单！");
            }

        }

        switch (bean.getStatus()) {
            case 1://待付款

                String current = String.format(getResources().getString(R.string.pay_price).toString(), bean.getReal_price());
                SpannableStringBuilder builder = new SpannableStringBuilder(current);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_33));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.orange1));
                // The first four characters of the formatted text get c_33 and the rest get
                // orange1, so R.string.pay_price must format to at least four characters or
                // setSpan throws.
                builder.setSpan(foregroundColorSpan1, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundColorSpan2, 4, current.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPayprice.setText(builder);

                MAX_TIME = bean.getResttime();
                tvCommRightLable.setVisibility(View.VISIBLE);
                tvCommRightLable.setText("取消订单");
                linTime.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                // A zero or negative rest time starts no timer; a running timer is stopped before
                // the new one replaces it.
                if (MAX_TIME > 0) {
                    if (mCountDownTimer == null) {
                        initCuntDownTime();
                    } else {
                        if (mCountDownTimer.isStart()) {
                            mCountDownTimer.stop();
                        }
                        initCuntDownTime();
                    }
                }

                if (bean.getRenew_type() == 0) {
                    tvPay.setVisibility(View.VISIBLE);
                } else {
                    //连续包月隐藏去付款
                    tvPay.setVisibility(View.GONE);
                }
                break;
            // Completed orders stop any running countdown and show the pay time, the pay type and
            // the start-to-end validity range.
            case 2://已完成
                if (mCountDownTimer != null) {
                    if (mCountDownTimer.isStart()) {
                        mCountDownTimer.stop();
                    }
                }
                tvPay.setVisibility(View.GONE);
                tvTimeRemain.setVisibility(View.GONE);
                tvCommRightLable.setVisibility(View.GONE);
                tvPayprice.setText("购买成功");
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(bean.getOperatetime());
                llPayType.setVisibility(View.VISIBLE);
                tvPaytype.setText(bean.getPay_type());
                linTime.setVisibility(View.VISIBLE);
                tvStartEndTime.setText(new StringBuffer(bean.getStarttime()).append(" 至 ").append(bean.getEndtime()));
                break;
            // Here tvPay becomes the delete button; onViewClicked sends it to delOrder because
            // status is no longer 1.
            case 3://已取消
                if (mCountDownTimer != null && mCountDownTimer.isStart()) {
                    mCountDownTimer.stop();
                }
                tvPayprice.setText("已取消");
                tvCommRightLable.setVisibility(View.GONE);
                tvTimeRemain.setVisibility(View.GONE);
                linTime.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText("删除订单");

                break;

        }

    }

    @Override
    public void onDel(int good) {
        // The argument is unused; RESULT_OK is set before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel(int good) {
        // After a cancel the order is fetched again, so onOrderDetailResult redraws it in its new
        // state.
        mvpPresenter.getOrderInfo(order_no);
    }

    @Override
    public void onHideLoading() {

        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // An empty response also shows the content page, the same as onHideLoading.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
    }

    /**
     * Builds and shows the confirm dialog; its confirm button sets is_go_pay and refetches the
     * order, so payment starts only if the fresh status is still 1.
     */
    public PopWindow popshow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow build = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .show();

        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSelect = view.findViewById(R.id.tv_comfir);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                build.dismiss();
            }
        });
        tv_title.setText("温馨提示");
        tv_content.setText("APP VIP特权不适用于电脑端VIP\n具体权益可到对应数据库查看");
        tvSelect.setText("继续支付");
        tvCancel.setText("取消");
        tvCancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_go_pay = true;
                mvpPresenter.getOrderInfo(order_no);
                build.dismiss();
            }
        });
        return build;
    }

    /**
     * Passes PayAct the order data shown on screen; price is tvRealprice's formatted text
     * including the currency sign, and onActivityResult does not check request code 0x11.
     */
    public void goPay() {
        Intent intent = new Intent(getApplicationContext(), PayAct.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("vip", vip);
        intent.putExtra("title", tvTitle.getText().toString());
        intent.putExtra("price", tvRealprice.getText().toString());
        // Seconds left at the last tick, or 0 if no timer has ticked yet.
        intent.putExtra("curTime", (int) curTime);
        intent.putExtra("is_detail", true);
        startActivityForResult(intent, 0x11);
    }

    /**
     * Grade image URL from the last detail result; it is null before any result arrives or when
     * the result has none, and a null value blocks payment.
     */
    private String vip;



    @OnClick({R.id.tv_clicp,R.id.tv_contract, R.id.tv_online, R.id.tv_pay, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clicp://复制订单号
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderNo.getText());
                toastShow("复制成功!");
                break;
            case R.id.comm_right_lable:
                // Uses the pay button's id as its throttle key, as the pay branch does, with the
                // same 2000 ms interval.
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_pay, 2000)) {
                    toastShow("请不要重复点击！");
                } else {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订单详情", "取消订单", "1006","支付模块");
                    mvpPresenter.orderCancel(order_no);
                }
                break;
            case R.id.tv_contract://联系客服
                PopContractVipShow.showcall(this);
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订单详情", "联系客服", "1006","支付模块");
                break;
            case R.id.tv_online://在线咨询

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订单详情", "在线咨询", "1006","支付模块");
                if(App.app.getUserInfo().getIs_admin() == 1){
                    startActivity(new Intent(getApplicationContext(), FeedBackListAct.class));
                }else {
                    AffimAct.start(getApplicationContext());
                }
                break;
            case R.id.tv_pay://去支付

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订单详情", new StringBuffer("去付款_").append(tvBuyType.getText().toString()).toString(), "1006","支付模块");
                // Status 1 means the button is the pay action; in any other state where it shows,
                // it is the cancelled order's delete button.
                if (status == 1) {
                    // With no VIP image, the button is disabled and greyed instead of opening the
                    // dialog.
                    if (vip == null) {
                        tvPay.setEnabled(false);
                        tvPay.setBackgroundColor(getResources().getColor(R.color.c_66));
                        return;
                    }
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_pay, 2000)) {
                        toastShow("请不要重复点击！");
                    } else {
                        // The dialog is built on the first click and reused on later ones.
                        if (popWindow == null) {
                            popWindow = popshow(this);
                        }
                        popWindow.show();
                    }

                } else {
                    mvpPresenter.delOrder(order_no);
                }
                break;
            default:
                break;
        }
    }

    private void initCuntDownTime() {
        // For example, a resttime of 90 runs 90000 ms with 1000 ms ticks, and a tick at 61500 ms
        // gives curTime 61 by integer division.
        mCountDownTimer = new CountDownTimerSupport(MAX_TIME * 1000, 1000);
        mCountDownTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                curTime = (millisUntilFinished / 1000);
                // A tick that still reports the full MAX_TIME seconds leaves the label unchanged.
                if (curTime != MAX_TIME) {
                    tvTimeRemain.setText(new StringBuffer("剩余：").append(TimeUtil.getCountTimeByLong(millisUntilFinished)).toString());
                }
            }

            @Override
            public void onFinish() {
                // On expiry, an order not known to be cancelled is fetched again so the redraw
                // follows the server's status; RESULT_OK is then set for the caller.
                if (status != 3) {
                    mvpPresenter.getOrderInfo(order_no);
                }
                setResult(RESULT_OK);
            }
        });
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops only a timer that is still running when the activity is destroyed.
        if (mCountDownTimer != null && mCountDownTimer.getTimerState() == TimerState.START) {
            mCountDownTimer.stop();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data counts as a payment unless its time_over extra is true, whatever
        // the request code; null data is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (!data.getBooleanExtra("time_over", false)) {
                setResult(RESULT_OK);
                mvpPresenter.getOrderInfo(order_no);
                // From here the hardware back also opens MainAct with pay_ok, in line with the
                // toolbar button rebound below.
                pay_ok = true;
                commBackLable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MainAct.class);
                        intent.putExtra("pay_ok", true);
                        startActivity(intent);
                        finish();
                    }
                });
            }

        }
    }

    @Override
    public void onClickEmpty() {
        // Retries the fetch only once an order number is known; with none, the tap does nothing.
        if (order_no != null) {
            mvpPresenter.getOrderInfo(order_no);
        }
    }

    @Override
    public void onClickErr() {
        if (order_no != null) {
            mvpPresenter.getOrderInfo(order_no);
        }
    }
}
