// Stand-in for the speech SDK (com.evrovan.sogouspeech): the token service is not there, so every fetch fails.
package com.evrovan.sogouspeech.auth;

import android.content.Context;

public class TokenFetchTask {
    public interface TokenFetchListener {
        void onTokenFetchSucc(String result);

        void onTokenFetchFailed(String errMsg);
    }

    private final TokenFetchListener listener;

    public TokenFetchTask(Context context, String baseUrl, TokenFetchListener listener) {
        this.listener = listener;
    }

    public void execute(Object params) {
        if (listener != null) listener.onTokenFetchFailed("token service unavailable");
    }
}
