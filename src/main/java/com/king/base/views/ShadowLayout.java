/*
 * Draws a rounded rectangle with a drop shadow under its children. The XML radius serves as both
 * the corner radius and the shadow blur, and the shadow is offset 5 px right and down in the XML
 * color. The view is put on a software layer so the shadow layer applies to the drawn shape.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.king.base.R;

/**
 *  阴影
 */
public class ShadowLayout extends FrameLayout {

    private Paint paint;
    private int radius;

    public ShadowLayout(Context context) {
        this(context,null);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        // paint stays null if no TypedArray is obtained, and onDraw then draws nothing extra.
        if (null != typedArray){
            radius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radius,0);
            int color = typedArray.getColor(R.styleable.ShadowLayout_color,0);
            paint = new Paint();
            // The paint's own color is never set, so the rectangle fills with Paint's default
            // black while only the shadow uses the XML color.
            paint.setAntiAlias(true);
            //关闭硬件加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            //设置拟真效果
            paint.setShadowLayer(radius, 5, 5, color);

            //一定要回收
            typedArray.recycle();
        }

        // Without this, FrameLayout would skip onDraw and no rectangle would be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (null != paint){
            // Trims 10 px from the right and bottom to leave room for the offset shadow. A 200x100
            // view draws the rectangle from (0,0) to (190,90).
            RectF rectF = new RectF(0,0,getWidth()-10,getHeight()-10);
            canvas.drawRoundRect(rectF,radius,radius,paint);
        }

        super.onDraw(canvas);
    }
}
