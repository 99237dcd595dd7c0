/*
 * Logs in on a fresh old-app state and wraps a ShortCut, with a database name and an api path, in
 * a SearchIntentBean with a keyword extra. DataListActivity is then opened with it. shown waits
 * for rows, checks their count, and lays the list out so its children exist to read and click. One
 * test checks the instruction row's title and that the row opens a PDF preview. The other checks a
 * bid row's price and its joined detail lines.
 */
package com.valderel.android.pages.datalist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.activity.DocumentPreviewActivity;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database's results (as SearchActivity opens them): the rows of the keyword, a row with a document opens its preview. */
@RunWith(RobolectricTestRunner.class)
public class DataListActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    private static DataListActivity open(String db, String path, String keyword) {
        OldApp.login("testuser", "test1234");
        ShortCut shortCut = new ShortCut();
        shortCut.setName(db);
        // Between the tests only the name and the path after api/ change: instruct or bid.
        shortCut.setUrl("http://app.pharmadata.example/api/" + path);
        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        // The keyword travels as the bean's extra. The bid test passes an empty one and still gets
        // two rows.
        bean.setExtra(keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataListActivity.class).putExtra("intent", bean);
        return Robolectric.buildActivity(DataListActivity.class, intent).setup().get();
    }

    /** The list once its rows came, laid out. */
    private static RecyclerView shown(DataListActivity a, int rows) {
        Wait.until(() -> {
            RecyclerView list = a.findViewById(R.id.recyclerView);
            // The list can be absent, or its adapter empty, until the first reply arrives, so both
            // are checked before rows are counted.
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(rows, list.getAdapter().getItemCount());
        // Without this layout getChildAt would return no rows, since the list is not attached to a
        // laid-out window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void showsTheRowsOfTheKeywordAndARowOpensItsDocument() {
        DataListActivity a = open("药品说明书", "instruct", "阿莫西林");
        RecyclerView list = shown(a, 1);
        assertEquals("阿莫西林胶囊说明书", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview url is the fake server's base url followed by files/amoxicillin.pdf, and the
        // type extra is pdf.
        assertEquals(FakeServer.shared().url() + "files/amoxicillin.pdf", next.getStringExtra("url"));
        assertEquals("pdf", next.getStringExtra("type"));
    }

    @Test
    public void bidRowsShowTheirPriceOrNoPrice() {
        DataListActivity a = open("药品中标信息", "bid", "");
        RecyclerView list = shown(a, 2);
        // The price 12.50 is shown with a leading ￥ and two decimals.
        assertEquals("￥12.50", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // The detail lines join province, publish date and maker, each with its label, separated
        // by newlines.
        assertEquals("中标省市:江苏\n发布日期:2016-03-01\n生产企业:华北制药股份有限公司",
                ((TextView) list.getChildAt(0).findViewById(R.id.more)).getText().toString());
    }
}
