/*
 * Spaces items of a staggered grid: each item gets interval below, items whose adapter position is
 * under spanCount also get it above, and side spacing depends on the item's column.
 */
package com.king.base.support;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int interval;
    private int spanCount;

    public StaggeredDividerItemDecoration(int intervalDp, int spanCount) {
        this.interval = intervalDp;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views must be laid out by StaggeredGridLayoutManager, or this cast throws.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //获取列
        int spanIndex = layoutParams.getSpanIndex();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        outRect.bottom = interval;
        if (childAdapterPosition < spanCount) {
            outRect.top = interval;
        } else {
            outRect.top = 0;
        }
        // With interval 20 and two columns, the left column gets 20 left and 10 right, the right
        // column 10 left and 20 right, so the middle gap matches the edges.
        if (spanIndex % spanCount == 0) {
            outRect.left = interval;
            outRect.right = interval / 2;
        } else {
            outRect.left = interval / 2;
            outRect.right = interval;
        }
    }
}
