/*
 * Opens the second step with the extras the first step passes. It checks the required fields one
 * at a time until only the region is missing, fills the region by confirming the picker dialog's
 * preset choice, and then checks the intent that starts the third step. Before the test, TestLogin
 * sets up the server and logs testuser in. Afterward the test clears App's user so the login does
 * not carry into later test classes.
 */
package com.valderel.android.ui.applyfor_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The trial form's second step, as ApplyForActivity opens it: company, department, position, a region from the picker. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForTowActivitySupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @After
    public void tearDown() {
        // Logs out by clearing App's user info, so the next test starts without the session set up
        // here.
        App.app.setUserInfo(null);
    }

    @Test
    public void checksItsFieldsThenCarriesAllToTheLastStep() {
        Intent i = new Intent().putExtra("name", "testuser").putExtra("surname", "王药师").putExtra("mobile", "13800000001")
                .putExtra("email", "testuser@example.com").putExtra("viptype", "2");
        ApplyForTowActivity a = Robolectric.buildActivity(ApplyForTowActivity.class, i).setup().get();
        // The second step keeps the same title as the rest of the trial form.
        assertEquals("试用申请", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        ((EditText) a.findViewById(R.id.edit_company_name)).setText("示例医院");
        ((EditText) a.findViewById(R.id.edit_department)).setText("药剂科");
        Taps.click(a.findViewById(R.id.tv_commit));
        // Company and department are filled, so the first failing check is the empty position.
        assertEquals("职位不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_professional)).setText("药师");
        // Taps.nextTap is called before each further commit tap in this test.
        Taps.nextTap();
        Taps.click(a.findViewById(R.id.tv_commit));
        assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast());
        // While the region is still empty, the failed check starts no activity.
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // the region picker (city.txt): its preset choice confirmed
        Taps.nextTap();
        Taps.click(a.findViewById(R.id.tv_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms without scrolling, so the picker's preset province, city and district are
        // joined with no separator into the address text.
        Taps.click(Views.find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("上海市上海市浦东新区", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());

        Taps.nextTap();
        Taps.click(a.findViewById(R.id.tv_commit));
        // The third step receives this step's fields together with the extras carried over from
        // the first step, as the surname check shows.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ApplyForThreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("示例医院", next.getStringExtra("company"));
        assertEquals("药师", next.getStringExtra("position"));
        assertEquals("上海市上海市浦东新区", next.getStringExtra("lacation"));
        assertEquals("王药师", next.getStringExtra("surname"));
    }
}
