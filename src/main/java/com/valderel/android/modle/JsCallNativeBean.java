package com.valderel.android.modle;

public class JsCallNativeBean {
}
