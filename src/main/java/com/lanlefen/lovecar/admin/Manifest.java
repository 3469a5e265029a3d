/*
 * Holds the permission names as string constants: one custom permission for push reception and one
 * system permission.
 */
package com.lanlefen.lovecar.admin;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.lanlefen.lovecar.admin.permission.MIPUSH_RECEIVE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
