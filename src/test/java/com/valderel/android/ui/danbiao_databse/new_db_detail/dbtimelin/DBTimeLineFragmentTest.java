/*
 * Opens DBDetailAct on a linchuangshiyan record, taps the time tab and checks that
 * DBTimeLineFragment lists the trial's three steps. The steps come from linchuangshiyan/timeline,
 * which is requested with the me_id extra as shoulihao. An unknown trial number gets no steps. The
 * rows helper finds the fragment's own list, because other lists in the detail share the rcylist
 * id.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.dbtimelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A clinical trial's detail with its timeline tab (DBDetailAct adds DBTimeLineFragment for linchuangshiyan). */
@RunWith(RobolectricTestRunner.class)
public class DBTimeLineFragmentTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    static DBDetailAct open(String trial) {
        Intent i = new Intent().putExtra("href", "linchuangshiyan").putExtra("commonId", "12").putExtra("type", "1")
                .putExtra("title", "临床试验").putExtra("detail_id", "t1").putExtra("me_id", trial);
        return Robolectric.buildActivity(DBDetailAct.class, i).setup().get();
    }

    @Test
    public void timelineTabShowsTheTrialsSteps() {
        DBDetailAct a = open("CTR20240001");
        a.findViewById(R.id.tab_time).performClick();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "登记") != null && Views.find(root, "2024-01-10") != null);
        RecyclerView steps = rows(a);
        // Three steps are expected, but only rows that fit on screen are laid out. The test
        // therefore scrolls to position 2 before waiting for the last step's text.
        assertEquals(3, steps.getAdapter().getItemCount());
        steps.scrollToPosition(2);
        Wait.until(() -> Views.find(root, "试验完成") != null);
        // The trial number from me_id reaches the request as shoulihao.
        assertEquals("CTR20240001", FakeServer.shared().sent("linchuangshiyan/timeline").get(0).get("shoulihao"));
    }

    @Test
    public void unknownTrialShowsNoSteps() {
        DBDetailAct a = open("CTR0");
        // The timeline request goes out when the detail opens, before the tab is tapped, so the
        // wait can end on it.
        Wait.until(() -> FakeServer.shared().sent("linchuangshiyan/timeline").size() == 1);
        a.findViewById(R.id.tab_time).performClick();
        Wait.until(() -> true);
        assertNull(Views.find(a.getWindow().getDecorView(), "登记"));
    }

    /** The timeline's list (the detail tab holds lists of its own). */
    static RecyclerView rows(DBDetailAct a) {
        // Looks through the activity's fragments for the timeline one and fails the test if it is
        // not there.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DBTimeLineFragment) {
                return f.getView().findViewById(R.id.rcylist);
            }
        }
        throw new AssertionError("no timeline");
    }
}
