package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.support.v7.widget.LinearLayoutManager

import butterknife.BindView

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.PopDataBase
import kotlin.jvm.JvmField

/**
 * Screen that fills many LRecyclerView lists, one main list, one second list, four shared lists
 * and up to ten more, each wrapped around its own adapter; whether the last ten exist depends on
 * href.
 */
class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    /**
     * The two AdapterNewInstrumentDetils instances back rcylist and rcylist00; they are separate
     * so each list holds its own data.
     */
    lateinit var adapterNew: AdapterNewInstrumentDetils
    lateinit var adapterNew02: AdapterNewInstrumentDetils
    /**
     * dbtitle is handed to every adapter when it is built, so it must be set before initLRecy
     * runs; changing it later does not reach adapters that already exist.
     */
    private var dbtitle: String? = null
    lateinit var duoBiaoadapter01: AdapterDuoBiao01
    lateinit var duoBiaoadapter02: AdapterDuoBiao01
    lateinit var duoBiaoadapter03: AdapterDuoBiao01
    lateinit var duoBiaoadapter04: AdapterDuoBiao01
    /**
     * Set only when href is "ndc" or "report"; reading it for any other href, including null,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var duoBiaoadapteryw01: AdapterDuoBiao01
    /**
     * This one and yw03 to yw10 are set only when href is "report"; for "ndc" or any other value
     * they stay uninitialized and throw if read.
     */
    lateinit var duoBiaoadapteryw02: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw03: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw04: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw05: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw06: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw07: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw08: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw09: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw10: AdapterDuoBiao01
    /**
     * Chooses which extra lists initLRecy builds: "ndc" builds one, "report" builds ten, and null
     * or any other value builds none.
     */
    private var href: String? = null

    @BindView(R.id.instrument_detil_rcylist)
    @JvmField
    var rcylist: LRecyclerView? = null
    @BindView(R.id.rcylist_00)
    @JvmField
    var rcylist00: LRecyclerView? = null
    @BindView(R.id.rcylist_01)
    @JvmField
    var rcylist01: LRecyclerView? = null
    @BindView(R.id.rcylist_02)
    @JvmField
    var rcylist02: LRecyclerView? = null
    @BindView(R.id.rcylist_03)
    @JvmField
    var rcylist03: LRecyclerView? = null
    @BindView(R.id.rcylist_04)
    @JvmField
    var rcylist04: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_00)
    @JvmField
    var rcylist_yaowu_00: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_01)
    @JvmField
    var rcylist_yaowu_01: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_02)
    @JvmField
    var rcylist_yaowu_02: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_03)
    @JvmField
    var rcylist_yaowu_03: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_04)
    @JvmField
    var rcylist_yaowu_04: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_05)
    @JvmField
    var rcylist_yaowu_05: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_06)
    @JvmField
    var rcylist_yaowu_06: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_07)
    @JvmField
    var rcylist_yaowu_07: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_08)
    @JvmField
    var rcylist_yaowu_08: LRecyclerView? = null
    @BindView(R.id.rcylist_yaowu_09)
    @JvmField
    var rcylist_yaowu_09: LRecyclerView? = null

    // Sets up every list with a linear layout, a white divider and an adapter, with refresh,
    // load-more and nested scrolling turned off; the extra lists depend on href.
    private fun initLRecy() {
        // Each list gets its own adapter, its own decoration and its own wrapper; one adapter
        // instance cannot back two lists.
        adapterNew = AdapterNewInstrumentDetils(this, dbtitle)
        rcylist!!.layoutManager = LinearLayoutManager(getApplicationContext())
        // Each call to addItemDecoration adds to the decorations already on the list, so running
        // initLRecy twice would draw two dividers per row. The first two lists use height_4 and
        // the others use height_6.
        val divider = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build()
        rcylist!!.addItemDecoration(divider)
        // The LRecyclerViewAdapter wrapper is what the list holds. Rows are still supplied by
        // adapterNew, so data changes go to the inner adapter.
        var mLRecyclerViewAdapter = LRecyclerViewAdapter(adapterNew)
        rcylist!!.setAdapter(mLRecyclerViewAdapter)
        rcylist!!.setPullRefreshEnabled(false)
        rcylist!!.setLoadMoreEnabled(false)
        // With refresh and load-more off, each list shows only what its adapter already holds and
        // never triggers a fetch on its own. With nested scrolling off, the list does not pass
        // scroll gestures to a parent.
        rcylist!!.setNestedScrollingEnabled(false)

        adapterNew02 = AdapterNewInstrumentDetils(this, dbtitle)
        rcylist00!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider00 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build()
        rcylist00!!.addItemDecoration(divider00)
        var mLRecyclerViewAdapter00 = LRecyclerViewAdapter(adapterNew02)
        rcylist00!!.setAdapter(mLRecyclerViewAdapter00)
        rcylist00!!.setPullRefreshEnabled(false)
        rcylist00!!.setLoadMoreEnabled(false)
        rcylist00!!.setNestedScrollingEnabled(false)

        // The four duoBiaoadapter lists are built for every href, while the yaowu lists below are
        // not.
        duoBiaoadapter01 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist01!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider2 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist01!!.addItemDecoration(divider2)
        var mLRecyclerViewAdapter1 = LRecyclerViewAdapter(duoBiaoadapter01)
        rcylist01!!.setAdapter(mLRecyclerViewAdapter1)
        rcylist01!!.setPullRefreshEnabled(false)
        rcylist01!!.setLoadMoreEnabled(false)
        rcylist01!!.setNestedScrollingEnabled(false)

        duoBiaoadapter02 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist02!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider3 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist02!!.addItemDecoration(divider3)
        var mLRecyclerViewAdapter2 = LRecyclerViewAdapter(duoBiaoadapter02)
        rcylist02!!.setAdapter(mLRecyclerViewAdapter2)
        rcylist02!!.setPullRefreshEnabled(false)
        rcylist02!!.setLoadMoreEnabled(false)
        rcylist02!!.setNestedScrollingEnabled(false)

        duoBiaoadapter03 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist03!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider4 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist03!!.addItemDecoration(divider4)
        var mLRecyclerViewAdapter3 = LRecyclerViewAdapter(duoBiaoadapter03)
        rcylist03!!.setAdapter(mLRecyclerViewAdapter3)
        rcylist03!!.setPullRefreshEnabled(false)
        rcylist03!!.setLoadMoreEnabled(false)
        rcylist03!!.setNestedScrollingEnabled(false)


        duoBiaoadapter04 = AdapterDuoBiao01(this, dbtitle, false)
        rcylist04!!.layoutManager = LinearLayoutManager(getApplicationContext())
        val divider5 = DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build()
        rcylist04!!.addItemDecoration(divider5)
        var mLRecyclerViewAdapter4 = LRecyclerViewAdapter(duoBiaoadapter04)
        rcylist04!!.setAdapter(mLRecyclerViewAdapter4)
        rcylist04!!.setPullRefreshEnabled(false)
        rcylist04!!.setLoadMoreEnabled(false)
        rcylist04!!.setNestedScrollingEnabled(false)
        // For "ndc" only the first extra list is set up. Its adapter is duoBiaoadapteryw01, which
        // fills rcylist_yaowu_00, so the adapter number runs one ahead of the list number.
        if (href == "ndc") {
            duoBiaoadapteryw01 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_00!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider01 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_00!!.addItemDecoration(divider01)
            var mLRecyclerViewAdapter01 = LRecyclerViewAdapter(duoBiaoadapteryw01)
            rcylist_yaowu_00!!.setAdapter(mLRecyclerViewAdapter01)
            rcylist_yaowu_00!!.setPullRefreshEnabled(false)
            rcylist_yaowu_00!!.setLoadMoreEnabled(false)
            rcylist_yaowu_00!!.setNestedScrollingEnabled(false)
        }
        // "report" sets up all ten extra lists. The block starts by repeating the "ndc" setup for
        // rcylist_yaowu_00, and the two branches cannot both run because href has only one value.
        if (href == "report") {
            duoBiaoadapteryw01 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_00!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider01 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_00!!.addItemDecoration(divider01)
            var mLRecyclerViewAdapter01 = LRecyclerViewAdapter(duoBiaoadapteryw01)
            rcylist_yaowu_00!!.setAdapter(mLRecyclerViewAdapter01)
            rcylist_yaowu_00!!.setPullRefreshEnabled(false)
            rcylist_yaowu_00!!.setLoadMoreEnabled(false)
            rcylist_yaowu_00!!.setNestedScrollingEnabled(false)

            // Pattern for the rest of the block: duoBiaoadapterywN fills rcylist_yaowu_(N-1). For
            // example, yw02 goes with yaowu_01 and yw10 goes with yaowu_09.
            duoBiaoadapteryw02 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_01!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider02 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_01!!.addItemDecoration(divider02)
            var mLRecyclerViewAdapter02 = LRecyclerViewAdapter(duoBiaoadapteryw02)
            rcylist_yaowu_01!!.setAdapter(mLRecyclerViewAdapter02)
            rcylist_yaowu_01!!.setPullRefreshEnabled(false)
            rcylist_yaowu_01!!.setLoadMoreEnabled(false)
            rcylist_yaowu_01!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw03 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_02!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider03 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_02!!.addItemDecoration(divider03)
            var mLRecyclerViewAdapter03 = LRecyclerViewAdapter(duoBiaoadapteryw03)
            rcylist_yaowu_02!!.setAdapter(mLRecyclerViewAdapter03)
            rcylist_yaowu_02!!.setPullRefreshEnabled(false)
            rcylist_yaowu_02!!.setLoadMoreEnabled(false)
            rcylist_yaowu_02!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw04 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_03!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider04 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_03!!.addItemDecoration(divider04)
            var mLRecyclerViewAdapter04 = LRecyclerViewAdapter(duoBiaoadapteryw04)
            rcylist_yaowu_03!!.setAdapter(mLRecyclerViewAdapter04)
            rcylist_yaowu_03!!.setPullRefreshEnabled(false)
            rcylist_yaowu_03!!.setLoadMoreEnabled(false)
            rcylist_yaowu_03!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw05 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_04!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider05 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_04!!.addItemDecoration(divider05)
            var mLRecyclerViewAdapter05 = LRecyclerViewAdapter(duoBiaoadapteryw05)
            rcylist_yaowu_04!!.setAdapter(mLRecyclerViewAdapter05)
            rcylist_yaowu_04!!.setPullRefreshEnabled(false)
            rcylist_yaowu_04!!.setLoadMoreEnabled(false)
            rcylist_yaowu_04!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw06 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_05!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider06 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_05!!.addItemDecoration(divider06)
            var mLRecyclerViewAdapter06 = LRecyclerViewAdapter(duoBiaoadapteryw06)
            rcylist_yaowu_05!!.setAdapter(mLRecyclerViewAdapter06)
            rcylist_yaowu_05!!.setPullRefreshEnabled(false)
            rcylist_yaowu_05!!.setLoadMoreEnabled(false)
            rcylist_yaowu_05!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw07 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_06!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider07 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_06!!.addItemDecoration(divider07)
            var mLRecyclerViewAdapter07 = LRecyclerViewAdapter(duoBiaoadapteryw07)
            rcylist_yaowu_06!!.setAdapter(mLRecyclerViewAdapter07)
            rcylist_yaowu_06!!.setPullRefreshEnabled(false)
            rcylist_yaowu_06!!.setLoadMoreEnabled(false)
            rcylist_yaowu_06!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw08 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_07!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider08 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_07!!.addItemDecoration(divider08)
            var mLRecyclerViewAdapter08 = LRecyclerViewAdapter(duoBiaoadapteryw08)
            rcylist_yaowu_07!!.setAdapter(mLRecyclerViewAdapter08)
            rcylist_yaowu_07!!.setPullRefreshEnabled(false)
            rcylist_yaowu_07!!.setLoadMoreEnabled(false)
            rcylist_yaowu_07!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw09 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_08!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider09 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_08!!.addItemDecoration(divider09)
            var mLRecyclerViewAdapter09 = LRecyclerViewAdapter(duoBiaoadapteryw09)
            rcylist_yaowu_08!!.setAdapter(mLRecyclerViewAdapter09)
            rcylist_yaowu_08!!.setPullRefreshEnabled(false)
            rcylist_yaowu_08!!.setLoadMoreEnabled(false)
            rcylist_yaowu_08!!.setNestedScrollingEnabled(false)

            duoBiaoadapteryw10 = AdapterDuoBiao01(this, dbtitle, false)
            rcylist_yaowu_09!!.layoutManager = LinearLayoutManager(getApplicationContext())
            val divider10 = DividerDecoration.Builder(getApplicationContext())
                    .setHeight(R.dimen.height_6)
                    .setColorResource(R.color.white)
                    .build()
            rcylist_yaowu_09!!.addItemDecoration(divider10)
            var mLRecyclerViewAdapter10 = LRecyclerViewAdapter(duoBiaoadapteryw10)
            rcylist_yaowu_09!!.setAdapter(mLRecyclerViewAdapter10)
            rcylist_yaowu_09!!.setPullRefreshEnabled(false)
            rcylist_yaowu_09!!.setLoadMoreEnabled(false)
            rcylist_yaowu_09!!.setNestedScrollingEnabled(false)
        }
    }

    /**
     * A new PopDataBase is built on each call, and the activity is handed to it. Nothing keeps the
     * instance, so each call works on a fresh popup object.
     */
    private fun mPopDataBase() {
        var popupWindwo = PopDataBase()
        popupWindwo.mPopDataBase(this)
    }
}
