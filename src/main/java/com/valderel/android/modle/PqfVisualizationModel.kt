/*
 * Models a code, data and msg envelope holding one BaseBean of Int counters and six nullable lists
 * of row classes. The classes carry no logic, and every field starts at null or 0.
 */
package com.valderel.android.modle

class PqfVisualizationModel {


    var code = 0
    var data: DataBean? = null
    var msg: String? = null

    class DataBean {
        var base: BaseBean? = null

        class BaseBean {
            /**
             * These Int fields default to 0, so an unset value and a real zero look the same.
             */
            var date = 0
            var gc = 0
            var name = 0
            var qiye = 0
            var jk = 0
        }

        var ndxs: List<NdxsBean>? = null

        class NdxsBean {
            var newdate: String? = null
            var total:String? = null

            var piliang: String? = null

        }

        var qyphxse: List<QyphxseBean>? = null

        class QyphxseBean {
            var total: String? = null
            var qiye: String? = null
        }

        var qyphxsl: List<QyphxslBean>? = null

        class QyphxslBean {
            var qiye: String? = null
            var piliang: String? = null
        }

        var spphxse: List<SpphxseBean>? = null

        class SpphxseBean {
            var total: String? = null

            var name: String? = null
        }

        var spphxsl: List<SpphxslBean>? = null

        class SpphxslBean {
            var piliang: String? = null
            var name: String? = null
        }

        var jplb: List<JplbBean>? = null

        /**
         * Unlike the other row classes, the three totals here are Int values defaulting to 0,
         * while the piliang values stay nullable Strings, so the two kinds need different
         * handling.
         */
        class JplbBean {
            var zdsj_total = 0
            var xyzp_total = 0
            var yml_total = 0

            var zdsj_piliang: String? = null
            var xyzp_piliang: String? = null
            var yml_piliang: String? = null
            var newdate: String? = null
        }
    }
}
