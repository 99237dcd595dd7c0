/*
 * Shows a borderless, centered dialog from the dialog_bind_account layout whose bind button
 * forwards taps to a listener given through setOnClickListener. Tapping bind calls that listener
 * and then dismisses the dialog. Cancelling it by back press or an outside tap clears the app's
 * stored user info through App.app.setUserInfo(null).
 */
package com.valderel.android.ui.login_regist.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.valderel.android.R;
import com.valderel.android.base.App;

public class BindAccountDialog extends Dialog{

    private Button button_bind;
    private View.OnClickListener mClickListener;
    private Context mContext;

    public BindAccountDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Returns this so the call can be chained after construction. The listener is read only when
     * the button is tapped, so it may be set before or after show().
     */
    public BindAccountDialog setOnClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        return this;
    }

    public BindAccountDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected BindAccountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_account);
        init();
    }

    /**
     * Runs from onCreate after setContentView, because findViewById below needs the inflated
     * layout.
     */
    private void init() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        //为获取屏幕宽、高
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        Point point = new Point();
        d.getSize(point);
        p.width = (int) (point.x * 1.0); // 宽度设置为屏幕宽度
        // Both sides use point.x, so the window is square: on a 1080 by 1920 screen it becomes
        // 1080 by 1080.
        p.height = (int) (point.x * 1.0); // 高度同样按屏幕宽度设置
        getWindow().setAttributes(p);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setCancelable(true);
        button_bind = (Button) this.findViewById(R.id.btn_bind);
        button_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open. dismiss()
                // does not fire the cancel listener below, so a completed bind keeps the user
                // info.
                if(mClickListener!=null){
                    mClickListener.onClick(v);
                    dismiss();
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface erz) {
                App.app.setUserInfo(null);
            }
        });

    }
}
