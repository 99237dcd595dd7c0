/*
 * Reads and updates rows of the shortcut table in a database obtained from AssertDatabaseManager,
 * mapping each row onto a ShortCut. find and update both close the database when they finish, so
 * each first checks whether the held handle is null or closed and, if so, fetches a new one from
 * the manager. find appends a caller-given clause after the select and binds the given values.
 * update builds its SET clause from a caller string and picks the row by the shortcut's url.
 * Failures are printed and swallowed.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.shortcut.ShortCut;

import java.util.ArrayList;

public class ShortCutDao implements IShortCutDao {
    /**
     * Reused across calls but closed at the end of each one, so it is reacquired whenever it is
     * found closed.
     */
    private SQLiteDatabase database;
    private Context mContext;

    public ShortCutDao(Context context) {
        this.database = AssertDatabaseManager.getManager(context).getDataBase();
        this.mContext = context;

    }

    @Override
    public ArrayList<ShortCut> find(String string, String[] values) {
        if (database == null || !database.isOpen()) {
            database = null;
            database = AssertDatabaseManager.getManager(mContext).getDataBase();
        }
        String sql = "select * from shortcut " + string;
        ArrayList<ShortCut> items = new ArrayList<ShortCut>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, values);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ShortCut shortCut = new ShortCut();
                    shortCut.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    shortCut.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    shortCut.setName(cursor.getString(cursor.getColumnIndex("name")));
                    shortCut.setLargeIcon(cursor.getString(cursor.getColumnIndex("large_icon")));
                    shortCut.setSmallIcon(cursor.getString(cursor.getColumnIndex("small_icon")));
                    shortCut.setHints(cursor.getString(cursor.getColumnIndex("hints")));
                    shortCut.setParams(cursor.getString(cursor.getColumnIndex("params")));
                    shortCut.setVipHints(cursor.getString(cursor.getColumnIndex("vip_hints")));
                    shortCut.setVipParams(cursor.getString(cursor.getColumnIndex("vip_params")));
                    shortCut.setShowInDesktop(cursor.getInt(cursor.getColumnIndex("show_in_desktop")));
                    shortCut.setOfflineable(cursor.getInt(cursor.getColumnIndex("offlineable")));
                    shortCut.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    shortCut.setDownload(cursor.getInt(cursor.getColumnIndex("download")));
                    shortCut.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
                    shortCut.setDropdown(cursor.getString(cursor.getColumnIndex("dropdown")));
                    shortCut.setDropdownValue(cursor.getString(cursor.getColumnIndex("dropdown_value")));
                    shortCut.setAutocomplete(cursor.getString(cursor.getColumnIndex("autocomplete")));
                    items.add(shortCut);
                }
                // Only reached when the loop finishes; an exception skips this close and the rows
                // read so far are still returned.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Closing here is why the next call's isOpen check fetches a fresh handle.
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * string is a SET body with one placeholder, or two when vipObject is given, such as "params =
     * ?, vip_params = ?". Values bind in the order object, vipObject, then the url for the where
     * clause.
     */
    public void update(ShortCut shortCut, String string, Object object, Object vipObject) {
        if (database == null || !database.isOpen()) {
            database = null;
            database = AssertDatabaseManager.getManager(mContext).getDataBase();
        }
        String sql = "update shortcut set " + string + " where url = ?";
        try {
            Object[] objects;
            // The array length must match the placeholder count: 2 without a VIP value, 3 with
            // one.
            if (vipObject == null) {
                objects = new Object[]{object, shortCut.getUrl()};
            } else {
                objects = new Object[]{object, vipObject, shortCut.getUrl()};
            }
            database.execSQL(sql, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            database.close();
        } catch (Exception e) {
        }
    }

    /**
     * Shortcut for a SET clause with a single placeholder.
     */
    public void update(ShortCut shortCut, String string, Object object) {
        update(shortCut, string, object, null);
    }
}
