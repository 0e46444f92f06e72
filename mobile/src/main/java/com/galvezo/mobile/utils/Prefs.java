package com.galvezo.mobile.utils;

import android.content.SharedPreferences;

/**
 * Writes single values into the app's SharedPreferences. Each call applies asynchronously.
 */
public class Prefs {

    public static void savePreferences(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void savePreferences(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void savePreferences(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
