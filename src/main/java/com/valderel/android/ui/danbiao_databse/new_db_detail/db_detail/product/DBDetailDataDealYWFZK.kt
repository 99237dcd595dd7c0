/*
 * Turns one detail response into field rows, expandable synthesis-route groups, and extension
 * components. onDBDEtailDealCommon fills each config bean from data[Columns.DBDetail], sorts it
 * into the title or content list, and sends both lists with onLoadData. onCommonDealDrugSynthe
 * maps the whole data object to DrugHCModel.DataBean and builds one group per entry of hc. Each
 * group holds rows tagged by type (2 image, 0 target, 1 text, 3 intermediates JSON) and by the
 * route's index and title. The href value picks the branches: "ypzl" adds the manufacturer suffix,
 * "fzk1" adds the target row, and "ywfzk" selects which jbxx name is given to the intermediates.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import com.google.gson.JsonObject
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DrugHCModel
import com.valderel.android.modle.SuperModel0ITem
import com.valderel.android.modle.SuperModel1ITem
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
详情及合成路线数据处理
 */
public class DBDetailDataDealYWFZK : DBDetailDataDealAction {
    /**
     * All three outputs go to this view; nothing is returned to the caller.
     */
    var view: DBDetilsDate.View
    var href: String

    constructor(view: DBDetilsDate.View, href: String) {
        this.view = view;
        this.href = href;
    }

    /**
     * Only code 200 proceeds. JSONException from a missing key ends in onShowNull; a missing
     * "fake" reads as "". Details reach the view before routes and extensions.
     */
    override fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>) {
        try {
            val jsonObject = JSONObject(respone.toString())
            val code=jsonObject.getInt("code");
            if (code==200){
                val jsonObjectData=jsonObject.getJSONObject("data").getJSONObject(Columns.DBDetail)
                // Beans from the caller's list are changed in place, so they keep the filled
                // detail_value and urllabel.
                onDBDEtailDealCommon(jsonObjectData,list as MutableList);
                //获取合成路线
                val respone=jsonObject.getString("data");
                onCommonDealDrugSynthe(respone);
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
        val titleList: MutableList<ConfigViewModel.DataBean.InfoconfBean> = mutableListOf<ConfigViewModel.DataBean.InfoconfBean>()
        val contentList: MutableList<ConfigViewModel.DataBean.InfoconfBean> = mutableListOf<ConfigViewModel.DataBean.InfoconfBean>()
        if (!infoconfBeans.isNullOrEmpty()) {
            for (i in infoconfBeans.indices) {
                val bean = infoconfBeans[i]
                // Only fields present in the detail object overwrite detail_value; absent fields
                // keep the bean's earlier value.
                if (jsonObjectData?.has(bean.field)!!) {
                    var detailValue = jsonObjectData.getString(bean.field)
                    if (!bean.data_content.isNullOrEmpty()) {
                        val valueList = StringUtils.strSplit(bean.data_content, detailValue)
                        // A non-empty strSplit result replaces the raw value; an empty one leaves
                        // it unchanged.
                        if (!valueList.isNullOrEmpty()) {
                            detailValue = valueList
                        }
                    }

                    // A failed money conversion is only logged, and the earlier value is kept.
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
                if (bean.modeltyle != null) {
                    // For ypzl, the manufacturer title gets "被假冒" appended when data.fake is "假冒",
                    // so "ABC" becomes "ABC被假冒". A missing "fake" key reads as "".
                    if (href.equals("ypzl")) {
                        if (bean.field == "manufacturer" && jsonObjectData.optString("fake") == "假冒") {
                            bean.detail_value = StringBuffer(bean.detail_value).append("被假冒").toString()
                        }
                    }
                    titleList?.add(bean)
                } else {
                    // url "1" is checked before the "{}" test, so "{}" becomes "" and then fails
                    // the source/down test. Link parsing applies only to url "1" beans.
                    if (bean.url != null && bean.url == "1") {
                        if (bean.detail_value == "{}") {
                            bean.detail_value = "";
                        }
                        if (bean.detail_value != null && (bean.detail_value.contains("source") || bean.detail_value.contains("down"))) {
                            try {
                                // {"source":"A","down":"x.pdf"} yields urllabel "A" and
                                // detail_value "x.pdf"; unparseable text is left as it is.
                                val jsonObject = JSONObject(bean.detail_value)
                                if (jsonObject.has("source")) {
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
     * 通用型合成路线
     */
    fun onCommonDealDrugSynthe(respone: String) {
        // Each route in hc becomes one group titled "合成路线" plus its 1-based index, so route 0 is
        // "合成路线1".
        val drugHCModel=JsonUtils.jsonToObject(respone,DrugHCModel.DataBean::class.java)
        val hc = drugHCModel.hc
        val datas= arrayListOf<MultiItemEntity>()
        // A null or empty hc still sends an empty list to onLoadDataDrugSynthe.
        if (hc != null && hc.size > 0) {
            for (i in 0 until hc.size) {
                val item = hc[i]
                val superModel0= SuperModel0ITem();
                var shiyingzheng: String? = "合成路线" + (i + 1)
                superModel0.pos=i
                superModel0.shiyingzheng=shiyingzheng;
                // Only the first route is set collapsed explicitly; later groups keep
                // SuperModel0ITem's default.
                if (i==0)
                    {
                    superModel0.isExpanded=false
                }
                // Every row stores the route index and title so that a row on its own can be
                // traced back to its route.
                val model1=SuperModel1ITem();
                model1.key="合成路线图"
                model1.vaule=item.casimg;
                model1.shiyingzheng=shiyingzheng
                model1.type=2
                model1.pos=i;
                superModel0.addSubItem(model1)

                // Only "fzk1" gets a target row (hcmb.inn, type 0) ahead of the description; every
                // other href gets the description alone.
                if (href.equals("fzk1")) {
                    //合成目标
                    val model2=SuperModel1ITem();
                    model2.key="合成目标"
                    model2.vaule=item.hcmb.inn;
                    model2.type=0;
                    model2.pos=i;
                    model2.shiyingzheng=shiyingzheng
                    superModel0.addSubItem(model2)
                    val model3=SuperModel1ITem();
                    model3.key="合成路线说明"
                    model3.vaule=item.hectxt;
                    model3.shiyingzheng=shiyingzheng
                    model3.type=1;
                    model3.pos=i;
                    superModel0.addSubItem(model3)
                } else {
                    //合成路线说明
                    val model2=SuperModel1ITem();
                    model2.key="合成路线说明"
                    model2.shiyingzheng=shiyingzheng
                    model2.vaule=item.hectxt;
                    model2.type=1;
                    model2.pos=i;
                    superModel0.addSubItem(model2)
                }
                //参考资料
                val model3=SuperModel1ITem();
                model3.key="参考文献"
                val refs = item.refs;
                val sb = StringBuilder()
                // Each reference becomes "[wxh]wxtxt<br/>"; for example, refs 1 "A" and 2 "B" give
                // "[1]A<br/>[2]B<br/>", and no refs give "".
                if (refs != null && refs.size > 0) {
                    for (wxItem in refs) {
                        sb.append("[")
                            .append(wxItem.wxh)
                            .append("]").append(wxItem.wxtxt)
                            .append("<br/>");
                    }
                }
                model3.vaule= sb.toString();
                model3.type=1;
                model3.pos=i;
                model3.shiyingzheng=shiyingzheng
                superModel0.addSubItem(model3)
                //中间体
                val model4=SuperModel1ITem();
                model4.key="中间体"
                val fzkBeans = mutableListOf<DrugHCModel.DataBean.HcBean.FzkBean>();
                val fzk = item.fzk;
                if (fzk != null && fzk.size > 0) {
                    // Every intermediate in the route receives the same name: jbxx.ylbm for
                    // "ywfzk", jbxx.pinm otherwise. This overwrites the parsed objects.
                    for (bean in fzk) {
                        if (href.equals("ywfzk")) {
                            bean.name = drugHCModel.jbxx.ylbm;
                        } else {
                            bean.name = drugHCModel.jbxx.pinm;
                        }
                    }
                    try {
                        fzkBeans.addAll(fzk)
                        // The intermediates are stored in vaule as one JSON array string; a
                        // serialization error leaves vaule "".
                        model4.vaule= JsonUtils.arrayToJson(fzkBeans);
                    } catch (e: JsonUtils.JsonException) {
                        model4.vaule="";
                        e.printStackTrace()
                    }
                } else {
                    model4.vaule=""
                }
                model4.type=3;
                model4.pos=i;
                model4.shiyingzheng=shiyingzheng
                superModel0.addSubItem(model4)
                datas.add(superModel0)
            }
        }
        // Routes are sent in hc order.
        view.onLoadDataDrugSynthe(datas);
    }
    /**
     * 数据是否有扩展组件
     */
    fun extendList(jsonObject: JSONObject) {
        // The view is called only when "extendList" exists; after a failure, the items parsed
        // before it are still sent.
        val extendLists = mutableListOf<ExtendListModel>()
        try {
            //判断是否存在扩展组件
            if (jsonObject.has("extendList")) {
                val jsonArrdata = jsonObject.getJSONArray("extendList")
                if (jsonArrdata != null && jsonArrdata.length() > 0) {
                    for (index in 0 until jsonArrdata.length()) {
                        val model=JsonUtils.jsonToObject(jsonArrdata.getJSONObject(index).toString(),
                            ExtendListModel::class.java)
                        extendLists.add(model)
                    }
                }
                view.onDBDetailExtendList(extendLists);
            }
        }catch (e:Exception){
            e.printStackTrace()
            view.onDBDetailExtendList(extendLists);
        }
    }
}
