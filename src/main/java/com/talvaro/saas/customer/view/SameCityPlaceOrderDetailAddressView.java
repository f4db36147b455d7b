/*
 * Shows the sender and receiver blocks of a same-city order detail, along with a route distance
 * label, a batch-order item and a camera-order photo item, all driven by one
 * ExpressOrderAppDetailRequestBean. initViews gives the two AddressViewForShow children their
 * types once. Each setData call then recomputes every address string and visibility from the
 * bean's order creation type and express status. Child views are reached through
 * _$_findCachedViewById, which keeps found views in _$_findViewCache so repeated setData calls
 * don't search the hierarchy again.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.order.view.AddressViewForShow;
import com.talvaro.saas.customer.order.view.HistoryOrderForCameraSubItemView;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 同城下单订单详情收发地址显示视图
 */
public final class SameCityPlaceOrderDetailAddressView extends BaseKotlinRelativeLayout {
    /**
     * Child views keyed by view id, filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache; an id whose lookup found nothing is never stored.
     */
    public Map<Integer, View> _$_findViewCache;

    /**
     * The cache is assigned before init() so that any _$_findCachedViewById call reached from
     * init() finds a map and not null; the one-argument constructor keeps the same order.
     */
    public SameCityPlaceOrderDetailAddressView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SameCityPlaceOrderDetailAddressView(@NotNull Context context) {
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
        // Reads the cache first and calls findViewById only on a miss; a found view is stored so
        // later calls skip the search, while a missing id returns null and is searched again on
        // the next call.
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
        return R.layout.same_city_place_order_detail_address_view;
    }

    /**
     * The sender block gets type 2 and the receiver block type 1, and setData never changes them.
     */
    @Override
    public void initViews() {
        ((AddressViewForShow) _$_findCachedViewById(R.id.fromAddressViewForShow)).setType(2);
        ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setType(1);
    }

    public final void setData(@NotNull ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        String fromAddress;
        String toAddress;
        int orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        String fromAddressExtra = expressOrderAppDetailRequestBean.getFromAddressExtra();
        // Appends the extra part straight onto the detail with no separator, e.g. detail "Road 1"
        // and extra "Unit 3" give "Road 1Unit 3"; an empty extra leaves the detail as it is, and a
        // null detail gives null even when an extra exists.
        if (TextUtils.isEmpty(fromAddressExtra)) {
            fromAddress = expressOrderAppDetailRequestBean.getFromAddressDetail();
        } else {
            String fromAddressDetail = expressOrderAppDetailRequestBean.getFromAddressDetail();
            if (fromAddressDetail != null) {
                fromAddress = fromAddressDetail + fromAddressExtra;
            } else {
                fromAddress = null;
            }
        }
        ((AddressViewForShow) _$_findCachedViewById(R.id.fromAddressViewForShow)).setAddressInfo(fromAddress, expressOrderAppDetailRequestBean.getFromName(), expressOrderAppDetailRequestBean.getFromPhone());
        // Same rule for the receiver; the result is reused below when camera and batch orders show
        // the receiver block.
        String toAddressExtra = expressOrderAppDetailRequestBean.getToAddressExtra();
        if (TextUtils.isEmpty(toAddressExtra)) {
            toAddress = expressOrderAppDetailRequestBean.getToAddressDetail();
        } else {
            String toAddressDetail = expressOrderAppDetailRequestBean.getToAddressDetail();
            if (toAddressDetail != null) {
                toAddress = toAddressDetail + toAddressExtra;
            } else {
                toAddress = null;
            }
        }
        ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setAddressInfo(toAddress, expressOrderAppDetailRequestBean.getToName(), expressOrderAppDetailRequestBean.getToPhone());
        String planRouteMileageNum = expressOrderAppDetailRequestBean.getPlanRouteMileageNum();
        // The label shows only when planRouteMileageNum is non-empty and the order is normal, or
        // is a camera or batch order that is completed; a completed camera order with "3.5" shows
        // "3.5公里", while an unfinished batch order hides it.
        if ((orderCreationType != OrderCreationType.NormalOrder.getType() && ((orderCreationType != OrderCreationType.CameraOrder.getType() && orderCreationType != OrderCreationType.BatchOrder.getType()) || !TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus()))) || TextUtils.isEmpty(planRouteMileageNum)) {
            ((TextView) _$_findCachedViewById(R.id.pointDistanceTextView)).setVisibility(View.GONE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.pointDistanceTextView)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.pointDistanceTextView)).setText(planRouteMileageNum + "公里");
        }
        ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setVisibility(orderCreationType == OrderCreationType.NormalOrder.getType() ? View.VISIBLE : View.GONE);
        ((ConvenientOrderAdapterItemView) _$_findCachedViewById(R.id.convenientOrderAdapterItemView)).setVisibility((orderCreationType != OrderCreationType.BatchOrder.getType() || TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus())) ? View.GONE : View.VISIBLE);
        // The two statements above show the receiver block only for normal orders, and the batch
        // item only for unfinished batch orders; these branches then override the receiver block.
        // A completed camera order shows the receiver address and hides the photo item, and an
        // unfinished one hides the receiver block and shows the order photo in its place.
        if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
            if (TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus())) {
                ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setVisibility(View.VISIBLE);
                ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setAddress(toAddress);
                ((HistoryOrderForCameraSubItemView) _$_findCachedViewById(R.id.historyOrderForCameraSubItemView)).setVisibility(View.GONE);
                return;
            }
            ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setVisibility(View.GONE);
            ((HistoryOrderForCameraSubItemView) _$_findCachedViewById(R.id.historyOrderForCameraSubItemView)).setVisibility(View.VISIBLE);
            String photoOrderImg = expressOrderAppDetailRequestBean.getPhotoOrderImg();
            ((HistoryOrderForCameraSubItemView) _$_findCachedViewById(R.id.historyOrderForCameraSubItemView)).setImage(photoOrderImg);
        } else if (orderCreationType == OrderCreationType.BatchOrder.getType()) {
            // A completed batch order shows the receiver address and an unfinished one keeps it
            // hidden; other order types keep the visibility set above.
            if (TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus())) {
                ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setVisibility(View.VISIBLE);
                ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setAddress(toAddress);
            } else {
                ((AddressViewForShow) _$_findCachedViewById(R.id.toAddressViewForShow)).setVisibility(View.GONE);
            }
        }
    }
}
