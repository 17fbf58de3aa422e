/*
 * Starts an APK download. It picks a timestamped file in the app's external "file" directory,
 * opens the DownloadApk progress dialog for that path, and starts DownloadService with the url,
 * path and receiver as extras.
 */
package com.king.base.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadUtils {

    //下载文件
    public static void apk(Context context,String url){
        File downloadDir = context.getExternalFilesDir("file");
        // Names are timestamps to the second, so two downloads started within the same second get
        // the same file name.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        String formatTime=sdf.format(new Date());
        File apk = new File(downloadDir, formatTime+".apk");
        final String path=apk.getAbsolutePath();

        // The new Handler binds to the calling thread's Looper, which then receives the progress
        // callbacks.
        final DownloadApk downloadApk=new DownloadApk(new Handler(),context,path);

        Intent downloadIntent=new Intent(context,DownloadService.class);
        downloadIntent.putExtra("url",url);
        downloadIntent.putExtra("path",path);
        downloadIntent.putExtra("receiver",downloadApk);
        //启动服务
        context.startService(downloadIntent);
    }
}
