package pers.lizechao.android_lib.storage.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import pers.lizechao.android_lib.common.GsonJsonSerialCoder;
import pers.lizechao.android_lib.data.ApplicationData;

/**
 * Key/value store of objects as JSON in the app's private preferences, so values survive a
 * restart. The static store keeps app data; the DB store keeps caches.
 */
public class Storage {
    private final String name;

    private Storage(String name) {
        this.name = name;
    }

    /**
     * Instances are cheap and hold only the preferences file name. Two instances with the same
     * name see the same data.
     */
    public static Storage getStaticInstance() {
        return new Storage("storage_static");
    }

    public static Storage getDBInstance() {
        return new Storage("storage_db");
    }

    private SharedPreferences preferences() {
        // ApplicationData.applicationContext must be set before any load or store.
        return ApplicationData.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public <T> T load(Class<T> cls, String key) {
        // A missing key gives null.
        String json = preferences().getString(key, null);
        return json == null ? null : GsonJsonSerialCoder.getInstance().unSerial(json, cls);
    }

    public <T> T load(Class<T> cls, String key, T def) {
        // def is also returned when the stored JSON decodes to null.
        T value = load(cls, key);
        return value == null ? def : value;
    }

    /**
     * Storing null removes the key.
     */
    public void store(Object value, String key) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null)
            editor.remove(key);
        else
            editor.putString(key, GsonJsonSerialCoder.getInstance().serial(value));
        // commit writes to disk before returning, so the value survives an immediate restart.
        editor.commit();
    }

    /**
     * Removes every key that starts with prefix.
     */
    public void deleteLike(String prefix) {
        SharedPreferences.Editor editor = preferences().edit();
        // An empty prefix removes every key.
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet())
            if (entry.getKey().startsWith(prefix))
                editor.remove(entry.getKey());
        editor.commit();
    }
}
