/*
 * Binds each JSON row of a database search result list as either an ad banner or a record card,
 * choosing by whether the row has a non-empty "ad_img". Ad rows log an impression map into the
 * app's ad statistics model, load the image with Picasso, and wire open and close clicks. Record
 * rows fill the text fields and build tag labels from flag fields. When setListBeanList has
 * supplied restricted-field beans, the matching fields are replaced by a highlighted "查看" prompt,
 * and clicking it goes through onviewclistenr to a login check and then to initPerssionPop, which
 * reuses one lazily created popup control.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.wight.LabelsView

import org.json.JSONException
import org.json.JSONObject

/**
 * commonId and dbtitle are passed to analytics and to the popup control, and dbtitle also forms
 * the ad click label.
 */
class AdapterDataBaseKeyResutl(context: Context?, var commonId: String, private val dbtitle: String) : ListBaseAdapter<JSONObject>(context) {

    /**
     * Created on the first prompt click in initPerssionPop and reused for every later click.
     */
    private var perssionPopControl: PerssionPopControl? = null
    /**
     * Fields the user may not see directly; while this is null or empty, rows show their raw
     * values.
     */
    private var listBeanList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = null
    private val activity: Activity?

    init {
        // The context must be an Activity or null, because any other Context type makes this cast
        // throw.
        this.activity = context as Activity?
    }

    fun setListBeanList(listBeanList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>?) {
        this.listBeanList = listBeanList
    }

    override fun getLayoutId(): Int {

        return R.layout.item_database_keyword

    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]!!
        val llLayout = holder.getView<LinearLayout>(R.id.ll_layout)
        val rlAd = holder.getView<RelativeLayout>(R.id.rl_ad)

        try {
            // Row views are recycled, so each branch sets the visibility of both the ad layout and
            // the record layout.
            if (item.has("ad_img")&&!item.getString("ad_img").equals("")){
                llLayout.visibility=View.GONE;rlAd.visibility=View.VISIBLE
                // ad_pos must be a valid index into dbListAd, and the catch below only handles
                // JSONException.
                val adpos=item.getInt("ad_pos")
                val map = HashMap<String,Any>()
                map.put("ad_id",App.app.adDataBean.dbListAd[adpos].adid.toString())
                map.put("adp_id",App.app.adDataBean.dbListAd[adpos].ac_id.toString())
                map.put("uid",App.app.userInfo.uid)
                map.put("client","Android")
                // Seconds since the epoch; for example, 5500 ms becomes "5".
                map.put("access_time",(System.currentTimeMillis() / 1000).toString())
                LogUtil.e("--map-->$map")
                // An entry is added on every bind of the row, including rebinds caused by
                // scrolling or notifyDataSetChanged.
                App.app.adStatisticsModel.addBgl(map)

                LogUtil.e("--holder--->${holder.adapterPosition}--size-->${App.app.adStatisticsModel.bgl.size}")

                val ivAdvert = holder.getView<ImageView>(R.id.iv_advertising)
                val ivClose = holder.getView<ImageView>(R.id.iv_close)
                Picasso.with(mContext).load(item.getString("ad_img"))
                        .error(R.drawable.icon_default).into(ivAdvert)

                ivAdvert.setOnClickListener {
                    // The click label reads "APP_<dbtitle>_列表_广告", using the dbtitle given to the
                    // constructor.
                    BaseAdIntent.goAdInent(mContext,"db",App.app.adDataBean.dbListAd[adpos],"APP_${this.dbtitle}_列表_广告")

                }

                ivClose.setOnClickListener {
                    // Removes the position captured at bind time, and the full rebind that follows
                    // refreshes the positions captured by every other row.
                    dataList.removeAt(position)
                    notifyDataSetChanged()
                }

            }else{
                rlAd.visibility=View.GONE; llLayout.visibility=View.VISIBLE

                val tvShoulihao: TextView = holder.getView(R.id.tv_shoulihao)
                val tvName: TextView = holder.getView(R.id.tv_name)
                val labels_tag = holder.getView<LabelsView>(R.id.labels_tag)
                val tvCompany = holder.getView<TextView>(R.id.tv_company)//企业名称
                val tvStatus = holder.getView<TextView>(R.id.tv_status)//规范状态
                val tvConclusion = holder.getView<TextView>(R.id.tv_conclusion)//审评结论

                val tvUndertake = holder.getView<TextView>(R.id.tv_undertake)//承办日期
                val tvTag:TextView = holder.getView(R.id.tv_tag)



                tvShoulihao.text=item.getString("shoulihao")
                tvName.text=item.getString("name")
                tvCompany.text=item.getString("qiyemingcheng")
                tvStatus.text=item.getString("guifanzhuangtaizhongwen")
                // Resets state left by a recycled view: the conclusion starts disabled with no
                // drawable, and only the restricted "jielun" path enables it again.
                tvConclusion.setEnabled(false)
                tvConclusion.setCompoundDrawables(null, null, null, null)
                // The icon appears only when "jielun" is non-empty and "ytype" is "1".
                // setCompoundDrawables draws using the drawable's own bounds, so the 30x30 px
                // bounds are required.
                if (item.has("jielun")&&!item.getString("jielun").equals("")){
                    if (item.getString("ytype").equals("1")){
                        val drawable = mContext.getResources().getDrawable(R.drawable.icon_ytype)
                        drawable.setBounds(0, 0, 30, 30)
                        tvConclusion.setCompoundDrawables(null, null, drawable, null)
                    }
                }

                val tag_s = ArrayList<String>()

                // A missing key makes getString throw JSONException, which ends binding for the
                // rest of this row.
                if (item.getString("shenqingleixing_1")!=null&&!item.getString("shenqingleixing_1").equals("")){
                    tag_s.add(item.getString("shenqingleixing_1"))
                }

                // Tags are added in a fixed order: application type, then 优, 特, 重 and 一, each only
                // when its flag equals 1.
                if (item.getInt("yxsp")==1){
                    tag_s.add("优")
                }
                if (item.getInt("tspz")==1){
                    tag_s.add("特")
                }
                if (item.getInt("zdzx")==1){
                    tag_s.add("重")
                }
                if (item.getInt("yzxpj")==1){
                    tag_s.add("一")
                }

                if (item.has("jielun")){
                    var buffer = StringBuffer("审评结论：")
                    buffer.append(item.getString("jielun"))
                    var ssb = SpannableStringBuilder(buffer)
                    // The prefix "审评结论：" is 5 characters, so 0..5 is grey (c_99) and the value is
                    // c_33. For example, "批准" gives a length of 7 and a value span of 5..7.
                    ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 5, buffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvConclusion.text = ssb

                }else {
                    // Without a "jielun" key only the prefix is shown, with no coloring.
                    tvConclusion.text ="审评结论："
                }


                // Uses the same 5-character prefix split as the conclusion above.
                if (item.has("chengbanriqi")){
                    var buffer = StringBuffer("承办日期：")
                    buffer.append(item.getString("chengbanriqi"))
                    var ssb = SpannableStringBuilder(buffer)
                    ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 5, buffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvUndertake.text = ssb

                }else {
                    tvUndertake.text ="承办日期："
                }


                // Each label shows its string unchanged.
                labels_tag.setLabels(tag_s, object : LabelsView.LabelTextProvider<String> {
                    override fun getLabelText(label: TextView?, position: Int, data: String?): CharSequence? {
                        return data
                    }
                })
                // Each bean's field selects the view to replace. If two beans share a field, the
                // later one wins, because its text and listener are set last.
                if (listBeanList != null) {
                    if (listBeanList!!.size > 0) {
                        for (i in listBeanList!!.indices) {
                            // The default prompt is "查看" in c_ed. Branches that have a non-null
                            // bean name replace it.
                            var ssb = SpannableStringBuilder("查看")
                            ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            when (listBeanList?.get(i)?.field) {
                                "shoulihao" -> {
                                    tvShoulihao.text = ssb
                                    onviewclistenr(tvShoulihao, listBeanList!![i])
                                }
                                "name" -> {
                                    tvName.text = ssb
                                    onviewclistenr(tvName, listBeanList!![i])
                                }
                                "qiyemingcheng" -> {
                                    tvCompany.text = ssb
                                    onviewclistenr(tvCompany, listBeanList!![i])
                                }
                                "guifanzhuangtaizhongwen" -> {
                                    // The status shows the bean name entirely in c_ed, or "查看"
                                    // when the name is null.
                                    if ( listBeanList!![i].name != null) {
                                        ssb = SpannableStringBuilder(listBeanList!![i].name)
                                        ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, listBeanList!![i].name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    tvStatus.text = ssb
                                    onviewclistenr(tvStatus, listBeanList!![i])
                                }
                                "jielun", "jielun.jielun"  -> {
                                    if ( listBeanList!![i].name != null) {
                                        // For example, the name "结论" gives "结论:查看" (length 5):
                                        // 0..3, covering the name and colon, is grey, and 3..5 is
                                        // c_ed.
                                        ssb = SpannableStringBuilder(listBeanList!![i].name + ":" + "查看")
                                        ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, listBeanList!![i].name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), listBeanList!![i].name.length + 1, (listBeanList!![i].name + ":" + "查看").toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    tvConclusion.text = ssb
                                    // Clears the ytype icon set earlier in this bind and enables
                                    // the view so its prompt can be clicked.
                                    tvConclusion.setCompoundDrawables(null, null, null, null)
                                    tvConclusion.setEnabled(true)
                                    onviewclistenr(tvConclusion, listBeanList!![i])
                                }
                                "shenqingleixing_1" -> {
                                    // The prompt goes into tvTag, which is separate from the label
                                    // view built from shenqingleixing_1.
                                    tvTag.text = ssb
                                    onviewclistenr(tvTag, listBeanList!![i])
                                }
                                "chengbanriqi" -> {
                                    if ( listBeanList!![i].name != null) {
                                        ssb = SpannableStringBuilder(listBeanList!![i].name + ":" + "查看")
                                        ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, listBeanList!![i].name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        ssb.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), listBeanList!![i].name.length + 1, (listBeanList!![i].name + ":" + "查看").toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    // Uses the same name-plus-"查看" layout as the conclusion
                                    // branch.
                                    tvUndertake.setEnabled(true)
                                    tvUndertake.text = ssb
                                    onviewclistenr(tvUndertake, listBeanList!![i])
                                }
                            }
                        }
                    }
                }

            }

                        }catch (e: JSONException) {
                            // Views set before the failing key keep their new values, and the
                            // remaining views keep whatever a recycled holder last showed.
                            e.printStackTrace()
                        }

    }


    /*
     * 这里设置点击item，弹出相应的PopupWindow
     * */
    private fun onviewclistenr(view: TextView, NoPerssionBean: com.valderel.android.modle.ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?) {
        // A rule of 0 disables the view and attaches no new listener, and a disabled view does not
        // deliver clicks.
        if (NoPerssionBean != null && NoPerssionBean.rule == 0) {
            view.setEnabled(false)
        } else {
            view.setEnabled(true)
            view.setOnClickListener(View.OnClickListener {

                // A user who is not logged in is sent to the login check, and the popup is not
                // shown.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(mContext as Activity)
                    return@OnClickListener
                }
                // Copies tips, rule, field and the bean name (used as the label) into the config
                // shape that the popup control's show method takes.
                var item = ConfigViewModel().DataBean().TableconfBean()
                item.tips = NoPerssionBean?.tips
                item.rule = NoPerssionBean!!.rule
                item.label = NoPerssionBean?.name

                item.field = NoPerssionBean!!.field

                initPerssionPop(item)
            }
            )
        }
    }

    /*
    * 初始化PopWindow
    * */
    private fun initPerssionPop(Bean: com.valderel.android.modle.ConfigViewModel.DataBean.TableconfBean) {

        // Logs the event "列表页" with the action "<label>_查看". For example, the label "结论" gives
        // "结论_查看", and a null label gives "_查看".
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", StringBuffer(Bean.label ?: "").append("_查看").toString(), commonId,dbtitle);

        if (perssionPopControl == null)
            // When activity is null the control stays null, so show is skipped and creation is
            // tried again on the next click.
            perssionPopControl = activity?.let { PerssionPopControl(it, dbtitle, commonId,1) }
        perssionPopControl?.show(Bean)
    }

}
