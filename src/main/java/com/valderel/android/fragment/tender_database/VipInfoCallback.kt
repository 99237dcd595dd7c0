/*
 * Updates the stored VIP state of the current user. On code 200 it copies is_vip and vip_grade
 * from data onto App's user info, then wraps it in a new UserInfoModel and stores that back.
 */
package com.valderel.android.fragment.tender_database

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.ui.login_regist.login.UserInfoModel
import com.valderel.android.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject

internal class VipInfoCallback : ApiCallback<JsonObject>() {

    override fun onSuccess(model: JsonObject) {
        // A missing code, data, is_vip or vip_grade raises JSONException, which is only printed,
        // and setUserInfo is then skipped.
        try {
            val `object` = JSONObject(model.toString())
            if (`object`.getInt("code") == 200) {
                val userInfoModel = UserInfoModel()
                // This needs user info already set in App, because the !! throws otherwise.
                val userInfo = App.app.userInfo!!
                userInfoModel.data = UserInfoModel.DataBean()
                userInfo.setIs_vip(`object`.getJSONObject("data").getInt("is_vip"))
                userInfo.setVip_grade(`object`.getJSONObject("data").getInt("vip_grade"))
                userInfoModel.data.userinfo=userInfo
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
        ToastUtils.showLong(App.AppContext, msg)
    }
}
