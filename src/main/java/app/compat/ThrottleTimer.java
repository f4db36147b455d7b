/*
 * Throttles an upload policy step to a minimum interval, storing the last mark time in shared
 * preferences under prefKey so the gap persists across restarts. isIntervalElapsed loads the
 * stored time on first use; markTime records the current time in memory and in preferences.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Vector;

public final class ThrottleTimer extends UploadPolicy {
    public final int intervalMillis;
    public final String prefKey;
    public final Context context;
    public long lastTimeMillis;

    public ThrottleTimer(Context context, int intervalMillis, String prefKey, UploadPolicy next) {
        super(next);
        this.intervalMillis = intervalMillis;
        this.prefKey = prefKey;
        this.context = context;
    }

    @Override
    public final boolean isIntervalElapsed() {
        // A field value of zero means not yet loaded, and an absent or empty preference also loads
        // as 0, so the first check passes: with interval 60000 and stored time 0, now - 0 is at
        // least 60000.
        if (this.lastTimeMillis == 0) {
            long value;
            Vector records = SdkLogManager.records;
            String lastTime = this.context.getSharedPreferences("AMSKLG_CFG", 0).getString(this.prefKey, "");
            if (TextUtils.isEmpty(lastTime)) {
                value = 0;
            } else {
                value = Long.parseLong(lastTime);
            }
            this.lastTimeMillis = value;
        }
        long now = System.currentTimeMillis();
        boolean ready = (now - this.lastTimeMillis) >= this.intervalMillis;
        return ready;
    }

    @Override
    public final void markTime() {
        super.markTime();
        long now = System.currentTimeMillis();
        this.lastTimeMillis = now;
        Vector records = SdkLogManager.records;
        SharedPreferences.Editor editor = this.context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        editor.putString(this.prefKey, String.valueOf(now));
        // apply writes asynchronously, while the in-memory field has already been updated for the
        // next check.
        editor.apply();
    }
}
