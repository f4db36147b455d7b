/*
 * Holds a year, a month number and a timestamp as plain mutable values, with getters and setters
 * only.
 */
package com.talvaro.saas.customer.bean;

public final class MonthOfYearBean {
    /**
     * Sets year and month only, so timeStamp stays 0 until setTimeStamp is called. No range is
     * checked, so any int is kept as the month.
     */
    public MonthOfYearBean(int year, int monthOfYear) {
        this.year = year;
        this.monthOfYear = monthOfYear;
    }
    private int year;
    private int monthOfYear;
    private long timeStamp;

    public MonthOfYearBean() {

    }

    public final int getMonthOfYear() {
        return this.monthOfYear;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setMonthOfYear(int month) {
        this.monthOfYear = month;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
