/*
 * Tests the shared list adapter through the same LRecyclerViewAdapter wrapper the list screens
 * use. It checks how setDataList and addAll change the rows and the wrapper's count, including its
 * header. It also checks that binding puts a row's string in the platform's text1 view.
 */
package com.valderel.android.adapter.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list screens' paging: page 1 (first load or pull to refresh) replaces the rows, later pages append, through the LRecyclerView wrapper. */
@RunWith(RobolectricTestRunner.class)
public class ListBaseAdapterTest {

    /**
     * A minimal concrete adapter: the platform's one-line layout, with each row showing its string
     * from mDataList.
     */
    static class Rows extends ListBaseAdapter<String> {
        Rows() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            ((TextView) holder.getView(android.R.id.text1)).setText(mDataList.get(position));
        }
    }

    @Test
    public void pagesAppendAndRefreshReplaces() {
        Rows rows = new Rows();
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(rows);
        // One header view, so every count the wrapper reports is one more than the number of rows.
        wrapper.addHeaderView(new TextView(RuntimeEnvironment.getApplication()));

        rows.setDataList(Arrays.asList("阿司匹林", "布洛芬"));
        rows.addAll(Arrays.asList("对乙酰氨基酚"));
        assertEquals(Arrays.asList("阿司匹林", "布洛芬", "对乙酰氨基酚"), rows.getDataList());
        // 3 rows plus 1 header gives 4.
        assertEquals(4, wrapper.getItemCount());

        // Adding null must not throw. The next call replaces the whole list anyway.
        rows.addAll(null);
        rows.setDataList(Arrays.asList("头孢"));
        assertEquals(Arrays.asList("头孢"), rows.getDataList());
        // 1 row plus 1 header gives 2.
        assertEquals(2, wrapper.getItemCount());

        // The view holder is created directly with view type 0 and an unattached FrameLayout as
        // its parent, then bound to position 0.
        SuperViewHolder holder = rows.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        rows.onBindViewHolder(holder, 0);
        assertEquals("头孢", ((TextView) holder.getView(android.R.id.text1)).getText().toString());
    }
}
