/*
 * Binds the activity's five annotated view fields to views found by ID, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and each lookup requires
 * the view to exist with the given type.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout;

public class BaoJianFoodDetilsAct_ViewBinding implements Unbinder {
    private BaoJianFoodDetilsAct target;

    @UiThread
    public BaoJianFoodDetilsAct_ViewBinding(BaoJianFoodDetilsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoJianFoodDetilsAct_ViewBinding(BaoJianFoodDetilsAct target, View source) {
        this.target = target;

        // The field-name string is used in the error message when the ID is missing or has the
        // wrong type.
        target.rcylist = Utils.findRequiredViewAsType(source, R.id.baojian_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
        target.baojianDetilsTitle = Utils.findRequiredViewAsType(source, R.id.baojian_detils_title, "field 'baojianDetilsTitle'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.textleibie = Utils.findRequiredViewAsType(source, R.id.chanpinleibie, "field 'textleibie'", TextView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ShadowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoJianFoodDetilsAct target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.rcylist = null;
        target.baojianDetilsTitle = null;
        target.type = null;
        target.textleibie = null;
        target.sl = null;
    }
}
