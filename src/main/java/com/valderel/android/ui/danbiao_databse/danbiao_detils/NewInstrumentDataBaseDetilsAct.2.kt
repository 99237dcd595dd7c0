package com.valderel.android.ui.danbiao_databse.danbiao_detils

import com.google.gson.Gson
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.BaseActivity
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import org.json.JSONObject

class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {
    //适配器
    lateinit var adapterNew: AdapterNewInstrumentDetils

    /**
     * Also lateinit, so it must be assigned before first use, like adapterNew.
     */
    lateinit var adapterNew02: AdapterNewInstrumentDetils


    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException
     * instead of giving null.
     */
    lateinit var gysxxjsonObject: JSONObject

    /**
     * Starts empty, so a loop over it before data arrives runs zero times.
     */
    internal var extendListModelList: List<ExtendListModel> = ArrayList()
    //手机屏幕宽度
    internal var screenWidth: Int = 0

    var gson: Gson = Gson()
    /**
     * Nullable, but it starts as an empty list, so it is null only after a later assignment sets
     * it; readers still need a null check.
     */
    internal var list: List<ConfigViewModel.DataBean.InfoconfBean>? = ArrayList()
    internal var exclusive: List<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>? = ArrayList()
    var alist: List<String> = ArrayList()

    /**
     * Config lists are non-null and empty at start, so walking them before they are filled sees no
     * items.
     */
    internal var titleBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.TitleBean> = ArrayList()
    internal var detailBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DetailBean> = ArrayList()

    internal var ypBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YpxxBean> = ArrayList()
    internal var lssBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.LsspBean> = ArrayList()

    /*一致性标准 美国 */
    internal var bcsUsaBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsUsaBean> = ArrayList()
    /*一致性 世卫 */
    internal var bcsWhoBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsWhoBean> = ArrayList()
    //生物等效性 cfda
    internal var cfdaBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.CfdaBean> = ArrayList()

    internal var yzcbBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YzcbBean> = ArrayList()

    internal var gysxxBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GysxxBean> = ArrayList()

    internal var pjfbBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjfbBean> = ArrayList()

    internal var pjyjBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjyjBean> = ArrayList()

    internal var zhucelist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean> = ArrayList()

    internal var clinicallist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean> = ArrayList()

    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?) {

    }
}
