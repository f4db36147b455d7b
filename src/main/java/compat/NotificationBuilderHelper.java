/*
 * Static one-line wrappers around Notification.Builder, NotificationChannel and
 * BitmapFactory.Options members, each applying one fixed setting or clearing one field. The
 * members called were added in API 26, so calls belong behind an SDK check for 26 or above.
 * Wrappers that return the builder allow chaining.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class NotificationBuilderHelper {

    public static Notification.Builder setBadgeIconType(Notification.Builder builder) {
        // BADGE_ICON_NONE asks launchers not to show a badge icon for this notification.
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createChannel(String channelId) {
        // The fixed name "notification" is what users see for the channel in system settings.
        // IMPORTANCE_HIGH lets its notifications make sound and appear as heads-up.
        return new NotificationChannel(channelId, "notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder) {
        // GROUP_ALERT_ALL lets both the summary and the children of a group make sound or vibrate.
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static Notification.Builder clearSettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static Notification.Builder clearTimeout(Notification.Builder builder) {
        return builder.setTimeoutAfter(0L);
    }
}
