/*
 * Models an invitation response with code and msg beside data. The data part holds the invite base
 * info and one page of invited users, along with page and count.
 */
package com.valderel.android.modle

class InvitionModel {

    var code: Int = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {

        var base: BaseBean? = null
        var page: Int = 0
        var count: Int = 0
        var res: List<ResBean>? = null

        class BaseBean {

            var invite_code: String? = null
            var gift: GiftBean? = null
            var help_id: Int = 0
            var yaoqing_img: List<String>? = null

            class GiftBean {

                var vip_daystr: String? = null
                var gift_points: Int = 0
            }
        }

        class ResBean {

            var id: Int = 0
            /**
             * Defaults to an empty string rather than null, unlike the other text fields here.
             */
            var mobile: String = ""
            var addtime: String? = null
        }
    }
}
