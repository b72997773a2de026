/*
 * Keys for the SharedPreferences entries read and written through SpUtil, plus SP_NAME, the name
 * of that file.
 */
package com.zhy.hearthabit.util;

public class Constant {

    public static String POINT = "point";
    public static String ALL_POINT = "all_point";

    public static String ALL_COMPLETE_COUNT = "all_complete_count";
    public static final String SP_NAME = "habit";

    public static String FIRST = "first";

    public static String YESTERDAY = "yesterday";

}
