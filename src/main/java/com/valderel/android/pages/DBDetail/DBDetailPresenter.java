/*
 * Loads one record's detail, either from the remote API or from a local database file, and pushes
 * it into the detail view. Both paths end in handleResult, which gives the base url to the data
 * first, then picks the grouped list or the plain detail. Related info and related databases are
 * sent only when non-empty, and loadComplete is always the last call. Errors from either path go
 * to HttpFailureAction with the same view.
 */
package com.valderel.android.pages.DBDetail;

import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.UnusualInstruct;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.BaseLocalDataSource;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.remote.ThreadCompose;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.db.instruct.InstructDAO;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.TupleTwo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.functions.Action1;

public class DBDetailPresenter extends BaseRemoteDataSource implements DBDetailContract.Action {
    private DBDetailContract.View mView;

    public DBDetailPresenter(DBDetailContract.View view) {
        mView = view;
    }

    /**
     * A null or empty offline path selects the remote API; any other value reads the record from
     * that local database file instead.
     */
    public void getDetail(String url, final String id,final String offlinePath) {
        if (offlinePath == null || offlinePath.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            params.put("v", "1.0");
            // User.currentUser() must already hold a logged-in user here, since its token is read
            // with no null check.
            params.put("access_token", User.currentUser().access_token);
            mAPIService.databaseDetail(url, params).compose(new ThreadCompose<DBDetail>()).subscribe(new Action1<DBDetail>() {
                @Override
                public void call(DBDetail detail) {
                    handleResult(detail);
                }
            }, new HttpFailureAction(mView));
        } else {
            // Arguments are (path, id), so this resolves to the private two-argument overload
            // below; it is not a recursive call.
            getDetail(offlinePath,id);
        }
    }

    private void getDetail(final String offlinePath,final String id) {
        BaseLocalDataSource.makeObservable(new Callable<DBDetail>() {
            @Override
            public DBDetail call() throws Exception {
                InstructDAO instructDAO = new InstructDAO(offlinePath);
                String dbdetail = instructDAO.queryById(id);
                // A missing row is raised as an error, so the subscriber's failure action reports
                // it instead of handleResult seeing null.
                if (dbdetail == null) {
                    throw new BusinessException("本地数据库文件损坏");
                } else {
                    return (DBDetail) new GsonUtil().toJavaBean(dbdetail, DBDetail.class);
                }
            }
        }).compose(new ThreadCompose<DBDetail>()).subscribe(new Action1<DBDetail>() {
            @Override
            public void call(DBDetail detail) {
                handleResult(detail);
            }
        }, new HttpFailureAction(mView));
    }

    private void handleResult(DBDetail detail) {
        // getList and getResult below are only called after this, so they already have the base
        // url.
        detail.getData().setBaseUrl(detail.getBaseurl());
        LogUtil.e("relate handleUnusualInstruct");
        // Grouped list detail wins: when it is shown, the plain detail is skipped for this result.
        if (!handleUnusualInstruct(detail.getData().getList(mView.getDataBase()))) {//无列表型详情时加载普通详情
            TupleTwo<TupleTwo<String, String>, DBDetail> result = new TupleTwo<>(detail.getData().getResult(mView.getDataBase(), mView.getBean().getMoudle(), detail.getBaseurl()), detail);
            mView.loadDetail(result.getTupleOne(), result.getTupleTwo());
        }
        if (detail.getRelated_info() != null && detail.getRelated_info().size() > 0) {
            //关联信息
            mView.loadRelateInfo((ArrayList) detail.getRelated_info());
        }
        if (detail.getRelated_db() != null && detail.getRelated_db().size() > 0) {
            LogUtil.e("relate db");
            //关联数据库
            mView.loadRelateDB((ArrayList) detail.getRelated_db());
        }
        // Called whether or not related sections were sent.
        mView.loadComplete();
    }

    /**
     * Returns true only when the first (group) list is non-empty, and in that case also hands the
     * whole pair to the view; null or empty groups return false with no view call.
     */
    private boolean handleUnusualInstruct(TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> data) {
        ArrayList<UnusualInstruct> listGroup = data.getTupleOne();//获取分组列表
        boolean haveUnusualInstruct;
        if (listGroup != null && listGroup.size() != 0) {
            mView.loadListDetail(data);
            haveUnusualInstruct = true;
        } else {
            haveUnusualInstruct = false;
        }
        return haveUnusualInstruct;
    }
}
