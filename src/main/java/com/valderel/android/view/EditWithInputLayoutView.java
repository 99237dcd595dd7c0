/*
 * A TextInputLayout that creates its own single-line CleanableEditText and forwards text, IME and
 * input-type calls to it. A validation type string is kept alongside it and defaults to "text".
 */
package com.valderel.android.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import com.valderel.android.utils.StringUtil;

public class EditWithInputLayoutView extends TextInputLayout {

    private String validateType = "text";

    public EditWithInputLayoutView(Context context) {
        super(context);
        init();
    }

    public EditWithInputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditWithInputLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // The forwarding methods below reach this field through getEditText().
        CleanableEditText editText = new CleanableEditText(getContext());
        editText.setSingleLine();
        addView(editText, 0);
    }

    public void setValidateType(String type) {
        this.validateType = type;
    }

    private void validate(String value) {
        setErrorEnabled(true);
        if (value == null || value.trim().equals("")) {
            setError("该项不能为空");
        }
        else if (validateType.contains("phone")) {

            if (!StringUtil.isCNMobile(value)) {
                setError("请填写真实的手机号");
            }
        } else if (validateType.contains("cable")) {

            if (!StringUtil.isCablePhone(value)) {
                setError("请填写真实的座机");
            }
        } else if (validateType.contains("qq")) {

            if (!StringUtil.isQQ(value)) {
                setError("请填写真实的QQ");
            }
        } else if (validateType.contains("email")) {
            if (!StringUtil.isEmail(value)) {
                setError("请填写真实的邮箱");
            }
        } else {
            setErrorEnabled(false);
        }

    }

    public String getText() {
        // Returns the current text as a plain String, without any spans.
        return getEditText().getText().toString();
    }

    public void setText(String text) {
        getEditText().setText(text);
    }

    public void setImeOptions(int id) {
        getEditText().setImeOptions(id);
    }

    public void setInputType(int inputType, String validateType) {
        // The type is stored before the input type is applied. The one-argument overload leaves
        // the stored type unchanged.
        this.validateType = validateType;
        setInputType(inputType);
    }


    public void setInputType(int inputType) {
        getEditText().setInputType(inputType);
    }
}
