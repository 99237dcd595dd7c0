/*
 * Supplies one VipIntroduceDetailFragment per title to a ViewPager, handing each page the shared
 * index, its position and the matching entry from the model's list.
 */
package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valderel.android.modle.VipIntroduceInfoModel;

import java.io.Serializable;
import java.util.List;

public class VipIntroduceDetailAdapter extends FragmentStatePagerAdapter {


    List<String> titles;

    int index;

    VipIntroduceInfoModel.Data model;
    FragmentManager fm;

    /**
     * 实例化适配器
     *
     * @param fm
     */
    public VipIntroduceDetailAdapter(FragmentManager fm, List<String> str, int index, VipIntroduceInfoModel.Data model) {
        super(fm);
        this.titles = str;
        this.fm = fm;
        this.index = index;
        this.model = model;
    }

    /**
     * Builds a fresh fragment with its arguments; for position 1 of three titles it passes
     * lists().get(1). The model's list must hold at least getCount() entries, each Serializable,
     * or this throws.
     */
    @Override
    public Fragment getItem(int position) {


        Bundle bundle = new Bundle();
        VipIntroduceDetailFragment fm = new VipIntroduceDetailFragment();
        bundle.putInt("index", index);
        bundle.putInt("postion", position);
        bundle.putSerializable("infoModel", (Serializable) model.getLists().get(position));
        fm.setArguments(bundle);

        return fm;
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    /**
     * Swaps titles and index but keeps the same model, so the new title count must still fit
     * within model.getLists().
     */
    public void setTitles(List<String> titles, int index) {

        this.titles = titles;
        this.index = index;
        notifyDataSetChanged();
    }
}
