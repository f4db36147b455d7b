package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the store's values in SharedPreferences, each as its class name and its JSON, so that a
 * read gives back an object of the type that was put.
 */
public final class KeyValueStoreImpl {

    private static final String SEPARATOR = "@";

    private final SharedPreferences preferences;

    private final Gson gson = new Gson();

    public KeyValueStoreImpl(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        int split = stored.indexOf(SEPARATOR);
        try {
            return (T) gson.fromJson(stored.substring(split + 1), Class.forName(stored.substring(0, split)));
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public boolean put(String key, Object value) {
        if (value == null) {
            return delete(key);
        }
        return preferences.edit().putString(key, value.getClass().getName() + SEPARATOR + gson.toJson(value)).commit();
    }

    public boolean delete(String key) {
        return preferences.edit().remove(key).commit();
    }
}
