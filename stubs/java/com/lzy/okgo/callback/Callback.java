// Stand-in for lzy OkGo (not served by any registry): the steps of one request as its caller sees them.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Before the request is sent, on the thread that called execute. */
    void onStart(Request<T, ? extends Request> request);

    /** On an OkHttp worker thread: turns the raw response into the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    /** Main thread. */
    void uploadProgress(Progress progress);

    /** Main thread. */
    void downloadProgress(Progress progress);
}
