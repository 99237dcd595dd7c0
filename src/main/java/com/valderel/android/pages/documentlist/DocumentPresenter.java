/*
 * Runs document searches for a DocumentContract.View: every variant ends in search(name, type),
 * which queries DocumentDAO and passes the list straight to the view.
 */
package com.valderel.android.pages.documentlist;

import com.valderel.android.db.DocumentDAO;

public class DocumentPresenter implements DocumentContract.Action {
    private DocumentContract.View mView;
    private DocumentDAO mDao;

    public DocumentPresenter(DocumentContract.View mView) {
        this.mView = mView;
        mDao = new DocumentDAO(mView.getContext());
    }

    @Override
    public void search(String name) {
        search(name, null);
    }

    @Override
    public void searchType(String type) {
        search(null, type);
    }

    @Override
    public void search(String name, String type) {
        // Empty strings become null, so the DAO sees null for any filter that isn't set.
        if (name == null || name.equals("")) {
            name = null;
        }
        if (type == null || type.equals("")) {
            type = null;
        }
        mView.loadResult(mDao.query(name, type));
    }


}
