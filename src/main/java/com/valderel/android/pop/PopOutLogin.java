/*
 * Builds the app's alert popups from the shared pop_alert_tip layout on a PopWindow in the
 * PopAlert style, filling in the title, message and buttons for each case. Two methods handle
 * forced sign-out. They clear the cached user, reset the launch time and call App.app.OnStop() as
 * soon as the popup is built. On confirm they clear stored keys, cancel notifications and open the
 * login screen. A static method gives a plain notice closed by its confirm button, and a last
 * method leads to login or registration depending on the title passed in; callers must show each
 * returned popup themselves.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopOutLogin {
    /**
     * Sign-out for a lapsed session. The user info, launch time and OnStop calls run at build
     * time, before any show, so the app is already signed out even if the popup never appears.
     * Stored preferences are cleared only on confirm, and the title view is hidden so only the
     * fixed message remains.
     */
    public PopWindow initLoginOutPop(final Activity context) {
        App.app.setUserInfo(null);
        App.app.resetLuanchTime();
        App.app.OnStop();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopLoginOut = new PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView user_tip_title = (TextView) view.findViewById(R.id.tv_title);
        user_tip_title.setVisibility(View.GONE);
        TextView user_tip_content = (TextView) view.findViewById(R.id.tv_content);
        user_tip_content.setPadding(10, 0, 10, 0);
        user_tip_content.setText("由于您长时间未登录，请重新登录！");
        user_tip_content.setTextSize(14f);

        // Only the confirm button stays visible because the cancel view is hidden below.
        TextView cancle_iv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfir_iv = (TextView) view.findViewById(R.id.tv_comfir);
        comfir_iv.setText("确定");
        comfir_iv.setTextColor(context.getResources().getColor(R.color.maintain_color));
        cancle_iv.setVisibility(View.GONE);
        comfir_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm logs out of the Udesk SDK and resets the stored points, read-time and
                // scoring keys so the next account starts empty. Writing brand_en as false makes
                // PopScoringShow.showPopScoringShow skip the rating popup until the flag is set
                // again.
                UdeskSDKManager.getInstance().logoutUdesk();
                mPopLoginOut.dismiss();
                SharePrenceHelper.setInfo("intergral_new", null);
                SharePrenceHelper.setInfo("intergral_db", null);
                SharePrenceHelper.setInfo("read_new_time", null);
                SharePrenceHelper.setInfo("read_db_time", null);
                SharePrenceHelper.setInfo("srcoing_status", 0);
                SharePrenceHelper.setInfo("srcoing_time", 0L);
                SharePrenceHelper.setInfo("brand_en", false);
                App.app.OnStop();
                App.app.setUserInfo(null);
                // cancelAll removes every notification this app has posted, so none from the
                // signed-out account remain.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                // The login screen is started from the application context, which is not an
                // Activity, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to accept the
                // intent.
                Intent intent1 = new Intent(App.app.getApplicationContext(), Login_Act.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.app.startActivity(intent1);
            }
        });
        mPopLoginOut.setCancelable(false);
        return mPopLoginOut;

    }
    /**
     * Same build-time sign-out as initLoginOutPop, for an account signed in on another device.
     * Here the title stays visible with its own heading, and the message warns that the password
     * may have leaked and should be changed.
     */
    public PopWindow initOtherLoginOutPop(final Activity context) {
        App.app.setUserInfo(null);
        App.app.resetLuanchTime();
        App.app.OnStop();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopLoginOut = new PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView user_tip_title = (TextView) view.findViewById(R.id.tv_title);
        user_tip_title.setText("下线通知");
        TextView user_tip_content = (TextView) view.findViewById(R.id.tv_content);
        user_tip_content.setPadding(10, 0, 10, 0);
        user_tip_content.setText("您的账号在另一台设备登录，如非本人操作，则密码可能泄露，请及时修改密码");
        user_tip_content.setTextSize(14f);

        TextView cancle_iv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfir_iv = (TextView) view.findViewById(R.id.tv_comfir);
        comfir_iv.setText("确定");
        comfir_iv.setTextColor(context.getResources().getColor(R.color.maintain_color));
        cancle_iv.setVisibility(View.GONE);
        comfir_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike initLoginOutPop, this handler dismisses before the Udesk logout. It
                // clears choosepostion_ed instead of the scoring keys and brand_en, so
                // srcoing_status, srcoing_time and brand_en keep their stored values.
                mPopLoginOut.dismiss();
                UdeskSDKManager.getInstance().logoutUdesk();
                SharePrenceHelper.setInfo("intergral_new", null);
                SharePrenceHelper.setInfo("intergral_db", null);
                SharePrenceHelper.setInfo("read_new_time", null);
                SharePrenceHelper.setInfo("read_db_time", null);
                SharePrenceHelper.setInfo("choosepostion_ed", false);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                App.app.OnStop();
                Intent intent1 = new Intent(App.app.getApplicationContext(), Login_Act.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.app.setUserInfo(null);
                App.app.startActivity(intent1);
            }
        });
        mPopLoginOut.setCancelable(false);
        return mPopLoginOut;

    }

    /**
     * Static general notice: the caller supplies title and message, cancel is hidden and confirm
     * only dismisses. setCancelable is not called, so the popup keeps whatever PopWindow uses by
     * default.
     */
    public static PopWindow initTip(final Activity activity,String title, String content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopTip = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView user_tip_title = (TextView) view.findViewById(R.id.tv_title);
        user_tip_title.setText(title);
        TextView user_tip_content = (TextView) view.findViewById(R.id.tv_content);
        user_tip_content.setPadding(10, 0, 10, 0);
        user_tip_content.setText(content);
        user_tip_content.setTextSize(14f);

        TextView cancle_iv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfir_iv = (TextView) view.findViewById(R.id.tv_comfir);
        comfir_iv.setText("确定");
        comfir_iv.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        cancle_iv.setVisibility(View.GONE);
        comfir_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopTip.dismiss();
            }
        });
        return mPopTip;

    }

    /**
     * Two-button prompt whose confirm text comes from label. title must be non-null, since it is
     * compared with equals to choose where confirm leads.
     */
    public PopWindow initOtherLoginPop(final Activity context, String title, String content, String label) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow mPopLoginOut = new PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView user_tip_title = (TextView) view.findViewById(R.id.tv_title);
        user_tip_title.setText(title);
        TextView user_tip_content = (TextView) view.findViewById(R.id.tv_content);
        user_tip_content.setPadding(10, 0, 10, 0);
        user_tip_content.setText(content);
        user_tip_content.setTextSize(14f);

        TextView cancle_iv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfir_iv = (TextView) view.findViewById(R.id.tv_comfir);
        comfir_iv.setText(label);
        comfir_iv.setTextColor(context.getResources().getColor(R.color.maintain_color));
        // Only an exact match on the fixed "this phone number is already registered" title sends
        // confirm to Login_Act; any other title sends it to Regist_Act. Neither confirm handler
        // dismisses the popup; only cancel does.
        if(title.equals("该手机号已被注册")){
            comfir_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i1 = new Intent(App.app.getApplicationContext(), Login_Act.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i1);
                }
            });

        }else{
            comfir_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i1 = new Intent(App.app.getApplicationContext(), Regist_Act.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i1);
                }
            });

        }
        cancle_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopLoginOut.dismiss();
            }
        });
        return mPopLoginOut;
    }


}
