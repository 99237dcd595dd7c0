/*
 * Drives the position picker shown after a first login. The confirm button is first tried with
 * nothing chosen, then the list is filled from the fake backend, and the first row is picked and
 * confirmed. Finally the next started activity and its extra are checked. The flow relies on
 * Robolectric recording toasts and started activities instead of running them.
 */
package com.valderel.android.ui.position_choose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PositionChooseActTest {

    @Before
    public void setUp() {
        // Resets the shared backend before login so state from other tests does not leak into the
        // position list.
        FakeServer.shared().reset();
        TestLogin.as("newuser", "pass5678");
    }

    /** The job: after a first login the positions come from user/getposition; the chosen one goes to MainAct. */
    @Test
    public void chooseAPosition() {
        PositionChooseAct act = Robolectric.buildActivity(PositionChooseAct.class, new Intent(App.app, PositionChooseAct.class)).setup().get();
        Taps.click(act.findViewById(R.id.tv_comfir));
        // Confirming with no row picked shows this toast, and it is checked before the list has
        // loaded.
        assertEquals("请选择一个的职位", ShadowToast.getTextOfLatestToast());
        RecyclerView list = act.findViewById(R.id.rec_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out a RecyclerView by itself, so it is measured and laid out at
        // a fixed 1000x2000 size here; without this getChildAt(0) would have no child to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getChildAt(0);
        assertEquals("药师", ((TextView) first.findViewById(R.id.tv_txt)).getText().toString());
        Taps.click(first.findViewById(R.id.tv_txt));
        Taps.click(act.findViewById(R.id.tv_comfir));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.valderel.android.ui.main.MainAct", next.getComponent().getClassName());
        // The picked row's text, not an id, is handed on as the position_labels extra.
        assertEquals("药师", next.getStringExtra("position_labels"));
    }
}
