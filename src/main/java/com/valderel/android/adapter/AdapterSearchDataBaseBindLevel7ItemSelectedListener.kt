package com.valderel.android.adapter

import android.widget.TextView
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean.ValueBean
import com.valderel.android.wight.multilevel_drop.BottomDialog
import com.valderel.android.wight.multilevel_drop.SelectedListener
import kotlin.jvm.internal.Ref

class AdapterSearchDataBaseBindLevel7ItemSelectedListener(
    item: NormalBean,
    tv_drop: TextView,
    dialog: Ref.ObjectRef<BottomDialog?>,
    base: AdapterSearchDataBase,
    position: Int
) : SelectedListener {
    private val item: NormalBean
    private val tv_drop: TextView
    private val dialog: Ref.ObjectRef<BottomDialog?>
    private val base: AdapterSearchDataBase
    private val position  //点击的位置
            : Int

    override fun onAddressSelected(
        selectAbles: ArrayList<ValueBean>?,
        selectedI: IntArray?,
        selectIndex: Int,
        is_check: Int
    ) {
        item.selectedIndex = selectedI
        item.selectIndex = selectIndex

        //拼接选中的部分
        var s = ""
        var s1 = ""
        for (i in selectAbles!!.indices) {
            val bean = selectAbles[i]
            if (s != "") {
                s = StringBuffer(s).append(" > ").append(bean.label).toString()
                s1 = StringBuffer(s1).append("⊙").append(bean.value).toString()
            } else {
                s = bean.label.toString()
                s1 = bean.value.toString()
            }
            val name = item.name
            // For names containing "atc", s1 is reset each pass, so tableName keeps only the last
            // selected value.
            if (name!!.contains("atc")) {
                s1 = bean.value.toString()
            }
        }

        tv_drop.text = s
        // dialog.element must already hold the dialog, or this throws.
        dialog.element!!.dismiss()

        (base.dataList?.get(position))?.ischeck = is_check
        base.dataList?.get(position)?.tableName = s1
    }

    /**
     * Clears the text, selection and tableName; ischeck is left as it was.
     */
    override fun onClose() {
        tv_drop.text = ""
        dialog.element!!.dismiss()
        item.selectedIndex = null
        item.selectIndex = -1


        base.dataList?.get(position)?.tableName = null
    }

    init {
        this.item = item
        this.tv_drop = tv_drop
        this.dialog = dialog
        this.base = base
        this.position = position
    }
}
