/*
 * Receives the stages of one HttpRequest.execute call in order: onStart on the thread that calls
 * execute, convertResponse on the network thread, then exactly one of onSuccess or onError
 * followed by onFinish. HttpRequest itself calls no other method of this interface.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Response;

/** Callbacks of an HttpRequest, all on the main thread but convertResponse. */
public interface HttpCallback<T> {
    /** Turns the response into the body handed to onSuccess; runs off the main thread. */
    T convertResponse(Response response) throws IOException;

    void onStart(HttpRequest<?> request);

    void onPrepare(HttpRequest<?> request);

    void onProgress(TransferProgress progress);

    /** Every response, whatever its code. */
    void onSuccess(HttpResponse<T> response);

    void onCacheSuccess(HttpResponse<T> response);

    /** A request that got no response; the exception is set. */
    void onError(HttpResponse<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
