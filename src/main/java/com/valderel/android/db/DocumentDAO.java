/*
 * Writes, searches and deletes rows of the document table through DBHelper. Each method opens its
 * own database handle, closes it in finally, and logs and swallows any exception. query gets the
 * SQL and bound arguments from getSql, which takes an optional title substring and an optional
 * comma-separated list of one or two extensions. It adds newest-first ordering and maps the rows
 * to Document objects with getDataFromCursor.
 */
package com.valderel.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.bean.Document;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.TupleTwo;

import java.util.ArrayList;
import java.util.Arrays;

public class DocumentDAO {
    private DBHelper mHelper;


    public DocumentDAO(Context context) {
        mHelper = new DBHelper(context);
    }

    /**
     * addtime is stored in milliseconds, and finish is left at its default 0. A failure such as a
     * duplicate filename, which breaks the unique constraint, is only logged.
     */
    public void insert(String title, String filename, String path, String ext, String url) {
        String sql = "insert into document(title,filename,path,ext,url,addtime) values(?,?,?,?,?,?)";
        SQLiteDatabase mDatabase = null;
        try {
            mDatabase = mHelper.getWritableDatabase();
            mDatabase.execSQL(sql, new Object[]{title, filename, path, ext, url, System.currentTimeMillis
                    ()});
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (mDatabase != null) {
                mDatabase.close();
            }
        }
    }

    /**
     * Returns a list, possibly empty, on success, and null if opening the database or running the
     * query throws.
     */
    public ArrayList<Document> query(String name, String fileExt) {
        TupleTwo<String, String[]> sqlTuple = getSql(name, fileExt);
        // The ordering is appended here because getSql builds only the select and where parts.
        String sql = sqlTuple.getTupleOne() + " order by addtime desc";
        String[] selecttionArg=sqlTuple.getTupleTwo();
        SQLiteDatabase mDatabase = null;
        Cursor mCursor = null;
        try {
            mDatabase = mHelper.getReadableDatabase();
            LogUtil.i("sql",sql+"=========="+Arrays.toString(selecttionArg));
            mCursor = mDatabase.rawQuery(sql, selecttionArg);
            ArrayList<Document> documents = new ArrayList<>();
            return getDataFromCursor(documents, mCursor);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (mDatabase != null) {
                mDatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return null;
    }

    /**
     * Example: name null and fileExt "pdf,doc" give " where (ext=? or ext=?)" with args [pdf,
     * doc]. Name "report" and fileExt "pdf" give " where title like ? and ext = ?" with args
     * [%report%, pdf]. Both null give the plain select with no args.
     */
    private TupleTwo<String,String[]> getSql(String name, String fileExt) {
        TupleTwo<String,String[]> tuple=null;
        String sql = "select * from document";
        if (name == null) {
            if (fileExt == null) {
                tuple=new TupleTwo<String,String[]>(sql,new String[0]);
                return tuple;
            } else {
                String[] split = fileExt.split(",");
                String  append= " where ext=?";
                if (split.length == 2) {
                    append = " where (ext=? or ext=?)";
                }
                sql+=append;
                tuple=new TupleTwo<String,String[]>(sql,split);
                return tuple;
            }
        }else{
            String append= " where title like ?";
            // The % on each side makes LIKE match the name anywhere in the title. Any % or _
            // inside name also acts as a wildcard.
            String likeTitle = "%" + name + "%";
            if(fileExt==null){
                sql+=append;
                tuple=new TupleTwo<String,String[]>(sql,new String[]{likeTitle});
                return tuple;
            }else{

                 String[] split = fileExt.split(",");
                String   and= " and ext = ?";
                // The first slot holds the title pattern, and the extensions follow in split
                // order.
                String[] args=new String[split.length+1];
                args[0]=likeTitle;
                args[1]=split[0];
                if (split.length == 2) {
                    and = " and (ext =? or ext= ?)";

                    args[2]=split[1];

                }
                sql+=append+and;
                tuple=new TupleTwo<>(sql,args);
                return tuple;
            }
        }

    }

    /**
     * Appends one Document per row in cursor order. addtime and finish are not copied into the
     * bean.
     */
    private ArrayList<Document> getDataFromCursor(ArrayList<Document> list, Cursor mCursor) {
        while (mCursor.moveToNext()) {
            Document document = new Document();
            document.setId(mCursor.getInt(mCursor.getColumnIndex("id")));
            document.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
            document.setFilename(mCursor.getString(mCursor.getColumnIndex("filename")));
            document.setExt(mCursor.getString(mCursor.getColumnIndex("ext")));
            document.setPath(mCursor.getString(mCursor.getColumnIndex("path")));
            document.setUrl(mCursor.getString(mCursor.getColumnIndex("url")));
            list.add(document);
        }
        return list;
    }


    /**
     * filename is unique in the table, so at most one row is removed. An unknown filename deletes
     * nothing.
     */
    public void delete(String filename) {
        String sql = "delete from document where filename= ?";
        SQLiteDatabase mDatabase = null;
        try {
            mDatabase = mHelper.getWritableDatabase();
            mDatabase.execSQL(sql, new String[]{filename});
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (mDatabase != null) {
                mDatabase.close();
            }

        }

    }
}
