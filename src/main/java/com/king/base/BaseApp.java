/*
 * On creation, publishes itself in the static app field, installs GlobalHandler for uncaught
 * exceptions, then initializes MMKV.
 */
package com.king.base;

import android.app.Application;

import com.king.base.utils.GlobalHandler;
import com.tencent.mmkv.MMKV;

public class BaseApp extends Application {
    public static BaseApp app;
    @Override
    public void onCreate() {
        super.onCreate();
        app=this;
        // 设置全局异常捕获
        Thread.setDefaultUncaughtExceptionHandler(new GlobalHandler(this));
        MMKV.initialize(this);
    }
}
