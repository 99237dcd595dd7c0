/*
 * Screen for users who get no verification code. When a "phone" extra is present, it shows that
 * number highlighted inside an instruction line and restyles one character of the tvDes text. Its
 * send button opens the messaging app addressed to a fixed number, with a prefilled body. It uses
 * no presenter.
 */
package com.valderel.android.ui.login_regist.regist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;

/**
 * @description: 发送短信获取验证码的界面
 */
public class ShortMessageAct extends BaseActivity {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_short_message);
        ButterKnife.bind(this);
        setWhiteToolbar();
        showBackLable();
        setTitle("");
        String phone = getIntent().getStringExtra("phone");
        if (phone != null && !phone.equals("")) {
            String str = "如果您收不到验证码，请用手机号码\n" + phone + "发送短信";
            SpannableString s = new SpannableString(str);
            // The prefix before the number is 17 characters long, counting the newline, so the
            // phone occupies indices 17 to 17 + length; an 11-digit number covers 17 to 28.
            // Editing the prefix means updating 17.
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#3A57ED")), 17, 17 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDescription.setText(s);
        }

        // Colours, styles and shrinks only the character at index 8 of the layout text; setSpan
        // rejects ranges past the text length, so that text needs at least 9 characters.
        SpannableString s = new SpannableString(tvDes.getText().toString());
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 8, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan span = new StyleSpan(Typeface.NORMAL);
        s.setSpan(span, 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.95f);
        s.setSpan(sizeSpan, 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.setText(s);
        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SENDTO with an smsto: URI opens a messaging app to that recipient, and
                // the sms_body extra prefills the message.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + "10690000000000000"));
                intent.putExtra("sms_body", "示例应用");
                startActivity(intent);
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen makes no requests.
        return null;
    }
}
