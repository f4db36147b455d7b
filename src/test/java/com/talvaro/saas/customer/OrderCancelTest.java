/*
 * Cancels orders through the detail screen and through the order list row, checking both what the
 * dialogs show and what the server records afterwards. The cases are a paid order waiting at 待取件,
 * a paid order that no courier takes, and an unpaid order. The expected deduction and refund
 * amounts are derived from the server's payTotalFee. The last test raises state.cancelDeductionFen
 * while a dialog is still showing the old amount, and restores it afterwards. Helpers come from
 * OrderDetailTest, OrderListsTest, OrderScreens and TestEnv.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.OrderDetailTest.open;
import static com.talvaro.saas.customer.OrderListsTest.button;
import static com.talvaro.saas.customer.OrderListsTest.rows;
import static com.talvaro.saas.customer.OrderListsTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.dialog.CancelOrderDialog;
import com.talvaro.saas.customer.dialog.CommonPatternDialog;
import com.talvaro.saas.customer.dialog.RefundDetailDialog;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.HistoricalOrderPageView;
import com.talvaro.saas.customer.view.HomeOrderView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {

    /** Lets the screen finish its requests, so no loading dialog outlives the test. */
    @After
    public void settle() {
        TestEnv.settle();
    }

    @Test
    public void cancellingAPickedUpOrderShowsTheDeductionThenTheRefund() {
        TestEnv.loggedIn("13800084001");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 21_000);
        // The amounts in the dialogs are derived from the server's paid total. For example, if
        // payTotalFee were "21000", the dialog would show changeF2Y("300") deducted and
        // changeF2Y("20700") refunded.
        long paid = Long.parseLong(TestApp.SERVER.state.orders.get(orderNo).payTotalFee);
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        TestEnv.waitUntil(() -> "待取件".equals(text(detail.getWindow().getDecorView(), R.id.statusTextView)));

        ((View) OrderScreens.withText(detail.findViewById(R.id.view2), "取消订单").getParent()).performClick();
        // The cancel dialog opens only after the server has answered, so the test waits for its
        // type before reading the amounts.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CancelOrderDialog);
        Dialog plan = ShadowDialog.getLatestDialog();
        assertEquals(Util.changeF2Y("300"), text(plan.getWindow().getDecorView(), R.id.kouKuanTextView));
        assertEquals(Util.changeF2Y(String.valueOf(paid - 300)), text(plan.getWindow().getDecorView(), R.id.tuiKuanTextView));
        // The right button confirms with the amounts shown, after which the detail screen reveals
        // the refund row.
        plan.findViewById(R.id.rightBtnTextView).performClick();

        View refund = detail.findViewById(R.id.refundItemView);
        TestEnv.waitUntil(() -> refund.getVisibility() == View.VISIBLE);
        assertEquals("取消成功", OrderScreens.toast());
        // The refund row repeats the refunded amount followed by "元已原路返回".
        assertEquals(Util.changeF2Y(String.valueOf(paid - 300)) + "元已原路返回", text(refund, R.id.refundTextView));

        // Tapping the refund row opens a dialog that lists both amounts again, each followed by
        // "元".
        refund.findViewById(R.id.refundParentView).performClick();
        RefundDetailDialog amounts = (RefundDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals(Util.changeF2Y("300") + "元", ((TextView) amounts.findViewById(R.id.kouKuangTextView)).getText().toString());
        assertEquals(Util.changeF2Y(String.valueOf(paid - 300)) + "元", ((TextView) amounts.findViewById(R.id.tuiHuiTextView)).getText().toString());
    }

    @Test
    public void aWaitingOrderIsCancelledFromItsRowAfterYesOrNo() {
        State.Account me = TestEnv.loggedIn("13800084002");
        synchronized (TestApp.SERVER.state) {
            // Blocks every courier known to the server, so the paid order stays in the ongoing
            // list. The lock is held because the server reads this state while answering requests.
            TestApp.SERVER.state.workers.keySet().forEach(id -> me.blockedWorkers.put(id, 0L));  // no courier takes it
        }
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 1_000);
        MainActivity main = OrderScreens.home();
        main.findViewById(R.id.tabOrderItemView).performClick();
        List<HistoricalOrderPageView> pages = OrderScreens.field(
                OrderScreens.find(main.getWindow().getDecorView(), HomeOrderView.class), "list");
        RecyclerView ongoing = pages.get(0).findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(ongoing) == 1);
        // Settles the list's pending requests before clicking, so the row and its button stay in
        // place.
        TestEnv.settle();

        // Finds the cancel button in the row showing this order number.
        button(ongoing, orderNo, R.id.cancelOrderItem).performClick();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonPatternDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", text(confirm.getWindow().getDecorView(), R.id.contentTextView));
        confirm.findViewById(R.id.rightBtn).performClick();

        TestEnv.waitUntil(() -> rows(ongoing) == 0);
        // A paid order cancelled this way ends as REFUNDED, and the list shows its empty view once
        // the only row is gone.
        assertEquals("REFUNDED", TestApp.SERVER.state.orders.get(orderNo).expressStatus);
        assertEquals(View.VISIBLE, pages.get(0).findViewById(R.id.orderEmptyView).getVisibility());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheDetail() {
        TestEnv.loggedIn("13800084003");
        String orderNo = TestEnv.placedOrder("收件人");
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        TestEnv.waitUntil(() -> "待支付".equals(text(detail.getWindow().getDecorView(), R.id.statusTextView)));

        ((View) detail.findViewById(R.id.v1Item2BtnView).getParent()).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", text(confirm.getWindow().getDecorView(), R.id.contentTextView));
        confirm.findViewById(R.id.rightBtn).performClick();

        TestEnv.waitUntil(() -> "已取消".equals(text(detail.getWindow().getDecorView(), R.id.statusTextView)));
        // An unpaid order ends as CANCELED rather than REFUNDED, since no payment was made to
        // return.
        assertEquals("CANCELED", TestApp.SERVER.state.orders.get(orderNo).expressStatus);
    }

    @Test
    public void aDeductionThatChangedIsCalculatedAndConfirmedAgain() {
        TestEnv.loggedIn("13800084004");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 21_000);
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        TestEnv.waitUntil(() -> "待取件".equals(text(detail.getWindow().getDecorView(), R.id.statusTextView)));
        ((View) OrderScreens.withText(detail.findViewById(R.id.view2), "取消订单").getParent()).performClick();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CancelOrderDialog);
        Dialog first = ShadowDialog.getLatestDialog();

        State state = TestApp.SERVER.state;
        // The old deduction is saved and restored in finally, so other tests that share this
        // server state see it unchanged even if an assert here fails.
        long before = state.cancelDeductionFen;
        try {
            synchronized (state) {
                // Changed after the first dialog has shown the old amount, so the confirmation
                // below sends an amount the server no longer accepts.
                state.cancelDeductionFen = 400;
            }
            first.findViewById(R.id.rightBtnTextView).performClick();
            // Waits for a new CancelOrderDialog instance, distinct from the first, which the app
            // opens after the server refuses the old amount.
            TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != first
                    && ShadowDialog.getLatestDialog() instanceof CancelOrderDialog);
            assertEquals("取消费用已变化，请重新确认", OrderScreens.toast());
            Dialog again = ShadowDialog.getLatestDialog();
            assertEquals(Util.changeF2Y("400"), text(again.getWindow().getDecorView(), R.id.kouKuanTextView));
            again.findViewById(R.id.rightBtnTextView).performClick();
            // Confirming the second dialog makes the server record a deduction of "400", stored as
            // a string.
            TestEnv.waitUntil(() -> "400".equals(state.orders.get(orderNo).cancelCustomerDeductionsAmount));
        } finally {
            synchronized (state) {
                state.cancelDeductionFen = before;
            }
        }
    }
}
