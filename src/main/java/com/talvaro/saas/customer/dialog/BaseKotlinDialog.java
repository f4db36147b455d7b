package com.talvaro.saas.customer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.StyleRes;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's centred dialogs. A subclass sets its layout in onCreate, then calls init(),
 * which runs initViews() and initListeners().
 */
public class BaseKotlinDialog extends Dialog {
    private Context mContext;

    public BaseKotlinDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True gives the dialog a window filling the whole screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * True applies the status bar settings to the dialog's window while it shows.
     */
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (isFullScreen() && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final void init() {
        initViews();
        initListeners();
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    @Override
    public void show() {
        super.show();
        if (useImmersionBar() && mContext instanceof Activity) {
            ImmersionBar.with((Activity) mContext, this).init();
        }
    }

    @Override
    public void dismiss() {
        if (useImmersionBar() && mContext instanceof Activity) {
            ImmersionBar.destroy((Activity) mContext, this);
        }
        super.dismiss();
    }
}
