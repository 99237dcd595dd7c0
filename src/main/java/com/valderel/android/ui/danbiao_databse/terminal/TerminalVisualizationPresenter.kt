/*
 * Wraps the network calls for the terminal screen. It keeps one base parameter map, copies it into
 * each analysis request with that request's fields, and tags every response with a numeric "type"
 * from typeMap, so the page knows which chart it belongs to. Both success and failure are
 * delivered to the view through the same callbacks.
 */
package com.valderel.android.ui.danbiao_databse.terminal

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.TerminalYearModel
import com.valderel.android.retrofit.TipApiCallback

class TerminalVisualizationPresenter(var view: TerminalVisualizationDate.View, var hashMap: HashMap<String, String>?) :
    BasePresenter<Any>(), TerminalVisualizationDate.Presenter {

    /**
     * The numbers are the chart indexes the page sends back in requestData's "index" field.
     */
    var typeMap: Map<String, Int> = mapOf(
        "year_platform" to 0,
        "guifanname_sale" to 1,
        "guifanqiye_sale" to 2,
        "pingpai_sale" to 3,
        "pingpai_share" to 4

    )

    init {

        attachView()

        // Paging keys are dropped from the base map. A null map is replaced with an empty one, so
        // later code can dereference hashMap without a null check.
        hashMap?.also {
            it.remove("page")
            it.remove("pageSize")
        } ?: run {
            hashMap = HashMap()
        }
    }

    override fun getTerminalYears() {

        addSubscription(apiStores.terminalYears(hashMap), object : TipApiCallback<TerminalYearModel>() {
            override fun onSuccess(model: TerminalYearModel?) {

                view.onTerminalYears(model)
            }

            override fun onFailure(baseModel: BaseModel?) {

                // On failure the view still gets a model, carrying only code and msg, so it runs
                // the same callback path.
                val model = TerminalYearModel()
                model.code = baseModel?.code ?: 0
                model.msg = baseModel?.msg ?: ""
                view.onTerminalYears(model)
            }
        })
    }

    override fun getTerminalAnalyList(action: String?, timeType: String?, analy_type: String?, analy_year: String?) {
        // Each call works on a fresh copy, so the per-request fields never leak into the shared
        // base map. Null arguments leave their key out.
        val map: MutableMap<String, String> = LinkedHashMap()
        map.putAll(hashMap!!)
        action?.let {
            map["action"] = action
        }
        timeType?.let {
            map["timeType"] = timeType
        }
        analy_type?.let {
            map["analy_type"] = analy_type
        }
        analy_year?.let {
            map["analy_year"] = analy_year
        }

        addSubscription(apiStores.getTerminalAnalyList(map as HashMap<String, String>), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject?) {
                respone?.let {
                    // If action is not in typeMap, the value added is null, not an index.
                    respone.addProperty("type", typeMap[action])
                    val json = Gson().toJson(respone)
                    view.onData(json)

                }


            }

            override fun onFailure(baseModel: BaseModel?) {
                baseModel?.let {
                    val map: HashMap<String, Any> = HashMap()
                    map["msg"] = baseModel.msg ?: ""
                    map["code"] = baseModel.code.toString()
                    // Failures carry -1 for unknown actions, and an error is only reported when
                    // baseModel is non-null.
                    map["type"] = typeMap[action] ?: -1

                    val json = Gson().toJson(map)
                    view.onData(json)
                }

            }
        })




    }
}
