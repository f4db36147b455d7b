/*
 * Glide bitmap transformation. transform center-crops the input to the requested size, draws it
 * through a clamped BitmapShader into a round rectangle on a pool bitmap, then paints square
 * patches over the corners flagged by setExceptCorner. The radius and the four flags are the only
 * state. equals, hashCode and updateDiskCacheKey all derive from them, so transforms with the same
 * settings share Glide's cache entries. Because setExceptCorner changes that key, call it before
 * the transform is handed to a request.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that center-crops to the target size and rounds the corners, except the
 * ones named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefix of every cache key, so keys of other transformations cannot collide with this one.
     */
    private static final String ID = "com.talvaro.saas.customer.utils.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightTop;
    private boolean exceptRightBottom;

    /**
     * @param radius corner radius in pixels
     */
    public CornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * A corner passed as true is not rounded.
     */
    public void setExceptCorner(boolean leftTop, boolean leftBottom, boolean rightTop, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightTop = rightTop;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The result has the cropped bitmap's size. Alpha is turned on so the pixels outside the
        // rounding stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Paint the excepted corners again as plain squares, covering their rounding.
        if (exceptLeftTop) {
            // Example: with radius 20 on a 200 by 100 result, the left bottom patch spans x 0 to
            // 20 and y 80 to 100. The shader maps the source at the same coordinates, so each
            // patch shows the exact pixels the rounding had cut away.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas so it keeps no hold on the returned bitmap.
        canvas.setBitmap(null);

        // centerCrop can return the input itself when it already has the target size. Only a
        // separate intermediate goes back to the pool, since the input is not this method's to
        // recycle.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius
                && exceptLeftTop == other.exceptLeftTop
                && exceptLeftBottom == other.exceptLeftBottom
                && exceptRightTop == other.exceptRightTop
                && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + key()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + key()).getBytes(CHARSET));
    }

    private String key() {
        // Example: radius 20 with only the right top excepted gives "20.0:falsefalsetruefalse".
        return radius + ":" + exceptLeftTop + exceptLeftBottom + exceptRightTop + exceptRightBottom;
    }
}
