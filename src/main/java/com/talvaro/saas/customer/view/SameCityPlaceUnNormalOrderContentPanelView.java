/*
 * Hosts the abnormal-order panel inside a bottom sheet. During setup it hands the inner panel its
 * sibling bottom control and order-parameter views, then ties the title, the background cover and
 * the return button to how far the sheet has slid. The return button and the title's exit action
 * both go to one outer listener. Setting that listener also passes it to the inner panel.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * desc ： 城配内容面板 - 异常订单
 */
public final class SameCityPlaceUnNormalOrderContentPanelView extends BaseKotlinRelativeLayout {

    /**
     * May be null; both exit paths check it before forwarding.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Read from the bottomSheet view in initViews.
     */
    private BottomSheetBehavior<?> behavior;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityPlaceUnNormalOrderContentPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceUnNormalOrderContentPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // 按 id 缓存已查找到的 View
    @Override
    public View _$_findCachedViewById(int id) {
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

    /**
     * Gives the inner panel references to views it does not own, before the sheet callback is
     * attached.
     */
    @Override
    public void initViews() {
        ((SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView)).setSameCityOrderBottomControlView((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView));

        ((SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView)).setOrderParamsView((OrderParamsView) _$_findCachedViewById(R.id.orderParamsView));

        // BottomSheetBehavior.from throws IllegalArgumentException if the view has no
        // BottomSheetBehavior in its CoordinatorLayout params.
        behavior = BottomSheetBehavior.from(((RelativeLayout) _$_findCachedViewById(R.id.bottomSheet)));

        if (behavior != null) {
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                // State changes need no handling; all visual changes follow the slide offset.
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                // The offset rises toward 1 as the sheet expands. At 0.3 the title and cover get
                // alpha 0.3 and the return button stays visible at alpha 0.7. At 0.8 the return
                // button becomes GONE.
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    ((SameCityPlaceOrderTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderTitleView)).setAlpha(slideOffset);
                    ((_$_findCachedViewById(R.id.bgCoverView))).setAlpha(slideOffset);
                    ((ImageView) _$_findCachedViewById(R.id.returnBtnView)).setVisibility(slideOffset > 0.5 ? View.GONE : View.VISIBLE);
                    ((ImageView) _$_findCachedViewById(R.id.returnBtnView)).setAlpha(1 - slideOffset);
                }
            });
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_un_normal_order_content_panel_view;
    }

    @Override
    public void initListeners() {
        ((ImageView) _$_findCachedViewById(R.id.returnBtnView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onExitPage();
                }
            }
        });

        ((SameCityPlaceOrderTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderTitleView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            // Only onExitPage is overridden on this inner listener; the title view's other
            // callbacks reach no outer listener.
            @Override
            public void onExitPage() {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onExitPage();
                }
            }
        });

    }


    /**
     * Forwards the listener to the inner panel via a view lookup, so it needs that panel to be
     * present in the layout.
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;
        ((SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView)).setOnSameCityOrderPanelViewListener(listener);
    }

    /**
     * Returns the cached inner panel, or null if its id is not in the layout.
     */
    public SameCityUnNormalOrderPanelView sameCityUnNormalOrderPanelView() {
        return (SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView);
    }
}
