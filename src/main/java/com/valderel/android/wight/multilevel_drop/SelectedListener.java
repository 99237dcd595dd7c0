package com.valderel.android.wight.multilevel_drop;

import com.valderel.android.modle.SearchDataBaseModel;

import java.util.ArrayList;

/**
 * Told what a {@link Selector} picked: the bean picked at each level, the index picked at each
 * level, the deepest level picked and whether "classified" was ticked; or that it was cleared.
 */
public interface SelectedListener {
    void onAddressSelected(ArrayList<SearchDataBaseModel.DataBean.NormalBean.ValueBean> selectAbles,
                           int[] selectedIndex, int selectIndex, int isCheck);

    void onClose();
}
