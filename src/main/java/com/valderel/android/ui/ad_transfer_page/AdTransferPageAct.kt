/*
 * Shows an ad transit web page, lets that page call back into the activity through a JavaScript
 * bridge, and then sends the user either to a VIP order screen or to the generic ad target.
 * onCreate binds views and runs initInfo, which reads the intent extras and loads the page; if the
 * user is logged in, the presenter also fetches pay info. That result arrives in
 * onOrderDetailResult and is kept in dataBean, which onJumpToAdDetail reads later, so a tap made
 * before it arrives takes the generic ad route. Reaching the page bottom sends one statistics
 * record, and the share button builds a share URL from the banner bean.
 */
package com.valderel.android.ui.ad_transfer_page

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import butterknife.BindView
import butterknife.ButterKnife

import com.orhanobut.logger.Logger
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ADModel
import com.valderel.android.pop.PopShareDB
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.order_core.creat_order.OrderCreatAct
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel
import com.valderel.android.ui.order_core.vip_combo.VipMembersDate
import com.valderel.android.ui.order_core.vip_combo.VipMembersPresenter
import com.valderel.android.util.Base64Encoder
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.web.RichWeview

import java.io.Serializable
import java.net.URLEncoder
import java.util.HashMap

class AdTransferPageAct : BaseActivity<VipMembersPresenter>(),VipMembersDate.View{
    private var url:String?=null
    private var mPopUpWindow:PopShareDB?= null
    private var bean: ADModel.DataBean.BannerAdBean?=null
    @JvmField @BindView(R.id.webView) var webView:RichWeview?=null
    private var dataBean: OrderPayInfoModel.DataBean?=null
    override fun createPresenter(): VipMembersPresenter {
        return VipMembersPresenter(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_adtransferpage)
        ButterKnife.bind(this)
        initInfo()
        if( LoginUtil.isLogin()){
            mvpPresenter.onPayInfo()
        }
    }
    private var adid:String?=null
    private var adpid:String?=null
    /**
     * Set once the end-of-page statistics record has been sent, so scrolling to the bottom again
     * sends nothing more.
     */
    private var isRecordAdData=false
    private fun initInfo() {
        showBackLable()
        adid = intent.getStringExtra("adid")
        adpid = intent.getStringExtra("adpid")
        Logger.d("adid"+adid)
        // toInt throws a NumberFormatException if the adid extra is not a plain integer.
        adid?.let { mvpPresenter.isupid(it.toInt()) }
        val title = intent.getStringExtra("adtitle")
        // The cast is to a non-null type, so a missing "bean" extra makes this line throw.
        bean = intent.getSerializableExtra("bean") as ADModel.DataBean.BannerAdBean
        LogUtil.e("adtitle--->"+title)
        setTitle(title)
        // Exposes the @JavascriptInterface method transfer to page scripts under the name "java".
        webView?.addJavascriptInterface(this, "java")
        val settings = webView?.settings
        settings?.setJavaScriptEnabled(true)
        // This first URL carries only adid; showPop replaces url with one built from the bean's
        // fields.
        val s = "https://app.example/"+"TransitPage/activity"+"?"+"adid="+adid
        url=s
        webView?.loadUrl(s)
        setRightImg(R.drawable.icon_labe_share) {
            showPop()
        }
        webView?.setOnScrollChangeListener(object : RichWeview.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                LogUtil.e("滑动到底部")
                if(!isRecordAdData){
                    // Detaches the scroll listener so that later bottom-of-page events stop
                    // reaching this callback.
                    webView?.listener = null
                    // The let block returns the current value, which is false, so its negation
                    // sets the flag to true.
                    isRecordAdData = !isRecordAdData.let {
                        isRecordAdData
                    }
                    val params=HashMap<String,Any?>()
                    params.put("ad_id",adid)
                    params.put("adp_id",adpid)
                    params.put("uid", App.app.userInfo.uid)
                    params.put("client", "Android")
                    // Access time is in whole seconds since the epoch, sent as a string, e.g.
                    // 1700000000123 ms becomes "1700000000".
                    params.put("access_time", (System.currentTimeMillis() / 1000).toString())
                    App.app.adStatisticsModel.addLal(params)
                }
            }
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {

            }
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

            }

        })

    }

    private fun showPop() {
        // The popup is built only once, so its title and description come from the first call;
        // later calls only rebuild the share URL.
        if(mPopUpWindow==null){
            val share_title = SharePrenceHelper.getStringData("share_title")
            var shareTitle="示例APP"
            if( share_title !=null && !share_title.equals("")){
                shareTitle = share_title
            }
            var shareDes="专业便捷易用的移动医药数据查询工具"
            val sharedes = bean?.sharedes
            if (sharedes != null && !sharedes.equals("")) {
                shareDes=sharedes
            }
            mPopUpWindow = PopShareDB(this,shareTitle,shareDes
                    , null, null, null)
        }
        val buildMap= HashMap<String, String>();
        bean?.adid?.let {
            buildMap.put("adid",it.toString())
        }
        bean?.arid?.let {
            buildMap.put("arid",it)
        }
        bean?.ac_id?.let {
            buildMap.put("ac_id",it.toString())
        }
        bean?.type?.let {
            buildMap.put("type",it.toString())
        }
        if (bean?.link != null) {
            // linkUrl is the Base64 of the raw link and is added only for types 1 and 4, while
            // link is URL-encoded first and then Base64 encoded.
            val linkUrl = Base64Encoder.encodeToString(bean?.link)
            if(bean!=null&&bean?.type==1||bean!=null&&bean?.type==4){
                buildMap.put("linkUrl", linkUrl)
            }
            val encodeStr = URLEncoder.encode(bean?.link, "UTF-8")
            val encode1 = Base64Encoder.encodeToString(encodeStr)
            buildMap.put("link", encode1)
            LogUtil.e("encode-->"+encode1)
        } else {
            // When there is no link, the keys are still sent, with empty values.
            if(bean!=null&&bean?.type==1||bean!=null&&bean?.type==4){
                buildMap.put("linkUrl","")
            }
            buildMap.put("link","")
        }
        bean?.adtitle?.let {
            buildMap.put("adtitle", it)
        }
        bean?.sharedes?.let {
            buildMap.put("sharedes", it)
        }
        bean?.hastrans?.let {
            buildMap.put("hastrans", it)
        }
        bean?.goods_id?.let {
            buildMap.put("goods_id", it)
        }
        bean?.commonId?.let{
            buildMap.put("commonId",it)
        }
        buildMap.put("jump_position","5")
        val url = "https://app.example/" + "TransitPage/activity" + "?" + StringUtils.buildMap(buildMap)
        this.url = url
        mPopUpWindow?.show(url)
    }
    /**
     * Bridge methods run on a background thread, so the jump, which starts activities, is posted
     * to the UI thread.
     */
    @JavascriptInterface fun transfer(str:String){
        runOnUiThread({
            onJumpToAdDetail()
        })
    }

    private fun onJumpToAdDetail() {
        var isjump=false
        // The VIP route needs a type 5 banner and pay info with at least one package; every other
        // case goes to the generic ad route.
        if(bean!=null&&bean?.type==5&&dataBean!=null&&dataBean?.access_primary?.list?.size!!>0){//vip转页
            for(i in dataBean?.access_primary?.list?.indices!!){
                // The banner's goods_id string is compared with each package id turned into a
                // string.
                if(bean?.goods_id==dataBean!!.access_primary.list[i].id.toString()){
                    val params=HashMap<String,Any>()
                    params.put("ad_id",bean?.adid.toString())
                    params.put("adp_id",bean?.ac_id.toString())
                    params.put("uid", App.app.userInfo.uid)
                    params.put("client", "Android")
                    params.put("access_time", (System.currentTimeMillis() / 1000).toString())
                    App.app.adStatisticsModel.addLal(params)
                    val buyInfoBean = dataBean!!.access_primary.list[i]
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP会员购买页面","套餐_"+buyInfoBean.buy_type+buyInfoBean.unit,"1003","支付模块")
                    // A package whose tips level is 1 goes to the ad target labelled as the VIP
                    // purchase page instead of the order screen, and the loop stops.
                    if(buyInfoBean.tips_info!=null&&buyInfoBean.tips_info.level==1){
                        bean?.hastrans=null
                        BaseAdIntent.goAdInent(this,bean,"VIP会员购买页面")
                        isjump=true
                        break
                    }
                    // Otherwise the order screen gets the matching index and the whole
                    // access_primary object, so it can pick the package itself.
                    var intent = Intent(this, OrderCreatAct::class.java)
                    intent.putExtra("pos",i)
                    intent.putExtra("base_info", dataBean!!.access_primary as Serializable)
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    isjump=true
                }
            }
            // No package matched goods_id, so the generic ad route is used.
            if(!isjump){
                bean?.hastrans=null
                BaseAdIntent.goAdInent(this,bean,"活动中转页")
            }
        }else{
            // hastrans is cleared before every goAdInent call in this method.
            bean?.hastrans=null
            BaseAdIntent.goAdInent(this,bean,"活动中转页")
        }
        // This analytics event is logged on every tap, whichever route was taken.
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("广告_活动中转页",bean?.adtitle,bean?.adid.toString(),"广告中转页")
    }

    /**
     * These view callbacks are left empty, so presenter messages, loading and error states show
     * nothing on this page.
     */
    override fun onShowMessage(msg: String?) {

    }

    override fun onHideLoading() {

    }

    override fun onShowNetError() {

    }

    override fun onShowNull() {

    }

    /**
     * A null result leaves dataBean null, so later taps take the generic ad route.
     */
    override fun onOrderDetailResult(res: OrderPayInfoModel?) {
        dataBean = res?.data
    }

}
