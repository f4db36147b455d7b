/*
 * Turns a plain layout into a hidden gesture: three quick taps open a dialog for changing the
 * ServiceNo request header. The click listener installed in initListeners counts taps in
 * clickCount and lastClickTimestamp. The dialog's listener stores the new value and adds it to the
 * network manager's headers. Saving or dismissing resets the count so that the next gesture starts
 * from zero.
 */
package com.talvaro.saas.customer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.OnHeaderParamsUpdateListener;
import com.talvaro.saas.customer.net.NetWorkManager;
import storage.KeyValueStore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeaderParamsUpdateView extends BaseKotlinRelativeLayout {

    /**
     * Maps a view id to the view found for it, filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;

    int clickCount;
    private long lastClickTimestamp;

    public HeaderParamsUpdateView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }


    public HeaderParamsUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    // Three clicks, each within 500 ms of the previous one, open the header params dialog.
    private static final void onHeaderClick(HeaderParamsUpdateView headerParamsUpdateView, View view) {
        long currentTimeMillis = System.currentTimeMillis();

        // For example, taps at 0, 300 and 700 ms count 1, 2 and 3 and open the dialog, while a 600
        // ms gap starts the count again at 1.
        if (currentTimeMillis - headerParamsUpdateView.lastClickTimestamp < 500) {
            headerParamsUpdateView.clickCount++;
        } else {
            headerParamsUpdateView.clickCount = 1;
        }
        headerParamsUpdateView.lastClickTimestamp = currentTimeMillis;

        // Only an exact count of 3 opens the dialog, so a fourth quick tap, reaching 4, does
        // nothing.
        if (headerParamsUpdateView.clickCount != 3) {
            return;
        }


        Dialog dialog = DialogHelper.Companion.showHeaderParamsUpdateDialog(headerParamsUpdateView.getContext(), new OnHeaderParamsUpdateListener() {

            @Override
            public void onServiceNoUpdate(String serviceNo) {
                // The new ServiceNo is stored where the header is read at start and is added as a
                // request header on the shared network manager.
                headerParamsUpdateView.clickCount = 0;
                KeyValueStore.put(serviceNo, "ServiceNo");
                NetWorkManager.Companion.getInstance().addHeader("ServiceNo", serviceNo);
            }
        });
        // Without a dialog no dismiss listener is attached, so the count stays where it is until a
        // slow tap resets it to 1.
        if (dialog == null) {
            return;
        }
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(headerParamsUpdateView, dialogInterface));
    }

    /**
     * Resetting on dismiss means that closing the dialog without saving still requires three new
     * taps.
     */
    private static final void onDialogDismissed(HeaderParamsUpdateView headerParamsUpdateView, DialogInterface dialogInterface) {
        headerParamsUpdateView.clickCount = 0;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this._$_findViewCache;
        View view = viewCache.get(id);
        // A miss is not stored, so an absent view is looked up again on each call.
        if (view == null) {
            View foundView = findViewById(id);
            if (foundView != null) {
                viewCache.put(id, foundView);
                return foundView;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.header_params_update_view;
    }

    @Override
    public void initListeners() {
        setOnClickListener(view -> onHeaderClick(this, view));
    }
}
