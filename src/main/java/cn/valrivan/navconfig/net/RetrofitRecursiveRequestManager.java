/*
 * Plans a route by trying a configured list of "TYPE@url" endpoints one at a time until one
 * returns a usable path. startRequestQueue picks the list by travel mode and calls
 * executeNextRequest, which enqueues one Retrofit call. That call's callback hands the body to
 * convertToUnifiedResponse. Each failure other than cancellation advances currentIndex and calls
 * executeNextRequest again. Success and final failure are posted to the main thread and reach the
 * callback only while the Activity is alive and not finishing. requestQueue, currentIndex, call
 * and callback are shared by all steps, so one instance runs one chain at a time.
 */
package cn.valrivan.navconfig.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.valrivan.navconfig.bean.DrivePathBean;
import cn.valrivan.navconfig.bean.ElectrobikePathBean;
import cn.valrivan.navconfig.bean.NavConfigData;
import cn.valrivan.navconfig.bean.RouteBean;
import cn.valrivan.navconfig.bean.WalkingPathBean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.util.ArrayList;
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

public class RetrofitRecursiveRequestManager {

    private static final String TAG = "RetrofitManager";

    /**
     * Holds the list taken from the config, assigned by reference in startRequestQueue. Each entry
     * must hold a type before the first "@" and a URL after it.
     */
    private List<String> requestQueue; // 接口地址队列
    /**
     * Index of the entry now being tried. It reaches requestQueue.size() only when every entry has
     * failed, which ends the chain with a failure notice.
     */
    private int currentIndex = 0;     // 当前请求索引

    /**
     * Set at the start of startRequestQueue, before any early return, so configuration failures
     * also reach the caller. It is read only inside the deliver methods on the main thread.
     */
    private UnifiedRequestCallback callback;
    private ServerRequestInterface apiService;
    /**
     * Only the most recently enqueued call is kept, and that is the one cancelAllRequests can
     * cancel.
     */
    Call<Object> call;
    private WeakReference<Activity> activityWeakRef;

    // 回调接口
    public interface UnifiedRequestCallback {
        void onSuccess(RouteBean routeBean);

        void onAllFailed(String msg);
    }

    public static void logInfo(String message) {
        Log.i("gxd_nav", message);
    }

    // 主线程任务的入口：转发成功结果
    public static void runSuccess(RetrofitRecursiveRequestManager manager, RouteBean bean) {
        manager.deliverSuccess(bean);
    }

    // 主线程任务的入口：转发失败结果
    public static void runAllFailed(RetrofitRecursiveRequestManager manager, String msg) {
        manager.deliverAllFailed(msg);
    }

    public RetrofitRecursiveRequestManager(Activity activity) {
        // 使用弱引用持有Activity实例，避免内存泄漏
        this.activityWeakRef = new WeakReference<>(activity);

        // One client and service per manager, reused for every entry in the queue.
        apiService = createApiService();
    }

    // 创建ApiService的实例和相关的网络请求设置
    private ServerRequestInterface createApiService() {
        // The logging interceptor's output goes to logInfo() in this class.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RetrofitRecursiveRequestManager::logInfo);
        // BODY logs headers and full bodies of each request and response through logInfo.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each phase of a call may wait up to 10 seconds. A dead endpoint can therefore hold the
        // chain that long before onFailure moves on to the next entry.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);

        X509TrustManager trustManager = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            // 创建 TrustManagerFactory 获取默认的系统证书存储
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // 获取默认的 X509TrustManager
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            // 创建 SSLContext 使用默认的 X509TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any TLS setup step threw, at least sslSocketFactory is still null. The client then
        // keeps OkHttp's default TLS configuration.
        if (trustManager != null && sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        // Each request passes through interceptRequest() below. Because it is added before the
        // logger, the logger sees the rebuilt request.
        builder.addInterceptor(RetrofitRecursiveRequestManager::interceptRequest);

        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();

        // Retrofit requires a base URL, but every service method takes @Url. An absolute queue URL
        // replaces the base, and a relative one is resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example.com/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ServerRequestInterface.class);
    }

    // 以原请求重新构建请求后继续执行
    public static okhttp3.Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // The builder receives no changes, so the request passed on carries the same URL, headers
        // and body as the incoming one.
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    // 根据请求类型、地址和URL参数 构建Retrofit调用实例
    private Call<?> buildRetrofitCall(String requestType, String url, String fromLocation, String toLocation) {
        // Any type other than "DRIVE" or "WALK" takes the electric bike branch. Origin and
        // destination are appended as given. For example, "WALK" with url U and points A and B
        // gives "U?origin=A&destination=B&isindoor=1&show_fields=polyline".
        switch (requestType) {
            case "DRIVE":
                url = url + "?origin=" + fromLocation + "&destination=" + toLocation + "&show_fields=polyline,cost";
                Call<DrivePathBean> driveCall = apiService.getDriveNavPath(url);
                return driveCall;
            case "WALK":
                url = url + "?origin=" + fromLocation + "&destination=" + toLocation + "&isindoor=1&show_fields=polyline";

                Call<WalkingPathBean> walkCall = apiService.getWalkPath(url);
                return walkCall;
            default:
                // 电动车

                // polyline:路径规划返回的坐标
                url = url + "?origin=" + fromLocation + "&destination=" + toLocation + "&show_fields=polyline";

                Call<ElectrobikePathBean> cyclingCall = apiService.getEleBikePath(url);
                return cyclingCall;
        }
    }

    /**
     * Casts the body to the bean matching requestType, the same value buildRetrofitCall used. A
     * usable result needs status "1", infocode "10000" and at least one path, and only the first
     * path is used. Each step's polyline becomes one Ride. Drive and walk read duration from cost,
     * while bike reads it from the path. A null steps list or null cost throws and is caught like
     * any other failure.
     */
    private void convertToUnifiedResponse(String requestType, String fromLocation, String toLocation, String url, Object responseBody) {
        try {
            RouteBean routeBean;
            switch (requestType) {
                case "DRIVE":
                    // 驾车接口
                    DrivePathBean driveBean = (DrivePathBean) responseBody;

                    if ("1".equals(driveBean.getStatus())
                            && "10000".equals(driveBean.getInfocode())
                            && driveBean.getRoute() != null
                            && driveBean.getRoute().getPaths() != null
                            && !driveBean.getRoute().getPaths().isEmpty()) {

                        DrivePathBean.Route.Path drivePath = driveBean.getRoute().getPaths().get(0);
                        ArrayList<RouteBean.Ride> rides = new ArrayList<>();

                        for (DrivePathBean.Route.Path.Step step : drivePath.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        routeBean = new RouteBean(drivePath.getDistance(), drivePath.getCost().getDuration(), rides);
                        notifySuccess(routeBean);
                        return; // 成功时直接返回
                    }
                    break;

                case "WALK":
                    // 步行接口
                    WalkingPathBean walkBean = (WalkingPathBean) responseBody;

                    if ("1".equals(walkBean.getStatus())
                            && "10000".equals(walkBean.getInfocode())
                            && walkBean.getRoute() != null
                            && walkBean.getRoute().getPaths() != null
                            && !walkBean.getRoute().getPaths().isEmpty()) {

                        WalkingPathBean.Route.Path walkPath = walkBean.getRoute().getPaths().get(0);
                        ArrayList<RouteBean.Ride> rides = new ArrayList<>();

                        for (WalkingPathBean.Route.Path.Step step : walkPath.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        routeBean = new RouteBean(walkPath.getDistance(), walkPath.getCost().getDuration(), rides);
                        notifySuccess(routeBean);
                        return; // 成功时直接返回
                    }
                    break;

                default:
                    // 电动车接口
                    ElectrobikePathBean bikeBean = (ElectrobikePathBean) responseBody;

                    if ("1".equals(bikeBean.getStatus())
                            && "10000".equals(bikeBean.getInfocode())
                            && bikeBean.getRoute() != null
                            && bikeBean.getRoute().getPaths() != null
                            && !bikeBean.getRoute().getPaths().isEmpty()) {

                        ElectrobikePathBean.Route.Path bikePath = bikeBean.getRoute().getPaths().get(0);
                        ArrayList<RouteBean.Ride> rides = new ArrayList<>();

                        for (ElectrobikePathBean.Route.Path.Step step : bikePath.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        routeBean = new RouteBean(bikePath.getDistance(), bikePath.getDuration(), rides);
                        notifySuccess(routeBean);
                        return; // 成功时直接返回
                    }
                    break;
            }

            // 如果没有返回Success，则继续执行下一个请求
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);

        } catch (Exception e) {
            // 捕获异常后继续执行下一个请求
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
        }
    }

    private void executeNextRequest(String fromLocation, String toLocation) {
        if (currentIndex >= requestQueue.size()) {
            notifyAllFailed("路线规划失败");
            return;
        }

        String queueItem = requestQueue.get(currentIndex);
        // With limit 2 only the first "@" separates the parts: "DRIVE@u@x" gives type "DRIVE" and
        // URL "u@x". An entry with no "@" yields one part and is skipped.
        String[] parts = queueItem.split("@", 2);

        // 格式校验，判断是否不包含"@"
        if (parts.length != 2) {
            Log.e(TAG, "无效队列项：" + queueItem);
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
            return;
        }
        String requestType = parts[0].trim();
        String url = parts[1].trim();

        Log.d(TAG, "当前执行请求（类型：" + requestType + "）：" + url);


        // 构建Retrofit调用实例
        call = (Call<Object>) buildRetrofitCall(requestType, url, fromLocation, toLocation);
        if (call == null) {
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
            return;
        }

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-2xx status or an empty body fails this entry the same way a transport
                // error does.
                if (response.isSuccessful() && response.body() != null) {

                    // 将响应体转换为统一格式处理
                    convertToUnifiedResponse(requestType, fromLocation, toLocation, url, response.body());
                } else {
                    currentIndex++;
                    executeNextRequest(fromLocation, toLocation);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A cancelled call ends the whole chain; any other transport error moves on to the
                // next entry.
                Log.e(TAG, "请求失败：" + url, t);
                // Cancellation comes from cancelAllRequests. It reports failure at once instead of
                // trying the remaining entries.
                if (call.isCanceled()) {
                    // 取消时直接返回失败通知
                    notifyAllFailed("路线规划失败");
                    return;
                }
                currentIndex++;
                executeNextRequest(fromLocation, toLocation);
            }
        });
    }

    // Activity 仍然有效时才回调失败结果
    private void deliverAllFailed(String msg) {
        // When the Activity has been collected or is finishing, the result is dropped and the
        // callback is not called.
        Activity activity = activityWeakRef.get();
        if (activity != null && !activity.isFinishing()) {
            // The callback is read into a local so the null check and the call use the same
            // reference.
            UnifiedRequestCallback callback = this.callback;
            if (callback != null) {
                callback.onAllFailed(msg);
            }
        }
    }

    // Activity 仍然有效时才回调成功结果
    private void deliverSuccess(RouteBean bean) {
        Activity activity = activityWeakRef.get();
        if (activity != null && !activity.isFinishing()) {
            UnifiedRequestCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess(bean);
            }
        }
    }

    private void notifyAllFailed(String msg) {
        // 将回调切换到主线程
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> runAllFailed(this, msg));
    }

    private void notifySuccess(RouteBean bean) {
        // 将回调切换到主线程
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> runSuccess(this, bean));
    }

    /**
     * Cancels only the call currently held. Its onFailure then sees isCanceled and posts the
     * failure notice.
     */
    public void cancelAllRequests() {
        Log.d(TAG, "所有请求已取消");
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }

    /**
     * Fails early, through the same posted notice, when the config is missing, the routing rule is
     * not 3, or the mode's URL list is null or empty. Any mode other than "DRIVE" or "WALK" uses
     * the cycling list, matching the default branch of buildRetrofitCall.
     */
    public void startRequestQueue(String navType, String originPoint, String destPoint, UnifiedRequestCallback cb) {
        this.callback = cb;
        if (NavConfigData.getConfigData() == null) {
            notifyAllFailed("路线规划失败");
            return;
        }

        Log.e("navTool", "来了sss");


        if (NavConfigData.getConfigData().getAppRoutePlanningRules().intValue() != 3) {
            notifyAllFailed("路线规划失败");
            return;
        }
        List<String> urls;
        if ("DRIVE".equals(navType)) {
            urls = NavConfigData.getConfigData().getApiProxyUrlMap().getDriveUrls();
        } else if ("WALK".equals(navType)) {
            urls = NavConfigData.getConfigData().getApiProxyUrlMap().getWalkUrls();
        } else {
            urls = NavConfigData.getConfigData().getApiProxyUrlMap().getCyclingUrls();
        }
        if (urls == null || urls.isEmpty()) {
            notifyAllFailed("路线规划失败");
            return;
        }
        requestQueue = urls;
        this.callback = cb;
        // Resetting the index lets the same instance run a new chain after an earlier one has
        // ended.
        currentIndex = 0;

        // Only the first call is enqueued here, and the method returns before any network result
        // arrives.
        executeNextRequest(originPoint, destPoint);
    }

}
