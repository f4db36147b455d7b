/*
 * Shows a dialog with an amount, one of two messages picked by order creation type, and left and
 * right buttons. Each button dismisses the dialog and then forwards the click to the optional
 * OnCommonDialogListener. The layout is set in onCreate, so the setters only work once the dialog
 * has been created, and show() then widens the window.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;

/**
 * 余额不足弹窗
 */
public final class LackBalanceDialog extends BaseKotlinDialog {
    private OnCommonDialogListener onCommonDialogListener;

    public LackBalanceDialog(Context context) {
        super(context, R.style.CyDialog);
    }

    /**
     * Dismisses first and then reports the left click. With no listener set, the click only closes
     * the dialog.
     */
    static final void onLeftButtonClick(LackBalanceDialog lackBalanceDialog, View view) {
        lackBalanceDialog.dismiss();
        OnCommonDialogListener commonDialogListener = lackBalanceDialog.onCommonDialogListener;
        if (commonDialogListener != null) {
            commonDialogListener.onLeftBtnClick();
        }
    }

    /**
     * Follows the same order as the left button: dismiss, then onRightBtnClick if a listener is
     * set.
     */
    static final void onRightButtonClick(LackBalanceDialog lackBalanceDialog, View view) {
        lackBalanceDialog.dismiss();
        OnCommonDialogListener commonDialogListener = lackBalanceDialog.onCommonDialogListener;
        if (commonDialogListener != null) {
            commonDialogListener.onRightBtnClick();
        }
    }

    @Override
    public void initListeners() {
        ((TextView) findViewById(R.id.leftBtnTextView)).setOnClickListener(view -> onLeftButtonClick(this, view));
        ((TextView) findViewById(R.id.rightBtnTextView)).setOnClickListener(view -> onRightButtonClick(this, view));
    }

    public final OnCommonDialogListener getOnCommonDialogListener() {
        return this.onCommonDialogListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before init() so that view lookups made during initialisation
        // find the inflated views.
        setContentView(R.layout.lack_balance_dialog);
        init();
    }

    public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
        this.onCommonDialogListener = onCommonDialogListener;
    }

    /**
     * Only an exact match with the BatchOrder type picks the first message; any other value gets
     * the second. The views only exist after onCreate has run, which Android does on the first
     * show or create.
     */
    public final void setOrderCreationType(int orderCreationType) {
        ((TextView) findViewById(R.id.msgTextView)).setText(OrderCreationType.BatchOrder.getType() == orderCreationType ? "才可一键呼单" : "才可拍照发单");
    }

    /**
     * A non-null amount gets the 元 suffix, so "12.5" becomes "12.5元", and null clears the text.
     * Call it after the dialog has been created.
     */
    public final void setParams(String amount) {
        ((TextView) findViewById(R.id.amountTextView)).setText(amount != null ? amount + "元" : null);
    }

    @Override
    public void show() {
        // The width is set after the base show so it replaces the width the window had when it
        // appeared; the full screen width in pixels is used whenever display metrics are
        // available.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // 取屏幕宽度，取不到时按 375dp 减去 30dp 计算
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            DisplayMetrics displayMetrics;
            int width;
            if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
                width = DeviceInfoHelper.dip2px(getContext(), 375.0f) - DeviceInfoHelper.dip2px(getContext(), 30.0f);
            } else {
                width = displayMetrics.widthPixels;
            }
            attributes.width = width;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Passing the params back through setAttributes makes the new width take effect on the
            // shown window.
            window2.setAttributes(attributes);
        }
    }
}
