// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.util.SmartUtil): the called members only.
package com.scwang.smart.refresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    /** dp to whole pixels at the system density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
