/*
 * Fetches an image with the shared HttpRequest client, decodes the bytes into a Bitmap, optionally
 * passes it through a RoundTransformation, and posts the result to the main thread, where it is
 * set on the view and the callback runs. Network, decoding and transformation all stay on OkHttp's
 * thread.
 */
package com.lorretec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Loads an image URL into an ImageView: fetched and decoded off the main thread, set on it. */
public final class ImageRequest {
    public final String url;
    private RoundTransformation transformation;

    public ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest transform(RoundTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /** The callback, if any, runs after the bitmap is set. */
    public void into(ImageView view, Runnable callback) {
        HttpRequest.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try (Response body = response) {
                    // The whole image is read into memory before the response is closed.
                    bytes = body.body().bytes();
                }
                Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Bytes that do not decode as an image end silently: the view keeps its old image
                // and the callback never runs.
                if (decoded == null) {
                    return;
                }
                // The transformation runs on the network thread, so it must not touch views.
                Bitmap bitmap = transformation != null ? transformation.transform(decoded) : decoded;
                new Handler(Looper.getMainLooper()).post(() -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.run();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
        });
    }
}
