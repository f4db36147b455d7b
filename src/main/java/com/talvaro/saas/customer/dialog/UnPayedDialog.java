/*
 * Shows an unpaid amount with two buttons. setParams fills the amount text, and each button press
 * notifies an optional OnCommonDialogListener before the dialog closes. Clicks reach the static
 * entry points here through UnPayedDialogClickListener, built with index 0 for the left text view
 * and 1 for the right one. show then resizes the window once the dialog is visible.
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
import com.talvaro.saas.customer.utils.DeviceInfoHelper;

public final class UnPayedDialog extends BaseKotlinDialog {
    
    /**
     * This is optional, and when it is null a press only dismisses.
     */
    private OnCommonDialogListener onCommonDialogListener;
    
    public static void handleRightClick(UnPayedDialog dialog, View view) {
        doHandleRightBtnClick(dialog, view);
    }
    
    public static void handleLeftClick(UnPayedDialog dialog, View view) {
        doHandleLeftBtnClick(dialog, view);
    }
    
    public UnPayedDialog(Context context) {
        super(context, R.style.CyDialog);
    }
    
    public final OnCommonDialogListener getOnCommonDialogListener() {
        return this.onCommonDialogListener;
    }
    
    @Override
    public void initListeners() {
        findViewById(R.id.leftBtnTextView).setOnClickListener(new UnPayedDialogClickListener(this, 0));
        findViewById(R.id.rightBtnTextView).setOnClickListener(new UnPayedDialogClickListener(this, 1));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setParams or initListeners look up views, because their
        // ids resolve only against it.
        setContentView(R.layout.un_payed_dialog);
        init();
    }
    
    public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
        this.onCommonDialogListener = onCommonDialogListener;
    }
    
    /**
     * amount must be non-null since concat is called on it. For example, "12.5" is displayed as
     * "12.5元".
     */
    public final void setParams(String amount) {
        ((TextView) findViewById(R.id.amountTextView)).setText(amount.concat("元"));
    }
    
    /**
     * Unlike in ThirdPlatformOrderOperateDialog, the listener runs before dismiss, so the callback
     * sees the dialog still showing.
     */
    private static final void doHandleLeftBtnClick(UnPayedDialog dialog, View view) {
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onLeftBtnClick();
        }
        dialog.dismiss();
    }
    
    private static final void doHandleRightBtnClick(UnPayedDialog dialog, View view) {
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onRightBtnClick();
        }
        dialog.dismiss();
    }
    
    @Override
    public void show() {
        WindowManager.LayoutParams lp;
        int dipWidth;
        Resources resources;
        DisplayMetrics dsp;
        // Attributes are set after super.show so the chosen width replaces the one from the style.
        super.show();
        Window window = getWindow();
        if (window != null) {
            lp = window.getAttributes();
        } else {
            lp = null;
        }
        if (lp != null) {
            Context context = getContext();
            // Fall back to a fixed width when the display metrics are unavailable
            if (context == null || (resources = context.getResources()) == null || (dsp = resources.getDisplayMetrics()) == null) {
                // If dip2px returned 1125 and 90, the fallback width would be 1035 pixels.
                dipWidth = DeviceInfoHelper.dip2px(getContext(), 375.0f) - DeviceInfoHelper.dip2px(getContext(), 30.0f);
            } else {
                // In the normal case the dialog fills the whole display width, with no margin
                // subtracted.
                dipWidth = dsp.widthPixels;
            }
            lp.width = dipWidth;
        }
        Window it = getWindow();
        if (it != null) {
            it.setAttributes(lp);
        }
    }
}
