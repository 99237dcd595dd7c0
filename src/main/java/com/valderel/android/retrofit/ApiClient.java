/*
 * Builds the single Retrofit instance that the app's API calls go through, along with the OkHttp
 * pipeline beneath it. Each request first passes CustomInterceptor, which appends timestamp,
 * random string, signature, client and version query parameters and, for a logged-in user, the
 * access token and uid. HOST may then move the request to a host given by a system property.
 * Response bodies are decrypted with SHA.decrypt and parsed by Gson through
 * MyGsonConverterFactory, and request bodies are written as UTF-8 JSON. cancelAll acts on the same
 * client that retrofit() builds.
 */
package com.valderel.android.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.valderel.android.base.App;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Assigned only inside retrofit(); until that runs it is null and cancelAll does nothing.
     */
    private static OkHttpClient _okHttpClient;
    private static Retrofit mRetrofit;

    /**
     * Builds the client and Retrofit on the first call and returns that same instance on later
     * calls.
     */
    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            // Interceptors run in the order added, so CustomInterceptor signs and extends the
            // request against its own URL before HOST changes the host. Every timeout is 20
            // seconds, and callTimeout caps the whole call including retries.
            _okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new CustomInterceptor())
                    .addInterceptor(HOST)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .callTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            // Relative endpoint paths resolve against this base URL, and MyGsonConverterFactory is
            // the only converter, so it handles every request and response body.
            mRetrofit = new Retrofit.Builder().baseUrl("https://appapi.service.example/")
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(_okHttpClient).build();
        }
        return mRetrofit;
    }

    /**
     * The URL a request goes to: the code's own URL, or, with the setting -Dvalderel.api=http://host:port/
     * (the backend stand-in), the same path and query on that host.
     */
    public static String url(String url) {
        HttpUrl api = HttpUrl.parse(System.getProperty("valderel.api", "")), u = HttpUrl.parse(url);
        return api == null || u == null ? url : u.newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build().toString();
    }

    /** Sends each request to url(its URL); the other interceptors still see the code's own URL. */
    public static final Interceptor HOST = chain -> chain.proceed(chain.request().newBuilder().url(url(chain.request().url().toString())).build());

    /**
     * Cancels both queued and running calls on the shared client.
     */
    public static void cancelAll() {
        if (_okHttpClient != null) {
            _okHttpClient.dispatcher().cancelAll();
        }
    }

    public static class CustomInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            chain.request();
            Request httpRequest1 = chain.request();

            // A fresh random string and a timestamp in seconds are made per request and passed
            // together to SHA.arithmetic; all three travel as query parameters.
            String randStr = SHA.getRandomString();
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

            String signature = SHA.arithmetic(timeStamp, randStr);
            String version = RxDeviceTool.getAppVersionName(App.app);
            Request request = null;
            HttpUrl.Builder httpUrlBuilder = null;
            // Token and uid are considered only when App.app has a user with an access token;
            // otherwise the else branch adds just the five common parameters.
            if (App.app != null && App.app.getUserInfo() != null && App.app.getUserInfo().getAccesstoken() != null) {
                httpUrlBuilder = httpRequest1.url().newBuilder()
                        .scheme(httpRequest1.url().scheme())
                        .host(httpRequest1.url().host())
                        .addEncodedQueryParameter("timeStamp", timeStamp)
                        .addEncodedQueryParameter("randStr", randStr)
                        .addEncodedQueryParameter("signature", signature)
                        .addEncodedQueryParameter("client", "Android")
                        .addEncodedQueryParameter("version", version);

                // The token is left off only when the URL text contains the login or member path
                // directly followed by '?', that is, when such a request already carries a query
                // string.
                if (!httpRequest1.url().toString().contains("service.example/user/login?") && !httpRequest1.url().toString().contains("service.example/member?")) {
                    httpUrlBuilder.addEncodedQueryParameter("accesstoken", App.app.getUserInfo().getAccesstoken());
                }
                // uid is left off for login, third-party page, register and phone-login URLs, and
                // also whenever it is null or empty.
                if (!(httpRequest1.url().toString().contains("service.example/user/login") || httpRequest1.url().toString().contains("service.example/user/thirdtopage")
                        || httpRequest1.url().toString().contains("service.example/user/register") || httpRequest1.url().toString().contains("user/phonelogin"))) {
                    if (App.app.getUserInfo().getUid() != null && !App.app.getUserInfo().getUid().equals("")) {
                        httpUrlBuilder.addEncodedQueryParameter("uid", App.app.getUserInfo().getUid());
                    }
                }
                // Method and body are kept and only the URL changes; any literal '&?' in the built
                // URL string becomes '&' before the string is parsed again.
                request = httpRequest1.newBuilder()
                        .method(httpRequest1.method(), httpRequest1.body())
                        .url(httpUrlBuilder.build().toString().replace("&?", "&"))
                        .build();

            }else {
                httpUrlBuilder = httpRequest1.url().newBuilder()
                        .scheme(httpRequest1.url().scheme())
                        .host(httpRequest1.url().host())
                        .addEncodedQueryParameter("timeStamp", timeStamp)
                        .addEncodedQueryParameter("randStr", randStr)
                        .addEncodedQueryParameter("signature", signature)
                        .addEncodedQueryParameter("client", "Android")
                        .addEncodedQueryParameter("version", version);
                request = httpRequest1.newBuilder()
                        .method(httpRequest1.method(), httpRequest1.body())
                        .url(httpUrlBuilder.build().toString().replace("&?", "&"))
                        .build();
            }

            Response response = null;

            // The shared isNetworkConnecte flag records the latest outcome: true whenever a
            // response arrives, whatever its status, and false when proceed throws. The exception
            // is rethrown, so the caller still sees it.
            try {
                response = chain.proceed(request);
                App.app.isNetworkConnecte = true;
            } catch (Exception e) {
                App.app.isNetworkConnecte = false;
                throw e;
            }
            return response;
        }
    }

    public static final class MyGsonConverterFactory extends Converter.Factory {
        public static MyGsonConverterFactory create() {
            return create(new Gson());
        }

        public static MyGsonConverterFactory create(Gson gson) {
            // A null Gson fails here instead of at the first conversion.
            Objects.requireNonNull(gson, "gson == null");
            return new MyGsonConverterFactory(gson);
        }

        private final Gson gson;

        private MyGsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns a converter for every type, so Retrofit never falls through to another factory
         * for response bodies.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                Annotation[] annotations, Retrofit retrofit) {
            return new MyGsonResponseBodyConverter<>(gson, type);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // The adapter is looked up once per declared type, when Retrofit creates the
            // converter, not on each call.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new MyGsonRequestBodyConverter<>(gson, adapter);
        }
    }

    public static class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        public MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The JSON goes into an in-memory Buffer as UTF-8; closing the JsonWriter flushes the
            // OutputStreamWriter into it, so the close must come before readByteString.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }


    static class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private Gson gson;
        private Type type;

        public MyGsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body and closes it, so everything below works on this text.
            String result = value.string();
            try {
                // The decrypted text is parsed as a BaseModel; when its code is not 200, result
                // becomes that BaseModel re-serialized, so the target type receives only the
                // fields BaseModel holds.
                result = SHA.decrypt(result);
                BaseModel baseModel = JsonUtils.jsonToObject(result, BaseModel.class);
                if (baseModel.getCode() != 200) {
                    result = JsonUtils.objectToJson(baseModel);
                }
            } catch (JsonUtils.JsonException e) {
                e.printStackTrace();
                value.close();
            }
            return gson.fromJson(new StringReader(result), type);
        }
    }
}
