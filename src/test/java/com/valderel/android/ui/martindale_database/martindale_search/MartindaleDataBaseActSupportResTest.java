/*
 * Opens the Martindale search activity with the database href and checks three things: the form
 * built from the backend's configuration, the intent its search button sends, and the name hints
 * fetched while typing. The open helper starts the activity and polls until a form label is on
 * screen, so every test begins after the configuration reply has been turned into views.
 */
package com.valderel.android.ui.martindale_database.martindale_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.adapter.AdapterSearchDataBase;
import com.valderel.android.fragment.martindale.MartindaleDatabaseSearchFrament;
import com.valderel.android.ui.baojianshipin_database.baojianshipin_list.BaoJianShiPingDBListAct;
import com.valderel.server.FakeServer;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 马丁代尔药物大典: its search tab shows the form the backend configures for the database. */
@RunWith(RobolectricTestRunner.class)
public class MartindaleDataBaseActSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    private static MartindaleDataBaseAct open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MartindaleDataBaseAct.class);
        i.putExtra("href", "martindale");
        i.putExtra("title", "马丁代尔药物大典");
        MartindaleDataBaseAct a = Robolectric.buildActivity(MartindaleDataBaseAct.class, i).setup().get();
        Wait.until(() -> Views.shows(a, "名称"));
        return a;
    }

    @Test
    public void searchTabShowsTheConfiguredForm() {
        MartindaleDataBaseAct a = open();
        assertTrue(Views.shows(a, "马丁代尔药物大典"));
        // The first config/search request names the database by the href passed in the intent.
        assertEquals("martindale", FakeServer.shared().sent("config/search").get(0).get("dbname"));
    }

    /** Search on the component tab opens the result list with the typed name and type "1". */
    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheListWithTheTypedName() throws Exception {
        MartindaleDataBaseAct a = open();
        Object f = a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        Field field = MartindaleDatabaseSearchFrament.class.getDeclaredField("adapter_component");
        // adapter_component is private, so reflection sets the first component row's value
        // directly; the search then carries that value into the started intent.
        field.setAccessible(true);
        ((AdapterSearchDataBase) field.get(f)).getDataList().get(0).setTableName("Amoxicillin");
        a.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The search hands off to BaoJianShiPingDBListAct with the same href, type "1" and a data
        // map whose name entry holds the value set above.
        assertEquals(BaoJianShiPingDBListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("martindale", next.getStringExtra("href"));
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("Amoxicillin", ((HashMap<String, String>) next.getSerializableExtra("data")).get("name"));
    }

    /** Typing in the name field lists the backend's matching names under it; a picked one fills the field. */
    @Test
    public void typingShowsTheNameHints() {
        MartindaleDataBaseAct a = open();
        // The name field is the first EditText found inside rec_component.
        EditText name = (EditText) Views.first(a.findViewById(R.id.rec_component), t -> t instanceof EditText);
        name.setText("Amox");
        View hints = a.findViewById(R.id.rcylist);
        Wait.until(() -> Views.shows(hints, "Amoxicillin"));
        // The first martindale/input request carries the typed prefix as its name.
        assertEquals("Amox", FakeServer.shared().sent("martindale/input").get(0).get("name"));
        // Picking the hint row must copy its full text into the same name field.
        Views.tapRow(hints, "Amoxicillin");
        Wait.until(() -> "Amoxicillin".equals(((EditText) Views.first(a.findViewById(R.id.rec_component), t -> t instanceof EditText)).getText().toString()));
    }
}
