/*
 * Loads a registration timeline for one id from the API and turns the JSON reply into typed rows
 * for the view. onTimeLine starts the request through the base presenter's subscription. On
 * success the raw JSON text goes to onTimeLineDataDeal; on failure the error code and the network
 * state decide which empty or error screen the view shows. onTimeLineDataDeal parses the same text
 * twice, once into RegistDataBaseTimeModel and once with org.json, and relies on both res arrays
 * lining up by index. It builds grouped section lists for review-stage rows through getZhuanye and
 * assembly, and it tags every row with an itemtype number before handing the rows to the view.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline

import android.content.Context

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.RegistDataBaseTimeModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Reaches the view only through RegistDBDetailDate.View callbacks; apiStores, handler, runnable,
 * is_into and isPerssion are inherited from BasePresenter.
 */
class RegistDBDetailPresenter(private val view: RegistDBDetailDate.View) : BasePresenter<Any>(), RegistDBDetailDate.Presenter {


    /**
     * attachView is called from init, so it has already run before any onTimeLine call on this
     * instance.
     */
    init {
        attachView()
    }


    override fun onTimeLine(id: String?) {

        // The callback shares is_into and runnable with the base presenter: onStart may arm the
        // delayed runnable, and both outcomes remove it again.
        addSubscription(apiStores.OnTimeLine(id), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {

                // Removing the pending runnable first means that a reply arriving within the 50 ms
                // delay keeps the runnable from running.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // model.toString() reserializes the Gson tree so that org.json can parse it again;
                // under Kotlin's nullable toString a null model becomes the text "null".
                onTimeLineDataDeal(model.toString())
            }

            override fun onStart() {
                super.onStart()
                // The runnable is posted only while is_into is true, and the flag is cleared at
                // once, so it is armed again only after onFailure sets is_into back to true.
                if (is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into = false
            }

            override fun onFailure(baseModel: BaseModel?) {

                view.onHideLoading()
                // Resetting is_into lets the next request post the delayed runnable from onStart
                // again.
                is_into = true
                handler.removeCallbacks(runnable)


                // The checks run in order: permission codes first, then code 11028, then the
                // device network state; with a connection present, any other code falls through to
                // the empty view.
                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel!!)
                } else {
                    if (baseModel?.code == 11028) {
                        view.onShowNull()
                    } else {
                        // App.app is cast to Context to query connectivity; only a missing
                        // connection shows the network error instead of the empty view.
                        if (!NetWorkUtil.isNetworkConnected(App.app as Context)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }
                }

            }


        })

    }


    /**
     * Formats one stage object as its label, a newline, then its date if present: {label: A, date:
     * B} gives "A\nB", and {label: A} gives "A\n" with a trailing newline. A missing label throws
     * inside getString, is caught here, and yields an empty string instead of failing the caller.
     */
    private fun assembly(jsonObject: JSONObject): String {
        val stringBuffer = StringBuffer()
        try {
            stringBuffer.append(jsonObject.getString("label"))
            stringBuffer.append("\n")

            if (jsonObject.has("date")) {
                stringBuffer.append(jsonObject.getString("date"))
            }
            return stringBuffer.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * 处理时间轴数据
     */
    fun onTimeLineDataDeal(respone: String?) {

        // Receives the same row objects as date.data.res, so the itemtype values set in the loop
        // are visible in what onLoadData gets.
        val list = ArrayList<RegistDataBaseTimeModel.DataBean.Res>()

        try {
            // The typed parse decides whether there is anything to show and supplies the row
            // fields; a parse failure ends in the JsonUtils.JsonException handler below.
            val date = JsonUtils.jsonToObject<RegistDataBaseTimeModel>(respone.toString(), RegistDataBaseTimeModel::class.java)
            // Missing data, missing res or an empty res all lead to onShowNull rather than to an
            // empty list.
            if (date.data != null && date.data!!.res != null && date.data!!.res!!.size > 0) {
                list.addAll(date.data.res!!)
                // Entry i of this raw array must be the object for typed row i; an array that is
                // shorter or holds a non-object at that index throws JSONException and abandons
                // the whole load.
                val jsonObject = JSONObject(respone.toString()).getJSONObject("data").getJSONArray("res")
                for (i in 0..date.data.res!!.size - 1) {
                    val data = date.data.res!![i]
                    val jo = jsonObject.getJSONObject(i)
                    // The branches are checked in order and the first match wins, so a pingshenMin
                    // row gets itemtype 3 even when xinbao is also set.
                    if (data.name == "pingshenMin") {


                        // On a pingshenMin row both append and zhuanye must be objects; if either
                        // is missing, the JSONException leaves the loop and the view shows the
                        // empty state instead of any rows.
                        val zhuanye = jo.getJSONObject("append").getJSONObject("zhuanye")
                        // Shadows the outer list and holds only this row's sections, added in the
                        // fixed key order below: yaoliduli, linchuang, yaoxue, tongji,
                        // linchuangyaoli, hegui.
                        val list = ArrayList<RegisterTimeLineSection>()
                        if (zhuanye.has("yaoliduli")) {
                            if (zhuanye.getString("yaoliduli") != "") {
                                // The field's text is parsed again as JSON, so it may hold an
                                // array of stage objects or a single object; any other value type
                                // adds nothing.
                                val value = JSONTokener(zhuanye.getString("yaoliduli")).nextValue()
                                // Stays null until the header is added, so each key adds at most
                                // one header, and only just before its first object element.
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        // Non-object elements are skipped, so an array with no
                                        // objects adds no header; [{...}, {...}] gives one header
                                        // followed by two item sections.
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "药理毒理专业")
                                                list.add(registDBSection)
                                            }

                                            // Item sections carry an empty title, and their
                                            // content is the status map from getZhuanye, which
                                            // also receives zhuanye for its fallback.
                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    // A single object is treated like a one-element array: one
                                    // header plus one item.
                                    registDBSection = RegisterTimeLineSection(true, "药理毒理专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")
                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)

                                }
                            }
                        }

                        // Same pattern as the block above, driven by the linchuang key and its own
                        // header title.
                        if (zhuanye.has("linchuang")) {
                            if (zhuanye.getString("linchuang") != "") {
                                val value = JSONTokener(zhuanye.getString("linchuang")).nextValue()
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "临床专业")
                                                list.add(registDBSection)
                                            }

                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    registDBSection = RegisterTimeLineSection(true, "临床专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")
                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)

                                }
                            }
                        }

                        // Same pattern again for the yaoxue key; its sections follow those of the
                        // earlier keys in the list.
                        if (zhuanye.has("yaoxue")) {
                            if (zhuanye.getString("yaoxue") != "") {
                                val value = JSONTokener(zhuanye.getString("yaoxue")).nextValue()
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "药学专业")
                                                list.add(registDBSection)
                                            }

                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    registDBSection = RegisterTimeLineSection(true, "药学专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")


                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)

                                }
                            }
                        }
                        // Same pattern for the tongji key.
                        if (zhuanye.has("tongji")) {
                            if (zhuanye.getString("tongji") != "") {
                                val value = JSONTokener(zhuanye.getString("tongji")).nextValue()
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "统计专业")
                                                list.add(registDBSection)
                                            }

                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    registDBSection = RegisterTimeLineSection(true, "统计专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")
                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)

                                }
                            }
                        }
                        // Same pattern for the linchuangyaoli key.
                        if (zhuanye.has("linchuangyaoli")) {
                            if (zhuanye.getString("linchuangyaoli") != "") {
                                val value = JSONTokener(zhuanye.getString("linchuangyaoli")).nextValue()
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "临床药理专业")
                                                list.add(registDBSection)
                                            }

                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    registDBSection = RegisterTimeLineSection(true, "临床药理专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")
                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)

                                }
                            }
                        }
                        // Same pattern for the hegui key, the last group in the list.
                        if (zhuanye.has("hegui")) {
                            if (zhuanye.getString("hegui") != "") {
                                val value = JSONTokener(zhuanye.getString("hegui")).nextValue()
                                var registDBSection: RegisterTimeLineSection? = null
                                if (value is JSONArray) {
                                    for (i in 0..value.length() - 1) {
                                        val `object` = value[i]
                                        if (`object` is JSONObject) {
                                            if (registDBSection == null) {
                                                registDBSection = RegisterTimeLineSection(true, "合规专业")
                                                list.add(registDBSection)
                                            }
                                            registDBSection = RegisterTimeLineSection(false, "")
                                            registDBSection!!.t = getZhuanye(`object`, zhuanye)
                                            list.add(registDBSection)

                                        }
                                    }
                                } else if (value is JSONObject) {

                                    registDBSection = RegisterTimeLineSection(true, "合规专业")
                                    list.add(registDBSection)
                                    registDBSection = RegisterTimeLineSection(false, "")

                                    registDBSection!!.t = getZhuanye(value, zhuanye)
                                    list.add(registDBSection)
                                }
                            }
                        }


                        // The section list is attached only when the typed append exists, but
                        // itemtype 3 is set either way.
                        if (data.append != null) data.append.setSectionData(list)
                        data.itemtype = 3
                    } else if (data.xinbao != null || data.name == "buchongmin" || data.name == "xinbaomin") {
                        data.itemtype = 2
                    } else if (data.drupMenu.node_type != null && data.drupMenu.node_type.equals("parent")) {
                        data.itemtype = 0
                    } else if (data.name == "remarks" || data.name == "cfda_youjidate") {
                        data.itemtype = 4
                    } else if (data.name == "jielun") {
                        data.itemtype = 5
                    } else {
                        // Rows that match none of the checks above get itemtype 1.
                        data.itemtype = 1
                    }
                }

                // The flag passed to the view is true only when is_yuce_tips equals 1; null or any
                // other value gives false.
                view.onLoadData(list, date.data.is_yuce_tips != null && date.data.is_yuce_tips == 1)
            } else {
                view.onShowNull()
            }

        } catch (e: JsonUtils.JsonException) {
            // Both exception types end the same way: the stack trace is printed and the empty view
            // is shown, and no partial list is delivered.
            e.printStackTrace()
            view.onShowNull()
        } catch (e: JSONException) {
            e.printStackTrace()
            view.onShowNull()
        }

    }


    /**
     * Falls back to the zhuanyemax node when the item carries none of the review stages.
     */
    @Throws(JSONException::class)
    private fun getZhuanye(jsonObject: JSONObject, zhuanye: JSONObject): Map<String, String> {
        // The keys status1, status2 and status3 hold the assembled text for daishenpin, zaishenpin
        // and wanchengshenpin; a stage that is absent leaves its key out of the map.
        val map = HashMap<String, String>()

        if (jsonObject.has("daishenpin")) {
            // getJSONObject throws if the stage is present but is not an object; through @Throws
            // the exception reaches the catch in onTimeLineDataDeal.
            map.put("status1", assembly(jsonObject.getJSONObject("daishenpin")))

        }

        if (jsonObject.has("zaishenpin")) {
            map.put("status2", assembly(jsonObject.getJSONObject("zaishenpin")))
        }
        if(jsonObject.has("wanchengshenpin")){
            map.put("status3", assembly(jsonObject.getJSONObject("wanchengshenpin")))
        }
        // The fallback fills only status1, so when none of the three stages exists that is the
        // only key; an item {} with zhuanyemax {label: L} maps status1 to "L\n".
        if (!jsonObject.has("daishenpin")&&!jsonObject.has("wanchengshenpin")&&!jsonObject.has("zaishenpin")) {

            if (zhuanye.has("zhuanyemax")) {
                map.put("status1", assembly(zhuanye.getJSONObject("zhuanyemax")))
            } else {
                // Without zhuanyemax, status1 is still added with an empty value, so the returned
                // map is never empty.
                map.put("status1", "")
            }

        }

        return map
    }

}
