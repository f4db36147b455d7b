/*
 * Runs one apk download at a time. While a run is marked, further download() calls return at once.
 * download() starts UpdateAppService, reports onStart on the caller's thread, and streams the
 * update's apkUrl into a .tmp file on a new thread. Each change of percentage is broadcast within
 * the app's package and posted to the main thread for the app callback and the dialog callback.
 * Completion and failure are also posted there, where they clear the flag. A finished apk is
 * signature-checked and deleted on a mismatch, which the dialog receives as an error.
 */
package com.brirelio.app.update.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brirelio.app.update.UpdateAppUtils;
import com.brirelio.app.update.listener.DownloadCallback;
import com.brirelio.app.update.update.UpdateAppService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the apk of the current update on a worker thread. Progress goes to the app's
 * DownloadCallback, to the open update dialog (uiCallback) and, as a broadcast, to the
 * notification of UpdateAppService's receiver. A finished apk is signature-checked.
 */
public final class DownloadAppUtils {
    public static final String ACTION_UPDATE = "appupdater.update";
    public static final String ACTION_RE_DOWNLOAD = "action_re_download";
    public static final String KEY_PROGRESS = "progress";
    /**
     * Sent as the progress value when a download fails. It lies far outside 0 to 100, so it cannot
     * be taken for a percentage.
     */
    public static final int DOWNLOAD_FAIL = -1000;

    /** The open update dialog, or null. */
    public static DownloadCallback uiCallback;
    /**
     * Set under the class lock in download() and cleared by onFinish or onError on the main
     * thread.
     */
    private static boolean downloading;
    /**
     * Results reach the callbacks through the main looper, because the worker thread must not
     * update views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadAppUtils() {
    }

    public static File getApkFile(Context context) {
        return new File(new File(context.getCacheDir(), "update"), context.getPackageName() + ".apk");
    }

    public static synchronized void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        Context context = GlobalContextProvider.context;
        String apkUrl = UpdateAppUtils.getUpdateInfo().apkUrl;
        context.startService(new Intent(context, UpdateAppService.class));
        UpdateUtils.log("开始下载：" + apkUrl);
        // Unlike the other events, this runs on the caller's thread, not through mainHandler. When
        // called from the dialog's click, that is the main thread.
        onStart();
        new Thread(() -> {
            File apk = getApkFile(context);
            // Bytes go to a side file and become the apk only through the rename below, so a
            // partly written download never sits at the path that install() checks.
            File tmp = new File(apk.getPath() + ".tmp");
            // try-with-resources closes the response on every path. A non-success code or a
            // missing body becomes an IOException and goes to the catch.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // Creates the update folder in the cache on first use. The result is not checked,
                // so a failure shows up as the FileOutputStream error.
                apk.getParentFile().mkdirs();
                long total = body.contentLength();
                long done = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: with 1,000,000 bytes in total, 8,192 done gives 0 and 505,000
                        // done gives 50. With an unknown length (contentLength -1), every step
                        // gives 0. Multiplying before dividing keeps the long arithmetic exact.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Each percentage is reported once, including the first 0, since last
                        // starts at -1. 100 is held back; only onFinish sends it, after the rename
                        // has succeeded.
                        if (progress != last && progress < 100) {
                            last = progress;
                            onProgress(context, progress);
                        }
                    }
                }
                // renameTo returns false instead of throwing, so a failure is turned into an
                // exception that reaches the same cleanup.
                if (!tmp.renameTo(apk)) {
                    throw new IOException("rename failed: " + apk);
                }
                mainHandler.post(() -> onFinish(context, apk));
            } catch (Exception e) {
                // Removes the partial file before the error is posted.
                tmp.delete();
                mainHandler.post(() -> onError(context, e));
            }
        }).start();
    }

    private static void onStart() {
        if (UpdateAppUtils.downloadCallback != null) {
            UpdateAppUtils.downloadCallback.onStart();
        }
        if (uiCallback != null) {
            uiCallback.onStart();
        }
    }

    private static void onProgress(Context context, int progress) {
        sendProgress(context, progress);
        mainHandler.post(() -> {
            if (UpdateAppUtils.downloadCallback != null) {
                UpdateAppUtils.downloadCallback.onDownload(progress);
            }
            if (uiCallback != null) {
                uiCallback.onDownload(progress);
            }
        });
    }

    private static void onFinish(Context context, File apk) {
        // Cleared first, so a callback may start another download() straight away.
        downloading = false;
        UpdateUtils.log("下载完成：" + apk);
        // The 100 broadcast and the app callback's onFinish go out before the signature check.
        // Only the signature callback and the dialog learn the check's outcome.
        sendProgress(context, 100);
        if (UpdateAppUtils.downloadCallback != null) {
            UpdateAppUtils.downloadCallback.onFinish();
        }
        // The apk is kept only when it carries the installed app's signing certificate.
        boolean passed = UpdateUtils.isSameSignature(context, apk);
        if (UpdateAppUtils.signatureCallback != null) {
            UpdateAppUtils.signatureCallback.onResult(passed);
        }
        if (!passed) {
            apk.delete();
        }
        // The dialog treats a mismatch as a failed download, so its button shows retryText and its
        // downloaded flag stays false.
        if (uiCallback != null) {
            if (passed) {
                uiCallback.onFinish();
            } else {
                uiCallback.onError(new SecurityException("apk signature mismatch"));
            }
        }
    }

    private static void onError(Context context, Throwable e) {
        downloading = false;
        UpdateUtils.log("下载失败：" + e);
        // Failure is broadcast as DOWNLOAD_FAIL in place of a percentage.
        sendProgress(context, DOWNLOAD_FAIL);
        if (UpdateAppUtils.downloadCallback != null) {
            UpdateAppUtils.downloadCallback.onError(e);
        }
        if (uiCallback != null) {
            uiCallback.onError(e);
        }
    }

    /**
     * The action is prefixed with the package name and the intent is limited to this package, so
     * only this app's receivers get the progress.
     */
    private static void sendProgress(Context context, int progress) {
        String packageName = context.getPackageName();
        context.sendBroadcast(new Intent(packageName + ACTION_UPDATE).setPackage(packageName).putExtra(KEY_PROGRESS, progress));
    }
}
