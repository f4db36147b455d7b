/*
 * Receives WeChat payment results and confirms them through WXPayEntryPresenter. onCreate builds
 * and attaches the presenter before it passes the launch intent to the WeChat API, which calls
 * onResp. For payment responses, the payType stored in KeyValueStore picks which presenter
 * callback runs. The view callbacks handle the outcomes: on failure they show a toast and close
 * the screen; on success they show a toast and open MainActivity for "payOrder" or
 * DepositAmountActivity for "wallet", each with the extra type set to "pay".
 */
package com.talvaro.saas.customer.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.WxPayEntryBinding;
import com.talvaro.saas.customer.iview.IWXPayEntryView;
import com.talvaro.saas.customer.presenter.WXPayEntryPresenter;
import com.talvaro.saas.customer.utils.MLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import storage.KeyValueStore;


public class WXPayEntryActivity extends ProductBaseActivity<WxPayEntryBinding> implements IWXAPIEventHandler, IWXPayEntryView {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private WXPayEntryPresenter mPresenter;
	private void initView() {
        mPresenter = new WXPayEntryPresenter(this);
        mPresenter.attachView(this);
    }

    /**
     * Any type other than "payOrder" or "wallet", including null, makes no presenter call. In that
     * case no toast appears and the screen stays open.
     */
    private void payCallBack(String type) {
	    if("payOrder".equals(type)){
	        mPresenter.getExpressPrePaidCallback();
        } else if("wallet".equals(type)){
            mPresenter.walletRechargeCallBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_pay_entry;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // The presenter is created before the intent is handled, so mPresenter already exists when
        // onResp calls payCallBack.
        initView();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}
    @Override
    public void onGetExpressPrePaidCallbackFail() {
        showToast("支付失败");
        finish();
    }

    @Override
    public void onGetExpressPrePaidCallbackSuccess() {
        MLog.e("=======================支付成功============");
        showToast("支付成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", "pay");
        startActivity(intent);
    }

    @Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest launch when this activity is reused.
		// The new intent is then handed to the WeChat API so its payment result also reaches
		// onResp.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
    public void onReq(BaseReq req) {
	}

	@SuppressLint("LongLogTag")
    @Override
	public void onResp(BaseResp resp) {
		MLog.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		// Only pay-by-WeChat responses are handled. Any other response type is ignored and the
		// activity stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Whoever starts the payment must first store "payOrder" or "wallet" under this key.
            // Otherwise payCallBack does nothing for success or error codes.
            String payType = KeyValueStore.get("payType");
			switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK :
                    payCallBack(payType);
                    MLog.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    break;
                // An error code still runs the same confirmation callback as success. The final
                // toast and navigation therefore come from the presenter's result, not from the
                // SDK code.
                case BaseResp.ErrCode.ERR_COMM :
                    payCallBack(payType);
                    MLog.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                // A cancel skips the confirmation callback entirely and closes the screen after
                // the toast.
                case BaseResp.ErrCode.ERR_USER_CANCEL :
                    MLog.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    showToast("您已取消支付");
                    finish();
                    break;
                // Any other code does nothing: no toast, no callback, and the activity stays open.
                default:
                    break;
            }
		}
	}
    @Override
    public void onWalletRechargeCallBackFail() {
        showToast("支付失败");
        finish();
    }

    @Override
    public void onWalletRechargeCallBackSuccess() {
        showToast("支付成功");
        Intent intent = new Intent(this, DepositAmountActivity.class);
        intent.putExtra("type", "pay");
        startActivity(intent);
    }
}
