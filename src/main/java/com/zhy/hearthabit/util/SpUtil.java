/*
 * Reads and writes single values in the one private SharedPreferences file named Constant.SP_NAME,
 * using the application context from HabitApplication so callers need no Context. Each put uses
 * commit(), which writes synchronously on the calling thread and returns whether the write reached
 * storage. Each get returns the given default when the key is absent.
 */
package com.zhy.hearthabit.util;

import android.content.Context;

import com.zhy.hearthabit.application.HabitApplication;

public class SpUtil {

    public static Context getContext() {
        return HabitApplication.getContext();
    }


    public static boolean putString(String key, String value) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean putInt(String key, int value) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getContext().getSharedPreferences(Constant.SP_NAME,Context.MODE_PRIVATE).getBoolean(key, defValue);
    }




}
