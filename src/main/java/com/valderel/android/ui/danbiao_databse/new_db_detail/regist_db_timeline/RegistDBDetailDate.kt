/*
 * Contract for a registration timeline screen: the presenter loads a timeline by id, and the view
 * gets a page of entries with a load-more flag, or a permission-refused model.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.RegistDataBaseTimeModel

import java.util.ArrayList

interface RegistDBDetailDate {
    interface View : IBaseView<Presenter> {

        fun onLoadData(model: ArrayList<RegistDataBaseTimeModel.DataBean.Res>?, isLoadMore: Boolean)

        fun noPression(baseModel: BaseModel?)

    }

    interface Presenter {
        fun onTimeLine(id: String?)
    }
}
