/*
 * Shows a message with two buttons, and a press on either one dismisses the dialog and then tells
 * an optional OnCommonDialogListener which side was pressed. Callers fill the message and button
 * texts through setParams once the layout exists. They register the listener before a press if
 * they want the callback. Each button is wired to a ThirdPlatformOrderOperateClickListener, which
 * routes back into the static entry points here, and show then sizes the window after it appears.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;

public final class ThirdPlatformOrderOperateDialog extends BaseKotlinDialog {
    
    /**
     * This may stay null, in which case the click handlers only dismiss.
     */
    private OnCommonDialogListener onCommonDialogListener;
    
    /**
     * These static entry points let the click listener reach the private handlers, with the dialog
     * passed in explicitly.
     */
    public static void handleRightClick(ThirdPlatformOrderOperateDialog dialog, View view) {
        doHandleRightBtnClick(dialog, view);
    }
    
    public static void handleLeftClick(ThirdPlatformOrderOperateDialog dialog, View view) {
        doHandleLeftBtnClick(dialog, view);
    }
    
    public ThirdPlatformOrderOperateDialog(Context context) {
        super(context, R.style.CyDialog);
    }
    
    public final OnCommonDialogListener getOnCommonDialogListener() {
        return this.onCommonDialogListener;
    }
    
    @Override
    public void initListeners() {
        // Index 0 routes to handleLeftClick and index 1 to handleRightClick through the listener's
        // switch.
        findViewById(R.id.leftBtn).setOnClickListener(new ThirdPlatformOrderOperateClickListener(this, 0));
        findViewById(R.id.rightBtn).setOnClickListener(new ThirdPlatformOrderOperateClickListener(this, 1));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any findViewById in this class, because ids resolve only against
        // the inflated layout.
        setContentView(R.layout.third_platform_order_operate_dialog);
        init();
    }
    
    public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
        this.onCommonDialogListener = onCommonDialogListener;
    }
    
    /**
     * The three lookups find their views only after onCreate has set the content view.
     */
    public final void setParams(String title, String leftText, String rightText) {
        ((TextView) findViewById(R.id.contentTextView)).setText(title);
        ((TextView) findViewById(R.id.leftBtn)).setText(leftText);
        ((TextView) findViewById(R.id.rightBtn)).setText(rightText);
    }
    
    /**
     * This dismisses first and then calls the listener, so the callback runs while the dialog is
     * already closing.
     */
    private static final void doHandleLeftBtnClick(ThirdPlatformOrderOperateDialog dialog, View view) {
        dialog.dismiss();
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onLeftBtnClick();
        }
    }
    
    private static final void doHandleRightBtnClick(ThirdPlatformOrderOperateDialog dialog, View view) {
        dialog.dismiss();
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onRightBtnClick();
        }
    }
    
    @Override
    public void show() {
        WindowManager.LayoutParams lp;
        // Window attributes are changed only after super.show, so the width set here overrides
        // whatever the dialog style applied.
        super.show();
        Window window = getWindow();
        if (window != null) {
            lp = window.getAttributes();
        } else {
            lp = null;
        }
        if (lp != null) {
            // The width is the display width minus the value dip2px returns for 72. On a
            // 1080-pixel display where dip2px returns 216, the dialog is 864 pixels wide.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(getContext(), 72.0f);
        }
        Window it = getWindow();
        if (it != null) {
            it.setAttributes(lp);
        }
    }
}
