/*
 * Fills the local document table with three rows through the DAO, then opens the document screen.
 * It checks how many rows are shown as a title filter and a type button narrow the list. Each
 * check lays out the list again through shown(). An unmatched filter shows a single placeholder
 * row.
 */
package com.valderel.android.pages.documentlist;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.db.DocumentDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The downloaded documents (database VALDEREL, table document): filtered by title and by type. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFilterActivitySupportResTest {

    /**
     * A RecyclerView only creates children once it is measured and laid out, so each call does
     * both before reading them. Every child is cast to TextView, and that includes the empty-state
     * row.
     */
    private static List<String> shown(DocumentFilterActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheDocumentsByTitleAndType() {
        DocumentDAO dao = new DocumentDAO(RuntimeEnvironment.getApplication());
        // Two of the three titles share a word, so the title filter below keeps two rows and the
        // pdf type keeps one.
        dao.insert("阿莫西林说明书", "a.pdf", "/tmp/", "pdf", "http://x/a.pdf");
        dao.insert("布洛芬说明书", "b.doc", "/tmp/", "doc", "http://x/b.doc");
        dao.insert("阿莫西林价格表", "c.xls", "/tmp/", "xls", "http://x/c.xls");
        DocumentFilterActivity a = Robolectric.buildActivity(DocumentFilterActivity.class).setup().get();
        assertEquals(3, shown(a).size());

        ((EditText) a.findViewById(R.id.edittext)).setText("阿莫西林");
        assertEquals(2, shown(a).size());
        a.findViewById(R.id.pdf).performClick();
        assertEquals(1, shown(a).size());
        assertEquals("阿莫西林说明书", shown(a).get(0).trim());

        ((EditText) a.findViewById(R.id.edittext)).setText("没有");
        // With no match the list holds one placeholder child whose text is checked instead of a
        // document title.
        assertEquals("还没有数据哦", shown(a).get(0));
    }
}
