// Replacement for okhttputils' RequestCall: runs the request on okhttp3 and hands the result to the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** onBefore runs on the calling thread, parsing on okhttp's thread, onResponse/onError then onAfter on the main thread. */
    public <T> void execute(final Callback<T> callback) {
        // The callback must not be null here, while okhttputils substitutes a default one; ids are
        // always 0, as these builders have no id().
        callback.onBefore(request, 0);
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                fail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + r.code());
                    }
                    final T result = callback.parseNetworkResponse(r, 0);
                    MAIN.post(() -> {
                        callback.onResponse(result, 0);
                        callback.onAfter(0);
                    });
                } catch (Exception e) {
                    fail(call, e, callback);
                }
            }
        });
    }

    private static void fail(final Call call, final Exception e, final Callback<?> callback) {
        MAIN.post(() -> {
            callback.onError(call, e, 0);
            callback.onAfter(0);
        });
    }
}
