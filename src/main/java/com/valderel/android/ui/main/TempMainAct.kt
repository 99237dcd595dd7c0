/*
 * Hosts the main screen: one TempFragment in the content area under a row of radio tabs, plus a
 * separate database tab. Every tab change goes through listerenRadioList into doLogin. doLogin
 * puts the selection back on the first tab and then opens the login screen, so the tabs act as
 * entry points to login rather than page switches. showIntegral lays a five-page newbie guide over
 * the fragment's views, so initView must already have added the fragment and its view must exist.
 * Back presses go through a two-press exit with a two-second window.
 */
package com.valderel.android.ui.main

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.gyf.barlibrary.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.valderel.android.R
import com.valderel.android.adapter.AdapterMengchengFunction
import com.valderel.android.base.App
import com.valderel.android.fragment.main.TempFragment
import com.valderel.android.ui.login_regist.login.Login_Act
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.autosize.AutoSizeCompat
import com.valderel.android.wight.autosize.AutoSizeConfig
import com.zzhoujay.richtext.RichText

class TempMainAct : FragmentActivity() {

    private var fragmentManager: FragmentManager? = null
    /**
     * Created and added in initView; every later use dereferences it with !!, so any use before
     * onCreate runs would throw.
     */
    private var mainFragment: TempFragment? = null
    /**
     * Time in ms of the last back press that showed the exit prompt; 0 means there was none, which
     * makes the first press always prompt.
     */
    private var mExitTime: Long = 0

    /**
     * Runs the density conversion on every resources lookup, so layouts and drawables loaded
     * through this activity get the adapted density before the Resources are returned.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensity(super.getResources(), 672f, false)
        return super.getResources()
    }

    /**
     * Example: the user checks tab 2 and the listener calls this. Tab 1 is not checked, so
     * showMain checks it, and the listener calls this again, which now starts Login_Act. A click
     * on the database tab comes here directly and opens login at once only when tab 1 is already
     * checked.
     */
    private fun doLogin() {
        // Checking the first tab re-enters doLogin through the group listener, which starts login.
        if (!getIsShowMain()) {
            showMain()
            return
        }
        startActivity(Intent(this, Login_Act::class.java))
    }

    /**
     * Reads the live checked state of the first tab; doLogin uses it to tell whether the selection
     * has already been reset.
     */
    fun getIsShowMain(): Boolean {
        val tempButton = findViewById<View>(R.id.tab_rb_1) as RadioButton
        return tempButton.isChecked
    }


    /**
     * Checking the button fires the group listener only when it was not already checked, so this
     * normally leads on through doLogin to the login screen.
     */
    fun showMain() {
        val radioButton = findViewById<View>(R.id.tab_rb_1) as RadioButton
        radioButton.isChecked = true
    }

    /**
     * The check goes through the listener into doLogin, which moves back to tab 1 and opens login,
     * so tab 2 does not stay selected.
     */
    fun showInforMation() {
        val informationRadio = findViewById<View>(R.id.tab_rb_2) as RadioButton
        informationRadio.isChecked = true
    }

    fun showIntegral() {
        findViewById<RadioButton>(R.id.tab_rb_1).isChecked = true
        // Needs the fragment's view to be inflated already; the fragment transaction from initView
        // must have run, or the !! below throws.
        val view = mainFragment!!.view

        // Search field in the fragment layout; the second guide page highlights it with a rounded
        // rectangle.
        val ssearahView = view!!.findViewById<View>(R.id.tv_home_search) as TextView


        // Page 0 is a plain layout. Closing any page removes the whole guide and makes the
        // fragment list visible again, because page 2 hides that list.
        val guidePage = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start)
            .setOnLayoutInflatedListener { view, controller ->
                run {
                    val view1 = view.findViewById<ImageView>(R.id.iv_close)
                    view1.setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
            }

        val guidePage1 = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_one)
            .addHighLight(ssearahView, HighLight.Shape.ROUND_RECTANGLE, 45, 3, null)
            .setOnLayoutInflatedListener { view, controller ->
                run {
                    val view1 = view.findViewById<ImageView>(R.id.iv_close)
                    view1.setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
            }

        // Page 2 hides the fragment's list and shows a copy of its selData in a three-column grid
        // inside the guide layout. Refresh and load-more are off, so the grid stays static.
        val guidePage_tow = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_tow)
            .setOnLayoutInflatedListener { view, controller ->
                run {
                    mainFragment!!.recyclerView.visibility = View.GONE
                    val adapter = AdapterMengchengFunction(applicationContext)
                    adapter.setDataList(mainFragment!!.selData)
                    var lr = view.findViewById<View>(R.id.lr) as LRecyclerView
                    val layoutManager = GridLayoutManager(applicationContext, 3)
                    lr.setLayoutManager(layoutManager)
                    lr.setAdapter(LRecyclerViewAdapter(adapter))
                    lr.setPullRefreshEnabled(false)
                    lr.setLoadMoreEnabled(false)
                    val view1 = view.findViewById<ImageView>(R.id.iv_close)
                    view1.setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
            }

        // Page 3 circles the database tab in the activity's own layout.
        val guidePage_tree = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_three)
            .addHighLight(
                findViewById<RadioButton>(R.id.tab_rb_database),
                HighLight.Shape.CIRCLE
            )
            .setOnLayoutInflatedListener { view, controller ->
                run {
                    val view1 = view.findViewById<ImageView>(R.id.iv_close)
                    view1.setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
            }

        // Page 4 highlights tab_rb_3.
        val guidePage_filve = GuidePage.newInstance()
            .addHighLight(findViewById<RadioButton>(R.id.tab_rb_3))
            .setLayoutRes(R.layout.info_start_five)
            .setOnLayoutInflatedListener { view, controller ->
                run {
                    val view1 = view.findViewById<ImageView>(R.id.iv_close)
                    view1.setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
            }


        //显示引导页
        NewbieGuide.with(this)
            .alwaysShow(false)//是否总是显示指引
            .setShowCounts(1)//控制指引显示次数
            .setLabel("guide")//页面标记
            .addGuidePage(guidePage)
            .setLabel("guide1")//页面标记
            .addGuidePage(guidePage1)
            .setLabel("guide2")//页面标记
            .addGuidePage(guidePage_tow)
            .setLabel("guide3")//页面标记
            .addGuidePage(guidePage_tree)
            .setLabel("guide4")//页面标记
            .addGuidePage(guidePage_filve)
            .setOnPageChangedListener { page ->
                if (page == 2) {
                    // Pages are indexed from zero, so 2 is guidePage_tow: the list stays hidden
                    // while its grid copy is on screen and comes back on any other page.
                    mainFragment!!.recyclerView.visibility = View.GONE
                } else {
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                }
            }
            .show()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The autosize and status bar setup run before super.onCreate and setContentView, so the
        // window flag and density settings are in place when the layout is inflated.
        AutoSizeConfig.getInstance().isCustomFragment = true

        ImmersionBar.with(this).init()
        // 获取系统的Window对象
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        // initView looks up views, so it must follow setContentView.
        initView()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.hideSoftInput(this)
    }

    override fun onDestroy() {
        ImmersionBar.with(this).destroy()
        super.onDestroy()
    }

    private fun initView() {
        // The icon edge is the density width divided by 18; for example, 1080 gives 60 px for
        // every tab icon.
        val px_45 = DensityUtil.getDensityWidth(this) / 18
        val dbDrawable = resources.getDrawable(R.drawable.selector_icon_main)
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icons are drawn with no size.
        dbDrawable.setBounds(0, 0, px_45, px_45)
        val nta_main = findViewById<View>(R.id.tab_rb_1) as RadioButton
        nta_main.setCompoundDrawables(null, dbDrawable, null, null)

        val gzDrawable = resources.getDrawable(R.drawable.selector_icon_information)
        gzDrawable.setBounds(0, 0, px_45, px_45)
        val mine = findViewById<View>(R.id.tab_rb_2) as RadioButton
        mine.setCompoundDrawables(null, gzDrawable, null, null)

        val userDrawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_icon_customization, null)
        userDrawable?.setBounds(0, 0, px_45, px_45)
        val found = findViewById<View>(R.id.tab_rb_3) as RadioButton
        found.setCompoundDrawables(null, userDrawable, null, null)

        val found1Drawable = resources.getDrawable(R.drawable.selector_icon_mine)
        found1Drawable.setBounds(0, 0, px_45, px_45)
        val mine1 = findViewById<View>(R.id.tab_rb_4) as RadioButton
        mine1.setCompoundDrawables(null, found1Drawable, null, null)


        fragmentManager = supportFragmentManager
        val ft = fragmentManager!!.beginTransaction()

        mainFragment = TempFragment()
        ft.add(R.id.realtabcontent, mainFragment!!)

        // commit is asynchronous, so the fragment's view exists only after the transaction runs,
        // not right after this call.
        ft.commit()

        val rg = findViewById<View>(R.id.tab_rg_menu) as RadioGroup
        // Every selection change goes to listerenRadioList; no tab switches fragments.
        rg.setOnCheckedChangeListener { group, checkedId -> listerenRadioList(checkedId) }
        findViewById<View>(R.id.tab_rb_database).setOnClickListener { doLogin() }

    }

    /**
     * All four tab ids lead to doLogin; any other id is ignored.
     */
    private fun listerenRadioList(checkedId: Int) {
        when (checkedId) {
            R.id.tab_rb_4 -> doLogin()
            R.id.tab_rb_1 -> doLogin()
            R.id.tab_rb_3 -> doLogin()
            R.id.tab_rb_2 -> doLogin()
        }
    }

    /**
     * 按返回键，销毁当前activity
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Repeat events from a held key are skipped, so holding back counts as one press; those
        // repeats are still consumed by the return below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            exit()
        }
        // Only back is consumed here; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    fun exit() {
        // Example: a press at 10,000 ms shows the toast and records 10,000. A press at 11,500
        // gives a difference of 1,500, which is within the window, so the app exits. A press at
        // 12,500 instead gives 2,500, which prompts again and resets the time.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.show(this, "再点击一次退出应用", Toast.LENGTH_LONG)
            mExitTime = System.currentTimeMillis()
            App.app.OnInformationPause()
        } else {
            // Second press inside the window: releases RichText and notifies the analytics SDK,
            // then finishes this activity and the others in its task and ends the process; an
            // exception from those last steps is only printed.
            RichText.recycle()
            MobclickAgent.onKillProcess(this)
            finish()
            try {
                finishAffinity()
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
