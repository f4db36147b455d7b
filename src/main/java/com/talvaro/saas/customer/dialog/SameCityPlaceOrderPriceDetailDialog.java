/*
 * Bottom-sheet dialog that turns a price calculation bean into rows of fees, a total and goods
 * info. setData rebuilds the shared list that the adapter from initViews reads, then tells the
 * adapter to redraw. Normal orders list mileage, weight, tip, non-zero overflow fees and an
 * optional special-delivery row; every other order type shows a prepaid fee line instead of the
 * mileage and weight rows. The bottom control view relays two actions: both close the dialog, and
 * only the pay action reaches the optional listener.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.SameCityPlaceOrderPriceDetailDialogAdapter;
import com.talvaro.saas.customer.base.ItemExpandListView;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderOverflowListBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.SameCityPlaceOrderPriceDetailInfo;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.SameCityOrderBottomControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细
 */
public final class SameCityPlaceOrderPriceDetailDialog extends BaseBottomSheetDialog {
    /**
     * Created in initViews and null before that; setData checks for null before using it.
     */
    private SameCityPlaceOrderPriceDetailDialogAdapter adapter;
    /**
     * Set through setOnSameCityOrderPanelViewListener and may stay null.
     */
    private OnSameCityPlaceOrderPriceDetailDialogListener onSameCityPlaceOrderPriceDetailDialogListener;
    /**
     * This list backs the adapter. setData clears it and refills it on each call.
     */
    private final ArrayList<SameCityPlaceOrderPriceDetailInfo> list = new ArrayList<>();

    public SameCityPlaceOrderPriceDetailDialog(Context context) {
        super(context, R.layout.same_city_place_order_price_detail_dialog);
    }

    static final void onCloseClick(SameCityPlaceOrderPriceDetailDialog sameCityPlaceOrderPriceDetailDialog, View view) {
        sameCityPlaceOrderPriceDetailDialog.dismiss();
    }

    /**
     * Opens the billing rules page and leaves this dialog open.
     */
    static final void onDescribeClick(SameCityPlaceOrderPriceDetailDialog sameCityPlaceOrderPriceDetailDialog, View view) {
        PageEnterHelper.Companion.toBillingRules(sameCityPlaceOrderPriceDetailDialog.getContext());
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(view -> onCloseClick(this, view));
        ((ImageView) findViewById(R.id.describeBtn)).setOnClickListener(view -> onDescribeClick(this, view));
    }

    @Override
    public void initViews() {
        ((SameCityOrderBottomControlView) findViewById(R.id.sameCityOrderBottomControlView)).rotation();
        // The adapter gets this same list instance, so the clears and adds in setData show up
        // after notifyDataSetChanged without handing over a new list.
        this.adapter = new SameCityPlaceOrderPriceDetailDialogAdapter(getContext(), this.list);
        ((ItemExpandListView) findViewById(R.id.itemExpandListView)).setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    /**
     * A null bean returns early and leaves the previous rows, total and visibility unchanged.
     */
    public final void setData(ExpressOrderCalculatePriceRequestBean priceBean) {
        if (priceBean == null) {
            return;
        }
        // Clearing first means that repeated calls replace the rows instead of appending to them.
        this.list.clear();
        int orderCreationType = priceBean.getOrderCreationType();
        // Any type other than NormalOrder, not only BatchOrder, takes the else branch.
        if (orderCreationType == OrderCreationType.NormalOrder.getType()) {
            ((LinearLayoutCompat) findViewById(R.id.prePayFeeItemView)).setVisibility(View.GONE);
            // Example: a mileage of 5.2 gives the label "里程费(5.2公里)", with the distance fee as the
            // row amount.
            this.list.add(new SameCityPlaceOrderPriceDetailInfo("里程费(" + priceBean.getPlanRouteMileageNum() + "公里)", priceBean.getDistanceFee()));
            String goodsWeight = priceBean.getGoodsWeight();
            // A null or empty weight drops the bracketed part, so the label stays "续重费".
            this.list.add(new SameCityPlaceOrderPriceDetailInfo(TextUtils.isEmpty(goodsWeight) ? "续重费" : "续重费(" + goodsWeight + "公斤)", priceBean.getWeightFee()));
            this.list.add(new SameCityPlaceOrderPriceDetailInfo("小费", priceBean.getTipFee()));
            List<ExpressOrderOverflowListBean> expressOrderOverflowList = priceBean.getExpressOrderOverflowList();
            if (expressOrderOverflowList != null) {
                for (ExpressOrderOverflowListBean expressOrderOverflowListBean : expressOrderOverflowList) {
                    // Null is treated as "0", so both null and the exact string "0" are skipped. A
                    // value such as "0.00" still adds a row, and the raw non-null amount is what
                    // gets listed.
                    String customerAmount = expressOrderOverflowListBean.getCustomerAmount();
                    if (customerAmount == null) {
                        customerAmount = "0";
                    }
                    if (!"0".equals(customerAmount)) {
                        this.list.add(new SameCityPlaceOrderPriceDetailInfo(expressOrderOverflowListBean.getPlanName(), expressOrderOverflowListBean.getCustomerAmount()));
                    }
                }
            }
            // Any non-zero one-to-many value adds a special-delivery row, with its amount turned
            // into text by String.valueOf.
            if (priceBean.getOrderOneToMany() != 0) {
                this.list.add(new SameCityPlaceOrderPriceDetailInfo(priceBean.getSpecialDeliveryDesc(), String.valueOf(priceBean.getSpecialDeliveryAmount())));
            }
        } else {
            ((LinearLayoutCompat) findViewById(R.id.prePayFeeItemView)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.prePayFeeTextView)).setText(Util.changeF2Y(priceBean.getPrePayFee()));
            this.list.add(new SameCityPlaceOrderPriceDetailInfo("小费", priceBean.getTipFee()));
            List<ExpressOrderOverflowListBean> expressOrderOverflowList = priceBean.getExpressOrderOverflowList();
            if (expressOrderOverflowList != null) {
                for (ExpressOrderOverflowListBean expressOrderOverflowListBean : expressOrderOverflowList) {
                    String customerAmount = expressOrderOverflowListBean.getCustomerAmount();
                    if (customerAmount == null) {
                        customerAmount = "0";
                    }
                    if (!"0".equals(customerAmount)) {
                        this.list.add(new SameCityPlaceOrderPriceDetailInfo(expressOrderOverflowListBean.getPlanName(), expressOrderOverflowListBean.getCustomerAmount()));
                    }
                }
            }
            if (priceBean.getOrderOneToMany() != 0) {
                this.list.add(new SameCityPlaceOrderPriceDetailInfo(priceBean.getSpecialDeliveryDesc(), String.valueOf(priceBean.getSpecialDeliveryAmount())));
            }
        }
        // The adapter learns the order kind before the refresh, so the redraw already uses it.
        if (this.adapter != null) {
            this.adapter.normalOrder(orderCreationType == OrderCreationType.NormalOrder.getType());
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // Normal orders take their total from the pay total fee and others from the total prepaid
        // fee; both go through Util.changeF2Y.
        String total = Util.changeF2Y(orderCreationType == OrderCreationType.NormalOrder.getType() ? priceBean.getPayTotalFee() : priceBean.getTotalPrePayFee());
        ((SameCityOrderBottomControlView) findViewById(R.id.sameCityOrderBottomControlView)).freshTotalPrice(total);
        SameCityOrderBottomControlView sameCityOrderBottomControlView = (SameCityOrderBottomControlView) findViewById(R.id.sameCityOrderBottomControlView);
        String goodsWeight = priceBean.getGoodsWeight();
        // A weight of "3" is shown as "3公斤", and a null weight passes null.
        sameCityOrderBottomControlView.freshGoodsInfo(goodsWeight != null ? goodsWeight + "公斤" : null);
        ((SameCityOrderBottomControlView) findViewById(R.id.sameCityOrderBottomControlView)).isNormalOrder(orderCreationType == OrderCreationType.NormalOrder.getType());
    }

    /**
     * Needs the inflated layout because it registers a listener on the bottom control view.
     * Calling it again stores the new listener and registers a new anonymous one.
     */
    public final void setOnSameCityOrderPanelViewListener(OnSameCityPlaceOrderPriceDetailDialogListener onSameCityPlaceOrderPriceDetailDialogListener) {
        this.onSameCityPlaceOrderPriceDetailDialogListener = onSameCityPlaceOrderPriceDetailDialogListener;
        ((SameCityOrderBottomControlView) findViewById(R.id.sameCityOrderBottomControlView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            @Override
            public void onPreViewPriceDetail() {
                // The preview action only closes this dialog and is not forwarded.
                SameCityPlaceOrderPriceDetailDialog.this.dismiss();
            }

            @Override
            public void onSureToPay() {
                // Dismiss is requested before the pay callback is forwarded; with no listener,
                // paying only closes the dialog.
                SameCityPlaceOrderPriceDetailDialog.this.dismiss();
                if (onSameCityPlaceOrderPriceDetailDialogListener != null) {
                    onSameCityPlaceOrderPriceDetailDialogListener.onSureToPay();
                }
            }
        });
    }
}
