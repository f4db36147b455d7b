/*
 * Runs the login screen, which has two modes, SMS code and password, and a single main button
 * whose enabled state is recomputed by changeLoginButton whenever the phone, password, agreement
 * checkbox or mode changes. In SMS mode a click runs a block puzzle check and then opens
 * LoginInputCodeActivity; in password mode it calls the password login service, saves the returned
 * token and routes by account type. The isSmsLogin flag is shared by every handler and decides
 * which rules and which path apply. loadData must run before any interaction, since it installs
 * the text watchers and the keyboard, agreement and button listeners.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.broadcast.BroadcastHelper;
import com.talvaro.saas.customer.databinding.ActivityLoginBinding;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.listener.OnSelectedChangeListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.SoftKeyBoardListener;
import com.talvaro.saas.customer.utils.StringUtils;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.VerificationRuleUtil;
import com.talvaro.saas.customer.view.SimpleTextWatcher;

import storage.KeyValueStore;

import java.util.Objects;

/**
 * 登录页
 */
public class LoginActivity extends ProductBaseActivity<ActivityLoginBinding> {

    /**
     * Starts in SMS mode; onLoginTypeChangeClick is the only place that flips it, and every
     * validity check and click path reads it.
     */
    private boolean isSmsLogin = true;
    /**
     * Holds -1 when the launching intent has no "type" extra; sendVerifyCode then substitutes the
     * SMS login type.
     */
    private int type;
    /**
     * Bound to the main looper so the keyboard callbacks post their scrolls to the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Read once here, so a later change to the intent extra is not seen by sendVerifyCode.
        type = getIntent().getIntExtra("type", -1);

        bindingView.loginPhoneNumEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机号码输入框有输入时显示删除按钮
                bindingView.loginPhoneNumClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Phone edits can make the button valid or invalid in either mode, so the rules
                // are rechecked on every change.
                changeLoginButton();
            }
        });

        // The button begins disabled and is only enabled by changeLoginButton once the current
        // mode's rules are met.
        bindingView.commonNewBtnView.setBtnEnabled(false);
        //密码不允许输入中文
        InputFilter[] inputFilter_pwd = VerificationRuleUtil.addInputFiltersAll(
                VerificationRuleUtil.getInputFilterNoChinese(),
                bindingView.loginPasswordEdt);
        bindingView.loginPasswordEdt.setFilters(inputFilter_pwd);
        bindingView.loginPasswordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //密码输入框有输入时显示删除按钮
                bindingView.loginPasswordClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                //去除输入中的空格
                if (s.toString().contains(" ")) {
                    // Splitting on single spaces and joining the pieces drops every space, e.g. "a
                    // b" splits to ["a", "", "b"] and joins to "ab".
                    String[] str = s.toString().split(" ");
                    StringBuilder withoutSpaces = new StringBuilder();
                    for (String aStr : str) {
                        withoutSpaces.append(aStr);
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // second pass skips this branch and the recursion stops after one round.
                    bindingView.loginPasswordEdt.setText(withoutSpaces.toString());
                    // Puts the cursor where the edit began; typing a space at the end of "ab"
                    // gives "ab " with start 2, which strips to "ab" with the cursor at 2.
                    bindingView.loginPasswordEdt.setSelection(start);
                }
                changeLoginButton();
            }
        });

        //获取缓存的手机号
        String savePhone = (String) KeyValueStore.get("", "phoneNum");
        // Restores the phone saved by sendVerifyCode or sendVerifyCodeForForgetPassword; setText
        // also fires the phone watcher, which shows the clear icon and rechecks the button.
        if (!StringUtils.isEmpty(savePhone)) {
            bindingView.loginPhoneNumEdt.setText(savePhone);
            // Places the cursor after the restored number so the user can keep editing from its
            // end.
            bindingView.loginPhoneNumEdt.setSelection(savePhone.length());
        }
        initListeners();
    }

    /**
     * SMS mode needs a valid phone number and a ticked agreement; password mode needs a phone
     * longer than five characters (six or more), a password that passes isPassword and a ticked
     * agreement; anything else disables the button.
     */
    private void changeLoginButton() {
        if ((isSmsLogin
                && VerificationRuleUtil.isPhoneNo(Objects.requireNonNull(
                bindingView.loginPhoneNumEdt.getText()).toString())
                && bindingView.agreementItemView.selected())) {
            bindingView.commonNewBtnView.setBtnEnabled(true);
        } else if (!isSmsLogin && bindingView.loginPhoneNumEdt.getText().toString().length() > 5
                && VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.loginPasswordEdt.getText()).toString())
                && bindingView.agreementItemView.selected()) {
            bindingView.commonNewBtnView.setBtnEnabled(true);
        } else {
            bindingView.commonNewBtnView.setBtnEnabled(false);
        }
    }

    private void initListeners() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ILog.Companion.e("============keyBoardShow==========height: " + height);
                // Posting defers the scroll to a later pass of the main thread rather than running
                // it inside the keyboard callback.
                mHandler.post(() -> scrollShow(height));
            }

            @Override
            public void keyBoardHide(int height) {
                ILog.Companion.e("============keyBoardHide==========height: " + height);
                mHandler.post(() -> scrollHide(height));
            }

            private void scrollHide(int height) {
                // Scrolls back up by the reported keyboard height.
                bindingView.scrollView.smoothScrollBy(0, -height);
            }

            private void scrollShow(int height) {
                // Scrolls by the keyboard height plus a sixth of it, e.g. a height of 600 gives
                // 600 / 6 + 600 = 700 pixels.
                bindingView.scrollView.smoothScrollBy(0, height / 6 + height);
            }
        });
        bindingView.agreementItemView.setOnSelectedChangeListener(new OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected) {
                // Ticking or unticking the agreement is part of both modes' rules, so the button
                // state is rebuilt.
                changeLoginButton();
            }
        });
        // Button clicks go through the same agreement guard as onLoginSendCodeClick.
        bindingView.commonNewBtnView.setBtnClickListener(v -> handleLoginBtnClick(v));
    }

    private void handleLoginBtnClick(View view) {
        // Passing null is harmless because onLoginSendCodeClick never reads its view argument.
        onLoginSendCodeClick(null);
    }

    /**
     * 登录成功后，子账号直接进入首页，否则进入代理商选择页
     */
    private void loginPasswordSuccess(LoginPasswordRequestBean loginPasswordRequestBean) {
        // Reached only after onSuccess has stored the token, so whichever screen opens next
        // already has it.
        showToast("登录成功");
        if ("1".equals(loginPasswordRequestBean.getIsSubAccount())) {
            // Sub accounts skip the agent choice, so their service number and name are stored here
            // as the current city code.
            BaseRuntimeData.Companion.getInstance().putCityCode(loginPasswordRequestBean.getServiceNo(), loginPasswordRequestBean.getServiceName());
            BroadcastHelper.Companion.restartMain(false, loginPasswordRequestBean.getPhone());
            // MainActivity is started 300 ms later, on the UI thread by way of a view post, after
            // the restart broadcast has been sent.
            bindingView.forgetThePassword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("phoneNum", loginPasswordRequestBean.getPhone());
                    // NEW_TASK is added to the launch flags; this screen finishes right after
                    // starting it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }, 300);
        } else {
            // Accounts that are not sub accounts must pick an agent before reaching the main
            // screen.
            Intent intent = new Intent(LoginActivity.this, SwitchAgentActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 发送验证码或密码登录
     */
    private void onLoginBtnOrSendSmsBtnClick() {
        //判断是短信登录还是密码登录
        if (!isSmsLogin || VerificationRuleUtil.isPhoneNo(String.valueOf(bindingView.loginPhoneNumEdt.getText()))) {
            // Password mode skips the phone check above, and SMS mode with an invalid number does
            // nothing and shows no message.
            if (isSmsLogin) {
                //则去获取验证码
                BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
                    @Override
                    public void onVerifySuccess(String captchaVerification) {
                        // The puzzle token is passed on, and the code screen is opened only after
                        // the puzzle is passed.
                        sendVerifyCode(captchaVerification);
                    }
                });
            } else {//密码登录
                if (!VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.loginPasswordEdt.getText()).toString())) {
                    // Rechecks the password at click time and quietly does nothing if it fails.
                    return;
                }
                AppNetHelper.Companion.getInstance().loginByPassword(
                        String.valueOf(bindingView.loginPhoneNumEdt.getText()),
                        Objects.requireNonNull(bindingView.loginPasswordEdt.getText()).toString(),
                        new ResultCallback<LoginPasswordRequestBean>() {
                            @Override
                            public void onStart() {
                                // The loading dialog opened here is closed in both onSuccess and
                                // onFail.
                                LoadingDialogHelper.Companion.getInstance().showLoading(mContext, "登录中...");
                            }

                            @Override
                            public void onSuccess(LoginPasswordRequestBean loginPasswordRequestBean) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                //保存token
                                BaseRuntimeData.Companion.getInstance().putAuthToken(loginPasswordRequestBean.getToken());
                                loginPasswordSuccess(loginPasswordRequestBean);
                            }

                            @Override
                            public void onFail(int code, String msg, LoginPasswordRequestBean data) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                // Shows the server's message as is; the screen stays open for
                                // another try.
                                ToastHelper.Companion.showToastCustom(mContext, msg);
                            }

                        }
                );
            }
        }
    }

    /**
     * 短信登录
     */
    private void sendVerifyCode(String captchaVerification) {
        String phoneNum = String.valueOf(bindingView.loginPhoneNumEdt.getText());
        // Saves the number under the "phoneNum" key read back in loadData, so the next visit
        // starts with it filled in.
        KeyValueStore.put(phoneNum, "phoneNum");
        Intent intent = new Intent(LoginActivity.this, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        // Keeps the caller's type when one was given, otherwise uses the SMS login type.
        intent.putExtra("type", type == -1 ? SendSmsType.LoginSms.getType() : type);
        intent.putExtra("captchaVerification", captchaVerification);
        // Request code 1 is matched in onActivityResult, which closes this screen once the code
        // screen reports success.
        startActivityForResult(intent, 1);
    }

    /**
     * 忘记密码
     */
    private void sendVerifyCodeForForgetPassword(String captchaVerification) {
        String phoneNum = String.valueOf(bindingView.loginPhoneNumEdt.getText());
        KeyValueStore.put(phoneNum, "phoneNum");
        Intent intent = new Intent(LoginActivity.this, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        // Always uses the reset-password SMS type, whatever type this screen was opened with.
        intent.putExtra("type", SendSmsType.LoginPassword.getType());
        intent.putExtra("captchaVerification", captchaVerification);
        // Started without a result, so this screen stays on the back stack after the reset flow.
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 closes the screen; a cancelled code entry returns to the
        // form.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    public void onChangeNameClearClick(View v) {
        // Clearing fires the phone watcher, which hides the clear icon and disables the button.
        bindingView.loginPhoneNumEdt.setText("");
    }

    public void onCityCodeClear(View v) {
        // Empties the city code field; nothing else on this screen reads it.
        bindingView.cityCodeLineEditText.setText("");
    }

    public void onForgetPasswordClick(View v) {
        String phoneNum = bindingView.loginPhoneNumEdt.getText().toString();
        // Unlike the login path, which returns silently, this path tells the user why nothing
        // happened.
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号码");
            return;
        }

        if (!VerificationRuleUtil.isPhoneNo(phoneNum)) {
            showToast("请输入正确的手机号码");
            return;
        }
        //则去获取验证码
        BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
            @Override
            public void onVerifySuccess(String captchaVerification) {
                sendVerifyCodeForForgetPassword(captchaVerification);
            }
        });
    }

    public void onLoginSendCodeClick(View v) {
        // The agreement must be ticked before either login mode does anything.
        if (!bindingView.agreementItemView.selected()) {
            return;
        }
        onLoginBtnOrSendSmsBtnClick();
    }

    public void onLoginTypeChangeClick(View v) {
        isSmsLogin = !isSmsLogin;
        if (isSmsLogin) {
            bindingView.passwordItemView.setVisibility(View.GONE);
            bindingView.loginTypeChangeTitle.setText("密码登录");
            // The icon is set but then hidden, so in SMS mode only the text label shows.
            bindingView.loginTypeChangeTitleImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_password));
            bindingView.loginTypeChangeTitleImg.setVisibility(View.GONE);
            bindingView.loginTitleTop.setText("手机号快捷登录");
            bindingView.commonNewBtnView.setBtnText("发送验证码");
            bindingView.forgetThePassword.setVisibility(View.GONE);
            bindingView.loginPasswordClear.setVisibility(View.GONE);
        } else {
            bindingView.passwordItemView.setVisibility(View.VISIBLE);
            bindingView.loginTypeChangeTitle.setText("验证码登录");
            bindingView.loginTypeChangeTitleImg.setImageDrawable(getResources().getDrawable(R.mipmap.saas_icon_login_sms));
            bindingView.loginTypeChangeTitleImg.setVisibility(View.VISIBLE);
            bindingView.loginTitleTop.setText("账号密码登录");
            bindingView.commonNewBtnView.setBtnText("登录");
            bindingView.forgetThePassword.setVisibility(View.VISIBLE);
            // Shows the password clear icon only if the password field already has text, matching
            // what its watcher would show.
            bindingView.loginPasswordClear.setVisibility(TextUtils.isEmpty(bindingView.loginPasswordEdt.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        // The two modes have different rules, so the button state from the old mode no longer
        // holds.
        changeLoginButton();
    }

    public void onPasswordClearClick(View v) {
        // Clearing fires the password watcher, which hides the clear icon and rechecks the button.
        bindingView.loginPasswordEdt.setText("");
    }

    public void switchAgent(String serviceNo, String serviceName) {
        // Asks the server to switch to the given agent; the token it returns replaces the stored
        // one.
        AppNetHelper2.Companion.getInstance().switchAgent(serviceNo, new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean loginPasswordRequestBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Stores the chosen service number and name together with the new token before the
                // main screen opens.
                BaseRuntimeData.Companion.getInstance().putCityCode(serviceNo, serviceName);
                BaseRuntimeData.Companion.getInstance().putAuthToken(loginPasswordRequestBean.getToken());
                // MainActivity opens after a 300 ms delay, posted on a view so it runs on the UI
                // thread.
                bindingView.agreementItemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, 300);
            }

            @Override
            public void onFail(int code, String msg, LoginPasswordRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // On failure, the user is sent to the agent selection screen instead of the main
                // screen.
                Intent intent = new Intent(LoginActivity.this, SwitchAgentActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
