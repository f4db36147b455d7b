/*
 * Payment summary panel that shows amount due, amount paid and a third outstanding or returned
 * amount, with a detail link and a pay button. Each setter finds its views through a per-instance
 * map cache keyed by view id. The map is assigned before init() in both constructors, so it exists
 * before any lookup. A lookup for an id missing from the inflated layout returns null, and the
 * chained cast-and-set call would then throw a NullPointerException.
 */
package com.talvaro.saas.customer.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.OrderCreationType;

import java.util.Map;

public final class CompleteOrderArrearPanel extends BaseKotlinRelativeLayout {
    /**
     * Views found so far, keyed by resource id; emptied only by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache;

    public CompleteOrderArrearPanel(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public CompleteOrderArrearPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public View _$_findCachedViewById(int id) {
        // A hit returns the stored view; a miss falls back to findViewById. Null results are not
        // stored, so an absent id is searched again on every call.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        // Inflates the layout into this view itself, which makes the ids used by the setters
        // findable.
        View.inflate(getContext(), R.layout.complete_order_arrear_panel, this);
    }

    public final void setArrearPanelDetailListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ((TextView) _$_findCachedViewById(R.id.completeOrderArrearPanelDetailTextView)).setOnClickListener(onClickListener);
    }

    /**
     * Fills all three rows and hides the pay button. The third row title depends only on the type:
     * BatchOrder gets the one-tap-order return label, and every other value gets the photo-order
     * return label.
     */
    public final void setFaDanTuiHuiPaymentInfo(int orderCreationType, String yingFuText, String yiFuText, String weiFuText) {
        ((TextView) _$_findCachedViewById(R.id.yingFuMoneyTextView)).setText(yingFuText);
        ((TextView) _$_findCachedViewById(R.id.yiFuMoneyTextView)).setText(yiFuText);
        ((TextView) _$_findCachedViewById(R.id.weiFuMoneyTextView)).setText(weiFuText);
        ((TextView) _$_findCachedViewById(R.id.paymentTypeItem3TitleTextView)).setText(orderCreationType == OrderCreationType.BatchOrder.getType() ? "一键呼单退回" : "拍照发单退回");
        ((TextView) _$_findCachedViewById(R.id.arrearMoneyPayBtn)).setVisibility(View.GONE);
    }

    /**
     * Shows two rows only: the outstanding row and the pay button are hidden.
     */
    public final void setNormalPaymentInfo(String yingFuText, String yiFuText) {
        ((TextView) _$_findCachedViewById(R.id.yingFuMoneyTextView)).setText(yingFuText);
        ((TextView) _$_findCachedViewById(R.id.yiFuMoneyTextView)).setText(yiFuText);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.weiFuItemView)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.arrearMoneyPayBtn)).setVisibility(View.GONE);
    }

    /**
     * Fills all three amounts but changes no visibility, so a row or button hidden by an earlier
     * setter call stays hidden.
     */
    public final void setPaymentInfo(String yingFuText, String yiFuText, String weiFuText) {
        ((TextView) _$_findCachedViewById(R.id.yingFuMoneyTextView)).setText(yingFuText);
        ((TextView) _$_findCachedViewById(R.id.yiFuMoneyTextView)).setText(yiFuText);
        ((TextView) _$_findCachedViewById(R.id.weiFuMoneyTextView)).setText(weiFuText);
    }

    /**
     * Attached even when the button is hidden; the listener only fires once the button is visible.
     */
    public final void setRechargeBtnListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ((TextView) _$_findCachedViewById(R.id.arrearMoneyPayBtn)).setOnClickListener(onClickListener);
    }
}
