/*
 * Fills the FDA search form, taps 检索, and checks the intent it starts. The form rows are built
 * from the server's reply, so the test polls until the 名称 row and its edit box exist before
 * typing. The started list screen receives the database's href and a HashMap of field names to the
 * typed values.
 */
package com.valderel.android.fragment;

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
import com.valderel.android.ui.fda_database.FDA_DataBaseAct;
import com.valderel.android.ui.fda_database.fda_db_list.FDADataBaseListAct;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FDA search tab (hosted by FDA_DataBaseAct): 检索 opens the FDA list with the typed form as the search map. */
@RunWith(RobolectricTestRunner.class)
public class FDADataBaseSearchFragmentSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    /** The edit box of the form row labelled 名称. */
    static EditText edit(View root) {
        View v = Views.find(root, "名称");
        while (v != null && v.findViewById(R.id.edit_text) == null) {
            v = (View) v.getParent();
        }
        return v == null ? null : (EditText) v.findViewById(R.id.edit_text);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheListWithTheForm() {
        Intent i = new Intent(App.app, FDA_DataBaseAct.class).putExtra("href", "fda").putExtra("title", "美国FDA药品数据库");
        FDA_DataBaseAct a = Robolectric.buildActivity(FDA_DataBaseAct.class, i).setup().get();
        // The form arrives asynchronously, so the test waits for both the label and its input
        // before typing.
        Wait.until(() -> Views.shows(a, "名称") && edit(a.getWindow().getDecorView()) != null);
        edit(a.getWindow().getDecorView()).setText("LIPITOR");
        a.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FDADataBaseListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("fda", next.getStringExtra("href"));
        // The value typed under 名称 is sent under the key drugname.
        assertEquals("LIPITOR", ((HashMap<String, String>) next.getSerializableExtra("data")).get("drugname"));
    }
}
