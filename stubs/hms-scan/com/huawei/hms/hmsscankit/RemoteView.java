// Stand-in for HMS Scan Kit (com.huawei.hms): the camera scan view; there is no camera, so it reports only the codes put before it with show(text).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    public interface OnResultCallback {
        void onResult(HmsScan[] results);
    }

    public interface OnErrorCallback {
        void onError(int errorCode);
    }

    private boolean lightOn;
    private OnResultCallback resultCallback;

    private RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    /** The camera sees a code with this text (the stand-in's way in for a scan). */
    public void show(String text) {
        if (resultCallback != null) {
            HmsScan scan = new HmsScan();
            scan.originalValue = text;
            resultCallback.onResult(new HmsScan[]{scan});
        }
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void resumeContinuouslyScan() {
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuously) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
