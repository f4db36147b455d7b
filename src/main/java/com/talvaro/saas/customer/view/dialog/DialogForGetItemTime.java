/*
 * Two linked wheels for choosing a pickup time. getDay turns a day-wheel position into a request
 * day, shifted by one when an immediate pickup entry leads the list. Every day change refills the
 * time wheel through fillTimes. onSure resolves both wheel positions the same way and reports
 * either the immediate marker or the chosen slot's time stamp. refresh does nothing until onCreate
 * has found the wheels.
 */
package com.talvaro.saas.customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.listener.OnIWheelChangedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickup time picker: a day wheel (the immediate pickup entry first, when offered) and a wheel of
 * that day's time slots. Confirming reports "appointmentType" for immediate pickup, or the slot's
 * time stamp, with the text to show.
 */
public final class DialogForGetItemTime extends Dialog {

    public interface DialogItemClickListener {
        void onItemClick(String time, String timeText, String showText, int dayIndex, int timeIndex, int minuteIndex);
    }

    private final AppointmentTimesRequestBean appointmentTimesRequestBean;
    private final boolean hasImmediately;
    private DialogItemClickListener saveListener;
    private WheelView<String> dayWheelView;
    private WheelView<String> hoursWheelView;

    public DialogForGetItemTime(Context context, AppointmentTimesRequestBean appointmentTimesRequestBean) {
        super(context, R.style.CyDialog);
        this.appointmentTimesRequestBean = appointmentTimesRequestBean;
        // The request offers immediate pickup only when its immediatelyTake text is non-empty;
        // this flag decides the day-index offset used by every lookup.
        this.hasImmediately = appointmentTimesRequestBean != null && !TextUtils.isEmpty(appointmentTimesRequestBean.getImmediatelyTake());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_get_item_time);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dayWheelView = findViewById(R.id.day);
        hoursWheelView = findViewById(R.id.hours);
        List<String> days = new ArrayList<>();
        if (hasImmediately) {
            // The immediate entry goes first, so request day i sits at wheel position i + 1.
            days.add(appointmentTimesRequestBean.getImmediatelyTake());
        }
        for (AppointmentTimesRequestBean.DayListBean day : getDayList()) {
            days.add(day.getDateStr() + " " + day.getWeekStr());
        }
        dayWheelView.setData(days);
        dayWheelView.setOnWheelChangedListener(new OnIWheelChangedListener() {
            @Override
            public void onWheelSelected(int index) {
                // Each day change rebuilds the time wheel, so its rows always belong to the
                // selected day.
                fillTimes(index);
            }
        });
        // Fills the time wheel for the starting day position before any scroll happens.
        fillTimes(dayWheelView.getSelectedItemPosition());
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.sureBtn).setOnClickListener(v -> onSure());
    }

    private List<AppointmentTimesRequestBean.DayListBean> getDayList() {
        // A null request and a null day list both become an empty list, so callers can iterate
        // without null checks.
        List<AppointmentTimesRequestBean.DayListBean> dayList = appointmentTimesRequestBean != null ? appointmentTimesRequestBean.getDayList() : null;
        return dayList != null ? dayList : new ArrayList<>();
    }

    /**
     * Day of the given wheel position, or null for the immediate pickup entry.
     */
    private AppointmentTimesRequestBean.DayListBean getDay(int dayIndex) {
        // With immediate pickup, wheel position 0 becomes -1 and yields null (the immediate
        // entry), and position 1 yields request day 0; any out-of-range index also yields null.
        int index = hasImmediately ? dayIndex - 1 : dayIndex;
        List<AppointmentTimesRequestBean.DayListBean> dayList = getDayList();
        return index >= 0 && index < dayList.size() ? dayList.get(index) : null;
    }

    private List<AppointmentTimesRequestBean.DayListBean.TimeStrListBean> getTimes(AppointmentTimesRequestBean.DayListBean day) {
        List<AppointmentTimesRequestBean.DayListBean.TimeStrListBean> times = day != null ? day.getTimeStrList() : null;
        return times != null ? times : new ArrayList<>();
    }

    private void fillTimes(int dayIndex) {
        AppointmentTimesRequestBean.DayListBean day = getDay(dayIndex);
        List<String> times = new ArrayList<>();
        // A null day means the immediate entry or no days at all; the time wheel then shows either
        // the immediate text or one empty row.
        if (day == null) {
            times.add(hasImmediately ? appointmentTimesRequestBean.getImmediatelyTake() : "");
        } else {
            for (AppointmentTimesRequestBean.DayListBean.TimeStrListBean time : getTimes(day)) {
                // Each row reads hour:minute, so hourStr "9" and minuteStr "30" give "9:30".
                times.add(time.getHourStr() + ":" + time.getMinuteStr());
            }
        }
        hoursWheelView.setData(times);
    }

    /**
     * Selects the day and the time slot chosen last time. The minute index is kept by the caller
     * only, as the slots carry their minutes.
     */
    public final void refresh(int dayIndex, int timeIndex, int minuteIndex) {
        if (dayWheelView == null) {
            return;
        }
        // The time wheel is refilled for the day position the wheel now reports before the slot is
        // selected, because timeIndex only has meaning within that day's slot list.
        dayWheelView.setSelectedItemPosition(dayIndex);
        fillTimes(dayWheelView.getSelectedItemPosition());
        hoursWheelView.setSelectedItemPosition(timeIndex);
    }

    private void onSure() {
        int dayIndex = dayWheelView.getSelectedItemPosition();
        int timeIndex = hoursWheelView.getSelectedItemPosition();
        AppointmentTimesRequestBean.DayListBean day = getDay(dayIndex);
        List<AppointmentTimesRequestBean.DayListBean.TimeStrListBean> times = getTimes(day);
        String time;
        String timeText;
        // No day resolved: either the immediate entry is selected, or there is no usable day and
        // confirming does nothing.
        if (day == null) {
            if (!hasImmediately) {
                return;
            }
            // The listener receives this fixed string instead of a time stamp when immediate
            // pickup is chosen.
            time = "appointmentType";
            timeText = appointmentTimesRequestBean.getImmediatelyTake();
        } else {
            // A day with no slots, or a time position outside the slot list, leaves the dialog
            // open and reports nothing.
            if (timeIndex < 0 || timeIndex >= times.size()) {
                return;
            }
            AppointmentTimesRequestBean.DayListBean.TimeStrListBean slot = times.get(timeIndex);
            time = slot.getTimeStamp();
            // The text is the weekday followed by hour:minute, for example "Mon 10:30" when
            // weekStr is "Mon".
            timeText = day.getWeekStr() + " " + slot.getHourStr() + ":" + slot.getMinuteStr();
        }
        dismiss();
        if (saveListener != null) {
            // timeText is passed as both the time text and the show text, and the minute index is
            // the literal 0.
            saveListener.onItemClick(time, timeText, timeText, dayIndex, timeIndex, 0);
        }
    }

    public final void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }
}
