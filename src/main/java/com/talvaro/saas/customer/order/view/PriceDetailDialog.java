/*
 * Bottom sheet that breaks down an order's price: goods info, tip, total and prepaid amounts, the
 * overflow fee items with a nonzero customer amount, and an optional special delivery fee. The
 * caller passes a PriceDetailDialogInfo, which fills the embedded OrderPriceView, the text views
 * and the list shown through the adapter built in initViews. Icon clicks reach onCloseClick and
 * onQuestionClick through PriceDetailDialogClickListener, and a pay request from the embedded
 * price view dismisses the dialog before being forwarded to the OnPriceDetailDialogListener.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ItemExpandListView;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderOverflowListBean;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.ArrayList;

public final class PriceDetailDialog extends BaseBottomSheetDialog {

    /**
     * Optional receiver of pay requests; when null, starting payment only dismisses the dialog.
     */
    private OnPriceDetailDialogListener onPriceDetailDialogListener;

    /**
     * Final, so it is cleared and refilled in place rather than reassigned; it is the instance
     * handed to the adapter.
     */
    private final ArrayList<ExpressOrderOverflowListBean> list = new ArrayList<>();
    /**
     * Null until initViews runs, which setPriceDetailDialogInfo checks before notifying.
     */
    private PriceDetailDialogAdapter adapter;
    private PriceDetailDialogInfo priceDetailDialogInfo;

    public static void onCloseClick(PriceDetailDialog dialog, View view) {
        closeDialog(dialog, view);
    }

    public static void onQuestionClick(PriceDetailDialog dialog, View view) {
        openBillingRules(dialog, view);
    }

    public PriceDetailDialog(Context context) {
        super(context, R.layout.price_detail_dialog);
    }

    // 关闭对话框
    private static void closeDialog(PriceDetailDialog dialog, View view) {
        dialog.dismiss();
    }

    // 跳转到计费规则说明页
    private static void openBillingRules(PriceDetailDialog dialog, View view) {
        PageEnterHelper.Companion.toBillingRules(dialog.getContext());
    }

    private void setGoodsInfo(String desc, String weight) {
        ((OrderPriceView) findViewById(R.id.orderPriceViewForDialog)).setGoodsInfo(desc, weight);
    }

    private void setTips(String tips) {
        ((TextView) findViewById(R.id.tipsTextView)).setText(Util.changeF2Y(tips));
    }

    public final OnPriceDetailDialogListener getOnPriceDetailDialogListener() {
        return this.onPriceDetailDialogListener;
    }

    public void initListeners() {
        ((ImageView) this.findViewById(R.id.closePriceDetailDialogImageView)).setOnClickListener(new PriceDetailDialogClickListener(this, 0));
        ((ImageView) this.findViewById(R.id.questionWhyImageView)).setOnClickListener(new PriceDetailDialogClickListener(this, 1));
        ((OrderPriceView) this.findViewById(R.id.orderPriceViewForDialog)).setOnOrderPriceViewListener(new OnOrderPriceViewListener() {

            @Override
            public void onStartPay() {
                // The dialog is dismissed even when no OnPriceDetailDialogListener is set.
                dismiss();
                OnPriceDetailDialogListener listener = getOnPriceDetailDialogListener();
                if (listener != null) {
                    listener.onStartPay();
                }

            }

            @Override
            public void onPriceDetailItemClick() {
                dismiss();
            }
        });
    }

    public void initViews() {
        ((OrderPriceView) this.findViewById(R.id.orderPriceViewForDialog)).onResume();
        ((OrderPriceView) this.findViewById(R.id.orderPriceViewForDialog)).rotation(180.0F);
        // Built over the list field, so items that setPriceDetailDialogInfo adds later show up
        // after notifyDataSetChanged.
        this.adapter = new PriceDetailDialogAdapter(this.getContext(), this.list);
        ((ItemExpandListView) this.findViewById(R.id.itemExpandListView)).setAdapter(this.adapter);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public final void setOnPriceDetailDialogListener(OnPriceDetailDialogListener onPriceDetailDialogListener) {
        this.onPriceDetailDialogListener = onPriceDetailDialogListener;
    }

    public final void setPriceDetailDialogInfo(PriceDetailDialogInfo priceDetailDialogInfo) {
        // Stores the info in the field and keeps using the same reference; a null info leaves
        // goods info, weight and the price bean all null.
        priceDetailDialogInfo = this.priceDetailDialogInfo = priceDetailDialogInfo;
        this.setGoodsInfo(priceDetailDialogInfo != null ? priceDetailDialogInfo.getGoodsInfo() : null, priceDetailDialogInfo != null ? priceDetailDialogInfo.getGoodsWeight() : null);
        ExpressOrderCalculatePriceRequestBean priceBean;
        if (priceDetailDialogInfo != null) {
            priceBean = priceDetailDialogInfo.getExpressOrderCalculatePriceRequestBean();
        } else {
            priceBean = null;
        }

        String tipFee;
        // Labeled block: the break keeps a non-null tip fee, while a missing bean or tip fee falls
        // through to "0".
        resolveTip:
        {
            if (priceBean != null) {
                tipFee = priceBean.getTipFee();
                if (tipFee != null) {
                    break resolveTip;
                }
            }

            tipFee = "0";
        }

        this.setTips(tipFee);
        // Without a price bean the total and prepaid texts keep whatever they showed before.
        if (priceBean != null) {
            ((OrderPriceView) this.findViewById(R.id.orderPriceViewForDialog)).setTotalPrice(Util.changeF2Y(priceBean.getTotalPrePayFee()));
            ((TextView) this.findViewById(R.id.prePayMoneyTextView)).setText(Util.changeF2Y(priceBean.getPrePayFee()));
        }

        ILog.Companion.e("http_message============================detail");
        Iterable overflowList;
        if (priceBean != null) {
            overflowList = priceBean.getExpressOrderOverflowList();
            if (overflowList != null) {
                // Clearing first means a second call replaces the old items instead of appending
                // to them.
                list.clear();
                // 只保留有有效金额的项
                for (Object o : overflowList) {
                    ExpressOrderOverflowListBean bean = (ExpressOrderOverflowListBean) o;
                    String customerAmount = bean.getCustomerAmount();
                    if (customerAmount == null) {
                        customerAmount = "0";
                    }
                    // A null amount becomes "0" and is dropped, so amounts "0", null, "" and "150"
                    // leave only the "150" item.
                    if (!TextUtils.isEmpty(customerAmount) && !Intrinsics.areEqual(customerAmount, "0")) {
                        this.list.add(bean);
                    }
                }
                // The adapter is null if this runs before initViews; the refilled list is then
                // used once the adapter is built.
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
        // 一对多订单时显示特殊配送费用
        if (priceBean != null) {
            // Zero hides the special delivery row and any other value shows it; label and amount
            // are set either way.
            int orderOneToMany = priceBean.getOrderOneToMany();
            ((LinearLayoutCompat) this.findViewById(R.id.specialDeliveryItemView)).setVisibility(orderOneToMany == 0 ? View.GONE : View.VISIBLE);
            ((TextView) this.findViewById(R.id.specialDeliveryLabelTextView)).setText(priceBean.getSpecialDeliveryDesc());
            ((TextView) this.findViewById(R.id.specialDeliveryAmountTextView)).setText(Util.changeF2Y(priceBean.getSpecialDeliveryAmount()));
        }
    }

    public void show() {
        super.show();
        // After super.show, the window's width is set to the full display width in pixels, e.g.
        // 1080 on a screen 1080 pixels wide; with no window nothing changes.
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        }

        Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            currentWindow.setAttributes(attributes);
        }

    }

    /**
     * true shows the billing rules icon, false removes it from the layout with GONE.
     */
    public final void showQuestIcon(boolean visibility) {
        ((ImageView) this.findViewById(R.id.questionWhyImageView)).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
