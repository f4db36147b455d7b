package com.brirelio.app.update.model;

/**
 * What one update shows and downloads: the apk url, the dialog title and content, and the
 * behaviour (config) and look (uiConfig) of the update dialog.
 */
public class UpdateInfo {
    public String apkUrl = "";
    public String title = "";
    public String content = "";
    public UpdateConfig config = new UpdateConfig();
    public UiConfig uiConfig = new UiConfig();
}
