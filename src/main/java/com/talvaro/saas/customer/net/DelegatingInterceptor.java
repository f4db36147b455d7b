/*
 * Hands each intercepted call to a static intercept method picked by the integer kind fixed at
 * construction, passing along the stored target and chain.
 */
package com.talvaro.saas.customer.net;

import com.bravenia.adplatform.net.base.RetrofitHelper;

import f5.m0_2;
import f5.v_2;
import f5.w_2;

import j5.e_2;

/**
 * 根据 kind 分发到 NetWorkManager 或 RetrofitHelper 的拦截逻辑
 */
public final class DelegatingInterceptor implements w_2 {
    public final int kind;
    public final Object target;

    public DelegatingInterceptor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final m0_2 intercept(v_2 chain) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 selects NetWorkManager and every other value selects RetrofitHelper; target must
        // be an instance of the matching class, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return NetWorkManager.intercept((NetWorkManager) target, (e_2) chain);
            default:
                return RetrofitHelper.intercept((RetrofitHelper) target, (e_2) chain);
        }
    }
}
