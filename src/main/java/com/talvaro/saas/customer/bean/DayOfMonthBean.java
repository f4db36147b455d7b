/*
 * Represents one calendar day as separate year, month and day numbers, plus a timestamp and a
 * selection flag.
 */
package com.talvaro.saas.customer.bean;

public final class DayOfMonthBean {

    /**
     * Sets only the date parts; timeStamp stays 0 and selected stays false until set, and nothing
     * checks the three numbers against a real date or against the timestamp.
     */
    public DayOfMonthBean(int year,int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * An instance made here reads as year 0, month 0, day 0 with timestamp 0 until its setters
     * run.
     */
    public DayOfMonthBean(){}

    private int year;
    private int month;
    private int dayOfMonth;
    private long timeStamp;
    private boolean selected;

    public final int getDayOfMonth() {
        return dayOfMonth;
    }

    public final int getMonth() {
        return month;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final int getYear() {
        return year;
    }

    public final void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
