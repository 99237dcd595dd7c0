/*
 * Loads one page of database list entries, from the network or from a local database file, and
 * hands them to the view. The online getDatas switches the URL to https, adds the current user's
 * access token to the caller's map and subscribes to the API call. On success it passes the rows,
 * the module list and the base URL to loadDatas. The offline overload uses the same subscribe
 * pattern against a lazily created local source, and falls back to the online overload when no
 * offline path is given. In both paths a 404 business error becomes an empty-result state instead
 * of the default error handling.
 */
package com.valderel.android.pages.datalist;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.pages.datalist.data.DatabaseLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class DataListPresenter extends BaseRemoteDataSource implements DataListContract.Action {

    private DataListContract.View mView;

    /**
     * Created on the first offline request and reused by later ones.
     */
    private DatabaseLocalDataSource mLocalDataSource;
    public DataListPresenter(DataListContract.View view) {
        mView = view;
    }

    @Override
    public void getDatas(String url, Map<String, String> params) {
        url = url.replaceAll("http://","https://");
        // This writes into the caller's map, so the token stays in it after the call.
        params.put("access_token", User.currentUser().access_token);
        subscribe(mAPIService.databaseList(url, params), new Action1<Result<List<DBListBean>>>() {
            @Override
            public void call(Result<List<DBListBean>> listResult) {
                // The module string is split on commas, so "a,b" gives {"a","b"}; the cast
                // requires data to be an ArrayList at runtime.
                mView.loadDatas((ArrayList<DBListBean>) listResult.data, listResult.module.split(","), listResult.baseurl);
            }
        }, new HttpFailureAction(mView) {
            @Override
            protected boolean handleBusinessException(BusinessException throwable) {
                boolean handled;
                // A 404 means the query matched nothing, so the view shows its no-result state;
                // every other code goes to the inherited handling.
                if (throwable.code == 404) {
                    mView.showNoResultFound();
                    handled = true;
                } else {
                    handled = super.handleBusinessException(throwable);
                }
                return handled;
            }
        });
    }

    @Override
    public void getDatas(String url, Map<String, String> params, String offlinePath) {

        // A null or empty offline path sends the request to the network overload instead.
        if(offlinePath!=null && !offlinePath.isEmpty()) {
            if(mLocalDataSource==null){
                mLocalDataSource = new DatabaseLocalDataSource();
            }
            subscribe(mLocalDataSource.getList(offlinePath,params), new Action1<Result<List<DBListBean>>>() {
                @Override
                public void call(Result<List<DBListBean>> listResult) {
                    // Local results carry no module list or base URL, so fixed values are passed
                    // in their place.
                    mView.loadDatas((ArrayList<DBListBean>) listResult.data, new String[]{"app_instruct"},"http://db.example/instruct");

                }
            }, new HttpFailureAction(mView){
                @Override
                protected boolean handleBusinessException(BusinessException throwable) {
                    boolean handled;
                    if (throwable.code == 404) {
                        // Past the first page, a 404 only means there are no further rows, so an
                        // empty page is delivered and the rows already shown stay visible.
                        if(mView.currentPage()>1)
                            mView.loadDatas(new ArrayList<DBListBean>(),new String[]{"app_instruct"},"http://db.example/instruct");
                        else
                            mView.showNoResultFound();
                        handled = true;
                    } else {
                        handled = super.handleBusinessException(throwable);
                    }
                    return handled;

                }
            });

        }else{
            getDatas(url,params);
        }
    }

}
