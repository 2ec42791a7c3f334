/*
 * Wraps SharedPreferences in two ways. Static helpers open the named file on each call. The
 * instance API is backed by one static prefs field. getInstance keeps a single PrefsHelper but
 * repoints that shared field at the file named in each call, so every holder of the instance then
 * reads and writes the latest file. All writes use commit, which writes synchronously and blocks
 * the calling thread.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavalia.etoou.interf.Application;

public class PrefsHelper {

    /**
     * Shared by all instance methods; replaced by the constructor and by each later getInstance
     * call.
     */
    private static SharedPreferences prefs;

    private static PrefsHelper instance;

    public PrefsHelper(String name, int mode) {
        prefs = Application.appContext.getSharedPreferences(name, mode);
    }

    /**
     * Not synchronized. The first call creates the instance; later calls only switch the file its
     * methods use.
     */
    public static PrefsHelper getInstance(String name, int mode) {
        if (instance == null) {
            instance = new PrefsHelper(name, mode);
        } else {
            prefs = Application.appContext.getSharedPreferences(name, mode);
        }
        return instance;
    }

    public static void putIntPref(Context context, String name, int mode, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        prefs.edit().putInt(key, value).commit();
    }

    public static void putBooleanPref(Context context, String name, int mode, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        prefs.edit().putBoolean(key, value).commit();
    }

    public static int getIntPref(Context context, String name, int mode, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        return prefs.getInt(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String name, int mode, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in whichever file the shared prefs field currently points to.
     */
    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

}
