/*
 * Adapts one interceptor interface to several static request handlers. An int selector fixed at
 * construction chooses the handler, and the incoming chain is cast to e_2 before being handed
 * over.
 */
package cn.valrivan.navconfig.net;

import f5.m0_2;
import f5.v_2;
import f5.w_2;

import j5.e_2;

public final class RoutingInterceptor implements w_2 {
    public final int selector;

    public RoutingInterceptor(int selector) {
        this.selector = selector;
    }

    @Override
    public final m0_2 intercept(v_2 interceptorChain) {
        // 0 goes to the geocode manager, 1 to RetrofitHelper.interceptRequest and 2 to
        // RetrofitHelper.proceedRequest. Any other value goes to the recursive route manager.
        switch (selector) {
            case 0:
                return RetrofitGeoCodeRequestManager.interceptRequest((e_2) interceptorChain);
            case 1:
                return RetrofitHelper.interceptRequest((e_2) interceptorChain);
            case 2:
                return RetrofitHelper.proceedRequest((e_2) interceptorChain);
            default:
                return RetrofitRecursiveRequestManager.interceptRequest((e_2) interceptorChain);
        }
    }
}
