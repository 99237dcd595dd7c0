/*
 * Feeds a news list with two row kinds: type 0 articles in item_news and type 1 advertisements in
 * item_advertising. Each bean's own item type selects the binder. Article rows show an unescaped
 * title, a time, up to three comma-separated images and up to two comma-separated tags. Images
 * load through one lazily built Picasso instance that logs failures. Ad rows record an impression
 * on every bind, size the banner to a third of the usable screen width, and remove themselves when
 * the close icon is tapped.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class AdapterNew extends BaseMultiAdapter<NewsModel.DataBean.ResBean> {

    private static final int TYPE_LEVEL_ZERO = 0;
    private static final int TYPE_LEVEL_ONE = 1;
    /**
     * The builder and the Picasso instance are created together on the first article bind that is
     * allowed to load images. They are then shared by all later binds.
     */
    private Picasso.Builder builder;
    private Picasso picasso;
    /**
     * Stays true until that first build, so the builder runs at most once per adapter.
     */
    private boolean is_first = true;

    public AdapterNew(Context context) {
        super(context);
        // Each item type has to be registered with its layout before rows of that type can be
        // inflated.
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_news);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_advertising);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        NewsModel.DataBean.ResBean bean = getDataList().get(position);
        int itemType = bean.getItemType();
        switch (itemType) {
            case TYPE_LEVEL_ZERO:
                bindLevel0Item(holder, bean);
                break;
            case TYPE_LEVEL_ONE:
                bindLevel1Item(holder, bean, position);
                break;
            // Item types other than 0 and 1 are left unbound.
            default:
                break;

        }

    }

    /**
     * 设置0级数据
     */
    private void bindLevel0Item(SuperViewHolder holder, NewsModel.DataBean.ResBean bean) {
        LinearLayout ll_iv = (LinearLayout) holder.getView(R.id.ll_iv);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        ImageView iv_news = (ImageView) holder.getView(R.id.iv_news);
        ImageView iv_news0 = (ImageView) holder.getView(R.id.iv_news0);
        ImageView iv_news1 = (ImageView) holder.getView(R.id.iv_news1);
        ImageView iv_news2 = (ImageView) holder.getView(R.id.iv_news2);
        LabelsView labels = (LabelsView) holder.getView(R.id.labels);
        String content = bean.getTitle();
        // unescapeHtml3 turns HTML entities such as &amp; back into characters before display.
        String show = StringEscapeUtils.unescapeHtml3(content);
        tv_title.setText(show);
        tv_time.setText(bean.getCreate_time());
        labels.setSelectType(LabelsView.SelectType.NONE);
        if (bean.getPic_title() != null && !bean.getPic_title().equals("")) {
            // A user whose is_autoload is 1 gets only the bundled placeholder in the single image
            // view while off Wi-Fi, so no network images are fetched.
            if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_autoload() == 1
                    && !NetWorkUtil.isWifiConnected(mContext)) {
                Picasso.with(mContext).load(R.drawable.icon_default_whit).config(Bitmap.Config.RGB_565).into(iv_news);
                iv_news.setVisibility(View.VISIBLE);
                ll_iv.setVisibility(View.GONE);
            } else {
                /**允许加载图片*/
                if (is_first) {
                    is_first = false;
                    builder = new Picasso.Builder(mContext);
                    builder.listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso1, Uri uri, Exception e) {
                            LogUtil.e("--image load failed-->" + uri);
                        }
                    });
                    picasso = builder.build();
                }
                iv_news.setScaleType(ImageView.ScaleType.FIT_XY);
                // Counts comma-separated URLs. String.split drops trailing empty parts, so
                // "a.jpg," counts 1, and a string of only commas counts 0 and leaves the image row
                // shown but empty.
                int size = bean.getPic_title().split(",").length;
                String[] split = bean.getPic_title().split(",");
                // Exactly one URL uses the large iv_news. On an error the scale type switches to
                // CENTER so the placeholder is not stretched by FIT_XY.
                if (size > 0 && size < 2) {
                    picasso.load(split[0]).config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).into(iv_news, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            iv_news.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    });
                    iv_news.setVisibility(View.VISIBLE);
                    ll_iv.setVisibility(View.GONE);
                } else {
                    ll_iv.setVisibility(View.VISIBLE);
                    iv_news.setVisibility(View.GONE);
                }
                // Two or more URLs fill the row: "a,b" loads iv_news0 and iv_news1 and hides
                // iv_news2. Only the first three URLs are ever loaded.
                if (size > 1) {
                    picasso.load(split[0]).config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).into(iv_news0);
                    picasso.load(split[1]).config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).into(iv_news1);
                    iv_news1.setVisibility(View.VISIBLE);
                }
                if (size > 2) {
                    picasso.load(split[2]).config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).into(iv_news2);
                    iv_news2.setVisibility(View.VISIBLE);
                } else {
                    iv_news2.setVisibility(View.GONE);
                }
            }
        } else {
            // A row without pictures cancels pending loads on both the default and the custom
            // Picasso, so a late image for a recycled view cannot land here.
            Picasso.with(mContext).cancelRequest(iv_news);
            if (picasso != null) {
                picasso.cancelRequest(iv_news);
            }
            iv_news.setImageDrawable(null);
            iv_news.setVisibility(View.VISIBLE);
            ll_iv.setVisibility(View.GONE);
        }
        if (bean.getTag_name() != null && !bean.getTag_name().equals("")) {
            String[] split = bean.getTag_name().split(",");
            List<String> list = new ArrayList<String>(Arrays.asList(split));
            // At most two tags are shown; for example, "x,y,z" shows x and y.
            if (list.size() > 2) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    list1.add(list.get(i));
                }

                labels.setLabels(list1);
            } else {
                labels.setLabels(list);
            }
            labels.setVisibility(View.VISIBLE);
        } else {
            labels.setVisibility(View.GONE);
        }
    }

    /**
     * 设置1级数据
     */
    private void bindLevel1Item(SuperViewHolder holder, NewsModel.DataBean.ResBean bean, final int position) {
        // Every bind of an ad row adds one impression record, so scrolling the same ad back into
        // view records it again.
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", String.valueOf(bean.getAdid()));
        map.put("adp_id", String.valueOf(bean.getAc_id()));
        map.put("uid", App.app.getUserInfo().getUid());
        map.put("client", "Android");
        // The access time is in whole seconds: milliseconds divided by 1000.
        map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
        App.app.adStatisticsModel.addBgl(map);
        ImageView iv_advertising = (ImageView) holder.getView(R.id.iv_advertising);
        ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
        ViewGroup.LayoutParams layoutParams = iv_advertising.getLayoutParams();
        // Banner height is (screen width − 30dp) / 3. For example, on a 1080px-wide screen at
        // density 3, (1080 − 90) / 3 = 330px.
        layoutParams.height = (DensityUtil.getDensityWidth(mContext) - DensityUtil.dp2px(mContext, 30)) / 3;
        iv_advertising.setLayoutParams(layoutParams);
        LogUtil.e("--height--->" + iv_advertising.getLayoutParams().height + "--width-->" + iv_advertising.getLayoutParams().width);
        if (bean.getAndroidcontent() != null && !bean.getAndroidcontent().equals("")) {
            Picasso.with(mContext).load(bean.getAndroidcontent()).into(iv_advertising);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. notifyDataSetChanged rebinds every row,
                // so the remaining rows' listeners pick up their shifted positions.
                getDataList().remove(position);
                notifyDataSetChanged();
            }
        });

    }

}
