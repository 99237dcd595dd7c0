package com.valderel.android.ui.subscribe_core.subscribe_condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.valderel.android.PALogin;
import com.valderel.android.PFViews;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My subscription conditions (SubscribeAct's "订阅条件"): the conditions of the first database the user may subscribe to. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConditionActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        PALogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    @Test
    public void conditionsOfTheDatabaseShow() {
        SubscribeConditionAct a = Robolectric.buildActivity(SubscribeConditionAct.class, new Intent(App.app, SubscribeConditionAct.class)).setup().get();
        Wait.until(() -> PFViews.find(a.getWindow().getDecorView(), "阿司匹林") != null);
        assertNotNull(PFViews.find(a.getWindow().getDecorView(), "药品注册"));
        assertEquals("zhuce", FakeServer.shared().sent("rss/where").get(0).get("dbname"));
    }
}
