/*
 * Connects the document search screen to its presenter: Action takes name and type filters, and
 * View receives the matching documents and supplies a Context.
 */
package com.valderel.android.pages.documentlist;

import android.content.Context;

import com.valderel.android.bean.Document;

import java.util.ArrayList;

public interface DocumentContract {

    interface View {
        void loadResult(ArrayList<Document> list);

        Context getContext();
    }


    interface Action {
        void search(String name);

        void searchType(String type);

        void search(String name, String type);
    }

}
