/*
 * Presents an agreement notice that the user cannot dismiss by tapping outside or pressing back.
 * Two link buttons open the user-agreement and privacy-policy pages and leave the notice up. The
 * left and right buttons dismiss it and then report the choice to an optional
 * OnCommonDialogListener. All four buttons share UserAgreementNotifyDialogClickListener, told
 * apart by indices 0 to 3, which calls back into the static entry points here.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.PageEnterHelper;

public final class UserAgreementNotifyDialog extends BaseKotlinDialog {
    
    /**
     * Null is allowed, in which case the left and right presses just dismiss.
     */
    private OnCommonDialogListener onCommonDialogListener;
    
    /**
     * This is public and static so the click listener can reach the private handlers with the
     * dialog passed in.
     */
    public static void handleLeftClick(UserAgreementNotifyDialog dialog, View view) {
        doHandleLeftClick(dialog, view);
    }
    
    public static void openUserAgreement(UserAgreementNotifyDialog dialog, View view) {
        doOpenUserAgreement(dialog, view);
    }
    
    public static void handleRightClick(UserAgreementNotifyDialog dialog, View view) {
        doHandleRightClick(dialog, view);
    }
    
    public static void openPrivacyPolicy(UserAgreementNotifyDialog dialog, View view) {
        doOpenPrivacyPolicy(dialog, view);
    }
    
    public UserAgreementNotifyDialog(Context context) {
        super(context, R.style.CyDialog);
    }
    
    public final OnCommonDialogListener getOnCommonDialogListener() {
        return this.onCommonDialogListener;
    }
    
    @Override
    public void initListeners() {
        // Each button gets a distinct index, 0 through 3, for the shared listener class to branch
        // on.
        findViewById(R.id.userAgreementBtn).setOnClickListener(new UserAgreementNotifyDialogClickListener(this, 0));
        findViewById(R.id.privateItemBtn).setOnClickListener(new UserAgreementNotifyDialogClickListener(this, 1));
        findViewById(R.id.leftBtn).setOnClickListener(new UserAgreementNotifyDialogClickListener(this, 2));
        findViewById(R.id.rightBtn).setOnClickListener(new UserAgreementNotifyDialogClickListener(this, 3));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_notify_dialog);
        // Taps outside the window do not cancel the dialog either.
        setCanceledOnTouchOutside(false);
        init();
    }
    
    public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
        this.onCommonDialogListener = onCommonDialogListener;
    }
    
    public void onBackPressed() {
        // The back key is ignored so the dialog can only be closed by its buttons
    }
    
    /**
     * This opens the page without dismissing the notice or notifying the listener.
     */
    private static final void doOpenUserAgreement(UserAgreementNotifyDialog dialog, View view) {
        PageEnterHelper.Companion.toUserAgreementWeb(dialog.getContext());
    }
    
    private static final void doOpenPrivacyPolicy(UserAgreementNotifyDialog dialog, View view) {
        PageEnterHelper.Companion.toUserPrivacyWeb(dialog.getContext());
    }
    
    /**
     * This dismisses before notifying, so a listener that opens another screen does so after this
     * dialog has begun closing.
     */
    private static final void doHandleLeftClick(UserAgreementNotifyDialog dialog, View view) {
        dialog.dismiss();
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onLeftBtnClick();
        }
    }
    
    private static final void doHandleRightClick(UserAgreementNotifyDialog dialog, View view) {
        dialog.dismiss();
        OnCommonDialogListener onCommonDialogListener = dialog.onCommonDialogListener;
        if (onCommonDialogListener != null) {
            onCommonDialogListener.onRightBtnClick();
        }
    }
    
    @Override
    public void show() {
        WindowManager.LayoutParams lp;
        super.show();
        Window window = getWindow();
        if (window != null) {
            lp = window.getAttributes();
        } else {
            lp = null;
        }
        if (lp != null) {
            // On a 1080-pixel display where dip2px returns 192 for 64, the width is 888 pixels.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(getContext(), 64.0f);
        }
        Window it = getWindow();
        if (it != null) {
            it.setAttributes(lp);
        }
    }
}
