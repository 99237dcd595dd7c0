/*
 * Drives a database-style list screen: it reads start-up parameters from the Intent, gets a screen
 * configuration either from the Intent or from configView, and then loads list pages from
 * instrument. The hashMap field holds the request parameters (page, pageSize, order,
 * filter_condition and any merged href parameters) and is sent with every list request. The sort
 * and filter methods only edit hashMap and the paging state, so onListData must be called
 * afterwards to fetch again. dealListData mixes banner ads from App.app.adDataBean into each page
 * and keeps the running ad count in adsize.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list

import android.content.Intent

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.BasePresenter
import com.valderel.android.modle.ADModel
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.SharePrenceHelper

import org.json.JSONObject

class InstrumentDataBaseListPresenter(private val view: InstrumentDataBaseListDate.View) :
    BasePresenter<InstrumentDataBaseListModel>(), InstrumentDataBaseListDate.Presenter {
    var configViewModel: ConfigViewModel? = null

    var href:String?=null

    init {
        attachView()
    }

    /**
     * The extras are read in order: config, base parameters, pre-selected filters, href, then the
     * optional kuozhan parameters. Whatever came in, pageSize and page are then set to 15 and 1.
     * With a config in the Intent the list loads with no config request; otherwise onConfigView
     * fetches the config and then runs the same three steps.
     */
    override fun initData(intent: Intent?) {
        if (intent != null) {
            val serializableExtra = intent.getSerializableExtra("configViewModel")
            if (serializableExtra != null) {
                configViewModel = serializableExtra as ConfigViewModel?
            }
        }
        if (intent != null) {
            val serializableExtra = intent.getSerializableExtra("data")
            if (serializableExtra != null) {
                hashMap = serializableExtra as HashMap<String, String>
            }
        }
        // Ensures a map exists when there was no "data" extra, so the puts below and in later
        // methods take effect instead of being skipped by the ?. calls.
        if(hashMap==null){
            hashMap=HashMap()
        }
        if (intent != null) {
            val serializableExtra = intent.getSerializableExtra("filter_list")
            if (serializableExtra != null) {
                filter_list = serializableExtra as ArrayList<String>?
            }
        }
        href=intent?.getStringExtra("href")
        // Only when isfrom is "kuozhan" are the href parameters merged in, and they overwrite
        // same-named keys from the "data" extra.
        if(intent?.getStringExtra("isfrom")!=null&&intent?.getStringExtra("isfrom")=="kuozhan") {
            val stri = intent?.getStringExtra("kuozhan_href")
            try {
                // With no "?", indexOf is -1, so the whole string is parsed as parameters. A null
                // href throws here; a pair without a value ("k=" splits to one element) is put with
                // an empty value. The exception is swallowed: pairs already put stay, and
                // searchfourth is not added.
                if (stri!!.indexOf("?") < stri.length - 1) {
                    // For example "list?x=1&y=2" yields x=1 and y=2. When "?" is the last
                    // character, as in "list?", the test above fails and nothing is merged.
                    val paramString = stri.substring(stri.indexOf("?") + 1)
                    //解析参数
                    for (strs in paramString.split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                        val str = strs.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        hashMap?.put(str[0], str.getOrElse(1) { "" })
                    }
                    hashMap?.put("searchfourth","1")
                }
            }catch (e:Exception){

            }
        }
        // order is read after the kuozhan parameters are merged, so an order from that href also
        // marks a sort column.
        order=hashMap?.get("order")
        // The same page size is read back in dealListData to work out the ad offset, with 15 as
        // its fallback.
        hashMap?.put("pageSize","15")
        hashMap?.put("page","1")
        if (configViewModel != null) {
            initConfigData(configViewModel)
            initSortData(configViewModel)
            onListData(true)
        } else {
            onConfigView()
        }
    }
    /**
     * Set from the Intent and used once by dealScrennData, which then clears it, so pre-selections
     * are applied only on the first group response.
     */
    private var filter_list:ArrayList<String>?=null
    var hashMap: HashMap<String, String>? = null
    var filterBeaList:kotlin.collections.ArrayList<ConfigViewModel.DataBean.FilterBea>?=null
    /**
     * A snapshot of the starting order, read only by initSortData. Removing "order" from hashMap
     * in initConfigData leaves this value unchanged.
     */
    private var order:String?=null
    /**
     * Each common rule adds its ruleint and a "|" to commPermiss, so ruleints 2 and 3 give "2|3|".
     * These are substring tests, so a ruleint of 23 removes both filter_condition and order.
     * analyze_permiss ends as 0 when any rule's action is "visualization" and as 1 otherwise.
     */
    fun initConfigData(configViewModel: ConfigViewModel?){
        filterBeaList= configViewModel?.data?.filter as kotlin.collections.ArrayList<ConfigViewModel.DataBean.FilterBea>?
        var commPermiss=""
        //是否有可视化权限
        var analyze_permiss=2
        if(configViewModel?.data?.norules!=null&&configViewModel?.data?.norules?.common!=null
            && configViewModel?.data?.norules?.common!=null){
            val common = configViewModel?.data?.norules?.common
            // common was checked for null just above, so the !! only guards the size read.
            if((common?.size)!!>0) {
                val stringBuffer = StringBuilder()
                for (i in common.indices) {
                    val commentBean = common[i]
                    stringBuffer.append(commentBean?.ruleint).append("|")
                    if (commentBean?.ruleint.toString().indexOf("3") != -1) {
                        //权限去掉筛选条件3
                        if (hashMap != null) {
                            hashMap?.remove("filter_condition")
                            PutcheckUtil.setFilterCondition("")
                        }
                    }
                    if (commentBean?.action == "visualization") {
                        //可视化权限
                        analyze_permiss = 0 //可视化
                    }
                    if (commentBean?.ruleint.toString().indexOf("2") != -1) {
                        //权限去掉筛选条件2
                        hashMap?.remove("order")
                    }
                }
                commPermiss = stringBuffer.toString()
            }
        }

        // The flag starts at 2 and is only ever set to 0, so this maps 2 to 1 and gives the view a
        // 0/1 value.
        if(analyze_permiss!=0) analyze_permiss=1
        view.onConfigView(configViewModel,commPermiss,analyze_permiss)
    }
    /**
     * On a response code of 200 this runs the same config, sort and first-page sequence as
     * initData; any other code shows the empty view. A parse exception is only printed, and the
     * view is left as it was.
     */
    override fun onConfigView() {
        addSubscription(apiStores.configView(href), object : ApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                try {
                    configViewModel =JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    if(configViewModel?.code==200) {
                        initConfigData(configViewModel)
                        initSortData(configViewModel)
                        onListData(true)
                    }else {
                        view.onShowNull()
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(msg: String) {
                if(!NetWorkUtil.isNetworkConnected(App.app)){
                    view.onShowNetError()
                }else {
                    view.onHideLoading()
                    view.onShowNull()
                }
            }

        })
    }

    /**
     * true restarts at page 1; false moves to the next page before the request is sent, and the
     * page number travels as a string in hashMap.
     */
    override fun onListData(b: Boolean) {
        if (b) {
            page = 1
        } else {
            page++
        }
        hashMap?.put("page", "" + page)
        addSubscription(apiStores.instrument(href, hashMap), object : NOApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                // Cancels the runnable posted in onStart if it has not run yet.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                val jsonObject = JSONObject(respone.toString())
                if (jsonObject.getInt("code") == 200) {
                    try {
                        // Group data is optional: any error here is ignored, so the list below
                        // still loads.
                        if(jsonObject.getJSONObject("data").has("GroupList")&&jsonObject.getJSONObject("data").getJSONObject("GroupList")!=null){
                            dealScrennData(jsonObject.getJSONObject("data").getJSONObject("GroupList"))
                        }
                    } catch (e: Exception) {

                    }
                    // "List" is required here. A code other than 200 makes no view call from this
                    // callback.
                    dealListData(jsonObject.getJSONObject("data").getJSONObject("List"))
                }
            }

            // The delayed runnable is posted only while is_into is set, and the flag is then
            // cleared, so later requests do not post it.
            override fun onStart() {
                super.onStart()
                if(is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into=false
            }

            // "11016" reports missing permission, and "11028" just hides loading. Any other
            // failure shows the network error or the empty view, depending on connectivity.
            override fun onFailure(msg: String?) {
                handler.removeCallbacks(runnable)
                if(msg!=null&&msg.equals("11016")){
                    view.onHideLoading()
                    view.noPression()
                }else if(msg!=null&&msg.equals("11028")) {
                    view.onHideLoading()
                }else {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }

        })
    }

    /**
     * type 1 adds a favourite and any other value cancels one. On success the comma-joined "hrefs"
     * preference is updated, so for example "3" becomes "3,5" after adding id 5.
     */
    fun onAddOne(id:String,type:Int){
        if(type==1) {
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone.msg)
                    SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())
                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)

                }

            })
        }else {
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone.msg)
                    // Drops every entry equal to id, so "3,5,7" without 5 becomes "3,7".
                    val hrefs_de=SharePrenceHelper.getStringData("hrefs").split(",").filter { it != id }.joinToString(",")
                    // Any double comma left in the list is collapsed here. For example, ",5,7"
                    // without 5 becomes ",7".
                    SharePrenceHelper.setInfo("hrefs", hrefs_de.replace(",,",",",false))
                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)
                }

            })
        }
    }
    /**
     * Running count of ads inserted across loaded pages. It is reset on page 1 and by the sort and
     * filter setters, and is passed to the view with each page.
     */
    private var adsize=0
    private  var page = 1
    /**
     * Copies each row of "res", inserts ads and hands the rows to the view with the server's
     * count. An empty first page shows the empty view, while an empty later page is still passed
     * on with its page number.
     */
    private  fun dealListData(  jsonObject: JSONObject?) {
        var datas=ArrayList<JSONObject>()
        val jsonArray = jsonObject?.getJSONArray("res")
        for (i in 0..jsonArray!!.length()-1){
            datas.add(jsonArray!!.getJSONObject(i))
        }
        //广告位
        if(jsonArray!!.length()>0){
            if (App.app.adDataBean != null&&App.app.adDataBean.dbListAd!=null) {
                var adpos:Int=0
                // adpos is the number of rows before this page. For example, page 3 with pageSize
                // 15 gives 30, and a missing or non-numeric pageSize falls back to 15.
                if(page > 1){
                    adpos=(page-1)*(hashMap?.get("pageSize")?.toIntOrNull() ?: 15)

                }else{
                    adpos=0
                    adsize=0
                }

                for(i in 0..App.app.adDataBean.dbListAd.size-1){
                    // An ad lands at index place_id-adpos only when its place falls inside this
                    // page's range. For example, on page 2 adpos is 15, so with 15 rows an ad with
                    // place_id 19 goes to index 4. Earlier insertions shift later rows, and
                    // place_id 0 is never placed.
                    if(jsonArray!!.length()+adpos>(App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).place_id && adpos<(App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).place_id && (App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).place_id!=0){
                        var adItem:JSONObject=JSONObject()
                        adItem.put("ad_img",(App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).androidcontent)
                        // ad_pos records the ad's index in dbListAd rather than its place in the
                        // list.
                        adItem.put("ad_pos",i)
                        adsize++
                        datas.add((App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).place_id-adpos,adItem)
                    }else if(jsonArray!!.length()+adpos>2 && jsonArray!!.length()+adpos < (App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).place_id && i==0){
                        var adItem:JSONObject=JSONObject()
                        adsize++
                        adItem.put("ad_img",(App.app.adDataBean.dbListAd[i] as ADModel.DataBean.BannerAdBean).androidcontent)
                        adItem.put("ad_pos",i)
                        datas.add(datas.size,adItem)
                    }
                }
            }
            if (jsonObject != null) {
                view.onLoadListData(
                    datas,
                    page,
                    jsonObject.getInt("count"),adsize)
            }
        }else{
            if(page==1){
                view.onShowNull()
            }else if(page!=1){
                if (jsonObject != null) {
                    view.onLoadListData(
                        datas,
                        page,
                        jsonObject.getInt("count"),adsize)
                }
            }
        }
    }
    /**
     * Each config filter whose field is in groupJson becomes a ScrennListBean whose menu is parsed
     * from that field's JSON string. An entry of filter_list equal to name plus key, for example
     * "brand" and key "7" giving "brand7", saves the cname plus label as selected in PutcheckUtil.
     * When the config has no filters, the view is not called.
     */
    fun dealScrennData(groupJson:JSONObject){
       var array=ArrayList<ScrennListBean>()
        if(configViewModel?.data?.filter!=null){
            for(filterBea in this.configViewModel?.data?.filter!!){
                var groupListBean=ScrennListBean()
                groupListBean.cname=filterBea.label
                groupListBean.name=filterBea.name
                if(groupJson!!.has(filterBea.field)){
                    val value_array=groupJson!!.getString(filterBea.field)
                    if(value_array!=null) {
                        groupListBean.drupMenu=JsonUtils.jsonToArray(value_array!!,ScrennListBean.DrupMenuBean::class.java)
                        filter_list?.let {
                            for(filter in filter_list!!){
                                if(filter.indexOf(groupListBean.name)!=-1){
                                    for(nowDrup in groupListBean.drupMenu) {
                                        var nowfilter=StringBuffer(groupListBean.name).append(nowDrup.key).toString()
                                        if(filter==nowfilter){
                                            //更新界面选中状态
                                            PutcheckUtil.save(StringBuffer(groupListBean.cname).append(nowDrup.label).toString())
                                        }
                                    }
                                }
                            }
                        }

                        //value_array 字符型
                        array.add(
                            groupListBean
                        )
                    }
                }
            }
            filter_list=null
            // An empty result is sent to the view as null rather than as an empty list.
            if(array.size>0)
            view.onLoadScrennListData(
                array
            )
            else view.onLoadScrennListData(
                null
            )
        }

    }


    /**
     * The list is passed to the view even when empty. The marked items are the config's own
     * objects, changed in place.
     */
    fun initSortData(configViewModel: ConfigViewModel?){
        val tableconfData = ArrayList<ConfigViewModel.DataBean.TableconfBean>()
        if(configViewModel?.data?.tableconf!=null) {
            for (model_item in configViewModel?.data?.tableconf!!) {
                // Only columns with order "1" are offered for sorting. A column whose field occurs
                // in order is marked ascending when order contains "asc", and otherwise descending.
                if (model_item.order !=null&& model_item.order=="1") {
                    if (order != null && order!!.indexOf(model_item.field) != -1) {
                        if (order!!.indexOf("asc") != -1) {
                            model_item.ischeck = true
                            model_item.checkstr = "asc"
                        } else {
                            model_item.ischeck = true
                            model_item.checkstr = "desc"
                        }
                    }
                    tableconfData.add(model_item)
                }
            }
        }
        view.initSortData(
            tableconfData
        )
    }

    /**
     * 排序数据处理
     */
    fun onSortListLoad(str:String?,cancel:Boolean){
        // A non-empty str sets the order and anything else removes it, and cancel removes it in
        // every case. Paging and the ad count are reset, but nothing is fetched here.
        if (str!=null&&str!="") {
            hashMap?.put("order", str)
        }else{
            hashMap?.remove("order")
        }
        if (cancel) {
            hashMap?.remove("order")
        }
        adsize=0
        page=1
        hashMap?.put("page","1")
    }
    /**
     * First clears the item at lastpos, then sets pos: a null str or one containing "asc" gives
     * "asc", one with only "desc" gives "desc", and otherwise checkstr is left as it was. When
     * lastpos equals pos, the clearing is overwritten. The same list is returned.
     */
    fun onSortDataDeal(str:String?,arrayList:ArrayList<ConfigViewModel.DataBean.TableconfBean>,lastpos:Int,pos:Int,cancel:Boolean):ArrayList<ConfigViewModel.DataBean.TableconfBean>{
        arrayList[lastpos]?.ischeck=false
        arrayList[lastpos]?.checkstr=""
        if (str !=null&&str.indexOf("asc") == -1) {
            if (str.indexOf("desc") != -1) {
                arrayList[pos]?.checkstr="desc"
            }
        } else {
            arrayList[pos]?.checkstr="asc"
        }

        if (str=="" || cancel) {
            arrayList[pos]?.ischeck=false
        } else {
            arrayList[pos]?.ischeck=true
        }
        return arrayList
    }

    /**
     * A null filter removes the condition. The page field itself is left unchanged, and
     * onListData(true) resets it.
     */
    fun setFilterData(filter:String?){
        adsize=0
        if(filter==null){
            hashMap?.remove("filter_condition")
        }else {
            hashMap?.put("filter_condition",filter)
        }
        hashMap?.put("page","1")
    }

    /**
     * Retries from where loading stopped: without a config it fetches the config, which then loads
     * the list; otherwise it reloads page 1.
     */
    override fun emptyLoad(has_datas: Boolean) {
        if(configViewModel==null) {
            onConfigView()
        }else {
            onListData(true)
        }
    }
}
