/*
 * Pairs each payment channel with a numeric code and a text code. Both fields are final, so no
 * constant can change. The numeric codes run from 1 to 4 in declaration order, and a constant is
 * found from a code only by comparing getters.
 */
package com.talvaro.saas.customer.bean;

public enum PayMethod {
    WxPay(1, "wxpay"),
    Alipay(2, "alipay"),
    adaPayWxTMiniapp(3, "ADAPAY_WX_T_MINIAPP"),
    adaPayAliapp(4, "ADAPAY_A_NATIVE");
    private final int method;
    private final String methodText;

    public final int getMethod() {
        return this.method;
    }

    public final String getMethodText() {
        return this.methodText;
    }

    private PayMethod(int method, String methodText) {
        this.method = method;
        this.methodText = methodText;
    }
}
