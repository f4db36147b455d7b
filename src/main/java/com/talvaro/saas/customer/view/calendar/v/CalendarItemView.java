/*
 * Builds one month's list of day cells and shows it in a seven-column grid. freshMonthOfYear
 * clears and refills the dayList field, then notifies the adapter. The adapter's tap handler walks
 * that same field to move the single selection. freshMonthOfYear uses dayAdapter, which initViews
 * creates, so initViews must have run first.
 */
package com.talvaro.saas.customer.view.calendar.v;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.IBaseRecyclerViewAdapter;
import com.talvaro.saas.customer.base.IBaseRecyclerViewHolder;
import com.talvaro.saas.customer.bean.DayOfMonthBean;
import com.talvaro.saas.customer.bean.MonthOfYearBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of the calendar: a "yyyy年M月" title over a seven-column grid of its days, Sunday
 * first. Tapping a day selects it.
 */
public final class CalendarItemView extends BaseKotlinRelativeLayout {
    /**
     * Filled by freshMonthOfYear and handed to the adapter; the tap handler also iterates this
     * list to set each day's selected flag.
     */
    private final ArrayList<DayOfMonthBean> dayList = new ArrayList<>();
    private DayAdapter dayAdapter;

    public CalendarItemView(Context context) {
        super(context);
        init();
    }

    public CalendarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.calendar_item_view;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        // Seven columns, one per weekday, so the leading blank cells push day 1 into its weekday
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        dayAdapter = new DayAdapter(getContext(), dayList);
        recyclerView.setAdapter(dayAdapter);
    }

    /**
     * monthOfYear counts from 1. Days before the first weekday of the month are blank cells
     * (day 0).
     */
    public final void freshMonthOfYear(MonthOfYearBean monthOfYearBean) {
        int year = monthOfYearBean.getYear();
        int month = monthOfYearBean.getMonthOfYear();
        ((TextView) _$_findCachedViewById(R.id.monthOfYearTextView)).setText(year + "年" + month + "月");
        // clear() resets every field, including the time of day, so each stored time stamp is
        // midnight of that date in the default time zone; Calendar months count from 0, hence
        // month - 1.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        dayList.clear();
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this is the number of cells before
        // day 1; a month starting on Wednesday (4) gets 3 blanks.
        int blankDays = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blankDays; i++) {
            dayList.add(new DayOfMonthBean(year, month, 0));
        }
        // Gives the month's real length, for example 29 for February of a leap year and 30 for
        // April.
        int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= monthDays; day++) {
            // Only the day field moves, and day never passes monthDays, so year and month stay the
            // same.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            DayOfMonthBean bean = new DayOfMonthBean(year, month, day);
            bean.setTimeStamp(calendar.getTimeInMillis());
            dayList.add(bean);
        }
        dayAdapter.notifyDataSetChanged();
    }

    private final class DayAdapter extends IBaseRecyclerViewAdapter<DayOfMonthBean> {
        DayAdapter(Context context, List<DayOfMonthBean> list) {
            super(context, list, R.layout.calendar_item_view_adapter);
        }

        @Override
        public void getConvertView(IBaseRecyclerViewHolder holder, List<? extends DayOfMonthBean> list, int position) {
            DayOfMonthBean bean = list.get(position);
            TextView dayTextView = holder.getView(R.id.dayOfMonthTextView);
            // Blank cells (day 0) show no text.
            dayTextView.setText(bean.getDayOfMonth() == 0 ? "" : String.valueOf(bean.getDayOfMonth()));
            dayTextView.setBackgroundColor(bean.getSelected() ? Color.parseColor("#FF7A00") : Color.TRANSPARENT);
            dayTextView.setTextColor(bean.getSelected() ? Color.WHITE : Color.parseColor("#333333"));
            dayTextView.setOnClickListener(v -> {
                // Taps on blank cells are ignored, so a selection always refers to a real day.
                if (bean.getDayOfMonth() == 0) {
                    return;
                }
                // Compares by identity, so only the tapped bean stays selected and every other
                // entry is cleared; the full refresh then removes the old highlight.
                for (DayOfMonthBean day : dayList) {
                    day.setSelected(day == bean);
                }
                notifyDataSetChanged();
            });
        }
    }
}
