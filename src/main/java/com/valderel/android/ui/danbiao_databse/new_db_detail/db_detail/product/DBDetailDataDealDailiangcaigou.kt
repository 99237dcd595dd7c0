/*
 * Maps detail fields the same way as the common handler, without the "ypxs" atc rebuild, and adds
 * a third step. After onLoadData and the extendList callback, purchaseVolumeList parses
 * data.province into DBDetailDailiangcaigouModel items and sends them with
 * onDBDetailPurchaseVolumeList. Config beans are written in place and split into a parent list
 * (modeltyle set) and a child list. The view therefore sees onLoadData, then onDBDetailExtendList,
 * then onDBDetailPurchaseVolumeList, in that order, and each of the last two fires only when its
 * array key exists.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailDailiangcaigouModel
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
 * 描述   带量采购特殊处理
 */
class DBDetailDataDealDailiangcaigou(var view: DBDetilsDate.View, var href: String) : DBDetailDataDealAction {

    /**
     * A non-200 code or any JSONException, such as a missing data or Columns.DBDetail object,
     * leads to view.onShowNull and no other callback. Other exception types are not caught here.
     */
    override fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>) {
        try {
            val jsonObjectall = JSONObject(respone.toString())
            if (jsonObjectall.getInt("code") == 200) {
                val fatherlis = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                val childslis = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
                val jsontmp = jsonObjectall.getJSONObject("data")
                val indexBean = jsontmp?.getJSONObject(Columns.DBDetail)
                if (list.size > 0) {
                    for (m in 0 until list.size) {
                        val infoconfBean = list[m] //单独map设置
                        val key = infoconfBean.field//key
                        // Fields absent from the record keep the detail_value the bean already
                        // held.
                        if (indexBean!!.has(key)) {
                            var value: String? = indexBean.getString(key)
                            // data_content 编码配置
                            if (!infoconfBean.data_content.isNullOrEmpty()) {
                                // The strSplit output replaces the raw value only when it is
                                // non-empty.
                                val str = StringUtils.strSplit(infoconfBean.data_content, value)
                                if (str.isNotEmpty()) {
                                    value = str
                                }
                            }
                            //去0
                            if (infoconfBean.thousands == 1) {
                                // For thousands == 1, the moneyTransition result is used only when
                                // it is non-null and non-empty. If the call throws, the value from
                                // the previous step is kept.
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

                        }
                        // Beans with modeltyle go to the parent list, and the rest go to the child
                        // list after link handling. Configuration order is kept in both.
                        if (infoconfBean.modeltyle != null) {
                            //处理假冒数据显示
                            if (href == "ypzl" && infoconfBean.field == "manufacturer") {
                                // optString gives "" if "fake" is absent.
                                if (indexBean.optString("fake") != null) {
                                    // Only an exact match on the fake value appends the suffix to
                                    // the manufacturer text.
                                    if (indexBean.optString("fake") == "假冒") {
                                        infoconfBean.detail_value = StringBuffer(infoconfBean.detail_value).append("被假冒").toString()
                                    }
                                }
                            }
                            fatherlis.add(infoconfBean)
                        } else {
                            if (infoconfBean.url != null && infoconfBean.url != "" && infoconfBean.parameter != null &&
                                    infoconfBean.parameter != "") {
                                // parameterValue is copied from the record only for rows with
                                // non-empty url and parameter whose parameter key exists.
                                // Otherwise it keeps its earlier value.
                                if (indexBean.has(infoconfBean.parameter)) {
                                    infoconfBean.parameterValue = indexBean.getString(infoconfBean.parameter)

                                }
                            }
                            // For url == "1", a value of "{}" is cleared, and a value containing
                            // "source" or "down" is parsed as JSON.
                            if (infoconfBean.url != null && infoconfBean.url == "1") {
                                if (infoconfBean.detail_value == "{}") {
                                    infoconfBean.detail_value = ""
                                }
                                if (infoconfBean.detail_value != null) {
                                    val detail_value = infoconfBean.detail_value
                                    if (detail_value.indexOf("source") != -1 || detail_value.indexOf("down") != -1) {
                                        //这里加上不为源数据
                                        try {
                                            // For example, '{"source":"A","down":"B"}' gives
                                            // urllabel "A" and detail_value "B". Text that has
                                            // either word but is not JSON throws, is printed, and
                                            // is left as it was.
                                            val jsontmpsource = JSONObject(infoconfBean.detail_value)
                                            // For href "yaopinzhongbiao" and field url, the label
                                            // is the fixed text even if source exists, and down is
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
                // Fetched again after onLoadData. Any failure is caught inside extendList, so the
                // purchase step still runs.
                val jsonObjectdata = jsonObjectall.getJSONObject("data")
                //取extendList
                extendList(jsonObjectdata)

                //带量采购购买详情
                val jsonObjectdata2 = jsonObjectall.optJSONObject("data")
                purchaseVolumeList(jsonObjectdata2)
            } else {
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            view.onShowNull()
        }
    }

    //处理尾部取province
    fun purchaseVolumeList(jsonObject: JSONObject) {
        val purchaseVolumeListModels = ArrayList<DBDetailDailiangcaigouModel>()
        try {
            // The callback fires only when province exists, and an empty array sends an empty
            // list.
            if (jsonObject.has("province")) {
                val provincearr = jsonObject.getJSONArray("province")
                if (provincearr != null && provincearr.length() > 0) {
                    val size = provincearr.length()
                    for (j in 0 until size) {
                        val infoJson = provincearr.getJSONObject(j)
                        // Each element is reserialized and mapped with JsonUtils. If any element
                        // fails, the catch sends nothing, unlike extendList, which sends the
                        // elements parsed so far.
                        val InfoConfBean = JsonUtils.jsonToObject<DBDetailDailiangcaigouModel>(infoJson.toString(),
                                DBDetailDailiangcaigouModel::class.java)
                        purchaseVolumeListModels.add(InfoConfBean)
                    }
                }
                view?.onDBDetailPurchaseVolumeList(purchaseVolumeListModels)
            }
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    //处理尾部取extendList
    fun extendList(jsonObject: JSONObject) {
        // The callback is sent only if extendList is present, even when that array is empty. One
        // element that fails to parse ends the list, and the elements before it are delivered.
        val extendList = ArrayList<ExtendListModel>()
        try {
            if (jsonObject.has("extendList")) {
                val extendListarr = jsonObject.getJSONArray("extendList")
                if (extendListarr != null && extendListarr.length() > 0) {
                    val size = extendListarr.length()
                    for (j in 0 until size) {
                        val infoJson = extendListarr.getJSONObject(j)
                        // Any exception type, not only JSONException, is caught below and still
                        // sends the partial list.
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
