/*
 * Runs the payment screen for one order: it either creates the order from a goods id or loads an
 * existing one by order number, shows a countdown of the time left to pay, and sends the payment
 * through the WeChat SDK or Alipay's PayTask. OrderCreatPresenter does the network work and calls
 * back into the OrderCreateDate.View methods here, which fill order_no, MAX_TIME, mBuyMonth and
 * the price and title views. Payment outcomes arrive either as an Alipay result message on
 * mHandler or as an OutLoginEvent posted on EventBus, and both end in pay_result, which swaps the
 * form for an inflated success layout or re-enables the pay controls. When the countdown reaches
 * zero, or on back, the screen either opens OrderDetailAct or returns a result to its caller,
 * depending on is_detail.
 */
package com.valderel.android.ui.order_core.creat_order;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.modle.PayResult;
import com.valderel.android.pop.PopScoringShow;
import com.valderel.android.retrofit.Columns;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单统一支付，分微信和支付宝
 */
public class PayAct extends BaseActivity<OrderCreatPresenter> implements OrderCreateDate.View {


    /**
     * Title text; when mBuyMonth is null, the analytics label is cut out of the bracketed part of
     * this text.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;

    /**
     * Check marks for the two pay options; onViewClicked swaps their drawables so only the chosen
     * one shows icon_paytype_sucess.
     */
    @BindView(R.id.iv_wx)
    public ImageView ivWX;
    @BindView(R.id.iv_ant)
    public ImageView ivAnt;

    /**
     * Six single-digit views for the countdown, a tens and a units digit each for seconds, minutes
     * and hours, all written by runnable.
     */
    @BindView(R.id.seconds_tv)
    public TextView secondsTv;
    @BindView(R.id.seconds_tv2)
    public TextView secondsTv2;
    @BindView(R.id.min_tv)
    public TextView minTv;
    @BindView(R.id.min_tv2)
    public TextView minTv2;
    @BindView(R.id.hours_tv)
    public TextView hoursTv;
    @BindView(R.id.hours_tv2)
    public TextView hoursTv2;
    /**
     * Price text, also appended to the pay button label whenever the pay type changes.
     */
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    /**
     * Hidden together with ll_pay and tvPay once payment succeeds, so only the success layout
     * remains.
     */
    @BindView(R.id.ll_head)
    public LinearLayout ll_head;
    @BindView(R.id.ll_pay)
    public LinearLayout ll_pay;
    /**
     * Inflated at most once, in pay_result on success.
     */
    @BindView(R.id.viewstub_pay_succee)
    public ViewStub viewstubPaySuccee;
    /**
     * Set only after the success stub is inflated, so these are null before payment succeeds.
     */
    TextView phone;
    ImageView wx_img;
    /**
     * Becomes true in pay_result on success and decides the back key route in onKeyDown; set back
     * to false when the Alipay status is not 9000.
     */
    private boolean pay_ok = false;
    /**
     * Shown when loading pay types fails; tapping it asks the presenter for the pay types again.
     */
    @BindView(R.id.pay_empty)
    LinearLayout linear_pay_view;
    /**
     * "2" selects WeChat and "1" Alipay, both in onViewClicked and in onPayData; the default
     * matches the WeChat label that initInfo puts on the pay button.
     */
    private String pay_type = "2";

    /**
     * onOrderPayTypeResult only ever makes these rows visible; it never hides them.
     */
    @BindView(R.id.relate_wx)
    public RelativeLayout relate_wx;
    @BindView(R.id.relate_ant)
    public RelativeLayout relate_ant;

    @BindView(R.id.comm_back_lable)
    public ImageView comm_back_lable;
    private TextView tv_goback;
    private TextView tv_invitation;
    /**
     * Non-null only when this screen was opened to create a new order; that also routes a back
     * press to OrderDetailAct with pay_ok false.
     */
    private String goods_id;
    /**
     * Taken from the intent at first, then replaced by the presenter results; tv_pay does nothing
     * while it is null.
     */
    private String order_no;
    /**
     * 支付宝标识
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built in initInfo with Columns.WXAPPID; onPayData sends the WeChat PayReq through it.
     */
    private IWXAPI api;
    private PayReq req;
    private View view;

    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存
    /**
     * Chooses between finishing with a result and opening OrderDetailAct in the countdown, the
     * back key and the success buttons.
     */
    private boolean is_detail = false;//是否从订单详情页进入
    /**
     * Created on the main thread while the activity is built, so the save progress messages sent
     * by the download thread end up as toasts on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler imgHandler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShort(PayAct.this, "图片保存成功,请到相册查找");

                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(PayAct.this, "图片保存失败,请稍后再试...");

                    break;
                case SAVE_BEGIN:
                    ToastUtils.showShort(PayAct.this, "保存图片中，请稍后...");
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });
    /**
     * Buy type plus unit from onOrderDetailResult; null until that callback runs, and the
     * analytics code then parses the title instead.
     */
    private String mBuyMonth;


    @Override
    protected OrderCreatPresenter createPresenter() {
        // The activity is passed both as the context and as the view that receives the results.
        return new OrderCreatPresenter(this, this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toastShow("支付成功");


                        // Runs before the rating check, so the success layout shows even when
                        // brand_en is false and the method returns just below.
                        pay_result("pay_ok");
                        // The rating popup shows when srcoing_status is 0, or when the time since
                        // srcoing_time passes a limit tied to the status: 60*60*12 = 43200 for 1,
                        // 60*60*6 = 21600 for 2 and 10080 for 3; any other status shows nothing.
                        int sizr = SharePrenceHelper.getIntData("srcoing_status");
                        long time = SharePrenceHelper.getLongData("srcoing_time");
                        // Milliseconds divided by 1000 give whole seconds.
                        long currentTime = System.currentTimeMillis() / 1000;
                        if (!SharePrenceHelper.getBooleanData("brand_en")){
                            return;
                        }

                        if (sizr == 0) {
                            PopScoringShow popScoringShow = new PopScoringShow();
                            popScoringShow.popshow(PayAct.this);
                        } else if (sizr == 1) {
                            if (TimeUtil.getDistanceTime(time, currentTime) > 60 * 60 * 12) {
                                PopScoringShow popScoringShow = new PopScoringShow();
                                popScoringShow.popshow(PayAct.this);
                            }
                        } else if (sizr == 3) {
                            if (TimeUtil.getDistanceTime(time, currentTime) > 10080) {
                                PopScoringShow popScoringShow = new PopScoringShow();
                                popScoringShow.popshow(PayAct.this);
                            }


                        } else if (sizr == 2) {
                            if (TimeUtil.getDistanceTime(time, currentTime) > 60 * 60 * 6) {
                                PopScoringShow popScoringShow = new PopScoringShow();
                                popScoringShow.popshow(PayAct.this);
                            }
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        toastShow("取消支付");
                        // An empty type takes the cancel branch of pay_result, which re-enables
                        // the pay controls.
                        pay_result("");
                        pay_ok = false;

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay);
        ButterKnife.bind(this);

        // initInfo must run after bind, since it writes to the bound views and may start the
        // countdown.
        initInfo();
        setWhiteToolbar();
        // Registration lets go receive OutLoginEvent posts while this screen is alive.
        EventBus.getDefault().register(this);
        // Loads which pay options to show; the answer arrives in onOrderPayTypeResult or
        // onOrderPayTypeError.
        mvpPresenter.getOrderPayType();

    }

    @Subscriber
    private void go(OutLoginEvent mEvent) {
        if (mEvent == null) return;
        String type = mEvent.type;
        if (type.equals("pay_ok")){
            int sizr = SharePrenceHelper.getIntData("srcoing_status");
            long time = SharePrenceHelper.getLongData("srcoing_time");
            long currentTime = System.currentTimeMillis() / 1000;

            if (SharePrenceHelper.getBooleanData("brand_en")){
                if (sizr == 0 ) {
                    PopScoringShow popScoringShow = new PopScoringShow();
                    popScoringShow.popshow(this);
                } else if (sizr == 1) {
                    if (TimeUtil.getDistanceTime(time, currentTime) > 60 * 60 * 12) {
                        PopScoringShow popScoringShow = new PopScoringShow();
                        popScoringShow.popshow(this);
                    }
                } else if (sizr == 3) {
                    if (TimeUtil.getDistanceTime(time, currentTime) > 10080) {
                        PopScoringShow popScoringShow = new PopScoringShow();
                        popScoringShow.popshow(this);
                    }

                } else if (sizr == 2) {
                    if (TimeUtil.getDistanceTime(time, currentTime) > 60 * 60 * 6) {
                        PopScoringShow popScoringShow = new PopScoringShow();
                        popScoringShow.popshow(this);
                    }
                }
            }
        }
        pay_result(type);
    }

    /**
     * Settles the screen after a payment attempt. On pay_ok it logs analytics, marks pay_ok, sets
     * RESULT_OK, hides the form, stops the countdown and inflates the success layout with its
     * buttons; any other type shows a cancel toast and re-enables the pay button and both option
     * rows.
     */
    private void pay_result(String type) {
        if (type.equals("pay_ok")) {
            // The label is mBuyMonth when known; otherwise it is the text between full-width or
            // ASCII brackets in the title, so a title of "Plan（3 months）" logs "套餐3 months". The
            // catch keeps a title with no brackets from stopping the rest of the success handling.
            try {
                if (mBuyMonth != null) {
                    AnalyticsStaticInnerSingleton.getInstance()
                            .addAnalytics(new StringBuffer("套餐").append(mBuyMonth).toString(), "直接支付_支付成功", "1006", "支付模块");
                } else {
                    String s = tvTitle.getText().toString();
                    if (s.indexOf("（") != -1) {
                        AnalyticsStaticInnerSingleton.getInstance()
                                .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("（") + 1, s.indexOf("）"))).toString(), "直接支付_支付成功", "1006", "支付模块");

                    } else {
                        AnalyticsStaticInnerSingleton.getInstance()
                                .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("(") + 1, s.indexOf(")"))).toString(), "直接支付_支付成功", "1006", "支付模块");
                    }
                }
            } catch (Exception e) {
            }
            pay_ok = true;
            // Set before any button is tapped, so the caller gets RESULT_OK even if the activity
            // finishes through a route that sets no result of its own.
            setResult(RESULT_OK);
            ll_head.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            setTitle("支付成功");
            // Stops the countdown so that, after payment, it cannot expire and send the user to
            // OrderDetailAct with time_over true.
            handler.removeCallbacks(runnable);
            try {
                // ViewStub.inflate works only once; a second success call throws here, and the
                // catch then just sets the stub visible.
                view = viewstubPaySuccee.inflate();//这句之后返回的是ViewStub加载布局之后的内部布局View，自身并不存在，再之后findViewById会返回null
                tv_goback = view.findViewById(R.id.tv_goback);//这里通过内部布局View重新调用findViewById找到ViewStub加载布局里面对应id的控件
                tv_invitation = view.findViewById(R.id.tv_invitation);
                phone = view.findViewById(R.id.tv_phone);
                wx_img = view.findViewById(R.id.iv_wx);
                // Characters 7 up to 18 of this text are the eleven digits inside the quotes,
                // which the span colours.
                SpannableStringBuilder style = new SpannableStringBuilder("或搜索微信号“12345678900”添加");
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe6ba68")),7,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                phone.setText(style);
                // The image is shown here rounded by CircleCornerForm, and the same address is
                // downloaded again in full when the image is tapped for saving.
                Picasso.with(this).load("http://qrcode.example/app/images/APPQRcode.jpg").transform(new CircleCornerForm()).
                        error(R.drawable.icon_default_whit).into(wx_img);
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the text copies the same digits it shows to the clipboard.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, "12345678900"));
                       toastShow("复制成功");
                    }
                });
                wx_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Download and save happen off the main thread; imgHandler turns the
                        // begin, failure and success stages into toasts.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                imgHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                Bitmap bitmap = LogUtils.returnBitMap("http://qrcode.example/app/images/APPQRcode.jpg");
                                if (bitmap == null) {
                                    imgHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                                    return;
                                }
                                PhotoUtils.savaImage(PayAct.this, bitmap);
                                // Sent after savaImage returns when a bitmap was downloaded.
                                imgHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                            }
                        }).start();
                    }
                });

                // Logs the analytics label, then either returns to the caller with time_over false
                // when opened from detail, or opens OrderDetailAct for this order with pay_ok
                // true.
                tv_goback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (mBuyMonth != null) {
                                AnalyticsStaticInnerSingleton.getInstance()
                                        .addAnalytics(new StringBuffer("套餐").append(mBuyMonth).toString(), "支付成功_查看订单", "1006", "支付模块");
                            } else {
                                String s = tvTitle.getText().toString();
                                if (s.indexOf("（") != -1) {
                                    AnalyticsStaticInnerSingleton.getInstance()
                                            .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("（") + 1, s.indexOf("）"))).toString(), "支付成功_查看订单", "1006", "支付模块");

                                } else {
                                    AnalyticsStaticInnerSingleton.getInstance()
                                            .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("(") + 1, s.indexOf(")"))).toString(), "支付成功_查看订单", "1006", "支付模块");
                                }
                            }

                        } catch (Exception e) {
                        }
                        if (is_detail) {
                            Intent intent = new Intent();
                            intent.putExtra("time_over", false);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
                            intent.putExtra("order_no", order_no);
                            intent.putExtra("pay_ok", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                });      //tv_invitation
                // Logs the analytics label and opens InvitionAct; this screen stays open
                // underneath.
                tv_invitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = tvTitle.getText().toString();
                        Bundle bundle = new Bundle();
                        if (mBuyMonth != null) {
                            AnalyticsStaticInnerSingleton.getInstance()
                                    .addAnalytics(new StringBuffer("套餐").append(mBuyMonth).toString(), "支付成功_邀请有礼", "1006", "支付模块");
                        } else if (s.indexOf("（") != -1) {
                            AnalyticsStaticInnerSingleton.getInstance()
                                    .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("（") + 1, s.indexOf("）"))).toString(), "支付成功_邀请有礼", "1006", "支付模块");
                        } else {
                            AnalyticsStaticInnerSingleton.getInstance()
                                    .addAnalytics(new StringBuffer("套餐").append(s.substring(s.indexOf("(") + 1, s.indexOf(")"))).toString(), "支付成功_邀请有礼", "1006", "支付模块");
                        }

                        Intent intent = new Intent(getApplicationContext(), InvitionAct.class);
                        startActivity(intent);
                    }
                });
                // Replaces the back icon listener set in initInfo, so after success it follows the
                // same routes as tv_goback.
                comm_back_lable.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        if (is_detail) {
                            Intent intent = new Intent();
                            intent.putExtra("time_over", false);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
                            intent.putExtra("order_no", order_no);
                            intent.putExtra("pay_ok", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                viewstubPaySuccee.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                viewstubPaySuccee.setVisibility(View.VISIBLE);
            }

        } else {
            // Re-enables the controls that tv_pay disabled, so the user can pick a type and pay
            // again.
            toastShow("取消支付");
            tvPay.setEnabled(true);
            relate_wx.setEnabled(true);
            relate_ant.setEnabled(true);
        }
    }

    /**
     * Reads the intent and chooses one of three starts: with goods_id it shows the passed title,
     * price and badge and asks the presenter to create the order; without goods_id and with
     * curTime 0 it only fetches the order; with a non-zero curTime it shows the passed values,
     * starts the countdown at once and also fetches the order.
     */
    private void initInfo() {

        showBackLable();
        setTitle("在线支付");
        setRightLabe("在线咨询");
        api = WXAPIFactory.createWXAPI(this, Columns.WXAPPID);
        goods_id = getIntent().getStringExtra("goods_id");
        order_no = getIntent().getStringExtra("order_no");
        is_detail = getIntent().getBooleanExtra("is_detail", false);
        if (goods_id != null) {     //创建订单
            String vip = getIntent().getStringExtra("vip");
            if (vip != null && !vip.equals("")) {
                Picasso.with(this).load(vip).into(ivVip);
            }
            String title = getIntent().getStringExtra("title");
            tvTitle.setText(title);
            String price = getIntent().getStringExtra("price");
            tvPrice.setText(price);  //设置价格
            tvPay.setText(new StringBuffer("微信支付").append(" ").append(tvPrice.getText().toString()).toString());
            // onPayResult supplies order_no and MAX_TIME for the new order; until then tv_pay does
            // nothing because order_no is null.
            mvpPresenter.onCreateOrder(goods_id);
            // Before payment, the back icon opens OrderDetailAct for the order without a pay_ok
            // extra; pay_result swaps this listener after success.
            comm_back_lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
                    intent.putExtra("order_no", order_no);
                    startActivity(intent);
                    finish();
                }
            });
        } else //已经有订单id
        {
            // The extra is read as an int and widened; 0 also stands for a missing extra.
            long curTime = getIntent().getIntExtra("curTime", 0);
            if (curTime == 0) {
                mvpPresenter.getOrderInfo(order_no);
            } else {
                tvPrice.setText(getIntent().getStringExtra("price"));
                tvTitle.setText(getIntent().getStringExtra("title"));
                order_no = getIntent().getStringExtra("order_no");
                MAX_TIME = getIntent().getIntExtra("curTime", 0);
                tvPay.setText(new StringBuffer("微信支付").append(" ").append(tvPrice.getText().toString()).toString());
                mvpPresenter.getOrderInfo(order_no);
                // The countdown starts from the passed value; onOrderDetailResult later resets
                // MAX_TIME to the server's rest time and restarts the runnable.
                handler.postDelayed(runnable, 1000);
                if (getIntent().getStringExtra("vip") != null)
                    Picasso.with(this).load(getIntent().getStringExtra("vip")).into(ivVip);
            }
        }


    }

    /**
     * Remaining time for the countdown, lowered by one on each one-second run of runnable and
     * shown as hours, minutes and seconds.
     */
    private int MAX_TIME;


    /**
     * Main-thread handler used only to schedule runnable.
     */
    Handler handler = new Handler();
    /**
     * Each tick lowers MAX_TIME first, then splits it into two-digit fields. For example 3725
     * becomes 3724: sec 4, min 62, then hours 1 and min 2, shown as 01:02:04. It reposts itself
     * while MAX_TIME stays above zero; at zero it leaves the screen with time_over true.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int sec, sec2, min, min2, hours, hours2;
            MAX_TIME--;
            int date = MAX_TIME;
            int MIN_OF_HOUR = 60;
            sec = date % MIN_OF_HOUR;                                //多余出来的秒
            min = date >= MIN_OF_HOUR ? date / MIN_OF_HOUR : 0;      //分钟

            if (sec >= 10) {                                            //一位秒
                sec2 = sec % 10;
                sec = sec / 10;
                secondsTv.setText(String.valueOf(sec));
            } else {
                sec2 = sec;
                secondsTv.setText("0");
            }
            if (sec2 > 0)                                                  //二位秒
                secondsTv2.setText(String.valueOf(sec2));
            else
                secondsTv2.setText("0");

            hours = min >= 60 ? min / 60 : 0;                        //小时
            min = min % 60;                                          //多余分钟
            // Hours above 99 put more than one digit in hoursTv, for example 123 hours shows "12"
            // and "3".
            if (hours >= 10) {
                hours2 = hours % 10;                                        //一位小时
                hours = hours / 10;                                         //二位小时
                hoursTv.setText(String.valueOf(hours));
            } else {
                hours2 = hours;
                hoursTv.setText("0");
            }
            if (hours2 > 0)
                hoursTv2.setText(String.valueOf(hours2));
            else
                hoursTv2.setText("0");

            if (min >= 10) {
                min2 = min % 10;                                          //一位分钟
                min = min / 10;                                            //二位分钟
                minTv.setText(String.valueOf(min));
            } else {
                min2 = min;
                minTv.setText("0");
            }
            if (min2 > 0)
                minTv2.setText(String.valueOf(min2));
            else
                minTv2.setText("0");
            // Rescheduling only while time remains keeps one tick pending at a time; the
            // removeCallbacks calls elsewhere cancel it.
            if (MAX_TIME > 0)
                handler.postDelayed(this, 1000);
            else {
                // Not opened from detail: open OrderDetailAct for this order with time_over true.
                // Opened from detail: return time_over true to the caller.
                if (!is_detail) {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
                    intent.putExtra("order_no", order_no);
                    intent.putExtra("time_over", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("time_over", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (mHandler != null) {
            // 将所有的消息移除
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onOrderDetailResult(OrderDetailModel.DataBean.ResBean datas) {
        tvPrice.setText(new StringBuffer("￥").append(datas.getReal_price()).toString());//设置价格
        StringBuffer stringBuffer = new StringBuffer(datas.getBuy_type());
        stringBuffer.append(datas.getUnit());
        mBuyMonth = stringBuffer.toString();
        stringBuffer = new StringBuffer(datas.getTitle());
        stringBuffer.append("(").append(datas.getBuy_type()).
                append(datas.getUnit()).append(")");
        String str = stringBuffer.toString();
        tvTitle.setText(str);
        // Takes the order number from the server, which is the one tv_pay sends.
        order_no = datas.getOrder_no();
        tvPay.setText(new StringBuffer("微信支付").append(tvPrice.getText().toString()).toString());

        if (datas.getGrade_image() != null && !datas.getGrade_image().equals(""))
            Picasso.with(this).load(datas.getGrade_image()).into(ivVip);
        MAX_TIME = datas.getResttime();
        // Removing first keeps a single countdown running when initInfo already started one from
        // the curTime extra.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onPayResult(CreateOrderModel datas) {
        if (datas.getCode() == 200) {
            order_no = datas.getData().getOrder_no();
            MAX_TIME = datas.getData().getResttime();
            handler.postDelayed(runnable, 1000);
        } else {
            toastShow("订单生成有误，请重新生成");
            finish();
        }
    }

    @Override
    public void onPayData(String datas) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(datas);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {

                if (pay_type.equals("2")) {
                    req = new PayReq();
                    JSONObject data = jsonObject.getJSONObject("data");
                    req.appId = data.getString("appid");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.packageValue = data.getString("package");
                    // The sign comes from the new_sign key, not from a key named sign.
                    req.sign = data.getString("new_sign");
                    req.extData = "";
                    api.sendReq(req);

                } else {    //支付宝支付
                    // For Alipay the data field is a plain string, so getString is used rather
                    // than getJSONObject.
                    final String orderInfo = jsonObject.getString("data");
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayAct.this);
                            // The call blocks until the payment flow ends, which is why it runs on
                            // its own thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                }
            } else {
                tvPay.setEnabled(true);
                toastShow("支付失败，请重新点击支付");
                relate_wx.setEnabled(true);
                relate_ant.setEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tvPay.setEnabled(true);
            relate_wx.setEnabled(true);
            relate_ant.setEnabled(true);
        }
    }

    @Override
    public void onOrderPayTypeResult(PayTypeModel.DataBean datas) {
        linear_pay_view.setVisibility(View.GONE);
        tvPay.setVisibility(View.VISIBLE);//显示确认支付按钮
        int weixin = datas.getWeixin();
        int alipay = datas.getAlipay();
        if (weixin == 1)
            relate_wx.setVisibility(View.VISIBLE);
        if (alipay == 1)
            relate_ant.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderPayTypeError(String msg) {
        linear_pay_view.setVisibility(View.VISIBLE);
        tvPay.setVisibility(View.GONE);
    }


    @OnClick({R.id.relate_wx, R.id.relate_ant, R.id.tv_pay, R.id.comm_right_lable,R.id.pay_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relate_wx:
                ivWX.setImageResource(R.drawable.icon_paytype_sucess);
                ivAnt.setImageResource(R.drawable.icon_paytype_chose);
                pay_type = "2";
                tvPay.setText(new StringBuffer("微信支付").append(tvPrice.getText().toString()).toString());
                break;
            case R.id.relate_ant:
                ivAnt.setImageResource(R.drawable.icon_paytype_sucess);
                ivWX.setImageResource(R.drawable.icon_paytype_chose);
                pay_type = "1";
                tvPay.setText(new StringBuffer("支付宝支付").append(tvPrice.getText().toString()).toString());

                break;
            case R.id.tv_pay:
                if (order_no != null) {
                    relate_wx.setEnabled(false);
                    relate_ant.setEnabled(false);
                    ivWX.setEnabled(false);
                    ivAnt.setEnabled(false);
                    tvPay.setEnabled(false);
                    mvpPresenter.onWxTopay(order_no, pay_type);
                }
                break;
            case R.id.comm_right_lable:
                AnalyticsStaticInnerSingleton.getInstance()
                        .addAnalytics("支付界面", "在线咨询", "1006", "支付模块");
                // Users with is_admin 1 get the feedback list; all others go through
                // AffimAct.start.
                if (App.app.getUserInfo().getIs_admin() == 1) {
                    startActivity(new Intent(getApplicationContext(), FeedBackListAct.class));
                } else {
                    AffimAct.start(getApplicationContext());
                }
                break;
            case R.id.pay_empty:
                mvpPresenter.getOrderPayType();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Branch order matters. A paid order not opened from detail opens detail with pay_ok true.
        // An order created here opens detail with pay_ok false. A paid order opened from detail
        // returns a result. Any other back press simply finishes; other keys are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && pay_ok && !is_detail) {
            Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("pay_ok", true);
            startActivity(intent);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && goods_id != null) {
            Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("pay_ok", false);
            startActivity(intent);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && pay_ok && is_detail) {
            Intent intent = new Intent();
            intent.putExtra("time_over", false);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        // Repeated back events, and first presses not matched above, just finish; a result set
        // earlier in pay_result stays in place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
