package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.PopRightFuc
import com.valderel.android.base.PopVipShow
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.vip_members.VipMembersAct
import kotlin.jvm.JvmField

class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    @BindView(R.id.detils_relate)
    @JvmField
    var detilsRelate: RelativeLayout? = null
    @BindView(R.id.iv_advertising)
    @JvmField
    var ivAdvertising: ImageView? = null
    @BindView(R.id.iv_close)
    @JvmField
    var ivClose: ImageView? = null
    private var detail_id: String? = null
    private var href: String? = null
    /**
     * A value of 2 selects jkinfoconf and the 02 detail request.
     */
    private var country: Int = 0
    private var dbtitle: String? = null
    private var mPopRightFuc: PopRightFuc? = null
   /**
    * Starts as an empty list, not null, so the retry handlers skip refetching config until
    * onConfig sets it.
    */
   private var list:MutableList<ConfigViewModel.DataBean.InfoconfBean>? = ArrayList()
    /**
     * A value of "1" selects the instrument detail request.
     */
    private  var type =""

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onConfig(model: ConfigViewModel) {
        // When PatchProxy reports this call as supported through changeQuickRedirect, the method
        // returns at once and nothing below runs. The same guard opens every method here, so it
        // has to stay the first statement.
        if (PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 2898, arrayOf(ConfigViewModel::class.java), Void.TYPE).isSupported) return
        if (model.data.baseconf != null&&model.data.baseconf.share_title != null&&model.data.baseconf.share_title != "") {
            if (mPopRightFuc != null) mPopRightFuc!!.mShareTitle = model.data.baseconf.share_title
        }
        if (model.data.baseconf != null&&model.data.baseconf.share_description != null&&model.data.baseconf.share_description != "")
            if (mPopRightFuc != null) mPopRightFuc!!.mShareDescription = model.data.baseconf.share_description
       if(country==2){
           val list02 = ArrayList<ConfigViewModel.DataBean.InfoconfBean>()

           // This local list shadows the field, which is reached through this.list. If jkinfoconf
           // is null, the field keeps its earlier contents.
           val list = model.data.jkinfoconf
           if (list != null) {
               // Clearing first stops a repeated config response from appending duplicate entries.
               this.list!!.clear()
               for (i in list.indices) {

                   this.list!!.add(list[i])
               }

           }

       }else {
           // This replaces the field reference and may set it to null. The retry handlers treat a
           // null list as config not yet loaded.
           this.list = model.data.infoconf

       }
        // The detail request goes out only after the share texts and list are set. Type "1" uses
        // the instrument request; otherwise country 2 picks the 02 variant.
        if (type == "1") {
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
        } else {
            if (country == 2)
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02(href, detail_id)
            else
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
        }
    }

    private fun onviewclistenr(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 2899, arrayOf(View::class.java), Void.TYPE).isSupported) return
        view!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 2924, arrayOf(View::class.java), Void.TYPE).isSupported) return
                // Shows the VIP popup with every optional argument null.
                PopVipShow.popshow(this@NewInstrumentDataBaseDetilsAct, null, null, null, null, null)
            }
        })
    }

    override fun onpression() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2900, arrayOf(), Void.TYPE).isSupported) return

        detilsRelate!!.visibility = View.GONE
        try {
            try {
                val inflate = viewstubTest!!.inflate()
                val tvOpState = (inflate.findViewById(R.id.tv_nopression_state) as TextView)

                tvOpState.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 2923, arrayOf(View::class.java), Void.TYPE).isSupported)
                            return
                        val bundle = Bundle()
                        bundle.putString("详情页", "立即购买VIP会员")
                        // The event name comes from dbtitle.toString(), so a null title is logged
                        // as "null".
                        firebaseAnalytics.logEvent(dbtitle.toString(), bundle)
                        val intent = Intent(this@NewInstrumentDataBaseDetilsAct, VipMembersAct::class.java)
                        this@NewInstrumentDataBaseDetilsAct.startActivity(intent)

                    }
                })

                viewstubTest!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                // A second call ends up here because a ViewStub can inflate only once. Setting the
                // stub's visibility after that shows the view it already inflated.
                viewstubTest!!.visibility = View.VISIBLE
            }


        } finally {
        }


    }


    override fun onHideLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2901, arrayOf(), Void.TYPE).isSupported) return
        this.pageStateManager.showContent()
    }

    override fun onClickEmpty() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2902, arrayOf(), Void.TYPE).isSupported) return
        // The ad and its close button show only when dbDetailAd has at least one entry.
        if ((App.app!!.adDataBean == null || App.app!!.adDataBean == null || App.app!!.adDataBean.dbDetailAd == null || App.app!!.adDataBean.dbDetailAd.size <= 0)) {
            this.ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {

            this.ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        // A null list means config must be fetched again. That fetch then issues the detail
        // request through onConfig.
        if(list==null){
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).configView( href)}
        else{
            // Uses the same routing as onConfig, so a change to one must be made in the other.
            if(type=="1")
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
            else if(country==2){
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02( href, detail_id)
            }else{
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
            }

        }

    }

    /**
     * Retries exactly like onClickEmpty.
     */
    override fun onClickErr() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2903, arrayOf(), Void.TYPE).isSupported) return
        if ((App.app!!.adDataBean == null || App.app!!.adDataBean == null || App.app!!.adDataBean.dbDetailAd == null || App.app!!.adDataBean.dbDetailAd.size <= 0)) {
            this.ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {

            this.ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        if(list==null){
            (mvpPresenter as InstrumentDataBaseDetilsPresenter).configView( href)}
        else{
            if(type=="1")
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).instrumentdetilsDB( href, detail_id)
            else if(country==2){
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB02( href, detail_id)
            }else{
                (mvpPresenter as InstrumentDataBaseDetilsPresenter).duobiaodetilsDB( href, detail_id)
            }

        }

    }

    override fun onShowNull() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2904, arrayOf(), Void.TYPE).isSupported) return
        // The ad views are hidden before the empty page so they do not sit over it.
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        this.pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2905, arrayOf(), Void.TYPE).isSupported) return
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        this.pageStateManager.showError()
    }
}
