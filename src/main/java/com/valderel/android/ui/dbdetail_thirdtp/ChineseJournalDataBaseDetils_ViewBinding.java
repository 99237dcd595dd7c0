/*
 * Butter Knife binding that fills six view fields on ChineseJournalDataBaseDetils from a root view
 * and clears them on unbind. The lookups are optional, so a layout without one of these ids leaves
 * that field null instead of throwing. unbind may run only once, since a second call throws. A
 * PatchProxy check in front of it can skip the body entirely.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public final class ChineseJournalDataBaseDetils_ViewBinding implements Unbinder {
    /**
     * Static redirect passed to PatchProxy; unbind consults it before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChineseJournalDataBaseDetils target;

    @UiThread
    public ChineseJournalDataBaseDetils_ViewBinding(ChineseJournalDataBaseDetils target) {
        // Searches the whole activity window, through its decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChineseJournalDataBaseDetils_ViewBinding(ChineseJournalDataBaseDetils target, View source) {
        this.target = target;

        target.tvDetilsTitle = Utils.findOptionalViewAsType(source, R.id.tv_detils_title, "field 'tvDetilsTitle'", TextView.class);
        target.tvDetilsComment = Utils.findOptionalViewAsType(source, R.id.tv_detils_comment, "field 'tvDetilsComment'", TextView.class);
        target.tvMoney = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.labelProvince = Utils.findOptionalViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
        target.tabRgMenu = Utils.findOptionalViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
        target.realtabcontent = Utils.findOptionalViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChineseJournalDataBaseDetils target = this.target;
        // target is set to null by the first unbind, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetilsTitle = null;
        target.tvDetilsComment = null;
        target.tvMoney = null;
        target.labelProvince = null;
        target.tabRgMenu = null;
        target.realtabcontent = null;
    }
}
