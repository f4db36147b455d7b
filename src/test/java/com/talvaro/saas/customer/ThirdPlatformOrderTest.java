/*
 * Exercises the screens for orders a shop platform pushes for a customer: the home tile that leads
 * to them, a list where each waiting order is sent, priced, opened or cancelled, and the auto-send
 * settings with their delay sheet. Tests change the server's State directly, under its lock, to
 * set a balance or add a default address. They then act on the views and wait through
 * TestEnv.waitUntil for the app's requests to answer on the main looper. Row and button lookups by
 * order number come from OrderListsTest, and screens, views and toasts are found through
 * OrderScreens.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.OrderListsTest.button;
import static com.talvaro.saas.customer.OrderListsTest.rows;
import static com.talvaro.saas.customer.OrderListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.AddressBookActivity;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.activity.ThirdPlatformAutoOrderActivity;
import com.talvaro.saas.customer.activity.ThirdPlatformAutoOrderSettingActivity;
import com.talvaro.saas.customer.adapter.ThirdPlatformAutoOrderTimeStampSettingDialog;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.dialog.CommonPatternDialog;
import com.talvaro.saas.customer.dialog.ThirdPlatformOrderOperateDialog;
import com.talvaro.saas.customer.order.detail.TotalPriceDetailDialog;
import com.talvaro.saas.customer.view.ThirdPlatformAutoOderView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * Each test logs in with its own phone number, so accounts, balances and orders don't mix on the
 * shared server.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformOrderTest {

    /** Lets the screen finish its requests, so no loading dialog outlives the test. */
    @After
    public void settle() {
        // Waits until no OkHttp call is running and the main looper is idle for 40 checks in a
        // row, at least about 200 ms given the 5 ms sleep per check, so no loading dialog or late
        // answer reaches the next test.
        TestEnv.settle();
    }

    @Test
    public void homeTileAsksForADefaultAddressThenOpensTheWaitingOrders() {
        // A new account has no default address, so the first tap on the tile asks for one.
        State.Account me = TestEnv.loggedIn("13800086001");
        MainActivity main = OrderScreens.home();
        View tile = OrderScreens.find(main.getWindow().getDecorView(), ThirdPlatformAutoOderView.class)
                .findViewById(R.id.autoOrderView);

        tile.performClick();
        // The dialog comes after a request answers, so the test waits for it rather than reading
        // it at once.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonPatternDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先设置默认地址,\n才能打开一键发单功能。", text(ask.getWindow().getDecorView(), R.id.contentTextView));
        ask.findViewById(R.id.rightBtn).performClick();
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), book.getComponent().getClassName());
        // The address book opens in its mode for setting the default address, passed as the "from"
        // extra.
        assertEquals(AddressFrom.SetDefaultAddress.getFrom(), book.getIntExtra("from", -1));

        // The default address is written straight into the server state, under the same lock
        // TestEnv uses for that state.
        synchronized (TestApp.SERVER.state) {
            State.Address home = new State.Address();
            home.id = TestApp.SERVER.state.nextId();
            home.customerId = me.id;
            home.addressType = 1;
            home.isDefault = 1;
            home.name = "寄件人";
            home.phone = "13900001111";
            home.address = "杭州市西湖区";
            home.addressDetail = "文三路 1 号";
            home.location = "120.1300,30.2800";
            TestApp.SERVER.state.addresses.put(home.id, home);
        }
        tile.performClick();
        // peek waits without removing the intent, so the assertion below can still take it.
        TestEnv.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ThirdPlatformAutoOrderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitingOrdersAreSentCancelledPricedAndRefreshedOnATimer() {
        State.Account me = TestEnv.loggedIn("13800086002");
        String first = TestEnv.thirdPlatformOrder("13800086002", "101");
        String second = TestEnv.thirdPlatformOrder("13800086002", "102");
        ThirdPlatformAutoOrderActivity screen = Robolectric.buildActivity(ThirdPlatformAutoOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for both pushed orders, then settles, so no request still in flight changes the
        // list before the clicks.
        TestEnv.waitUntil(() -> rows(list) == 2);
        TestEnv.settle();

        // A new account's balance cannot cover sending, so the first attempt shows this dialog;
        // its right button opens the deposit screen.
        button(list, first, R.id.sendOrderTextView).performClick();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ThirdPlatformOrderOperateDialog);
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("您的余额不足，无法发单！", text(low.getWindow().getDecorView(), R.id.contentTextView));
        low.findViewById(R.id.rightBtn).performClick();
        assertEquals(DepositAmountActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        synchronized (TestApp.SERVER.state) {
            // The balance is raised directly on the server, so the second send succeeds without a
            // deposit.
            me.balance = 10_000;
        }
        button(list, first, R.id.sendOrderTextView).performClick();
        // A sent order leaves the list, and the server now holds it as waiting to be taken.
        TestEnv.waitUntil(() -> rows(list) == 1);
        assertEquals("发单成功", OrderScreens.toast());
        assertEquals("WAIT_TAKE", TestApp.SERVER.state.orders.get(first).expressStatus);

        button(list, second, R.id.detailTextView).performClick();
        // The price button shows the total-price dialog; it is dismissed before the row is tapped.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TotalPriceDetailDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping the row itself opens the detail screen, with the order number as the "orderNo"
        // extra.
        OrderListsTest.rowOf(list, second).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SameCityPlaceOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, detail.getStringExtra("orderNo"));
        SameCityPlaceOrderDetailActivity waiting = Robolectric.buildActivity(SameCityPlaceOrderDetailActivity.class, detail).setup().get();
        // The status arrives by request, so the test waits for a non-empty status before checking
        // it.
        TestEnv.waitUntil(() -> text(waiting.getWindow().getDecorView(), R.id.statusTextView).length() > 0);
        assertEquals("待支付", text(waiting.getWindow().getDecorView(), R.id.statusTextView));

        button(list, second, R.id.cancelOrderTextView).performClick();
        // Cancel first asks for confirmation; the right button confirms it, which empties the list
        // and marks the order CANCELED on the server.
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertEquals("是否取消发单？", text(cancel.getWindow().getDecorView(), R.id.contentTextView));
        cancel.findViewById(R.id.rightBtn).performClick();
        TestEnv.waitUntil(() -> rows(list) == 0);
        assertEquals("CANCELED", TestApp.SERVER.state.orders.get(second).expressStatus);

        TestEnv.thirdPlatformOrder("13800086002", "103");
        // Five seconds of looper time lets the screen's refresh timer fire, so the order pushed
        // after the list emptied appears without any user action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestEnv.waitUntil(() -> rows(list) == 1);
    }

    @Test
    public void autoSendIsSwitchedOnWithAChosenDelayAndOff() {
        State.Account me = TestEnv.loggedIn("13800086003");
        ThirdPlatformAutoOrderActivity orders = Robolectric.buildActivity(ThirdPlatformAutoOrderActivity.class).setup().get();
        // The title bar's right button opens the settings; OrderScreens.next builds the started
        // screen of that class.
        orders.findViewById(R.id.rightBtnTextView).performClick();
        ThirdPlatformAutoOrderSettingActivity setting = OrderScreens.next(orders, ThirdPlatformAutoOrderSettingActivity.class);
        Switch opener = setting.findViewById(R.id.openerSwitch);
        // Settles first, so the switch shows the setting the server returned; when off, the delay
        // row is hidden.
        TestEnv.settle();
        assertFalse(opener.isChecked());
        assertEquals(View.GONE, setting.findViewById(R.id.timeStampLayoutView).getVisibility());

        // Tapping the row, not the switch, turns auto-send on; the server records 1 for on and 2
        // for off.
        setting.findViewById(R.id.openerView).performClick();
        TestEnv.waitUntil(opener::isChecked);
        assertEquals(1, me.starAppAutoOrder);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.timeStampLayoutView).getVisibility());

        ThirdPlatformAutoOrderTimeStampSettingDialog sheet = delaySheet(setting);
        // A preset of 3 minutes is stored as 180 seconds, i.e. 3 × 60.
        OrderScreens.withText(sheet.getWindow().getDecorView(), "3分钟后发单").performClick();
        sheet.findViewById(R.id.sureBtn).performClick();
        TestEnv.waitUntil(() -> me.starAutoOrderTime == 180
                && "3分钟后发单".equals(text(setting.getWindow().getDecorView(), R.id.timestampTextView)));

        ThirdPlatformAutoOrderTimeStampSettingDialog custom = delaySheet(setting);
        OrderScreens.withText(custom.getWindow().getDecorView(), "其他时间").performClick();
        TestEnv.waitUntil(() -> custom.findViewById(R.id.selfCustomizeView).getVisibility() == View.VISIBLE);
        ((EditText) custom.findViewById(R.id.secondsTextView)).setText("15");
        custom.findViewById(R.id.sureBtn).performClick();
        TestEnv.waitUntil(() -> me.starAutoOrderTime == 900
                && "15分钟后".equals(text(setting.getWindow().getDecorView(), R.id.timestampTextView)));

        // A number too long for int: back to the grid and into the custom view again.
        ThirdPlatformAutoOrderTimeStampSettingDialog longer = delaySheet(setting);
        OrderScreens.withText(longer.getWindow().getDecorView(), "其他时间").performClick();
        TestEnv.waitUntil(() -> longer.findViewById(R.id.selfCustomizeView).getVisibility() == View.VISIBLE);
        ((EditText) longer.findViewById(R.id.secondsTextView)).setText("9999999999");
        longer.findViewById(R.id.closeBtn).performClick();
        TestEnv.waitUntil(() -> longer.findViewById(R.id.gridView).getVisibility() == View.VISIBLE);
        OrderScreens.withText(longer.getWindow().getDecorView(), "其他时间").performClick();
        TestEnv.waitUntil(() -> longer.findViewById(R.id.selfCustomizeView).getVisibility() == View.VISIBLE);
        longer.dismiss();

        // A second tap turns auto-send off again.
        setting.findViewById(R.id.openerView).performClick();
        TestEnv.waitUntil(() -> !opener.isChecked());
        assertEquals(2, me.starAppAutoOrder);
    }

    /** Opens the delay sheet from the setting screen once its choices have come. */
    static ThirdPlatformAutoOrderTimeStampSettingDialog delaySheet(ThirdPlatformAutoOrderSettingActivity setting) {
        // The previous sheet stays the latest dialog until a new one shows, so waiting only on the
        // dialog's type would return the old sheet at once.
        Dialog before = ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.timeStampView).performClick();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof ThirdPlatformAutoOrderTimeStampSettingDialog);
        ThirdPlatformAutoOrderTimeStampSettingDialog sheet = (ThirdPlatformAutoOrderTimeStampSettingDialog) ShadowDialog.getLatestDialog();
        // The delay choices arrive by request, so the sheet is returned only once its custom-time
        // cell exists.
        TestEnv.waitUntil(() -> OrderScreens.withText(sheet.getWindow().getDecorView(), "其他时间") != null);
        return sheet;
    }
}
