package com.valderel.android.ui.search_database_keyword;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyword search screen (nothing starts it; it asks the backend nothing): the prompt list shows while the box holds a keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchDataBaseKeyWordActSupportResTest {

    @Test
    public void showsThePromptsWhileAKeywordIsTyped() {
        SearchDataBaseKeyWordAct a = Robolectric.buildActivity(SearchDataBaseKeyWordAct.class,
                new Intent(App.app, SearchDataBaseKeyWordAct.class)).setup().get();
        View prompt = a.findViewById(R.id.rec_prompt_list);
        a.editSearch.setText("阿莫西林");
        assertEquals(View.VISIBLE, prompt.getVisibility());
        a.editSearch.setText("");
        assertEquals(View.GONE, prompt.getVisibility());
    }
}
