/*
 * Paints a rounded-rectangle background onto a canvas in up to three layers: solid fill, solid
 * border and linear gradient, each made only when its colors are non-zero. onDraw draws them in
 * that order into one rectangle inset by half the border width.
 */
package com.king.base.support;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class BackgroundColor {
    private Paint bgPaint;
    private Paint borderPaint;
    private Paint gradientPaint;
    private int borderWidth;
    private int radius;
    private int startColor;
    private int endColor;
    private int angle;////0 向右水平， 1 向下垂直

    public BackgroundColor(int bgColor, int radius, int startColor, int endColor, int borderWidth, int borderColor, int angle) {

        this.radius = radius;
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
        setColor(bgColor);
        // A zero color or non-positive width means no border paint.
        if(borderColor!=0&&borderWidth>0){
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        // A gradient needs both end colors non-zero; it outlines the shape when a border width is
        // given and fills it otherwise.
        if(startColor!=0&&endColor!=0) {
            gradientPaint = new Paint();
            gradientPaint.setAntiAlias(true);
            if(borderWidth>0) {
                gradientPaint.setStrokeWidth(borderWidth);
                gradientPaint.setStyle(Paint.Style.STROKE);
            }
            else
                gradientPaint.setStyle(Paint.Style.FILL);
        }
        // Without a border the inset still uses 2; this runs after the paints, which test the
        // width as passed.
        if(borderWidth<=0)borderWidth=2;
        this.borderWidth= borderWidth;
    }
    public void setColor(int color) {
        // A zero color leaves any earlier fill paint in place.
        if (color != 0) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(color);
            bgPaint.setStyle(Paint.Style.FILL);
        }
    }
    public void onDraw(Canvas canvas, int width, int height) {
        // Insetting by half the stroke keeps the edge inside the view; e.g. width 100, height 50,
        // border 4 gives the rect (2, 2, 98, 48).
        float o = borderWidth / 2.0f;
        RectF rectF=new RectF(o, o, width-o, height-o);
        if (bgPaint != null) canvas.drawRoundRect(rectF,radius, radius,bgPaint);
        if (borderPaint != null) canvas.drawRoundRect(rectF,radius, radius,borderPaint);
        if (gradientPaint != null) {
            // The shader spans the current size, so it is rebuilt each draw: top to bottom when
            // angle is 1, otherwise left to right.
            LinearGradient linearGradient;
            if(angle==1)
                linearGradient = new LinearGradient(0, 0, 0, height, startColor,endColor, Shader.TileMode.CLAMP);
            else
                linearGradient = new LinearGradient(0, 0, width, 0, startColor,endColor, Shader.TileMode.CLAMP);
            gradientPaint.setShader(linearGradient);
            canvas.drawRoundRect(rectF,radius, radius,gradientPaint);
        }


    }
}
