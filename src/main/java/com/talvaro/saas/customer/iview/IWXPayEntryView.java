/*
 * Reports outcomes of the wallet recharge and prepaid payment callbacks; failures here carry no
 * message.
 */
package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;

public interface IWXPayEntryView extends IBaseView {
    void onWalletRechargeCallBackSuccess();

    void onWalletRechargeCallBackFail();

    void onGetExpressPrePaidCallbackSuccess();

    void onGetExpressPrePaidCallbackFail();
}
