/*
 * Collects an email address and a set of fields for a database export, then hands the request to
 * RegistDBOutFilePresenter. initInfo reads the counts, id, title, request parameters and field
 * config from the launching Intent, and shows the count sentence with colored spans. It then
 * prefills the account email or opens the bind-email screen. Tapping commit checks the email and
 * opens a PopOutFile whose export callback turns the checked fields into the "outfield" parameter
 * and calls onDownLimits with the "url" extra. When onloadxprot gets code 200, the activity closes
 * one second later.
 */
package com.valderel.android.ui.db_export

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PopContractVipShow
import com.valderel.android.pop.PopOutFile
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act
import com.valderel.android.util.StringUtils
import java.util.Timer
import java.util.TimerTask

@SuppressLint("SetTextI18n")
class RegistDBOutFileActivity : BaseActivity<RegistDBOutFilePresenter>(), RegistDBOutFileDate.View, BaseActivity.OnStateListener {


    override fun createPresenter(): RegistDBOutFilePresenter {
        return RegistDBOutFilePresenter(this, this)
    }

    /**
     * Only code 200 closes the page; the Timer fires once after 1000 ms, calls finish from the
     * timer's thread and then cancels itself.
     */
    override fun onloadxprot(model: BaseModel) {
        if (model.code == 200) {
            val times = Timer()
            times.schedule(object : TimerTask() {
                override fun run() {
                    finish()
                    times.cancel()
                }

            }, 1000)
        }
    }

    override fun onShowNull() {


    }

    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    override fun onShowNetError() {
        finish()
    }

    override fun onClickErr() {
    }

    override fun onClickEmpty() {

    }


    @JvmField
    @BindView(R.id.edit_email)
    var editEmail: EditText? = null

    @JvmField
    @BindView(R.id.tv_content)
    var tvContent: TextView? = null
    private var commonId: String? = null
    private var dbtitle: String? = null
    /**
     * Time in milliseconds of the last accepted export, read by the one-second throttle in the
     * export callback.
     */
    var lastTime: Long = 0
    private var outdata: Int = 0
    private var allnum: Int = 0
    /**
     * Request parameters from the Intent; exportFile adds "outfield" and "email" to this same map
     * before sending it.
     */
    private var hashMap: HashMap<String, String>? = null
    private var arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null
    private var email: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_out_edit)
        ButterKnife.bind(this)
        initInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun initInfo() {
        dbtitle = intent.getStringExtra("title")
        allnum = intent.getIntExtra("num", 0)
        outdata = intent.getIntExtra("outnum", 0)
        commonId = intent.getStringExtra("commonId")
        // The "hashMap" extra is required, because the non-null cast throws if it is missing;
        // configViewModel and outconf may be absent, which leaves arrayList null.
        hashMap = intent.getSerializableExtra("hashMap") as HashMap<String, String>
        val configViewModel = intent.getSerializableExtra("configViewModel") as? ConfigViewModel
        arrayList = configViewModel?.data?.outconf as? ArrayList<ConfigViewModel.DataBean.TableconfBean>
        val textAll = StringBuffer("当前数据量为").append(allnum).toString()
        val spField = StringBuffer("当前数据量为").append(allnum).append("条，最大导出量为").append(outdata).append("条").toString()
        val spannableString = SpannableStringBuilder(spField)
        // Span ranges follow the fixed text: the 6-character prefix, the allnum digits, the
        // 8-character middle, the outdata digits and the final character. With allnum 1200 and
        // outdata 500, textAll has length 10 and spField has length 22, which gives ranges 0–6,
        // 6–10, 10–18, 18–21 and 21–22.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_33)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_ed)), 6, textAll.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_33)), textAll.length, textAll.length + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_ed)), textAll.length + 8, spField.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_33)), spField.length - 1, spField.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent!!.text = spannableString
        title = "导出"
        init_view(findViewById(R.id.layout_root))
        showBackLable()
        //如果当前账户已绑定邮箱则自动呈现
        if (App.app.userInfo.email == null || App.app.userInfo.email == "") {//未绑定
            //未绑定状态  则跳转到绑定页面
            val intent = Intent(applicationContext, BindEmail_Act::class.java)
            startActivityForResult(intent, 0x0011)
        } else {
            editEmail!!.setText(App.app.userInfo.email)
            editEmail!!.setSelection(editEmail!!.text.toString().length)
        }
    }

    private var mOutFilePop: PopOutFile? = null

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_commit, R.id.tv_contract)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_commit -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "导出_导出", commonId, dbtitle)
                email = editEmail?.text.toString()
                // Empty input and a failed isEmail02 check each stop here with a toast, so the
                // field popup opens only for an address that passes both checks.
                if (email!!.isEmpty()) {
                    toastShow("请输入邮箱")
                    return
                }
                if (!StringUtils.isEmail02(email)) {
                    toastShow("邮箱格式不正确")
                    return
                }
                initPerssionShow()
            }
            R.id.tv_contract -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "导出_咨询客服", commonId.toString(), dbtitle)
                PopContractVipShow.showcall(this)
            }
        }
    }

    /**
     * 弹出导出字段选择框
     */

    fun initPerssionShow() {
        // The popup and its listener are built once and then reused, so arrayList must be non-null
        // on the first commit, and later changes to arrayList or the counts do not reach the
        // popup.
        if (mOutFilePop == null) {
            mOutFilePop = PopOutFile(this, true, allnum, outdata, arrayList!!)
            mOutFilePop!!.exportClick = (object : PopOutFile.onExportClick {
                override fun export(dataList: List<ConfigViewModel.DataBean.TableconfBean>) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // An export within 1000 ms of the last accepted one is ignored, e.g. clicks at
                    // 5000 and 5600 ms send only one request.
                    if (currentTimeMillis - lastTime > 1 * 1000) {
                        lastTime = currentTimeMillis
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "导出_导出", commonId, dbtitle)
                        exportFile(dataList)
                    }
                }

                override fun extportCancel() {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "导出_咨询客服", commonId, dbtitle)
                }
            })
        }
        mOutFilePop?.show()


    }

    private fun exportFile(dataList: List<ConfigViewModel.DataBean.TableconfBean>) {
        try {
            var i = 0
            val size = dataList.size
            val stringBuffer = StringBuffer()
            // The loop starts at index 1, so the first entry of dataList is never exported even
            // when it is checked.
            for (ii in 1 until size) {
                if (dataList[ii].isIscheck) {
                    stringBuffer.append(dataList[ii].field)
                    stringBuffer.append(",")
                    i++
                }
            }
            // With more than two entries, at least two checked fields are needed; with two or
            // fewer, one is enough. For example, four entries with only index 3 checked give i = 1
            // and stop here.
            if (dataList.size > 2 && i < 2) {
                toastShow("请至少勾选2个字段")
                return
            }
            if (i == 0) {
                toastShow("请至少勾选1个字段")
                return
            }
            // Drops the trailing comma, e.g. "f1,f3," becomes "f1,f3"; because i > 0 at this
            // point, the buffer is not empty.
            hashMap?.put("outfield", stringBuffer.substring(0, stringBuffer.toString().length - 1))
            val url = intent.getStringExtra("url")
            if (email != null) {

                hashMap?.put("email", email!!)

            }

            mvpPresenter?.onDownLimits(url, hashMap)

            // The popup closes only after a request has been handed to the presenter; a validation
            // toast leaves it open.
            mOutFilePop?.dismiss()


        } catch (e: Exception) {

        }

    }
}
