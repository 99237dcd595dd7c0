/*
 * Looks up a group entry by commonId in the navigation JSON stored under the data_guide preference
 * key. It walks data, then groupList, then group, and returns the first entry whose commonId
 * matches.
 */
package com.valderel.android.util

import com.valderel.android.modle.NavDBModel

class DataBaseUtil {
    companion object {
        fun getPid(commonId:String?): NavDBModel.DataBean.GroupListBean.GroupBean? {
            if (commonId == null) return null
            // Null comes back for a null id, a missing or empty stored string, a parse error (the
            // exception is swallowed), a null list at any level, or no match.
            SharePrenceHelper.getStringData("data_guide")?.let {
                try {
                    if (it != "") {
                        val jsonToObject = JsonUtils.jsonToObject(it, NavDBModel::class.java)
                        if (jsonToObject != null && jsonToObject.data != null) {
                            for (data in jsonToObject.data) {
                                if (data.groupList != null) {
                                    for (group in data.groupList) {
                                        if (group.group != null) {
                                            for (group1 in group.group) {
                                                if (commonId == group1.commonId){
                                                     return group1
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }
    }
}
