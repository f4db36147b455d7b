/*
 * Lets the user choose a new login password after phone verification. The phone number,
 * verification code and code UUID arrive as intent extras. loadData wires the presenter, an input
 * filter, and a text watcher that strips spaces and enables the submit button only while the text
 * passes VerificationRuleUtil.isPassword. Submitting sends a ModifyPasswordBean through the
 * presenter, and modifyPasswordSuccess shows a saved toast and closes the screen.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.ModifyPasswordBean;
import com.talvaro.saas.customer.databinding.ActivitySetNewLoginPasswordBinding;
import com.talvaro.saas.customer.iview.ISetNewLoginPasswordView;
import com.talvaro.saas.customer.presenter.SetNewLoginPasswordPresenter;
import com.talvaro.saas.customer.utils.VerificationRuleUtil;
import com.talvaro.saas.customer.view.SimpleTextWatcher;

import java.util.Objects;

/**
 * 设置新登录密码
 */
public class SetNewLoginPasswordActivity extends ProductBaseActivity<ActivitySetNewLoginPasswordBinding> implements ISetNewLoginPasswordView {
    private String phoneNum, verificationCode, uuid;
    private SetNewLoginPasswordPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_login_password;
    }

    public void onSetPasswordClearClick(View view) {
        bindingView.setPasswordEdt.setText("");
    }

    /**
     * Must run before the submit button can be clicked, because submitPassword calls mPresenter.
     */
    private void initView() {
        mPresenter = new SetNewLoginPasswordPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void modifyPasswordSuccess() {
        showToast("保存成功");
        finish();
    }

    /**
     * Checks the rule again before sending, so input that fails isPassword sends nothing.
     */
    private void submitPassword(View view) {
        if (VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString())) {
            ModifyPasswordBean modifyPasswordBean = new ModifyPasswordBean();
            modifyPasswordBean.setCodeUuid(uuid);
            modifyPasswordBean.setCodeValue(verificationCode);
            modifyPasswordBean.setPhone(phoneNum);
            modifyPasswordBean.setPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString());
            mPresenter.getModifyPassword(modifyPasswordBean);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("设置新密码");
        initView();
        phoneNum = getIntent().getStringExtra("phoneNum");
        verificationCode = getIntent().getStringExtra("verificationCode");
        uuid = getIntent().getStringExtra("uuid");
        // Starts disabled; only the text watcher below enables it.
        bindingView.commonNewBtnView.setBtnEnabled(false);
        InputFilter[] inputFilters = VerificationRuleUtil.addInputFiltersAll(VerificationRuleUtil.getInputFilterNoChinese(), bindingView.setPasswordEdt);
        bindingView.setPasswordEdt.setFilters(inputFilters);
        bindingView.setPasswordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                bindingView.setPasswordClear.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);

                // Removes every space by splitting on it and joining the pieces, so "ab c" becomes
                // "abc". setText fires this watcher again, and that second pass finds no space.
                // The cursor is then put back at start, where the edit began.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    bindingView.setPasswordEdt.setText(sb.toString());
                    bindingView.setPasswordEdt.setSelection(start);
                }
                // Reads the field again instead of charSequence, because the text may just have
                // been rewritten above.
                if (VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString())) {
                    bindingView.commonNewBtnView.setBtnEnabled(true);
                } else {
                    bindingView.commonNewBtnView.setBtnEnabled(false);
                }
            }
        });
        bindingView.commonNewBtnView.setBtnClickListener(this::submitPassword);
    }
}
