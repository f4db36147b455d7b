package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;

/**
 * One callback serves both the first page and later pages; isRefresh tells them apart.
 */
public interface IBalanceListView extends IBaseView {
    /**
     * 获取钱包明细
     */
    void workerWalletDetailPageSuccess(WorkerWalletDetailPageRequestBean requestBean, boolean isRefresh);
}
