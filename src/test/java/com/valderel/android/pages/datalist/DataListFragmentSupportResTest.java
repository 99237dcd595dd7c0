/*
 * Checks the related-content tab of a bid's detail screen. It opens the detail for a bid row and
 * waits for the tab layout and the list fragment's view. It then lays out the list by hand and
 * checks its one row. Clicking that row must start another detail screen for a different row that
 * shares the parent's url.
 */
package com.valderel.android.pages.datalist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.pages.DBDetail.DataDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bid's related info (the list tab of its detail): the rows of the other bids, a row opens its own detail. */
@RunWith(RobolectricTestRunner.class)
public class DataListFragmentSupportResTest {

    @Before
    public void setUp() {
        // The state is reset before the login so each test starts with only the test account
        // signed in.
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    @Test
    public void relatedBidsAreListedAndARowOpensItsDetail() {
        DBListBean bean = new DBListBean();
        bean.setUrl("http://db.example/api/index.php/Home/index/zhongbiao/id/");
        bean.setMe_uid("201");
        bean.setDisplayName("阿莫西林胶囊");
        // The detail screen reads its row from the "bean" extra and its database kind from the
        // "database" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataDetailActivity.class)
                .putExtra("bean", bean).putExtra("database", DataBase.DRUG_BID);
        DataDetailActivity a = Robolectric.buildActivity(DataDetailActivity.class, intent).setup().get();
        // The tabs come from an asynchronous load, so the test polls until all three exist before
        // reading the second one's title.
        Wait.until(() -> ((TabLayout) a.findViewById(R.id.tablayout)).getTabCount() == 3);
        assertEquals("相关内容", ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).getText().toString());
        // The list fragment's view may not exist yet, so page() is polled until it returns
        // non-null.
        Wait.until(() -> page(a) != null);

        RecyclerView list = page(a).findViewById(R.id.recyclerView);
        // Under Robolectric the RecyclerView creates no child views until it is measured and laid
        // out, so getChildAt(0) would be null without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("￥25.00", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());

        // Started intents queue up on the shadow, so draining them here makes the next
        // getNextStartedActivity return the one started by the click.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the screens started so far
        }
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DataDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started row keeps the parent bean's url but carries its own uid.
        DBListBean row = (DBListBean) next.getSerializableExtra("bean");
        assertEquals("202", row.getMe_uid());
        assertEquals(bean.getUrl(), row.getUrl());
    }

    /**
     * Returns the view of the first attached DataListFragment that has one, or null, which is why
     * callers wait on it.
     */
    private static View page(DataDetailActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataListFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
