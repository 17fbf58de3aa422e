/*
 * Downloads one URL to a file path on IntentService's worker thread, taking the URL, path and
 * progress ResultReceiver from the Intent. Each chunk read sends an UPDATE_PROGRESS percentage
 * below 100; after the streams close, a final 100 is sent, and an IOException sends UPDATE_CANCEL
 * instead. onDestroy also sends UPDATE_CANCEL to the same receiver, so it relies on onHandleIntent
 * having set that field.
 */
package com.king.base.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService {

    /**
     * Result codes that DownloadApk switches on.
     */
    public static final int UPDATE_PROGRESS = 8344;
    public static final int UPDATE_CANCEL = 8345;

    private ResultReceiver receiver;

    public DownloadService() {
        super("DownloadService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        String url=intent.getStringExtra("url");
        String path=intent.getStringExtra("path");
        // Kept in a field so onDestroy can reach the same receiver.
        receiver= intent.getParcelableExtra("receiver");
        try{
            URL url1=new URL(url);
            URLConnection urlConnection=url1.openConnection();
            urlConnection.connect();
            // getContentLength returns -1 when the server gives no length; progress then stays 0
            // until the final 100.
            int fileLength=urlConnection.getContentLength();
            InputStream inputStream=new BufferedInputStream(urlConnection.getInputStream());
            OutputStream outputStream=new FileOutputStream(path);
            // Copies the download in 1024-byte chunks.
            byte data[]=new byte[1024];

            long total=0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                Bundle bundle=new Bundle();
                // Uses long arithmetic for the percentage; for example, 512000 of 2048000 bytes
                // gives 51200000 / 2048000 = 25.
                int progress= fileLength>0 ? (int) (total*100/fileLength) : 0;
                bundle.putInt("progress",progress);
                // 100 is only reported once the file is fully written and closed
                if(progress<100){
                    receiver.send(UPDATE_PROGRESS,bundle);
                }
                outputStream.write(data, 0, count);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            Bundle bundle=new Bundle();
            bundle.putInt("progress",100);
            receiver.send(UPDATE_PROGRESS,bundle);
        }catch (IOException e){
            e.printStackTrace();
            //加载失败
            Bundle bundle=new Bundle();
            receiver.send(UPDATE_CANCEL,bundle);
        }
        //完成后结束此服务
        this.stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("sssss_____关闭服务");
        Bundle bundle=new Bundle();
        // Sends a cancel every time the service is destroyed, including after a successful
        // download.
        receiver.send(UPDATE_CANCEL,bundle);
    }
}
