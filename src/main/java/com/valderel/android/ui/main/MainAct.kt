package com.valderel.android.ui.main

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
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
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.event.OutLoginEvent
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.customization.CustomizationFragment
import com.valderel.android.fragment.db_nav.DataBaseFragment
import com.valderel.android.fragment.information.InformationFragment
import com.valderel.android.fragment.main.MainFragment
import com.valderel.android.fragment.mine.MineFragment
import com.valderel.android.modle.ADModel
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.NavDBModel
import com.valderel.android.pop.PopOutLogin
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.danbiao_databse.terminal.detail.TerminalDetailAct
import com.valderel.android.ui.firewall.FireWallCodeAct
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.login_regist.login.UserInfoModel
import com.valderel.android.ui.new_core.news_detail.NewDetailAct
import com.valderel.android.util.Base64Encoder
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.RxDeviceTool
import com.valderel.android.util.SHA
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.autosize.AutoSizeCompat
import com.valderel.android.wight.autosize.AutoSizeConfig
import com.valderel.android.wight.popwindow.PopWindow
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.zzhoujay.richtext.RichText
import java.io.Serializable
import java.net.URLDecoder
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class MainAct : FragmentActivity() {
    private var unReadMsgBadge: Badge? = null
    private var fragmentManager: FragmentManager? = null
    private var informationFragment: InformationFragment? = null
    private var mainFragment: MainFragment? = null
    private var mineFragment: MineFragment? = null
    private var dataBaseFragment: DataBaseFragment? = null
    private var customizationFragment: CustomizationFragment? = null
    /**
     * 退出
     */
    private var mExitTime: Long = 0
    private var list: ArrayList<NavDBModel.DataBean>? = null
    private var isCustomizationFragment = false
    private var mPopLoginOut: PopWindow? = null
    private var mPopLoginOtherOut: PopWindow? = null

    //save last checked tab id
    private var lastIndex = 0

    // the tab views MainAct_ViewBinding binds
    @JvmField var tabRb1: RadioButton? = null
    @JvmField var tabRb2: RadioButton? = null
    @JvmField var tabRb3: RadioButton? = null
    @JvmField var tabRb4: RadioButton? = null
    @JvmField var tabRadio: RadioButton? = null
    @JvmField var mRadioGroup: RadioGroup? = null
    @JvmField var tabRbDatabase: RadioButton? = null

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensity(super.getResources(), 672f, false)
        return super.getResources()
    }

    fun getIsShowMain(): Boolean {
        return findViewById<RadioButton>(R.id.tab_rb_1).isChecked
    }

    fun showMain() {
        findViewById<RadioButton>(R.id.tab_rb_1).isChecked = true
    }

    fun showInforMation() {
        findViewById<RadioButton>(R.id.tab_rb_2).isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSizeConfig.getInstance().isCustomFragment = true
        ImmersionBar.with(this).init()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        EventBus.getDefault().register(this)
        initData(intent.getStringExtra("position_labels"))
        initView()
        //保存默认的点击id
        lastIndex = R.id.tab_rb_1
        goIntentMessage()
    }

    private fun goDBSearch(
        strs: java.util.ArrayList<String>?,
        href: String?
    ) {
        var title: String? = null
        var allhref: String? = null
        var side_href: String? = null
        var commonId: String? = null
        /**
         * 以下获取面包屑的数据
         */
        if (list != null) {
            for (i in list!!.indices) {
                for (j in list!![i].groupList[0].group.indices) {
                    if (list!![i].groupList[0].group[j].href != href &&
                        (list!![i].groupList[0].group[j].side_href ?: continue).let {
                            href != null && it.indexOf(href) == -1
                        }
                    ) continue
                    title = list!![i].groupList[0].group[j].title
                    allhref = list!![i].groupList[0].group[j].href
                    commonId = list!![i].groupList[0].group[j].commonId
                    if (list!![i].groupList[0].group[j].side_href != null && list!![i].groupList[0].group[j].side_href != "") {
                        side_href = list!![i].groupList[0].group[j].side_href
                    }
                }
            }
        }

        if (side_href != null && side_href != "") {
            val intent = Intent(this, HealthInsuranceDataBaseAct::class.java)
            for (str in strs!!) {
                if (str.indexOf("valderelAppConfig") != -1) {
                    val split = str.replace("valderelAppConfig=", "")
                    if (split.split("=").size > 1 && split.split("=")[0] == "side_current_href") {
                        intent.putExtra(
                            "current_href",
                            split.replace("side_current_href=", "")
                        )
                    } else if (split.indexOf("=") != -1) {
                        intent.putExtra(
                            split.split("=")[0],
                            split.split("=")[1]
                        )
                    } else {
                        intent.putExtra(
                            "valderelAppConfig",
                            split
                        )
                    }
                }
            }
            intent.putExtra("title", title)
            intent.putExtra("allhref", allhref)
            intent.putExtra("href", side_href)
            intent.putExtra(
                "type",
                null as String?
            )
            intent.putExtra("commonId", commonId)
            startActivity(intent)

        } else if (allhref != null) {
            val intent = Intent(this, CommonDBSearchBaseAct::class.java)
            intent.putExtra("href", allhref)
            intent.putExtra("title", title)
            intent.putExtra(
                "type",
                null as String?
            )
            intent.putExtra("commonId", commonId)
            startActivity(intent)
        }
    }

    private fun goDBList(
        strs: java.util.ArrayList<String>?,
        hrefStr: String?
    ) {
        var intent: Intent? = null
        val mLimitsMap = HashMap<String, String>()
        /**
         * 以下获取面包屑的数据
         */
        var title: String? = null
        var allhref: String? = null
        var side_href: String? = null
        var commonId: String? = null
        if (list != null) {
            for (i in list!!.indices) {
                for (j in list!![i].groupList[0].group.indices) {
                    if (list!![i].groupList[0].group[j].href != hrefStr &&
                        (list!![i].groupList[0].group[j].side_href ?: continue).let {
                            hrefStr != null && it.indexOf(hrefStr) == -1
                        }
                    ) continue
                    title = list!![i].groupList[0].group[j].title
                    allhref = list!![i].groupList[0].group[j].href
                    commonId = list!![i].groupList[0].group[j].commonId
                    if (list!![i].groupList[0].group[j].side_href != null && list!![i].groupList[0].group[j].side_href != "") {
                        side_href = list!![i].groupList[0].group[j].side_href
                    }
                }
            }
        }

        if (side_href != null && side_href != "") {
            intent = Intent(this, HealthInsuranceDataBaseAct::class.java)
            intent.putExtra("allhref", allhref)
            intent.putExtra("href", side_href)
        } else if (allhref != null) {
            intent = Intent(this, CommonDBSearchBaseAct::class.java)
            intent.putExtra("href", allhref)
        }
        if (strs != null) {
            for (str in strs) {
                if (str.indexOf("valderelAppConfig") != -1) {
                    val split = str.replace("valderelAppConfig=", "")
                    if (split.indexOf(" _and ") != -1) {
                        val t = split.split(" _and ")
                        for (k in t.indices) {
                            if (t[k].split("=").size > 1 && t[k].split("=")[0] == "side_current_href") {
                                if (intent != null) {
                                    intent.putExtra(
                                        "current_href",
                                        t[k].replace("side_current_href=", "")
                                    )
                                }
                            } else if (t[k].indexOf("=") != -1) {
                                if (intent != null) {
                                    intent.putExtra(
                                        t[k].split("=")[0],
                                        t[k].split("=")[1]
                                    )
                                }
                            } else {
                                if (intent != null) {
                                    intent.putExtra(
                                        "valderelAppConfig",
                                        t[k]
                                    )
                                }
                            }
                        }
                    } else {
                        if (split.split("=").size > 1 && split.split("=")[0] == "side_current_href") {
                            intent?.putExtra(
                                "current_href",
                                split.replace("side_current_href=", "")
                            )
                        } else if (split.indexOf("=") != -1) {
                            intent?.putExtra(
                                split.split("=")[0],
                                split.split("=")[1]
                            )
                        } else {
                            intent?.putExtra(
                                "valderelAppConfig",
                                split
                            )
                        }
                    }
                } else {
                    val values = str.split("=")
                    if (values[0] == "href" || values[0] == "jump_position" || values[0] == "valderelAppConfig") {
                        if (values[0] != "from" && values[0] != "valderelAppConfig" && values.size > 1) {
                            intent?.putExtra(
                                values[0],
                                values[1]
                            )
                        }
                    } else {
                        putFilterMap(intent, str, mLimitsMap, values)
                    }
                }
            }
        }

        if (side_href != null && side_href != "") {
            intent?.putExtra("allhref", allhref)
            intent?.putExtra("href", side_href)
        } else {
            if (allhref != null) {
                intent?.putExtra("href", allhref)
            }
        }
        intent?.putExtra("commonId", commonId)
        intent?.putExtra("title", title)
        intent?.putExtra("data", mLimitsMap as Serializable)
        intent?.let { startActivity(it) }

    }

    private fun goDBDetail(
        strs: java.util.ArrayList<String>?,
        hrefStr: String?
    ) {
        var title: String? = null
        var type: String? = null
        var commonId: String? = null
        /**
         * 以下获取面包屑的数据
         */
        if (list != null) {
            for (i in list!!.indices) {
                for (j in list!![i].groupList[0].group.indices) {
                    if (list!![i].groupList[0].group[j].href != hrefStr && (list!![i].groupList[0].group[j].side_href
                            ?: continue)
                            .let { hrefStr != null && it.indexOf(hrefStr) == -1 }
                    ) continue
                    title = list!![i].groupList[0].group[j].title
                    type = list!![i].groupList[0].group[j].type.toString()
                    commonId = list!![i].groupList[0].group[j].commonId

                }
            }
        }


        val intent: Intent
        if (hrefStr == "terminal") {
            intent = Intent(this, TerminalDetailAct::class.java)
        } else {
            intent = Intent(this, DBDetailAct::class.java)
        }

        if (strs != null) {
            for (str in strs) {
                if (str.indexOf("valderelAppConfig") != -1) {
                    val split = str.replace("valderelAppConfig=", "")
                    if (split.indexOf(" _and ") != -1) {
                        val sounds = split.split(" _and ")
                        for (k in sounds.indices) {
                            if (sounds[k].split("=").size > 1 && sounds[k].split("=")[0] == "side_current_href") {
                                intent.putExtra(
                                    "href",
                                    sounds[k].replace("side_current_href=", "")
                                )
                            } else if (sounds[k].indexOf("=") != -1) {
                                intent.putExtra(
                                    sounds[k].split("=")[0],
                                    sounds[k].split("=")[1]
                                )
                            } else {
                                intent.putExtra(
                                    "valderelAppConfig",
                                    sounds[k]
                                )
                            }
                        }
                    } else {
                        if (split.split("=").size > 1 && split.split("=")[0] == "side_current_href") {
                            intent.putExtra(
                                "href",
                                split.replace("side_current_href=", "")
                            )
                        } else if (split.indexOf("=") != -1) {
                            intent.putExtra(
                                split.split("=")[0],
                                split.split("=")[1]
                            )
                        } else {
                            intent.putExtra(
                                "valderelAppConfig",
                                split
                            )
                        }

                    }
                } else {
                    val mss = str.split("=")
                    if (mss[0] == "href") {

                        /**
                         * 不做跳转
                         */

                    } else {
                        intent.putExtra(mss[0], mss[1])
                    }
                }
            }
        }

        intent.putExtra("href", hrefStr)
        intent.putExtra("type", type)
        intent.putExtra("jump_position", "4")
        intent.putExtra("title", title)
        intent.putExtra("commonId", commonId)
        startActivity(intent)
    }

    private fun goIntentMessage() {
        if (intent.getStringExtra("jump_position") != null) {
            //有缓存就直接跳转，没有就先请求导航数据
            if ((SharePrenceHelper.getStringData("data_guide") == null || SharePrenceHelper.getStringData(
                    "data_guide"
                ).equals(""))
                && (intent.getStringExtra("jump_position") != "5" && intent.getStringExtra("jump_position") != "6") &&
                intent.getStringExtra("jump_position") != "1"
            ) {
                getNav()
            } else {
                /**
                 * 跳转资讯1
                 * 跳转数据库2 3 4
                 * 跳转广告中转5
                 * 跳转资讯详情6
                 * 3为列表页
                 * 4为详情页
                 */

                if (intent.getStringExtra("jump_position") == "1") {
                    findViewById<RadioButton>(R.id.tab_rb_2).isChecked = true
                } else if (intent.getStringExtra("jump_position") == "2") {
                    addNvaData()
                    goDBSearch(
                        intent.getStringArrayListExtra("db_hasmap"),
                        intent.getStringExtra("href")
                    )

                } else if (intent.getStringExtra("jump_position") == "3") {
                    addNvaData()
                    goDBList(
                        intent.getStringArrayListExtra("db_hasmap"),
                        intent.getStringExtra("href")
                    )
                } else if (intent.getStringExtra("jump_position") == "4") {
                    addNvaData()
                    goDBDetail(
                        intent.getStringArrayListExtra("db_hasmap"),
                        intent.getStringExtra("href")
                    )
                } else if (intent.getStringExtra("jump_position") == "5") {
                    //广告中转页跳转
                    goAdTransferPage()
                } else if (intent.getStringExtra("jump_position") == "6") {
                    //跳转到详情页
                    val aid = intent.getStringExtra("mid")
                    if (aid != null) {
                        startActivity(Intent(this, NewDetailAct::class.java).apply {
                            putExtra("aid", aid)
                        })
                    }
                }

            }
        } else {
            //如果是从广告，也就是引导页面跳转过来
            if ((intent.getBooleanExtra("has_url", false) && intent.getSerializableExtra(
                    "ad_banner"
                ) != null)
            ) {
                val adModel = intent.getSerializableExtra("ad_banner")
                BaseAdIntent.goAdInent(
                    this,
                    adModel as ADModel.DataBean.BannerAdBean,
                    "引导页"
                )
            }
            if (intent.getBooleanExtra("mTag", false)) {
                if (fragmentManager!!.beginTransaction() != null && dataBaseFragment != null) {
                    val transaction = fragmentManager!!.beginTransaction()
                    transaction.replace(R.id.realtabcontent, dataBaseFragment!!)
                }
                mainFragment!!.setIs_show_aded(true)
            }
            /**
             * 判断是否支付成功回来
             */
            if (intent.getBooleanExtra("pay_ok", false)) {
                mainFragment!!.setIs_show_aded(true)
            }

        }
    }


    private fun goAdTransferPage() {

        val web_share =
            intent.getSerializableExtra("web_share") as ArrayList<String>

        val mLimitsMap = HashMap<String, String>()
        for (i in 0 until web_share.size) {
            val urlVale = web_share[i].split("=")
            if (urlVale.size > 1) {
                mLimitsMap[urlVale[0]] = urlVale[1]
            } else {
                mLimitsMap[web_share[i].replace("=", "")] = ""
            }
        }
        val bean = ADModel.DataBean.BannerAdBean()
        if (mLimitsMap["adid"] != null) {
            bean.adid = mLimitsMap["adid"]!!.toInt()
        }
        if (mLimitsMap["ac_id"] != null) {
            bean.ac_id = mLimitsMap["ac_id"]!!.toInt()
        }
        if (mLimitsMap["arid"] != null) {
            bean.arid = mLimitsMap["arid"]!!
        }
        bean.adtitle = mLimitsMap["adtitle"]
        bean.hastrans = "1"
        bean.goods_id = mLimitsMap["goods_id"]
        bean.commonId = mLimitsMap["commonId"]
        bean.link = mLimitsMap["link"]
        if (mLimitsMap["type"] != null) {
            bean.type = mLimitsMap["type"]!!.toInt()
        }
        if (mLimitsMap["link"] != null && mLimitsMap["link"] != "") {
            val decodeToString = Base64Encoder.decodeToString(mLimitsMap["link"])
            bean.link = URLDecoder.decode(decodeToString, "UTF-8")
        }
        bean.sharedes = mLimitsMap["sharedes"]
        try {
            LogUtil.e("model--->" + JsonUtils.objectToJson(bean))
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }
        BaseAdIntent.goAdInent(this, bean, "中转页")
    }


    private fun addNvaData() {
        val model = JsonUtils.jsonToObject(
            SharePrenceHelper.getStringData("data_guide"),
            NavDBModel::class.java
        )
        if (list == null) {
            list = ArrayList()
        }
        list!!.clear()
        list!!.addAll(model!!.data)
    }

    private fun putFilterMap(
        intent: Intent?,
        str: String,
        mLimitsMap: HashMap<String, String>,
        values: List<String>
    ) {

        if (str.indexOf("filter_condition=") != -1) {
            val valuePut = str.replace("filter_condition=", "").replace("_eq", "")
            LogUtil.e("valuePutcheck-->$valuePut")
            val valueTemp = valuePut.split(" _and ")
            val _list = ArrayList<String>()
            if (valueTemp.size > 1) {
                //多个条件
                for (i in valueTemp.indices) {
                    val valuePuts = valueTemp[i]
                    if (valuePuts.indexOf("ღ") != -1) {
                        val filter_condition = valuePuts.split("=")
                        LogUtil.e("valuePutchecks0-->$valuePuts--valuePut-->${URLDecoder.decode(filter_condition[1])}")
                        val _list_filter_condition = filter_condition[1].split("ღ")
                        for (k in _list_filter_condition.indices) {
                            LogUtil.e("valuePuts1-->" + filter_condition[0] + URLDecoder.decode(_list_filter_condition[k]))
                            _list.add(filter_condition[0] + URLDecoder.decode(_list_filter_condition[k]))
                        }
                    } else {
                        val filter_condition = valuePuts.split("=")
                        LogUtil.e("valuePutcheck2-->" + filter_condition[0] + URLDecoder.decode(filter_condition[1]))
                        _list.add(
                            filter_condition[0] + URLDecoder.decode(
                                filter_condition[1]
                            )
                        )
                    }

                }
            } else {

                if (valuePut.indexOf("ღ") != -1) {
                    val filter_condition = valuePut.split("=")
                    for (i in filter_condition.indices) {
                        val valuePuts = filter_condition[i]
                        val _list_filter_condition = valuePuts.split("ღ")
                        for (k in _list_filter_condition.indices) {
                            LogUtil.e("valuePuts3-->" + filter_condition[0] + URLDecoder.decode(_list_filter_condition[k]))
                            _list.add(filter_condition[0] + URLDecoder.decode(_list_filter_condition[k]))
                        }
                        LogUtil.e("valuePutchecks4-->" + filter_condition[0] + "--valuePut-->$valuePuts")

                    }

                } else {
                    val filter_condition = valuePut.split("=")
                    _list.add(filter_condition[0] + URLDecoder.decode(filter_condition[1]))
                }
            }
            intent?.putExtra(
                "filter_list",
                _list as Serializable
            )
            mLimitsMap["filter_condition"] =
                str.replace("filter_condition=", "")
        } else {
            LogUtil.e("values[0]-->" + values[0] + "--valuesearch-->" + str.replace(values[0] + "=", ""))
            mLimitsMap[values[0]] = str.replace(values[0] + "=", "")
        }
    }


    override fun onResume() {
        super.onResume()
        LogUtils.hideSoftInput(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ImmersionBar.with(this).destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    private fun initView() {
        var size = DensityUtil.dp2px(this@MainAct, 20f)
        var draw_main = ContextCompat.getDrawable(this, R.drawable.selector_icon_main)
        draw_main?.setBounds(0, 0, 49 * size / 58, size)
        findViewById<RadioButton>(R.id.tab_rb_1)!!.setCompoundDrawables(null, draw_main, null, null)

        var draw_information =
            ContextCompat.getDrawable(this, R.drawable.selector_icon_information)
        draw_information?.setBounds(0, 0, 54 * size / 57, size)
        findViewById<RadioButton>(R.id.tab_rb_2)!!.setCompoundDrawables(null, draw_information, null, null)

        var draw_customization =
            ResourcesCompat.getDrawable(resources, R.drawable.selector_icon_customization, null)
        draw_customization?.setBounds(0, 0, 49 * size / 59, size)
        findViewById<RadioButton>(R.id.tab_rb_3)!!.setCompoundDrawables(null, draw_customization, null, null)

        var draw_mine = ContextCompat.getDrawable(this, R.drawable.selector_icon_mine)
        draw_mine?.setBounds(0, 0, 60 * size / 60, size)
        findViewById<RadioButton>(R.id.tab_rb_4)!!.setCompoundDrawables(null, draw_mine, null, null)

        fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager!!.beginTransaction()
        mainFragment = MainFragment()
        //传递数据
        val bundle = Bundle()
        bundle.putString("position_labels", intent.getStringExtra("position_labels"))
        mainFragment?.arguments = bundle
        beginTransaction.add(R.id.realtabcontent, mainFragment!!)
        beginTransaction.commit()

        findViewById<RadioGroup>(R.id.tab_rg_menu)!!.setOnCheckedChangeListener { _, checkedId -> listerenRadioList(checkedId) }
        findViewById<RadioButton>(R.id.tab_rb_database)!!.setOnClickListener {
            isCustomizationFragment = false
            //统计数据
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                "APP",
                "数据库导航",
                "1000",
                "底部导航"
            )
            findViewById<RadioButton>(R.id.tab_radio)!!.isChecked = true
            val transaction = supportFragmentManager.beginTransaction()
            if (dataBaseFragment == null) {
                dataBaseFragment = DataBaseFragment()
                transaction.add(R.id.realtabcontent, dataBaseFragment!!)
                transaction.commit()
            } else {
                transaction.hide(mainFragment!!)
                if (customizationFragment != null) {
                    transaction.hide(customizationFragment!!)
                }
                if (informationFragment != null) {
                    transaction.hide(informationFragment!!)
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment!!)
                }
                transaction.show(dataBaseFragment!!)
                transaction.commit()
            }
            App.app.OnInformationPause()
            mainFragment!!.userVisibleHint = false
        }
    }

    private fun listerenRadioList(checkedId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        isCustomizationFragment = false
        when (checkedId) {
            R.id.tab_radio -> {
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("首页", "数据库导航", "1000", "底部导航")
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_底部导航_数据库", "")
                if (mainFragment != null) {
                    transaction.hide(mainFragment!!)
                }
                if (customizationFragment != null) {
                    transaction.hide(customizationFragment!!)
                }
                if (informationFragment != null) {
                    transaction.hide(informationFragment!!)
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment!!)
                }
                if (dataBaseFragment == null) {
                    dataBaseFragment = DataBaseFragment()
                    transaction.add(R.id.realtabcontent, dataBaseFragment!!)
                    transaction.commit()
                } else {
                    transaction.show(dataBaseFragment!!)
                    transaction.commit()
                }
                App.app.OnInformationPause()
                mainFragment!!.userVisibleHint = false
            }
            R.id.tab_rb_1 -> {
                lastIndex = checkedId
                if (informationFragment != null) {
                    transaction.hide(informationFragment!!)
                }
                if (customizationFragment != null) {
                    transaction.hide(customizationFragment!!)
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment!!)
                }
                if (dataBaseFragment != null) {
                    transaction.hide(dataBaseFragment!!)
                }
                transaction.show(mainFragment!!)
                informationFragment?.userVisibleHint = true
                transaction.commit()
                mainFragment!!.userVisibleHint = true
                App.app.OnInformationPause()
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_底部导航_首页", "")
            }
            R.id.tab_rb_2 -> {
                lastIndex = checkedId
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("首页", "资讯", "1000", "底部导航")
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_底部导航_资讯", "")
                if (mainFragment != null) {
                    transaction.hide(mainFragment!!)
                }
                if (customizationFragment != null) {
                    transaction.hide(customizationFragment!!)
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment!!)
                }
                if (dataBaseFragment != null) {
                    transaction.hide(dataBaseFragment!!)
                }
                if (informationFragment == null) {
                    informationFragment = InformationFragment()
                    transaction.add(R.id.realtabcontent, informationFragment!!)
                    transaction.commit()
                } else {
                    transaction.show(informationFragment!!)
                    transaction.commit()
                }
                mainFragment!!.userVisibleHint = false
                App.app.starInformationTime(this@MainAct)
            }
            R.id.tab_rb_3 -> {
                if (!LoginUtil.isLogin()) {
                    if (lastIndex == R.id.tab_rb_1) {
                        findViewById<RadioButton>(R.id.tab_rb_1).isChecked = true
                    } else if (lastIndex == R.id.tab_rb_2) {
                        findViewById<RadioButton>(R.id.tab_rb_2).isChecked = true
                    } else if (lastIndex == R.id.tab_rb_4) {
                        findViewById<RadioButton>(R.id.tab_rb_4).isChecked = true
                    }
                    LoginUtil.checkLogin(this)
                    return
                }

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "首页",
                    "报告",
                    "1010",
                    "底部导航"
                )
                //统计数据
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_底部导航_报告", "")
                if (mainFragment != null) {
                    transaction.hide(mainFragment!!)
                }
                if (informationFragment != null) {
                    transaction.hide(informationFragment!!)
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment!!)
                }
                if (dataBaseFragment != null) {
                    transaction.hide(dataBaseFragment!!)
                }
                if (customizationFragment == null) {
                    isCustomizationFragment = true
                    customizationFragment = CustomizationFragment()
                    transaction.add(R.id.realtabcontent, customizationFragment!!)
                    transaction.commit()
                } else {
                    transaction.show(customizationFragment!!)
                    transaction.commit()
                }
                App.app.OnInformationPause()
                mainFragment!!.userVisibleHint = false
            }
            R.id.tab_rb_4 -> {
                lastIndex = checkedId
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("首页", "我的", "1000", "底部导航")
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_底部导航_我的", "")
                if (mainFragment != null) {
                    transaction.hide(mainFragment!!)
                }
                if (customizationFragment != null) {
                    transaction.hide(customizationFragment!!)
                }
                if (informationFragment != null) {
                    transaction.hide(informationFragment!!)
                }
                if (dataBaseFragment != null) {
                    transaction.hide(dataBaseFragment!!)
                }
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    transaction.add(R.id.realtabcontent, mineFragment!!)
                    transaction.commit()
                } else {
                    mineFragment!!.updata()
                    transaction.show(mineFragment!!)
                    transaction.commit()
                }
                App.app.OnInformationPause()
                mainFragment!!.userVisibleHint = false
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isCustomizationFragment) {
            customizationFragment?.onKeyDown(keyCode, event)
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                exit()
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    fun showIntegral() {

        if (SharePrenceHelper.getBooleanData("GuidePage")) {
            return
        }
        findViewById<RadioButton>(R.id.tab_rb_1).isChecked = true
        var view = mainFragment!!.getView()
        var tv_home_search = view!!.findViewById<TextView>(R.id.tv_home_search)

        var guide =
            GuidePage.newInstance().setLayoutRes(R.layout.info_start)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        controller.remove()
                        mainFragment!!.recyclerView.visibility = View.VISIBLE
                    }
                }
        var guide1 = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_one)
            .addHighLight(tv_home_search, HighLight.Shape.ROUND_RECTANGLE, 45, 3, null)
            .setOnLayoutInflatedListener { view, controller ->
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    controller.remove()
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                }
            }

        var guide2 = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_tow)
            .setOnLayoutInflatedListener { view, controller ->
                mainFragment!!.recyclerView.visibility = View.GONE
                var adapterMengchengFunction = AdapterMengchengFunction(applicationContext)
                adapterMengchengFunction.setDataList(mainFragment!!.selData)
                var lr = view.findViewById<LRecyclerView>(R.id.lr)
                //创建一个网格布局管理器
                val layoutManager = GridLayoutManager(applicationContext, 3)
                //设置layoutManager
                lr.layoutManager = layoutManager
                //设置adapter
                lr.adapter = LRecyclerViewAdapter(adapterMengchengFunction)
                lr.setPullRefreshEnabled(false)
                lr.setLoadMoreEnabled(false)
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    controller.remove()
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                }
            }

        var guide3 = GuidePage.newInstance()
            .setLayoutRes(R.layout.info_start_three)
            .addHighLight(findViewById<RadioButton>(R.id.tab_rb_database), HighLight.Shape.CIRCLE)
            .setOnLayoutInflatedListener { view, controller ->
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    controller.remove()
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                }
            }

        var guide4 = GuidePage.newInstance()
            .addHighLight(findViewById<RadioButton>(R.id.tab_rb_3))
            .setLayoutRes(R.layout.info_start_five)
            .setOnLayoutInflatedListener { view, controller ->
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    controller.remove()
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                }
            }
        NewbieGuide.with(this)
            .alwaysShow(true)
            .setLabel("guide")
            .addGuidePage(guide)
            .setLabel("guide1")
            .addGuidePage(guide1)
            .setLabel("guide2")
            .addGuidePage(guide2)
            .setLabel("guide3")
            .addGuidePage(guide3)
            .setLabel("guide4")
            .addGuidePage(guide4)
            .setOnPageChangedListener {
                if (it != 2)
                    mainFragment!!.recyclerView.visibility = View.VISIBLE
                else
                    mainFragment!!.recyclerView.visibility = View.GONE
            }
            .show()
    }

    fun exit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.show(this@MainAct, "再点击一次退出应用", Toast.LENGTH_LONG)
            mExitTime = System.currentTimeMillis()
            App.app.OnInformationPause()
        } else {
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * 判断是否是行为信息回调
         */
        if (data != null && data.getStringExtra("action_type") != null) {
            val motion = data.getStringExtra("action_type")
            LogUtil.e("motion--->$motion")
            when (motion) {
                "apppraise" ->
                    //应用评价
                    showInforMation()
                "appsharenews" ->
                    //分享资讯
                    showInforMation()
                "readtime" ->
                    //阅读时长
                    showInforMation()
                "searchtime" ->
                    //搜索时长
                    showMain()
                "searchcount" ->
                    //搜索次数
                    showMain()
                "appcomment" ->
                    //评论
                    showInforMation()
                "integral_conversion" ->
                    //提交兑换
                    showMain()
            }
        } else {
            val fragments = supportFragmentManager.fragments
            for (i in fragments.indices) {
                val fragment = fragments[i]
                fragment?.apply {
                    handleResult(this, requestCode, resultCode, data)
                }
            }
        }
    }

    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        fragment.childFragmentManager.fragments
            .forEach {
                it?.apply {
                    handleResult(this, requestCode, resultCode, data)
                }
            }
    }

    @Subscriber
    private fun go(event: OutLoginEvent?) {
        if (event == null) {
            return
        }
        try {
            when (event.type) {
                "1" -> run {
                    if (javaClass.name == "com.valderel.android.ui.login_regist.login.Login_Act") {
                        return
                    }
                    if (mPopLoginOut != null && !mPopLoginOut!!.isShow()) {
                        mPopLoginOut!!.show()
                        return
                    }
                    if (mPopLoginOut == null) {
                        mPopLoginOut = PopOutLogin()
                            .initLoginOutPop(this@MainAct)
                    }
                    mPopLoginOut!!.show()
                }
                "2" -> run {

                    if (javaClass.name == "com.valderel.android.ui.login_regist.login.Login_Act") {
                        return
                    }

                    if (mPopLoginOtherOut != null && !mPopLoginOtherOut!!.isShow()) {
                        mPopLoginOtherOut!!.show()
                        return
                    }
                    if (mPopLoginOtherOut == null) {
                        mPopLoginOtherOut = PopOutLogin()
                            .initOtherLoginOutPop(this@MainAct)
                    }
                    mPopLoginOtherOut!!.show()
                }
                "3" -> run {
                    // fire wall
                    if (javaClass.name == "com.valderel.android.ui.firewall.login.FireWallCodeAct") {
                        return
                    }
                    startActivity(Intent(applicationContext, FireWallCodeAct::class.java))
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initData(pos: String?) {
        val map = HashMap<String, String>()
        val rand = SHA.getRandomString()
        val time = System.currentTimeMillis()
        val signature = SHA.arithmetic(time.toString(), rand)
        map["timeStamp"] = time.toString()
        map["randStr"] = rand
        map["signature"] = signature
        if ("0" == "1") {
            map["is_laws"] = "0"
        }
        if (App.app != null) {
            if (App.app.userInfo != null) {
                if (App.app.userInfo?.accesstoken != null) {
                    map["accesstoken"] = App.app.userInfo?.accesstoken.toString()
                }
            }
        }
        map["client"] = "Android"
        var url = ""
        if (pos != null) {
            map["position"] = pos
            url = "member/usersave"
        } else {
            //未登录或开屏页面请求信息
            url = "member"
        }
        if (App.app.userInfo?.uid != null) {
            map["uid"] = App.app.userInfo!!.uid
        }
        map["version"] = RxDeviceTool.getAppVersionName(App.app)
        if (NetWorkUtil.isNetworkConnected(this)) {
            OkHttpUtils.get()
                .url(StringBuffer("https://appapi.pharmadb.example/")
                    .append(url)
                    .toString())
                .params(StringUtils.transform(map))
                .build()
                .execute(object : StringCallback() {
                    override fun onResponse(str: String, id: Int) {

                        try {
                            val info = SHA.decrypt(str)
                            val check = JsonUtils.jsonToObject(info, BaseModel::class.java)!!
                            if (check.code == 200) {
                                val data = JsonUtils.jsonToObject(info, UserInfoModel::class.java)!!
                                App.app.setUserInfo(data)
                                setUnreadNum(
                                    data.data.userinfo.unread_order,
                                    data.data.userinfo.unread_rss,
                                    data.data.noview
                                )
                            }
                        } catch (e: JsonUtils.JsonException) {
                        } catch (e: JSONException) {
                        }

                    }

                    override fun onError(call: Call, response: Response, e: Exception, id: Int) {

                    }
                })
        }
    }


    fun setUnreadNum(unread_order: Int, unread_rss: Int, noview: Int) {
        val summation = unread_order + unread_rss + noview
        if (unReadMsgBadge == null) unReadMsgBadge =
            QBadgeView(this)
                .setBadgeTextColor(resources.getColor(R.color.white)) //Badge 文本颜色
                .setBadgeBackgroundColor(resources.getColor(R.color.colorRedBg)) //Badge 背景颜色
                .setBadgePadding(2f, true) //Badge 的 Padding 值，默认单位：dp
                .setShowShadow(false) //是否显示 Badge 阴影效果
                .setBadgeTextSize(10f, true) //文本大小，默认单位：sp
                .bindTarget(findViewById<Button>(R.id.bt))

        if (summation > 99) {
            if (unReadMsgBadge != null)  unReadMsgBadge!!.setBadgeText("99+")
        } else if (summation == 0) {
            if (unReadMsgBadge != null)  unReadMsgBadge!!.hide(false)
        } else {
            if (unReadMsgBadge != null)  unReadMsgBadge!!.setBadgeText(summation.toString())
        }
    }

    private fun getNav() {
        val map = HashMap<String, String>()
        val rand = SHA.getRandomString()
        val time = System.currentTimeMillis()
        val signature = SHA.arithmetic(time.toString(), rand)
        map["timeStamp"] = time.toString()
        map["randStr"] = rand
        map["signature"] = signature
        if (App.app.userInfo?.uid != null) {
            map["uid"] = App.app.userInfo!!.uid
        }
        if (App.app != null) {
            if (App.app.userInfo != null) {
                if (App.app.userInfo?.accesstoken != null) {
                    map["accesstoken"] = App.app.userInfo?.accesstoken!!
                    map["client"] = "Android"
                    map["version"] = RxDeviceTool.getAppVersionName(App.app)
                    if ("0" == "1") {
                        map["is_laws"] = "0"
                    }

                    OkHttpUtils.get()
                        .url(StringBuffer("https://appapi.pharmadb.example/")
                            .append("config/getNav")
                            .toString())
                        .params(StringUtils.transform(map))
                        .build()
                        .execute(object : StringCallback() {
                            override fun onResponse(str: String, id: Int) {

                                try {
                                    val info = SHA.decrypt(str)
                                    val model = JsonUtils.jsonToObject(info, NavDBModel::class.java)!!
                                    if (model.code == 200) {
                                        if (list == null) {
                                            list = ArrayList()
                                        }
                                        list?.clear()
                                        list?.addAll(model.data)

                                        if (intent.getStringExtra("jump_position") == "1") {
                                            findViewById<RadioButton>(R.id.tab_rb_2).isChecked = true
                                        } else if (intent.getStringExtra("jump_position") == "2") {
                                            goDBSearch(
                                                intent.getStringArrayListExtra("db_hasmap"),
                                                intent.getStringExtra("href")
                                            )

                                        } else if (intent.getStringExtra("jump_position") == "3") {
                                            goDBList(
                                                intent.getStringArrayListExtra("db_hasmap"),
                                                intent.getStringExtra("href")
                                            )
                                        } else if (intent.getStringExtra("jump_position") == "4") {
                                            goDBDetail(
                                                intent.getStringArrayListExtra("db_hasmap"),
                                                intent.getStringExtra("href")
                                            )
                                        }
                                    }
                                } catch (e: JsonUtils.JsonException) {
                                    e.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onError(call: Call, response: Response, e: Exception, id: Int) {

                            }
                        })
                }
            }
        }
    }
}
