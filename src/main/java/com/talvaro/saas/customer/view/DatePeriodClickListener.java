/*
 * Sends clicks from the two date fields of a DatePeriodView to that view's static handlers, using
 * a type code fixed per instance.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class DatePeriodClickListener implements View.OnClickListener {
    public final int type;
    public final DatePeriodView owner;

    public DatePeriodClickListener(DatePeriodView datePeriodView, int type) {
        this.type = type;
        this.owner = datePeriodView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 means the start date, and any other code is treated as the end date.
        switch (type) {
            case 0:
                DatePeriodView.onStartDateClick(owner, view);
                return;
            default:
                DatePeriodView.onEndDateClick(owner, view);
                return;
        }
    }
}
