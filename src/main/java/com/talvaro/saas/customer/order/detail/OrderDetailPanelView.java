/*
 * Order detail panel that fills its labels from an ExpressOrderAppDetailRequestBean: price block,
 * pickup time, goods, remark, creation time, order number, source platform and the special
 * delivery row. For camera and batch orders in RECEIVED status it also fills the embedded
 * CompleteOrderArrearPanel. The stored bean is the state shared with the click handlers wired in
 * initListeners. Before a bean is set, the copy button copies an empty string and both detail
 * buttons do nothing. The recharge button forwards only to a listener set through
 * setOnSameCityOrderPanelViewListener.
 */
package com.talvaro.saas.customer.order.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.utils.CopyUtil;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.utils.Util;

import java.util.Map;


public final class OrderDetailPanelView extends BaseKotlinRelativeLayout {
    /**
     * Null until setExpressOrderAppDetailRequestBean runs; every click handler checks it before
     * use.
     */
    private ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean;
    /**
     * May stay null, in which case recharge clicks are dropped.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    public Map<Integer, View> _$_findViewCache;

    public OrderDetailPanelView(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public OrderDetailPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    // Entry points for the click listeners set in initListeners
    public static void onCopyOrderNoClick(OrderDetailPanelView panelView, View view) {
        copyOrderNo(panelView, view);
    }

    public static void onRechargeClick(OrderDetailPanelView panelView, View view) {
        recharge(panelView, view);
    }

    public static void onArrearPanelDetailClick(OrderDetailPanelView panelView, View view) {
        showArrearPanelDetail(panelView, view);
    }

    public static void onPriceDetailClick(OrderDetailPanelView panelView, View view) {
        showPriceDetail(panelView, view);
    }

    /**
     * Copies the empty string when either the bean or its order number is null, so CopyUtil never
     * receives null.
     */
    private static final void copyOrderNo(OrderDetailPanelView panelView, View view) {
        Intrinsics.checkNotNullParameter(panelView, "panelView");
        Context context = panelView.getContext();
        ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean = panelView.expressOrderAppDetailRequestBean;
        String orderNo = expressOrderAppDetailRequestBean != null ? expressOrderAppDetailRequestBean.getOrderNo() : null;
        CopyUtil.copy(context, orderNo == null ? "" : orderNo);
    }

    private static final void recharge(OrderDetailPanelView panelView, View view) {
        Intrinsics.checkNotNullParameter(panelView, "panelView");
        OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener = panelView.onSameCityOrderPanelViewListener;
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onRecharge();
        }
    }

    /**
     * Opens the same total-price dialog as showPriceDetail, so the arrear-panel detail link and
     * the price detail button behave alike.
     */
    private static final void showArrearPanelDetail(OrderDetailPanelView panelView, View view) {
        Intrinsics.checkNotNullParameter(panelView, "panelView");
        if (panelView.expressOrderAppDetailRequestBean == null) {
            return;
        }
        Context context = panelView.getContext();
        ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean = panelView.expressOrderAppDetailRequestBean;
        // The field is read again after the guard, and the check throws if it became null in
        // between.
        Intrinsics.checkNotNull(expressOrderAppDetailRequestBean);
        DialogHelper.Companion.showTotalPriceDetailDialog(context, expressOrderAppDetailRequestBean);
    }

    private static final void showPriceDetail(OrderDetailPanelView panelView, View view) {
        Intrinsics.checkNotNullParameter(panelView, "panelView");
        if (panelView.expressOrderAppDetailRequestBean == null) {
            return;
        }
        Context context = panelView.getContext();
        ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean = panelView.expressOrderAppDetailRequestBean;
        Intrinsics.checkNotNull(expressOrderAppDetailRequestBean);
        DialogHelper.Companion.showTotalPriceDetailDialog(context, expressOrderAppDetailRequestBean);
    }

    /**
     * Stores the bean for the click handlers, then fills every label. Views changed in one branch
     * are not restored in another. After a RECEIVED camera order, a later call with a pending one
     * still leaves the arrear panel visible and the zhiFuMoneyItemView row hidden.
     */
    public final void setExpressOrderAppDetailRequestBean(ExpressOrderAppDetailRequestBean detailBean) {
        Intrinsics.checkNotNullParameter(detailBean, "detailBean");
        this.expressOrderAppDetailRequestBean = detailBean;
        int orderCreationType = detailBean.getOrderCreationType();
        // Any type other than CameraOrder and BatchOrder shows only payTotalFee through
        // Util.changeF2Y plus 元. A null conversion result clears the label.
        if (OrderCreationType.CameraOrder.getType() != orderCreationType
                && orderCreationType != OrderCreationType.BatchOrder.getType()) {
            String changeF2Y = Util.changeF2Y(detailBean.getPayTotalFee());
            ((TextView) _$_findCachedViewById(R.id.totalPriceTextView)).setText(changeF2Y != null ? changeF2Y.concat("元") : null);
        } else {
            // Fallback amount used whenever totalPrePayFee is null in the branches below.
            String totalPrePayFeeOrZero = "0";
            // Only an exact "RECEIVED" status switches to the paid view; every other status,
            // including null, takes the prepaid branch.
            if (Intrinsics.areEqual(detailBean.getExpressStatus(), "RECEIVED")) {
                ((TextView) _$_findCachedViewById(R.id.moneyTitleTextView)).setText("支付金额");
                String realPayFee = detailBean.getRealPayFee();
                if (realPayFee == null) {
                    realPayFee = "0";
                }
                String arrearsFee = detailBean.getArrearsFee();
                String refundFee = detailBean.getRefundFee();
                // Comparisons are on strings, so "0.00" counts as nonzero. Arrears win over
                // refunds: arrears "200" with refund "150" goes to setPaymentInfo and ignores the
                // refund. Arrears "0" with refund "150" goes to setFaDanTuiHuiPaymentInfo with
                // changeF2Y("150") as the third amount. Both empty or "0" go to
                // setNormalPaymentInfo.
                if (TextUtils.isEmpty(arrearsFee) || Intrinsics.areEqual("0", arrearsFee)) {
                    if (TextUtils.isEmpty(refundFee) || Intrinsics.areEqual("0", refundFee)) {
                        ((CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel)).setVisibility(View.VISIBLE);
                        CompleteOrderArrearPanel completeOrderArrearPanel = (CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel);
                        String payFeeText = Util.changeF2Y(realPayFee) + "元";
                        StringBuilder sb = new StringBuilder();
                        String totalPrePayFee = detailBean.getTotalPrePayFee();
                        if (totalPrePayFee != null) {
                            totalPrePayFeeOrZero = totalPrePayFee;
                        }
                        sb.append(Util.changeF2Y(totalPrePayFeeOrZero));
                        // (char) 20803 is U+5143, the same 元 suffix written as a string literal
                        // elsewhere in this method.
                        sb.append((char) 20803);
                        completeOrderArrearPanel.setNormalPaymentInfo(payFeeText, sb.toString());
                    } else {
                        ((CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel)).setVisibility(View.VISIBLE);
                        CompleteOrderArrearPanel completeOrderArrearPanel2 = (CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel);
                        String payFeeText2 = Util.changeF2Y(realPayFee) + "元";
                        StringBuilder sb2 = new StringBuilder();
                        String totalPrePayFee2 = detailBean.getTotalPrePayFee();
                        if (totalPrePayFee2 != null) {
                            totalPrePayFeeOrZero = totalPrePayFee2;
                        }
                        sb2.append(Util.changeF2Y(totalPrePayFeeOrZero));
                        sb2.append((char) 20803);
                        completeOrderArrearPanel2.setFaDanTuiHuiPaymentInfo(orderCreationType, payFeeText2, sb2.toString(), Util.changeF2Y(refundFee) + "元");
                    }
                } else {
                    ((CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel)).setVisibility(View.VISIBLE);
                    CompleteOrderArrearPanel completeOrderArrearPanel3 = (CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel);
                    String payFeeText3 = Util.changeF2Y(realPayFee) + "元";
                    StringBuilder sb3 = new StringBuilder();
                    String totalPrePayFee3 = detailBean.getTotalPrePayFee();
                    if (totalPrePayFee3 != null) {
                        totalPrePayFeeOrZero = totalPrePayFee3;
                    }
                    sb3.append(Util.changeF2Y(totalPrePayFeeOrZero));
                    sb3.append((char) 20803);
                    completeOrderArrearPanel3.setPaymentInfo(payFeeText3, sb3.toString(), Util.changeF2Y(arrearsFee) + "元");
                }
                ((LinearLayoutCompat) _$_findCachedViewById(R.id.zhiFuMoneyItemView)).setVisibility(View.GONE);
                ((TextView) _$_findCachedViewById(R.id.totalPriceTextView)).setText(Util.changeF2Y(realPayFee) + (char) 20803);
            } else {
                ((TextView) _$_findCachedViewById(R.id.moneyTitleTextView)).setText("预付款");
                // Prepaid view shows totalPrePayFee, or "0" when it is null. The arrear panel's
                // visibility is left untouched here.
                TextView textView = (TextView) _$_findCachedViewById(R.id.totalPriceTextView);
                StringBuilder sb4 = new StringBuilder();
                String totalPrePayFee4 = detailBean.getTotalPrePayFee();
                if (totalPrePayFee4 == null) {
                    totalPrePayFee4 = "0";
                }
                sb4.append(Util.changeF2Y(totalPrePayFee4));
                sb4.append((char) 20803);
                textView.setText(sb4.toString());
            }
        }
        // Type 2 always shows the immediate-pickup text. Type 1 uses appointmentTime only when it
        // is non-empty. Type 1 with an empty appointmentTime, or any other type, falls back to
        // timePickup, and then to an empty label.
        if (2 == detailBean.getAppointmentType()) {
            ((TextView) _$_findCachedViewById(R.id.pickupTimeTextView)).setText("立即取件");
        } else if (!TextUtils.isEmpty(detailBean.getAppointmentTime()) && 1 == detailBean.getAppointmentType()) {
            ((TextView) _$_findCachedViewById(R.id.pickupTimeTextView)).setText(TimeUtil.stampToDateString(detailBean.getAppointmentTime()));
        } else {
            String timePickup = detailBean.getTimePickup();
            if (!TextUtils.isEmpty(timePickup)) {
                ((TextView) _$_findCachedViewById(R.id.pickupTimeTextView)).setText(TimeUtil.stampToDateString(timePickup));
            } else {
                ((TextView) _$_findCachedViewById(R.id.pickupTimeTextView)).setText("");
            }
        }
        // Commas become the Chinese enumeration comma before the weight is appended, e.g. goods
        // "a,b" and weight "3" give "a、b/3公斤".
        String goodsInfo = detailBean.getGoodsInfo();
        if (!TextUtils.isEmpty(goodsInfo)) {
            Intrinsics.checkNotNullExpressionValue(goodsInfo, "goodsInfo");
            if (goodsInfo.contains(",")) {
                goodsInfo = goodsInfo.replace(",", "、");
            }
        }
        ((TextView) _$_findCachedViewById(R.id.goodsInfoTextView)).setText(goodsInfo + '/' + detailBean.getGoodsWeight() + "公斤");
        ((TextView) _$_findCachedViewById(R.id.remarkTextView)).setText(detailBean.getCustomerNote());
        ((TextView) _$_findCachedViewById(R.id.makeOrderTimeTextView)).setText(TimeUtil.stampToDateString(detailBean.getTimeCreateOrder()));
        ((TextView) _$_findCachedViewById(R.id.orderNumTextView)).setText(detailBean.getOrderNo());
        String sourceOrderPlatform = detailBean.getSourceOrderPlatform();
        String sourceOrderSeq = detailBean.getSourceOrderSeq();
        // The platform row appears only when both platform and sequence are non-empty. Shop "X"
        // with sequence "12" shows "X  #12", with two spaces.
        if (TextUtils.isEmpty(sourceOrderPlatform) || TextUtils.isEmpty(sourceOrderSeq)) {
            ((LinearLayoutCompat) _$_findCachedViewById(R.id.orderPlatFormItemView)).setVisibility(View.GONE);
            ((TextView) _$_findCachedViewById(R.id.orderPlatformTextView)).setText("");
        } else {
            ((LinearLayoutCompat) _$_findCachedViewById(R.id.orderPlatFormItemView)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.orderPlatformTextView)).setText(sourceOrderPlatform + "  #" + sourceOrderSeq);
        }
        // 0 hides the special delivery row. 1 shows it with theme-coloured text and the icon. Any
        // other nonzero value shows the row with grey text and no icon.
        int orderOneToMany = detailBean.getOrderOneToMany();
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.specialDeliveryItemView)).setVisibility(orderOneToMany == 0 ? View.GONE : View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.deliverServiceTextView)).setText(detailBean.getSpecialDeliveryOrderDesc());
        ((TextView) _$_findCachedViewById(R.id.deliverServiceTextView)).setTextColor(1 == orderOneToMany ? ContextCompat.getColor(getContext(), R.color.theme_color) : Color.parseColor("#ff666666"));
        ((ImageView) _$_findCachedViewById(R.id.specialDeliveryIconImageView)).setVisibility(1 != orderOneToMany ? View.GONE : View.VISIBLE);
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public View _$_findCachedViewById(int id) {
        // Same lookup cache as in CompleteOrderArrearPanel: hits come from the map, and null
        // results from findViewById are not stored.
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

    /**
     * Each lambda captures this panel and routes through the static entry points above. The arrear
     * panel's listeners are attached even while that panel is hidden.
     */
    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
        ((TextView) _$_findCachedViewById(R.id.orderDetailPriceDetailBtnView)).setOnClickListener(v -> onPriceDetailClick(this, v));
        ((TextView) _$_findCachedViewById(R.id.copyOrderNoBtnView)).setOnClickListener(v -> onCopyOrderNoClick(this, v));
        ((CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel)).setArrearPanelDetailListener(v -> onArrearPanelDetailClick(this, v));
        ((CompleteOrderArrearPanel) _$_findCachedViewById(R.id.completeOrderArrearPanel)).setRechargeBtnListener(v -> onRechargeClick(this, v));
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        // Inflates into this view, so the ids used in setExpressOrderAppDetailRequestBean and
        // initListeners must exist in order_detail_panel_view.
        View.inflate(getContext(), R.layout.order_detail_panel_view, this);
    }

    /**
     * Passing null is allowed and turns recharge clicks into no-ops.
     */
    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }
}
