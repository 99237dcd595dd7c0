/*
 * Shows permission dialogs for features that need a higher account level. popshow picks its text
 * and buttons from the current user's VIP grade. A nonzero grade offers only a way to contact
 * support, while grade zero offers a trial application or support. Contacting support opens
 * showcall, a second dialog built from the same layout. That dialog dials the support number
 * through call, which starts an ACTION_CALL intent from the application context.
 */
package com.valderel.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * 权限判断
 */
public class PopVipShow {
    // 拨打电话的请求码
    public static final int REQUEST_CALL_PERMISSION = 10111;


    public static void popshow(final Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);

        // Each call inflates a new view and builds a new dialog. The click listeners below capture
        // popWindow so they can dismiss it.
        final PopWindow popWindow = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);


        // Requires App.app.getUserInfo() to be non-null. Any nonzero grade, such as 1, gets the
        // higher-permission text with the cancel button hidden. Grade 0 uses both buttons.
        if (App.app.getUserInfo().getVip_grade()!=0){
            tv_title.setText("该功能需要更高权限");
            tv_content.setText("该功能需要更高权限，立即联系客服开通");
            tv_cancel.setVisibility(View.GONE);
            tv_comfir.setText("联系客服");
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showcall(context);
                    popWindow.dismiss();
                }
            });

        }else{
            tv_title.setText("开通vip");
            tv_content.setText("该功能只有VIP客户能够使用，立即联系客服开通VIP，或者申请免费试用");
            tv_comfir.setText("申请试用");
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started from the given activity, so no new-task flag is set here, unlike in
                    // call.
                    Intent intent = new Intent(context, ApplyForActivity.class);
                    context.startActivity(intent);

                    popWindow.dismiss();
                }
            });
            // In this branch the cancel button opens support instead of only closing the dialog.
            tv_cancel.setText("联系客服");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showcall(context);
                    popWindow.dismiss();
                }
            });
        }



        popWindow.show();
    }



    public static void  showcall(final Activity context){
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        // The number is shown with spaces for readability, and call receives the same digits
        // without them.
        tv_content.setText("400 555 0100");
        tv_title.setVisibility(View.GONE);
        tv_cancel.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_content.setTextColor(context.getResources().getColor(R.color.black));
        tv_content.setTextSize(16);
        tv_comfir.setText("呼叫");
        // Cancel only closes the dialog and dials nothing.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs only if call returns. Any exception from starting the call shows a
                // toast and leaves the dialog open.
                try {
                    call("4005550100");
                    popWindow.dismiss();
                } catch (Exception e) {
                    Toast.makeText(context, "拨号失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        popWindow.show();
    }

    /**
     * 拨打电话（直接拨打）
     *
     * @param telPhone
     */
    public static void call(String telPhone) {
        // ACTION_CALL dials straight away without the dialer's confirmation and needs the
        // CALL_PHONE permission. Without that permission startActivity throws SecurityException,
        // which the caller in showcall catches.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telPhone));
        // Required because the intent is started from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.AppContext.startActivity(intent);
    }

}
