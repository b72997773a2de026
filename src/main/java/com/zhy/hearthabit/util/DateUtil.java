/*
 * Calendar helpers for month lengths, the weekday of a month's first day, and today's date as
 * numbers or text. getMonthDays and getFirstDayWeek take a zero-based month, the same form
 * getMonth returns. getMonthDayWeek, getDay and getMonth read the current time in the fixed GMT+8
 * zone, while getCurrentDate formats in the device's default zone.
 */
package com.zhy.hearthabit.util;

import android.content.Context;
import android.icu.util.Calendar;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.zhy.hearthabit.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * The month is zero-based. Example: getMonthDays(2024, 1) returns 29, and
     * getMonthDays(1900, 1) returns 28 because century years must be divisible by 400. Returns -1
     * for a month outside 0..11.
     */
    public static int getMonthDays(int year, int month) {
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return -1;
        }
    }

    /**
     * Requires API 24 because it uses android.icu.util.Calendar. Only year, month and day are set,
     * so the time of day carries over from now and does not change the weekday.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int getFirstDayWeek(int year, int month) {
        Calendar cal = Calendar.getInstance();   //获取日历类的对象
        cal.set(year, month, 1);        //设置对象的日期,参数为年份,月份(从0开始,所以月份需要减一),日
        return cal.get(Calendar.DAY_OF_WEEK);            //1~7分别代表星期日到星期六
    }

    /**
     * Builds the month number, 月, the day number, 日, a space, and then the weekday name taken from
     * string resources. The month is made one-based before formatting.
     */
    public static String getMonthDayWeek(Context context) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);//本月第几天
        int week = c.get(Calendar.DAY_OF_WEEK);//本周第几天

        String week_string = context.getString(R.string.monday);
        switch (week) {
            case Calendar.MONDAY:
                week_string = context.getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                week_string = context.getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                week_string = context.getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                week_string = context.getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                week_string = context.getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                week_string = context.getString(R.string.saturday);
                break;
            case Calendar.SUNDAY:
                week_string = context.getString(R.string.sunday);
                break;
            default:
                week_string = "星期八";
                break;

        }
        return month + "月" + day + "日"+" "+week_string;

    }

    public static int getDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Zero-based, so March returns 2. Add one before display, as getMonthDayWeek does.
     */
    public static int getMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return c.get(Calendar.MONTH);
    }

    /**
     * Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens, using
     * the device's default time zone.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

}
