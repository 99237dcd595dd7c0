/*
 * Holds a response shape of a top-level code, a msg and a DataBean with three nullable lists whose
 * rows carry only string values. No method parses, converts or checks anything, so callers handle
 * all of that.
 */
package com.valderel.android.modle

class PqfQpAggsVisualizationViewModel {

    var code = 0
    var data: DataBean? = null
    var msg: String? = null

    class DataBean {
        var viewDateXszl: MutableList<ViewDateXszlBean>? = null

        /**
         * Every value here is a nullable String, even total, so code summing rows must parse each
         * one and decide how to treat null.
         */
        class ViewDateXszlBean {
            var piliang: String? = null
            var total: String? = null
            var year: String? = null
            var quarter: String? = null
        }

        var viewQyXsze: MutableList<ViewQyXszeBean>? = null

        class ViewQyXszeBean {
            var piliang: String? = null
            var total: String? = null
            var name: String? = null
        }

        var viewQyJplb: MutableList<ViewQyJplbBean>? = null

        class ViewQyJplbBean {
            var zdsj_piliang: String? = null
            var zdsj_total: String? = null
            var xyzp_piliang: String? = null
            var xyzp_total: String? = null
            var yml_piliang: String? = null
            var yml_total: String? = null
            var year: String? = null
        }
    }
}
