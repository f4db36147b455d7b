/*
 * Keeps one UpdateBroadcastReceiver registered for two actions while this service is alive, and
 * returns no binder, so the service can be started but not bound. onCreate registers the same
 * receiver instance once per action. onDestroy then unregisters it in a single call, which only
 * works because both registrations share this one field object.
 */
package com.brirelio.app.update.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.brirelio.app.update.util.DownloadAppUtils;

import receiver.UpdateBroadcastReceiver;

public final class UpdateAppService extends Service {

    public final UpdateBroadcastReceiver updateReceiver = new UpdateBroadcastReceiver();

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each action string is this app's package name followed by the shared constant, so every
        // installed app listens on an action of its own.
        IntentFilter filter = new IntentFilter(getPackageName() + DownloadAppUtils.ACTION_UPDATE);
        register(filter);
        IntentFilter filter2 = new IntentFilter(getPackageName() + DownloadAppUtils.ACTION_RE_DOWNLOAD);
        register(filter2);
    }

    // Both actions are sent by this app only. Targeting API 34, an unflagged registration throws.
    private void register(IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregister call removes the receiver from both filters registered in onCreate.
        unregisterReceiver(updateReceiver);
    }

}
