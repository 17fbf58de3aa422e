/*
 * Shows a vertical, centered column of TextViews, one per key, with the letters A to Z by default.
 * Touches are mapped to the letter row under the finger and reported to a SlideLetter listener.
 * Lifting or cancelling the touch, or touching outside the rows, tells the listener to hide. With
 * no listener set, touches are not consumed.
 */
package com.king.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 字母排序
 */

public class LetterView extends LinearLayout {

    public interface SlideLetter {
        public void show(String key);
        public void hide();
    }

    /**
     * Default keys the constructor passes to setSortKey.
     */
    public static final String[] sortKey = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    public SlideLetter mSlideLetter;

    private Context context;

    public LetterView(Context context){
        this(context,null);
    }

    public LetterView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Builds the default A to Z rows in black at size 12.
        setSortKey(sortKey,12,Color.BLACK);
    }

    /**
     * Removes the existing children first, so calling this again replaces the keys instead of
     * appending. The size goes to TextView.setTextSize(float), which reads it as sp. onTouchEvent
     * reads each row's text back, so the reported key is the string given here.
     */
    public void setSortKey(String[] keys,int textSize,int color){
        removeAllViews();
        for (String s:keys) {
            TextView textView = new TextView(context);
            textView.setTextSize(textSize);
            textView.setText(s);
            textView.setTextColor(color);
            addView(textView,new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setSlideLetter(SlideLetter slideLetter){
        mSlideLetter = slideLetter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means the view does not receive the rest of that
        // gesture.
        if(mSlideLetter == null){
            return false;
        }
        if(event.getAction()== MotionEvent.ACTION_UP || event.getAction()== MotionEvent.ACTION_CANCEL){
            mSlideLetter.hide();
            return true;
        }

        // Scans rows from the top and picks the first one whose bottom edge is below y. Example:
        // 20 px rows starting at top 10, y=45: the A row ends at 30, and the B row ends at 50,
        // which is greater than 45, so B is shown. A y of 0 or less, or a y below the last row,
        // falls through to hide.
        int y = (int)event.getY();
        if(y>0){
            for (int i=0, count=getChildCount(); i<count;i++){
                View view = getChildAt(i);
                if(view.getTop()+view.getHeight()>y){
                    if(view instanceof TextView){
                        String letter = ((TextView)view).getText().toString();
                        mSlideLetter.show(letter);
                    }
                    return true;
                }

            }
        }
        mSlideLetter.hide();
        return true;
    }
}
