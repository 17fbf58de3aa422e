/*
 * Countdown that ticks once a second, reports the time left as hours, minutes and seconds to an
 * optional listener, then tells it when the count ends; constructors take the total as
 * milliseconds or as hour, minute and second parts.
 */
package com.king.base.support;

import android.os.CountDownTimer;

public class MyTimer extends CountDownTimer {
    public final static int second=1000;//一秒的毫秒数
    public final static int minute=60000;//一分钟的毫秒数
    public final static int hour=3600000;//一小时的毫秒数

    private OnListener onListener;
    public MyTimer(long milliseconds) {
        // milliseconds 总倒计时时间，每隔一秒回调一次onTick方法
        super(milliseconds, second);
    }
    public MyTimer(int second) {
        // MyTimer.second names the constant, since the parameter hides it.
        super(second*MyTimer.second, MyTimer.second);
    }
    public MyTimer(int minute,int second) {
        this((long) (minute*MyTimer.minute+second*MyTimer.second));
    }
    public MyTimer(int hour,int minute,int second) {
        this((long) (hour*MyTimer.hour+minute*MyTimer.minute+second*MyTimer.second));
    }
    public MyTimer setOnListener(OnListener onListener) {
        this.onListener = onListener;
        return this;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        /*每隔一秒会回调一次onTick()方法*/
        if (onListener!=null)
            onListener.onTime((int) (millisUntilFinished / hour),(int) (millisUntilFinished % hour / minute),(int) (millisUntilFinished % minute / second));
    }

    @Override
    public void onFinish() {
        /*倒计时结束时*/
        if (onListener!=null)
            onListener.onFinish();
    }

    public interface OnListener{
        void onTime(int hour,int minute,int second);
        void onFinish();
    }
}
