/*
 * Maps each order state to a status code string and a display text. Callers match a state by
 * comparing getStatus with the code. WAIT_PICKUP and PICKING carry the same text, so only the code
 * tells them apart.
 */
package com.talvaro.saas.customer.bean;

public enum OrderStatus {
    Status_WaitPay("WAIT_PAY", "待支付"),
    Status_WaitTake("WAIT_TAKE", "待接单"),
    Status_WaitPickUp("WAIT_PICKUP", "待取件"),
    Status_Picking("PICKING", "待取件"),
    Status_Distributtion("DISTRIBUTION", "配送中"),
    Status_Completed("RECEIVED", "已完成"),
    Status_Canceled("CANCELED", "已取消"),
    Status_Refunded("REFUNDED", "已退款"),
    ;
    private String status;
    private String text;

    public final String getStatus() {
        return this.status;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * The setters change the enum constant itself, so the change is seen by every user of that
     * constant for the rest of the process.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setText(String text) {
        this.text = text;
    }

    private OrderStatus(String status, String text) {
        this.status = status;
        this.text = text;
    }
}
