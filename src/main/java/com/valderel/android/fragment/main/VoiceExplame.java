/*
 * Runs a streaming speech-recognition screen. Microphone audio is captured on a background thread
 * by the audio source and sent to a SogoSpeech engine session as recognize commands, after being
 * cut into 2048-sample packages when needed. The engine is created in onCreate, either directly or
 * after a token fetch when the stored expiry stamp is near. Engine events arrive through
 * mEventListener, which posts text to a Handler that updates the result view. Start, stop and
 * release buttons drive the capture thread and the session, a negative package id is treated as
 * the last package, and wake-up flags gate when recognition starts and whether capture stops after
 * speech ends.
 */
package com.valderel.android.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evrovan.audiosource.AudioRecordDataProviderFactory;
import com.evrovan.audiosource.DefaultAudioSource;
import com.evrovan.audiosource.IAudioSource;
import com.evrovan.audiosource.IAudioSourceListener;
import com.evrovan.sogocommon.utils.CommonSharedPreference;
import com.evrovan.sogocommon.utils.LogUtil;
import com.evrovan.sogocommon.utils.RingBufferFlip;
import com.evrovan.sogouspeech.EventListener;
import com.evrovan.sogouspeech.SogoSpeech;
import com.evrovan.sogouspeech.SogoSpeechSettings;
import com.evrovan.sogouspeech.auth.TokenFetchTask;
import com.evrovan.speech.asr.v1.StreamingRecognitionResult;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;

/**
 * Serves as click listener for the three buttons and as listener of the audio source, so capture
 * callbacks arrive in onBegin, onNewData and onEnd.
 */
public class VoiceExplame extends BaseActivity implements View.OnClickListener,
        IAudioSourceListener {
    private static final String TAG = VoiceExplame.class.getSimpleName();

    private SogoSpeech sogoSpeech;

    private DefaultAudioSource mAudioSource;

    // 录音线程
    private Thread mAudioSourceThread = null;

    /**
     * Ring buffer of 16000 samples, created on the first Start press and reused afterwards; it
     * holds leftover samples until a full 2048-sample package or the last package is available.
     */
    private RingBufferFlip resizeDataCache = null;

    /**
     * Collects final results for one Start press; Start sets it to null, and partial results are
     * shown after it.
     */
    private String resultBuffer = null;

    private TextView text = null;

    private Button startButton;
    private Button stopButton;
    private Button releaseButton;

    /**
     * Set by the wakeup.success event; while it is true, dealRawVoiceData turns off
     * wakeup.is.needed and sends asr.online.start on package 1.
     */
    private boolean hasWakeup = false;
    /**
     * Both flags are loaded in onResume from the CONTINIOUS_WAKEUP and WAKEUP_IS_NEEDED
     * preferences.
     */
    private boolean continiousWakup = false;
    private boolean needWakup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_voice);

        initViews();

        // Both preferences are written as false on every creation, so the following onResume reads
        // false unless they are set elsewhere in between.
        CommonSharedPreference.getInstance(this).setBoolean("CONTINIOUS_WAKEUP", false);
        CommonSharedPreference.getInstance(this).setBoolean("WAKEUP_IS_NEEDED", false);

        //init audiosource
        AudioRecordDataProviderFactory audioRecordDataProviderFactory = new AudioRecordDataProviderFactory(
                this);

        // The source is built here but not run; onClick runs it on its own thread.
        mAudioSource = new DefaultAudioSource(audioRecordDataProviderFactory);


        if (sogoSpeech != null){
            sogoSpeech.send("asr.online.destroy","",null,0,0);
        }
        // 需要重新获取Token信息
        if ((CommonSharedPreference.getInstance(this).getLong("TIMEOUT_STAMP", 0) - 30 * 60) * 1000
                - System.currentTimeMillis() < 0) {
            LogUtil.e("--------------fetchToken");
            fetchToken();
        }
        else {
            LogUtil.e("---------------initEngine");
            initEngine();
        }

    }

    /**
     * Message codes for the handler: a full result is appended to resultBuffer, while a partial
     * result is shown after it without being stored.
     */
    public static final int UPDATE_RESULT = 1;
    public static final int UPDATE_PART_RESULT = 2;

    /**
     * The handler is built on the thread that constructs the activity, so engine callbacks change
     * the TextView through its looper rather than on their own thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_RESULT:
                    // Final results concatenate: "hello" followed by " world" leaves resultBuffer
                    // as "hello world".
                    if (resultBuffer == null) {
                        resultBuffer = (String) msg.obj;
                    } else {
                        resultBuffer += (String) msg.obj;
                    }
                    String showText;
                    if (SogoSpeechSettings.shareInstance().enableVad) {
                        showText = resultBuffer;
                    } else {
                        showText = resultBuffer;
                    }
                    text.setText(showText);
                    break;
                case UPDATE_PART_RESULT:
                    // A partial result is displayed after the confirmed text but not kept, so the
                    // next partial replaces it.
                    String showPartText = resultBuffer == null ? (String) msg.obj
                            : (resultBuffer + (String) msg.obj);
                    text.setText(showPartText);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    protected com.valderel.android.base.mvp.BasePresenter createPresenter() {
        return null;
    }

    /**
     * Engine events are matched by name; only part and last results reach the view, and they do so
     * through handler messages.
     */
    private EventListener mEventListener = new EventListener() {

        @Override
        public void onEvent(String eventName, String param, byte[] data, int offset, int length, Object o) {
            LogUtil.d("xq", "@onEvent eventName:" + eventName + " param:" + param);

            // At the end of speech, wake-up is re-armed when needed, and in non-continuous mode
            // the audio source is stopped.
            if (TextUtils.equals(eventName, "asr.online.speech.end")) {
                if(needWakup){
                    hasWakeup =false;
                    SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true);
                }
                if (continiousWakup) {
                    resetWakeup();
                }
                if (!continiousWakup)
                    stopRecordMic();
                LogUtil.e("检测到说话结束");
            } else if (TextUtils.equals(eventName, "asr.online.speech.start")) {
                LogUtil.e("检测到说话开始");
            } else if (TextUtils.equals(eventName, "asr.online.part.result")) {
                Message msg = new Message();
                msg.what = UPDATE_PART_RESULT;
                msg.obj = param;

                handler.sendMessage(msg);
            } else if (TextUtils.equals(eventName, "asr.online.last.result")) {
                Message msg = new Message();
                msg.what = UPDATE_RESULT;
                StreamingRecognitionResult resultBean = (StreamingRecognitionResult) o;
                if (resultBean != null) {
                    msg.obj = param;
                } else {
                    msg.obj = param;
                }

                handler.sendMessage(msg);
            } else if (TextUtils.equals(eventName, "asr.online.ready")) {
                LogUtil.e("ars------ASR就绪");
            } else if (TextUtils.equals(eventName, "asr.online.working")) {
                LogUtil.e("ars------ASR识别中");
            } else if (TextUtils.equals(eventName, "asr.online.completed")) {
                LogUtil.e("ars------ASR完成");
            } else if (TextUtils.equals(eventName, "asr.online.terminate")) {
                LogUtil.e("ars------ASR终止");
            } else if (TextUtils.equals(eventName, "wakeup.success")) {
                // Marks the wake-up word as heard, so the next packages in dealRawVoiceData start
                // recognition.
                hasWakeup = true;
                LogUtil.e("ars------ 唤醒成功，唤醒词：" + param);
            } else if (TextUtils.equals(eventName, "wakeup.init.success")) {
                LogUtil.e("ars------唤醒初始化成功");
            }

        }

        @Override
        public void onError(String errorName, int errorNum, String errorStr, Object userInfo) {
            LogUtil.v("xq", "@onError " + errorName + " " + errorNum + " " + errorStr);
            // The three online errors get no special handling here; only the wake-up
            // not-initialized error shows a toast.
            if (TextUtils.equals(errorName,"error.asr.online.preprocess")
                    ||TextUtils.equals(errorName,"error.asr.online.server")
                    ||TextUtils.equals(errorName,"error.asr.online.network")){

            }else if (TextUtils.equals(errorName,"error.wakeup.init.not"))
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VoiceExplame.this,"请重新初始化！",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // After any error, wake-up is re-armed when it is needed.
            if(needWakup){
                hasWakeup = false;
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true);
            }

            if (continiousWakup) {
                resetWakeup();
            }
            // Error number 3201 in continuous mode recreates the online session and keeps
            // capturing; every other case stops the audio source.
            if(errorNum==3201 && continiousWakup) {
                sogoSpeech.send("asr.online.create",null,null,0,0);
                resetWakeup();
            }else {
                stopRecordMic();
            }
            // The error name and text are appended to the shown transcript as if they were a final
            // result.
            Message msg = new Message();
            msg.what = UPDATE_RESULT;
            msg.obj = errorName + ":"+ errorStr;
            handler.sendMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are reread on each resume so that the listener and the wake-up flow use the
        // current preference values.
        continiousWakup = CommonSharedPreference.getInstance(this).getBoolean("CONTINIOUS_WAKEUP", false);
        needWakup = CommonSharedPreference.getInstance(this).getBoolean("WAKEUP_IS_NEEDED",false);
    }

    @Override
    protected void onDestroy() {
        // Capture is stopped before the session is destroyed, and pending handler messages are
        // dropped so none update the view after destruction.
        stopRecordMic();
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.destroy", null, null, 0, 0);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initEngine() {
        // init主要是调用了sogoSpeech.send("asr.online.create", null, null, 0, 0);
        // 这个方法
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            // The default host is set only when the shared static field is still empty.
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com";
        }
        // Each call builds a new engine, registers mEventListener and then asks the engine to
        // create its online session.
        sogoSpeech = new SogoSpeech(this);
        sogoSpeech.registerListener(mEventListener);
        sogoSpeech.send("asr.online.create",null,null,0,0);

    }

    private void initViews(){
        startButton = (Button) findViewById(R.id.startButton);
        stopButton = (Button) findViewById(R.id.stopButton);
        releaseButton = (Button)findViewById(R.id.releaseButton);

        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);
        text = (TextView) findViewById(R.id.textView_result);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.startButton:

                // The ring buffer is created once and reset only when no capture thread is
                // running, so pressing Start during capture keeps the queued samples.
                if (resizeDataCache == null) {
                    resizeDataCache = new RingBufferFlip(16000);
                } else if (mAudioSourceThread == null) {
                    resizeDataCache.reset();
                }

                // Clearing the buffer and the view starts a fresh transcript for this press.
                resultBuffer = null;
                text.setText("");
                if(SogoSpeechSettings.shareInstance().needWakeup && CommonSharedPreference.getInstance(this).getBoolean("CONTINIOUS_WAKEUP",false))
                {
                    resetWakeup();
                }
                hasWakeup = false;

                // A new thread starts only when the field is null; onEnd clears the field so that
                // a later press can start another.
                if (mAudioSourceThread == null) {
                    mAudioSource.addAudioSourceListener(this);
                    mAudioSourceThread = new Thread(mAudioSource, "audioRecordSource");
                    mAudioSourceThread.start();
                }
                break;

            case R.id.stopButton:
                stopRecordMic();
                break;
            case R.id.releaseButton:
                // Destroys the session but keeps the sogoSpeech object; no new asr.online.create
                // is sent from this button.
                if (sogoSpeech != null) {
                    sogoSpeech.send("asr.online.destroy",null,null,0,0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取Token返回异步
     */
    private void fetchToken() {
        // When no host is set, the default host is used and the stored uuid, appid and appkey
        // preferences are cleared.
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com";
            CommonSharedPreference.getInstance(this).setString("uuid", "");
            CommonSharedPreference.getInstance(this).setString("appid", "");
            CommonSharedPreference.getInstance(this).setString("appkey", "");
        }
        TokenFetchTask tft = new TokenFetchTask(this, SogoSpeech.sBaseUrl, new TokenFetchTask.TokenFetchListener() {
            @Override
            public void onTokenFetchSucc(String result) {
                LogUtil.d("xq", "onTokenFetchSucc result " + result);
                // An empty token result counts as failure: a toast is shown and the engine is not
                // created.
                if (TextUtils.isEmpty(result)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(VoiceExplame.this, "初始化失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                    return;
                }

                // Engine creation is posted with runOnUiThread, the same way as the failure toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initEngine();
                    }
                });

            }

            @Override
            public void onTokenFetchFailed(String errMsg) {
                // A failed fetch is only logged, so sogoSpeech stays null and later captured audio
                // is not sent anywhere.
                LogUtil.d("xq", "onTokenFetchFailed errMsg " + errMsg);
            }
        });

        tft.execute(null);
    }


    /**
     * 从麦克风中获取音频并进行处理
     */
    @Override
    public void onBegin(IAudioSource iAudioSource) {
        LogUtil.i("audioSourceManager", "@onBegin 录音开始");
        // Recognition is started as soon as capture begins, provided an engine exists.
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.start", "", null, 0, 0);
        }
    }

    /* -- audiosource stuffs --*/

    @Override
    public void onNewData(IAudioSource iAudioSource, Object data, long dataPackageId, long sampleRate, int channel) {
        // When VAD is on, packages that are not 2048 samples long go through the ring buffer;
        // otherwise they go straight to the engine. A channel value of 1 negates the package id,
        // which resizeShortAudioData treats as the last package.
        short[] buffer = (short[]) data;
        if (buffer.length != 2048 && SogoSpeechSettings.shareInstance().enableVad) {
            resizeShortAudioData(buffer, buffer.length, channel == 1 ? -Math.abs((int) dataPackageId) : (int) dataPackageId, false);
        } else {
            dealRawVoiceData(buffer, dataPackageId, sampleRate, channel);
        }
    }

    @Override
    public void onEnd(IAudioSource iAudioSource, int type, final Exception exception, long dataPackageId) {
        LogUtil.i("audioSourceManager", "@onEnd 录音结束");

            // Stops recognition, detaches this listener and clears the thread field so that the
            // next Start creates a new thread.
            if (sogoSpeech != null) {
                sogoSpeech.send("asr.online.stop",null,null,0,0);
            }

        mAudioSource.removeAudioSourceListener(this);
        mAudioSourceThread = null;
    }

    /**
     * resetForWakeUp resetForWakeUp
     */
    private void resetWakeup() {
        // Only clears hasWakeup, and only once an engine exists.
        if (sogoSpeech != null) {
            hasWakeup = false;
        }
    }

    /**
     * 停止语音识别
     */
    private void stopRecordMic() {
        // Does nothing if no capture thread has been started.
        if (null != mAudioSourceThread) {
            if (null != mAudioSource) {
                mAudioSource.stop();
            }
        }
    }

    private void dealRawVoiceData(short[] buffer, long dataPackageId, long sampleRate, int channel) {
        if (sogoSpeech != null) {
            // Once woken, wake-up is switched off and recognition is started on package id 1, and
            // then the data is sent.
            if (hasWakeup) {
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", false);
                if (dataPackageId == 1) {
                    sogoSpeech.send("asr.online.start", "", null, 0, 0);
                }
            }
            // when last sended, ensure package is end and recognize be called
            sogoSpeech.send("asr.online.recognize", "", buffer, channel == 1 ? -Math.abs((int) dataPackageId) : (int) dataPackageId, 0);
        }
    }

    /**
     * Cuts audio into 2048-sample packages. For example, with 5000 samples available on a package
     * that is not the last, two packages of 2048 are sent and 904 samples stay buffered. On a
     * negative id the remainder is sent as well.
     */
    private void resizeShortAudioData(short[] data, int radLen, int dataPackageId, boolean forceOutput) {
        LogUtil.d(TAG, "data to resizeShortAudioData size is " + data.length + " packageid = " + dataPackageId + "  package size = 2048");
        if (data != null) {
            resizeDataCache.put(data, radLen);
        }
        boolean lastPackage = false;
        if (dataPackageId < 0) {
            lastPackage = true;
        }

        int avLen = 0;
        do {
            avLen = resizeDataCache.available();
            if (avLen < 2048 && !lastPackage) {
                break;
            }
            avLen = Math.min(avLen, 2048);
            short[] resizeData = new short[avLen];
            resizeDataCache.take(resizeData, avLen);
            // Only the package that empties the buffer during the last call gets a negative id;
            // earlier packages are sent with a positive id.
            dataPackageId = resizeDataCache.available() == 0 && lastPackage ? -Math.abs(dataPackageId)
                    : Math.abs(dataPackageId);

            try {
                // Cut packages pass channel 0, so dealRawVoiceData keeps the sign set here;
                // exceptions from sending are printed and the loop goes on.
                dealRawVoiceData(resizeData, dataPackageId, 16000, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (resizeDataCache.available() > 0);
        // After the last package the buffer is reset for the next recording.
        if (dataPackageId < 0) {
            resizeDataCache.reset();
        }
    }

}
