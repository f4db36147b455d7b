/*
 * Robolectric tests of the login screens, run against the stub server held in TestApp.SERVER.
 * AccountSteps types text, solves the slide captcha, reads the last toast and looks up SMS codes
 * and captcha tokens. TestEnv starts the environment and polls conditions until they hold. Each
 * test checks both the screen outcome and the server state. The tests that reach the server call
 * TestEnv.started first; the PhoneCode test uses only the widget.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.captchaTokens;
import static com.talvaro.saas.customer.AccountSteps.passPuzzle;
import static com.talvaro.saas.customer.AccountSteps.smsCode;
import static com.talvaro.saas.customer.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.LoginInputCodeActivity;
import com.talvaro.saas.customer.activity.SwitchAgentActivity;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.soldeto.verifyedittext.PhoneCode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import storage.KeyValueStore;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void smsLoginPassesCaptchaRefusesAWrongCodeAndStoresTheToken() {
        TestEnv.started();
        String phone = "13800060001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(login, R.id.loginPhoneNumEdt, phone);
        View send = login.findViewById(R.id.commonNewBtnTextView);
        // Send stays disabled until the gouGouImageView box is ticked, even when a phone number is
        // typed.
        assertFalse(send.isEnabled());
        login.findViewById(R.id.gouGouImageView).performClick();
        assertTrue(send.isEnabled());
        // Captcha tokens are captured before the send so that passPuzzle can find the puzzle this
        // click creates.
        Set<String> before = captchaTokens();
        send.performClick();
        passPuzzle(before);

        // The login screen starts the code screen for a result; the test builds that activity
        // itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        LoginInputCodeActivity code = Robolectric.buildActivity(LoginInputCodeActivity.class, started.intent).setup().get();
        State.SmsCode sms = smsCode(phone);
        TextView resend = code.findViewById(R.id.codeTime);
        // Waits until the resend label shows a countdown before the code is typed.
        TestEnv.waitUntil(() -> resend.getText().toString().endsWith("S后重新发送"));

        // Builds a wrong code by raising the first digit by one modulo 10 and keeping the rest:
        // 4821 becomes 5821, and a leading 9 wraps to 0.
        String wrong = (char) ('0' + (sms.code.charAt(0) - '0' + 1) % 10) + sms.code.substring(1);
        type(code, com.soldeto.verifyedittext.R$id.et_code, wrong);
        TestEnv.waitUntil(() -> "验证码错误".equals(AccountSteps.lastToast()));
        assertFalse(code.isFinishing());
        // A refused code stores no token; getOrDefault returns "" when the key is absent.
        assertEquals("", KeyValueStore.getOrDefault("", "token"));

        type(code, com.soldeto.verifyedittext.R$id.et_code, sms.code);
        TestEnv.waitUntil(code::isFinishing);
        String token = KeyValueStore.get("token");
        // The session map is read while holding the server state's monitor.
        synchronized (TestApp.SERVER.state) {
            assertEquals(phone, TestApp.SERVER.state.sessions.get(token).account.phone);
        }
        // A valid code leads on to SwitchAgentActivity and returns RESULT_OK. That result is fed
        // back to the login screen, which then finishes too.
        assertEquals(SwitchAgentActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        shadowOf(login).receiveResult(started.intent, shadowOf(code).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void captchaRefusesAWrongSlideWithANewPuzzleAndPassesTheRightPoint() {
        TestEnv.started();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        List<String> passed = new ArrayList<>();
        Set<String> before = captchaTokens();
        BlockPuzzleVerifyHelper.Companion.showPuzzle(host, new OnBlockPuzzleVerifyListener() {
            @Override
            public void onVerifySuccess(String verification) {
                passed.add(verification);
            }
        });
        // The first slide, at 30, is refused; the dialog is kept so the test can later check that
        // it closes.
        BlockPuzzleDialog dialog = AccountSteps.slide(before, 30);
        // Tokens are captured again so that the next slide targets the replacement puzzle.
        before = captchaTokens();
        AccountSteps.slide(before, 0);   // a new puzzle came after the refused slide
        // Nothing is reported right after the slide; only after the dialog closes is exactly one
        // verification expected.
        assertTrue(passed.isEmpty());
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(1, passed.size());
        // The verification string handed to the listener must match a pass the server recorded.
        assertTrue(AccountSteps.onServer(() -> TestApp.SERVER.state.captchaPasses.containsKey(passed.get(0))));
    }

    @Test
    public void phoneCodeReportsOnlyAComplete4DigitCode() {
        List<String> reports = new ArrayList<>();
        PhoneCode phoneCode = new PhoneCode(RuntimeEnvironment.getApplication());
        phoneCode.setOnVCodeCompleteListener(new PhoneCode.OnVCodeCompleteListener() {
            @Override
            public void vCodeComplete(String code) {
                reports.add("complete " + code);
            }

            @Override
            public void vCodeIncomplete(String code) {
                reports.add("incomplete " + code);
            }
        });
        EditText input = phoneCode.findViewById(com.soldeto.verifyedittext.R$id.et_code);
        // Two digits report incomplete; six digits report complete with only the first four, so
        // the field holds at most four digits.
        input.setText("12");
        input.setText("123456");
        assertEquals(List.of("incomplete 12", "complete 1234"), reports);
        assertEquals("4", ((TextView) phoneCode.findViewById(com.soldeto.verifyedittext.R$id.tv_code4)).getText().toString());
    }

    @Test
    public void codeScreenResumesARecentCountdownAndOffersResendOnlyAfterIt() {
        TestEnv.started();
        String phone = "13800060003";
        // Values go first and keys second; these make the screen treat the phone as having been
        // sent a code 20 seconds ago.
        KeyValueStore.put(phone, "lastPhoneNo");
        KeyValueStore.put(System.currentTimeMillis() - 20_000, "lastSendCodeTime");
        Intent intent = new Intent().putExtra("phoneNum", phone).putExtra("type", SendSmsType.LoginSms.getType());
        LoginInputCodeActivity code = Robolectric.buildActivity(LoginInputCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView resend = code.findViewById(R.id.codeTime);
        // 20 seconds already elapsed leaves 40 of a 60-second countdown; 39 is also accepted
        // because of timing.
        assertTrue(resend.getText().toString().matches("(39|40)S后重新发送"));
        resend.performClick();
        // A click during the countdown opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // 41 seconds runs past the remaining 40, so the countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("重新发送", resend.getText().toString());
        resend.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog);
        // The resend opened the captcha, but nothing has been sent: the server holds no code for
        // this phone, so the resumed countdown sent nothing either.
        assertFalse(AccountSteps.onServer(() -> TestApp.SERVER.state.smsCodes.values().stream().anyMatch(c -> c.phone.equals(phone))));
    }

    @Test
    public void aFailedFirstSendOffersResendAtOnce() {
        TestEnv.started();
        // No captcha answer: the server refuses the code screen's first send.
        Intent intent = new Intent().putExtra("phoneNum", "13800060004").putExtra("type", SendSmsType.LoginSms.getType());
        LoginInputCodeActivity code = Robolectric.buildActivity(LoginInputCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the refused first send the label takes a click at once, and that click opens the
        // captcha dialog.
        code.findViewById(R.id.codeTime).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog);
    }
}
