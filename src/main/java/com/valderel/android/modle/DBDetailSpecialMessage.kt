/*
 * Describes one row of a detail list, with texts, permission flags, a key and nested config
 * entries. It is Serializable, so it can be stored in a Bundle.
 */
package com.valderel.android.modle

import com.valderel.android.adapter.base.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

//简单的配置的详情的model
class DBDetailSpecialMessage : MultiItemEntity , Serializable {
     var titleText: String? = null
     var leftText: String? = null
     var centerText: String? = null
     var centerPerssion:Int = 0
     var leftPerssion: Int = 0
     var key: String? = null
     var specialWord: String? = null
     var datailBean: ArrayList<ConfigViewModel.DataBean.InfoconfBean>? = null
     var more: Int = 0
    var type: Int = 1
    /**
     * Reports type as the item type. It is 1 unless the caller sets another value.
     */
    override fun getItemType(): Int {
        return type
    }
}
