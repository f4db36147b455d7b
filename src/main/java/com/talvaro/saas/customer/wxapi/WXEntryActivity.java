/*
 * Receives WeChat SDK requests and responses that are not payments, and closes itself once they
 * are handled. onCreate passes the launch intent to the WeChat API, which routes it to onReq or
 * onResp.
 */
package com.talvaro.saas.customer.wxapi;

import android.os.Bundle;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseCoreActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    private void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The third argument, true, asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The handler is this activity, so the decoded request or response arrives in onReq or
        // onResp below.
        api.handleIntent(getIntent(), this);
    }

    @Override // 微信发送的请求将回调到onReq方法
    public void onReq(BaseReq req) {
        // Any request coming from WeChat simply closes the screen.
        finish();
    }

    @Override // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    // app发送消息给微信，处理返回消息的回调
    public void onResp(BaseResp resp) {
        String result = "";
        // Success closes without a message. Cancel and denial show a toast first. Only these three
        // codes reach finish below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resp.getType();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                showToast(result);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "用户拒绝";
                showToast(result);
                break;
            default:
                // other results leave the activity open
                return;
        }
        finish();
    }
}
