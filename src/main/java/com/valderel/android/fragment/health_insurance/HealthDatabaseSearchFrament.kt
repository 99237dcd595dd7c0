/*
 * Shows a two-tab search form whose lists of conditions are filled by a HealthSearchPresent, and
 * lets each condition row be filled by typing, by picking a suggestion or by voice. onCreateView
 * binds the views, builds the page-state wrapper, sets up one AdapterSearchDataBase per tab, wires
 * the radio group and prepares the speech engine; onViewCreated then asks the presenter to load
 * data. Presenter callbacks tagged with type 1 (component side) or 2 (preparations side) record a
 * state code per side in leftPageType/rightPageType, and groupClick replays the stored code on the
 * shared page state manager whenever the tab changes. For voice input, audio read on a background
 * thread goes through onNewData to the sogoSpeech engine, whose result events are posted to
 * handler0, which writes the cleaned text into the tableName of the row that started recording.
 * The search and reset buttons pass the current lists back to the presenter, and goIntent opens
 * InstrumentListAct with the chosen query.
 */
package com.valderel.android.fragment.health_insurance

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.evrovan.audiosource.AudioRecordDataProviderFactory
import com.evrovan.audiosource.DefaultAudioSource
import com.evrovan.audiosource.IAudioSource
import com.evrovan.audiosource.IAudioSourceListener
import com.evrovan.sogocommon.utils.CommonSharedPreference
import com.evrovan.sogocommon.utils.RingBufferFlip
import com.evrovan.sogouspeech.EventListener
import com.evrovan.sogouspeech.SogoSpeech
import com.evrovan.sogouspeech.SogoSpeechSettings
import com.evrovan.sogouspeech.auth.TokenFetchTask
import com.evrovan.speech.asr.v1.StreamingRecognitionResult
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDBSearchTip
import com.valderel.android.adapter.AdapterSearchDataBase
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.wight.NestRecyclerView
import com.valderel.android.wight.load.TipLoadDialog
import java.io.Serializable
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs

class HealthDatabaseSearchFrament : BaseFragment<HealthSearchPresent>() ,
    HealthDataBaseSearchView.View, BaseFragment.OnStateListener,
    IAudioSourceListener,
    PageStateManagerClick {
    /**
     * Creates the presenter with this fragment as its view, so the presenter's callbacks below
     * reach this instance.
     */
    protected override fun createPresenter(): HealthSearchPresent? {
        return HealthSearchPresent(this)
    }

    /**
     * Runs after onCreateView has bound the views and built both adapters, so presenter callbacks
     * triggered by initData can fill them; the VIP query is made only for a logged-in user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter!!.initData(getArguments())
        val login = LoginUtil.isLogin()
        if (login)
            mvpPresenter!!.ongetvip()
    }

    /**
     * Checking a button fires the listener set in initClickRadio, which runs groupClick, so this
     * also switches the visible list once that listener is in place; b true selects the
     * preparations tab and false the component tab.
     */
    override fun onRadioText(
        currentHref: String?,
        textTopLeft: String?,
        textTopRight: String?,
        b: Boolean
    ) {
        if (b) {
            if (radioGroup != null)radioGroup!!.check(R.id.tab_preparations)
        } else {
            if (radioGroup != null) radioGroup!!.check(R.id.tab_component)
        }
        if (tabComponent != null)tabComponent!!.text = textTopLeft
        if (tabPreparations != null)tabPreparations!!.text = textTopRight
    }

    /**
     * Container handed to DBProession, which draws the loading, empty, error and permission states
     * over it.
     */
    @BindView(R.id.fragme_layout)
    var fragmeLayout: FrameLayout? = null
    private var adapter_component: AdapterSearchDataBase? = null
    private var adapter_preparations: AdapterSearchDataBase? = null

    @BindView(R.id.radio_group)
    var radioGroup: RadioGroup? = null

    @BindView(R.id.tab_component)
    var tabComponent: RadioButton? = null

    @BindView(R.id.tab_preparations)
    var tabPreparations: RadioButton? = null

    @BindView(R.id.rec_component)
    var rec_component: LRecyclerView? = null

    @BindView(R.id.rec_preparations)
    var rec_preparations: LRecyclerView? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var mLRecyclerViewAdapterPre: LRecyclerViewAdapter? = null
    var type = 0
    private var commonId: String? = "-1"
    /**
     * The view is inflated only once and reused if it already exists; the init calls below must
     * follow ButterKnife.bind, because they read the bound views and do nothing for any view that
     * is still null.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_health_sear, container, false)
        }
        ButterKnife.bind(this, view)
        val arguments = getArguments()
        commonId = arguments?.getString("commonId")
        initInfo()
        initComponent()
        initPreparations()
        initClickRadio()
        initVoiceRecord()
        return view
    }

    /**
     * The page state wrapper is built only when both the container and the activity exist;
     * otherwise pageStateManager stays null and the safe calls on it do nothing. Starting in the
     * loading state matches the initial page type 2 of both sides.
     */
    private fun initInfo() {
        mDbPerossPageState =
            if (fragmeLayout != null && activity != null) DBProession(
                activity!!,
                fragmeLayout!!,
                nulltitle,
                commonId,
                this
            ) else null
        pageStateManager = mDbPerossPageState?.pageStateManager

        pageStateManager?.showLoading()
    }

    /**
     * Every checked change, including the ones made from onRadioText, is routed to groupClick.
     */
    private fun initClickRadio() {
        if (radioGroup != null)  radioGroup!!.setOnCheckedChangeListener { radioGroup, checkedId ->
            groupClick(
                checkedId
            )
        }
    }

    /**
     * State codes per side: 1 empty, 2 loading, 3 content, 4 network error, 5 no permission. Both
     * start at 2 because the presenter begins by loading.
     */
    private var leftPageType: Int? = 2
    private var rightPageType: Int? = 2
    /**
     * Replays the stored state of the newly selected side: 1 shows empty, 2 loading, 3 content, 4
     * the error view and 5 the permission tip. Null or any other value shows nothing new but still
     * swaps the lists. type becomes 0 for the component side and 1 for the other, which getHref
     * reads.
     */
    private fun groupClick(checkedId: Int) {
        if (checkedId == R.id.tab_component) {
            if (leftPageType == null || leftPageType != 1) {
                if (leftPageType == null || leftPageType != 2) {
                    if (leftPageType == null || leftPageType != 3) {
                        if (leftPageType == null || leftPageType != 4) {
                            if (leftPageType != null && leftPageType == 5) {
                                // The permission tip text comes from the BaseModel saved by
                                // noPression for this side; without one, only the generic denied
                                // state is shown.
                                if (baseModel != null) {
                                    if (mDbPerossPageState != null)mDbPerossPageState!!.setNoPessionTip(
                                        baseModel!!, mvpPresenter!!.title, 1
                                    )
                                }
                                pageStateManager?.showPermissionDenied()
                            }
                        } else {
                            pageStateManager?.showError()
                        }
                    } else {
                        pageStateManager?.showContent()
                    }
                } else {
                    pageStateManager!!.showLoading()
                }
            } else {
                pageStateManager?.showEmpty()
            }
            if (rec_preparations != null) rec_preparations!!.visibility = View.GONE
            if (rec_component != null)rec_component!!.visibility = View.VISIBLE
            type = 0
        } else {
            if (rightPageType == null || rightPageType != 1) {
                if (rightPageType == null || rightPageType != 2) {
                    if (rightPageType == null || rightPageType != 3) {
                        if (rightPageType == null || rightPageType != 4) {
                            if (rightPageType != null && rightPageType == 5) {
                                if (baseModel2 != null) {
                                    if (mDbPerossPageState != null)mDbPerossPageState!!.setNoPessionTip(
                                        baseModel2!!, mvpPresenter!!.title, 1
                                    )
                                }
                                pageStateManager?.showPermissionDenied()
                            }
                        } else {
                            pageStateManager?.showError()
                        }
                    } else {
                        pageStateManager?.showContent()
                    }
                } else {
                    pageStateManager!!.showLoading()
                }
            } else {
                pageStateManager?.showEmpty()
            }
            if (rec_preparations != null)rec_preparations!!.visibility = View.VISIBLE
            if (rec_component != null)rec_component!!.visibility = View.GONE
            type = 1
        }
    }

    /**
     * Fills the component list; num is stored on the adapter as pos before the data arrives. Any
     * open suggestion popup is hidden and emptied so it does not stay over the new rows. The tab
     * is re-enabled even when the model has no data.
     */
    override fun onLoadData(model: SearchDataBaseModel?, num: Int) {
        if (model?.data?.normal != null) {
            if (adapter_component != null)adapter_component!!.pos = num
            if (nestRecyclerView != null) {
                if (layout != null)layout!!.visibility = View.GONE
                (nestRecyclerView?.adapter as AdapterDBSearchTip).dataList.clear()
                (nestRecyclerView?.adapter as AdapterDBSearchTip).notifyDataSetChanged()
            }
            if (adapter_component != null)adapter_component!!.setDataList(
                model?.data?.normal
            )
        }
        if (tabComponent != null)tabComponent!!.isEnabled = true
    }

    /**
     * Same as onLoadData, for the preparations adapter and tab.
     */
    override fun onLoadData02(model: SearchDataBaseModel?, num: Int) {
        if (model?.data?.normal != null) {
            if (adapter_preparations != null)adapter_preparations!!.pos = num
            if (nestRecyclerView != null) {
                if (layout != null)layout!!.visibility = View.GONE
                (nestRecyclerView?.adapter as AdapterDBSearchTip).dataList.clear()
                (nestRecyclerView?.adapter as AdapterDBSearchTip).notifyDataSetChanged()
            }
            if (adapter_preparations != null)adapter_preparations!!.setDataList(
                model?.data?.normal
            )
        }
        if (tabPreparations != null)tabPreparations!!.isEnabled = true
    }

    /**
     * Fills the suggestion popup of the row saved by onlistenwater. With more than four items the
     * height is capped at five and a half 40dp rows plus 10px; at density 2 that is 80*5 + 40 + 10
     * = 450px. With 1 to 4 items it is the item count times the height_40 dimension, for example 3
     * × 80px = 240px. No data hides and clears the popup.
     */
    override fun onloadtishi(model: OnsearchTiBean?) {
        if (model != null && model.data != null && model.data.size != 0) {
            if (layout != null)layout!!.visibility = View.VISIBLE
            (nestRecyclerView?.adapter as AdapterDBSearchTip).dataList.clear()
            (nestRecyclerView?.adapter as AdapterDBSearchTip).setDataList(model.data)
            if (model.data.size > 4) {
                val layoutParas =
                    if (layout != null) layout!!.layoutParams else null
                layoutParas?.height = DensityUtil.dp2px(
                    activity,
                    40f
                ) * 5 + DensityUtil.dp2px(activity, 40f) / 2 + 10
            } else {
                val layoutParas_small =
                    if (layout != null) layout!!.layoutParams else null
                layoutParas_small?.height =
                    (model.data.size * resources.getDimension(R.dimen.height_40)).toInt()
            }
            (nestRecyclerView?.adapter as AdapterDBSearchTip).notifyDataSetChanged()

            if (layout != null)layout!!.visibility = View.VISIBLE
        } else {
            if (layout != null)layout!!.visibility = View.GONE
            (nestRecyclerView?.adapter as AdapterDBSearchTip).dataList.clear()
            (nestRecyclerView?.adapter as AdapterDBSearchTip).notifyDataSetChanged()
        }
    }

    /**
     * type 1 configures the component adapter and the first pair of share texts, any other type
     * the preparations side. A share title or description replaces its default only when it is
     * present and non-empty.
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, type: Int, permissionSearch: Boolean) {
        if (configViewModel != null) {
            if (type == 1) {
                if (adapter_component != null) {
                    adapter_component!!.setPermissionSearch(
                        permissionSearch,
                        configViewModel,
                        mvpPresenter!!.href
                    )
                }
            } else {
                if (adapter_preparations != null) {
                    adapter_preparations!!.setPermissionSearch(
                        permissionSearch,
                        configViewModel,
                        mvpPresenter!!.href
                    )
                }
            }
            var title10: String? = null
            var title30: String? = null
            if (type == 1) {
                if (configViewModel.data?.baseconf != null && configViewModel.data.baseconf.share_title != null && configViewModel.data.baseconf.share_title != "") {
                    title10 = configViewModel.data.baseconf.share_title
                    share_title = title10
                }
                if (configViewModel.data?.baseconf != null && configViewModel.data?.baseconf?.share_description != null && configViewModel.data.baseconf.share_description != "") {
                    title30 = configViewModel.data.baseconf.share_description
                    share_description = title30
                }
            } else {
                if (configViewModel.data?.baseconf != null && configViewModel.data.baseconf.share_title != null && configViewModel.data.baseconf.share_title != "") {
                    title10 = configViewModel.data.baseconf.share_title
                    share_title2 = title10
                }
                if (configViewModel.data?.baseconf != null && configViewModel.data.baseconf.share_description != null && configViewModel.data.baseconf.share_description != "") {
                    title30 = configViewModel.data.baseconf.share_description
                    share_description2 = title30
                }
            }
        }
    }

    /**
     * Default share texts, one pair per side; onConfigView overwrites them with server values.
     */
    var share_title = "示例应用"
    var share_description = "专业便捷易用的移动医药数据查询工具"
    var share_title2 = "示例应用"
    var share_description2 = "专业便捷易用的移动医药数据查询工具"

    /**
     * Builds the component list. A missing "title" argument turns into the text "null" here,
     * because toString on a null String? returns that word.
     */
    private fun initComponent() {
        val arguments = getArguments()
        adapter_component = AdapterSearchDataBase(
            activity!!,
            arguments?.getString("title")
                .toString(),
            commonId
        )
        if (rec_component != null)rec_component!!.layoutManager = LinearLayoutManager(context)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter_component!!)
        if (rec_component != null)rec_component!!.adapter = mLRecyclerViewAdapter
        if (rec_component != null)rec_component!!.setPullRefreshEnabled(false)
        if (rec_component != null) rec_component!!.setLoadMoreEnabled(false)
        // Tapping any row closes the suggestion popup that belongs to the last row that asked for
        // suggestions.
        mLRecyclerViewAdapter?.setOnItemClickListener { view, position ->
            if (layout != null) {
                if (layout != null)layout!!.visibility = View.GONE
            }
        }


        // Starts voice input for row pos of the component list. Without the microphone permission
        // it only requests it (request code 123) and returns, so the user has to tap again once
        // permission is granted.
        adapter_component?.onListenRecord = (object : AdapterSearchDataBase.OnListenRecord{
            override fun onstart(pos: Int) {
                permission = activity != null && ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                if (!permission) {
                    if (activity != null)ActivityCompat.requestPermissions(
                        activity!!,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        123
                    )
                    return
                }
                // Remembers which row and tab receive the recognized text. handler0 writes to this
                // index in the tab that started recording.
                voice_pos = pos
                voice_left = true
                // Opens the prompt dialog; closing it stops the audio source through the dismiss
                // listener set in initVoiceRecord.
                tipLoadDialog!!.setMsgAndType("请说话", 5).show()
                // The ring buffer is created once and reused, and it is reset so samples left from
                // an earlier session are not sent with the new one.
                if (resizeDataCache == null) {
                    resizeDataCache = RingBufferFlip(16000)
                }
                if (resizeDataCache != null) {
                    resizeDataCache!!.reset()
                }
                // Clearing the accumulated final text makes this session's results replace the
                // row's text instead of being appended to the last session's.
                resultBuffer = null
                if (SogoSpeechSettings.shareInstance().needWakeup &&
                    CommonSharedPreference.getInstance(context).getBoolean(
                        "CONTINIOUS_WAKEUP",
                        false
                    )
                ) {
                    resetWakeup()
                }
                hasWakeup = false
                // A new reader thread is started only when none is active; onEnd sets the field
                // back to null, so each finished recording allows the next one. The listener is
                // added together with the thread, and onEnd removes it.
                if (mAudioSourceThread == null) {
                    if (mAudioSource != null)mAudioSource!!.addAudioSourceListener(this@HealthDatabaseSearchFrament)
                    mAudioSourceThread = Thread(mAudioSource, "audioRecordSource")
                    if (mAudioSourceThread != null)mAudioSourceThread!!.start()
                }
            }
        })

        // Called when a row asks for suggestions. The row's popup and list are stored in fields so
        // that onloadtishi fills that row's popup; a null key or title throws inside the try, and
        // no request is sent.
        adapter_component?.onlistenrwater = (object : AdapterSearchDataBase.Onlistenrwater{
            override fun onlistenwater(
                title: String?,
                key: String?,
                recyclerView: NestRecyclerView?,
                layout: RelativeLayout?
            ) {
                this@HealthDatabaseSearchFrament.layout = layout
                this@HealthDatabaseSearchFrament.nestRecyclerView =
                    recyclerView
                try {
                    val map1 = HashMap<String, String>()
                    map1[key!!] = title!!
                    mvpPresenter!!.onsearchtishi(1, map1)
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * Popup list and container of the row that last asked for suggestions; onLoadData, onloadtishi
     * and the row click listeners all work on these.
     */
    private var nestRecyclerView: NestRecyclerView? = null
    private var layout: RelativeLayout? = null
    /**
     * Index of the row that is the target of voice results, and whether that row is in the
     * component list (true) or the preparations list (false).
     */
    private var voice_pos = 0
    private var voice_left = true
    /**
     * Builds the preparations list in the same way as initComponent; its listeners write
     * voice_left false and ask for suggestions with type 2.
     */
    private fun initPreparations() {
        val arguments = getArguments()
        adapter_preparations = AdapterSearchDataBase(
            activity!!,
            arguments?.getString("title")
                .toString(),
            commonId
        )
        if (rec_preparations != null)rec_preparations!!.layoutManager = LinearLayoutManager(context)
        mLRecyclerViewAdapterPre = LRecyclerViewAdapter(adapter_preparations!!)
        if (rec_preparations != null)rec_preparations!!.adapter = mLRecyclerViewAdapterPre
        if (rec_preparations != null)rec_preparations!!.setPullRefreshEnabled(false)
        if (rec_preparations != null)rec_preparations!!.setLoadMoreEnabled(false)
        mLRecyclerViewAdapterPre?.setOnItemClickListener { view, position ->
            if (layout != null) {
                if (layout != null)layout!!.visibility = View.GONE
            }
        }

        // Starts voice input for row pos of the preparations list, after the same runtime
        // permission request as the component side.
        adapter_preparations?.onListenRecord = (object : AdapterSearchDataBase.OnListenRecord{
            override fun onstart(pos: Int) {
                val b = activity != null && ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                if (!b) {
                    if (activity != null)ActivityCompat.requestPermissions(
                        activity!!,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        123
                    )
                    return
                }
                val packageManager = activity?.packageManager
                // Checked again through the package manager for the app's package. The result is
                // stored in permission.
                permission =
                    packageManager != null && packageManager.checkPermission(
                        Manifest.permission.RECORD_AUDIO,
                        "com.valderel.android"
                    ) == PackageManager.PERMISSION_GRANTED
                // When the package manager check fails, a toast is shown and recording does not
                // start.
                if (!permission) {
                    toastShow("您当前存储权限没有授予，请到手机设置内开启权限")
                    return
                }
                voice_pos = pos
                voice_left = false
                tipLoadDialog!!.setMsgAndType("请说话", 5).show()
                if (resizeDataCache == null) {
                    resizeDataCache = RingBufferFlip(16000)
                }
                if (resizeDataCache != null) {
                    resizeDataCache!!.reset()
                }
                resultBuffer = null
                if (SogoSpeechSettings.shareInstance().needWakeup &&
                    CommonSharedPreference.getInstance(context).getBoolean(
                        "CONTINIOUS_WAKEUP",
                        false
                    )
                ) {
                    resetWakeup()
                }
                hasWakeup = false
                if (mAudioSourceThread == null) {
                    if (mAudioSource != null)mAudioSource!!.addAudioSourceListener(this@HealthDatabaseSearchFrament)
                    mAudioSourceThread = Thread(mAudioSource, "audioRecordSource")
                    if (mAudioSourceThread != null)mAudioSourceThread!!.start()
                }
            }

        })


        adapter_preparations?.onlistenrwater = (object : AdapterSearchDataBase.Onlistenrwater{
            override fun onlistenwater(
                title: String?,
                key: String?,
                recyclerView: NestRecyclerView?,
                layout: RelativeLayout?
            ) {
                this@HealthDatabaseSearchFrament.layout = layout
                this@HealthDatabaseSearchFrament.nestRecyclerView =
                    recyclerView
                try {
                    val map1 = HashMap<String, String>()
                    map1[key!!] = title!!
                    mvpPresenter!!.onsearchtishi(2, map1)
                } catch (e: Exception) {
                }
            }

        })
    }

    private var mDbPerossPageState: DBProession? = null
    /**
     * Opens the result list for the query. filter_list is added only when the filter list is not
     * empty, and the limits map is passed as a Serializable extra. Request code 17 is what
     * identifies the result when it comes back to this fragment.
     */
    override fun goIntent(
        href: String,
        href_title: String,
        mLimitsMap: HashMap<String, String>,
        title: String?,
        type: String?,
        label: String?,
        configViewModel: ConfigViewModel?,
        isAtc: Boolean,
        arrayListFilter: ArrayList<String>
    ) {
        val intent = Intent(activity, InstrumentListAct::class.java)
        intent.putExtra("href", href)
        intent.putExtra("allhref", href_title)
        intent.putExtra("title", title)
        intent.putExtra("commonId", commonId)
        intent.putExtra("type", type)
        intent.putExtra("label", label)
        intent.putExtra("configView", configViewModel)
        if (arrayListFilter.size > 0) intent.putExtra("filter_list", arrayListFilter)
        intent.putExtra("data", mLimitsMap as Serializable)
        startActivityForResult(intent, 17)
    }

    /**
     * Reset clears both adapters and their views and reloads both sides from the presenter. Search
     * sends the list of the checked tab, with 1 for the component side and 2 for the preparations
     * side; when radioGroup is null the preparations list is sent.
     */
    @OnClick(R.id.tv_reset, R.id.tv_search)
    fun onViewClicked(view: View) {
        if (view.id == R.id.tv_reset) {
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics("搜索页", "重置", commonId, mvpPresenter!!.title)
            if (adapter_component != null)adapter_component!!.clear()
            if (adapter_component != null)adapter_component!!.notifyDataSetChanged()
            if (adapter_preparations != null)adapter_preparations!!.clear()
            if (adapter_preparations != null)adapter_preparations!!.notifyDataSetChanged()
            if (rec_component != null)rec_component!!.removeAllViews()
            if (rec_preparations != null)rec_preparations!!.removeAllViews()
            mvpPresenter!!.OnSearchDB()
            mvpPresenter!!.OnSearchDB02()
        } else if (view.id == R.id.tv_search) {
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics("搜索页", "检索", commonId, mvpPresenter!!.title)
            AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics(
                "button",
                "APP_" + mvpPresenter!!.title + "_搜索页_检索", ""
            )
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
            if (leftOrRight) {
                mvpPresenter!!.onSearchDataDeal(
                    1,
                    (if (adapter_component != null) adapter_component!!.getDataList() else null) as ArrayList<SearchDataBaseModel.DataBean.NormalBean>
                )
            } else {
                mvpPresenter!!.onSearchDataDeal(
                    2,
                    (if (adapter_preparations != null) adapter_preparations!!.getDataList() else null) as ArrayList<SearchDataBaseModel.DataBean.NormalBean>
                )
            }
        }
    }

    override fun showToast(msg: String?) {
        toastShow(msg)
    }

    /**
     * Records the empty state (code 1) for a side and re-enables its tab; the page view itself
     * changes only on the next groupClick.
     */
    override fun onShowNull(type: Int) {
        if (type == 1) {
            if (tabComponent != null) tabComponent!!.isEnabled = true
            leftPageType = 1
        } else {
            if (tabPreparations != null)tabPreparations!!.isEnabled = true
            rightPageType = 1
        }
    }

    override fun onShowNull() {}
    /**
     * Marks a side as loading (code 2), which groupClick turns into the loading view.
     */
    override fun onShowLoad(type: Int) {
        if (type == 1) {
            leftPageType = 2
        } else {
            rightPageType = 2
        }
    }

    override fun onHideLoading() {}
    /**
     * Records content (code 3) and re-enables the tab; content is shown at once only when the
     * finished side is the tab now checked, so a side that loads in the background does not cover
     * the visible one.
     */
    override fun onHideLoading(type: Int) {
        if (type == 1) {
            leftPageType = 3
            if (tabComponent != null)tabComponent!!.isEnabled = true
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
            if (leftOrRight) {
                pageStateManager!!.showContent()
            }
        } else {
            rightPageType = 3
            if (tabPreparations != null) tabPreparations!!.isEnabled = true
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_preparations
            if (leftOrRight) {
                pageStateManager!!.showContent()
            }
        }
    }

    /**
     * Forwards to the presenter; no other method here calls it.
     */
    fun onAddOne(href: String, type: Int) {
        mvpPresenter!!.onAddOne(href, type)
    }

    /**
     * Records network error (code 4). When the failing side is visible the network error view is
     * shown now; after a later tab switch groupClick shows the general error view for code 4.
     */
    override fun onShowNetError(type: Int) {
        if (type == 1) {
            leftPageType = 4
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
            if (leftOrRight) {
                pageStateManager!!.showNetError()
            }
            if (tabComponent != null) tabComponent!!.isEnabled = true
        } else {
            rightPageType = 4
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_preparations
            if (leftOrRight) {
                pageStateManager!!.showNetError()
            }
            if (tabPreparations != null) tabPreparations!!.isEnabled = true
        }
    }

    override fun onShowNetError() {}
    private var baseModel2: BaseModel? = null
    private var baseModel: BaseModel? = null
    /**
     * Saves the BaseModel per side so groupClick can rebuild the permission tip later, records
     * code 5, and shows the tip now only when that side is the checked tab.
     */
    override fun noPression(baseModel: BaseModel?, type: Int) {
        if (type == 1) {
            if (tabComponent != null)tabComponent!!.isEnabled = true
            this.baseModel = baseModel
            leftPageType = 5
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
            if (leftOrRight) {
                if (baseModel != null) {
                    if (mDbPerossPageState != null)mDbPerossPageState!!.setNoPessionTip(
                        baseModel, mvpPresenter!!.title, 1
                    )
                }
                pageStateManager?.showPermissionDenied()
            }
        } else {
            if (tabPreparations != null)tabPreparations!!.isEnabled = true
            baseModel2 = baseModel
            rightPageType = 5
            val leftOrRight =
                radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_preparations
            if (leftOrRight) {
                if (baseModel2 != null) {
                    if (mDbPerossPageState != null)mDbPerossPageState!!.setNoPessionTip(
                        baseModel2!!, mvpPresenter!!.title, 1
                    )
                }
                pageStateManager?.showPermissionDenied()
            }
        }
    }

    /**
     * Both the empty-view and error-view retries reload the side of the checked tab through
     * emptyLoad, with 1 for component and 2 for preparations.
     */
    override fun onClickEmpty() {
        val leftOrRight =
            radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
        if (leftOrRight) {
            mvpPresenter!!.emptyLoad(1)
        } else {
            mvpPresenter!!.emptyLoad(2)
        }
    }

    override fun onClickErr() {
        val leftOrRight =
            radioGroup != null && radioGroup!!.checkedRadioButtonId == R.id.tab_component
        if (leftOrRight) {
            mvpPresenter!!.emptyLoad(1)
        } else {
            mvpPresenter!!.emptyLoad(2)
        }
    }

    /**
     * type is set by groupClick, so the link follows the last selected tab: 0 gives href01 and
     * anything else href02.
     */
    fun getHref(): String? {
        return if (type == 0) {
            mvpPresenter!!.href01
        } else {
            mvpPresenter!!.href02
        }
    }

    /**
     * The wakeup flags are read again on every resume from the preferences that initVoiceRecord
     * set to false during onCreateView.
     */
    override fun onResume() {
        super.onResume()
        continiousWakup =
            CommonSharedPreference.getInstance(context).getBoolean("CONTINIOUS_WAKEUP", false)
        needWakup =
            CommonSharedPreference.getInstance(context).getBoolean("WAKEUP_IS_NEEDED", false)
    }

    /**
     * Recording is stopped and the listener removed before the engine is destroyed, so no more
     * audio reaches an engine that is gone.
     */
    override fun onDestroy() {
        stopRecordMic()
        if (mAudioSource != null) {
            mAudioSource!!.removeAudioSourceListener(this)
        }
        if (sogoSpeech != null) {
            sogoSpeech!!.send("asr.online.destroy", "", null, 0, 0)
        }
        super.onDestroy()
    }

    /**
     * Result of the last microphone permission check made by a voice start.
     */
    private var permission = false
    private var mAudioSource: DefaultAudioSource? = null
    /**
     * Non-null while a recording thread started by onstart has not yet reached onEnd; onstart,
     * stopRecordMic and the dialog dismiss listener all check it.
     */
    private var mAudioSourceThread: Thread? = null
    private var sogoSpeech: SogoSpeech? = null
    /**
     * Handles engine events. Recognition text is not applied here; it is wrapped in a Message and
     * sent to handler0, which updates the adapters on the looper that created it.
     */
    private val mEventListener: EventListener = object : EventListener {
        override fun onEvent(eventName: String?, param: String?, data: ByteArray?, offset: Int, length: Int, extra: Any?) {
            // End of speech resets wakeup when needed, keeps listening in continuous mode and
            // otherwise stops the microphone, then closes the prompt dialog.
            if (TextUtils.equals(eventName, "asr.online.speech.end")) {
                if (needWakup) {
                    hasWakeup = false
                    SogoSpeechSettings.shareInstance()
                        .setProperty("wakeup.is.needed", true)
                }
                if (continiousWakup) {
                    resetWakeup()
                }
                if (!continiousWakup) {
                    stopRecordMic()
                }
                LogUtil.i("xp", "检测到说话结束")
                tipLoadDialog!!.dismiss()
            } else if (TextUtils.equals(eventName, "asr.online.speech.start")) {
                LogUtil.i("xp", "检测到说话开始")
            } else if (TextUtils.equals(eventName, "asr.online.part.result")) {
                val message = Message()
                message.what = UPDATE_PART_RESULT
                message.obj = param
                handler0.sendMessage(message)
            } else if (TextUtils.equals(eventName, "asr.online.last.result")) {
                val message = Message()
                message.what =
                    UPDATE_RESULT
                val result = extra as StreamingRecognitionResult
                message.obj = param
                handler0.sendMessage(message)
            } else if (TextUtils.equals(eventName, "asr.online.ready")) {
                LogUtil.i("xp", "ars------ASR就绪")
            } else if (TextUtils.equals(eventName, "asr.online.working")) {
                LogUtil.i("xp", "ars------ASR识别中")
            } else if (TextUtils.equals(eventName, "asr.online.completed")) {
                LogUtil.i("xp", "ars------ASR完成")
            } else if (TextUtils.equals(eventName, "asr.online.terminate")) {
                LogUtil.i("xp", "ars------ASR终止")
            } else if (TextUtils.equals(eventName, "wakeup.success")) {
                hasWakeup = true
                LogUtil.i("xp", "ars------ 唤醒成功，唤醒词：$param")
            } else if (TextUtils.equals(eventName, "wakeup.init.success")) {
                LogUtil.i("xp", "ars------唤醒初始化成功")
            }
        }

        // Every error closes the dialog; only error.wakeup.init.not shows a message. Error code
        // 3201 in continuous mode recreates the recognizer and keeps the microphone on, and every
        // other error stops recording.
        override fun onError(domain: String, errCode: Int, errDesc: String, detail: Any) {
            LogUtil.i("xq", "@onError $domain $errCode $errDesc")
            tipLoadDialog!!.dismiss()
            if (TextUtils.equals(domain, "error.asr.online.preprocess")) {
            } else if (TextUtils.equals(domain, "error.asr.online.server")) {
            } else if (TextUtils.equals(domain, "error.asr.online.network")) {
            } else if (TextUtils.equals(domain, "error.wakeup.init.not")) {
                toastShow("请重新进入页面使用语音识别")
            }
            if (needWakup) {
                hasWakeup = false
                SogoSpeechSettings.shareInstance()
                    .setProperty("wakeup.is.needed", true)
            }
            if (continiousWakup) {
                resetWakeup()
            }
            if (errCode == 3201 && continiousWakup) {
                sogoSpeech?.send("asr.online.create", null, null, 0, 0)
                resetWakeup()
            } else {
                stopRecordMic()
            }
        }
    }
    private var needWakup = false

    private var continiousWakup = false

    /**
     * Collects audio chunks of uneven size so resizeShortAudioData can send them in chunks of 2048
     * samples.
     */
    private var resizeDataCache: RingBufferFlip? = null
    private var hasWakeup = false
    /**
     * Final recognized text joined across result events of one session; reset to null by each
     * voice start.
     */
    private var resultBuffer: String? = null
    /**
     * Runs once from onCreateView. Both wakeup preferences are written as false first, then the
     * audio source is built. The engine is created directly only when the stored token time has
     * not expired; otherwise a token is fetched first and the engine is created afterwards.
     */
    private fun initVoiceRecord() {
        CommonSharedPreference.getInstance(activity)
            .setBoolean("CONTINIOUS_WAKEUP", false)
        CommonSharedPreference.getInstance(activity).setBoolean("WAKEUP_IS_NEEDED", false)
        val factory = AudioRecordDataProviderFactory(activity)
        mAudioSource = DefaultAudioSource(factory)
        if (sogoSpeech != null) {
            if (sogoSpeech != null)sogoSpeech!!.send("asr.online.destroy", "", null, 0, 0)
        }
        // TIMEOUT_STAMP is compared in seconds (times 1000 against milliseconds) with 30 minutes
        // taken off. Example: a stamp of 10,000 s gives 8,200 s, so a token fetch happens once the
        // clock passes 8,200,000 ms. A missing stamp (0) always leads to fetchToken.
        val now =
            CommonSharedPreference.getInstance(activity).getLong("TIMEOUT_STAMP", 0) - 60 * 30
        // 过期了
        if (now * 1000 - System.currentTimeMillis() < 0) {
            fetchToken()
        } else {
            initEngine()
        }
        tipLoadDialog = TipLoadDialog(activity)
        tipLoadDialog!!.setDismissListener {
            if (mAudioSourceThread != null && mAudioSource != null && mAudioSource != null) {
                mAudioSource!!.stop()
            }
        }
    }

    /**
     * The listener must be registered before asr.online.create so that the events from creating
     * the recognizer are received.
     */
    private fun initEngine() {
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com"
        }
        sogoSpeech = SogoSpeech(activity)
        sogoSpeech!!.registerListener(mEventListener)
        sogoSpeech!!.send("asr.online.create", null, null, 0, 0)
    }

    /**
     * When the base URL is empty it is set and the stored uuid, appid and appkey are cleared
     * before the fetch. On success the engine is created; on failure nothing happens, sogoSpeech
     * stays null and audio is never sent.
     */
    private fun fetchToken() {
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com"
            CommonSharedPreference.getInstance(activity).setString("uuid", "")
            CommonSharedPreference.getInstance(activity).setString("appid", "")
            CommonSharedPreference.getInstance(activity).setString("appkey", "")
        }
        TokenFetchTask(
            activity,
            SogoSpeech.sBaseUrl,
            object : TokenFetchTask.TokenFetchListener {
                override fun onTokenFetchSucc(result: String) {
                    com.evrovan.sogocommon.utils.LogUtil.d("xq", "onTokenFetchSucc result $result")
                    toastShow("请重新进入页面使用语音识别")
                    initEngine()
                }

                override fun onTokenFetchFailed(errMsg: String) {
                }
            }).execute(null)
    }

    /**
     * Applies recognition text on the handler's looper. Partial text is shown as resultBuffer plus
     * the partial, and final text is first appended to resultBuffer. Both are stripped of every
     * regEx character, then of characters with code 32 or less at both ends, and the result is
     * written to the row's tableName before the list is refreshed.
     */
    private val handler0: Handler = Handler { message ->
        when (message.what) {
            UPDATE_PART_RESULT -> {
                var resultTemp: String =
                    if (resultBuffer == null) message.obj as String else resultBuffer + message.obj as String
                //移除标点及空格
                var m1: Matcher = Pattern.compile(regEx).matcher(resultTemp)
                resultTemp = m1.replaceAll("")
                var startIndex = 0
                // Two-pointer trim: the start pointer moves forward until a visible character is
                // found, then the end pointer moves back. Example: "\tab\r" gives start 1 and end
                // 2, so "ab" remains. An empty string skips the loop and stays "".
                var endIndex = resultTemp.length - 1
                var findNormal = false
                var isSpace: Boolean

                //出去头尾空格及字符
                while (startIndex <= endIndex) {
                    isSpace = if (!findNormal) {
                        resultTemp[startIndex].code <= 32
                    } else {
                        resultTemp[endIndex].code <= 32
                    }
                    if (!findNormal) {
                        if (isSpace) {
                            startIndex++
                        } else {
                            findNormal = true
                        }
                    } else if (isSpace) {
                        endIndex--
                    } else {
                        break
                    }
                }
                resultTemp = resultTemp.subSequence(startIndex, endIndex + 1).toString()
                // The target list follows the tab that started recording, not the one checked now.
                // voice_pos must be a valid index in that list or the lookup throws.
                if (voice_left) {
                    val titleTemp = if (adapter_component != null && adapter_component!!.dataList != null) adapter_component!!.dataList[voice_pos] else null
                    titleTemp?.tableName = resultTemp
                    if (adapter_component != null)adapter_component!!.notifyDataSetChanged()
                } else {
                    val titleTemp = if (adapter_preparations != null && adapter_preparations!!.dataList != null) adapter_preparations!!.dataList[voice_pos] else null
                    titleTemp?.tableName = resultTemp
                    if (adapter_preparations != null)adapter_preparations!!.notifyDataSetChanged()
                }
            }
            UPDATE_RESULT -> {
                resultBuffer =
                    if (resultBuffer == null) message.obj as String else resultBuffer + message.obj as String
                var buffer = if (SogoSpeechSettings.shareInstance().enableVad) resultBuffer!! else resultBuffer!!
                //移除标点及空格
                val m: Matcher = Pattern.compile(regEx).matcher(buffer)
                buffer = m.replaceAll("")
                var startIndex = 0
                var endIndex = buffer.length - 1
                var findNormal = false
                var isSpace: Boolean

                //出去头尾空格及字符
                while (startIndex <= endIndex) {
                    isSpace = if (!findNormal) {
                        buffer[startIndex].code <= 32
                    } else {
                        buffer[endIndex].code <= 32
                    }
                    if (!findNormal) {
                        if (isSpace) {
                            startIndex++
                        } else {
                            findNormal = true
                        }
                    } else if (isSpace) {
                        endIndex--
                    } else {
                        break
                    }
                }
                buffer = buffer.subSequence(startIndex, endIndex + 1).toString()
                if (voice_left) {
                    val titleTemp = if (adapter_component != null && adapter_component!!.dataList != null) adapter_component!!.dataList[voice_pos] else null
                    titleTemp?.tableName = buffer
                    if (adapter_component != null)adapter_component!!.notifyDataSetChanged()
                } else {
                    val titleTemp = if (adapter_preparations != null && adapter_preparations!!.dataList != null) adapter_preparations!!.dataList[voice_pos] else null
                    titleTemp?.tableName = buffer
                    if (adapter_preparations != null)adapter_preparations!!.notifyDataSetChanged()
                }
            }
        }
        true
    }
    /**
     * Character class of ASCII and full-width punctuation, plus space and newline; replaceAll with
     * "" deletes every match anywhere in the text.
     */
    internal var regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]"
    /**
     * Called when the reader thread begins capturing; it starts a recognition session on the
     * engine if one exists.
     */
    override fun onBegin(audioSource: IAudioSource) {
        LogUtil.i("audioSourceManager", "@onBegin 录音开始")
        if (sogoSpeech != null) {
            sogoSpeech!!.send("asr.online.start", "", null, 0, 0)
        }
    }

    /**
     * Audio arrives as a ShortArray. With VAD on, chunks that are not exactly 2048 samples are
     * regrouped through the ring buffer; flag 1 marks the last chunk, which is passed on as a
     * negative package id, for example packIndex 7 becomes -7.
     */
    override fun onNewData(
        audioSource: IAudioSource,
        dataArray: Any,
        packIndex: Long,
        sampleIndex: Long,
        flag: Int
    ) {
        val rawBytes = dataArray as ShortArray
        if (rawBytes.size != 2048 && SogoSpeechSettings.shareInstance().enableVad) {
            resizeShortAudioData(rawBytes, rawBytes.size, if (flag == 1) -abs(packIndex.toInt()) else packIndex.toInt())
        } else {
            dealRawVoiceData(rawBytes, packIndex, sampleIndex, flag)
        }
    }

    /**
     * Stops recognition, removes the listener and clears the thread field, so the next voice start
     * creates a fresh thread and adds the listener again.
     */
    override fun onEnd(audioSource: IAudioSource, status: Int, e: Exception, sampleCount: Long) {
        LogUtil.i("audioSourceManager", "@onEnd 录音结束")
        if (sogoSpeech != null) {
            if (sogoSpeech != null)sogoSpeech!!.send("asr.online.stop", null, null, 0, 0)
        }
        if (mAudioSource != null) {
            mAudioSource!!.removeAudioSourceListener(this)
        }
        mAudioSourceThread = null
    }

    /**
     * Only clears hasWakeup, and only when an engine exists.
     */
    private fun resetWakeup() {
        if (sogoSpeech != null) {
            hasWakeup = false
        }
    }

    /**
     * Stops the source only when a recording thread has been started; the thread itself clears the
     * field later in onEnd.
     */
    private fun stopRecordMic() {
        if (mAudioSourceThread != null) {
            if (mAudioSource != null && mAudioSource != null) {
                mAudioSource!!.stop()
            }
        }
    }

    //发送语音数据包
    private fun dealRawVoiceData(
        data: ShortArray,
        packIndex: Long,
        sampleIndex: Long,
        flag: Int
    ) {
        // Audio is dropped when no engine exists. After a wakeup, packet 1 first starts a new
        // recognition session. The package id goes in the size slot and is made negative when flag
        // is 1, which marks the last packet.
        if (sogoSpeech != null) {
            if (hasWakeup) {
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", false)
                if (packIndex == 1L) {
                    if (sogoSpeech != null) {
                        sogoSpeech!!.send("asr.online.start", "", null, 0, 0)
                    }
                }
            }
            if (sogoSpeech != null) {
                var size = packIndex.toInt()
                if (flag == 1) {
                    size = -abs(size)
                }
                sogoSpeech!!.send("asr.online.recognize", "", data, size, 0)
            }
        }
    }

    /**
     * Puts the new samples in the ring buffer and sends them in 2048-sample chunks. A negative id
     * means end of stream, and then the remainder is also sent. Example: 1000 samples left over
     * plus 1500 new with id 5 gives 2500; one 2048 chunk is sent and 452 stay buffered. With id -6
     * instead, 2048 go out with id 6 and the last 452 with id -6, after which the buffer is reset.
     */
    private fun resizeShortAudioData(data: ShortArray, length: Int, packageIDArg: Int) {
        var packageId = packageIDArg
        LogUtil.e(
            "data to resizeShortAudioData size is " + data.size + " packageid = " + packageId + "  package size = " + 2048
        )
        if (data != null) {
            if (resizeDataCache != null) {
                resizeDataCache!!.put(data, length)
            }
        }
        var eof = false
        if (packageId < 0) {
            eof = true
        }
        // Without an end of stream the loop stops once fewer than 2048 samples remain. With an end
        // of stream it keeps going until the buffer is empty; an already empty buffer still sends
        // one zero-length chunk carrying the negative id.
        while (true) {
            val available = if (resizeDataCache != null) resizeDataCache!!.available() else null
            if (!(
                        available!! >= 2048 || eof
                        )) {
                break
            }
            val takeLen = Math.min(available, 2048)
            val takeBuff = ShortArray(takeLen)
            if (resizeDataCache != null) {
                resizeDataCache!!.take(takeBuff, takeLen)
            }
            //判断当前缓冲区中还有无未发送出去的音频，如果没有，则将最后一包的packageid置为负值，表示结束
            if (resizeDataCache != null
                && resizeDataCache!!.available() == 0
                && eof
            ) packageId = -abs(packageId) else packageId = abs(packageId)
            try {
                // flag 0 is passed because the sign of packageId already marks the last chunk.
                dealRawVoiceData(takeBuff, packageId.toLong(), 16000, 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (!eof) {
                continue
            }
            if (resizeDataCache?.available()!! <= 0) {
                break
            }
        }
        if (packageId < 0) {
            if (resizeDataCache != null)resizeDataCache!!.reset()
        }
    }

    /**
     * Message codes that mEventListener puts on handler0, one for final text and one for partial
     * text.
     */
    companion object {
        val UPDATE_RESULT = 1
        val UPDATE_PART_RESULT = 2
    }
}
