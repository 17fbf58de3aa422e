/*
 * Abstract builder for custom dialogs. Subclasses supply createView(), and show() sets that view
 * as the content of the dialog it creates on the first call; later calls reshow the same dialog.
 * The builder registers itself as its own dismiss listener, so subclasses can override onDismiss.
 */
package com.king.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

abstract public class MyDialog extends AlertDialog.Builder implements
        DialogInterface.OnDismissListener {

    private AlertDialog dialog;

    private List<View> views;
    private Context context;

    public MyDialog(Context context) {
        // A theme id of 0 lets the builder use the context's default alert dialog theme.
        this(context, 0);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setOnDismissListener(this);
        views = new ArrayList<>();
    }

    /**
     * Called only on the first show(); the returned view replaces the dialog's standard content.
     */
    abstract public View createView();

    @Override
    public AlertDialog show() {
        if(dialog!=null){
            dialog.show();
            return dialog;
        }
        dialog= super.show();
        dialog.setContentView(createView());
        return dialog;
    }


    public void dismiss(){
        // The finishing check applies only when the context is an Activity; with any other
        // context, the dialog is dismissed whenever it is showing.
        if(context instanceof Activity){
            if(((Activity) context).isFinishing()){
                return;
            }
        }
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

}
