/*
 * Shows the pickup time in one row. initViews fetches available times and shows the
 * immediate-pickup text, and tapping the row opens the shared pickup-time selector and shows the
 * chosen time text. Both paths update the TextView first, then report a type and value to the
 * listener if one is set. A listener registered after the server reply misses that first report.
 * The shared DialogInstanceHelper instance is reset when this view leaves the window.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.dialog.DialogInstanceHelper;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @DESC : 取货时间控制器
 * <p>
 * 初始化时从服务器获取立即取件时间，点击可打开预约取件时间选择器。
 */
public final class OrderPickUpTimeView extends BaseKotlinRelativeLayout {

    /**
     * Null until setOnSameCityOrderPanelViewListener. Both reporting paths check for null before
     * use.
     */
    OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Views keyed by id. Only non-null results are cached, so an absent id is searched for again
     * each time.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderPickUpTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Example: the first lookup of orderPickupTimeContentTextView stores it, and later lookups
        // return the stored view.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        // This layout must hold orderPickupTimeContentTextView as a TextView and
        // orderPickupTimeClickView as a LinearLayoutCompat for the casts below.
        return R.layout.order_pick_up_time_view;
    }

    @Override
    public void initViews() {
        //获取配送时间数据器
        getPickupTimeFromServer();
    }

    private void getPickupTimeFromServer() {
        // Only onSuccess is handled, so the TextView keeps its layout text until a usable reply
        // arrives.
        AppNetHelper.Companion.getInstance().getAvailableTimes(1, new ResultCallback<AppointmentTimesRequestBean>() {
            @Override
            public void onSuccess(AppointmentTimesRequestBean bean) {
                // A null bean or empty immediate-pickup text returns before the text or the
                // listener changes.
                if (bean == null) {
                    return;
                }
                String immediatelyTake = bean.getImmediatelyTake();
                if (TextUtils.isEmpty(immediatelyTake)) {
                    return;
                }
                ((TextView) _$_findCachedViewById(R.id.orderPickupTimeContentTextView)).setText(immediatelyTake);
                if (onSameCityOrderPanelViewListener != null) {
                    // The server path always reports the literal type "appointmentType" with the
                    // immediate-pickup text as its value.
                    onSameCityOrderPanelViewListener.onPickupTimeFresh("appointmentType", immediatelyTake);
                }
            }
        });
    }

    /**
     * Only the container row takes clicks. It forwards them to the static selector helper along
     * with this view.
     */
    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.orderPickupTimeClickView)).setOnClickListener(v -> showPickupTimeSelector(this, v));
    }

    /**
     * 打开预约配送时间选择器
     */
    private static void showPickupTimeSelector(OrderPickUpTimeView view, View v) {
        // The TextView shows timeText, while the listener gets type and value with null mapped to
        // "". The other selection arguments are not read here.
        DialogInstanceHelper.Companion.getInstance().showPickupTimeSelectorDialog(view.getContext(), new OnAvailableTimeSelectListener() {
            @Override
            public void onSelect(String type, String value, String timeText, int oldLevel, int newLevel, int delayPrice) {
                ((TextView) view._$_findCachedViewById(R.id.orderPickupTimeContentTextView)).setText(timeText);
                if (view.onSameCityOrderPanelViewListener != null) {
                    view.onSameCityOrderPanelViewListener.onPickupTimeFresh(type == null ? "" : type, value == null ? "" : value);
                }
            }
        });
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Resets the shared helper before the base detach. Any other view using the same instance,
        // such as OrderParamsPanelView, sees the reset.
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDetachedFromWindow();
    }
}
