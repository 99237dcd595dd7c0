package com.valderel.android.pages.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.pages.userpolicy.UserPolicyActivity;
import com.valderel.android.utils.ClipboardUtils;
import com.valderel.android.utils.IntentUtils;
import com.valderel.android.utils.VersionUtils;

import java.util.Calendar;

public class AboutActivity extends BaseActivity implements View.OnClickListener
{

    private TextView versionTv;
    private TextView weiboTv;
    private TextView copyrightTv;
    private TextView reviewTV;
    private TextView wechatTv;
    private TextView policyTv;


    /**
     * Launch helper that passes no extras.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_new);
        versionTv = (TextView) findViewById(R.id.tv_version_about);
        weiboTv = (TextView) findViewById(R.id.tv_weibo);
        copyrightTv = (TextView) findViewById(R.id.tv_copy_right);
        reviewTV = (TextView) findViewById(R.id.tv_review);
        wechatTv = (TextView) findViewById(R.id.tv_wechat_subscriber);
        policyTv = (TextView) findViewById(R.id.tv_policy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.about_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes the screen by finishing this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        setUpViews();
    }


    private void setUpViews()
    {
        weiboTv.setOnClickListener(this);
        wechatTv.setOnClickListener(this);
        versionTv.setOnClickListener(this);
        reviewTV.setOnClickListener(this);
        policyTv.setOnClickListener(this);
        // Html.fromHtml renders the font tag, so only the account part of the label is colored.
        weiboTv.setText(Html.fromHtml("微博:<font color=#4489ca>@示例数据网</font>"));
        wechatTv.setText(Html.fromHtml("微信:<font color=#4489ca>example_account</font>"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyrightTv.setText("示例大数据 版权所有\n" + "Copyright © 2009-" + year + "示例数据网 DATA.EXAMPLE\n" + "All Rights Reserved.");
        // If the package lookup fails, the version text is left unset and the error is only
        // printed.
        try
        {
            versionTv.setText("示例数据 " + VersionUtils.getVersionName(this));
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_version_about:
                // Tapping the version row starts an update check through VersionUtils.
                VersionUtils.getInstance(this).checkUpdate(true);
                break;
            case R.id.tv_weibo:
                // The copied text matches the account shown in the label, and a toast confirms the
                // copy.
                ClipboardUtils.copy2Clipboard(this, "@示例数据网");
                showToastMessage("微博名已复制到剪切板");
                break;
            case R.id.tv_wechat_subscriber:
                ClipboardUtils.copy2Clipboard(this, "example_account");
                showToastMessage("公众号已复制到剪切板");
                break;
            case R.id.tv_review:
                IntentUtils.openReview(this);
                break;
            case R.id.tv_policy:
                UserPolicyActivity.start(this);
                break;
        }
    }
}
