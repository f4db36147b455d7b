/*
 * Customer service screen. Two click handlers each dial the number shown in their own TextView. A
 * third opens a WeChat mini program page through the Tencent OpenSDK: it checks that WeChat is
 * installed, registers the app, then sends a launch request for the release build of a
 * customer-center page. Any exception is only printed.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityCustomerServiceBinding;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends ProductBaseActivity<ActivityCustomerServiceBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void loadData() {
        super.loadData();
        this.bindingView.commonTitleView.setTitle("客服中心");
    }

    public void onActivityCustomerServiceClick(View v) {
        // The number is taken from the displayed text, so the number dialed is exactly the one the
        // user sees.
        String phone = this.bindingView.tvPhone.getText().toString();
        callPhone(phone);
    }

    public void onBusinessCooperationClick(View v) {
        String phone = this.bindingView.businessCooperationPhone.getText().toString();
        callPhone(phone);
    }

    public void onLineServiceBtnClick(View view) {
        openCustomerService();

    }

    private void openCustomerService() {
        try {
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            // 检查是否安装了微信
            if (!api.isWXAppInstalled()) {
                // If WeChat is missing, the method shows a toast and returns before registering or
                // sending anything.
                showToast("微信版本过低，或者您还未安装微信");
                return;
            }

            // 向微信注册应用
            api.registerApp("YOUR_WECHAT_APP_ID");

            // 请求打开 客服
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // userName identifies which mini program to open, and path selects the page inside it.
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = "pages/customerCenter/index";
            // The release type selects the published mini program, not a test or preview build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } catch (Exception e) {
            // Failures only print a stack trace, and the user sees no message.
            e.printStackTrace();
        }
    }
}
