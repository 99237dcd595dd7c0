/*
 * Connects IntegralListFragment to its layout by finding the list, the details button and the
 * scroll view in the source view by id. The lookup fails at once if one is missing or has the
 * wrong type. Clicks on the details button go to onViewClicked through a debouncing listener.
 * unbind clears these references and the click listener and may run only once; a second call
 * throws.
 */
package com.valderel.android.fragment.intergral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ScrollInterceptScrollView;

public class IntegralListFragment_ViewBinding implements Unbinder {
    private IntegralListFragment target;

    /**
     * Kept so unbind can detach the click listener from the details button.
     */
    private View view7f0905b9;

    @UiThread
    public IntegralListFragment_ViewBinding(final IntegralListFragment target, View source) {
        this.target = target;

        View view;
        target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_intergral, "field 'tv_more_intergral' and method 'onViewClicked'");
        target.tv_more_intergral = Utils.castView(view, R.id.tv_more_intergral, "field 'tv_more_intergral'", TextView.class);
        view7f0905b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ss_ll = Utils.findRequiredViewAsType(source, R.id.ss_ll, "field 'ss_ll'", ScrollInterceptScrollView.class);
    }

    @Override
    public void unbind() {
        IntegralListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcylist = null;
        target.tv_more_intergral = null;
        target.ss_ll = null;

        view7f0905b9.setOnClickListener(null);
        view7f0905b9 = null;
    }
}
