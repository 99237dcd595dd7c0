/*
 * Hosts the older databases tab in a bare FragmentActivity and checks its behaviour. Categories
 * come from config/getNav, only the checked category's group is listed, and tapping a database
 * starts DanBiaoDataBaseAct with its href and title. The fetched catalogue is kept in data_guide.
 * A second test points the API at an address nothing listens on and expects a toast while the
 * search box stays visible.
 */
package com.valderel.android.fragment.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.danbiao_databse.DanBiaoDataBaseAct;
import com.valderel.android.util.SharePrenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older databases tab: category tabs from config/getNav, the first group of the checked one, and the database a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseFragmentSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    @Test
    public void tabsListTheirGroupAndOpenTheDatabase() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DataBaseFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        // The first category's group is listed at start, and 药品销售 is not, because it belongs to
        // 市场信息.
        Wait.until(() -> Views.find(root, "药品注册与受理") != null);
        assertNull(Views.find(root, "药品销售"));

        Views.tapRow(root, "市场信息");
        Wait.until(() -> Views.find(root, "药品销售") != null);
        Views.tapRow(root, "药品销售");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DanBiaoDataBaseAct.class.getName(), next.getComponent().getClassName());
        // The database's href and its title are passed as extras.
        assertEquals("ypxs", next.getStringExtra("href"));
        assertEquals("药品销售", next.getStringExtra("title"));
        // the catalogue is kept for the next start
        assertEquals(false, SharePrenceHelper.getStringData("data_guide").isEmpty());
    }

    @Test
    public void firstStartWithTheServerUnreachableToastsAndKeepsTheSearch() {
        // Port 1 on the loopback address has nothing listening, so the request fails.
        // TestLogin.server() runs again in finally, even when an assertion fails.
        System.setProperty("valderel.api", "http://127.0.0.1:1/");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DataBaseFragment()).commitNow();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
            // The search box stays shown when the catalogue cannot be loaded.
            assertTrue(host.findViewById(R.id.search).isShown());
        } finally {
            TestLogin.server();
        }
    }
}
