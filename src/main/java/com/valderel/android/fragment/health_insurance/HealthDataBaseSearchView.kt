/*
 * Declares the MVP contract for a health-database search screen. View extends IBaseView<Presenter>
 * and receives search results, loading, empty and error states, permission results, hints,
 * configuration and navigation requests. Presenter holds the operations that load, search and
 * configure. Most View state callbacks carry an Int, and most Presenter calls take a type Int, so
 * an implementation can tell calls for different types or result sets apart.
 */
package com.valderel.android.fragment.health_insurance

import android.os.Bundle

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel

import java.util.ArrayList
import java.util.HashMap

class HealthDataBaseSearchView {
    /**
     * These are the callbacks a screen implements. Results arrive as a nullable
     * SearchDataBaseModel plus an Int, so implementations must cope with a null model.
     */
    interface View : IBaseView<Presenter> {
        fun onLoadData(model: SearchDataBaseModel?, base_sear_num: Int)
        fun onLoadData02(model: SearchDataBaseModel?, base_sear_num: Int)
        fun onShowLoad(i: Int)
        fun onHideLoading(i: Int)
        fun onShowNull(i: Int)
        fun onShowNetError(i: Int)
        fun noPression(baseModel: BaseModel?, type: Int)
        fun showToast(msg: String?)
        fun goIntent(
            href: String,
            href_title: String,
            mLimitsMap: HashMap<String, String>,
            title: String?,
            type: String?,
            label: String?,
            configViewModel: ConfigViewModel?,
            isAtc: Boolean,
            arrayListFilter: ArrayList<String>
        )

        fun onRadioText(currentHref: String?, textTopLeft: String?, textTopRight: String?, b: Boolean)
        fun onloadtishi(onsearchTiBean: OnsearchTiBean?)
        fun onConfigView(configViewModel: ConfigViewModel?, type: Int, permissionSearch: Boolean)
    }

    /**
     * These are the requests the view issues. initData takes the screen's arguments Bundle, which
     * may be null.
     */
    interface Presenter {
        fun initData(arguments: Bundle?)
        fun onsearchtishi(type: Int, hasMap: HashMap<String, String>)
        fun onAddOne(id:String,type:Int);
        fun OnSearchDB()
        fun OnSearchDB02()
        fun ongetvip()
        fun emptyLoad(type: Int)//清空加载
        fun onSearchDataDeal(type: Int, dataList: ArrayList<SearchDataBaseModel.DataBean.NormalBean>?)
        fun configView(dbname: String, type: Int)
    }
}
