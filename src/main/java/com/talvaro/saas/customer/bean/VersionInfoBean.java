/*
 * Describes the newest published app version, with its download path, force flag and text fields,
 * and decides whether the installed app should update. needUpdate reads the installed version code
 * through Util.getVersionCode, using the context held by BaseRuntimeData's instance. It compares
 * that code with the version field read as an integer. The class is Serializable, so it can go
 * through Java serialization.
 */
package com.talvaro.saas.customer.bean;

import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.utils.Util;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {

    private String appName;
    private String description;
    private String distributionTime;
    private String version;
    //    安装包下载路径
    private String downloadUrl;
    private boolean forceUpdate;
    private int id;

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getId() {
        return id;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSummary() {
        return summary;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }


    /**
     * Returns true at once when forceUpdate is set, without parsing version. Otherwise it returns
     * true only when the installed code is lower: installed 12 with version "15" gives true, and
     * 15 with "15" gives false. Integer.parseInt throws NumberFormatException when version is null
     * or not a plain integer such as "1.2.0", so version must hold the integer code.
     */
    public boolean needUpdate(){
        if(forceUpdate){
            return true;
        }
        int currentVersionCode= Util.getVersionCode(BaseRuntimeData.Companion.getInstance().getCtx());
        int latestVersionCode=Integer.parseInt(version);
        return (currentVersionCode < latestVersionCode?true:false);
}

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String platformType;
    private String summary;
}
