/*
 * Serves the settings screen. It fetches the profile with a caller-chosen type echoed back, logs
 * out, updates the profile, uploads an avatar, and sets the distribution proof flag. Avatar upload
 * chains into customerUpdate with the uploaded result as the avatar URL. All results go to the
 * attached view.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.bean.UpdateDistributionProveFlagBean;
import com.talvaro.saas.customer.iview.ISettingView;
import com.talvaro.saas.customer.net.ResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class SettingPresenter extends ProductBasePresenter {

    /**
     * Set by attachView; callbacks call it without a null check.
     */
    private ISettingView mView;

    public SettingPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(ISettingView view) {
        mView = view;
    }

    /**
     * type is not sent to the server. It is captured and returned with the result, so the view can
     * tell which action started the fetch.
     */
    public void customerInfo(int type) {
        requestCallback(request.customerInfo(), new ResultCallback<CustomerInfoRequestBean>() {

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(CustomerInfoRequestBean result) {
                mView.customerInfoSuccess(result,type);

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
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The avatar file goes under the form field "file" with its own name, and the path must
        // name a readable file.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        requestCallback(request.commonUpload(body), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(String result) {
                CustomerUpdateBean bean = new CustomerUpdateBean();
                bean.setAvatarUrl(result);
                // The upload result string is set as avatarUrl, and the update then reports
                // through customerUpdateSuccess.
                customerUpdate(bean);
            }
        });

    }

    /**
     * 更新配送证明标记
     * @param flag
     */
    public void updateDistributionProveFlag(int flag) {
        UpdateDistributionProveFlagBean bean = new UpdateDistributionProveFlagBean();
        // The int is sent unchanged; no range or value check is made here.
        bean.setDistributionProveFlag(flag);
        requestCallback(request.updateDistributionProveFlag(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
                // Unlike the profile update, this request reports both outcomes, so the view can
                // restore its switch when the request fails.
                mView.onUpdateDistributionProveFlagFail();
            }
            @Override
            public void onSuccess(String o) {
                mView.onUpdateDistributionProveFlagSuccess();
            }
        });
    }

}
