// Stand-in for OkGo: a GET request run asynchronously on OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private static final String TAG = "OkGo";

    // Shared by all requests; OkHttp uses the JVM's proxy settings.
    private static OkHttpClient sClient;

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Sends the request; a successful, converted result reaches callback.onSuccess on the main thread. */
    public void execute(final Callback<T> callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad url " + url, e);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures end with a log line only: this Callback has no onError, unlike OkGo,
                // whose callbacks are told of failed requests. HTTP errors, bad URLs and
                // conversion errors are likewise only logged.
                Log.w(TAG, "request failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final T body;
                try {
                    if (!response.isSuccessful()) {
                        Log.w(TAG, "HTTP " + response.code() + " for " + url);
                        return;
                    }
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    Log.w(TAG, "cannot convert response of " + url, t);
                    return;
                } finally {
                    response.close();
                }
                if (body == null) {
                    Log.w(TAG, "empty result for " + url);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new Response<>(body));
                    }
                });
            }
        });
    }
}
