/*
 * Application subclass that adds nothing to BaseApp's onCreate.
 */
package com.king.android;

import com.king.base.BaseApp;

public class MyApp extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
