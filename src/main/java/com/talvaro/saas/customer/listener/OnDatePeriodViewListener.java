/*
 * Empty overloads report a chosen date range as formatted strings or as longs, with a toast flag.
 */
package com.talvaro.saas.customer.listener;

public class OnDatePeriodViewListener {
    /**
     * 选择时间范围
     */
    public void onDatePeriodSelected(String startDateFormat, String endDateFormat, boolean isShowToast) {
    }

    /**
     * 选择时间范围
     */
    public void onDatePeriodSelected(long startDate, long endDate, boolean isShowToast) {
    }
}
