package com.talvaro.saas.customer.activity;

/**
 * A single Runnable type serves several AddressEditActivity tasks, and index picks the task. The
 * index is fixed at construction.
 */
public final class AddressEditIndexRunnable implements Runnable {
    public final int index;
    public final AddressEditActivity activity;

    public AddressEditIndexRunnable(AddressEditActivity addressEditActivity, int index) {
        this.index = index;
        this.activity = addressEditActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        AddressEditActivity addressEditActivity = this.activity;
        // Indexes 0 to 6 each have their own case. Any other value, including 7 or a negative,
        // runs the saveAddress finish step.
        switch (i) {
            case 0:
                AddressEditActivity.hideDetailClearImage(addressEditActivity);
                return;
            case 1:
                AddressEditActivity.hideNameClearImage(addressEditActivity);
                return;
            case 2:
                AddressEditActivity.hidePhoneClearImage(addressEditActivity);
                return;
            case 3:
                AddressEditActivity.hideBranchNumClearImage(addressEditActivity);
                return;
            case 4:
                AddressEditActivity.refreshTitleBgWidth(addressEditActivity);
                return;
            case 5:
                AddressEditActivity.runSelectLocation(addressEditActivity);
                return;
            case 6:
                addressEditActivity.finish();
                return;
            default:
                addressEditActivity.finish();
                return;
        }
    }
}
