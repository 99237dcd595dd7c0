/*
 * Declares the contract for fetching a list of database entries as an observable, given a URL and
 * query parameters.
 */
package com.valderel.android.pages.datalist.data;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.HttpResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface DatabaseDataSource {
    Observable<HttpResult<List<DBListBean>>> getList(String url, Map<String, String> params);

}
