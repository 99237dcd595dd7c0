/*
 * Fills the four view fields of `ResgistShuoLiStatusFragment` by looking each id up in `source`,
 * and clears them again on `unbind`. The constructor must run after the layout is inflated,
 * because every lookup needs its view to be present in `source`.
 */
package com.valderel.android.fragment.resgist_shuo_li;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class ResgistShuoLiStatusFragment_ViewBinding implements Unbinder {
    private ResgistShuoLiStatusFragment target;

    public ResgistShuoLiStatusFragment_ViewBinding(ResgistShuoLiStatusFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is absent or the view is not of the given
        // class. The quoted field name is used only in that error message.
        target.tvFront = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tvFront'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'lineLayout'", LinearLayout.class);
        target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    }

    @Override
    public void unbind() {
        ResgistShuoLiStatusFragment target = this.target;
        // A second `unbind` on the same binding throws, because `target` is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFront = null;
        target.tvBack = null;
        target.lineLayout = null;
        target.viewstubTest = null;
    }
}
