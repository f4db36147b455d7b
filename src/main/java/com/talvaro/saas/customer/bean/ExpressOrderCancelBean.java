/*
 * Carries an order number and a cancellation deduction amount as strings; both start null and are
 * only set and read, with no checks.
 */
package com.talvaro.saas.customer.bean;

public class ExpressOrderCancelBean {

    private String orderNo;

    private String cancelCustomerDeductionsAmount = null;

    public String getCancelCustomerDeductionsAmount() {
        return cancelCustomerDeductionsAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
