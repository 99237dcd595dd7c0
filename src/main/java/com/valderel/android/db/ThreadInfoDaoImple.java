/*
 * Stores and reads the per-thread progress rows of downloads, keyed by url and thread id, in
 * DBHelper's thread_info table. Every method gets a database from the helper and closes it before
 * returning, so no connection is held between calls. The three writing methods are synchronized on
 * this instance, so its writes do not overlap; the two reads are not synchronized.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.bean.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ThreadInfoDao on the thread_info table of DBHelper. Each call opens the database and closes it
 * before returning.
 */
public class ThreadInfoDaoImple implements ThreadInfoDao {
    private DBHelper mHelper;

    public ThreadInfoDaoImple(Context context) {
        mHelper = new DBHelper(context);
    }

    @Override
    public synchronized void insertThread(ThreadInfo threadInfo) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Each call adds a row; isExists reports whether one for the same url and thread_id is
        // already there.
        db.execSQL("insert into thread_info(thread_id,url,start,end,finished) values(?,?,?,?,?)",
                new Object[]{threadInfo.getId(), threadInfo.getUrl(), threadInfo.getStart(), threadInfo.getEnd(), threadInfo.getFinished()});
        db.close();
    }

    @Override
    public synchronized void deleteThread(String url, int threadId) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("delete from thread_info where url = ? and thread_id = ?", new Object[]{url, threadId});
        db.close();
    }

    @Override
    public synchronized void updateThread(String url, int threadId, long finished) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Only the finished count changes; the start..end range set at insert stays. A url and id
        // with no row leave the table unchanged.
        db.execSQL("update thread_info set finished = ? where url = ? and thread_id = ?", new Object[]{finished, url, threadId});
        db.close();
    }

    @Override
    public List<ThreadInfo> getThreads(String url) {
        List<ThreadInfo> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from thread_info where url = ?", new String[]{url});
        while (cursor.moveToNext()) {
            // Columns are found by name, so their order in the table does not matter; a url with
            // no rows gives an empty list rather than null.
            list.add(new ThreadInfo(cursor.getInt(cursor.getColumnIndex("thread_id")),
                    cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getLong(cursor.getColumnIndex("start")),
                    cursor.getLong(cursor.getColumnIndex("end")),
                    cursor.getLong(cursor.getColumnIndex("finished"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    @Override
    public boolean isExists(String url, int threadId) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from thread_info where url = ? and thread_id = ?", new String[]{url, String.valueOf(threadId)});
        // True when the query matched at least one row.
        boolean exists = cursor.moveToNext();
        cursor.close();
        db.close();
        return exists;
    }
}
