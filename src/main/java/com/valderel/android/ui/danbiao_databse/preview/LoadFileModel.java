package com.valderel.android.ui.danbiao_databse.preview;

import com.valderel.android.retrofit.ApiClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

// Downloads a file (pdf, image, video) from a full URL and hands the body to the callback.
public class LoadFileModel {
    interface LoadFileApi {
        @Streaming
        @GET
        Call<ResponseBody> load(@Url String url);
    }

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        ApiClient.retrofit().create(LoadFileApi.class).load(url).enqueue(callback);
    }
}
