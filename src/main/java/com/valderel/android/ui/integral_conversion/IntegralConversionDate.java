/*
 * Contract between the exchange screen's presenter, which sends quantity and motion, and its view.
 */
package com.valderel.android.ui.integral_conversion;

import com.valderel.android.base.IBaseView;

public class IntegralConversionDate {

    interface Presenter {

        void exchangeScore(int num,String motion);

    }

    interface View extends IBaseView<Presenter> {

        void onLoadData(String dataBeans);

    }
}
