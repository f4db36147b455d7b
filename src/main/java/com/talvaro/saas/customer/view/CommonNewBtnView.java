/*
 * A button made of one TextView whose size, label and colour come from the common_view styleable,
 * defaulting to 16dp, a fixed label and white. The attribute constructor stores these in fields
 * before init(), and initViews applies them to the text view. The setters change the text view
 * directly afterwards and do not update the fields. setBtnEnabled switches the enabled flag,
 * clickability and background together.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonNewBtnView extends BaseKotlinRelativeLayout {

    /**
     * Held in pixels and applied with COMPLEX_UNIT_PX. The one-argument constructor leaves this,
     * the text and the colour at 0, null and 0.
     */
    private float commonBtnTextSize;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private String commonBtnText;

    private int commonBtnTextColor;

    public CommonNewBtnView(Context context) {
        super(context);
        init();
    }

    private final int dip2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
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
        return R.layout.common_new_btn_view;
    }

    @Override
    public void initViews() {
        int commonNewBtnTextView = R.id.commonNewBtnTextView;
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.commonBtnTextSize);
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setText(this.commonBtnText);
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setTextColor(this.commonBtnTextColor);
    }

    /**
     * The listener is set on the inner text view, not on this layout.
     */
    public final void setBtnClickListener(View.OnClickListener onClickListener) {
        ((TextView) _$_findCachedViewById(R.id.commonNewBtnTextView)).setOnClickListener(onClickListener);
    }

    /**
     * Clickable is set alongside enabled, and the background switches between the enabled and
     * disabled selectors, so all three always follow the flag.
     */
    public final void setBtnEnabled(boolean enabled) {
        int commonNewBtnTextView = R.id.commonNewBtnTextView;
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setEnabled(enabled);
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setClickable(enabled);
        ((TextView) _$_findCachedViewById(commonNewBtnTextView)).setBackgroundResource(enabled ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.common_new_btn_view_selector_disabled);
    }

    public final void setBtnText(String str) {
        ((TextView) _$_findCachedViewById(R.id.commonNewBtnTextView)).setText(str);
    }

    /**
     * Size is taken as pixels, not sp: passing 32 gives 32px whatever the font scale.
     */
    public final void setBtnTextSize(int size) {
        ((TextView) _$_findCachedViewById(R.id.commonNewBtnTextView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public CommonNewBtnView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.common_view);
        this.commonBtnTextSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.common_view_commonBtnTextSize, dip2px(16));
        String btnText = obtainStyledAttributes.getString(R.styleable.common_view_commonBtnText);
        // A missing commonBtnText attribute falls back to the fixed default label.
        this.commonBtnText = btnText == null ? "确定" : btnText;
        // White is the default when the colour attribute is absent.
        this.commonBtnTextColor = obtainStyledAttributes.getColor(R.styleable.common_view_commonBtnTextColor, Color.parseColor("#FFFFFF"));
        obtainStyledAttributes.recycle();
        init();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for an unknown string such as "#12345".
     */
    public final void setBtnTextColor(String str) {
        ((TextView) _$_findCachedViewById(R.id.commonNewBtnTextView)).setTextColor(Color.parseColor(str));
    }

    public final void setBtnTextColor(int color) {
        ((TextView) _$_findCachedViewById(R.id.commonNewBtnTextView)).setTextColor(color);
    }
}
