/*
 * Callbacks a page implements to retry loading after error or empty-page taps.
 */
package com.valderel.android.proession

interface PageStateManagerClick {
    fun onClickErr()
    fun onClickEmpty()

}
