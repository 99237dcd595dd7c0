/*
 * A generic search activity with two tabs that share one container. Intent extras go into fields,
 * into a popup menu for the right-hand icon, and into argument bundles for the two fragments. The
 * search fragment is added at creation. The comprehensive fragment is added only when its tab is
 * first chosen, and after that the two are swapped by hide and show. The popup feeds collect
 * actions back to the search fragment and builds a share link from the same title and href.
 */
package com.valderel.android.ui.danbiao_databse

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.fragment.ComprehensiveFragment
import com.valderel.android.fragment.common_db.DanBiaoDatabaseSearchFrament
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.util.StringUtils

/**
 * @name 数据库搜索页面基类
 */

class CommonDBSearchBaseAct<E : BasePresenter<*>> : BaseActivity<E>() {
    private var mDanbiaoDbFragment: DanBiaoDatabaseSearchFrament? = null
    /**
     * Slot 0 holds the search fragment's arguments and slot 1 the comprehensive fragment's; each
     * slot is replaced with a fresh Bundle before it is filled.
     */
    private var bundles = Array(2) { Bundle() }
    private var mComprehensiveFragment: ComprehensiveFragment? = null
    private var fragmentManager: FragmentManager? = null
    private var href: String? = null
    private var dbtitle: String? = null
    private var zhuceIndex: String? = null
    private var type: String? = null
    /**
     * The "-1" default lasts only until initInfo runs, because initInfo overwrites it with the
     * extra, which is null when the extra is absent.
     */
    private var commonId: String? = "-1"

    /**
     * No presenter is created, so this activity does all its work itself.
     */
    override fun createPresenter(): E? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.act_instrumentdatabase)
        // initInfo must run before initClick, because it creates mPopRightFuc; if the order were
        // reversed, the safe calls in initClick would skip the listener and the popup would never
        // be shown.
        initInfo()
        initView()
        initClick()
    }

    private var mPopRightFuc: PopRightFuc? = null

    private fun initClick() {
        setRightImg(R.drawable.icon_bullets) { v ->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(v)
        }
        // The popup calls back here for its share link and for collect clicks, which go on to the
        // search fragment.
        mPopRightFuc?.mOnPopRightLabelClickLis = (object :
            PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onAnalyze() {

            }

            override fun onDBOutFile() {

            }

            override fun onCollect(id: String, type: Int) {
                mDanbiaoDbFragment?.onAddOne(id, type)
            }

        })
    }


    /**
     * Puts title, jump_position "2" and href into query parameters through StringUtils.buildMap. A
     * null title or href becomes the text "null" because of toString().
     */
    private fun getShareDBData(): String {
        val map = HashMap<String, String>()
        map["title"] = dbtitle.toString()
        map["jump_position"] = "2"
        map["href"] = href.toString()
        var url = StringBuffer("https://db.app.example/mobileapp/openApp")
            .append("?")
            .append(StringUtils.buildMap(map))
            .toString()
        return url
    }

    private fun initInfo() {
        href = intent.getStringExtra("href")
        dbtitle = intent.getStringExtra("title")
        zhuceIndex = intent.getStringExtra("zhuceIndex")

        type = intent.getStringExtra("type")
        commonId = intent.getStringExtra("commonId")
        showBackLable()
        setTitle(dbtitle, 0)
        // The popup gets the same href and title as the page. It also gets the commonId read just
        // above, which can be null.
        mPopRightFuc = PopRightFuc(this, href, null, dbtitle)
        mPopRightFuc?.commonId = commonId
        mPopRightFuc?.mStatisticPageStr = "搜索页"
    }


    private fun initView() {
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager!!.beginTransaction()
        // After the activity is recreated, the FragmentManager already holds the earlier
        // fragments. Looking them up here lets them be reused, so a second copy is not stacked
        // into R.id.realtabcontent.
        val restored = fragmentManager!!.fragments.filterIsInstance<DanBiaoDatabaseSearchFrament>().firstOrNull()
        mComprehensiveFragment = fragmentManager!!.fragments.filterIsInstance<ComprehensiveFragment>().firstOrNull()
        mDanbiaoDbFragment = restored ?: DanBiaoDatabaseSearchFrament()
        bundles[0] = Bundle()
        bundles[0].putString("href", href)


        bundles[0].putString("title", dbtitle)
        bundles[0].putString("type", type)
        bundles[0].putString("commonId", commonId)

        val extra = intent.getSerializableExtra("jump_position")
        // The filter list and zhuceIndex are passed on only when the jump_position extra equals
        // the string "3". For example, "3" passes both on, while "2" or a missing extra passes
        // neither.
        if (null != extra && extra.equals("3")) {
            bundles[0].putSerializable(
                "filter_list", intent.getSerializableExtra("filter_list")
            )
            bundles[0].putSerializable("zhuceIndex", zhuceIndex)
        }
        bundles[0].putString("label", intent.getStringExtra("label"))
        bundles[0].putSerializable("data", intent.getSerializableExtra("data"))
        // A restored fragment keeps the arguments it was given before, so new arguments are set,
        // and the fragment added, only when a new one was created.
        if (restored == null) {
            mDanbiaoDbFragment!!.arguments = bundles[0]
            transaction.add(R.id.realtabcontent, mDanbiaoDbFragment!!)
        }
        // The commit runs even if nothing was added, which closes the transaction begun above.
        transaction.commit()
        val tab_rg_menu: RadioGroup = findViewById(R.id.tab_rg_menu)
        // Each tab change starts a new transaction. The search tab shows the history icon and the
        // comprehensive tab hides it.
        tab_rg_menu.setOnCheckedChangeListener { group, checkedId ->
            val transaction = fragmentManager!!.beginTransaction()
            when (checkedId) {
                R.id.tab_rb_search -> {
                    // The comprehensive fragment is null until its tab has been chosen once, so
                    // hiding it is skipped before then.
                    if (mComprehensiveFragment != null) transaction.hide(
                        mComprehensiveFragment!!
                    )
                    transaction.show(mDanbiaoDbFragment!!)
                    transaction.commit()
                    val comm_history_lable: ImageView = findViewById(R.id.comm_history_lable)
                    comm_history_lable.visibility = View.VISIBLE
                }
                R.id.tab_rb_comprehensive -> {
                    showComprehensive(transaction)
                }
            }
        }
    }


    /**
     * @name 综合信息
     */
    fun showComprehensive(transaction: FragmentTransaction) {
        // The comprehensive fragment is created only the first time its tab is chosen. Later
        // choices just switch which fragment is visible.
        if (mComprehensiveFragment == null) {
            mComprehensiveFragment = ComprehensiveFragment()
            bundles[1] = Bundle()
            bundles[1].putString("Fragment", "MessageFragment")
            bundles[1].putString("title", dbtitle)
            bundles[1].putString("type", type)
            mComprehensiveFragment!!.arguments = bundles[1]
            transaction.add(R.id.realtabcontent, mComprehensiveFragment!!)
            transaction.hide(mDanbiaoDbFragment!!)
            transaction.show(mComprehensiveFragment!!)
            transaction.commit()
            findViewById<ImageView>(R.id.comm_history_lable).visibility = View.GONE
        } else {
            transaction.hide(mDanbiaoDbFragment!!)
            transaction.show(mComprehensiveFragment!!)
            transaction.commit()
            val comm_history_lable: ImageView = findViewById(R.id.comm_history_lable)
            comm_history_lable.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // collectDB is called on every resume, including the first one after onCreate.
        mPopRightFuc?.collectDB()
    }

}
