package com.brirelio.app.update.model;

import com.brirelio.app.update.R;
import com.brirelio.app.update.util.UpdateUtils;

/**
 * Look of the update dialog. type "SIMPLE" or "PLENTIFUL" picks a built-in layout, "CUSTOM" uses
 * layoutId. The texts default to the library's strings.
 */
public class UiConfig {
    public String type = "SIMPLE";
    public int layoutId;
    public String confirmText = UpdateUtils.string(R.string.update_now);
    public String cancelText = UpdateUtils.string(R.string.update_cancel);
    public String downloadingToastText = UpdateUtils.string(R.string.toast_download_apk);
    public String downloadingText = UpdateUtils.string(R.string.downloading);
    public String retryText = UpdateUtils.string(R.string.download_fail);
    public String completeText = UpdateUtils.string(R.string.install);
}
