package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's bottom sheets. The layout given to the constructor becomes the content in
 * onCreate; a subclass then calls init(), which runs initViews() and initListeners().
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {
    @LayoutRes
    private final int layoutId;

    public BaseBottomSheetDialog(Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // The whole sheet shows at once, not cut at the peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void init() {
        initViews();
        initListeners();
    }

    public void initViews() {
    }

    public void initListeners() {
    }
}
