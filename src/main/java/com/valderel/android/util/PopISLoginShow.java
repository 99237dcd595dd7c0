/*
 * Shows a "not logged in" alert over the given activity. It inflates the tip layout, wraps it in a
 * PopAlert-style PopWindow and fills in the message and button text. The cancel button only
 * dismisses the dialog; the confirm button opens Login_Act with a "visitor" extra of "1" and then
 * dismisses it. Each method first asks PatchProxy whether an installed hot-fix handles the call,
 * and if so skips its own body.
 */
package com.valderel.android.util;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopISLoginShow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showpop(final Activity activity){
        // When the redirect reports the call as supported, it returns here and this method shows
        // no dialog.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5212, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The views below are looked up on this same inflated instance after it is handed to the
        // builder, so the text set on them shows in the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        // Declared final so both anonymous listeners can capture it and dismiss it.
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)//设置显示图标背景
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_content.setText("您还未登录");
        tv_comfir.setText("去登陆");
        //设置消失事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                // A supported redirect replaces the dismiss entirely.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5213, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                popWindow.dismiss();
            }
        });
        //去登录
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5214, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Built from the captured activity, which the listener keeps referenced for as
                // long as the dialog exists.
                Intent intent = new Intent(activity, Login_Act.class);
                intent.putExtra("visitor", "1");
                activity.startActivity(intent);
                // Dismissed after the login screen is started, so the prompt does not stay on the
                // activity underneath.
                popWindow.dismiss();
            }
        });
        // Shown only after both listeners are attached, so no tap can reach a button that has no
        // handler.
        popWindow.show();

    }
}
