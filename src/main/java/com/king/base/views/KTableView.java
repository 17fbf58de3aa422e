/*
 * Lays visible children out as square cells in a fixed number of columns. The side of each cell is
 * derived from the measured width and the gap. onMeasure stores each cell's size and position in
 * the child's MarginLayoutParams, and onLayout reads them back, so the measure pass must come
 * before layout. After the children draw, dispatchDraw paints the gap strips in gapColor over the
 * grid. The layout-params overrides make every child carry MarginLayoutParams, which both passes
 * cast to.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.king.base.R;

/**
 * <p>
 *     Table 样式布局
 * </p>
 */
public class KTableView extends ViewGroup {


    /**
     * 布局内的列数
     */
    private int column;
    /**
     * 间距
     */
    private int gap;
    /**
     * 间距颜色
     */
    private int gapColor;


    public KTableView(Context context) {
        this(context, null);
    }

    public KTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性的控制器
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KTableView);
        if (null != typedArray) {
            // Defaults to 3 columns; a value below 1 makes onMeasure throw.
            column = typedArray.getInt(R.styleable.KTableView_column, 3);
            gap= typedArray.getDimensionPixelSize(R.styleable.KTableView_gap, 0);
            gapColor = typedArray.getColor(R.styleable.KTableView_gapColor, 0);
            typedArray.recycle();
        }
    }


    /**
     * Ignores padding and the l/t/r/b bounds: each child goes exactly at its stored margins with
     * the width and height written during measuring.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalCount = getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childRight = marginLayoutParams.leftMargin + marginLayoutParams.width;
            int childBottom = marginLayoutParams.topMargin + marginLayoutParams.height;
            child.layout(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, childRight, childBottom);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int totalHeight = 0;
        // Checked before the division below, so zero or negative columns fail here rather than
        // dividing by zero.
        if (column < 1)
            throw new RuntimeException("column 必须大于1");

        //计算每个控件的宽高
        int size = (getMeasuredWidth() - ((column + 1) * gap)) / column;

        // Cell side example: width 330, column 3, gap 15 gives (330 - 4*15) / 3 = 90, so each cell
        // is 90x90 with 15 px gaps around it.
        int totalCount = getChildCount();
        int index = -1;
        for (int i = 0; i < totalCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) continue;

            //可见子 view 的序号
            index++;

            // index counts only visible children, so a GONE child leaves no hole in the grid. With
            // 3 columns, index 4 maps to row 1 and column 1, giving leftMargin 15*2+90=120 and
            // topMargin 15*2+90=120 in the example above.
            int row = index / column;
            int columnIndex = index % column;

            MarginLayoutParams childLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            // 赋值 , 正方形
            childLayoutParams.width = size;
            childLayoutParams.height = size;

            childLayoutParams.leftMargin = gap * (columnIndex + 1) + size * columnIndex;
            childLayoutParams.topMargin = gap * (row + 1) + size * row;
            //测量子view
            measureChildWithMargins(childAt, size, 0, size, 0);


            // Overwritten for each visible child. The last one is in the last row, so the result
            // is that row's top plus the cell and one bottom gap, for example 120+90+15=225 for
            // five cells. With no visible children it stays 0.
            totalHeight = childLayoutParams.topMargin + size + gap;
        }
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }


    /**
     * Drawing after super.dispatchDraw puts the strips over the children. A full-height strip goes
     * on the left, a strip goes to the right of and below each visible cell, and a top strip
     * closes the grid.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gapColor);

        //左
        Rect leftRect = new Rect(0,0,gap,getHeight());
        canvas.drawRect(leftRect,paint);

        int totalWidth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) continue;
            MarginLayoutParams childLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();

            //右补
            int right = childLayoutParams.leftMargin + childAt.getWidth();
            int bottom = childLayoutParams.topMargin + childAt.getHeight();

            Rect rightRect = new Rect(right,childLayoutParams.topMargin,right+gap,bottom);
            canvas.drawRect(rightRect,paint);

            //下补
            int bottomLeft = childLayoutParams.leftMargin - childAt.getWidth();
            Rect bottomRect = new Rect(bottomLeft,bottom,right+gap,bottom+gap);
            canvas.drawRect(bottomRect,paint);

            // Tracks the right edge of the rightmost gap strip so the top strip spans only the
            // occupied columns. In the example, column 2 ends at 45+180+90=315, so it reaches 330,
            // clamped to the view width.
            totalWidth = Math.max((right + gap),totalWidth);

        }

        //上补
        Rect topRect = new Rect(0,0,Math.min(totalWidth,getWidth()),gap);
        canvas.drawRect(topRect,paint);
    }

    /**
     * Params that fail this check are converted through generateLayoutParams(LayoutParams) when a
     * child is added, which keeps the MarginLayoutParams casts in onMeasure and onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams; their width and height are
        // overwritten in onMeasure anyway.
        return new MarginLayoutParams(getContext(), attrs);
    }


    /**
     * 改写默认的布局对象LayoutParams，使用margin布局方式
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
