/*
 * Lists rows built from label/url maps, each showing its label and a fixed "查看结构式" link. Tapping
 * the link logs an analytics event with the title and commonId given at construction. The url is
 * then routed by its ending: document types and gif/jpeg go to PdfAct, png/jpg go to
 * ImagViewBigActivity, and anything else opens a popup. That popup lets the user pick the in-app
 * web view or an external browser. The constructor casts its context to Activity, and the popup is
 * built on that Activity.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

/**
 * 仪器
 */
class Instrumentitemadapter2 extends ListBaseAdapter<HashMap<String, String>> {


    @Override
    public int getLayoutId() {
        return R.layout.adapter_insetrument_item2;
    }

    private Activity activity;
    private String title;
    private String commonId;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; title and commonId
     * are reused for analytics and for the PdfAct extras.
     */
    public Instrumentitemadapter2(Context context, String title, String commonId) {
        super(context);
        activity = (Activity) context;
        this.title = title;
        this.commonId = commonId;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int i) {
        final HashMap<String, String> hashMap = getDataList().get(i);
        TextView tv_title = (TextView) holder.getView(R.id.item_name);
        TextView tv_data = (TextView) holder.getView(R.id.item_vaule);
        // Each map is read by two keys: "label" for the row name and "url" for the link target.
        tv_title.setText(hashMap.get("label"));
        tv_data.setText("查看结构式");
        tv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "查看结构式", commonId, title);
                // Precondition: every map needs a non-null "url", since endsWith is called on it
                // directly.
                final String url = hashMap.get("url");
                // Matching is by case-sensitive suffix, and the first branch that matches wins.
                // Example: "a.gif" opens PdfAct, "a.jpg" opens the image viewer, and "a.PDF"
                // matches neither and falls through to the chooser popup.
                if (url.endsWith(".word") || url.endsWith(".doc")
                        || url.endsWith(".docx") || url.endsWith(".excel") || url.endsWith(".xls")
                        || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps")
                        || url.endsWith(".gif") || url.endsWith(".jpeg") || url.endsWith(".pdf")) {
                    Intent intent = new Intent(mContext, PdfAct.class);
                    intent.putExtra("title", title);
                    intent.putExtra("time_type", "db");
                    intent.putExtra("commonId", commonId);
                    intent.putExtra("url", url);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (url.endsWith(".png") || url.endsWith(".jpg")) {
                    Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                    intent.putExtra("img", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    showchoice(url, activity);
                }
            }
        });
    }

    /**
     * Reuses the shared alert layout as a two-way chooser: the cancel button is relabeled for
     * in-app opening and highlighted in the main color, and the confirm button is relabeled for
     * the browser.
     */
    private void showchoice(final String url, final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        ((TextView) view.findViewById(R.id.tv_content)).setText("请选择打开网页方式");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_cancel.setText("本应用打开");
        tv_comfir.setText("浏览器打开");
        tv_cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-app route hands the raw url to CommonWebAct with the same "db" time_type
                // used for PdfAct.
                Intent intent = new Intent(mContext, CommonWebAct.class);
                intent.putExtra("time_type", "db");
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the parsed URI asks the system for any app that can show it. If
                // none can, or the start fails, the exception is caught and a toast reports the
                // bad address.
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(i);
                    popWindow.dismiss();
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "地址有误，无法打开");
                    // The popup is also dismissed in this failure path.
                    popWindow.dismiss();
                }
            }
        });
        // Nothing is shown until this call; each button dismisses the popup after it acts.
        popWindow.show();
    }
}
