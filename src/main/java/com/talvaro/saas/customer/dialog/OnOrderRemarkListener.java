/*
 * Callback base that receives a remark string; the default does nothing.
 */
package com.talvaro.saas.customer.dialog;

public class OnOrderRemarkListener {
    public void onResult(String marks) {
    }
}
