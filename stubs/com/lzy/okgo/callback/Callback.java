// Stand-in for OkGo: converts an OkHttp response and receives the result on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on the network thread; null means the body could not be converted. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);
}
