/*
 * Common view contract, through which a page view receives an ErrorMessage to report.
 */
package com.valderel.android.pages;

import com.valderel.android.datasource.exceptions.ErrorMessage;

public interface BaseView {
    void onError(ErrorMessage message);
}
