package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.support.v4.widget.NestedScrollView
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.PopRightFuc
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.wight.LabelsView
import com.valderel.android.wight.ShadowLayout02
import kotlin.jvm.JvmField
import org.json.JSONObject

/**
 * Detail screen for a single database record. The activity is the View side of
 * InstrumentDataBaseDetilsDate and also receives BaseActivity state callbacks.
 */
class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {


    @BindView(R.id.instrument_detil_rcylist)
    @JvmField
     var rcylist: LRecyclerView? = null
    @BindView(R.id.labels)
    @JvmField
     var labels: LabelsView? = null
    @BindView(R.id.label_province)
    @JvmField
     var labelProvince: LabelsView? = null

    @BindView(R.id.label_province02)
    @JvmField
     var labelProvince02: LabelsView? = null


    @BindView(R.id.ll)
    @JvmField
     var ll: LinearLayout? = null
    @BindView(R.id.rcylist_00)
    @JvmField
     var rcylist00: LRecyclerView? = null
    @BindView(R.id.rcylist_01)
    @JvmField
     var rcylist01: LRecyclerView? = null
    @BindView(R.id.rcylist_02)
    @JvmField
     var rcylist02: LRecyclerView? = null
    @BindView(R.id.rcylist_03)
    @JvmField
     var rcylist03: LRecyclerView? = null
    @BindView(R.id.rcylist_04)
    @JvmField
     var rcylist04: LRecyclerView? = null

    @BindView(R.id.relate_img)
    @JvmField
     var relateImg: RelativeLayout? = null

    @BindView(R.id.ll_01_title_tv)
    @JvmField
     var ll01TitleTv: TextView? = null

    @BindView(R.id.ll_01_text01_tv)
    @JvmField
     var ll01Text01Tv: TextView? = null

    @BindView(R.id.ll_01_text02_tv)
    @JvmField
     var ll01Text02Tv: TextView? = null

    @BindView(R.id.ll_01)
    @JvmField
     var ll01: LinearLayout? = null

    @BindView(R.id.ll_02_title_tv)
    @JvmField
     var ll02TitleTv: TextView? = null

    @BindView(R.id.ll_02_text01_tv)
    @JvmField
     var ll02Text01Tv: TextView? = null

    @BindView(R.id.ll_02_text02_tv)
    @JvmField
     var ll02Text02Tv: TextView? = null

    @BindView(R.id.ll_02)
    @JvmField
     var ll02: LinearLayout? = null

    @BindView(R.id.ll_03)
    @JvmField
     var ll03: LinearLayout? = null

    @BindView(R.id.ll_00)
    @JvmField
     var ll00: LinearLayout? = null

    @BindView(R.id.ll_04)
    @JvmField
     var ll04: LinearLayout? = null

    @BindView(R.id.ll_05)
    @JvmField
     var ll05: LinearLayout? = null

    @BindView(R.id.iv_advertising)
    @JvmField
     var ivAdvertising: ImageView? = null

    @BindView(R.id.iv_close)
    @JvmField
     var ivClose: ImageView? = null

    @BindView(R.id.ll_layout)
    @JvmField
     var ll_layout: RelativeLayout? = null

    @BindView(R.id.instrument_detils_title)
    @JvmField
     var instrumentDetilsTitle: TextView? = null

    @BindView(R.id.instrument_detils_comment)
    @JvmField
     var instrumentDetilsComment: TextView? = null

    @BindView(R.id.sl_circle)
    @JvmField
     var slCircle: ShadowLayout02? = null

    @BindView(R.id.tv_money)
    @JvmField
     var tvMoney: TextView? = null


    @BindView(R.id.rcylist_yaowu_00)
    @JvmField
     var rcylist_yaowu_00: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_01)
    @JvmField
     var rcylist_yaowu_01: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_02)
    @JvmField
     var rcylist_yaowu_02: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_03)
    @JvmField
     var rcylist_yaowu_03: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_04)
    @JvmField
     var rcylist_yaowu_04: LRecyclerView? = null

    @BindView(R.id.rcylist_yaowu_05)
    @JvmField
     var rcylist_yaowu_05: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_06)
    @JvmField
     var rcylist_yaowu_06: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_07)
    @JvmField
     var rcylist_yaowu_07: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_08)
    @JvmField
     var rcylist_yaowu_08: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_09)
    @JvmField
     var rcylist_yaowu_09: LRecyclerView? = null

    @BindView(R.id.yaowu_text_00)
    @JvmField
     var yaowu_text_00: TextView? = null
    @BindView(R.id.yaowu_text_01)
    @JvmField
     var yaowu_text_01: TextView? = null
    @BindView(R.id.yaowu_text_02)
    @JvmField
     var yaowu_text_02: TextView? = null
    @BindView(R.id.yaowu_text_03)
    @JvmField
     var yaowu_text_03: TextView? = null
    @BindView(R.id.yaowu_text_04)
    @JvmField
     var yaowu_text_04: TextView? = null

    @BindView(R.id.yaowu_more_text_00)
    @JvmField
     var yaowu_more_text_00: TextView? = null
    @BindView(R.id.yaowu_more_text_01)
    @JvmField
     var yaowu_more_text_01: TextView? = null
    @BindView(R.id.yaowu_more_text_02)
    @JvmField
     var yaowu_more_text_02: TextView? = null
    @BindView(R.id.yaowu_more_text_03)
    @JvmField
     var yaowu_more_text_03: TextView? = null
    @BindView(R.id.yaowu_more_text_04)
    @JvmField
     var yaowu_more_text_04: TextView? = null

    @BindView(R.id.yaowu_centen_text_00)
    @JvmField
     var yaowu_centen_text_00: TextView? = null
    @BindView(R.id.yaowu_left_text_00)
    @JvmField
     var yaowu_left_text_00: TextView? = null

    @BindView(R.id.yaowu_text_05)
    @JvmField
     var yaowu_text_05: TextView? = null
    @BindView(R.id.yaowu_text_06)
    @JvmField
     var yaowu_text_06: TextView? = null
    @BindView(R.id.yaowu_text_07)
    @JvmField
     var yaowu_text_07: TextView? = null
    @BindView(R.id.yaowu_text_08)
    @JvmField
     var yaowu_text_08: TextView? = null
    @BindView(R.id.yaowu_text_09)
    @JvmField
     var yaowu_text_09: TextView? = null

    @BindView(R.id.yaowu_more_text_05)
    @JvmField
     var yaowu_more_text_05: TextView? = null
    @BindView(R.id.yaowu_more_text_06)
    @JvmField
     var yaowu_more_text_06: TextView? = null
    @BindView(R.id.yaowu_more_text_07)
    @JvmField
     var yaowu_more_text_07: TextView? = null
    @BindView(R.id.yaowu_more_text_08)
    @JvmField
     var yaowu_more_text_08: TextView? = null
    @BindView(R.id.yaowu_more_text_09)
    @JvmField
     var yaowu_more_text_09: TextView? = null

    @BindView(R.id.ll_yaowu_00)
    @JvmField
     var ll_yaowu_00: LinearLayout? = null
    @BindView(R.id.ll_yaowu_01)
    @JvmField
     var ll_yaowu_01: LinearLayout? = null
    @BindView(R.id.ll_yaowu_02)
    @JvmField
     var ll_yaowu_02: LinearLayout? = null
    @BindView(R.id.ll_yaowu_03)
    @JvmField
     var ll_yaowu_03: LinearLayout? = null
    @BindView(R.id.ll_yaowu_04)
    @JvmField
     var ll_yaowu_04: LinearLayout? = null
    @BindView(R.id.ll_yaowu_05)
    @JvmField
     var ll_yaowu_05: LinearLayout? = null
    @BindView(R.id.ll_yaowu_06)
    @JvmField
     var ll_yaowu_06: LinearLayout? = null
    @BindView(R.id.ll_yaowu_07)
    @JvmField
     var ll_yaowu_07: LinearLayout? = null
    @BindView(R.id.ll_yaowu_08)
    @JvmField
     var ll_yaowu_08: LinearLayout? = null
    @BindView(R.id.ll_yaowu_09)
    @JvmField
     var ll_yaowu_09: LinearLayout? = null

    /**
     * A ViewStub can be inflated only once: inflating replaces it in the hierarchy, so this
     * reference points to a detached stub afterwards, and a second inflate() throws
     * IllegalStateException.
     */
    @BindView(R.id.viewstub_test)
    @JvmField
     var viewstubTest: ViewStub? = null

    @BindView(R.id.nested)
    @JvmField
     var nested: NestedScrollView? = null

    @BindView(R.id.detils_relate)
    @JvmField
     var detilsRelate: RelativeLayout? = null

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    lateinit var adapterNew: AdapterNewInstrumentDetils
    lateinit var adapterNew02: AdapterNewInstrumentDetils


    /**
     * Four adapters, against five rcylist_00 to rcylist_04 views and five listBeans lists.
     */
    lateinit var duoBiaoadapter01: AdapterDuoBiao01
    lateinit var duoBiaoadapter02: AdapterDuoBiao01
    lateinit var duoBiaoadapter03: AdapterDuoBiao01
    lateinit var duoBiaoadapter04: AdapterDuoBiao01

    /**
     * Ten adapters, as many as the rcylist_yaowu views. Their suffixes run 01 to 10, while those
     * views and the listBeansyaowu lists run 00 to 09.
     */
    lateinit var  duoBiaoadapteryw01 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw02 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw03 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw04 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw05 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw06 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw07 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw08 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw09 : AdapterDuoBiao01
    lateinit var  duoBiaoadapteryw10 : AdapterDuoBiao01


    private var dbtitle: String? = null

    private var mPopRightFuc: PopRightFuc? = null


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    private var href_title: String? = null

    private var href: String? = null

    private var country: Int = 0

    private var detail_id: String? = null

    private var json: String? = null

    /**
     * screenWidth stays 0 until it is assigned; any size derived from it before then comes out as
     * 0.
     */
    private var screenWidth: Int = 0


    /**
     * Both JSON objects are lateinit, so anything that reads them must run after they are
     * assigned.
     */
    lateinit var gysxxjsonObject: JSONObject

    lateinit var detailConfig: JSONObject

    var extendListModelList: List<ExtendListModel> = ArrayList()


    /**
     * A Gson instance keeps no per-call state and can be reused for every parse in this screen.
     */
    var gson = Gson ()
    /**
     * These two start as empty lists but are declared nullable, so a later assignment may store
     * null. Every reader must handle null as well as an empty list.
     */
    var list: List<ConfigViewModel.DataBean.InfoconfBean>? = ArrayList ()
    var exclusive: List<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>? = ArrayList ()
    var alist: List<String> = ArrayList ()

    /**
     * type starts as an empty string rather than null, so reads never need a null check.
     */
    private var type: String = ""


    var titleBeanList:List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.TitleBean> = ArrayList()
    var  detailBeanList   : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DetailBean> = ArrayList()
    var  ypBeanList    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YpxxBean> = ArrayList()//药品信息
    var  lssBeanList : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.LsspBean> = ArrayList()
    var  bcsUsaBeans    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsUsaBean> = ArrayList()
    var  bcsWhoBeans    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsWhoBean> = ArrayList()
    var  cfdaBeans    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.CfdaBean> = ArrayList()
    var  yzcbBeans  : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YzcbBean> = ArrayList()
    var  gysxxBeans  : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GysxxBean> = ArrayList()
    var  pjfbBeans    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjfbBean> = ArrayList()
    var  pjyjBeans   : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjyjBean> = ArrayList()
    var  zhucelist : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean> = ArrayList()
    var  clinicallist : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean> = ArrayList()
    var  sspzchina : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean> = ArrayList()
    var  sspzus   : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzusBean> = ArrayList()
    var  sspzeu    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzeuBean> = ArrayList()
    var  sspzjp    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzjpBean> = ArrayList()
    var  sspzcountries     : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzcountriesBean> = ArrayList()
    var  drugstandard    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DrugstandardBean> = ArrayList()
    var  instruct    : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.InstructBean> = ArrayList()
    var  yaopinzhongbiao   : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YaopinzhongbiaoBeanX> = ArrayList()
    var  guigeshuomingList  : List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GuigeshuomingListBeanX> = ArrayList()


    /**
     * These lists are declared as read-only List and start empty. They change by being replaced
     * with a new list, not by adding to the existing one.
     */
    var modellist: List<InstrumentDataBaseDetilsModel02> = ArrayList()
    var modellist02: List<InstrumentDataBaseDetilsModel02> = ArrayList()


    var listBeans: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeans02: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeans03: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeans04: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeans05: List<DuoBiaoDetilsModel02> = ArrayList()


    var listBeansyaowu00: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu01: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu02: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu03: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu04: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu05: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu06: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu07: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu08: List<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu09: List<DuoBiaoDetilsModel02> = ArrayList()

    private var ylbm: String = ""
    private var productndc: String = ""
    private var quanxian: String = ""
    /**
     * commonId starts as "-1", while the other string fields here start empty or null. Code that
     * tests for "no value" must compare against the matching default.
     */
    private var commonId: String = "-1"

}
