/*
 * Stand-in for com.hjq.permissions.Permission of XXPermissions, which the Maven registries this build
 * uses do not serve. Only the constants the app uses: the platform's permission names.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
