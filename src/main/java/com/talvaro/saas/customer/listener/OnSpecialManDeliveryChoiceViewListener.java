/*
 * Empty callback carrying the new selected state after a toggle.
 */
package com.talvaro.saas.customer.listener;

public class OnSpecialManDeliveryChoiceViewListener {
    /**
     * 状态切换通知
     */
    public void onStatusChange(boolean isSelected) {
    }
}
