/*
 * Base receiver that registers itself with the application context for the actions its subclass
 * returns from addActions. A flag makes register and unRegister idempotent. Subclasses override
 * onReceive, and the default here does nothing.
 */
package com.talvaro.saas.customer.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talvaro.saas.customer.view.App;

import java.util.Iterator;
import java.util.List;

public abstract class BaseBroadCastReceiver extends BroadcastReceiver {

    private boolean hasRegistered;

    public BaseBroadCastReceiver() {
    }

    public abstract List<String> addActions();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void register() {
        if (this.hasRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        Iterator<String> iterator = addActions().iterator();
        while (iterator.hasNext()) {
            intentFilter.addAction(iterator.next());
        }
        // From Android 13 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.getContext().registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            App.getContext().registerReceiver(this, intentFilter);
        }
        this.hasRegistered = true;
    }

    public void unRegister() {
        // Returning early avoids calling unregisterReceiver, which throws IllegalArgumentException
        // for a receiver that is not currently registered.
        if (!this.hasRegistered) {
            return;
        }
        this.hasRegistered = false;
        App.getContext().unregisterReceiver(this);
    }
}
