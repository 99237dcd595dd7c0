/*
 * Checks that the health-insurance search form, opened in HealthInsuranceDataBaseAct with two
 * catalogue entries and yibao as the current one, passes that entry's code and the typed name to
 * the list it opens when 检索 is tapped. Each test starts logged in against the fake server with
 * clicks let through. The edit helper walks up from the 名称 label to the row that holds the edit
 * box.
 */
package com.valderel.android.fragment.health_insurance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The health-insurance search form (hosted by HealthInsuranceDataBaseAct): 检索 opens the list of the shown tab with the typed form. */
@RunWith(RobolectricTestRunner.class)
public class HealthDatabaseSearchFramentTest {

    @Before
    public void setUp() {
        TestLogin.server();
        // Reopens the click guard an earlier test may have left shut, so the performClick on
        // tv_search reaches its handler.
        Views.enableClicks();
    }

    /** The edit box of the form row labelled 名称. */
    static EditText edit(View root) {
        View v = Views.find(root, "名称");
        // Climbs from the label through its parents until one contains an edit_text. It yields
        // null while the label is not yet shown, which the wait in the test polls on.
        while (v != null && v.findViewById(R.id.edit_text) == null) {
            v = (View) v.getParent();
        }
        return v == null ? null : (EditText) v.findViewById(R.id.edit_text);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheListWithTheForm() {
        // href and allhref list code:label pairs joined by commas. current_href picks yibao, and
        // yibao is the href the test expects on the next screen.
        Intent i = new Intent(App.app, HealthInsuranceDataBaseAct.class).putExtra("href", "yibao:西药,yibaozy:中成药")
                .putExtra("allhref", "yibao:西药,yibaozy:中成药").putExtra("title", "医保目录").putExtra("current_href", "yibao").putExtra("commonId", "3");
        HealthInsuranceDataBaseAct a = Robolectric.buildActivity(HealthInsuranceDataBaseAct.class, i).setup().get();
        // The form rows appear only after the activity has set up, so the test waits for both the
        // label and its edit box before typing.
        Wait.until(() -> Views.shows(a, "名称") && edit(a.getWindow().getDecorView()) != null);
        edit(a.getWindow().getDecorView()).setText("阿托伐他汀");
        a.findViewById(R.id.tv_search).performClick();
        // The list opens asynchronously. peek leaves the intent in place for the
        // getNextStartedActivity call below, which consumes it.
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("yibao", next.getStringExtra("href"));
        // The data extra is a serializable map of the form's fields, keyed by field name. name
        // holds the typed text.
        assertEquals("阿托伐他汀", ((HashMap<String, String>) next.getSerializableExtra("data")).get("name"));
    }
}
