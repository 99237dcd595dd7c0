/*
 * Opens the analysis search with type drug_pfd on a reset fake server. One test types a prefix,
 * waits for a matching suggestion, and checks that the text went out as the name parameter of
 * pqf/input. The other passes key events to onKeyDown and checks that only back is consumed, and
 * that back closes the screen.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analysis search (opened by the analysis tabs with a type): typing asks the backend for matching names. */
@RunWith(RobolectricTestRunner.class)
public class AnalySisDbSearchActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void typingShowsTheMatchingProducts() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnalySisDbSearchAct.class);
        i.putExtra("type", "drug_pfd");
        AnalySisDbSearchAct a = Robolectric.buildActivity(AnalySisDbSearchAct.class, i).setup().get();
        // The drug_pfd type gives the screen the heading 检品分析.
        assertTrue(Views.shows(a, "检品分析"));
        ((EditText) a.findViewById(R.id.edit_search)).setText("阿莫");
        // Setting the text alone triggers the lookup; no submit is pressed.
        Wait.until(() -> Views.shows(a, "阿莫西林胶囊"));
        // The first pqf/input request carries the typed text.
        assertEquals("阿莫", FakeServer.shared().sent("pqf/input").get(0).get("name"));
    }

    /** A key other than back, such as volume, is left to the system; back still closes the screen. */
    @Test
    public void onlyBackIsTakenByTheScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnalySisDbSearchAct.class);
        i.putExtra("type", "drug_pfd");
        AnalySisDbSearchAct a = Robolectric.buildActivity(AnalySisDbSearchAct.class, i).setup().get();
        // A false return means the volume key was not consumed and the activity keeps running.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(a.isFinishing());
        // Back returns true and finishes the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
    }
}
