/*
 * Opens the e-mail export activity with extras describing the list to export. It checks the e-mail
 * and counts shown on start, a confirmed field choice sent to the outdata endpoint, and the input
 * checks that block a request. Each test resets the fake backend and logs in, then clears the user
 * afterwards.
 */
package com.valderel.android.ui.db_export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exporting a result list by e-mail (from InstrumentListAct's export entry): the bound e-mail and its checks. */
@RunWith(RobolectricTestRunner.class)
public class RegistDBOutFileActivityTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        com.valderel.android.base.App.app.setUserInfo(null);
    }

    /**
     * num is the current row count and outnum the limit shown in the content text; url forms the
     * request path, so ypxs gives ypxs/outdata.
     */
    static RegistDBOutFileActivity open() {
        Intent i = new Intent().putExtra("hashMap", new HashMap<String, String>()).putExtra("title", "药品销售")
                .putExtra("url", "ypxs").putExtra("num", 4).putExtra("commonId", "4").putExtra("outnum", 1000);
        return Robolectric.buildActivity(RegistDBOutFileActivity.class, i).setup().get();
    }

    @Test
    public void boundEmailIsOfferedWithTheCounts() {
        RegistDBOutFileActivity a = open();
        // The e-mail field is filled from the logged-in user, so this relies on the login in
        // setUp.
        assertEquals("testuser@example.com", ((EditText) a.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("当前数据量为4条，最大导出量为1000条", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void exportMailsTheCheckedFieldsToTheBoundEmail() {
        // Gson builds the ConfigViewModel from JSON so its outconf field list reaches the activity
        // as an extra; these three fields decide the outfield value.
        ConfigViewModel config = new Gson().fromJson("{\"data\":{\"outconf\":[{\"field\":\"name\",\"label\":\"药品名称\"},"
                + "{\"field\":\"company\",\"label\":\"生产企业\"},{\"field\":\"year\",\"label\":\"年份\"}]}}", ConfigViewModel.class);
        Intent i = new Intent().putExtra("hashMap", new HashMap<String, String>()).putExtra("title", "药品销售")
                .putExtra("url", "ypxs").putExtra("num", 4).putExtra("commonId", "4").putExtra("outnum", 1000)
                .putExtra("configViewModel", config);
        RegistDBOutFileActivity a = Robolectric.buildActivity(RegistDBOutFileActivity.class, i).setup().get();
        a.findViewById(R.id.tv_commit).performClick();
        // the field picker opens with every field checked
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir).performClick();
        Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导出成功"));
        assertEquals("testuser@example.com", FakeServer.shared().sent("ypxs/outdata").get(0).get("email"));
        // Fields are joined by commas in config order.
        assertEquals("name,company,year", FakeServer.shared().sent("ypxs/outdata").get(0).get("outfield"));
        // The activity closes itself after a successful export.
        Wait.until(a::isFinishing);
        // Re-enables clicks through Views so the guard set by these clicks does not block a later
        // test.
        Views.enableClicks();
    }

    @Test
    public void malformedEmailIsRefused() {
        RegistDBOutFileActivity a = open();
        ((EditText) a.findViewById(R.id.edit_email)).setText("not-an-email");
        a.findViewById(R.id.tv_commit).performClick();
        // The format check runs before any request is made.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // the click guard lets the next click through once the main looper has run
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.edit_email)).setText("");
        // An empty field gives its own message, not the format one.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Neither refused click reached the backend.
        assertTrue(FakeServer.shared().sent("ypxs/outdata").isEmpty());
    }
}
