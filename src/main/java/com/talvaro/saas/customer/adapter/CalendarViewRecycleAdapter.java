/*
 * Shows one month per row: each bind hands the list element to the row's CalendarItemView through
 * freshMonthOfYear, which fills that view.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseRecyclerViewAdapter;
import com.talvaro.saas.customer.base.IBaseRecyclerViewHolder;
import com.talvaro.saas.customer.bean.MonthOfYearBean;
import com.talvaro.saas.customer.view.calendar.v.CalendarItemView;

import java.util.List;

public final class CalendarViewRecycleAdapter extends IBaseRecyclerViewAdapter {
    public CalendarViewRecycleAdapter(Context context, List<MonthOfYearBean> list) {
        super(context, list, R.layout.calendar_view_recycle_adapter);
    }

    @Override
    public void getConvertView(IBaseRecyclerViewHolder holder, List list, int position) {
        CalendarItemView view = (CalendarItemView) holder.getView(R.id.calendarItemView);
        // The cast is needed because the list arrives raw. Any element that is not a
        // MonthOfYearBean throws ClassCastException here.
        view.freshMonthOfYear((MonthOfYearBean) list.get(position));
    }
}
