/*
 * Static helpers with no shared state. Both version getters read the app's own PackageInfo through
 * getPackageInfo and fall back to 0 or an empty string. All money helpers parse through fen into
 * BigDecimal, so any value whose text is not a number counts as zero. changeF2YTrimLastZero and
 * changeF2YRecharge build on changeF2Y.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.TimeZone;

/**
 * General helpers: app version, money in fen and yuan, distances, keyboard, dialing, browser and QR
 * codes.
 */
public final class Util {

    private Util() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's zone as an offset, e.g. "GMT+08:00". */
    public static String getGMTTimeZone() {
        // The offset is taken at the current instant, so daylight saving is included. Example:
        // 28800000 ms gives 480 minutes, shown as "GMT+08:00", and -19800000 gives "GMT-05:30".
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /** Compares dotted versions part by part: above 0 when the first is newer. */
    public static int compareVersion(String version1, String version2) {
        // A null version has no parts. Missing parts count as 0, so "1.2" equals "1.2.0", and
        // "1.10" is newer than "1.9".
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            // Non-digits are stripped first, so "2b" reads as 2. A part with no digits, or with
            // too many to fit an int, reads as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the call start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static BigDecimal fen(Object amount) {
        try {
            // Any object goes through its text form. Null becomes "null", which is not a number
            // and gives zero, as does "abc".
            return new BigDecimal(String.valueOf(amount).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount in fen as yuan with two decimals: 1250 gives "12.50". */
    public static String changeF2Y(Object amount) {
        // Example: 1999 gives "19.99", and "12.5" fen gives 0.125, which HALF_UP rounds to "0.13".
        return fen(amount).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount in fen as yuan without trailing zeros: 1250 gives "12.5", 1200 gives "12". */
    public static String changeF2YTrimLastZero(Object amount) {
        // toPlainString keeps whole amounts out of exponent form: 120000 fen gives "1200.00",
        // stripped to 1.2E+3, printed as "1200". Zero is handled apart so it always reads "0".
        BigDecimal yuan = new BigDecimal(changeF2Y(amount)).stripTrailingZeros();
        return yuan.signum() == 0 ? "0" : yuan.toPlainString();
    }

    /** Recharge amounts are shown as whole yuan where they are whole. */
    public static String changeF2YRecharge(Object amount) {
        return changeF2YTrimLastZero(amount);
    }

    /** A typed amount in yuan as fen: "12.5" gives 1250. */
    public static int changeY2F(String yuan) {
        // Example: "12.345" yuan gives 1234.5, which HALF_UP rounds to 1235. Text that is not a
        // number gives 0, and results beyond the int range keep only their low 32 bits.
        return fen(yuan).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** Meters as kilometres with one decimal. */
    public static String distanceText(double meters) {
        // Locale.US keeps a dot as the separator. Example: 1234 m gives "1.2".
        return String.format(Locale.US, "%.1f", meters / 1000);
    }

    public static float dip2px(Context context, float dp) {
        // Unlike DeviceInfoHelper.dip2px, this returns the unrounded float.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void showInputKeyboard(View view) {
        // Focus is requested first so the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInputKeyboard(View view) {
        // Closes the keyboard through KeyWordSoftInputManagerUtils, using this view's window
        // token.
        KeyWordSoftInputManagerUtils.closeKeyBroad(view.getContext(), view.getWindowToken());
    }

    /** A black on white QR code of the text, or null when it cannot be encoded. */
    public static Bitmap generateQrCode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            // The pixel size is read back from the matrix rather than assumed to be 400.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order, as createBitmap expects: pixel (x, y) sits at y * width +
                    // x.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content that cannot be encoded, such as text too long for a QR code, gives null.
            return null;
        }
    }
}
