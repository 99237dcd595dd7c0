/*
 * Parses an impurity-type detail response and hands the results to the view. onDbDetailDeal checks
 * the response code, then runs three steps in order on the data node. First, onDBDEtailDealCommon
 * fills the given config beans from the DBDetail node and sorts them into module and detail lists.
 * Next, onCommonDealSpecialField builds the gysxx list from the stored "duobiao" config entry
 * keyed by href. Last, extendList maps the extendList array. The beans in the passed list are
 * changed in place before the view receives them.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.ConfigViewModel.DataBean.InfoconfBean
import com.valderel.android.retrofit.Columns
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * description:杂质类型 数据处理
 */
class DBDetailDataDealImpurity(var view: DBDetilsDate.View,var href:String) : DBDetailDataDealAction {
    /**
     * A non-200 code or any JSONException shows the empty state. Each step calls the view before
     * the next step runs, so a JSONException in a later step can follow an onLoadData call with
     * onShowNull.
     */
    override fun onDbDetailDeal(respone: JsonObject,list: List<ConfigViewModel.DataBean.InfoconfBean>){
        try {
            val jsonObjectx = JSONObject(respone.toString())
            // A missing "code" key throws JSONException, which goes to the same empty-state
            // branch.
            if (jsonObjectx.getInt("code") == 200) {
                val jsonObjectDetail = jsonObjectx.getJSONObject("data").getJSONObject(Columns.DBDetail)
                onDBDEtailDealCommon(jsonObjectDetail, list)
                val jsonObjectmodel = jsonObjectx.getJSONObject("data")
                onCommonDealSpecialField(jsonObjectmodel)
                LogUtil.e("key--"+jsonObjectx.getString("data"))
                extendList(jsonObjectx.getJSONObject("data"))
            } else {
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            view.onShowNull()
        }

    }
    /**
     * 详情 公用化数据处理
     * @param jsonObjectDetail  data中DBDetail节点
     * @param list List<InfoconfBean>
     */
    fun onDBDEtailDealCommon(jsonObjectDetail: JSONObject?, list: List<ConfigViewModel.DataBean.InfoconfBean>?){
        // Beans with a modeltyle go to moudelList and all others to detilList; both lists reach
        // onLoadData even when empty.
        val moudelList: MutableList<InfoconfBean> = ArrayList()
        val detilList: MutableList<InfoconfBean> = ArrayList()
        if (list != null && list.size>0){
            for (i in list.indices) {
                val bean: InfoconfBean = list.get(i)
                // A null jsonObjectDetail with a non-empty list throws a NullPointerException
                // here, and the JSONException catch in onDbDetailDeal does not handle it.
                if (jsonObjectDetail?.has(bean.field)!!){
                    var value = jsonObjectDetail?.getString(bean.field)
                    if (!bean.data_content.isNullOrEmpty()) {
                        // A non-empty result from strSplit replaces the raw value; an empty result
                        // keeps the raw value.
                        val strings = StringUtils.strSplit(bean.data_content, value)
                        if (strings.isNotEmpty()) value = strings
                    }
                    // With thousands == 1, the value goes through moneyTransition. A null or empty
                    // result, or an exception, leaves the previous value.
                    if (bean.thousands == 1) {
                        try {
                            val transition = DanweiUtils.moneyTransition(value);
                            if (transition != null && transition != "") value = transition
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }
                    bean.detail_value = value
                }
                if (bean.modeltyle != null) {
                    // For href "ypzl" only: if the bean's field is manufacturer and fake equals
                    // "假冒", then "被假冒" is appended to the shown value.
                    if (href=="ypzl"){
                        val bean2 = list.get(i)
                        if (bean2.field == "manufacturer" && jsonObjectDetail?.optString("fake") != null && jsonObjectDetail.optString("fake").equals("假冒")) {
                            bean.detail_value=java.lang.StringBuffer(bean.detail_value).append("被假冒").toString()
                        }
                    }
                    moudelList.add(bean)
                } else {
                    // parameterValue is copied only when url and parameter are both non-empty and
                    // the detail node has the parameter key.
                    if (bean.url != null && !bean.url.equals("") && bean.parameter != null && !bean.parameter.equals("") && jsonObjectDetail != null&& jsonObjectDetail.has(bean.parameter)) {
                        bean.parameterValue = jsonObjectDetail.getString(bean.parameter);
                    }
                    if (bean.url != null && bean.url.equals("1")) {//含有下载链接
                        // A "{}" value from an empty JSON object is cleared so the field shows
                        // nothing.
                        if (bean.detail_value.equals("{}")) {
                            bean.detail_value = ""
                        }
                        val detailValue = bean.detail_value
                        // If detail_value is {"source":"a","down":"b"}, then urllabel becomes "a"
                        // and detail_value becomes "b". If parsing fails, the value stays
                        // unchanged.
                        if (detailValue != null && (detailValue.contains("source") || detailValue.contains("down"))) {
                            try {
                                val temp = JSONObject(detailValue)
                                if (temp.has("source")) {
                                    bean.urllabel = temp.getString("source")
                                }
                                if (temp.has("down")) {
                                    bean.detail_value = temp.getString("down")
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    detilList.add(bean)
                }
            }
        }
        // These casts hold because both lists were created as ArrayList above.
        view.onLoadData(moudelList as ArrayList, detilList as ArrayList, jsonObjectDetail)

    }
    /** * 详情 公用化数据处理
     * 主要处理供应商信息
     * @param jsonObjectmodel data节点对象
     */
    fun onCommonDealSpecialField(jsonObjectmodel: JSONObject){
        //供应商信息
        if (jsonObjectmodel.has("gysxx")) {
            // The stored config must contain keys for href and then detailConfig; a missing key
            // throws JSONException, which onDbDetailDeal catches.
            val stringData=SharePrenceHelper.getStringData("duobiao")
            val detailConfig = JSONObject(stringData)
            val typeconfig = detailConfig.getJSONObject(href)
            val jsonObject = typeconfig.getJSONObject("detailConfig")
            //供应商信息的配置表
            val list = JsonUtils.jsonToArray(jsonObject.getString("gysxx"), InfoconfBean::class.java)
            // gysxx must be a JSON object; any other type throws JSONException.
            val gysxx = jsonObjectmodel.getJSONObject("gysxx")
            LogUtil.e("key1--"+jsonObject.getString("gysxx"));
            if (list!=null && list.size>0) {
                for (i in list.indices) {
                    val bean: InfoconfBean = list.get(i)
                    if (gysxx.has(bean.field)) {
                        bean.detail_value = gysxx.getString(bean.field)
                    }
                    // Download fields (url "1") that hold "{}" are cleared, as in
                    // onDBDEtailDealCommon.
                    if (bean.url != null && bean.url.equals("1") && bean.detail_value == "{}") {
                        bean.detail_value = ""
                    }
                }
                // The view receives the supplier list only when the config list is non-empty.
                view.onLoadDataGysxx(list)
            }
        }
    }
    /** * 扩展处理
     * 主要处理扩展信息
     * @param jsonObject data节点对象
     */
    fun extendList(jsonObject: JSONObject) {
        val list: MutableList<ExtendListModel> = ArrayList()
        try {
            if (jsonObject.has("extendList")) {
                val array = jsonObject.getJSONArray("extendList")
                if (array.length() > 0) {
                    for (i in 0 until array.length()) {
                        // Each array element is converted to a string and mapped to
                        // ExtendListModel on its own.
                        val extendListModel= JsonUtils.jsonToObject(array.getJSONObject(i).toString(), ExtendListModel::class.java)
                        list.add(extendListModel)
                    }
                }
                // Called whenever the key exists, even for an empty array. An exception sends
                // the entries mapped before it.
                view.onDBDetailExtendList(list)
            }
        } catch (e: Exception) {
            e.toString()
            view.onDBDetailExtendList(list)
        }
    }

}
