package com.brirelio.app.update.model;

/**
 * Behaviour of the update: logging, the download notification, whether the dialog may close
 * while downloading, forced updates and installing as soon as the download is done.
 */
public class UpdateConfig {
    public Boolean debug = Boolean.TRUE;
    public boolean showNotification = true;
    public int notifyIconRes;
    public boolean allowBackground = false;
    public boolean forceUpdate = false;
    public boolean autoInstall = true;
}
