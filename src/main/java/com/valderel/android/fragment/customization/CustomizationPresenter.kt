/*
 * Declares an empty presenter over String; CustomizationFragment's createPresenter returns null
 * instead of creating one.
 */
package com.valderel.android.fragment.customization

import com.valderel.android.base.mvp.BasePresenter

class CustomizationPresenter : BasePresenter<String>()
