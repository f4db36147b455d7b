/*
 * Blurs a bitmap for Glide with a separable box blur. transform copies the source pixels into an
 * int array, and blur averages them in place, first along each row and then along each column. The
 * result is written into a pooled ARGB_8888 bitmap of the source's size. Equality, hash and the
 * disk cache key all derive from radius, so results with different radii are cached apart.
 */
package com.talvaro.saas.customer.glide.tranformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: a box blur across the rows, then down the columns.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.talvaro.saas.customer.glide.tranformation.BlurTransformation";

    private final int radius;

    /**
     * @param radius blur radius in pixels
     */
    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Works at the source's own size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // Row pass: each line is one row of width pixels, step 1, rows width apart. The column
        // pass swaps the roles: height pixels per line, step width, columns 1 apart.
        blur(pixels, width, height, 1, width);
        blur(pixels, height, width, width, 1);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Sets each pixel to the average of the radius pixels either side of it along its line. The
     * lines hold length pixels step apart and start lineStep apart; the end pixels repeat past the
     * ends.
     */
    private void blur(int[] pixels, int length, int lines, int step, int lineStep) {
        // The line is copied out first because the loop below overwrites pixels it still has to
        // read as the window slides.
        int[] line = new int[length];
        int window = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sum for pixel 0, clamping indices so the first pixel stands in for those
            // before it: with radius 2 it adds line[0] three times, then line[1] and line[2].
            for (int i = -radius; i <= radius; i++) {
                int c = line[Math.min(Math.max(i, 0), length - 1)];
                // >>> keeps alpha in 0..255; a signed shift would make opaque pixels negative.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel average; radius 0 gives a window of 1
                // and leaves the pixel unchanged.
                pixels[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window one step: drop the pixel at i - radius and add the one at i +
                // radius + 1, clamped so the edge pixels repeat.
                int out = line[Math.max(i - radius, 0)];
                int in = line[Math.min(i + radius + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
