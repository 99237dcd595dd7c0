/*
 * Builds an export-options dialog that lists table fields with checkboxes and reports the user's
 * choice through a callback. The constructor inflates the layout, sizes the list container from
 * the field count, and writes a styled header message that depends on whether the user has export
 * permission. initReycler then inserts a 全部 header row at index 0 of the caller's list and hands
 * that list to the adapter. Row clicks come back through the adapter into dealData, which keeps
 * the header checkbox and the rows with rule 0 in step. Confirm passes the whole list to
 * exportClick, and cancel notifies it and closes the popup.
 */
package com.valderel.android.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valderel.android.R
import com.valderel.android.adapter.AdapterOutFile
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.popwindow.PopWindow

class PopOutFile(private val activity: Activity, private val hasPerssion: Boolean, var allnum: Int, var outdata: Int?, private val array: ArrayList<ConfigViewModel.DataBean.TableconfBean>) {
    private var mPopWindow: PopWindow? = null
    private var view: View? = null
    private var recyclerView: RecyclerView? = null
    private var mOutFileAdapter: AdapterOutFile? = null
    private var llLayout: LinearLayout? = null
    /**
     * Must be set before the user taps confirm or cancel; while it is null both clicks only do
     * their own local work.
     */
    var exportClick: onExportClick? = null
    private var tvComfir: TextView? = null
    private var tvBottomContent: TextView? = null
    private var tvTopContent: TextView? = null

    init {
        initOutFilePop()
    }

    @SuppressLint("SetTextI18n")
    private fun initOutFilePop() {
        val inflater = LayoutInflater.from(activity)
        view = inflater.inflate(R.layout.pop_out_file, null)
        llLayout = view?.findViewById(R.id.ll_layout)
        mPopWindow = PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true).setView(view).create()
        recyclerView = view?.findViewById(R.id.rec_outfile_perssion)
        val tvCancle = view?.findViewById<TextView>(R.id.tv_cancel)
        tvComfir = view?.findViewById(R.id.tv_comfir)
        tvBottomContent = view?.findViewById(R.id.tv_bottom_content)
        tvTopContent = view?.findViewById(R.id.tv_top_content)
        var params:ViewGroup.LayoutParams  ?=null
        // The field count is read here before the header row is added, so more than six fields
        // gives a fixed height of seven and a half rows plus 15 (for example, if dip3px(32f)
        // returns 64: 64*7+32+15=495).
        if(array.size>6){
            llLayout?.background =activity.resources.getDrawable(R.drawable.gray_circle_small_shape)
             params = llLayout?.layoutParams
            params?.height =  DensityUtil.dip3px(activity, 32f)*7+(DensityUtil.dip3px(activity, 32f)/2)+15
        }else{
            llLayout?.setBackgroundColor(activity.resources.getColor(R.color.white))
            params = llLayout?.layoutParams
            // The +1 makes room for the header row that initReycler inserts later; with 3 fields
            // and dip3px(32f)=64, the height is 64*4 plus dip3px(5f).
            params?.height =  DensityUtil.dip3px(activity, 32f)*(array.size+1)+DensityUtil.dip3px(activity, 5f)
            recyclerView?.setPadding(0, 0, 0, 0)
        }
        if (!hasPerssion) {
            val sbTitle=StringBuffer("开通VIP会员，获取最大")
            sbTitle.append("$outdata")
            sbTitle.append("条数据导出权限，如需导出更多数据，请咨询客服单独购买")
            tvTopContent?.text =  sbTitle
            val style=SpannableString(sbTitle)
            // The span covers only the inserted outdata digits; if outdata is null, both the text
            // and the span end use the four characters "null", so the indices still match.
            style.setSpan(ForegroundColorSpan(Color.parseColor("#3A57ED")),"开通VIP会员，获取最大".length,("开通VIP会员，获取最大"+outdata.toString()).length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tvTopContent?.text = style
            tvComfir?.text = "购买VIP"
        }else {
            val numTitle = StringBuffer("当前数据量为").append("$allnum").toString()
            val content2 = StringBuffer("当前数据量为").append("$allnum").append("条，最大导出量为").append("$outdata").append("条;").append("若需导出更多数据，请咨询客服单独购买").toString()
            val style=SpannableStringBuilder(content2)
            // Context.getColor(int) needs API 23, so on older devices the message is shown without
            // colour spans.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                style.setSpan(ForegroundColorSpan(activity.getColor(R.color.c_33)), 0, "当前数据量为".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(ForegroundColorSpan(activity.getColor(R.color.c_ed)), "当前数据量为".length, numTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(ForegroundColorSpan(activity.getColor(R.color.c_33)), numTitle.length, numTitle.length + "条，最大导出量为".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The end index counts back from the end by the fixed suffix, so the highlighted
                // range is exactly the outdata value, whatever its length.
                style.setSpan(ForegroundColorSpan(activity.getColor(R.color.c_ed)), numTitle.length + "条，最大导出量为".length, content2.length - "条;若需导出更多数据，请咨询客服单独购买".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(ForegroundColorSpan(activity.getColor(R.color.c_33)), content2.length - "条;若需导出更多数据，请咨询客服单独购买".length, content2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvTopContent!!.setText(style)
        }
        initReycler( hasPerssion)

        // Confirm does not close the popup, and it passes the full list, header row included, so
        // the receiver must read each isIscheck flag itself.
        tvComfir?.setOnClickListener {
            mOutFileAdapter?.dataList?.let { dataList ->
                exportClick?.export(dataList)
            }
        }

        // Cancel notifies the callback first, then shows the VIP contact prompt, then closes this
        // popup.
        tvCancle?.setOnClickListener{
            exportClick?.extportCancel()
            PopContractVipShow.showcall(activity)
            mPopWindow?.dismiss()
        }
    }

    private fun initReycler(hasPerssion: Boolean) {
        mOutFileAdapter = AdapterOutFile(activity)
        val manager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = mOutFileAdapter
        mOutFileAdapter?.exportClick = object : AdapterOutFile.ExportItemClick {
            override fun clickItem(pos: Int) {
                dealData(pos)
            }
        }
        mOutFileAdapter?.hasPerssion = hasPerssion
        // The header row is added to the caller's own list, so every later index is shifted by one
        // and index 0 always means select-all.
        val all=ConfigViewModel().DataBean().TableconfBean()
        all.label="全部"
        all.isIscheck=false
        array.add(0,all)
        mOutFileAdapter?.dataList = array
        mOutFileAdapter?.notifyDataSetChanged()
        var flag  = true
        // Starts at 1 to skip the header. flag stays true only when every field has rule 2, and in
        // that case nothing can be exported, so confirm is hidden.
        for (pos  in 1 until mOutFileAdapter?.dataList?.size!!){

            if(mOutFileAdapter?.dataList?.get(pos)?.rule==2){
                tvBottomContent?.visibility =View.VISIBLE
            }else{
                flag  = false
            }
        }
        if(hasPerssion){
            // The header starts unchecked, so this toggle checks every rule-0 field when the
            // dialog opens.
            dealData(0)
        }
        if(flag){
            tvComfir?.visibility = View.GONE
        }
    }

    /**
     * Shows the popup built in the constructor; the constructor has already filled the list.
     */
    fun show() {
        mPopWindow?.show()
    }

    fun dismiss() {
        mPopWindow?.dismiss()
    }

    /**
     * 检查checkbox被点击的状态
     */
    private fun dealData(position: Int) {
        // Without permission, clicks do nothing here; the adapter only receives the hasPerssion
        // flag.
        if (hasPerssion) {

            if(position==0){
               // The new state is the opposite of the header's current state, and it is applied to
               // every row whose rule is 0.
               val isCheck= !mOutFileAdapter?.dataList?.get(0)?.isIscheck!!
               for (pos in 0 until mOutFileAdapter?.dataList?.size!!){
                   LogUtil.e("position--->"+mOutFileAdapter?.dataList?.get(pos)?.rule)
                   if(mOutFileAdapter?.dataList?.get(pos)?.rule==0){
                       mOutFileAdapter?.dataList?.get(pos)?.isIscheck=isCheck
                   }
               }
                mOutFileAdapter?.notifyDataSetChanged()
            }else if (mOutFileAdapter?.dataList?.get(position)?.rule==0) {
                mOutFileAdapter?.dataList?.get(position)?.isIscheck = !mOutFileAdapter?.dataList?.get(position)?.isIscheck!!
                mOutFileAdapter?.notifyItemChanged(position)
                // Unchecking any single field clears select-all.
                if(!mOutFileAdapter?.dataList?.get(position)?.isIscheck!!){
                    mOutFileAdapter?.dataList?.get(0)?.isIscheck=false
                    mOutFileAdapter?.notifyItemChanged(0)
                }
                var tempPos = true
                // select-all is set again only when every field after the header is checked, for
                // example once the last unchecked field is ticked.
                for (pos  in 1 until mOutFileAdapter?.dataList?.size!!){
                    if(mOutFileAdapter?.dataList?.get(pos)?.isIscheck == false){
                        tempPos= false
                    }
                }
                if(tempPos){
                    mOutFileAdapter?.dataList?.get(0)?.isIscheck=tempPos
                    mOutFileAdapter?.notifyItemChanged(0)
                }


            } else if (mOutFileAdapter?.dataList?.get(position)?.rule==2) {
                // Rows with rule 2 cannot be toggled and only show this toast.
                ToastUtils.show(activity, "该字段需要购买pc端高级权限才能导出，详情咨询客服", Toast.LENGTH_LONG)
            }
        }
    }


    /**
     * Implemented by the caller. export receives the adapter's list, header at index 0, and
     * extportCancel runs on cancel before the popup is dismissed.
     */
    interface onExportClick {
        fun export(dataList:List<ConfigViewModel.DataBean.TableconfBean>)
        fun extportCancel()

    }
}
