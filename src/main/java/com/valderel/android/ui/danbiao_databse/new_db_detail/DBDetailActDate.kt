/*
 * Declares the presenter contract for adding or cancelling one database favourite.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail

interface DBDetailActDate {
    interface Presenter{
        fun onAddOne(id:String?,type : Int)
    }

}
