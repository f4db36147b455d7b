/*
 * Runnable that defers one of six no-argument actions, chosen by index, onto a target object. The
 * target is typed as Object because branch 0 takes an OrdersSearchListActivity$3 while the others
 * take activities. Each run casts the target to the class its branch expects.
 */
package com.talvaro.saas.customer.activity;

public final class ActivityIndexRunnable implements Runnable {
    public final int index;
    public final Object target;

    public ActivityIndexRunnable(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.index;
        Object obj = this.target;
        // Indexes 0 to 4 have their own branches, and any other value closes
        // VerifyCodeTransitionActivity.
        switch (i) {
            case 0:
                OrdersSearchListActivity$3.refreshOnTimerEnd((OrdersSearchListActivity$3) obj);
                return;
            case 1:
                FirstLaunchActivity.forwardAgreementDialog((FirstLaunchActivity) obj);
                return;
            case 2:
                MainActivity.checkPermissionEnabledFor((MainActivity) obj);
                return;
            case 3:
                MapSearchAddressActivity.restoreKeyWords((MapSearchAddressActivity) obj);
                return;
            case 4:
                // The target is cast to the activity itself, even though the method called lives
                // on SameCityPlaceOrderDetailActivity$initListeners$2.
                SameCityPlaceOrderDetailActivity$initListeners$2.refreshOrderDetail((SameCityPlaceOrderDetailActivity) obj);
                return;
            default:
                VerifyCodeTransitionActivity.closeActivity((VerifyCodeTransitionActivity) obj);
                return;
        }
    }
}
