/*
 * Dialog for choosing the base server address, with five buttons holding fixed URLs and a text
 * field for a custom one. Each fixed button dismisses and reports its own type code and URL to the
 * optional OnServerListDialogListener, and the custom entry goes through onSureClick. initViews
 * fills the button labels with the same URLs that the handlers send and pre-fills the field from
 * the saved value. show() sizes the window from the screen width.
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
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.SPManager;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.App;

/**
 * 环境切换
 */
public final class ServerListDialog extends BaseKotlinDialog {
    /**
     * Optional; when it is null the buttons still dismiss, but nothing is reported.
     */
    private OnServerListDialogListener onServerListDialogListener;

    public ServerListDialog(Context context) {
        super(context, R.style.CyDialog);
    }

    /**
     * Type codes do not follow button order for the first two: this first button reports 2 and the
     * second reports 1. The URL here must match the label set in initViews.
     */
    static final void onServer1Click(ServerListDialog serverListDialog, View view) {
        serverListDialog.dismiss();
        OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
        if (onServerListDialogListener != null) {
            onServerListDialogListener.onServerUrlUpdate(2, "http://172.16.0.189:16000");
        }
    }

    /**
     * Reports type 1 even though it is the second button.
     */
    static final void onServer2Click(ServerListDialog serverListDialog, View view) {
        serverListDialog.dismiss();
        OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
        if (onServerListDialogListener != null) {
            onServerListDialogListener.onServerUrlUpdate(1, "http://172.16.8.108:16000");
        }
    }

    /**
     * Buttons three to five report codes equal to their position.
     */
    static final void onServer3Click(ServerListDialog serverListDialog, View view) {
        serverListDialog.dismiss();
        OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
        if (onServerListDialogListener != null) {
            onServerListDialogListener.onServerUrlUpdate(3, "https://fat-gw.platform.example");
        }
    }

    static final void onServer4Click(ServerListDialog serverListDialog, View view) {
        serverListDialog.dismiss();
        OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
        if (onServerListDialogListener != null) {
            onServerListDialogListener.onServerUrlUpdate(4, "https://uat-api.express.courier.example");
        }
    }

    static final void onServer5Click(ServerListDialog serverListDialog, View view) {
        serverListDialog.dismiss();
        OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
        if (onServerListDialogListener != null) {
            onServerListDialogListener.onServerUrlUpdate(5, "https://gw.platform.example");
        }
    }

    /**
     * Checks run in order: empty, then prefix, then nothing after the prefix. Each failure shows a toast
     * and keeps the dialog open. On success the URL is saved under "newBaseUrl" before dismissing,
     * then reported with type 10.
     */
    static final void onSureClick(ServerListDialog serverListDialog, View view) {
        // The text is used as typed, with no trimming, so a leading space fails the prefix check.
        String newUrl = ((EditText) serverListDialog.findViewById(R.id.newUrlEditText)).getText().toString();
        if (TextUtils.isEmpty(newUrl)) {
            ToastHelper.Companion.showToastCustom(serverListDialog.getContext(), "请输入地址");
        } else if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
            ToastHelper.Companion.showToastCustom(serverListDialog.getContext(), "地址应以http或https开头");
        } else if (newUrl.substring(newUrl.indexOf("://") + 3).isEmpty()) {
            ToastHelper.Companion.showToastCustom(serverListDialog.getContext(), "请输入正确的地址");
        } else {
            // Saved through the context from App rather than the dialog's context. initViews reads
            // the same key to pre-fill the field the next time the dialog is built.
            SPManager.getInstance(App.getContext()).putString("newBaseUrl", newUrl);
            serverListDialog.dismiss();
            OnServerListDialogListener onServerListDialogListener = serverListDialog.onServerListDialogListener;
            if (onServerListDialogListener != null) {
                onServerListDialogListener.onServerUrlUpdate(10, newUrl);
            }
        }
    }

    public final OnServerListDialogListener getOnServerListDialogListener() {
        return this.onServerListDialogListener;
    }

    @Override
    public void initListeners() {
        ((TextView) findViewById(R.id.server1TextView)).setOnClickListener(view -> onServer1Click(this, view));
        ((TextView) findViewById(R.id.server2TextView)).setOnClickListener(view -> onServer2Click(this, view));
        ((TextView) findViewById(R.id.server3TextView)).setOnClickListener(view -> onServer3Click(this, view));
        ((TextView) findViewById(R.id.server4TextView)).setOnClickListener(view -> onServer4Click(this, view));
        ((TextView) findViewById(R.id.server5TextView)).setOnClickListener(view -> onServer5Click(this, view));
        ((TextView) findViewById(R.id.sureBtn)).setOnClickListener(view -> onSureClick(this, view));
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.server1TextView)).setText("http://172.16.0.189:16000");
        ((TextView) findViewById(R.id.server2TextView)).setText("http://172.16.8.108:16000");
        ((TextView) findViewById(R.id.server3TextView)).setText("https://fat-gw.platform.example");
        ((TextView) findViewById(R.id.server4TextView)).setText("https://uat-api.express.courier.example");
        ((TextView) findViewById(R.id.server5TextView)).setText("https://gw.platform.example");
        // The field starts empty when nothing has been saved.
        String savedUrl = SPManager.getInstance(App.getContext()).getString("newBaseUrl", "");
        ((EditText) findViewById(R.id.newUrlEditText)).setText(savedUrl);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before init() so its view lookups find the buttons and the field.
        setContentView(R.layout.server_list_dialog);
        init();
    }

    public final void setOnServerListDialogListener(OnServerListDialogListener onServerListDialogListener) {
        this.onServerListDialogListener = onServerListDialogListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // The width is the screen width in pixels minus 72dp converted by
            // DeviceInfoHelper.dip2px, leaving that much horizontal room outside the dialog. It is
            // set after the base show so it replaces the width the window had at that point.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(getContext(), 72.0f);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // setAttributes applies the changed width to the shown window.
            window2.setAttributes(attributes);
        }
    }
}
