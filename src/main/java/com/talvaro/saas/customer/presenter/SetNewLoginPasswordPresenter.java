/*
 * Sends a password change request built by the caller and tells the view only when it succeeds.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.ModifyPasswordBean;
import com.talvaro.saas.customer.iview.ISetNewLoginPasswordView;
import com.talvaro.saas.customer.net.ResultCallback;

public class SetNewLoginPasswordPresenter extends ProductBasePresenter {

    private ISetNewLoginPasswordView mView;

    public SetNewLoginPasswordPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(ISetNewLoginPasswordView view) {
        mView = view;
    }

    /**
     * 修改密码
     * @param bean
     */
    public void getModifyPassword(ModifyPasswordBean bean) {
        // The caller fills in the whole ModifyPasswordBean. A failure gives the view no callback.
        requestCallback(request.getModifyPassword(bean),new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
            }
            @Override
            public void onSuccess(String o) {
                mView.modifyPasswordSuccess();
            }
        });
    }


}
