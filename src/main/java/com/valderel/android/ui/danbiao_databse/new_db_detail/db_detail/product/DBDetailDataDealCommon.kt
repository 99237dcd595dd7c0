/*
 * Turns a detail response into the two lists the detail view shows. onDbDetailDeal converts the
 * Gson object to org.json and walks the field configuration list. For each field it writes the
 * display value from the record under data/Columns.DBDetail into the config bean, then sorts the
 * bean into a parent list (modeltyle set) or a child list (link-style rows). It then calls
 * view.onLoadData, and after that extendList parses data.extendList into models and sends them
 * with onDBDetailExtendList. The config beans are changed in place, so the caller's list carries
 * the new values.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.retrofit.Columns
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述   详情处理方式
 */
class DBDetailDataDealCommon(var view: DBDetilsDate.View, var href: String) : DBDetailDataDealAction {

    /**
     * A code other than 200, or any JSONException (for example a missing data or Columns.DBDetail
     * object), ends in view.onShowNull instead of onLoadData. Other exception types are not caught
     * here.
     */
    override fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>) {
        try {
            val jsonObjectall = JSONObject(respone.toString())
            if (jsonObjectall.getInt("code") == 200) {
                val fatherlis = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                val childslis = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                val jsontmp = jsonObjectall.getJSONObject("data")
                val indexBean = jsontmp?.getJSONObject(Columns.DBDetail)
                // An empty config list still reaches onLoadData, with two empty lists.
                if (list.size > 0) {
                    for (m in 0 until list.size) {
                        val infoconfBean = list[m] //单独map设置
                        val key = infoconfBean.field//key
                        // A field missing from the record leaves the bean's detail_value
                        // untouched, so it keeps whatever value it held before this call.
                        if (indexBean!!.has(key)) {
                            var value: String? = indexBean.getString(key)

                            if (!infoconfBean.data_content.isNullOrEmpty()) {
                                // When data_content is set, the value goes through
                                // StringUtils.strSplit, and the result replaces the raw value only
                                // if it is non-empty.
                                val str = StringUtils.strSplit(infoconfBean.data_content, value)
                                if (str.isNotEmpty()) {
                                    value = str
                                }
                            }
                            //去0
                            if (infoconfBean.thousands == 1) {
                                // Only beans with thousands == 1 pass through
                                // DanweiUtils.moneyTransition. A null or empty result, or an
                                // exception, keeps the previous value.
                                try {
                                    val ds = DanweiUtils.moneyTransition(value)
                                    if (ds != null) {
                                        if (ds != "") {
                                            value = ds
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            infoconfBean.detail_value = value
                            // For href "ypxs", the atc field is rebuilt from the record's
                            // atc_cate_arr: elements are joined with newlines and no trailing one,
                            // so ["A","B"] gives "A\nB". Without the array the value becomes an
                            // empty string. This runs only when the record has an atc key.
                            if (href == "ypxs" && infoconfBean.field == "atc") {
                                val atc_cate_arr = indexBean.optJSONArray("atc_cate_arr")
                                val atcstrBud = StringBuffer()
                                if (atc_cate_arr != null) {
                                    val les = atc_cate_arr.length()
                                    for (atc in 0 until les) {
                                        atcstrBud.append(atc_cate_arr.get(atc))
                                        if (atc != atc_cate_arr.length() - 1) {
                                            atcstrBud.append("\n")
                                        }
                                    }
                                    infoconfBean.detail_value = atcstrBud.toString()
                                } else {
                                    infoconfBean.detail_value = ""
                                }
                            }
                        }
                        // Each bean goes into exactly one list, parent when modeltyle is non-null
                        // and child otherwise, and configuration order is kept.
                        if (infoconfBean.modeltyle != null) {
                            //处理假冒数据显示
                            if (href == "ypzl" && infoconfBean.field == "manufacturer") {
                                // optString gives "" when "fake" is absent.
                                if (indexBean.optString("fake") != null) {
                                    if (indexBean.optString("fake") == "假冒") {
                                        infoconfBean.detail_value = StringBuffer(infoconfBean.detail_value).append("被假冒").toString()
                                    }
                                }
                            }
                            fatherlis.add(infoconfBean)
                        } else {
                            //详情处理
                            if (infoconfBean.url != null && infoconfBean.url != "" && infoconfBean.parameter != null &&
                                    infoconfBean.parameter != "") {
                                // For rows with both url and parameter set, the record value named
                                // by parameter is stored as parameterValue, but only if that key
                                // exists.
                                if (indexBean.has(infoconfBean.parameter)) {
                                    infoconfBean.parameterValue = indexBean.getString(infoconfBean.parameter)

                                }
                            }
                            // For url == "1", a value of "{}" is cleared, and a value holding a
                            // label under source and a target under down is unpacked below.
                            if (infoconfBean.url != null && infoconfBean.url == "1") {
                                if (infoconfBean.detail_value == "{}") {
                                    infoconfBean.detail_value = ""
                                }
                                if (infoconfBean.detail_value != null) {
                                    val detail_value = infoconfBean.detail_value
                                    // A plain substring test gates parsing. For example,
                                    // '{"source":"A","down":"B"}' sets urllabel to "A" and
                                    // detail_value to "B". Text that merely contains either word
                                    // fails to parse, is printed, and stays unchanged.
                                    if (detail_value.indexOf("source") != -1 || detail_value.indexOf("down") != -1) {
                                        //这里加上不为源数据
                                        try {
                                            val jsontmpsource = JSONObject(infoconfBean.detail_value)
                                            // For href "yaopinzhongbiao" with field url, the label
                                            // is the fixed text rather than source, while down is
                                            // still applied.
                                            if (href == "yaopinzhongbiao" && infoconfBean.field == "url") {
                                                //中标默认显示
                                                infoconfBean.urllabel = "查看"
                                            } else {
                                                if (jsontmpsource.has("source")) {
                                                    infoconfBean.urllabel = jsontmpsource.getString("source")
                                                }
                                            }
                                            if (jsontmpsource.has("down")) {
                                                infoconfBean.detail_value = jsontmpsource.getString("down")
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                }
                            }
                            childslis.add(infoconfBean)
                        }
                    }
                }
                //回调
                view.onLoadData(fatherlis, childslis, jsonObjectall)
                // extendList runs only after onLoadData, so the view receives the main lists
                // before the extend list.
                val jsonObjectdata = jsonObjectall.getJSONObject("data")
                //取extendList
                extendList(jsonObjectdata)
            } else {
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            view.onShowNull()
        }
    }

    //处理尾部取extendList
    fun extendList(jsonObject: JSONObject) {
        // The callback fires only when extendList exists, and an empty array still sends an empty
        // list. If an element fails to parse, the elements before it are sent.
        val extendList = ArrayList<ExtendListModel>()
        try {
            if (jsonObject.has("extendList")) {
                val extendListarr = jsonObject.getJSONArray("extendList")
                if (extendListarr != null && extendListarr.length() > 0) {
                    val size = extendListarr.length()
                    for (j in 0 until size) {
                        val infoJson = extendListarr.getJSONObject(j)
                        // Each element is reserialized and mapped to ExtendListModel through
                        // JsonUtils. Any exception here, not only JSONException, is caught below.
                        val InfoConfBean = JsonUtils.jsonToObject<ExtendListModel>(infoJson.toString(),
                                ExtendListModel::class.java)
                        extendList.add(InfoConfBean)
                    }
                }
                view?.onDBDetailExtendList(extendList)
            }
        } catch (ex: Exception) {
            ex.toString()
            view?.onDBDetailExtendList(extendList)
        }
    }

}
