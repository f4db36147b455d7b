/*
 * Bottom panel of the same-city order detail, which fans one order bean out to its child views and
 * passes the panel listener to some of them. setData refreshes the status view, refund item,
 * address view, order detail panel and sign photo view in that order, each reading the same bean
 * instance. setOnSameCityOrderPanelViewListener gives the listener to the status view and the
 * order detail panel only. Children are reached through the cached _$_findCachedViewById lookup.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.order.detail.OrderDetailPanelView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 同城下单订单详情底部信息面板视图
 */
public final class SameCityPlaceOrderDetailPanelView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache;

    @Nullable
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * Creates the cache before init() so that lookups made during init() have a map.
     */
    public SameCityPlaceOrderDetailPanelView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SameCityPlaceOrderDetailPanelView(@NotNull Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A miss falls back to findViewById; only found views are stored, so a missing id is
        // searched again each time.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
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
        return R.layout.same_city_place_order_detail_panel_view;
    }

    /**
     * Every child gets the same bean instance, so a status already rewritten by
     * SameCityPlaceOrderDetailContentView.setData is what each child sees; the bean must not be
     * null.
     */
    public final void setData(@NotNull ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        ((SameCityPlaceOrderDetailStatusView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailStatusView)).setData(expressOrderAppDetailRequestBean);
        ((RefundItemView) _$_findCachedViewById(R.id.refundItemView)).setParams(expressOrderAppDetailRequestBean);
        ((SameCityPlaceOrderDetailAddressView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailAddressView)).setData(expressOrderAppDetailRequestBean);
        ((OrderDetailPanelView) _$_findCachedViewById(R.id.orderDetailPanelView)).setExpressOrderAppDetailRequestBean(expressOrderAppDetailRequestBean);
        ((SameCityPlaceOrderDetailSignPhotoView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailSignPhotoView)).setData(expressOrderAppDetailRequestBean);
    }

    /**
     * Only the status view and the order detail panel receive the listener; the refund, address
     * and sign photo views get none from here.
     */
    public final void setOnSameCityOrderPanelViewListener(@Nullable OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
        ((SameCityPlaceOrderDetailStatusView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailStatusView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        ((OrderDetailPanelView) _$_findCachedViewById(R.id.orderDetailPanelView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
    }
}
