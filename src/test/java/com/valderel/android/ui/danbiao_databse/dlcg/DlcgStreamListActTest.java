/*
 * Checks that DlcgStreamListAct lists the varieties it receives in its "data" extra, one row each,
 * with each name and type shown under the 流标品种 heading.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** 流标品种: the unselected varieties the batch tab hands over, one row each. */
@RunWith(RobolectricTestRunner.class)
public class DlcgStreamListActTest {

    @Test
    public void listsTheVarietiesItIsGiven() {
        // Gson builds the model from a 200 answer holding two varieties. Only its data list goes
        // into the intent, copied into a new ArrayList, which putExtra accepts as a Serializable.
        DlcgStreamSelectionListModel m = new Gson().fromJson("{\"code\":200,\"data\":[{\"name\":\"阿莫西林胶囊\",\"type\":\"胶囊剂\",\"status\":\"流标\"},"
                + "{\"name\":\"头孢呋辛酯片\",\"type\":\"片剂\",\"status\":\"流标\"}]}", DlcgStreamSelectionListModel.class);
        // as BatchAnalysisFragment's 查看品种 link starts it
        Intent i = new Intent(App.app, DlcgStreamListAct.class).putExtra("data", new ArrayList<>(m.getData()));
        DlcgStreamListAct a = Robolectric.buildActivity(DlcgStreamListAct.class, i).setup().get();
        // z-order aside, the second row is the last one, so once it shows both rows are bound and
        // the checks below can read the screen.
        Wait.until(() -> Views.shows(a, "头孢呋辛酯片"));
        assertTrue(Views.shows(a, "流标品种"));
        assertTrue(Views.shows(a, "阿莫西林胶囊") && Views.shows(a, "胶囊剂"));
    }
}
