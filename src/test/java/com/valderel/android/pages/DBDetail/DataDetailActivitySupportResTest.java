/*
 * Opens DataDetailActivity for one drug-register entry on a fresh old-app state, mostly after a
 * login. The open helper waits until both tabs exist and drains the screens the login started, so
 * later getNextStartedActivity calls see only what the test itself triggers. page finds a tab's
 * fragment view by class, and tapFirstRow lays a list out and sends a down/up pair near its top
 * corner. The tests cover the detail text and the related-database tap, the membership gate for a
 * non-member, and a member's subscriptions.
 */
package com.valderel.android.pages.DBDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.pages.DBDetail.fragments.DataDetailFragment;
import com.valderel.android.pages.DBDetail.fragments.RelateDBFragment;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A register review's detail (as the subscribed reviews open it): its fields, the related databases, and the subscribe button behind the membership gate. */
@RunWith(RobolectricTestRunner.class)
public class DataDetailActivitySupportResTest {
    /**
     * Path of the subscribe endpoint. Its recorded requests are read by index, in the order they
     * were sent.
     */
    private static final String ZHUCERSS = "api/index.php/Home/index/zhucerss";

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    private static DataDetailActivity open() {
        DBListBean bean = new DBListBean();
        bean.setUrl("http://db.example/api/index.php/Home/index/zhuce/id/");
        bean.setMe_uid("301");
        // The display name becomes the toolbar title and the name parameter of the related list.
        bean.setDisplayName("阿莫西林胶囊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataDetailActivity.class)
                .putExtra("bean", bean).putExtra("database", DataBase.DRUG_REGISTER);
        DataDetailActivity a = Robolectric.buildActivity(DataDetailActivity.class, intent).setup().get();
        // The tabs are added only after the detail reply, so two tabs mark the screen as ready.
        Wait.until(() -> ((TabLayout) a.findViewById(R.id.tablayout)).getTabCount() == 2);
        // Each call consumes one started intent. The loop ends at null, leaving the queue empty.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the login's screens
        }
        return a;
    }

    private static View page(DataDetailActivity a, Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of the given class. If there is none it throws an
        // AssertionError naming the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** A tap on the first row of a list (its RecyclerTouchListener). */
    private static void tapFirstRow(View list) {
        // The list is measured and laid out at exactly 1000 by 2000 so that its first child sits
        // under the point (10, 10) before the touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        long t = SystemClock.uptimeMillis();
        // A down at t and an up 50 ms later at the same point form a short tap, which the list's
        // touch listener maps to its first row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void showsTheReviewAndItsRelatedDatabaseOpensItsList() {
        OldApp.login("testuser", "test1234");
        DataDetailActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("数据详情", tabs.getTabAt(0).getText().toString());
        assertEquals("相关数据库", tabs.getTabAt(1).getText().toString());
        assertEquals("阿莫西林胶囊", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The detail text joins labelled fields, such as 【受理号码】 with CXHL1500001, and the maker.
        String detail = ((TextView) page(a, DataDetailFragment.class).findViewById(R.id.data_detail_content)).getText().toString();
        assertTrue(detail, detail.contains("【受理号码】") && detail.contains("CXHL1500001") && detail.contains("华北制药股份有限公司"));

        // Each round advances the main looper by 200 ms, so the related page's delayed check for
        // its view can run and set the adapter.
        Wait.until(() -> {
            // the related databases wait (200 ms a round) for their page's view
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return ((android.support.v7.widget.RecyclerView) page(a, RelateDBFragment.class).findViewById(R.id.recyclerView)).getAdapter() != null;
        });
        // The first related database is 药品说明书. Its list opens with the entry's display name as the
        // name parameter.
        tapFirstRow(page(a, RelateDBFragment.class).findViewById(R.id.recyclerView));
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(DataListActivity.class.getName(), list.getComponent().getClassName());
        SearchIntentBean bean = (SearchIntentBean) list.getSerializableExtra("intent");
        assertEquals("药品说明书", bean.getShortCut().getName());
        assertEquals("阿莫西林胶囊", bean.getParams().get("name"));
    }

    @Test
    public void aNonMemberMeetsTheGateAtSubscribe() {
        OldApp.login("testuser", "test1234");
        DataDetailActivity a = open();
        // The fab on the detail page is the subscribe button.
        page(a, DataDetailFragment.class).findViewById(R.id.fab).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPAlertDialog);
        // The gate shows its dialog instead, so no screen is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMemberSubscribesTheNumberOnceThenTheMaker() {
        // Membership is marked before the login, so the login reply already carries it.
        FakeServer.shared().markVip("testuser");
        OldApp.login("testuser", "test1234");
        DataDetailActivity a = open();
        page(a, DataDetailFragment.class).findViewById(R.id.fab).performClick();
        Intent toSubscribe = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), toSubscribe.getComponent().getClassName());

        SubscribeActivity s = Robolectric.buildActivity(SubscribeActivity.class, toSubscribe).setup().get();
        // The acceptance number's text starts with a space.
        assertEquals(" 受理号:CXHL1500001", ((TextView) s.findViewById(R.id.accept_num)).getText().toString());
        assertEquals("生产厂家:华北制药股份有限公司", ((TextView) s.findViewById(R.id.company)).getText().toString());
        s.findViewById(R.id.enter).performClick();
        // The screen finishes once the subscribe reply arrives. The first request sends the
        // acceptance number with subscribe_type 1.
        Wait.until(s::isFinishing);
        Map<String, String> sent = FakeServer.shared().sent(ZHUCERSS).get(0);
        assertEquals("CXHL1500001", sent.get("me_shoulihao"));
        assertEquals("1", sent.get("subscribe_type"));

        // A second screen from the same intent sends the same number again. The wait ends when the
        // second request is recorded and the progress dialog is gone. The screen stays open.
        SubscribeActivity again = Robolectric.buildActivity(SubscribeActivity.class, toSubscribe).setup().get();
        again.findViewById(R.id.enter).performClick();
        Wait.until(() -> FakeServer.shared().sent(ZHUCERSS).size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());

        ((android.support.v7.widget.SwitchCompat) again.findViewById(R.id.company_switch)).setChecked(true);
        // With the maker switch on, the third request subscribes the maker: me_qiyemingchenges
        // with datetype and timelong both 1.
        again.findViewById(R.id.enter).performClick();
        Wait.until(again::isFinishing);
        List<Map<String, String>> all = FakeServer.shared().sent(ZHUCERSS);
        assertEquals("华北制药股份有限公司", all.get(2).get("me_qiyemingchenges"));
        assertEquals("1", all.get(2).get("datetype"));
        assertEquals("1", all.get(2).get("timelong"));
    }
}
