/*
 * A row view with left and right icons, a label, and a content text with a hint. The attribute
 * constructor reads these from the common_view styleable into fields before calling init(), and
 * initViews copies the fields into the child views. getContent and setContent read and write the
 * content text at run time.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonItemPatternView extends BaseKotlinRelativeLayout {

    private String hintText;

    private String itemText;

    /**
     * Held in pixels, taken from itemTextSize or 16dp by default. initViews applies it with
     * COMPLEX_UNIT_PX so that it is not scaled a second time as sp.
     */
    private float itemTextSize;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private Drawable leftItemIcon;
    private Drawable rightItemIcon;

    /**
     * This constructor reads no attributes, so the icons and texts stay null and itemTextSize
     * stays 0.
     */
    public CommonItemPatternView(Context context) {
        super(context);
        init();
    }

    /**
     * Multiplies dp by the display density and truncates, so 16dp is 24px at density 1.5 and 42px
     * at density 2.625.
     */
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

    /**
     * Turns the shown text into a String, giving an empty string rather than null when no content
     * has been set.
     */
    public final String getContent() {
        return ((TextView) _$_findCachedViewById(R.id.contentTextView)).getText().toString();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.common_item_pattern_view;
    }

    @Override
    public void initViews() {
        ((ImageView) _$_findCachedViewById(R.id.leftIconImageView)).setImageDrawable(this.leftItemIcon);
        ((ImageView) _$_findCachedViewById(R.id.rightIconImageView)).setImageDrawable(this.rightItemIcon);
        ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText(this.itemText);
        ((TextView) _$_findCachedViewById(R.id.itemTextView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.itemTextSize);
        ((TextView) _$_findCachedViewById(R.id.contentTextView)).setHint(this.hintText);
    }

    public final void setContent(String str) {
        ((TextView) _$_findCachedViewById(R.id.contentTextView)).setText(str);
    }

    public CommonItemPatternView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.common_view);
        this.leftItemIcon = obtainStyledAttributes.getDrawable(R.styleable.common_view_leftItemIcon);
        this.rightItemIcon = obtainStyledAttributes.getDrawable(R.styleable.common_view_rightItemIcon);
        this.itemText = obtainStyledAttributes.getString(R.styleable.common_view_itemText);
        this.itemTextSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.common_view_itemTextSize, dip2px(16));
        this.hintText = obtainStyledAttributes.getString(R.styleable.common_view_hintText);
        // The TypedArray is recycled before init(), and no attribute is read after this point.
        obtainStyledAttributes.recycle();
        init();
    }
}
