/*
 * Tells whether a runtime permission is currently denied for the given context.
 */
package com.valdania.utilities.util;

import android.content.Context;
import android.os.Build;

import androidx.core.content.PermissionChecker;

/**
 * 权限工具类
 */
public class PermissionUtil {

    public static boolean isPermissionDenied(Context context, String permissionName) {

        // Below API 23 (M) this returns false without checking. From M on, only PERMISSION_DENIED
        // counts, so other results such as PERMISSION_DENIED_APP_OP also give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = PermissionChecker.checkSelfPermission(context, permissionName);

            return PermissionChecker.PERMISSION_DENIED == permissionCheck;
        } else {
            return false;
        }
    }
}
