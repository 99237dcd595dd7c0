/*
 * Builds, without showing, an alert saying there are too few points to redeem, and offers an
 * invitation screen or a VIP purchase screen instead.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopInvitation {


    /**
     * Reuses the generic tip layout with the title hidden. The cancel button is relabelled to open
     * InvitionAct and the confirm button to open VipMembersAct. The caller has to call show() on
     * the returned window.
     */
    public PopWindow showInvitation(final Activity context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        PopWindow.Builder builder = new PopWindow.Builder(context);

        final PopWindow popWindow = builder
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(inflate)
                .setIsShowCircleBackground(true)
                .create();

        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) inflate.findViewById(R.id.tv_comfir);
        tv_content.setText("积分不足，暂时不能兑换噢");
        tv_cancel.setText("邀请有礼");
        tv_comfir.setText("购买VIP");
        tv_title.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button starts its screen first and then dismisses the alert.
                Intent intent=new Intent(context, InvitionAct.class);
                context.startActivity(intent);
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VipMembersAct.class);
                context.startActivity(intent);
                popWindow.dismiss();
            }
        });
        return popWindow;
    }

}
