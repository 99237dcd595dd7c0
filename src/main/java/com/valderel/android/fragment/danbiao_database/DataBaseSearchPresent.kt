/*
 * Runs the database search, hint lookup and VIP refresh requests through addSubscription and
 * passes results to the view. Search results become one list for the view: a header row, the
 * normal rows, an advanced marker row, then the advanced rows, which are added only for VIP users.
 * The loading runnable is posted 50 ms after a search starts and removed on success or failure, so
 * a quicker reply cancels it before it runs. ongetvip writes the is_vip value that OnSearchDB
 * reads, so a search uses whatever VIP state was stored last.
 */
package com.valderel.android.fragment.danbiao_database

import com.google.gson.JsonObject
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.base.App
import com.valderel.android.base.BasePresenter
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.ui.login_regist.login.UserInfoModel
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class DataBaseSearchPresent(private val view: DataBaseSearchView.View) : BasePresenter<SearchDataBaseModel>(), DataBaseSearchView.Presenter {

    init {
        attachView()
    }

    override fun OnSearchDB(map: String) {
        // ApiStores.OnSearchDB answers a JsonObject: read it as the model, as the other search presenters do
        addSubscription(apiStores.OnSearchDB(map), object : ApiCallback<JsonObject>() {


            override fun onSuccess(respon: JsonObject) {
                val model = JsonUtils.jsonToObject(respon.toString(), SearchDataBaseModel::class.java)

                // Loading is hidden before any checks, so each later branch, including a parse
                // failure, leaves the screen idle.
                view.onHideLoading()
                handler.removeCallbacks(runnable)
                if (model.data!!.normal !== null) {

                    // This is the count of normal rows taken before any marker is added; it
                    // becomes the split index passed to the view.
                    var base_sear_num = model.data!!.normal!!.size
                    // 在数据末尾添加一个高级检索类型
                    val basicSearchBean = SearchDataBaseModel.DataBean.NormalBean()
                    // An advanced marker is added only when at least one advanced row exists, so
                    // an empty or null high list adds none.
                    if (model.data!!.high !== null && model.data!!.high!!.size > 0) {
                        basicSearchBean.type = "heigh_text"
                        model.data!!.normal!!.add(basicSearchBean)
                    }

                    // 在数据头部添加一个基本检索类型
                    val basicSearchBean00 = SearchDataBaseModel.DataBean.NormalBean()
                    // Example: 3 normal rows and 2 high rows give 3 rows plus the marker, then the
                    // header at 0, so base_sear_num is 4. That is the marker's index, and the
                    // advanced rows land at 5 and 6.
                    if (base_sear_num > 0) {
                        basicSearchBean00.type = "normal_text"
                        model.data!!.normal!!.add(0, basicSearchBean00)
                        base_sear_num++
                    }
                    val hightSearchLimit: String

                    try {
                        // The high list is serialised and parsed back as NormalBean so its items
                        // fit the normal list's element type.
                        hightSearchLimit = JsonUtils.arrayToJson(model.data!!.high)
                        LogUtil.e("hightSearchLimit:$hightSearchLimit")
                        // Non-VIP users still get the advanced marker row but none of the advanced
                        // rows after it.
                        if (App.app.getUserInfo().getIs_vip() == 1) {
                            model.data!!.normal!!.addAll(JsonUtils.jsonToArray(hightSearchLimit, SearchDataBaseModel.DataBean.NormalBean::class.java))
                        }

                        // This is reached only if the round trip succeeds; on JsonException the
                        // view gets no data at all.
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
                handler.postDelayed(runnable, 50)
            }

            override fun onFailure(msg: String) {
                // The toast shows the callback's message, and then the net-error state replaces
                // the loading state.
                ToastUtils.showLong(App.app, msg)
                handler.removeCallbacks(runnable)
                view.onShowNetError()
            }
        })
    }

    override fun onsearchtishi(id: String, hasMap: HashMap<String, String>) {
        addSubscription(apiStores.onsearchtishi(id, hasMap), object : NOApiCallback<OnsearchTiBean>() {
            override fun onSuccess(model: OnsearchTiBean) {

                // Any code other than 200 is dropped, and failures are ignored, so the view sees
                // only good hints.
                if (model.getCode() == 200)

                    view.onloadtishi(model)
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onFailure(msg: String) {

            }
        })
    }
    override fun ongetvip() {
        addSubscription(apiStores.ongetvip(), object : NOApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject) {
                try {
                    // The Gson object is re-parsed with org.json, so a missing code or data field
                    // throws JSONException and leaves the stored user info as it was.
                    val jsonObject = JSONObject(model.toString())
                    if (jsonObject.getInt("code") == 200) {
                        // The current user-info object is kept with only is_vip and vip_grade
                        // changed, then wrapped in a new model and saved back through App.
                        var userInfoModel = UserInfoModel()
                        var data = UserInfoModel.DataBean()
                        var userinfo = App.app.getUserInfo()
                        userInfoModel.setData(data)
                        userinfo.is_vip = jsonObject.getJSONObject("data").getInt("is_vip")
                        userinfo.vip_grade = jsonObject.getJSONObject("data").getInt("vip_grade")
                        data.setUserinfo(userinfo)
                        userInfoModel.setData(data)

                        App.app.setUserInfo(userInfoModel)



                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onFailure(msg: String) {

            }
        })
    }


}
