/*
 * Returns the app's own versionCode from the package manager, or 0 if the lookup throws for any
 * reason.
 */
package com.king.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class VersionUtils {

    /**
     * 当前应用的versionCode，失败时为0
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
