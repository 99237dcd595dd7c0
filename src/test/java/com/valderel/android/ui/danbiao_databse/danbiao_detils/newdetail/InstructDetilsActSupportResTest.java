/*
 * Tests the newer insert screen, which gets only `href`, `detail_id` and `title`. It asks
 * `config/view` for the database's fields and then shows the record's values by them. The second
 * test feeds the extension list to the screen directly and checks what a tap on one of its labels
 * starts. Every test runs logged in and logs out afterwards.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newer insert screen (href, detail_id, title): config/view, then the record's jbxx by the config's fields. */
@RunWith(RobolectricTestRunner.class)
public class InstructDetilsActSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** The job: the title field and the rows of the insert. */
    @Test
    public void showsTheInsert() {
        Intent i = new Intent().putExtra("href", "instruct").putExtra("detail_id", "s1").putExtra("title", "药品说明书");
        InstructDetilsAct a = Robolectric.buildActivity(InstructDetilsAct.class, i).setup().get();
        // The company value appears only once the record is loaded, so it marks the end of
        // loading.
        Wait.until(() -> Views.shows(a, "华北制药股份有限公司"));
        assertTrue(Views.shows(a, "阿莫西林胶囊"));
        // The config is requested with the database name from `href`.
        assertEquals("instruct", FakeServer.shared().sent("config/view").get(0).get("dbname"));
    }

    /** A tap on a registration label of the extension list opens that list once, with its extras. */
    @Test
    public void aRegistrationLabelOpensItsListOnce() throws Exception {
        Intent i = new Intent().putExtra("href", "instruct").putExtra("detail_id", "s1").putExtra("title", "药品说明书");
        InstructDetilsAct a = Robolectric.buildActivity(InstructDetilsAct.class, i).setup().get();
        Wait.until(() -> Views.shows(a, "阿莫西林胶囊"));
        // The label is built from JSON the way the extension list's entries are parsed, with
        // `count` "1".
        com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel label = com.valderel.android.util.JsonUtils.jsonToObject(
                "{\"href\":\"/zhuce?name=阿莫西林\",\"dbename\":\"zhuce\",\"label\":\"注册\",\"title\":\"注册\",\"count\":\"1\"}",
                com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel.class);
        // Hands the label straight to the screen's extension callback instead of waiting for it
        // from the server.
        a.onExtendsData(java.util.Collections.singletonList(label));
        // Drains any starts queued while the screen loaded, so the checks below see only what the
        // tap starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        // The label shows as its `label` plus the count in brackets.
        Views.tap(a.getWindow().getDecorView(), "注册(1)");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct", next.getComponent().getClassName());
        // The list is told it was opened from an extension, with "kuozhan".
        assertEquals("kuozhan", next.getStringExtra("isfrom"));
        // No second start was queued, so one tap opens the list exactly once.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
