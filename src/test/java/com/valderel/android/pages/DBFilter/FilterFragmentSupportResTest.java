/*
 * Builds FilterFragment from the 药品说明书 shortcut through newInstance and hosts it in a plain
 * FragmentActivity. The test then reads back the generated edit fields of its container, each
 * field's visibility keyed by its hint. For a non-member, the ordinary fields show while 批准文号
 * stays gone, even after toggleVip. A user marked VIP on the fake server and logged in again sees
 * 批准文号 after toggleVip.
 */
package com.valderel.android.pages.DBFilter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.db.ShortCutDao;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The filter form as a fragment (newInstance(shortCut)): the database's fields, the VIP fields for members only. */
@RunWith(RobolectricTestRunner.class)
public class FilterFragmentSupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    /** Visibility of the generated fields, by hint. */
    private static Map<String, Integer> fields(View root) {
        // Only EditText children with a hint are recorded, and other children are skipped. If two
        // fields share a hint, the later one's visibility is kept.
        LinearLayout box = root.findViewById(R.id.ll_et_container);
        Map<String, Integer> out = new HashMap<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText && ((EditText) box.getChildAt(i)).getHint() != null) {
                out.put(((EditText) box.getChildAt(i)).getHint().toString(), box.getChildAt(i).getVisibility());
            }
        }
        return out;
    }

    private static FilterFragment open() {
        FilterFragment f = FilterFragment.newInstance(new ShortCutDao(RuntimeEnvironment.getApplication())
                .find("where name = ?", new String[]{"药品说明书"}).get(0));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void showsTheFieldsAndTheVipFieldsStayHiddenForANonMember() {
        FilterFragment f = open();
        View root = f.getView();
        assertEquals("药品名称", ((EditText) root.findViewById(R.id.et_filter_01)).getHint().toString());
        assertEquals(View.VISIBLE, (int) fields(root).get("生产企业"));
        assertEquals(View.GONE, (int) fields(root).get("批准文号"));

        // the fragment's gate (openVIPDialog) shows nothing: the VIP field stays hidden
        f.toggleVip();
        assertEquals(View.GONE, (int) fields(root).get("批准文号"));
    }

    @Test
    public void aMemberSeesTheVipFields() {
        FakeServer.shared().markVip("testuser");
        // setUp logged in before membership was marked, so this second login picks the membership
        // up.
        OldApp.login("testuser", "test1234");
        FilterFragment f = open();
        f.toggleVip();
        assertEquals(View.VISIBLE, (int) fields(f.getView()).get("批准文号"));
    }
}
