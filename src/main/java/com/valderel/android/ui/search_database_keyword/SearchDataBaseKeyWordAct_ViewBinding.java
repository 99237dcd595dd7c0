/*
 * Sets the target's editSearch to the ClearEditText with id edit_search, searching the activity's
 * decor view when only the activity is given, and nulls it again on unbind. unbind may run only
 * once: a second call throws IllegalStateException because target is cleared first.
 */
package com.valderel.android.ui.search_database_keyword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.edit.ClearEditText;

/**
 * ButterKnife binding for SearchDataBaseKeyWordAct's search box.
 */
public class SearchDataBaseKeyWordAct_ViewBinding implements Unbinder {
  private SearchDataBaseKeyWordAct target;

  @UiThread
  public SearchDataBaseKeyWordAct_ViewBinding(SearchDataBaseKeyWordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDataBaseKeyWordAct_ViewBinding(SearchDataBaseKeyWordAct target, View source) {
    this.target = target;

    // Throws if edit_search is missing from the tree or is not a ClearEditText.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDataBaseKeyWordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
  }
}
