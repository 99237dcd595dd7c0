/*
 * Opens the Chinese journal detail activity with the journal href and an article id. It checks
 * what the detail tab shows before and after a member login, and that the timeline tab loads. A
 * third test calls the fragment's error retry and checks that reloading does not duplicate rows.
 * There is no setUp, so each test starts the fake backend through TestLogin.server() itself.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Chinese journal article (href, detail_id, title, me_id): the header from the config's head fields, its rows, a member's field behind 查看, the timeline tab. */
@RunWith(RobolectricTestRunner.class)
public class ChineseJournalDataBaseDetilsSupportResTest {

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static ChineseJournalDataBaseDetils open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChineseJournalDataBaseDetils.class)
                .putExtra("href", "zwqk").putExtra("detail_id", id).putExtra("title", "中文期刊").putExtra("me_id", "CTR20240001");
        return Robolectric.buildActivity(ChineseJournalDataBaseDetils.class, i).setup().get();
    }

    @Test
    public void showsTheArticleAndKeepsTheAbstractForMembers() {
        TestLogin.server();
        ChineseJournalDataBaseDetils a = open("j1");
        // The journal name shows once the detail response has been rendered.
        Wait.until(() -> Taps.text(a, "中国药学杂志") != null);
        assertEquals("阿托伐他汀钙片的溶出度研究", ((TextView) a.findViewById(R.id.tv_detils_title)).getText().toString());
        assertEquals("王明", ((TextView) a.findViewById(R.id.tv_detils_comment)).getText().toString());
        assertNotNull(Taps.text(a, "查看"));
        // Without member status the abstract text stays hidden behind 查看.
        assertNull(Taps.text(a, "溶出曲线"));
        ((RadioGroup) a.findViewById(R.id.tab_rg_menu)).check(R.id.tab_time);
        Wait.until(() -> Taps.text(a, "登记") != null);
    }

    @Test
    public void aMemberReadsTheAbstract() {
        FakeServer s = TestLogin.server();
        s.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        ChineseJournalDataBaseDetils a = open("j1");
        Wait.until(() -> Taps.text(a, "比较了三种溶出介质中的溶出曲线。") != null);
        // A member sees the abstract in place, with no 查看 link.
        assertNull(Taps.text(a, "查看"));
        ((RadioGroup) a.findViewById(R.id.tab_rg_menu)).check(R.id.tab_time);
        Wait.until(() -> Taps.text(a, "登记") != null);
    }

    @Test
    public void retryingTheDetailShowsEachRowOnce() {
        TestLogin.server();
        ChineseJournalDataBaseDetils a = open("j1");
        Wait.until(() -> Taps.text(a, "中国药学杂志") != null);
        // Keeps the last ChineseJournalDBDetailFragment found among the activity's fragments.
        ChineseJournalDBDetailFragment detail = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChineseJournalDBDetailFragment) {
                detail = (ChineseJournalDBDetailFragment) f;
            }
        }
        int rows = detail.getAdapterNew().getDataList().size();
        // onClickErr reloads the detail; Wait.quiet lets the reload finish before the rows are
        // counted again.
        detail.onClickErr();
        Wait.quiet();
        assertEquals(rows, detail.getAdapterNew().getDataList().size());
    }
}
