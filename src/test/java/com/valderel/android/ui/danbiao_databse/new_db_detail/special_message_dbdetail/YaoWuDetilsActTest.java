/*
 * Opens YaoWuDetilsAct for one drug's zhucelist and checks three things: only that drug's rows
 * show, each row shows its summary, and the list request asks for 15 rows a page. Setup caches a
 * "duobiao" config whose report.detailConfig.zhucelist columns give the labels the list uses.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A drug's special list (opened from a detail's special field, AdapterDBDetailSpecialMessage). */
@RunWith(RobolectricTestRunner.class)
public class YaoWuDetilsActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        // the lists' column config, cached by the home tab
        SharePrenceHelper.setInfo("duobiao", "{\"report\":{\"detailConfig\":{\"zhucelist\":["
                + "{\"field\":\"shoulihao\",\"label\":\"受理号\"},{\"field\":\"name\",\"label\":\"药品名称\"},"
                + "{\"field\":\"company\",\"label\":\"企业名称\"}]}}}");
    }

    private static View open(String drug) {
        // Together, id zhucelist and href report select the cached column config and the
        // report/zhucelist request. specialWord is the drug the list is filtered by.
        Intent i = new Intent().putExtra("id", "zhucelist").putExtra("commonId", "7").putExtra("href", "report")
                .putExtra("specialWord", drug).putExtra("title", "中国注册申报");
        return Robolectric.buildActivity(YaoWuDetilsAct.class, i).setup().get().getWindow().getDecorView();
    }

    /** The rows of the drug it is opened for, and only those. */
    @Test
    public void listShowsEachRowsSummary() {
        // 阿司匹林 matches CXHL1500001 but not CXHL1500002, which shows the request filters by the
        // word.
        View root = open("阿司匹林");
        Wait.until(() -> Views.find(root, "CXHL1500001") != null);
        assertNotNull(Views.find(root, "阿司匹林肠溶片"));
        assertNull(Views.find(root, "CXHL1500002"));
        // A second activity, opened in the same test for another drug, gets only its own row.
        View other = open("二甲双胍");
        Wait.until(() -> Views.find(other, "CXHL1500002") != null);
        assertNull(Views.find(other, "CXHL1500001"));
        // The first list request carries pageSize as the string 15.
        assertEquals("15", FakeServer.shared().sent("report/zhucelist").get(0).get("pageSize"));
    }
}
