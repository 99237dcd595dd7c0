/*
 * Builds and shows a modal alert from the shared pop_alert_tip layout, in two fixed variants. The
 * first asks the user to upgrade, logs which button was tapped when its tracking arguments are
 * present, and sends the confirm button to VipMembersAct. The second warns that the purchased
 * membership rights differ from before, and sends the confirm button to OrderPerssionAct with the
 * given bean. Each call inflates its own view and builds its own PopWindow, so nothing is shared
 * between calls or between the two variants.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.android.ui.order_core.vip_combo.OrderPerssionAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopVipShow{

    /**
     * Cancel logs key and confirm logs key1, each against the same page title, common id and db
     * title. If any of dbtitle, pagetitle, key or commonId is null, neither tap is logged. A null
     * key1 is not checked and is still passed through on confirm.
     */
    public static void popshow(Activity mContext, String dbtitle, String pagetitle, String key, String key1, String commonId){
        // Inflated without a parent so the whole view can be handed to PopWindow. Every
        // findViewById below depends on this layout containing all four text ids.
        View cardView = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null, false);
        PopWindow popWindow = new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(cardView)
                .setIsShowCircleBackground(true)
                .create();
        TextView contentView = (TextView) cardView.findViewById(R.id.tv_content);
        TextView titleView = (TextView) cardView.findViewById(R.id.tv_title);
        TextView cancelView = (TextView) cardView.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) cardView.findViewById(R.id.tv_comfir);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dbtitle!=null&&pagetitle!=null&&key!=null&&commonId!=null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, key, commonId, dbtitle);
                }
                popWindow.dismiss();
            }
        });
        titleView.setText("该功能需要更高权限");

        contentView.setText("开通VIP会员，立享海量数据和更多权限");
        confirmView.setText("立即开通");
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(dbtitle!=null&&pagetitle!=null&&key!=null&&commonId!=null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, key1, commonId, dbtitle);
                }
                Intent intent = new  Intent(mContext,VipMembersAct .class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                popWindow.dismiss();
            }
        });
        // show is called only after all texts and listeners are set, so the dialog never appears
        // partly configured.
        popWindow.show();
    }

    /**
     * The bean is forwarded unchanged as the "base_info" extra. This variant records no analytics.
     */
    public static void popshow(Activity mContext,OrderPayInfoModel.DataBean.AccessPrimaryBean info){
        View cardView = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null, false);

        PopWindow popWindow = new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(cardView)
                .setIsShowCircleBackground(true)
                .create();
        TextView contentView = (TextView) cardView.findViewById(R.id.tv_content);
        TextView titleView = (TextView) cardView.findViewById(R.id.tv_title);
        TextView cancelView = (TextView) cardView.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) cardView.findViewById(R.id.tv_comfir);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popWindow.dismiss();
            }
        });

        titleView.setText("温馨提示");

        contentView.setText("示例APP会员权限更新，您本次购买的会员权益与之前略有不同");
        confirmView.setText("查看详情");
        // The cancel view is relabelled and recoloured with maintain_color here, but its listener
        // above still only dismisses the dialog.
        cancelView.setText("继续支付");
        cancelView.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderPerssionAct.class);
                intent.putExtra("base_info",info);
                mContext.startActivity(intent);
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }
}
