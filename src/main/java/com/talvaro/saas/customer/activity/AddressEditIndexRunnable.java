/*
 * Defers a no-argument AddressEditActivity action, chosen by index, until the Runnable is
 * executed. The actions are hiding one of four clear icons, refreshing the title background width,
 * starting location selection, or finishing the activity.
 */
package com.talvaro.saas.customer.activity;

public final class AddressEditIndexRunnable implements Runnable {
    public final int index;
    public final AddressEditActivity activity;

    public AddressEditIndexRunnable(AddressEditActivity addressEditActivity, int index) {
        this.index = index;
        this.activity = addressEditActivity;
    }

    @Override
    public final void run() {
        // Indexes 0 to 3 hide the clear icon of detail address, name, phone and branch number, the
        // same field order the focus listener uses.
        switch (index) {
            case 0:
                AddressEditActivity.hideDetailClearImage(activity);
                return;
            case 1:
                AddressEditActivity.hideNameClearImage(activity);
                return;
            case 2:
                AddressEditActivity.hidePhoneClearImage(activity);
                return;
            case 3:
                AddressEditActivity.hideBranchNumClearImage(activity);
                return;
            case 4:
                AddressEditActivity.refreshTitleBgWidth(activity);
                return;
            case 5:
                AddressEditActivity.runSelectLocation(activity);
                return;
            // Index 6 and the default both finish the activity, so any index above 5, or below 0,
            // closes the screen.
            case 6:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
