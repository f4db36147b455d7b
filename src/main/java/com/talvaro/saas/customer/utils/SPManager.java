/*
 * Wraps Android SharedPreferences for the file "yp". getInstance builds a new object on every
 * call, and the constructor refreshes a static SharedPreferences handle shared by all instances
 * and creates a per-instance Editor. The primitive getters fall back to false, 0 or 0L when no
 * handle exists, and each put commits synchronously right after writing. Objects and lists are
 * stored as Gson JSON strings and read back through a TypeToken.
 */
package com.talvaro.saas.customer.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SPManager {
    /**
     * Editor created by this instance's constructor and reused by every put; each put commits at
     * once, so writes are never batched.
     */
    private SharedPreferences.Editor edit;
    private Context mContext = null;
    /**
     * Static, so the handle from the most recent construction is the one every instance reads.
     */
    private static SharedPreferences sp = null;

    /**
     * Returns defaultValue for a missing key, but null when no preferences handle exists.
     */
    public String getString(String key, String defaultValue) {
        return sp != null ? sp.getString(key, defaultValue) : null;
    }

    @SuppressLint({"CommitPrefEdits"})
    @TargetApi(11)
    private SPManager(Context context) {
        // A fresh instance always has a null mContext, so the passed context is always stored.
        if (this.mContext == null) {
            this.mContext = context;
        }
        Context storedContext = this.mContext;
        if (storedContext != null) {
            // Mode 4 is Context.MODE_MULTI_PROCESS.
            SharedPreferences sharedPreferences = storedContext.getSharedPreferences("yp", 4);
            sp = sharedPreferences;
            this.edit = sharedPreferences.edit();
        }
    }

    /**
     * Not a cached singleton: each call constructs a new SPManager and reopens the preferences.
     */
    public static SPManager getInstance(Context context) {
        return new SPManager(context);
    }

    public boolean getBoolean(String key) {
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;
    }

    /**
     * Returns an empty list when the key is absent; otherwise Gson parses the JSON into the
     * TypeToken's type.
     */
    public <T> ArrayList<T> getDataList(String key, TypeToken<List<T>> typeToken) {
        String string = sp.getString(key, null);
        return string == null ? new ArrayList<T>() : (ArrayList<T>) new Gson().fromJson(string, typeToken.getType());
    }

    public float getFloat(String key) {
        if (sp != null) {
            return sp.getFloat(key, 0.0f);
        }
        return 0.0f;
    }

    public int getInt(String key) {
        if (sp != null) {
            return sp.getInt(key, 0);
        }
        return 0;
    }

    public long getLong(String key) {
        if (sp != null) {
            return sp.getLong(key, 0L);
        }
        return 0L;
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.edit;
        if (editor != null) {
            editor.putBoolean(key, value);
            this.edit.commit();
        }
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = this.edit;
        if (editor != null) {
            editor.putFloat(key, value);
            this.edit.commit();
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.edit;
        if (editor != null) {
            editor.putInt(key, value);
            this.edit.commit();
        }
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.edit;
        if (editor != null) {
            editor.putLong(key, value);
            this.edit.commit();
        }
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.edit;
        if (editor != null) {
            editor.putString(key, value);
            this.edit.commit();
        }
    }

    /**
     * Ignores a null or empty key, and commits through a new editor from sp rather than this.edit.
     */
    public void removeKey(String key) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Serializes any value with Gson and stores it as a string; getData reads it back given a
     * matching TypeToken.
     */
    public <T> void setData(String key, T value) {
        if (sp != null) {
            String json = new Gson().toJson(value);
            this.edit.putString(key, json);
            this.edit.commit();
        }
    }

    /**
     * Returns null when the key is absent; parsing goes through GsonUtils rather than a new Gson.
     */
    public <T> T getData(String key, TypeToken<T> typeToken) {
        String string = sp.getString(key, null);
        if (string == null) {
            return null;
        }
        return (T) GsonUtils.fromJson(string, typeToken.getType());
    }

    public <T> void setDataList(String key, List<T> list) {
        if (sp != null) {
            String json = new Gson().toJson(list);
            this.edit.putString(key, json);
            this.edit.commit();
        }
    }

    /**
     * Unlike getString(key, default), an absent key yields "" here; null comes only when there is
     * no handle.
     */
    public String getString(String key) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, "");
        }
        return null;
    }
}
