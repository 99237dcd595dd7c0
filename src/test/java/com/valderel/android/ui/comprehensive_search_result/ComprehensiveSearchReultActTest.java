/*
 * Covers the home search results across databases. A hot word opens the result screen, which shows
 * each database that holds hits. Tapping the sales database's hit opens its list filtered to that
 * word. Typing in the search box shows matching hot words as prompts. The backend is reset once
 * per test, so request indexes count from this test's first search.
 */
package com.valderel.android.ui.comprehensive_search_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Results of the home search (opened by a hot word of the comprehensive tab): each database's count of hits. */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveSearchReultActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /** The results of the word as a hot word opens them, once the sales database's hit shows. */
    private static View searched(String word) {
        // The extras a hot word of the comprehensive tab sends: type drug, typeSource "2", and the
        // word under "search".
        Intent i = new Intent().putExtra("type", "drug").putExtra("search", word).putExtra("typeSource", "2")
                .putExtra("type_name", "药品");
        View root = Robolectric.buildActivity(ComprehensiveSearchReultAct.class, i).setup().get().getWindow().getDecorView();
        // The results have loaded only once the sales database's entry is shown.
        Wait.until(() -> Views.find(root, "药品销售") != null);
        return root;
    }

    @Test
    public void hotWordShowsTheDatabasesThatHoldIt() {
        View root = searched("布洛芬");
        assertNotNull(Views.find(root, "市场信息"));
        // The word is sent as content and typeSource as source.
        assertEquals("布洛芬", FakeServer.shared().sent("search/app").get(0).get("content"));
        assertEquals("2", FakeServer.shared().sent("search/app").get(0).get("source"));
    }

    /** Searches the word, taps the sales database's hit and opens the list it starts: its count and its rows' names. */
    private static String hitList(String word) {
        Views.tap(searched(word), "药品销售");
        // The list is read from the application's shadow, not from an activity's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstrumentListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("ypxs", next.getStringExtra("href"));
        // The word reaches the list inside its data map under "searchwords".
        assertEquals(word, ((java.util.HashMap<?, ?>) next.getSerializableExtra("data")).get("searchwords"));
        InstrumentListAct l = Robolectric.buildActivity(InstrumentListAct.class, next).setup().get();
        android.widget.TextView count = l.findViewById(R.id.tv_count);
        Wait.until(() -> count.getText().toString().startsWith("共"));
        View list = l.getWindow().getDecorView();
        // Builds the count text followed by every fixed name found in the list, in the array's
        // order; for example, 布洛芬 gives "共1条 布洛芬缓释胶囊".
        StringBuilder shown = new StringBuilder(count.getText());
        for (String name : new String[]{"阿司匹林肠溶片", "布洛芬缓释胶囊", "二甲双胍片", "阿莫西林胶囊"}) {
            shown.append(Views.find(list, name) != null ? " " + name : "");
        }
        return shown.toString();
    }

    @Test
    public void aHitOpensTheListOfOnlyThatWordsRecords() {
        assertEquals("共1条 布洛芬缓释胶囊", hitList("布洛芬"));
        // Each word gets only its own rows: the second search lists two other products and not the
        // first search's product.
        assertEquals("共2条 阿司匹林肠溶片 二甲双胍片", hitList("示例制药一厂"));
        // Index 1 is the second hitList's request, because the first call recorded index 0 in this
        // test.
        assertEquals("示例制药一厂", FakeServer.shared().sent("ypxs").get(1).get("searchwords"));
    }

    @Test
    public void typingShowsTheHotWordsThatHoldTheText() {
        // as the comprehensive tab's search box opens it
        Intent i = new Intent().putExtra("position", 0).putExtra("search", "").putExtra("type_name", "药品");
        ComprehensiveSearchReultAct a = Robolectric.buildActivity(ComprehensiveSearchReultAct.class, i).setup().get();
        View prompt = a.findViewById(R.id.rec_prompt_list);
        ((EditText) a.findViewById(R.id.edit_search)).setText("洛");
        Wait.until(() -> Views.find(prompt, "布洛芬") != null);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // Only hot words that contain the typed character are prompted.
        assertNull(Views.find(prompt, "阿司匹林"));
        assertEquals("洛", FakeServer.shared().sent("search/appinput").get(0).get("content"));
    }
}
