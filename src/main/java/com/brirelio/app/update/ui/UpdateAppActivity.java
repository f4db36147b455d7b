/*
 * Shows the update dialog from the shared UpdateInfo and drives the download from its confirm
 * button. onCreate picks the layout by uiConfig.type, fills in the texts, hides cancel for forced
 * updates and registers its own DownloadCallback with DownloadAppUtils; onDestroy unregisters it.
 * That callback rewrites the tapped button's text as download events arrive. After onFinish, a
 * second tap installs the apk instead of downloading it again.
 */
package com.brirelio.app.update.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brirelio.app.update.R;
import com.brirelio.app.update.UpdateAppUtils;
import com.brirelio.app.update.listener.DownloadCallback;
import com.brirelio.app.update.model.UiConfig;
import com.brirelio.app.update.model.UpdateConfig;
import com.brirelio.app.update.model.UpdateInfo;
import com.brirelio.app.update.util.DownloadAppUtils;
import com.brirelio.app.update.util.GlobalContextProvider;
import com.brirelio.app.update.util.UpdateUtils;

import java.io.File;

/**
 * The update dialog: title, content, "update" and (unless the update is forced) "cancel".
 * "Update" downloads the apk; the button then shows the progress, and when the download is done
 * it reads completeText and installs (at once when autoInstall), or retryText after a failure.
 */
public final class UpdateAppActivity extends AppCompatActivity {
    /** The button that started the download; its text follows the download. */
    public View actionView;
    private boolean downloaded;

    /**
     * Runs on the main thread: DownloadAppUtils posts onDownload, onFinish and onError there, and
     * calls onStart from download(), which this activity invokes from a click.
     */
    private final DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onStart() {
            setActionText(getUiConfig().downloadingText);
        }

        @Override
        public void onDownload(int progress) {
            // The percentage is appended straight after downloadingText, so a progress of 42 shows
            // that text followed by 42%.
            setActionText(getUiConfig().downloadingText + progress + "%");
        }

        @Override
        public void onFinish() {
            // Remembered so the next tap installs rather than calling download() again. A
            // signature mismatch arrives as onError instead, which leaves this false.
            downloaded = true;
            setActionText(getUiConfig().completeText);
            if (getUpdateConfig().autoInstall) {
                install(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            setActionText(getUiConfig().retryText);
        }
    };

    public UpdateInfo getUpdateInfo() {
        return UpdateAppUtils.getUpdateInfo();
    }

    public UiConfig getUiConfig() {
        return getUpdateInfo().uiConfig;
    }

    public UpdateConfig getUpdateConfig() {
        return getUpdateInfo().config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiConfig uiConfig = getUiConfig();
        // A CUSTOM layout must hold the same view ids as the built-in ones. The title, content and
        // both buttons are used without a null check; only view_line may be missing.
        if ("CUSTOM".equals(uiConfig.type)) {
            setContentView(uiConfig.layoutId);
        } else if ("PLENTIFUL".equals(uiConfig.type)) {
            setContentView(R.layout.view_update_dialog_plentiful);
        } else {
            setContentView(R.layout.view_update_dialog_simple);
        }
        // Touches outside the dialog do not close it. Only cancel, back, or a background download
        // allowed by the config do.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_update_title)).setText(getUpdateInfo().title);
        ((TextView) findViewById(R.id.tv_update_content)).setText(getUpdateInfo().content);
        TextView sure = findViewById(R.id.btn_update_sure);
        TextView cancel = findViewById(R.id.btn_update_cancel);
        sure.setText(uiConfig.confirmText);
        cancel.setText(uiConfig.cancelText);
        if (getUpdateConfig().forceUpdate) {
            cancel.setVisibility(View.GONE);
            View line = findViewById(R.id.view_line);
            if (line != null) {
                line.setVisibility(View.GONE);
            }
        }
        cancel.setOnClickListener(v -> finish());
        sure.setOnClickListener(v -> {
            // Kept so the download callbacks know which view's text to change.
            actionView = v;
            if (downloaded) {
                install(false);
            } else {
                download();
            }
        });
        // This is one static slot, so a newer dialog overwrites an older dialog's callback. That
        // is why onDestroy clears the slot only while it still holds this one.
        DownloadAppUtils.uiCallback = downloadCallback;
    }

    public void download() {
        // DownloadAppUtils.download() returns at once while a download is already marked as
        // running, so repeated taps do not start a second one.
        DownloadAppUtils.download();
        // A background download lets the dialog go, unless the update is forced.
        if (!getUpdateConfig().forceUpdate && getUpdateConfig().allowBackground) {
            Toast.makeText(this, getUiConfig().downloadingToastText, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void install(boolean auto) {
        UpdateUtils.log("install, auto: " + auto);
        // The file is left in place only by a download that passed the signature check, because a
        // mismatch deletes it. When it is absent, the tap does nothing.
        File apk = DownloadAppUtils.getApkFile(GlobalContextProvider.context);
        if (apk.exists()) {
            UpdateUtils.installApk(this, apk);
        }
    }

    private void setActionText(CharSequence text) {
        // actionView is null until the button is tapped, and instanceof fails on null, so events
        // that arrive earlier change no text.
        if (actionView instanceof TextView) {
            ((TextView) actionView).setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update cannot be dismissed.
        if (!getUpdateConfig().forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the slot alone when a newer dialog has already registered its own callback.
        if (DownloadAppUtils.uiCallback == downloadCallback) {
            DownloadAppUtils.uiCallback = null;
        }
        super.onDestroy();
    }
}
