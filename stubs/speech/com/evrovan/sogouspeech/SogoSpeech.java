// Stand-in for the speech SDK (com.evrovan.sogouspeech): the recognition service is not there, so a stopped session ends with no result.
package com.evrovan.sogouspeech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SogoSpeech {
    public static String sBaseUrl = "";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener listener;

    public SogoSpeech(Context context) {
    }

    public void registerListener(EventListener listener) {
        this.listener = listener;
    }

    /** Only "asr.online.stop" answers: the session terminates without a result. */
    public void send(String command, String param, short[] data, int arg1, int arg2) {
        if (!"asr.online.stop".equals(command)) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onEvent("asr.online.terminate", "", null, 0, 0, null);
            }
        });
    }
}
