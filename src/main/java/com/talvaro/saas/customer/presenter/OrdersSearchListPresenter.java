/*
 * Loads express orders for a search screen: one call fetches a single order's detail by number,
 * the other fetches a page of search results. Both go through requestCallback and the request
 * service inherited from ProductBasePresenter, and both report results to the view passed to the
 * constructor.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.iview.IOrdersSearchListView;
import com.talvaro.saas.customer.net.ResultCallback;

public class OrdersSearchListPresenter extends ProductBasePresenter {

    /**
     * Supplied in the constructor, so unlike the other presenters here no attachView call is
     * needed.
     */
    private IOrdersSearchListView mView;

    public OrdersSearchListPresenter(BaseCoreActivity activity, IOrdersSearchListView view) {
        this.setBaseActivity(activity);
        mView = view;
    }

    //获取订单详情
    public void getExpressOrderAppDetail(String orderNo) {
        // Only orderNo is filled in; every other field of the request bean is left at its default.
        ExpressOrderAppDetailBean bean = new ExpressOrderAppDetailBean();
        bean.setOrderNo(orderNo);
        requestCallback(request.expressOrderAppDetail(bean), new ResultCallback<ExpressOrderAppDetailRequestBean>() {
            // A failed detail request gives the view no callback.
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean result) {
                mView.getExpressOrderAppDetailSuccess(result);
            }

        });
    }

    /**
     * 根据搜索条件获取搜索结果列表
     * @param requestBean
     * @param isRefresh     是否为刷新
     */
    public void getExpressOrderAppListPage(ExpressOrderAppListPageBean requestBean, boolean isRefresh) {
        requestCallback(request.expressOrderAppListPage(requestBean), new ResultCallback<ExpressOrderAppListPageRequestBean>() {

            @Override
            public boolean needShowLoading() {
                return false;
            }

            @Override
            public void onFail(String msg) {
                // List failures are forwarded with the message, so the view can end a refresh or
                // load state.
                mView.onGetExpressOrderAppListPageFail(msg);
            }

            @Override
            public void onSuccess(ExpressOrderAppListPageRequestBean result) {
                // isRefresh is captured by the anonymous callback and handed back unchanged, so
                // the view can tell a refresh from a further page.
                mView.onGetExpressOrderAppListPageSuccess(result,isRefresh);
            }

        });

    }
}
