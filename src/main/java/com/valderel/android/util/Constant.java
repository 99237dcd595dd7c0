/*
 * Shared request codes for the camera and storage permission requests and the QR scan screen, plus
 * the Intent key that carries the scan result.
 */
package com.valderel.android.util;

public class Constant {
    //请求权限的请求码
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

    //跳转到扫码界面的请求码
    public static final int REQ_QR_CODE = 11002;

    //接收到扫描结果的Intent的key值
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";


}
