/*
 * Callback contract for processing a detail JSON response against a list of field configurations.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail

import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel

interface DBDetailDataDealAction {
    fun onDbDetailDeal(respone: JsonObject, list: List<ConfigViewModel.DataBean.InfoconfBean>)
}
