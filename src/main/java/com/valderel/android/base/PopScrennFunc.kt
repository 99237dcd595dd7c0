/*
 * Builds and shows a pop-up for a second round of filtering over a list of ScrennListBean
 * conditions, and reports the chosen filter string to mPopClickListener. setScrennData stores the
 * list, using an empty list for null, and refreshes the adapter once the pop-up exists. show()
 * builds the pop-up from the stored list on its first call and only reshows it on later calls, so
 * setScrennData must run first or nothing is built. The pop-up's clear, search and back buttons
 * share the adapter, the pop window and a local cleared flag, which decides whether back reports
 * anything.
 */
package com.valderel.android.base

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.popwindow.PopWindow
import kotlin.jvm.JvmField

class PopScrennFunc(private val context: Context) {
    /**
     * Null until setScrennData runs; afterwards it is never null, because a null argument is
     * replaced by an empty list.
     */
    private var arrayScrennList: ArrayList<ScrennListBean>? = null
    /**
     * Receives the adapter's string on search; while null, search and back only dismiss the
     * pop-up.
     */
    var mPopClickListener: OnPopFilterClickListener? = null
    /**
     * Created in initPopSrceen, so it stays null before the first show() and the refresh calls in
     * setScrennData do nothing until then.
     */
    private var mAdapterDataBaseKey: AdapterDataBaseKeySrceenResutl? = null
    private var mPopWindow: PopWindow? = null


    fun setScrennData(array: ArrayList<ScrennListBean>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(array), this, changeQuickRedirect, false, 663, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
            return
        }
        if (array == null) {
            arrayScrennList = ArrayList()
        } else {
            arrayScrennList = array
        }
        // The adapter is cleared before the new list is set and notified, so rows are drawn from
        // the new list only.
        if (mAdapterDataBaseKey != null) mAdapterDataBaseKey!!.clear()
        mAdapterDataBaseKey?.setDataList(arrayScrennList)
        mAdapterDataBaseKey?.notifyDataSetChanged()
    }

    fun getScrennData(): ArrayList<ScrennListBean>? {
        return arrayScrennList
    }

    interface OnPopFilterClickListener {
        /**
         * 筛选条件传递查询
         *
         * @param filterCondition 筛选条件
         */
        fun filterConditionSearch(filterCondition: String?)
    }

    fun show() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 661, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // On the first call with a stored list, only the pop-up is built here; mPopWindow.show()
        // runs only on calls after that.
        if (mPopWindow == null) {
            if (arrayScrennList != null) initPopSrceen(arrayScrennList!!, context)
        } else {
            if (mPopWindow != null) mPopWindow!!.show()
        }
    }

    /**
     * The handlers below capture this array, so clear resets the list held when the pop-up was
     * built, not one passed to setScrennData later.
     */
    private fun initPopSrceen(array: ArrayList<ScrennListBean>, context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(array, context), this, changeQuickRedirect, false, 662, arrayOf(ArrayList::class.java, Context::class.java), Void.TYPE).isSupported) {
            return
        }
        // The title view is changed to show the back icon and the fixed title text.
        val customView = View.inflate(context, R.layout.pop_srceen, null)
        val rec_list = customView.findViewById<RecyclerView>(R.id.rec_list)
        val tv_clear = customView.findViewById<TextView>(R.id.tv_clear)
        val tv_search = customView.findViewById<TextView>(R.id.tv_search)
        val comm_back_lable = customView.findViewById<ImageView>(R.id.comm_back_lable)
        val comm_title = customView.findViewById<TextView>(R.id.comm_title)
        comm_back_lable.visibility = View.VISIBLE
        comm_title.text = "二次筛选"
        mAdapterDataBaseKey = AdapterDataBaseKeySrceenResutl(customView.getContext())
        rec_list.layoutManager = LinearLayoutManager(customView.getContext())
        rec_list.setAdapter(mAdapterDataBaseKey)
        // true once the conditions were cleared and no search has run since
        var ischcek = false

        mAdapterDataBaseKey?.setDataList(array)
        mAdapterDataBaseKey?.notifyDataSetChanged()
        tv_clear.setOnClickListener(object : View.OnClickListener {
            val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 664, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Row views and adapter data are removed and PutcheckUtil.delteall runs before the
                // list is rebound.
                rec_list.removeAllViews()
                mAdapterDataBaseKey?.clear()
                PutcheckUtil.delteall()
                if (array != null) {
                    // Each non-null condition has setDuppos(null) called, and the same list is
                    // then rebound so the rows redraw from the reset beans.
                    for (i in array.indices) {
                        if (array[i] != null) {
                            array[i]!!.setDuppos(null)
                        }
                    }
                }
                mAdapterDataBaseKey?.setDataList(array)
                mAdapterDataBaseKey?.notifyDataSetChanged()
                ischcek = true
            }
        })
        tv_search.setOnClickListener(object : View.OnClickListener {
            val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 665, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (mPopClickListener != null) {
                    // The adapter's string may be null, and it is passed on unchanged; the pop-up
                    // is then dismissed and the cleared flag reset.
                    mPopClickListener!!.filterConditionSearch(mAdapterDataBaseKey?.string)
                }
                if (mPopWindow != null) mPopWindow!!.dismiss()
                ischcek = false
            }
        })
        comm_back_lable.setOnClickListener(object : View.OnClickListener {
            val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 666, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Back reports to the listener only when a clear has happened since the last
                // search and the adapter's string is null, so the report is always null; in every
                // other case back only dismisses.
                if (ischcek) if (mAdapterDataBaseKey?.string == null) {
                    if (mPopClickListener != null) {
                        mPopClickListener!!.filterConditionSearch(mAdapterDataBaseKey?.string)
                    }
                }
                if (mPopWindow != null) mPopWindow!!.dismiss()
            }
        })
        // The context passed to the constructor must be an Activity, because it is cast here when
        // the pop-up is built.
        mPopWindow = PopWindow.Builder(context as Activity).setStyle(PopWindow.PopWindowStyle.PopUp).
                setView(customView).
                setIsShowCircleBackground(false).create()
        if (mPopWindow != null) mPopWindow!!.mIsUpShadow(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
