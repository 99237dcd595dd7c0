package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.adapter_interface

import android.text.SpannableString
import org.json.JSONException

/**
 * Every onSpanTextCLick variant returns text with one link per line, and each line ends in "\n".
 */
interface OnDBDetailClickListener {
    /**
     * 保存图片
     */
    fun onSaveImg(url: String?)

    /**
     * 跳转页面
     */
    fun onJumpAct(url: String?, type: Int?)

    /**
     * 拆分文字添加点击
     * @param detailValue 用分隔符拼接的文本
     * @param urlsep 分隔符
     * @param uri url前缀
     * @param label 显示的可点击文字
     */
    fun onSpanTextCLick(
        detailValue: String?,
        urlsep: String?,
        uri: String?,
        label: String?
    ): SpannableString

    /**
     * 拆分文字添加点击 具体文件
     * @param detailValue url List 多个地址
     * @param urlsep  /   ,  分割符
     * @param uri 地址
     */
    fun onSpanTextCLick2(detailValue: String?, urlsep: String?, uri: String?): SpannableString

    /**
     * 添加点击跳转结构式
     */
    fun onSpanTextCLick3(detailValue: String?): SpannableString


    /**
     * Callers must handle JSONException. DBDetailCLick throws it for malformed JSON or for label
     * and url arrays of different lengths.
     */
    @Throws(JSONException::class)
    fun onSpanTextCLick4(detailValue: String?): SpannableString

}
