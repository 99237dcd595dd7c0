package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.PopRightFuc
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import java.util.ArrayList
import java.util.HashMap

class NewInstrumentDataBaseDetilsAct : BaseActivity<InstrumentDataBaseDetilsPresenter>(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {


    @BindView(R.id.iv_advertising)
    @JvmField
    var ivAdvertising: ImageView? = null
    @BindView(R.id.iv_close)
    @JvmField
    var ivClose: ImageView? = null
    @BindView(R.id.ll_layout)
    @JvmField
    var ll_layout: RelativeLayout? = null

    private var json: String? = null
    private var list: MutableList<ConfigViewModel.DataBean.InfoconfBean>? = java.util.ArrayList<ConfigViewModel.DataBean.InfoconfBean>()
    private var exclusive: MutableList<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>? = ArrayList()

    private var mPopRightFuc: PopRightFuc? = null

    private var href: String? = null
    private var quanxian = "";

    private var screenWidth = 0

    private var country = 0

    private var dbtitle: String? = null
    private var href_title: String? = null
    private var detail_id: String? = null

    private var type: String? = ""//判断是原数据库还是多表联合 1 原数据库 2

    private var commonId: String? = "-1"

    override fun createPresenter(): InstrumentDataBaseDetilsPresenter {
        return InstrumentDataBaseDetilsPresenter(this, this)
    }


    /**
     * The call order matters: views must be bound before initInfo touches them, and initIntentData
     * must run before initClickLister and delaData, which read mPopRightFuc, type, href, list and
     * country set there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_instrument_detils)
        ButterKnife.bind(this)
        init_view(ll_layout)
        initInfo()


        initIntentData()
        initClickLister()
        delaData()
        setOnStateListener(this)
        initLRecy()
        detailJson()
    }

    override fun onResume() {
        super.onResume()
        App.app.starTime(this@NewInstrumentDataBaseDetilsAct)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()


    }

    private fun initInfo() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        // The ad shows only when at least one detail ad exists; the advert click reads element 0,
        // which stays reachable because the image is hidden otherwise.
        if (App.app.adDataBean != null && App.app.adDataBean.getDbDetailAd() != null && App.app.adDataBean.getDbDetailAd().size > 0) {
            Picasso.with(this).load(App.app.adDataBean.getDbDetailAd().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising);

            LogUtil.e("height---->" + ivAdvertising?.layoutParams?.height)
            val map = HashMap<String, String>()
            map["ad_id"] = App.app.adDataBean.getDbDetailAd().get(0).getAdid().toString()
            map["adp_id"] = App.app.adDataBean.getDbDetailAd().get(0).getAc_id().toString()
            map["uid"] = App.app.userInfo.uid
            map.put("client", "Android")
            // Milliseconds are divided down to whole seconds, e.g. 1700000000123 becomes
            // "1700000000".
            map.put("access_time", "${System.currentTimeMillis() / 1000}")
            App.app.adStatisticsModel.bgl.add(map)

        } else {
            // The close button is hidden with the image so it never appears without an ad.
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        }
        ivClose!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View?) {
                ivAdvertising!!.visibility = View.GONE
                ivClose!!.visibility = View.GONE

            }

        })
        ivAdvertising!!.setOnClickListener(object : android.view.View.OnClickListener {

            override fun onClick(v: View?) {
                BaseAdIntent.goAdInent(applicationContext, "db", App.app.adDataBean.getDbDetailAd().get(0));

            }

        })
        ivClose!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View?) {
                ivAdvertising!!.visibility = View.GONE
                ivClose!!.visibility = View.GONE
            }

        })
    }


    private fun initIntentData() {
        href = getIntent().getStringExtra("href");//如果是原数据库就是href 多表联合是allhref
        href_title = getIntent().getStringExtra("allhref")

        detail_id = getIntent().getStringExtra("detail_id")//区分明细页
        dbtitle = getIntent().getStringExtra("title")
        type = getIntent().getStringExtra("type")
        // This overwrites the "-1" default, so commonId is null when the extra is absent.
        commonId = getIntent()?.getStringExtra("commonId");
        // A missing "type" extra counts as the original database, so delaData takes the
        // instrumentdetilsDB branch.
        if (type == null) {
            type = "1";
        }
        // `as?` yields null when the extra is absent or not an ArrayList, and a null list makes
        // delaData request the config instead of the detail.
        list = getIntent().getSerializableExtra("data") as? ArrayList<ConfigViewModel.DataBean.InfoconfBean>;
        exclusive = getIntent().getSerializableExtra("exclusive") as? ArrayList<ConfigViewModel.DataBean.NorulesBean.ExclusiveBean>;
        // Only a non-zero extra overrides country, which otherwise stays 0.
        if (getIntent().getIntExtra("detail_country", 0) != 0) {
            country = getIntent().getIntExtra("detail_country", 0);
        }

        json = SharePrenceHelper.getStringData("duobiao")
        mPopRightFuc = PopRightFuc(this, firebaseAnalytics, href, href_title, dbtitle)
        mPopRightFuc?.setCommonId(commonId)
        mPopRightFuc?.mStatisticPageStr = "详情页"
        mPopRightFuc?.setMShareTitle(intent.getStringExtra("share_title"))
        mPopRightFuc?.setMShareDescription(intent.getStringExtra("share_description"))
    }

    fun initClickLister() {
        showBackLable()
        setTitle(dbtitle, 2, object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
                mPopDataBase()
            }
        })
        setRightImg(R.drawable.icon_bullets, object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPopRightFuc?.upLoadingStatistics("右上角入口")
                mPopRightFuc?.show(v!!)
            }
        })

        mPopRightFuc?.mOnPopRightLabelClickLis = object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onDBOutFile() {
            }

            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(id, type)
            }

        }
    }

    private fun delaData() {
        //过滤权限
        if (exclusive!=null&&exclusive?.size!! > 0) {
            // Every action gets a trailing "|", so actions "a" and "b" give "a|b|"; an empty or
            // null list leaves quanxian as "".
            var stringBuffer = StringBuilder()
            for (i in 0 until exclusive!!.size) {
                stringBuffer.append(exclusive!!.get(i).getAction() + "")
                stringBuffer.append("|")
            }
            quanxian = stringBuffer.toString();
        }

        // Country 2 replaces the passed config with the "jkdata" extra; adding these items to list
        // relies on JkinfoconfBean being an InfoconfBean.
        if (country == 2) {
            var list2: List<ConfigViewModel.DataBean.JkinfoconfBean>? = ArrayList()
            list2 = intent.getSerializableExtra("jkdata") as List<ConfigViewModel.DataBean.JkinfoconfBean>;
            if (list2 != null) {
                list!!.clear();
                for (i in 0 until list2.size) {
                    list!!.add(list2.get(i))
                }

            }
        }

        // A null list means no field config was passed in, so the config is fetched by href;
        // otherwise the detail query is chosen by type, then by country.
        if (this.list != null) {
            if (type == "1") {
                mvpPresenter.instrumentdetilsDB(href, detail_id)
            } else {
                if (country == 2) {
                    mvpPresenter.duobiaodetilsDB02(href, detail_id)
                } else {
                    mvpPresenter.duobiaodetilsDB(href, detail_id)
                }
            }
        } else {
            mvpPresenter.configView(href)


        }

    }

}
