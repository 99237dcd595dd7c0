/*
 * Interface pairing the presenter's two requests with the View callbacks that receive either the
 * parsed data object or a permission failure.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel

import org.json.JSONException
import org.json.JSONObject

class YaoWuDetilsDate {
    interface Presenter{
        fun getdata(id :String?,hashMap:HashMap<String,String>)

        fun guigeshuoming(id :String?)
    }

    interface View: IBaseView<Presenter>{

        @Throws(JSONException::class)
        fun getdata(jsonObject: JSONObject)

        fun noPression(baseModel: BaseModel?)

    }

}
