/*
 * Base callback for network results whose hooks do nothing by default, so subclasses override only
 * what they need; the flags default to showing loading and tips, hiding loading afterwards and
 * allowing the back key.
 */
package com.talvaro.saas.customer.net;

/**
 * 你的网络请求得到的结果回调
 */

public abstract class ResultCallback<T> implements BaseResultCallback {
    /**
     * Holds the value last passed to setCode, and 0 until then.
     */
    private int code;

    public void onSuccess(T t) {
    }

    public void onFail(String e) {
    }

    @Override
    public boolean disallowKeyBack() {
        return false;
    }

    @Override
    public boolean needShowLoading() {
        return true;
    }

    @Override
    public boolean showTip() {
        return true;
    }
    public void onStart() {
    }
    @Override
    public boolean shouldHideLoading() {
        return true;
    }



    public void onFail(int code, String errorMsg, T t) {
    }


    /**
     * 获取code
     *
     * @return 返回的code
     */
    public final int getCode() {
        return code;
    }

    /**
     * 设置code
     *
     * @param code 你需要设置code
     */
    public final void setCode(int code) {
        this.code = code;
    }
}
