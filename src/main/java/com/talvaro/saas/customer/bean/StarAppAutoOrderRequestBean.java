/*
 * Request data holding an auto-order setting and a delay in seconds, both ints. The one-argument
 * constructor sets only starAppAutoOrder, so delaySeconds stays 0 unless setDelaySeconds is
 * called.
 */
package com.talvaro.saas.customer.bean;

public final class StarAppAutoOrderRequestBean {
      private int starAppAutoOrder;
    private int delaySeconds;

    public final int getDelaySeconds() {
        return this.delaySeconds;
    }

    public final int getStarAppAutoOrder() {
        return this.starAppAutoOrder;
    }

    public final void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public final void setStarAppAutoOrder(int starAppAutoOrder) {
        this.starAppAutoOrder = starAppAutoOrder;
    }

    public StarAppAutoOrderRequestBean(int starAppAutoOrder) {
        this.starAppAutoOrder = starAppAutoOrder;
    }

    public StarAppAutoOrderRequestBean() {

    }
}
