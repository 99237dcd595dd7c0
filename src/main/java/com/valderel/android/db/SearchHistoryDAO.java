/*
 * Keeps search keywords in a search_history table, each with the time it was added, and reads back
 * the most recent ones or clears them all. Each method opens its own database through the shared
 * DBHelper, runs one statement and closes the database in finally, so the methods can be called in
 * any order. Errors are logged, not thrown. queryAll returns null on failure rather than an empty
 * list.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.utils.LogUtil;

import java.util.ArrayList;

public class SearchHistoryDAO {

    private DBHelper mHelper;

    public SearchHistoryDAO(Context context) {
        mHelper = new DBHelper(context);
    }

    public void insert(String keyword) {
        String sql = "insert into search_history(keyword,addtime) values(?,?)";
        SQLiteDatabase database = null;
        try {
            database = mHelper.getWritableDatabase();
            // addtime holds the current epoch milliseconds, which queryAll sorts on so that the
            // newest keywords come first.
            database.execSQL(sql, new Object[]{keyword, System.currentTimeMillis()});
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    public ArrayList<String> queryAll() {
        // Returns at most 8 keywords, newest first. Nothing here or in insert removes repeats, so
        // the same keyword can appear more than once.
        String sql = "select keyword from search_history order by addtime desc limit 8";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        ArrayList<String> result = null;
        try {
            database = mHelper.getReadableDatabase();
            cursor = database.rawQuery(sql, new String[]{});

            result = new ArrayList<String>();
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndex("keyword")));
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            // Returning null lets callers tell a failure apart from an empty history, which yields
            // an empty list.
            return null;
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void deleteAll() {
        String sql = "delete from search_history";
        SQLiteDatabase database = null;
        try {
            database = mHelper.getWritableDatabase();
            // Removes every row, with no condition.
            database.execSQL(sql);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
