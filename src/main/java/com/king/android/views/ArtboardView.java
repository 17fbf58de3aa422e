/*
 * Builds a simple editing canvas where text and images are placed as child views, dragged, scaled,
 * rotated and deleted. One overlay, borderView, carries the zoom, delete and edit handles and is
 * kept over the selected item (selectView). Each add places the item on the canvas and puts an
 * invisible copy inside the overlay's border frame, so the frame takes the item's size.
 * moveListener drags items and moves the overlay with them. zoomListener scales and rotates
 * selectView and records the result in map, which later selections read back as the frame's
 * padding.
 */
package com.king.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.king.android.R;
import com.king.android.model.ViewMap;
import com.king.base.utils.DpUtils;

import java.util.HashMap;
import java.util.Map;

public class ArtboardView extends FrameLayout {
    /**
     * Frame inside the overlay that holds the invisible copy of the latest item; its padding
     * widens the frame around the item.
     */
    private FrameLayout border;
    /**
     * borderView is the handle overlay, and selectView is the canvas item that the handles act on;
     * selectView stays null until the first item is added.
     */
    private View borderView,selectView;
    private View edit_iv;
    /**
     * Zoom result per item, keyed by the canvas view itself; the only entries come from
     * zoomListener's release and the delete handler.
     */
    Map<View, ViewMap> map=new HashMap<>();

    public ArtboardView(@NonNull Context context) {
        super(context);
        initBorderView(context);
    }

    public ArtboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBorderView(context);
    }

    /**
     * Inflated without attaching and then added by hand as a child, so each later add can insert
     * items beneath it.
     */
    private void initBorderView(Context context){
        borderView = LayoutInflater.from(context).inflate(R.layout.edit_text_view, this, false);
         View zoom_iv=borderView.findViewById(R.id.zoom_iv);
         zoom_iv.setOnTouchListener(zoomListener);
         border=borderView.findViewById(R.id.border);
         edit_iv=borderView.findViewById(R.id.edit_iv);
         // Moves the overlay 1000 px up, out of sight, until an item is selected; the delete
         // handler parks it the same way.
         borderView.setTranslationY(-1000);
         View del_iv=borderView.findViewById(R.id.del_iv);
         // Removes the selected item from the layout and from map, then hides the overlay; the map
         // removal also runs when selectView is null.
         del_iv.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                 if(selectView!=null){
                     removeView(selectView);
                 }
                 map.remove(selectView);
                 borderView.setTranslationY(-1000);
             }
         });
         this.addView(borderView);
    }

    /**
     * Hides the handle overlay for 1500 ms and then shows it again, whatever the selection state.
     */
    public void freeze(){
       borderView.setVisibility(GONE);
       borderView.postDelayed(new Runnable() {
           @Override
           public void run() {
              borderView.setVisibility(VISIBLE);
           }
       },1500);
    }

    /**
     * Builds two identical TextViews with wrap-content size and no bottom padding: one goes on the
     * canvas, the other is the invisible sizing copy for the border frame.
     */
    public void addText(String text,int color){
        TextView textView=new TextView(getContext());
        textView.setTextColor(color);
        textView.setText(text);
        textView.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),0);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView editText=new TextView(getContext());
        editText.setTextColor(color);
        editText.setText(text);
        editText.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),0);
        editText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        add(textView,editText);
    }

    /**
     * Both ImageViews are fixed at 140 dp wide with adjustViewBounds on, so the height follows the
     * image's aspect ratio; Glide loads the same URL into each.
     */
    public void addImage(String imgUrl){
        ImageView photoView=new ImageView(getContext());
        photoView.setLayoutParams(new FrameLayout.LayoutParams(DpUtils.dp2px(140), FrameLayout.LayoutParams.WRAP_CONTENT));
        photoView.setAdjustViewBounds(true);
        Glide.with(getContext()).load(imgUrl).into(photoView);
        photoView.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),DpUtils.dp2px(20));

        ImageView editView=new ImageView(getContext());
        editView.setLayoutParams(new FrameLayout.LayoutParams(DpUtils.dp2px(140), FrameLayout.LayoutParams.WRAP_CONTENT));
        editView.setAdjustViewBounds(true);
        Glide.with(getContext()).load(imgUrl).into(editView);
        editView.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),DpUtils.dp2px(20));

        add(photoView,editView);
    }

    /**
     * Same as the URL variant, but both views share the one Bitmap instead of loading it.
     */
    public void addImage(Bitmap bitmap){
        ImageView photoView=new ImageView(getContext());
        photoView.setLayoutParams(new FrameLayout.LayoutParams(DpUtils.dp2px(140), FrameLayout.LayoutParams.WRAP_CONTENT));
        photoView.setAdjustViewBounds(true);
        photoView.setImageBitmap(bitmap);
        photoView.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),DpUtils.dp2px(20));

        ImageView editView=new ImageView(getContext());
        editView.setLayoutParams(new FrameLayout.LayoutParams(DpUtils.dp2px(140), FrameLayout.LayoutParams.WRAP_CONTENT));
        editView.setAdjustViewBounds(true);
        editView.setImageBitmap(bitmap);
        editView.setPadding(DpUtils.dp2px(20),DpUtils.dp2px(10),DpUtils.dp2px(20),DpUtils.dp2px(20));

        add(photoView,editView);
    }

    /**
     * The new item becomes the selection at once, and the frame's previous copy is replaced by
     * this item's copy.
     */
    private void add(View view,View editView){
        selectView=view;
        view.setOnTouchListener(moveListener);
        // Inserts before the current last child, which is the overlay when only this class has
        // added children, so the overlay keeps drawing on top.
        addView(view,getChildCount()-1);
        editView.setVisibility(INVISIBLE);
        border.removeAllViews();
        border.addView(editView);
        select(editView);
    }
    /**
     * Offsets the overlay up and left by the stored padding v so the padded frame centres on the
     * item; with no map entry, v is 0 and the overlay sits at the item's translation.
     */
    private void select(View editView){
        edit_iv.setVisibility(GONE);
        int v=0;
        ViewMap object=map.get(editView);
        if(object!=null){
            v=object.getSc();
        }
        border.setPadding(v,v,v,v);
        borderView.setTranslationX(editView.getTranslationX()-v);
        borderView.setTranslationY(editView.getTranslationY()-v);
    }
    /**
     * Drag handler for canvas items; returning true from every event keeps the MOVE and UP events
     * coming to this listener.
     */
    OnTouchListener moveListener = new OnTouchListener() {
        float lastX, lastY;
        float startX, startY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                selectView=view;
                select(view);
                startX = event.getRawX();
                startY = event.getRawY();
                lastX = view.getTranslationX();
                lastY = view.getTranslationY();

                // Sizes the frame's copy to the touched item's current size; this assumes the
                // border frame holds a child, which every add provides.
                ViewGroup.LayoutParams params = border.getChildAt(0).getLayoutParams();
                params.width=view.getWidth();
                params.height=view.getHeight();
                border.getChildAt(0).setLayoutParams(params);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Uses raw screen coordinates, because event coordinates relative to the view
                // would shift as the view itself moves; the new translation is the start
                // translation plus the finger's total travel.
                float currentX = event.getRawX() - startX;
                float currentY = event.getRawY() - startY;
                view.setTranslationY(lastY + currentY);
                view.setTranslationX(lastX + currentX);
            }
            ViewMap object=map.get(selectView);
            int v=0;
            if(object!=null){
               v= object.getSc();
            }
            // Runs for every event type; for example, an item at translation (100, 50) with stored
            // value 30 puts the overlay at (70, 20).
            borderView.setTranslationX(view.getTranslationX()-v);
            borderView.setTranslationY(view.getTranslationY()-v);
            return true;
        }
    };
    /**
     * Handle that scales and rotates selectView; it assumes an item has been added, since
     * selectView starts null.
     */
    OnTouchListener zoomListener = new OnTouchListener() {
        float startX, startY;
        float scx, scy;
        float tx,ty;
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getRawX();
                startY = event.getRawY();
                scy=selectView.getScaleY();
                scx=selectView.getScaleX();
                // Saved so that growth can shift the overlay from where it started, not from where
                // the previous MOVE left it.
                tx = borderView.getTranslationX();
                ty = borderView.getTranslationY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float currentX = event.getRawX() - startX;
                float currentY = event.getRawY() - startY;
                // Vertical travel sets an absolute rotation of 0.3 degrees per pixel, so dragging
                // 100 px down gives 30 degrees and dragging up rotates the other way.
                selectView.setRotation(currentY*0.3f);
                // Dragging right grows both scales by 0.007 per pixel, so 100 px adds 0.7; the
                // frame's padding becomes 100 px, and the overlay shifts 100 px up and left so the
                // frame grows outward.
                if(currentX>0){
                    float s=0.007f*currentX;
                    selectView.setScaleX(scx + s);
                    selectView.setScaleY(scy + s);
                    int v= (int) currentX;
                    border.setPadding(v, v, v, v);
                    borderView.setTranslationX(tx-currentX);
                    borderView.setTranslationY(ty-currentX);
                }else{
                    // Dragging left, or not at all, shrinks ten times more slowly: 100 px takes
                    // 0.07 off each scale, and the frame padding and overlay position stay as they
                    // are.
                    float s=0.0007f*-currentX;
                    float sx=scx-s;
                    float sy=scy-s;
                    // Each axis is updated only while its result stays above 0.01, which keeps the
                    // scale positive.
                    if(sx>0.01){
                        selectView.setScaleX(sx);
                    }
                    if(sy>0.01){
                        selectView.setScaleY(sy);
                    }
                }
            }else if(event.getAction()==MotionEvent.ACTION_UP){
                float currentX = event.getRawX() - startX;
                // On release, stores the horizontal travel as an int, together with the item's
                // translation, under selectView; a leftward drag stores a negative number.
                ViewMap object=new ViewMap((int)currentX,(int) selectView.getTranslationX(),(int) selectView.getTranslationY());
                map.put(selectView,object);
            }
            return true;
        }
    };
}
