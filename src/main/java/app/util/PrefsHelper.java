/*
 * Reads and writes settings in the private "app_prefs" SharedPreferences file, either by raw
 * string keys or through PrefKey constants that map to stored key strings. The file is looked up
 * on every call through BaseApplication's context, so nothing here works before the application's
 * onCreate has set that context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miriria.base_self_innovate.base_.BaseApplication;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PrefsHelper {
    private static final String NAME = "app_prefs";
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    /**
     * The keys that callers name through this enum rather than as plain strings.
     */
    public enum PrefKey {
        /**
         * The stored key is the string, not the constant's name. Renaming a constant keeps
         * existing data, but changing its string leaves the old entry unreachable.
         */
        LOGIN("login"),
        isFirst("is_first"),
        TEENAGER_PASSWORD("teenager_password"),
        TEENAGER_TIME("teenager_time"),
        USERPWDKEY("user_pwd_key"),
        WORK_LOCAL("work_local");

        private final String key;

        PrefKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // BaseApplication.getContext() is null until the application's onCreate runs. Android
        // caches the SharedPreferences object per file name, so repeated lookups are cheap.
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight afterwards already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // When no value is stored, defValue is returned. Reading a key that was stored with
        // another type throws ClassCastException.
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public boolean getBooleanForKey(PrefKey key, boolean defValue) {
        return prefs().getBoolean(key.getKey(), defValue);
    }

    public void putBooleanForKey(PrefKey key, boolean value) {
        prefs().edit().putBoolean(key.getKey(), value).apply();
    }

    /**
     * Delegates to the string-keyed method, so PrefKey.LOGIN and the plain key "login" address the
     * same entry.
     */
    public String getStringForKey(PrefKey key, String defValue) {
        return getString(key.getKey(), defValue);
    }

    public void putStringForKey(PrefKey key, String value) {
        putString(key.getKey(), value);
    }

    public void removeForKey(PrefKey key) {
        remove(key.getKey());
    }
}
