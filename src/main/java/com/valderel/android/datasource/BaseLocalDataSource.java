package com.valderel.android.datasource;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Base of the data sources that read an offline SQLite database file.
 */
public abstract class BaseLocalDataSource {

    /**
     * An Observable that runs func when subscribed and emits its result.
     */
    public static <T> Observable<T> makeObservable(Callable<T> func) {
        return Observable.fromCallable(func);
    }

    /**
     * The database file at path, or null when it cannot be opened.
     */
    protected SQLiteDatabase getDatabase(String path) {
        try {
            return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * The list query for the request's parameters.
     */
    protected abstract String queryList(Map<String, String> param);
}
