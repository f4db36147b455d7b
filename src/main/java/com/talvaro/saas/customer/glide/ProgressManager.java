/*
 * Makes reading a network response body report progress. getOkHttpClient builds the client once,
 * with an interceptor that swaps each response body for a ProgressResponseBody tagged with the
 * request URL. As that body is read, each chunk adds to a running count. If addListener has
 * registered a listener for that exact URL string, the count and the body's declared length are
 * posted to the main thread. A listener only hears about bytes read while it is registered, so it
 * must be added before the load starts and removed afterwards.
 */
package com.talvaro.saas.customer.glide;

import android.os.Handler;
import android.os.Looper;

import com.talvaro.saas.customer.glide.listener.OnProgressListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Holds the one OkHttpClient that AppGlideModuleProgress gives Glide for its network loads. While
 * a listener is added for a URL, the bytes read of that URL's response go to it on the main thread.
 */
public class ProgressManager {

    /**
     * Set lazily inside getOkHttpClient; reading the field directly before the first call would
     * give null.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Keyed by the URL string exactly as OkHttp prints it, so a listener fires only when
     * addListener used that same form. A concurrent map because reads happen on whatever thread
     * consumes the body, while adds and removes come from callers.
     */
    private static final Map<String, OnProgressListener> listeners = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Built on first use and shared afterwards.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Proceeds first and wraps afterwards, so every response, error responses
                        // included, gets a counting body; nothing is counted until the body is
                        // read.
                        Response response = chain.proceed(chain.request());
                        String url = chain.request().url().toString();
                        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
                    })
                    .build();
        }
        return okHttpClient;
    }

    public static void addListener(String url, OnProgressListener listener) {
        // One listener per URL: adding again for the same URL replaces the earlier one, and two
        // loads of one URL report to the same listener.
        listeners.put(url, listener);
    }

    public static void removeListener(String url) {
        listeners.remove(url);
    }

    /**
     * Counts the bytes as they are read and tells the URL's listener, if there is one.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final String url;
        private final ResponseBody body;
        /**
         * Built on the first source() call and kept, so every later caller reads through the same
         * counter instead of restarting at zero.
         */
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        if (read != -1) {
                            // soFar copies the running total now, so the posted callback reports
                            // this read's count even if more bytes arrive before it runs;
                            // contentLength() may be -1 when the length is unknown.
                            long soFar = bytesRead += read;
                            OnProgressListener listener = listeners.get(url);
                            if (listener != null) {
                                mainHandler.post(() -> listener.onProgress(url, soFar, contentLength(), false, null));
                            }
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
