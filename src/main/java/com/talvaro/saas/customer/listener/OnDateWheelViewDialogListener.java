/*
 * Empty callback giving the picked date both as a long and formatted.
 */
package com.talvaro.saas.customer.listener;

public class OnDateWheelViewDialogListener {
    /**
     * 选择日期回调
     */
    public void onDateSelected(long date, String dateFormat) {
    }
}
