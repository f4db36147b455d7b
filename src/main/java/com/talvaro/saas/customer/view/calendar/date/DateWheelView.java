/*
 * Builds a three-wheel year, month and day picker whose wheels cascade. Picking a year rebuilds
 * the month wheel, and picking or rebuilding a month rebuilds the day wheel, with curYear,
 * curMonth and curDay as the shared selection. setStartTimeEdge stores an optional lower bound and
 * must be called before setParams. setParams seeds the selection from a timestamp in seconds and
 * starts the chain at initYears. Each rebuild keeps the current value if it is still listed and
 * otherwise jumps to the middle entry. getCurDate and getCurTimeStamp read the selection back.
 */
package com.talvaro.saas.customer.view.calendar.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnIWheelChangedListener;
import com.talvaro.saas.customer.utils.ILog;
import com.zyyoona7.wheel.WheelView;

import app.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DateWheelView extends BaseKotlinRelativeLayout {
    private int curDay;
    /**
     * Months are 1-based here (1 to 12), unlike Calendar.MONTH.
     */
    private int curMonth;
    private int curYear;
    private final ArrayList<String> yearList = new ArrayList<>();
    private final ArrayList<String> monthList = new ArrayList<>();
    private final ArrayList<String> dayList = new ArrayList<>();
    /**
     * A start edge year of 0 means no lower bound; the month and day edges are only read when this
     * year is non-zero.
     */
    private int startEdgeYear;
    private int startEdgeMonth;
    private int startEdgeDayOfMonth;

    public Map<Integer, View> _$_findViewCache;

    /**
     * Leap years follow the Gregorian rule on curYear, not on an argument, so curYear must be set
     * first; 2000 gives 29 days for month 2, while 1900 gives 28. Months 4, 6, 9 and 11 reach the
     * final 30.
     */
    private int getMonthDays(int month) {
        int february = this.curYear % 4 == 0 && (this.curYear % 100 != 0 || this.curYear % 400 == 0) ? 29 : 28;
        return month != 1 ? month != 2 ? (month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) ? 31 : 30 : february : 31;
    }

    /**
     * Lists the selectable days, then reinstalls the day-wheel listener, which only updates
     * curDay. Moving from a day-31 selection to April gives days 1 to 30, so "31" is missing; the
     * index becomes 30/2 = 15, and curDay becomes 16.
     */
    private void initDays() {
        this.dayList.clear();
        int monthDays = getMonthDays(this.curMonth);
        int edgeYear = this.startEdgeYear;
        int day = 1;
        // In the start edge month, days begin at the edge day
        if (edgeYear != 0 && this.curYear == edgeYear && this.curMonth == this.startEdgeMonth) {
            int edgeDay = this.startEdgeDayOfMonth;
            // An edge day of 0 counts as 1, and negatives are clamped back to 1 on the next line.
            day = edgeDay == 0 ? 1 : edgeDay;
            if (day < 1) {
                day = 1;
            }
        }
        // Days run from the start day up to and including monthDays.
        if (day <= monthDays) {
            while (true) {
                this.dayList.add(String.valueOf(day));
                if (day == monthDays) {
                    break;
                } else {
                    day++;
                }
            }
        }
        ((WheelView) _$_findCachedViewById(R.id.dayWheelView)).setOnWheelChangedListener(new OnIWheelChangedListener() {
            @Override // com.talvaro.saas.customer.listener.OnIWheelChangedListener
            public void onWheelSelected(int position) {
                DateWheelView dateWheelView = DateWheelView.this;
                dateWheelView.curDay = Integer.parseInt(dateWheelView.dayList.get(position));
            }
        });
        ((WheelView) _$_findCachedViewById(R.id.dayWheelView)).setData(this.dayList);
        int indexOf = this.dayList.indexOf(String.valueOf(this.curDay));
        if (indexOf == -1) {
            int size = this.dayList.size() / 2;
            indexOf = size;
            this.curDay = Integer.parseInt(this.dayList.get(size));
        }
        ((WheelView) _$_findCachedViewById(R.id.dayWheelView)).setSelectedItemPosition(indexOf);
    }

    /**
     * Builds the month list, rebinds the month listener so that a new month also rebuilds the
     * days, and ends with initDays so the day wheel matches the chosen month. With an edge month
     * of 5 in the edge year, months 5 to 12 are listed (8 entries). A curMonth of 2 is not among
     * them, so index 4 is chosen and curMonth becomes 9.
     */
    private void initMonth() {
        this.monthList.clear();
        int edgeYear = this.startEdgeYear;
        int month = 1;
        // In the start edge year, months begin at the edge month
        if (edgeYear != 0 && this.curYear == edgeYear) {
            int edgeMonth = this.startEdgeMonth;
            month = edgeMonth == 0 ? 1 : edgeMonth;
            if (month < 1) {
                month = 1;
            }
        }
        if (month < 13) {
            while (true) {
                this.monthList.add(String.valueOf(month));
                if (month == 12) {
                    break;
                } else {
                    month++;
                }
            }
        }
        ((WheelView) _$_findCachedViewById(R.id.monthWheelView)).setOnWheelChangedListener(new OnIWheelChangedListener() {
            @Override // com.talvaro.saas.customer.listener.OnIWheelChangedListener
            public void onWheelSelected(int position) {
                DateWheelView dateWheelView = DateWheelView.this;
                dateWheelView.curMonth = Integer.parseInt(dateWheelView.monthList.get(position));
                // curMonth is set before initDays because getMonthDays and the edge check read it.
                DateWheelView.this.initDays();
            }
        });
        ((WheelView) _$_findCachedViewById(R.id.monthWheelView)).setData(this.monthList);
        int indexOf = this.monthList.indexOf(String.valueOf(this.curMonth));
        if (indexOf == -1) {
            indexOf = this.monthList.size() / 2;
            this.curMonth = Integer.parseInt(this.monthList.get(indexOf));
        }
        ((WheelView) _$_findCachedViewById(R.id.monthWheelView)).setSelectedItemPosition(indexOf);
        initDays();
    }

    /**
     * Lists each year from 2020 through the current year. If curYear is not listed, it moves to
     * the middle entry; with six years listed, that is index 3, the fourth year. The chain ends by
     * calling initMonth, which rebuilds months and then days.
     */
    private void initYears() {
        this.yearList.clear();
        int currentYear = TimeUtils.getYear(System.currentTimeMillis());
        // Years from 2020 up to the current year
        for (int year = 2020; year <= currentYear; year++) {
            this.yearList.add(String.valueOf(year));
            if (year == currentYear) {
                break;
            }
        }
        ((WheelView) _$_findCachedViewById(R.id.yearWheelView)).setOnWheelChangedListener(new OnIWheelChangedListener() {
            @Override // com.talvaro.saas.customer.listener.OnIWheelChangedListener
            public void onWheelSelected(int position) {
                DateWheelView dateWheelView = DateWheelView.this;
                dateWheelView.curYear = Integer.parseInt(dateWheelView.yearList.get(position));
                // curYear must be set before initMonth, since the month edge and the leap-year day
                // count both read it.
                DateWheelView.this.initMonth();
            }
        });
        ((WheelView) _$_findCachedViewById(R.id.yearWheelView)).setData(this.yearList);
        int indexOf = this.yearList.indexOf(String.valueOf(this.curYear));
        if (indexOf == -1) {
            indexOf = this.yearList.size() / 2;
            this.curYear = Integer.parseInt(this.yearList.get(indexOf));
        }
        ((WheelView) _$_findCachedViewById(R.id.yearWheelView)).setSelectedItemPosition(indexOf);
        initMonth();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Parses getCurDate as midnight in the default time zone and divides the milliseconds down to
     * seconds. A parse failure logs the trace and passes 0 on. The value returned is whatever
     * TimeUtils.toSeconds gives for that second count.
     */
    public final long getCurTimeStamp() {
        long timeStamp;
        ILog.Companion.e("==============================getCurDate: " + getCurDate() + "        curMonth: " + this.curMonth);
        try {
            timeStamp = new SimpleDateFormat("yyyy-MM-dd").parse(getCurDate()).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            timeStamp = 0L;
        }
        return TimeUtils.toSeconds(timeStamp);
    }

    /**
     * Zero-pads month and day to two digits, so curMonth 3 and curDay 7 end the string in
     * "-03-07", and the result matches the "yyyy-MM-dd" pattern that getCurTimeStamp parses.
     */
    public final String getCurDate() {
        String monthText;
        String yearText = String.valueOf(this.curYear);
        if (this.curMonth < 10) {
            monthText = "0" + this.curMonth;
        } else {
            monthText = String.valueOf(this.curMonth);
        }
        String yearMonthPrefix = yearText + "-" + monthText + "-";
        if (this.curDay < 10) {
            return yearMonthPrefix + "0" + this.curDay;
        }
        return yearMonthPrefix + this.curDay;
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public int getLayoutViewId() {
        return R.layout.date_wheel_view;
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        ((WheelView) _$_findCachedViewById(R.id.yearWheelView)).setRefractRatio(0.75f);
        ((WheelView) _$_findCachedViewById(R.id.monthWheelView)).setRefractRatio(0.75f);
        ((WheelView) _$_findCachedViewById(R.id.dayWheelView)).setRefractRatio(0.75f);
        ((WheelView) _$_findCachedViewById(R.id.yearWheelView)).setCurved(false);
        ((WheelView) _$_findCachedViewById(R.id.monthWheelView)).setCurved(false);
        ((WheelView) _$_findCachedViewById(R.id.dayWheelView)).setCurved(false);
    }

    /**
     * A timestamp of 0 means now. Calendar reads fields in the default time zone, and
     * Calendar.MONTH is 0-based, hence the +1. Only after all three fields are set does initYears
     * rebuild all the wheels, so the stored edge must already be in place.
     */
    public final void setParams(long timeStamp) {
        long seconds;
        if (0 == timeStamp) {
            seconds = System.currentTimeMillis() / 1000;
        } else {
            seconds = timeStamp;
        }
        this.curYear = TimeUtils.getYear(seconds);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(TimeUtils.toMillis(seconds));
        this.curMonth = instance.get(Calendar.MONTH) + 1;
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(TimeUtils.toMillis(seconds));
        this.curDay = instance2.get(Calendar.DAY_OF_MONTH);
        initYears();
    }

    /**
     * Only stores the bound; no wheel is rebuilt until the next setParams call.
     */
    public final void setStartTimeEdge(int startEdgeYear, int startEdgeMonth, int startEdgeDayOfMonth) {
        this.startEdgeYear = startEdgeYear;
        this.startEdgeMonth = startEdgeMonth;
        this.startEdgeDayOfMonth = startEdgeDayOfMonth;
    }

    /**
     * The cache map is assigned before init(), so view lookups made through _$_findCachedViewById
     * during init find a map.
     */
    public DateWheelView(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap();
        init();
    }

    public DateWheelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._$_findViewCache = new LinkedHashMap();
        init();
    }
}
