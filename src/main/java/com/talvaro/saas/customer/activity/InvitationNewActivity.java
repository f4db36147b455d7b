/*
 * Shows the customer's invitation code or lets them enter one. onCreate loads the layout and
 * fetches the customer info. If that info has a referral code, the code and agent name are shown
 * and the input row is hidden; otherwise the input row is shown. Submitting checks the entered
 * code locally and then sends it to the server, and a successful reply goes through the same view
 * toggle. Each request shows the shared loading dialog in onStart and hides it in onFail or
 * onSuccess. Typing in the input hides the error tip that a failed submit left visible.
 */
package com.talvaro.saas.customer.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetRequestBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.CommonNewBtnView;

/**
 * 邀请码
 */
public final class InvitationNewActivity extends BaseKotlinActivity {

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.returnBtnImageView)).setOnClickListener(v -> {
                    // Both lambdas forward to the static helpers below, passing this activity
                    // explicitly.
                    onBackClick(this, v);
                }
        );

        ((EditText) findViewById(R.id.inviteCodeInputEditText)).addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) findViewById(R.id.errorTipTextView)).setVisibility(View.INVISIBLE);

            }
        });


        ((CommonNewBtnView) findViewById(R.id.submitBtn)).setOnClickListener(v -> {
            onSubmitClick(this, v);
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_new);
        initActivities();
        // Requested on every onCreate, so a recreated activity fetches the customer info again.
        getData();
    }

    private final void getData() {
        AppNetHelper.Companion.getInstance().getCustomerInfo(new ResultCallback<CustomerInfoRequestBean>() {
            @Override
            public void onFail(int retCode, String errorMsg, CustomerInfoRequestBean content) {
                // onFail and onSuccess both hide the loading dialog that onStart showed, whichever
                // way the request ends.
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
            }

            @Override
            public void onSuccess(CustomerInfoRequestBean content) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                onUserInfoGetSuccess(content);
            }

            @Override
            public void onStart() {

                LoadingDialogHelper.Companion.getInstance().showLoading(InvitationNewActivity.this.getContext());
            }
        });
    }

    /**
     * 返回按钮
     */
    static final void onBackClick(InvitationNewActivity activity, View v) {
        // Closes the screen; no result is set.
        activity.finish();
    }

    static final void onSubmitClick(InvitationNewActivity activity, View view) {
        activity.submit();
    }


    private final void onSubmitCodeSuccess(CustomerRefcodeSetRequestBean content) {
        // A null body leaves the screen as it was, with the input row still showing.
        if (content == null) {
            return;
        }

        ((TextView) findViewById(R.id.errorTipTextView)).setVisibility(View.INVISIBLE);
        String code = content.getReferralCode();
        String cityName = content.getAgentName();
        // This check is stricter than the one in onUserInfoGetSuccess: both the code and the agent
        // name must be non-empty. For example, a code with an empty agent name keeps the input row
        // visible.
        boolean hasValidCode = (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(cityName));
        viewFreshOnHasValidCode(hasValidCode);
        if (!hasValidCode) {
            return;
        }
        ((TextView) findViewById(R.id.codeTextView)).setText(code);
        ((TextView) findViewById(R.id.cityNameTextView)).setText(cityName);
    }

    private final void onUserInfoGetSuccess(CustomerInfoRequestBean content) {

        if (content == null) {
            return;
        }

        String code = content.getReferralCode();
        String cityName = content.getAgentName();
        String qrCodeContent = content.getReferralCodeUrl();
        // Only the code is checked here, so a code with an empty agent name still switches to the
        // code view and sets an empty city text.
        boolean hasValidCode = !TextUtils.isEmpty(code);

        viewFreshOnHasValidCode(hasValidCode);

        // The QR image is set whenever the URL is non-empty, even without a code. Any exception
        // from generating it is only printed, and the code and city fields below are still filled
        // in.
        try {
            if (!TextUtils.isEmpty(qrCodeContent)) {
                Bitmap qrCodeImage = Util.generateQrCode(qrCodeContent);
                ((ImageView) findViewById(R.id.qrImageView)).setImageBitmap(qrCodeImage);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (!hasValidCode) {
            return;
        }

        ((TextView) findViewById(R.id.codeTextView)).setText(code);
        ((TextView) findViewById(R.id.cityNameTextView)).setText(cityName);
    }

    private final void submit() {
        String code = ((EditText) findViewById(R.id.inviteCodeInputEditText)).getText().toString();
        // The length check is a minimum only, with no upper limit. "AB12C" passes, "AB12" is
        // rejected with a toast and no request, and a six-character code is sent.
        boolean canSubmit = !TextUtils.isEmpty(code) && code.length() >= 5;
        if (!canSubmit) {
            ToastHelper.Companion.showToastCustom(getContext(), "请输入五位的邀请码");
        } else {

            AppNetHelper.Companion.getInstance().submitCustomerRefCodeSet(code, new ResultCallback<CustomerRefcodeSetRequestBean>() {
                @Override
                public void onFail(int retCode, String errorMsg, CustomerRefcodeSetRequestBean content) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    // The server message is shown twice: in a toast and in the inline error tip.
                    // The tip stays until the input text changes or a new submit starts.
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                    ((TextView) findViewById(R.id.errorTipTextView)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.errorTipTextView)).setText(errorMsg);
                }

                @Override
                public void onSuccess(CustomerRefcodeSetRequestBean content) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    onSubmitCodeSuccess(content);
                }

                @Override
                public void onStart() {
                    ((TextView) findViewById(R.id.errorTipTextView)).setVisibility(View.INVISIBLE);
                    LoadingDialogHelper.Companion.getInstance().showLoading(InvitationNewActivity.this.getContext());
                }
            });
        }
    }

    /**
     * hasValidCode shows the code row and city name and hides the input row; false does the
     * reverse. No other method changes these visibilities.
     */
    private final void viewFreshOnHasValidCode(boolean hasValidCode) {
        ((LinearLayoutCompat) findViewById(R.id.inputCodeItemView)).setVisibility(hasValidCode ? View.GONE : View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.codeItemView)).setVisibility(hasValidCode ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.cityNameTextView)).setVisibility(hasValidCode ? View.VISIBLE : View.GONE);
    }
}
