/*
 * Presenter base that builds a ProductRequestAPI from the shared Retrofit instance and offers
 * no-op hooks for upload results.
 */
package com.talvaro.saas.customer.base;

import com.talvaro.saas.customer.net.NetWorkManager;
import com.talvaro.saas.customer.net.ProductRequestAPI;

import retrofit2.Retrofit;

public abstract class ProductBasePresenter extends BasePresenter {
    protected ProductRequestAPI request = null;

    public ProductBasePresenter() {
        Retrofit retrofit = NetWorkManager.Companion.getInstance().getRetrofit();
        // If no Retrofit instance is available yet, request stays null, and subclasses must check
        // it before use.
        if (retrofit != null) {
            this.request = retrofit.create(ProductRequestAPI.class);
        }

    }

    public void onUploadFileSuccess(String result) {
    }

    public void onUploadFileFailed(String result) {
    }

    public interface OnUploadFileCallback {
        void onUploadFileSuccess(String result);
    }
}
