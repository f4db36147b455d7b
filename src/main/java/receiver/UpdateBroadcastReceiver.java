/*
 * Handles two broadcast actions, each named as the package name plus a suffix. A re-download
 * request restarts the download, and an update broadcast carries the download progress. Progress
 * 100 cancels the notification and stops UpdateAppService. Otherwise, when the update config
 * enables notifications, it posts or replaces one notification under a fixed ID. That notification
 * shows either a progress bar or a failure message whose tap sends the re-download broadcast
 * within this package.
 */
package receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brirelio.app.update.R;
import com.brirelio.app.update.UpdateAppUtils;
import com.brirelio.app.update.model.UpdateConfig;
import com.brirelio.app.update.update.UpdateAppService;
import com.brirelio.app.update.util.DownloadAppUtils;
import com.brirelio.app.update.util.UpdateUtils;

/**
 * Registered by UpdateAppService for the two update actions: download progress (shown as a
 * notification when the config asks for one) and re-download (from the failure notification).
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {
    /**
     * Fixed channel and notification IDs make each progress broadcast replace the same
     * notification rather than add another; the cancel at 100 removes it.
     */
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = context.getPackageName();
        // Both actions carry the package-name prefix, so a broadcast that uses only the bare
        // suffix does not match.
        if ((packageName + DownloadAppUtils.ACTION_RE_DOWNLOAD).equals(intent.getAction())) {
            DownloadAppUtils.download();
            return;
        }
        if (!(packageName + DownloadAppUtils.ACTION_UPDATE).equals(intent.getAction())) {
            return;
        }
        // A missing progress extra reads as 0.
        int progress = intent.getIntExtra(DownloadAppUtils.KEY_PROGRESS, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        UpdateConfig config = UpdateAppUtils.getUpdateInfo().config;
        // Completion is handled before the showNotification check, so the service is stopped even
        // when no notification was shown.
        if (progress == 100) {
            // Done: the dialog takes over (install), the service is no longer needed.
            manager.cancel(NOTIFICATION_ID);
            context.stopService(new Intent(context, UpdateAppService.class));
            return;
        }
        if (!config.showNotification) {
            return;
        }
        // Channels exist only from API 26; creating a channel that already exists again does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, UpdateUtils.string(R.string.update_now), NotificationManager.IMPORTANCE_LOW));
        }
        // Falls back to the app icon when the config's icon resource is 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(config.notifyIconRes != 0 ? config.notifyIconRes : context.getApplicationInfo().icon)
                .setContentTitle(UpdateAppUtils.getUpdateInfo().title);
        if (progress == DownloadAppUtils.DOWNLOAD_FAIL) {
            // Tapping the failure notification starts the download again.
            Intent reDownload = new Intent(packageName + DownloadAppUtils.ACTION_RE_DOWNLOAD).setPackage(packageName);
            // FLAG_IMMUTABLE exists from API 23 and is added only there; FLAG_UPDATE_CURRENT makes
            // the pending intent for request code 0 carry this intent's data.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentText(UpdateUtils.string(R.string.download_fail))
                    .setContentIntent(PendingIntent.getBroadcast(context, 0, reDownload, flags))
                    .setAutoCancel(true);
        } else {
            // Progress 42 shows the downloading text with 42% and a bar at 42 of 100; ongoing
            // keeps it from being swiped away, and alert-once stops each update from alerting
            // again.
            builder.setContentText(UpdateUtils.string(R.string.downloading) + progress + "%")
                    .setProgress(100, progress, false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
