/*
 * Robolectric test that opens the visualisation screen with an intent holding no extras, and with
 * no fake server or login set up first. It checks the title, and that the horizontal card list's
 * adapter holds exactly four items.
 */
package com.valderel.android.ui.visualization;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valderel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The visualisation screen (SearchDataBaseKeyWordAct.GoVisual opens it with no extras): its title and its fixed row of cards. */
@RunWith(RobolectricTestRunner.class)
public class VisualizationActSupportResTest {

    @Test
    public void showsItsTitleAndTheFourCards() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VisualizationAct.class);
        VisualizationAct a = Robolectric.buildActivity(VisualizationAct.class, i).setup().get();
        assertEquals("药品注册与受理", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        // The adapter must already be set when setup() returns, since no wait comes before this
        // check.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rec_list_hrio)).getAdapter().getItemCount());
    }
}
