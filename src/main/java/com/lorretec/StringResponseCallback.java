/*
 * Reads the whole body as a string, which OkHttp decodes with the charset from Content-Type, else
 * UTF-8.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Response;

/** Hands the response body over as a String. */
public abstract class StringResponseCallback extends BaseCallback<String> {
    @Override
    public String convertResponse(Response response) throws IOException {
        return response.body().string();
    }
}
