/*
 * Loads same-city express orders for the historical orders screen: either one order's detail by
 * order number, or a page of the order list. The list call picks one of two endpoints by the
 * bean's express status and pairs each endpoint with its own view method for success. The view is
 * given in the constructor, so no attach step is needed before calling.
 */
package com.talvaro.saas.customer.presenter;

import android.text.TextUtils;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.iview.IHistoricalOrdersView;
import com.talvaro.saas.customer.net.ResultCallback;

import io.reactivex.Observable;

public class HistoricalOrdersSameCityPresenter extends ProductBasePresenter {

    private IHistoricalOrdersView mView;

    public HistoricalOrdersSameCityPresenter(BaseCoreActivity baseActivity, IHistoricalOrdersView HistoricalOrdersView) {
        setBaseActivity(baseActivity);
        mView = HistoricalOrdersView;
    }


    /***
     * 获取同城急送详情
     */
    public void getExpressOrderAppDetail(String orderNo) {
        ExpressOrderAppDetailBean expressOrderAppDetailBean = new ExpressOrderAppDetailBean();
        expressOrderAppDetailBean.setOrderNo(orderNo);
        requestCallback(request.expressOrderAppDetail(
                expressOrderAppDetailBean),
                new ResultCallback<ExpressOrderAppDetailRequestBean>() {
                    @Override
                    public void onSuccess(ExpressOrderAppDetailRequestBean result) {
                        mView.getExpressOrderAppDetailSuccess(result);
                    }

                    // A failed detail request makes no view call.
                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * 获取同城急送列表
     */
    public void getExpressOrderAppListPage(ExpressOrderAppListPageBean expressOrderAppListPageBean, final boolean isRefresh) {

        Observable expressOrderAppListObservable = null;
        ResultCallback<ExpressOrderAppListPageRequestBean> callback = null;

        // The case is chosen by status. "UNDERWAY" in any letter case, such as "underway", goes to
        // appListForCustomer and onGetExpressOrderAppListPageSuccessForOnGoingOrders. A null,
        // empty or any other status goes to expressOrderAppListPage and
        // onGetExpressOrderAppListPageSuccess.
        String expressStatus = expressOrderAppListPageBean.getExpressStatus();
        // The isEmpty check comes first, so a null status never reaches equalsIgnoreCase.
        if (!TextUtils.isEmpty(expressStatus) && expressStatus.equalsIgnoreCase("UNDERWAY")) {
            expressOrderAppListObservable = request.appListForCustomer(expressOrderAppListPageBean);
            callback = new ResultCallback<ExpressOrderAppListPageRequestBean>() {
                // Both branches skip the loading dialog and send failures with their message to
                // the same onGetExpressOrderAppListPageFail.
                @Override
                public boolean needShowLoading() {
                    return false;
                }

                @Override
                public void onSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
                    // isRefresh is not read here. It goes back to the view unchanged with the
                    // page.
                    mView.onGetExpressOrderAppListPageSuccessForOnGoingOrders(expressOrderAppListPageRequestBean, isRefresh);
                }

                @Override
                public void onFail(String message) {
                    mView.onGetExpressOrderAppListPageFail(message);
                }
            };
        } else {
            expressOrderAppListObservable = request.expressOrderAppListPage(expressOrderAppListPageBean);
            callback = new ResultCallback<ExpressOrderAppListPageRequestBean>() {
                @Override
                public boolean needShowLoading() {
                    return false;
                }

                @Override
                public void onSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
                    mView.onGetExpressOrderAppListPageSuccess(expressOrderAppListPageRequestBean, isRefresh);
                }

                @Override
                public void onFail(String message) {
                    mView.onGetExpressOrderAppListPageFail(message);
                }
            };
        }
        // A single request runs with whichever observable and callback the branch picked. Each
        // branch assigns both, so neither is still null here.
        requestCallback(expressOrderAppListObservable,
                callback);
    }
}
