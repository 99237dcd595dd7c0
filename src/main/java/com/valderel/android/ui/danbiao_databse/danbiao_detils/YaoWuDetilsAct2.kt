/*
 * Shows the package rows of one product in a list. init reads the product code, the title and a
 * JSON field configuration from the intent, then asks the presenter for the rows. The presenter
 * answers through getdata, onShowNull, onShowNetError, onHideLoading or onpression. getdata turns
 * each JSON row into a DuoBiaoDetilsModel02 whose sub-list has one entry per configured field,
 * then hands the rows to the AdapterDuoBiao01 that initRecResult attached to the LRecyclerView.
 * onpression swaps in an inflated ViewStub panel that links to the VIP screen.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.base.BaseActivity
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.ui.vip_members.VipMembersAct
import com.valderel.android.util.JsonUtils

import kotlin.jvm.JvmField

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class YaoWuDetilsAct2 : BaseActivity<YaoWudetilsPresenter>(), YaoWuDetilsDate.View {
    @BindView(R.id.lin_title)
    @JvmField
    var linTitle: LinearLayout? = null
    @BindView(R.id.yaowu_text_00)
    @JvmField
    var yaowuText00: TextView? = null
    @BindView(R.id.yaowu_text_01)
    @JvmField
    var yaowuText01: TextView? = null
    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    @BindView(R.id.yaowu_detil_rcylist)
    @JvmField
    var recResultList: LRecyclerView? = null
    /**
     * Created in initRecResult, which onCreate calls after init, so it must exist before getdata
     * fills it.
     */
    private var adapter: AdapterDuoBiao01? = null
    private var list: MutableList<DuoBiaoDetilsModel02>? = null
    private var page = 1
    /**
     * Holds the paging parameters pageSize "15" and the current page as strings, set in init.
     */
    private val hashMap: HashMap<String, String> = java.util.HashMap()
    private var jsonObject1: JSONObject? = null
    private var productndc: String? = null
    /**
     * Field configuration from the "data" extra. Each entry's field names a JSON key to read from
     * every row, label becomes the displayed key, and txtType and urlType choose the formatting in
     * getdata. It stays an empty list if parsing throws, and then rows get no sub-entries.
     */
    private var guigeshuomingList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GuigeshuomingListBeanX> = java.util.ArrayList()
    private var dbtitle: String = ""

    override fun createPresenter(): YaoWudetilsPresenter {

        return YaoWudetilsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_yaowudetils)

        ButterKnife.bind(this)

        showBackLable()
        // init_view gets the list view before init runs, and init already shows loading and starts
        // the request.
        init_view(recResultList)
        // init has to run before initRecResult because the adapter is built with dbtitle, which
        // init sets.
        init()
        initRecResult()
    }

    private fun init() {
        showLoading()
        productndc = intent.getStringExtra("productndc")
        try {
            guigeshuomingList = JsonUtils.jsonToArray(intent.getStringExtra("data"), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GuigeshuomingListBeanX::class.java)
        } catch (e: Exception) {
        }


        dbtitle = intent.getStringExtra("title")
        hashMap.put("pageSize", "15")
        hashMap.put("page", page.toString())
        setTitle(dbtitle, 2)

        yaowuText00!!.setText("NDC包装代码")
        yaowuText01!!.setText("包装描述")

        mvpPresenter.guigeshuoming(productndc)
    }

    private fun initRecResult() {

        val divider = DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build()

        //添加分割线
        recResultList!!.addItemDecoration(divider)
        recResultList!!.setLayoutManager(LinearLayoutManager(this))

        // The adapter type string selects how AdapterDuoBiao01 renders these rows.
        adapter = AdapterDuoBiao01(this, dbtitle, true)
        adapter!!.type="guigeshuomingList"
        var mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recResultList!!.setAdapter(mLRecyclerViewAdapter)
        // Paging gestures are turned off, so the list shows only what getdata delivers.
        recResultList!!.setLoadMoreEnabled(false)
        recResultList!!.setPullRefreshEnabled(false)

    }

    override fun onHideLoading() {

        pageStateManager.showContent()
    }

    override fun onShowNull() {

        pageStateManager.showEmpty()


    }

    override fun onShowNetError() {

        pageStateManager.showError()

    }


    override fun getdata(jsonObject: JsonObject) {
        // Each response builds a fresh list, so rows from an earlier call are not counted twice
        // here.
        list = java.util.ArrayList<DuoBiaoDetilsModel02>()
        // Stays 1 only if both count lookups fail before throwing, in which case the outer catch
        // ends parsing with an empty list.
        var num = 1

        try {
            jsonObject1 = JSONObject(jsonObject.toString())
            var duoBiaoDetilsModel02: DuoBiaoDetilsModel02
            var js: JSONArray


            var ja: JSONObject
            // the result may sit under data.List or directly under data
            try {
                // Tries data.List.res first and falls back to data.res. If both are missing, the
                // JSONException reaches the outer catch and nothing is shown.
                js = jsonObject1!!.getJSONObject("data").getJSONObject("List")
                        .getJSONArray("res")
            } catch (e: Exception) {
                e.toString()
                js = jsonObject1!!.getJSONObject("data").getJSONArray("res")


            }

            try {
                num = jsonObject1!!.getJSONObject("data").getJSONObject("List")
                        .getInt("count")
            } catch (e: Exception) {

                e.toString()
                num = jsonObject1!!.getJSONObject("data").getInt("count")

            }
            // Every row maps ndcpackagecode to the name and packagedescription to the description.
            // A missing key throws JSONException and stops all later rows.
            for (i in 0 until js.length()) {
                ja = js.getJSONObject(i)
                duoBiaoDetilsModel02 = DuoBiaoDetilsModel02()
                var resprod = ja.getString("ndcpackagecode")
                duoBiaoDetilsModel02.setName(resprod)

                var resSubstituteknowledge = ja.getString("packagedescription")
                duoBiaoDetilsModel02.setDrup(resSubstituteknowledge)

                var instrumentList: MutableList<InstrumentDataBaseDetilsModel02> = java.util.ArrayList()

                // Builds one sub-entry per configured field, in configuration order.
                for (b in 0 until guigeshuomingList.size){

                    var instModel: InstrumentDataBaseDetilsModel02 = InstrumentDataBaseDetilsModel02()


                    var name=guigeshuomingList.get(b).getLabel()
                    try {
                        // getString throws when the row lacks this field. The catch below then
                        // adds a placeholder entry, so each configured field still gets an entry.
                        var vaul = ja.getString(guigeshuomingList.get(b).getField())

                        instModel.setField(guigeshuomingList.get(b).getField())
                        instModel.setKey(name)
                        // A JSON null read through getString comes back as the text "null" and is
                        // shown as an empty value.
                        if (vaul == "null") {
                            instModel.setVaule("")
                        } else {
                            instModel.setVaule(vaul)
                        }
                        when (guigeshuomingList.get(b).txtType) {
                            "0" -> {
                                if (guigeshuomingList.get(b).urlType.equals("1")) {
                                    instModel.setUrl(guigeshuomingList.get(b).urlType)
                                    if (vaul == null ||vaul =="" ||vaul == "null"){
                                        instModel.setVaule("");
                                        instModel.setUrlname("");
                                    }else{
                                        instModel.setVaule("https:" + vaul);
                                        instModel.setUrlname("下载");
                                    }

                                } else {
                                    if (vaul != "null") {
                                        instModel.setVaule(vaul)
                                    } else {
                                        instModel.setVaule("")
                                    }
                                }

                            }
                            "1" -> {
                                // txtType "1" only records the type on the entry. Types "2" and
                                // "3" leave the value as set above.
                                instModel.setRxtext(guigeshuomingList.get(b).txtType)
                            }
                            "2" -> {
                            }
                            "3" -> {
                            }
                        }

                        instrumentList.add(instModel)
                    } catch (e: Exception) {
                        e.let {
                            it.toString()
                            var model: InstrumentDataBaseDetilsModel02 = InstrumentDataBaseDetilsModel02()

                            var resprod = "查看"
                            model.setField(guigeshuomingList.get(b).getField())
                            model.setKey(name)
                            model.setVaule(resprod)
                            // isneed marks entries whose field was absent from the row, and their
                            // value is the fixed placeholder text.
                            model.isneed = true
                            instrumentList.add(model)
                        }

                    }

                    duoBiaoDetilsModel02.setList(instrumentList)

                }
                list!!.add(duoBiaoDetilsModel02)

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // With no rows parsed, the list is left as it was and the header stays hidden.
        if (list!!.size > 0) {
            linTitle!!.setVisibility(View.VISIBLE)
            // num holds the server's total count, not a page number. With a count of 1 the rows
            // replace the adapter data, otherwise they are appended to it.
            if (num == 1) {
                adapter!!.setDataList(list)
                adapter!!.notifyDataSetChanged()

            } else {
                adapter!!.addAll(list)
                adapter!!.notifyDataSetChanged()

            }
            // When the adapter holds as many rows as the reported count, for example 15 of 15, the
            // view is told there is nothing more to load. Otherwise it is told how many rows just
            // arrived.
            if (adapter!!.dataList.size == num) {
                recResultList!!.refreshComplete(0)
                recResultList!!.setNoMore(true)

            } else {

                recResultList!!.refreshComplete(list!!.size)

            }
        }


    }

    override fun onpression() {
        hideLoading()
        try {
            // A ViewStub can be inflated only once, so a second call throws. The catch then just
            // makes the existing panel visible again.
            val tv_nopression_state = viewstubTest!!.inflate().findViewById<TextView>(R.id.tv_nopression_state)
            tv_nopression_state.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var bundle = Bundle();
                    bundle.putString("药物合成", "立即购买VIP会员")

                    // Logs the click under the screen title before opening the VIP members screen.
                    firebaseAnalytics.logEvent(dbtitle, bundle)
                    var intent = Intent(applicationContext, VipMembersAct::class.java)

                    startActivity(intent)

                }
            })
            viewstubTest!!.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            viewstubTest!!.setVisibility(View.VISIBLE)

        }


    }

}
