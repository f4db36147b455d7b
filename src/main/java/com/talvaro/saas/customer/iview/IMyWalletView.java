/*
 * One callback that hands the view its WalletInfoBean after the wallet info request succeeds.
 */
package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.WalletInfoBean;

public interface IMyWalletView extends IBaseView {


    /**
     * 获取钱包信息回调
     */
    void walletInfoSuccess(WalletInfoBean walletInfoBean);

}
