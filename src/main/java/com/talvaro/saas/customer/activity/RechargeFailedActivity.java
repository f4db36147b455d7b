/*
 * Shows a recharge-failed screen with a contact number read from the "phoneNo" intent extra, and
 * dials that number when the call button is tapped.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityRechargeFailedBinding;

public class RechargeFailedActivity extends ProductBaseActivity<ActivityRechargeFailedBinding> {

    private String phoneNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_failed;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        // The title is set to an empty string.
        bindingView.commonTitleView.setTitle("");

        phoneNo = getIntent().getStringExtra("phoneNo");
        // When the extra is missing or empty, the label keeps its layout text.
        if (!TextUtils.isEmpty(phoneNo)) {
            bindingView.phoneNo.setText("联系电话：" + phoneNo);
        }
    }

    public void onCallPhoneClick(View view) {
        // This guard means a tap does nothing when no number was passed.
        if (!TextUtils.isEmpty(phoneNo)) {
            callPhone(phoneNo);
        }
    }
}
