/*
 * Shows a special delivery row with a switch and a fee, and reports switch changes to an optional
 * listener. A display mode set through setSpecialDeliveryLabelShow decides which parts are visible
 * and is checked again on each row click. In mode 1, a row click posts a toggle to the main
 * thread, which flips the CommonSwitchBtn. The switch's change callback logs the new state and
 * forwards it to the listener. Child views are looked up through a per-instance id-to-view cache.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnCommonSwitchBtnChangeListener;
import com.talvaro.saas.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SpecialManDeliveryChoiceView extends BaseKotlinRelativeLayout {
    /**
     * Passes the fee through Util.changeF2Y and shows the string form of the result. It throws if
     * the fee text view is not in the inflated layout, because the cached lookup then returns
     * null.
     */
    public final void setSpecialFee(int fee) {
        ((TextView) _$_findCachedViewById(R.id.specialDeliveryFeeTextView)).setText(String.valueOf(Util.changeF2Y(fee)));
    }

    /**
     * Null until a caller sets one. The switch callback checks for null, so without a listener,
     * changes are only logged.
     */
    private OnSpecialManDeliveryChoiceViewListener onSpecialManDeliveryChoiceViewListener;
    public final OnSpecialManDeliveryChoiceViewListener getOnSpecialManDeliveryChoiceViewListener() {
        return this.onSpecialManDeliveryChoiceViewListener;
    }

    public final void setOnSpecialManDeliveryChoiceViewListener(OnSpecialManDeliveryChoiceViewListener onSpecialManDeliveryChoiceViewListener) {
        this.onSpecialManDeliveryChoiceViewListener = onSpecialManDeliveryChoiceViewListener;
    }

    public SpecialManDeliveryChoiceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This map must be assigned before init() runs, because _$_findCachedViewById reads it
        // without a null check and any lookup made from init() would otherwise throw.
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SpecialManDeliveryChoiceView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }


    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public int getLayoutViewId() {
        return R.layout.special_man_delivery_choice_view;
    }


    /**
     * Sets up two paths. A tap on the whole switch row goes through onLabelClick and may toggle
     * the switch later, while the switch's own change callback reports the state it receives to
     * the listener.
     */
    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
        ((RelativeLayout) _$_findCachedViewById(R.id.switchBtnView)).setOnClickListener(v -> onLabelClick(this, v));
        ((CommonSwitchBtn) _$_findCachedViewById(R.id.commonSwitchBtn)).setOnCommonSwitchBtnChangeListener(new OnCommonSwitchBtnChangeListener() {
            @Override // com.talvaro.saas.customer.listener.OnCommonSwitchBtnChangeListener
            public void onCheckedChangeListener(boolean isChecked) {
                ILog.Companion.e("http_message========0=============isChecked: " + isChecked);
                OnSpecialManDeliveryChoiceViewListener onSpecialManDeliveryChoiceViewListener = SpecialManDeliveryChoiceView.this.getOnSpecialManDeliveryChoiceViewListener();
                if (onSpecialManDeliveryChoiceViewListener != null) {
                    onSpecialManDeliveryChoiceViewListener.onStatusChange(isChecked);
                }
            }
        });
    }

    /**
     * Holds the display mode last passed to setSpecialDeliveryLabelShow. It is 0 until then, which
     * toggleIfClickable treats as not clickable.
     */
    private int isSpecialDeliveryLabelShow;
    /**
     * Bound to the main looper, so posted toggles run on the UI thread no matter which thread
     * posted them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 2 hides the switch and shows the non-clickable cover; 1 or 2 shows the fee row
    public final void setSpecialDeliveryLabelShow(int labelShow) {
        // Any value other than 1 or 2 hides the fee row and leaves the switch visible.
        this.isSpecialDeliveryLabelShow = labelShow;
        ((CommonSwitchBtn) _$_findCachedViewById(R.id.commonSwitchBtn)).setVisibility(2 == labelShow ? View.GONE : View.VISIBLE);
        ((RelativeLayout) _$_findCachedViewById(R.id.unClickableView)).setVisibility(2 == labelShow ? View.VISIBLE : View.GONE);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.specialDeliveryFeeItemView)).setVisibility(1 == labelShow || 2 == labelShow ? View.VISIBLE : View.GONE);
    }

    // Entry point for the switch row click listener
    public static void onLabelClick(SpecialManDeliveryChoiceView view, View clickedView) {
        toggleIfClickable(view, clickedView);
    }

    // Entry point for the posted switch toggle
    public static void onSwitchToggle(SpecialManDeliveryChoiceView view) {
        toggleSwitch(view);
    }

    private static final void toggleIfClickable(SpecialManDeliveryChoiceView specialManDeliveryChoiceView, View view) {
        // Only mode 1 allows toggling. In mode 2 the switch is hidden behind the cover, and 0 or
        // any other value also ignores row clicks.
        if (1 != specialManDeliveryChoiceView.isSpecialDeliveryLabelShow) {
            return;
        }
        // The toggle is posted rather than run inline, so it happens after the current click
        // dispatch returns.
        specialManDeliveryChoiceView.mHandler.post(() -> onSwitchToggle(specialManDeliveryChoiceView));
    }

    private static final void toggleSwitch(SpecialManDeliveryChoiceView specialManDeliveryChoiceView) {
        // Reads the current state and inverts it, so a row tap in mode 1 turns an off switch on
        // and an on switch off.
        boolean checked = !((CommonSwitchBtn) specialManDeliveryChoiceView._$_findCachedViewById(R.id.commonSwitchBtn)).isChecked();
        ILog.Companion.e("http_message=====================isChecked: " + checked);
        ((CommonSwitchBtn) specialManDeliveryChoiceView._$_findCachedViewById(R.id.commonSwitchBtn)).setChecked(checked);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public Map<Integer, View> _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        // On a miss it calls findViewById and caches only a non-null result. An id that is not in
        // the hierarchy is searched again on every call and returns null.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
            return findViewById;
        }
        return view;
    }
}
