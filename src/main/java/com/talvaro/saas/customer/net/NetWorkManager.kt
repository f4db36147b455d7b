/*
 * Builds the app's one shared Retrofit instance on an OkHttp client with 15-second timeouts, retry
 * on connection failure, the system's default TLS trust, and body logging in debug builds. An
 * interceptor adds a lock-guarded set of common headers to each request and can send requests to
 * another host and port kept in newUrl. init must run first: it stores the context, fills the
 * default headers, then builds the client, Retrofit and, when the config names an interface, the
 * api proxy.
 */
package com.talvaro.saas.customer.net

import android.content.Context
import android.os.Build
import android.util.Log
import com.talvaro.saas.customer.core.AppConfig
import com.talvaro.saas.customer.utils.MLog
import com.talvaro.saas.customer.utils.Util
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import storage.KeyValueStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 网络请求配置
 */
class NetWorkManager private constructor() {
    /**
     * Every access locks on this map, because the interceptor reads it on OkHttp threads while the
     * header methods may run on other threads.
     */
    private val commonHeaders = HashMap<String, String>()
    var okBuilder: OkHttpClient.Builder? = null
    /**
     * When the list is not empty, index 0 is read as the host and index 1 as the port, so it needs
     * at least two entries and a numeric second one.
     */
    var newUrl: ArrayList<String> = ArrayList()

    var retrofit: Retrofit? = null
    var api: Any? = null
    private var context: Context? = null

    /**
     * 拦截器
     */
    private val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Only the host and port change; the scheme, path and query stay, so with newUrl holding a
        // host and "8080" the request keeps its path but goes to that host on port 8080.
        if (newUrl.size > 0) {
            val urlBuilder = request.url().newBuilder()
            urlBuilder.host(newUrl[0])
            urlBuilder.port(newUrl[1].toInt())
            requestBuilder.url(urlBuilder.build())
        }
        // A copy is taken under the lock so that iterating cannot clash with a header change on
        // another thread; addHeader appends and does not replace a header of the same name already
        // on the request.
        for ((key, value) in synchronized(commonHeaders) { HashMap(commonHeaders) }) {
            requestBuilder.addHeader(key, value)
        }

        chain.proceed(requestBuilder.build())
    }

    private fun initOkHttpClient(appConfig: AppConfig) {
        //打印请求的信息
        val loggingInterceptor = HttpLoggingInterceptor { message -> Log.i("http_message", message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        //ssl配置
        var sslSocketFactory: SSLSocketFactory? = null
        var x509TrustManager: X509TrustManager? = null
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // This exception is not among the ones caught, so it leaves init; the three caught
            // exceptions leave both SSL values null, and the client keeps OkHttp's default socket
            // factory.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw  IllegalStateException("Unexpected default trust managers:" + trustManagers.contentToString())
            }
            x509TrustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(
                    x509TrustManager), null)
            sslSocketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        builder.addInterceptor(interceptor)
        okBuilder = builder

        if (MLog.debug) {
            //打印请求的信息
            builder.addInterceptor(loggingInterceptor)
        }

        if (sslSocketFactory != null && x509TrustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
        }
        retrofit = Retrofit.Builder()
                .client(builder.build())
                .baseUrl(appConfig.base_url + "/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        MLog.d("config.base_url", appConfig.base_url);

        // 必要性生成retrofit Api
        val reqApi: Class<*>? = appConfig.requestApi
        if (reqApi != null) {
            api = retrofit?.create(reqApi)
        }
    }

    private fun initHeaders() {
        synchronized(commonHeaders) {
            // Needs the context to be set first, which init does before calling this; calling it
            // again overwrites these keys but keeps any added through addHeader.
            commonHeaders["versionCode"] = Util.getVersionCode(context).toString()
            commonHeaders["versionName"] = Util.getVersionName(context)
            commonHeaders["platformType"] = "android"
            commonHeaders["timeZone"] = Util.getGMTTimeZone()
            commonHeaders["brand"] = Build.BRAND
            commonHeaders["ServiceNo"] = KeyValueStore.get("", "ServiceNo")
        }
    }

    fun addHeader(name: String, value: String) {
        synchronized(commonHeaders) { commonHeaders[name] = value }
    }

    fun removeHeader(name: String) {
        synchronized(commonHeaders) { commonHeaders.remove(name) }
    }

    fun clearHeader() {
        synchronized(commonHeaders) { commonHeaders.clear() }
    }

    fun init(ctx: Context, config: AppConfig) {
        this.context = ctx
        this.initHeaders()
        initOkHttpClient(config)
    }

    companion object {
        private val mNetWorkManager: NetWorkManager by lazy { NetWorkManager() }

        fun getInstance(): NetWorkManager {
            return mNetWorkManager
        }
    }
}
