/*
 * Base for HTTP callbacks that supplies empty default lifecycle hooks and prints the exception of
 * a failed response.
 */
package com.lorretec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseCallback<T> implements HttpCallback<T> {
    /**
     * Reads the first type argument of the direct generic superclass. For example, a class
     * extending BaseCallback<String> gets String. A non-parameterized superclass fails the check.
     */
    public Type getEntityType() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        Checks.checkArgument(genericSuperclass instanceof ParameterizedType, "%s isn't parameterized", genericSuperclass);
        return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
    }

    @Override
    public void onError(HttpResponse<T> response) {
        Throwable exception = response.exception;
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPrepare(HttpRequest request) {
    }

    @Override
    public void onProgress(TransferProgress progress) {
    }

    @Override
    public void onStart(HttpRequest request) {
    }

    @Override
    public void onCacheSuccess(HttpResponse response) {
    }
}
