/*
 * Holds one shared update description and the app's optional callbacks as statics. update() opens
 * the dialog activity that reads them. The app fills the fields of getUpdateInfo() before calling
 * update(); the dialog and the downloader then read that same object and the static callbacks.
 */
package com.brirelio.app.update;

import android.content.Context;
import android.content.Intent;

import com.brirelio.app.update.listener.DownloadCallback;
import com.brirelio.app.update.listener.SignatureVerifyCallback;
import com.brirelio.app.update.model.UpdateInfo;
import com.brirelio.app.update.ui.UpdateAppActivity;
import com.brirelio.app.update.util.GlobalContextProvider;
import com.brirelio.app.update.util.UpdateUtils;

/**
 * Entry of the update library: holds the update to offer and the app's callbacks; update() opens
 * the update dialog.
 */
public final class UpdateAppUtils {
    public static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    /**
     * One instance for the whole process: a field changed after update() is seen by any later read
     * from the dialog or the downloader.
     */
    private static final UpdateInfo updateInfo = new UpdateInfo();
    public static SignatureVerifyCallback signatureCallback;
    public static DownloadCallback downloadCallback;

    private UpdateAppUtils() {
    }

    public static UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void update() {
        // GlobalContextProvider.context must be set first. It is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed to start the dialog from it.
        Context context = GlobalContextProvider.context;
        UpdateUtils.log("更新：" + updateInfo.apkUrl);
        context.startActivity(new Intent(context, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
