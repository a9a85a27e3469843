/*
 * Process-wide wrapper around one SharedPreferences file named health_prefs, with typed get and
 * put calls. Writes go through apply. Booleans are stored as ints so that a missing key can be
 * told apart from false.
 */
package com.garmin.health;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {
    private static final String PREFS_NAME = "health_prefs";
    private static PreferencesStore instance;
    private SharedPreferences prefs;

    private PreferencesStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
    }

    /**
     * Synchronized so only one instance is created; the first caller's Context opens the file, and
     * the contexts of later callers are ignored.
     */
    public static synchronized PreferencesStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesStore(context);
        }
        return instance;
    }

    /**
     * A missing key returns 0, the same as a stored 0.
     */
    public int getInt(String key){
        return prefs.getInt(key, 0);
    }

    public Long getLong(String key){
        return prefs.getLong(key, 0L);
    }

    public String getString(String key){
        return prefs.getString(key, null);
    }

    /**
     * apply updates the in-memory values at once, writes to disk in the background and reports no
     * failure.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * true is stored as 1 and false as 0.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putInt(key, value ? 1 : 0).apply();
    }

    public Boolean getBoolean(String key){
        // −1 marks absence: an unset key gives null, after putBoolean(k, false) it gives false,
        // and any stored int other than 1 reads as false.
        int v = prefs.getInt(key, -1);
        if(v == -1){
            return null;
        }else{
            return v == 1;
        }
    }

}
