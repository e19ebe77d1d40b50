package app.ads;

import android.content.Context;

/**
 * Simple SharedPreferences wrapper for persisting ad configuration
 * and runtime state across app sessions.
 * Provides typed read/write accessors scoped to the ad preferences file.
 */
public class PrefsHelper {

    /**
     * Persists a string value under the given key.
     * @param context Application context
     * @param key Preference key
     * @param value String value to store
     */
    public static void setString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value; a null value removes the key.
        context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Reads a string value by key.
     * @param context Application context
     * @param key Preference key
     * @param defaultValue Fallback value if key is absent
     * @return Stored string or default
     */
    public static String getString(Context context, String key, String defaultValue) {
        // AdHelper opens this same file by name directly, so renaming it here would split the two.
        return context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Persists a boolean value under the given key.
     * @param context Application context
     * @param key Preference key
     * @param value Boolean value to store
     */
    public static void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Reads a boolean value by key.
     * @param context Application context
     * @param key Preference key
     * @param defaultValue Fallback value if key is absent
     * @return Stored boolean or default
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // Returns the default only when the key is absent; a key stored as another type throws
        // ClassCastException.
        return context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Persists an integer value under the given key.
     * @param context Application context
     * @param key Preference key
     * @param value Integer value to store
     */
    public static void setInt(Context context, String key, int value) {
        context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Reads an integer value by key.
     * @param context Application context
     * @param key Preference key
     * @param defaultValue Fallback value if key is absent
     * @return Stored integer or default
     */
    public static int getInt(Context context, String key, int defaultValue) {
        // Integer keys such as key_native_inter_delay must always be written with setInt, or this
        // read throws.
        return context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
