/*
 * Binds TextSizeSet's five fields, among them a ViewPager, a FontResizeView and the RadioGroup
 * gr_position stored as group, and routes clicks on comm_back_lable, tv_comfir and tv_cancel to
 * onViewClicked(View). comm_back_lable is both a field and a click target, so it is looked up
 * twice. unbind runs once, clearing the fields and then removing the three listeners.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.FontResizeView;

/**
 * Binds TextSizeSet's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class TextSizeSet_ViewBinding implements Unbinder {
  private TextSizeSet target;
  private View viewCommBackLable;
  private View viewTvComfir;
  private View viewTvCancel;

  @UiThread
  public TextSizeSet_ViewBinding(TextSizeSet target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSizeSet_ViewBinding(final TextSizeSet target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has another type.
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.fontResizeView = Utils.findRequiredViewAsType(source, R.id.font_resize_view, "field 'fontResizeView'", FontResizeView.class);
    // The field name and the id differ: the RadioGroup with id gr_position is stored in group.
    target.group = Utils.findRequiredViewAsType(source, R.id.gr_position, "field 'group'", RadioGroup.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    // This is the second lookup of comm_back_lable, made only for the click; it returns the same
    // view that commBackLable holds.
    view = Utils.findRequiredView(source, R.id.comm_back_lable, "method 'onViewClicked'");
    viewCommBackLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_comfir and tv_cancel have no target field, so onViewClicked tells them from the back view
    // only by p0.
    view = Utils.findRequiredView(source, R.id.tv_comfir, "method 'onViewClicked'");
    viewTvComfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSizeSet target = this.target;
    // Only the first unbind passes, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commTitle = null;
    target.viewpager = null;
    target.fontResizeView = null;
    target.group = null;
    target.commBackLable = null;

    // Each listener captures the target, so all three are detached to keep the views from holding
    // the activity.
    viewCommBackLable.setOnClickListener(null);
    viewCommBackLable = null;

    viewTvComfir.setOnClickListener(null);
    viewTvComfir = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
