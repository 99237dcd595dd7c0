/*
 * Pairs the home tab presenter's actions with the view callback that receives the ad list.
 */
package com.valderel.android.pages.home.hometab;

import com.valderel.android.bean.HomeAd;

import java.util.List;

import rx.Subscription;

public interface Contract {
    interface Action {
        Subscription adList();
        void onAdClick(String id);
    }

    interface View {
        void loadAdList(List<HomeAd> list);
    }
}
