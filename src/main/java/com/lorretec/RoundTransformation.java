/*
 * Draws the source through a clamped BitmapShader as a rounded rectangle into a new bitmap, so the
 * pixels cut off at the corners are never painted. With crop set, the output takes the configured
 * width and height and the shader matrix scales and centres the source; otherwise the source size
 * is kept.
 */
package com.lorretec;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Rounds an image's corners, after scaling and cropping it to width x height when crop is set. */
public class RoundTransformation {
    public final String key;
    public boolean crop;
    public int width;
    public int height;
    private int radius;

    public RoundTransformation(String key) {
        this.key = key;
    }

    /** Rounds all four corners by radius; cornerType 0 is that, the only type used. */
    public RoundTransformation setCorner(int radius, int cornerType) {
        this.radius = radius;
        return this;
    }

    public Bitmap transform(Bitmap source) {
        int w = crop ? width : source.getWidth();
        int h = crop ? height : source.getHeight();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (crop) {
            // Scaled to cover w x h, centred; what stands out is cut off.
            float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Example: a 40x20 source into 30x30 scales by max(0.75, 1.5) = 1.5 to 60x30 and
            // shifts by (-15, 0), so 15 px are cut from each side.
            matrix.postTranslate((w - source.getWidth() * scale) / 2, (h - source.getHeight() * scale) / 2);
            shader.setLocalMatrix(matrix);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // ARGB_8888 keeps an alpha channel, which is what leaves the cut corners transparent.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }
}
