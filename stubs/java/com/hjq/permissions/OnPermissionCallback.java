/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback of XXPermissions (getActivity/XXPermissions),
 * which the Maven registries this build uses do not serve. Only the callback the app implements.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);
}
