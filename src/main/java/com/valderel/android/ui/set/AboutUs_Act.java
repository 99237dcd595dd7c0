/*
 * Shows the app's version name after a fixed prefix, reading the name through RxDeviceTool from
 * the application object. A tap on the policy text opens CommonWebAct with a url extra and a title
 * extra. The screen has no presenter.
 */
package com.valderel.android.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.web.CommonWebAct;

/**
 * About us (from SetAct): the app version and the privacy policy page.
 */
public class AboutUs_Act extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_us);
        setTitle("关于我们");
        showBackLable();
        ((TextView) findViewById(R.id.tv_version_about)).setText(new StringBuffer("当前版本：").append(RxDeviceTool.getAppVersionName(App.app)).toString());
        findViewById(R.id.tv_policy).setOnClickListener(v -> {
            // The intent is built on the application context but started by this activity, so it
            // stays in the current task.
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", "https://appapi.company.example/publicmsg/systemDocument?id=1");
            intent.putExtra("title", "隐私保护政策");
            startActivity(intent);
        });
    }
}
