/*
 * Binds a recommended-news row with title, creation time and source text. It then picks an image
 * layout from the comma-separated pic_title list: one URL goes into the wide single view, two or
 * more fill the small-image strip. When the user's auto-load setting is 1 and Wi-Fi is off, a
 * default drawable is shown instead of remote images. Remote loads use a Picasso instance built on
 * the first such bind and reused after that. Rows without pictures cancel pending loads and clear
 * the single image view.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.util.NetWorkUtil;

public class AdapterRecommend extends ListBaseAdapter<NewDetailModel.DataBean.OtherNewsBean> {


    /**
     * Set to false once the custom Picasso is built, so the builder runs only once per adapter.
     */
    private boolean is_first=true;
    private Picasso.Builder builder;
    /**
     * Null until the first bind that loads remote images; the no-picture branch checks for that.
     */
    private Picasso picasso;
    public AdapterRecommend(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recom_news;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        NewDetailModel.DataBean.OtherNewsBean model = getDataList().get(position);

        LinearLayout llIv = (LinearLayout) holder.getView(R.id.ll_iv);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvReferUrl = (TextView) holder.getView(R.id.tv_refer_url);
        ImageView iv_news = (ImageView) holder.getView(R.id.iv_news);
        ImageView ivNews0 = (ImageView) holder.getView(R.id.iv_news0);
        ImageView ivNews1 = (ImageView) holder.getView(R.id.iv_news1);
        ImageView ivNews2 = (ImageView) holder.getView(R.id.iv_news2);


        tvTitle.setText(model.getTitle());
        tvTime.setText(model.getCreate_time());
        tvReferUrl.setText(model.getRefer_url());
        if (model.getPic_title() != null && !model.getPic_title().equals("")) {
            //判断无图是否加载图片
            if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_autoload()==1 && !NetWorkUtil.isWifiConnected(mContext)) {
                Picasso.with(mContext)
                        .load(R.drawable.icon_default_whit).
                        config(Bitmap.Config.RGB_565).into(iv_news);
                iv_news.setVisibility(View.VISIBLE);
                llIv.setVisibility(View.GONE);
            } else {

                if(is_first){
                    is_first=false;
                     builder = new Picasso.Builder(mContext);
                    builder.listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                            // The scale type of a failed view is set by that request's own callback.
                        }
                    });
                     picasso = builder.build();
                }

                // Reset on every bind because the error callback below switches a recycled view to
                // CENTER.
                iv_news.setScaleType(ImageView.ScaleType.FIT_XY);

                // String.split drops trailing empty entries: "a.jpg,b.jpg" gives 2 and "a.jpg,"
                // gives 1. A value made only of commas gives 0, which falls to the strip branch
                // with no image loaded.
                int length = model.getPic_title().split(",").length;
                String[] strings = model.getPic_title().split(",");
                // Exactly one URL uses the single wide view. On failure the error drawable is
                // centred rather than stretched.
                if (length > 0 && length < 2) {
                    picasso.load(strings[0]).
                            config(Bitmap.Config.RGB_565)
                            .error(R.drawable.icon_default_whit).
                            into(iv_news, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    iv_news.setScaleType(ImageView.ScaleType.CENTER);
                                }
                            });
                    iv_news.setVisibility(View.VISIBLE);
                    llIv.setVisibility(View.GONE);
                } else {
                    llIv.setVisibility(View.VISIBLE);
                    iv_news.setVisibility(View.GONE);

                }
                // Two URLs fill the first two strip slots and hide the third. Three or more also
                // fill the third, and entries past the third are ignored.
                if (length > 1) {
                    picasso.load(strings[0]).
                            config(Bitmap.Config.RGB_565)
                            .error(R.drawable.icon_default_whit).
                            into(ivNews0);
                    picasso.load(strings[1]).
                            config(Bitmap.Config.RGB_565)
                            .error(R.drawable.icon_default_whit).
                            into(ivNews1);
                    ivNews1.setVisibility(View.VISIBLE);
                }
                if (length > 2) {
                    picasso.load(strings[2]).
                            config(Bitmap.Config.RGB_565)
                            .error(R.drawable.icon_default_whit).
                            into(ivNews2);
                    ivNews2.setVisibility(View.VISIBLE);
                } else {
                    ivNews2.setVisibility(View.GONE);
                }
            }
        } else {
            // Cancels requests on both the default instance and the custom one, so a late load
            // from an earlier binding cannot fill this recycled view.
            Picasso.with(mContext).cancelRequest(iv_news);
            if (picasso != null) {
                picasso.cancelRequest(iv_news);
            }
            iv_news.setImageDrawable(null);
            iv_news.setVisibility(View.VISIBLE);
            llIv.setVisibility(View.GONE);
        }
    }
}
