/*
 * Reads a page of entries from a local SQLite database and exposes them as an observable list
 * result. getList wraps getDatabaseData in a Callable and hands it to makeObservable.
 * getDatabaseData opens the database named by the url argument and runs the SQL that queryList
 * builds from the parameters. It then maps each row into a DBListBean. queryList turns four
 * optional parameters into LIKE filters joined with "and", and pages 20 rows at a time.
 */
package com.valderel.android.pages.datalist.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.HttpResult;
import com.valderel.android.datasource.BaseLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

public class DatabaseLocalDataSource extends BaseLocalDataSource implements DatabaseDataSource {
    @Override
    public Observable<HttpResult<List<DBListBean>>> getList(String url,Map<String,String> para) {

        // No database work happens here; the query runs only when the returned Callable is called.
        return makeObservable(getDatabaseList(url,para));
    }

    Callable<HttpResult<List<DBListBean>>> getDatabaseList(final String url, final Map<String,String> param) {
        return new Callable<HttpResult<List<DBListBean>>>() {

            @Override
            public HttpResult<List<DBListBean>> call() throws Exception {
                return getDatabaseData(url,param);
            }
        };
    }

    /**
     * Failures are reported through msg with data left null rather than thrown, and the database
     * is closed on both the empty and the filled path.
     */
    HttpResult<List<DBListBean>> getDatabaseData(String url,Map<String,String> para) {

        HttpResult<List<DBListBean>> result= new HttpResult<>();
        result.data  = null;
        SQLiteDatabase sqLiteDatabase = getDatabase(url);
        if(sqLiteDatabase==null){
            result.msg = "数据打开失败";
        }else {
            String sql = queryList(para);
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            // Zero matching rows produce a message and null data, not an empty list.
            if (cursor.getCount()<1) {
                result.msg = "没有找到结果";
                cursor.close();
                sqLiteDatabase.close();
            }else {
                List<DBListBean> listBean = new ArrayList<>();
                while(cursor.moveToNext()){
                    DBListBean bean = new DBListBean();
                    // Columns are looked up by name, so they must match the three columns that
                    // queryList selects.
                    bean.setMe_uid(cursor.getString(cursor.getColumnIndex("me_uid")));
                    bean.me_name = cursor.getString(cursor.getColumnIndex("me_name"));
                    bean.me_source = cursor.getString(cursor.getColumnIndex("me_source"));
                    listBean.add(bean);
                }
                cursor.close();
                sqLiteDatabase.close();
                result.data = listBean;
                result.msg = "成功";
            }

        }

        return result;
    }

    @Override
    protected String queryList(Map<String, String> param) {

        // The pagestr parameter is required: if it is missing or not numeric, parseInt throws
        // NumberFormatException. Pages are zero-based, so page 2 gives offset 40.
        int page = Integer.parseInt(param.get("pagestr"));
        String name = param.get("name");
        String zhuzhi = param.get("zhuzhi");
        String jinji = param.get("jingji");
        String xianghuzuoyong = param.get("xianghuzhuoyong");
        String where = "";
        where = where(where,"me_name",name);
        where = where(where,"me_shiyingzheng",zhuzhi);
        where = where(where,"me_jingji",jinji);
        where = where(where,"me_xianghuzhuoyong",xianghuzuoyong);
        String sql = "";
        // With no filter values there is no where clause, only paging.
        if(where.trim().equals("")){
            sql="select me_name,me_source,me_uid from be_app_instruct limit 20 offset "+page*20;
        }else{
            String sqlTemplate = "select me_name,me_source,me_uid from be_app_instruct where %s limit 20 offset %s";
            // For example, name "ab" on page 0 gives "select ... where me_name LIKE '%ab%' limit
            // 20 offset 0".
            sql = String.format(sqlTemplate,where,page*20);

        }

        return sql;
    }
    /**
     * Appends "key LIKE '%value%'", joined with " and " when sql is non-empty. A null or empty
     * value returns sql unchanged. For example, where("", "me_name", "x") gives "me_name LIKE
     * '%x%'", and feeding that to where(..., "me_jingji", "y") adds " and me_jingji LIKE '%y%'".
     */
    String where(String sql,String key,String value){
        if(value!=null && !value.isEmpty()){
            // 转义单引号，防止拼接的 SQL 被破坏
            String where = String.format("%s LIKE '%%%s%%'",key,value.replace("'", "''"));
            if(sql.equals("")){
                sql += where;
            }else{
                sql += " and " + where ;
            }
        }
        return sql;
    }
}
