package storage;

/**
 * The app's key-value store. Values of any type are kept under a string key and survive restarts;
 * arguments come value (or default) first, key second.
 */
public final class KeyValueStore {

    /** Set when the runtime data is initialised; reads before that return the default. */
    public static KeyValueStoreImpl store;

    private KeyValueStore() {
    }

    public static <T> T get(String key) {
        return get(null, key);
    }

    public static <T> T get(T defaultValue, String key) {
        KeyValueStoreImpl s = store;
        if (s == null) {
            return defaultValue;
        }
        T value = s.get(key);
        return value == null ? defaultValue : value;
    }

    public static <T> T getOrDefault(T defaultValue, String key) {
        return get(defaultValue, key);
    }

    public static boolean put(Object value, String key) {
        KeyValueStoreImpl s = store;
        return s != null && s.put(key, value);
    }

    public static boolean save(Object value, String key) {
        return put(value, key);
    }

    public static boolean delete(String key) {
        KeyValueStoreImpl s = store;
        return s != null && s.delete(key);
    }
}
