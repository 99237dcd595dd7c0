/*
 * Groups two nested callbacks: a view click, and a converter that receives a BaseViewHolder and
 * its StateLayout.
 */
package com.valderel.android.wight.state;

import android.view.View;

public interface StateListener {

    public interface OnClickListener {
        void onClick(View view);
    }

    public interface ConvertListener {
        void convert(BaseViewHolder holder, StateLayout stateLayout);
    }
}
