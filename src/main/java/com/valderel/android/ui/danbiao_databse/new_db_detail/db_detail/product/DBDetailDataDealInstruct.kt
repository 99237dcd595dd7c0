/*
 * Turns a JSON detail response and a list of field configs into display rows for a view.
 * onDbDetailDeal first writes each config bean's detail_value from the "detail" object. It moves
 * beans that have a modeltyle into a separate first list. The "xiangqing" flag then picks one of
 * two paths: one adds dated rows and an attachment link and calls onLoadData, the other merges the
 * name fields into one HTML row, groups rows by tabnum and calls onLoadDataInstructWord. The
 * config beans are changed in place, so the caller's infoconf list sees the values written here.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import android.text.TextUtils
import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.retrofit.Columns
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.StringUtils
import com.valderel.android.util.TimeUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Results leave this class only through calls on view; nothing from a response is kept in fields
 * between calls.
 */
class DBDetailDataDealInstruct(var view:DBDetilsDate.View,var href:String): DBDetailDataDealAction {
    override fun onDbDetailDeal(respone: JsonObject, infoconf: List<ConfigViewModel.DataBean.InfoconfBean>) {
        try {
            val jo = JSONObject(respone.toString())
            // Any code other than 200 shows the empty state. A missing "code" or "data" key throws
            // JSONException, which also ends in onShowNull below.
            if (jo.getInt("code") == 200) {
                var list_first = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                var list = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                var data = jo.getJSONObject("data")
                // getJSONObject throws when the key is absent, so detail is non-null past this
                // line even though later lines use safe calls on it.
                var detail = data?.getJSONObject(Columns.DBDetail)
                var is_smallstr = false
                if(detail!=null && detail.has("bianma")) {
                    var bianma = detail.getString("bianma")
                    // is_smallstr is true when bianma holds a Z in either case; it only decides
                    // the label given to the "zhuzhi" row further down.
                    is_smallstr = (bianma?.contains("Z") ?: false) || (bianma?.contains("z") ?: false)
                }
                var have_xiangqing_val=0
                // An absent key gives 1, an empty value gives 0, and anything else is parsed as a
                // number. A value of 0 selects the branch that builds dated rows and an attachment
                // link.
                if(detail?.has("xiangqing")!!) {
                    var xiangqing = detail?.getString("xiangqing")
                    if(TextUtils.isEmpty(xiangqing)) {
                        have_xiangqing_val=0
                    } else {
                        have_xiangqing_val = Integer.parseInt(xiangqing)
                    }
                } else {
                    have_xiangqing_val=1
                }

                var otcsort=""
                // value_first gathers the name, englishname and shangpinname values into one HTML
                // block. It starts as "" so that each later append builds on it.
                var value_first = ConfigViewModel().DataBean().InfoconfBean()
                value_first.detail_value = ""
                // Insert position in list for the merged name row; it stays 0 when no "name" field
                // is configured.
                var xuhao=0
                if (infoconf.size > 0) {
                for (i in infoconf.indices) {
                    var bean=infoconf[i]
                    //存储数据
                    if(detail?.has(bean.field)!!) {
                        var value = detail?.getString(bean.field)
                        if (null != bean.data_content && bean.data_content.length != 0) {
                            // When data_content is set, the raw value is passed with it through
                            // StringUtils.strSplit; an empty result keeps the raw value.
                            var strings = StringUtils.strSplit(bean.data_content, value)
                            value = if (strings.isEmpty()) value else strings
                        }
                        try {
                            // With thousands == 1, DanweiUtils.moneyTransition replaces the value.
                            // A null or "" result keeps the raw value, and an exception is printed
                            // and also keeps it.
                            if (bean.thousands == 1) {
                                var moneyTransition = DanweiUtils.moneyTransition(value)
                                if (null != moneyTransition) {
                                    value = if (moneyTransition == "") {
                                        value
                                    } else {
                                        moneyTransition
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        bean.detail_value = value
                    }
                    // Beans with a modeltyle always go to list_first. The others are collected
                    // only when the flag is non-zero, so on the 0 path list holds nothing but the
                    // rows built afterwards.
                    if (null != bean.modeltyle) {
                        list_first.add(bean)
                    } else {
                        if(!have_xiangqing_val.equals(0)) {
                            // The three name fields are folded into value_first rather than
                            // listed. For example, name "A" and englishname "B" with labels L1 and
                            // L2 give "<div>L1:A</div><div>L2:B</div>". field and tabnum come from
                            // the last name field seen.
                            if(bean.field.equals("name") || bean.field.equals("englishname") || bean.field.equals("shangpinname")) {
                                if(bean.field.equals("name")) {
                                    // This index is the current size of list, and it is later
                                    // used as the insert position in list.
                                    xuhao=list.size
                                }
                                value_first.field=bean.field
                                value_first.label="药品名称"
                                value_first.tabnum=bean.tabnum
                                if(detail!!.has(bean.field)) {
                                    var tmp=detail!!.getString(bean.field)
                                    // Skips the literal text "null" as well as blank values, so
                                    // those fields add no div.
                                    if(tmp!=null && tmp!="null" && !tmp.isBlank()) {
                                        value_first.detail_value=StringBuffer(value_first.detail_value).append("<div>").append(bean.label).append(":").append(tmp).append("</div>").toString()
                                    }
                                }
                            } else {
                                // The "zhuzhi" row is relabelled according to is_smallstr.
                                if(null != bean.field && bean.field=="zhuzhi") {
                                    if(is_smallstr) {
                                        bean.label="功能主治"
                                    } else {
                                        bean.label="适应症"
                                    }
                                }
                                list.add(bean)
                            }
                        }

                    }
                }
                }

                //非说明书时的处理
                if(have_xiangqing_val.equals(0)) {
                    //核准日期
                    var hezhunri=ConfigViewModel().DataBean().InfoconfBean()
                    //核准日期
                    var value = if (detail!!.optString("hezhunri").equals("")) "" else detail!!.optString("hezhunri")
                    // date() puts several semicolon-separated dates newest first; a single value
                    // passes through unchanged.
                    hezhunri.detail_value = date(value)
                    hezhunri.field = "hezhunri"
                    hezhunri.label = "核准日期"
                    list.add(hezhunri)

                    var down = detail!!.optString("down")
                    var exname: String = down.substringAfterLast(".", "")

                    // The file extension is the text after the last dot, or "" when there is none.
                    // A "pdf" extension, in any case, shows zuixinxiugairi instead of xiugairi.
                    if("pdf".equals(exname, true)) {
                        //这时显示最新修改日期
                        var last_up=ConfigViewModel().DataBean().InfoconfBean()
                        var update = if (detail!!.optString("zuixinxiugairi").equals("")) "" else detail!!.optString("zuixinxiugairi")
                        last_up.detail_value = date(update)
                        last_up.field = "zuixinxiugairi"
                        last_up.label = "最新修改日期"
                        list.add(last_up)
                    } else {
                        var xiugairi=ConfigViewModel().DataBean().InfoconfBean()
                        //修改日期
                        var value = if (detail!!.optString("xiugairi").equals("")) "" else detail!!.optString("xiugairi")
                        xiugairi.detail_value = date(value)
                        xiugairi.field = "xiugairi"
                        xiugairi.label = "修改日期"
                        list.add(xiugairi)
                    }
                    var value_down = ConfigViewModel().DataBean().InfoconfBean()
                    value_down.detail_value = ""
                    // As with optString above, an absent "down" gives "".
                    var values = detail.optString("down")
                    // date() is applied to the attachment value too: a value with no ";" comes
                    // back as is, while several parts are reordered and each is followed by ";".
                    var values_real = date(values)

                    // If infoconf has a "down" bean, the last one found is reused and overwritten,
                    // so its label and value also change in the caller's list. Otherwise the fresh
                    // bean above is used.
                    for (k in infoconf.indices) {
                        if ("down" == infoconf[k].field) {
                            value_down = infoconf[k]
                        }
                    }

                    value_down.field = "down"
                    value_down.label = "附件"
                    value_down.urllabel = "点击查看"

                    // The link is the fixed base followed by the processed "down" value; for an
                    // empty "down" it is just the base.
                    value_down.detail_value = StringBuffer("http://instruct.example/instruct/").append(values_real).toString()
                    value_down.url = "1"
                    list.add(value_down)
                    // list_first carries the modeltyle beans and list the synthesized rows; the
                    // raw response object is passed along with them.
                    view.onLoadData(list_first,list,jo)
                } else {
                    LogUtil.e("value_first--->${value_first.detail_value}")
                    // The collected divs are wrapped in one outer div; with no name values this
                    // gives "<div></div>".
                    value_first.detail_value= StringBuffer("<div>").append(value_first.detail_value).append("</div>").toString()
                    // xuhao was a past size of list and list only grows after that, so the merged
                    // row lands where the name row stood. For example, if list had 3 rows when
                    // "name" was seen, the merged row is inserted at index 3.
                    if(xuhao<=list.size) {
                        list.add(xuhao, value_first)
                    }
                    //说明书内容
                    var tab_list:MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                    var danwei_list:MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()

                    var tmp_list=ArrayList<ConfigViewModel.DataBean.InfoconfBean>() //合并

                    // Rows with tabnum 1 are placed before rows with tabnum 2, and rows with any
                    // other tabnum are left out. otcsort stays "" unless an "otcsort" row exists,
                    // and its text depends on whether that row has a value.
                    for(i in list.indices) {
                        var inf=list[i]
                        if(inf.tabnum==1) {
                            tab_list.add(inf) //第一个tab的内容
                        } else if(inf.tabnum==2) {
                            danwei_list.add(inf) //第二个tab的 内容
                        }
                        if(inf.field.equals("otcsort")) {
                            var bean_content = inf.detail_value
                            if(null != bean_content && "" != bean_content) {
                                otcsort= "请仔细阅读说明书并按说明使用或在药师指导下购买和使用"
                            } else {
                                otcsort= "请仔细阅读说明书并在医师指导下使用"
                            }
                        }
                    }

                    if(tab_list.size>0)
                        tmp_list.addAll(tab_list)

                    if(danwei_list.size>0)
                        tmp_list.addAll(danwei_list)

                    if(have_xiangqing_val!=0) {
                        //根据xiangqing判断
                        var tmp_b=ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                        // Rows whose detail_value is null or blank are dropped before the list is
                        // sent to the view.
                        for(b in tmp_list) {
                            var v=b.detail_value
                            if(null != v && v.isNotBlank()) {
                                tmp_b.add(b)
                            }
                        }
                        view.onLoadDataInstructWord(list_first, tmp_b,otcsort)
                    } else {
                        view.onLoadDataInstructWord(list_first, tmp_list,otcsort)
                    }
                }

                // "data" is read again and its extendList is delivered after either path, but only
                // for a 200 response.
                data=jo.getJSONObject("data")
                extendList(data)
            } else {
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            view.onShowNull()
        }


    }

    //日期整理
    fun date(str: String): String {
        var str2 = str
        val sbf = StringBuffer()
        // The parts are bubble-sorted in descending order of TimeUtil.strString2Date, then
        // rejoined with ";" after each part. For example, "a;b" with b later gives "b;a;". A
        // trailing ";" yields an empty last part, so the sort runs even for one date.
        val strs = str2.split(";").toTypedArray()
        if (strs.size> 1) {
            for (i in 0 until strs.size - 1) {
                for (j in 0 until strs.size - 1 - i) {
                    if (TimeUtil.strString2Date(strs[j]) < TimeUtil.strString2Date(strs[j + 1])) {
                        val temp = strs[j]
                        strs[j] = strs[j + 1]
                        strs[j + 1] = temp
                    }
                }
            }
            for (part in strs) {
                sbf.append(part)
                sbf.append(";")
            }
            str2 = sbf.toString()
        }
        return str2
    }

    /**
     * Converts each element of the "extendList" array to an ExtendListModel with
     * JsonUtils.jsonToObject and hands the whole list to the view once. When the key is absent,
     * the view is not called.
     */
    fun extendList(jsonObject: JSONObject){
        val extendListModelsList = ArrayList<ExtendListModel>()
        var tempExtenedListModel: ExtendListModel
        try {
            if (jsonObject.has("extendList")) {
                val extendListJsonArray =
                    jsonObject.getJSONArray("extendList")
                // An empty array still sends an empty list to the view.
                if (extendListJsonArray != null && extendListJsonArray.length() > 0) {
                    for (i in 0 until extendListJsonArray.length()) {
                        val person = JsonUtils.jsonToObject(
                            extendListJsonArray.getJSONObject(i).toString(),
                            ExtendListModel::class.java
                        )
                        tempExtenedListModel = person
                        extendListModelsList.add(tempExtenedListModel)
                    }
                }

                view.onDBDetailExtendList(extendListModelsList)
            }
        }catch (e : Exception){
            // A failure sends the entries parsed before it.
            e.toString()
            view.onDBDetailExtendList(extendListModelsList)
        }

    }


}
