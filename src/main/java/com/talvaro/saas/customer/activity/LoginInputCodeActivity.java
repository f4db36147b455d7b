/*
 * Drives the SMS code entry screen. On load it either resumes the countdown for a code sent to the
 * same number less than 60 seconds ago, or asks the presenter to send a new code. The PhoneCode
 * widget reports each edit, and four cursor views mark the next digit slot. A complete code goes
 * to the presenter as a code check or as an SMS login, depending on the type extra. The
 * ILoginInputCodeView callbacks handle the results by restarting the countdown, showing errors or
 * opening the next screen, while the countdown sets isTimeOut through enableEdit, which gates
 * resending behind a puzzle check.
 */
package com.talvaro.saas.customer.activity;

import static com.talvaro.saas.customer.utils.AnimationUtils.clearAnimation;
import static com.talvaro.saas.customer.utils.AnimationUtils.flicker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.soldeto.verifyedittext.PhoneCode;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeRequestBean;
import com.talvaro.saas.customer.databinding.ActivityLoginInputCodeBinding;
import com.talvaro.saas.customer.iview.ILoginInputCodeView;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.presenter.LoginInputCodePresenter;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.talvaro.saas.customer.utils.CountDownTimerUtils;
import com.talvaro.saas.customer.utils.StringUtils;
import storage.KeyValueStore;

public class LoginInputCodeActivity extends ProductBaseActivity<ActivityLoginInputCodeBinding>
        implements CountDownTimerUtils.NotEditInterface, ILoginInputCodeView {
    /**
     * Countdown length in milliseconds; loadData always sets it before any timer is created here,
     * to the full 60000 or the remainder of an earlier countdown.
     */
    long millisInFuture = 1000 * 60;


    /**
     * Phone number from the intent; loadData replaces a missing extra with an empty string, so
     * later code never sees null.
     */
    private String phoneNum;
    private LoginInputCodePresenter loginInputCodePresenter;
    /**
     * SendSmsType value from the intent, or -1 when absent; it picks the title and link
     * visibility, which presenter call a complete code makes, and which screen follows success.
     */
    private int type;


    /**
     * Becomes true when the countdown finishes or a send fails. onCodeResetClick ignores taps until then,
     * and smsSuccess sets it back to false.
     */
    private boolean isTimeOut;
    /**
     * Last complete code entered, kept so smsCheckSuccess can forward it to
     * SetNewLoginPasswordActivity.
     */
    private String verificationCode;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Puzzle token from the starting intent, used only for the first send in loadData; a resend
     * uses the token from a newly solved puzzle.
     */
    private String captchaVerification = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();

        // The presenter must exist before the else branch below calls sendSms2.
        initView();
        Intent curIntent = getIntent();
        phoneNum = curIntent.getStringExtra("phoneNum");
        if (phoneNum == null) {
            phoneNum = "";
        }
        type = curIntent.getIntExtra("type", -1);
        captchaVerification = curIntent.getStringExtra("captchaVerification");
        // Phone number and send time stored from the last code request; missing keys give an empty
        // string and 0, which fail the check below and force a new send.
        String oldPhoneNum = (String) KeyValueStore.getOrDefault("", "lastPhoneNo");
        long oldSendTime = (long) KeyValueStore.getOrDefault(0L, "lastSendCodeTime");
        long interval = System.currentTimeMillis() - oldSendTime;
        // Example: a code went to the same number 20 s ago, so interval is 20000 and the timer
        // resumes at 40000 ms without sending another SMS.
        if (!TextUtils.isEmpty(oldPhoneNum) && oldPhoneNum.equals(phoneNum)
                && interval < 60 * 1000) {
            // If the clock moved backwards, interval is negative (for example -5000), and this
            // gives 65000, which the cap below brings back to 60000.
            millisInFuture = 60 * 1000 - interval;
            // 容错上边机制，时间最大为60s
            if (millisInFuture > 60 * 1000) {
                millisInFuture = 60 * 1000;
            }
            //开始倒计时
            countDownTimerUtils = new CountDownTimerUtils(bindingView.codeTime, 1000, millisInFuture, LoginInputCodeActivity.this, "S后重新发送", "重新发送", -12680198);
            // While this runs, enableEdit keeps isTimeOut false, so resend taps are ignored.
            countDownTimerUtils.start();
        } else {
            // No timer is started here; smsSuccess starts the 60 s countdown only after the
            // presenter reports the send worked.
            millisInFuture = 60 * 1000;
            loginInputCodePresenter.sendSms2(phoneNum, type, captchaVerification);
        }

        // The change-number link is shown only for the two login types; SameCity and unknown types
        // keep the layout's default visibility.
        if (type == SendSmsType.Personal.getType()) {
            bindingView.commonTitleView.setTitle("验证当前手机号");
            //用户自己
            bindingView.changePhoneNo.setVisibility(View.GONE);
        } else if (type == SendSmsType.LoginPassword.getType() || type == SendSmsType.LoginSms.getType()) {
            //登录
            bindingView.changePhoneNo.setVisibility(View.VISIBLE);
        } else if (type == SendSmsType.SettingPassword.getType()) {
            bindingView.changePhoneNo.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(phoneNum)) {
            // Personal and SettingPassword show the number masked by getMdPhone, while the login
            // types show it in full.
            bindingView.phoneNum.setText(getResources().getString(R.string.login_input_code_input_suss) +
                    "  " + (type == SendSmsType.Personal.getType() || type == SendSmsType.SettingPassword.getType() ?
                    StringUtils.getMdPhone(phoneNum) : phoneNum));
        }

        bindingView.phoneCode.setOnVCodeCompleteListener(new PhoneCode.OnVCodeCompleteListener() {
            @Override

            public void vCodeComplete(String code) {
                verificationCode = code;
                // Personal, LoginPassword and SettingPassword check the code, leading to
                // smsCheckSuccess; LoginSms and SameCity log in directly, leading to smsCodeLogin
                // callbacks; any other type, including -1, falls back to the check.
                if (type == SendSmsType.Personal.getType() || type == SendSmsType.LoginPassword.getType()
                        || type == SendSmsType.SettingPassword.getType()) {
                    loginInputCodePresenter.getSmsCheck(phoneNum, code);
                } else if (type == SendSmsType.LoginSms.getType() || type == SendSmsType.SameCity.getType()) {
                    loginInputCodePresenter.loginSmsCode(phoneNum, code);
                } else {
                    loginInputCodePresenter.getSmsCheck(phoneNum, code);
                }

                onVerifyCodeChange(code);

            }

            @Override
            public void vCodeIncomplete(String code) {
                onVerifyCodeChange(code);
            }
        });


        // The field starts empty, so the first slot's cursor flickers until onVerifyCodeChange
        // moves it.
        flicker(bindingView.curs1ItemView);
    }

    private void initView() {
        loginInputCodePresenter = new LoginInputCodePresenter(this);
        loginInputCodePresenter.attachView(this);
    }

    /**
     * SameCity screens hand RESULT_OK back to the caller and close; every other type opens
     * MainActivity instead.
     */
    private void onFinish() {
        if (type == SendSmsType.SameCity.getType()) {
            setResult(RESULT_OK);
            finish();
        } else {
            goTo(MainActivity.class);
        }
    }

    /**
     * Shows only the cursor for the next empty slot. For example, text of length 2 makes curs3
     * visible and flickering while the others are hidden and still. At length 4 or more, no cursor
     * is shown.
     */
    private void onVerifyCodeChange(String text) {
        int size = text.length();
        bindingView.curs1ItemView.setVisibility(size == 0 ? View.VISIBLE : View.INVISIBLE);
        bindingView.curs2ItemView.setVisibility(size == 1 ? View.VISIBLE : View.INVISIBLE);
        bindingView.curs3ItemView.setVisibility(size == 2 ? View.VISIBLE : View.INVISIBLE);
        bindingView.curs4ItemView.setVisibility(size == 3 ? View.VISIBLE : View.INVISIBLE);
        animations(size);
    }


    /**
     * Each slot flickers only when index equals its position and is cleared otherwise, so at most
     * one slot animates at a time.
     */
    private void animations(int index) {
        RelativeLayout curs1ItemView = bindingView.curs1ItemView;
        if (0 == index)
            flicker(curs1ItemView);
        else
            clearAnimation(curs1ItemView);

        if (1 == index)
            flicker(bindingView.curs2ItemView);
        else
            clearAnimation(bindingView.curs2ItemView);

        if (2 == index)
            flicker(bindingView.curs3ItemView);
        else
            clearAnimation(bindingView.curs3ItemView);

        RelativeLayout curs4ItemView = bindingView.curs4ItemView;
        if (3 == index)
            flicker(curs4ItemView);
        else
            clearAnimation(curs4ItemView);

        if (index > 3)
            clearAllAnimation();
    }

    private void clearAllAnimation() {
        clearAnimation(bindingView.curs1ItemView);
        clearAnimation(bindingView.curs2ItemView);
        clearAnimation(bindingView.curs3ItemView);
        clearAnimation(bindingView.curs4ItemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_input_code;
    }

    //重新发送
    public void onCodeResetClick(View v) {
        // A missing phone number stops the resend here, before any puzzle is shown.
        if (isTimeOut) {
            if (StringUtils.isEmpty(phoneNum)) {
                return;
            }
            // Every resend needs a freshly solved puzzle; its token is passed straight to
            // sendSms2.
            BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
                @Override
                public void onVerifySuccess(String captchaVerification) {
                    loginInputCodePresenter.sendSms2(phoneNum, type, captchaVerification);
                }
            });
        }
    }

    //更改电话号码
    public void onChangePhoneNumClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise keep writing into codeTime after
        // the screen is gone.
        clearAllAnimation();
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void enableEdit(boolean editAble) {
        // The countdown passes false on each tick and true when it finishes.
        isTimeOut = editAble;
    }

    @Override
    public void smsSuccess() {
        // The new timer always runs the full 60 s, whatever remained on the old one.
        isTimeOut = false;
        // 修改时间
        countDownTimerUtils = new CountDownTimerUtils(bindingView.codeTime, 1000, 60 * 1000, LoginInputCodeActivity.this, "S后重新发送", "重新发送", -12680198);
        countDownTimerUtils.start();
    }

    @Override
    public void smsFail(String message) {
        // After a failed send the user can tap resend at once instead of waiting out a countdown.
        isTimeOut = true;
        showToast(message);
    }

    @Override
    public void smsCodeLoginSuccess(LoginSmsCodeRequestBean loginSmsCodeRequestBean) {
        showToast("登录成功");
        // Removing the send time means a later visit to this screen sends a new code instead of
        // resuming a countdown.
        KeyValueStore.delete("lastSendCodeTime");
        //进入切换城市页面
        Intent intent = new Intent(this, SwitchAgentActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("isFirstLogin", loginSmsCodeRequestBean.isFirstLogin());
        startActivity(intent);
        // RESULT_OK lets the login screen that started this one close as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void smsCodeLoginFail(String message) {
        showToast(message);
    }


    @Override
    public void smsCheckSuccess(String uuid) {
        // Personal opens ChangePhoneNumActivity and leaves this screen open. LoginPassword and
        // SettingPassword pass the number, code and uuid to SetNewLoginPasswordActivity and close
        // this screen. Other types only clear the stored send time.
        KeyValueStore.delete("lastSendCodeTime");
        if (type == SendSmsType.Personal.getType()) {
            goTo(ChangePhoneNumActivity.class);
        } else if (type == SendSmsType.LoginPassword.getType() || type == SendSmsType.SettingPassword.getType()) {

            Intent intent = new Intent(this, SetNewLoginPasswordActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("verificationCode", verificationCode);
            intent.putExtra("uuid", uuid);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Switches to the service number in the login result. The loading dialog opens in onStart and
     * closes in both outcomes. On success the city and token are saved and MainActivity opens
     * after a delay; on failure SwitchAgentActivity opens so the user can choose.
     */
    public void switchAgent(LoginSmsCodeRequestBean loginSmsCodeRequestBean) {
        AppNetHelper2.Companion.getInstance().switchAgent(loginSmsCodeRequestBean.getServiceNo(), new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onSuccess(LoginPasswordRequestBean result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                BaseRuntimeData.Companion.getInstance().putCityCode(loginSmsCodeRequestBean.getServiceNo(), loginSmsCodeRequestBean.getServiceName());
                BaseRuntimeData.Companion.getInstance().putAuthToken(result.getToken());


                // Posted through a view so the launch runs on the main thread 300 ms after the
                // token has been stored.
                bindingView.changePhoneNo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LoginInputCodeActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, 300);


            }

            @Override
            public void onFail(int code, String message, LoginPasswordRequestBean rawResult) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                Intent intent = new Intent(LoginInputCodeActivity.this, SwitchAgentActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }
        });
    }
}
