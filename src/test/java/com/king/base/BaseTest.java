/*
 * Robolectric tests for the base library: TestActivity's list, fragment and intent data, the
 * custom layouts and coloured views, the dialog helpers and the support classes. JUnit makes a new
 * instance for each test, so every test gets a freshly built TestActivity. lay measures and lays
 * out a view with exact sizes, and texts flattens what a view tree shows, so layout and content
 * can be asserted without a window.
 */
package com.king.base;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.king.base.adapter.BaseKAdapter;
import com.king.base.dialog.LoadingDialog;
import com.king.base.dialog.LoadingDialog2;
import com.king.base.dialog.MyDialog;
import com.king.base.dialog.PopupListDialog;
import com.king.base.model.IntentData;
import com.king.base.support.ListRunnable;
import com.king.base.support.MyTimer;
import com.king.base.support.StaggeredDividerItemDecoration;
import com.king.base.test.TestActivity;
import com.king.base.test.TestFragment;
import com.king.base.utils.GlobalHandler;
import com.king.base.views.ColorFrameLayout;
import com.king.base.views.ColorLinearLayout;
import com.king.base.views.ColorRelativeLayout;
import com.king.base.views.ColorTextView;
import com.king.base.views.KFlowLayout;
import com.king.base.views.KTableView;
import com.king.base.views.LetterView;
import com.king.base.views.ShadowLayout;
import com.king.base.views.SquareLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {
    private final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

    private static <V extends View> V lay(V view, int width, int height) {
        // The width is always exact. A negative height becomes an unspecified spec of 0, so the
        // view picks its own height, which is how the height of the table and flow layouts is
        // measured.
        view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(Math.max(height, 0), height < 0 ? UNSPECIFIED : EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /**
     * A view that is not visible contributes nothing, including its children. A TextView gives its
     * text plus a space, any other leaf gives "* ", and a group joins its children in order.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        if (!(view instanceof ViewGroup)) return "* ";
        StringBuilder shown = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) shown.append(texts(group.getChildAt(i)));
        return shown.toString();
    }

    private static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Takes the arguments as name, value pairs and looks up each name as an attr of the app
     * package. An odd number of arguments throws on the missing value.
     */
    private AttributeSet attributes(String... namesAndValues) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            int attribute = activity.getResources().getIdentifier(namesAndValues[i], "attr", activity.getPackageName());
            builder.addAttribute(attribute, namesAndValues[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void testActivity() {
        RecyclerView list = lay(activity.findViewById(R.id.rv), 320, 1000);
        assertEquals("列表头部 * Dog 200 Cat 100 Super man 50 我是有底线的 ", texts(list));
        ((BaseKAdapter) list.getAdapter()).setNewData(null);
        assertEquals("列表头部 没有数据 我是有底线的 ", texts(lay(list, 320, 1000)));
        TestFragment fragment = (TestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        // The fragment receives IntentData that holds values both by position and by key.
        IntentData handed = fragment.getIntentData();
        assertEquals("aaa", handed.getString(0));
        assertEquals(3535, handed.getInt(1));
        assertEquals("king", handed.getString("abc"));
        activity.launch(TestActivity.class).add("name", "Dog").start();
        TestActivity next = Robolectric.buildActivity(TestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Dog", next.getIntentData().getString("name"));
    }

    @Test
    public void widgets() {
        // Three columns with 10px gaps across 340px give cells of (340 - 4*10) / 3 = 100. Child 1
        // is gone but keeps its cell, so child 2 sits in the third column at 10+100+10 = 120, and
        // child 4 starts the second row at 10+100+10 = 120 vertically. Two rows give
        // 10+100+10+100+10 = 230.
        KTableView table = new KTableView(activity, attributes("column", "3", "gap", "10px"));
        KFlowLayout flow = new KFlowLayout(activity, attributes("left", "10px", "top", "5px"));
        for (int i = 0; i < 5; i++) {
            table.addView(new View(activity));
            flow.addView(new View(activity), new FrameLayout.LayoutParams(40, i == 0 ? 30 : 20));
        }
        table.getChildAt(1).setVisibility(View.GONE);
        assertEquals(230, lay(table, 340, -1).getHeight());
        assertEquals(new Rect(120, 10, 220, 110), bounds(table.getChildAt(2)));
        assertEquals(new Rect(10, 120, 110, 220), bounds(table.getChildAt(4)));
        // The views are 40 wide with a 10px gap, so two fit on each 100px row. Rows start at 0, at
        // 30+5 = 35 (the first row is as tall as its tallest child) and at 35+20+5 = 60.
        assertEquals(85, lay(flow, 100, -1).getHeight());
        assertEquals(new Rect(50, 0, 90, 20), bounds(flow.getChildAt(1)));
        assertEquals(new Rect(0, 35, 40, 55), bounds(flow.getChildAt(2)));
        assertEquals(new Rect(0, 60, 40, 80), bounds(flow.getChildAt(4)));
        KFlowLayout chips = new KFlowLayout(activity, attributes("left", "10px", "top", "5px"));
        for (int i = 0; i < 3; i++) {
            chips.addView(new View(activity) {
                protected void onMeasure(int width, int height) { setMeasuredDimension(resolveSize(40, width), resolveSize(20, height)); }
            });
        }
        lay(chips, 200, -1);
        // Laying out again at 100 after a pass at 200 still wraps child 2 onto a second row at
        // 20+5 = 25, so a new pass rebuilds the rows.
        assertEquals(new Rect(0, 25, 40, 45), bounds(lay(chips, 100, -1).getChildAt(2)));
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(10, 10);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ColorRelativeLayout relative = new ColorRelativeLayout(activity);
        relative.addView(new View(activity), right);
        // A 10px child aligned to the right of a 50px parent starts at 40.
        assertEquals(40, lay(relative, 50, 40).getChildAt(0).getLeft());
        // The height follows the width, 80, even though 200 was offered.
        assertEquals(80, lay(new SquareLayout(activity), 80, 200).getHeight());
        String[] colours = {"color", "#F00", "radius", "6px", "lineColor", "#00F", "lineWidth", "4px", "startColor", "#0F0", "endColor", "#000"};
        for (View view : new View[]{new ColorFrameLayout(activity, attributes(colours)), new ColorLinearLayout(activity, attributes(colours)),
                new ColorRelativeLayout(activity, attributes(colours)), new ColorTextView(activity, attributes(colours))}) {
            Canvas canvas = new Canvas();
            lay(view, 50, 40).draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            // Each coloured view draws three rounded rects: the red fill with radius 6, the blue
            // line, and a third with the gradient shader.
            assertEquals(Color.RED, drawn.getDrawnRoundRect(0).paint.getColor());
            assertEquals(6, drawn.getDrawnRoundRect(0).rx, 0);
            assertEquals(Color.BLUE, drawn.getDrawnRoundRect(1).paint.getColor());
            assertNotNull(drawn.getDrawnRoundRect(2).paint.getShader());
        }
        Canvas canvas = new Canvas();
        lay(new ShadowLayout(activity, attributes("radius", "8px", "color", "#80000000")), 60, 60).draw(canvas);
        ShadowCanvas.RoundRectPaintHistoryEvent shadow = shadowOf(canvas).getLastDrawnRoundRect();
        // The shadow layout draws its rect inside its bounds, with the colour and radius taken
        // from the attributes.
        assertEquals(50, shadow.right, 0);
        assertEquals(0x80000000, shadowOf(shadow.paint).getShadowColor());
        assertEquals(8, shadowOf(shadow.paint).getShadowRadius(), 0);

        LetterView letters = lay(new LetterView(activity), 30, -1);
        List<String> said = new ArrayList<>();
        letters.setSlideLetter(new LetterView.SlideLetter() {
            public void show(String key) { said.add(key); }
            public void hide() { said.add("-"); }
        });
        View third = letters.getChildAt(2);
        // Pressing on the third letter reports C, moving just below its bottom reports D, and
        // lifting reports hide.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, third.getTop() + 1}, {MotionEvent.ACTION_MOVE, third.getBottom() + 1},
                {MotionEvent.ACTION_UP, 9}})
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], 5, event[1], 0));
        assertEquals(Arrays.asList("C", "D", "-"), said);
    }

    @Test
    public void dialogs() {
        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The loading dialog's content holds one visible leaf and no text.
        assertEquals("* ", texts(shown.findViewById(android.R.id.content)));
        loading.dismiss();
        LoadingDialog2 builder = new LoadingDialog2(activity);
        Dialog built = builder.show();
        // LoadingDialog2 returns the same Dialog on each show, and it can be shown again after
        // dismiss.
        assertSame(built, builder.show());
        builder.dismiss();
        assertFalse(shown.isShowing());
        assertFalse(built.isShowing());
        assertTrue(builder.show().isShowing());
        int[] made = {0};
        MyDialog custom = new MyDialog(activity) {
            public View createView() { made[0]++; return new TextView(activity); }
        };
        // MyDialog builds its view only once across repeated shows.
        assertSame(custom.show(), custom.show());
        custom.dismiss();
        assertTrue(custom.show().isShowing());
        assertEquals(1, made[0]);
        PopupListDialog popup = new PopupListDialog();
        List<String> picked = new ArrayList<>();
        popup.setOnItemClickListener((position, item) -> picked.add(position + item));
        popup.setList(Arrays.asList("猫", "狗", "鱼"));
        popup.show(activity.findViewById(R.id.fragment_layout));
        assertEquals("猫 狗 鱼 ", texts(popup.getContentView()));
        ArrayList<View> found = new ArrayList<>();
        popup.getContentView().findViewsWithText(found, "狗", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Clicking an item passes its position and the item to the listener and dismisses the
        // popup.
        assertEquals(Arrays.asList("1狗"), picked);
        assertFalse(popup.isShowing());
    }

    @Test
    public void support() {
        List<String> runs = new ArrayList<>();
        ListRunnable<String> runnable = new ListRunnable<String>() {
            public void onData(String data) { runs.add(data); }
        };
        runnable.setData(Arrays.asList("a", "b"));
        for (int i = 0; i < 3; i++) runnable.run();
        // Three runs over two items wrap around to the start, giving a, b, a.
        assertEquals(Arrays.asList("a", "b", "a"), runs);
        List<String> times = new ArrayList<>();
        MyTimer timer = new MyTimer(1, 30, 5).setOnListener(new MyTimer.OnListener() {
            public void onTime(int hour, int minute, int second) { times.add(hour + ":" + minute + ":" + second); }
            public void onFinish() { times.add("end"); }
        });
        ShadowCountDownTimer countDown = shadowOf(timer.start());
        // A tick at the full duration reports the starting time 1:30:5, and the finish then
        // reports end.
        countDown.invokeTick(countDown.getMillisInFuture());
        countDown.invokeFinish();
        assertEquals(Arrays.asList("1:30:5", "end"), times);

        RecyclerView list = activity.findViewById(R.id.rv);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        list.addItemDecoration(new StaggeredDividerItemDecoration(10, 2));
        lay(list, 200, 1000);
        // With a 10px spacing across two columns, outer edges get 10 and inner edges get 5, and
        // only the first row gets a top gap.
        int[] left = {10, 5, 5, 10};
        int[] top = {10, 10, 0, 0};
        for (int i = 0; i < 4; i++) {
            assertEquals(left[i], manager.getLeftDecorationWidth(list.getChildAt(i)));
            assertEquals(top[i], manager.getTopDecorationHeight(list.getChildAt(i)));
        }
        // Building the activity leaves GlobalHandler installed as the default uncaught-exception
        // handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof GlobalHandler);
    }
}
