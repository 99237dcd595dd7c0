/*
 * Exercises each DAO of the local database directly against the Robolectric application context.
 * The checks cover document filtering and deduplication, per-user feedback stored in seconds, a
 * search history capped at eight entries, and download thread progress. User scoping for feedback
 * comes from the user.name preference, so switching it between calls changes which rows a query
 * sees.
 */
package com.valderel.android.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.valderel.android.bean.Document;
import com.valderel.android.bean.FeedBack;
import com.valderel.android.bean.ThreadInfo;
import com.valderel.android.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The local database VALDEREL (version 1004) and the rules of its DAOs. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void documentsMatchTheTitleAndOneOrTwoTypesAndGoByFilename() {
        DocumentDAO dao = new DocumentDAO(context);
        dao.insert("阿莫西林说明书", "a.doc", "/tmp/", "doc", "u1");
        dao.insert("阿莫西林附件", "b.docx", "/tmp/", "docx", "u2");
        dao.insert("布洛芬说明书", "c.pdf", "/tmp/", "pdf", "u3");
        // A second insert with an existing filename is not stored, and the first row stays: 说明书
        // still matches two titles below.
        dao.insert("重复", "c.pdf", "/tmp/", "pdf", "u4");
        assertEquals(3, dao.query(null, null).size());
        // Types can be given as a comma list, and a row matching either type is returned: a.doc
        // and b.docx.
        assertEquals(2, dao.query(null, "doc,docx").size());
        assertEquals(2, dao.query("说明书", null).size());
        ArrayList<Document> one = dao.query("阿莫西林", "docx");
        assertEquals(1, one.size());
        assertEquals("u2", one.get(0).getUrl());
        // Deletes by filename, so only b.docx is left for 阿莫西林.
        dao.delete("a.doc");
        assertEquals(1, dao.query("阿莫西林", "doc,docx").size());
    }

    @Test
    public void feedbackIsKeptPerUserInSecondsOnePerSecond() {
        FeedBackDAO dao = new FeedBackDAO(context);
        PreferenceUtils.i().setString("user.name", "a");
        // The first time is in milliseconds and is stored as 1500000000 seconds. The next insert
        // falls in that same second and is not stored. The one after, at 1500000001, is.
        dao.insert("hello", FeedBackDAO.FEEDBACK_TYPE_SEND, 1500000000000L);
        dao.insert("same second", FeedBackDAO.FEEDBACK_TYPE_RECEIVE, 1500000000L);
        dao.insert("later", FeedBackDAO.FEEDBACK_TYPE_RECEIVE, 1500000001L);
        PreferenceUtils.i().setString("user.name", "b");
        // Feedback is filtered by the current user.name, so user b sees none of a's rows.
        assertEquals(0, dao.queryAll().size());
        PreferenceUtils.i().setString("user.name", "a");
        List<FeedBack> all = dao.queryAll();
        assertEquals(2, all.size());
        // Rows come back oldest first, and the first keeps its text "hello".
        assertEquals(1500000000L, all.get(0).getAddTime());
        assertEquals("hello", all.get(0).getContent());
        assertEquals("later", all.get(1).getContent());
    }

    @Test
    public void searchHistoryKeepsTheLastEightKeywordsOnceEach() throws InterruptedException {
        SearchHistoryDAO dao = new SearchHistoryDAO(context);
        for (int i = 0; i < 10; i++) {
            dao.insert("k" + i);
            // The pause gives each keyword a distinct insert time, so the order by recency is well
            // defined.
            Thread.sleep(2);
        }
        // Re-inserting k9 does not add a second k9 entry.
        dao.insert("k9");
        ArrayList<String> all = dao.queryAll();
        assertEquals(8, all.size());
        // Newest first: only the last eight of the ten distinct keywords are kept, with k9 at the
        // top.
        assertEquals("k9", all.get(0));
        dao.deleteAll();
        assertEquals(0, dao.queryAll().size());
    }

    @Test
    public void downloadThreadsAreFoundByUrlAndThread() {
        ThreadInfoDaoImple dao = new ThreadInfoDaoImple(context);
        // The constructor arguments are not named here. The asserts below read 100 back as the end
        // and the updated 40 as the finished amount.
        dao.insertThread(new ThreadInfo(0, "http://x/a.zip", 0, 100, 0));
        dao.updateThread("http://x/a.zip", 0, 40);
        List<ThreadInfo> threads = dao.getThreads("http://x/a.zip");
        assertEquals(1, threads.size());
        assertEquals(40, threads.get(0).getFinished());
        assertEquals(100, threads.get(0).getEnd());
        // Thread 1 was never inserted for this URL.
        assertEquals(false, dao.isExists("http://x/a.zip", 1));
        dao.deleteThread("http://x/a.zip", 0);
        assertEquals(0, dao.getThreads("http://x/a.zip").size());
    }
}
