/*
 * Runs the signed-in user's invitation screen. It shows three ranking and invitation tabs and lets
 * the user share an invite link or a poster image. onCreate leaves through a login check when no
 * user is logged in; otherwise it asks the presenter for data, and results come back through the
 * View callbacks. onLoadInvitionImgList caches the poster backgrounds on disk under a hash of each
 * URL and builds invite_url, which later feeds both the copied link and the QR code drawn onto the
 * poster. A single share popup serves both flows, and the sharetype field, set just before the
 * popup opens, decides whether a button shares the web link or the saved poster file.
 */
package com.valderel.android.ui.invitation

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.bertsir.zbar.utils.QRUtils

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valderel.android.R
import com.valderel.android.adapter.ViewPFAdapter
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.invition.InvitionListFragment
import com.valderel.android.fragment.invition.InvitionRankFragment
import com.valderel.android.modle.InviterRankModel
import com.valderel.android.modle.InvitionModel
import com.valderel.android.pop.PermissionTipsDialog
import com.valderel.android.ui.danbiao_databse.preview.LoadFileModel
import com.valderel.android.ui.help.HelpDetail_Act
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.FileUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.PhotoUtils
import com.valderel.android.util.RxDeviceTool
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.TimeUtil
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.CustomTabLayout
import com.valderel.android.wight.popwindow.PopWindow
import com.valderel.android.wight.tablayoutsroll.ConsecutiveScrollerLayout
import com.valderel.android.wight.tablayoutsroll.ConsecutiveViewPager

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Random

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InvitionDate.View so the presenter from createPresenter can push results back;
 * several of those callbacks are intentionally empty here.
 */
class InvitionAct : BaseActivity<InvitionPresenter>(), InvitionDate.View {
    @JvmField
    @BindView(R.id.tv_copy_url)
    var tvCopyUrl: TextView? = null

    @JvmField
    @BindView(R.id.tablayout)
    var tabLayout: CustomTabLayout? = null

    @JvmField
    @BindView(R.id.viewpager)
    var viewpager: ConsecutiveViewPager? = null

    @JvmField
    @BindView(R.id.scrollerLayout)
    var scrollerLayout: ConsecutiveScrollerLayout? = null

    /**
     * Filled by onLoadInvitionImgList and sent as "art_id" to the help screen; before that
     * arrives, help_id.toString() yields the text "null".
     */
    private var help_id: String? = null
    /**
     * Assigned in initTabLayout; the scroll listener from initHideLister calls into it, so
     * initTabLayout must run first, as it does in onCreate.
     */
    lateinit private var mInvitionListFragment: InvitionListFragment
    private val mFragments = ArrayList<Fragment>()
    private var mPopShareWindow: PopWindow? = null
    /**
     * Only the non-empty poster background URLs from the last load; null until the presenter
     * delivers, which showInvtion treats as "still generating".
     */
    private var imgs: List<String>? = null
    /**
     * Assigned only when the merged poster is saved in initPopInvition, in the same branch that
     * sets sharetype to 0, so shareImg reads it after it is set.
     */
    lateinit private var file: File
    /**
     * Null until onLoadInvitionImgList runs; copyUrl checks for null, while shareUrl and
     * mergeBitmap assume it is already set.
     */
    private var invite_url: String? = null
    /**
     * Starts at -1; onClickListener treats every value other than 0 as a link share.
     */
    private var sharetype = -1 //1：标识复制的链接分享，0：标识分享图片
    private val mTitle = ArrayList<String>()
    /**
     * showInvtionText picks by index from 0 to 4 with a fixed bound of 5, so entries added beyond
     * five would never be chosen.
     */
    var mStrInvitionPager = arrayOf("扫码注册，即可领取VIP",
            "一站式医药信息查询", "专注医药数据查询", "医药人的好帮手", "专业便捷易用的移动医药数据查询工具")
    /** 每个版本里面本地文件不一样 */
    var versionName: String? = null
    /**
     * Shown while the storage permission request is pending and dismissed in
     * onRequestPermissionsResult for request code 111.
     */
    var permissionTipsDialog: PermissionTipsDialog? = null
    override fun createPresenter(): InvitionPresenter {

        return InvitionPresenter(this)
    }

    /**
     * ButterKnife.bind must come before any bound view is touched. When no user is logged in, the
     * early return skips every init step, leaving mInvitionListFragment unassigned, and the login
     * check's callback finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invition)
        ButterKnife.bind(this)
        if (!LoginUtil.isLogin()) {
            LoginUtil.checkLoginWithBlock(this) { finish() }
            return
        }
        // Set before initInfo starts the presenter requests, because getCacheImagesFile puts
        // versionName into the cache folder name, giving each app version its own image folder.
        versionName =RxDeviceTool.getAppVersionNo(this).toString()
        initInfo()
        initSharePop()
        setSpToolbar()
        initTabLayout()
        initHideLister()

    }

    /**
     * Registered only on API 23 and above and only when the scroller view was bound; otherwise the
     * list fragment's invitation entry is never toggled.
     */
    private fun initHideLister() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&scrollerLayout!=null) {
            // Only the three-argument onScrollChange is used, because the instance is registered
            // through setOnVerticalScrollChangeListener.
            class HideListener : ConsecutiveScrollerLayout.OnScrollChangeListener, View.OnScrollChangeListener {
                override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                }

                override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int) {
                    val bounds = Rect()
                    scrollerLayout!!.getHitRect(bounds)
                    // getLocalVisibleRect fills bounds with the visible part of the copy-link
                    // button and returns true while any of it is on screen. While the button is
                    // visible, the list fragment hides its own invite entry; once the button
                    // scrolls away, the entry is shown again.
                    if (tvCopyUrl!!.getLocalVisibleRect(bounds)) {
                        mInvitionListFragment.hideInvition()
                    } else {
                        mInvitionListFragment.showInvition()
                    }

                }


            }

            scrollerLayout!!.setOnVerticalScrollChangeListener(HideListener())
        }
    }

    /**
     * Sets up the toolbar, whose right label is handled as comm_right_lable in onViewClicked, then
     * fires the two presenter requests whose results arrive through the View callbacks.
     */
    private fun initInfo() {
        setTitle("我的邀请")
        setRightLabe("邀请说明")
        showBackLable()


        mvpPresenter?.inviterPercentage()
        mvpPresenter?.onInviter()

    }

    /**
     * mTitle and mFragments are paired by index for both the adapter and the tab strip, so every
     * tab must be added to both lists in the same order. The monthly rank page receives type "0",
     * the overall rank page receives no arguments, and the invitation list is page 2.
     */
    private fun initTabLayout() {
        mTitle.add("月排行(TOP20)")
        val mRankInvitationMonth = InvitionRankFragment()
        mRankInvitationMonth.arguments = Bundle().apply {
            putString("type", "0")
        }
        mFragments.add(mRankInvitationMonth)

        mTitle.add("总排行(TOP20)")
        val mRankInvitationFragment = InvitionRankFragment()
        mFragments.add(mRankInvitationFragment)

        mTitle.add("邀请列表")
        mInvitionListFragment = InvitionListFragment()
        mFragments.add(mInvitionListFragment)
        val adapter = ViewPFAdapter(supportFragmentManager, mTitle, mFragments)
        tabLayout?.setTabData(mTitle)
        viewpager?.adapter = adapter
        // Tapping a tab switches the page, then posts the height adjustment so it runs after
        // layout has given tabLayout its measured height.
        tabLayout?.setOnTabSelectListener(object : CustomTabLayout.OnTabSelectListener{
            override fun onTabSelect(position: Int) {
               viewpager?.currentItem = position
                tabLayout?.post {
                    viewpager!!.setAdjustHeight(tabLayout!!.height)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // A limit of 3 covers both neighbours of any of the three pages, so no page is destroyed
        // while swiping.
        viewpager?.offscreenPageLimit = 3
        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab strip in step with swipes and re-applies the pager height, which tab
            // taps also do.
            override fun onPageSelected(position: Int) {
                tabLayout?.currentTab = position
                tabLayout?.post{
                    viewpager!!.setAdjustHeight(tabLayout!!.height)
                }
            }

        })
        // Initial height adjustment, posted so tabLayout.height is no longer 0 when it is read.
        tabLayout?.post{
            viewpager!!.setAdjustHeight(tabLayout!!.height)
        }

    }

    /**
     * The three click targets share one handler; each branch logs its analytics event before
     * acting.
     */
    @OnClick(R.id.comm_right_lable, R.id.tv_copy_url, R.id.tv_img_share)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_copy_url -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请",
                    "我的邀请_复制链接分享",
                    "1005",
                    "我的"
                )
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics(
                    "button",
                    "APP_我的邀请_分享链接", ""
                )
                copyUrl()
            }
            R.id.tv_img_share -> {

                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics(
                        "我的邀请",
                        "我的邀请_图片分享",
                        "1005",
                        "我的"
                    )
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_我的邀请_分享图片", "")
                showInvtion()
            }
            R.id.comm_right_lable -> {
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics(
                        "我的邀请", "我的邀请_邀请说明",
                        "1005", "我的"
                    )
                // Assigning intent here replaces the activity's own intent through setIntent, not
                // just a local variable.
                intent = Intent(this, HelpDetail_Act::class.java)
                intent.putExtra("art_id", help_id.toString())
                intent.putExtra("type", "1")
                startActivity(intent)
            }

        }
    }

    /**
     * Has three outcomes. With a URL, it copies the link, marks sharetype as a link share and
     * opens the share popup. With no URL but a network connection, it only asks the user to wait.
     * With no network, it shows a toast and re-requests the invite data.
     */
    fun copyUrl() {
        if (invite_url != null) {

            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            cm.setText(invite_url)

            toastShow("复制成功!")
            sharetype = 1
            mPopShareWindow?.show()
        } else if (NetWorkUtil.isNetworkConnected(this)) {
            toastShow("您的邀请链接正在生成!，请稍等!")
        } else {
            toastShow("请检查网络,稍后再试")
            mvpPresenter.onInviter()
        }
    }

    override fun onLoadInvitionList(array: ArrayList<InvitionModel.DataBean.ResBean>?) {

    }

    override fun onLoadInvitionMessage(vip_daystr: String, gift_points: String, count: String) {
    }

    override fun onLoadInvitionOwn(ownerRes: InviterRankModel.DataBean.ResBean?) {
    }

    override fun onLoadRankList(array: ArrayList<InviterRankModel.DataBean.ResBean>?) {
    }

    /**
     * Builds the share popup once; all five platform buttons share onClickListener, which routes
     * by view id.
     */
    private fun initSharePop() {
        val view = View.inflate(this, R.layout.layout_share, null)
        val sina = view.findViewById<TextView>(R.id.tv_share_sina)
        val friends = view.findViewById<TextView>(R.id.tv_share_firends)
        val wechat = view.findViewById<TextView>(R.id.tv_share_weichant)
        val qq = view.findViewById<TextView>(R.id.tv_share_qq)
        val qzone = view.findViewById<TextView>(R.id.tv_share_zone)
        mPopShareWindow = PopWindow.Builder(this)
            .setStyle(PopWindow.PopWindowStyle.PopUp)
            .setIsShowCircleBackground(false)
            .addContentView(view)
            .create()
        mPopShareWindow?.mIsMargin(false)
        sina.setOnClickListener(onClickListener)
        friends.setOnClickListener(onClickListener)
        wechat.setOnClickListener(onClickListener)
        qq.setOnClickListener(onClickListener)
        qzone.setOnClickListener(onClickListener)
    }

    /**
     * Initialised during construction, before onCreate calls initSharePop, so the listener is
     * non-null when attached even though it is declared later. The popup is dismissed after every
     * share attempt.
     */
    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (sharetype == 0) {
                shareImg(v.id)
            } else {
                shareUrl(v.id)
            }
            if (mPopShareWindow != null) {
                mPopShareWindow!!.dismiss()
            }
        }
    }

    /**
     * Needs file to hold the saved poster; the same file is used as its own thumbnail. An id
     * outside the five buttons shares nothing.
     */
    fun shareImg(id: Int) {
        var umImage = UMImage(this, file)//本地文件
        umImage.setThumb(UMImage(this, file))

        when (id) {
            R.id.tv_share_sina -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_图片分享",
                    "保存图片_微博",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .share()
            }
            R.id.tv_share_firends -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_图片分享",
                    "保存图片_朋友圈",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
            R.id.tv_share_weichant -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_图片分享",
                    "保存图片_微信",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
            R.id.tv_share_qq -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_图片分享",
                    "保存图片_QQ",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .share()
            }
            R.id.tv_share_zone -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_图片分享",
                    "保存图片_QQ空间",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .share()
            }
        }

    }

    /**
     * Builds a web card: the title comes from the "share_title" preference, the description is a
     * random slogan and the thumbnail is the share_logo drawable. invite_url is non-null here,
     * because link sharing opens only from copyUrl's non-null branch.
     */
    fun shareUrl(id: Int) {
        val bit = LogUtils.drawableToBitamp(resources.getDrawable(R.drawable.share_logo))
        val umImage = UMImage(this, bit)
        val web = UMWeb(invite_url)
        web.setTitle(StringBuffer((SharePrenceHelper.getStringData("share_title"))).toString()) //标题
        web.setDescription(showInvtionText()) //描述
        web.setThumb(umImage) //本地缩略图
        when (id) {
            R.id.tv_share_sina -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_复制链接分享",
                    "复制链接分享_微博",
                    "1005",
                    "我的邀请"
                )

                ShareAction(this)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(web)
                    .share()
            }
            R.id.tv_share_firends -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_复制链接分享",
                    "复制链接分享_朋友圈",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .share()
            }
            R.id.tv_share_weichant -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_复制链接分享",
                    "复制链接分享_微信",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .share()
            }
            R.id.tv_share_qq -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_复制链接分享",
                    "复制链接分享_QQ",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .share()
            }
            R.id.tv_share_zone -> {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "我的邀请_复制链接分享",
                    "复制链接分享_QQ空间",
                    "1005",
                    "我的邀请"
                )
                ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .share()
            }
        }
    }

    fun showInvtionText(): String {
        var str: String = ""
        // nextInt(5) returns 0 to 4, which matches the five slogans.
        val i = Random().nextInt(5)
        str = mStrInvitionPager[i]
        return str
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so it can complete callbacks from the platform screens
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onShowNull() {
    }

    /**
     * The downloads started here run asynchronously, while imgs and invite_url are set at once. A
     * poster picked before its file finishes writing therefore has no local bitmap, and
     * initPopInvition then shows nothing.
     */
    override fun onLoadInvitionImgList(yaoqingImg: MutableList<String>?, inviteCode: String?, help_id: String) {
        this.help_id = help_id
        // 下载图片到本地

        if (yaoqingImg != null) {
            for (i in yaoqingImg.indices) {
                // Empty entries are skipped here and filtered out of imgs below, so they are never
                // downloaded or offered.
                if (yaoqingImg[i].isEmpty()) {
                    continue
                }
                // An image already cached for this app version is not fetched again; a failed
                // download deletes its file, so the next load retries it.
                if (!getCacheImagesFile(yaoqingImg[i]).exists()) {
                    downImgLoadFromNet(yaoqingImg[i])
                }
            }
        }

        imgs = yaoqingImg?.filter { it.isNotEmpty() }
        // The invite time is in whole seconds: 1234567890123 ms becomes 1234567890. A null
        // inviteCode is appended as the text "null".
        invite_url =  StringBuffer("https://appapi.example/").append("publicmsg/mobileInvite?invite_code=").append(inviteCode).append("&invite_time=").append(System.currentTimeMillis() / 1000).toString()
    }

    /**
     * top is parsed with toInt, which is safe from onLoadRank because it passes Int.toString. The
     * popup can close through its close icon, a background tap, the invite button or the
     * five-second timer.
     */
    fun showInvitionRnak(context: Activity, top: String, percentage: String) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pop_invition_rank, null)
        val pop = PopWindow.Builder(context)
            .setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setView(view)
            .setCancel(true)
            .setIsShowCircleBackground(true)
            .create()

        if (view != null) {
            val  iv_rank = view.findViewById<ImageView>(R.id.iv_rank)
        }
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvRank = if (view != null) view.findViewById<TextView>(R.id.tv_rank) else null
        val tvJump = if (view != null) view.findViewById<TextView>(R.id.tv_jump) else null
        val tvInvitation =
            if (view != null) view.findViewById<TextView>(R.id.tv_invitation) else null
        val layout = if (view != null) view.findViewById<RelativeLayout>(R.id.relate) else null
        if (top.toInt() == 1) {
            val showString = StringBuffer("您当前排名第一").toString()
            val spannableString = SpannableStringBuilder(showString)
            // Index 5 is the first character after the five-character prefix, so the highlight
            // covers the rank part, here the two characters meaning "first".
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(application, R.color.c_5e)), 5,
                showString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvRank?.text = spannableString

            tvJump?.text = "继续保持噢"

        } else {
            val showString = StringBuffer("您当前排名TOP").append(top).toString()
            val spannableString = SpannableStringBuilder(showString)
            // With top "3", the text is the same five-character prefix followed by "TOP3", and the
            // span from 5 to the end highlights "TOP3".
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(application, R.color.c_5e)), 5,
                showString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvRank?.text = spannableString

            val showStringjump= StringBuffer("再邀请1人即可超越").append(percentage).append("的用户").toString()
            val spannableString2 = SpannableStringBuilder(showStringjump)
            // The prefix is nine characters long and the suffix three, so only the percentage is
            // coloured: with percentage "80%", the span runs from 9 to 12 and covers exactly
            // "80%".
            spannableString2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(application, R.color.c_5e)), 9,
                showStringjump.length-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvJump?.text = spannableString2

        }

        ivClose.setOnClickListener { pop.dismiss() }
        // Opens the poster flow before closing this popup, so the user goes straight from the rank
        // notice to image sharing.
        tvInvitation?.setOnClickListener {
            showInvtion()
            pop.dismiss()
        }
        layout?.setOnClickListener {
            pop.dismiss()
        }
        pop.show()
        // Auto-dismisses after 5000 ms; Handler() binds to the calling thread's looper, which is
        // the main thread for these callbacks.
        Handler().postDelayed({ pop.dismiss() }, 5000)
    }

    override fun onHideLoading() {
    }

    override fun onShowNetError() {
    }

    /**
     * Throttles the rank popup per user, keyed by uid plus "invition_time". A stored 0 counts as
     * never shown. Otherwise the popup appears only when TimeUtil.getDistanceTime reports more
     * than 24 * 60 units since the stored time. The new time is saved before showing, so the popup
     * still counts as shown even if the user closes it at once.
     */
    override fun onLoadRank(top: Int, percentage: String?) {
        val key = StringBuffer(App.app.userInfo.uid).append("invition_time").toString()
        val invitionTop = SharePrenceHelper.getLongData(key)
        val currentTime = System.currentTimeMillis()
        val distanceTime= TimeUtil.getDistanceTime(currentTime, invitionTop)
        if( distanceTime > 24 * 60 || invitionTop ==0L ){
            SharePrenceHelper.setInfo(key, currentTime)
            showInvitionRnak(this, top.toString(), percentage.toString())
        }
    }


    /**
     * Picks a random poster background from imgs. With none available, it falls back to the same
     * wait or retry messages as copyUrl.
     */
    fun showInvtion() {

        if (imgs != null && imgs!!.size > 0) {
            val i = Random().nextInt(imgs!!.size)
            initPopInvition(this, imgs!![i])
        } else if (NetWorkUtil.isNetworkConnected(this)) {
            toastShow("您的邀请图片正在生成，请稍等!")
        } else {
            toastShow("请检查网络,稍后再试")
            mvpPresenter.onInviter()
        }
    }

    /**
     * Does nothing when the chosen background is not yet cached. Otherwise it shows the poster
     * with the QR code merged in.
     */
    fun initPopInvition(context: Activity, url: String) {
        val myBitmap = getLoacalBitmap(url)
        if (myBitmap != null) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.pop_invition, null)
            val pop = PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create()
            val tvInvitation = view.findViewById<TextView>(R.id.tv_invitation)
            val ivAd = view.findViewById<ImageView>(R.id.iv_ad)
            val bitmap: Bitmap? = mergeBitmap(myBitmap)
            ivAd.setImageBitmap(bitmap)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            tvInvitation.setOnClickListener {
                pop?.dismiss()

                // Both storage permissions are checked together. When either is missing, the tips
                // dialog is shown and request 111 is sent, and the poster is not saved: the user
                // must tap again after granting, because nothing re-runs this branch.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionTipsDialog = PermissionTipsDialog(
                        this,
                        PermissionTipsDialog.PermissionTipEnum.STORAGE)
                    permissionTipsDialog!!.show()
                    ActivityCompat.requestPermissions(this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        111)
                }else{
                    // mergeBitmap always returns a bitmap, so this saves the poster and stores the
                    // path in file before sharetype 0 opens the share popup for image sharing.
                    if (bitmap != null) {
                        val path: String? = PhotoUtils.savaImage(this, bitmap)

                        file = File(path)
                    }
                    sharetype = 0
                    mPopShareWindow?.show()

                }

            }
            ivClose.setOnClickListener { pop?.dismiss() }
            pop.show()
        }
    }

    /**
     * Code 111 matches the request in initPopInvition. The tips dialog is dismissed whatever the
     * result, and an empty grantResults, as on a cancelled request, counts as all granted, so no
     * toast appears.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            111 -> {
                permissionTipsDialog?.dismiss()
                var isAllGranted = true
                for (grantResult in grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false
                        break
                    }
                }
                if (!isAllGranted) {

                    ToastUtils.showShort(this,"您拒绝了存储权限，请前往设置-应用管理开启存储权限！")
                }

            }
            else -> {

            }
        }
    }

    /**
     * Draws a QR code of invite_url, with the app logo, centred over the background. Example: a
     * 1080-pixel-wide background and a 400-pixel QR give factor 270 / 400 = 0.675, so the QR is
     * about 270 pixels wide and its left edge sits at 540 - 135 = 405. ARGB_4444 stores 16 bits
     * per pixel, which makes the result smaller but lower in colour depth than the source.
     */
    fun mergeBitmap(backBitmap: Bitmap?): Bitmap {
        val logo = (resources.getDrawable(R.drawable.logo) as BitmapDrawable).bitmap
        val qrCode: Bitmap =
            QRUtils.getInstance().createQRCodeAddLogo(invite_url, logo)
        // 二维码缩放到背景图宽度的四分之一
        val factor = (backBitmap?.width!! * 0.25).toFloat() / qrCode.width

        val matrix = Matrix()
        matrix.postScale(factor, factor)
        val qrCodeBitmap =
            Bitmap.createBitmap(qrCode, 0, 0, qrCode.width, qrCode.height, matrix, true)
        val bitmap = Bitmap.createBitmap(
            backBitmap.width, backBitmap.height,
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(backBitmap, 0f, 0f, null)
        if (null != qrCodeBitmap) {
            val paint = Paint()
            paint.color = Color.BLACK
            canvas.drawBitmap(
                qrCodeBitmap, (backBitmap.width / 2 - qrCodeBitmap.width / 2).toFloat(),
                (backBitmap.height / 2 - qrCodeBitmap.width / 2).toFloat(), paint
            )
        }
        return bitmap
    }

    /**
     * Only FileNotFoundException is caught; an existing file that cannot be decoded returns null
     * from decodeStream instead. use closes the stream in both cases.
     */
    fun getLoacalBitmap(url: String): Bitmap? {
        try {
            val file = getCacheImagesFile(url)
            return FileInputStream(file.absolutePath).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reuses the generic file download call to fetch a poster background. A network failure in
     * onFailure writes nothing, so the image is requested again on the next load.
     */
    private fun downImgLoadFromNet(url: String) {
        LoadFileModel.loadPdfFile(url, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null
                try {
                    `is` = response.body()!!.byteStream()
                    response.body()!!.contentLength()
                    val file = getCacheImagesFile(url)
                    // mkdir creates only the versioned folder itself, which works because the
                    // cache directory above it already exists.
                    if( !file.parentFile.exists()){
                        file.parentFile.mkdir()
                    }
                    fos = FileOutputStream(file)
                    while (`is`.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                } catch (e: Exception) {
                    LogUtil.e("Exception" + e.message)
                    // Removes a partially written file so exists() fails next time and the
                    // download is retried rather than a broken image being decoded.
                    getCacheImagesFile(url).delete()
                } finally {
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                        e.toString()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.toString()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * Builds <cache>/invitation<versionName>/<hash of url>.<extension>. For example, versionName
     * "25" and a URL ending in "/a.png" give ".../invitation25/<hash>.png", so each app version
     * keeps its own copies.
     */
    private fun getCacheImagesFile(url: String): File {
        val filePath = StringBuffer().append(FileUtil.getCacheFile(this).absolutePath).append(
            File.separator
        ).append("invitation").append(versionName).append(
            File.separator
        ).append(LogUtils.hashKey(url)).append(".")
            .append(getFileType(url)).toString()
        return File(filePath)
    }

    private fun getFileName(url: String): String {
        val fileName = StringBuffer(LogUtils.hashKey(url)).append(".")
            .append(getFileType(url)).toString()
        return fileName
    }

    /**
     * Returns everything after the last dot in the whole URL: "x/a.png" gives "png", while a URL
     * without a dot gives "", and the cached file name then ends in a bare ".".
     */
    private fun getFileType(paramString: String): String {
        return if (TextUtils.isEmpty(paramString)) {
            ""
        } else {
            val i = paramString.lastIndexOf('.')
            if (i <= -1) {
                LogUtil.e("i <= -1")
                ""
            } else {
                paramString.substring(i + 1)
            }
        }
    }
}
