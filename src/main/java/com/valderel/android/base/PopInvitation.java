/*
 * Builds an alert-style popup from the pop_alert_tip layout, saying the user lacks points to
 * redeem, with a cancel button and an invite button. Cancel only dismisses the popup, while invite
 * opens InvitionAct and then dismisses. The method returns the popup without calling any show
 * method itself.
 */
package com.valderel.android.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * 邀请码弹窗
 * */
public class PopInvitation {
    public PopWindow showInvitation(final Activity context) {
        // Inflated with a null parent, and the lint warning about that is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_content.setText("积分不足，暂时不能兑换噢");
        tv_cancel.setText("取消");
        tv_comfir.setText("邀请有礼");
        // The title is hidden, so only the message and the two buttons are visible.
        tv_title.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();

            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed in is final so this listener can launch from it.
                Intent intent=new Intent(context, InvitionAct.class);
                context.startActivity(intent);
                popWindow.dismiss();
            }
        });
        return popWindow;
    }
}
