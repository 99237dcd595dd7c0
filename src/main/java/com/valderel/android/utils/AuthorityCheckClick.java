/*
 * Base click listener whose check shows a VIPAlertDialog and returns false when the current user
 * is not a VIP, and returns true otherwise, so a subclass's onClick can stop early.
 */
package com.valderel.android.utils;

import android.view.View;

import com.valderel.android.bean.User;
import com.valderel.android.pop.VIPAlertDialog;

/**
 * @Description: 判断是否是会员, 如果不是会员会自动提示开通会员
 */
public abstract class AuthorityCheckClick implements View.OnClickListener{

    protected boolean check(View v) {
        if (!User.currentUser().isVip()) {
            VIPAlertDialog dialog = new VIPAlertDialog(v.getContext());
            dialog.show();
            return false;
        } else {
            return true;
        }
    }

}
