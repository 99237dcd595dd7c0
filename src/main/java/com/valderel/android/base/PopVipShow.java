/*
 * Gates VIP-only features behind an alert popup and offers ways forward from it: a trial
 * application screen or a customer-service call. popshow reads the current user's VIP grade to
 * choose the wording and buttons. Its buttons either start the trial activity or open showcall's
 * second popup, which dials through call. Unlike the login popups, these methods show their
 * windows themselves and return nothing.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderel.android.R;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * VIP的弹出框
 */

public class PopVipShow {
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /** The detail screens' form: the analytics arguments name the event; the popup is the same. */
    public static void popshow(final Activity activity, com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics, String dbtitle, String pagetitle, String cancelKey, String openKey) {
        // None of the extra parameters is read here; the call forwards only the activity.
        popshow(activity);
    }

    /**
     * 显示VIP的弹出框
     */
    public static void popshow(final Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        // getUserInfo() must return non-null here. Any non-zero grade, for example 1 or 2, gets a
        // single contact-service button. Grade 0 gets a trial button, with contact placed on the
        // cancel button.
        if (App.app.getUserInfo().getVip_grade() != 0) {
            tv_title.setText("该功能需要更高权限");
            tv_content.setText("该功能需要更高权限，立即联系客服开通");
            tv_cancel.setVisibility(View.GONE);
            tv_comfir.setText("联系客服");
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call popup is opened before this one is dismissed; the two are separate
                    // windows.
                    showcall(activity);
                    popWindow.dismiss();
                }
            });
        } else {
            tv_title.setText("该功能需要VIP");
            tv_content.setText("该功能只有VIP用户能够使用，立即联系客服开通VIP，或者申请免费试用");
            tv_comfir.setText("申请试用");
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is started from the activity itself, so no NEW_TASK flag is
                    // needed.
                    Intent intent = new Intent(activity, ApplyForActivity.class);
                    activity.startActivity(intent);
                    popWindow.dismiss();
                }
            });
            // The cancel button is reused as a second action, so this branch has no plain close
            // button.
            tv_cancel.setText("联系客服");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showcall(activity);
                    popWindow.dismiss();
                }
            });
        }

        popWindow.show();

    }

    /**
     * 显示电话
     */
    public static void showcall(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        // The shown number and the string dialled in call() are separate literals and must be
        // edited together.
        tv_content.setText("400 000 0000");
        tv_title.setVisibility(View.GONE);
        tv_comfir.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_content.setTextColor(activity.getResources().getColor(R.color.black));
        tv_content.setTextSize(16);
        tv_comfir.setText("呼叫");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If call() throws, a toast tells the user and the window stays open.
                try {
                    call("4000000000");
                    popWindow.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity, "拨号失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popWindow.show();
    }

    /**
     * 拨打电话
     */
    public static void call(String telPhone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // CALL_PHONE permission. Without it, startActivity throws a SecurityException, which
        // showcall's catch turns into a toast.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telPhone));
        // NEW_TASK is required because App.app is the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.app.startActivity(intent);
    }


}
