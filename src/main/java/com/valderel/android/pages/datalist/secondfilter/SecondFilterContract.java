/*
 * Groups the two interfaces between the secondary filter screens and their presenter: the view
 * receives filter groups, messages and completion, and the action requests filter data.
 */
package com.valderel.android.pages.datalist.secondfilter;

import android.content.Context;

import com.valderel.android.bean.SecondFilterBean;

import java.util.HashMap;

public class SecondFilterContract {

    interface View{
        void loadResult(SecondFilterBean data);

        void showMessage(String message);

        void loadComplete();

        Context getContext();
    }
    interface Action{
        void getData(String url,HashMap<String, String> params);
    }
}
