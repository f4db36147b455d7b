package com.talvaro.saas.customer.listener;

/**
 * Empty by default; isSelected false means the item was deselected.
 */
public class OnSelectedChangeListener {
    /**
     * 通知 选中状态切换
     *
     * @param isSelected true：选中
     */
    public void onSelectedChange(boolean isSelected) {
    }
}
