/*
 * Mutable settings holder that BaseApplication keeps and, when set, passes to BaseRuntimeData at
 * startup. Each field is read and written through a plain getter and setter pair with no checks,
 * so every setter accepts null. Until set, TAG holds a fixed string, isHttp is true, debug is
 * false and requestApi is null.
 */
package com.talvaro.saas.customer.core;

public final class AppConfig{
    private String TAG = "gxd_project";
    private String base_url = "";
    private String JPUSH_ID = "";
    private boolean isHttp = true;
    private boolean debug;
    private Class<? extends Object> requestApi;//网络请求的接口类

    public final String getTAG(){
        return TAG;
    }

    public final void setTAG(String tag){
        this.TAG = tag;
    }

    public final String getBase_url(){
        return base_url;
    }

    public final void setBase_url(String baseUrl){
        this.base_url = baseUrl;
    }

    public final String getJPUSH_ID(){
        return JPUSH_ID;
    }

    public final void setJPUSH_ID(String jpushId){
        this.JPUSH_ID = jpushId;
    }

    public final boolean isHttp(){
        return isHttp;
    }

    public final void setHttp(boolean isHttp){
        this.isHttp = isHttp;
    }

    public final boolean getDebug(){
        return debug;
    }

    public final void setDebug(boolean debug){
        this.debug = debug;
    }

    public final Class<? extends Object> getRequestApi(){
        return requestApi;
    }

    public final void setRequestApi(Class<? extends Object> requestApi){
        this.requestApi = requestApi;
    }
}
