/*
 * Reverse-geocodes a location by trying each configured proxy URL in turn until one returns a
 * usable address. startRequestQueue reads the URL list from NavConfigData, resets the index and
 * calls executeNextRequest, which enqueues one asynchronous call. Every HTTP error, transport
 * failure, rejected body or thrown exception advances currentIndex and moves on to the next URL.
 * The result or the final failure is posted to the main thread and delivered only while the weakly
 * held Activity is alive and not finishing. currentIndex, call and callback are instance state, so
 * starting a second queue on the same instance resets them.
 */
package cn.valrivan.navconfig.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.valrivan.navconfig.bean.GeoAddressBean;
import cn.valrivan.navconfig.bean.GeoGdAddressBean;
import cn.valrivan.navconfig.bean.NavConfigData;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitGeoCodeRequestManager {
    private static final String TAG = "RetrofitManager";
    private ServerRequestInterface apiService;
    /**
     * Most recently enqueued call: executeNextRequest overwrites it for each URL, and
     * cancelAllRequests cancels only this one.
     */
    Call<GeoGdAddressBean> call;
    /**
     * Holds the list returned by the config getter; URLs are tried in list order.
     */
    private List<String> requestQueue;
    /**
     * Index in requestQueue of the URL being tried; it only moves forward until startRequestQueue
     * resets it.
     */
    private int currentIndex = 0;
    private UnifiedRequestCallback callback;
    /**
     * Held weakly so a pending request does not keep the Activity alive; notifications are dropped
     * once the Activity is gone.
     */
    private WeakReference<Activity> activityWeakRef;

    public interface UnifiedRequestCallback {
        void onSuccess(GeoAddressBean response);
        void onAllFailed(String errorMessage);
    }

    public RetrofitGeoCodeRequestManager(Activity activity) {
        activityWeakRef = new WeakReference<>(activity);
        // 初始化 Retrofit
        apiService = createApiService();
    }

    private ServerRequestInterface createApiService() {
        // 创建日志拦截器，输出到 gxd_nav
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Log.i("gxd_nav", message));
        // 日志级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 创建 OkHttp 客户端，添加超时设置和日志拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each get their own ten-second limit.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // 使用系统默认的证书信任配置
        SSLSocketFactory sslSocketFactory = null;
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the first manager is cast to X509TrustManager.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // If setup fails, the check below leaves OkHttp's default TLS configuration in place.
            e.printStackTrace();
        }
        if (trustManager != null && sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        // 以原请求重新构建后继续执行
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });
        // The logging interceptor is added after the rebuilding one, so it logs the request that
        // interceptor passes on.
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        // 构建 Retrofit 实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example.com/")
                .client(okHttpClient) // 设置 OkHttp 客户端
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 创建 ApiService 接口实例
        return retrofit.create(ServerRequestInterface.class);
    }

    private Call<GeoGdAddressBean> buildRetrofitCall(String url, String locationFormat) {
        // 构建 Retrofit 请求
        String query = "?location=" + locationFormat;
        // Example: a queue entry ending in /regeo with location 116.40,39.90 yields
        // .../regeo?location=116.40,39.90.
        return apiService.geoAddress(url + query);
    }

    private void convertToUnifiedResponse(String locationFormat, GeoGdAddressBean response) {
        try {
            // Only a body with status "1", infocode "10000" and a non-null address component
            // counts as success; any other body moves on to the next URL, as an HTTP error does.
            if ("1".equals(response.getStatus())
                    && "10000".equals(response.getInfocode())
                    && response.getRegeocode()!=null
                    && response.getRegeocode().getAddressComponent() != null) {
                // Builds the unified result from the component's adcode and city plus the
                // formatted address.
                GeoAddressBean data = new GeoAddressBean(
                        response.getRegeocode().getAddressComponent().getAdcode(),
                        response.getRegeocode().getAddressComponent().getCity(),
                        response.getRegeocode().getFormatted_address()
                );
                notifySuccess(data);
            } else {
                currentIndex++;
                executeNextRequest(locationFormat);
            }
        } catch (Exception e) {
            currentIndex++;
            executeNextRequest(locationFormat);
        }
    }

    private void executeNextRequest(final String locationFormat) {
        // Ends the recursion: once every URL has been tried without success, a single failure is
        // reported.
        if (currentIndex >= requestQueue.size()) {
            notifyAllFailed("请求出错");
            return;
        }

        String currentUrl = requestQueue.get(currentIndex);

        call = buildRetrofitCall(currentUrl,locationFormat);

        // A null call skips the URL synchronously; call stays null until the next URL enqueues, so
        // cancelAllRequests has nothing to cancel in between.
        if (call == null) {
            currentIndex++;
            executeNextRequest(locationFormat);
            return;
        }

        // enqueue returns at once, and the next URL is tried from inside this callback, so each
        // attempt starts only after the previous one has finished.
        call.enqueue(new Callback<GeoGdAddressBean>() {
            @Override
            public void onResponse(Call<GeoGdAddressBean> call, Response<GeoGdAddressBean> response) {
                // A non-2xx status or an empty body counts as a failed URL.
                if (response.isSuccessful() && response.body() != null) {
                    convertToUnifiedResponse(locationFormat,response.body());
                } else {
                    currentIndex++;
                    executeNextRequest(locationFormat);
                }
            }

            @Override
            public void onFailure(Call<GeoGdAddressBean> call, Throwable t) {
                // Cancellation stops the whole queue; any other transport failure advances
                // to the next URL.
                if (call.isCanceled()) {
                    notifyAllFailed("请求出错");
                    return;
                }
                currentIndex++;
                executeNextRequest(locationFormat);
            }
        });
    }

    private void notifyAllFailed(final String errorMsg) {
        // Posting to the main looper lets callers touch the UI; the Activity check runs at
        // delivery time, not when the message is posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityWeakRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (callback != null) {
                    callback.onAllFailed(errorMsg);
                }
            }
        });
    }

    private void notifySuccess(final GeoAddressBean data) {
        // Follows the same delivery rule as notifyAllFailed: the result is silently dropped if the
        // Activity has been collected or is finishing.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityWeakRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    public void cancelAllRequests() {
        Log.d(TAG, "所有请求已取消");
        // Only the in-flight call is cancelled; its onFailure sees isCanceled and reports one
        // final failure instead of advancing.
        if(call != null && !call.isCanceled()){
            call.cancel();
        }
    }

    public void startRequestQueue(String locationFormat,UnifiedRequestCallback callback) {
        // Set first so the early-failure paths below can still reach it.
        this.callback = callback;
        // A missing config, or a null or empty URL list, fails at once without any network call,
        // though the failure is still delivered asynchronously.
        if(NavConfigData.getConfigData()==null){
            notifyAllFailed("请求出错");
            return;
        }
        List<String> reGeoUrls = NavConfigData.getConfigData().getApiProxyUrlMap().getReGeoUrls();
        if(reGeoUrls == null || reGeoUrls.isEmpty()){
            notifyAllFailed("请求出错");
            return;
        }
        requestQueue = reGeoUrls;
        this.callback = callback;
        // Resetting the index lets the same instance run a new queue after a previous one has
        // ended.
        currentIndex = 0;
        executeNextRequest(locationFormat);
    }



}
