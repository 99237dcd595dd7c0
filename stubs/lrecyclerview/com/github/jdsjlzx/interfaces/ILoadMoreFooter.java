// Stand-in for LRecyclerView (com.github.jdsjlzx): the load-more footer row and the states LRecyclerView puts it in
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}
