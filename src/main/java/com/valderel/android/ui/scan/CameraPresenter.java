/*
 * Owns at most one android.hardware.Camera at a time. startCamera opens it, shows its preview on
 * the SurfaceView's holder and reports the outcome through OnCameraInitState. takePicture,
 * turnLight and startCameraPreview act only while the camera is open, and releaseCamera frees it
 * and resets the field to null, so startCamera can open it again.
 */
package com.valderel.android.ui.scan;

import android.hardware.Camera;
import android.view.SurfaceView;

import com.valderel.android.ui.scan.camera.OnCameraInitState;

/**
 * The photo camera of ScanActivity's photo mode (android.hardware.Camera), previewed on its SurfaceView.
 */
public class CameraPresenter {
    private final OnCameraInitState state;
    private final SurfaceView surfaceView;
    private Camera camera;

    public CameraPresenter(OnCameraInitState state, SurfaceView surfaceView) {
        this.state = state;
        this.surfaceView = surfaceView;
    }

    public void startCamera() {
        // If the camera is already open, a second start does nothing and reports nothing.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open returns null when the device has no back-facing camera; the next line
            // then throws and control lands in the catch.
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            state.oppenSuccess();
        } catch (Exception e) {
            // Frees the camera if it opened but the preview setup failed, so the camera isn't left
            // held.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            // A null exception message reaches oppenError as the text "null".
            state.oppenError(String.valueOf(e.getMessage()));
        }
    }

    public void startCameraPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void turnLight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void takePicture(OnTakePictureResult result) {
        if (camera != null) {
            // Only the JPEG callback is given. Android stops the preview after a capture, so
            // startCameraPreview is what resumes it.
            camera.takePicture(null, null, (data, c) -> result.onTakePicture(data));
        }
    }
}
