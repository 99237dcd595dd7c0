/*
 * Exercises `DBProession`, the block shown in place of a database list when a non-member is
 * refused. `setUp` gives it a host whose content is a `FrameLayout` holding a plain view that
 * stands for the list. `setNoPessionTip` turns the refusing `BaseModel` into the tip text: for
 * code 11016 the text before `&openVip=` becomes a link to the plans, and code 10011 shows fixed
 * wording that leads to the service screen when tapped.
 */
package com.valderel.android.proession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission page the database lists show a non-member (as InstrumentListAct.noPression sets it): its links. */
@RunWith(RobolectricTestRunner.class)
public class DBProessionTest {

    private Activity host;
    private DBProession gate;

    @Before
    public void setUp() {
        TestLogin.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The gate needs the list to sit inside a parent in the host's content.
        FrameLayout root = new FrameLayout(host);
        View list = new View(host);
        root.addView(list);
        host.setContentView(root);
        // Built with a null last argument, which both tests accept.
        gate = new DBProession(host, list, "暂无数据", "1", null);
    }

    /**
     * Builds the refusal the server would send, with only code and message set.
     */
    private static BaseModel denied(int code, String msg) {
        BaseModel m = new BaseModel();
        m.setCode(code);
        m.setMsg(msg);
        return m;
    }

    @Test
    public void openVipLinkLeadsToThePlans() {
        // Only the text before the marker is shown, and the marker's label is not added to it.
        gate.setNoPessionTip(denied(11016, "开通会员后可查看全部数据&openVip=开通会员"), "药品数据库", 1);
        // The denied state must be shown before the tip is read.
        gate.pageStateManager.showPermissionDenied();
        TextView tip = gate.getTvPermissState();
        assertEquals("开通会员后可查看全部数据", tip.getText().toString());
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        // Exactly one link, starting at character 0 of the tip.
        assertEquals(1, links.length);
        assertEquals(0, ((Spanned) tip.getText()).getSpanStart(links[0]));
        links[0].onClick(tip);
        assertEquals(VipMembersAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooManyVisitsLeadToTheService() {
        gate.setNoPessionTip(denied(10011, "访问频繁"), "药品数据库", 1);
        TextView tip = gate.getTvPermissState();
        // Code 10011 ignores the server message and shows two fixed lines.
        assertEquals("您访问的次数过于频繁，请稍后再试\n若有疑问，请咨询客服", tip.getText().toString());
        // The whole tip view takes the click, not a span.
        tip.performClick();
        assertEquals(AffimAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
