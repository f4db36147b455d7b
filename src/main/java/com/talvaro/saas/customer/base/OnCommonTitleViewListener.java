/*
 * No-op left and right title-button callbacks; subclasses override the ones they need.
 */
package com.talvaro.saas.customer.base;

public class OnCommonTitleViewListener {
    /**
     * 左上角按钮点击
     */
    public void onLeftBtnClick() {
    }


    /**
     * 右上角按钮点击
     */
    public void onRightBtnClick() {
    }
}
