/*
 * Tests the database search screen, which filters the catalogue the databases tab stores in shared
 * preferences. setUp hosts DataBaseFragment in a bare activity until the data_guide entry exists,
 * and every test runs after it. Typing idles the main looper so the filter has run before the
 * views are read.
 */
package com.valderel.android.ui.db_nav_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.fragment.db_nav.DataBaseFragment;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search across the databases (from the databases tab): it filters the cached catalogue by title or pinyin. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseSearchActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        // the databases tab caches the catalogue with its pinyin keys
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DataBaseFragment()).commitNow();
        // Waits for the stored catalogue entry that the search screen filters.
        Wait.until(() -> SharePrenceHelper.getStringData("data_guide") != null);
    }

    /**
     * Sets the text and runs pending main-looper work, so on return the list reflects the new
     * text.
     */
    private static void type(DataBaseSearchAct a, String text) {
        ((EditText) a.findViewById(R.id.edit_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleAndPinyinFindTheDatabase() {
        DataBaseSearchAct a = Robolectric.buildActivity(DataBaseSearchAct.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("数据库导航", ((android.widget.TextView) a.findViewById(R.id.comm_title)).getText().toString());

        // A title fragment keeps each database whose title contains it and drops the others.
        type(a, "销售");
        assertNotNull(Views.find(root, "药品销售"));
        assertNotNull(Views.find(root, "市场信息"));
        assertNull(Views.find(root, "临床试验"));

        // initials of 临床试验, any case
        type(a, "lcsy");
        // The pinyin initials leave only the matching database and drop the earlier title match.
        assertNotNull(Views.find(root, "临床试验"));
        assertNull(Views.find(root, "药品销售"));
    }

    @Test
    public void noMatchLeavesTheListEmpty() {
        DataBaseSearchAct a = Robolectric.buildActivity(DataBaseSearchAct.class).setup().get();
        type(a, "不存在的库");
        assertNull(Views.find(a.getWindow().getDecorView(), "市场信息"));
        assertNull(Views.find(a.getWindow().getDecorView(), "药品研发"));
    }

    @Test
    public void searchKeyWithoutWordsAsksForThem() {
        DataBaseSearchAct a = Robolectric.buildActivity(DataBaseSearchAct.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key with an empty box only shows a toast.
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheFirstFiftyCharactersAreSearched() {
        DataBaseSearchAct a = Robolectric.buildActivity(DataBaseSearchAct.class).setup().get();
        StringBuilder longText = new StringBuilder("销售");
        // Grows the text past 50 characters: two characters plus 49 appended gives 51, the first
        // length over the limit.
        while (longText.length() <= 50) {
            longText.append("一");
        }
        type(a, longText.toString());
        // Typing past 50 characters warns that only the first 50 are searched.
        assertEquals("为提高查询效率和准确率，只查询前50字的内容", ShadowToast.getTextOfLatestToast());
    }
}
