/*
 * ButterKnife binding for DBPushListAct. It looks up the screen's title-bar views, toolbar and
 * RecyclerView by id and assigns them to the activity's fields, then clears them again in unbind.
 * The one-argument constructor searches the activity's decor view. Unbind drops the stored target
 * first, so a second call throws.
 */
package com.valderel.android.receiver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class DBPushListAct_ViewBinding implements Unbinder {
  private DBPushListAct target;

  public DBPushListAct_ViewBinding(DBPushListAct target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public DBPushListAct_ViewBinding(DBPushListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is absent from source or its
    // view has a different type. A layout change that drops or retypes one of these views
    // therefore fails here, when the binding is built.
    target.commLeftLable = Utils.findRequiredViewAsType(source, R.id.comm_left_lable, "field 'commLeftLable'", TextView.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.commRightLable = Utils.findRequiredViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    target.commHistoryLable = Utils.findRequiredViewAsType(source, R.id.comm_history_lable, "field 'commHistoryLable'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DBPushListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind hit the check above instead of
    // silently running twice.
    this.target = null;

    target.commLeftLable = null;
    target.commBackLable = null;
    target.commTitle = null;
    target.commRightLable = null;
    target.commHistoryLable = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.contentList = null;
  }
}
