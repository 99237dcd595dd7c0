/*
 * Supplies database list entries from the network by passing the URL and parameters straight to
 * the inherited API service's databaseList call.
 */
package com.valderel.android.pages.datalist.data;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.HttpResult;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class DatabaseRemoteDataSource extends BaseRemoteDataSource implements DatabaseDataSource {

    @Override
    public Observable<HttpResult<List<DBListBean>>> getList(String url, Map<String,String> params) {
        return mAPIService.databaseList(url, params);
    }
}
