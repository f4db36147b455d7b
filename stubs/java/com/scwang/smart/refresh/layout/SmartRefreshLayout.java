// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.SmartRefreshLayout): the called members only.
package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Keeps the default header and footer creators the app sets. No layout or code of the app makes a
 * SmartRefreshLayout, so nothing here asks them for a header or footer.
 */
public class SmartRefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }
}
