/*
 * Carries the order number sent when asking for the charges of cancelling an express order.
 */
package com.talvaro.saas.customer.bean;

/*
* 快递取消计费 Req */
public final class ExpressCancelPlanCalculateReq {
    private String orderNo;

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
