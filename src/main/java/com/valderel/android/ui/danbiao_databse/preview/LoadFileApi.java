/*
 * Retrofit endpoint that fetches a file from a full URL given on each call and returns the raw
 * response body.
 */
package com.valderel.android.ui.danbiao_databse.preview;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String fileUrl);

}
