package com.valderel.android.ui.scan.camera;

/**
 * Told whether the scanning camera opened.
 */
public interface OnCameraInitState {
    void oppenSuccess();

    void oppenError(String msg);
}
