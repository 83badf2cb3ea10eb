/*
 * Builds an OkHttp request from the URL, the collected headers and the method a subclass supplies,
 * sends it asynchronously on the shared client, and posts the outcome to the main thread. The body
 * is converted on OkHttp's thread, so onSuccess and onError get a finished HttpResponse and the
 * main thread never waits on the network.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An HTTP request sent with OkHttp off the main thread; its callbacks come on the main thread. */
public abstract class HttpRequest<T> {
    /** The one shared client; a run may replace it. */
    public static OkHttpClient client = new OkHttpClient();

    public final String url;
    private final Headers.Builder headers = new Headers.Builder();

    protected HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest<T> headers(String name, String value) {
        // set replaces any earlier value of the same name instead of adding a second header.
        headers.set(name, value);
        return this;
    }

    /** Sets the method and body of the request. */
    protected abstract Request.Builder method(Request.Builder builder);

    public void execute(HttpCallback<T> callback) {
        callback.onStart(this);
        // The client is read when execute runs, so replacing it affects only calls made
        // afterwards.
        Request request = method(new Request.Builder().url(url).headers(headers.build())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                HttpResponse<T> result = new HttpResponse<>(response.code());
                // try-with-resources closes the response even when conversion throws, which
                // releases the connection.
                try (Response body = response) {
                    result.body = callback.convertResponse(body);
                } catch (IOException e) {
                    result.exception = e;
                }
                deliver(callback, result);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a request that got no HTTP status at all; a real response keeps its
                // code, even an error status.
                HttpResponse<T> result = new HttpResponse<>(-1);
                result.exception = e;
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(HttpCallback<T> callback, HttpResponse<T> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.exception == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
