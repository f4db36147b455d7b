/*
 * Checks two behaviours under Robolectric: analytics events reach MobclickAgent once the user
 * agreement is stored and init has run, and the app's broadcasts act on MainActivity.
 * EventRecorder shadows MobclickAgent.onEventObject, appends each event to a static list, and then
 * runs the real method through MobclickAgentReflector. The session test removes the account's
 * sessions from TestApp.SERVER's state, opens the home page, and watches the shadow application's
 * queue of started activities for MainActivity being launched again in a new task.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.ThirdPlatformAutoOrderActivity;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.broadcast.BroadcastHelper;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.KeyValueStore;
import stubserver.State;

/** Job: analytics after the agreement, and the app's own broadcasts reaching the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsAndBroadcastsTest.EventRecorder.class)
public class AnalyticsAndBroadcastsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Notes each custom event on its way into the real Umeng SDK. */
    @Implements(MobclickAgent.class)
    public static class EventRecorder {
        /**
         * Shared by every test in the class through the static field, so the first test clears it
         * before the part it checks; entries keep call order.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> values) {
            // Each entry is the id, a space and the map's toString, so the one expected event
            // reads "10001 {keyName=thirdPlatformAutoOrder}".
            events.add(eventId + " " + values);
            // The @Direct reflector call runs the original static method; calling
            // MobclickAgent.onEventObject here would land in this shadow again and recurse.
            reflector(MobclickAgentReflector.class).onEventObject(context, eventId, values);
        }
    }

    @ForType(MobclickAgent.class)
    interface MobclickAgentReflector {
        @Static
        @Direct
        void onEventObject(Context context, String eventId, Map<String, Object> values);
    }

    @Test
    public void afterTheAgreementUmengStartsAndTheAutoOrderPageSendsItsEvent() {
        TestEnv.loggedIn("13890100061");
        PrefHelper.Companion.userAgreeUserAgreement();
        // Order matters: the agreement flag is stored before init runs, and the looper is then
        // advanced two seconds so work posted with a delay runs before the init status is awaited.
        AppInitHelper.Companion.initAfterUserAgree();
        assertEquals("YOUR_UMENG_RELEASE_APPKEY", UMConfigure.sAppkey);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEnv.waitUntil(UMConfigure::getInitStatus);

        // Drops events sent during init or by earlier tests, so only the auto-order page's own
        // event is compared.
        EventRecorder.events.clear();
        Robolectric.buildActivity(ThirdPlatformAutoOrderActivity.class).setup();
        assertEquals(List.of("10001 {keyName=thirdPlatformAutoOrder}"), EventRecorder.events);
    }

    @Test
    public void restartMainClosesTheHomePage() {
        TestEnv.loggedIn("13890100062");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BroadcastHelper.Companion.restartMain(false, "13890100062");
        // Idling the main looper delivers the broadcast before the home page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSessionEndedOnTheServerReopensTheHomePage() {
        String phone = "13890100063";
        TestEnv.loggedIn(phone);
        State state = TestApp.SERVER.state;
        // The server's State is changed under its own lock; with the account's sessions gone, the
        // home page's requests meet an ended session.
        synchronized (state) {
            state.sessions.values().removeIf(s -> s.account.phone.equals(phone));
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.waitUntil(() -> {
            // Each poll drains the queue and discards other launches, succeeding only on a
            // MainActivity intent that carries FLAG_ACTIVITY_NEW_TASK.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(i.getComponent().getClassName())
                        && (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                    return true;
                }
            }
            return false;
        });
        // Once the session has ended, the saved token reads back empty.
        assertTrue(KeyValueStore.get("", "token").toString().isEmpty());
    }
}
