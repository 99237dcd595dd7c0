/*
 * Contract between a category presenter that takes no arguments and a view that receives the
 * category model or a message string.
 */
package com.valderel.android.fragment.information;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.CateGoryModel;

public interface InforMationDate {
    interface Presenter {
        void onCategoryList();
    }

    interface View extends IBaseView<InforMationDate.Presenter> {

        void onShowMessage(String string);

        void onCategoryList(CateGoryModel Model);
    }
}
