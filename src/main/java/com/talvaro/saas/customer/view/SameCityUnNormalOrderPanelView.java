/*
 * Builds the order panel for non-normal same-city orders and relays events from its child views to
 * one OnSameCityOrderPanelViewListener. Child views are found by id through a per-instance cache,
 * and the panel's setters push addresses, photos, remarks, goods info and entrance-dependent
 * visibility into them. Each successful price calculation is kept and used to refresh the price
 * view, the special-delivery row and the optional bottom control view. The price detail dialog
 * reads that stored response, so it does not open until a calculation has arrived. The bottom
 * control view and OrderParamsView come from outside, and setOrderParamsView must run before
 * setOnSameCityOrderPanelViewListener for the params view to receive the listener.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.SameCityOrderFrom;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.OnConvenientOrderNumChooseViewListener;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import com.talvaro.saas.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.view.AddressCameraPhotoView;
import com.talvaro.saas.customer.order.view.OnOrderPriceViewListener;
import com.talvaro.saas.customer.order.view.OrderPriceView;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SameCityUnNormalOrderPanelView extends BaseKotlinRelativeLayout {

    private SameCityOrderBottomControlView sameCityOrderBottomControlView;

    private OrderParamsView orderParamsView;

    /**
     * Holds the last price-calculation response. It stays null until onOrderPriceCalculateSuccess
     * runs, and while it is null showPriceDetailDialog does nothing.
     */
    private ExpressOrderCalculatePriceRequestBean expressOrderCalculatePriceRequestBean;

    /**
     * Outer listener for every relayed event. Each relay checks it for null, so events that fire
     * before it is set are dropped.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * Maps resource ids to child views. Only ids that findViewById resolves are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityUnNormalOrderPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityUnNormalOrderPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Opens the price detail dialog with the stored response. Confirming payment there forwards
     * onSureToPay, which is the same path the price view's pay action and the bottom control view
     * use.
     */
    private void showPriceDetailDialog() {
        if (expressOrderCalculatePriceRequestBean == null) return;
        DialogHelper.Companion.showSameCityPlaceOrderPriceDetailDialog(getContext(), expressOrderCalculatePriceRequestBean, new OnSameCityPlaceOrderPriceDetailDialogListener() {
            @Override
            public void onSureToPay() {
                if (onSameCityOrderPanelViewListener != null){
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache, so the next lookup calls findViewById again.
        _$_findViewCache.clear();
    }

    // Looks up a child view once and caches it by id
    @Override
    public View _$_findCachedViewById(int id) {
        // Ids that are not found are not cached, so every later call searches for them again and
        // the result can be null.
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
        return R.layout.same_city_un_normal_order_panel_view;
    }

    /**
     * Wires three children: a special-delivery toggle and a batch-size choice are forwarded to the
     * outer listener, and the price view's actions are handled here or forwarded.
     */
    @Override
    public void initListeners() {
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setOnSpecialManDeliveryChoiceViewListener(new OnSpecialManDeliveryChoiceViewListener() {
            @Override
            public void onStatusChange(boolean isOpenSelect) {
                if (onSameCityOrderPanelViewListener != null){
                    onSameCityOrderPanelViewListener.onSpecialManDeliveryChoiceViewListener(isOpenSelect);
                }
            }
        });
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setOnConvenientOrderNumChooseViewListener(new OnConvenientOrderNumChooseViewListener() {
            @Override
            public void onOrderNumChoose(int batchOrderSize) {
                if (onSameCityOrderPanelViewListener != null){
                    onSameCityOrderPanelViewListener.onBatchOrderNumFresh(batchOrderSize);
                }
            }
        });
        ((OrderPriceView) _$_findCachedViewById(R.id.orderPriceView)).setOnOrderPriceViewListener(new OnOrderPriceViewListener() {
            @Override
            public void toLogin() {
                // Opens login here with the SameCity SMS type instead of forwarding the event.
                PageEnterHelper.Companion.toLogin(getContext(), SendSmsType.SameCity.getType());
            }

            @Override
            public void onStartPay() {
                if (onSameCityOrderPanelViewListener != null){
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }

            @Override
            public void onPriceDetailItemClick() {
                // Clicking a price detail item opens the same dialog as the bottom view's preview.
                SameCityUnNormalOrderPanelView.this.showPriceDetailDialog();
            }
        });
    }


    /**
     * Passes the batch count to the chooser without checking whether the chooser is visible.
     */
    public void setCurBatchOrderNum(int curBatchOrderNum) {
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setCurOrderNum(curBatchOrderNum);
    }

    public void setImage(String imagePath) {
        ((AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView)).setImage(imagePath);
    }

    public void setReMarks(String remarks) {
        ((OrderRemarksView) _$_findCachedViewById(R.id.orderRemarksView)).setReMarks(remarks);
    }

    //下单键
    public void setSameCityOrderBottomControlView(SameCityOrderBottomControlView sameCityOrderBottomControlView) {
        // The reference is stored before the null check, so passing null clears it and later price
        // refreshes skip the bottom view.
        this.sameCityOrderBottomControlView = sameCityOrderBottomControlView;
        if (sameCityOrderBottomControlView != null) {
            sameCityOrderBottomControlView.isNormalOrder(false);
        }
        if (sameCityOrderBottomControlView != null) {
            // Replaces the bottom view's listener with one that routes preview to this panel's
            // dialog and payment to the outer listener.
            sameCityOrderBottomControlView.setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
                @Override
                public void onPreViewPriceDetail() {
                    SameCityUnNormalOrderPanelView.this.showPriceDetailDialog();
                }

                @Override
                public void onSureToPay() {
                    if (onSameCityOrderPanelViewListener != null){
                        onSameCityOrderPanelViewListener.onSureToPay();
                    }
                }
            });
        }
    }

    public void setFromAddress(LocalAddressInfo localAddressInfo) {
        ((AddressChooseItemView) _$_findCachedViewById(R.id.addressChooseItemView)).setLocalAddressInfo(localAddressInfo);
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        // The same listener goes to the address, photo and remarks views, and to the params view
        // only if it is already set.
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
        ((AddressChooseItemView) _$_findCachedViewById(R.id.addressChooseItemView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        ((AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        ((OrderRemarksView) _$_findCachedViewById(R.id.orderRemarksView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        if (orderParamsView != null) {
            orderParamsView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        }
    }

    //下单参数设置
    public void setOrderParamsView(OrderParamsView orderParamsView) {
        // Stores the view but gives it no listener; that happens only in
        // setOnSameCityOrderPanelViewListener.
        this.orderParamsView = orderParamsView;
    }

    public void setFrom(int from) {
        // The photo entry shows for a camera entrance or a copied camera order, and the batch
        // chooser for a batch entrance or a copied batch order. Any other value hides both.
        boolean isShowCameraEntrance = from == SameCityOrderFrom.From_CameraOrder_Entrance.getFrom() || from == SameCityOrderFrom.From_CopyOrder_CameraOrder.getFrom();
        boolean isShowBatchOrderEntrance = from == SameCityOrderFrom.From_BatchOder_Entrance.getFrom() || from == SameCityOrderFrom.From_CopyOrder_BatchOrder.getFrom();
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setVisibility(isShowBatchOrderEntrance ? VISIBLE : GONE);
        ((AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView)).setVisibility(isShowCameraEntrance ? VISIBLE : GONE);
    }

    public void setTipFee(String tipFee) {
        // The tip fee is dropped when no params view has been set.
        if (orderParamsView != null) {
            orderParamsView.setTipFee(tipFee);
        }
    }


    /**
     * Writes the goods info to both the price view and the params view, so they show the same
     * values.
     */
    public void setGoodsInfo(String goodsName, String goodsWeight) {
        ((OrderPriceView) _$_findCachedViewById(R.id.orderPriceView)).setGoodsInfo(goodsName, goodsWeight);
        if (orderParamsView != null) {
            orderParamsView.setCurrentGoodsInfo(goodsName, goodsWeight);
        }
    }

    public void showGoodsInfoSelectDialog() {
    }

    /**
     * The response is dereferenced without a null check, so it must not be null.
     */
    public void onOrderPriceCalculateSuccess(ExpressOrderCalculatePriceRequestBean response) {
        expressOrderCalculatePriceRequestBean = response;
        ((OrderPriceView) _$_findCachedViewById(R.id.orderPriceView)).setTotalPrice(Util.changeF2Y(expressOrderCalculatePriceRequestBean.getTotalPrePayFee()));
        ((OrderPriceView) _$_findCachedViewById(R.id.orderPriceView)).setGoodsInfo(expressOrderCalculatePriceRequestBean.getGoodsInfo(), expressOrderCalculatePriceRequestBean.getGoodsWeight());
        // A value of 1 or 2 shows the special-delivery row and its divider, and any other value,
        // such as 0, hides both. The raw value is still passed to the row.
        int isSpecialDeliveryLabelShow = expressOrderCalculatePriceRequestBean.getIsSpecialDeliveryLabelShow();
        SpecialManDeliveryChoiceView specialManDeliveryChoiceView = (SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView);
        specialManDeliveryChoiceView.setVisibility(1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.specialManDeliveryChoiceViewBottomLine).setVisibility(1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow ? View.VISIBLE : View.GONE);
        specialManDeliveryChoiceView.setSpecialDeliveryLabelShow(isSpecialDeliveryLabelShow);
        specialManDeliveryChoiceView.setSpecialFee(expressOrderCalculatePriceRequestBean.getSpecialDeliveryLabelShowAmount());
        if (sameCityOrderBottomControlView != null){
            sameCityOrderBottomControlView.freshTotalPrice(Util.changeF2Y(expressOrderCalculatePriceRequestBean.getPayTotalFee()));
        }
        if (sameCityOrderBottomControlView != null){
            // Appends the unit suffix to the weight; a weight of 5 becomes "5公斤".
            sameCityOrderBottomControlView.freshGoodsInfo(expressOrderCalculatePriceRequestBean.getGoodsWeight() + "公斤");
        }
    }
}
