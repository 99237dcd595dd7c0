/*
 * Provides two alerts for the invoice flow, both built on the same tip layout. One shows invoice
 * notes with a single close button. The other offers online consultation when issuing an invoice
 * runs into trouble, and records an analytics event from each of its buttons.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopInvoice {

    /**
     * 开发票须知
     */
    public PopWindow showInvoice(final Activity context) {
        // Shown at once as well as returned. The confirm button is hidden, so the recoloured
        // cancel button is the layout's only way to close the alert.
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
        tv_content.setText("1. 增值税普通发票电子版是税局认可的有效收款凭证，其法律效力、基本用途及使用规定同纸质发票。\n2. 发票将在申请后7-30天内发出。\n3. 因客户自身信息填写导致的开票错误造成的损失，由客户自己承担。" );
        tv_title.setText("发票须知");
        tv_cancel.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_comfir.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.show();
        return popWindow;
    }

    /**
     * 开票遇到问题时提示在线咨询
     */
    public PopWindow showInvoicePastDue(final Activity context) {
        // Unlike showInvoice, this alert is returned without being shown, so the caller must call
        // show().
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
        tv_content.setText("若您在开具发票时遇到问题，请\n联系在线客服" );
        tv_title.setText("温馨提示");
        tv_cancel.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_comfir.setText("在线咨询");
        tv_cancel.setText("取消");
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the consult event, passes the application context to AffimAct.start, and
                // then dismisses the alert.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_申请发票_在线咨询", "1005", "我的");
                AffimAct.start(context.getApplicationContext());
                popWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the alert is dismissed before the cancel event is logged.
                popWindow.dismiss();
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_申请发票_取消", "1005", "我的");
            }
        });
        return popWindow;
    }


}
