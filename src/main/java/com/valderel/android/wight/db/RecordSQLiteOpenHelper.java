/*
 * Opens the database file at schema version 1. onCreate makes both tables, each with an
 * autoincrement id.
 */
package com.valderel.android.wight.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of search history (table records: name, type) and downloaded files (table
 * files: name, url).
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "temp.db";
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist, so changes here do not reach a
        // database that was already created.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200), type varchar(200))");
        db.execSQL("create table files(id integer primary key autoincrement, name varchar(200), url varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
