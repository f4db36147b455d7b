/*
 * Loads one page of wallet income and expense details and hands it to the attached
 * IBalanceListView.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageBean;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.iview.IBalanceListView;
import com.talvaro.saas.customer.net.ResultCallback;

public class BalanceListPresenter extends ProductBasePresenter {

    /**
     * Set by attachView, which must be called before a response arrives because onSuccess calls
     * this view directly.
     */
    private IBalanceListView mView;

    public BalanceListPresenter(BaseCoreActivity baseActivity) {
        setBaseActivity(baseActivity);
    }
    public void attachView(IBalanceListView iView){
        this.mView = iView;
    }

    // 获取收支明细
    public void walletDetailPage(final WorkerWalletDetailPageBean workerWalletDetailPageBean, final boolean isRefresh){

        // No loading indicator is requested for this call. isRefresh is not used here and goes
        // back to the view unchanged with the result.
        requestCallback(request.walletDetailPage(workerWalletDetailPageBean),
                new ResultCallback<WorkerWalletDetailPageRequestBean>() {

                    @Override
                    public boolean needShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(WorkerWalletDetailPageRequestBean workerWalletDetailPageRequestBean) {
                        mView.workerWalletDetailPageSuccess(workerWalletDetailPageRequestBean, isRefresh);
                    }

                    // Failures end here without reaching the view.
                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}
