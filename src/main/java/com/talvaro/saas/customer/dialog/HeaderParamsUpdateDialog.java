/*
 * Dialog where the user enters a service number. Confirm dismisses the dialog, then passes the
 * entered text to an optional listener. The close image dismisses without reporting, and taps
 * outside the dialog do not close it.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.listener.OnHeaderParamsUpdateListener;
import com.talvaro.saas.customer.view.CommonNewBtnView;

public final class HeaderParamsUpdateDialog extends BaseKotlinDialog {

    public HeaderParamsUpdateDialog(Context context) {
        super(context, R.style.CyDialog);
    }

    static final void onCloseClick(HeaderParamsUpdateDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Reads the field after dismiss() and passes the text unchanged, so an empty field is reported
     * as an empty string.
     */
    static final void onConfirmClick(HeaderParamsUpdateDialog dialog, View view) {
        dialog.dismiss();
        String serviceNo = ((EditText) dialog.findViewById(R.id.serviceNoEditText)).getText().toString();
        OnHeaderParamsUpdateListener onServiceNoUpdateListener = dialog.onServiceNoUpdateListener;
        if (onServiceNoUpdateListener != null) {
            onServiceNoUpdateListener.onServiceNoUpdate(serviceNo);
        }
    }

    /**
     * When null, confirm only closes the dialog.
     */
    private OnHeaderParamsUpdateListener onServiceNoUpdateListener;

    public final void setOnServiceNoUpdateListener(OnHeaderParamsUpdateListener onServiceNoUpdateListener) {
        this.onServiceNoUpdateListener = onServiceNoUpdateListener;
    }

    @Override
    public void initListeners() {
        ImageView closeBtnImageView = (ImageView) findViewById(R.id.closeBtnImageView);
        closeBtnImageView.setOnClickListener(view -> onCloseClick(this, view));

        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView))
                .setBtnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including those in initListeners
        // and onConfirmClick.
        setContentView(R.layout.header_params_update_dialog);
        init();
        // Only the close image or confirm closes the dialog; outside taps are ignored.
        setCanceledOnTouchOutside(false);
    }
}
