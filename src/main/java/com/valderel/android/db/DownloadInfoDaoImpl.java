/*
 * Implements DownloadInfoDAO over the download_info table with its own DBHelper. Each method opens
 * a database, runs one statement or query, and closes it before returning. Exceptions are not
 * caught, so they reach the caller. Rows are matched by url, a column the schema does not make
 * unique.
 */
package com.valderel.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.utils.LogUtil;

public class DownloadInfoDaoImpl implements DownloadInfoDAO {
    DBHelper mHelper;

    public DownloadInfoDaoImpl(Context context) {
        mHelper = new DBHelper(context);
    }

    @Override
    public void insertDownloadInfo(DownloadInfo downloadInfo) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // dbpath is not inserted, so it stays NULL until the three-argument updateDownloadInfo
        // sets it.
        String sql = "insert into download_info(name,url,downloadpath,unzippath,download,unzip,filename) " +
                "values " +
                "(?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{downloadInfo.getName(), downloadInfo.getUrl(), downloadInfo.getDownloadPath(), downloadInfo.getUnzipPath(), downloadInfo.getDownload(), downloadInfo.getUnzip(), downloadInfo.getFileName()});
        db.close();
    }

    @Override
    public void updateDownloadInfo(String url, int isDownload) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String sql = "update download_info set download= ? where url= ?";
        // Updates every row with this url. If none match, nothing changes and no row is inserted.
        db.execSQL(sql, new Object[]{isDownload, url});
        db.close();
    }


    @Override
    public DownloadInfo queryDownloadInf(String url) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DownloadInfo info = new DownloadInfo();
        String sql = "select * from download_info where url= ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{url});
        // If several rows share the url, each pass overwrites the bean, so the last row read wins.
        while (cursor.moveToNext()) {
            info.setDownload(cursor.getInt(cursor.getColumnIndex("download")));
            info.setUnzip(cursor.getInt(cursor.getColumnIndex("unzip")));
            info.setDownloadPath(cursor.getString(cursor.getColumnIndex("downloadpath")));
            info.setUnzipPath(cursor.getString(cursor.getColumnIndex("unzippath")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            info.setName(cursor.getString(cursor.getColumnIndex("name")));
            info.setFileName(cursor.getString(cursor.getColumnIndex("filename")));
            info.setDbPath(cursor.getString(cursor.getColumnIndex("dbpath")));
        }
        cursor.close();
        db.close();
        // A missing row leaves downloadPath null, and so does a stored row with a null
        // downloadpath. Both cases return null.
        if (info.getDownloadPath() == null) {
            return null;
        }
        return info;
    }

    @Override
    public void updateDownloadInfo(String url, int isUnzip, String dbPath) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("unzip", isUnzip);
        values.put("dbpath", dbPath);
        // Updates by url without inserting. If the url is absent, zero rows are affected.
        db.update("download_info",values,"url=?",new String[]{url});
        db.close();
        LogUtil.i("update...","update uzip");
    }
}
