/*
 * Shows the `PopVipShow` and `PerssionPopControl` dialogs on a bare host activity and reads them
 * through `ShadowDialog`. Confirming either dialog starts `VipMembersAct` and dismisses it; cancel
 * only dismisses. `shown` asserts that the latest dialog is actually on screen before a test
 * inspects it.
 */
package com.valderel.android.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The membership gates other screens call: each tells a non-member why and leads to the VIP plans. */
@RunWith(RobolectricTestRunner.class)
public class MembershipGatesTest {

    /**
     * JUnit creates one test instance per test, so each test gets its own host and its own record
     * of started activities.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void vipPopLeadsToThePlans() {
        // The title is fixed by the dialog whatever the database and page names passed in.
        PopVipShow.popshow(host, "药品数据库", "列表页", "取消", "立即开通", "1");
        Dialog d = shown();
        assertEquals("该功能需要更高权限", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.tv_comfir).performClick();
        assertEquals(VipMembersAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!d.isShowing());
    }

    @Test
    public void listLimitPopLeadsToThePlans() {
        // The text passed to `show` becomes the dialog's content line.
        new PerssionPopControl(host, "药品数据库", "1", 1).show("非会员每天可查看10条");
        Dialog d = shown();
        assertEquals("非会员每天可查看10条", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.findViewById(R.id.tv_comfir).performClick();
        assertEquals(VipMembersAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOnlyCloses() {
        // All-null arguments still produce a dialog that can be shown and cancelled.
        PopVipShow.popshow(host, null, null, null, null, null);
        Dialog d = shown();
        d.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!d.isShowing());
        // Nothing was started, so the shadow has no next activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
