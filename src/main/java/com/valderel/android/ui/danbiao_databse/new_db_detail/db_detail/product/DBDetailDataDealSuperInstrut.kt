/*
 * Turns one detail response into three view updates: field rows, expandable off-label usage
 * groups, and extension components. onDbDetailDeal converts the Gson object to org.json and
 * continues only when "code" is 200. onDBDEtailDealCommon then fills each config bean from
 * data[Columns.DBDetail] and splits the beans into title and content lists. onDealDrugSuperInstrut
 * builds a three-level tree from data.sms, and extendList forwards data.extendList. A non-200 code
 * or any JSONException thrown along the way calls view.onShowNull.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import com.google.gson.JsonObject
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.ui.danbiao_databse.danbiao_detils.ChaoJishuoModel02
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.SuperModel0ITem
import com.valderel.android.modle.SuperModel1ITem
import com.valderel.android.modle.SuperModel2ITem
import com.valderel.android.retrofit.Columns
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
超说明书用药数据处理
 */
public class DBDetailDataDealSuperInstrut : DBDetailDataDealAction {
    /**
     * Receives every result of this class; href only changes the link label chosen in
     * onDBDEtailDealCommon.
     */
    var view: DBDetilsDate.View
    var href: String

    constructor(view: DBDetilsDate.View, href: String) {
        this.view = view;
        this.href = href;
    }

    /**
     * The config list is cast to MutableList, and its beans are changed in place (detail_value,
     * urllabel), so the caller's objects carry the filled values afterwards.
     */
    override fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>) {
        try {
            val jsonObject = JSONObject(respone.toString())
            val code=jsonObject.getInt("code");
            if (code==200){
                // getJSONObject throws JSONException when "data" or the detail key is missing,
                // which ends in the catch below.
                val jsonObjectData=jsonObject.getJSONObject("data").getJSONObject(Columns.DBDetail)
                onDBDEtailDealCommon(jsonObjectData,list as MutableList)
                val respone=jsonObject.getJSONObject("data").getString("sms")
                onDealDrugSuperInstrut(respone)
                // Extension components are handled last, after the detail rows and the sms groups
                // have reached the view.
                extendList(jsonObject.getJSONObject("data"))
            }else{
                view.onShowNull();
            }
        } catch (e: JSONException) {
            e.printStackTrace();
            view.onShowNull();
        }
    }
    fun onDBDEtailDealCommon(jsonObjectData: JSONObject?, infoconfBeans: MutableList<ConfigViewModel.DataBean.InfoconfBean>?){
        val titleList: MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        val contentList: MutableList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        if (infoconfBeans != null && infoconfBeans.size > 0) {
            for (i in infoconfBeans.indices) {
                val bean = infoconfBeans[i]
                // Only fields present in the detail object overwrite detail_value; a bean whose
                // field is absent keeps whatever detail_value it already held.
                if (jsonObjectData?.has(bean.field)!!) {
                    var detailValue = jsonObjectData.getString(bean.field)
                    if (!bean.data_content.isNullOrEmpty()) {
                        // When data_content is set, the strSplit result replaces the raw value,
                        // but only if that result is non-empty.
                        val valueList = StringUtils.strSplit(bean.data_content, detailValue)
                        if (!valueList.isNullOrEmpty()) {
                            detailValue = valueList
                        }
                    }
                    // A failed money conversion is only logged, so the split or raw value is kept.
                    if (bean.thousands == 1) {
                        try {
                            val moneyNum = DanweiUtils.moneyTransition(detailValue)
                            if (!moneyNum.isNullOrEmpty()) {
                                detailValue = moneyNum
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bean.detail_value=detailValue
                }
                // Beans keep their config order, with those that have a modeltyle going to
                // titleList and all others to contentList.
                if (bean.modeltyle != null) {
                    titleList?.add(bean)
                } else {
                    // A value mentioning "source" or "down" on a url "1" bean is parsed as a JSON
                    // object; for example, {"source":"A","down":"x.pdf"} gives urllabel "A" and
                    // detail_value "x.pdf", and a parse failure leaves both untouched.
                    if (bean.detail_value != null && (bean.detail_value.contains("source") || bean.detail_value.contains("down"))) {
                        if (bean.url != null && bean.url == "1") {
                            if (bean.detail_value == "{}") {
                                bean.detail_value = "";
                            }
                            try {
                                val jsonObject = JSONObject(bean.detail_value)
                                // For href "yaopinzhongbiao" and field "url", the label is fixed
                                // to "查看" whatever "source" holds, but "down" is still applied.
                                if (href.equals("yaopinzhongbiao") && bean.field == "url") {
                                    bean.urllabel = "查看"
                                } else if (jsonObject.has("source")) {
                                    bean.urllabel = jsonObject.getString("source")
                                }
                                if (jsonObject.has("down")) {
                                    bean.detail_value = jsonObject.getString("down")
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                    contentList?.add(bean)
                }
            }
        }
        LogUtil.e("size--->" + contentList.size)
        view.onLoadData(titleList as ArrayList, contentList as ArrayList,jsonObjectData);
    }
    /**
     * 超说明书用药
     */
    fun onDealDrugSuperInstrut(respone:String){
        // Each sms element becomes one top-level group, numbered from 1; index 0 is titled
        // "超说明书用药(1)".
        val list=JsonUtils.jsonToArray(respone,ChaoJishuoModel02.DataBean.SmsBean::class.java)
        val datas= mutableListOf<MultiItemEntity>()
        for ((index,item) in list.withIndex()) {
            val superModel0=SuperModel0ITem()
            superModel0.pos=index
            superModel0.shiyingzheng="超说明书用药"+"("+(index+1)+")"
            // Only the first group is set collapsed explicitly; the others keep SuperModel0ITem's
            // default.
            if (index==0)
            {
                superModel0.isExpanded=false
            }
            val model1=SuperModel1ITem()
            model1.key="超说明书适应症"
            model1.vaule=item.shiyingzheng
            superModel0.addSubItem(model1)

            val model2=SuperModel1ITem()
            model2.key="用法用量"
            model2.vaule=item.yongfaliang
            superModel0.addSubItem(model2)

            val model3=SuperModel1ITem()
            model3.key="机制"
            model3.vaule=item.jizhi
            superModel0.addSubItem(model3)


            // The references row holds its entries as SuperModel2ITem children (href, title) from
            // item.ckxx rather than in vaule.
            val model4=SuperModel1ITem()
            model4.key="参考文献"
            for (mitem in item.ckxx){
                val smodel=SuperModel2ITem()
                smodel.href=mitem.href
                smodel.title=mitem.title
                model4.addSubItem(smodel)
            }
            superModel0.addSubItem(model4)
            datas.add(superModel0)
        }
        // An empty sms array still sends an empty list.
        view.onDealDrugSuperInstru(datas as ArrayList)
    }

    /**
     * 数据是否有扩展组件
     */
    fun extendList(jsonObject: JSONObject) {
        // The view is called only when "extendList" exists; if parsing fails partway, the items
        // read so far are still sent.
        val extendLists = mutableListOf<ExtendListModel>()
        try {
            //判断是否存在扩展组件
            if (jsonObject.has("extendList")) {
                val jsonArrdata = jsonObject.getJSONArray("extendList")
                if (jsonArrdata != null && jsonArrdata.length() > 0) {
                    for (index in 0 until jsonArrdata.length()) {
                        val model=JsonUtils.jsonToObject(jsonArrdata.getJSONObject(index).toString(),ExtendListModel::class.java)
                        extendLists.add(model)
                    }
                }
                view.onDBDetailExtendList(extendLists);
            }
        }catch (e:Exception){
            e.toString()
            view.onDBDetailExtendList(extendLists);
        }
    }
}
