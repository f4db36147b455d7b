/*
 * Checks SameCityPlaceOrderDetailActivity for orders at different stages set up through
 * TestEnv.paid. It covers the route and the moving courier on the detail map, the timeline,
 * dialing, copying the order number, contacting the station, paying an unpaid order, blocking and
 * unblocking the courier, and ending the periodic refresh when the screen is destroyed. Several
 * checks read private fields through OrderScreens.field because the map view and the handler have
 * no getters. The server's order record is changed under its lock, either to move the courier or
 * to hold back a refresh. open and opened build the screen from an order number, and
 * OrderCancelTest uses them too.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.OrderListsTest.button;
import static com.talvaro.saas.customer.OrderListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.talvaro.saas.customer.activity.ContactBusinessesManagerActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.dialog.CommonTitlePatternDialog;
import com.talvaro.saas.customer.map.SameCityPlaceOrderDetailMapView;
import com.talvaro.saas.customer.view.CommonSwitchBtn;
import com.talvaro.saas.customer.view.HistoricalOrderPageView;
import com.talvaro.saas.customer.view.HomeOrderView;
import com.talvaro.saas.customer.view.dialog.OrderTimelineTraceDialog;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Lets the screen finish its requests, so no loading dialog outlives the test. */
    @After
    public void settle() {
        TestEnv.settle();
    }

    @Test
    public void detailFromTheListDrawsTheRouteAndFollowsTheCourier() {
        TestEnv.loggedIn("13800083001");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 90_000);
        MainActivity main = OrderScreens.home();
        main.findViewById(R.id.tabOrderItemView).performClick();
        List<HistoricalOrderPageView> pages = OrderScreens.field(
                OrderScreens.find(main.getWindow().getDecorView(), HomeOrderView.class), "list");
        RecyclerView ongoing = pages.get(0).findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(ongoing) == 1);
        // Clicking the row's itemView starts the detail screen, and OrderScreens.next builds that
        // started activity.
        button(ongoing, orderNo, R.id.itemView).performClick();
        SameCityPlaceOrderDetailActivity detail = OrderScreens.next(main, SameCityPlaceOrderDetailActivity.class);

        TextView status = detail.findViewById(R.id.statusTextView);
        TestEnv.waitUntil(() -> "配送中".equals(status.getText().toString()));
        SameCityPlaceOrderDetailMapView map = detail.findViewById(R.id.sameCityPlaceOrderDetailMapView);
        // Waits for both a courier position and a non-empty route before recording the first
        // position, so later movement can be compared against it.
        TestEnv.waitUntil(() -> OrderScreens.field(map, "courierLatLng") != null
                && !((List<?>) OrderScreens.field(map, "routeLatLngList")).isEmpty());
        LatLng first = OrderScreens.field(map, "courierLatLng");

        synchronized (TestApp.SERVER.state) {
            // pickupAt is lowered by 30000, so the next refresh the server answers places the
            // courier at a different position.
            TestApp.SERVER.state.orders.get(orderNo).pickupAt -= 30_000;    // the courier rides on
        }
        // Three seconds of looper time let the screen's scheduled refresh fire and reach the
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestEnv.waitUntil(() -> !first.equals(OrderScreens.field(map, "courierLatLng")));
    }

    @Test
    public void timelineCallCourierCopyNumberAndContactTheStation() {
        TestEnv.loggedIn("13800083002");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 90_000);
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        TextView status = detail.findViewById(R.id.statusTextView);
        TestEnv.waitUntil(() -> "配送中".equals(status.getText().toString()));

        status.performClick();
        OrderTimelineTraceDialog timeline = (OrderTimelineTraceDialog) ShadowDialog.getLatestDialog();
        // The timeline must hold at least three entries for an order at 配送中.
        assertTrue(((ListView) timeline.findViewById(R.id.listView)).getAdapter().getCount() >= 3);
        timeline.dismiss();

        ((View) detail.findViewById(R.id.v1Item2BtnView).getParent()).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000501", dial.getDataString());

        // The copy button places the order number on the system clipboard, where it is read back
        // as the first clip item.
        detail.findViewById(R.id.copyOrderNoBtnView).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((View) detail.findViewById(R.id.contactTextView).getParent()).performClick();
        assertEquals(ContactBusinessesManagerActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheDetail() {
        TestEnv.loggedIn("13800083003");
        String orderNo = TestEnv.placedOrder("收件人");
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        View pay = detail.findViewById(R.id.payBtn);
        TestEnv.waitUntil(() -> pay.getVisibility() == View.VISIBLE);

        pay.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ordersDetails", intent.getStringExtra("type"));
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        // The amount handed to PayActivity is the server's payTotalFee string, unchanged.
        assertEquals(TestApp.SERVER.state.orders.get(orderNo).payTotalFee, intent.getStringExtra("tradeAmount"));
    }

    @Test
    public void theCourierOfACompletedOrderIsBlockedAndUnblocked() {
        State.Account me = TestEnv.loggedIn("13800083004");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 600_000);
        SameCityPlaceOrderDetailActivity detail = open(orderNo);
        View row = detail.findViewById(R.id.blockWorkerItemView);
        // The block row becomes visible only once the detail has loaded, and the switch starts out
        // unchecked.
        TestEnv.waitUntil(() -> row.getVisibility() == View.VISIBLE);
        CommonSwitchBtn blocked = detail.findViewById(R.id.commonSwitchBtn);
        assertFalse(blocked.isChecked());

        detail.findViewById(R.id.blockWorkBtn).performClick();
        CommonTitlePatternDialog confirm = (CommonTitlePatternDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否拉黑配送员？", ((TextView) confirm.findViewById(R.id.titleTextView)).getText().toString());
        // Blocking needs the confirm dialog, and the switch turns on only after the server has
        // recorded the block on the account.
        confirm.findViewById(R.id.rightBtn).performClick();
        TestEnv.waitUntil(blocked::isChecked);
        assertTrue(me.blockedWorkers.containsKey(501));

        // Unblocking needs no confirm dialog; one click is enough to turn the switch off.
        detail.findViewById(R.id.blockWorkBtn).performClick();
        TestEnv.waitUntil(() -> !blocked.isChecked());
        assertFalse(me.blockedWorkers.containsKey(501));
    }

    @Test
    public void leavingTheDetailWhileItLoadsEndsItsRefreshing() {
        TestEnv.loggedIn("13800083005");
        String orderNo = TestEnv.placedOrder("收件人");
        TestEnv.paid(orderNo, 90_000);
        // Returns the controller instead of the activity, so the test can drive the lifecycle by
        // hand.
        ActivityController<SameCityPlaceOrderDetailActivity> screen = opened(orderNo);
        TestEnv.settle();
        Handler refresher = OrderScreens.field(screen.get(), "mHandler");
        // After the first load, a message with what 10123 is queued on the screen's handler.
        assertTrue(refresher.hasMessages(10123));

        // the user leaves while the next refresh is on its way (the server holds it until then)
        synchronized (TestApp.SERVER.state) {
            // The server-state lock is held while the looper runs and until destroy() returns. Any
            // refresh request sent in these 3 s waits inside the server, so its answer arrives
            // only after the screen is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            screen.pause().stop().destroy();
        }
        TestEnv.settle();
        // After that late answer is handled, no new message with the same what is queued.
        assertFalse(refresher.hasMessages(10123));
    }

    static SameCityPlaceOrderDetailActivity open(String orderNo) {
        return opened(orderNo).get();
    }

    static ActivityController<SameCityPlaceOrderDetailActivity> opened(String orderNo) {
        // The detail screen reads the order to show from the "orderNo" extra; setup then runs the
        // activity up to resumed.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        return Robolectric.buildActivity(SameCityPlaceOrderDetailActivity.class, intent).setup();
    }
}
