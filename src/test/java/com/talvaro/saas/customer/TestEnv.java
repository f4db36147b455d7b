package com.talvaro.saas.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.NetWorkManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Waiting for the app's background work and its answers on the main looper. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until App's start-up thread has built the request layer for this application. */
    public static void started() {
        waitUntil(() -> BaseRuntimeData.getInstance().getCtx() == RuntimeEnvironment.getApplication()
                && NetWorkManager.Companion.getInstance().getRetrofit() != null);
    }
}
