/*
 * Click listener for the auto-order settings screen. Index 0 goes to the opener view handler and
 * any other index to the time stamp view handler, each given the activity and the clicked view.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

public final class ThirdPlatformSettingClickListener implements View.OnClickListener {
    public final int index;
    public final ThirdPlatformAutoOrderSettingActivity activity;

    public ThirdPlatformSettingClickListener(ThirdPlatformAutoOrderSettingActivity thirdPlatformAutoOrderSettingActivity, int index) {
        this.index = index;
        this.activity = thirdPlatformAutoOrderSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ThirdPlatformAutoOrderSettingActivity thirdPlatformAutoOrderSettingActivity = this.activity;
        // Nothing checks that the index is exactly 1; any value other than 0 reaches the time
        // stamp branch.
        switch (i) {
            case 0:
                ThirdPlatformAutoOrderSettingActivity.onOpenerViewClick(thirdPlatformAutoOrderSettingActivity, view);
                return;
            default:
                ThirdPlatformAutoOrderSettingActivity.onTimeStampViewClick(thirdPlatformAutoOrderSettingActivity, view);
                return;
        }
    }
}
