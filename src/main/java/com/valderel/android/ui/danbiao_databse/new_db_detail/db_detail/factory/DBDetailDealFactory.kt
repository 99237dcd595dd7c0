/*
 * Picks the handler that turns a detail response into view data, based on the href string.
 * creatProduct maps each known href to one handler class and gives it the same view and href, so
 * the handler can call back into the view and branch on href itself. Any href not listed falls
 * through to DBDetailDataDealCommon.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.factory

import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealCommon
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealDailiangcaigou
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealImpurity
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealInstruct
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealReport
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealSuperInstrut
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealYWFZK
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product.DBDetailDataDealZhuCe

class DBDetailDealFactory {

    /**
     * Builds a new handler on every call and caches nothing. Matching is exact and case-sensitive,
     * so "Report" or " report" would get the common handler.
     */
    fun creatProduct(view: DBDetilsDate.View, href: String): DBDetailDataDealAction {
        return when (href) {
            "report", "cfdadrug", "ndc", "bjsp", "qixie", "linchuangshiyan", "bjspcf", "qxzhuce", "orangebook",
            "yaopinzhongbiao", "fdadrug", "huazhuang" -> {
                DBDetailDataDealReport(view, href)
            }
            "instruct" -> {
                DBDetailDataDealInstruct(view, href)
            }
            "zhuce" -> {
                DBDetailDataDealZhuCe(view, href)
            }
            "fzk1", "ywfzk" -> {
                DBDetailDataDealYWFZK(view, href)
            }
            "dailiangcaigounew" -> {
                DBDetailDataDealDailiangcaigou(view, href)
            }
            "unlabeleduse" -> {
                DBDetailDataDealSuperInstrut(view, href)
            }
            "biaozhundb" -> {
                DBDetailDataDealImpurity(view, href)
            }
            else -> {
                // Default branch: hrefs such as "ypxs" and "ypzl", which the common handler checks
                // for, land here.
                DBDetailDataDealCommon(view , href)
            }
        }
    }

}
