/*
 * Lets the user pick a preset top-up amount or type one, choose a payment channel, and start a
 * wallet recharge through DepositAmountPresenter. loadData creates the presenter and requests the
 * recharge rules and the customer's payment setup. Their callbacks fill the amount grid and show
 * or hide the payment rows. isEdit decides whether the typed amount or the grid entry at
 * selectPosition is sent, and the comment button is enabled to match. Creating an order sets
 * orderNo and needToGetPayResult, so the next onResume queries the result once. On success this
 * activity is started again with type "pay", and onNewIntent turns that into the success panel.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.WalletAdapter;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.PayMethod;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.RechargeRuleRequestBean;
import com.talvaro.saas.customer.bean.WalletRechargeRequestBean;
import com.talvaro.saas.customer.databinding.ActivityDepositAmountBinding;
import com.talvaro.saas.customer.iview.IDepositAmountView;
import com.talvaro.saas.customer.net.ErrorCode;
import com.talvaro.saas.customer.presenter.DepositAmountPresenter;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.MoneyValueFilter;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.App;

import java.util.ArrayList;
import java.util.List;

import storage.KeyValueStore;

public class DepositAmountActivity extends ProductBaseActivity<ActivityDepositAmountBinding> implements IDepositAmountView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Fallback preset amounts used when no rules arrive. initNativeAmount turns each into a string
     * rechargeAmount, and that string goes to walletRecharge unchanged, while a typed amount is
     * passed through Util.changeY2F first.
     */
    public static int[] amount = new int[]{10000, 20000, 30000, 50000, 80000, 100000};
    private WalletAdapter walletAdapter;
    /**
     * Index into rechargeDetailRulesBeans of the chosen grid item. Only onItemClick changes it,
     * and only for an in-range position; onWXPayClick reads it when isEdit is false.
     */
    private int selectPosition = 0;
    /**
     * Grid data shared with walletAdapter, where each bean's selected flag drives the highlight.
     * It stays null until a rule callback fills it, which the click and focus handlers check
     * before touching it.
     */
    private List<RechargeRuleRequestBean.RechargeDetailRulesBean> rechargeDetailRulesBeans;
    private DepositAmountPresenter mPresenter;
    /**
     * True while the custom amount field is the active choice. Focusing or tapping the field sets
     * it; picking a grid item, or losing focus once the grid exists, clears it.
     */
    private boolean isEdit;
    private boolean needToGetPayResult = false; // 是否需要查询支付结果
    /**
     * Order of the latest created recharge, queried by getPayResult; a RECHARGE_FAILED response
     * clears it.
     */
    private String orderNo;
    private PaymentMethodBean paymentMethodBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_amount;
    }

    @Override
    public void getPayMethodSuccess(PaymentMethodBean data) {
        paymentMethodBean = data;
        if (data.getPaymentType() == null || data.getPaymentType() == 3) {
            bindingView.wxPayItemView.setVisibility(View.GONE);
            bindingView.lineWx.setVisibility(View.GONE);
        } else if (data.getPaymentType() == 4) {
            bindingView.wxPayItemView.setVisibility(View.VISIBLE);
            bindingView.lineWx.setVisibility(View.VISIBLE);
        } else {
            showToast("请先配置支付方式");
            finish();
            return;
        }
        bindingView.aliPayItemView.setVisibility(View.VISIBLE);
        bindingView.ivAlipaySel.setSelected(true);
        bindingView.ivWxSel.setSelected(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        initView();
        bindingView.commonTitleView.setTitle("充值");
        walletAdapter = new WalletAdapter();
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.recyclerView.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener(this);
        // Both requests are asynchronous, and the grid stays empty until onRechargeRuleSuccess or
        // onRechargeRuleBackFail fills it.
        mPresenter.rechargeRule();
        mPresenter.getCustomerPayMethod();

        // 设置输入过滤
        bindingView.editText.setFilters(new InputFilter[]{
                new MoneyValueFilter(),
                new InputFilter.LengthFilter(9)
        });
        bindingView.editText.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = bindingView.editText.getText().toString().trim();
                // Only while the field is active does its text decide the button. The other
                // handlers clear isEdit before calling setText(""), so that clearing leaves the
                // button enabled.
                if (isEdit) {
                    isCanComment(string.length() != 0);
                }
            }
        });
        bindingView.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to the typed amount and clears every grid highlight.
                // Losing focus switches back to the grid and empties the field, but only once the
                // grid data exists.
                if (hasFocus) {
                    isEdit = true;
                    isCanComment(bindingView.editText.getText().toString().trim().length() != 0);
                    bindingView.editTextEnd.setVisibility(View.VISIBLE);
                    if (rechargeDetailRulesBeans != null && walletAdapter != null) {
                        for (RechargeRuleRequestBean.RechargeDetailRulesBean bean : rechargeDetailRulesBeans) {
                            bean.setSelected(false);
                        }
                        walletAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (rechargeDetailRulesBeans != null && walletAdapter != null) {
                        isEdit = false;
                        isCanComment(true);
                        bindingView.editTextEnd.setVisibility(View.GONE);
                        bindingView.editText.setText("");
                    }
                }
            }
        });
        initListeners();
    }

    private void initListeners() {
        bindingView.comment.setBtnClickListener(this::handleCommentClick);
    }

    private void isCanComment(boolean isCan) {
        bindingView.comment.setBtnEnabled(isCan);
    }

    private void handleCommentClick(View view) {
        onWXPayClick(null);
    }

    public void onWechatPayClick(View view) {
        bindingView.ivWxSel.setSelected(true);
        bindingView.ivAlipaySel.setSelected(false);
    }

    public void onAliPayClick(View view) {
        bindingView.ivAlipaySel.setSelected(true);
        bindingView.ivWxSel.setSelected(false);
    }

    /**
     * Makes the same switch as gaining focus, then requests focus and shows the soft keyboard,
     * both only once the grid data exists.
     */
    public void onEdtAmountClicked(View view) {
        isEdit = true;
        isCanComment(bindingView.editText.getText().toString().trim().length() != 0);
        bindingView.editTextEnd.setVisibility(View.VISIBLE);
        if (rechargeDetailRulesBeans != null && walletAdapter != null) {
            for (RechargeRuleRequestBean.RechargeDetailRulesBean bean : rechargeDetailRulesBeans) {
                bean.setSelected(false);
            }
            walletAdapter.notifyDataSetChanged();
            bindingView.editText.requestFocus();
            InputMethodManager manager = (InputMethodManager) bindingView.editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // A null manager only skips the keyboard, because the switch to the typed amount has
            // already happened.
            if (manager == null) {
                return;
            }
            manager.showSoftInput(bindingView.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onRechargeRuleSuccess(RechargeRuleRequestBean res) {
        // Server rules replace the grid and the first one is preselected, matching
        // selectPosition's starting value of 0. A null or empty list falls back to the preset
        // amounts.
        if (res != null && res.getRechargeDetailRules() != null && res.getRechargeDetailRules().size() > 0) {
            rechargeDetailRulesBeans = res.getRechargeDetailRules();
            res.getRechargeDetailRules().get(0).setSelected(true);
        } else {
            // 本地兜底数据
            initNativeAmount();
        }
        walletAdapter.setNewData(rechargeDetailRulesBeans);
    }


    @Override
    public void onRechargeRuleBackFail() {
        initNativeAmount();
        walletAdapter.setNewData(rechargeDetailRulesBeans);
    }

    /**
     * Builds one bean per preset; for example 10000 becomes the string "10000". The first bean is
     * selected.
     */
    private void initNativeAmount() {
        rechargeDetailRulesBeans = new ArrayList<>();
        for (int i : amount) {
            RechargeRuleRequestBean.RechargeDetailRulesBean rechargeDetailRulesBean = new RechargeRuleRequestBean.RechargeDetailRulesBean();
            rechargeDetailRulesBean.setRechargeAmount(i + "");
            rechargeDetailRulesBeans.add(rechargeDetailRulesBean);
        }
        rechargeDetailRulesBeans.get(0).setSelected(true);
    }

    private void initView() {
        // Must run before the presenter calls later in loadData.
        mPresenter = new DepositAmountPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (rechargeDetailRulesBeans == null || walletAdapter == null) {
            return;
        }
        isEdit = false;
        isCanComment(true);
        bindingView.editTextEnd.setVisibility(View.GONE);
        bindingView.editText.setText("");
        for (RechargeRuleRequestBean.RechargeDetailRulesBean bean : rechargeDetailRulesBeans) {
            bean.setSelected(false);
        }
        if (rechargeDetailRulesBeans.size() > position) {
            selectPosition = position;
            rechargeDetailRulesBeans.get(position).setSelected(true);
            walletAdapter.notifyDataSetChanged();
            bindingView.edtAmountBg.setBackground(getDrawable(R.drawable.round_corner_bg_line_4));
        }
        Util.hideInputKeyboard(bindingView.editText);
    }

    /**
     * Sends the recharge for whichever channel is selected. An empty typed field returns silently,
     * and a typed amount that Util.changeY2F turns into 0 is refused with a toast.
     */
    public void onWXPayClick(View view) {
        String amount = "";
        if (isEdit) {
            if (bindingView.editText.getText().toString().trim().length() == 0) {
                return;
            } else {
                int value = Util.changeY2F(bindingView.editText.getText().toString().trim());
                ILog.Companion.e("=====================结果: " + value);
                if (value == 0) {
                    ToastHelper.Companion.showToastCustom(this,
                            "金额需要大于0");
                    return;
                }
                amount = String.valueOf(value);
            }
        } else {

            // Guards a selectPosition beyond the list. For example, with 3 entries and
            // selectPosition 5, 3 < 6 returns early.
            if (rechargeDetailRulesBeans == null || rechargeDetailRulesBeans.size() < selectPosition + 1) {
                return;
            }
            amount = rechargeDetailRulesBeans.get(selectPosition).getRechargeAmount();
        }

        // For the Alipay row, payment type null or 3 uses PayMethod.Alipay and any other type uses
        // adaPayAliapp. The mini-program row always uses adaPayWxTMiniapp.
        if (bindingView.ivWxSel.isSelected()) { // 微信支付
            mPresenter.walletRecharge(amount, PayMethod.adaPayWxTMiniapp.getMethodText());
        } else if (bindingView.ivAlipaySel.isSelected()) { // 支付宝
            // 按支付类型选择支付宝的支付方式
            mPresenter.walletRecharge(amount,
                    paymentMethodBean.getPaymentType() == null || paymentMethodBean.getPaymentType() == 3 ? PayMethod.Alipay.getMethodText() : PayMethod.adaPayAliapp.getMethodText());
        } else {
            showToast("请先选择支付方式");
            return;
        }
    }

    @Override
    public void workerRechargeFail(int code, String msg) {
        if (ErrorCode.RECHARGE_FAILED == code && !TextUtils.isEmpty(msg)) {
            orderNo = "";
            Intent intent = new Intent(this, RechargeFailedActivity.class);
            intent.putExtra("phoneNo", msg);
            startActivity(intent);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void workerRechargeSuccess(WalletRechargeRequestBean rechargeBean) {
        String qrcodeUrl = rechargeBean.getPayUrl();
        // An empty pay URL stops here without arming needToGetPayResult, so no result query
        // follows.
        if (TextUtils.isEmpty(qrcodeUrl)) {
            return;
        }
        orderNo = rechargeBean.getOrderNo();
        // Kept for the WeChat pay callback and the check on the next start of the home page.
        KeyValueStore.put("wallet", "payType");
        KeyValueStore.put(orderNo, "walletPayOrderNo");
        // Arms a single result query for the next onResume, which comes after the user returns
        // from the payment app.
        needToGetPayResult = true;
        if (bindingView.ivAlipaySel.isSelected()) {   // 支付宝支付
            // The pay URL is appended unencoded to this fixed link and opened with ACTION_VIEW. If
            // no app handles it, startActivity throws and the toast is shown instead.
            String coreUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=";
            try {
                String link = coreUrl + qrcodeUrl;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                DepositAmountActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.Companion.showToastCustom(App.getContext(),
                        "打开支付宝失败");
            }
        } else {   // 微信小程序支付
            // Mini-program payment gets the pay URL and the wxPrimevalId from the stored payment
            // setup.
            PageEnterHelper.Companion.toWXMiniProgramPay(this, qrcodeUrl, paymentMethodBean.getWxPrimevalId());
        }
    }

    public void onPaySuccessClick(View view) {
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ILog.Companion.e("http_message=======onRestart============");
    }

    @Override
    public void onResume() {
        super.onResume();
        ILog.Companion.e("http_message=======onResume============");
        // Runs on every resume but does work only once per created order.
        getPayResult();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        // Type "pay" shows the success panel; a missing or different type shows the recharge
        // panel.
        if (!TextUtils.isEmpty(type) && "pay".equals(type)) {
            bindingView.recharge.setVisibility(View.GONE);
            bindingView.rechargeSuccess.setVisibility(View.VISIBLE);
        } else {
            bindingView.recharge.setVisibility(View.VISIBLE);
            bindingView.rechargeSuccess.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWalletRechargeCallBackSuccess() {
        showToast("支付成功");
        // Starting this activity again with type "pay" routes to the success panel through
        // onNewIntent.
        Intent intent = new Intent(this, DepositAmountActivity.class);
        intent.putExtra("type", "pay");
        startActivity(intent);
    }

    @Override
    public void onWalletRechargeCallBackFail(String msg) {
        // A failed result check shows the message and closes the screen.
        showToast(msg);
        finish();
    }

    private void getPayResult() {
        ILog.Companion.e("http_message=======支付结果============" + needToGetPayResult + "   orderNo: " + orderNo);
        if (!needToGetPayResult) return;
        // Cleared before the request, so another resume while it is pending does not query again.
        needToGetPayResult = false;
        if (!TextUtils.isEmpty(orderNo)) {
            if (mPresenter != null)
                mPresenter.walletRechargeCallBack(orderNo);
        }
    }
}
