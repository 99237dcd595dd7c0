/*
 * Holds a code, data and msg envelope whose DataBean pairs one BaseBean with a nullable list of
 * year strings.
 */
package com.valderel.android.modle

class PqfYpFxAggsVisualizationModel {

    var code = 0
    var data: DataBean? = null
    var msg: String? = null

    class DataBean {
        var base: BaseBean? = null

        class BaseBean {
            /**
             * Only name starts as null; an untouched instance gives empty text, not null, for the
             * other fields.
             */
            var name: String? = null
            var guige: String? = ""
            var qiye: String? = ""
            var date: String? = ""
            var piliang: String? = ""
            var total: String? = ""
        }

        var year: MutableList<String>? = null
    }
}
