package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

/**
 * 订单查询
 */

public interface IOrdersSearchListView {
    /**
     * expressOrderAppListPage 获取列表
     */
    void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean requestBean, boolean isRefresh);

    /**
     * expressOrderAppListPage 获取列表失败
     */
    void onGetExpressOrderAppListPageFail(String errMsg);

    /**
     * expressOrderAppDetail 获取订单详情
     */
    void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean orderDetailBean);
}
