/*
 * Turns a detail response into what the detail view shows: a row of short tags, the configured
 * fields split into two lists by whether they carry a modeltyle, and an optional extend list.
 * onDbDetailDeal checks the status code. It hands the data.DBDetail object to onDBDEtailDealCommon
 * and then the whole data object to extendList, so the view gets onLabelList, onLoadData and
 * onDBDetailExtendList in that order. The config entries passed in are written in place, with
 * detail_value and urllabel filled from the response, and those same objects are then sent to the
 * view.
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/*
 * 注册  数据处理
 * */
class DBDetailDataDealZhuCe(var view: DBDetilsDate.View, var href: String) : DBDetailDataDealAction {

    override fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>) {

        try {
            var jsonObject = JSONObject(respone.toString())
            // A missing code, data or detail key, or a value of the wrong type, throws
            // JSONException and ends in the catch, the same as any code other than 200.
            if (jsonObject.getInt("code") == 200) {
                // 获取详情对象
                val jsonObjectDetail = jsonObject
                    .getJSONObject("data")
                    .getJSONObject(Columns.DBDetail)

                // This runs before extendList, so the extend list is never sent when the common
                // part throws.
                onDBDEtailDealCommon(jsonObjectDetail, list)
                var jsonObjectdata = jsonObject
                    .getJSONObject("data")
                extendList(jsonObjectdata)

            } else {
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // This can follow onLabelList or other view calls that onDBDEtailDealCommon had
            // already made before it threw.
            view.onShowNull()
        }
    }

    /*
       * 公共部分  数据处理
       * */
    @Throws(JSONException::class)
    fun onDBDEtailDealCommon(jsonObjectDetail: JSONObject, list: List<ConfigViewModel.DataBean.InfoconfBean>?) {
        var listdestription: MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        var list_resource: MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        // Tags keep a fixed order: application type first, then 优, 特, 重, 一. Each flag tag is added
        // only when its value is exactly "1", and an empty application type adds nothing.
        var dblist: List<String> = ArrayList()
        // 申请类型
        if (jsonObjectDetail.has("shenqingleixing_1") && jsonObjectDetail.getString("shenqingleixing_1") != "") {
            dblist += jsonObjectDetail.getString("shenqingleixing_1")
        }
        // 是否优先审批
        if (jsonObjectDetail.has("yxsp") && "1" == jsonObjectDetail.getString("yxsp")) {
            dblist += "优"
        }
        // 特殊批准
        if (jsonObjectDetail.has("tspz") && "1" == jsonObjectDetail.getString("tspz")) {
            dblist += "特"
        }
        // 重点咨询
        if (jsonObjectDetail.has("zdzx") && "1" == jsonObjectDetail.getString("zdzx")) {
            dblist += "重"
        }
        // 一致性评价
        if (jsonObjectDetail.has("yzxpj") && "1" == jsonObjectDetail.getString("yzxpj")) {
            dblist += "一"
        }


        view.onLabelList(dblist as ArrayList)
        // With a null or empty config list no fields are filled, but onLoadData still runs with
        // two empty lists.
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                // An entry whose field is absent from the response keeps whatever detail_value it
                // already held, since nothing here resets it.
                if (jsonObjectDetail.has(list[i].field)) {
                    val value = jsonObjectDetail.getString(list[i].field)
                    var label: String? = value

                    // 按 data_content 拆分取值，拆分结果为空时保留原值
                    if (list[i].getData_content() != null && !list[i].getData_content().isEmpty()) {
                        val tempLabel: String = StringUtils.strSplit(list[i].getData_content(), value)
                        if (tempLabel.isNotEmpty()) {
                            label = tempLabel
                        }
                    }

                    // Money formatting works on the split result, not the raw value. When
                    // moneyTransition throws or returns null or empty text, label is left as it
                    // was.
                    if (list[i].thousands == 1) {
                        try {
                            val str = DanweiUtils.moneyTransition(label)
                            if (null != str && "" != str) {
                                label = str
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    list[i].detail_value = label
                }
                // These three array fields are rebuilt here and replace any detail_value set
                // above. getJSONArray throws JSONException if the key holds a non-array, and that
                // ends the whole call in onShowNull.
                if ("atc" == list[i].field && list[i].modeltyle == null) {
                    if (jsonObjectDetail.has("atcarr") && jsonObjectDetail.getJSONArray("atcarr") != null) {
                        val jsonArray = jsonObjectDetail.getJSONArray("atcarr")
                        val stringBuilder = StringBuilder()
                        // Joins each element's shuoming with ">" and adds no trailing separator,
                        // e.g. [{shuoming:A},{shuoming:B},{shuoming:C}] gives "A>B>C".
                        for (k in 0 until jsonArray.length()) {
                            val object1 = jsonArray.get(k) as? JSONObject
                            val shuoming = object1?.getString("shuoming")
                            if (k == jsonArray.length() - 1) {
                                stringBuilder.append(shuoming)
                            } else {
                                stringBuilder.append(shuoming + ">")
                            }

                        }
                        list[i].detail_value = stringBuilder.toString()
                    } else {
                        list[i].detail_value = ""
                    }
                } else if ("songda" == list[i].field && list[i].modeltyle == null) {
                    if (jsonObjectDetail.has("songda") && jsonObjectDetail.getJSONArray("songda") != null) {
                        val jsonArray = jsonObjectDetail.getJSONArray("songda")
                        val stringBuilder = StringBuilder()
                        // Joins the text of each element with a newline between them, e.g.
                        // ["x","y"] gives x and y on two lines with no trailing newline.
                        for (k in 0 until jsonArray.length()) {
                            val jsonData = jsonArray.get(k).toString()
                            if (k == jsonArray.length() - 1) {
                                stringBuilder.append(jsonData)
                            } else {
                                stringBuilder.append(jsonData)
                                stringBuilder.append("\n")
                            }

                        }
                        list[i].detail_value = stringBuilder.toString()
                    } else {
                        list[i].detail_value = ""
                    }
                } else if ("dengjihao" == list[i].field && list[i].modeltyle == null) {
                    if (jsonObjectDetail.has("dengjihao") && jsonObjectDetail.getJSONArray("dengjihao") != null) {
                        val jsonArray = jsonObjectDetail.getJSONArray("dengjihao")
                        val stringBuilder = StringBuilder()
                        for (k in 0 until jsonArray.length()) {
                            val jsonData = jsonArray.get(k).toString()
                            if (k == jsonArray.length() - 1) {
                                stringBuilder.append(jsonData)
                            } else {
                                stringBuilder.append(jsonData)
                                stringBuilder.append("\n")
                            }

                        }
                        list[i].detail_value = stringBuilder.toString()
                    } else {
                        list[i].detail_value = ""
                    }
                }


                // Entries with a modeltyle go to the description list and skip the url handling.
                // All others go to the resource list.
                if (list[i].modeltyle != null) {
                    listdestription.add(list[i])

                } else {
                    if (list[i].url != null && list[i].url == "1") {
                        // An empty JSON object means no link, so the value is cleared. Other text
                        // containing source or down is parsed as JSON, e.g.
                        // {"source":"S","down":"D"} sets urllabel to S and detail_value to D. Text
                        // that fails to parse is left unchanged.
                        if (list[i].detail_value == "{}") {
                            list[i].detail_value = ""
                        } else {
                            if (list[i].detail_value?.indexOf("source") != -1 || list[i].detail_value?.indexOf("down") != -1) {
                                try {
                                    val jsonObject = JSONObject(list[i].detail_value!!)
                                    if (jsonObject.has("source")) {
                                        list[i].urllabel = jsonObject.getString("source")
                                    }
                                    if (jsonObject.has("down")) {
                                        list[i].detail_value = jsonObject.getString("down")
                                    }
                                } catch (e: Exception) {
                                }

                            }
                        }

                    }
                    list_resource.add(list[i])
                }

            }
        }
        // The raw detail object goes to the view along with both lists.
        view.onLoadData(listdestription as ArrayList, list_resource as ArrayList, jsonObjectDetail)
    }

    /*
       *   扩展栏目
       * */
    fun extendList(jsonObject: JSONObject){
        var list : MutableList<ExtendListModel> = ArrayList()

        try {
            // The view gets the extend list only when the key exists, even if it is empty. A
            // parse error sends the entries parsed before it.
            if(jsonObject.has("extendList")){
                var json = jsonObject.getJSONArray("extendList")
                if(json!=null&&json.length()>0){
                    for (j in 0 until json.length()){
                        var jsonObject1 = json.getJSONObject(j)
                        // Each element is turned back into JSON text and mapped onto
                        // ExtendListModel by JsonUtils.jsonToObject.
                        val model: ExtendListModel = JsonUtils.jsonToObject(jsonObject1.toString(),ExtendListModel::class.java)
                        list.add(model)
                    }
                }
                view.onDBDetailExtendList(list)
            }
        }catch (e :Exception){
            e.toString()
            view.onDBDetailExtendList(list)
        }

    }


}
