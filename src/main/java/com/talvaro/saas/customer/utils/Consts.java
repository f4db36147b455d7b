/*
 * Groups app-wide constants: request codes, payment-type and order-status strings, and the integer
 * codes in balance_list. Interface members are implicitly public static final.
 */
package com.talvaro.saas.customer.utils;

public class Consts {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final int REQUEST_COURIER = 1;
    public static final int REQUEST_AVATER = 2;
    public static final int REQUEST_TIPS = 14;
    public static final int REQUEST_LOGIN = 12;

    public static final int REQUEST_DEPOSIT_AMOUNT = 16;

    public interface order_pay_type {
        String total = "EXPRESS_ORDER_TOTAL_AMOUNT";
        String tip_fee = "EXPRESS_ORDER_TIPFEE_AMOUNT";
    }
    /**
     * Several names share a value: recharge and chongZhi are both 2, quanBu and all are both -1,
     * and kouKuang and faDanBuKou are both 6. These codes cannot tell such names apart, and a
     * single switch cannot list both names of a pair as case labels.
     */
    public interface balance_list {
        int recharge = 2;
        int quanBu = -1;
        int daiBiChongZhi = 1;
        int chongZhi = 2;
        int yuEZhiFu = 3;
        int tuiKuang = 4;
        int kouKuang = 6;
        int all = -1;
        int consumption = 3;
        int consumption_return = 4;
        int onlineChargeMore = 5;
        int faDanBuKou = 6;
        int faDanTuiHui = 7;
        int systemChongZhi = 8;
        int systemKouKuang = 9;
        int batchOrderBuKou = 10;
        int batchOrderReturn = 11;
    }

    public interface order_status {
        String order_wait_pay = "WAIT_PAY"; //待支付
        String order_wait_pick_up = "WAIT_PICKUP"; //待取货
        String order_wait_take = "WAIT_TAKE"; //待接单
        String order_picking = "PICKING"; //拣货中
        String order_distribution = "DISTRIBUTION"; //待配送
        String order_underway = "UNDERWAY"; //配送中

        /**
         * order_done and order_received hold the same string, as do order_canceled and
         * order_cancel, so an equals check matches both names of a pair.
         */
        String order_done = "RECEIVED"; //已完成
        String order_received = "RECEIVED"; //用户已收货
        String order_refunded = "REFUNDED"; //退款单
        String order_canceled = "CANCELED"; //已关闭
        String order_cancel = "CANCELED"; //用户取消申请
    }

    public interface KEY {
        String files = "file";
    }
}
