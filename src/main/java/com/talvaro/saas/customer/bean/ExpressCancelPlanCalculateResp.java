/*
 * Holds the result of an express cancellation charge calculation: agent and worker income, the
 * customer deduction, the refund, the express status and whether cancelling is free. Amounts are
 * strings, so no arithmetic or rounding happens here and callers must parse them.
 */
package com.talvaro.saas.customer.bean;

/*
* 快递取消计费 Resp */
public final class ExpressCancelPlanCalculateResp {

    private String cancelAgentIncomeAmount;
    private String cancelCustomerDeductionsAmount;
    private String cancelWorkerIncomeAmount;
    private String expressStatus;
    /**
     * False until set, so a response that never sets it reads as a cancellation that is not free.
     */
    private boolean freeCancel;
    private String refundAmount;

    public final String getCancelAgentIncomeAmount() {
        return this.cancelAgentIncomeAmount;
    }


        public final String getCancelCustomerDeductionsAmount() {
        return this.cancelCustomerDeductionsAmount;
    }


        public final String getCancelWorkerIncomeAmount() {
        return this.cancelWorkerIncomeAmount;
    }


        public final String getExpressStatus() {
        return this.expressStatus;
    }


        /**
         * Uses get rather than is for a boolean, which JavaBeans also allows, so this getter and
         * setFreeCancel together form the freeCancel property.
         */
        public final boolean getFreeCancel() {
        return this.freeCancel;
    }


        public final String getRefundAmount() {
        return this.refundAmount;
    }


        public final void setCancelAgentIncomeAmount(String cancelAgentIncomeAmount) {
        this.cancelAgentIncomeAmount = cancelAgentIncomeAmount;
    }

    public final void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }

    public final void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public final void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public final void setFreeCancel(boolean freeCancel) {
        this.freeCancel = freeCancel;
    }

    /**
     * Stored as the caller gives it; nothing checks it against the other amounts or against
     * freeCancel.
     */
    public final void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
