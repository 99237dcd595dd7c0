/*
 * Binds the home-screen shortcut grid: rows with an href show a database label and icon, and a row
 * without one becomes the add tile. The static MainFragment.status switches every bind between
 * normal and edit mode, where real tiles shake and show a close button. Taps go to
 * onItemClickListener when it is set. Otherwise the adapter logs analytics and then asks
 * OnItemDeleOrAdd to add a shortcut, prompts for login, or opens a database screen. Long presses
 * and the close button report through their own callbacks.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.main.MainFragment;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.wight.ShadowLayout;

public class AdapterMainFunction extends ListBaseAdapter<MainFunctionModel.DataBean.GroupListBean.GroupBean> {

    private OnItemClickListener onItemClickListener;
    private onLongClickLisenter onLongClickLisenter;
    /**
     * Must be set before a close button or the add tile is tapped, since both call it without a
     * null check.
     */
    private OnItemDeleOrAdd onItemDele;
    /**
     * Kept apart from the adapter context because the login popup is shown on this activity.
     */
    private Activity activity;
    public AdapterMainFunction(Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }

    public interface onLongClickLisenter {
        void onLongClickLisenter();
    }

    public void setOnItemDele(OnItemDeleOrAdd onItemDele) {
        this.onItemDele = onItemDele;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_gradeview;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MainFunctionModel.DataBean.GroupListBean.GroupBean dataBean = getDataList().get(position);

        ImageView icon = holder.getView(R.id.icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_close = holder.getView(R.id.iv_close);
        ShadowLayout shadow_layout =(ShadowLayout) holder.itemView.findViewById(R.id.shadow_layout);
        shadow_layout.setVisibility(View.GONE);
        // A null href marks the add tile, which gets the plus icon and the 添加 label. Any other row
        // shows its label and loads its dbicon URL, falling back to home_db_defualt when the URL
        // is null or empty, or when it fails to load.
        if (dataBean.getHref() != null) {
            tv_name.setText(dataBean.getLabel());
            if (dataBean.getDbicon() != null && !dataBean.getDbicon().equals("")) {
                // RGB_565 uses half the memory per pixel of ARGB_8888 by dropping alpha.
                Picasso.with(mContext).load(dataBean.getDbicon())
                        .config(Bitmap.Config.RGB_565)
                        .error(R.drawable.home_db_defualt)
                        .placeholder(R.drawable.home_db_defualt)
                        .into(icon);
            } else {
                icon.setImageResource(R.drawable.home_db_defualt);
            }
        } else {
            shadow_layout.setShadowRadius(0);
            shadow_layout.setShadowColor(mContext.getResources().getColor(R.color.white));
            icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_add));
            tv_name.setText("添加");
        }
        // The animation and close button are set or cleared on every bind because holders are
        // recycled. Without clearAnimation, a reused holder would keep shaking.
        if (MainFragment.status == 1) {
            if (dataBean.getHref() != null) {
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
                shake.reset();//重置动画
                // setFillAfter keeps the animation's final transform after it ends.
                shake.setFillAfter(true);
                holder.itemView.startAnimation(shake); //给组件播放动画效果

                iv_close.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.clearAnimation();
                iv_close.setVisibility(View.GONE);
            }
        } else {
            holder.itemView.clearAnimation();
            iv_close.setVisibility(View.GONE);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                onItemDele.OnItemDele(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickLisenter != null) {
                    onLongClickLisenter.onLongClickLisenter();
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered onItemClickListener replaces all the default handling below,
                // including analytics and navigation.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener();
                } else {

                    // The add branch is chosen by the title 添加, not by the null href used when
                    // binding.
                    if (dataBean.getTitle().equals("添加")) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("首页快捷方式", "首页快捷方式_添加", "1001", "首页");
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "首页快捷方式", "首页快捷方式_添加");
                        // Adding a shortcut needs a logged-in user; with no user info, the login
                        // popup is shown instead.
                        if(App.app.getUserInfo()!=null){
                            onItemDele.Add();
                        }else{
                            PopISLoginShow.showpop(activity);
                        }

                    } else {
                        // In edit mode, taps on real tiles do nothing, which leaves only the close
                        // button active.
                        if (MainFragment.status == 1) {

                        } else {

                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("首页快捷方式", new StringBuffer("首页快捷方式_").append(dataBean.getTitle()).toString(), "1001", "首页");
                            AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_首页_数据库", dataBean.getTitle());
                            // A non-empty side_href opens HealthInsuranceDataBaseAct, with
                            // side_href as href and the full href as allhref. Otherwise
                            // CommonDBSearchBaseAct receives the href alone.
                            if (dataBean.getSide_href() != null && !dataBean.getSide_href().equals("")) {
                                Intent intent = new Intent(mContext, HealthInsuranceDataBaseAct.class);
                                intent.putExtra("href", dataBean.getSide_href());
                                intent.putExtra("title", dataBean.getTitle());
                                intent.putExtra("allhref", dataBean.getHref());
                                // type is concatenated with an empty string, so the extra is
                                // always stored as a String.
                                intent.putExtra("type", dataBean.getType() + "");
                                intent.putExtra("commonId", dataBean.getCommonId());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext.getApplicationContext(), CommonDBSearchBaseAct.class);
                                intent.putExtra("href", dataBean.getHref());
                                intent.putExtra("title", dataBean.getTitle());
                                intent.putExtra("type", dataBean.getType() + "");
                                intent.putExtra("commonId", dataBean.getCommonId());
                                mContext.startActivity(intent);
                            }
                        }
                    }

                }
            }
        });
    }

    public void setOnLongClickLisenter(onLongClickLisenter onLongClickLisenter) {
        this.onLongClickLisenter = onLongClickLisenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener();
    }

    public interface OnItemDeleOrAdd {
        void OnItemDele(int position);
        void Add();
    }

    /**
     * Looks up a drawable by name in the app's own package. getIdentifier returns 0 when no such
     * drawable exists.
     */
    private int getImageResourceId(String imageName) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(imageName, "drawable", appInfo.packageName);
    }
}
