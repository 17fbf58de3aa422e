/*
 * Builder-based loading spinner. The first show() lets AlertDialog.Builder create and show the
 * dialog, then replaces its content with the same black, padded ProgressBar layout. Later show()
 * calls redisplay the cached dialog without rebuilding it. Unlike LoadingDialog, it sets no window
 * size and show() does not check whether the Activity is finishing.
 */
package com.king.base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.king.base.utils.DpUtils;

public class LoadingDialog2 extends AlertDialog.Builder {

    private AlertDialog dialog;
    private Activity context;

    public LoadingDialog2(Activity context) {
        super(context);
        this.context = context;
    }

    private View createView(){
        FrameLayout frameLayout=new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.parseColor("#000000"));
        ProgressBar bar=new ProgressBar(context);

        FrameLayout.LayoutParams barParams=new FrameLayout.LayoutParams(DpUtils.dp2px(25),DpUtils.dp2px(25));
        barParams.gravity=Gravity.CENTER;
        frameLayout.addView(bar,barParams);

        int padding= DpUtils.dp2px(15);
        frameLayout.setPadding(padding,padding,padding,padding);
        return frameLayout;
    }

    @Override
    public AlertDialog show() {
        // Once the dialog is cached, builder settings changed after the first show() no longer
        // take effect.
        if(dialog!=null){
            dialog.show();
            return dialog;
        }
        dialog=super.show();
        dialog.setContentView(createView());
        return dialog;
    }

    /**
     * Skips the dismiss while the Activity is finishing, before the first show(), or when the
     * dialog is already hidden.
     */
    public void dismiss(){
        if(context.isFinishing()){
            return;
        }
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
