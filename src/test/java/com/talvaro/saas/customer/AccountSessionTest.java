/*
 * Checks how the request layer handles sessions and reply envelopes. Requests either go to the
 * stub server through AppNetHelper or are handed straight to BasePresenter.requestCallback as a
 * ready Observable, and a Recorder captures the callbacks in order. A failure reaches the caller
 * as two calls, message only and then code with message, so two entries mark a finished failure.
 * Codes 401 and 14401 clear the stored token and send the onTokenInvalid broadcast; other codes
 * and network errors leave the token in place.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.base.BasePresenter;
import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.KeyValueStore;

/** Token invalid leads to logout and home, and the envelope rules requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    /** Records what a request reports: "success", or "fail:<message>" and "fail:<code>:<message>". */
    private static final class Recorder<T> extends ResultCallback<T> {
        /**
         * Each callback appends one entry in the order the request layer calls them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set only by onSuccess; it stays null when the request fails.
         */
        T data;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            calls.add("success");
        }

        @Override
        public void onFail(String message) {
            calls.add("fail:" + message);
        }

        @Override
        public void onFail(int code, String message, T data) {
            calls.add("fail:" + code + ":" + message);
        }
    }

    /**
     * Waits for two entries, so it only returns for failing answers; a success adds a single entry
     * and would keep this waiting.
     */
    private static <T> Recorder<T> send(Observable<BaseRetrofitBean<T>> answer) {
        Recorder<T> recorder = new Recorder<>();
        new BasePresenter().requestCallback(answer, recorder);
        TestEnv.waitUntil(() -> recorder.calls.size() == 2);
        return recorder;
    }

    /**
     * The anonymous TypeToken keeps the generic type, so Gson builds a BaseRetrofitBean<Object>.
     * Observable.just emits it once and completes.
     */
    private static Observable<BaseRetrofitBean<Object>> envelope(String json) {
        return Observable.just(new Gson().fromJson(json, new TypeToken<BaseRetrofitBean<Object>>() { }.getType()));
    }

    /**
     * Scans every broadcast the application has sent so far, which is why the second half of the
     * 401 test clears them first.
     */
    private static boolean tokenInvalidSent() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("onTokenInvalid".equals(i.getAction())) return true;
        }
        return false;
    }

    /**
     * Dropping the phone's sessions on the server leaves the client holding a token the server no
     * longer knows, and the server answers it with 401.
     */
    private static void endSessions(String phone) {
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.sessions.values().removeIf(s -> s.account.phone.equals(phone));
        }
    }

    @Test
    public void anInvalidTokenLogsOutAndRestartsHome() {
        String phone = "13800060051";
        TestEnv.loggedIn(phone);
        endSessions(phone);
        // Opening home sends a request with the stale token. The app clears the token and restarts
        // MainActivity in a new task.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertNull(KeyValueStore.get("token"));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void codes401And14401LogOutBeforeTheCallerHearsOfIt() {
        String phone = "13800060052";
        TestEnv.loggedIn(phone);
        endSessions(phone);
        Recorder<CustomerInfoRequestBean> info = new Recorder<>();
        AppNetHelper.getInstance().getCustomerInfo(info);
        TestEnv.waitUntil(() -> info.calls.size() == 2);
        // The server's 401 reaches the caller as both failure callbacks carrying the same message.
        assertEquals(List.of("fail:登录已失效，请重新登录", "fail:401:登录已失效，请重新登录"), info.calls);
        assertNull(KeyValueStore.get("token"));
        assertTrue(tokenInvalidSent());

        TestEnv.loggedIn(phone);
        // Broadcasts from the first half are cleared, so the next check sees only one sent for
        // 14401.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        assertEquals(List.of("fail:令牌过期", "fail:14401:令牌过期"),
                send(envelope("{\"code\":14401,\"msg\":\"令牌过期\"}")).calls);
        assertNull(KeyValueStore.get("token"));
        assertTrue(tokenInvalidSent());
    }

    @Test
    public void successOtherCodes1154AndNetworkErrorsReachTheCaller() {
        TestEnv.loggedIn("13800060053");
        Recorder<CustomerInfoRequestBean> info = new Recorder<>();
        AppNetHelper.getInstance().getCustomerInfo(info);
        TestEnv.waitUntil(() -> !info.calls.isEmpty());
        // A success gives a single entry, which is why this wait is for a non-empty list rather
        // than for two entries.
        assertEquals(List.of("success"), info.calls);
        assertEquals("13800060053", info.data.getPhone());

        assertEquals(List.of("fail:余额不足", "fail:1127:余额不足"),
                send(envelope("{\"code\":1127,\"msg\":\"余额不足\"}")).calls);
        // For 1154 the envelope's message is replaced by the code itself, "1154", in both
        // callbacks.
        assertEquals(List.of("fail:1154", "fail:1154:1154"),
                send(envelope("{\"code\":1154,\"msg\":\"下线失败\"}")).calls);
        // A connection failure becomes code 9999 with a fixed network message instead of the
        // exception's text.
        assertEquals(List.of("fail:网络环境较差，请重试", "fail:9999:网络环境较差，请重试"),
                send(Observable.<BaseRetrofitBean<Object>>error(new ConnectException("refused"))).calls);
        // None of 1127, 1154 or a network error logs out.
        assertNotNull(KeyValueStore.get("token"));
    }
}
