/*
 * Sizes a placeholder view to the system status-bar height and fills it with a colour resource.
 */
package com.king.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class StatusUtils {

    /**
     * 把statusBar设为状态栏的高度，并涂上colorRes的颜色
     */
    public static void setStatusBarView(Activity activity, View statusBar, int colorRes) {
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // statusBar must already have layout params, for example from being inflated inside a
        // parent. Otherwise params is null and this line throws.
        params.height = getStatusBarHeight(activity);
        statusBar.setLayoutParams(params);
        statusBar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 状态栏高度，取不到时为0
     */
    private static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. An id of 0 means it was not found, so the
        // height becomes 0 and the view collapses.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
