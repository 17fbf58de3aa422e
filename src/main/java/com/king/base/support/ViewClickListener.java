/*
 * Adapts View.OnClickListener so that subclasses only implement click(View), which onClick calls
 * with the same view.
 */
package com.king.base.support;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        click(v);
    }

    public abstract void click(View view);
}
