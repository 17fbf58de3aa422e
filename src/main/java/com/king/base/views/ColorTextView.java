/*
 * Reads seven styled attributes (radius, fill color, outline color and width, gradient start and
 * end colors, angle) into a BackgroundColor helper that paints before the text, so the text draws
 * over it. Unlike the layouts, no setWillNotDraw call is made, because a plain View runs onDraw by
 * default. The fill color is also kept in its own field for getColor.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.king.base.R;
import com.king.base.support.BackgroundColor;

/**
 * TextView 包装类，可以设置背景色
 */
public class ColorTextView extends AppCompatTextView {

    private BackgroundColor backgroundColor;
    /**
     * Fill color as read from XML; it is also passed into the helper.
     */
    private int color;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorTextView);
        if (null != typedArray){
            int radius = typedArray.getDimensionPixelSize(R.styleable.ColorTextView_radius,0);
            // Stored in the field as well as passed to the helper; 0 if the attribute is unset.
            color = typedArray.getColor(R.styleable.ColorTextView_color,0);
            int lineColor = typedArray.getColor(R.styleable.ColorTextView_lineColor,0);
            int lineWidth = typedArray.getDimensionPixelSize(R.styleable.ColorTextView_lineWidth,0);
            int startColor = typedArray.getColor(R.styleable.ColorTextView_startColor,0);
            int endColor = typedArray.getColor(R.styleable.ColorTextView_endColor,0);
            int angle = typedArray.getInt(R.styleable.ColorTextView_angle,0);
            backgroundColor = new BackgroundColor(color,radius,startColor,endColor,lineWidth,lineColor,angle);
            //一定要回收
            typedArray.recycle();
        }
    }


    /**
     * Returns the color read at construction, or 0 if none was given.
     */
    public int getColor() {
        return color;
    }

    /**
     * The helper paints first across the full width and height, then AppCompatTextView draws the
     * text over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != backgroundColor)
            backgroundColor.onDraw(canvas,getWidth(),getHeight());

        super.onDraw(canvas);
    }
}
