/*
 * Pairs the list screen's two sides: Action requests a numbered page, and View receives the parsed
 * items or a message and supplies the Context that requests need.
 */
package com.valderel.android.pages.subscribe.registerreview;

import android.content.Context;

import com.valderel.android.bean.RegisterReview;

import java.util.List;

public interface Contract {
    interface Action {
        void getList(int page);
    }

    interface View {
        void showMessage(String message);

        void showMessage(String message, boolean isButton);

        Context context();

        void loadResult(List<RegisterReview.ReviewBean> list);
    }
}
