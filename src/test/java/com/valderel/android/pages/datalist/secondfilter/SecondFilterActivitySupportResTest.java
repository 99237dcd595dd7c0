/*
 * Covers the second filter in two forms. The first is a screen opened with a database kind and
 * optional params, which finishes with the picked choice or a cancel. The second is a bottom-sheet
 * fragment shown over the filter screen, which passes the pick to a callback. The choices and
 * counts come from the server asynchronously, so each test waits for a labelled choice before
 * clicking. The pick is read back from the result intent's "result" map or from the callback's
 * map.
 */
package com.valderel.android.pages.datalist.secondfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valderel.android.OldApp;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.DataBase;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.pages.DBFilter.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** A result list's second filter, as a screen (SecondFilterActivity.start) and as the result list's bottom sheet: the server's choices with counts, the one picked goes back. */
@RunWith(RobolectricTestRunner.class)
public class SecondFilterActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    /**
     * With withParams false the "params" extra is left out entirely, so the second test can check
     * that a missing map makes the screen finish at once.
     */
    private static SecondFilterActivity open(DataBase db, boolean withParams) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondFilterActivity.class).putExtra("database", db);
        if (withParams) {
            intent.putExtra("params", params);
        }
        return Robolectric.buildActivity(SecondFilterActivity.class, intent).setup().get();
    }

    @Test
    public void theBidsByProvinceAndThePickedOneGoesBack() {
        SecondFilterActivity a = open(DataBase.DRUG_BID, true);
        View container = a.findViewById(R.id.container);
        // The choices arrive from the server, so the test waits until a label with its count
        // appears in the container.
        Wait.until(() -> Views.find(container, "浙江(1)") != null);
        assertTrue(Views.find(container, "中标省份") != null && Views.find(container, "江苏(1)") != null);
        Views.find(container, "浙江(1)").performClick();
        // The screen returns only the value without the count suffix, under the "me_first" key of
        // the result map.
        a.findViewById(R.id.enter).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("浙江", ((HashMap<?, ?>) shadowOf(a).getResultIntent().getSerializableExtra("result")).get("me_first"));
    }

    @Test
    public void nothingPickedOrNoParamsIsACancel() {
        // Pressing enter with nothing picked must end with a cancel result, not RESULT_OK with an
        // empty map.
        SecondFilterActivity a = open(DataBase.DRUG_BID, true);
        a.findViewById(R.id.enter).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // Without "params" the screen is already finishing after setup, so there is no need to
        // click.
        SecondFilterActivity b = open(DataBase.DRUG_BID, false);
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    @Test
    public void theBottomSheetOfTheRegisterListHandsThePickToItsCallback() {
        // The host screen needs a shortcut row. Here the first row named as shown is looked up,
        // and get(0) throws if the shortcut store lacks that row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("ShortCut", new ShortCutDao(RuntimeEnvironment.getApplication()).find("where name = ?", new String[]{"药品注册"}).get(0));
        FilterActivity host = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        // A one-element array lets the lambda below store the callback's map, since a captured
        // local must be effectively final.
        HashMap<String, String>[] picked = new HashMap[1];
        SecondFilterFragment sheet = SecondFilterFragment.newInstance(DataBase.DRUG_REGISTER, new HashMap<>(), p -> picked[0] = p);
        // The sheet is shown over the host's support fragment manager, so its view exists only
        // after the transaction runs, hence the wait below.
        sheet.show(host.getSupportFragmentManager(), "");
        Wait.until(() -> sheet.getView() != null && Views.find(sheet.getView(), "在审评(1)") != null);
        assertTrue(Views.find(sheet.getView(), "办理状态") != null);
        Views.find(sheet.getView(), "在审评(1)").performClick();
        // After a choice is tapped, the sheet also shows its plain label without the count.
        assertTrue(Views.find(sheet.getView(), "在审评") != null);
        // The floating button hands the picked map to the callback, with the value keyed by the
        // field's name.
        sheet.getView().findViewById(R.id.fab).performClick();
        assertEquals("在审评", picked[0].get("me_banlizhuangtai"));
    }
}
