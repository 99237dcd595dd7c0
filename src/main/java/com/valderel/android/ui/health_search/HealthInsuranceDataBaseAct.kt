/*
 * Shows a health insurance database search screen built from intent extras. Those extras become
 * the arguments of a search fragment. A comprehensive fragment is created only when its tab is
 * first chosen. Both fragments share one container and are switched by hiding and showing, so each
 * keeps its state. A top-right popup forwards collect actions to the search fragment and shares an
 * openApp link built by shareDBData. onCreate must call initInfo before initClick because the
 * listeners are set on the popup that initInfo creates. initView must run before the popup is
 * used, since the listeners and shareDBData read the search fragment.
 */
package com.valderel.android.ui.health_search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.fragment.ComprehensiveFragment
import com.valderel.android.fragment.health_insurance.HealthDatabaseSearchFrament
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.pop.PopShareDB
import com.valderel.android.util.StringUtils

class HealthInsuranceDataBaseAct<E : BasePresenter<*>> : BaseActivity<E>() {
    override fun createPresenter(): E? {
        return null
    }

    @JvmField
    var tabRbSearch: RadioButton? = null
    @JvmField
    var tabRbComprehensive: RadioButton? = null
    private var fragmentManager: FragmentManager? = null
    private var mHealthDbFragment: HealthDatabaseSearchFrament? = null
    private var mComprehensiveFragment: ComprehensiveFragment? = null
    /**
     * Slot 0 holds the search fragment's arguments and slot 1 the comprehensive fragment's; each
     * slot gets a fresh Bundle before it is filled.
     */
    private var bundles = Array(2) { Bundle() }

    private var type: String? = null
    private var dbtitle: String? = null
    private var current_href: String? = null
    private var href02: String? = null
    private var href: String? = null
    /**
     * The "-1" default is overwritten in initInfo by the intent extra, which is null when that
     * extra is absent.
     */
    private var commonId: String? = "-1"
    private var mPopRightFuc: PopRightFuc? = null
    /**
     * Assigned only when sharing is triggered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPopUpWindow: PopShareDB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_instrumentdatabase)
        initInfo()
        initClick()
        initView()
    }

    private fun initInfo() {
        href = intent.getStringExtra("href")
        dbtitle = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        href02 = intent.getStringExtra("allhref")
        current_href = intent.getStringExtra("current_href")
        commonId = intent.getStringExtra("commonId")

        showBackLable()
        setTitle(dbtitle, 0)

        // commonId is set after construction; mStatisticPageStr tags the popup's statistics as
        // coming from this search page.
        mPopRightFuc = PopRightFuc(this, href, href02, dbtitle).also { it.commonId = commonId }
        mPopRightFuc?.mStatisticPageStr = "搜索页"
    }

    private fun initClick() {
        mPopRightFuc?.mOnPopRightLabelClickLis = (object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onAnalyze() {

            }


            override fun onCollect(item: String, type: Int) {
                // Collecting is passed on to the search fragment with the item and type the popup
                // supplies.
                mHealthDbFragment?.onAddOne(item, type)
            }

            override fun onUrl(): String {
                // Built fresh on each call, so the link reflects the fragment's current href.
                return shareDBData
            }

            override fun onDBOutFile() {

            }

        })
        setRightImg(R.drawable.icon_bullets) { view ->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(view)
        }
        mPopRightFuc?.mOnPopRightLabelShareFucClickLis = (object : PopRightFuc.OnPopRightLabelShareFucClickListener {
            override fun onShareDb() {
                // A fragment of type 0 uses the first title and description pair. Any other type
                // uses the second pair. Without a fragment, the second pair's values are null.
                if (mHealthDbFragment != null && mHealthDbFragment?.type == 0) {
                    mPopUpWindow = PopShareDB(this@HealthInsuranceDataBaseAct, mHealthDbFragment?.share_title, mHealthDbFragment?.share_description, dbtitle, "搜索页", commonId)
                } else {
                    mPopUpWindow = PopShareDB(this@HealthInsuranceDataBaseAct, mHealthDbFragment?.share_title2, mHealthDbFragment?.share_description2, dbtitle, "搜索页", commonId)
                }
                mPopUpWindow.show(shareDBData)
            }
        })
    }

    private fun initView() {
        fragmentManager = supportFragmentManager

        val transaction = fragmentManager?.beginTransaction()
        mHealthDbFragment = HealthDatabaseSearchFrament()
        bundles[0] = Bundle()
        bundles[0]?.putString("href", href)
        bundles[0]?.putString("title", dbtitle)
        bundles[0]?.putString("current_href", current_href)
        bundles[0]?.putString("type", type)
        bundles[0]?.putString("href02", href02)
        bundles[0]?.putString("commonId", commonId)
        val e = this.intent.getSerializableExtra("jump_position")
        // The extra is a Serializable compared with equals, so only the String "3" matches; an
        // Integer 3 would not pass along filter_list.
        if (e != null && e == "3") {
            val anse = this.intent.getSerializableExtra("filter_list")
            bundles[0]?.putSerializable("filter_list", anse)
        }
        bundles[0]?.putSerializable("data", intent.getSerializableExtra("data"))
        val label = intent.getStringExtra("label")
        bundles[0]?.putString("label", label)
        // The search fragment is added and committed only once; afterwards the tabs only hide and
        // show it.
        mHealthDbFragment!!.arguments = bundles[0]
        transaction?.add(R.id.realtabcontent, mHealthDbFragment!!)
        transaction?.commit()

        (findViewById(R.id.tab_rg_menu) as RadioGroup).setOnCheckedChangeListener { radioGroup, i ->
            val transaction = fragmentManager!!.beginTransaction()
            // Each check change opens a new transaction. Choosing the search tab hides the
            // comprehensive fragment if it exists, shows the search fragment and shows the history
            // label again.
            when (i) {
                R.id.tab_rb_comprehensive -> showComprehensive(transaction)
                R.id.tab_rb_search -> {
                    if (mComprehensiveFragment != null) {
                        transaction.hide(mComprehensiveFragment!!)
                    }
                    transaction.show(mHealthDbFragment!!)
                    transaction.commit()
                    (findViewById(R.id.comm_history_lable) as ImageView).visibility = View.VISIBLE
                }
            }
        }
    }


    fun showComprehensive(transaction: FragmentTransaction) {
        // On the first call the fragment is created with "Fragment"="MessageFragment" and added;
        // later calls only swap visibility. Both branches hide the history label.
        if (mComprehensiveFragment == null) {
            mComprehensiveFragment = ComprehensiveFragment()
            bundles[1] = Bundle()
            bundles[1]!!.putString("Fragment", "MessageFragment")
            mComprehensiveFragment!!.arguments = bundles[1]
            transaction.add(R.id.realtabcontent, mComprehensiveFragment!!)
            if (mHealthDbFragment != null) {
                transaction.hide(mHealthDbFragment!!)
            }
            transaction.show(mComprehensiveFragment!!)
            transaction.commit()
            (findViewById(R.id.comm_history_lable) as ImageView).visibility = View.GONE
        } else {
            if (mHealthDbFragment != null) {
                transaction.hide(mHealthDbFragment!!)
            }
            if (mComprehensiveFragment != null) {
                transaction.show(mComprehensiveFragment!!)
            }
            transaction.commit()
            (findViewById(R.id.comm_history_lable) as ImageView).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPopRightFuc != null) {
            // This runs on every resume, so the collected state is refreshed after returning from
            // another screen.
            mPopRightFuc!!.collectDB()//检查当前页面是否收藏过
        }
    }

    /**
     * 生成分享用的 openApp 跳转链接
     */
    private val shareDBData: String
        get() {
            // The map holds jump_position "2", title, href (taken from href02) and
            // valderelAppConfig. A null dbtitle or href02 becomes the text "null" through
            // toString.
            val map = HashMap<String, String>()
            map.put("jump_position", "2")
            map.put("title", dbtitle.toString())
            val valderelAppConfig = StringBuffer()
            // Example: a fragment href of "f" gives valderelAppConfig "side_current_href=f". The
            // fragment is dereferenced with !!, so initView must have run before this.
            valderelAppConfig.append("side_current_href=").append(mHealthDbFragment!!.getHref())
            map.put("href", href02.toString())
            map.put("valderelAppConfig", valderelAppConfig.toString())
            val url = StringBuffer()
            // The result is the openApp URL followed by "?" and whatever StringUtils.buildMap
            // produces from the map.
            url.append("https://db.example/mobileapp/openApp").append("?").append(StringUtils.buildMap(map))
            return url.toString()
        }
}
