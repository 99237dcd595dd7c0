/*
 * Shows the screen after a successful payment. It highlights a messaging account string, loads a
 * QR image into wx_img, and lets the user copy the account, save the QR image to the gallery, open
 * the invitation screen or leave. Leaving by the top back label or by tv_goback follows is_detail
 * from the launching intent. When is_detail is true it returns RESULT_OK with time_over set to
 * false; otherwise it opens OrderDetailAct for order_no with pay_ok set. Saving runs on a worker
 * thread that reports each state to mHandler, which shows a toast for it.
 */
package com.valderel.android.ui.order_core.creat_order;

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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.util.ToastUtils;

/**
 * 支付成功
 **/

public class PaySuccess extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.iv_wx)
    ImageView wx_img;
    @BindView(R.id.comm_back_lable)
    ImageView comm_back_lable;

    private boolean is_detail = false;
    private String order_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_success);
        showBackLable();
        setWhiteToolbar();
        setTitle("支付成功");
        // Binding must follow setContentView and precede initInfo, because initInfo uses phone,
        // wx_img and comm_back_lable, which stay null until bound.
        ButterKnife.bind(this);
        initInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter; everything it shows is fixed or comes from its intent.
        return null;
    }

    private void initInfo() {

        SpannableStringBuilder builder = new SpannableStringBuilder("或搜索微信号“13900001111”添加");
        // highlight the account number between the quotes
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#ffe6ba68"));
        // Characters 0 to 6 are the lead-in plus the opening quote, so the span from 7 to 18, end
        // exclusive, covers exactly the 11 digits before the closing quote.
        builder.setSpan(yellowSpan, 7, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone.setText(builder);

        // CircleCornerForm is applied before display, and the default drawable is shown instead if
        // loading fails.
        Picasso.with(this).load("http://static.example/app/images/APPQRcode.jpg").transform(new CircleCornerForm()).error(R.drawable.icon_default_whit)
                .into(wx_img);
        Intent intent=getIntent();
        order_no=intent.getStringExtra("order_no");
        // is_detail defaults to false, so an intent without that extra takes the OrderDetailAct
        // branch on exit.
        is_detail=intent.getBooleanExtra("is_detail",false);
        comm_back_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit logic as tv_goback in onViewClicked; the two must be changed together.
                if (is_detail){
                    Intent intent2 = new Intent();
                    intent2.putExtra("time_over", false);
                    setResult(RESULT_OK, intent2);
                }else{
                    Intent intent2=new Intent(getApplicationContext(),OrderDetailAct.class);
                    intent2.putExtra("order_no",order_no);
                    intent2.putExtra("pay_ok",true);
                    PaySuccess.this.startActivity(intent2);
                }
                finish();

            }
        });

    }

    @OnClick({R.id.tv_phone, R.id.tv_invitation, R.id.iv_wx, R.id.tv_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invitation:
                // Finishing here means going back from the invitation screen does not return to
                // this success screen.
                startActivity(new Intent(getApplicationContext(), InvitionAct.class));
                finish();
                break;
            case R.id.tv_goback:
                if (is_detail) {
                    Intent intent = new Intent();
                    intent.putExtra("time_over", false);
                    setResult(RESULT_OK, intent);
                }else{
                    Intent intent=new Intent(getApplicationContext(),OrderDetailAct.class);
                    intent.putExtra("order_no",order_no);
                    intent.putExtra("pay_ok",true);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_phone:
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "13900001111"));
                toastShow("复制成功");
                break;
            case R.id.iv_wx:
                // Downloading the bitmap blocks, so it runs off the main thread, and each state is
                // sent to mHandler instead of toasting from this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bitmap = LogUtils.returnBitMap("http://static.example/app/images/APPQRcode.jpg");
                        // A null bitmap means the download failed; saving is skipped and only the
                        // failure message is sent.
                        if (bitmap == null) {
                            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                            return;
                        }
                        PhotoUtils.savaImage(PaySuccess.this, bitmap);
                        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                    }
                }).start();
                break;
        }
    }


    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    /**
     * Created on the thread that constructs the activity, so handleMessage and its toasts run on
     * the main thread even when messages come from the saving thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShort(PaySuccess.this, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(PaySuccess.this, "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtils.showShort(PaySuccess.this, "保存图片中，请稍后...");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending message, so no queued save toast is shown after
            // the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
