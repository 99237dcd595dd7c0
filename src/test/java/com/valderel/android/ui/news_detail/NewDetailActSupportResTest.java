/*
 * A Robolectric test first praises an article through the API client as the logged-in test user.
 * It then opens the article activity with that aid and isfrom 1. The praise button starts disabled
 * for the praised article. After a related row is tapped, the same activity shows the related
 * article, and both the praise button and its count become enabled.
 */
package com.valderel.android.ui.news_detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article screen that a pushed news item opens (MyReceiver): related articles open in place. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailActSupportResTest {

    @Before
    public void setUp() {
        // Resetting the server before each test clears praises recorded by earlier tests, so only
        // the praise made here counts.
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        // App.app is process-wide, so the logged-in user is cleared to keep it out of later tests.
        App.app.setUserInfo(null);
    }

    @Test
    public void aRelatedArticleNotYetPraisedCanBePraised() {
        // blockingFirst waits for the praise reply, so the server already holds the praise when
        // the activity loads.
        ApiClient.retrofit().create(ApiStores.class).praiseArticle("101").blockingFirst();
        Intent i = new Intent(App.app, NewDetailAct.class).putExtra("aid", "101").putExtra("isfrom", 1);
        NewDetailAct a = Robolectric.buildActivity(NewDetailAct.class, i).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        // The title changing to the article's name shows that its reply has arrived. Checking
        // foot_zan any earlier would read the layout's default state.
        Wait.until(() -> title.getText().toString().equals("新版药品目录发布"));
        assertFalse(a.findViewById(R.id.foot_zan).isEnabled());

        // The related article opens in place: the title view captured above is reused, so its new
        // text shows that this same activity changed.
        Views.tapRow(a.getWindow().getDecorView(), "创新药审批提速");
        Wait.until(() -> title.getText().toString().equals("创新药审批提速"));
        assertTrue(a.findViewById(R.id.foot_zan).isEnabled());
        // The count view follows the button: it is enabled again for an article this user has not
        // praised.
        assertTrue(a.findViewById(R.id.tv_foot_zan_num).isEnabled());
    }
}
