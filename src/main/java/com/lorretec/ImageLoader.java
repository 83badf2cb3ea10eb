/*
 * Process-wide entry point whose load starts a fresh, unsent ImageRequest for a URL.
 */
package com.lorretec;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
