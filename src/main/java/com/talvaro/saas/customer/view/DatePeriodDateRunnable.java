/*
 * Holds a chosen date string and a type code so the result can be delivered to DatePeriodView when
 * the Runnable runs.
 */
package com.talvaro.saas.customer.view;

public final class DatePeriodDateRunnable implements Runnable {
    public final int type;
    public final DatePeriodView owner;
    public final String date;

    public DatePeriodDateRunnable(DatePeriodView datePeriodView, String str, int i) {
        this.type = i;
        this.owner = datePeriodView;
        this.date = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String str = this.date;
        DatePeriodView datePeriodView = this.owner;
        // This mapping is the reverse of DatePeriodClickListener's. Code 0 delivers to the
        // end-date callback and any other code to the start-date one, so a caller must pick the
        // code by which picker produced the date.
        switch (i) {
            case 0:
                DatePeriodView$onEndDateChoose$1.onDateChosen(datePeriodView, str);
                return;
            default:
                DatePeriodView$onStartDateChoose$1.onDateChosen(datePeriodView, str);
                return;
        }
    }
}
