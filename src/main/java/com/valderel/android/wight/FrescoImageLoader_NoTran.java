package com.valderel.android.wight;

/**
 * Banner image loader without rounded corners ({@link FrescoImageLoaderNoTran}).
 */
public class FrescoImageLoader_NoTran extends FrescoImageLoaderNoTran {
}
