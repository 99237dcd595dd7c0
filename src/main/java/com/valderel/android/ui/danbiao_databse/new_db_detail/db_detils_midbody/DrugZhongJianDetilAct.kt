/*
 * Shows a fixed, non-refreshing list of items whose JSON comes in the launching intent. onCreate
 * binds the views, reads the intent extras, parses the data extra into FzkBean objects, and then
 * builds the adapter from the title, common id and herf. The order matters because initRecResult
 * needs both the bound list view and the parsed values. No presenter is created, and
 * App.app.starTime and OnPause run on each resume and pause.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterZhongJianti
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.DrugHCModel
import com.valderel.android.util.JsonUtils

/*
  * 药用中间体 *
 * */
class DrugZhongJianDetilAct<E : BasePresenter<*>> : BaseActivity<E>() {
    @JvmField
    @BindView(R.id.zhongjianti_list)
    var rcylist : LRecyclerView? = null

    var adapter: AdapterZhongJianti? = null
    private var herf: String? = null
    private var dbtitle: String? = null
    private var commonId: String? = null//公用id
    private var data: String? = null
    var list: List<DrugHCModel.DataBean.HcBean.FzkBean>? = ArrayList()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_zhongjianti)
        ButterKnife.bind(this)
        initIntentData()
        initInfo()
        initRecResult()
    }

    private fun initInfo() {
        showBackLable()
    }

    private fun initIntentData() {

        herf = intent.getStringExtra("herf")
        dbtitle = intent.getStringExtra("title")
        commonId = intent.getStringExtra("commonId")
        setTitle(dbtitle)
        data = intent.getStringExtra("data")
        val form = data
        try {
            // If parsing throws JsonUtils.JsonException, list stays the empty ArrayList it started
            // as.
            list = JsonUtils.jsonToArray(form, DrugHCModel.DataBean.HcBean.FzkBean::class.java)
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }

    }

    private fun initRecResult() {
        adapter = AdapterZhongJianti(this, dbtitle, commonId)

        rcylist?.setLayoutManager(LinearLayoutManager(applicationContext))

        val divider = DividerDecoration.Builder(applicationContext)
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.c_ef)
                .build()
        rcylist?.addItemDecoration(divider)

        // The custom adapter is wrapped in LRecyclerViewAdapter, and pull-to-refresh and load-more
        // are both turned off, since all rows come from the intent at once.
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        rcylist?.adapter = mLRecyclerViewAdapter
        rcylist?.setPullRefreshEnabled(false)
        rcylist?.setLoadMoreEnabled(false)

        adapter?.setHerf(herf)
        // For a null or empty list, setDataList is skipped and the adapter gets no data.
        if (list!=null){
            if (list!!.size>0){
                adapter!!.setDataList(list!!)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        App.app.starTime(this)

    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    /**
     * Returning null leaves this screen without a presenter.
     */
    protected override fun createPresenter(): E? {
        return null
    }
}
