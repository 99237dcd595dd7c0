/*
 * Opens the local SQLite database "VALDEREL" at version 1004 and defines its five tables:
 * thread_info, download_info, search_history, feedback and document. onCreate creates all five.
 * onUpgrade drops and recreates all five whatever the old version was, so each schema version
 * change discards every stored row. Every DAO in this package builds its own helper over this same
 * database.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper for the local "VALDEREL" database.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "VALDEREL";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes all five tables.
     */
    private static final int VERSION = 1004;

    /**
     * 下载相关
     */
    private static final String SQL_CREATE = "create table thread_info(_id integer primary key autoincrement,thread_id integer, url text, start integer, end integer, finished integer)";
    private static final String SQL_DROP = "drop table if exists thread_info";
    private static final String SQL_DROP_DOWNLOAD_INFO = "drop table if exists download_info";

    private static final String SQL_CREATE_DOWNLOAD_INFO = "create table download_info(_id integer primary key autoincrement,url text,name text,downloadpath text,unzippath text,download integer,unzip " +
            "integer," +
            "filename text,dbpath text)";

    private static final String SQL_DROP_SEARCH_HISTORY = "drop table if exists search_history";
    /**
     * keyword is unique, so inserting the same keyword twice fails with a constraint error.
     */
    private static final String SQL_CREATE_SEARCH_HISTORY = "CREATE TABLE search_history(_id integer primary key autoincrement unique,keyword text unique,addtime integer)";
    private static final String SQL_DROP_FEEDBACK = "drop table if exists feedback;";
    /**
     * addtime is unique. FeedBackDAO stores it in seconds, so two feedback rows written in the
     * same second conflict.
     */
    private static final String SQL_CREATE_FEEDBACK = "create table feedback(_id integer primary key autoincrement,username text,content text,addtime integer unique,type varchar)";

    private static final String SQL_DROP_DOCUMENT="drop table if exists document";
    /**
     * The key column is named id, not _id. filename is unique, and finish defaults to 0 when not
     * given.
     */
    private static final String SQL_CRATE_DOCUMENT = "CREATE TABLE document(id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,title  TEXT NOT NULL,filename  TEXT NOT NULL unique,ext TEXT NOT NULL,path  " +
            "TEXT NOT NULL,url TEXT NOT NULL,addtime integer,finish  INTEGER NOT NULL DEFAULT 0);";

    public DBHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(SQL_CREATE);
        db.execSQL(SQL_CREATE_DOWNLOAD_INFO);
        db.execSQL(SQL_CREATE_SEARCH_HISTORY);
        db.execSQL(SQL_CREATE_FEEDBACK);
        db.execSQL(SQL_CRATE_DOCUMENT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table is dropped before it is recreated. "if exists" lets the drops succeed even
        // when a table is missing.
        db.execSQL(SQL_DROP);
        db.execSQL(SQL_DROP_DOWNLOAD_INFO);
        db.execSQL(SQL_DROP_SEARCH_HISTORY);
        db.execSQL(SQL_CREATE);
        db.execSQL(SQL_CREATE_SEARCH_HISTORY);
        db.execSQL(SQL_CREATE_DOWNLOAD_INFO);
        db.execSQL(SQL_DROP_FEEDBACK);
        db.execSQL(SQL_CREATE_FEEDBACK);
        db.execSQL(SQL_DROP_DOCUMENT);
        db.execSQL(SQL_CRATE_DOCUMENT);
    }

}
