/*
 * code is fixed at construction; body or exception is set afterwards on the network thread.
 */
package com.lorretec;

/** An HTTP answer: its code and converted body, or the exception of a request that got none. */
public class HttpResponse<T> {
    private final int code;
    public T body;
    public Throwable exception;

    public HttpResponse(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
