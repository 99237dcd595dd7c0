package com.valderel.android.ui.news_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older news search: a hot word's label searches it and shows its news per category. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
    }

    @Test
    public void hotWordSearchesItsNews() {
        NewSearchAct a = Robolectric.buildActivity(NewSearchAct.class).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "审批") != null);
        // the opening search (no keyword) shows every article first
        Wait.until(() -> Views.find(root, "全部文章(4)") != null);
        Wait.until(() -> Views.find(root, "新版药品目录发布") != null);
        Views.find(root, "审批").performClick();
        Wait.until(() -> Views.find(root, "全部文章(1)") != null);
        // the pages of the second search show its own rows
        Wait.until(() -> Views.find(root, "创新药审批提速") != null);
        assertNull(Views.find(root, "新版药品目录发布"));
        assertNotNull(Views.find(root, "头条(1)"));
        assertEquals("审批", ((EditText) a.findViewById(R.id.edit_searchwords)).getText().toString());
        assertEquals("审批", server.sent("news").get(server.sent("news").size() - 1).get("searchwords"));
    }
}
