/*
 * Quantity picker with a minus button, an editable number field and a plus button, inflated from
 * view_amount, that keeps amount between 1 and goods_storage. Button clicks step amount and write
 * it into the field. Each field change then runs afterTextChanged, which parses, clamps and may
 * rewrite the text, so one change can pass through that method twice. The registered listener
 * receives the resulting amount, or 0 from a click when goods_storage is 0. setLackIntegral
 * freezes the control at 0 and detaches the text watcher.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.util.ToastUtils;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    /**
     * Checked by every guarded method through PatchProxy; when a loaded patch handles the call,
     * the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnAmountChangeListener mListener;
    private Button btnDecrease;
    private Button btnIncrease;
    private EditText etAmount;
    /**
     * Starts at 1. Clicks never take it below 1, and the field clamps typed values below 1 back to
     * 1 while goods_storage is positive.
     */
    private int amount = 1;
    /**
     * Upper bound for amount. With the default of 1, plus is refused until setGoods_storage raises
     * it.
     */
    private int goods_storage = 1;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The watcher is attached here, so every later setText on the field, including those in
        // onClick, runs afterTextChanged.
        etAmount.addTextChangedListener(this);

        //初始化 attrs
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        //按钮属性
        int btnWidth = ta.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        //商品数量控件属性
        int tvWidth = ta.getDimensionPixelSize(3, 80);
        // Styleable indexes 2 and 0 give the field and button text sizes in pixels, with 0 meaning
        // unset. The field width at index 3 falls back to 80 px.
        int tvTextSize = ta.getDimensionPixelSize(2, 0);
        //按钮属性
        int btnTextSize = ta.getDimensionPixelSize(0, 0);
        // Values are read into locals first because the TypedArray must not be used after recycle.
        ta.recycle();
        // One LayoutParams instance serves both buttons, so they always share the same width and
        // full height.
        LayoutParams btnLp = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnLp);
        btnIncrease.setLayoutParams(btnLp);
        // A size of 0 keeps the layout's own text size. Pixel units are used because
        // getDimensionPixelSize has already converted the value.
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams tvLp = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvLp);
        if (tvTextSize != 0)
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * Only stores the bound. The current amount and the button states are not rechecked until the
     * next click or edit.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5400, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // For example, amount 3 becomes 2, plus is re-enabled and the new text goes through
            // afterTextChanged. At 1, minus is disabled, but only while goods_storage is positive.
            if (amount > 1) {
                amount--;
                btnIncrease.setEnabled(true);
                etAmount.setText(String.valueOf(amount));
            } else if (goods_storage > 0) {
                btnDecrease.setEnabled(false);
            }

        } else if (id == R.id.btnIncrease) {
            // For example, with storage 5, amount 4 becomes 5. afterTextChanged sees 5, equal to
            // storage, and notifies, and the listener call below notifies again.
            if (amount < goods_storage) {
                amount++;
                btnDecrease.setEnabled(true);
                etAmount.setText(String.valueOf(amount));
            } else {
                // With storage 0 no toast appears, but plus is still disabled.
                if (goods_storage != 0) {
                    ToastUtils.show(getContext(), "积分只够兑换" + goods_storage + "天噢", Toast.LENGTH_LONG);
                }
                btnIncrease.setEnabled(false);
            }
        }
        // Focus is dropped after every click so the field does not stay in edit mode.
        etAmount.clearFocus();
        if (mListener != null) {
            // Storage 0 reports 0 even though amount itself stays at 1 or more.
            if (goods_storage == 0) {
                mListener.onAmountChange(0);
            } else {
                mListener.onAmountChange(amount);
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5401, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cleared field leaves amount unchanged and sends no notification.
        if (s.toString().isEmpty()) {
            return;
        }
        // The text is parsed as a decimal integer.
        amount = Integer.valueOf(s.toString());
        // For example, with storage 5, typing 9 shows the toast and sets the text to 5. The nested
        // call sees 5 and notifies 5, and this outer call then returns without notifying.
        if (amount > goods_storage) {
            ToastUtils.show(getContext(), "积分只够兑换" + goods_storage + "天噢", Toast.LENGTH_LONG);
            etAmount.setText(String.valueOf(goods_storage));
            btnIncrease.setEnabled(false);
            btnDecrease.setEnabled(true);
            return;
        } else if (amount > 1 && amount < goods_storage) {
            btnIncrease.setEnabled(true);
            btnDecrease.setEnabled(true);
            return;
        } else if (amount < 1 && goods_storage > 0) {
            amount = 1;
            etAmount.setText(String.valueOf(amount));
            btnIncrease.setEnabled(true);
        }
        if (mListener != null) {
            mListener.onAmountChange(amount);
        }
    }

    public void setLackIntegral() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The watcher is removed first so that afterTextChanged does not clamp "0" back to 1. The
        // amount field and the plus button keep their previous state, and nothing here reattaches
        // the watcher.
        etAmount.removeTextChangedListener(this);
        etAmount.setText("0");
        etAmount.setEnabled(false);
        btnDecrease.setEnabled(false);
    }

    /**
     * Called with the clamped amount, sometimes twice for one user action, as traced in onClick
     * and afterTextChanged.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(int amount);
    }
}
