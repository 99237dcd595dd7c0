/*
 * Requests the promotion list with the current user's access token through the inherited remote
 * data source and hands a result to the view given at construction. The caller keeps the returned
 * subscription and can unsubscribe to drop the callback.
 */
package com.valderel.android.pages.home.promotion;

import com.valderel.android.bean.Promotion;
import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class PromotionPresenter extends BaseRemoteDataSource implements Contract.Action{

    private Contract.View mView;

    public PromotionPresenter(Contract.View view) {
        // Passes the API base address to the parent data source; LoginPresenter uses the
        // no-argument constructor and a full URL instead.
        super("https://api.example/api/index.php/");
        mView = view;
    }

    @Override
    public Subscription getPromotion() {
        // Only the first promotion in data is passed to the view; an empty list is ignored.
        return subscribe(mAPIService.promotionList(User.currentUser().access_token, "YOUR_CLIENT_ID"),new Action1<Result<List<Promotion>>>() {
            @Override
            public void call(Result<List<Promotion>> listResult) {
                if (!listResult.data.isEmpty()) {
                    mView.onPromotionResult(listResult.data.get(0));
                }
            }
        },new HttpFailureAction());
    }


}
