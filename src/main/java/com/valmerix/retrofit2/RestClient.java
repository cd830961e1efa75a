package com.valmerix.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server. Every endpoint is a form POST whose path is the method name, answered in
 * JSON. The base URL is read from the system property "valmerix.api.base_url" (it must end with
 * "/"); without it the server is taken to run on this machine at DEFAULT_BASE_URL.
 */
public class RestClient {
    public static final String BASE_URL_PROPERTY = "valmerix.api.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * One OkHttp client for all calls; the Retrofit over it is built again only when the base URL
     * setting changes. Calls returning Call use the Gson converter, Observable ones the RxJava 3
     * adapter. Call callbacks run on the main thread, as Retrofit does by itself only on a device.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static ApiInterface getApi() {
        return getRetrofit().create(ApiInterface.class);
    }

    public static NewApiInterface getNewApiInterface() {
        return getRetrofit().create(NewApiInterface.class);
    }

    /**
     * The same endpoints over a client whose connect, read and write timeouts are the given
     * number of seconds.
     */
    public static NewApiInterface getNewApiInterface(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return getRetrofit().newBuilder().client(client).build().create(NewApiInterface.class);
    }

    public static ApiService getApiService() {
        return getRetrofit().create(ApiService.class);
    }

    // The same endpoints under the name the Learn tab's runnable uses.
    public static ApiService api() {
        return getApiService();
    }

    public static RxApiService getRxApiService() {
        return getRetrofit().create(RxApiService.class);
    }

    // The multipart uploads (a course's "Upload to this course").
    public static UploadApi getUploadApi() {
        return getRetrofit().create(UploadApi.class);
    }
}
