/*
 * Pairs the filter screen's callbacks (autocomplete results, VIP dialog, context) with the actions
 * it asks the presenter for.
 */
package com.valderel.android.pages.DBFilter;

import android.content.Context;

public interface FilterContract {

    interface View {
        void loadAutoComplete(String[] results);
        void openVIPDialog();
        Context getContext();
    }

    interface Action {
        void getAutoComplete(String keyword, String autocomplete);
        void openVIPAlert();
    }
}
