/*
 * Holds one chart row's strings, title, visibility flag, index and refresh flag.
 */
package com.valderel.android.modle

class AnaylysisEchartsModel(var bar: String? = "", var pei: String? = "", var echart: String?, var title: String?,
                            var is_show: Boolean = false, var index: Int = 0) {
    //更新指定行的数据
    var is_notify = false
}
