/*
 * Callback base with empty defaults for an item click with its index, and for a result given as
 * seconds plus display text.
 */
package com.talvaro.saas.customer.dialog;

import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStamp;

public class OnThirdPlatformAutoOrderTimeStampDialogListener {
    public void onItemClick(ThirdPlatformAutoOrderTimeStamp it, int index) {
    }

    public void onResult(int seconds, String text) {
    }
}
