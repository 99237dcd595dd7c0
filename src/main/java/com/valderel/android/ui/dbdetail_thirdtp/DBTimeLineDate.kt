/*
 * Defines the contract between a view and its presenter: the presenter's four request methods
 * answer through the view's callbacks, one per result kind.
 */
package com.valderel.android.ui.dbdetail_thirdtp

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import org.json.JSONObject

interface DBTimeLineDate {
    interface View : IBaseView<Presenter?> {
        fun onLoadData(respone: JSONObject?)
        fun onTimeLineResult(respone: List<TimeLinModel.DataBean>)
        fun onConfig(model: ConfigViewModel?) //子类重写
        fun noPression(respone: BaseModel?)
        fun onCollectStatus(status: Int)
    }

    interface Presenter {
        fun instrumentdetilsDB(id: String?, id02: String?)
        fun timeline(shoulihao: String?)
        fun configView(dbname: String?)
        /**
         * In the presenter, type 1 adds the id and any other value cancels it.
         */
        fun onAddOne(id: String?, type: Int)
    }
}
