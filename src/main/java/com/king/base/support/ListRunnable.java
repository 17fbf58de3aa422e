/*
 * Runnable that, each run, hands the next list item to onData and wraps to the start after the
 * last; setData swaps the list and restarts at index 0.
 */
package com.king.base.support;

import java.util.List;

public abstract class ListRunnable<D> implements Runnable {

    private List<D> data;
    private int position;

    @Override
    @Deprecated
    public final void run() {
        if (data != null&&data.size()>0) {
            if (position >= data.size()) position = 0;
            onData(data.get(position));
            position++;
        }
    }

    public final void setData(List<D> data) {
        this.data = data;
        this.position = 0;
    }

    public abstract void onData(D data);

    /**
     * Index of the next item; after the last item it equals the size until the next run wraps it.
     */
    public int getPosition() {
        return position;
    }
}
