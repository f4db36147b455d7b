/*
 * Shows a centred dialog with a number field and two buttons. onCreate sets the layout and runs
 * init, whose initListeners hooks both buttons to ConvientOrderNumInputClickListener with codes 0
 * and 1. Two static handlers act on a click: one closes the dialog, and the other checks the typed
 * count and reports it.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.listener.OnConvenientOrderNumChooseViewListener;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.ToastHelper;

/**
 * Lets the user type a custom number of batch orders. The left button cancels; the right one
 * reports the number to the listener.
 */
public final class ConvientOrderNumInputDialog extends BaseKotlinDialog {
    private OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener;

    public ConvientOrderNumInputDialog(Context context) {
        super(context, R.style.CyDialog);
    }

    public final OnConvenientOrderNumChooseViewListener getOnConvenientOrderNumChooseViewListener() {
        return this.onConvenientOrderNumChooseViewListener;
    }

    public final void setOnConvenientOrderNumChooseViewListener(OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener) {
        this.onConvenientOrderNumChooseViewListener = onConvenientOrderNumChooseViewListener;
    }

    @Override
    public void initListeners() {
        ((TextView) findViewById(R.id.leftBtn)).setOnClickListener(new ConvientOrderNumInputClickListener(this, 0));
        ((TextView) findViewById(R.id.rightBtn)).setOnClickListener(new ConvientOrderNumInputClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before init, because initListeners looks the buttons up
        // with findViewById.
        setContentView(R.layout.convient_order_num_input_dialog);
        init();
    }

    @Override
    public void show() {
        super.show();
        // Screen width minus 72dp, as the other centred dialogs.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // For example, a screen 1080px wide on which 72dp comes to 216px gives a dialog width
            // of 864px.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(getContext(), 72.0F);
            window.setAttributes(attributes);
        }
    }

    /**
     * Closes the dialog and does nothing more; the clicked view is not used.
     */
    static final void handleCancelClick(ConvientOrderNumInputDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * An empty or zero count keeps the dialog open with a hint.
     */
    static final void handleConfirmClick(ConvientOrderNumInputDialog dialog, View view) {
        String numStr = ((EditText) dialog.findViewById(R.id.numEditText)).getText().toString().trim();
        // isDigitsOnly is true for an empty string, so the isEmpty check keeps parseInt away from
        // it; a sign, an inner space or a letter also yields 0. For example, " 12 " trims to 12,
        // while "-3" and "abc" both become 0.
        int orderNum = TextUtils.isDigitsOnly(numStr) && !TextUtils.isEmpty(numStr) ? Integer.parseInt(numStr) : 0;
        if (orderNum < 1) {
            ToastHelper.Companion.showToastCustom(dialog.getContext(), "请输入呼单数量");
            return;
        }
        // The dialog closes before the listener runs; with no listener set, the count is dropped.
        dialog.dismiss();
        OnConvenientOrderNumChooseViewListener listener = dialog.onConvenientOrderNumChooseViewListener;
        if (listener != null) {
            listener.onOrderNumChoose(orderNum);
        }
    }
}
