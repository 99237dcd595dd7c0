package com.valderel.android.pages.subscribe.subscribed;

import android.content.Context;

import com.valderel.android.bean.SubscribeItem;

import java.util.ArrayList;

/**
 * 订阅搜索列表
 */

public class Contract {
    interface View {
        void loadResult(ArrayList<SubscribeItem> list);

        void onDelete(int position);

        void showMessage(String message);

        Context context();
    }

    interface Action {
        void getList(int page);

        void delete(String id, int position, DeleteListener listener);
    }

    /**
     * Callback for one delete request. Presenter in this package calls sucess() once the server
     * has deleted it, and fail() otherwise.
     */
    interface DeleteListener {
        void sucess();

        void fail();
    }
}
