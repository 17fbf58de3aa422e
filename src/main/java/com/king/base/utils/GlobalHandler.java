/*
 * Uncaught-exception handler that logs the throwable with the thread name and package name. It
 * then passes the throwable to the default handler that was in place when this handler was
 * constructed. Construct it before installing it as the default, because the constructor captures
 * whatever default exists at that moment.
 */
package com.king.base.utils;

import android.content.Context;
import android.util.Log;

/**
 * <pre>
 *     desc  : 全局异常捕获：记录未捕获的异常，再交给原来的默认处理器
 * </pre>
 */
public class GlobalHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "GlobalHandler";

    private final Context context;
    /**
     * 设置本处理器之前的默认处理器
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public GlobalHandler(Context context) {
        // The application context is kept when one is available, so the handler does not hold on
        // to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaught exception in thread " + t.getName() + " (" + context.getPackageName() + ")", e);
        // The identity check prevents this instance from calling itself in a loop.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
