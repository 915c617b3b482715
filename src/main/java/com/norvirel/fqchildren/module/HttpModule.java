/*
 * Builds the HTTP stack behind the app's three API facades: an OkHttpClient.Builder adds timeouts
 * and a token header, and createRetrofit turns it into a Gson and RxJava2 Retrofit for one host.
 * Api and WalletApi both wrap an ApiService on the API host, while CourseApi wraps a CourseService
 * on the course host; the module has no scope, so each provide call builds a fresh client and
 * Retrofit.
 */
package com.norvirel.fqchildren.module;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.ApiService;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.CourseService;
import com.norvirel.fqchildren.net.WalletApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The services' @POST URLs are absolute, so the base URLs below only
 * name the host each service talks to.
 */
@Module
public class HttpModule {

    private static final String API_BASE_URL = "http://api.backend.example/";

    private static final String COURSE_BASE_URL = "http://app-server.example/";

    /**
     * Every request carries the saved login token as the "token" header; no header is sent before
     * login.
     */
    @Provides
    OkHttpClient.Builder provideOkHttpClient() {
        // Connects within 15 s and reads or writes within 20 s, else the call fails with an
        // IOException.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request, so a token saved or cleared after the client is
                        // built takes effect on the next call without rebuilding anything.
                        String token = SPUtils.getInstance().getString("TOKEN");
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any token header already set on the request
                            // instead of adding a second one.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                });
    }

    @Provides
    Api provideApis(OkHttpClient.Builder builder) {
        return Api.getInstance(createRetrofit(builder, API_BASE_URL).create(ApiService.class));
    }

    @Provides
    CourseApi provideCourseApis(OkHttpClient.Builder builder) {
        return CourseApi.getInstance(createRetrofit(builder, COURSE_BASE_URL).create(CourseService.class));
    }

    @Provides
    WalletApi provideWalletApis(OkHttpClient.Builder builder) {
        return WalletApi.getInstance(createRetrofit(builder, API_BASE_URL).create(ApiService.class));
    }

    private Retrofit createRetrofit(OkHttpClient.Builder builder, String baseUrl) {
        // The Gson converter maps JSON bodies to the bean classes, and the RxJava2 adapter lets
        // service methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
