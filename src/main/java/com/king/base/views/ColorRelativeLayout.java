/*
 * Reads seven styled attributes (radius, fill color, outline color and width, gradient start and
 * end colors, angle) into a BackgroundColor helper. In onDraw the helper paints across the whole
 * view first, RelativeLayout then draws its own content, and the children come last through
 * dispatchDraw, so they sit above the painting.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.base.R;
import com.king.base.support.BackgroundColor;

/**
 *  RelativeLayout 包装类，可以设置背景色
 */
public class ColorRelativeLayout extends RelativeLayout {


    /**
     * Set once in the constructor; null only when no TypedArray was obtained, a case onDraw
     * guards.
     */
    private BackgroundColor backgroundColor;

    public ColorRelativeLayout(@NonNull Context context) {
        this(context,null);
    }

    public ColorRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ColorRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorRelativeLayout);
        if (null != typedArray){
            // Each read falls back to 0 when the attribute is absent, giving zero dimensions and
            // transparent colors.
            int radius = typedArray.getDimensionPixelSize(R.styleable.ColorRelativeLayout_radius,0);
            int color = typedArray.getColor(R.styleable.ColorRelativeLayout_color,0);
            int lineColor = typedArray.getColor(R.styleable.ColorRelativeLayout_lineColor,0);
            int lineWidth = typedArray.getDimensionPixelSize(R.styleable.ColorRelativeLayout_lineWidth,0);
            int startColor = typedArray.getColor(R.styleable.ColorRelativeLayout_startColor,0);
            int endColor = typedArray.getColor(R.styleable.ColorRelativeLayout_endColor,0);
            int angle = typedArray.getInt(R.styleable.ColorRelativeLayout_angle,0);
            backgroundColor = new BackgroundColor(color,radius,startColor,endColor,lineWidth,lineColor,angle);
            //一定要回收
            typedArray.recycle();
        }

        // Required because ViewGroups skip onDraw by default, which would leave the helper unused.
        setWillNotDraw(false);
    }

    /**
     * The helper receives the current width and height on every frame, so resizing needs no extra
     * handling.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != backgroundColor)
            backgroundColor.onDraw(canvas,getWidth(),getHeight());

        super.onDraw(canvas);
    }
}
