package com.talvaro.saas.customer.bean;

/**
 * The newest app version the server offers. version is compared with the running versionName;
 * forceUpdate 1 makes the update mandatory.
 */
public class QueryLatestVersionRequestBean {
    private String version;
    private String summary;
    private String description;
    private String downloadUrl;
    private int forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
