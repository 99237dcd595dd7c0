/*
 * Empty type that serves as the model type argument for HeadImgPresenter.
 */
package com.valderel.android.ui.head_img;

public class HeadImgModel {
}
