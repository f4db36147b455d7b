package com.brirelio.image.picker.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of the picker: its cache folder and saving a bitmap there.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_select");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Saves the bitmap as a JPEG file name in dir; returns its path, or null when it cannot be
     * written.
     */
    public static String saveImage(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
