/*
 * Hosts two fragments in one container and switches between them with a radio group. onCreate sets
 * the layout, then initView reads "href", "title" and "type" from the launching intent. It reuses
 * fragments already registered under their tags or creates new ones, and gives argument bundles
 * only to those not yet added. One transaction shows the search fragment and hides the other;
 * later tab changes swap visibility with new transactions on the same fragment manager.
 */
package com.valderel.android.ui.danbiao_databse

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.fragment.ComprehensiveFragment
import com.valderel.android.fragment.common_db.DanBiaoDatabaseSearchFrament

/**
 * createPresenter returns null, so no presenter is built for this screen whatever E is.
 */
class DanBiaoDataBaseAct<E : BasePresenter<*>> :BaseActivity<E>(){
    override fun createPresenter(): E? =null


    /**
     * Assigned in initView before the tab listener exists; the listener dereferences it with !!.
     */
    private var fragmentManager: FragmentManager? = null
    // Set by DanBiaoDataBaseAct_ViewBinding.
    @JvmField
    var tabRbSearch: RadioButton? = null
    @JvmField
    var tabRbComprehensive: RadioButton? = null
    @JvmField
    var commBackLable: ImageView? = null
    /**
     * One argument bundle per fragment: index 0 for search, index 1 for the comprehensive tab.
     * Both are replaced in initView.
     */
    private val bundles = Array(2) { Bundle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.act_instrumentdatabase)
        initInfo()
        initView()
    }

    private fun initInfo() {
        showBackLable()
    }

    private fun initView() {
        val href =intent.getStringExtra("href")
        val title = intent.getStringExtra("title")
        setTitle(title)

        fragmentManager = supportFragmentManager
       val transaction = fragmentManager!!.beginTransaction()
        // The tag lookup finds a fragment the manager restored after recreation, so no second copy
        // is added over it.
        val danbiaoDbFragment = fragmentManager!!.findFragmentByTag("danbiaoDb") as? DanBiaoDatabaseSearchFrament
            ?: DanBiaoDatabaseSearchFrament()
        bundles[0] = Bundle()
        (bundles[0] as Bundle).putString("href", href)
        (bundles[0] as Bundle).putString("title", title)
        (bundles[0] as Bundle).putString("type", intent.getStringExtra("type"))
        // Arguments go only to a fresh fragment; a restored one keeps the arguments it already
        // had.
        if (!danbiaoDbFragment.isAdded) {
            danbiaoDbFragment.arguments=bundles[0]
            transaction.add(R.id.realtabcontent, danbiaoDbFragment, "danbiaoDb")
        }

        val comprehensiveFragment = fragmentManager!!.findFragmentByTag("comprehensive") as? ComprehensiveFragment
            ?: ComprehensiveFragment()
        bundles[1] = Bundle()
        (bundles[1] as Bundle).putString("Fragment","MessageFragment")
        (bundles[1] as Bundle).putString("title", title)
        (bundles[1] as Bundle).putString("type", intent.getStringExtra("type"))
        if (!comprehensiveFragment.isAdded) {
            comprehensiveFragment.arguments=(bundles[1])
            transaction.add(R.id.realtabcontent, comprehensiveFragment, "comprehensive")
        }

        // The search tab is shown first; the comprehensive tab stays hidden until selected
        transaction.hide(comprehensiveFragment)
        transaction.show(danbiaoDbFragment)
        transaction.commit()

        val navigationBar=findViewById<View>(R.id.tab_rg_menu) as RadioGroup
        navigationBar.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Each tab change needs its own transaction because the first one was committed. A
                // checked id matching neither tab begins a transaction that is never committed.
                val transaction = fragmentManager!!.beginTransaction()
                if (checkedId == R.id.tab_rb_search) {
                    transaction.hide(comprehensiveFragment)
                    transaction.show(danbiaoDbFragment)
                    transaction.commit()
                } else if (checkedId == R.id.tab_rb_comprehensive) {
                    transaction.hide(danbiaoDbFragment)
                    transaction.show(comprehensiveFragment)
                    transaction.commit()
                }
            }

        })
    }
}
