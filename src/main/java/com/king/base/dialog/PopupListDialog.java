/*
 * Shows a dropdown list of strings anchored below a view. show() rebuilds all content from the
 * current list on each call, with one clickable TextView per entry tagged with its index. A shared
 * click listener reads that tag back to get the position and item, passes both to the optional
 * OnItemClickListener, then closes the popup. A non-empty list must be set with setList before
 * show(), or nothing appears.
 */
package com.king.base.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.king.base.support.ViewClickListener;
import com.king.base.utils.DpUtils;

import java.util.List;

public class PopupListDialog extends PopupWindow {

    public interface OnItemClickListener{
        /**
         * Receives the index in the list and the string at that index.
         */
        void onClick(int position,String item);
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void click(View view) {
            // Each row's Integer tag, set in show(), is its index into list, so list must still
            // hold that index when the row is clicked.
            int position= (int) view.getTag();
            String item=list.get(position);
            if(onItemClickListener!=null){
                onItemClickListener.onClick(position,item);
            }
            // The popup closes after every click, whether or not a listener was set.
            dismiss();
        }
    };

    private OnItemClickListener onItemClickListener;
    private List<String> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void show(View v){
        // A null or empty list returns before any view is built, so the popup never opens empty.
        if(list==null||list.isEmpty()){
            return;
        }

        LinearLayout linearLayout=new LinearLayout(v.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding12dp=DpUtils.dp2px(12);
        int padding6dp=DpUtils.dp2px(6);
        LinearLayout.LayoutParams params1 =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            String item=list.get(i);
            //---创建TextView
            TextView textView=new TextView(v.getContext());
            textView.setText(item);
            textView.setTextSize(14);
            // Tags each row with its index i; for example, the third entry gets tag 2 and reports
            // position 2 with item list.get(2).
            textView.setTag(i);
            textView.setLayoutParams(params1);
            textView.setPadding(padding12dp,padding6dp,padding12dp,padding6dp);
            textView.setOnClickListener(clickListener);
            linearLayout.addView(textView);
        }

        // The 3dp value is reused for card elevation and the left, right and top margins, while
        // the bottom margin is the larger 12dp.
        int padding3dp=DpUtils.dp2px(3);
        CardView cardView=new CardView(v.getContext());
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setRadius(padding6dp);
        cardView.setCardElevation(padding3dp);
        FrameLayout.LayoutParams params2=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin=padding3dp;
        params2.rightMargin=padding3dp;
        params2.topMargin=padding3dp;
        params2.bottomMargin=padding12dp;
        cardView.setLayoutParams(params2);

        // The same MATCH_PARENT by WRAP_CONTENT params place the scroll view in the card and the
        // list in the scroll view, so a long list scrolls inside the card.
        FrameLayout.LayoutParams params3=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NestedScrollView nestedScrollView=new NestedScrollView(v.getContext());
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        cardView.addView(nestedScrollView,params3);
        nestedScrollView.addView(linearLayout,params3);

        // The plain FrameLayout parent is what applies the card's FrameLayout margins inside the
        // popup content.
        FrameLayout frameLayout=new FrameLayout(v.getContext());
        frameLayout.addView(cardView);

        setContentView(frameLayout);

        // Wrap-content sizing lets the popup take the size its rows measure to.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);




        // Opens directly below the anchor view v.
        showAsDropDown(v);
    }

}
