/*
 * Application base class whose onCreate calls initAppConfig, initThirdSdk and initWxPay in that
 * order. initThirdSdk swaps the shared KeyValueStore, then passes the config to BaseRuntimeData on
 * a new thread. The other two hooks are empty and can be overridden, and getResources pins the
 * font scale at 1.0.
 */
package com.talvaro.saas.customer.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDex;

import com.talvaro.saas.customer.net.BaseRuntimeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storage.KeyValueStore;
import storage.KeyValueStoreImpl;

@SuppressLint("Registered")
public class BaseApplication extends Application {

    //app配置bean
     private AppConfig config;

    public final AppConfig getConfig() {
        return config;
    }

    public final void setConfig(AppConfig config) {
        this.config = config;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs here, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化配置
        initAppConfig();
        // Runs after initAppConfig, so a config given to setConfig there is visible to the thread
        // this starts.
        initThirdSdk();//初始化第三方sdk
        initWxPay();//初始化微信支付
    }
    //初始化第三方
    public void initThirdSdk(){
        // The store is cleared, then replaced with one bound to this application.
        KeyValueStore.store=null;
        KeyValueStore.store=new KeyValueStoreImpl(this);
        Function0<Unit> action=new Function0<Unit>(){
            @Override
            public Unit invoke(){
                initWithConfig();
                return Unit.INSTANCE;
            }

            private void initWithConfig(){
                AppConfig config=getConfig();
                if(config!=null){
                    // Skipped when no config has been set, so BaseRuntimeData is then never
                    // initialized from here.
                    BaseRuntimeData.Companion.getInstance().init(BaseApplication.this,config);
                }
            }
        };
        // onCreate does not wait for this thread to finish.
        new Thread(action::invoke).start();//开启线程初始化第三方sdk

    }
    //初始化appconfig
    public AppConfig initAppConfig(){
        // onCreate discards the result, so config is set only through setConfig.
        return null;
    }

    //初始化微信支付
    public void initWxPay(){

    }

    @Override
    public Resources getResources() {
        // A fontScale of 1.3, for example, is rewritten to 1.0 in the shared Configuration before
        // the resources are returned.
        Resources resources = super.getResources();
        if (resources != null) {
            //在这里禁止字体放大并适配值landroid:config:fontScale=1.0
            if (resources.getConfiguration().fontScale != 1.0f) {
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

}
