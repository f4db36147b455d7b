/*
 * Shows a full-width sheet at the bottom of the screen whose rows each map to a fixed business
 * type code. Each row click goes through onTypeChosen, which closes the dialog and then passes the
 * code to the listener set by setSaveListener. The cancel row only closes the dialog.
 */
package com.talvaro.saas.customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talvaro.saas.customer.R;

/**
 * Bottom list of wallet record types. A pick reports the business type (-1 all, 2 recharge,
 * 3 balance payment, 4 refund, 6 deduction) and closes the dialog.
 */
public final class DialogForBusinessType extends Dialog {

    public interface DialogItemClickListener {
        void onBusinessTypeItemClick(int businessType);
    }

    private DialogItemClickListener saveListener;

    public DialogForBusinessType(Context context) {
        super(context, R.style.CyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_business_type);
        // The window may be null, so bottom gravity and full-width layout are applied only when it
        // exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.all).setOnClickListener(v -> onTypeChosen(-1));
        findViewById(R.id.recharge).setOnClickListener(v -> onTypeChosen(2));
        findViewById(R.id.consumption).setOnClickListener(v -> onTypeChosen(3));
        findViewById(R.id.consumption_return).setOnClickListener(v -> onTypeChosen(4));
        findViewById(R.id.kouKuanTextView).setOnClickListener(v -> onTypeChosen(6));
        findViewById(R.id.cancelTextView).setOnClickListener(v -> dismiss());
    }

    /**
     * The dialog is dismissed before the callback; with no listener set, a pick only closes the
     * dialog.
     */
    private void onTypeChosen(int businessType) {
        dismiss();
        if (saveListener != null) {
            saveListener.onBusinessTypeItemClick(businessType);
        }
    }

    public final void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }
}
