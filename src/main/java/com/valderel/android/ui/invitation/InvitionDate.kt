/*
 * Contract between the invitation screen's presenter and view: the four Presenter calls each start
 * one request, and the View callbacks receive the parsed invitee list, summary strings, share
 * images with invite code, the user's own rank entry, and the rank with its percentage.
 */
package com.valderel.android.ui.invitation

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.InviterRankModel
import com.valderel.android.modle.InvitionModel

class InvitionDate {

    interface Presenter {
        fun onInviter()

        fun inviterPercentage()

        fun onInviterMonth()

        fun onInviterTotal()
    }

    interface View : IBaseView<Presenter> {
        fun onLoadInvitionList(array: java.util.ArrayList<InvitionModel.DataBean.ResBean>?)

        /**
         * The presenter fills gift_points and count with toString, so a missing value arrives as
         * the text "null".
         */
        fun onLoadInvitionMessage(vip_daystr: String,gift_points:String,count:String)

        /**
         * help_id is also built with toString and may be "null".
         */
        fun onLoadInvitionImgList(yaoqingImg: MutableList<String>?, inviteCode: String?, help_id: String)

        fun onLoadInvitionOwn(ownerRes: InviterRankModel.DataBean.ResBean?)

        fun onLoadRank(top:Int, percentage: String?)

        fun onLoadRankList(array: java.util.ArrayList<InviterRankModel.DataBean.ResBean>?)

    }


}
