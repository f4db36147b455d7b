/*
 * Drives the login screens under Robolectric against the stub server, checking both what the
 * screens do and what the server holds afterwards. It covers password login that first refuses and
 * then accepts, a sub-account login that skips station choice, the first-login dialog leading
 * through slider captcha and SMS code to a new password, and the forgot-password path.
 * AccountSteps helpers do the user-like taps and typing. Server state is read inside synchronized
 * blocks on its own object because the server changes it on another thread. Each test uses its own
 * phone number so that accounts made by one test never meet another's.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.account;
import static com.talvaro.saas.customer.AccountSteps.captchaTokens;
import static com.talvaro.saas.customer.AccountSteps.next;
import static com.talvaro.saas.customer.AccountSteps.passPuzzle;
import static com.talvaro.saas.customer.AccountSteps.smsCode;
import static com.talvaro.saas.customer.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.LoginInputCodeActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SetNewLoginPasswordActivity;
import com.talvaro.saas.customer.activity.SwitchAgentActivity;
import com.talvaro.saas.customer.activity.VerifyCodeTransitionActivity;
import com.talvaro.saas.customer.presenter.SendSmsType;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.KeyValueStore;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {

    /**
     * Builds a fresh login screen, switches it to password entry, fills both fields and submits.
     * It returns without waiting, so callers learn the request's outcome by waiting on a toast or
     * on isFinishing.
     */
    private static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        login.findViewById(R.id.pwdTipView).performClick();
        type(login, R.id.loginPhoneNumEdt, phone);
        type(login, R.id.loginPasswordEdt, password);
        login.findViewById(R.id.gouGouImageView).performClick();
        login.findViewById(R.id.commonNewBtnTextView).performClick();
        return login;
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndThenGoesToStationChoice() {
        String phone = "13800060011";
        account(phone).setPassword("abc12345");

        // The wrong password differs only in its last two digits, so the account exists and only
        // the password check fails; the screen must stay open.
        LoginActivity wrong = passwordLogin(phone, "abc12399");
        TestEnv.waitUntil(() -> "账号或密码错误".equals(AccountSteps.lastToast()));
        assertFalse(wrong.isFinishing());
        assertEquals("", KeyValueStore.getOrDefault("", "token"));

        LoginActivity login = passwordLogin(phone, "abc12345");
        // A successful login finishes the login screen. The token it stored is then looked up in
        // the server's sessions to prove the session belongs to this phone.
        TestEnv.waitUntil(login::isFinishing);
        synchronized (TestApp.SERVER.state) {
            assertEquals(phone, TestApp.SERVER.state.sessions.get(KeyValueStore.get("token")).account.phone);
        }
        // This account is not a sub-account, so login goes on to SwitchAgentActivity rather than
        // straight home; compare the next test.
        assertEquals(SwitchAgentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subAccountGoesStraightHomeWithItsStationStored() {
        String phone = "13800060012";
        State.Account a = account(phone);
        // The sub-account flag is the string "1". The station set as lastServiceNo is the one the
        // app stores on login.
        synchronized (TestApp.SERVER.state) {
            a.setPassword("sub-pass1");
            a.isSubAccount = "1";
            a.joinedStations.add("10002");
            a.lastServiceNo = "10002";
        }
        LoginActivity login = passwordLogin(phone, "sub-pass1");
        // The stored ServiceNo marks the end of the login request. The 300 ms idle then runs
        // main-looper tasks posted with a delay, after which the screen has finished and home has
        // started.
        TestEnv.waitUntil(() -> "10002".equals(KeyValueStore.get("ServiceNo")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The stored name comes from the server's record for station 10002, not from the account.
        assertEquals("城西服务站", KeyValueStore.get("ServiceName"));
    }

    @Test
    public void firstLoginDialogLeadsThroughCaptchaAndCodeToANewPassword() {
        String phone = "13800060013";
        State.Account a = TestEnv.loggedIn(phone);
        // isFirstLogin makes MainActivity show a dialog at once; its right button starts
        // verification of the given phone.
        Intent intent = new Intent().putExtra("isFirstLogin", true).putExtra("phoneNum", phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();

        VerifyCodeTransitionActivity verify = next(main, VerifyCodeTransitionActivity.class);
        // The phone is shown in 3-4-4 groups, so 13800060013 reads "138 0006 0013".
        assertEquals("138 0006 0013", ((TextView) verify.findViewById(R.id.mobilePhoneTextView)).getText().toString());
        // The captcha tokens are snapshot before the tap so passPuzzle can tell the captcha this
        // tap creates from older ones.
        Set<String> before = captchaTokens();
        verify.findViewById(R.id.commonNewBtnView).performClick();
        passPuzzle(before);

        LoginInputCodeActivity code = next(verify, LoginInputCodeActivity.class);
        // The code field is a library widget, so its id comes from that library's R class. Typing
        // the server's unused code for this phone moves on without a separate submit.
        type(code, com.soldeto.verifyedittext.R$id.et_code, smsCode(phone).code);
        SetNewLoginPasswordActivity set = next(code, SetNewLoginPasswordActivity.class);
        View save = set.findViewById(R.id.commonNewBtnTextView);
        // Five characters leave the save button disabled.
        type(set, R.id.set_password_edt, "12345");
        assertFalse(save.isEnabled());
        // The field drops spaces as they are typed, leaving the six characters "newpw9". That
        // enables save, and the server must then hold exactly that password.
        type(set, R.id.set_password_edt, "new pw 9");
        assertEquals("newpw9", ((TextView) set.findViewById(R.id.set_password_edt)).getText().toString());
        assertTrue(save.isEnabled());
        save.performClick();
        TestEnv.waitUntil(set::isFinishing);
        synchronized (TestApp.SERVER.state) {
            assertTrue(a.hasPassword("newpw9"));
        }
    }

    @Test
    public void forgotPasswordAsksForThePhoneThenSendsAPasswordCode() {
        String phone = "13800060014";
        account(phone);
        // The first forget tap has no phone typed, so the screen only shows a prompt toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        login.findViewById(R.id.pwdTipView).performClick();
        login.findViewById(R.id.forget_the_password).performClick();
        assertEquals("请输入手机号码", AccountSteps.lastToast());
        type(login, R.id.loginPhoneNumEdt, phone);
        Set<String> before = captchaTokens();
        login.findViewById(R.id.forget_the_password).performClick();
        passPuzzle(before);
        LoginInputCodeActivity code = next(login, LoginInputCodeActivity.class);
        // The code screen's intent carries the LoginPassword type, and the server recorded the
        // matching purpose for the code it sent.
        assertEquals(SendSmsType.LoginPassword.getType(), code.getIntent().getIntExtra("type", 0));
        assertEquals("CUSTOMER_MODIFY_PASSWORD", smsCode(phone).purpose);
    }
}
