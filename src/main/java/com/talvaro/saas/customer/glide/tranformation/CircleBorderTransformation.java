/*
 * Crops a bitmap to a circle with Glide's circleCrop and, when borderWidth is positive, strokes a
 * white anti-aliased ring just inside its edge. borderWidth alone decides equality, hash and the
 * disk cache key, so rings of different widths are cached apart.
 */
package com.talvaro.saas.customer.glide.tranformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle and rings it with a white border.
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private static final String ID = "com.talvaro.saas.customer.glide.tranformation.CircleBorderTransformation";

    private final int borderWidth;

    /**
     * @param borderWidth border width in pixels; 0 draws none
     */
    public CircleBorderTransformation(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(Color.WHITE);
            // Half the width serves as both centre coordinates and outer radius, which relies on
            // circleCrop giving a square result.
            float half = result.getWidth() / 2f;
            Canvas canvas = new Canvas(result);
            // A stroke is centred on its path, so pulling the radius in by half the border keeps
            // the ring inside the bitmap: width 100 and border 4 give radius 48, painting from 46
            // to 50.
            canvas.drawCircle(half, half, half - borderWidth / 2f, paint);
            // Detaches the canvas from result before result is returned.
            canvas.setBitmap(null);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation && ((CircleBorderTransformation) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth).getBytes(CHARSET));
    }
}
