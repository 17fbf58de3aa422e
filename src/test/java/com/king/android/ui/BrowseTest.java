/*
 * Robolectric tests that drive the browsing screens (home, search, face list and details) against
 * a local server that runs on port 18080 for each test. Each test builds MainActivity, clicks
 * views, and follows every started intent with the static helper open, which checks the target
 * class and builds the next activity from the recorded intent. Data that arrives asynchronously is
 * awaited with Wait.until or Wait.idleFor before any assertion. The helpers open, text and title
 * are static so the other UI test classes can reuse them.
 */
package com.king.android.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.Wait;
import com.king.android.MainActivity;
import com.king.android.R;
import com.king.android.model.ImageBean;
import com.king.android.tools.FileUtils;
import com.king.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity is built, so any request made during setup
        // finds it listening; tearDown stops it again so the next test can bind the same port.
        AppServer.start(18080);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup leaves a dialog showing, and it is dismissed before the screens underneath are
        // clicked.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Takes the next intent Robolectric recorded as started from the given activity, asserts that
     * it targets the expected class, and then builds that activity from the same intent so its
     * extras arrive. Each call removes one intent from the queue, so it must follow exactly one
     * click that started an activity.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, opens the activity it started and returns that activity's title_tv text,
     * which tells the caller which screen and which entry the click reached.
     */
    static String title(View item, Activity from, Class<? extends Activity> type) {
        item.performClick();
        return text(open(from, type).getWindow().getDecorView(), R.id.title_tv);
    }

    /**
     * The generic findViewById infers ViewGroup from the return type, so no cast is needed at the
     * call sites.
     */
    ViewGroup table(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void homeShowsDataAndOpensScreens() {
        // The home screen has four containers: the hot-search chips, the hot table, the collection
        // table and the recommendation table.
        ViewGroup chips = table(main, R.id.hot_search_layout), hot = table(main, R.id.hot_table);
        ViewGroup djh = table(main, R.id.djh_table), tuijian = table(main, R.id.tuijian_table);
        assertEquals(6, chips.getChildCount());
        for (int i = 0; i < 6; i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.text_tv);
            // Only the first and last of the six chips draw white text, and the four chips between
            // them use another colour.
            assertEquals(i == 0 || i == 5, chip.getCurrentTextColor() == Color.WHITE);
        }
        assertEquals(6, hot.getChildCount());
        // The sixth hot entry shows a count with a unit: one or two digits with no leading zero,
        // then the unit character, for example "12万".
        assertTrue(text(hot.getChildAt(5), R.id.text_tv).matches("[1-9]\\d?万"));
        assertEquals(6, djh.getChildCount());
        // The recommendation table fills later than the other tables, so the test polls for its 11
        // children instead of asserting right after setup.
        Wait.until(() -> tuijian.getChildCount() == 11);
        assertEquals(11, tuijian.getChildCount());

        assertEquals("熊猫头震惊", title(hot.getChildAt(0), main, DetailsActivity.class));
        assertEquals("柴犬合集", title(djh.getChildAt(5), main, DetailsActivity.class));
        assertEquals("睡觉觉", title(tuijian.getChildAt(10), main, DetailsActivity.class));
        assertEquals("热门表情", title(main.findViewById(R.id.hot_layout), main, FaceActivity.class));
        assertEquals("大集合", title(main.findViewById(R.id.djh_layout), main, FaceActivity.class));
        main.findViewById(R.id.search_layout).performClick();
        open(main, SearchActivity.class);
    }

    @Test
    public void searchFromChipWordAndSuggestion() {
        // Chip 1 opens the search screen with that chip's word already searched, so the message
        // shows it before anything is typed.
        table(main, R.id.hot_search_layout).getChildAt(1).performClick();
        SearchActivity search = open(main, SearchActivity.class);
        View root = search.getWindow().getDecorView();
        ViewGroup hints = table(search, R.id.hot_table), list = table(search, R.id.list_table);
        assertEquals("没有找到更多【打工人】，换个词再搜索", text(root, R.id.key_tv));
        assertEquals(2, hints.getChildCount());
        Wait.until(() -> list.getChildCount() == 20);
        assertEquals(20, list.getChildCount());

        // Clicking search with an empty input opens no new dialog, which is why the latest dialog
        // stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.btn).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        ((TextView) search.findViewById(R.id.edit_input)).setText("摸鱼");
        search.findViewById(R.id.btn).performClick();
        // A non-empty word shows a loading dialog that is closed within a second, after which the
        // message shows the new word.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Wait.idleFor(1000);
        assertFalse(loading.isShowing());
        assertEquals("没有找到更多【摸鱼】，换个词再搜索", text(root, R.id.key_tv));

        // The word is read before the click so that the expected message can be built from it.
        String word = text(hints.getChildAt(1), R.id.text_tv);
        hints.getChildAt(1).performClick();
        Wait.idleFor(1000);
        assertEquals("没有找到更多【" + word + "】，换个词再搜索", text(root, R.id.key_tv));
        Wait.until(() -> list.getChildCount() == 20);
        list.getChildAt(0).performClick();
        open(search, DetailsActivity.class);
    }

    @Test
    public void faceListShowsRandomItems() {
        main.findViewById(R.id.jingxuan_layout).performClick();
        FaceActivity face = open(main, FaceActivity.class);
        ViewGroup list = table(face, R.id.list_table);
        assertEquals("精选表情", text(list.getRootView(), R.id.title_tv));
        HashSet<String> names = new HashSet<>();
        // Each row's tag holds the ImageBean it shows, so collecting the names into a set and
        // getting 20 proves there are 20 different items.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((ImageBean) list.getChildAt(i).getTag()).getName());
        assertEquals(20, names.size());
        String name = ((ImageBean) list.getChildAt(3).getTag()).getName();
        assertEquals(name, title(list.getChildAt(3), face, DetailsActivity.class));
    }

    @Test
    public void detailsRecommendsDownloadsEdits() throws Exception {
        table(main, R.id.hot_table).getChildAt(0).performClick();
        DetailsActivity details = open(main, DetailsActivity.class);
        RecyclerView rv = details.findViewById(R.id.rv);
        // The details list loads 10 rows, and row 0 is the head entry whose image is loaded
        // separately.
        Wait.until(() -> rv.getAdapter().getItemCount() == 10);
        ImageView head = rv.getChildAt(0).findViewById(R.id.img_iv);
        Wait.until(() -> head.getDrawable() != null);
        assertNotNull(head.getDrawable());

        File file = new File(FileUtils.getDownDirs(), "hot_01.png");
        View download = rv.getChildAt(0).findViewById(R.id.download_btn);
        // Without permissions, the first click only requests both storage permissions and writes
        // no file.
        download.performClick();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                shadowOf(details).getLastRequestedPermission().requestedPermissions);
        assertFalse(file.exists());
        shadowOf(details.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        download.performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存图片路径: " + file, ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
        // With the server stopped and the toast cleared, a third click still reports the same path
        // immediately, without waiting, so the file already saved is reused.
        AppServer.stop();
        ShadowToast.reset();
        download.performClick();
        assertEquals("保存图片路径: " + file, ShadowToast.getTextOfLatestToast());

        String name = text(rv.getChildAt(2), R.id.name_tv);
        // Clicking a recommended row reloads this screen with that entry, as the new title shows.
        // The list is then rebound, so row 0 is fetched through its adapter position.
        rv.getChildAt(2).performClick();
        assertEquals(name, text(rv.getRootView(), R.id.title_tv));
        Wait.until(() -> rv.getAdapter().getItemCount() == 10);
        ShadowToast.reset();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_btn).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        // The server is still stopped, so saving the new head image fails and the toast reports a
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败"));

        // A bare HTTP server on loopback: port 0 picks a free port and the backlog is 1. Each
        // connection reads the request and answers with a chunk whose header announces 0x400 =
        // 1024 bytes, but only the 4 bytes "half" follow before the socket closes, so the body
        // arrives cut short. When try-with-resources closes the server socket, accept throws, the
        // exception is ignored and the loop ends.
        try (ServerSocket halfServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                while (!halfServer.isClosed()) {
                    try (Socket socket = halfServer.accept()) {
                        socket.getInputStream().read(new byte[4096]);
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nhalf".getBytes());
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            // Opens a details screen whose image URL points at the truncated server.
            details.launch(DetailsActivity.class).add("name", "半张").add("imgUrl", "http://127.0.0.1:" + halfServer.getLocalPort() + "/half.png").start();
            RecyclerView halfList = open(details, DetailsActivity.class).findViewById(R.id.rv);
            Wait.until(() -> halfList.getAdapter().getItemCount() == 10);
            ShadowToast.reset();
            halfList.getChildAt(0).findViewById(R.id.download_btn).performClick();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败"));
        // The failed download leaves no partial half.png file in the download directory.
        assertFalse(new File(FileUtils.getDownDirs(), "half.png").exists());
    }
}
