package com.valderel.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older news tab pages (a "cid" argument per category): each lists only its category's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    private static FragmentActivity host(Fragment f, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        f.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    @Test
    public void eachPageListsItsCategory() {
        FragmentActivity front = host(new ForntPageFragment(), "1");
        Wait.until(() -> Views.find(front.getWindow().getDecorView(), "创新药审批提速") != null);
        assertNotNull(Views.find(front.getWindow().getDecorView(), "新版药品目录发布"));
        assertNull(Views.find(front.getWindow().getDecorView(), "抗肿瘤新药临床进展"));

        FragmentActivity news = host(new NewsFragment(), "3");
        Wait.until(() -> Views.find(news.getWindow().getDecorView(), "抗肿瘤新药临床进展") != null);
        assertNull(Views.find(news.getWindow().getDecorView(), "创新药审批提速"));
    }
}
