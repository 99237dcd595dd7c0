package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.widget.TextView
import butterknife.BindView
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.base.BaseActivity
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

/**
 * Detail screen that picks one section of a shared configuration JSON by the href key and splits
 * its detailConfig into the typed lists that back the screen's adapters.
 */
class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    private var country = 0
    private var titleBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.TitleBean> = ArrayList()
    private var detailBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DetailBean> = ArrayList()
    private var ypBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YpxxBean> = ArrayList()
    private var lssBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.LsspBean> = ArrayList()
    private var bcsUsaBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsUsaBean> = ArrayList()
    private var bcsWhoBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.BcsWhoBean> = ArrayList()
    private var cfdaBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.CfdaBean> = ArrayList()
    private var yzcbBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YzcbBean> = ArrayList()
    private var gysxxBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GysxxBean> = ArrayList()
    private var pjfbBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjfbBean> = ArrayList()
    private var pjyjBeans: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.PjyjBean> = ArrayList()
    private var zhucelist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean> = ArrayList()
    private var clinicallist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean> = ArrayList()
    private var sspzchina: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean> = ArrayList()
    /**
     * Starts as the empty string. Only a non-empty value is passed on to the report adapters.
     */
    private var quanxian: String = ""
    private var href: String? = null
    /**
     * Holds the whole configuration document, with one top-level object per href key. Each branch
     * below reads only its own key.
     */
    private var json: String? = null
    /**
     * These six views are filled by ButterKnife binding. The branches that relabel them use !!, so
     * the binding must run before detailJson.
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
    @BindView(R.id.ll_02_title_tv)
    @JvmField
    var ll02TitleTv: TextView? = null
    @BindView(R.id.ll_02_text01_tv)
    @JvmField
    var ll02Text01Tv: TextView? = null
    @BindView(R.id.ll_02_text02_tv)
    @JvmField
    var ll02Text02Tv: TextView? = null
    private var gson = Gson()
    /**
     * Reassigned by every matching branch. It is read only after a branch assigns it, so it is
     * never accessed uninitialized from this method.
     */
    lateinit var detailConfig: JSONObject
    /**
     * Every adapter that detailJson touches must be assigned before detailJson runs; otherwise the
     * lateinit access throws and it is not caught.
     */
    lateinit var duoBiaoadapter01: AdapterDuoBiao01
    lateinit var duoBiaoadapter02: AdapterDuoBiao01
    lateinit var duoBiaoadapter03: AdapterDuoBiao01
    lateinit var duoBiaoadapter04: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw01: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw02: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw03: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw04: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw05: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw06: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw07: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw08: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw09: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw10: AdapterDuoBiao01
    /**
     * Fills the lists and relabels the views for the section named by href. It reads json, href,
     * country and quanxian, so those must be set first.
     */
    private fun detailJson() {
        // When a Robust patch is installed and supports this method, the patched body runs and
        // this one returns at once; with no redirect set, the normal body below runs.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2894, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // An href that matches no branch changes nothing: every list stays the empty ArrayList it
        // started with and the labels keep their layout text.
        when (href) {
            "biaozhundb" -> try {
                detailConfig = JSONObject(json).getJSONObject("biaozhundb").getJSONObject("detailConfig")
                // Gson parses the JSON text of detailConfig into the bean, so any key the bean
                // does not declare is dropped here.
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                gysxxBeans = detail.gysxxBeans
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "fdadrug" -> try {
                detailConfig = JSONObject(json).getJSONObject("fdadrug").getJSONObject("detailConfig")
                val detail = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean::class.java)
                titleBeanList = detail.title
                detailBeanList = detail.detail
                ypBeanList = detail.ypxx
                lssBeanList = detail.lssp
                // The labels are set after the lists are assigned. If a JSON lookup fails first,
                // neither the lists nor the labels are touched, because the parse happens before
                // both.
                ll01TitleTv!!.text = "与该申请号相关的药品信息"
                ll01Text01Tv!!.text = "剂型/给药途径"
                ll01Text02Tv!!.text = "规格/剂量"
                ll02TitleTv!!.text = "原始申请或者临时审批"
                ll02Text01Tv!!.text = "提交类型"
                ll02Text02Tv!!.text = "提交状态日期"
                // These type codes must match the label set written just above: 1 and 2 go with
                // the fdadrug headings, 3 to 6 with orangebook, and 7 and 8 with qxzhuce. A code
                // paired with the wrong headings would show columns under the wrong titles.
                duoBiaoadapter01.setType("1")
                duoBiaoadapter02.setType("2")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "cfdadrug" -> try {
                // Only country 2 reads the detailConfigjk block; every other value, including the
                // default 0, reads detailConfig. The same rule repeats for bjspcf, bjsp, qixie and
                // huazhuang.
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
                // An empty quanxian skips setExclusive entirely, so each report adapter keeps
                // whatever exclusive value it already had.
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

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
