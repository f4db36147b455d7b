package com.talvaro.saas.customer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.FirstLaunchActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.NetWorkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the app from its launcher, in Robolectric, with the stand-in server. Prints
 * the launcher's refusal, the agreement dialog behind it, and what the home screen shows.
 * Run alone with {@code mvn -q -B test -Dtest=StartRunTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunTest {

    /** The texts a user sees: shown TextViews that lie on the screen (not on a pager's other pages). */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper until the requests in flight have answered and a few seconds passed. */
    private static void settle() {
        for (int round = 0; round < 3; round++) {
            TestEnv.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void startTheApp() {
        TestEnv.started();
        System.out.println("== stand-in server: " + TestApp.baseUrl() + " (the app's saved server: type 10, newBaseUrl)");
        System.out.println("== the app's requests go to: " + NetWorkManager.Companion.getInstance().getRetrofit().baseUrl());

        Throwable refusal = null;
        try {
            Robolectric.buildActivity(FirstLaunchActivity.class).create();
        } catch (Throwable t) {
            refusal = t;
        }
        assertNotNull("the launcher's start-up check refuses an unsigned build", refusal);
        System.out.println("== launcher FirstLaunchActivity: its start-up check refuses this build: " + refusal);

        FirstLaunchActivity launcher = StartTest.launcherNextStep();
        Dialog agreement = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== behind it, the launcher's next step shows the user agreement: "
                + visibleTexts(agreement.getWindow().getDecorView()));
        agreement.findViewById(R.id.rightBtn).performClick();
        // The device's user allows location, as asked on the first start; the device's fix comes
        // from the location stand-in (amapstub.* settings).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.out.println("== agreed, and location allowed; the launcher opens home");

        Intent home = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        settle();
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        System.out.println("== home screen (" + main.getClass().getSimpleName() + "), logged "
                + (BaseRuntimeData.getInstance().getAuthToken().isEmpty() ? "out" : "in") + ", shows:");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            opened.add(0, next.getComponent().getShortClassName());
        }
        System.out.println("== over it, home opens: " + opened + (opened.isEmpty() ? "" : " (a logged-out customer is asked to log in)"));
        assertTrue(texts.contains("首页"));
        assertFalse(main.isFinishing());
    }
}
