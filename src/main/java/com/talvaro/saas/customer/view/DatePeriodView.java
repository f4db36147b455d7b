/*
 * Shows a start date and an end date, each picked through a wheel dialog, and reports the pair to
 * a listener whenever either one changes. setParams seeds both bounds and converts 13-digit inputs
 * from milliseconds to seconds. Each pick stores the new bound, posts the label update to the main
 * thread and calls onCallBack, which multiplies both bounds by 1000 before reporting.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.util.TimeUtils;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener;
import com.talvaro.saas.customer.listener.OnDatePeriodViewListener;
import com.talvaro.saas.customer.utils.TimeUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DatePeriodView extends BaseKotlinRelativeLayout {
    /**
     * Per-id view cache used by _$_findCachedViewById; misses are not stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    String endDateFormat;
    /**
     * Both bounds are kept in seconds and stay 0 until setParams or a pick sets them.
     */
    long endDateTimeStamp;
    private OnDatePeriodViewListener onDatePeriodViewListener;
    String startDateFormat;
    long startDateTimeStamp;
    /**
     * Bound to the main looper, so label updates from dialog callbacks run on the UI thread
     * whatever thread the callback arrives on.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    public DatePeriodView(Context context) {
        super(context);
        init();
    }

    public DatePeriodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Multiplies both stored values by 1000 and passes true as the third argument. Example: a
     * start of 1700000000 and an end of 1700086399 are reported as 1700000000000 and
     * 1700086399000. A bound that was never set is reported as 0.
     */
    final void onCallBack() {
        OnDatePeriodViewListener onDatePeriodViewListener = this.onDatePeriodViewListener;
        if (onDatePeriodViewListener != null) {
            onDatePeriodViewListener.onDatePeriodSelected(this.startDateTimeStamp * 1000, this.endDateTimeStamp * 1000, true);
        }
    }

    private final void onEndDateChoose() {
        // Passes the stored end value to the dialog along with fixed arguments. Nothing changes
        // unless onDateSelected fires.
        DialogHelper.Companion.showDateWheelViewDialog(getContext(), 2020, 10, 1, this.endDateTimeStamp, new OnDateWheelViewDialogListener() { // from class: com.talvaro.saas.customer.view.DatePeriodView$onEndDateChoose$1
            @Override // com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener
            public void onDateSelected(long timeStamp, String dateFormat) {
                // The end value goes through TimeUtil.getDayEndTime before storing, while the start
                // picker stores the dialog's value unchanged.
                DatePeriodView.this.endDateTimeStamp = TimeUtil.getDayEndTime(timeStamp);
                DatePeriodView.this.endDateFormat = dateFormat;
                final DatePeriodView datePeriodView = DatePeriodView.this;
                final String $dateFormat = dateFormat;
                // The label update is posted, so on the main thread it runs only after this
                // callback returns. onCallBack below therefore notifies the listener before the
                // label shows the new date.
                datePeriodView.mHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ((TextView) datePeriodView._$_findCachedViewById(R.id.endDateTextView)).setText($dateFormat);
                    }
                });
                DatePeriodView.this.onCallBack();
            }
        });
    }

    private final void onStartDateChoose() {
        DialogHelper.Companion.showDateWheelViewDialog(getContext(), 2020, 10, 1, this.startDateTimeStamp, new OnDateWheelViewDialogListener() { // from class: com.talvaro.saas.customer.view.DatePeriodView$onStartDateChoose$1
            @Override // com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener
            public void onDateSelected(long timeStamp, String dateFormat) {
                DatePeriodView.this.startDateTimeStamp = timeStamp;
                DatePeriodView.this.startDateFormat = dateFormat;
                final DatePeriodView datePeriodView = DatePeriodView.this;
                final String $dateFormat = dateFormat;
                datePeriodView.mHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ((TextView) datePeriodView._$_findCachedViewById(R.id.startDateTextView)).setText($dateFormat);
                    }
                });
                // No order between start and end is checked here; both current bounds are reported
                // as they stand.
                DatePeriodView.this.onCallBack();
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.date_period_view;
    }

    @Override
    public void initListeners() {
        ((TextView) _$_findCachedViewById(R.id.startDateTextView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DatePeriodView.onStartDateClick(DatePeriodView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.endDateTextView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DatePeriodView.onEndDateClick(DatePeriodView.this, view);
            }
        });
    }

    public final void setOnDatePeriodViewListener(OnDatePeriodViewListener onDatePeriodViewListener) {
        this.onDatePeriodViewListener = onDatePeriodViewListener;
    }

    /**
     * Example: 1700000000000 has 13 digits and is stored as 1700000000, while 10-digit values and
     * values of any other length are stored unchanged. The labels are set directly rather than
     * posted, so this method must run on the main thread.
     */
    public final void setParams(long startDateTimeStamp, long endDateTimeStamp) {
        this.startDateTimeStamp = startDateTimeStamp;
        this.endDateTimeStamp = endDateTimeStamp;
        // 13 digits means milliseconds; stored values are in seconds
        if (String.valueOf(startDateTimeStamp).length() == 13) {
            this.startDateTimeStamp /= 1000;
        }
        if (String.valueOf(this.endDateTimeStamp).length() == 13) {
            this.endDateTimeStamp /= 1000;
        }
        // Formatting uses the arguments as passed, not the divided fields, so TimeUtils.formatTime
        // receives milliseconds or seconds depending on the caller.
        this.startDateFormat = TimeUtils.formatTime(startDateTimeStamp, "yyyy-MM-dd");
        this.endDateFormat = TimeUtils.formatTime(endDateTimeStamp, "yyyy-MM-dd");
        ((TextView) _$_findCachedViewById(R.id.startDateTextView)).setText(this.startDateFormat);
        ((TextView) _$_findCachedViewById(R.id.endDateTextView)).setText(this.endDateFormat);
    }

    @Override
    public void initViews() {
    }

    /**
     * Static click targets used by initListeners; each one opens the matching date picker.
     */
    static final void onStartDateClick(DatePeriodView datePeriodView, View view) {
        datePeriodView.onStartDateChoose();
    }

    static final void onEndDateClick(DatePeriodView datePeriodView, View view) {
        datePeriodView.onEndDateChoose();
    }
}
