/*
 * Holds three ints set once in the constructor; of them, only sc is exposed through a getter.
 */
package com.king.android.model;

/**
 * 画板中一个视图缩放后的边框内边距和位移
 */
public class ViewMap {

    private int sc;
    private int tx;
    private int ty;

    public ViewMap(int sc, int tx, int ty) {
        this.sc = sc;
        this.tx = tx;
        this.ty = ty;
    }

    public int getSc() {
        return sc;
    }
}
