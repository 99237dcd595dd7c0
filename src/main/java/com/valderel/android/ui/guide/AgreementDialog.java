/*
 * Shows a centered, title-less dialog built from the privacy-policy layout, reports a tap on its
 * confirm or cancel button to a single listener, and turns two ranges near the end of the content
 * text into links that open CommonWebAct with a document page. setOnClickListener returns the
 * dialog for chaining and may be called before the dialog is shown, because the listener is read
 * only at click time. All view setup happens in onCreate, so the views and spans exist only once
 * the dialog has been created.
 */
package com.valderel.android.ui.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.web.CommonWebAct;

public class AgreementDialog  extends Dialog {

    private Context mContext;
    private TextView tv_dialog_ok;
    private TextView tv_dialog_no;
    private TextView tv_tittle, tv_content;
    private SpannableString str;

    /**
     * Called with the confirm or cancel TextView after the dialog is dismissed; it may stay null,
     * in which case a tap only dismisses.
     */
    private View.OnClickListener mClickListener;

    public AgreementDialog(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_alert_privacy_policy);
        initView();
    }

    public AgreementDialog setOnClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    private void initView() {
        tv_dialog_ok = findViewById(R.id.tv_comfir);
        tv_tittle = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_dialog_no = findViewById(R.id.tv_cancel);
        //设置部分文字点击事件
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后可能会有的高亮
        tv_content.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 弹出框位置
        p.gravity = Gravity.CENTER;
        Point size = new Point();
        d.getSize(size);
        // The width is 80% of the display width in pixels; on a 1080-pixel-wide screen this gives
        // 864.
        p.width = (int) (size.x * 0.8);
        getWindow().setAttributes(p);
        getWindow().setBackgroundDrawableResource(R.drawable.circle_white_litter_shape);
        // Outside taps are ignored, but the back key can still cancel the dialog, and that path
        // never reaches mClickListener.
        setCanceledOnTouchOutside(false); // 点击周围不消失
        setCancelable(true);

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so any screen the listener opens starts with
                // this dialog already closing.
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_dialog_ok);
                }
            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_dialog_no);
                }
            }
        });


        //设置部分文字颜色
        String text = String.valueOf(tv_content.getText());
        // Spans are placed by offsets counted back from the end of the layout text, so they follow
        // the resource string. With 100 characters, the privacy link covers 54 to 61 and the
        // agreement link 47 to 52. Text shorter than 53 characters makes setSpan throw.
        SpannableString spanableInfo = new SpannableString(text);
        ClickableSpan click_span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in the same blue without an underline.
                ds.setColor(Color.parseColor("#3A57ED"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, CommonWebAct.class);
                intent.putExtra("url", "https://api.example/publicmsg/systemDocument?id=1");
                intent.putExtra("title", "隐私保护政策");
                // Each link passes show_rightlael as false to CommonWebAct, together with its own
                // title and document id.
                intent.putExtra("show_rightlael", false);
                mContext.startActivity(intent);
            }
        };
        spanableInfo.setSpan(click_span, text.length() - 46, text.length() - 38, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan click_span1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3A57ED"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, CommonWebAct.class);
                intent.putExtra("url", "https://api.example/publicmsg/systemDocument?id=2");
                intent.putExtra("title", "用户协议");
                intent.putExtra("show_rightlael", false);
                mContext.startActivity(intent);
            }
        };
        // The agreement range ends at length minus 47 and the privacy range starts at length minus
        // 46, so exactly one character between the two links stays unlinked.
        spanableInfo.setSpan(click_span1, text.length() - 53, text.length() - 47, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spanableInfo);

    }
}
