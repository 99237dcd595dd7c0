package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.valderel.android.R
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.PopVipShow
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.StringUtils
import kotlin.jvm.JvmField

// Handles the clicks on the "more" buttons of the detail lists, measures the width
// of a text view, and builds the share address.
class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    /**
     * These are the section labels; their text becomes the "title" extra of the matching more
     * button.
     */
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

    private var detail_id: String? = null
    private var country: Int = 0
    /**
     * Chooses the branch taken by button 00 and also goes into the share address.
     */
    private var href: String? = null
    private var href_title: String? = null

    /**
     * The trailing number names the yaowu_more_text_0N button whose click sends this list. Each
     * list is serialised to JSON only at click time, so it must be filled before then.
     */
    private var zhucelist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean> = ArrayList()         //0
    private var clinicallist: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean> = ArrayList()         //1
    private var sspzchina: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean> = ArrayList()         //2
    private var sspzus: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzusBean> = ArrayList()         //3
    private var sspzeu: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzeuBean> = ArrayList()         //4
    private var sspzjp: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzjpBean> = ArrayList()         //5
    private var sspzcountries: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzcountriesBean> = ArrayList()//6
    private var drugstandard: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DrugstandardBean> = ArrayList()//7
    private var instruct: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.InstructBean> = ArrayList()         //8
    private var yaopinzhongbiao: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YaopinzhongbiaoBeanX> = ArrayList() //9
    /**
     * Has no number because it goes out through button 00, and only when href is "ndc".
     */
    private var guigeshuomingList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GuigeshuomingListBeanX> = ArrayList()

    /**
     * Passed to every YaoWuDetilsAct launch. An empty value is sent as-is.
     */
    private var ylbm: String = ""
    private var productndc: String = ""
    /**
     * Holds list keys that need VIP access. The empty default blocks nothing.
     */
    private var quanxian: String? = ""

    /**
     * Returns the pixel width of the tight glyph bounds of the current text, drawn with this
     * view's own paint. This can be narrower than the advance width and ignores padding. Empty
     * text gives 0.
     */
    private fun textviewwith(textView: TextView): Int {
        val dt = textView.text.toString()
        val rect = Rect()
        val paint: TextPaint = textView.paint
        paint.getTextBounds(dt, 0, dt.length, rect)
        return rect.width()
    }

    /**
     * Each button opens a detail screen for one list. Its "id" extra is the same string used as
     * the permission key in quanxian, so the two must be renamed together.
     */
    @OnClick(R.id.yaowu_more_text_00, R.id.yaowu_more_text_01, R.id.yaowu_more_text_02, R.id.yaowu_more_text_03, R.id.yaowu_more_text_04, R.id.yaowu_more_text_05, R.id.yaowu_more_text_06, R.id.yaowu_more_text_07, R.id.yaowu_more_text_08, R.id.yaowu_more_text_09)
    fun onViewClicked(view: View) {
        // Assigned in each branch before use. Early returns leave it unassigned.
        var intent:Intent
        when (view.id) {
            R.id.yaowu_more_text_00 -> {
                // Only "report" and "ndc" lead anywhere. Any other href, including null, makes
                // this button do nothing, because the nullable String equals returns false for
                // null.
                if (href.equals("report")) {
                    // Any occurrence of the list key anywhere in quanxian counts as a match, so a
                    // longer entry that contains "zhucelist" also blocks. A null quanxian never
                    // blocks. On a match the VIP popup is shown and nothing is launched.
                    if (quanxian != null && quanxian!!.indexOf("zhucelist") != -1) {
                        PopVipShow.popshow(this as Activity,null,null,null,null,null)
                        return
                    }
                    intent = Intent(this, YaoWuDetilsAct::class.java)
                    intent.putExtra("id", "zhucelist")
                    intent.putExtra("ylbm",ylbm)
                    intent.putExtra("data", JsonUtils.arrayToJson(zhucelist))
                    // The title comes from the label that pairs with the pressed button. The !!
                    // throws if the views have not been bound yet.
                    intent.putExtra("title", yaowu_text_00!!.text.toString())
                    this.startActivity(intent)

                } else if (href.equals("ndc")) {
                    // The ndc branch is gated by guigeshuomingList, not zhucelist. It sends
                    // productndc with no "id" or "ylbm" extras, because YaoWuDetilsAct2 takes a
                    // different set of inputs.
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
        // Fixed value sent with every share link from this screen.
        hashMap_share["jump_position"] = "4"
        hashMap_share["detail_country"] = country.toString()
        // A null detail_id or href is written as the text "null" rather than left out, since
        // toString on a null receiver returns "null".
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
        // The fixed base address is followed by "?" and then the query that StringUtils.buildMap
        // builds from the map.
        val stringBuffer_share = StringBuffer("https://db.drugdata.example/mobileapp/openApp")
            .append("?")
            .append(StringUtils.buildMap(hashMap_share))
        return stringBuffer_share.toString()
    }
}
