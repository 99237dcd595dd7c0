/*
 * Covers searching one database as the databases tab opens it. The search form is built from the
 * backend's config, its typed fields are passed to the result list, and typing shows value tips.
 * The comprehensive tab lists hot words that open the result screen, plus the logged-in user's
 * history, which can be deleted. The backend is reset before each test and the user is logged out
 * after it.
 */
package com.valderel.android.ui.danbiao_databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.comprehensive_search_result.ComprehensiveSearchReultAct;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching one database (opened from the databases tab): its form from the backend, the search, the comprehensive tab. */
@RunWith(RobolectricTestRunner.class)
public class CommonDBSearchBaseActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @After
    public void logOut() {
        App.app.setUserInfo(null);
    }

    /** The intent DataBaseFragment builds for the sales database. */
    static CommonDBSearchBaseAct open() {
        // Sales database: href ypxs, type "1", commonId "4".
        Intent i = new Intent().putExtra("href", "ypxs").putExtra("title", "药品销售").putExtra("type", "1")
                .putExtra("label", "市场信息").putExtra("commonId", "4");
        return Robolectric.buildActivity(CommonDBSearchBaseAct.class, i).setup().get();
    }

    /** The edit box of the form's row that shows the label. */
    static EditText field(View root, String label) {
        // Climbs from the label's view up to the row that is a direct child of the RecyclerView,
        // then takes that row's edit box.
        View row = Views.find(root, label);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.edit_text);
    }

    @Test
    public void formFromTheBackendSearchesIntoTheResultList() {
        CommonDBSearchBaseAct a = open();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "药品名称") != null);
        // The form's config is requested for the href's database.
        assertEquals("ypxs", FakeServer.shared().sent("config/search").get(0).get("dbname"));

        field(root, "药品名称").setText("阿司匹林");
        // Runs the main looper's queued work after typing, before the search click reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_search).performClick();
        // lets ButterKnife's click guard run again
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(InstrumentListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("ypxs", list.getStringExtra("href"));
        assertEquals("药品销售", list.getStringExtra("title"));
        // the typed field is sent as its filter, by the field's name
        assertEquals("%E9%98%BF%E5%8F%B8%E5%8C%B9%E6%9E%97", ((java.util.Map<?, ?>) list.getSerializableExtra("data")).get("name"));
    }

    @Test
    public void typingInAFieldShowsItsValuesAsTips() {
        CommonDBSearchBaseAct a = open();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "药品名称") != null);
        field(root, "药品名称").setText("阿");
        // Tips list the values that contain the typed text: both 阿 products appear and the other
        // product does not.
        Wait.until(() -> Views.find(root, "阿莫西林胶囊") != null);
        assertNotNull(Views.find(root, "阿司匹林肠溶片"));
        assertNull(Views.find(root, "二甲双胍片"));
    }

    @Test
    public void comprehensiveTabShowsHotWordsThatOpenTheResults() {
        CommonDBSearchBaseAct a = open();
        a.findViewById(R.id.tab_rb_comprehensive).performClick();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "布洛芬") != null);
        Views.find(root, "布洛芬").performClick();
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ComprehensiveSearchReultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("布洛芬", result.getStringExtra("search"));
        // Hot words of the comprehensive tab open the results with type "drug".
        assertEquals("drug", result.getStringExtra("type"));
    }

    @Test
    public void comprehensiveTabShowsTheUsersHistoryAndDeletesIt() {
        TestLogin.server();
        // Logged in, so the search below is recorded in this user's history.
        TestLogin.as("testuser", "test1234");
        // a search of the user's puts the words into the history
        Intent i = new Intent().putExtra("type", "drug").putExtra("search", "头孢").putExtra("typeSource", "1")
                .putExtra("type_name", "药品");
        // Only running this search is needed; the test then waits for its request so the history
        // already holds the words.
        Robolectric.buildActivity(ComprehensiveSearchReultAct.class, i).setup();
        Wait.until(() -> FakeServer.shared().sent("search/app").size() == 1);

        CommonDBSearchBaseAct a = open();
        a.findViewById(R.id.tab_rb_comprehensive).performClick();
        // The history label view is kept after the wait, so the deletion can be watched on the
        // same view.
        Wait.until(() -> Views.find(a.findViewById(R.id.labels_search_histroy), "头孢") != null);
        View history = a.findViewById(R.id.labels_search_histroy);
        assertEquals(View.VISIBLE, a.findViewById(R.id.delte_hostry).getVisibility());

        Views.enableClicks();
        // Deleting sends a single delhistory request and removes the words.
        a.findViewById(R.id.delte_hostry).performClick();
        Wait.until(() -> Views.find(history, "头孢") == null);
        assertEquals(1, FakeServer.shared().sent("search/delhistory").size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_hosty).getVisibility());
        // With the history empty, the empty-history text shows and the delete button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.delte_hostry).getVisibility());
    }
}
