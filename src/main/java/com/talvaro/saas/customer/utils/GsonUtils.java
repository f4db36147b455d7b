package com.talvaro.saas.customer.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：解析工具类
 */

public final class GsonUtils {
    /**
     * GSON writes null fields; GSON_NO_NULLS omits them.
     */
    private static final Gson GSON = createGson(true);
    private static final Gson GSON_NO_NULLS = createGson(false);

    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

//     ============================================================ getGson

    public static Gson getGson() {
        // The default instance omits null fields.
        return getGson(true);
    }

    /**
     * 获取 Gson
     *
     * @param isSerializeNulls 为 true 时返回不序列化 null 的 Gson，否则返回序列化 null 的 Gson
     * @return Gson
     */
    public static Gson getGson(boolean isSerializeNulls) {
        // Here true selects GSON_NO_NULLS, while toJson(src, true) selects GSON, so the two
        // boolean parameters have opposite effects.
        return isSerializeNulls ? GSON_NO_NULLS : GSON;
    }

//     ============================================================ toJson

    public static String toJson(Object src) {
        // The default writes null fields, unlike getGson().
        return toJson(src, true);
    }

    /**
     * 将 Object 转换成 string
     *
     * @param src              源
     * @param isSerializeNulls 是否序列化 null
     */
    public static String toJson(Object src, boolean isSerializeNulls) {
        return (isSerializeNulls ? GSON : GSON_NO_NULLS).toJson(src);
    }

//     ============================================================ fromJson

    /**
     * 将 json string 转换成 clazz 对象
     *
     * @param json  json string
     * @param clazz class
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) {
        // A null or empty json string returns null rather than throwing.
        return GSON.fromJson(json, clazz);
    }

    /**
     * 将 json string 转换成 type 对象
     *
     * @param json json string
     * @param type 类型
     */
    public static <T> T fromJson(final String json, final Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * 将 reader 转换成 clazz 对象
     *
     * @param reader reader
     * @param clazz  class
     */
    public static <T> T fromJson(final Reader reader, final Class<T> clazz) {
        return GSON.fromJson(reader, clazz);
    }

    /**
     * 将 reader 转换成 type 对象
     *
     * @param reader reader
     * @param type   类型
     */
    public static <T> T fromJson(final Reader reader, final Type type) {
        return GSON.fromJson(reader, type);
    }

    /**
     * 创建 Gson
     *
     * @param isSerializeNulls 是否序列化 null
     * @return Gson
     */
    private static Gson createGson(final boolean isSerializeNulls) {
        final GsonBuilder builder = new GsonBuilder();
        if (isSerializeNulls) builder.serializeNulls();
        return builder.create();
    }


    public static String GsonString(Object object) {
        String gsonString = null;
        // GSON is assigned when the class loads, so this branch always runs.
        if (GSON != null) {
            gsonString = GSON.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成map的
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (GSON != null) {
            // T is erased here, so values come back as Gson's default types for Object, such as
            // Double for numbers, whatever T the caller expects.
            map = GSON.fromJson(gsonString,
                    new TypeToken<Map<String, T>>() {
                    }.getType());
        }
        return map;
    }

    /**
     * 转成map的
     */
    public static HashMap<String, String> gsonToHashMaps(String gsonString) {
        // The raw input is logged only while MLog.debug is true.
        MLog.d("gsonToHashMaps=" + gsonString);
        HashMap<String, String> map = null;
        if (GSON != null) {
            map = GSON.fromJson(gsonString,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
        }
        return map;
    }
}
