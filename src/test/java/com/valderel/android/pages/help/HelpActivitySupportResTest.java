/*
 * Walks the two levels of help through one activity. The first launch lists the categories. A
 * click starts the same activity again with an intent, and that second launch lists a category's
 * articles. Clicking an article starts the detail screen, with the Help object in the "help"
 * extra. Each list is filled asynchronously, so shown() waits for the expected row count.
 */
package com.valderel.android.pages.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.Help;
import com.valderel.android.pages.helpdetail.HelpDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help (from the settings): the categories, a category's articles, an article opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * Polls until the adapter holds exactly the given number of rows, then returns the list.
     */
    private static ListView shown(HelpActivity a, int rows) {
        ListView list = a.findViewById(R.id.lv_help);
        Wait.until(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static String row(ListView list, int i) {
        // Asks the adapter for the row view with no recycled view, so a row's title can be read
        // without laying out the ListView.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name_help)).getText().toString();
    }

    @Test
    public void categoriesLeadToArticlesAndAnArticleToItsPage() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView cats = shown(a, 2);
        assertEquals("账号问题", row(cats, 0));
        // performItemClick only needs the position here, so a null view and an id of 0 are enough
        // to reach the click listener.
        cats.performItemClick(null, 0, 0);
        Intent toArticles = shadowOf(a).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), toArticles.getComponent().getClassName());

        // The intent captured from the first screen is replayed on a new activity, which then
        // shows the articles of the first category.
        HelpActivity b = Robolectric.buildActivity(HelpActivity.class, toArticles).setup().get();
        ListView articles = shown(b, 2);
        assertEquals("如何修改绑定邮箱", row(articles, 1));
        articles.performItemClick(null, 0, 0);
        Intent toArticle = shadowOf(b).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), toArticle.getComponent().getClassName());
        assertEquals("如何找回密码", ((Help) toArticle.getSerializableExtra("help")).art_title);
    }
}
