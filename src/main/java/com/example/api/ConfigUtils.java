/*
 * Reads and writes single values in the app-private preferences file "config", which each method
 * opens by name, so values written by put are seen by the getters. A key that was never stored
 * reads back as "", 0 or false.
 */
package com.example.api;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtils {

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Only String, Integer and Boolean values are written. Any other type, or null, matches no
     * branch, so the key keeps its old value while commit still runs. commit writes synchronously
     * on the calling thread.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        }
        editor.commit();
    }
}
