// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with a top bar (cancel, title, confirm, or the caller's own layout) over wheel columns
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Dialog dialog;
    private final LinearLayout columns;
    /** The view show(View) was given: handed back with the choice. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        // The picker is always a Dialog here, whereas the library places it inside the activity's
        // decor view unless dialog mode is set.
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.addView(text(options.textContentCancel, options.textColorCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            bar.addView(text(options.textContentTitle, options.textColorTitle, null),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(text(options.textContentConfirm, options.textColorConfirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            }));
            root.addView(bar);
        }
        columns = new LinearLayout(options.context);
        root.addView(columns);
        dialog.setContentView(root);
    }

    private TextView text(String text, int color, View.OnClickListener click) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        view.setPadding(30, 20, 30, 20);
        view.setOnClickListener(click);
        return view;
    }

    /** A new wheel column; it reports turns to changed(). */
    protected NumberPicker addColumn() {
        // Columns are platform NumberPicker wheels rather than the library's own wheel, so the
        // looks settings have nothing to act on.
        NumberPicker column = new NumberPicker(mPickerOptions.context);
        column.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed(picker);
            }
        });
        columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    protected abstract void changed(NumberPicker column);

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
