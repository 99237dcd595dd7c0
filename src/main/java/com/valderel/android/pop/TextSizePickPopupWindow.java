package com.valderel.android.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.utils.PreferenceUtils;

public class TextSizePickPopupWindow extends PopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private View mView;
    private Context mContext;
    private RadioGroup radioGroup;
    private TextView enterTv, cancleTv;
    private OnTextSizeChangeListener listener;
    /**
     * Zoom percentage, one of 50, 100, 150 or 200. Together with textSize it starts at the normal
     * level.
     */
    private int textZoom = 100;
    /**
     * Point size paired with textZoom: 10, 14, 18 or 20 for the four buttons.
     */
    private float textSize = 14;
    public TextSizePickPopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_text_size, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        mView = view;
        mContext = context;
        ColorDrawable dw = new ColorDrawable(0);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(dw);
        mView.setOnClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        mView.findViewById(R.id.ll_textsize_content).startAnimation(animation);
        initView(mView);

    }

    private void initView(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_text_size);
        enterTv = (TextView) view.findViewById(R.id.tv_enter_text_size);
        cancleTv = (TextView) view.findViewById(R.id.tv_cancle_text_size);
        enterTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // A stored value of -1 is treated as nothing saved and falls back to zoom 100 with the
        // normal button.
        textZoom = PreferenceUtils.i().getInteger("NEWS_TEXT_SIZE");
        if (textZoom == -1) {
            textZoom = 100;
            // The change listener is attached before these check calls, so a change of selection
            // here runs onCheckedChanged and sets textSize to match. For example, a saved 150
            // checks rb_large and sets textSize to 18.
            radioGroup.check(R.id.rb_normal);
        }
        else {
            switch (textZoom) {
                case 50:
                    radioGroup.check(R.id.rb_small);
                    break;
                case 100:
                    radioGroup.check(R.id.rb_normal);
                    break;
                case 150:
                    radioGroup.check(R.id.rb_large);
                    break;
                case 200:
                    radioGroup.check(R.id.rb_ex_large);
                    break;
                // Any other saved zoom selects the normal button.
                default:
                    radioGroup.check(R.id.rb_normal);
                    break;
            }
        }


    }


    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_enter_text_size:
                // Both values are stored before the listener is told. Cancel and taps on the
                // backdrop only dismiss without saving.
                PreferenceUtils.i().setInteger("NEWS_TEXT_SIZE", textZoom);
                PreferenceUtils.i().setFloat("DB_DETAIL_TEXT_SIZE", textSize);
                listener.onTextSizeChange(textSize, textZoom);
                dismiss();
                break;
            case R.id.tv_cancle_text_size:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out);
        mView.findViewById(R.id.ll_textsize_content).startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TextSizePickPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave both values unchanged.
        switch (checkedId) {
            case R.id.rb_small:
                textZoom = 50;
                textSize = 10.0f;
                break;
            case R.id.rb_normal:
                textZoom = 100;
                textSize = 14f;
                break;
            case R.id.rb_large:
                textZoom = 150;
                textSize = 18f;
                break;
            case R.id.rb_ex_large:
                textZoom = 200;
                textSize = 20f;
                break;

        }
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, int textZoom);
    }
}
