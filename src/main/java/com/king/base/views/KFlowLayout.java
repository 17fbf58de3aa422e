/*
 * Arranges children left to right and wraps to a new row when the next child would pass the
 * layout's measured width. It places children only by rewriting each child's left and top margins
 * inside onMeasure, then relies on FrameLayout's normal layout pass to put each child at those
 * offsets. gapLeft and gapTop come from XML, with defaults of 30 and 20 px.
 */
package com.king.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.king.base.R;

/**
 * Flow  流式布局
 */
public class KFlowLayout extends FrameLayout {


    /**
     * 水平间距
     */
    private int gapLeft = 30;
    /**
     * 垂直间距
     */
    private int gapTop = 20;


    public KFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KFlowLayout);
        if (null != typedArray){
            // The field initializers act as defaults, so an absent attribute keeps 30 or 20.
            gapLeft = typedArray.getDimensionPixelSize(R.styleable.KFlowLayout_left,gapLeft);
            gapTop = typedArray.getDimensionPixelSize(R.styleable.KFlowLayout_top,gapTop);
            //一定要回收
            typedArray.recycle();
        }
    }

    public KFlowLayout(Context context) {
        this(context,null);
    }

    public KFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Example: measured width 300, gapLeft 30, gapTop 20, three children of 100x40. The first goes
     * at (0,0) and currentWidth becomes 130. The second goes at (130,0) and currentWidth becomes
     * 260. For the third, 260+100 exceeds 300, so the row wraps: totalHeight becomes 40+20=60 and
     * the child goes at (0,60). The final total is 60+40+20=120.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //清除上次赋值的边距，子View按完整宽度测量，边距由下面重新计算
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //记录往右侧长度;
        int currentWidth = 0;
        //不换行高度
        int tmpHeight = 0;
        //总高度
        int totalHeight = 0;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            // GONE children keep the zero margins set above and take no slot or row height.
            if (childAt.getVisibility() == GONE) continue;

            //需要换行
            if (currentWidth + childAt.getMeasuredWidth() >getMeasuredWidth()){
                //叠加高度
                totalHeight += tmpHeight + gapTop;
                //回到左边
                currentWidth = 0;
                tmpHeight = 0;
            }

            //赋值边距
            LayoutParams childLayoutParams = (LayoutParams) childAt.getLayoutParams();
            childLayoutParams.leftMargin = currentWidth;
            childLayoutParams.topMargin = totalHeight;
            // FrameLayout's onLayout adds leftMargin and topMargin to its padding for top-start
            // children, so these values become the child's position.
            childAt.setLayoutParams(childLayoutParams);

            //计算右侧宽度
            currentWidth += childAt.getMeasuredWidth() + gapLeft;

            //需要最大的高度
            tmpHeight = Math.max(tmpHeight,childAt.getMeasuredHeight());

        }

        //补上
        totalHeight += tmpHeight + gapTop;

        //设置测量
        setMeasuredDimension(getMeasuredWidth(),totalHeight);
    }


    /**
     * Children added without params get wrap-content here instead of FrameLayout's match-parent
     * default, so each keeps its natural width and rows can hold several of them.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    }
}
