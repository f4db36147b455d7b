/*
 * Changes the customer's phone number in three network steps. sendSms2 sends a code and keeps the
 * returned codeUuid, getSmsCheck verifies the code the user typed against that uuid, and a passed
 * check calls customerUpdate with the new phone. The uuid field is state shared between the first
 * two calls, and attachView must run first because every success path calls mView. A failure in
 * any step shows the server message as a toast.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.BaseBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.bean.SmsCheckBean;
import com.talvaro.saas.customer.iview.IChangePhoneNumView;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.StringUtils;
import com.talvaro.saas.customer.utils.ToastHelper;

import storage.KeyValueStore;

public class ChangePhoneNumPresenter extends ProductBasePresenter {

    private IChangePhoneNumView mView;
    /**
     * Code id from the last successful sendSms2. Once filled, later checks keep using it until
     * another send replaces it.
     */
    private String uuid;
    public ChangePhoneNumPresenter(BaseCoreActivity baseActivity){
        setBaseActivity(baseActivity);
    }
    public void attachView(IChangePhoneNumView view){
        this.mView = view;
    }


    public void customerUpdate(final CustomerUpdateBean customerUpdateBean){
      requestCallback(request.customerUpdate(customerUpdateBean),
              new ResultCallback<String>() {

          @Override
          public void onSuccess(String customerUpdateRequestBean) {
            mView.customerUpdateSuccess();
          }
          @Override
          public void onFail(String message) {
              ToastHelper.Companion.showToastCustom(getBaseActivity(),message);
          }
      });
    }


    public void getSmsCheck(final String phone, String codeValue){

        SmsCheckBean smsCheckBean = new SmsCheckBean();
        // When sendSms2 has not set uuid in this presenter, it is taken from KeyValueStore instead.
        if(StringUtils.isEmpty(uuid)){
            uuid = KeyValueStore.get("","uuid");
        }
        smsCheckBean.setCodeUuid(uuid);
        // Example: after sendSms2 stored a codeUuid and the user typed a code, the bean carries
        // that uuid, the typed code and the phone the code was sent to.
        smsCheckBean.setCodeValue(codeValue);
        smsCheckBean.setPhone(phone);

        requestCallback(request.getSmsCheck(smsCheckBean),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String smsCheckRequestBean) {
                        // The update bean carries only the new phone, and it is the same phone
                        // that passed the check.
                        CustomerUpdateBean customerUpdateBean =  new CustomerUpdateBean();
                        customerUpdateBean.setPhone(phone);
                        customerUpdate(customerUpdateBean);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastHelper.Companion.showToastCustom(getBaseActivity(),message);
                    }
                });
    }


    public void sendSms2(final String phone, String captchaVerification){

        // This call goes through AppNetHelper instead of requestCallback, so the loading dialog is
        // handled by hand. It is shown in onStart and hidden on both success and failure.
        AppNetHelper.Companion.getInstance().sendSms2(phone, SendSmsType.Personal.getType(),
                captchaVerification, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                uuid = baseBean.codeUuid;
                mView.smsSuccess();
            }

            @Override
            public void onFail(int code, String message, BaseBean baseBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getBaseActivity(),message);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
            }
        });


    }
}
