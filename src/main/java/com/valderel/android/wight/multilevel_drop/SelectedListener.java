package com.valderel.android.wight.multilevel_drop;

import com.valderel.android.modle.SearchDataBaseModel;

import java.util.ArrayList;

/**
 * Told what a {@link Selector} picked: the bean picked at each level, the index picked at each
 * level, the deepest level picked and whether "classified" was ticked; or that it was cleared.
 */
public interface SelectedListener {
    default void onAddressSelected(ArrayList<SearchDataBaseModel.DataBean.NormalBean.ValueBean> selectAbles,
                           int[] selectedIndex, int selectIndex, int isCheck) {
    }

    default void onClose() {
    }

    /** The wheel form (AdapterSearchDataBase's date-range drop): the indexes and text picked. */
    default void onSelected(int[] pos, StringBuilder text) {
    }

    default void onCancel() {
    }

    default void onWheeled(int index, String item) {
    }
}
