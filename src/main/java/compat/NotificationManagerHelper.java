/*
 * Answers whether the app may post notifications. From API 24 it asks NotificationManager
 * directly. Below that it looks up AppOpsManager.checkOpNoThrow and the OP_POST_NOTIFICATION
 * constant by reflection and compares the result with MODE_ALLOWED. The system service is fetched
 * once, in the constructor.
 */
package compat;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * Provides access to a device's notification manager.
 */
public final class NotificationManagerHelper {
    private static final HashSet<String> sEnabledNotificationListenerPackages = new HashSet<>();
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Below API 24 the app op is checked through reflection; any failure counts as enabled.
     */
    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return notificationManager.areNotificationsEnabled();
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class,
                    int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // The op is checked for this app's uid and package name; any mode other than
            // MODE_ALLOWED returns false.
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg)
                    == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException
                 | NoSuchMethodException | NoSuchFieldException | InvocationTargetException |
                 IllegalAccessException | RuntimeException ignored) {
            return true;
        }
    }

}
