/*
 * Shows a modal spinner over an Activity. The AlertDialog is created lazily on the first show(),
 * and its black, padded layout with a centered ProgressBar is built only once, right after the
 * first dialog.show(). show() and dismiss() do nothing while the Activity is finishing, and show()
 * also returns early when the dialog is already on screen, so repeated calls do not stack.
 */
package com.king.base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.king.base.utils.DpUtils;

public class LoadingDialog {

    private AlertDialog dialog;
    private Activity context;
    /**
     * Set once the window size and content view have been applied, so later show() calls reuse
     * that content instead of rebuilding it.
     */
    private boolean isCreateView;

    public LoadingDialog(Activity context) {
        this.context = context;
    }

    /**
     * Builds a black FrameLayout with a 25dp-square ProgressBar centered inside and 15dp padding
     * on each side.
     */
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

    public void show(){
        if(dialog==null){
            dialog=new AlertDialog.Builder(context).create();
        }
        if(dialog.isShowing()){
            return;
        }
        if(context.isFinishing()){
            return;
        }

        // The window attributes and content are set after dialog.show(), which replaces the layout
        // AlertDialog installs when it is first shown.
        dialog.show();
        if(!isCreateView){
            isCreateView=true;
            WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
            // These sizes are raw pixels, not converted through DpUtils like the inner view sizes.
            params.width=300;
            params.height=300;
            dialog.getWindow().setAttributes(params);
            dialog.setContentView(createView());
        }
    }

    /**
     * Does nothing while the Activity is finishing, or if show() was never called and the dialog
     * is still null.
     */
    public void dismiss(){
        if(context.isFinishing()){
            return;
        }
        if(dialog==null){
            return;
        }else {
            dialog.dismiss();
        }
    }
}
