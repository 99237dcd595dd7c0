/*
 * Validates input, calls the remote API, and turns each result into a callback on the view. The
 * username lookup chooses between three outcomes: a phone or email choice, a code sent straight to
 * the only bound contact, or an error dialog. Code sends report success with the contact that was
 * used, and the reset call checks the form first. Failures go to an HttpFailureAction built with
 * the view. Every request is made through subscribe, so onPause can unsubscribe them together.
 */
package com.valderel.android.pages.findpass;

import com.valderel.android.bean.Result;
import com.valderel.android.bean.UserBindAccount;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.utils.StringUtil;

import rx.functions.Action1;

public class FindPassPresenter extends BaseRemoteDataSource implements
        FindPassContract.Action {
    private FindPassContract.View mView;
    /**
     * One instance is reused for every local validation message. Its text is overwritten before
     * each onError.
     */
    private ErrorMessage errorMessage;

    public FindPassPresenter(FindPassContract.View mView) {
        super("https://db.example/api/index.php/");
        this.mView=mView;
        errorMessage=new ErrorMessage();
    }

    @Override public void getVerityType(final String username) {
        // Blank or whitespace-only names are rejected before any request is made. Otherwise the
        // trimmed name is sent.
        if(username==null||username.trim().isEmpty()){
            errorMessage.setMessage("用户名不能为空");
            mView.onError(errorMessage);
            return;
        }
         mView.showLoading("正在获取验证方式...");
         subscribe(mAPIService.getUserAllBind(username.trim()), new Action1<Result<UserBindAccount>>() {
            @Override public void call(Result<UserBindAccount> userBindAccountResult) {
                 onVerifyType(userBindAccountResult.data);
            }
        }, new HttpFailureAction(mView));
    }

    /**
     * Reports the account's username first, so that later steps use it. With both contacts the
     * user chooses between them. With only one, the code is sent at once and step two is skipped.
     */
    private void onVerifyType(final UserBindAccount userBindAccount) {
        mView.updateUsername(userBindAccount.username);
        String[] displays=new String[]{"手机","邮箱"};
        if(userBindAccount.hasEmail()&&userBindAccount.hasMobile()){
            mView.gotoPageTwo(new String[]{displays[0],displays[1]},new String[]{userBindAccount.mobile,userBindAccount.email});
        }else if(userBindAccount.hasEmail()&&!userBindAccount.hasMobile()){
             getEmailCode(userBindAccount.email);
        }else if(userBindAccount.hasMobile()&&!userBindAccount.hasEmail()){
             getPhoneCode(userBindAccount.mobile);
        }else{
            mView.dialogError("你没有绑定任何邮箱或手机,无法找回密码,但你可以拨打我们的客服寻求帮助");
        }
    }

    @Override public void getPhoneCode(final String mobile) {
        mView.showLoading("正在往手机发送验证码...");
        subscribe(mAPIService.getMobileVerifyCode(mobile),
                new Action1<Result<String>>() {
                    @Override public void call(Result<String> stringResult) {
                        mView.onPhoneCodeSuccess(mobile);
                    }
                },
                new HttpFailureAction(mView) {
                    // The server's "sending too often" error is treated as success, so the user
                    // still reaches step three and the stored send time drives the countdown.
                    // Returning false leaves any other business error to HttpFailureAction.
                    @Override
                    protected boolean handleBusinessException(
                            BusinessException throwable) {
                        boolean result = false;
                        if (throwable.getMessage().equals("发送频率过高,请稍后再试！")) {
                            mView.onPhoneCodeSuccess(mobile);
                            result = true;
                        }
                        return result;
                    }
                });
    }

    @Override public void getEmailCode(final String email) {
         mView.showLoading("正在往邮箱发送验证码...");
         subscribe(mAPIService.getEmailVerifyCode(email), new Action1<Result<String>>() { @Override public void call(Result<String> stringResult) {
             mView.onEmailCodeSuccess(email);
         } }, new HttpFailureAction(mView){
             @Override
             protected boolean handleBusinessException(
                 BusinessException throwable) {
                 boolean result = false;
                 if (throwable.getMessage().equals("发送频率过高,请稍后再试！")) {
                     mView.onEmailCodeSuccess(email);
                     result = true;
                 }
                 return result;
             }
         });
    }

    @Override
    public void updatePassword(String username, int type, String contact,
            String verifyCode, String pass1, String pass2) {
        // Checks run in order and stop at the first failure: empty code, empty password, fewer
        // than six characters, then a mismatch. Example: pass1 "abc" fails on length before the
        // match is checked.
        if(StringUtil.isEmpty(verifyCode)){
            errorMessage.setMessage("验证码不能为空");
            mView.onError(errorMessage);
            return;
        }else if(StringUtil.isEmpty(pass1)){
            errorMessage.setMessage("密码不能为空");
            mView.onError(errorMessage);
            return;
        }else if(pass1.length()<6){
            errorMessage.setMessage("密码长度太短");
            mView.onError(errorMessage);
            return;
        }else if(!pass1.equals(pass2)){
            errorMessage.setMessage("两次密码不一致");
            mView.onError(errorMessage);
            return;
        }

        mView.showLoading("正在重置...");
        // Only the field matching type carries the contact, and the other stays empty. Both are
        // empty for any other type.
        String mobile="";
        String email="";
        if(type==1){
            mobile=contact;
        }else if(type==2){
            email=contact;
        }
        subscribe(mAPIService.forgotPass(username,pass1,type,mobile,email,verifyCode),
                new Action1<Result<String>>() {
                    @Override public void call(Result<String> stringResult) {
                        mView.updateSuccess();
                    }
                },
                new HttpFailureAction(mView));

    }

    /**
     * Unsubscribes every request started through subscribe.
     */
    @Override public void onPause() {
        unSubscribe();
    }


}
