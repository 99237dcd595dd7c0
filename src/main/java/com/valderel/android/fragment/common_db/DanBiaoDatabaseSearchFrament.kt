/*
 * Runs the search form for one database category: the presenter loads the form fields, config and
 * VIP state, and this fragment shows them in a list adapter, fills a tip popup under the field
 * being typed in, and opens a result list activity picked by href. A page state manager built
 * around the list switches between loading, empty, error, permission-denied and content views.
 * Fields can also be filled by voice: the adapter's record button starts an audio source thread
 * whose sample packages go to a streaming speech engine. Recognized text comes back through a
 * Handler that strips punctuation and writes it into the recorded row. onCreateView must run
 * before the presenter callbacks, since it builds the adapter, page state and audio objects they
 * use.
 */
package com.valderel.android.fragment.common_db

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
import com.wuxiaolong.androidutils.library.LogUtil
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
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.wight.NestRecyclerView
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.load.TipLoadDialog
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.min

/**
 * Serves as the presenter's view, as the audio source's listener for begin, data and end
 * callbacks, and as the click target for the empty and error page states.
 */
class DanBiaoDatabaseSearchFrament : BaseFragment<DataBaseSearchPresent>(),
        DataBaseSearchView.View, IAudioSourceListener, PageStateManagerClick {
    /**
     * The presenter gets this fragment, so its results come back through the View methods below.
     */
    override fun createPresenter(): DataBaseSearchPresent {
        return DataBaseSearchPresent(this)
    }

    /**
     * Runs after onCreateView, so the adapter and page state already exist when presenter
     * callbacks such as onConfigView arrive; the VIP request is sent only for logged-in users.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter.initData(arguments)
        val isLogin = LoginUtil.isLogin()
        if (isLogin) {
            mvpPresenter.ongetvip()
        }
        mvpPresenter.configView()
    }

    @BindView(R.id.rec_search)
    @JvmField
    var recSearch: LRecyclerView? = null

    private var adapter: AdapterSearchDataBase? = null
    /**
     * Replaced in onCreateView by the "commonId" argument, which can be null; it is forwarded to
     * the adapter, analytics and every launched intent.
     */
    private var commonId: String? = "-1"
    /**
     * The layout is inflated only while view is null. The order matters: initInfo needs recSearch
     * bound, initRecNormal builds the adapter that presenter callbacks use, and initVoiceRecord
     * creates the dialog that the record button shows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_db_sear, container, false)
        }
        ButterKnife.bind(this, view!!)
        commonId = arguments?.getString("commonId")
        initInfo()
        initRecNormal()
        initVoiceRecord()
        return view
    }

    private var mDbPerossPageState: DBProession? = null
    private fun initInfo() {
        // Page state is built only when both the list and the activity exist; otherwise it stays
        // null and the loading view is skipped through the safe call below.
        mDbPerossPageState = if (recSearch != null && activity != null) DBProession(activity!!, recSearch!!, getNulltitle(), commonId, this@DanBiaoDatabaseSearchFrament) else null
        pageStateManager = if (mDbPerossPageState != null) mDbPerossPageState!!.pageStateManager else null
        pageStateManager?.showLoading()
    }

    /**
     * The share texts keep their defaults unless the config gives non-empty values. adapter!!
     * relies on initRecNormal having run in onCreateView.
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, permissionSearch: Boolean) {
        if (configViewModel != null) {
            if (configViewModel.getData().getBaseconf().getShare_title() != null && configViewModel.getData().getBaseconf().getShare_title() != "") {
                share_title = configViewModel.getData().getBaseconf().getShare_title()
            }
            if (configViewModel.getData().getBaseconf().getShare_description() != null && configViewModel.getData().getBaseconf().getShare_description() != "") {
                share_description = configViewModel.getData().getBaseconf().getShare_description()
            }
            adapter!!.setPermissionSearch(permissionSearch, configViewModel, mvpPresenter.href)
        }
    }

    /**
     * Ignored when the model has no normal field list. Before the fields are replaced, any open
     * tip popup is emptied and hidden, and base_sear_num is stored as the adapter's pos.
     */
    override fun onLoadData(model: SearchDataBaseModel, base_sear_num: Int) {
        if (model.data?.normal != null) {
            adapter?.pos = base_sear_num
            if (tishi_recycler != null) {
                (tishi_recycler?.getAdapter() as AdapterDBSearchTip).getDataList().clear()
                (tishi_recycler?.getAdapter() as AdapterDBSearchTip).notifyDataSetChanged()
                lin_recey?.setVisibility(View.GONE)
            }
            adapter?.setDataList(model.data?.normal)
        }
    }

    /**
     * Expects tishi_recycler and lin_recey to have been set by the adapter's onlistenwater
     * callback for the row being typed in. The old tips are always cleared first, so an empty or
     * null reply hides the popup.
     */
    override fun onloadtishi(model: OnsearchTiBean?) {
        (tishi_recycler?.getAdapter() as AdapterDBSearchTip).getDataList().clear()
        if (model != null && model.getData() != null && model.getData().size != 0) {
            (tishi_recycler?.getAdapter() as AdapterDBSearchTip).setDataList(model.getData())
            if (model.getData().size > 5) {
                // Caps the popup at five rows plus half a row. For example, if 40dp is 120 px,
                // seven tips give 120*5 + 60 + 10 = 670 px, so half of a sixth row shows.
                lin_recey?.getLayoutParams()?.height = DensityUtil.dp2px(getActivity(), 40f) * 5 + DensityUtil.dp2px(getActivity(), 40f) / 2 + 10
            } else {
                // Fewer tips size the popup exactly: three tips at 120 px per row give 360 px.
                lin_recey?.getLayoutParams()?.height = DensityUtil.dp2px(getActivity(), 40f) * (model.getData().size)

            }
            (tishi_recycler?.getAdapter() as AdapterDBSearchTip).notifyDataSetChanged()
            lin_recey?.setVisibility(View.VISIBLE)
        } else {
            (tishi_recycler?.getAdapter() as AdapterDBSearchTip).notifyDataSetChanged()
            lin_recey?.setVisibility(View.GONE)
        }
    }

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var tishi_recycler: NestRecyclerView? = null
    private var lin_recey: RelativeLayout? = null
    private fun initRecNormal() {
        // When there is no "title" argument, toString on null passes the text "null" rather than
        // null.
        adapter = AdapterSearchDataBase(getActivity()!!, arguments?.getString("title").toString(), commonId)
        recSearch?.setLayoutManager(LinearLayoutManager(context))
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recSearch?.setAdapter(mLRecyclerViewAdapter)
        // Pull-to-refresh and load-more are off because the list is a fixed set of form fields,
        // not a paged feed.
        recSearch?.setPullRefreshEnabled(false)
        recSearch?.setLoadMoreEnabled(false)
        // Tapping any form row closes an open tip popup.
        mLRecyclerViewAdapter?.setOnItemClickListener { view, position ->
            lin_recey?.setVisibility(View.GONE)
        }
        adapter?.onlistenrwater = (object : AdapterSearchDataBase.Onlistenrwater {
            // Remembers the nested list and container of the row being edited, so onloadtishi
            // fills that row's popup. The query is a single-entry map from field key to typed
            // text, and a null key or text becomes the string "null".
            override fun onlistenwater(s: String?, key: String?, n_rec: NestRecyclerView?, lin_recey: RelativeLayout?) {
                tishi_recycler = n_rec
                this@DanBiaoDatabaseSearchFrament.lin_recey = lin_recey
                var map: HashMap<String, String> = HashMap<String, String>();
                map.put(key.toString(), s.toString())
                mvpPresenter.onsearchtishi(map)

            }
        })
        adapter?.onListenRecord = (object : AdapterSearchDataBase.OnListenRecord {
            override fun onstart(pos: Int) {
                // Without RECORD_AUDIO this only asks for it (request code 123), and recording
                // does not start on this tap.
                if (activity == null || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (activity != null) {
                        ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.RECORD_AUDIO), 123)
                    }
                } else {
                    val pm: PackageManager? = activity?.getPackageManager()
                    // A second check through the package manager against the app's package name
                    // decides whether recording may start.
                    permissionAudio = pm != null && pm.checkPermission(Manifest.permission.RECORD_AUDIO, "com.valderel.android") == PackageManager.PERMISSION_GRANTED
                    if (permissionAudio!!) {
                        // Records which form row receives the recognized text in the handler.
                        recore_pos = pos;
                        tipLoadDialog!!.setMsgAndType("请说话", 5).show();
                        if (resizeDataCache == null) {
                            // The 16000-sample ring buffer is created once and reset on each
                            // start, so leftover samples from an earlier session are not
                            // re-chunked.
                            resizeDataCache = RingBufferFlip(16000)
                        }
                        resizeDataCache?.reset()
                        // Clearing the buffer makes final results accumulate only for this
                        // recording.
                        resultBuffer = null
                        if (SogoSpeechSettings.shareInstance().needWakeup && CommonSharedPreference.getInstance(activity).getBoolean("CONTINIOUS_WAKEUP", false)) {
                            resetWakeup()
                        }
                        hasWakeup = false
                        // A new audio thread starts only when none exists; onEnd clears
                        // mAudioSourceThread and removes the listener, which is why the listener
                        // is added again before each new thread.
                        if (mAudioSourceThread == null) {
                            if (mAudioSource != null) {
                                mAudioSource!!.addAudioSourceListener(this@DanBiaoDatabaseSearchFrament)
                            }
                            mAudioSourceThread = Thread(mAudioSource, "audioRecordSource")
                            if (mAudioSourceThread != null) {
                                mAudioSourceThread!!.start()
                            }
                        }
                    } else {
                        toastShow("您当前语音权限没有授予，请到手机设置内开启权限");
                    }
                }
            }
        })
    }

    /**
     * Each state change first removes the presenter's runnable from the same handler that carries
     * speech results, so a pending loading step cannot override the state shown here.
     */
    override fun onShowNull() {
        handler.removeCallbacks((mvpPresenter as DataBaseSearchPresent).runnable)
        pageStateManager.showEmpty()

    }

    /**
     * Runs the presenter's runnable directly on the calling thread instead of posting it to the
     * handler.
     */
    override fun onShowLoad() {
        (mvpPresenter as DataBaseSearchPresent).runnable.run()
    }

    /**
     * The content view is shown first so the no-permission tip can be filled in with the
     * presenter's title, and then the permission-denied state is shown.
     */
    override fun noPression(bean: BaseModel?) {
        pageStateManager?.showContent()
        if (bean != null) {
            mDbPerossPageState?.setNoPessionTip(bean, mvpPresenter.title, 1)
        }
        pageStateManager?.showPermissionDenied()
    }

    override fun onHideLoading() {
        handler.removeCallbacks((mvpPresenter as DataBaseSearchPresent).runnable)
        pageStateManager.showContent()
    }

    override fun onShowNetError() {
        handler.removeCallbacks((mvpPresenter as DataBaseSearchPresent).runnable)
        pageStateManager.showNetError()
    }

    /**
     * Search logs two analytics events, hides the keyboard and passes the current field list to
     * the presenter. Reset clears the fields, sets the tip position to 0 and asks the presenter to
     * reload the form. Reset does nothing while the presenter's title is null.
     */
    @OnClick(R.id.tv_search, R.id.tv_reset)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.tv_search -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("搜索页", "检索", commonId, mvpPresenter.title)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${mvpPresenter.title}_搜索页_检索", "")
                LogUtils.hideSoftInput(activity!!)
                mvpPresenter.goSearchList(adapter?.getDataList() as ArrayList<SearchDataBaseModel.DataBean.NormalBean>?)
            }
            R.id.tv_reset -> {
                if (mvpPresenter.title != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("搜索页", "重置", commonId, mvpPresenter.title)
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${mvpPresenter.title}_搜索页_重置", "")
                    adapter?.tishipos = 0
                    adapter?.clear()
                    adapter?.notifyDataSetChanged()
                    recSearch?.removeAllViews()
                    mvpPresenter.OnSearchDB()
                }
            }
        }
    }

    /**
     * Picks the target list activity by href, and a null or unknown href falls through to
     * InstrumentListAct. Every branch passes href, title, commonId, the limits map and label, and
     * adds filter_list only when the list is non-empty. The "zhuce" branch alone adds zhuceIndex,
     * sends no config, and hides the keyboard after launching; the report branch sends no is_atc.
     * For example, "pqf" opens IntelligentAnaylysisDBListAct.
     */
    override fun goIntent(href: String?, mLimitsMap: HashMap<String, String>?, title: String?, type: String?, label: String?, zhuceIndex: String?, configViewModel: ConfigViewModel?, is_atc: Boolean, arrayListFilter: ArrayList<String>?) {
        when (href) {
            "report", "qxzhuce" -> {
                var inten = Intent(activity, BaoJianShiPingDBListAct::class.java)
                inten.putExtra("href", href)
                inten.putExtra("title", title)
                inten.putExtra("type", type)
                inten.putExtra("commonId", commonId)
                if (arrayListFilter != null && arrayListFilter.size > 0) {
                    inten.putExtra("filter_list", arrayListFilter as Serializable)
                }
                inten.putExtra("data", mLimitsMap as Serializable?)
                inten.putExtra("label", label as String?)
                inten.putExtra("configViewModel", configViewModel as Serializable?)
                startActivity(inten)
            }
            "zhuce" -> {
                var inten = Intent(activity, RegistDataBaseListAct::class.java)
                inten.putExtra("href", href)
                inten.putExtra("title", title)
                inten.putExtra("commonId", commonId)
                if (zhuceIndex != null) {
                    inten.putExtra("zhuceIndex", zhuceIndex)
                }
                if (arrayListFilter != null && arrayListFilter.size > 0) {
                    inten.putExtra("filter_list", arrayListFilter as Serializable)
                }
                inten.putExtra("data", mLimitsMap as Serializable?)
                inten.putExtra("is_atc", is_atc)
                inten.putExtra("type", type)
                inten.putExtra("label", label as String?)

                startActivity(inten)
                LogUtils.hideSoftInput(activity)
            }
            "dailiangcaigounew", "pqf", "yaopinzhongbiao" -> {
                var inten = Intent(activity, IntelligentAnaylysisDBListAct::class.java)
                inten.putExtra("href", href)
                inten.putExtra("title", title)
                inten.putExtra("is_atc", is_atc)
                inten.putExtra("commonId", commonId)
                inten.putExtra("type", type)
                if (arrayListFilter != null && arrayListFilter.size > 0) {
                    inten.putExtra("filter_list", arrayListFilter as Serializable)
                }
                inten.putExtra("data", mLimitsMap as Serializable?)
                inten.putExtra("label", label as String?)
                inten.putExtra("configViewModel", configViewModel as Serializable?)
                startActivity(inten)
            }


            else -> {
                var inten = Intent(activity, InstrumentListAct::class.java)
                inten.putExtra("href", href)
                inten.putExtra("title", title)
                inten.putExtra("is_atc", is_atc)
                inten.putExtra("commonId", commonId)
                if (arrayListFilter != null && arrayListFilter.size > 0) {
                    inten.putExtra("filter_list", arrayListFilter as Serializable)
                }
                inten.putExtra("data", mLimitsMap as Serializable?)
                inten.putExtra("type", type as String?)
                inten.putExtra("label", label as String?)
                inten.putExtra("configViewModel", configViewModel as Serializable?)
                startActivity(inten)
            }
        }
    }

    /**
     * Both the empty and the error retry send the presenter back through emptyLoad.
     */
    override fun onClickEmpty() {
        mvpPresenter.emptyLoad()
    }

    override fun onClickErr() {
        mvpPresenter?.emptyLoad()
    }


    /**
     * Holds the concatenated final results of the current recording; it stays null until the first
     * final result and is reset by each new recording.
     */
    private var resultBuffer: String? = null


    /**
     * The two wakeup flags are reloaded from preferences in onResume. hasWakeup is set by the
     * wakeup.success event and controls whether dealRawVoiceData disables wakeup and restarts
     * recognition.
     */
    private var continiousWakup: kotlin.Boolean = false
    private var needWakup = false
    private var hasWakeup = false
    override fun onResume() {
        super.onResume()
        // initVoiceRecord writes false to both keys when the view is created, so these stay false
        // unless something else stores true.
        continiousWakup = CommonSharedPreference.getInstance(getActivity()).getBoolean("CONTINIOUS_WAKEUP", false)
        needWakup = CommonSharedPreference.getInstance(getActivity()).getBoolean("WAKEUP_IS_NEEDED", false)
    }

    private var sogoSpeech: SogoSpeech? = null
    private var mAudioSource: DefaultAudioSource? = null

    private var mAudioSourceThread: Thread? = null
    private var resizeDataCache: RingBufferFlip? = null

    /**
     * Sets up the audio source, the speech engine (directly or after fetching a token) and the
     * recording prompt, and clears both wakeup preferences.
     */
    fun initVoiceRecord() {
        CommonSharedPreference.getInstance(getActivity()).setBoolean("CONTINIOUS_WAKEUP", false)
        CommonSharedPreference.getInstance(getActivity()).setBoolean("WAKEUP_IS_NEEDED", false)
        val audioFactory = AudioRecordDataProviderFactory(getActivity())
        mAudioSource = DefaultAudioSource(audioFactory)
        // sogoSpeech is null on the first call, so an older engine session is destroyed only when
        // this runs again.
        if (sogoSpeech != null) {
            sogoSpeech!!.send("asr.online.destroy", "", null, 0, 0)
        }
        // Fetch a new token when the stored one expires within 30 minutes
        if ((CommonSharedPreference.getInstance(getActivity()).getLong("TIMEOUT_STAMP", 0) - 1800) * 1000 - System.currentTimeMillis() < 0) {
            // A stamp of 0 always fetches. A stamp 1000 s ahead of now gives (1000 - 1800) * 1000
            // < 0, which also fetches; only stamps more than 30 minutes ahead go straight to
            // initEngine.
            fetchToken()
        } else {
            initEngine()
        }
        // Dismissing the prompt, whether by the user or by the event and error handlers, stops the
        // audio source while a recording thread exists.
        tipLoadDialog = TipLoadDialog(activity)
        tipLoadDialog?.setDismissListener {
            if (mAudioSourceThread != null) {
                if (mAudioSource != null) {
                    mAudioSource?.stop()
                }
            }
        }
    }

    /**
     * Falls back to the default host when no base URL is set, and registers the listener before
     * create so the engine's events reach mEventListener.
     */
    private fun initEngine() {
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com"
        }
        sogoSpeech = SogoSpeech(getActivity())
        sogoSpeech?.registerListener(mEventListener)
        if (sogoSpeech != null) {
            sogoSpeech!!.send("asr.online.create", null, null, 0, 0)
        }
    }

    /**
     * With no base URL set, this sets the default host and clears the stored uuid, appid and
     * appkey before fetching. The engine is built only on success; on failure it is only logged,
     * sogoSpeech stays null, and dealRawVoiceData then drops all audio.
     */
    private fun fetchToken() {
        var url: String? = SogoSpeech.sBaseUrl
        if (TextUtils.isEmpty(url)) {
            url = "api.zhiyin.evrovan.com"
            SogoSpeech.sBaseUrl = url
            CommonSharedPreference.getInstance(getActivity()).setString("uuid", "")
            CommonSharedPreference.getInstance(getActivity()).setString("appid", "")
            CommonSharedPreference.getInstance(getActivity()).setString("appkey", "")
        }
        val task = TokenFetchTask(getActivity(), url, object : TokenFetchTask.TokenFetchListener {
            override fun onTokenFetchSucc(result: String) {
                LogUtil.e("---onTokenFetchSucc")
                initEngine()
            }

            override fun onTokenFetchFailed(errMsg: String) {
                LogUtil.e("---onTokenFetchFailed errMsg " + errMsg)
            }
        })
        task.execute(null)
    }


    /**
     * Handles engine events. Partial and final text is not written to the adapter here but sent as
     * a Message to the handler, which updates the form.
     */
    private val mEventListener = object : EventListener {
        override fun onEvent(eventName: String?, param: String?, data: ByteArray?, offset: Int, length: Int, extra: Any?) {
            // When speech ends, the prompt closes and the microphone stops unless continuous
            // wakeup is on; in wakeup mode the engine is told to need wakeup again.
            if (TextUtils.equals(eventName, "asr.online.speech.end")) {
                if (needWakup) {
                    hasWakeup = false
                    SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true)
                }
                if (continiousWakup) {
                    resetWakeup()
                }
                if (!continiousWakup) {
                    stopRecordMic()
                }
                tipLoadDialog!!.dismiss()
            } else if (TextUtils.equals(eventName, "asr.online.speech.start")) {
                LogUtil.e("检测到说话开始")
            } else if (TextUtils.equals(eventName, "asr.online.part.result")) {
                LogUtil.e("---param" + param)
                val msg = Message()
                msg.what = UPDATE_PART_RESULT
                msg.obj = param
                handler.sendMessage(msg)
            } else if (TextUtils.equals(eventName, "asr.online.last.result")) {
                val msg = Message()
                msg.what = UPDATE_RESULT
                val result = extra as StreamingRecognitionResult
                msg.obj = param
                handler.sendMessage(msg)
            } else if (TextUtils.equals(eventName, "asr.online.ready")
                    || TextUtils.equals(eventName, "asr.online.working")
                    || TextUtils.equals(eventName, "asr.online.completed")) {

            } else if (TextUtils.equals(eventName, "asr.online.terminate")) {

                // On terminate only the prompt is closed; the audio source keeps running until it
                // is stopped elsewhere.
                tipLoadDialog!!.dismiss()
            } else if (TextUtils.equals(eventName, "wakeup.success")) {
                hasWakeup = true;
            } else if (TextUtils.equals(eventName, "wakeup.init.success")) {
            }
        }

        // Every error closes the prompt, and only the wakeup-init domain shows a toast. Error code
        // 3201 in continuous mode creates a new recognition session and keeps the microphone on;
        // every other case stops recording.
        override fun onError(errorDomain: String?, errorCode: Int, errorDescription: String?, extra: Any?) {
            tipLoadDialog!!.dismiss()
            if (TextUtils.equals(errorDomain, "error.asr.online.preprocess")) {
            } else if (TextUtils.equals(errorDomain, "error.asr.online.server")) {
            } else if (TextUtils.equals(errorDomain, "error.asr.online.network")) {
            } else if (TextUtils.equals(errorDomain, "error.wakeup.init.not")) {
                toastShow("语音识别初始化有误，如需使用语音识别,请重新进入当前页面！")
            }
            if (needWakup) {
                hasWakeup = false;
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true);
            }
            if (continiousWakup) {
                resetWakeup()
            }
            if (errorCode == 3201 && continiousWakup) {
                if (sogoSpeech != null) {
                    sogoSpeech?.send("asr.online.create", null, null, 0, 0)
                }
                resetWakeup()
            } else {
                stopRecordMic()
            }
        }
    }

    /**
     * Only clears hasWakeup, and only when an engine exists.
     */
    private fun resetWakeup() {
        if (sogoSpeech == null) {
            return
        }
        hasWakeup = false
    }

    /**
     * Stops the audio source only while a thread exists; the thread reference is cleared later in
     * onEnd, not here.
     */
    private fun stopRecordMic() {
        if (mAudioSourceThread != null) {
            if (mAudioSource != null) {
                mAudioSource?.stop()
            }
        }
    }

    /**
     * Opens a recognition session as soon as the audio source starts delivering data.
     */
    override fun onBegin(audioSource: IAudioSource) {
        if (sogoSpeech != null) {
            sogoSpeech!!.send("asr.online.start", "", null, 0, 0);
        }
    }

    /**
     * Packages of exactly 2048 samples, or any package when VAD is off, go straight to the engine;
     * other sizes are re-chunked first. flag 1 marks the last package, so packIndex 7 with flag 1
     * becomes -7.
     */
    override fun onNewData(audioSource: IAudioSource?, dataArray: Any?, packIndex: Long, sampleIndex: Long, flag: Int) {
        val data = dataArray as ShortArray
        val nRead = data.size
        if (nRead == 2048 || !SogoSpeechSettings.shareInstance().enableVad) {
            dealRawVoiceData(data, packIndex, sampleIndex, flag)
        } else {
            resizeShortAudioData(data, nRead, if (flag == 1) -abs(packIndex.toInt()) else packIndex.toInt())
        }
    }

    /**
     * Stops recording, detaches the listener and destroys the engine session when the fragment
     * goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecordMic()
        if (mAudioSource != null) {
            mAudioSource?.removeAudioSourceListener(this)
        }
        if (sogoSpeech != null) {
            sogoSpeech?.send("asr.online.destroy", null, null, 0, 0)
        }
    }

    /**
     * Stops recognition, detaches the listener and clears the thread reference, so the next record
     * tap builds and starts a new thread.
     */
    override fun onEnd(audioSource: IAudioSource?, status: Int, e: Exception?, sampleCount: Long) {
        if (sogoSpeech != null) {
            sogoSpeech?.send("asr.online.stop", null, null, 0, 0)
        }
        if (mAudioSource != null) {
            mAudioSource?.removeAudioSourceListener(this)
        }
        mAudioSourceThread = null
    }

    /**
     * Audio is dropped while no engine exists. After a wakeup, wakeup is turned off and a new
     * session is started at package 1, before that package is sent.
     */
    private fun dealRawVoiceData(data: ShortArray?, packIndex: Long, sampleIndex: Long, flag: Int) {
        if (sogoSpeech == null) {
            return
        }
        if (hasWakeup) {
            SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", false)

            if (packIndex == 1L) {
                if (sogoSpeech != null) {
                    sogoSpeech!!.send("asr.online.start", "", null, 0, 0)
                }
            }
        }
        if (sogoSpeech != null) {
            // A negative package index marks the last package
            sogoSpeech!!.send("asr.online.recognize", "", data, if (flag == 1) -abs(packIndex.toInt()) else packIndex.toInt(), 0)
        }
    }

    // Re-chunks audio into packages of 2048 samples before recognition
    private fun resizeShortAudioData(data: ShortArray?, length: Int, packageIdInput: Int) {
        var packageID = packageIdInput
        if (data != null) {
            resizeDataCache?.put(data, length)
        }
        // A negative input id means flush: chunks smaller than 2048 are then sent too. With 5000
        // buffered and a flush, 2048, 2048 and 904 samples go out, and the last one carries the
        // negative id; without a flush, 904 stay buffered for the next call.
        val isReset = packageID < 0
        while (true) {
            val dataSize = resizeDataCache?.available()
            // 1000 buffered samples without a flush exit at once, and the samples stay in the ring
            // buffer.
            if (dataSize!! < 2048 && !isReset) {
                break
            }
            val min = min(dataSize, 2048)
            val readData = ShortArray(min)
            if (resizeDataCache != null) {
                resizeDataCache?.take(readData, min)
            }
            // Only the chunk that empties the buffer during a flush carries a negative id; every
            // other chunk uses the positive id, so the engine sees a single end marker.
            if ((resizeDataCache != null && resizeDataCache?.available() == 0) && isReset) {
                packageID = -abs(packageID)
            } else {
                packageID = abs(packageID)
            }
            try {
                // The sign of the package id already marks the end, so flag is passed as 0 and the
                // sample index as a fixed 16000.
                dealRawVoiceData(readData, packageID.toLong(), 16000, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The loop ends once the buffer is empty, and after the final chunk the buffer is
            // reset for the next recording.
            if ((if (resizeDataCache != null) resizeDataCache?.available() else null)!! <= 0) {
                if (packageID < 0) {
                    if (resizeDataCache != null) {
                        resizeDataCache?.reset()
                    }
                }
                break
            }
        }
    }

    /**
     * Message codes shared between mEventListener and the handler below.
     */
    val UPDATE_RESULT = 1
    val UPDATE_PART_RESULT = 2
    /**
     * Bound to the looper of the thread that creates the fragment. A partial result shows as
     * resultBuffer plus the partial without being stored; a final result is appended to
     * resultBuffer. For example, "abc" stored plus partial "de" shows "abcde". Both results are
     * stripped with regEx and trimmed, written into the tableName of the row at recore_pos, and
     * the list is then redrawn.
     */
    private val handler = Handler { msg ->
        if (msg.what == UPDATE_PART_RESULT) {
            val result: String = if (resultBuffer == null) {
                msg.obj as String
            } else {
                resultBuffer + (msg.obj as String)
            }
            var p: Pattern = Pattern.compile(regEx)
            var m: Matcher = p.matcher(result)
            val resultString = m.replaceAll("").trim()
            if (recore_pos != null) {
                var pos: Int = recore_pos as Int
                // recore_pos comes from the record tap, so it must still be a valid index if the
                // field list was reset or reloaded in between.
                val bean: SearchDataBaseModel.DataBean.NormalBean? = adapter?.getDataList()?.get(pos)
                if (bean != null) {
                    bean.tableName = resultString
                }
            }
            adapter?.notifyDataSetChanged()
        } else if (msg.what == UPDATE_RESULT) {
            resultBuffer = if (resultBuffer == null) {
                msg.obj as String
            } else {
                resultBuffer + (msg.obj as String)
            }
            var p: Pattern = Pattern.compile(regEx)
            var m: Matcher = p.matcher(if (SogoSpeechSettings.shareInstance().enableVad) resultBuffer else resultBuffer)
            val resultString = m.replaceAll("").trim()
            if (recore_pos != null) {
                var pos: Int = recore_pos as Int
                val bean: SearchDataBaseModel.DataBean.NormalBean? = adapter!!.getDataList().get(pos)
                if (bean != null) {
                    bean.tableName = resultString
                }
            }
            adapter?.notifyDataSetChanged()
        }
        true
    }
    /**
     * Set on each record tap from the package manager check; the getter and setter expose it
     * outside the fragment.
     */
    private var permissionAudio: Boolean? = false
    private var recore_pos: Int? = null
    fun getPermissionAudio(): Boolean? {
        return permissionAudio
    }

    fun setPermissionAudio(permissionAudio: Boolean?) {
        this.permissionAudio = permissionAudio
    }

    @BindView(R.id.sl_layout)
    @JvmField
    var sl_layout: ShadowLayout02? = null
    /**
     * Defaults used until onConfigView supplies non-empty share texts from the config.
     */
    var share_title: kotlin.String = "示例查询APP";
    var share_description: kotlin.String = "专业便捷易用的移动医药数据查询工具";

    /**
     * A single character class: every matching punctuation mark, space or newline is removed from
     * recognized text before it fills a field.
     */
    var regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]"

    override fun showToast(tip: String?) {
        toastShow(tip)
    }

    /**
     * Passed to the presenter only when both the url and the type are present.
     */
    fun onAddOne(url: String?, type: Int?) {
        if (url != null && type != null) {
            mvpPresenter.onAddOne(url, type)
        }
    }
}
