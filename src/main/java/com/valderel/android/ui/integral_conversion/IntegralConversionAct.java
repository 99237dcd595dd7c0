/*
 * Shows one redeemable item from the launching Intent's extras, lets the user pick a quantity, and
 * asks the presenter to exchange points for it. initInfo fills the views from the extras and
 * records the quantity in remainIntergral as the amount widget changes. A tap on the conversion
 * button returns an action result when points are short, shows a confirmation popup for some VIP
 * holders, or calls exchangeScore directly. On success the presenter calls onLoadData, which
 * stores the new score and returns RESULT_OK with motion. RESULT_CANCELED is set first, so leaving
 * any other way reports a cancel.
 */
package com.valderel.android.ui.integral_conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.AmountView;
import com.valderel.android.wight.RichWeview;
import com.valderel.android.wight.popwindow.PopWindow;

public class IntegralConversionAct extends BaseActivity<IntegralConversionPresenter> implements IntegralConversionDate.View, BaseActivity.OnStateListener {

    /**
     * HTML wrapper for the exchange_rule extra: %s takes the rule text with its escaped quotes
     * removed, shown justified and with no margin.
     */
    private static final String WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;\">%s</body></html>";
    @BindView(R.id.tv_intergral_point)
    TextView tvIntergralPoint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_mine_socre)
    TextView tvMineSocre;
    @BindView(R.id.tv_consumption_socre)
    TextView tvConsumptionSocre;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.webView)
    RichWeview web;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.ll_consumption_socre)
    LinearLayout LLonsumption_socre;
    @BindView(R.id.ll_remaining)
    LinearLayout llRemaining;
    /**
     * Quantity sent as num to exchangeScore. It starts at 1, so a tap before any amount change
     * exchanges one unit, and it is 0 when score is below point.
     */
    private int remainIntergral = 1;
    /**
     * Cost of one unit, parsed from the item's getPoint string.
     */
    private int point;
    private String motion;
    /**
     * The user's points, read from the "score" extra with 0 as the default; grade and megrade also
     * come from extras and are compared in initTip.
     */
    private int score;
    private int grade;
    private int megrade;
    /**
     * Built lazily by initTip on first need, then reused for later taps.
     */
    private PopWindow mPopTip;

    @Override
    protected IntegralConversionPresenter createPresenter() {
        return new IntegralConversionPresenter(this);
    }


    /**
     * Called by the presenter after a successful exchange with the server's new score. It stores
     * the score in the shared user info, returns motion to the caller and closes.
     */
    @Override
    public void onLoadData(String mysocre) {
        App.app.getUserInfo().setScore(mysocre);
        Intent intent = new Intent();
        intent.putExtra("motion", motion);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {

    }

    @Override
    public void onShowNetError() {
        // Shown both for request failures and for unreadable responses.
        toastShow("兑换失败，请重试");
    }


    @Override
    public void onShowNull() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before initInfo, because
        // initInfo writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intergral_conversion);
        ButterKnife.bind(this);
        initInfo();
        setOnStateListener(this);
        setResult(RESULT_CANCELED, new Intent());
        setRightImg(R.drawable.qmui_icon_notify_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                // The help screen receives the "url" extra of this screen as its article id.
                intent.putExtra("art_id", getIntent().getStringExtra("url"));
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        LogUtils.hideSoftInput(this);

    }

    /**
     * Requires the "mDataList" and "exchange_rule" extras and a numeric getPoint string, since
     * null or non-numeric values throw here. Example: point "10" and score 35 show "10积分/天", 25
     * remaining and a maximum of 3 units; picking 2 shows 20 consumed and 15 remaining.
     */
    private void initInfo() {
        showBackLable();
        setTitle("积分明细");
        InternalModel.DataBean.ScoreListBean dataBean = (InternalModel.DataBean.ScoreListBean) getIntent().getSerializableExtra("mDataList");
        tvTitle.setText(dataBean.getTitle());
        tvDesc.setText(dataBean.getContent());
        motion = dataBean.getMotion();
        score = getIntent().getIntExtra("score", 0);
        grade = getIntent().getIntExtra("grade", 0);
        megrade = getIntent().getIntExtra("megrade", 0);
        StringBuffer stringBuffer = new StringBuffer(dataBean.getPoint()).append("积分/天");
        SpannableString sp = new SpannableString(stringBuffer.toString());
        // Two spans: the point digits at 20sp, then the per-day suffix at 12sp, split at the
        // length of the point string.
        sp.setSpan(new AbsoluteSizeSpan(20, true), 0, dataBean.getPoint().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), dataBean.getPoint().length(), stringBuffer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        point = Integer.parseInt(dataBean.getPoint());
        tvPoint.setText(sp);
        tvIntergralPoint.setText(dataBean.getPrice());
        tvConsumptionSocre.setText(dataBean.getPoint());
        web.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, getIntent().getStringExtra("exchange_rule").replace("\\\"", "")),
                "text/html", "utf-8", null);

        // A nonzero is_complete marks the item as already redeemed, so the button shows a
        // come-back-tomorrow label and is disabled.
        if (dataBean.getIs_complete() == 0) {
            if (score >= point) {
                tvRemaining.setText(String.valueOf(score - Integer.parseInt(dataBean.getPoint())));
                // The maximum quantity is the integer quotient, so 35 points at 10 each allow 3
                // units.
                amountView.setGoods_storage(score / Integer.parseInt(dataBean.getPoint()));
                amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                    @Override
                    public void onAmountChange(int amount) {
                        tvConsumptionSocre.setText(String.valueOf(point * amount));
                        remainIntergral = amount;
                        tvRemaining.setText(String.valueOf(score - point * amount));
                    }
                });
                llRemaining.setVisibility(View.VISIBLE);
                LLonsumption_socre.setVisibility(View.VISIBLE);
            } else {
                // Not enough points: nothing is consumed, both count rows are hidden, and the
                // button invites the user to earn points, which onViewClicked handles.
                remainIntergral = 0;
                tvConsumptionSocre.setText("");
                tvConversion.setText("积分不足，去赚取积分");
                amountView.setLackIntegral();
                llRemaining.setVisibility(View.GONE);
                LLonsumption_socre.setVisibility(View.GONE);
            }
        } else {
            tvConversion.setText("明天再来");
            tvConversion.setEnabled(false);
        }
        tvMineSocre.setText(String.valueOf(score));
    }

    /**
     * Ignores a repeat tap on the same id within 1000 ms, then picks one of three paths.
     */
    @OnClick(R.id.tv_conversion)
    public void onViewClicked() {
        if (!FalseClickListener.isFastDoubleClick(findViewById(R.id.tv_conversion).getId(), 1000)) {
            // Short of points: the screen returns RESULT_OK with action "pointfor" and sends no
            // exchange request.
            if (score < point) {
                Intent intent = new Intent();
                intent.putExtra("action", "pointfor");
                setResult(RESULT_OK, intent);
                finish();
            } else if (megrade > 0 && megrade < 4 && App.app.getUserInfo().getVip_grade() > 0) {
                if (null == mPopTip) {
                    initTip(this);
                }
                mPopTip.show();
            } else {
                mvpPresenter.exchangeScore(remainIntergral,motion);
            }
        }

    }


    /**
     * Builds the confirmation popup. megrade 1 to 3 selects a VIP level label, and the message
     * wording depends on whether megrade equals grade. The highlight colours 5 characters from the
     * label's first position, the length of each label (two characters plus "VIP").
     */
    public void initTip(final Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        mPopTip = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10,0,10,0);
        String vip_str = null;
        switch (megrade) {
            case 1:
                vip_str = "初级VIP";
                break;
            case 2:
                vip_str = "中级VIP";
                break;
            case 3:
                vip_str = "高级VIP";
                break;
            default:
                break;
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (megrade == grade) {
            stringBuffer.append("您的账号当前已是").append(vip_str).append("再次兑换同级别VIP将以最新的有效期为准.");
        } else {
            stringBuffer.append("您的账号当前已是").append(vip_str).append("再次兑换将以最高等级的有效期和等级为准.");
        }
        SpannableString sp = new SpannableString(stringBuffer.toString());
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)), stringBuffer.toString().indexOf(vip_str), stringBuffer.toString().indexOf(vip_str) + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(sp);
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopTip.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the same request as the direct path, with the current
                // remainIntergral and motion.
                mPopTip.dismiss();
                mvpPresenter.exchangeScore(remainIntergral,motion);
            }
        });

    }
}
