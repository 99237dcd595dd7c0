/*
 * Butter Knife binding for DBTimeFragment that finds its list, scroll view and view stub under a
 * root view supplied by the caller, and sets them to null on unbind. Each lookup is optional, so a
 * missing id leaves its field null. unbind throws if called a second time.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public final class DBTimeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DBTimeFragment target;

    /**
     * Only a root-view constructor exists, so the caller must supply the fragment's inflated view.
     */
    @UiThread
    public DBTimeFragment_ViewBinding(DBTimeFragment target, View source) {
        this.target = target;

        target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
        target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, the fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DBTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcylist = null;
        target.nested = null;
        target.viewstubTest = null;
    }
}
