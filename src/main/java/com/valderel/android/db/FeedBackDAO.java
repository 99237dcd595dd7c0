/*
 * Stores and lists the current user's feedback messages in the feedback table, each tagged with a
 * type of "send" or "receive". insert saves addtime in seconds, converting a millisecond value
 * first. queryAll returns that user's rows oldest-first. The username comes from
 * User.currentUser() on every call, so rows from other users are stored but not listed.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.bean.FeedBack;
import com.valderel.android.bean.User;
import com.valderel.android.utils.DateUtil;
import com.valderel.android.utils.LogUtil;

import java.util.ArrayList;

public class FeedBackDAO {
    /**
     * Values written to the type column to tell outgoing messages from incoming ones.
     */
    public static final String FEEDBACK_TYPE_SEND = "send";
    public static final String FEEDBACK_TYPE_RECEIVE = "receive";
    private DBHelper mHelper;

    public FeedBackDAO(Context context) {
        mHelper = new DBHelper(context);
    }

    public void insert(String content, String type) {
        // An addtime of 0 tells the three-argument insert to use the current time from DateUtil.
        insert(content, type, 0);
    }

    public void insert(String content, String type, long addtime) {
        SQLiteDatabase mDatabase = mHelper.getWritableDatabase();

        long time;
        if (addtime == 0) {
            time = DateUtil.currentChinaTimeInMills();
        } else {
            time = addtime;
        }
        // 毫秒时间戳转为秒
        if (("" + time).length() > 11) {
            // A 13-digit millisecond value becomes a 10-digit value in seconds. Values of 11
            // digits or fewer are kept as they are.
            time = time / 1000;
        }
        String sql = "insert into feedback(content,type,addtime,username) values(?,?,?,?)";
        try {
            // addtime is unique, so a second insert in the same second throws. The exception is
            // caught and printed, and the row is dropped.
            mDatabase.execSQL(sql, new Object[]{content, type, time, User.currentUser().username});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.close();
        }
    }

    /**
     * If reading fails partway, the rows collected so far are returned instead of an error.
     */
    public ArrayList<FeedBack> queryAll() {
        String sql = "select * from feedback where username= ? order by addtime asc";
        ArrayList<FeedBack> feedBacks = new ArrayList<>();
        SQLiteDatabase mDatabase = mHelper.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(sql, new String[]{User.currentUser().username});
            while (cursor.moveToNext()) {
                FeedBack feedBack = new FeedBack();
                // addtime is read with getInt, which is enough for seconds but would cut short a
                // millisecond value.
                feedBack.setAddTime(cursor.getInt(cursor.getColumnIndex("addtime")));
                feedBack.setContent(cursor.getString(cursor.getColumnIndex("content")));
                feedBack.setType(cursor.getString(cursor.getColumnIndex("type")));
                LogUtil.d("feedback",feedBack.getAddTime()+" "+feedBack.getContent()+" "+feedBack.getType());
                feedBacks.add(feedBack);
            }
        } catch (Exception e) {
            return feedBacks;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mDatabase.close();
        }
        return feedBacks;
    }
}
