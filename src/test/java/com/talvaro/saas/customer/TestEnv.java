package com.talvaro.saas.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvaro.saas.customer.bean.ExpressOrderCreateBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.net.NetWorkManager;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.State;

import org.robolectric.RuntimeEnvironment;

/** Waiting for the app's background work and its answers on the main looper. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the app has had no request running and nothing due on the
     * looper for a while (earlier answers all handled).
     */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) NetWorkManager.Companion.getInstance().getRetrofit().callFactory();
        int[] quiet = {0};
        waitUntil(() -> (quiet[0] = client.dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) >= 40);
    }

    /** Waits until App's start-up thread has built the request layer for this application. */
    public static void started() {
        waitUntil(() -> BaseRuntimeData.getInstance().getCtx() == RuntimeEnvironment.getApplication()
                && NetWorkManager.Companion.getInstance().getRetrofit() != null);
    }

    /**
     * A logged-in customer at station 10001, as after a login and a station choice: the account
     * and its session are made on the stand-in server, and the token and station are stored the
     * way the app stores them after login.
     */
    public static State.Account loggedIn(String phone) {
        started();
        State state = TestApp.SERVER.state;
        State.Account account;
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + phone;
        synchronized (state) {
            account = state.accounts.get(phone);
            if (account == null) {
                account = new State.Account();
                account.id = state.nextId();
                account.phone = phone;
                account.nickName = "用户" + phone.substring(7);
                state.accounts.put(phone, account);
            }
            account.joinedStations.add("10001");
            account.lastServiceNo = "10001";
            State.Session session = new State.Session();
            session.account = account;
            session.serviceNo = "10001";
            state.sessions.put(token, session);
        }
        BaseRuntimeData.getInstance().putAuthToken(token);
        BaseRuntimeData.getInstance().putCityCode("10001", state.stations.get("10001").name);
        return account;
    }

    /**
     * An unpaid, immediate order from the logged-in customer to the named receiver, placed through
     * the app's own order request (AppNetHelper.createOrder); its order number.
     */
    public static String placedOrder(String toName) {
        ExpressOrderCreateBean order = new ExpressOrderCreateBean();
        order.setOrderCreationType(OrderCreationType.NormalOrder.getType());
        order.setAppointmentType(2);
        order.setFromName("寄件人");
        order.setFromPhone("13900001111");
        order.setFromAddress("杭州市西湖区");
        order.setFromAddressDetail("文三路 1 号");
        order.setFromLocation("120.1300,30.2800");
        order.setToName(toName);
        order.setToPhone("13900002222");
        order.setToAddress("杭州市拱墅区");
        order.setToAddressDetail("湖墅南路 2 号");
        order.setToLocation("120.1500,30.2900");
        order.setGoodsInfo("文件");
        order.setGoodsWeight("1");
        String[] orderNo = new String[1];
        AppNetHelper.Companion.getInstance().createOrder(order, new ResultCallback<ExpressOrderCreateRequestBean>() {
            @Override
            public void onSuccess(ExpressOrderCreateRequestBean created) {
                orderNo[0] = created.getOrderNo();
            }

            @Override
            public void onFail(int code, String errorMsg, ExpressOrderCreateRequestBean data) {
                throw new AssertionError("order not placed: " + code + " " + errorMsg);
            }
        });
        waitUntil(() -> orderNo[0] != null);
        return orderNo[0];
    }

    /**
     * Plays the payment provider for an unpaid order: paid through Alipay agoMs before now, so
     * the server moves it on from there (taken after 20 s, picked up 60 s later, delivered 120 s
     * after that).
     */
    public static void paid(String orderNo, long agoMs) {
        State state = TestApp.SERVER.state;
        synchronized (state) {
            State.Order o = state.orders.get(orderNo);
            o.paidAt = state.now() - agoMs;
            o.timePay = String.valueOf(o.paidAt);
            o.realPayFee = o.payTotalFee;
            o.paidChannel = "alipay";
            o.due = 0;
            o.expressStatus = "WAIT_TAKE";
            o.expressStatusSort = 2;
        }
    }

    /** An order a shop platform pushed for this customer, waiting to be sent; its number. */
    public static String thirdPlatformOrder(String phone, String seq) {
        State.Order o = new State.Order();
        o.fromName = "店铺";
        o.fromPhone = "13900003333";
        o.fromAddress = "杭州市西湖区";
        o.fromAddressDetail = "文三路 1 号";
        o.fromLocation = "120.1300,30.2800";
        o.toName = "顾客" + seq;
        o.toPhone = "13900004444";
        o.toAddress = "杭州市拱墅区";
        o.toAddressDetail = "湖墅南路 2 号";
        o.toLocation = "120.1500,30.2900";
        o.goodsInfo = "餐饮";
        o.goodsWeight = "1";
        o.sourceOrderPlatform = "外卖平台";
        o.sourceOrderSeq = seq;
        return TestApp.SERVER.state.addThirdPlatformOrder(phone, o).orderNo;
    }
}
