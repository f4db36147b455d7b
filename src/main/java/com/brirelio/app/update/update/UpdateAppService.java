package com.brirelio.app.update.update;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.NonNull;

import receiver.UpdateBroadcastReceiver;

/**
 * One receiver instance serves both update actions registered in onCreate.
 */
public final class UpdateAppService extends Service {

    public final UpdateBroadcastReceiver updateReceiver = new UpdateBroadcastReceiver();

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Action names are the package name with the suffix appended directly, no separator in
        // between.
        IntentFilter filter = new IntentFilter(getPackageName() + "appupdater.update");
        registerReceiver(updateReceiver, filter);
        IntentFilter filter2 = new IntentFilter(getPackageName() + "action_re_download");
        registerReceiver(updateReceiver, filter2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A single unregister call removes the receiver from both filters registered in onCreate.
        unregisterReceiver(updateReceiver);
    }

}
