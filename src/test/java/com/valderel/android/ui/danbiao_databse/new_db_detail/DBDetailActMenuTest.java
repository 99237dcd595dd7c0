/*
 * Opens DBDetailAct on sales record 1003, taps the title bar's menu icon and drives the
 * PopRightFuc popup. Favourite for a logged-in user sends applist/addone and saves the href, while
 * a guest gets the login dialog and no request is sent. Share shows the sheet and builds a link
 * holding the record's id, and feedback starts AffimAct. Private members of the activity and its
 * popup helpers are reached by reflection through field. Each test starts and ends with an empty
 * "hrefs" and a cleared user, so one test's favourite cannot tick the box in another.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail's top-right menu (PopRightFuc): favourite, share and the feedback (correction) entry, behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class DBDetailActMenuTest {

    @Before
    public void setUp() {
        TestLogin.server();
        SharePrenceHelper.setInfo("hrefs", "");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
        SharePrenceHelper.setInfo("hrefs", "");
    }

    /** Opens the sales record 1003 as a result row does and taps the menu icon; answers the menu's view. */
    static View menu(DBDetailAct[] a) throws Exception {
        // The caller passes a one-element array so it can read the built activity back after menu
        // returns the popup's view.
        a[0] = Robolectric.buildActivity(DBDetailAct.class, DBDetailActTest.row("1003")).setup().get();
        // the title bar's icon (the fragments' layouts hold views of the same id before it)
        android.view.ViewGroup bar = (android.view.ViewGroup) a[0].findViewById(R.id.realtabcontent).getParent();
        // Scans only the direct children of the bar that holds realtabcontent. findViewById would
        // return the first img_right, which may sit in a fragment's layout.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.img_right) {
                bar.getChildAt(i).performClick();
            }
        }
        // mPopRightFuc holds mPopRight, whose PopupWindow must already be showing after the tap.
        PopupWindow pop = ((CustomPopWindow) field(field(a[0], "mPopRightFuc"), "mPopRight")).getPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    @Test
    public void favouriteAddsTheDatabaseToTheUsersList() throws Exception {
        TestLogin.as("testuser", "test1234");
        View m = menu(new DBDetailAct[1]);
        m.findViewById(R.id.cb_collection).performClick();
        // The toast appears after the add request is answered, and that request must name the
        // database ypxs.
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ypxs", FakeServer.shared().sent("applist/addone").get(0).get("dbname"));
        assertTrue(SharePrenceHelper.getStringData("hrefs").contains("ypxs"));
    }

    @Test
    public void guestMeetsTheLoginGateInsteadOfAFavourite() throws Exception {
        View m = menu(new DBDetailAct[1]);
        m.findViewById(R.id.cb_collection).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(d.findViewById(R.id.tv_comfir) != null);
        // While the user is a guest, no add request reaches the server.
        assertTrue(FakeServer.shared().sent("applist/addone").isEmpty());
    }

    @Test
    public void shareOffersTheSheetWithTheRecordsLink() throws Exception {
        TestLogin.as("testuser", "test1234");
        DBDetailAct[] a = new DBDetailAct[1];
        View m = menu(a);
        m.findViewById(R.id.tv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.tv_share_weichant) != null);
        // The share link is read from mPopUpWindow's mUrl. It must point to the open-app page and
        // carry detail_id 1003, jump_position 4 and a side_current_href parameter.
        Object pop = field(field(a[0], "mPopRightFuc"), "mPopUpWindow");
        String url = (String) field(pop, "mUrl");
        assertTrue(url, url.startsWith("https://db.app.example/mobileapp/openApp?"));
        assertTrue(url, url.contains("detail_id=1003") && url.contains("jump_position=4") && url.contains("side_current_href"));
    }

    @Test
    public void feedbackOpensTheCorrectionForm() throws Exception {
        TestLogin.as("testuser", "test1234");
        DBDetailAct[] a = new DBDetailAct[1];
        menu(a).findViewById(R.id.tv_feedback).performClick();
        // The feedback entry must start AffimAct, which Robolectric records as the next started
        // activity.
        assertEquals(AffimAct.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
        Views.enableClicks();
    }

    /**
     * Reads a private field by name. getDeclaredField looks only at the object's own class, so a
     * field declared in a superclass is not found and throws NoSuchFieldException.
     */
    public static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
