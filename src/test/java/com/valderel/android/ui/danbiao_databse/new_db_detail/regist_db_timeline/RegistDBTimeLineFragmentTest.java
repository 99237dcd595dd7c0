/*
 * Opens DBDetailAct on a zhuce record and checks that its time tab, RegistDBTimeLineFragment,
 * shows the record's three steps from zhuce/timeline, requested with the record's id. When that
 * request is answered with 11016, the fragment shows the sample timeline bundled in assets instead
 * of the record's steps.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline;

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

/** A registration record's detail with its timeline tab (DBDetailAct adds RegistDBTimeLineFragment for zhuce). */
@RunWith(RobolectricTestRunner.class)
public class RegistDBTimeLineFragmentTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    static DBDetailAct open() {
        Intent i = new Intent().putExtra("href", "zhuce").putExtra("commonId", "1").putExtra("type", "1")
                .putExtra("title", "注册数据库").putExtra("detail_id", "z1").putExtra("shoulihao", "CXHL2000001");
        return Robolectric.buildActivity(DBDetailAct.class, i).setup().get();
    }

    @Test
    public void timelineTabShowsTheRecordsSteps() {
        DBDetailAct a = open();
        a.findViewById(R.id.tab_time).performClick();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "承办") != null && Views.find(root, "2024-03-01") != null);
        RecyclerView steps = null;
        // Picks the registration timeline's own list from among the fragments, since the detail's
        // other lists use the same rcylist id. steps stays null if that fragment is absent.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegistDBTimeLineFragment) {
                steps = f.getView().findViewById(R.id.rcylist);
            }
        }
        assertEquals(3, steps.getAdapter().getItemCount());
        // Only rows in view are bound, so position 2 is scrolled into view before its step text
        // can be found.
        steps.scrollToPosition(2);
        Wait.until(() -> Views.find(root, "批准生产") != null);
        assertEquals("z1", FakeServer.shared().sent("zhuce/timeline").get(0).get("id"));
    }

    @Test
    public void withoutPermissionTheSampleTimelineIsShown() {
        // Answering the timeline request with 11016 takes the no-permission branch.
        FakeServer.shared().answerCode("zhuce/timeline", 11016);
        DBDetailAct a = open();
        a.findViewById(R.id.tab_time).performClick();
        View root = a.getWindow().getDecorView();
        // the sample bundled in assets/data.json (zhuce.zhuce_time) instead of the record's own steps
        Wait.until(() -> Views.find(root, "2020-01-01") != null);
        // Once the sample replaces the record's steps, the record's own first step does not
        // appear.
        assertNull(Views.find(root, "承办"));
    }
}
