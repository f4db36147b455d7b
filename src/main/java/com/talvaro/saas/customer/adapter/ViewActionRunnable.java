/*
 * A Runnable that applies one boolean flag to a view or dialog, choosing among eight target
 * classes by action id. The target is stored as a KeyEvent.Callback. run casts it to the class the
 * id expects and calls that class's static apply method with the flag. The two constructors fill
 * the same three fields; they differ only in argument order and in the declared type of the
 * target.
 */
package com.talvaro.saas.customer.adapter;

import android.view.KeyEvent;

import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.BatchOrderEnterView;
import com.talvaro.saas.customer.view.CameraOrderEnterView;
import com.talvaro.saas.customer.view.MainPagePanelView;
import com.talvaro.saas.customer.view.SameCityPlaceOrderContentPanelView;
import com.talvaro.saas.customer.view.SameCityPlaceOrderContentPanelView$initListeners$4;
import com.talvaro.saas.customer.view.SameCityPlaceOrderTitleView;
import com.talvaro.saas.customer.view.StatusBarView;

public final class ViewActionRunnable implements Runnable {
    public final int actionId;
    public final KeyEvent.Callback callback;
    public final boolean flag;

    public ViewActionRunnable(KeyEvent.Callback callback, boolean flag, int actionId) {
        this.actionId = actionId;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        boolean flag = this.flag;
        KeyEvent.Callback callback = this.callback;
        // Ids 0 to 6 each select one target class, and any other id treats the target as a
        // StatusBarView. A target of the wrong class throws ClassCastException when run executes,
        // not when the runnable is built.
        switch (actionId) {
            case 0:
                ThirdPlatformAutoOrderTimeStampSettingDialog.applySelfCustomizeView((ThirdPlatformAutoOrderTimeStampSettingDialog) callback, flag);
                return;
            case 1:
                CommonTitleView.applyStatusBarVisibility(flag, (CommonTitleView) callback);
                return;
            case 2:
                BatchOrderEnterView.applySingleButton((BatchOrderEnterView) callback, flag);
                return;
            case 3:
                CameraOrderEnterView.applySingleButton((CameraOrderEnterView) callback, flag);
                return;
            case 4:
                MainPagePanelView.applyLocationPermissionTip((MainPagePanelView) callback, flag);
                return;
            case 5:
                // The static method called here belongs to the nested class
                // SameCityPlaceOrderContentPanelView$initListeners$4, yet the target passed to it
                // is still the panel view itself.
                SameCityPlaceOrderContentPanelView$initListeners$4.applyTextChanged((SameCityPlaceOrderContentPanelView) callback, flag);
                return;
            case 6:
                SameCityPlaceOrderTitleView.applyFullScreen(flag, (SameCityPlaceOrderTitleView) callback);
                return;
            default:
                StatusBarView.applyFullScreen(flag, (StatusBarView) callback);
                return;
        }
    }

    /**
     * The flag comes first here and the target is typed BaseKotlinRelativeLayout. run still casts
     * it to whatever class its id expects.
     */
    public ViewActionRunnable(boolean flag, BaseKotlinRelativeLayout baseKotlinRelativeLayout, int actionId) {
        this.actionId = actionId;
        this.flag = flag;
        this.callback = baseKotlinRelativeLayout;
    }
}
