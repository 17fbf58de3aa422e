/*
 * Fetches a jump configuration on a background thread and decides between opening a web page and
 * going to the main screen. The JSON body is read in full and parsed by Gson into AppJumpInfo.
 * Only a show value of "1" leads to toWebView with the given url. Every other outcome, including a
 * failed request or parse, leads to toMain, and each call posts exactly one of the two callbacks
 * to the supplied Handler.
 */
package com.king.android;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebViewUtils {

    /**
     * Receives the outcome; exactly one method is called for each getJsonInfo request.
     */
    public interface Callback {
        void toWebView(String url);

        void toMain();
    }

    /**
     * Gson target for the response body, with fields matched by name. Only show and url are read
     * here.
     */
    public static class AppJumpInfo implements Serializable {

        private String show;
        private String url;
        private String tips;
        private String apkurl;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getApkurl() {
            return apkurl;
        }

        public void setApkurl(String apkurl) {
            this.apkurl = apkurl;
        }
    }


    /**
     * Returns at once and does the work on a new thread. The given handler decides which thread
     * the callback runs on.
     */
    public static void getJsonInfo(Callback callback, Handler handler) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("tag", "-------------hhhh---------");
                    StringBuilder mJson = new StringBuilder();
                    String path = "";
                    String leancloudId = "";
                    String leanKey = "";
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Sends the app id and key as request headers, along with a JSON content type.
                    connection.setRequestProperty("X-LC-Id", leancloudId);
                    connection.setRequestProperty("X-LC-Key", leanKey);
                    connection.setRequestProperty("Content-Type", "application/json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
                    String line = "";
                    // Lines are joined without separators. This is harmless for JSON, where line
                    // breaks outside strings are only whitespace.
                    while ((line = reader.readLine()) != null) {
                        mJson.append(line);
                    }
                    reader.close();
                    Log.d("getJsonInfo", "--------------SSS---------" + mJson.toString());
                    // An empty body skips parsing and falls through to toMain.
                    if (!TextUtils.isEmpty(mJson.toString())) {
                        Gson gson = new Gson();
                        AppJumpInfo appJumpInfo = gson.fromJson(mJson.toString(), WebViewUtils.AppJumpInfo.class);
                        if (appJumpInfo != null) {
                            // TextUtils.equals accepts null, so a missing show field counts as not
                            // "1".
                            if (TextUtils.equals(appJumpInfo.getShow(), "1")) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("getUrl", "--------------" + appJumpInfo.getUrl());
                                        callback.toWebView(appJumpInfo.getUrl());
                                    }
                                });
                                // Returning here skips the toMain post below, so only one callback
                                // fires.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, from connecting to malformed JSON, is printed and then falls
                    // through to toMain.
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.toMain();
                    }
                });
            }
        }).start();
    }


}
