/*
 * Receives download progress from DownloadService and displays it. The constructor immediately
 * opens a dialog with a spinner and a "0/100" label. onReceiveResult updates that label for each
 * UPDATE_PROGRESS result; progress 100 closes the dialog and installs the file at path, while
 * UPDATE_CANCEL only closes it. Because it extends ResultReceiver, it can travel in the service
 * Intent, and results arrive through the Handler passed in.
 */
package com.king.base.download;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.base.utils.SystemUtils;

import java.io.File;

public class DownloadApk extends ResultReceiver {

    private AlertDialog dialog;
    private TextView tv;

    private Context context;
    private String path;

    /**
     * onReceiveResult runs through this handler and touches views, so the handler's thread must be
     * the UI thread.
     */
    public DownloadApk(Handler handler, Context context, String path) {
        super(handler);

        this.context = context;
        this.path = path;

        dialog=new AlertDialog.Builder(context).create();
        dialog.show();

        LinearLayout ll=new LinearLayout(context);
        ll.setBackgroundColor(Color.BLACK);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);

        ProgressBar bar=new ProgressBar(context);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bar.setLayoutParams(params1);
        ll.addView(bar);

        tv=new TextView(context);
        tv.setText("0/100");
        tv.setTextSize(13);
        tv.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        ll.addView(tv);

        // Content is replaced after show(), overriding the layout AlertDialog builds when shown;
        // the window is sized 320 by 320 pixels.
        dialog.setContentView(ll);
        WindowManager.LayoutParams params2=dialog.getWindow().getAttributes();
        params2.width=320;
        params2.height=320;
        dialog.getWindow().setAttributes(params2);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if(resultCode== DownloadService.UPDATE_PROGRESS){
            // The bundle carries an int "progress" from 0 to 100; for example, 42 shows as
            // "42/100".
            int progress=resultData.getInt("progress");
            tv.setText(String.format("%s/100",progress));
            // The service sends 100 only after the file is closed, so installation starts on a
            // complete file.
            if(progress==100){
                dialog.dismiss();
                //安装
                SystemUtils.installAPK(context,new File(path));
            }
        }else if(resultCode== DownloadService.UPDATE_CANCEL){
            // A failed download or a destroyed service ends with UPDATE_CANCEL, which only hides
            // the dialog and installs nothing.
            dialog.dismiss();
        }

    }

}
