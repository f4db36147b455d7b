/*
 * Shows the wallet balance and, depending on whether the account is a sub-account, either the
 * recharge button or a sub-account tip. onResume fetches the wallet once with a loading indicator
 * and starts a main-thread Handler loop that re-fetches silently every 3000 ms. onPause and
 * onDestroy remove the pending message, which stops the loop. Each fetch result goes through
 * walletInfoSuccess, which updates the views.
 */
package com.talvaro.saas.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.WalletInfoBean;
import com.talvaro.saas.customer.databinding.ActivityMyWalletBinding;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;

public class MyWalletActivity extends ProductBaseActivity<ActivityMyWalletBinding> {



    // Polls the wallet info every 3 seconds while the screen is visible
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 12345 is handled; onResume, onPause and onDestroy use the same
            // code to start and cancel this loop.
            if (msg.what == 12345) {
                getWalletInfo(false);
                // Clearing before re-posting keeps at most one pending poll, even if onResume
                // queued one meanwhile.
                handler.removeMessages(12345);
                handler.sendEmptyMessageDelayed(12345, 3000);
            }
        }
    };




    /**
     * isShowLoading is true only for the call from onResume; silent polls pass false, so they
     * neither show the loading view nor toast failures.
     */
    private void getWalletInfo(boolean isShowLoading) {
        AppNetHelper.Companion.getInstance().walletInfo(new ResultCallback<WalletInfoBean>() {

            @Override
            public void onStart() {
                if (isShowLoading) {
                    showLoading("");
                }
            }

            @Override
            public void onSuccess(WalletInfoBean walletInfoBean) {
                hideLoading();
                walletInfoSuccess(walletInfoBean);
            }

            @Override
            public void onFail(int code, String responseCodeFail, WalletInfoBean data) {
                hideLoading();
                if (isShowLoading) {
                    ToastHelper.Companion.showToastCustom(mContext, responseCodeFail);
                }

            }
        });

    }

    private void walletInfoSuccess(WalletInfoBean walletInfoBean) {

        // A null bean leaves the previous balance and button state on screen.
        if (walletInfoBean == null) {
            return;
        }
        bindingView.balanceAmount.setText(Util.changeF2Y(walletInfoBean.getBalanceAmount()));

        // Constant-first equals also handles a null flag, which, like any value other than "1",
        // shows the recharge button.
        if("1".equals(walletInfoBean.getIsSubAccount())){
            bindingView.tvReChange.setVisibility(View.GONE);
            bindingView.subAccountTipTextView.setVisibility(View.VISIBLE);
        }else {
            bindingView.tvReChange.setVisibility(View.VISIBLE);
            bindingView.subAccountTipTextView.setVisibility(View.GONE);
        }
    }

    public void onBalanceListClick(View view) {
        goTo(BalanceListActivity.class);
    }

    public void onWithdrawClick(View view) {
        goTo(DepositAmountActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("我的钱包");
    }

    @Override
    public void onResume() {
        super.onResume();
        getWalletInfo(true);
        handler.removeMessages(12345);
        handler.sendEmptyMessageDelayed(12345, 3000);
    }

    @Override
    public void onPause() {
        // handleMessage reschedules itself only when it runs, so removing the pending message here
        // ends polling until the next onResume.
        handler.removeMessages(12345);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(12345);
        super.onDestroy();
    }
}
