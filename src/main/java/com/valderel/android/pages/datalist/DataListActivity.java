/*
 * Carries a SearchIntentBean from open() into a full-screen FilterResultFragment. open() stores
 * the bean under the "intent" key, and onCreate reads it back under the same key. onCreate then
 * titles the screen from the bean's shortcut and adds the fragment only on a fresh start.
 */
package com.valderel.android.pages.datalist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.pages.DBFilter.FilterResultFragment;

/**
 * A database's result list (extra "intent": SearchIntentBean with the database's shortcut, its
 * params or keyword), shown by FilterResultFragment.
 */
public class DataListActivity extends BaseActivity {

    public static void open(Context context, SearchIntentBean bean) {
        Intent intent = new Intent(context, DataListActivity.class);
        intent.putExtra("intent", bean);
        context.startActivity(intent);
    }

    @Override
    protected String[] getIntentParamsKey() {
        // Names the extras this screen depends on. The key must stay the one open() writes and
        // onCreate reads.
        return new String[]{"intent"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the screen when hasNullExtra reports a missing extra; the return stops onCreate
        // from going on to use the bean.
        if (hasNullExtra()) {
            finish();
            return;
        }
        SearchIntentBean bean = (SearchIntentBean) getIntent().getSerializableExtra("intent");
        // A bean without a shortcut keeps the default title.
        if (bean.getShortCut() != null) {
            setTitle(bean.getShortCut().getName());
        }
        // After a recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second list over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FilterResultFragment.newInstance(bean)).commit();
        }
    }
}
