/*
 * Saves the application context in a static field when the process starts and initializes LitePal,
 * so static helpers can reach a Context and the database.
 */
package com.zhy.hearthabit.application;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Keeps the application context for the static helpers and opens the database.
 */
public class HabitApplication extends Application {

    /**
     * Stays null until onCreate runs, and getContext returns it as it is.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
