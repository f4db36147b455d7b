/*
 * Dialog that fetches the customer's info as soon as it is created and shows a QR code built from
 * the referral URL. onCreate sets the layout, runs init() and starts the request. The callback
 * shows and hides a loading indicator. A failure shows the server's message and closes the dialog.
 * A success goes to onUserInfoGetSuccess, which closes the dialog with a toast when there is no
 * referral URL and otherwise draws the QR code.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;

/**
 * 邀请弹窗
 */
public final class InvitationDialog extends BaseKotlinDialog {

    public InvitationDialog(Context context) {
        super(context, R.style.CyDialog);
    }

    /**
     * Called from onCreate, so each creation of this dialog sends one customer-info request.
     */
    private final void getData() {
        AppNetHelper.Companion.getInstance()
                .getCustomerInfo(
                        new ResultCallback<CustomerInfoRequestBean>() {
                            @Override
                            public void onFail(
                                    int code, String errorMsg, CustomerInfoRequestBean bean) {
                                // Shows the server message and closes the dialog, since there is
                                // nothing to display.
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                ToastHelper.Companion.showToastCustom(InvitationDialog.this.getContext(), errorMsg);
                                InvitationDialog.this.dismiss();
                            }

                            @Override
                            public void onStart() {
                                LoadingDialogHelper.Companion.getInstance()
                                        .showLoading(InvitationDialog.this.getContext());
                            }

                            @Override
                            public void onSuccess(CustomerInfoRequestBean bean) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                InvitationDialog.this.onUserInfoGetSuccess(bean);
                            }
                        });
    }

    private static final void onCloseClick(InvitationDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A null bean leaves the dialog open with the QR view unset. A null or empty referral URL
     * shows "暂无邀请码" and closes the dialog.
     */
    private final void onUserInfoGetSuccess(CustomerInfoRequestBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getReferralCodeUrl())) {
            ToastHelper.Companion.showToastCustom(getContext(), "暂无邀请码");
            dismiss();
            return;
        }
        // Util.generateQrCode turns the referral URL into a bitmap, which is set on the image view
        // directly.
        Bitmap qrImageBitmap = Util.generateQrCode(bean.getReferralCodeUrl());
        ImageView mQrImageView = (ImageView) findViewById(R.id.qrImageView);
        mQrImageView.setImageBitmap(qrImageBitmap);
    }

    @Override
    public void initListeners() {
        ImageView closeBtnImageView = (ImageView) findViewById(R.id.closeBtn);
        closeBtnImageView.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_dialog);
        init();
        // Runs after setContentView, so the QR image view exists when the response arrives.
        getData();
    }
}
