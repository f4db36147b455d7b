/*
 * Reports two fixed analytics events through MobclickAgent, each with its own event id and a
 * one-entry attribute map. Callers go through UMHelper.Companion.
 */
package com.talvaro.saas.customer.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class UMHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void umEvent(Context context) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("music_type", "popular");
            // The map is rebuilt on every call, so each event carries only this one attribute.
            MobclickAgent.onEventObject(context, "10000", hashMap);
        }

        public final void umEventForThirdPlatformAutoOrder(Context context) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("keyName", "thirdPlatformAutoOrder");
            // Its event id differs from the one in umEvent, so the two events are counted
            // separately.
            MobclickAgent.onEventObject(context, "10001", hashMap);
        }
    }
}
