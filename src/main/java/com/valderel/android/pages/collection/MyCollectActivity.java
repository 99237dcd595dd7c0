package com.valderel.android.pages.collection;

import android.content.Intent;
import android.os.Bundle;

import com.valderel.android.activity.BaseActivity;

/**
 * The user's favourites (from MeFragment): handed on to the favourites screen of the current app,
 * ui.collection.CollectionAct.
 */
public class MyCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityWithNoAnimation(new Intent().setClassName(this, "com.valderel.android.ui.collection.CollectionAct"));
        finishWithNoAnimation();
    }
}
