/*
 * Builds the subscription hub screen: it binds its views, sets the title and back label, and shows
 * a badge with the count passed in by whoever started it. The click handler logs an analytics
 * event for each of the three entries and then opens the status, confirmation or condition screen.
 * As the view in the contract, it receives the presenter's configuration result through
 * onConfigView, which reveals the entries and keeps the rss flag and a merged permission list.
 * initPerssionPop shows the permission popup through one controller that it reuses.
 */
package com.valderel.android.ui.subscribe_core.subscribe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionAct
import com.valderel.android.ui.subscribe_core.subscribe_status.SubscribeStatusAct
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct

class SubscribeAct : BaseActivity<SubscribePresenter>(), SubscribeDate.View {

    @JvmField
    @BindView(R.id.comments_num)
    var commentsNum: TextView? = null
    @JvmField
    @BindView(R.id.mess_ralete)
    var messRalete: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tv_subscribe_condition)
    var tvSubscribeCondition: TextView? = null
    @JvmField
    @BindView(R.id.tv_subscribe)
    var tvSubscribe: TextView? = null

    /**
     * Stays -1 until onConfigView copies in the server's has_rss value.
     */
    private var hasrss = -1
    private var arraryExclusiveList: MutableList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = null//所有权限需要用到的集合

    override fun createPresenter(): SubscribePresenter {
        return SubscribePresenter(this)
    }

    /**
     * Created on the first initPerssionPop call and reused after that.
     */
    private var perssionPopControl: PerssionPopControl? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe)
        ButterKnife.bind(this)
        initInfo()
        // A missing extra reads as 0 and hides the badge; any other value, for example 3, is shown
        // as the text "3".
        val count = intent.getIntExtra("count", 0)
        if (count != 0) {
            commentsNum?.visibility = View.VISIBLE
            commentsNum?.text = count.toString()
        } else {
            commentsNum?.visibility = View.GONE
        }

    }

    /**
     * 初始化资讯头信息
     */
    private fun initInfo() {
        title = "我的订阅"
        showBackLable()

    }

    @OnClick(R.id.mess_ralete, R.id.tv_subscribe, R.id.tv_subscribe_condition)
    fun onViewClicked(view: View) {
        // Every branch logs an analytics event with the same page, code and section labels before
        // it navigates; other ids do nothing.
        when (view.id) {
            R.id.mess_ralete -> {//订阅动态
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订阅", "订阅动态", "1005", "我的")
                startActivity(Intent(applicationContext, SubscribeStatusAct::class.java))
            }
            R.id.tv_subscribe -> {//药品招标信息数据库
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订阅", "新增订阅", "1005", "我的")
                // Assigning intent replaces this activity's own intent, so later reads of intent
                // return this confirmation request, not the launch intent.
                intent = Intent(applicationContext, SubscribeConfirmationAct::class.java)
                intent.putExtra("name", "药品招标信息数据库")
                // Both extras are constants, so this entry always targets the same database.
                intent.putExtra("db_name", "zhaobiaoxinxi")
                startActivity(intent)

            }
            R.id.tv_subscribe_condition -> {//订阅条件
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订阅", "订阅条件", "1005", "我的")
                intent = Intent(applicationContext, SubscribeConditionAct::class.java)
                startActivity(intent)
            }
            else -> {
            }
        }

    }

    /**
     * 权限请求弹窗统一处理
     *
     * @param mPermiss 标题
     * @param type     请求类型
     */
    fun initPerssionPop(mPermiss: String?, type: Int, array: ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, "我的", "1005", 3)
        }
        // Passes a new ArrayList built from the array, so the popup gets its own list, separate
        // from the caller's.
        perssionPopControl?.show(mPermiss, type, ArrayList(array))
    }

    override fun onHideLoading() {

    }

    override fun onShowNull() {

    }

    override fun onShowNetError() {

    }

    override fun showToast(msg: String) {
        toastShow(msg)
    }
    /**
     * The presenter passes null on any error; null changes nothing here, and only a non-null model
     * makes the three entries visible and stores the permission data.
     */
    override fun onConfigView(configView: ConfigViewModel?) {
        if (configView != null) {
            tvSubscribeCondition?.visibility = View.VISIBLE
            messRalete?.visibility = View.VISIBLE
            tvSubscribe?.visibility = View.VISIBLE
            val data = configView.data
            hasrss = data.has_rss
            // The field keeps a reference to the response's common list, not a copy, so the addAll
            // below also adds to that list inside configView.
            arraryExclusiveList = configView.data.norules.common
            data?.norules?.exclusive?.let {
                arraryExclusiveList?.addAll(it)
            }
        }
    }
}
