/*
 * Application class that picks the server base URL at start-up and can switch it at run time.
 * initAppConfig chooses an app type, preferring the one saved under "doMianLive" over the build
 * default. It maps that type to a base URL and HTTP flag, stores the config and refreshes the
 * Retrofit helper's base URL. setAppType saves a new type, rebuilds the config through the same
 * method and re-initializes BaseRuntimeData with it. A static initializer registers default
 * SmartRefreshLayout header and footer creators, and onCreate publishes the instance through the
 * static getContext.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.saas.customer.BuildConfig;
import com.talvaro.saas.customer.core.AppConfig;
import com.talvaro.saas.customer.core.BaseApplication;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ProductRequestAPI;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.SPManager;
import com.bravenia.adplatform.net.RetrofitParamsHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.Objects;

public class App extends BaseApplication {

    /**
     * Starts as the build's type. setAppType overwrites it, but initAppConfig still prefers the
     * saved value whenever one is stored.
     */
    private int mAppType = BuildConfig.App_Type;

    private static RefreshFooter createFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }

    // Default refresh header with both indicator views sized to 20dp
    private static RefreshHeader createHeader(Context context, RefreshLayout layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        View v = header.findViewById(ClassicsHeader.ID_IMAGE_ARROW);
        View v2 = header.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        ViewGroup.LayoutParams lpv = v.getLayoutParams();
        ViewGroup.LayoutParams lpv2 = v2.getLayoutParams();
        // dp2px scales by the display density, so 20dp is 40px at density 2.
        lpv.width = SmartUtil.dp2px(20.0f);
        lpv2.width = SmartUtil.dp2px(20.0f);
        lpv.height = SmartUtil.dp2px(20.0f);
        lpv2.height = SmartUtil.dp2px(20.0f);
        v.setLayoutParams(lpv);
        v2.setLayoutParams(lpv2);
        return header;
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return mContext;
    }

    @Override
    public AppConfig initAppConfig() {
        String str;
        AppConfig appConfig = new AppConfig();
        appConfig.setDebug(false);
        appConfig.setRequestApi(ProductRequestAPI.class);
        // The type saved by setAppType wins, so a chosen server stays chosen on the next start.
        int savedType = SPManager.getInstance(this).getInt("doMianLive");
        // A stored 0 counts as no choice, so the build default applies: saved 0 with build type 3
        // gives type 3.
        int appType = savedType != 0 ? savedType : this.mAppType;
        if (appType == 10) {
            String string = SPManager.getInstance(this).getString("newBaseUrl", "");
            if (!TextUtils.isEmpty(string) && string.startsWith("http")) {
                appConfig.setBase_url(string);
                appConfig.setHttp(!string.startsWith("https:"));
            }
        } else if (appType == BuildConfig.Live) {
            appConfig.setBase_url("https://uat-api.express.example");
            appConfig.setHttp(false);
        } else if (appType == BuildConfig.Remote) {
            appConfig.setBase_url("https://fat-gw.example");
            appConfig.setHttp(false);
        } else if (appType == BuildConfig.DoMianLive) {
            appConfig.setBase_url("https://gw.example");
            appConfig.setHttp(false);
        } else {
            // Any type not matched above, other than Test, falls to the second local address.
            if (appType == BuildConfig.Test) {
                str = "http://172.16.0.189:16000";
            } else {
                str = "http://172.16.8.108:16000";
            }
            appConfig.setBase_url(str);
            appConfig.setHttp(true);
        }
        MLog.debug = false;
        setConfig(appConfig);
        // Runs after setConfig, so the Retrofit helper gets the URL just chosen.
        RetrofitParamsHelper.getInstance().freshBaseUrl(appConfig.getBase_url());
        return appConfig;
    }

    @Override
    public void initThirdSdk() {
        // Set before delegating to the superclass.
        BaseRuntimeData.Companion.getInstance().setClientType("CUSTOMER_APP");
        super.initThirdSdk();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public void setAppType(int appType) {
        // Types outside 1 to 10 are ignored without saving or reconfiguring, so 0 or 11 leave
        // everything as it was.
        if (appType < 1 || appType > 10) {
            return;
        }
        this.mAppType = appType;
        SPManager.getInstance(this).putInt("doMianLive", appType);
        initAppConfig();
        BaseRuntimeData.Companion companion = BaseRuntimeData.Companion;
        BaseRuntimeData instance = companion.getInstance();
        // initAppConfig has just called setConfig, so this reads the new config. requireNonNull
        // throws NullPointerException if it is still null.
        AppConfig config = getConfig();
        Objects.requireNonNull(config);
        instance.init(this, config);
    }

    private static Context mContext = null;

    static {
        SmartRefreshLayout.setDefaultRefreshFooterCreator(App::createFooter);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(App::createHeader);
    }
}
