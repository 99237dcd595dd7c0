/*
 * Declares the two sides of the feedback screen: a View that shows chat lists, messages and a
 * refresh indicator, and an Action that loads, stores and sends feedback.
 */
package com.valderel.android.pages.feedback;

import android.content.Context;

import com.valderel.android.bean.FeedBack;

import java.util.ArrayList;

/**
 * Description:
 * FeedBack模块 的契约类
 * 包含 View 和 Action 接口
 */
public class FeedBackContract {
    interface View{
        Context getContext();
        void loadChats(ArrayList<FeedBack> dataList);
        void showMessage(String message);
        void setProgress(boolean isShow);
    }
    interface Action{
        void loadLocal();
        void loadRemote();
        void addFeedback2DB(FeedBack feedBack);
        void sendFeedback(FeedBack feedBack,String versionInfo);
    }
}
