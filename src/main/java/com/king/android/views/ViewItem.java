/*
 * Wraps a View with scale and position fields; only scale has a setter.
 */
package com.king.android.views;

import android.view.View;

public class ViewItem {
    private View view;
    private float scale,x,y;

    public ViewItem(View view) {
        this.view=view;
    }

    public void setScale(float scale){
        this.scale=scale;
    }
}
