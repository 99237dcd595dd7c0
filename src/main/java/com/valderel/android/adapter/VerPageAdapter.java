/*
 * Supplies the vertical tab layout with a title, icon, badge and background for each tab position.
 * The tab count comes from titles alone, while icons are read from menus at the same index, so
 * menus needs at least as many entries as titles. Titles use a fixed text size of 12 and two
 * colours taken from resources.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.Gravity;

import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.valderel.android.R;
import com.valderel.android.modle.MenuBean;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerPageAdapter implements TabAdapter {
    private String[] titles;
    private Context context;
    /**
     * Read in parallel with titles: getIcon takes the entry at the same position as the tab.
     */
    List<MenuBean>menus;
    public VerPageAdapter(Context context, String[] titles,List<MenuBean>menus) {
        this.titles = titles;
        this.menus=menus;
        this.context = context;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        //设置角标
        return new ITabView.TabBadge.Builder()
                .setBadgeGravity(Gravity.START | Gravity.TOP)
                .build();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        MenuBean tabBean = menus.get(position);
        // The icon pair is the entry's select resource followed by its normal resource, drawn 20
        // dp square with a 5 dp margin, each converted to pixels by dp2px.
        return new ITabView.TabIcon.Builder()
                .setIcon(tabBean.mSelectIcon, tabBean.mNormalIcon)
                .setIconGravity(Gravity.START)
                .setIconMargin(BGAPhotoPickerUtil.dp2px(5))
                .setIconSize(BGAPhotoPickerUtil.dp2px(20), BGAPhotoPickerUtil.dp2px(20))
                .build();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(titles[position])
                .setTextSize(12)
                .setTextColor(context.getResources().getColor(R.color.maintain_color), context.getResources().getColor(R.color.c_44))
                .build();
    }

    @Override
    public int getBackground(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @Override
    public int getCount() {
        // The tab count follows titles only, so extra menus entries are never shown.
        return titles.length;
    }
}
