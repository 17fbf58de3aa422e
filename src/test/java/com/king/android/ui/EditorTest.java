/*
 * Robolectric tests for the editor screen: opening it from the main tab and from details, the
 * sticker and text tabs, moving, zooming and deleting items on ArtboardView, and saving the board
 * to a PNG. open stores the activity, artboard and tab layout in fields that page and selected
 * read, so every test calls open first. The local server runs during each test so that sticker and
 * detail images can load.
 */
package com.king.android.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.king.Wait;
import com.king.android.MainActivity;
import com.king.android.R;
import com.king.android.tools.FileUtils;
import com.king.android.views.ArtboardView;
import com.king.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private EditActivity edit;
    private ArtboardView art;
    private TabLayout tabs;

    @Before
    public void setUp() throws Exception {
        AppServer.start(18080);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private void open() {
        open(Robolectric.buildActivity(EditActivity.class).setup().get());
    }

    /**
     * Also used for an editor that was reached through another screen, so the fields point at
     * whichever instance the test is checking.
     */
    private void open(EditActivity activity) {
        edit = activity;
        art = edit.findViewById(R.id.content_layout);
        tabs = edit.findViewById(R.id.tab_layout);
    }

    /**
     * Selects the tab, idles so the pager can settle, checks that the pager followed, and then
     * looks up the fragment by the "f" + position tag that ViewPager2's FragmentStateAdapter gives
     * its fragments. The cast to T is unchecked, so the caller's declared type decides what comes
     * back.
     */
    private <T> T page(int position) {
        tabs.getTabAt(position).select();
        Wait.idleFor(1000);
        assertEquals(position, ((ViewPager2) edit.findViewById(R.id.vp)).getCurrentItem());
        return (T) edit.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Checks the state after one item is added: the artboard holds the item and a border overlay,
     * the border container holds one child, and both share the same vertical offset. It returns
     * the item at index 0.
     */
    private View selected() {
        assertEquals(2, art.getChildCount());
        assertEquals(1, ((ViewGroup) art.findViewById(R.id.border)).getChildCount());
        assertEquals(art.getChildAt(0).getTranslationY(), art.getChildAt(1).getTranslationY(), 0.01);
        return art.getChildAt(0);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times and the meta state are 0. The coordinates are in the view's own
        // space.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void openedFromTabAndFromDetails() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowDialog.getLatestDialog().dismiss();
        TabLayout mainTabs = main.findViewById(R.id.tab_layout);
        // Tab 1 starts EditActivity instead of showing a page. After pause and resume, the main
        // tabs return to tab 2, the one shown before.
        mainTabs.getTabAt(2).select();
        mainTabs.getTabAt(1).select();
        BrowseTest.open(main, EditActivity.class);
        controller.pause().resume();
        assertEquals(2, mainTabs.getSelectedTabPosition());
        mainTabs.getTabAt(0).select();
        Wait.idleFor(100);

        ((ViewGroup) main.findViewById(R.id.hot_table)).getChildAt(0).performClick();
        DetailsActivity details = BrowseTest.open(main, DetailsActivity.class);
        ((ViewGroup) details.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.edit_btn).performClick();
        open(BrowseTest.open(details, EditActivity.class));
        Wait.idleFor(100);
        Wait.until(() -> art.getChildCount() == 2);
        assertNotNull(((ImageView) selected()).getDrawable());
    }

    @Test
    public void stickerTabsAndTap() {
        open();
        int[] counts = {7, 8, 6};
        // The sticker pages hold 7, 8 and 6 items. They are visited from last to first, so the
        // pager is shown to move backwards as well.
        for (int i = 2; i >= 0; i--) {
            assertEquals(counts[i], ((EditFragment) page(i)).binding.rv.getAdapter().getItemCount());
        }
        ((ViewPager2) edit.findViewById(R.id.vp)).setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());

        ((EditFragment) page(0)).binding.rv.getChildAt(1).performClick();
        // Tapping sticker 1 on page 0 sends a broadcast with type 1 and the sticker URL. The
        // editor then adds that image to the artboard once it has loaded.
        Intent sent = shadowOf(edit.getApplication()).getBroadcastIntents().get(0);
        assertEquals(1, sent.getIntExtra("type", 0));
        assertEquals("http://127.0.0.1:18080/img/xingxiang_02.png", sent.getStringExtra("imgUrl"));
        Wait.until(() -> art.getChildCount() == 2 && ((ImageView) art.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) selected()).getDrawable());
    }

    @Test
    public void textInPickedColour() {
        open();
        EditTextFragment fragment = page(3);
        TextView input = fragment.binding.editInput;
        // The text colour starts as red, 0xFFF44336. Clicking view4 changes the input to green,
        // 0xFF4CAF50, and the added text keeps that colour.
        assertEquals(0xFFF44336, input.getCurrentTextColor());
        fragment.binding.view4.performClick();
        assertEquals(0xFF4CAF50, input.getCurrentTextColor());
        input.setText("加油");
        fragment.binding.btn.performClick();
        Wait.until(() -> art.getChildCount() == 2);
        TextView text = (TextView) selected();
        assertEquals("加油", text.getText().toString());
        assertEquals(0xFF4CAF50, text.getCurrentTextColor());
    }

    @Test
    public void artboardMovesZoomsDeletes() {
        open();
        art.addText("一", Color.BLUE);
        Wait.idleFor(100);
        View item = selected(), border = art.getChildAt(1);
        // A drag from (10,10) to (60,40) moves the item by the difference, giving (50,30), and the
        // border follows it.
        touch(item, MotionEvent.ACTION_DOWN, 10, 10);
        touch(item, MotionEvent.ACTION_MOVE, 60, 40);
        assertEquals(50, item.getTranslationX(), 0.01);
        assertEquals(30, item.getTranslationY(), 0.01);
        assertEquals(50, border.getTranslationX(), 0.01);

        View zoom = border.findViewById(R.id.zoom_iv);
        // Dragging the zoom handle from (0,0) to (40,100) scales the item to 1.28, rotates it by
        // 30 degrees, shifts the border to 10 and sets its padding to 40.
        touch(zoom, MotionEvent.ACTION_DOWN, 0, 0);
        touch(zoom, MotionEvent.ACTION_MOVE, 40, 100);
        assertEquals(1.28f, item.getScaleX(), 0.001);
        assertEquals(30, item.getRotation(), 0.01);
        assertEquals(10, border.getTranslationX(), 0.01);
        assertEquals(40, border.findViewById(R.id.border).getPaddingLeft());
        // A new gesture with two moves of -100 shrinks the scale to 1.21.
        touch(zoom, MotionEvent.ACTION_DOWN, 0, 0);
        touch(zoom, MotionEvent.ACTION_MOVE, -100, 0);
        touch(zoom, MotionEvent.ACTION_MOVE, -100, 0);
        assertEquals(1.21f, item.getScaleX(), 0.001);

        // Delete removes the item, but the border stays in the artboard and is moved off screen to
        // a vertical offset of -1000.
        border.findViewById(R.id.del_iv).performClick();
        assertEquals(1, art.getChildCount());
        assertEquals(-1000, border.getTranslationY(), 0.01);
    }

    @Test
    public void saveWritesPngWithoutBorder() throws Exception {
        open();
        art.addText("保存", Color.BLUE);
        Wait.idleFor(100);
        // Without permissions, save only requests them, and the download directory stays empty.
        edit.findViewById(R.id.save_btn).performClick();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                shadowOf(edit).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, FileUtils.getDownDirs().list().length);

        shadowOf(edit.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.save_btn).performClick();
        // While the board is captured, the border is hidden, so the PNG holds only the items. It
        // has exactly the artboard's width and height.
        View border = art.getChildAt(art.getChildCount() - 1);
        assertEquals(View.GONE, border.getVisibility());
        File[] files = FileUtils.getDownDirs().listFiles();
        assertEquals("保存图片路径: " + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(art.getWidth(), png.getWidth());
        assertEquals(art.getHeight(), png.getHeight());
        // The border is shown again after about 1.5 seconds.
        Wait.idleFor(1500);
        assertEquals(View.VISIBLE, border.getVisibility());
    }
}
