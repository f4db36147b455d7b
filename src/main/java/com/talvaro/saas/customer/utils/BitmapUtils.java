/*
 * Re-decodes an image file at a reduced sample size so the result fits a memory target. The sample
 * factor is chosen from the allocation size of the bitmap already in memory.
 */
package com.talvaro.saas.customer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// 图片处理
public class BitmapUtils {

    /**
     * 压缩bitmap图片
     *
     * @param bitmap 原始图片
     * @param path   原始图片路径
     * @return 压缩更新后的图片
     */
    public static Bitmap getBitmap(Bitmap bitmap, String path) {
        //设置图片大小
        return recurrenceGetBitmap(bitmap, path, 1024 * 8000);
    }

    //按目标内存大小计算采样率并重新解码图片
    private static Bitmap recurrenceGetBitmap(Bitmap bitmap, String path, int target) {
        //压缩前 原始大小
        int temp = bitmap.getAllocationByteCount();
        MLog.d("log", "bitmap原始图片内存大小：" + temp / 1024 + "kb");

        //实现按比例压缩bitmap选项
        BitmapFactory.Options options = new BitmapFactory.Options();
        //bitmap 配置 RGB_565 16位
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //只解析图片宽高，不解析图片数据
        options.inJustDecodeBounds = true;

        //从路径读入图片宽高到opts中
        BitmapFactory.decodeFile(path, options);

        //解码后的图片宽高
        int width = options.outWidth;
        // The bounds-only decode returns no bitmap but fills outWidth and outHeight, which are
        // only logged. The sample size depends on the in-memory bitmap, not on these dimensions.
        int height = options.outHeight;
        MLog.d("log", "原始图片的宽width：" + width + "原始图片的高height：" + height);

        //计算缩放比例
        options.inSampleSize = 1; //默认1，不缩放
        // The loop ends at the first i where allocation/i/i is at or under the target, and
        // inSampleSize keeps the last i that was over it, or 1 if none was. Example with the
        // 8,192,000-byte target and a 40,000,000-byte bitmap: i=2 gives 10,000,000 (over, so
        // inSampleSize=2), i=3 gives 4,444,444 (under), so decoding uses 2. Integer division
        // truncates at each step.
        int i = 2; //每次增加的缩放比例
        while (bitmap.getAllocationByteCount() / i / i > target) {
            options.inSampleSize = i; //缩放的比例
            MLog.d("inSampleSize", i + "");
            i++;
        }
        //解码全部bitmap图片数据
        options.inJustDecodeBounds = false;
        //重新从路径读入图片数据
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        // A null decode, for example from an unreadable path, keeps the caller's bitmap, so a
        // non-null input never produces a null result.
        if (decoded == null) {
            return bitmap;
        }
        bitmap = decoded;
        MLog.d("log", "压缩后图片的宽width：" + options.outWidth + "压缩后图片的高height：" + options.outHeight);
        //压缩后 内存大小
        temp = bitmap.getByteCount();
        MLog.d("log", "bitmap压缩后图片内存大小：" + temp / 1024 + "kb");
        return bitmap;
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int target) {
        return 0;
    }
}
