/*
 * Shows one record of a database as a detail screen. The intent names the database (href) and the
 * record (detail_id), and may carry the field list; a presenter loads the data while this activity
 * fills the views. When no field list arrives with the intent, configView runs first, and onConfig
 * supplies the list before the detail request goes out. onLoadData then turns the record into
 * label/value rows, while detailJson parses a stored JSON config into per-database sections using
 * adapters that initLRecy must create first. Excluded actions, joined into quanxian, make a
 * section's "more" label show a VIP popup instead of opening the full list.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.App
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.PopDataBase
import com.valderel.android.base.PopVipShow
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.ui.vip_members.VipMembersAct
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.LabelsView
import com.valderel.android.wight.ShadowLayout02
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves both as the presenter's view (callbacks such as onConfig, onLoadData, onpression and
 * onShowNull) and as its own state listener. The retry taps on the empty and error pages therefore
 * land in onClickEmpty and onClickErr, which onCreate wires up through setOnStateListener(this).
 */
class NewInstrumentDataBaseDetilsAct : BaseActivity<InstrumentDataBaseDetilsPresenter>(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    /**
     * Main list of the record's label/value rows; adapterNew feeds it, and onLoadData fills
     * adapterNew.
     */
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
    /**
     * Headings of the two secondary sections. detailJson rewrites them only for fdadrug,
     * orangebook and qxzhuce, and every other database keeps the text from the layout.
     */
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
    /**
     * Banner for the first database-detail ad. It and ivClose are always shown or hidden as a
     * pair, here and in the state callbacks.
     */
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
    /**
     * The ten extended lists. List 0N is paired with heading yaowu_text_0N, label
     * yaowu_more_text_0N and adapter duoBiaoadapteryw number N+1, so rcylist_yaowu_00 pairs with
     * duoBiaoadapteryw01.
     */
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
     * Holds the no-permission layout that onpression inflates in place of detilsRelate.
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
     * Created in initLRecy. Reading any of these adapters earlier throws
     * UninitializedPropertyAccessException, which is why onCreate runs detailJson only after
     * initLRecy.
     */
    lateinit var adapterNew: AdapterNewInstrumentDetils
    lateinit var adapterNew02: AdapterNewInstrumentDetils
    lateinit var duoBiaoadapter01: AdapterDuoBiao01
    lateinit var duoBiaoadapter02: AdapterDuoBiao01
    lateinit var duoBiaoadapter03: AdapterDuoBiao01
    lateinit var duoBiaoadapter04: AdapterDuoBiao01
    /**
     * These exist only for href ndc (just the first) or report (all ten). detailJson calls into
     * them only for those same two href values, so the two checks have to stay in step.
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
    /**
     * Title from the title extra. It is passed to every adapter and to the pop menu, and it is
     * used as the analytics event name in onpression.
     */
    private var dbtitle: String? = null
    private var mPopRightFuc: PopRightFuc? = null
    /**
     * href picks the database: its entry in the stored config, the request argument and the
     * section setup. href_title, read from allhref, replaces href in the share link.
     */
    private var href_title: String? = null
    private var href: String? = null
    /**
     * Stays 0 unless the detail_country extra is nonzero. The value 2 switches to the
     * detailConfigjk keys, to the jkdata/jkinfoconf field lists and to duobiaodetilsDB02.
     */
    private var country: Int = 0
    private var detail_id: String? = null
    /**
     * Multi-table config string read from preferences under duobiao; detailJson looks up the href
     * entry in it.
     */
    private var json: String? = null
    /**
     * Width in pixels of the default display, read once in initInfo.
     */
    private var screenWidth: Int = 0
    lateinit var gysxxjsonObject: JSONObject
    /**
     * Last parsed detailConfig object. It is lateinit, so reading it before any detailJson case
     * has assigned it throws.
     */
    lateinit var detailConfig: JSONObject
    var extendListModelList: List<ExtendListModel> = ArrayList()
    /**
     * One Gson instance reused by every config parse in detailJson.
     */
    var gson = Gson ()
    /**
     * Field list that drives the rows of onLoadData. Null means it has not arrived yet, and then
     * both the first load and the retry paths ask for configView before any detail request.
     */
    private var list: MutableList<ConfigViewModel.DataBean.InfoconfBean>? = java.util.ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
    /**
     * Excluded actions from the intent; delaData joins their action names into quanxian.
     */
    private var exclusive: MutableList<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>? = ArrayList()
    var alist: List<String> = ArrayList ()
    /**
     * Request kind. "1" (also the default when the extra is missing) uses instrumentdetilsDB; any
     * other value uses one of the duobiao requests.
     */
    private var type: String? = ""
    /**
     * detailJson fills these lists from the parsed config. Each one stays an empty list when href
     * has no matching case or when the lookup throws.
     */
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
     * Before storing, the setter hands the value to PatchProxy.proxy together with
     * changeQuickRedirect. When the result reports isSupported, the setter returns and the field
     * keeps its old value; the setters below follow the same rule, each with its own number.
     */
    internal var modellist: MutableList<InstrumentDataBaseDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2838, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var modellist02: MutableList<InstrumentDataBaseDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2839, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2840, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans02: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2841, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans03: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2842, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans04: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2843, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans05: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2844, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu00: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2845, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu01: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2846, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu02: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2847, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu03: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2848, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu04: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2849, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu05: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2850, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu06: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2851, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu07: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2852, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu08: MutableList<DuoBiaoDetilsModel02> = ArrayList()
    var listBeansyaowu09: List<DuoBiaoDetilsModel02> = ArrayList()
    /**
     * Sent as the ylbm extra with every YaoWuDetilsAct launch in onViewClicked. productndc goes
     * the same way, but only to YaoWuDetilsAct2.
     */
    private var ylbm: String = ""
    private var productndc: String = ""
    /**
     * Holds the excluded action names, each followed by |. For example, actions zhucelist and
     * sspzus give "zhucelist|sspzus|", and no exclusions leave it "". onViewClicked tests it with
     * indexOf, which is a substring match.
     */
    private var quanxian: String = ""
    /**
     * Starts as "-1", but initIntentData overwrites it with the commonId extra (null when that
     * extra is missing) and hands it to the pop menu.
     */
    private var commonId: String? = "-1"

    companion object {
        /**
         * One redirect object shared by every PatchProxy.proxy call in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?) {

    }

    /**
     * Passes this activity for both constructor arguments.
     */
    override fun createPresenter(): InstrumentDataBaseDetilsPresenter {
        return InstrumentDataBaseDetilsPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_instrument_detils)
        ButterKnife.bind(this)
        init_view(ll_layout)
        initInfo()


        // initIntentData must run before initClickLister and delaData. It creates mPopRightFuc and
        // reads href, type, country, list and exclusive, and those two methods depend on all of
        // them.
        initIntentData()
        initClickLister()
        delaData()
        setOnStateListener(this)
        // initLRecy creates the adapters that detailJson configures with setType and setExclusive.
        // Swapping the two calls would touch lateinit adapters that are still unset.
        initLRecy()
        detailJson()
    }

    override fun onResume() {
        super.onResume()
        // Paired with App.app.OnPause in onPause on each visit to this screen.
        App.app.starTime(this@NewInstrumentDataBaseDetilsAct)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()


    }

    private fun initInfo() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        // An ad is shown only when dbDetailAd has at least one entry. Only entry 0 is used, both
        // for the image and for the statistics record; otherwise the banner and its close button
        // are hidden.
        if (App.app.adDataBean != null && App.app.adDataBean.getDbDetailAd() != null && App.app.adDataBean.getDbDetailAd().size > 0) {
            // Picasso shows icon_default_whit when the ad image fails to load.
            Picasso.with(this).load(App.app.adDataBean.getDbDetailAd().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising);

            LogUtil.e("height---->" + ivAdvertising?.layoutParams?.height)
            // Records one impression per onCreate by appending a map to adStatisticsModel.bgl.
            // access_time is in whole seconds, so 12345678 ms becomes "12345".
            val map = HashMap<String, String>()
            map["ad_id"] = App.app.adDataBean.getDbDetailAd().get(0).getAdid().toString()
            map["adp_id"] = App.app.adDataBean.getDbDetailAd().get(0).getAc_id().toString()
            map["uid"] = App.app.userInfo.uid
            map.put("client", "Android")
            map.put("access_time", "${System.currentTimeMillis() / 1000}")
            App.app.adStatisticsModel.bgl.add(map)

        } else {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        }
        // Closing hides the banner and the close button together; nothing brings them back until
        // onClickEmpty or onClickErr runs.
        ivClose!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View?) {
                ivAdvertising!!.visibility = View.GONE
                ivClose!!.visibility = View.GONE

            }

        })
        // Opens entry 0 through BaseAdIntent with the db tag. Every place that makes this view
        // visible first checks that dbDetailAd is non-empty.
        ivAdvertising!!.setOnClickListener(object : android.view.View.OnClickListener {

            override fun onClick(v: View?) {
                BaseAdIntent.goAdInent(applicationContext, "db", App.app.adDataBean.getDbDetailAd().get(0));

            }

        })
        ivClose!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View?) {
                ivAdvertising!!.visibility = View.GONE
                ivClose!!.visibility = View.GONE
            }

        })
    }

    private fun initIntentData() {
        href = getIntent().getStringExtra("href");//如果是原数据库就是href 多表联合是allhref
        // Read here for getShareDBData, which shares it as the href and moves the real href into
        // valderelAppConfig.
        href_title = getIntent().getStringExtra("allhref")

        detail_id = getIntent().getStringExtra("detail_id")//区分明细页
        dbtitle = getIntent().getStringExtra("title")
        type = getIntent().getStringExtra("type")
        commonId = getIntent()?.getStringExtra("commonId");
        // A missing type extra falls back to "1", the single-table request.
        if (type == null) {
            type = "1";
        }
        // A missing or differently typed extra gives null through as?, and a null list makes
        // delaData request configView first.
        list = getIntent().getSerializableExtra("data") as? ArrayList<ConfigViewModel.DataBean.InfoconfBean>;
        exclusive = getIntent().getSerializableExtra("exclusive") as? ArrayList<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>;
        // 0 is the default of both the extra and the field, so only a nonzero country is copied.
        if (getIntent().getIntExtra("detail_country", 0) != 0) {
            country = getIntent().getIntExtra("detail_country", 0);
        }

        // Read now because detailJson parses it later in onCreate.
        json = SharePrenceHelper.getStringData("duobiao")
        // Created here so that initClickLister can attach its listener and onConfig can later
        // overwrite its share title and description.
        mPopRightFuc = PopRightFuc(this, firebaseAnalytics, href, href_title, dbtitle)
        mPopRightFuc?.commonId = commonId
        mPopRightFuc?.mStatisticPageStr = "详情页"
        mPopRightFuc?.mShareTitle = intent.getStringExtra("share_title")
        mPopRightFuc?.mShareDescription = intent.getStringExtra("share_description")
    }

    fun initClickLister() {
        showBackLable()
        // Tapping the title logs a statistics label and opens the database navigation popup.
        setTitle(dbtitle, 2, object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
                mPopDataBase()
            }
        })
        // The right-hand icon logs its own label and opens the pop menu anchored on the tapped
        // view.
        setRightImg(R.drawable.icon_bullets, object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPopRightFuc?.upLoadingStatistics("右上角入口")
                mPopRightFuc?.show(v!!)
            }
        })

        // onUrl supplies the share link built by getShareDBData, and onCollect forwards the id and
        // type to the presenter's onAddOne.
        mPopRightFuc?.mOnPopRightLabelClickLis = object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onDBOutFile() {
            }

            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(id, type)
            }

        }
    }

    private fun delaData() {
        //过滤权限
        if (exclusive!=null&&exclusive?.size!! > 0) {
            var stringBuffer = StringBuilder()
            for (i in 0 until exclusive!!.size) {
                stringBuffer.append(exclusive!!.get(i).getAction() + "")
                stringBuffer.append("|")
            }
            quanxian = stringBuffer.toString();
        }

        // For country 2 the jkdata list replaces the contents of list, creating list first if it
        // was null. A missing jkdata extra leaves list as it was.
        if (country == 2) {
            var list2: List<ConfigViewModel.DataBean.JkinfoconfBean>? = ArrayList()
            list2 = intent.getSerializableExtra("jkdata") as? List<ConfigViewModel.DataBean.JkinfoconfBean>;
            if (list2 != null) {
                if (list == null) list = ArrayList()
                list!!.clear();
                for (i in 0 until list2.size) {
                    list!!.add(list2.get(i))
                }

            }
        }

        // With a field list, the detail request goes out at once; without one, configView is
        // requested and onConfig issues the detail request later. The choice is: type "1" uses
        // instrumentdetilsDB; type "2" with country 2 uses duobiaodetilsDB02; type "2" with
        // country 0 uses duobiaodetilsDB. onConfig, onClickEmpty and onClickErr repeat the same
        // choice.
        if (this.list != null) {
            if (type == "1") {
                mvpPresenter.instrumentdetilsDB(href, detail_id)
            } else {
                if (country == 2) {
                    mvpPresenter.duobiaodetilsDB02(href, detail_id)
                } else {
                    mvpPresenter.duobiaodetilsDB(href, detail_id)
                }
            }
        } else {
            mvpPresenter.configView(href)


        }

    }

    private fun detailJson() {
        // Returns without parsing when the redirect reports the call as handled.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2894, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Each case looks up json[href].detailConfig, parses it with Gson into DetailConfigBean,
        // and copies the lists that this database uses into fields. An href with no case leaves
        // every list empty and the headings unchanged.
        when (href) {
            "biaozhundb" -> try {
                detailConfig = JSONObject(json).getJSONObject("biaozhundb").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                gysxxBeans = detail.gysxxBeans
            } catch (e: JSONException) {
                // A JSONException, for example a missing href or detailConfig key, is thrown
                // before any assignment in the case. It is printed, and the lists keep their empty
                // defaults.
                e.printStackTrace()
            }
            "fdadrug" -> try {
                detailConfig = JSONObject(json).getJSONObject("fdadrug").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                ypBeanList = detail.ypxx
                lssBeanList = detail.lssp
                // Relabels the two secondary headings for this database. The setType codes below
                // are read inside AdapterDuoBiao01: 1 and 2 here, 3 to 6 for orangebook, and 7 and
                // 8 for qxzhuce.
                ll01TitleTv!!.text = "与该申请号相关的药品信息"
                ll01Text01Tv!!.text = "剂型/给药途径"
                ll01Text02Tv!!.text = "规格/剂量"
                ll02TitleTv!!.text = "原始申请或者临时审批"
                ll02Text01Tv!!.text = "提交类型"
                ll02Text02Tv!!.text = "提交状态日期"
                duoBiaoadapter01.setType("1")
                duoBiaoadapter02.setType("2")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "cfdadrug" -> try {
                // Country 2 reads detailConfigjk instead of detailConfig. The same switch appears
                // for bjspcf, bjsp, qixie and huazhuang; the other cases always read detailConfig.
                detailConfig = if (country == 2) {
                    JSONObject(json).getJSONObject("cfdadrug").getJSONObject("detailConfigjk")
                } else {
                    JSONObject(json).getJSONObject("cfdadrug").getJSONObject("detailConfig")
                }
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "ndc" -> try {
                detailConfig = JSONObject(json).getJSONObject("ndc").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                // Only guigeshuomingList is taken. duoBiaoadapteryw01 exists at this point because
                // initLRecy built it for ndc.
                guigeshuomingList = detail.guigeshuomingList
                duoBiaoadapteryw01.setType("guigeshuomingList")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "orangebook" -> try {
                detailConfig = JSONObject(json).getJSONObject("orangebook").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                // orangebook fills four extra lists and tags all four AdapterDuoBiao01 lists,
                // while its headings stay the same for both sections.
                bcsUsaBeans = detail.bcs_usa
                bcsWhoBeans = detail.bcs_who
                cfdaBeans = detail.cfda
                yzcbBeans = detail.yzcb
                ll01TitleTv!!.text = "BCS分类（美国）"
                ll01Text01Tv!!.text = "药品名称"
                ll01Text02Tv!!.text = "BCS分类"
                ll02TitleTv!!.text = "BCS分类（WHO）"
                ll02Text01Tv!!.text = "药品名称"
                ll02Text02Tv!!.text = "BCS分类"
                duoBiaoadapter01.setType("3")
                duoBiaoadapter02.setType("4")
                duoBiaoadapter03.setType("5")
                duoBiaoadapter04.setType("6")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "bjspcf" -> try {
                detailConfig = if (country == 2) {
                    JSONObject(json).getJSONObject("bjspcf").getJSONObject("detailConfigjk")
                } else {
                    JSONObject(json).getJSONObject("bjspcf").getJSONObject("detailConfig")
                }
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "bjsp" -> try {
                detailConfig = if (country == 2) {
                    JSONObject(json).getJSONObject("bjsp").getJSONObject("detailConfigjk")
                } else {
                    JSONObject(json).getJSONObject("bjsp").getJSONObject("detailConfig")
                }
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "qixie" -> try {
                detailConfig = if (country == 2) {
                    JSONObject(json).getJSONObject("qixie").getJSONObject("detailConfigjk")
                } else {
                    JSONObject(json).getJSONObject("qixie").getJSONObject("detailConfig")
                }
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "huazhuang" -> try {
                detailConfig = if (country == 2) {
                    JSONObject(json).getJSONObject("huazhuang").getJSONObject("detailConfigjk")
                } else {
                    JSONObject(json).getJSONObject("huazhuang").getJSONObject("detailConfig")
                }
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "qxzhuce" -> try {
                detailConfig = JSONObject(json).getJSONObject("qxzhuce").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                pjfbBeans = detail.pjfb
                pjyjBeans = detail.pjyj
                ll01TitleTv!!.text = "批件发布"
                ll01Text01Tv!!.text = "批件发布时间"
                ll01Text02Tv!!.text = "审批结论"
                ll02TitleTv!!.text = "批件邮寄"
                ll02Text01Tv!!.text = "邮寄地址"
                ll02Text02Tv!!.text = "EMS编号"
                duoBiaoadapter01.setType("7")
                duoBiaoadapter02.setType("8")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "yaopinzhongbiao" -> try {
                detailConfig = JSONObject(json).getJSONObject("yaopinzhongbiao").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "report" -> try {
                detailConfig = JSONObject(json).getJSONObject("report").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                // Copies ten lists, one per extended section. It tags duoBiaoadapteryw01 to 10
                // with the list names in the same order as the more labels 00 to 09 in
                // onViewClicked.
                zhucelist = detail.zhucelist
                clinicallist = detail.clinicallist
                sspzchina = detail.sspzchina
                sspzus = detail.sspzus
                sspzeu = detail.sspzeu
                sspzjp = detail.sspzjp
                sspzcountries = detail.sspzcountries
                drugstandard = detail.drugstandard
                instruct = detail.instruct
                yaopinzhongbiao = detail.yaopinzhongbiao
                duoBiaoadapteryw01.setType("zhucelist")
                duoBiaoadapteryw02.setType("clinicallist")
                duoBiaoadapteryw03.setType("sspzchina")
                duoBiaoadapteryw04.setType("sspzus")
                duoBiaoadapteryw05.setType("sspzeu")
                duoBiaoadapteryw06.setType("sspzjp")
                duoBiaoadapteryw07.setType("sspzcountries")
                duoBiaoadapteryw08.setType("drugstandard")
                duoBiaoadapteryw09.setType("instruct")
                duoBiaoadapteryw10.setType("yaopinzhongbiao")
                // Passes the joined exclusions to every extended adapter, but only when at least
                // one exclusion exists.
                if (quanxian != "") {
                    duoBiaoadapteryw01.setExclusive(quanxian)
                    duoBiaoadapteryw02.setExclusive(quanxian)
                    duoBiaoadapteryw03.setExclusive(quanxian)
                    duoBiaoadapteryw04.setExclusive(quanxian)
                    duoBiaoadapteryw05.setExclusive(quanxian)
                    duoBiaoadapteryw06.setExclusive(quanxian)
                    duoBiaoadapteryw07.setExclusive(quanxian)
                    duoBiaoadapteryw08.setExclusive(quanxian)
                    duoBiaoadapteryw09.setExclusive(quanxian)
                    duoBiaoadapteryw10.setExclusive(quanxian)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // Sets up every list with a linear layout, a white divider and an adapter, with refresh,
    // load-more and nested scrolling turned off; the extra lists depend on href.
    private fun initLRecy() {
        adapterNew = AdapterNewInstrumentDetils(this, dbtitle)
        rcylist!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build()
        rcylist!!.addItemDecoration(divider)
        var mLRecyclerViewAdapter = LRecyclerViewAdapter(adapterNew)
        rcylist!!.setAdapter(mLRecyclerViewAdapter)
        rcylist!!.setPullRefreshEnabled(false)
        rcylist!!.setLoadMoreEnabled(false)
        rcylist!!.setNestedScrollingEnabled(false)

        // A second row adapter for rcylist00, built the same way as the main list with the
        // narrower height_4 divider.
        adapterNew02 = AdapterNewInstrumentDetils(this, dbtitle)
        rcylist00!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider00 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build()
        rcylist00!!.addItemDecoration(divider00)
        var mLRecyclerViewAdapter00 = LRecyclerViewAdapter(adapterNew02)
        rcylist00!!.setAdapter(mLRecyclerViewAdapter00)
        rcylist00!!.setPullRefreshEnabled(false)
        rcylist00!!.setLoadMoreEnabled(false)
        rcylist00!!.setNestedScrollingEnabled(false)

        // The four AdapterDuoBiao01 lists use the height_6 divider. detailJson tags them with
        // setType for fdadrug, orangebook and qxzhuce.
        duoBiaoadapter01 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist01!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider2 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist01!!.addItemDecoration(divider2)
        var mLRecyclerViewAdapter1 = LRecyclerViewAdapter(duoBiaoadapter01)
        rcylist01!!.setAdapter(mLRecyclerViewAdapter1)
        rcylist01!!.setPullRefreshEnabled(false)
        rcylist01!!.setLoadMoreEnabled(false)
        rcylist01!!.setNestedScrollingEnabled(false)

        duoBiaoadapter02 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist02!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider3 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist02!!.addItemDecoration(divider3)
        var mLRecyclerViewAdapter2 = LRecyclerViewAdapter(duoBiaoadapter02)
        rcylist02!!.setAdapter(mLRecyclerViewAdapter2)
        rcylist02!!.setPullRefreshEnabled(false)
        rcylist02!!.setLoadMoreEnabled(false)
        rcylist02!!.setNestedScrollingEnabled(false)

        duoBiaoadapter03 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist03!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider4 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist03!!.addItemDecoration(divider4)
        var mLRecyclerViewAdapter3 = LRecyclerViewAdapter(duoBiaoadapter03)
        rcylist03!!.setAdapter(mLRecyclerViewAdapter3)
        rcylist03!!.setPullRefreshEnabled(false)
        rcylist03!!.setLoadMoreEnabled(false)
        rcylist03!!.setNestedScrollingEnabled(false)


        duoBiaoadapter04 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist04!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider5 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist04!!.addItemDecoration(divider5)
        var mLRecyclerViewAdapter4 = LRecyclerViewAdapter(duoBiaoadapter04)
        rcylist04!!.setAdapter(mLRecyclerViewAdapter4)
        rcylist04!!.setPullRefreshEnabled(false)
        rcylist04!!.setLoadMoreEnabled(false)
        rcylist04!!.setNestedScrollingEnabled(false)
        // ndc uses only the first extended list.
        if (href == "ndc") {
            duoBiaoadapteryw01 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_00!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider01 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_00!!.addItemDecoration(divider01)
            var mLRecyclerViewAdapter01 = LRecyclerViewAdapter(duoBiaoadapteryw01)
            rcylist_yaowu_00!!.setAdapter(mLRecyclerViewAdapter01)
            rcylist_yaowu_00!!.setPullRefreshEnabled(false)
            rcylist_yaowu_00!!.setLoadMoreEnabled(false)
            rcylist_yaowu_00!!.setNestedScrollingEnabled(false)
        }
        // report uses all ten extended lists, which have to exist before detailJson tags and
        // restricts them.
        if (href == "report") {
            duoBiaoadapteryw01 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_00!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider01 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_00!!.addItemDecoration(divider01)
            var mLRecyclerViewAdapter01 = LRecyclerViewAdapter(duoBiaoadapteryw01)
            rcylist_yaowu_00!!.setAdapter(mLRecyclerViewAdapter01)
            rcylist_yaowu_00!!.setPullRefreshEnabled(false)
            rcylist_yaowu_00!!.setLoadMoreEnabled(false)
            rcylist_yaowu_00!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw02 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_01!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider02 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_01!!.addItemDecoration(divider02)
            var mLRecyclerViewAdapter02 = LRecyclerViewAdapter(duoBiaoadapteryw02)
            rcylist_yaowu_01!!.setAdapter(mLRecyclerViewAdapter02)
            rcylist_yaowu_01!!.setPullRefreshEnabled(false)
            rcylist_yaowu_01!!.setLoadMoreEnabled(false)
            rcylist_yaowu_01!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw03 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_02!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider03 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_02!!.addItemDecoration(divider03)
            var mLRecyclerViewAdapter03 = LRecyclerViewAdapter(duoBiaoadapteryw03)
            rcylist_yaowu_02!!.setAdapter(mLRecyclerViewAdapter03)
            rcylist_yaowu_02!!.setPullRefreshEnabled(false)
            rcylist_yaowu_02!!.setLoadMoreEnabled(false)
            rcylist_yaowu_02!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw04 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_03!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider04 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_03!!.addItemDecoration(divider04)
            var mLRecyclerViewAdapter04 = LRecyclerViewAdapter(duoBiaoadapteryw04)
            rcylist_yaowu_03!!.setAdapter(mLRecyclerViewAdapter04)
            rcylist_yaowu_03!!.setPullRefreshEnabled(false)
            rcylist_yaowu_03!!.setLoadMoreEnabled(false)
            rcylist_yaowu_03!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw05 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_04!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider05 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_04!!.addItemDecoration(divider05)
            var mLRecyclerViewAdapter05 = LRecyclerViewAdapter(duoBiaoadapteryw05)
            rcylist_yaowu_04!!.setAdapter(mLRecyclerViewAdapter05)
            rcylist_yaowu_04!!.setPullRefreshEnabled(false)
            rcylist_yaowu_04!!.setLoadMoreEnabled(false)
            rcylist_yaowu_04!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw06 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_05!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider06 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_05!!.addItemDecoration(divider06)
            var mLRecyclerViewAdapter06 = LRecyclerViewAdapter(duoBiaoadapteryw06)
            rcylist_yaowu_05!!.setAdapter(mLRecyclerViewAdapter06)
            rcylist_yaowu_05!!.setPullRefreshEnabled(false)
            rcylist_yaowu_05!!.setLoadMoreEnabled(false)
            rcylist_yaowu_05!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw07 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_06!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider07 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_06!!.addItemDecoration(divider07)
            var mLRecyclerViewAdapter07 = LRecyclerViewAdapter(duoBiaoadapteryw07)
            rcylist_yaowu_06!!.setAdapter(mLRecyclerViewAdapter07)
            rcylist_yaowu_06!!.setPullRefreshEnabled(false)
            rcylist_yaowu_06!!.setLoadMoreEnabled(false)
            rcylist_yaowu_06!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw08 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_07!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider08 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_07!!.addItemDecoration(divider08)
            var mLRecyclerViewAdapter08 = LRecyclerViewAdapter(duoBiaoadapteryw08)
            rcylist_yaowu_07!!.setAdapter(mLRecyclerViewAdapter08)
            rcylist_yaowu_07!!.setPullRefreshEnabled(false)
            rcylist_yaowu_07!!.setLoadMoreEnabled(false)
            rcylist_yaowu_07!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw09 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_08!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider09 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_08!!.addItemDecoration(divider09)
            var mLRecyclerViewAdapter09 = LRecyclerViewAdapter(duoBiaoadapteryw09)
            rcylist_yaowu_08!!.setAdapter(mLRecyclerViewAdapter09)
            rcylist_yaowu_08!!.setPullRefreshEnabled(false)
            rcylist_yaowu_08!!.setLoadMoreEnabled(false)
            rcylist_yaowu_08!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw10 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_09!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider10 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_09!!.addItemDecoration(divider10)
            var mLRecyclerViewAdapter10 = LRecyclerViewAdapter(duoBiaoadapteryw10)
            rcylist_yaowu_09!!.setAdapter(mLRecyclerViewAdapter10)
            rcylist_yaowu_09!!.setPullRefreshEnabled(false)
            rcylist_yaowu_09!!.setLoadMoreEnabled(false)
            rcylist_yaowu_09!!.setNestedScrollingEnabled(false)
        }
    }

    /**
     * Builds a new PopDataBase on every title tap.
     */
    private fun mPopDataBase() {
        var popupWindwo = PopDataBase()
        popupWindwo.mPopDataBase(this)
    }

    override fun onConfig(model: ConfigViewModel) {
        // Returns at once when the redirect reports the call as handled.
        if (PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 2898, arrayOf(ConfigViewModel::class.java), Void.TYPE).isSupported) return
        // Server share texts override the intent's only when they are non-empty. For example, an
        // empty share_title keeps the share_title extra set in initIntentData.
        if (model.data.baseconf != null&&model.data.baseconf.share_title != null&&model.data.baseconf.share_title != "") {
            if (mPopRightFuc != null) mPopRightFuc!!.mShareTitle = model.data.baseconf.share_title
        }
        if (model.data.baseconf != null&&model.data.baseconf.share_description != null&&model.data.baseconf.share_description != "")
            if (mPopRightFuc != null) mPopRightFuc!!.mShareDescription = model.data.baseconf.share_description
       // Country 2 copies jkinfoconf into the existing list object, while other countries replace
       // list with infoconf.
       if(country==2){
           val list02 = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()

           val list = model.data.jkinfoconf
           if (list != null) {
               this.list!!.clear()
               for (i in list.indices) {

                   this.list!!.add(list[i])
               }

           }

       }else {
           this.list = model.data.infoconf

       }
        // Then issues the same detail request that delaData would.
        if (type == "1") {
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
        } else {
            if (country == 2)
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02(href, detail_id)
            else
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
        }
    }

    private fun onviewclistenr(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 2899, arrayOf(View::class.java), Void.TYPE).isSupported) return
        view!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 2924, arrayOf(View::class.java), Void.TYPE).isSupported) return
                PopVipShow.popshow(this@NewInstrumentDataBaseDetilsAct, null, null, null, null, null)
            }
        })
    }

    /**
     * The record: one row per configured field (label and the record's value). A field of
     * modeltyle "1" is the title instead of a row.
     */
    override fun onLoadData(data: JSONObject) {
        // A response without a data object returns early, leaving the previous rows on screen.
        val record = data.optJSONObject("data") ?: return
        val rows = ArrayList<InstrumentDataBaseDetilsModel02>()
        // A null list iterates nothing, so the screen ends up with no rows.
        for (item in list ?: ArrayList()) {
            // A field absent from the record gives "". For example, fields name (modeltyle "1")
            // and reg with record {"name":"X"} set the title to X and add one row for reg with an
            // empty value.
            val value = record.optString(item.field, "")
            if (item.modeltyle == "1") {
                instrumentDetilsTitle?.text = value
                continue
            }
            val row = InstrumentDataBaseDetilsModel02()
            row.field = item.field
            row.key = item.label
            row.vaule = value
            // the row adapter reads the link of every row (an empty one: plain text)
            row.url = item.url ?: ""
            rows.add(row)
        }
        // Stored through the modellist setter, then shown by adapterNew in field-list order.
        modellist = rows
        adapterNew.setDataList(rows)
    }

    override fun onpression() {
        // Returns at once when the redirect reports the call as handled.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2900, arrayOf(), Void.TYPE).isSupported) return

        // Hides the detail content and shows the no-permission view in its place.
        detilsRelate!!.visibility = View.GONE
        try {
            try {
                // ViewStub.inflate works only once. A later call throws, and the catch still sets
                // the stub visible, which ViewStub passes on to the already inflated view.
                val inflate = viewstubTest!!.inflate()
                val tvOpState = (inflate.findViewById(R.id.tv_nopression_state) as TextView)

                tvOpState.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        // The button logs an analytics event named after dbtitle, where toString
                        // gives "null" for a missing title, and then opens VipMembersAct.
                        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 2923, arrayOf(View::class.java), Void.TYPE).isSupported)
                            return
                        val bundle = Bundle()
                        bundle.putString("详情页", "立即购买VIP会员")
                        firebaseAnalytics.logEvent(dbtitle.toString(), bundle)
                        val intent = Intent(this@NewInstrumentDataBaseDetilsAct, VipMembersAct::class.java)
                        this@NewInstrumentDataBaseDetilsAct.startActivity(intent)

                    }
                })

                viewstubTest!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                viewstubTest!!.visibility = View.VISIBLE
            }


        } finally {
        }


    }

    override fun onHideLoading() {
        // Swaps the page state to content once loading ends.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2901, arrayOf(), Void.TYPE).isSupported) return
        this.pageStateManager.showContent()
    }

    override fun onClickEmpty() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2902, arrayOf(), Void.TYPE).isSupported) return
        // Shows the ad pair again when dbDetailAd has entries, because onShowNull and
        // onShowNetError hid it.
        if ((App.app!!.adDataBean == null || App.app!!.adDataBean == null || App.app!!.adDataBean.dbDetailAd == null || App.app!!.adDataBean.dbDetailAd.size <= 0)) {
            this.ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {

            this.ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        // Retries by the same rule as delaData: configView while no field list exists, otherwise
        // the detail request chosen by type and country.
        if(list==null){
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).configView( href)}
        else{
            if(type=="1")
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
            else if(country==2){
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02( href, detail_id)
            }else{
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
            }

        }

    }

    override fun onClickErr() {
        // Same retry as onClickEmpty, reached from the error page that onShowNetError shows.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2903, arrayOf(), Void.TYPE).isSupported) return
        if ((App.app!!.adDataBean == null || App.app!!.adDataBean == null || App.app!!.adDataBean.dbDetailAd == null || App.app!!.adDataBean.dbDetailAd.size <= 0)) {
            this.ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {

            this.ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        if(list==null){
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).configView( href)}
        else{
            if(type=="1")
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
            else if(country==2){
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02( href, detail_id)
            }else{
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
            }

        }

    }

    override fun onShowNull() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2904, arrayOf(), Void.TYPE).isSupported) return
        // Hides the ad pair before the empty page appears; a retry through onClickEmpty restores
        // it.
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        this.pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2905, arrayOf(), Void.TYPE).isSupported) return
        // Hides the ad pair before the error page appears; a retry through onClickErr restores it.
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        this.pageStateManager.showError()
    }

    private fun textviewwith(textView: TextView): Int {
        val dt = textView.text.toString()
        val rect = Rect()
        val paint: TextPaint = textView.paint
        paint.getTextBounds(dt, 0, dt.length, rect)
        return rect.width()
    }

    @OnClick(R.id.yaowu_more_text_00, R.id.yaowu_more_text_01, R.id.yaowu_more_text_02, R.id.yaowu_more_text_03, R.id.yaowu_more_text_04, R.id.yaowu_more_text_05, R.id.yaowu_more_text_06, R.id.yaowu_more_text_07, R.id.yaowu_more_text_08, R.id.yaowu_more_text_09)
    fun onViewClicked(view: View) {
        var intent:Intent
        when (view.id) {
            // Label 00 serves two databases. report opens zhucelist in YaoWuDetilsAct, ndc opens
            // guigeshuomingList in YaoWuDetilsAct2 with productndc instead of ylbm, and any other
            // href does nothing.
            R.id.yaowu_more_text_00 -> {
                if (href.equals("report")) {
                    // For example, quanxian "zhucelist|" contains zhucelist at index 0, so the
                    // popup shows and the method returns.
                    if (quanxian != null && quanxian!!.indexOf("zhucelist") != -1) {
                        PopVipShow.popshow(this as Activity,null,null,null,null,null)
                        return
                    }
                    intent = Intent(this, YaoWuDetilsAct::class.java)
                    intent.putExtra("id", "zhucelist")
                    intent.putExtra("ylbm",ylbm)
                    // The list travels as a JSON string from JsonUtils.arrayToJson, and the
                    // section heading becomes the next screen's title.
                    intent.putExtra("data", JsonUtils.arrayToJson(zhucelist))
                    intent.putExtra("title", yaowu_text_00!!.text.toString())
                    this.startActivity(intent)

                } else if (href.equals("ndc")) {
                    if (quanxian != null && quanxian!!.indexOf("guigeshuomingList") != -1) {
                        PopVipShow.popshow(this as Activity,null,null,null,null,null)
                        return
                    }
                    intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct2::class.java)
                    intent.putExtra("productndc", productndc)
                    intent.putExtra("data", JsonUtils.arrayToJson(guigeshuomingList))
                    intent.putExtra("title", yaowu_text_00!!.text.toString())
                    this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
                }
            }
            R.id.yaowu_more_text_01 -> {
                // Labels 01 to 09 do not check href. They send lists that only the report case of
                // detailJson fills, so any other href sends an empty list.
                if (quanxian != null && quanxian!!.indexOf("clinicallist") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "clinicallist")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean>(clinicallist))
                intent.putExtra("title", yaowu_text_01!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_02 -> {
                if (quanxian != null && quanxian!!.indexOf("sspzchina") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "sspzchina")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(sspzchina))
                intent.putExtra("title", yaowu_text_02!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_03 -> {
                if (quanxian != null && quanxian!!.indexOf("sspzus") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "sspzus")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(sspzus))
                intent.putExtra("title", yaowu_text_03!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_04 -> {
                if (quanxian != null && quanxian!!.indexOf("sspzeu") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "sspzeu")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(sspzeu))
                intent.putExtra("title", yaowu_text_04!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_05 -> {
                if (quanxian != null && quanxian!!.indexOf("sspzjp") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "sspzjp")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(sspzjp))
                intent.putExtra("title", yaowu_text_05!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_06 -> {
                if (quanxian != null && quanxian!!.indexOf("sspzcountries") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "sspzcountries")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(sspzcountries))
                intent.putExtra("title", yaowu_text_06!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)

            }
            R.id.yaowu_more_text_07 -> {
                if (quanxian != null && quanxian!!.indexOf("drugstandard") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "drugstandard")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(drugstandard))
                intent.putExtra("title", yaowu_text_07!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_08 -> {
                if (quanxian != null && quanxian!!.indexOf("instruct") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "instruct")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(instruct))
                intent.putExtra("title", yaowu_text_08!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
            R.id.yaowu_more_text_09 -> {
                if (quanxian != null && quanxian!!.indexOf("yaopinzhongbiao") != -1) {
                    PopVipShow.popshow(this as Activity,null,null,null,null,null)
                    return
                }
                intent = Intent(this@NewInstrumentDataBaseDetilsAct, YaoWuDetilsAct::class.java)
                intent.putExtra("id", "yaopinzhongbiao")
                intent.putExtra("ylbm",ylbm)
                intent.putExtra("data", JsonUtils.arrayToJson(yaopinzhongbiao))
                intent.putExtra("title", yaowu_text_09!!.text.toString())
                this@NewInstrumentDataBaseDetilsAct.startActivity(intent)
            }
        }
    }

    private fun getShareDBData(): String {
        val hashMap_share = HashMap<String, String>()
        // The share query carries jump_position 4, the country, the record id and href. toString
        // turns a null detail_id or href into the text "null".
        hashMap_share["jump_position"] = "4"
        hashMap_share["detail_country"] = country.toString()
        hashMap_share["detail_id"] = detail_id.toString()
        hashMap_share["href"] = href.toString()

        // When href_title is set, "href" is overwritten with the title and the raw href moves into
        // valderelAppConfig. For example, href "report" with title "Reg" gives href=Reg and
        // valderelAppConfig=side_current_href=report.
        if (null != href_title) {
            val stringBuffer_share = StringBuffer("side_current_href=")
            stringBuffer_share.append(href)
            hashMap_share["href"] = href_title.toString()
            hashMap_share["valderelAppConfig"] = stringBuffer_share.toString()
        }
        // The map is appended after ? in the form produced by StringUtils.buildMap.
        val stringBuffer_share = StringBuffer("https://db.drugdata.example/mobileapp/openApp")
            .append("?")
            .append(StringUtils.buildMap(hashMap_share))
        return stringBuffer_share.toString()
    }

}
