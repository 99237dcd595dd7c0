/*
 * Supplies the fragment_bid_trend layout to BaseFragment through setLayout and adds no behaviour
 * of its own.
 */
package com.valderel.android.pages.subscribe.bidtrend;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;

public class BidTrendFragment extends BaseFragment {
    @Override
    public int setLayout() {
        return R.layout.fragment_bid_trend;
    }
}
