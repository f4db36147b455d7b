/*
 * Callback base that receives a server type code and its base URL.
 */
package com.talvaro.saas.customer.dialog;

public class OnServerListDialogListener {
    public void onServerUrlUpdate(int type, String newUrl) {
    }
}
