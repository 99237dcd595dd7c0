/*
 * Logs in on a fresh old-app state and reads the 药品说明书 shortcut from the type-1 shortcuts in
 * ShortCutDao. FilterActivity is then opened with it as the ShortCut extra. One test types a
 * keyword into the first field and checks that the result list receives the shortcut and the
 * keyword. The other opens the VIP fields as a non-member and expects the membership dialog.
 */
package com.valderel.android.pages.DBFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.android.shortcut.ShortCut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A database's filter (from the data tab, its shortcut from shortcuts.db): the fields go to the result list; the VIP fields meet the gate. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    private static FilterActivity open() {
        ShortCut instruct = null;
        // Every type-1 shortcut is scanned and the last one named 药品说明书 wins. If none matches,
        // instruct stays null.
        for (ShortCut s : new ShortCutDao(RuntimeEnvironment.getApplication()).find("where type = ?", new String[]{"1"})) {
            if (s.getName().equals("药品说明书")) {
                instruct = s;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("ShortCut", instruct);
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    @Test
    public void theKeywordGoesToTheResultList() {
        FilterActivity a = open();
        ((EditText) a.findViewById(R.id.et_filter_01)).setText("阿莫西林");
        // The enter label starts the result list synchronously, so the intent is read right after
        // the click.
        a.findViewById(R.id.tv_enter_filter).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DataListActivity.class.getName(), next.getComponent().getClassName());
        SearchIntentBean bean = (SearchIntentBean) next.getSerializableExtra("intent");
        assertEquals("药品说明书", bean.getShortCut().getName());
        // The text of et_filter_01 reaches the list as the name parameter.
        assertEquals("阿莫西林", bean.getParams().get("name"));
    }

    @Test
    public void theVipFieldsAskANonMemberToJoin() {
        FilterActivity a = open();
        // toggleVip is called directly on the activity, not through a view.
        a.toggleVip();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPAlertDialog);
    }
}
