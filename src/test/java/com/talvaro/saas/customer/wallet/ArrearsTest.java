/*
 * Checks that arrears on an order and a low balance stop ordering and send the user to recharge.
 * Each test logs in a fresh stub account and may edit the stub server state under its lock. It
 * then opens MainActivity through home(), which records the user agreement and runs the
 * after-agreement init first. dialog() waits until the latest dialog is of the wanted type and
 * showing. The test then clicks that dialog's right button and checks the started activity or the
 * toast.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.dialog.LackBalanceDialog;
import com.talvaro.saas.customer.dialog.UnPayedDialog;
import com.talvaro.saas.customer.order.CopyOrderHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Arrears and low balance stop ordering: the unpaid-orders and low-balance dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ArrearsTest {

    /**
     * Marks the user agreement as accepted and runs the init that follows agreement, both before
     * MainActivity is built.
     */
    private static MainActivity home() {
        PrefHelper.Companion.userAgreeUserAgreement();
        AppInitHelper.Companion.initAfterUserAgree();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // Only ShadowDialog's latest dialog is tested. If any other dialog is shown after the
        // wanted one, the condition stays false.
        TestEnv.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homePageShowsTheArrearsAndLeadsToRecharge() {
        TestEnv.loggedIn("13800090031");
        // The order is created through the app itself. Its stub record then gets an arrears fee in
        // hundredths, so 1500 is shown as 15.00元.
        String orderNo = PayTest.newOrder().getOrderNo();
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.orders.get(orderNo).arrearsFee = "1500";
        }
        MainActivity main = home();
        // The unpaid dialog appears just from opening home, with no click.
        UnPayedDialog unpaid = dialog(UnPayedDialog.class);
        assertEquals("15.00元", ((TextView) unpaid.findViewById(R.id.amountTextView)).getText().toString());
        // The right button closes the dialog and starts DepositAmountActivity.
        unpaid.findViewById(R.id.rightBtnTextView).performClick();
        assertFalse(unpaid.isShowing());
        assertEquals(DepositAmountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoOrderFromTheHomePageNeedsTheMinimumBalance() {
        State.Account account = TestEnv.loggedIn("13800090032");
        MainActivity main = home();
        // The test sets no balance, so the photo-order button shows the low-balance dialog. It
        // quotes 10.00元 and the photo-ordering message.
        main.findViewById(R.id.cameraOrderBtnTextView).performClick();
        LackBalanceDialog lack = dialog(LackBalanceDialog.class);
        assertEquals("10.00元", ((TextView) lack.findViewById(R.id.amountTextView)).getText().toString());
        assertEquals("才可拍照发单", ((TextView) lack.findViewById(R.id.msgTextView)).getText().toString());
        lack.findViewById(R.id.rightBtnTextView).performClick();
        assertEquals(DepositAmountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderAgainFromAnOrderScreenChecksBalanceAndSubAccountsGetNoRecharge() {
        State.Account account = TestEnv.loggedIn("13800090033");
        synchronized (TestApp.SERVER.state) {
            account.isSubAccount = "1";
        }
        MainActivity main = home();
        // Waits until the app's preferences hold the sub-account flag set on the stub, so the
        // recharge click below runs with that flag stored.
        TestEnv.waitUntil(() -> "1".equals(PrefHelper.Companion.getIsSubAccount()));
        // A bare detail bean marked as a batch order is enough to reach the balance check. The
        // dialog message then names one-call ordering (一键呼单).
        ExpressOrderAppDetailRequestBean batch = new ExpressOrderAppDetailRequestBean();
        batch.setOrderCreationType(OrderCreationType.BatchOrder.getType());
        CopyOrderHelper.Companion.copy(main, batch, null);
        LackBalanceDialog lack = dialog(LackBalanceDialog.class);
        assertEquals("才可一键呼单", ((TextView) lack.findViewById(R.id.msgTextView)).getText().toString());
        lack.findViewById(R.id.rightBtnTextView).performClick();
        // For a sub-account, the recharge button shows a toast pointing to the main account
        // instead of starting a recharge.
        TestEnv.waitUntil(() -> "请使用总账号进行充值".equals(Toasts.latest()));
    }
}
