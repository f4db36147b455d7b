/*
 * Covers the settings screen and the pages it opens: account details and the photo-proof switch,
 * agreement pages, the password entry, logout, account deletion and the blacklist. settings() logs
 * in and waits until the password row has text, which shows the account answer has rendered. Rows
 * without ids are reached by their label through withText, and server effects are checked with
 * onServer under the state lock. The blacklist test removes a worker from the shared server state
 * and puts it back in a finally block.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.next;
import static com.talvaro.saas.customer.AccountSteps.onServer;
import static com.talvaro.saas.customer.AccountSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.BlackListActivity;
import com.talvaro.saas.customer.activity.DestroyAccountActivity;
import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SettingActivity;
import com.talvaro.saas.customer.activity.VerifyCodeTransitionActivity;
import com.talvaro.saas.customer.activity.WebViewActivity;
import com.talvaro.saas.customer.presenter.SendSmsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.KeyValueStore;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * The password status row stays empty until the account info arrives, so its first non-empty
     * text marks the page as loaded.
     */
    private static SettingActivity settings(String phone) {
        TestEnv.loggedIn(phone);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView password = page.findViewById(R.id.isSetPassword);
        TestEnv.waitUntil(() -> password.getText().length() > 0);
        return page;
    }

    /**
     * Clicks the label's parent, the row container, rather than the label itself.
     */
    private static void tapRow(Activity page, String label) {
        ((View) withText(page.getWindow().getDecorView(), label).getParent()).performClick();
    }

    @Test
    public void settingsShowTheAccountTogglePhotoProofAndOpenAgreementsAndPassword() {
        String phone = "13800060041";
        SettingActivity page = settings(phone);
        // A fresh account has no password, so the row reads "未设置".
        assertEquals("未设置", ((TextView) page.findViewById(R.id.isSetPassword)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.versionTextView)).getText().toString().startsWith("版本 "));

        Switch photo = page.findViewById(R.id.photoSwitch);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The switch starts off for a new account. Tapping its row, not the switch, turns it on
        // once the server accepts, and the server's flag becomes 1.
        assertFalse(photo.isChecked());
        ((View) photo.getParent()).performClick();
        TestEnv.waitUntil(photo::isChecked);
        assertTrue(onServer(() -> TestApp.SERVER.state.accounts.get(phone).distributionProveFlag == 1));

        tapRow(page, "用户协议");
        WebViewActivity web = next(page, WebViewActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.commonTitleView).findViewById(R.id.titleTextView)).getText().toString());
        // The agreement page loads a fixed path under the stub server's base URL.
        assertEquals(TestApp.baseUrl() + "/license/userAgreement.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        tapRow(page, "隐私政策");
        // The privacy row opens a page whose title extra differs from the row's label.
        assertEquals("隐私协议", next(page, WebViewActivity.class).getIntent().getStringExtra("title"));

        tapRow(page, "登录密码");
        VerifyCodeTransitionActivity verify = next(page, VerifyCodeTransitionActivity.class);
        // The password row starts verification for the logged-in phone with the SettingPassword
        // SMS type.
        assertEquals(phone, verify.getIntent().getStringExtra("phoneNum"));
        assertEquals(SendSmsType.SettingPassword.getType(), verify.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndGoesHome() {
        String phone = "13800060042";
        SettingActivity page = settings(phone);
        // The token is read before logout so the server's session map can be checked for it
        // afterwards.
        String token = KeyValueStore.get("token");
        withText(page.getWindow().getDecorView(), "退出登录").performClick();
        // Logout goes through a confirm dialog; nothing is sent until its right button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        TestEnv.waitUntil(page::isFinishing);
        assertNull(KeyValueStore.get("token"));
        assertFalse(onServer(() -> TestApp.SERVER.state.sessions.containsKey(token)));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyAccountDeletesItOnTheServerAndOpensLogin() {
        String phone = "13800060043";
        SettingActivity page = settings(phone);
        tapRow(page, "注销账号");
        DestroyAccountActivity destroy = next(page, DestroyAccountActivity.class);
        destroy.findViewById(R.id.destroyBtn).performClick();
        // Deleting removes the account record on the server, clears the token and opens login
        // rather than home.
        TestEnv.waitUntil(destroy::isFinishing);
        assertNull(KeyValueStore.get("token"));
        assertFalse(onServer(() -> TestApp.SERVER.state.accounts.containsKey(phone)));
        assertEquals(LoginActivity.class.getName(), shadowOf(destroy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blackListRemovesACourierAfterConfirmingAndKeepsItWhenRefused() {
        String phone = "13800060044";
        State.Account account = TestEnv.loggedIn(phone);
        synchronized (TestApp.SERVER.state) {
            // Workers 501 and 502 are blocked before the page opens, so the list loads both.
            account.blockedWorkers.put(501, 1_700_000_000_000L);
            account.blockedWorkers.put(502, 1_700_000_100_000L);
        }
        SettingActivity page = settings(phone);
        tapRow(page, "黑名单");
        BlackListActivity black = next(page, BlackListActivity.class);
        ListView list = black.findViewById(R.id.listView);
        TestEnv.waitUntil(() -> list.getAdapter().getCount() == 3);   // two couriers and the footer
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) first.findViewById(R.id.nickNameTextView)).getText().toString().startsWith("王师傅"));

        first.findViewById(R.id.removerBlackListBtn).performClick();
        // Removal needs a confirm. After it the list drops to two items, and 501 is gone from the
        // account's blocked map.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        TestEnv.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertFalse(onServer(() -> account.blockedWorkers.containsKey(501)));

        State.Worker worker;
        synchronized (TestApp.SERVER.state) {
            // With worker 502 missing from the server's workers, its removal fails and the app
            // shows "移出失败".
            worker = TestApp.SERVER.state.workers.remove(502);   // the server refuses this removal
        }
        try {
            list.getAdapter().getView(0, null, list).findViewById(R.id.removerBlackListBtn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
            TestEnv.waitUntil(() -> "移出失败".equals(AccountSteps.lastToast()));
            // A refused removal leaves the row in the list, so the count stays at two.
            assertEquals(2, list.getAdapter().getCount());
        } finally {
            // Putting the worker back in finally keeps the shared server state whole for later
            // tests, even if an assertion above fails.
            synchronized (TestApp.SERVER.state) {
                TestApp.SERVER.state.workers.put(502, worker);
            }
        }
    }
}
