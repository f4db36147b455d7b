/*
 * Drives PayActivity against the stub server through balance, Alipay and WeChat payment, a
 * payment-method result with no types, and the payment deadline. newOrder creates a real unpaid
 * order through the app's network helper. payPage opens the pay screen with the extras the
 * new-order flow passes and waits for the balance line, and pay() clicks the pay button. Results
 * are checked in the activities the page starts, the latest toast, and the stub's accounts, orders
 * and trades. KeyValueStore shows the trade number, pay type and order number the app saved before
 * leaving for a payment app.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.bean.ExpressOrderCreateBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import storage.KeyValueStore;
import stubserver.State;

/** Paying an order: balance, WeChat or Alipay, the deadline, and a top-up from the title. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** An order made by the app's own order helper, unpaid, as the order screen leaves it. */
    static ExpressOrderCreateRequestBean newOrder() {
        // Fills what the create call sends: both ends with address, detail, name, phone and a
        // location of two comma-separated coordinates, plus the goods info and weight.
        ExpressOrderCreateBean bean = new ExpressOrderCreateBean();
        bean.setOrderCreationType(OrderCreationType.NormalOrder.getType());
        bean.setAppointmentType(2);
        bean.setFromAddress("科技园");
        bean.setFromAddressDetail("1号楼");
        bean.setFromLocation("113.947673,22.532924");
        bean.setFromName("寄件人");
        bean.setFromPhone("13900001111");
        bean.setToAddress("海岸城");
        bean.setToAddressDetail("2号楼");
        bean.setToLocation("113.936,22.517");
        bean.setToName("收件人");
        bean.setToPhone("13900002222");
        bean.setGoodsInfo("文件");
        bean.setGoodsWeight("1");
        // The onSuccess result is passed through an AtomicReference, so the value set in the
        // callback is visible to the waiting test, which reads it once it is non-null.
        AtomicReference<ExpressOrderCreateRequestBean> created = new AtomicReference<>();
        AppNetHelper.Companion.getInstance().createOrder(bean, new ResultCallback<ExpressOrderCreateRequestBean>() {
            @Override
            public void onSuccess(ExpressOrderCreateRequestBean result) {
                created.set(result);
            }
        });
        TestEnv.waitUntil(() -> created.get() != null);
        return created.get();
    }

    /** PayActivity as the new-order screen opens it after creating the order. */
    static ActivityController<PayActivity> payPage(ExpressOrderCreateRequestBean order) {
        // The extras mirror the new-order flow: type addOrder, plus the order number, total price
        // and remaining pay time, all taken from the created order.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("type", "addOrder")
                .putExtra("orderNo", order.getOrderNo())
                .putExtra("tradeAmount", order.getOrderTotalPrice())
                .putExtra("timeRemaining", order.getPayRemainingTime());
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, intent).setup();
        // Setup alone is not enough. The page counts as ready once the balance text, which starts
        // with 余额 （¥, has been filled in.
        TestEnv.waitUntil(() -> ((TextView) c.get().findViewById(R.id.balanceText)).getText().toString().startsWith("余额 （¥"));
        return c;
    }

    private static void pay(Activity page) {
        // The common bottom button is the pay action.
        page.findViewById(R.id.commonNewBtnTextView).performClick();
    }

    private static State.Order order(String orderNo) {
        // Returns the stub's live order record, so its fields show the server's current status
        // after a payment.
        return TestApp.SERVER.state.orders.get(orderNo);
    }

    @Test
    public void balanceThatCoversThePricePaysTheOrder() {
        State.Account account = TestEnv.loggedIn("13800090011");
        synchronized (TestApp.SERVER.state) {
            // Balance is in hundredths, so 10000 is 100.00. That is enough for the created order,
            // so balance is preselected.
            account.balance = 10000;
        }
        ExpressOrderCreateRequestBean created = newOrder();
        PayActivity page = payPage(created).get();
        assertTrue(page.findViewById(R.id.balance).isSelected());
        // Each view must report a visible rect: the amount, the Alipay option and the pay button
        // all show without scrolling.
        for (int id : new int[]{R.id.tradeAmount, R.id.aliPayItemView, R.id.commonNewBtnTextView}) {
            assertTrue(page.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        pay(page);
        // peek waits without consuming the intent; getNextStartedActivity then pops that same
        // intent.
        TestEnv.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("pay", home.getStringExtra("type"));
        assertEquals("支付成功", Toasts.latest());
        // The price comes from the create response. For example, a price of 1200 leaves 10000 -
        // 1200 = 8800 in the account.
        long price = Long.parseLong(created.getOrderTotalPrice());
        assertEquals(10000 - price, account.balance);
        assertEquals("WAIT_TAKE", order(created.getOrderNo()).expressStatus);
    }

    @Test
    public void lowBalanceIsToppedUpFromTheTitleButton() {
        State.Account account = TestEnv.loggedIn("13800090012");
        ActivityController<PayActivity> c = payPage(newOrder());
        PayActivity page = c.get();
        // With no balance set, the insufficient-balance hint shows and Alipay is preselected
        // instead of balance.
        assertEquals(View.VISIBLE, page.findViewById(R.id.balanceTextHint).getVisibility());
        assertTrue(page.findViewById(R.id.iv_alipay_sel).isSelected());
        ((View) page.findViewById(R.id.balance).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足", Toasts.latest());

        // The title's right button starts the top-up screen.
        page.findViewById(R.id.rightBtnTextView).performClick();
        Intent topUp = shadowOf(page).getNextStartedActivity();
        assertEquals(DepositAmountActivity.class.getName(), topUp.getComponent().getClassName());
        // The stub balance is raised before the top-up result arrives. The page then re-reads the
        // balance even for RESULT_CANCELED, selects balance and hides the hint.
        synchronized (TestApp.SERVER.state) {
            account.balance = 100000;
        }
        shadowOf(page).receiveResult(topUp, Activity.RESULT_CANCELED, null);
        TestEnv.waitUntil(() -> page.findViewById(R.id.balance).isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.balanceTextHint).getVisibility());
    }

    @Test
    public void alipayTradeIsAskedOnReturnUntilPaid() {
        TestEnv.loggedIn("13800090013");
        ExpressOrderCreateRequestBean created = newOrder();
        ActivityController<PayActivity> c = payPage(created);
        PayActivity page = c.get();
        // Alipay is selected, and the looper idles so the choice applies before paying.
        page.findViewById(R.id.aliPayItemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay(page);
        TestEnv.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Before leaving for Alipay, the app stores the trade number, payType payOrder and the
        // order number, which the resumes below rely on.
        String tradeNo = KeyValueStore.get("tradeNo");
        assertEquals("payOrder", KeyValueStore.get("payType"));
        assertEquals(created.getOrderNo(), KeyValueStore.get("orderNo"));
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=" + TestApp.baseUrl() + "/api/no-auth/pay/" + tradeNo,
                shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals("ADAPAY_A_NATIVE", TestApp.SERVER.state.trades.get(tradeNo).channel);

        // A pause then resume acts as the return from Alipay. While the trade is unpaid, the page
        // shows 支付未完成.
        c.pause().resume();
        TestEnv.waitUntil(() -> "支付未完成".equals(Toasts.latest()));
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.trades.get(tradeNo).paid = true;
        }
        // Once the stub marks the trade paid, the next resume goes home and the order becomes
        // WAIT_TAKE.
        c.pause().resume();
        TestEnv.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("WAIT_TAKE", order(created.getOrderNo()).expressStatus);
    }

    @Test
    public void weChatOpensTheMiniProgram() {
        TestEnv.loggedIn("13800090014");
        PayActivity page = payPage(newOrder()).get();
        page.findViewById(R.id.wxPayItemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay(page);
        // No WeChat is installed under Robolectric, so the mini program cannot open and the toast
        // shows. The trade is still created on the mini-program channel first.
        TestEnv.waitUntil(() -> "微信版本过低，或者您还未安装微信".equals(Toasts.latest()));
        assertEquals("ADAPAY_WX_T_MINIAPP", TestApp.SERVER.state.trades.get((String) KeyValueStore.get("tradeNo")).channel);
    }

    @Test
    public void noPaymentTypeOffersAndPaysByAlipayOnly() {
        TestEnv.loggedIn("13800090016");
        PayActivity page = payPage(newOrder()).get();
        page.findViewById(R.id.rightBtnTextView).performClick();
        // The payment-method result has all four fields null. After the cancelled top-up result,
        // WeChat is hidden and Alipay stays, paying on the plain alipay channel rather than
        // ADAPAY_A_NATIVE.
        page.getPayMethodSuccess(new PaymentMethodBean(null, null, null, null));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        TestEnv.waitUntil(() -> page.findViewById(R.id.wxPayItemView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.aliPayItemView).getVisibility());
        page.findViewById(R.id.aliPayItemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay(page);
        TestEnv.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("alipay", TestApp.SERVER.state.trades.get((String) KeyValueStore.get("tradeNo")).channel);
    }

    @Test
    public void countdownClosesThePageAtTheDeadline() {
        TestEnv.loggedIn("13800090015");
        ExpressOrderCreateRequestBean created = newOrder();
        PayActivity page = payPage(created).get();
        // The remaining time is in milliseconds. For example, 900000 remaining idles 895000 ms and
        // the page is still open; 6 more seconds pass the deadline and it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(created.getPayRemainingTime()) - 5000));
        assertTrue(!page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(page.isFinishing());
    }
}
