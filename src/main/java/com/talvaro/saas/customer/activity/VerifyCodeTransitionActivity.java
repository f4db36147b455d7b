/*
 * Acts as an intermediate step before an SMS code is sent. It shows the phone number from the
 * "phoneNum" extra and runs a block puzzle check when the button is tapped. On success it opens
 * the code input screen with the phone, the puzzle's verification token and the flow type. The
 * "type" extra selects between the change-phone and set-password titles.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.talvaro.saas.customer.utils.FormatHelper;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.view.CommonNewBtnView;

/**
 * 验证获取验证码人是否有效的过度页面
 */
public final class VerifyCodeTransitionActivity extends BaseKotlinActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code_transition);
        initActivities();
    }

    @Override
    public void initTitle() {
        CommonTitleView titleView = findViewById(R.id.commonTitleView);
        // Only a type equal to SendSmsType.Personal's gets the change-phone title; any other value
        // gets the set-password title, and a missing extra is read as 0.
        titleView.setTitle(getIntent().getIntExtra("type", 0) == SendSmsType.Personal.getType() ? "更换手机号" : "设置新密码");
    }

    @Override
    public void initViews() {
        String phoneNum = getIntent().getStringExtra("phoneNum");
        // Without a phone number there is nothing to verify, so the screen closes at once and the
        // rest of setup is skipped.
        if (TextUtils.isEmpty(phoneNum)) {
            finish();
            return;
        }
        ILog.Companion.e("==============phoneNum=====:: " + phoneNum);
        final TextView mobilePhoneTextView = findViewById(R.id.mobilePhoneTextView);
        mobilePhoneTextView.setText(FormatHelper.Companion.formatPhone2Gap(phoneNum));
    }

    @Override
    public void initListeners() {
        final CommonNewBtnView commonNewBtnView = findViewById(R.id.commonNewBtnView);
        commonNewBtnView.setOnClickListener(v ->
                BlockPuzzleVerifyHelper.Companion.showPuzzle(getContext(), new OnBlockPuzzleVerifyListener() {
                    @Override
                    public void onVerifySuccess(String verification) {
                        getReadyForCode(verification);
                    }
                }));
    }

    /**
     * Passes on the original phone and type together with the puzzle token; a missing type is sent
     * as SettingPassword.
     */
    void getReadyForCode(final String verification) {
        final Intent intent = new Intent(getContext(), LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", getIntent().getStringExtra("phoneNum"));
        intent.putExtra("captchaVerification", verification);
        intent.putExtra("type", getIntent().getIntExtra("type", SendSmsType.SettingPassword.getType()));
        startActivity(intent);
        // Closing is deferred 200 ms after the next screen starts, instead of finishing in the
        // same call.
        mHandler.postDelayed(() -> finish(), 200);
    }
}
