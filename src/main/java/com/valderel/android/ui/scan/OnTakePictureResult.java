/*
 * Callback receiving a captured picture as raw bytes.
 */
package com.valderel.android.ui.scan;

interface OnTakePictureResult {
    void onTakePicture(byte[] data);
}
