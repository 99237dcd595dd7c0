/*
 * Pairs a promotion fetch action, which returns an Rx subscription, with a view callback that
 * receives the fetched promotion.
 */
package com.valderel.android.pages.home.promotion;

import com.valderel.android.bean.Promotion;

import rx.Subscription;

public interface Contract {
     interface Action{
         Subscription getPromotion();
     }

    interface  View {
        void onPromotionResult(Promotion promotion);
    }


}
