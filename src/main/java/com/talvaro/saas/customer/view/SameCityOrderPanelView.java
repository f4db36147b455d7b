/*
 * Builds the same-city order form from child views: the address view, a special-delivery choice
 * row, a remarks view, and an order-params view and bottom control view that are injected from
 * outside. A price-calculation response sets the special-delivery row's fee and visibility and
 * pushes the total price and weight to the bottom control view. Address validity from the address
 * view shows or hides every row below the addresses. One panel listener is handed down to the
 * child views, and pay requests from the bottom control view or the price detail dialog are routed
 * back to it. The injected views are null-checked, so calls made before injection do nothing.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import com.talvaro.saas.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import com.talvaro.saas.customer.listener.OnValidAddressGroupListener;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SameCityOrderPanelView extends BaseKotlinRelativeLayout {

    /**
     * Maps view ids to child views. Only non-null lookups are stored, so an id missing from the
     * hierarchy is searched again on every call until the cache is cleared.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityOrderPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderPanelView(Context context, AttributeSet attrs) {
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
        return R.layout.same_city_order_panel_view;
    }

    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * Holds the last successful price response. It stays null until onOrderPriceCalculateSuccess
     * runs, and the price detail dialog reads it.
     */
    private ExpressOrderCalculatePriceRequestBean expressOrderCalculatePriceRequestBean;

    /**
     * The response must be non-null because its getters are called directly. Calling this again
     * overwrites the stored response and re-applies every field.
     */
    public void onOrderPriceCalculateSuccess(ExpressOrderCalculatePriceRequestBean response) {
        expressOrderCalculatePriceRequestBean = response;
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setSpecialFee(response.getSpecialDeliveryLabelShowAmount());
        // Codes 1 and 2 both show the special-delivery row and its bottom line, and any other
        // code, such as 0, hides both. The raw code is still passed to the row unchanged.
        int isSpecialDeliveryLabelShow = response.getIsSpecialDeliveryLabelShow();
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setVisibility(
                1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow ? View.VISIBLE : View.GONE
        );
        _$_findCachedViewById(R.id.specialManDeliveryChoiceViewBottomLine).setVisibility(1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow ? View.VISIBLE : View.GONE);
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setSpecialDeliveryLabelShow(isSpecialDeliveryLabelShow);

        // Skipped until setSameCityOrderBottomControlView has supplied the bottom view.
        if (null != sameCityOrderBottomControlView) {
            sameCityOrderBottomControlView.freshTotalPrice(Util.changeF2Y(response.getPayTotalFee()));
        }
        if (null != sameCityOrderBottomControlView) {
            // The weight is shown with a kilogram suffix, so a weight of 2 is displayed as "2公斤".
            sameCityOrderBottomControlView.freshGoodsInfo(response.getGoodsWeight() + "公斤");
        }
    }

    /**
     * Applies one visibility to every row below the addresses. It shows the special-delivery row
     * whatever label code the last price response carried, and the next
     * onOrderPriceCalculateSuccess applies that code again.
     */
    void hasValidAddress(boolean has) {
        final int visibility = has ? View.VISIBLE : View.GONE;

        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setVisibility(visibility);
        _$_findCachedViewById(R.id.bottomMarginView).setVisibility(visibility);
        _$_findCachedViewById(R.id.specialManDeliveryChoiceViewBottomLine).setVisibility(visibility);
        ((OrderRemarksView) _$_findCachedViewById(R.id.orderRemarksView)).setVisibility(visibility);
        if (null != orderParamsView) {
            orderParamsView.setVisibility(visibility);
        }
    }


    /**
     * Each toggle of the special-delivery row is forwarded to the panel listener. The null check
     * covers toggles that happen before setOnSameCityOrderPanelViewListener runs.
     */
    @Override
    public void initListeners() {
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setOnSpecialManDeliveryChoiceViewListener(new OnSpecialManDeliveryChoiceViewListener() {
            @Override
            public void onStatusChange(boolean isSelected) {
                if (null != onSameCityOrderPanelViewListener) {
                    onSameCityOrderPanelViewListener.onSpecialManDeliveryChoiceViewListener(isSelected);
                }
            }
        });
    }

    /**
     * Gives the bottom view a listener of its own instead of the outer panel listener. Pay taps
     * are forwarded outward, while the price-detail request is handled by this panel.
     */
    public void setSameCityOrderBottomControlView(SameCityOrderBottomControlView sameCityOrderBottomControlView) {
        this.sameCityOrderBottomControlView = sameCityOrderBottomControlView;
        if (null != sameCityOrderBottomControlView) {
            sameCityOrderBottomControlView.isNormalOrder(true);
        }
        if (null != sameCityOrderBottomControlView) {
            sameCityOrderBottomControlView.setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {

                @Override
                public void onSureToPay() {
                    if (null != onSameCityOrderPanelViewListener) {
                        onSameCityOrderPanelViewListener.onSureToPay();
                    }
                }

                @Override
                public void onPreViewPriceDetail() {
                    // The price detail dialog is opened here, so the outer listener never receives
                    // the preview request.
                    SameCityOrderPanelView.this.showPriceDetailDialog();
                }

            });
        }
    }

    private SameCityOrderBottomControlView sameCityOrderBottomControlView;

    private void showPriceDetailDialog() {
        // Before the first price response there is nothing to show, so a preview tap does nothing.
        if (null == expressOrderCalculatePriceRequestBean) {
            return;
        }
        // Confirming payment in the dialog reaches the same onSureToPay as the bottom view's pay
        // button.
        DialogHelper.Companion.showSameCityPlaceOrderPriceDetailDialog(getContext(), expressOrderCalculatePriceRequestBean, new OnSameCityPlaceOrderPriceDetailDialogListener() {

            @Override
            public void onSureToPay() {
                if (null != onSameCityOrderPanelViewListener) {
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }
        });
    }

    /**
     * Wraps the caller's listener: the caller is notified first, and then this panel updates its
     * own rows through hasValidAddress.
     */
    public void setOnValidAddressGroupListener(final OnValidAddressGroupListener onValidAddressGroupListener) {
        this.onValidAddressGroupListener = onValidAddressGroupListener;
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setOnValidAddressGroupListener(new OnValidAddressGroupListener() {
            @Override
            public void onHasValidAddressGroup(boolean hasValidAddressGroup) {
                if (null != onValidAddressGroupListener) {
                    onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddressGroup);
                }
                hasValidAddress(hasValidAddressGroup);
            }
        });
    }

    /**
     * Stored for reference only. The wrapper above calls the final parameter, not this field.
     */
    private OnValidAddressGroupListener onValidAddressGroupListener;

    public void setFromAddress(LocalAddressInfo localAddressInfo) {
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setFromAddress(localAddressInfo);
    }

    public void setToAddress(LocalAddressInfo localAddressInfo) {
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setToAddress(localAddressInfo);
    }

    /**
     * Does nothing before setOrderParamsView has been called.
     */
    public void showGoodsInfoSelectDialog() {
        if (null != orderParamsView) {
            orderParamsView.showGoodsInfoSelectDialog();
        }
    }

    private OrderParamsView orderParamsView;

    /**
     * 运送物品
     */
    public void setCurrentGoodsInfo(String goodsName, String goodsWeight) {
        if (null != orderParamsView) {
            orderParamsView.setCurrentGoodsInfo(goodsName, goodsWeight);
        }
    }

    public void setTipFee(String tipFee) {
        if (null != orderParamsView) {
            orderParamsView.setTipFee(tipFee);
        }
    }

    public void setReMarks(String reMarks) {
        ((OrderRemarksView) _$_findCachedViewById(R.id.orderRemarksView)).setReMarks(reMarks);
    }

    /**
     * The listener reaches the params view only if setOrderParamsView ran first, because
     * setOrderParamsView does not pass on a listener set earlier. The bottom control view never
     * receives this listener; it keeps the wrapper installed in setSameCityOrderBottomControlView.
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        ((OrderRemarksView) _$_findCachedViewById(R.id.orderRemarksView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        if (null != orderParamsView) {
            orderParamsView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        }
    }

    /**
     * Only stores the reference. It does not forward a listener or visibility state that was set
     * earlier.
     */
    public void setOrderParamsView(OrderParamsView orderParamsView) {
        this.orderParamsView = orderParamsView;
    }

}
