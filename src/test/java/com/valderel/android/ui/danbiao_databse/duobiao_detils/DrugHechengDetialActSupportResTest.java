/*
 * Opens DrugHechengDetialAct for the ywfzk compound y1 and checks its title, base rows and
 * synthesis-route entries. It also checks two other paths: the favourite checkbox, which collects
 * the database for a logged-in user, and the upgrade prompt shown when the detail request is
 * answered with 11016. Setup stores the bundled DBDetailNew.json under "duobiao" before any
 * activity is built. Teardown clears that key, the saved "hrefs" and the user.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/** A compound of the drug molecule databases opened from a result row (href, id, dbtitle): its title, base rows and synthesis routes. */
@RunWith(RobolectricTestRunner.class)
public class DrugHechengDetialActSupportResTest {

    /**
     * The shared server, kept so that tests can change its answers and read the requests it
     * received.
     */
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.server();
        // as MainFragment.onsave: the bundled multi-table config is kept under "duobiao"
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("DBDetailNew.json");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the asset one byte at a time. Decoding only after all bytes are collected keeps
        // multi-byte UTF-8 characters whole.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        SharePrenceHelper.setInfo("duobiao", out.toString("UTF-8"));
    }

    @After
    public void tearDown() {
        // Clearing these keys stops one test's config or favourites from leaking into another test
        // that opens a detail.
        SharePrenceHelper.setInfo("duobiao", null);
        SharePrenceHelper.setInfo("hrefs", null);
        App.app.setUserInfo(null);
    }

    private static DrugHechengDetialAct open(String href, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrugHechengDetialAct.class)
                .putExtra("href", href).putExtra("id", id).putExtra("dbtitle", "药物分子库");
        return Robolectric.buildActivity(DrugHechengDetialAct.class, i).setup().get();
    }

    @Test
    public void showsTheCompoundAndItsRoutes() {
        DrugHechengDetialAct a = open("ywfzk", "y1");
        // The route labels appear only once the detail answer is bound, so the title and rows are
        // checked after this wait.
        Wait.until(() -> Taps.text(a, "合成路线1") != null);
        assertEquals("阿托伐他汀钙", ((TextView) a.findViewById(R.id.instrument_detils_title)).getText().toString());
        assertNotNull(Taps.text(a, "示例制药一厂"));
        assertNotNull(Taps.text(a, "合成路线2"));
        // The detail request carries the id given in the intent.
        assertEquals("y1", server.sent("ywfzk/detail").get(0).get("id"));
    }

    @Test
    public void theMenuCollectsTheDatabaseForTheUser() throws Exception {
        TestLogin.as("testuser", "test1234");
        DrugHechengDetialAct a = open("ywfzk", "y1");
        Wait.until(() -> Taps.text(a, "合成路线1") != null);
        // checkBox is private to the activity, so it is read by reflection in order to tap the
        // real favourite box.
        Field f = DrugHechengDetialAct.class.getDeclaredField("checkBox");
        f.setAccessible(true);
        CheckBox box = (CheckBox) f.get(a);
        Taps.click(box);
        // Collecting finishes asynchronously. The wait ends once ywfzk is added to the saved
        // hrefs; after that the toast, the applist/addone request naming ywfzk and the ticked box
        // are checked.
        Wait.until(() -> SharePrenceHelper.getStringData("hrefs").contains("ywfzk"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ywfzk", server.sent("applist/addone").get(0).get("dbname"));
        assertTrue(box.isChecked());
    }

    @Test
    public void withoutPermissionTheUpgradePromptShows() {
        // Answering the detail request with 11016 drives the no-permission branch: the upgrade
        // prompt view is inflated and the related section is hidden.
        server.answerCode("ywfzk/detail", 11016);
        DrugHechengDetialAct a = open("ywfzk", "y1");
        Wait.until(() -> a.findViewById(R.id.tv_nopression_state02) != null);
        assertEquals(View.GONE, a.findViewById(R.id.detils_relate).getVisibility());
    }
}
