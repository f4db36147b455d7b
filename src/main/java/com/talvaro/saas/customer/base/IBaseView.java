/*
 * Declares the screen-side callbacks presenters use: toasts by text or resource id, a loading
 * dialog, and forced log-out.
 */
package com.talvaro.saas.customer.base;

public interface IBaseView {
    /**
     * 错误提示
     */
    void showToast(String msg);


    void showToast(int resId);

    /**
     * 显示对话框
     */
    void showLoading(String msg);

    /**
     * 取消显示对话框
     */
    void hideLoading();

    /**
     * 退出登录操作
     */
    void codeErrorNeedLogin();
}
