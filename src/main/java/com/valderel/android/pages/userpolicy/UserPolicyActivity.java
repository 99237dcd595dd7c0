/*
 * Shows the registration protocol in a screen with a back-arrow toolbar. onCreate builds the
 * layout, then creates a UserPolicyPresenter bound to this activity and asks it for the policy.
 * The presenter calls back into loadResult with the text, which is rendered as HTML into the
 * layout's text view.
 */
package com.valderel.android.pages.userpolicy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;

public class UserPolicyActivity extends BaseActivity implements UserPolicyContract.View {

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Static launcher, so callers need not build the Intent themselves; it adds no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserPolicyActivity.class));
    }

    private UserPolicyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getPolicy calls loadResult during this call, so setContentView above must already have
        // run for the text view to be found.
        mPresenter = new UserPolicyPresenter(this);
        mPresenter.getPolicy();
    }

    @Override
    public void loadResult(String result) {
        TextView contentTv = (TextView) findViewById(R.id.tv_user_protocol);
        contentTv.setText(Html.fromHtml(result));
    }
}
