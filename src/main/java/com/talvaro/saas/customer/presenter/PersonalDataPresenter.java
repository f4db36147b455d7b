/*
 * Backs the personal data screen: it fetches the customer profile, logs out, updates profile
 * fields, and uploads an avatar. Avatar upload runs in two steps: the file upload goes first, and
 * its string result feeds a profile update. The view therefore hears only customerUpdateSuccess
 * when the whole chain works.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.iview.IPersonalDataView;
import com.talvaro.saas.customer.net.ResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class PersonalDataPresenter extends ProductBasePresenter {

    /**
     * Set by attachView; callbacks call it without a null check.
     */
    private IPersonalDataView mView;

    public PersonalDataPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(IPersonalDataView view) {
        mView = view;
    }

    public void customerInfo() {
        requestCallback(request.customerInfo(), new ResultCallback<CustomerInfoRequestBean>() {

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(CustomerInfoRequestBean result) {
                mView.customerInfoSuccess(result);

            }
        });
    }

    //用户登出
    public void customerLogout() {
        requestCallback(request.customerLogout(), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
                mView.customerLogoutFail();
            }

            @Override
            public void onSuccess(String result) {
                mView.customerLogoutSuccess();
            }

            // Logout answers false here, and failure is reported only through customerLogoutFail,
            // which carries no message.
            @Override
            public boolean showTip() {
                return false;
            }
        });
    }

    public void customerUpdate(CustomerUpdateBean bean) {
        requestCallback(request.customerUpdate(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(String result) {
                mView.customerUpdateSuccess();
            }
        });
    }

    public void updateAvatar(String path) {
        File file = new File(path);
        // The body wraps the File itself, so the path must name a readable file when the request
        // is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field "file" with the file's own name, for example
        // "a.jpg" for the path "/x/a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        requestCallback(request.commonUpload(body), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(String result) {
                CustomerUpdateBean bean = new CustomerUpdateBean();
                // The upload's result string becomes avatarUrl, and all other fields of the update
                // bean are left unset.
                bean.setAvatarUrl(result);
                customerUpdate(bean);
            }
        });

    }
}
