/*
 * Checks the profile screen UserDataAct against the data the test backend holds for testuser.
 * setUp signs that user in before each test, so every screen starts from the user's stored fields.
 * A field edit goes through EditAct. The test builds EditAct from the intent UserDataAct started,
 * replays EditAct's result into UserDataAct by hand, and then reads the stored user from
 * FakeServer. column and turn drive the address dialog's NumberPicker wheels.
 */
package com.valderel.android.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile: shown from the user's data, a field edited in EditAct and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserDataActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
        TestLogin.as("testuser", "test1234");
    }

    @Test
    public void companyEditedInEditActIsSavedOnTheServer() {
        UserDataAct a = Robolectric.buildActivity(UserDataAct.class).setup().get();
        assertEquals("testuser", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());

        // The click starts EditAct with "type" naming the field ("comname") and "edit" holding the
        // current value to prefill.
        a.findViewById(R.id.tv_company).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("comname", edit.getStringExtra("type"));
        assertEquals("示例医院", edit.getStringExtra("edit"));
        EditAct e = Robolectric.buildActivity(EditAct.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.edit_name)).setText("示例药企");
        Views.enableClicks();
        e.findViewById(R.id.tv_submit).performClick();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        // Robolectric does not pass EditAct's result back by itself. receiveResult delivers the
        // original request intent, RESULT_OK and EditAct's result intent to UserDataAct.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals("示例药企", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());
        // The screen's label updates at once, but the server save may land later, so the stored
        // comname is polled.
        Wait.until(() -> "示例药企".equals(FakeServer.shared().findUser("testuser").get("comname").getAsString()));
    }

    @Test
    public void nameCanBeChangedOnlyWithARenameChance() {
        UserDataAct a = Robolectric.buildActivity(UserDataAct.class).setup().get();
        // For a user without a rename chance, tapping the name only shows a dialog. No activity is
        // started, so the next started activity is null.
        a.findViewById(R.id.tv_name).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The wheel column i of the picker whose confirm text is ok. */
    private static NumberPicker column(TextView ok, int i) {
        // From the confirm text this goes two parents up, takes that container's child 1 as the
        // row of wheels, and returns wheel i. It depends on that nesting, and a layout change
        // makes the casts fail.
        return (NumberPicker) ((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(i);
    }

    /**
     * NumberPicker.setValue does not notify the change listener. turn therefore calls the
     * registered listener itself with the old and new value, as a user's scroll would.
     */
    private static void turn(NumberPicker column, int value) {
        int old = column.getValue();
        column.setValue(value);
        shadowOf(column).getOnValueChangeListener().onValueChange(column, old, value);
    }

    @Test
    public void cityWithoutDistrictsCanBePicked() {
        UserDataAct a = Robolectric.buildActivity(UserDataAct.class).setup().get();
        a.findViewById(R.id.tv_address).performClick();
        TextView ok = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Index 2 on the first wheel and then 1 on the second are expected to give the province
        // and city text below, with no district part.
        turn(column(ok, 0), 2);
        turn(column(ok, 1), 1);
        ok.performClick();
        assertEquals("广东省深圳市", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
    }
}
