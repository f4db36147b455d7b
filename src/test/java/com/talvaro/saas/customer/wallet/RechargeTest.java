/*
 * Covers wallet recharge on DepositAmountActivity against the stub server. A test picks a rule
 * from the grid or types an amount, picks Alipay or the WeChat mini program, and the result is
 * read when the page resumes. openFromWallet opens the deposit page through the wallet's recharge
 * button and waits for four rules and the WeChat option, so each test starts from a loaded page.
 * After paying, KeyValueStore holds the recharge order number and pay type. Tests use them to find
 * the stub's recharge record or mark it paid.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MyWalletActivity;
import com.talvaro.saas.customer.activity.RechargeFailedActivity;
import com.talvaro.saas.customer.bean.PaymentMethodBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import storage.KeyValueStore;
import stubserver.State;

/** Recharging the wallet: the rules or a typed amount, the channel, the result asked on return. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static ActivityController<DepositAmountActivity> openFromWallet() {
        // The deposit page is built from the intent the wallet's recharge button started, not
        // launched directly.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.tv_re_change).performClick();
        ActivityController<DepositAmountActivity> c =
                Robolectric.buildActivity(DepositAmountActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        RecyclerView grid = c.get().findViewById(R.id.recyclerView);
        // Ready once the grid holds four rules and the WeChat option is visible, so both the rules
        // and the payment methods have loaded.
        TestEnv.waitUntil(() -> grid.getAdapter().getItemCount() == 4
                && c.get().findViewById(R.id.wxPayItemView).getVisibility() == View.VISIBLE);
        return c;
    }

    private static void pay(DepositAmountActivity deposit) {
        deposit.findViewById(R.id.commonNewBtnTextView).performClick();
    }

    @Test
    public void rechargeByRuleThroughAlipayIsAskedOnReturnAndCreditsTheWalletOncePaid() {
        State.Account account = TestEnv.loggedIn("13800090003");
        ActivityController<DepositAmountActivity> c = openFromWallet();
        DepositAmountActivity deposit = c.get();
        RecyclerView grid = deposit.findViewById(R.id.recyclerView);
        // The first rule shows 50元 and hides its rechargeCon section.
        View noGift = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, noGift.findViewById(R.id.rechargeCon).getVisibility());
        assertEquals("50元", ((TextView) noGift.findViewById(R.id.item)).getText().toString());
        // The second rule is chosen. The stub records it as 10000, that is 100.00.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        pay(deposit);
        TestEnv.waitUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        // Before opening Alipay, the page stores the recharge number as walletPayOrderNo and the
        // pay type as wallet.
        String orderNo = KeyValueStore.get("walletPayOrderNo");
        assertEquals("wallet", KeyValueStore.get("payType"));
        Intent alipay = shadowOf(deposit).getNextStartedActivity();
        // Only the prefix up to the order number is checked. The failure message shows the full
        // data string.
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith(
                "alipays://platformapi/startapp?saId=10000007&qrcode=" + TestApp.baseUrl() + "/api/no-auth/pay/" + orderNo));
        State.Recharge recharge = TestApp.SERVER.state.recharges.get(orderNo);
        assertEquals(10000, recharge.amount);
        assertEquals("ADAPAY_A_NATIVE", recharge.channel);

        c.pause().resume();                                     // back from Alipay, unpaid
        // An unpaid recharge closes the deposit page and shows 支付未完成.
        TestEnv.waitUntil(deposit::isFinishing);
        assertEquals("支付未完成", Toasts.latest());

        // A second deposit page starts a new recharge, which is marked paid this time.
        ActivityController<DepositAmountActivity> again = openFromWallet();
        again.get().findViewById(R.id.wxPayItemView).performClick();  // WeChat mini program
        again.get().findViewById(R.id.aliPayItemView).performClick();
        pay(again.get());
        TestEnv.waitUntil(() -> shadowOf(again.get()).peekNextStartedActivity() != null);
        // Pops the Alipay intent, so the next peek sees only what the page starts after resuming.
        shadowOf(again.get()).getNextStartedActivity();
        String paidNo = KeyValueStore.get("walletPayOrderNo");
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.recharges.get(paidNo).paid = true;
        }
        again.pause().resume();
        TestEnv.waitUntil(() -> shadowOf(again.get()).peekNextStartedActivity() != null);
        // The intent started after a paid resume is fed back to the same page as a new intent,
        // which shows the success view and hides the recharge form.
        again.newIntent(shadowOf(again.get()).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.rechargeSuccess).getVisibility());
        assertEquals(View.GONE, again.get().findViewById(R.id.recharge).getVisibility());

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // A fresh wallet shows 50.00. The paid second recharge counts, while the unpaid 100.00
        // recharge adds nothing.
        TestEnv.waitUntil(() -> "50.00".equals(((TextView) wallet.findViewById(R.id.balanceAmount)).getText().toString()));
    }

    @Test
    public void typedAmountGoesToTheWeChatMiniProgram() {
        TestEnv.loggedIn("13800090004");
        DepositAmountActivity deposit = openFromWallet().get();
        // The amount box is tapped before typing. 12.5 is recorded by the stub as 1250, the amount
        // times 100.
        deposit.findViewById(R.id.edtAmountBg).performClick();
        ((EditText) deposit.findViewById(R.id.editText)).setText("12.5");
        deposit.findViewById(R.id.wxPayItemView).performClick();
        pay(deposit);
        // WeChat is absent, so the toast shows, but the recharge is already on the mini-program
        // channel.
        TestEnv.waitUntil(() -> "微信版本过低，或者您还未安装微信".equals(Toasts.latest()));
        State.Recharge recharge = TestApp.SERVER.state.recharges.get((String) KeyValueStore.get("walletPayOrderNo"));
        assertEquals(1250, recharge.amount);
        assertEquals("ADAPAY_WX_T_MINIAPP", recharge.channel);
    }

    @Test
    public void noPaymentTypeOffersAndRechargesByAlipayOnly() {
        TestEnv.loggedIn("13800090006");
        DepositAmountActivity deposit = openFromWallet().get();
        // A payment-method result with all four fields null hides WeChat, and paying then uses the
        // plain alipay channel.
        deposit.getPayMethodSuccess(new PaymentMethodBean(null, null, null, null));
        assertEquals(View.GONE, deposit.findViewById(R.id.wxPayItemView).getVisibility());
        pay(deposit);
        TestEnv.waitUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        assertEquals("alipay", TestApp.SERVER.state.recharges.get((String) KeyValueStore.get("walletPayOrderNo")).channel);
    }

    @Test
    public void refusedRechargeOpensTheFailedPageWithTheNumberToCall() {
        State.Account account = TestEnv.loggedIn("13800090005");
        // The stub refuses a sub-account's recharge, so the pay click starts
        // RechargeFailedActivity instead of Alipay.
        synchronized (TestApp.SERVER.state) {
            account.isSubAccount = "1";
        }
        DepositAmountActivity deposit = openFromWallet().get();
        pay(deposit);
        TestEnv.waitUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        RechargeFailedActivity failed = Robolectric.buildActivity(RechargeFailedActivity.class,
                shadowOf(deposit).getNextStartedActivity()).setup().get();
        TextView phone = failed.findViewById(R.id.phoneNo);
        // The failed page shows the contact number after the 联系电话： prefix.
        assertEquals("联系电话：0571-88000001", phone.getText().toString());
    }
}
