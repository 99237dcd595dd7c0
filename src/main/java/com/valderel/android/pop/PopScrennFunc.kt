/*
 * Shows a lazily built pop-up that lists screen items in a RecyclerView and lets the user clear
 * the selections or run a search. setScrennData stores the list and refreshes the adapter, but
 * only once the window has been built. show() builds the window on its first call, and only if a
 * list is already set; later calls reuse that window. Search hands the adapter's getString()
 * result to mPopClickListener and dismisses the pop-up. Back reports a result only after a clear.
 */
package com.valderel.android.pop

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.popwindow.PopWindow

class PopScrennFunc(private var context: Context) {
    //二次筛选弹窗
    private var mAdapterDataBaseKey: AdapterDataBaseKeySrceenResutl? = null
    private var mPopWindow: PopWindow? = null
    var mPopClickListener: OnPopFilterClickListener? = null
    private var arrayScrennList: ArrayList<ScrennListBean>? = null
    /**
     * If setScrennData has not been called yet, arrayScrennList is null, so no window is built and
     * nothing is shown; a later call tries again.
     */
    fun show() {
        if (mPopWindow == null) {
            if (arrayScrennList != null) {
                initPopSrceen(arrayScrennList!!, context)
            }
            if (mPopWindow != null) {
                mPopWindow!!.show()
            }
        } else {
            mPopWindow!!.show()
        }
    }

    /**
     * Built once per instance. The clear handler uses the latest list from setScrennData.
     */
    private fun initPopSrceen(array: ArrayList<ScrennListBean>, context: Context) {
        val contentView = View.inflate(context, R.layout.pop_srceen, null)
        val recList: RecyclerView = contentView.findViewById(R.id.rec_list)
        val tvClear: TextView = contentView.findViewById(R.id.tv_clear)
        val tvSearch: TextView = contentView.findViewById(R.id.tv_search)
        val commBack: ImageView = contentView.findViewById(R.id.comm_back_lable)
        val commTitle: TextView = contentView.findViewById(R.id.comm_title)
        commBack.visibility = View.VISIBLE
        commTitle.text = "二次筛选"
        mAdapterDataBaseKey = AdapterDataBaseKeySrceenResutl(contentView.context)
        recList.layoutManager = LinearLayoutManager(contentView.context)
        recList.adapter = mAdapterDataBaseKey
        //清空后尚未点击搜索时为 true
        var ischeck = false
        // Binds the list passed in at build time; the clear handler below rebinds whichever list
        // is current.
        mAdapterDataBaseKey?.setDataList(array)
        mAdapterDataBaseKey?.notifyDataSetChanged()
        tvClear.setOnClickListener {
            // Clear wipes the rows, the adapter, PutcheckUtil's stored entries and every item's
            // duppos, then rebinds the current list.
            recList.removeAllViews()
            mAdapterDataBaseKey?.clear()
            PutcheckUtil.delteall()
            // Because setScrennData replaces arrayScrennList, a clear after new data resets the
            // new list rather than the one captured here.
            val list = arrayScrennList ?: array
            for (i in list.indices) {
                list[i]?.duppos = null
            }
            mAdapterDataBaseKey?.setDataList(list)
            mAdapterDataBaseKey?.notifyDataSetChanged()
            ischeck = true
        }
        tvSearch.setOnClickListener {
            // getString() may return null, and the listener receives it as is.
            mPopClickListener?.filterConditionSearch(mAdapterDataBaseKey?.getString())
            mPopWindow?.dismiss()
            ischeck = false
        }
        commBack.setOnClickListener {
            // Back calls the listener only when a clear has happened since the last search and
            // getString() returns null, so the listener gets null; in every case the pop-up is
            // dismissed.
            if (ischeck) {
                if (mAdapterDataBaseKey?.getString() == null) {
                    mPopClickListener?.filterConditionSearch(mAdapterDataBaseKey?.getString())
                }
            }
            mPopWindow?.dismiss()
        }
        // The cast throws ClassCastException if the constructor was given a Context that is not an
        // Activity.
        mPopWindow = PopWindow.Builder(context as Activity)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(contentView)
                .setIsShowCircleBackground(false)
                .create()
        mPopWindow?.mIsUpShadow(true)
    }

    fun getScrennData(): ArrayList<ScrennListBean>? {
        return arrayScrennList
    }

    /**
     * A null argument becomes an empty list, so arrayScrennList is never null after this call;
     * until initPopSrceen runs, the adapter is null and the refresh below is skipped.
     */
    fun setScrennData(array: ArrayList<ScrennListBean>?) {
        if (array == null) {
            arrayScrennList = ArrayList()
        } else {
            arrayScrennList = array
        }
        mAdapterDataBaseKey?.clear()
        mAdapterDataBaseKey?.setDataList(arrayScrennList)
        mAdapterDataBaseKey?.notifyDataSetChanged()
    }

    interface OnPopFilterClickListener {
        fun filterConditionSearch(filterCondition: String?)
    }
}
