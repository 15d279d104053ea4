/*
 * Wraps one private SharedPreferences file with static typed get and put calls. Every method
 * reopens the file through Global.getAppContext, so none may run before Global.onCreate sets that
 * context, and the static field only holds the last opened instance. String writes use apply,
 * which returns before the data reaches disk; int, boolean, remove and clear use commit, which
 * writes synchronously.
 */
package com.qualetia.physicsforsciandeng.Class;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualetia.physicsforsciandeng.Application.Global;

public class PreferenceHelper {
    public static SharedPreferences SharedPreference;

    public static void putString(String str, String value) {
         // Android caches the instance per name, so reopening it on each call is cheap.
         SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SharedPreference.edit();
        editor.putString(str, value);
        editor.apply();
    }

    /**
     * Returns the given default when the key is absent.
     */
    public static String getString(String str, String value) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SharedPreference.getString(str, value);
    }
    public static void putInt(String str, int value) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SharedPreference.edit();
        editor.putInt(str, value);
        editor.commit();
    }

    public static int getInt(String str, int value) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SharedPreference.getInt(str, value);
    }

    public static void putBoolean(String str, boolean value) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SharedPreference.edit();
        editor.putBoolean(str, value);
        editor.commit();
    }

    public static boolean getBoolean(String str, boolean value) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SharedPreference.getBoolean(str, value);
    }

    /**
     * True whenever the key exists, even if its stored value equals a default.
     */
    public static boolean contains(String str) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (SharedPreference.contains(str))
            return true;
        return false;
    }

    public static void remove(String str) {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SharedPreference.edit();
        editor.remove(str);
        editor.commit();
    }

    /**
     * Erases every key in the file, including the cached ad IDs, so ads fall back to fetching IDs
     * again.
     */
    public static void clearPreference() {
        SharedPreference = Global.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreference.edit().clear().commit();
    }
}
