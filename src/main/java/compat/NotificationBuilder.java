/*
 * Mutable holder for the parts of a notification before it is built. The constructor creates a
 * base Notification stamped with the current time and the default audio stream, and stores the
 * context and channel id. Callers fill in content, extras, group and list fields directly.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Helper class to build notifications.
 */
public final class NotificationBuilder {

    /**
     * The base notification prior to modification.
     */
    public final Notification notification;

    /**
     * The associated context.
     */
    public final Context context;

    /**
     * Build an Android notification.
     *
     * @param context Context object that the built notification will be used in.
     */
    public NotificationBuilder(
            Context context, String channelId) {
        this.showWhen = true;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.pendingList = new ArrayList<>();
        this.hasGroupSummary = true;
    }

    /**
     * Field initializers run before the constructor body even though they appear below it, so
     * these lists exist once construction ends.
     */
    public final ArrayList actions = new ArrayList<>();
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public final ArrayList people = new ArrayList<>();
    public Bundle extras;
    public final ArrayList pendingList;
    public final String channelId;
    public final boolean hasGroupSummary;
    public final boolean showWhen;
    public final ArrayList extenders = new ArrayList<>();
    public boolean grouped;
    public String groupKey;

    /**
     * Creates the bundle on first use; later calls return that same bundle.
     */
    public final Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /**
     * Sets or clears only the mask bits in notification.flags. Example: flags 0x10, mask 0x2 and
     * true give 0x12; flags 0x12, mask 0x10 and false give 0x2.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }
}
