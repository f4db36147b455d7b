/*
 * Feeds WeChat results straight into the two callback screens and checks what each does next. The
 * pay tests first start a WeChat payment from the order or recharge screen and wait until the app
 * has written its trade number and pay type into KeyValueStore. They then call onResp with chosen
 * errCodes, and between answers they mark that same trade or recharge paid in the server state, so
 * the outcome can be seen to follow the server's record. Toast text is read through Toasts.latest,
 * which also reads the app's own toast layout.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.wxapi.WXEntryActivity;
import com.talvaro.saas.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.KeyValueStore;

/**
 * WeChat's answers, as the WeChat app delivers them to the callback screens (the SDK's handler
 * methods), after a payment the app itself started.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    /**
     * Each call builds a new, set-up callback activity and hands it a PayResp as the SDK would, so
     * every answer in a test reaches a fresh screen.
     */
    private static WXPayEntryActivity payAnswer(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void payResultOfAnOrderIsConfirmedWithTheServerForEachErrCode() {
        TestEnv.loggedIn("13800090021");
        PayActivity page = PayTest.payPage(PayTest.newOrder()).get();
        page.findViewById(R.id.wxPayItemView).performClick();
        // Lets the tap on the WeChat option take effect on the main looper before the pay button
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.commonNewBtnTextView).performClick();
        TestEnv.waitUntil(() -> KeyValueStore.get("tradeNo") != null && "payOrder".equals(KeyValueStore.get("payType")));

        // -2 makes the screen finish within onResp itself, with the cancelled toast.
        WXPayEntryActivity cancelled = payAnswer(-2);
        assertTrue(cancelled.isFinishing());
        assertEquals("您已取消支付", Toasts.latest());

        // 0 against a trade the server still holds as unpaid ends with the failure toast, but the
        // screen finishes only later, so the test waits for it.
        WXPayEntryActivity unpaid = payAnswer(0);
        TestEnv.waitUntil(unpaid::isFinishing);
        assertEquals("支付失败", Toasts.latest());

        // -5 leaves the screen open.
        assertFalse(payAnswer(-5).isFinishing());

        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.trades.get((String) KeyValueStore.get("tradeNo")).paid = true;
        }
        // Once the server has the trade as paid, even errCode -1 leads to the main screen with
        // type "pay", so the server's record decides rather than the errCode.
        WXPayEntryActivity paid = payAnswer(-1);
        TestEnv.waitUntil(() -> shadowOf(paid).peekNextStartedActivity() != null);
        Intent home = shadowOf(paid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("pay", home.getStringExtra("type"));
    }

    @Test
    public void payResultOfARechargeIsConfirmedWithTheServer() {
        TestEnv.loggedIn("13800090022");
        DepositAmountActivity deposit = Robolectric.buildActivity(DepositAmountActivity.class).setup().get();
        TestEnv.waitUntil(() -> deposit.findViewById(R.id.wxPayItemView).isShown());
        deposit.findViewById(R.id.wxPayItemView).performClick();
        deposit.findViewById(R.id.commonNewBtnTextView).performClick();
        // A recharge is stored under payType "wallet", with its number under walletPayOrderNo,
        // which is the key the test uses to find it among the server's recharges.
        TestEnv.waitUntil(() -> "wallet".equals(KeyValueStore.get("payType")));

        WXPayEntryActivity unpaid = payAnswer(0);
        TestEnv.waitUntil(unpaid::isFinishing);
        assertEquals("支付失败", Toasts.latest());

        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.recharges.get((String) KeyValueStore.get("walletPayOrderNo")).paid = true;
        }
        // The same errCode 0 now ends on the deposit screen with type "pay", because the recharge
        // is now paid on the server.
        WXPayEntryActivity paid = payAnswer(0);
        TestEnv.waitUntil(() -> shadowOf(paid).peekNextStartedActivity() != null);
        Intent back = shadowOf(paid).getNextStartedActivity();
        assertEquals(DepositAmountActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("pay", back.getStringExtra("type"));
    }

    @Test
    public void generalCallbackClosesOnItsAnswers() {
        TestEnv.started();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = -1;
        entry.onResp(resp);
        // On the general callback, -1 leaves the screen open, while -2 closes it with the cancel
        // toast.
        assertFalse(entry.isFinishing());
        resp.errCode = -2;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("用户取消", Toasts.latest());

        // A fresh screen is built for -4 because the first one is already finishing.
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp.errCode = -4;
        denied.onResp(resp);
        assertEquals("用户拒绝", Toasts.latest());
        WXEntryActivity asked = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Any request from WeChat, even a null one, closes the screen.
        asked.onReq(null);
        assertTrue(asked.isFinishing());
    }
}
