package com.valderel.android.ui.danbiao_databse.danbiao_detils

import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.base.BaseActivity
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import org.json.JSONObject

class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; every
     * lateinit adapter below behaves the same way.
     */
    lateinit var detailConfig: JSONObject

    /**
     * Starts as an empty read-only List so it can be read before any data is set; new data must be
     * assigned as a new list.
     */
    internal var listBeansyaowu08: List<DuoBiaoDetilsModel02> = ArrayList()

    internal var listBeansyaowu09: List<DuoBiaoDetilsModel02> = ArrayList()

    lateinit var duoBiaoadapter01: AdapterDuoBiao01
    lateinit var duoBiaoadapter02: AdapterDuoBiao01


    lateinit var duoBiaoadapter03: AdapterDuoBiao01


    lateinit var duoBiaoadapter04: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw01: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw02: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw03: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw04: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw05: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw06: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw07: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw08: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw09: AdapterDuoBiao01
    lateinit var duoBiaoadapteryw10: AdapterDuoBiao01

}
