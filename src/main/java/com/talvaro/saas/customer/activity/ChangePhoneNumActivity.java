/*
 * Changes the user's bound phone number after an SMS code check. onGetSmsClick validates the typed
 * number and shows a block-puzzle check. Once the puzzle passes, it asks the presenter to send an
 * SMS along with the puzzle token. smsSuccess starts a 60-second countdown on the get-SMS button,
 * and while it runs enableEdit keeps isTimeOut false so further requests are ignored. On submit,
 * the typed phone and code go to getSmsCheck, and customerUpdateSuccess clears the stored token
 * and moves to MainActivity.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityChangePhoneNumBinding;
import com.talvaro.saas.customer.iview.IChangePhoneNumView;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.presenter.ChangePhoneNumPresenter;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.talvaro.saas.customer.utils.CountDownTimerUtils;
import com.talvaro.saas.customer.utils.VerificationRuleUtil;
import com.talvaro.saas.customer.view.SimpleTextWatcher;

public class ChangePhoneNumActivity extends ProductBaseActivity<ActivityChangePhoneNumBinding> implements IChangePhoneNumView, CountDownTimerUtils.NotEditInterface {
    private CountDownTimerUtils countDownTimerUtils;
    private ChangePhoneNumPresenter mPresenter;
    private String phone;
    /**
     * When true, no countdown is running and a new SMS may be requested. It starts true so the
     * first tap works.
     */
    private boolean isTimeOut = true;

    private void initView() {
        this.mPresenter = new ChangePhoneNumPresenter(this);
        this.mPresenter.attachView(this);
    }

    @Override
    public void customerUpdateSuccess() {
        showToast("修改成功");
        // The stored login token is cleared before leaving, so the session tied to the old number
        // is not kept.
        BaseRuntimeData.Companion.getInstance().clearToken();
        goTo(MainActivity.class);
    }

    @Override
    public void enableEdit(boolean enable) {
        // The countdown passes false on each tick and true when it finishes.
        this.isTimeOut = enable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    public void loadData() {
        super.loadData();
        this.bindingView.commonTitleView.setTitle(getString(R.string.login_change_phone_num_title));
        // initView creates and attaches the presenter. The click handlers below call mPresenter
        // and would fail if a click arrived before this ran.
        initView();
        this.bindingView.changPhoneNumEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onTextChanged(CharSequence editable, int start, int before, int count) {
                // The clear button is visible only while the phone field has text, and is hidden
                // again once it is emptied.
                ChangePhoneNumActivity.this.bindingView.changPhoneNumClear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void onChangePhoneNumClearClick(View view) {
        this.bindingView.changPhoneNumEdt.setText("");
    }

    public void onChangePhoneNumSubmitClick(View view) {
        Editable editable = this.bindingView.changPhoneNumCodeEdt.getText();
        String sms = String.valueOf(editable);
        // The code must have at least four characters: "123" is refused with a toast, while "1234"
        // is sent. The phone number is read from the field at submit time.
        if (!TextUtils.isEmpty(sms) && sms.length() > 3) {
            Editable phoneNum = this.bindingView.changPhoneNumEdt.getText();
            String phone = String.valueOf(phoneNum);
            this.mPresenter.getSmsCheck(phone, sms);
            return;
        }
        showToast("请输入完整的验证码");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDownTimerUtils exists only after smsSuccess, so it is still null if no SMS was
        // sent. Cancelling it stops ticks after the screen is gone.
        CountDownTimerUtils countDownTimerUtils = this.countDownTimerUtils;
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    public void onGetSmsClick(View view) {
        // Taps during the countdown do nothing and show no message.
        if (this.isTimeOut) {
            Editable editable = this.bindingView.changPhoneNumEdt.getText();
            String phoneNum = String.valueOf(editable);
            // The number is kept in a field because the puzzle callback runs later and must send
            // to the number that was checked here.
            this.phone = phoneNum;
            if (VerificationRuleUtil.isPhoneNo(phoneNum)) {
                BlockPuzzleVerifyHelper.Companion.showPuzzle(this.mContext, new OnBlockPuzzleVerifyListener() {
                    @Override
                    public void onVerifySuccess(String token) {
                        // The puzzle's token travels with the phone number in the SMS request.
                        ChangePhoneNumActivity.this.mPresenter.sendSms2(ChangePhoneNumActivity.this.phone, token);
                    }
                });
            } else {
                showToast("请输入正确的手机号码");
            }
        }
    }

    @Override
    public void smsSuccess() {
        // The flag is cleared at once rather than waiting for the first tick, so a second tap in
        // between cannot request another SMS.
        this.isTimeOut = false;
        // The timer ticks every 1000 ms for 60000 ms, which is 60 ticks. Passing this as the
        // NotEditInterface routes the tick and finish states into enableEdit.
        this.countDownTimerUtils = new CountDownTimerUtils(this.bindingView.getSms, 1000L, 60000L, this, "S", "重新获取", -7219181);
        this.countDownTimerUtils.start();
    }
}
