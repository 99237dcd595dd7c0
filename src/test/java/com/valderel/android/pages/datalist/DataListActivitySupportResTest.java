package com.valderel.android.pages.datalist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
        FakeServer.shared().reset();
    }

    private static DataListActivity open(String keyword) {
        ShortCut shortCut = new ShortCut();
        shortCut.setName("药品说明书");
        shortCut.setUrl("http://app.pharmadata.example/api/instruct");
        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        bean.setExtra(keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataListActivity.class).putExtra("intent", bean);
        return Robolectric.buildActivity(DataListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheRowsOfTheKeywordAndARowOpensItsDocument() {
        DataListActivity a = open("阿莫西林");
        Wait.until(() -> {
            RecyclerView list = a.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > 0;
        });
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("阿莫西林胶囊说明书", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FakeServer.shared().url() + "files/amoxicillin.pdf", next.getStringExtra("url"));
        assertEquals("pdf", next.getStringExtra("type"));
    }

    @Test
    public void aKeywordWithoutRowsAddsNoList() {
        DataListActivity a = open("不存在的药");
        Wait.until(() -> FakeServer.shared().requests().contains("api/instruct 200"));
        Wait.until(() -> true);
        assertEquals(null, a.findViewById(R.id.recyclerView));
    }
}
