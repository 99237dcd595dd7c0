/*
 * Builds alert-style pop-up dialogs from one shared tip layout, each through a static helper that
 * takes the calling activity. Every helper inflates the same layout and wraps it in a PopWindow
 * with the alert style and a circle background. It then fills in the title, content and two
 * buttons with its own text and click handlers. The two contact prompts hand off to showcall when
 * the confirm button is tapped. popshow2 also logs a Firebase event for each button tap, and
 * poptip returns its dialog without showing it.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderel.android.R;
import com.valderel.android.ui.set.UserDataAct;
import com.valderel.android.util.Util;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopContractVipShow {
    /*&用途: 提示该功能需联系客服,点击联系客服后弹出客服电话框
    &&传参: 1. activity : 联系客服的activity
    & */
    public static void popshow(Activity activity) {
        // Inflating with a null parent means no parent layout parameters are applied, so PopWindow
        // receives the bare view tree.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        // The lookups run on the inflated view rather than the activity, because this layout is
        // not part of the activity's content.
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_title.setText("温馨提示");
        tv_content.setText("该功能需要联系客服获取，请立即联系客服");
        tv_cancel.setText("取消");
        tv_comfir.setText("联系客服");
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showcall builds and shows a separate dialog before this one is dismissed, so
                // both exist for a moment.
                showcall(activity);
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }
    /*&用途: 提示该功能需要更高权限,点击联系客服后弹出客服电话框
   &&传参: 1. activity : 联系客服的activity
   &        firebase 相关参数,任一为空则不记录事件
   & */
    public static void popshow2(Activity activity, FirebaseAnalytics mFirebaseAnalytics, String dbtitle, String pagetitle, String key) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged only when all three strings are non-null; if any is null the
                // event is skipped but the dialog still closes. pagetitle becomes the bundle key
                // and dbtitle the event name, so key "report" gives the value "report_查看_取消".
                if (dbtitle != null && pagetitle != null && key != null) {
                    Bundle b = new Bundle();
                    b.putString(pagetitle, key + "_查看_取消");
                    mFirebaseAnalytics.logEvent(dbtitle, b);
                }
                popWindow.dismiss();
            }
        });
        tv_title.setText("该功能需要更高权限");
        tv_content.setText("该功能需要购买PC端高级权限才能使用，立即联系客服开通");
        tv_cancel.setText("取消");
        tv_comfir.setText("联系客服");
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same null check as on cancel applies, with the suffix "_查看_联系客服" marking the
                // confirm choice, so the two buttons can be told apart in the logged events.
                if (dbtitle != null && pagetitle != null && key != null) {
                    Bundle b = new Bundle();
                    b.putString(pagetitle, key + "_查看_联系客服");
                    mFirebaseAnalytics.logEvent(dbtitle, b);
                }
                showcall(activity);
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }
    /*&用途: 积分兑换前提示完善个人信息,点击立即完善进入个人资料页
    &&传参: 1. activity : 用于打开个人资料页的activity
    &&return：创建好但尚未显示的弹框
    & */
    public static PopWindow poptip(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_title.setText("请完善个人信息");
        tv_content.setText("积分兑换前，请先完善个人信息，这将有助您获得更优质的康途服务！");
        tv_comfir.setText("立即完善");
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen is started before the dialog is dismissed, using the same
                // activity that supplied the layout inflater.
                Intent intent = new Intent(activity, UserDataAct.class);
                activity.startActivity(intent);
                popWindow.dismiss();
            }
        });
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The dialog has not been shown yet; the caller must call show() on it or nothing appears.
        return popWindow;
    }
    /*&用途: 显示客服电话,点击呼叫拨打该号码
    &&传参: 1. activity : 显示弹框的activity
    & */
    public static void showcall(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_content.setText("400 000 0000");
        // Hiding the title lets the number stand alone. The cancel button keeps whatever text the
        // layout gives it, because this method never sets it.
        tv_title.setVisibility(View.GONE);
        tv_comfir.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_content.setTextColor(activity.getResources().getColor(R.color.black));
        // The one-argument setTextSize uses scaled pixels, so 16 follows the user's font size
        // setting.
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
                // If Util.call throws, dismiss is skipped, so the dialog stays open and a short
                // toast reports the failure. The user can then retry or cancel.
                try {
                    Util.call("4000000000");
                    popWindow.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity, "拨号失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        popWindow.show();
    }
}
