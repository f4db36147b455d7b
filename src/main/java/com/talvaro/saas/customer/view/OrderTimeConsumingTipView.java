/*
 * Shows how long an order has taken as a text line, in whole minutes or in hours and minutes,
 * measured from a start timestamp. setStartTimeStampPoint renders once and, when live counting is
 * requested, starts a main-thread Handler loop that re-renders and reposts itself every three
 * seconds. setTimePeriod renders a fixed span between two given timestamps. The loop stops when
 * the view is detached, and startTimeStamp and needCulTime are shared state read by every refresh.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderTimeConsumingTipView extends BaseKotlinRelativeLayout {
    /**
     * mWhats is the message code for tick messages, so removeMessages cancels only this view's
     * ticks; needCulTime decides whether ticks are scheduled at all.
     */
    private final Handler mHandler; private final int mWhats; private long startTimeStamp; private boolean needCulTime;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderTimeConsumingTipView(Context context) {
        super(context);
        // The callback runs on the main looper, so text updates happen on the UI thread; each tick
        // re-renders with the current time and then schedules the next one.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Refresh the elapsed time and schedule the next tick
                if(message.what == mWhats) {
                    updateTimeConsuming(System.currentTimeMillis());
                    startTimer();
                }
                return true;
            }
        });
        mWhats = 10356;
        init();
    }

    private final String formatTimeSeconds(int seconds) {
        // Anything up to one minute, including zero or negative spans, shows as 01 minutes, so the
        // display never reads zero.
        if(seconds <= 60) {
            return "01分";
        }
        // Under an hour only zero-padded whole minutes are shown, truncated: 3599 seconds gives
        // 59, shown as 59 minutes.
        if(seconds < 60 * 60) {
            int minutes = seconds / 60;
            String minutesText = minutes < 10? "0" + minutes : String.valueOf(minutes);
            return minutesText + "分";
        } else {
            int hours = seconds / (60 * 60);
            int remainderSeconds = seconds % (60 * 60);
            String hoursText = hours < 10? "0" + hours : String.valueOf(hours);
            int minutes = remainderSeconds / 60;
            // On an exact hour the minute part is raised to 1, so 3600 seconds renders as 01 hours
            // 01 minutes rather than 01 hours 00 minutes.
            minutes = minutes == 0? 1 : minutes;
            String minutesText = minutes < 10? "0" + minutes : String.valueOf(minutes);
            return hoursText + '时' + minutesText + '分';
        }
    }

    private final void updateTimeConsuming(long timeStamp) {
        // Milliseconds are truncated to whole seconds, and the int cast limits the span to about
        // 68 years.
        int time = (int) ((timeStamp - startTimeStamp) / 1000);
        ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText("订单耗时：" + formatTimeSeconds(time));
    }

    public final void setStartTimeStampPoint(long startTimeStamp, boolean needCulTime) {
        this.startTimeStamp = startTimeStamp;
        this.needCulTime = needCulTime;
        // Renders immediately so the text is right before the first delayed tick arrives three
        // seconds later.
        updateTimeConsuming(System.currentTimeMillis());
        startTimer();
    }

    /**
     * Renders once from the given end time and does not schedule any tick itself.
     */
    public final void setTimePeriod(long startTimeStamp, long endTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        updateTimeConsuming(endTimeStamp);
    }

    public OrderTimeConsumingTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Same tick callback as the single-argument constructor, so either construction path gets
        // the same refresh loop.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Refresh the elapsed time and schedule the next tick
                if(message.what == mWhats) {
                    updateTimeConsuming(System.currentTimeMillis());
                    startTimer();
                }
                return true;
            }
        });
        mWhats = 10356;
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks up a child view once and caches it by id
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // Misses are not cached, so an id absent from the layout is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.order_time_consuming_tip_view;
    }

    private final void startTimer() {
        // With live counting off, no tick is scheduled and the text stays as last rendered.
        if(!needCulTime) return;
        // Clearing first keeps at most one pending tick, even when startTimer runs again while a
        // tick is still queued.
        mHandler.removeMessages(mWhats);
        mHandler.sendEmptyMessageDelayed(mWhats, 3 * 1000L);
    }

    private final void stopTimer() {
        mHandler.removeMessages(mWhats);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing pending ticks here ends the loop, which would otherwise keep reposting and
        // updating a detached view.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
