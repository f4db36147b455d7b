/*
 * Lets a user pay an order amount from a wallet balance, WeChat or Alipay, and confirms the
 * payment through PayPresenter. loadData reads the order number, amount, type, origin and
 * remaining time from the intent, starts a countdown, and asks the presenter for either the wallet
 * or the customer's pay method. walletInfoSuccess then calls showPayMethod, which decides which
 * options are visible and preselected. The selected states of the balance, WeChat and Alipay views
 * are the state that confirmPay, onGetExpressPrePaidSuccess, getPayResult and onResume all read. A
 * balance payment is confirmed right after the prepay succeeds, while WeChat or Alipay open an
 * external app and the result is queried when the screen resumes.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.OnCommonTitleViewListener;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.ExpressPrePaidCallbackBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidRequestBean;
import com.talvaro.saas.customer.bean.PayMethod;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.WalletInfoBean;
import com.talvaro.saas.customer.databinding.ActivityPayBinding;
import com.talvaro.saas.customer.iview.IPayView;
import com.talvaro.saas.customer.listener.ListenConfig;
import com.talvaro.saas.customer.listener.OnBatchOrderOperateListener;
import com.talvaro.saas.customer.presenter.PayPresenter;
import com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.ToastUtils;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.App;

import storage.KeyValueStore;

import java.math.BigInteger;

/**
 * 功能描述:支付方式选择界面
 */
public class PayActivity extends ProductBaseActivity<ActivityPayBinding> implements IPayView, CountDownTimerSameCityOrderUtils.NotEditInterface {
    /**
     * "tips" selects the tip-fee amount type for every prepay and callback request; "addOrder" and
     * "orders" make onBack open the order detail screen.
     */
    private String type;
    private String payEndTime;
    private String timeRemaining;
    private PayPresenter mPresenter;
    private WalletInfoBean walletInfoBean;
    /**
     * tradeAmount must be an integer string, since it is parsed as BigInteger for the balance
     * checks; tradeNo stays null until openExternalPay stores the prepay trade number, which is
     * what lets getPayResult start querying.
     */
    private String tradeAmount, tradeNo, orderNo;//tradeNo交易编号
    private String tradeAmountType;
    /**
     * Stays true until the first non-null wallet result, so onResume does nothing before the
     * wallet has been shown once.
     */
    private boolean isFirst = true;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownTimerSameCityOrderUtils countDownTimerSameCityOrderUtils;
    /**
     * 1 or 2 limits payment to balance; 2 also routes a balance payment through the batch order
     * listener instead of the prepay request.
     */
    private int from = 0;
    /**
     * Set by showPayMethod; confirmPay refuses a balance payment when it is false.
     */
    private boolean isBalanceEnough = true;
    /**
     * Must be set by getPayMethodSuccess before showPayMethod takes its non-balance-only branch
     * and before a WeChat or Alipay payment, since those read it directly.
     */
    private PaymentMethodBean paymentMethodBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle(getString(R.string.pay_type));
        bindingView.commonTitleView.setRightBtnText("余额充值");
        initView();
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        MLog.e("=========from======:: " + from);
        orderNo = intent.getStringExtra("orderNo");
        tradeAmount = intent.getStringExtra("tradeAmount");
        type = intent.getStringExtra("type");
        timeRemaining = intent.getStringExtra("timeRemaining");

        bindingView.tradeAmount.setText(Util.changeF2Y(tradeAmount));
        // Initial visibility only; showPayMethod resets both external options once the wallet
        // arrives.
        bindingView.wxPayItemView.setVisibility(1 == from || 2 == from ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(timeRemaining)) {
            // Long.parseLong throws on a non-numeric string; a zero or negative time starts no
            // timer.
            long remainingTime = Long.parseLong(timeRemaining);
            if (remainingTime > 0) {
                // this is passed as the NotEditInterface callback, so enableEdit(true) from the
                // timer closes the screen.
                countDownTimerSameCityOrderUtils = new CountDownTimerSameCityOrderUtils(bindingView.payClock, 1000, remainingTime, this, "剩余时间  ");
                countDownTimerSameCityOrderUtils.start();
            }
        }
        bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                onBack();
            }

            @Override
            public void onRightBtnClick() {
                onDepositAmountClick(null);
            }
        });
        initListeners();
        // Saves the same amount-type string that the prepay and callback requests send, chosen by
        // whether type is "tips".
        KeyValueStore.save("tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", "tradeAmountType");
        // Origins 1 and 2 load the wallet right away; other origins load the pay method, which
        // showPayMethod later needs.
        if (1 == from || 2 == from) {
            mPresenter.walletInfo();
        } else {
            mPresenter.getCustomerPayMethod();
        }
    }

    private void initListeners() {
        bindingView.commonNewBtnView.setBtnClickListener(view -> confirmPay(view));
    }

    /**
     * 功能描述:初始化数据
     */
    private void initView() {
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
    }

    private void onBack() {
        // Returns to the order detail only for a known order reached from placing or listing
        // orders; the screen is finished in every case.
        if (!TextUtils.isEmpty(orderNo)) {
            if (("addOrder").equals(type) || ("orders").equals(type)) {
                Intent intent = new Intent(PayActivity.this, SameCityPlaceOrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        }
        finish();
    }

    /**
     * 功能描述:进行支付
     */
    private void confirmPay(View view) {
        if (bindingView.balance.isSelected()) {
            // isBalanceEnough reflects the last wallet load in showPayMethod, not the check done
            // in selectBalancePay.
            if (!isBalanceEnough) {
                ToastUtils.showToast(this, "余额不足，请先充值", Toast.LENGTH_SHORT);
                return;
            } else {
                if (2 == from) {
                    // For batch orders the balance payment skips the prepay request: these
                    // callbacks show a loading dialog while orders are created, close the screen
                    // on success, and on failure only hide the dialog so the user can try again.
                    ListenConfig.INSTANCE.setOnBatchOrderCreateListener(new OnBatchOrderOperateListener() {
                        @Override
                        public void onStartToCreateOrder() {
                            LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
                        }

                        @Override
                        public void onCreateOrderSuccess() {
                            LoadingDialogHelper.Companion.getInstance().hideLoading();
                            finish();
                        }

                        @Override
                        public void onCreateOrderFailed(String msg) {
                            LoadingDialogHelper.Companion.getInstance().hideLoading();
                        }
                    });
                    // Starts the batch payment through the listener held by ListenConfig.
                    ListenConfig.INSTANCE.getOnBatchOrderOperateListener().onStatPay();
                } else {
                    mPresenter.getExpressPrePaid(orderNo, tradeAmount, "tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", "balance");
                }
            }
        } else if (bindingView.ivAlipaySel.isSelected()) {
            // A payment type of 3 or none (Alipay only, as showPayMethod shows it) sends
            // PayMethod.Alipay, and every other type sends adaPayAliapp.
            mPresenter.getExpressPrePaid(orderNo, tradeAmount, "tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", paymentMethodBean.getPaymentType() == null || paymentMethodBean.getPaymentType() == 3 ? PayMethod.Alipay.getMethodText() : PayMethod.adaPayAliapp.getMethodText());
        } else if (bindingView.ivWxSel.isSelected()) {
            // WeChat always uses the mini program method, whatever the payment type.
            mPresenter.getExpressPrePaid(orderNo, tradeAmount, "tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", PayMethod.adaPayWxTMiniapp.getMethodText());
        } else {
            showToast("请先选择支付方式");
        }
    }

    public void onBalancePayClick(View view) {
        // Posting defers the selection to a later main-thread message instead of running it inside
        // the click callback.
        mHandler.post(() -> selectBalancePay());
    }

    public void onWechatPayClick(View view) {
        mHandler.post(() -> selectWechatPay());
    }

    public void onAliPayClick(View view) {
        mHandler.post(() -> selectAliPay());
    }

    void selectBalancePay() {
        // Without wallet data the same insufficient message is shown as for a low balance.
        if (walletInfoBean == null) {
            showToast("余额不足");
            return;
        }
        // Example: tradeAmount "1500" with balance "1200" gives compareTo 1, so balance cannot be
        // selected; with balance "1500" compareTo is 0 and it can.
        BigInteger tradeAmountValue = new BigInteger(tradeAmount);
        BigInteger balanceAmountValue = new BigInteger(walletInfoBean.getBalanceAmount());
        boolean isBalanceInsufficient = tradeAmountValue.compareTo(balanceAmountValue) == 1;//当前余额是否不足以支付本次费用
        if (isBalanceInsufficient) {
            showToast("余额不足");
            return;
        }
        // Selecting one option clears the other two, so the three views act as a radio group.
        bindingView.balance.setSelected(true);
        if (bindingView.balance.isSelected()) {
            bindingView.ivWxSel.setSelected(false);
            bindingView.ivAlipaySel.setSelected(false);
        }
    }

    void selectWechatPay() {
        // Same radio-group rule as selectBalancePay, with no balance check.
        bindingView.ivWxSel.setSelected(true);
        if (bindingView.ivWxSel.isSelected()) {
            bindingView.balance.setSelected(false);
            bindingView.ivAlipaySel.setSelected(false);
        }

    }

    void selectAliPay() {
        bindingView.ivAlipaySel.setSelected(true);
        if (bindingView.ivAlipaySel.isSelected()) {
            bindingView.balance.setSelected(false);
            bindingView.ivWxSel.setSelected(false);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletInfoSuccess(WalletInfoBean bean) {
        // A null result is ignored and leaves isFirst true, so onResume keeps skipping payment
        // queries.
        if (bean == null) {
            return;
        }
        isFirst = false;
        walletInfoBean = bean;
        showPayMethod();
    }

    @Override
    public void getPayMethodSuccess(PaymentMethodBean bean) {
        paymentMethodBean = bean;
    }

    /**
     * Visibility rule, traced: origin 1 or 2 or a sub-account shows balance only; otherwise a
     * payment type of null or 3 shows only Alipay, 4 shows WeChat and Alipay, and any other type
     * hides both.
     */
    private void showPayMethod() {
        bindingView.balanceText.setText("余额 （¥" + Util.changeF2Y(walletInfoBean.getBalanceAmount()) + "）");
        BigInteger tradeAmountValue = new BigInteger(tradeAmount);
        BigInteger balanceAmountValue = new BigInteger(walletInfoBean.getBalanceAmount());
        boolean isBalanceInsufficient = tradeAmountValue.compareTo(balanceAmountValue) == 1;//当前余额是否不足以支付本次费用
        // Sub-accounts lose the recharge button: its text is cleared and a new listener ignores
        // right clicks while back still goes through onBack.
        if ("1".equals(walletInfoBean.getIsSubAccount())) {
            bindingView.commonTitleView.setRightBtnText("");
            bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
                @Override
                public void onLeftBtnClick() {
                    PayActivity.this.onBack();
                }

                @Override
                public void onRightBtnClick() {

                }
            });
        }
        if (1 == from || 2 == from || "1".equals(walletInfoBean.getIsSubAccount())) {//这些情况只能选余额
            bindingView.wxPayItemView.setVisibility(View.GONE);
            bindingView.aliPayItemView.setVisibility(View.GONE);
            bindingView.wxPayItemView.setClickable(false);
            bindingView.aliPayItemView.setClickable(false);
        }else{
            if (paymentMethodBean.getPaymentType() != null && paymentMethodBean.getPaymentType() != 3) {
                if (paymentMethodBean.getPaymentType() == 4) {
                    bindingView.wxPayItemView.setVisibility(View.VISIBLE);
                    bindingView.aliPayItemView.setVisibility(View.VISIBLE);
                }
                else {
                    bindingView.wxPayItemView.setVisibility(View.GONE);
                    bindingView.aliPayItemView.setVisibility(View.GONE);
                }
            }
            else {
                bindingView.wxPayItemView.setVisibility(View.GONE);
                bindingView.aliPayItemView.setVisibility(View.VISIBLE);
            }
            bindingView.wxPayItemView.setClickable(true);
            bindingView.aliPayItemView.setClickable(true);
        }
        // With too little balance, Alipay is preselected if it is shown, and the balance option is
        // shown with the disabled icon and made unclickable and disabled.
        if (isBalanceInsufficient) {
            bindingView.balanceTextHint.setVisibility(View.VISIBLE);
            bindingView.balanceText.setVisibility(View.VISIBLE);
            bindingView.ivAlipaySel.setSelected(bindingView.aliPayItemView.getVisibility() == View.VISIBLE);
            bindingView.balance.setSelected(false);
            bindingView.balance.setImageResource(R.mipmap.saas_icon_gou_disabled);
            bindingView.balance.setClickable(false);
            bindingView.balance.setEnabled(false);
            isBalanceEnough = false;
        }
        else {
            // Enough balance makes balance the default choice and clears both external choices.
            isBalanceEnough = true;
            bindingView.balanceTextHint.setVisibility(View.GONE);
            bindingView.balanceText.setVisibility(View.VISIBLE);
            bindingView.balance.setSelected(true);
            bindingView.balance.setImageResource(R.drawable.selector_icon_pay);
            bindingView.balance.setClickable(true);
            bindingView.balance.setEnabled(true);
            bindingView.ivWxSel.setSelected(false);
            bindingView.ivAlipaySel.setSelected(false);
        }
    }

    private void openExternalPay(ExpressPrePaidRequestBean expressPrePaidRequestBean) {
        String payUrl = expressPrePaidRequestBean.getPayUrl();
        // Returns without storing anything when the prepay gave no URL, so tradeNo keeps its
        // previous value and no app is opened.
        if (TextUtils.isEmpty(payUrl)) {
            return;
        }
        tradeNo = expressPrePaidRequestBean.getTradeNo();
        // Kept for the WeChat pay callback and the check on the next start of the home page.
        KeyValueStore.put("payOrder", "payType");
        KeyValueStore.put(orderNo, "orderNo");
        KeyValueStore.put(tradeNo, "tradeNo");
        if (bindingView.ivWxSel.isSelected()) {
            PageEnterHelper.Companion.toWXMiniProgramPay(this, payUrl, paymentMethodBean.getWxPrimevalId());
        }
        else {
            // payUrl is appended as the qrcode parameter of an alipays scheme URI, which Android
            // hands to whichever app handles that scheme.
            String alipayUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + payUrl;
            try {
                Intent intentAlipay = new Intent();
                intentAlipay.setAction(Intent.ACTION_VIEW);
                intentAlipay.setData(Uri.parse(alipayUrl));
                startActivity(intentAlipay);
            }
            catch (Exception ex) {
                // Starting fails, for example with ActivityNotFoundException, when no installed
                // app handles the scheme; the user then gets a toast.
                ex.printStackTrace();
                ToastHelper.Companion.showToastCustom(App.getContext(), "打开支付宝失败");
            }
        }
    }

    @Override
    public void onGetExpressPrePaidSuccess(ExpressPrePaidRequestBean expressPrePaidRequestBean) {
        // The selection is read again when the response arrives, and it decides between confirming
        // a balance payment and opening an external app.
        if (bindingView.balance.isSelected()) {
            ExpressPrePaidCallbackBean expressPrePaidCallbackBean = new ExpressPrePaidCallbackBean();
            expressPrePaidCallbackBean.setOrderNo(orderNo);
            expressPrePaidCallbackBean.setTradeNo(expressPrePaidRequestBean.getTradeNo());
            expressPrePaidCallbackBean.setTradeAmountType("tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT");
            // For a sub-account the flag stored in PrefHelper is checked, not the wallet bean;
            // success is reported at once and the wallet reloaded, without a callback request.
            if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
                mPresenter.walletInfo();
                onGetExpressPrePaidCallbackSuccess();
            } else {
                // "ye" tags the balance confirmation; getPayResult sends "wx" for external
                // payments.
                mPresenter.getExpressPrePaidCallback(expressPrePaidCallbackBean, "ye");
            }
        }
        else {
            openExternalPay(expressPrePaidRequestBean);
        }
    }

    @Override
    public void onGetExpressPrePaidFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onGetExpressPrePaidCallbackSuccess() {
        // The pay screen is not finished here; MainActivity is started with type "pay".
        showToast("支付成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", "pay");
        startActivity(intent);
    }

    @Override
    public void onGetExpressPrePaidCallbackFail(String msg) {
        showToast(msg);
    }

    public void onDepositAmountClick(View view) {
        // Request code 16 is matched in onActivityResult.
        startActivityForResult(new Intent(this, DepositAmountActivity.class), 16);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same path as the title back button and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wallet is reloaded after returning from recharge whatever the result code, so
        // showPayMethod evaluates the balance again.
        if (requestCode == 16) {
            if (mPresenter != null) {
                mPresenter.walletInfo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.e("http_message======Pay====onPause==========");
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so it cannot call enableEdit after the screen is gone.
        if (countDownTimerSameCityOrderUtils != null) {
            countDownTimerSameCityOrderUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e("http_message======Pay====onResume==========");
        if (isFirst) {
            return;
        }
        // Runs on every later resume, including the return from WeChat or Alipay.
        getPayResult();
        //未选择微信或支付宝时刷新钱包余额
        if (!bindingView.ivWxSel.isSelected() && !bindingView.ivAlipaySel.isSelected()) {
            mPresenter.walletInfo();
        }
    }

    /**
     * 功能描述:查询支付结果
     */
    private void getPayResult() {
        // This runs only for non-balance payments that have a tradeNo set by openExternalPay. Balance
        // payments are confirmed directly in onGetExpressPrePaidSuccess.
        if (!bindingView.balance.isSelected() && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(tradeNo)) {
            ExpressPrePaidCallbackBean expressPrePaidCallbackBean = new ExpressPrePaidCallbackBean();
            expressPrePaidCallbackBean.setOrderNo(orderNo);
            expressPrePaidCallbackBean.setTradeNo(tradeNo);
            expressPrePaidCallbackBean.setTradeAmountType("tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT");
            ILog.Companion.e("http_message=============查询支付结果2");
            // The "wx" tag is sent for Alipay too; tradeNo is not cleared after the query, so each
            // later resume sends it again.
            mPresenter.getExpressPrePaidCallback(expressPrePaidCallbackBean, "wx");
        }
    }

    @Override
    public void enableEdit(boolean enable) {
        // false is ignored; true, from the countdown, closes the screen without going through
        // onBack, so no order detail is opened.
        if (enable) {
            finish();
        }
    }

    @Override
    public void onBtnBackClicked(View view) {
        onBack();
    }
}
