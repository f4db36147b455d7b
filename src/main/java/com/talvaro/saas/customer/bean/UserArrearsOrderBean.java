/*
 * Holds a user's arrears state: whether they owe, how much, their balance, whether the balance
 * suffices, and a minimum amount for creating a picture order. Amounts are strings, so callers
 * must parse them, and both booleans default to false.
 */
package com.talvaro.saas.customer.bean;

public final class UserArrearsOrderBean {
    private String arrearsAmount;
    private String balanceAmount;
    private boolean balanceEnough;
    private boolean isArrears;
    private String minCreatePicOrderAmount;

    public final String getArrearsAmount() {
        return this.arrearsAmount;
    }

    public final String getBalanceAmount() {
        return this.balanceAmount;
    }

    public final boolean getBalanceEnough() {
        return this.balanceEnough;
    }

    public final String getMinCreatePicOrderAmount() {
        return this.minCreatePicOrderAmount;
    }

    /**
     * The boolean field isArrears is read by isArrears and written by setArrears, so bean tools
     * see it as a property named arrears.
     */
    public final boolean isArrears() {
        return this.isArrears;
    }

    public final void setArrears(boolean isArrears) {
        this.isArrears = isArrears;
    }

    public final void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public final void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public final void setBalanceEnough(boolean balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public final void setMinCreatePicOrderAmount(String minCreatePicOrderAmount) {
        this.minCreatePicOrderAmount = minCreatePicOrderAmount;
    }
}
