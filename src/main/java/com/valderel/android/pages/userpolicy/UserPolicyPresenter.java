/*
 * Reads the bundled register_protocol.txt asset, decodes it as GBK and hands non-empty text to the
 * view; an IOException is only logged.
 */
package com.valderel.android.pages.userpolicy;

import java.io.IOException;
import java.io.InputStream;

public class UserPolicyPresenter implements UserPolicyContract.Action {
    private UserPolicyContract.View mView;

    public UserPolicyPresenter(UserPolicyContract.View view){
        mView = view;
    }
    @Override
    public void getPolicy() {
        InputStream is = null;   //read assets file
        try {
            is = mView.getContext().getAssets().open("register_protocol.txt");
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String str = new String(buffer, "GBK");
            // Empty text leaves the view untouched.
            if (str.length() > 0) {
                mView.loadResult(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
