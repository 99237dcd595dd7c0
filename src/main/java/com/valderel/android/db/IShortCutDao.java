/*
 * Package-private contract that runs a query with bound arguments and maps the rows to a list of
 * ShortCut.
 */
package com.valderel.android.db;

import com.valderel.android.shortcut.ShortCut;

import java.util.ArrayList;

interface IShortCutDao {
    /**
     * 查询数据
     *
     * @param sql
     * @param selectionArgs
     */
    ArrayList<ShortCut> find(String sql, String[] selectionArgs);
}
