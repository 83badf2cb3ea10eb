/*
 * POST request whose body starts empty and can be replaced with a JSON object; method() attaches
 * that body when HttpRequest builds the call.
 */
package com.lorretec;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpPost<T> extends HttpRequest<T> {
    /**
     * An empty body is still needed because OkHttp refuses to build a POST without one.
     */
    private RequestBody body = RequestBody.create(new byte[0]);

    public HttpPost(String url) {
        super(url);
    }

    @Override
    public HttpPost<T> headers(String name, String value) {
        super.headers(name, value);
        return this;
    }

    /** Sends the JSON as the body. */
    public HttpPost<T> upJson(JSONObject json) {
        body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
        return this;
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.post(body);
    }
}
