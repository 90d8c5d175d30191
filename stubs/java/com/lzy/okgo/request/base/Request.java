// Stand-in for lzy OkGo (not served by any registry): a request being built (params, headers, tag) and run over OkHttp with execute(Callback).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    /** A key set again replaces the value it had. */
    public R params(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParams.put(key, values);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, char value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** The OkHttp request this one sends, with its params in the query or the body. */
    protected abstract okhttp3.Request buildRequest(Callback<T> callback);

    protected okhttp3.Request.Builder requestBuilder(String fullUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(fullUrl);
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        builder.headers(headerBuilder.build());
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final okhttp3.Request request;
        try {
            request = buildRequest(callback);
        } catch (final RuntimeException e) {
            deliver(callback, Response.<T>error(null, null, e), false);
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(call, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                // Any status outside 200–299 becomes an error here, before convertResponse runs.
                // OkGo reports a network error only for 404 and for 500 and above, so it passes
                // other codes, such as 401 or 3xx, on to convertResponse.
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    IOException e = new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()
                            + " for " + request.url());
                    deliver(callback, Response.<T>error(call, rawResponse, e), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(body, call, rawResponse), true);
                } catch (Throwable e) {
                    rawResponse.close();
                    deliver(callback, Response.<T>error(call, rawResponse, e), false);
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
