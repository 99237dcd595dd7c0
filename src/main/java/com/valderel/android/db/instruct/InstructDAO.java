package com.valderel.android.db.instruct;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the offline drug-instruction database file (table be_app_instruct, keyed by me_uid).
 */
public class InstructDAO {
    private final String dbPath;

    public InstructDAO(String dbPath) {
        this.dbPath = dbPath;
    }

    /**
     * The record as a detail reply, {"data": {column: value, ...}}, or null when the file has no
     * such record.
     */
    public String queryById(String id) throws JSONException {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("select * from be_app_instruct where me_uid = ?", new String[]{id});
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                JSONObject data = new JSONObject();
                for (String column : cursor.getColumnNames()) {
                    data.put(column, cursor.getString(cursor.getColumnIndex(column)));
                }
                return new JSONObject().put("data", data).toString();
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
    }
}
