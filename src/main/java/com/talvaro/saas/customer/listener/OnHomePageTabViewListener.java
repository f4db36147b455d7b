/*
 * Empty callback reporting the position of the newly chosen home page tab.
 */
package com.talvaro.saas.customer.listener;

public class OnHomePageTabViewListener {
    /**
     * 监听切表单标题改变position
     */
    public void onTabItemChange(int position) {
    }
}
