/*
 * Binds OrderPerssionAct's single list field to its view under a root view, with no click
 * listeners; unbind clears the field and throws if called a second time.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class OrderPerssionAct_ViewBinding implements Unbinder {
    private OrderPerssionAct target;

    public OrderPerssionAct_ViewBinding(OrderPerssionAct target) {
        // The decor view is used as the root, so this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPerssionAct_ViewBinding(OrderPerssionAct target, View source) {
        this.target = target;

        target.recAuthorityIntroduced = Utils.findRequiredViewAsType(source, R.id.rec_authority_introduced, "field 'recAuthorityIntroduced'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderPerssionAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recAuthorityIntroduced = null;

    }
}
