/*
 * Holds one permission name string constant under a nested permission class.
 */
package com.zhy.hearthabit;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.gpk17.gbrowser.by00301apk.permission.JPUSH_MESSAGE";
    }
}
