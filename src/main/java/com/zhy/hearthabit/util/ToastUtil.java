/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the current
 * toast instead of queueing another one. The application context is fetched on first use and kept,
 * and showToast(int) takes a string resource id.
 */
package com.zhy.hearthabit.util;

import android.content.Context;
import android.widget.Toast;

import com.zhy.hearthabit.application.HabitApplication;

public class ToastUtil {

    private static Context context;

    private static Toast toast;

    public static void showToast(String s) {
        if (context == null) {
            context = HabitApplication.getContext();
        }
        if (toast == null) {
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        } else {
            toast.setText(s);
        }
        toast.show();
    }


    public static void showToast(int resId) {
        if (context == null) {
            context = HabitApplication.getContext();
        }
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }


}
