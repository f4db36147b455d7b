/*
 * Plain holder for wallet figures: arrears, balance, total recharged and total used amounts, plus
 * a sub-account flag. Every value, including the flag, is kept as a String and passed through the
 * accessors unchanged, with no parsing, validation or defaults, so each getter returns null until
 * its setter has been called.
 */
package com.talvaro.saas.customer.bean;

public class WalletInfoBean {
    private String arrearsAmount;
    private String balanceAmount;
    /**
     * Kept as text rather than a boolean, so callers must compare its string value themselves.
     */
    private String isSubAccount;
    private String totalRechargeAmount;
    private String totalUsedAmount;

    public WalletInfoBean() {
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getIsSubAccount() {
        return isSubAccount;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getTotalUsedAmount() {
        return totalUsedAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setIsSubAccount(String isSubAccount) {
        this.isSubAccount = isSubAccount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setTotalUsedAmount(String totalUsedAmount) {
        this.totalUsedAmount = totalUsedAmount;
    }
}
