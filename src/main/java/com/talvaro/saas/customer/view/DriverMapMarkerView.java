/*
 * Renders a map marker whose header shows an order's delivery or pick-up countdown, with one
 * styling for time remaining and another for overdue. The one-argument setParams handles camera
 * and batch orders and draws a single line through showForCameraOder. The two-argument setParams
 * switches on the express status and passes to onDistributeStatus or onPickUpStatus. Those either
 * show only the tip text through onTimeNotLimit, or build a countdown label in freshMarkerText and
 * draw it with showCountdownText. A negative countdown means overdue: its absolute value is
 * formatted and the timed-out background and arrow are used. Every view is reached through
 * _$_findCachedViewById.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DriverMapMarkerView extends BaseKotlinRelativeLayout {

    /**
     * Maps a view id to the view found for it, filled lazily by _$_findCachedViewById and emptied
     * only by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache;

    public DriverMapMarkerView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public DriverMapMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    /**
     * Builds zero-padded fields, each followed by a fixed character, picking the field count by
     * range: up to 60 seconds gives one field (5 gives "05" plus the character, and 60 stays "60"
     * rather than becoming a minute), under 3600 gives minutes and seconds, and anything else
     * gives hours, minutes and seconds.
     */
    private final String formatTimeSeconds(int seconds) {
        String secondsText;
        if (seconds <= 60) {
            if (seconds < 10) {
                secondsText = "0" + seconds;
            } else {
                secondsText = String.valueOf(seconds);
            }
            StringBuilder builder = new StringBuilder();
            builder.append(secondsText);
            builder.append((char) 31186);
            return builder.toString();
        }
        // For example, 125 gives minutes 2 and remainder 5, so the result is "02", a character,
        // "05", a character.
        if (seconds < 3600) {
            int minutes = seconds / 60;
            String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
            int remainingSeconds = seconds % 60;
            return minutesText + (char) 20998 + (remainingSeconds < 10 ? "0" + remainingSeconds : String.valueOf(remainingSeconds)) + (char) 31186;
        }
        // Hours are not capped, so 100 hours prints as "100"; for 3725, hours is 1, remainder 125
        // gives minutes 2, and seconds is 5.
        int hours = seconds / 3600;
        int remainder = seconds % 3600;
        String hoursText = hours < 10 ? "0" + hours : String.valueOf(hours);
        int minutes = remainder / 60;
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        // Taking seconds % 60 on the full value matches remainder % 60, because 3600 is a multiple
        // of 60.
        int remainingSeconds = seconds % 60;
        if (remainingSeconds < 10) {
            secondsText = "0" + remainingSeconds;
        } else {
            secondsText = String.valueOf(remainingSeconds);
        }
        return hoursText + (char) 26102 + minutesText + (char) 20998 + secondsText + (char) 31186;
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
            View foundView = findViewById(id);
            if (foundView != null) {
                map.put(Integer.valueOf(id), foundView);
                return foundView;
            }
            return null;
        }
        return view;
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public int getLayoutViewId() {
        return R.layout.driver_map_marker_view;
    }

    /**
     * Only camera orders, and batch orders treated as camera orders, reach the drawing code. Any
     * other type or a null item returns and leaves the marker exactly as it was.
     */
    public final void setParams(ExpressOrderAppDetailRequestBean item) {
        if (item == null) {
            return;
        }
        int orderCreationType = item.getOrderCreationType();
        OrderCreationType cameraOrderType = OrderCreationType.CameraOrder;
        int type = orderCreationType;
        if (orderCreationType == cameraOrderType.getType()) {
            type = cameraOrderType.getType();
        }
        // A batch order is remapped to the camera type so that the check below lets it through.
        if (orderCreationType == OrderCreationType.BatchOrder.getType()) {
            type = OrderCreationType.CameraOrder.getType();
        }
        if (type != OrderCreationType.CameraOrder.getType()) {
            return;
        }
        // Outside distribution, or when no limit time is set, the header is hidden and no
        // countdown is shown.
        if (!"DISTRIBUTION".equals(item.getExpressStatus())) {
            showHeaderView(false);
            return;
        }
        if (item.getDistributionLimitTime() == 0) {
            showHeaderView(false);
            return;
        }
        int distributionCountdownTime = item.getDistributionCountdownTime();
        // An overdue order is shown by its absolute value with the timed-out styling; for example
        // -90 formats as minutes "01" and seconds "30".
        if (distributionCountdownTime < 0) {
            showForCameraOder(true, "\u8d85\u65f6: " + formatTimeSeconds(Math.abs(distributionCountdownTime)));
            return;
        }
        showForCameraOder(false, "\u9001\u8fbe\u5012\u8ba1\u65f6: " + formatTimeSeconds(distributionCountdownTime));
    }

    /**
     * GONE also frees the header's layout space.
     */
    public final void showHeaderView(boolean visible) {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.titleHeaderView)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the label, a colon and the formatted time into the countdown line, and turns a null
     * tip into an empty string. Both branches differ only in the timed-out flag passed on.
     */
    private final void freshMarkerText(boolean timedOut, int seconds, String tipText, String label) {
        String formattedTime = formatTimeSeconds(seconds);
        String countdownText = null;
        if (label != null) {
            countdownText = label + ':' + formattedTime;
        }
        if (timedOut) {
            showCountdownText(true, tipText == null ? "" : tipText, countdownText);
        } else {
            showCountdownText(false, tipText == null ? "" : tipText, countdownText);
        }
    }

    /**
     * With no limit time, only the tip text is shown; otherwise the sign of the countdown selects
     * the overdue or the remaining label.
     */
    private final void onDistributeStatus(String tipText, ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        if (expressOrderAppDetailRequestBean.getDistributionLimitTime() == 0) {
            onTimeNotLimit(tipText);
            return;
        }
        int distributionCountdownTime = expressOrderAppDetailRequestBean.getDistributionCountdownTime();
        if (distributionCountdownTime < 0) {
            freshMarkerText(true, Math.abs(distributionCountdownTime), tipText, "\u8d85\u65f6");
        } else {
            freshMarkerText(false, distributionCountdownTime, tipText, "\u9001\u8fbe\u5012\u8ba1\u65f6");
        }
    }

    private final void onPickUpStatus(String tipText, ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        String label;
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        // A null status is treated as empty so that the equals check below works on a value.
        if (expressStatus == null) {
            expressStatus = "";
        }
        if ("DISTRIBUTION".equals(expressStatus)) {
            if (expressOrderAppDetailRequestBean.getDistributionLimitTime() == 0) {
                onTimeNotLimit(tipText);
                return;
            }
            int distributionCountdownTime = expressOrderAppDetailRequestBean.getDistributionCountdownTime();
            if (distributionCountdownTime < 0) {
                freshMarkerText(true, Math.abs(distributionCountdownTime), tipText, "\u8d85\u65f6");
                return;
            } else {
                freshMarkerText(false, distributionCountdownTime, tipText, "\u9001\u8fbe\u5012\u8ba1\u65f6");
                return;
            }
        }
        // A pick-up countdown is drawn only when the flag equals 1; any other value shows only the
        // tip text.
        if (expressOrderAppDetailRequestBean.getCountdownTimeFlag() != 1) {
            onTimeNotLimit(tipText);
            return;
        }
        // A negative pick-up time sets the overdue label and flag, and its absolute value is the
        // one formatted.
        int pickUpCountdownTime = expressOrderAppDetailRequestBean.getPickUpCountdownTime();
        if (pickUpCountdownTime < 0) {
            label = "\u8d85\u65f6";
        } else {
            label = "\u53d6\u4ef6\u5012\u8ba1\u65f6";
        }
        boolean timedOut = false;
        if (pickUpCountdownTime < 0) {
            timedOut = true;
        }
        if (timedOut) {
            pickUpCountdownTime = Math.abs(pickUpCountdownTime);
        }
        freshMarkerText(timedOut, pickUpCountdownTime, tipText, label);
    }

    /**
     * Shows the tip text alone and always uses the normal (not timed-out) background and arrow.
     */
    private final void onTimeNotLimit(String tipText) {
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setText(tipText);
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setTextColor(Color.parseColor("#FFFFFF"));
        showHeaderView(true);
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setBackgroundResource(R.drawable.saas_driver_map_flag_time_in);
        ((ImageView) _$_findCachedViewById(R.id.driverMarkerDownArrowImageView)).setImageResource(R.mipmap.saas_icon_map_down_arrow);
    }

    /**
     * Puts the tip on the first line and the countdown on the second, then styles the background
     * and arrow by the timed-out flag.
     */
    private final void showCountdownText(boolean timedOut, String tipText, String countdownText) {
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setText(tipText + '\n' + countdownText);
        showHeaderView(true);
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setBackgroundResource(timedOut ? R.drawable.driver_marker_time_out_bg : R.drawable.saas_driver_map_flag_time_in);
        ((ImageView) _$_findCachedViewById(R.id.driverMarkerDownArrowImageView)).setImageResource(timedOut ? R.mipmap.driver_map_flag_down_arrow_red : R.mipmap.saas_icon_map_down_arrow);
    }

    /**
     * Switches on the status hash and then confirms the exact string with equals. A null status,
     * or one matching none of the three, leaves the marker unchanged.
     */
    public final void setParams(String distanceTipText, ExpressOrderAppDetailRequestBean item) {
        if (item == null) {
            return;
        }
        String expressStatus = item.getExpressStatus();
        if (expressStatus != null) {
            switch (expressStatus.hashCode()) {
                case 139961345:
                    if (!expressStatus.equals("PICKING")) {
                        return;
                    }
                    break;
                case 735892614:
                    if (!expressStatus.equals("WAIT_PICKUP")) {
                        return;
                    }
                    break;
                case 736573060:
                    if (!expressStatus.equals("DISTRIBUTION")) {
                        return;
                    }
                    onDistributeStatus(distanceTipText, item);
                    return;
                default:
                    return;
            }
            // PICKING and WAIT_PICKUP both show the pick-up countdown
            onPickUpStatus(distanceTipText, item);
        }
    }

    /**
     * Unlike showCountdownText, the text here is a single line with no separate tip
     * text.
     */
    private final void showForCameraOder(boolean timedOut, String text) {
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setText(text);
        showHeaderView(true);
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) _$_findCachedViewById(R.id.driverMarkerTitleTextView)).setBackgroundResource(timedOut ? R.drawable.driver_marker_time_out_bg : R.drawable.saas_driver_map_flag_time_in);
        ((ImageView) _$_findCachedViewById(R.id.driverMarkerDownArrowImageView)).setImageResource(timedOut ? R.mipmap.driver_map_flag_down_arrow_red : R.mipmap.saas_icon_map_down_arrow);
    }
}
