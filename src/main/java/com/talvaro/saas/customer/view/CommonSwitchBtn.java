/*
 * A tap-to-toggle switch drawn from a track background and two circle views. isChecked holds the
 * state. A tap on the background or a setChecked call changes it and runs onCheckedChange, which
 * repaints the track, shows one circle, hides the other and then tells the listener. Repainting
 * happens only through that method, so the look matches isChecked after every click or setChecked
 * call.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnCommonSwitchBtnChangeListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonSwitchBtn extends BaseKotlinRelativeLayout {
    /**
     * Starts false and changes only in onSwitchClick and setChecked.
     */
    private boolean isChecked;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    private OnCommonSwitchBtnChangeListener onCommonSwitchBtnChangeListener;

    public CommonSwitchBtn(Context context) {
        super(context);
        init();
    }

    /**
     * Circle 1 is shown when unchecked and circle 2 when checked. Whichever branch runs, a set
     * listener receives the current state.
     */
    private final void onCheckedChange() {
        OnCommonSwitchBtnChangeListener onCommonSwitchBtnChangeListener;
        ((RelativeLayout) _$_findCachedViewById(R.id.switchBtnBgView)).setBackgroundResource(this.isChecked ? R.drawable.two_track : R.drawable.one_track);
        _$_findCachedViewById(R.id.switchCircleView1).setVisibility(this.isChecked ? View.GONE : View.VISIBLE);
        _$_findCachedViewById(R.id.switchCircleView2).setVisibility(this.isChecked ? View.VISIBLE : View.GONE);
        // The listener always gets the state after the repaint, so it can call isChecked() and see
        // the new value.
        if (this.isChecked && (onCommonSwitchBtnChangeListener = this.onCommonSwitchBtnChangeListener) != null) {
            onCommonSwitchBtnChangeListener.onCheckedChangeListener(this.isChecked);
        } else {
            OnCommonSwitchBtnChangeListener onCommonSwitchBtnChangeListener2 = this.onCommonSwitchBtnChangeListener;
            if (onCommonSwitchBtnChangeListener2 != null) {
                onCommonSwitchBtnChangeListener2.onCheckedChangeListener(this.isChecked);
            }
        }
    }

    // Flips the switch state on tap
    private static void onSwitchClick(CommonSwitchBtn commonSwitchBtn, View view) {
        // A tap when false sets true and notifies with true; a second tap returns it to false.
        commonSwitchBtn.isChecked = !commonSwitchBtn.isChecked;
        commonSwitchBtn.onCheckedChange();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Cached lookup: a miss calls findViewById and stores only non-null results. The circles
        // are used as plain View, so no cast is needed for them.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.common_switch_btn;
    }

    /**
     * Returns the listener as set, which may be null.
     */
    public final OnCommonSwitchBtnChangeListener getOnCommonSwitchBtnChangeListener() {
        return this.onCommonSwitchBtnChangeListener;
    }

    @Override
    public void initListeners() {
        ((RelativeLayout) _$_findCachedViewById(R.id.switchBtnBgView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonSwitchBtn.onSwitchClick(CommonSwitchBtn.this, view);
            }
        });
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Always redraws and notifies, even when checked equals the current state. Calling this from inside
     * the listener therefore calls the listener again.
     */
    public final void setChecked(boolean checked) {
        this.isChecked = checked;
        onCheckedChange();
    }

    /**
     * Replaces any earlier listener. Null turns notification off while the switch still toggles.
     */
    public final void setOnCommonSwitchBtnChangeListener(OnCommonSwitchBtnChangeListener onCommonSwitchBtnChangeListener) {
        this.onCommonSwitchBtnChangeListener = onCommonSwitchBtnChangeListener;
    }

    public CommonSwitchBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
