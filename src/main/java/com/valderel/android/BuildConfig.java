package com.valderel.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valderel.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.9.0.0";
  public static final int VERSION_CODE = 202611101;
}
