/*
 * Reads seven styled attributes (radius, fill color, outline color and width, gradient start and
 * end colors, angle) into a BackgroundColor helper and lets that helper paint onto the canvas at
 * the start of the layout's own drawing. Children are drawn afterwards in dispatchDraw, so they
 * always appear on top of whatever the helper paints.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.base.R;
import com.king.base.support.BackgroundColor;

/**
 *  FrameLayout 包装类，可以设置背景色
 */
public class ColorFrameLayout extends FrameLayout {


    /**
     * Built once in the constructor and never replaced; it stays null only if no TypedArray was
     * obtained, which onDraw checks for.
     */
    private BackgroundColor backgroundColor;

    public ColorFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public ColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorFrameLayout);
        if (null != typedArray){
            // Every attribute left unset falls back to 0, so a bare tag gives the helper zero
            // radius, width and angle and fully transparent colors.
            int radius = typedArray.getDimensionPixelSize(R.styleable.ColorFrameLayout_radius,0);
            int color = typedArray.getColor(R.styleable.ColorFrameLayout_color,0);
            int lineColor = typedArray.getColor(R.styleable.ColorFrameLayout_lineColor,0);
            int lineWidth = typedArray.getDimensionPixelSize(R.styleable.ColorFrameLayout_lineWidth,0);
            int startColor = typedArray.getColor(R.styleable.ColorFrameLayout_startColor,0);
            int endColor = typedArray.getColor(R.styleable.ColorFrameLayout_endColor,0);
            int angle = typedArray.getInt(R.styleable.ColorFrameLayout_angle,0);
            backgroundColor = new BackgroundColor(color,radius,startColor,endColor,lineWidth,lineColor,angle);
            //一定要回收
            typedArray.recycle();
        }

        // A ViewGroup skips onDraw by default, and without this call the override below would
        // never run.
        setWillNotDraw(false);
    }


    /**
     * Hands the helper the view's current full width and height each frame, so the painting
     * follows any resize without extra bookkeeping.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != backgroundColor)
            backgroundColor.onDraw(canvas,getWidth(),getHeight());

        super.onDraw(canvas);
    }
}
