/*
 * ButterKnife-style binder for ResgistShuoLiChangeAct: the constructor looks up the eleven tab,
 * container and text views by id and writes them into the activity's fields, and unbind sets each
 * of them back to null. Every lookup is required, so a layout without one of these ids makes
 * binding fail with an exception.
 */
package com.valderel.android.ui.resgist_shuoli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class ResgistShuoLiChangeAct_ViewBinding implements Unbinder {
    private ResgistShuoLiChangeAct target;

    @UiThread
    public ResgistShuoLiChangeAct_ViewBinding(ResgistShuoLiChangeAct target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResgistShuoLiChangeAct_ViewBinding(ResgistShuoLiChangeAct target, View source) {
        this.target = target;
        // The description string names the field in the exception raised when the view is missing
        // or has the wrong type.
        target.tabStatus = Utils.findRequiredViewAsType(source, R.id.tab_status, "field 'tabStatus'", RadioButton.class);
        target.tabTime = Utils.findRequiredViewAsType(source, R.id.tab_time, "field 'tabTime'", RadioButton.class);
        target.tabConclusion = Utils.findRequiredViewAsType(source, R.id.tab_conclusion, "field 'tabConclusion'", RadioButton.class);
        target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu,"field 'tabRgMenu'", RadioGroup.class);
        target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvShoulihao = Utils.findRequiredViewAsType(source, R.id.tv_shoulihao, "field 'tvShoulihao'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
        target.tvDeatil = Utils.findRequiredViewAsType(source, R.id.tv_deatil, "field 'tvDeatil'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        ResgistShuoLiChangeAct target = this.target;
        // target is cleared first, so a second unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view drops the activity's references to them once bindings are released.
        target.tabStatus=null;
        target.tabTime=null;
        target.tabConclusion=null;
        target.tabRgMenu=null;
        target.realtabcontent=null;
        target.llLayout=null;
        target.tvShoulihao=null;
        target.tvName=null;
        target.tvCompany=null;
        target.tvAddtime=null;
        target.tvDeatil=null;
    }
}
