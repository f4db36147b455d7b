/*
 * Robolectric tests of the order lists: the home page's order tabs and the ongoing and completed
 * pages of HistoricalOrdersActivity, run against the stub server's state. Each test logs in its
 * own phone number and seeds orders through TestEnv, placing them and sometimes paying them. It
 * then opens a screen and polls with TestEnv.waitUntil until the adapters hold the expected rows,
 * and only then clicks row buttons and checks the intents those clicks started. The static helpers
 * at the end read BaseQuickAdapter data and find rows by order number. OrderSearchTest reuses
 * rows, button and rowOf.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.activity.HistoricalOrdersActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.activity.fragment.HistoricalOrdersSameCityFragment;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.dialog.TipInputDialog;
import com.talvaro.saas.customer.view.DatePeriodView;
import com.talvaro.saas.customer.view.HistoricalOrderPageView;
import com.talvaro.saas.customer.view.HomeOrderView;
import com.talvaro.saas.customer.view.calendar.date.DateWheelViewDialog;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /** Lets the screen finish its requests, so no loading dialog outlives the test. */
    @After
    public void settle() {
        TestEnv.settle();
    }

    @Test
    public void homeOrdersPageListsEachTabAndTheTabsSwitch() {
        TestEnv.loggedIn("13800081001");
        // The unpaid order stays on the ongoing tab. Of the two paid orders, the one paid with
        // 1_000 joins it there and the one paid with 600_000 lands on the completed tab. That is
        // why page 0 expects 2 rows, page 1 expects 1 row, and page 2 ends up empty.
        String unpaid = TestEnv.placedOrder("甲");
        TestEnv.paid(TestEnv.placedOrder("乙"), 1_000);
        TestEnv.paid(TestEnv.placedOrder("丙"), 600_000);
        MainActivity main = OrderScreens.home();

        // The order tab brings up a HomeOrderView. Its pages are read from the private field
        // "list" because nothing public hands them out. The test uses index 0 as ongoing, 1 as
        // completed and 2 as cancelled.
        main.findViewById(R.id.tabOrderItemView).performClick();
        HomeOrderView orders = OrderScreens.find(main.getWindow().getDecorView(), HomeOrderView.class);
        List<HistoricalOrderPageView> pages = OrderScreens.field(orders, "list");
        TestEnv.waitUntil(() -> rows(pages.get(0)) == 2);
        TextView badge = orders.findViewById(R.id.onGoingOrdersCountTextView);
        // The count badge becomes visible only once the ongoing count has arrived, so the test
        // waits for visibility before it reads "2".
        TestEnv.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        TestEnv.settle();
        // The unpaid row's action button must start PayActivity with the order number as
        // "orderNo".
        button(pages.get(0).findViewById(R.id.rec), unpaid, R.id.actionButton).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderNo"));

        ViewPager pager = orders.findViewById(R.id.viewPager);
        // tab() clicks a view inside XTabLayout's tab strip. The pager moves at once, so
        // getCurrentItem is checked right away, while the page's rows load later and are polled.
        tab(orders.findViewById(R.id.tabLayout), 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        TestEnv.waitUntil(() -> rows(pages.get(1)) == 1);
        assertEquals("1", text(pages.get(1), R.id.totalCountTextView));

        tab(orders.findViewById(R.id.tabLayout), 2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // No cancelled order was seeded, so the third page shows its empty view. Its add-order
        // button must switch the home container's pager back to page 0.
        TestEnv.waitUntil(() -> pages.get(2).findViewById(R.id.orderEmptyView).getVisibility() == View.VISIBLE);
        assertEquals("暂无已取消订单，现在去下单！", text(pages.get(2), R.id.tv_describe));
        pages.get(2).findViewById(R.id.gotoAddOrder).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.homeContainerView).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void myOrdersAppendTheNextPageAndPullReloadsTheFirst() {
        TestEnv.loggedIn("13800081002");
        // Twelve completed orders are more than one load. The first load shows 10 rows, and
        // scrolling to row 10 makes the list fetch the rest, bringing it to 12.
        for (int i = 0; i < 12; i++) {
            TestEnv.paid(TestEnv.placedOrder("收件人" + i), 600_000);
        }
        MainActivity main = OrderScreens.home();
        main.findViewById(R.id.historyOrderBtnImageView).performClick();
        // The history button starts HistoricalOrdersActivity, and OrderScreens.next builds it from
        // that recorded intent.
        HistoricalOrdersActivity screen = OrderScreens.next(main, HistoricalOrdersActivity.class);

        tab(screen.findViewById(R.id.tab_layout), 1).performClick();
        // fragment() takes position 1, the completed page, from the pager's FragmentPagerAdapter.
        HistoricalOrdersSameCityFragment completed = fragment(screen, 1);
        RecyclerView list = completed.getView().findViewById(R.id.rec);
        TestEnv.settle();
        assertEquals(10, rows(list));
        // The total shows the server's count of 12 even though only 10 rows are loaded so far.
        assertEquals("12", text(completed.getView(), R.id.totalCountTextView));
        OrderScreens.row(list, 10);
        TestEnv.waitUntil(() -> rows(list) == 12);

        // A thirteenth completed order is added after loading. Scrolling back to row 0 and pulling
        // must reload from the first page. The total becomes 13, but the list drops back to 10
        // rows instead of appending to the 12 it held.
        TestEnv.paid(TestEnv.placedOrder("新收件人"), 600_000);
        OrderScreens.row(list, 0);
        OrderScreens.pull(completed.getView().findViewById(R.id.srl));
        TestEnv.waitUntil(() -> "13".equals(text(completed.getView(), R.id.totalCountTextView)));
        TestEnv.settle();
        assertEquals(10, rows(list));
        // OrderScreens.pull turned the spinner on, so it must be off again once the reload is
        // handled.
        assertEquals(false, ((SwipeRefreshLayout) completed.getView().findViewById(R.id.srl)).isRefreshing());
    }

    @Test
    public void datePeriodFilterNarrowsTheCompletedOrders() {
        TestEnv.loggedIn("13800081003");
        String older = TestEnv.placedOrder("三天前");
        TestEnv.paid(older, 600_000);
        // The older order's creation time is moved back three days (3 * 86_400_000 ms) in the
        // server state. This is done under the same lock the other direct state edits take.
        synchronized (TestApp.SERVER.state) {
            State.Order o = TestApp.SERVER.state.orders.get(older);
            o.timeCreateOrder = String.valueOf(Long.parseLong(o.timeCreateOrder) - 3 * 86_400_000L);
        }
        TestEnv.paid(TestEnv.placedOrder("今天"), 600_000);
        // The history screen is built directly here, without going through the home page.
        HistoricalOrdersActivity screen = Robolectric.buildActivity(HistoricalOrdersActivity.class).setup().get();
        tab(screen.findViewById(R.id.tab_layout), 1).performClick();
        View page = fragment(screen, 1).getView();
        RecyclerView list = page.findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(list) == 2);

        DatePeriodView period = page.findViewById(R.id.datePeriodView);
        // The start-date text opens a DateWheelViewDialog. Setting it to now, in seconds, and
        // confirming makes today the start of the period. Only the order created today should
        // remain, with its total count following.
        period.findViewById(R.id.startDateTextView).performClick();
        DateWheelViewDialog picker = (DateWheelViewDialog) ShadowDialog.getLatestDialog();
        picker.setParams(System.currentTimeMillis() / 1000);
        picker.findViewById(R.id.commonNewBtnTextView).performClick();

        TestEnv.waitUntil(() -> rows(list) == 1);
        assertEquals("1", text(page, R.id.totalCountTextView));
        // The single remaining adapter bean must be the order addressed to the receiver created
        // today.
        assertEquals("今天", ((ExpressOrderAppListPageRequestBean.ListBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getToName());
    }

    @Test
    public void rowButtonsPayTipOrderAgainAndOpenTheDetail() {
        TestEnv.loggedIn("13800081004");
        // The unpaid order and the one paid with 1_000 appear as the two ongoing rows. The order
        // paid with 600_000 appears later on the completed page.
        String unpaid = TestEnv.placedOrder("待付");
        String taken = TestEnv.placedOrder("在途");
        TestEnv.paid(taken, 1_000);
        String done = TestEnv.placedOrder("完成");
        TestEnv.paid(done, 600_000);
        HistoricalOrdersActivity screen = Robolectric.buildActivity(HistoricalOrdersActivity.class).setup().get();
        RecyclerView ongoing = fragment(screen, 0).getView().findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(ongoing) == 2);

        // For an unpaid order the action button starts a payment of type "orders". Its
        // "tradeAmount" must equal the payTotalFee the server stored for that order.
        button(ongoing, unpaid, R.id.actionButton).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("orders", pay.getStringExtra("type"));
        assertEquals(unpaid, pay.getStringExtra("orderNo"));
        assertEquals(TestApp.SERVER.state.orders.get(unpaid).payTotalFee, pay.getStringExtra("tradeAmount"));

        // For the paid ongoing order the same button opens a TipInputDialog instead. A typed tip
        // of 5 must arrive as a "tips" payment with "tradeAmount" of "500".
        button(ongoing, taken, R.id.actionButton).performClick();
        TipInputDialog tip = (TipInputDialog) ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.numEditText)).setText("5");
        tip.findViewById(R.id.commonNewBtnTextView).performClick();
        Intent tipPay = shadowOf(screen).getNextStartedActivity();
        assertEquals("tips", tipPay.getStringExtra("type"));
        assertEquals("500", tipPay.getStringExtra("tradeAmount"));
        assertEquals(taken, tipPay.getStringExtra("orderNo"));

        // Tapping the row itself opens the detail page for that order.
        button(ongoing, taken, R.id.itemView).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SameCityPlaceOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(taken, detail.getStringExtra("orderNo"));

        tab(screen.findViewById(R.id.tab_layout), 1).performClick();
        RecyclerView completed = fragment(screen, 1).getView().findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(completed) == 1);
        // On a completed row the action starts a new order page with "from" set to 4. The start is
        // not immediate, so the test polls peekNextStartedActivity, which leaves the intent queued
        // for getNextStartedActivity.
        button(completed, done, R.id.actionButton).performClick();
        TestEnv.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(SameCityPlaceOrderNewActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(4, again.getIntExtra("from", 0));
    }

    @Test
    public void theOngoingTabShowsEveryOngoingOrderAtOnce() {
        TestEnv.loggedIn("13800081005");
        // Eleven ongoing orders, one more than the 10 rows a completed-page load gives, must all
        // arrive in one load. Scrolling to the last row must not append anything: the count is
        // still 11 after settling.
        for (int i = 0; i < 11; i++) {
            TestEnv.placedOrder("收件人" + i);
        }
        HistoricalOrdersActivity screen = Robolectric.buildActivity(HistoricalOrdersActivity.class).setup().get();
        RecyclerView ongoing = fragment(screen, 0).getView().findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(ongoing) == 11);
        OrderScreens.row(ongoing, 10);
        TestEnv.settle();
        assertEquals(11, rows(ongoing));
        // The ongoing count badge is searched for from the activity's decor view rather than from
        // a page.
        assertEquals("11", text(screen.getWindow().getDecorView(), R.id.onGoingOrdersCountTextView));
    }

    @Test
    public void aRowsPayClockStopsOnceTheOrderIsPaid() {
        TestEnv.loggedIn("13800081006");
        String orderNo = TestEnv.placedOrder("待付");
        HistoricalOrdersActivity screen = Robolectric.buildActivity(HistoricalOrdersActivity.class).setup().get();
        HistoricalOrdersSameCityFragment ongoing = fragment(screen, 0);
        RecyclerView list = ongoing.getView().findViewById(R.id.rec);
        TestEnv.waitUntil(() -> rows(list) == 1);
        // The unpaid row has a payClock text view. The test waits until it shows text, meaning the
        // clock is running.
        TextView clock = (TextView) button(list, orderNo, R.id.payClock);
        TestEnv.waitUntil(() -> clock.getText().length() > 0);

        // Paying with 1_000 keeps the order ongoing. After the pull, the row's status text changes
        // once the reload arrives.
        TestEnv.paid(orderNo, 1_000);
        OrderScreens.pull(ongoing.getView().findViewById(R.id.srl));
        TestEnv.waitUntil(() -> "待接单".equals(text(rowOf(list, orderNo), R.id.payStatus)));
        TestEnv.settle();
        // The clock text is captured, then three seconds of main-looper time are run. idleFor also
        // runs any ticks posted in that span, so unchanged text means the clock no longer updates.
        String shown = clock.getText().toString();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(shown, clock.getText().toString());
    }

    // ---- helpers ----

    static int rows(View pageOrList) {
        // Accepts either a page (looked up by R.id.rec) or the RecyclerView itself. It returns -1
        // while the list or its adapter is missing, so polled comparisons with a count stay false
        // instead of throwing.
        RecyclerView list = pageOrList instanceof RecyclerView ? (RecyclerView) pageOrList : pageOrList.findViewById(R.id.rec);
        if (list == null || list.getAdapter() == null) return -1;
        // This counts the adapter's data, not laid-out children, so rows not yet scrolled into
        // view are included.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View tab(XTabLayout tabs, int index) {
        // XTabLayout's first child is taken as the strip holding one view per tab, and index
        // selects the tab within it.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    static HistoricalOrdersSameCityFragment fragment(HistoricalOrdersActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        return (HistoricalOrdersSameCityFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** A view of the row that shows this order. */
    static View button(RecyclerView list, String orderNo, int id) {
        return rowOf(list, orderNo).findViewById(id);
    }

    /** The row that shows this order. */
    static View rowOf(RecyclerView list, String orderNo) {
        // Finds the order's position in the adapter data by order number, then scrolls there
        // through OrderScreens.row so a view holder exists. If no bean matches, the AssertionError
        // fails the test.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (orderNo.equals(((ExpressOrderAppListPageRequestBean.ListBean) data.get(i)).getOrderNo())) {
                return OrderScreens.row(list, i);
            }
        }
        throw new AssertionError("no row for " + orderNo);
    }
}
