// Stand-in for Umeng push (com.umeng.message): the callback of a registration that never completes.
package com.umeng.message;
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);
    void onFailure(String s, String s1);
}
