/*
 * Builds alert popups on one shared tip layout: a session-expired notice, a signed-in-elsewhere
 * notice, a plain notice, and a phone-already-registered choice. Each method inflates the layout,
 * wraps it in a PopWindow with the alert style and dimmed background, then rewrites the title,
 * message and button views and wires their clicks. Every method returns the window without showing
 * it, so the caller must call show(). The two sign-out popups share one click path: clear four
 * stored values and all push notifications, drop the user info, and restart at the login screen in
 * a fresh task.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valderel.android.R;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * 弹出框
 */
public class PopOutLogin {


    /**
     * 弹出框
     */
    public PopWindow initLoginOutPop(final Activity context) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        // The window is built before the child views are edited; because the same view object is
        // handed to the builder, the text and visibility changes made afterwards still appear in
        // it.
        final PopWindow mPopLoginOut = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // Hiding the title leaves only the message and the confirm button visible.
        tv_title.setVisibility(View.GONE);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("由于您长时间未登录，请重新登录！");
        tv_content.setTextSize(14);//设得小一点
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");//重新登陆
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        // With cancel hidden, confirm is the only button, so every button press goes through the
        // sign-out path below.
        tv_cancel.setVisibility(View.GONE);
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳整个应用的登陆页面
                mPopLoginOut.dismiss();
                // These four stored values are reset to null so that the next account to sign in
                // starts without them.
                SharePrenceHelper.setInfo("intergral_new", null);
                SharePrenceHelper.setInfo("intergral_db", null);
                SharePrenceHelper.setInfo("read_new_time", null);
                SharePrenceHelper.setInfo("read_db_time", null);
                JPushInterface.clearAllNotifications(App.app);//清除所有推送信息
                // App.app.OnStop() is called after the stored values and notifications are
                // cleared, and before the user info is nulled and the login screen starts.
                App.app.OnStop();
                Intent intent = new Intent(App.app.getApplicationContext(), Login_Act.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application object, not an activity. FLAG_ACTIVITY_CLEAR_TASK removes the
                // existing activity stack, so Back cannot return to screens from the signed-out
                // session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // User info is nulled before the login screen launches, so code that reads it
                // afterwards sees no signed-in user.
                App.app.setUserInfo(null);
                App.app.startActivity(intent);

            }
        });
        // Returned unshown; the caller decides when to display it.
        return mPopLoginOut;
    }


    /**
     * 下线通知
     */
    public PopWindow initOtherLoginOutPop(final Activity context) {

        // Uses the same layout and the same sign-out click path as initLoginOutPop; only the title
        // and message differ, so a change to one handler should be mirrored in the other.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopLoginOut = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("下线通知");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("您的账号在另一台设备登录，如非本人操作，则密码可能泄露，请及时修改密码");
        tv_content.setTextSize(14);//设得小一点
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");//重新登陆
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_cancel.setVisibility(View.GONE);
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopLoginOut.dismiss();
                SharePrenceHelper.setInfo("intergral_new", null);
                SharePrenceHelper.setInfo("intergral_db", null);
                SharePrenceHelper.setInfo("read_new_time", null);
                SharePrenceHelper.setInfo("read_db_time", null);
                JPushInterface.clearAllNotifications(App.app);//清除所有推送信息
                App.app.OnStop();
                Intent intent = new Intent(App.app.getApplicationContext(), Login_Act.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                App.app.setUserInfo(null);
                App.app.startActivity(intent);
            }
        });
        return mPopLoginOut;
    }


    /******************************
     * @Destciption: 显示弹窗提示
     ******************************/
    public static PopWindow initTip(final Activity context, String title, String content) {
        // Static, unlike the other builders. It is declared final before assignment so the click
        // listener below can capture it.
        final PopWindow mPopTip;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        mPopTip = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText(content);
        tv_content.setTextSize(14);//设得小一点
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_cancel.setVisibility(View.GONE);
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only closes the window; no other action follows.
                mPopTip.dismiss();
            }
        });
        return mPopTip;
    }


    /**
     * A two-button popup whose confirm target depends on the exact title text. The title must be
     * non-null because equals is called on it; any other title sends confirm to the registration
     * screen.
     */
    public PopWindow initOtherLoginPop(final Activity context, String title, String content, String confir) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopLoginOut = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//使用默认的PopAlert显示样式
                .setView(view)//显示的布局，还可以通过设置一个View
                .setIsShowCircleBackground(true)//显示半透明背景
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText(content);
        tv_content.setTextSize(14);//设得小一点
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText(confir);
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        //该手机号已被注册时，点确定跳登录页面，否则跳注册页面
        if (title.equals("该手机号已被注册")) {
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳登录页面
                    Intent intent = new Intent(App.app.getApplicationContext(), Login_Act.class);
                    // CLEAR_TASK wipes the current task, so the login screen becomes its root even
                    // though the passed activity starts it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳注册页面
                    Intent intent = new Intent(App.app.getApplicationContext(), Regist_Act.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
        }
        // Unlike the other builders, cancel stays visible here, and it is the button that closes
        // the window.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopLoginOut.dismiss();
            }
        });
        return mPopLoginOut;
    }
}
