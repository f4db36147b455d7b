/*
 * Robolectric tests of the order search screen, reusing OrderListsTest's rows, button and rowOf
 * helpers. searchFor types a keyword and taps the button found by its label. Each test then polls
 * until the adapter holds the expected rows. The tests check that matching rows carry the same pay
 * and order-again actions as the order lists, and that a blank keyword only raises a toast. They
 * also check that a keyword with no match shows the empty view, and that cancelling from a list
 * holding two loads restarts at the first page.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.OrderListsTest.button;
import static com.talvaro.saas.customer.OrderListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.OrdersSearchListActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.dialog.CommonPatternDialog;
import com.talvaro.saas.customer.view.HomeOrderView;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {

    /** Lets the screen finish its requests, so no loading dialog outlives the test. */
    @After
    public void settle() {
        TestEnv.settle();
    }

    @Test
    public void searchFindsOrdersByKeywordWithTheSameRowActions() {
        TestEnv.loggedIn("13800082001");
        // Two of the three receiver names contain the searched keyword, so exactly two rows are
        // expected.
        String zhang = TestEnv.placedOrder("张三丰");
        String done = TestEnv.placedOrder("张三");
        TestEnv.paid(done, 600_000);
        TestEnv.placedOrder("李四");
        MainActivity main = OrderScreens.home();
        main.findViewById(R.id.tabOrderItemView).performClick();
        OrderScreens.find(main.getWindow().getDecorView(), HomeOrderView.class)
                .findViewById(R.id.searchBtnImageView).performClick();
        OrdersSearchListActivity search = OrderScreens.next(main, OrdersSearchListActivity.class);
        RecyclerView list = search.findViewById(R.id.rec);

        searchFor(search, "张三");
        TestEnv.waitUntil(() -> rows(list) == 2);
        TestEnv.settle();
        // The unpaid match's action button starts a payment of type "orders" for that order, as on
        // the order lists.
        button(list, zhang, R.id.actionButton).performClick();
        Intent pay = shadowOf(search).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("orders", pay.getStringExtra("type"));
        assertEquals(zhang, pay.getStringExtra("orderNo"));

        // The completed match's action button finishes the search screen and starts the new order
        // page.
        button(list, done, R.id.actionButton).performClick();
        TestEnv.waitUntil(search::isFinishing);
        assertEquals(SameCityPlaceOrderNewActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blankKeywordAsksForOneAndNoMatchShowsTheEmptyView() {
        TestEnv.loggedIn("13800082002");
        TestEnv.placedOrder("赵六");
        OrdersSearchListActivity search = org.robolectric.Robolectric.buildActivity(OrdersSearchListActivity.class).setup().get();

        // A keyword of only spaces counts as blank, and the screen answers with a toast asking for
        // a keyword.
        searchFor(search, "  ");
        assertEquals("请输入关键字", OrderScreens.toast());

        // A keyword matching no order shows the empty view and leaves the adapter with 0 rows.
        searchFor(search, "王五");
        View empty = search.findViewById(R.id.layout_empty);
        TestEnv.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单，现在去下单！", ((TextView) empty.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals(0, rows(search.findViewById(R.id.rec)));
    }

    @Test
    public void cancellingFromTheSecondPageReloadsTheFirst() {
        State.Account me = TestEnv.loggedIn("13800082003");
        synchronized (TestApp.SERVER.state) {
            // This is done under the server state's lock, putting every worker id known at this
            // point onto this account's blocked map.
            TestApp.SERVER.state.workers.keySet().forEach(id -> me.blockedWorkers.put(id, 0L));  // no courier takes them
        }
        List<String> orders = new ArrayList<>();
        // Twelve matching paid orders: the first search shows 10, and scrolling to row 10 fetches
        // the other 2.
        for (int i = 0; i < 12; i++) {
            orders.add(TestEnv.placedOrder("张" + i));
            TestEnv.paid(orders.get(i), 1_000);
        }
        OrdersSearchListActivity search = org.robolectric.Robolectric.buildActivity(OrdersSearchListActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rec);
        searchFor(search, "张");
        TestEnv.waitUntil(() -> rows(list) == 10);
        OrderScreens.row(list, 10);
        TestEnv.waitUntil(() -> rows(list) == 12);

        // Cancelling asks in a CommonPatternDialog, and its right button confirms. The wait ends
        // when the server has marked the order "REFUNDED".
        button(list, orders.get(0), R.id.cancelOrderItem).performClick();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonPatternDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        TestEnv.waitUntil(() -> "REFUNDED".equals(TestApp.SERVER.state.orders.get(orders.get(0)).expressStatus));
        TestEnv.settle();
        // The list starts again at the first page: every order is listed, none twice.
        orders.forEach(orderNo -> OrderListsTest.rowOf(list, orderNo));
        // rowOf above fails the test for any order without a row. With all 12 found, a count of
        // exactly 12 leaves no room for a repeated row.
        assertEquals(12, rows(list));
    }

    /** Types the keyword and taps the search button of the screen. */
    static void searchFor(OrdersSearchListActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.editText)).setText(keyword);
        // The search button is found by its visible label through OrderScreens.withText rather
        // than by an id.
        OrderScreens.withText(search.getWindow().getDecorView(), "搜索").performClick();
    }
}
