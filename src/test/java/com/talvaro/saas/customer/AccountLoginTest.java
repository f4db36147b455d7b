package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.captchaTokens;
import static com.talvaro.saas.customer.AccountSteps.passPuzzle;
import static com.talvaro.saas.customer.AccountSteps.smsCode;
import static com.talvaro.saas.customer.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.LoginInputCodeActivity;
import com.talvaro.saas.customer.activity.SwitchAgentActivity;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertFalse(send.isEnabled());
        login.findViewById(R.id.gouGouImageView).performClick();
        assertTrue(send.isEnabled());
        Set<String> before = captchaTokens();
        send.performClick();
        passPuzzle(before);

        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        LoginInputCodeActivity code = Robolectric.buildActivity(LoginInputCodeActivity.class, started.intent).setup().get();
        State.SmsCode sms = smsCode(phone);
        TextView resend = code.findViewById(R.id.codeTime);
        TestEnv.waitUntil(() -> resend.getText().toString().endsWith("S后重新发送"));

        String wrong = (char) ('0' + (sms.code.charAt(0) - '0' + 1) % 10) + sms.code.substring(1);
        type(code, com.soldeto.verifyedittext.R$id.et_code, wrong);
        TestEnv.waitUntil(() -> "验证码错误".equals(AccountSteps.lastToast()));
        assertFalse(code.isFinishing());
        assertEquals("", KeyValueStore.getOrDefault("", "token"));

        type(code, com.soldeto.verifyedittext.R$id.et_code, sms.code);
        TestEnv.waitUntil(code::isFinishing);
        String token = KeyValueStore.get("token");
        synchronized (TestApp.SERVER.state) {
            assertEquals(phone, TestApp.SERVER.state.sessions.get(token).account.phone);
        }
        assertEquals(SwitchAgentActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        shadowOf(login).receiveResult(started.intent, shadowOf(code).getResultCode(), null);
        assertTrue(login.isFinishing());
    }
}
