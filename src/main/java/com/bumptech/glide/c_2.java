/*
 * Gathers unrelated static helpers behind an abstract class: network statistics reporting, digest
 * hashing of strings and files, an identifier lookup through a bound service, trace-state checks,
 * tooltip setup, debug logging and string resource lookup. The two record methods build a small
 * JSON string and submit it through the statistics recorder, catching and logging every failure.
 * The trace check and the response recorder cache state in static fields on first use, so later
 * calls reuse it. getOpenId must run off the main thread and blocks while it waits for a service
 * connection.
 */
package com.bumptech.glide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.u4_2;

import com.amap.api.col._3l.b1_2;
import com.amap.api.col._3l.ra;
import com.amap.api.col._3l.v5_2;
import com.amap.api.col._3l.v6;

import statistics.StatisticsErrorLog;
import statistics.StatisticsRecord;
import statistics.StatisticsRecorder;

import update.BusinessTypeSaveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;

public abstract class c_2 implements j_2 {
    public static boolean isEnabled = true;
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86400000.
     */
    public static long oneDayMillis = 86400000;
    /**
     * Created on the first recordResponseAction call and reused by every later one, which
     * overwrites its content before submitting.
     */
    public static StatisticsRecord statisticsClient = null;
    public static final symbols.NamedSymbol closedEmpty = new symbols.NamedSymbol("CLOSED_EMPTY", 16);
    public static final byte[] codeBytes015 = {0x30, 0x31, 0x35, 0x00};
    public static final byte[] codeBytes010 = {0x30, 0x31, 0x30, 0x00};
    public static final byte[] codeBytes009 = {0x30, 0x30, 0x39, 0x00};
    public static final byte[] codeBytes005 = {0x30, 0x30, 0x35, 0x00};
    public static final byte[] codeBytes001 = {0x30, 0x30, 0x31, 0x00};
    public static final byte[] codeBytes001Copy = {0x30, 0x30, 0x31, 0x00};
    public static final byte[] codeBytes002 = {0x30, 0x30, 0x32, 0x00};
    /**
     * Cached by isTraceEnabled together with isTagEnabledMethod; both are filled only on the
     * reflective path.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    /**
     * Exceptions from building or submitting the record are logged and swallowed, so callers never
     * see a failure.
     */
    public static void recordResponseAction(Context context, String requestPath, long responseTime, boolean success) {
        try {
            String json = buildResponseJson(requestPath, responseTime, success);
            if (json != null) {
                // A null or empty JSON string, as returned when building fails, means nothing is
                // submitted.
                if (json.length() > 0) {
                    if (statisticsClient == null) {
                        StatisticsRecord record = new StatisticsRecord(context, "sea", "9.7.1", "O002");
                        statisticsClient = record;
                    }

                    statisticsClient.setContent(json);
                    StatisticsRecorder.submit(statisticsClient, context);
                }
            }
        } catch (Throwable error) {
            StatisticsErrorLog.log(error, "StatisticsUtil", "recordResponseAction");
        }

    }

    /**
     * Unlike recordResponseAction, a fresh record is built for each call instead of reusing the
     * shared static one.
     */
    public static void recordRequestAction(Context context, String url, boolean isCacheRequest) {
        try {
            String json = buildRequestJson(url, isCacheRequest);
            if (json != null) {
                if (json.length() > 0) {
                    StatisticsRecord record = new StatisticsRecord(context, "sea", "9.7.1", "O006");
                    record.setContent(json);
                    StatisticsRecorder.submit(record, context);
                }
            }
        } catch (Throwable error) {
            StatisticsErrorLog.log(error, "StatisticsUtil", "recordResponseAction");
        }

    }

    /**
     * Returns null for null input; if the digest cannot be computed, the hex conversion runs on an
     * empty array instead.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        byte[] digest;
        try {
            // The algorithm name comes from the encoded string through v5_2.n; the text bytes come
            // from v5_2.i.
            MessageDigest messageDigest = MessageDigest.getInstance(v5_2.n("ETUQ1"));
            messageDigest.update(v5_2.i(text));
            digest = messageDigest.digest();
        } catch (Throwable error) {
            v6.a(error, "MD5", "gmb");
            digest = new byte[0];
        }

        String hex = null;

        try {
            hex = v5_2.s(digest);
        } catch (Throwable error) {
            v6.a(error, "ut", "h2s");
            // hex is still null here, so a failed hex conversion makes the method return null.
            return hex;
        }

        return hex;
    }

    /**
     * Blocks the calling thread for up to three seconds while binding, so it throws when called on
     * the main looper.
     */
    public static String getOpenId(Context context) {
        if (!ra.a) {
            throw new RuntimeException("SDK Need Init First!");
        }
        b1_2 uniqueDeviceIdentifier = openidclient.OpenIdClientHolder.instance;
        Context applicationContext = context.getApplicationContext();
        String str = "";
        // Holding the holder's lock serialises callers, so only one thread binds the service and
        // others then see the binder already set.
        synchronized (uniqueDeviceIdentifier) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            // A null binder in field c means the service is not yet connected, so it is bound
            // first.
            if (((openidservice.OpenIdBinder) uniqueDeviceIdentifier.c) == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // The last argument, 1, is Context.BIND_AUTO_CREATE, which creates the service if
                // it is not running.
                if (applicationContext.bindService(intent, (ServiceConnection) uniqueDeviceIdentifier.e, 1)) {
                    // wait for the service connection to deliver the binder
                    synchronized (uniqueDeviceIdentifier.d) {
                        try {
                            ((Object) uniqueDeviceIdentifier.d).wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Still null after the wait means binding failed or timed out, and the empty
                // string is returned.
                if (((openidservice.OpenIdBinder) uniqueDeviceIdentifier.c) == null) {
                    return "";
                }
                try {
                    return uniqueDeviceIdentifier.c(applicationContext);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            try {
                str = uniqueDeviceIdentifier.c(applicationContext);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return str;
        }
    }

    /**
     * Prefers Trace.isEnabled while no reflective method is cached; on platforms without that
     * method, the error falls through to reflection.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // fall back to the reflective isTagEnabled lookup below
        }
        boolean enabled = false;
        try {
            if (isTagEnabledMethod == null) {
                // Reads the app trace tag and looks up isTagEnabled once, storing both in static
                // fields so later calls skip the lookup.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, new Object[]{Long.valueOf(traceTagApp)})).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is rethrown unwrapped when it is a
            // RuntimeException and wrapped otherwise; lookup failures are only logged and leave
            // the result false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return enabled;
    }

    /**
     * The path is inserted without escaping, so quotes in it would end up in the JSON unchanged.
     */
    public static String buildResponseJson(String requestPath, long responseTime, boolean is_success) {
        try {
            return "{\"RequestPath\":\"" + requestPath + "\",\"ResponseTime\":" + responseTime + ",\"Success\":" + is_success + "}";
        } catch (Throwable error) {
            StatisticsErrorLog.log(error, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }

    /**
     * Splits the URL at the first '?': "a/b?x=1" gives index 3, path "a/b" and param "x=1"; "a/b?"
     * leaves param empty because 4 is not less than the length 4.
     */
    public static String buildRequestJson(String p_url, boolean isCacheRequest) {
        try {
            String requestParam = "";
            String requestPath = p_url;
            int index = requestPath.indexOf("?");
            int length = requestPath.length();
            // A '?' at index 0 is not treated as a separator, so "?x" is kept whole as the path.
            if (index > 0) {
                requestPath = p_url.substring(0, index);
                index++;
                if (index < length) {
                    requestParam = p_url.substring(index);
                }
            }
            return "{\"RequestPath\":\"" + requestPath + "\",\"RequestParm\":\"" + requestParam + "\",\"IsCacheRequest\":" + isCacheRequest + "}";
        } catch (Throwable error) {
            StatisticsErrorLog.log(error, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }

    public static boolean hasSource(int source, MotionEvent event) {
        // Every bit in source must be set: with event source 0x1002, source 0x2 gives true, but
        // 0x3 gives false because bit 0x1 is missing.
        return (event.getSource() & source) == source;
    }

    /**
     * Returns null for an empty name, a path that is not a regular file, or any read or digest
     * error.
     */
    public static String fileMd5(String fileName) {
        String hash = null;
        FileInputStream fileInputStream = null;
        try {
            if (TextUtils.isEmpty(fileName)) {
                return null;
            }
            File file = new File(fileName);
            if (!file.isFile() || !file.exists()) {
                return null;
            }
            // Reads in 2048-byte chunks and feeds only the bytes read into the digest, so the
            // final short chunk adds no stray bytes.
            byte[] buffer = new byte[2048];
            MessageDigest instance = MessageDigest.getInstance(v5_2.n("ETUQ1"));
            fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
            byte[] digest = instance.digest();
            try {
                hash = v5_2.s(digest);
            } catch (Throwable error) {
                // A failed hex conversion leaves hash null, but the stream is still closed below.
                v6.a(error, "ut", "h2s");
            }
        } catch (Throwable error) {
            try {
                v6.a(error, "MD5", "gfm");
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        v6.a(e, "MD5", "gfm");
                    }
                }
            }
            // The error path closes the stream in the finally block and returns null; the success
            // path closes it after the catch.
            return null;
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
            v6.a(e, "MD5", "gfm");
        }
        return hash;
    }

    public static final void logUpdateMessage(String message) {
        BusinessTypeSaveListener instance = BusinessTypeSaveListener.instance;
        // Logs only when c5.t_2.j matches the configured debug flag against Boolean.TRUE; a null
        // message is logged as empty text.
        if (c5.t_2.j(BusinessTypeSaveListener.get().config.debug, Boolean.TRUE)) {
            Log.e("[UpdateAppUtils]", message == null ? "" : message);
        }
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        // On API 26 and above, the call is handed to u4_2.a; the w4_2 handling below runs only on
        // older releases.
        if (Build.VERSION.SDK_INT >= 26) {
            u4_2.a(view, tooltipText);
            return;
        }
        androidx.appcompat.widget.w4_2 currentHandler = androidx.appcompat.widget.w4_2.k;
        // If the static w4_2.k entry belongs to this view, w4_2.b(null) is called before the new
        // text is applied.
        if (currentHandler != null && currentHandler.a == view) {
            androidx.appcompat.widget.w4_2.b(null);
        }
        // Empty or null text removes tooltip support: an entry in w4_2.l for this view is
        // dismissed, and the long-click and hover listeners are cleared.
        if (TextUtils.isEmpty(tooltipText)) {
            androidx.appcompat.widget.w4_2 shownHandler = androidx.appcompat.widget.w4_2.l;
            if (shownHandler != null && shownHandler.a == view) {
                shownHandler.a();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new androidx.appcompat.widget.w4_2(view, tooltipText);
    }

    /**
     * Returns an empty string instead of null when the static context in e_2.f is not set or the
     * lookup yields null.
     */
    public static final String getStringResource(int resId) {
        Context context = e_2.f;
        String text = context != null ? context.getString(resId) : null;
        return text != null ? text : "";
    }

}
