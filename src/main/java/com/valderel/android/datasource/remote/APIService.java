/*
 * Retrofit interface that declares the app's HTTP endpoints as RxJava Observables. Methods taking
 * @Url call the full URL the caller passes, while the others use paths relative to the base URL of
 * the Retrofit instance that BaseRemoteDataSource builds. POST requests are form-encoded from
 * either a caller-built field map or named fields. Most responses come wrapped in HttpResult so
 * BaseRemoteDataSource.subscribe can unwrap them through HandleHttpCode. autocomplete, search,
 * databaseDetail and downloadFile return bare types, which do not fit those subscribe overloads
 * and need simpleSubscribe or a direct subscription.
 */
package com.valderel.android.datasource.remote;

import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.HomeAd;
import com.valderel.android.bean.HomeSearchBean;
import com.valderel.android.bean.HttpResult;
import com.valderel.android.bean.Promotion;
import com.valderel.android.bean.User;
import com.valderel.android.bean.UserBindAccount;
import com.valderel.android.bean.VersionInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface APIService {

    /**
     * 提供用户登录的方法
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<User>> onLogin(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 提供用户注册的方法
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<User>> onRegist(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 返回版本业务数据
     *
     * @param url
     * @return
     */
    @GET
    Observable<HttpResult<VersionInfo>> checkUpdate(@Url String url);

    /**
     * 搜索首页的autocomplete
     *
     * @param url
     * @return
     */
    @GET
    Observable<String[]> autocomplete(@Url String url);


    /**
     * Returns a bare list rather than an HttpResult, so no server code check applies to it.
     */
    @FormUrlEncoded
    @POST
    Observable<List<HomeSearchBean>> search(@Url String url, @Field("name") String query, @Field("access_token") String token);

    /**
     * With code -1 and type -1, an empty list here becomes a BusinessException with code 404 in
     * HandleHttpCode.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<DBListBean>>> databaseList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 数据库{库}的详情
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<DBDetail> databaseDetail(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 下载文件
     *
     * @param url
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * The form field online is filled from the int parameter named update.
     */
    @FormUrlEncoded
    @POST("Home/ad/index_ad")
    Observable<HttpResult<List<HomeAd>>> homeAdList(@Field("client") String client, @Field("access_token") String token, @Field("online") int update);

    /**
     * 用户点击广告位
     *
     * @param client
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/ad/adClick")
    Observable<HttpResult<String>> onAdClick(@Field("client") String client, @Field("access_token") String token, @Field("id") String id);



    /**
     * Posts the token and the client as form fields to a path resolved against the base URL.
     */
    @FormUrlEncoded
    @POST("User/user/TokenGetViptrialActive")
    Observable<HttpResult<List<Promotion>>> promotionList(@Field("access_token") String token, @Field("client_id") String client);

    /**
     * 获取用户绑定的所有的
     *
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("User/login/namegetinfo")
    Observable<HttpResult<UserBindAccount>> getUserAllBind(@Field("username") String account);

    /**
     * 获取邮箱的验证码
     *
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST("User/login/postpinemailcode")
    Observable<HttpResult<String>> getEmailVerifyCode(@Field("email") String email);

    /**
     * 获取手机的验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("User/login/postmobilecode")
    Observable<HttpResult<String>> getMobileVerifyCode(@Field("mobile") String mobile);

    /**
     * Sends all six values as form fields in one request; type is passed on exactly as the caller
     * gives it.
     */
    @FormUrlEncoded
    @POST("User/login/forgetpwd")
    Observable<HttpResult<String>> forgotPass(@Field("username") String username, @Field("newpwd") String newPass,
                                              @Field("type") int type, @Field("mobile") String mobile,
                                              @Field("email") String email, @Field("vcode") String vcode
    );
}
