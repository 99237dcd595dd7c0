/*
 * Binds FzkBean rows from DrugHCModel, showing a name, two identifiers, pinm, casn and a rich-text
 * fzs field rendered by RichText. The value given to setHerf picks the label of the second
 * identifier row. When an item has no en value, that field instead shows a link-coloured prompt;
 * clicking it logs analytics and opens PopContractVipShow on the held activity. In the rich text,
 * links ending in listed document, image or archive extensions open PdfAct, and tapped images open
 * ImagViewBigActivity. The dbtitle and commonId given at construction go with every analytics call
 * and launch.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.DrugHCModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.JsonUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterZhongJianti extends ListBaseAdapter<DrugHCModel.DataBean.HcBean.FzkBean> {
    /**
     * Must be set through setHerf before the first bind, because onBindItemHolder calls equals on
     * it.
     */
    private String herf;
private String dbtitle;
    private String commonId;
    private Activity activity;
    public AdapterZhongJianti(Context mContext,String dbtitle,String commonId) {

        super(mContext);
        // The cast requires the context to be an Activity, or a ClassCastException is thrown. The
        // activity is kept for showing the popup.
        activity=(Activity)mContext;
        this.dbtitle=dbtitle;
        this.commonId=commonId;
    }

    public String getHerf() {
        return herf;
    }

    public void setHerf(String herf) {
        this.herf = herf;

    }


    @Override
    public int getLayoutId() {

        return R.layout.item_zhongjianti;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DrugHCModel.DataBean.HcBean.FzkBean item = getDataList().get(position);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView en = (TextView) holder.getView(R.id.vule00);
        TextView name01 = (TextView) holder.getView(R.id.name01);
        TextView en01 = (TextView) holder.getView(R.id.vule01);
        TextView pin = (TextView) holder.getView(R.id.vule02);
        TextView cas = (TextView) holder.getView(R.id.vule03);
        TextView fzs = (TextView) holder.getView(R.id.vule04);
        name.setText(item.getName());


        en.setText(item.getZjtbh());

   // Only the exact value "ywfzk" picks the first label; any other value picks the second. The
   // label text chosen here is later passed as the key for analytics and the popup.
   if (getHerf().equals("ywfzk")) {
       name01.setText("原料药编号：");
    }else {
       name01.setText("分子编号：");
    }
        // The view's original text colours are stored once, in a tag keyed by the view id. Rows
        // that switch back from the prompt style can then restore them after recycling.
        if (en01.getTag(R.id.vule01) == null) {
            en01.setTag(R.id.vule01, en01.getTextColors());
        }
        try {
            if (item.getEn() != null) {
                en01.setText(item.getEn());
                en01.setTextColor((ColorStateList) en01.getTag(R.id.vule01));
                // The listener is removed so that a recycled view that earlier showed the prompt
                // stops opening the popup.
                en01.setOnClickListener(null);
            } else {
                en01.setText("查看");
                en01.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                onviewclistenr(en01, name01.getText().toString());
            }
        } catch (Exception e) {
            en01.setText("查看");
            en01.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            onviewclistenr(en01, name01.getText().toString());
        }
        pin.setText(item.getPinm());


        cas.setText(item.getCasn());
        try {

            // The item is serialised back to JSON to read "fzs" as a string. If the key is absent,
            // getString throws JSONException and the fzs view is cleared for this row.
            JSONObject jsonObject = new JSONObject(JsonUtils.objectToJson(item));
            String json = jsonObject.getString("fzs").toString();
            LogUtil.i("json","json="+json);
            // The cache directory is initialised before each RichText.from call, on every bind.
            RichText.initCacheDir(mContext);
            RichText.from(json)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {

                            // Only URLs ending in one of these extensions are consumed here and
                            // return true; others return false and are not handled by this
                            // listener. The match is case-sensitive, so ".PDF" is not matched.
                            if (url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".excel") || url.endsWith(".xls") || url.endsWith(".jpg") || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps") || url.endsWith(".gif") || url.endsWith(".jpeg") || url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip")) {
                                Intent intent = new Intent(mContext, PdfAct.class);
                                intent.putExtra("title", dbtitle);
                                intent.putExtra("commonId", commonId);
                                // Removes every backslash-quote pair from the URL before it is
                                // handed to PdfAct.
                                intent.putExtra("url", url.replace("\\\"", ""));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                return true;
                            }
                            return false;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // Started from the application context, which is why the new-task flag
                            // is set.
                            Intent intent = new Intent(mContext.getApplicationContext(), ImagViewBigActivity.class);
                            intent.putExtra("img", imageUrls.get(position));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    })
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        @Override
                        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                            //按图片原始宽高展示
                            holder.setWidth(imageWidth);
                            holder.setHeight(imageHeight);
                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {

                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {

                        }
                    })

                    .scaleType(ImageHolder.ScaleType.fit_center).into(fzs);
        } catch (JSONException e) {
            fzs.setText("");
            e.printStackTrace();
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }



    /**
     * Gives the view a click handler that logs analytics with the key plus a fixed "_查看" suffix,
     * then shows PopContractVipShow for the same key. Here the key is the identifier label chosen
     * in onBindItemHolder.
     */
    private   void  onviewclistenr(View view, final String key) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", new StringBuffer(key).append("_查看").toString(), commonId, dbtitle);
                PopContractVipShow.popshow(activity, commonId, dbtitle, "列表页", key);
            }
        });
    }

}
