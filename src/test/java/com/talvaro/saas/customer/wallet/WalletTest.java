/*
 * Drives the wallet screen against the server state in TestApp.SERVER: the test logs in, writes
 * the account's balance and sub-account flag, then waits for the screen to show them. The balance
 * is written in cents, so 12345 must read "123.45" and 500 must read "5.00".
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MyWalletActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/** The wallet screen: balance, its refresh while shown, recharge hidden for sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceRefreshesItWhileShownAndHidesRechargeForSubAccounts() {
        State.Account account = TestEnv.loggedIn("13800090001");
        // Each write to the server's account is made while holding the state object's lock, as
        // every server change in these tests is.
        synchronized (TestApp.SERVER.state) {
            account.balance = 12345;
        }
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = controller.get();
        TextView balance = wallet.findViewById(R.id.balanceAmount);
        TestEnv.waitUntil(() -> "123.45".equals(balance.getText().toString()));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_re_change).getVisibility());

        synchronized (TestApp.SERVER.state) {
            account.balance = 500;
            account.isSubAccount = "1";
        }
        // Advances the paused main looper by three seconds so that the screen's delayed tasks due
        // in that span run, including the refresh that should pick up the new balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestEnv.waitUntil(() -> "5.00".equals(balance.getText().toString()));
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_re_change).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.subAccountTipTextView).getVisibility());

        // performClick calls the listener even on a GONE view, so the hidden recharge button still
        // starts the deposit screen.
        wallet.findViewById(R.id.tv_re_change).performClick();
        assertEquals(DepositAmountActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
