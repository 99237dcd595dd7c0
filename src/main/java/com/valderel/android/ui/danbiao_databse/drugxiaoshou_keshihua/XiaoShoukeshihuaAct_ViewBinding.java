/*
 * Binds the views of XiaoShoukeshihuaAct into its fields and wires their click listeners, then
 * undoes all of it on unbind. Each lookup is by resource id inside one source view; a required
 * view that is missing makes construction fail, with the quoted description naming the field or
 * method. Every listener forwards to the same target.onViewClicked, so that method must tell the
 * views apart by the clicked view's id. The click views are kept in fields only so unbind can
 * detach their listeners after the target's fields are cleared.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.EChartsWebView02;

public class XiaoShoukeshihuaAct_ViewBinding implements Unbinder {
    private XiaoShoukeshihuaAct target;

    /**
     * Views that received a click listener, kept so unbind can remove it; the first six also back
     * a target field, the last three are bound for clicks only.
     */
    private View relate00ClickView;
    private View relate01ClickView;
    private View relate02ClickView;
    private View text02SaveClickView;
    private View relate03ClickView;
    private View commRightLableClickView;
    private View text00SaveView;
    private View text01SaveView;
    private View text03SaveView;

    /**
     * With no source given, lookups search the activity window's decor view, so the content view
     * must already be set when this runs.
     */
    public XiaoShoukeshihuaAct_ViewBinding(XiaoShoukeshihuaAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public XiaoShoukeshihuaAct_ViewBinding(final XiaoShoukeshihuaAct target, View source) {
        this.target = target;

        target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'radioGroup'", RadioGroup.class);
        target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
        target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
        // Found as a plain View first because the same reference serves both the field cast and
        // the listener; the cast fails if the layout's view is not a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.relate_00, "field 'relate00' and method 'onViewClicked'");
        target.relate00 = Utils.castView(view, R.id.relate_00, "field 'relate00'", RelativeLayout.class);
        relate00ClickView = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind removes it; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView02.class);
        target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
        target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relate_01, "field 'relate01' and method 'onViewClicked'");
        target.relate01 = Utils.castView(view, R.id.relate_01, "field 'relate01'", RelativeLayout.class);
        relate01ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView02.class);
        target.liner01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner01'", LinearLayout.class);
        target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relate_02, "field 'relate02' and method 'onViewClicked'");
        target.relate02 = Utils.castView(view, R.id.relate_02, "field 'relate02'", RelativeLayout.class);
        relate02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView02.class);
        // text02_save is the only save view bound to a field as well as to a click; the other
        // three save views are reached only through their listeners.
        view = Utils.findRequiredView(source, R.id.text02_save, "field 'text02Save' and method 'onViewClicked'");
        target.text02Save = Utils.castView(view, R.id.text02_save, "field 'text02Save'", TextView.class);
        text02SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
        target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relate_03, "field 'relate03' and method 'onViewClicked'");
        target.relate03 = Utils.castView(view, R.id.relate_03, "field 'relate03'", RelativeLayout.class);
        relate03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.web03 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web03'", EChartsWebView02.class);
        target.liner03 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'liner03'", LinearLayout.class);
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", ScrollView.class);
        // commRightLable goes through the same shared click handler as the relate and save views.
        view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
        target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
        commRightLableClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of the four ViewStub and LinearLayout pairs is bound directly as a field, with no
        // listener, so unbind only nulls them.
        target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", ViewStub.class);
        target.textLiner00 = Utils.findRequiredViewAsType(source, R.id.text_liner00, "field 'textLiner00'", LinearLayout.class);
        target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", ViewStub.class);
        target.textLiner01 = Utils.findRequiredViewAsType(source, R.id.text_liner01, "field 'textLiner01'", LinearLayout.class);
        target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", ViewStub.class);
        target.textLiner02 = Utils.findRequiredViewAsType(source, R.id.text_liner02, "field 'textLiner02'", LinearLayout.class);
        target.viewstubLiner03 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_03, "field 'viewstubLiner03'", ViewStub.class);
        target.textLiner03 = Utils.findRequiredViewAsType(source, R.id.text_liner03, "field 'textLiner03'", LinearLayout.class);
        // Method-only bindings: these views get a listener but no target field, so the local view
        // reference is the only handle unbind has to them.
        view = Utils.findRequiredView(source, R.id.text00_save, "method 'onViewClicked'");
        text00SaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text01_save, "method 'onViewClicked'");
        text01SaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text03_save, "method 'onViewClicked'");
        text03SaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every field this binding set on the target and detaches all nine listeners, in that
     * order.
     */
    @Override
    public void unbind() {
        XiaoShoukeshihuaAct target = this.target;
        // A second unbind finds target already null and throws rather than touching views that
        // were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later unbind call hits the check
        // above.
        this.target = null;

        // Nulling the fields lets the activity drop its views, while the local copy of target
        // keeps the clearing possible after the binding's own field is null.
        target.viewstubTest = null;
        target.viewpager = null;
        target.radioGroup = null;
        target.relate = null;
        target.img00 = null;
        target.relate00 = null;
        target.web00 = null;
        target.liner00 = null;
        target.img01 = null;
        target.relate01 = null;
        target.web01 = null;
        target.liner01 = null;
        target.img02 = null;
        target.relate02 = null;
        target.web02 = null;
        target.text02Save = null;
        target.liner02 = null;
        target.img03 = null;
        target.relate03 = null;
        target.web03 = null;
        target.liner03 = null;
        target.nested = null;
        target.commRightLable = null;
        target.viewstubLiner00 = null;
        target.textLiner00 = null;
        target.viewstubLiner01 = null;
        target.textLiner01 = null;
        target.viewstubLiner02 = null;
        target.textLiner02 = null;
        target.viewstubLiner03 = null;
        target.textLiner03 = null;

        // Removing each listener breaks the path from the view back to the captured activity; the
        // stored view is then nulled so the binding holds no views either.
        relate00ClickView.setOnClickListener(null);
        relate00ClickView = null;
        relate01ClickView.setOnClickListener(null);
        relate01ClickView = null;
        relate02ClickView.setOnClickListener(null);
        relate02ClickView = null;
        text02SaveClickView.setOnClickListener(null);
        text02SaveClickView = null;
        relate03ClickView.setOnClickListener(null);
        relate03ClickView = null;
        commRightLableClickView.setOnClickListener(null);
        commRightLableClickView = null;
        text00SaveView.setOnClickListener(null);
        text00SaveView = null;
        text01SaveView.setOnClickListener(null);
        text01SaveView = null;
        text03SaveView.setOnClickListener(null);
        text03SaveView = null;
    }
}
