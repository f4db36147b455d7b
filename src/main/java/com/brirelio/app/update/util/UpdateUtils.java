package com.brirelio.app.update.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.brirelio.app.update.UpdateAppUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Small helpers of the update library: log, string, the apk signature check and the install.
 */
public final class UpdateUtils {

    private UpdateUtils() {
    }

    public static void log(String message) {
        // Logs only when the update config's debug flag is TRUE; a null message is logged as "".
        if (Boolean.TRUE.equals(UpdateAppUtils.getUpdateInfo().config.debug)) {
            Log.e("[UpdateAppUtils]", message == null ? "" : message);
        }
    }

    /**
     * Returns "" instead of null when no context is available.
     */
    public static String string(int resId) {
        Context context = GlobalContextProvider.context;
        String text = context != null ? context.getString(resId) : null;
        return text != null ? text : "";
    }

    /**
     * True when the apk at apk is signed with exactly the certificates of the installed app.
     */
    public static boolean isSameSignature(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] downloaded = signatures(pm.getPackageArchiveInfo(apk.getPath(), signatureFlag()));
            Signature[] installed = signatures(pm.getPackageInfo(context.getPackageName(), signatureFlag()));
            return downloaded != null && installed != null && Arrays.equals(downloaded, installed);
        } catch (PackageManager.NameNotFoundException e) {
            log("签名校验失败：" + e);
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private static int signatureFlag() {
        return Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
    }

    @SuppressWarnings("deprecation")
    private static Signature[] signatures(PackageInfo info) {
        if (info == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        }
        return info.signatures;
    }

    /**
     * Opens the system installer for the apk through UpdateFileProvider.
     */
    public static void installApk(Context context, File apk) {
        log("安装：" + apk);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
