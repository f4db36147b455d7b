/*
 * Adds empty send-order, cancel-order and price-detail hooks to the inherited item click for order
 * list rows; each hook does nothing unless overridden.
 */
package com.talvaro.saas.customer.adapter;

import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

public class OnThirdPlatformAutoOrderItemAdapterClickListener extends OnCommonAdapterItemClickListener<ExpressOrderAppListPageRequestBean.ListBean> {

    public void onSendOrderBtnClick(ExpressOrderAppListPageRequestBean.ListBean it, int i) {
    }

    public void onCancelOrderBtnClick(ExpressOrderAppListPageRequestBean.ListBean it, int i) {
    }

    public void onDetailPriceClick(ExpressOrderAppListPageRequestBean.ListBean it, int i) {
    }
}
