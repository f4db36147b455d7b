/*
 * Holds app-wide runtime state in one lazily created object: context, config, current activity,
 * location, tokens, push id and flags. init must run first, because it installs the KeyValueStore
 * backing store and the context that initToken, the token methods and the SPManager calls depend
 * on. It then registers the client type header and initialises NetWorkManager. Token and city
 * changes go both to persistent storage and to NetWorkManager headers, so later requests carry
 * them, and putAuthToken also passes the token to the ad helper.
 */
package com.talvaro.saas.customer.net;

import android.content.Context;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.core.AppConfig;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.SPManager;
import com.bravenia.adplatform.net.RetrofitParamsHelper;
import com.bravenia.adplatform.utils.AdLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import storage.KeyValueStore;
import storage.KeyValueStoreImpl;

import kotlin.text.StringsKt;

public class BaseRuntimeData {

    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin lazy in its default mode builds the object once, on the first getValue, under a lock,
     * so every getInstance call returns the same BaseRuntimeData.
     */
    private static final Lazy instance$delegate = LazyKt.lazy(new Function0<BaseRuntimeData>() {
        @Override
        public final BaseRuntimeData invoke() {
            return new BaseRuntimeData();
        }
    });
    private AppConfig config;
    private Context ctx;
    private BaseCoreActivity currentActivity;
    private boolean reloadLogin;
    private double[] lntLat;
    private boolean isWorking;

    /**
     * A key name, not a token: it is the KeyValueStore key initToken reads, the SPManager key
     * removed on clear, and the request header name for the auth token.
     */
    private String appToken = "token";

    /**
     * Also a key name; the push id itself lives in jPushID and changePushID saves it under this
     * SPManager key.
     */
    private String pushToekn = "pushToken";

    private String authToken = "";

    private String clientType = "";

    /**
     * Header name for clientType; this class adds that header only in init, so a setClientType
     * made after init does not reach NetWorkManager from here.
     */
    private String clientTypeKey = "clientType";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final BaseRuntimeData getInstance() {
            return (BaseRuntimeData) BaseRuntimeData.instance$delegate.getValue();
        }
    }

    /** The same instance, for Kotlin callers, which cannot reach the Companion field. */
    public static BaseRuntimeData getInstance() {
        return Companion.getInstance();
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    public final Context getCtx() {
        return this.ctx;
    }

    public final BaseCoreActivity getCurrentActivity() {
        return this.currentActivity;
    }

    public final double[] getLntLat() {
        return this.lntLat;
    }

    private String appReloadLogin = "reloadLogin";

    public final String getAppReloadLogin() {
        return this.appReloadLogin;
    }

    public final String getAppToken() {
        return this.appToken;
    }

    private String jPushID = "";

    public final String getPushToekn() {
        return this.pushToekn;
    }

    public final boolean getReloadLogin() {
        return this.reloadLogin;
    }

    public final String getWxAppId() {
        return this.wxAppId;
    }

    public final void init(Context ctx, AppConfig appConfig) {
        // The store, and ctx below, must be set before initToken, which reads the saved token from
        // the store and the push id through SPManager with ctx.
        KeyValueStore.store = null;
        KeyValueStore.store = new KeyValueStoreImpl(ctx);
        this.ctx = ctx;
        this.config = appConfig;
        initToken();
        // The header is added before NetWorkManager.init; with the defaults it sends clientType as
        // an empty string.
        NetWorkManager.Companion.getInstance().addHeader(this.clientTypeKey, this.clientType);
        NetWorkManager.Companion.getInstance().init(ctx, appConfig);
    }

    public final String getJPushID() {
        return this.jPushID;
    }

    public final boolean isWorking() {
        return this.isWorking;
    }

    public final void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public final void setCurrentActivity(BaseCoreActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public final void setJPushID(String jPushID) {
        this.jPushID = jPushID;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show through getLntLat; null
     * is accepted and returned as is.
     */
    public final void setLntLat(double[] lntLat) {
        this.lntLat = lntLat;
    }

    public final void setWorking(boolean isWorking) {
        this.isWorking = isWorking;
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public final String getClientType() {
        return this.clientType;
    }

    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final String getClientTypeKey() {
        return this.clientTypeKey;
    }

    public final void setClientTypeKey(String clientTypeKey) {
        this.clientTypeKey = clientTypeKey;
    }

    public final void setAppReloadLogin(String appReloadLogin) {
        this.appReloadLogin = appReloadLogin;
    }

    public final void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public final void setPushToekn(String pushToekn) {
        this.pushToekn = pushToekn;
    }

    public final void setConfig(AppConfig appConfig) {
        this.config = appConfig;
    }

    public final void setReloadLogin(boolean reloadLogin) {
        this.reloadLogin = reloadLogin;
    }

    public final void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    private String wxAppId = "";

    // Restores the saved auth token and push id into memory and the request headers.
    public final void initToken() {
        // A null or blank result, such as "   ", leaves authToken, the header and the ad helper
        // untouched.
        String token = KeyValueStore.get("", this.appToken);
        if (!(token == null || StringsKt.isBlank(token))) {
            this.authToken = token;
            NetWorkManager.Companion.getInstance().addHeader(this.appToken, this.authToken);
            AdLog.i("=====刷新广告的token=====");
            RetrofitParamsHelper.getInstance().freshToken(this.authToken);
        }
        // The push id is restored only when non-blank, so an earlier setJPushID value survives
        // when nothing was saved.
        String string = SPManager.getInstance(this.ctx).getString(this.pushToekn);
        if (!(string == null || StringsKt.isBlank(string))) {
            setJPushID(string);
        }
    }

    public final void changePushID(String id) {
        setJPushID(id);
        SPManager.getInstance(this.ctx).putString(this.pushToekn, getJPushID());
    }

    public final void clearReloadLogin() {
        // Writes false to storage and memory together, unlike putReloadLogin(null), which only
        // updates storage.
        SPManager.getInstance(this.ctx).putBoolean(this.appReloadLogin, false);
        this.reloadLogin = false;
    }

    public final void clearToken() {
        MLog.d("clearToken");
        // Literal keys: "token" matches the key putAuthToken stores under, and ServiceNo and
        // ServiceName match putCityCode.
        KeyValueStore.delete("token");
        KeyValueStore.delete("ServiceNo");
        KeyValueStore.delete("ServiceName");
        SPManager.getInstance(this.ctx).removeKey(this.appToken);
        // The clientType header added in init stays, and the ad helper keeps its last token.
        NetWorkManager.Companion.getInstance().removeHeader(this.appToken);
        NetWorkManager.Companion.getInstance().removeHeader("ServiceNo");
        this.authToken = "";
    }

    /**
     * The ad helper is refreshed even when the token is blank. A null or blank token removes the
     * header, the SP entry and the stored token, then returns. Any other token is
     * stored and sent as the appToken header.
     */
    public final void putAuthToken(String authToken) {
        MLog.d("putAuthToken");
        // The field takes the argument as given, null included, before the blank check below.
        this.authToken = authToken;
        RetrofitParamsHelper.getInstance().freshToken(authToken);
        if (authToken == null || StringsKt.isBlank(authToken)) {
            NetWorkManager.Companion.getInstance().removeHeader(this.appToken);
            SPManager.getInstance(this.ctx).removeKey(this.appToken);
            KeyValueStore.delete("token");
            return;
        }
        // Stored under the literal key "token" while the header name comes from appToken;
        // initToken reads back by appToken, so the two agree only while appToken keeps its default
        // "token".
        KeyValueStore.put(authToken, "token");
        NetWorkManager.Companion.getInstance().addHeader(this.appToken, authToken);
    }

    public final void putCityCode(String serviceNo, String serviceName) {
        // Null parts become "", so putCityCode(null, null) stores "" for both and still sends an
        // empty ServiceNo header; serviceName is stored but never sent as a header.
        if (serviceNo == null) {
            serviceNo = "";
        }
        KeyValueStore.put(serviceNo, "ServiceNo");
        KeyValueStore.put(serviceName != null ? serviceName : "", "ServiceName");
        NetWorkManager.Companion.getInstance().addHeader("ServiceNo", serviceNo);
    }

    /**
     * Null writes false to storage but leaves the in-memory reloadLogin unchanged; true or false
     * update both.
     */
    public final void putReloadLogin(Boolean value) {
        if (value != null) {
            String key = this.appReloadLogin;
            this.reloadLogin = value.booleanValue();
            SPManager.getInstance(this.ctx).putBoolean(key, value.booleanValue());
            return;
        }
        SPManager.getInstance(this.ctx).putBoolean(this.appReloadLogin, false);
    }
}
