package com.talvaro.saas.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.NetWorkManager;

import java.util.function.BooleanSupplier;

import stubserver.State;

import org.robolectric.RuntimeEnvironment;

/** Waiting for the app's background work and its answers on the main looper. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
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

    /**
     * A logged-in customer at station 10001, as after a login and a station choice: the account
     * and its session are made on the stand-in server, and the token and station are stored the
     * way the app stores them after login.
     */
    public static State.Account loggedIn(String phone) {
        started();
        State state = TestApp.SERVER.state;
        State.Account account;
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + phone;
        synchronized (state) {
            account = state.accounts.get(phone);
            if (account == null) {
                account = new State.Account();
                account.id = state.nextId();
                account.phone = phone;
                account.nickName = "用户" + phone.substring(7);
                state.accounts.put(phone, account);
            }
            account.joinedStations.add("10001");
            account.lastServiceNo = "10001";
            State.Session session = new State.Session();
            session.account = account;
            session.serviceNo = "10001";
            state.sessions.put(token, session);
        }
        BaseRuntimeData.getInstance().putAuthToken(token);
        BaseRuntimeData.getInstance().putCityCode("10001", state.stations.get("10001").name);
        return account;
    }
}
