/*
 * Gates features behind login; isLogin() is true only when App.app holds user info with a
 * non-null, non-empty access token. loginWithCallback launches this activity, which shows a login
 * prompt, reports the choice through the static mCallback and returns RESULT_OK to the caller once
 * Login_Act succeeds. checkLogin and checkLoginWithBlock show the same prompt over the caller's
 * own activity and launch Login_Act from it with CODE_LOGIN, so the caller must handle that
 * result. When the user is already logged in, none of these shows anything.
 */
package com.valderel.android.ui.login_regist.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.wight.popwindow.PopWindow;

public class LoginUtil extends Activity{
    /**
     * Used as the request code both when a caller starts this activity and when Login_Act is
     * started, whether by this activity or by the caller.
     */
    public static final int CODE_LOGIN=1;

    public static Boolean isLogin(){
        if(App.app.getUserInfo()!=null&& App.app.getUserInfo().getAccesstoken()!=null&&!App.app.getUserInfo().getAccesstoken().equals("")){
            return true;
        }else {
            return false;
        }
    }


    public interface LoginCallback{
        void onClickState(Boolean state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When already logged in, nothing is shown. The activity finishes when the prompt is
        // cancelled or when Login_Act returns RESULT_OK.
        if(!isLogin()) {
            View view = LayoutInflater.from(this).inflate(R.layout.login_tip, null);
            final PopWindow popWindow = new PopWindow
                    .Builder(LoginUtil.this)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .setCancel(false).create();
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() without setResult leaves the caller's result as RESULT_CANCELED.
                    if(mCallback!=null) mCallback.onClickState(false);
                    popWindow.dismiss();
                    finish();
                }
            });

            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoginUtil.this, Login_Act.class);
                    startActivityForResult(intent, CODE_LOGIN);
                    popWindow.dismiss();
                }
            });
            popWindow.show();
        }
    }

    /**
     * Static, so it outlives the activity instance it was set for; each loginWithCallback call
     * replaces it and nothing clears it after use.
     */
    static LoginCallback mCallback;
    public static void loginWithCallback(Activity activity, LoginCallback callback){
        // If the user is already logged in, neither the activity nor the callback runs.
        if(!isLogin()){
            mCallback = callback;
            activity.startActivityForResult(new Intent(activity,LoginUtil.class),CODE_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Login_Act result is handled; it notifies the callback with true and
        // passes RESULT_OK on to whoever started this activity.
        if(resultCode==RESULT_OK&&requestCode==CODE_LOGIN) {
            if(mCallback!=null) mCallback.onClickState(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    public static void  checkLogin(final Activity activity) {
        checkLogin(activity,null);
    }

    public static void  checkLogin(final Activity activity,String str) {
        if(activity==null) return;
        if(!isLogin()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.login_tip,null);
            // A null or empty str keeps the layout's default prompt text.
            if(str!=null&&!str.equals("")){
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                textView.setText(str);
            }

            final PopWindow popWindow = new PopWindow
                    .Builder(activity)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .setCancel(false).create();
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup; no result or callback follows.
                    popWindow.dismiss();
                }
            });

            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Login_Act.class);
                    // Started from the caller, so the login result arrives in the caller's
                    // onActivityResult with CODE_LOGIN.
                    activity.startActivityForResult(intent, CODE_LOGIN);
                    popWindow.dismiss();
                }
            });
            popWindow.show();
        }
    }


    public static void  checkLoginWithBlock(final Activity activity,final LoginCallback back) {
        if(activity==null) return;
        if(!isLogin()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.login_tip,null);
            final PopWindow popWindow = new PopWindow
                    .Builder(activity)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .setCancel(false).create();
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(back!=null)
                    back.onClickState(false);
                    popWindow.dismiss();
                }
            });

            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Login_Act.class);
                    activity.startActivityForResult(intent,CODE_LOGIN);
                    // Reports true as soon as the login screen is launched, before the login
                    // itself has finished; the actual outcome arrives only through the caller's
                    // onActivityResult.
                    if(back!=null)
                    back.onClickState(true);
                    popWindow.dismiss();
                }
            });
            popWindow.show();
        }
    }
}
