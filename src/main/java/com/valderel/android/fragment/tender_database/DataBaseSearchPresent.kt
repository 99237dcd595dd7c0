/*
 * Runs the network calls of the tender database search screen and turns the replies into view
 * callbacks. Each call's onStart posts the inherited handler runnable 500 ms ahead, and the reply
 * removes it, so it fires only for slow replies. OnSearchDB merges two result groups into one
 * list, onsearchtishi forwards only code-200 replies, and ongetvip hands off to VipInfoCallback.
 */
package com.valderel.android.fragment.tender_database

import com.google.gson.JsonObject
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.base.App
import com.valderel.android.base.BasePresenter
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.ToastUtils

class DataBaseSearchPresent(private val view: DataBaseSearchView.View) : BasePresenter<SearchDataBaseModel>(), DataBaseSearchView.Presenter {


    init {
        attachView()
    }

    override fun OnSearchDB(map: String) {
        // ApiStores.OnSearchDB answers a JsonObject: read it as the model, as the other search presenters do
        addSubscription(apiStores.OnSearchDB(map), object : ApiCallback<JsonObject>() {
            override fun onSuccess(respon: JsonObject) {
                val model = JsonUtils.jsonToObject(respon.toString(), SearchDataBaseModel::class.java)
                view.onHideLoading()
                handler.removeCallbacks(runnable)
                // A null data or normal list counts as no result, but an empty normal list goes on
                // because high hits may exist. The normal count is read before any marker is
                // added.
                if (model.data?.normal != null) {
                    //搜索基础搜索条数记录
                    var base_sear_num = model.data!!.normal!!.size
                    // Marker entries act as section headers for the high and normal result groups
                    val basicSearchBean = SearchDataBaseModel.DataBean.NormalBean()
                    // The heigh_text marker is appended at the end, so it follows every normal
                    // hit.
                    if (model.data!!.high != null && model.data!!.high!!.size > 0) {
                        basicSearchBean.type = "heigh_text"
                        model.data!!.normal!!.add(basicSearchBean)
                    }

                    val basicSearchBean00 = SearchDataBaseModel.DataBean.NormalBean()
                    // The normal_text marker goes to index 0 only when there are normal hits, so
                    // an empty normal group gets no header.
                    if (base_sear_num > 0) {
                        basicSearchBean00.type = "normal_text"
                        model.data!!.normal!!.add(0, basicSearchBean00)
                    }
                    try {
                        // A JSON round trip turns the high entries into NormalBean items. If it
                        // throws, the error is only printed and onLoadData is never called.
                        val hightSearchLimit = JsonUtils.arrayToJson(model.data!!.high)
                        LogUtil.e("hightSearchLimit:" + hightSearchLimit)
                        val normal = model.data!!.normal!!
                        val list = JsonUtils.jsonToArray(hightSearchLimit, SearchDataBaseModel.DataBean.NormalBean::class.java)
                        normal.addAll(list)
                        // For example, 3 normal and 2 high hits give [normal_text, n1, n2, n3,
                        // heigh_text, h1, h2], passed with count 3.
                        view.onLoadData(model, base_sear_num)
                    } catch (e: JsonUtils.JsonException) {
                        e.printStackTrace()
                    }

                } else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 500)
            }

            // A failed search shows a toast and the network error state.
            override fun onFailure(msg: String) {
                ToastUtils.showLong(App.AppContext, msg)
                handler.removeCallbacks(runnable)
                view.onShowNetError()
            }
        })
    }

    override fun onsearchtishi(id: String, hasMap: HashMap<String, String>) {
        addSubscription(apiStores.onsearchtishi(id, hasMap), object : NOApiCallback<OnsearchTiBean>() {
            override fun onSuccess(model: OnsearchTiBean) {
                view.onHideLoading()
                handler.removeCallbacks(runnable)
                // A reply with any other code only hides the loading.
                if (model.code == 200) {
                    view.onloadtishi(model)
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 500)
            }

            // This failure is silent: no toast and no error state.
            override fun onFailure(msg: String) {
                view.onHideLoading()
                handler.removeCallbacks(runnable)
            }
        })
    }

    override fun ongetvip() {
        addSubscription(apiStores.ongetvip(), VipInfoCallback())
    }

}
