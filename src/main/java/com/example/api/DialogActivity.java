/*
 * Shows a full-screen promotional page whose clickable areas open web pages through WebActivity.
 * The URLs are read from ApiUtils.getData() at click time. The home view goes to getUrl(), while
 * banner and banner2 share one listener that goes to getUrl2(). Pressing back does not return to a
 * previous screen; it ends every task that belongs to the app.
 */
package com.example.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class DialogActivity extends Activity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, DialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain home, banner and banner2, because listeners are attached to them
        // without null checks.
        setContentView(R.layout.sdk_activity_dialog);
        final ImageView ad = findViewById(R.id.ad_img);
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.hideTitleLaunch(view.getContext(), ApiUtils.getData().getUrl(), false);
            }
        });
        View banner = findViewById(R.id.banner);
        View banner2 = findViewById(R.id.banner2);
        // One listener object serves both banners, so a change here affects both.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.hideTitleLaunch(view.getContext(), ApiUtils.getData().getUrl2(), false);
            }
        };
        banner.setOnClickListener(listener);
        banner2.setOnClickListener(listener);
    }

    private void load(final ImageView iv, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = HttpUtils.download(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not just finish this activity; it
        // closes the whole app instead.
        exitAPP();
    }

    private void exitAPP() {
        //完全退出app
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // getAppTasks lists only this app's own tasks. finishAndRemoveTask closes each task's
        // activities and removes the task from the recent-apps list.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }
}
