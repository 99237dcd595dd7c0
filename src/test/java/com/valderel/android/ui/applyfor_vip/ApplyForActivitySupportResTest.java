/*
 * Drives the trial application's first and last steps under Robolectric against the shared fake
 * backend, with testuser logged in before each test. The first test walks the first step's checks
 * in their order, empty name and then a malformed phone, before the form is let through, and then
 * checks the extras handed to the second step. The second test starts at the last step with every
 * earlier step's extras already set, submits, waits for the save request and its toast, then asks
 * the member endpoint whether the account changed.
 */
package com.valderel.android.ui.applyfor_vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The trial application form (three steps): its checks, what it sends; applying grants no membership. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForActivitySupportResTest {

    @Before
    public void setUp() {
        // Clears what the fake backend recorded, so sent("viptrial/save") below counts only this
        // test's request.
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @Test
    public void firstStepChecksItsFields() {
        ApplyForActivity a = Robolectric.buildActivity(ApplyForActivity.class, new Intent()).setup().get();
        Taps.click(a.findViewById(R.id.tv_commit));
        // With every field empty, the name check fails before any other check is reached.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_name)).setText("王药师");
        ((EditText) a.findViewById(R.id.edit_phone)).setText("2380000000");
        Taps.click(a.findViewById(R.id.tv_commit));
        // The name is now filled, so the phone check runs, and a ten-digit number starting with 2
        // fails its format rule.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_phone)).setText("13800000001");
        Taps.click(a.findViewById(R.id.tv_commit));
        // The second step is started for a result, so it is read from the for-result queue rather
        // than from getNextStartedActivity.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ApplyForTowActivity.class.getName(), next.getComponent().getClassName());
        // The name and email extras match the logged-in account, not the text typed into the name
        // field.
        assertEquals("testuser", next.getStringExtra("name"));
        assertEquals("testuser@example.com", next.getStringExtra("email"));
    }

    @Test
    public void lastStepSendsTheFormAndGrantsNothing() {
        // These extras are the ones the second step passes on, including the key "lacation"
        // exactly as the activities use it.
        Intent i = new Intent().putExtra("name", "testuser").putExtra("surname", "王药师").putExtra("mobile", "13800000001")
                .putExtra("email", "testuser@example.com").putExtra("viptype", "2").putExtra("company", "示例医院")
                .putExtra("department", "药剂科").putExtra("position", "药师").putExtra("lacation", "北京");
        ApplyForThreeActivity a = Robolectric.buildActivity(ApplyForThreeActivity.class, i).setup().get();
        Taps.click(a.findViewById(R.id.tv_commit));
        // Waits for both the request and a toast, because the toast appears only after the save
        // reply is handled.
        Wait.until(() -> FakeServer.shared().sent("viptrial/save").size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        Map<String, String> sent = FakeServer.shared().sent("viptrial/save").get(0);
        assertEquals("王药师", sent.get("surname"));
        assertEquals("示例医院", sent.get("company"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String token = App.app.getUserInfo().getAccesstoken();
        // The member endpoint, queried with the session token, still reports is_vip 0, so
        // submitting the form grants no membership.
        assertEquals(0, ApiClient.retrofit().create(ApiStores.class).onMember(token).blockingFirst().getData().getUserinfo().getIs_vip());
    }
}
