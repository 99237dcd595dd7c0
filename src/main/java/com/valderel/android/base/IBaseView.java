/*
 * Callbacks that a view implements to hide loading and show network-error or empty states.
 */
package com.valderel.android.base;

public interface IBaseView<T> {


    void onHideLoading();
    void onShowNetError();
    void onShowNull();
}
