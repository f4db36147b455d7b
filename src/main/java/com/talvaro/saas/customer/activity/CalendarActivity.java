/*
 * Builds a one-year month list for a date-picking screen. onCreate sets the layout and then calls
 * initActivities. initViews attaches a vertical LinearLayoutManager, fills the shared list with
 * twelve MonthOfYearBean entries for the current year, and only then hands that list to
 * CalendarViewRecycleAdapter.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.CalendarViewRecycleAdapter;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.bean.MonthOfYearBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarActivity extends BaseKotlinActivity {
    private CalendarViewRecycleAdapter adapter;
    /**
     * This list is filled before the adapter is built in initViews, so the adapter starts with all
     * twelve months.
     */
    private final ArrayList<MonthOfYearBean> list = new ArrayList();

    private void initCalendarData() {
        // The year is read once, from the default-locale calendar. Only that year's months are
        // offered, and nothing moves on to the next year.
        int selectableyear = Calendar.getInstance().get(Calendar.YEAR);
        list.addAll(initMonthOfYear(selectableyear));
    }

    private List<MonthOfYearBean> initMonthOfYear(int year) {
        ArrayList<MonthOfYearBean> monthOfYearBeans = new ArrayList<>();
        // i runs from 1 to 12, so months are 1-based (1 is January), unlike the 0-based
        // Calendar.MONTH values.
        for (int i = 1; i < 13; i++) {
            monthOfYearBeans.add(new MonthOfYearBean(year, i));
        }
        return monthOfYearBeans;
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void initTitle() {
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setTitle("日期选择");
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("确定");
    }

    @Override
    public void initViews() {
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // The data has to be in the list before the adapter is constructed from it on the next
        // line.
        initCalendarData();
        this.adapter = new CalendarViewRecycleAdapter(this, this.list);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initActivities, or the findViewById lookups in the init
        // hooks would find nothing.
        setContentView(R.layout.activity_calendar);
        initActivities();
    }
}
