/*
 * Reads seven styled attributes (radius, fill color, outline color and width, gradient start and
 * end colors, angle) into a BackgroundColor helper, which paints onto the canvas before
 * LinearLayout's own drawing and before the children. setColor lets calling code pass a new color
 * to the same helper after inflation and schedule a redraw.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.base.R;
import com.king.base.support.BackgroundColor;

/**
 *  LinearLayout 包装类，可以设置背景色
 */
public class ColorLinearLayout extends LinearLayout {


    /**
     * Created in the constructor; setColor dereferences it without a null check, so it must exist
     * before setColor is called.
     */
    private BackgroundColor backgroundColor;

    public ColorLinearLayout(@NonNull Context context) {
        this(context,null);
    }

    public ColorLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ColorLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorLinearLayout);
        if (null != typedArray){
            // Unset attributes read as 0, meaning zero size and angle and a fully transparent
            // color.
            int radius = typedArray.getDimensionPixelSize(R.styleable.ColorLinearLayout_radius,0);
            int color = typedArray.getColor(R.styleable.ColorLinearLayout_color,0);
            int lineColor = typedArray.getColor(R.styleable.ColorLinearLayout_lineColor,0);
            int lineWidth = typedArray.getDimensionPixelSize(R.styleable.ColorLinearLayout_lineWidth,0);
            int startColor = typedArray.getColor(R.styleable.ColorLinearLayout_startColor,0);
            int endColor = typedArray.getColor(R.styleable.ColorLinearLayout_endColor,0);
            int angle = typedArray.getInt(R.styleable.ColorLinearLayout_angle,0);
            backgroundColor = new BackgroundColor(color,radius,startColor,endColor,lineWidth,lineColor,angle);
            //一定要回收
            typedArray.recycle();
        }

        // ViewGroups skip onDraw unless this flag is cleared, so the helper would otherwise never
        // paint.
        setWillNotDraw(false);
    }

    /**
     * Forwards the color to the existing helper rather than rebuilding it, so the radius, outline
     * and gradient values read from XML are kept; invalidate makes the next onDraw use the new
     * value.
     */
    public void setColor(int color){
        backgroundColor.setColor(color);
        invalidate();
    }


    /**
     * Paints across the full current width and height before the superclass draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != backgroundColor)
            backgroundColor.onDraw(canvas,getWidth(),getHeight());

        super.onDraw(canvas);
    }
}
