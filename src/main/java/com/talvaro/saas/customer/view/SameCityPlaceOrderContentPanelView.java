/*
 * Hosts the same-city order panel inside a bottom sheet, together with a title bar, a background
 * cover, a return button and a map refresh button. initViews injects the bottom control view and
 * the params view into the order panel, then ties the alpha of the title, cover and return button
 * to how far the sheet has slid. initListeners sends return, map refresh and title exit taps to
 * the outer listener. When address validity changes, it shows or hides the shadow and the bottom
 * control view, then adjusts the sheet's peek height and whether it can be dragged.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.listener.OnValidAddressGroupListener;
import com.talvaro.saas.customer.map.MapLocationFreshBtnView;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.utils.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SameCityPlaceOrderContentPanelView extends BaseKotlinRelativeLayout {
    /**
     * Maps view ids to child views. Only non-null lookups are cached, so a missing id is searched
     * again on every call.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityPlaceOrderContentPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceOrderContentPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Looks up a child view by id, caching the result.
     */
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

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_order_content_panel_view;
    }

    @Override
    public void initViews() {
        ((SameCityOrderPanelView)_$_findCachedViewById(R.id.sameCityOrderPanelView)).setSameCityOrderBottomControlView((SameCityOrderBottomControlView)_$_findCachedViewById(R.id.sameCityOrderBottomControlView));
        ((SameCityOrderPanelView)_$_findCachedViewById(R.id.sameCityOrderPanelView)).setOrderParamsView(((OrderParamsView)_$_findCachedViewById(R.id.orderParamsView)));

        // BottomSheetBehavior.from throws if the bottom sheet's parent does not give it
        // bottom-sheet behavior layout params.
        behavior = BottomSheetBehavior.from(((RelativeLayout)_$_findCachedViewById(R.id.bottomSheet)));
        if (null != behavior) {
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {

                }

                // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.3 the title and
                // cover have alpha 0.3 and the return button shows at alpha 0.7. Above 0.5, for
                // example at 0.8, the button is hidden.
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    ((SameCityPlaceOrderTitleView)_$_findCachedViewById(R.id.sameCityPlaceOrderTitleView)).setAlpha(slideOffset);
                    _$_findCachedViewById(R.id.bgCoverView).setAlpha(slideOffset);

                    ((ImageView)_$_findCachedViewById(R.id.returnBtnView)).setVisibility(slideOffset > 0.5 ? View.GONE : View.VISIBLE);
                    ((ImageView)_$_findCachedViewById(R.id.returnBtnView)).setAlpha(1 - slideOffset);
                }
            });
        }
    }

    /**
     * Set in initViews and null before that, so each later use checks it first.
     */
    BottomSheetBehavior<?> behavior;

    public SameCityOrderPanelView sameCityOrderPanelView() {
        return (SameCityOrderPanelView)_$_findCachedViewById(R.id.sameCityOrderPanelView);
    }

    @Override
    public void initListeners() {
        ((ImageView)_$_findCachedViewById(R.id.returnBtnView)).setOnClickListener(view -> {
            if (null != onSameCityOrderPanelViewListener) {
                onSameCityOrderPanelViewListener.onExitPage();
            }
        });
        ((MapLocationFreshBtnView)_$_findCachedViewById(R.id.mapLocationFreshBtnView)).setOnClickListener(view -> {
            if (null != onSameCityOrderPanelViewListener) {
                onSameCityOrderPanelViewListener.onMapLocationFresh();
            }
        });
        ((SameCityPlaceOrderTitleView)_$_findCachedViewById(R.id.sameCityPlaceOrderTitleView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            @Override
            public void onExitPage() {
                if (null != SameCityPlaceOrderContentPanelView.this.onSameCityOrderPanelViewListener) {
                    SameCityPlaceOrderContentPanelView.this.onSameCityOrderPanelViewListener.onExitPage();
                }
            }
        });
        ((SameCityOrderPanelView)_$_findCachedViewById(R.id.sameCityOrderPanelView)).setOnValidAddressGroupListener(new OnValidAddressGroupListener() {
            @Override
            public void onHasValidAddressGroup(boolean validAddress) {
                SameCityPlaceOrderContentPanelView.this._$_findCachedViewById(R.id.shadowView).setVisibility((validAddress ? View.VISIBLE : View.GONE));
                ((SameCityOrderBottomControlView)SameCityPlaceOrderContentPanelView.this._$_findCachedViewById(R.id.sameCityOrderBottomControlView)).setVisibility(validAddress ? View.VISIBLE : View.GONE);
                // The panel's measured height is read 150 ms later, after the visibility changes
                // above have had a chance to lay out again. The handler runs on the main looper,
                // so the runnable touches the views on the UI thread.
                mHandler.postDelayed(() -> {
                    // Converts pixels to dp by dividing by density, and dip2px turns the result
                    // back into pixels. For example, 900 px at density 3 gives 300 dp and then
                    // about 900 px again. With a valid address the peek height is a fixed 375 dp
                    // and the sheet can be dragged. Otherwise the peek height equals the panel
                    // height and dragging is turned off.
                    int panelHeight = (int)(((SameCityOrderPanelView)SameCityPlaceOrderContentPanelView.this._$_findCachedViewById(R.id.sameCityOrderPanelView)).getMeasuredHeight() / ScreenAdaptive.getDensity());
                    if (null != behavior) {
                        behavior.setPeekHeight((int)Util.dip2px(SameCityPlaceOrderContentPanelView.this.getContext(), validAddress ? 375.0F : panelHeight));
                    }

                    if (null != behavior) {
                        behavior.setDraggable(validAddress);
                    }
                }, 150L);
            }
        });
    }

    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The order panel passes this listener on to its address view, its remarks view and its params
     * view.
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
        ((SameCityOrderPanelView)_$_findCachedViewById(R.id.sameCityOrderPanelView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
    }
}
