package com.valderel.android.base.mvp;

/**
 * The view side of the current screens: the same three callbacks as base.IBaseView.
 */
public interface IBaseView<T> extends com.valderel.android.base.IBaseView<T> {
}
