/*
 * Stand-in for com.hjq.permissions.XXPermissions (getActivity/XXPermissions), which the Maven
 * registries this build uses do not serve. It keeps the calls the app makes (isGranted, with(..)
 * .permission(..).request(..)) over the platform's checkSelfPermission / requestPermissions.
 * Unlike the real library it has no fragment to receive the result: request() calls back at once
 * when every permission is already granted; otherwise it shows the platform's request and does not
 * call back (the app asks again on the next tap).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        String[] array = permissions.toArray(new String[0]);
        if (isGranted(context, array)) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, array, REQUEST_CODE);
        }
    }
}
