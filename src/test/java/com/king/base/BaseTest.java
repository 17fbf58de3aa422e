package com.king.base;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.king.base.adapter.BaseKAdapter;
import com.king.base.dialog.*;
import com.king.base.model.Result;
import com.king.base.support.*;
import com.king.base.test.*;
import com.king.base.utils.GlobalHandler;
import com.king.base.views.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {
    TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();

    static <V extends View> V lay(V v, int w, int h) {
        v.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(Math.max(h, 0), h < 0 ? UNSPECIFIED : EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    public static String texts(View v) {
        if (v.getVisibility() != 0) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        if (!(v instanceof ViewGroup)) return "* ";
        String s = "";
        var g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) s += texts(g.getChildAt(i));
        return s;
    }

    static String box(View v) { return " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth(); }

    android.util.AttributeSet attrs(String... kv) {
        var b = Robolectric.buildAttributeSet();
        for (int i = 0; i < kv.length; i += 2)
            b.addAttribute(a.getResources().getIdentifier(kv[i], "attr", a.getPackageName()), kv[i + 1]);
        return b.build();
    }

    @Test
    public void testActivity() {
        RecyclerView rv = lay(a.findViewById(R.id.rv), 320, 1000);
        assertEquals("列表头部 * Dog 200 Cat 100 Super man 50 我是有底线的 ", texts(rv));
        ((BaseKAdapter) rv.getAdapter()).setNewData(null);
        assertEquals("列表头部 没有数据 我是有底线的 ", texts(lay(rv, 320, 1000)));
        var f = ((TestFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)).getIntentData();
        assertEquals("aaa 3535 king", f.getString(0) + " " + f.getInt(1) + " " + f.getString("abc"));
        a.launch(TestActivity.class).add("s", "v").add("i", 5).add("l", 1L << 40).add("d", 2.5).add("m", "{'message':'Super man'}")
                .add(7).add(1L << 41).add(0.25).add("[{'code':1},{'code':200}]").start();
        var d = Robolectric.buildActivity(TestActivity.class, shadowOf(a).getNextStartedActivity()).setup().get().getIntentData();
        assertEquals("v 5 1099511627776 2.5 7 2199023255552 0.25 Super man 200", d.getString("s") + " " + d.getInt("i") + " " + d.getLong("l")
                + " " + d.getDouble("d") + " " + d.getInt(0) + " " + d.getLong(1) + " " + d.getDouble(2) + " "
                + d.getModel("m", Result.class).getMessage() + " " + d.getModels(3, Result.class).get(1).getCode());
    }

    @Test
    public void widgets() {
        var table = new KTableView(a, attrs("column", "3", "gap", "10px"));
        var flow = new KFlowLayout(a, attrs("left", "10px", "top", "5px"));
        for (int i = 0; i < 5; i++) {
            table.addView(new View(a));
            flow.addView(new View(a), new FrameLayout.LayoutParams(40, 20));
        }
        table.getChildAt(1).setVisibility(View.GONE);
        assertEquals("230 120,10 100 10,120 100", lay(table, 340, -1).getHeight() + box(table.getChildAt(2)) + box(table.getChildAt(4)));
        assertEquals("75 50,0 40 0,25 40", lay(flow, 100, -1).getHeight() + box(flow.getChildAt(1)) + box(flow.getChildAt(2)));
        assertEquals(80, lay(new SquareLayout(a), 80, 200).getHeight());
        String[] c = {"color", "#F00", "radius", "6px", "lineColor", "#00F", "lineWidth", "4px", "startColor", "#0F0", "endColor", "#000"};
        for (View v : new View[]{new ColorFrameLayout(a, attrs(c)), new ColorLinearLayout(a, attrs(c)),
                new ColorRelativeLayout(a, attrs(c)), new ColorTextView(a, attrs(c))}) {
            var cv = new Canvas();
            lay(v, 50, 40).draw(cv);
            var bg = shadowOf(cv).getDrawnRoundRect(0);
            assertEquals("-65536 6.0 -16776961 true", bg.paint.getColor() + " " + bg.rx + " "
                    + shadowOf(cv).getDrawnRoundRect(1).paint.getColor() + " " + (shadowOf(cv).getDrawnRoundRect(2).paint.getShader() != null));
        }
        var cv = new Canvas();
        lay(new ShadowLayout(a, attrs("radius", "8px", "color", "#80000000")), 60, 60).draw(cv);
        var s = shadowOf(cv).getLastDrawnRoundRect();
        assertEquals("50.0 -2147483648 8.0", s.right + " " + shadowOf(s.paint).getShadowColor() + " " + shadowOf(s.paint).getShadowRadius());

        var letters = lay(new LetterView(a), 30, -1);
        var said = new ArrayList<String>();
        letters.setSlideLetter(new LetterView.SlideLetter() {
            public void show(String key) { said.add(key); }
            public void hide() { said.add("-"); }
        });
        var c3 = letters.getChildAt(2);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, c3.getTop() + 1}, {MotionEvent.ACTION_MOVE, c3.getBottom() + 1},
                {MotionEvent.ACTION_UP, 9}})
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 5, e[1], 0));
        assertEquals("[C, D, -]", said.toString());
    }

    @Test
    public void dialogs() {
        var loading = new LoadingDialog(a);
        loading.show();
        var d = ShadowDialog.getLatestDialog();
        assertEquals("* ", texts(d.findViewById(android.R.id.content)));
        loading.dismiss();
        var loading2 = new LoadingDialog2(a);
        var d2 = loading2.show();
        assertSame(d2, loading2.show());
        loading2.dismiss();
        assertFalse(d.isShowing() || d2.isShowing());
        int[] made = {0};
        var my = new MyDialog(a) {
            public View createView() { made[0]++; return new TextView(a); }
        };
        assertTrue(my.show() == my.show() && made[0] == 1);
        var popup = new PopupListDialog();
        var picked = new ArrayList<String>();
        popup.setOnItemClickListener((p, item) -> picked.add(p + item));
        popup.setList(Arrays.asList("猫", "狗", "鱼"));
        popup.show(a.findViewById(R.id.fragment_layout));
        assertEquals("猫 狗 鱼 ", texts(popup.getContentView()));
        var found = new ArrayList<View>();
        popup.getContentView().findViewsWithText(found, "狗", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(picked.toString().equals("[1狗]") && !popup.isShowing());
    }

    @Test
    public void support() {
        var seen = new ArrayList<String>();
        var r = new ListRunnable<String>() {
            public void onData(String s) { seen.add(s); }
        };
        r.setData(Arrays.asList("a", "b"));
        for (int i = 0; i < 3; i++) r.run();
        var timer = new MyTimer(1, 30, 5).setOnListener(new MyTimer.OnListener() {
            public void onTime(int h, int m, int s) { seen.add(h + ":" + m + ":" + s); }
            public void onFinish() { seen.add("end"); }
        });
        var st = shadowOf(timer.start());
        st.invokeTick(st.getMillisInFuture());
        st.invokeFinish();
        assertEquals("[a, b, a, 1:30:5, end]", seen.toString());
        RecyclerView rv = a.findViewById(R.id.rv);
        var lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(lm);
        rv.addItemDecoration(new StaggeredDividerItemDecoration(10, 2));
        lay(rv, 200, 1000);
        String offsets = "";
        for (int i = 0; i < 4; i++) {
            var v = rv.getChildAt(i);
            offsets += lm.getLeftDecorationWidth(v) + "," + lm.getTopDecorationHeight(v) + " ";
        }
        assertEquals("10,10 5,10 5,0 10,0 ", offsets);
        var app = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(app instanceof GlobalHandler);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen.add(e.getMessage()));
        new GlobalHandler(a).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Thread.setDefaultUncaughtExceptionHandler(app);
        assertEquals("boom boom", seen.get(5) + " " + ShadowLog.getLogsForTag("GlobalHandler").get(0).throwable.getMessage());
    }
}
