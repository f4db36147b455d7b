package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

/**
 * 历史订单
 */

public interface IHistoricalOrdersView {
    /**
     * expressOrderAppListPage 获取历史订单
     */
    void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean requestBean, boolean isRefresh);

    /**
     * expressOrderAppListPage 获取进行中订单
     */
    void onGetExpressOrderAppListPageSuccessForOnGoingOrders(ExpressOrderAppListPageRequestBean requestBean, boolean isRefresh);

    /**
     * expressOrderAppListPage 获取订单
     */
    void onGetExpressOrderAppListPageFail(String errMsg);

    /**
     * expressOrderAppDetail 获取订单详情
     */
    void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean response);
}
