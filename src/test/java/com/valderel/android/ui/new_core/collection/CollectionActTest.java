/*
 * Keeps news items as favourites through the Retrofit ApiStores client against the fake server,
 * then checks what CollectionAct lists. The second test pages the list with load-more and deletes
 * a row, using shown to count only live favourite rows.
 */
package com.valderel.android.ui.new_core.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.TestLogin;
import com.valderel.android.TestNews;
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

/** My favourite news (MineFragment, logged in): what the user kept from an article shows; nothing else. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    @Test
    public void keptNewsIsListed() {
        // the article screen's favourite request (NewDetailPresenter.setFavnews)
        ApiClient.retrofit().create(ApiStores.class).setFavnews("201").blockingFirst();
        // Only article 201 was kept, so its title shows and another article's title does not.
        CollectionAct a = Robolectric.buildActivity(CollectionAct.class).setup().get();
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "医疗器械注册新规") != null);
        assertNotNull(Views.find(a.getWindow().getDecorView(), "我的收藏"));
        assertEquals(null, Views.find(a.getWindow().getDecorView(), "新版药品目录发布"));
    }

    @Test
    public void aDeleteAfterTwoPagesListsEachFavouriteOnce() {
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        // Each id returned by TestNews.add is kept as a favourite before the list opens.
        for (String id : TestNews.add("1", "收藏", 21)) {
            api.setFavnews(id).blockingFirst();
        }
        CollectionAct a = Robolectric.buildActivity(CollectionAct.class).setup().get();
        LRecyclerView list = a.findViewById(R.id.rcylist);
        Wait.until(() -> shown(list) == 10);
        Views.loadMore(list);
        assertEquals(20, shown(list));

        Views.row(Views.layOut(list), "收藏3").findViewById(R.id.tv_del).performClick();
        Wait.quiet();
        Views.loadMore(list);
        // Worked example: the first screen shows 10 rows and one load-more brings 20. Deleting one
        // of the 21 favourites leaves 20, so 20 rows after the next load means the last favourite
        // arrived and no row was listed twice.
        assertEquals(20, shown(list));
        assertEquals(null, Views.find(Views.layOut(list), "收藏3"));
    }

    /** The favourite rows the list shows (rows still leaving after a removal aside). */
    private static int shown(LRecyclerView list) {
        // Forces a layout first so the children reflect the latest adapter changes.
        Views.layOut(list);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it is still bound to an adapter position and contains the
            // favourite title text.
            if (list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION && Views.containing(row, "收藏") != null) {
                rows++;
            }
        }
        return rows;
    }
}
