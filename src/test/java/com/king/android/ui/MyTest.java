/*
 * Robolectric tests for the "my" tab, the first-start notice, the update check, the agreement
 * pages, feedback and WebActivity, including its download path. my() builds MainActivity and
 * switches it to tab 2, and web() starts WebActivity through IntentData and builds it from the
 * recorded intent. The server is stopped after every test, and only the download test starts it.
 */
package com.king.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.king.Wait;
import com.king.android.MainActivity;
import com.king.android.R;
import com.king.base.download.DownloadService;
import com.king.base.model.IntentData;
import com.king.server.AppServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    @After
    public void stopServer() {
        AppServer.stop();
    }

    /**
     * The tab content appears some time after the tab is selected, so this waits until login_tv
     * exists before returning.
     */
    public static Activity my() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Wait.until(() -> main.findViewById(R.id.login_tv) != null);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row and hands the started intent to BrowseTest.open, which checks the target
     * class.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        return BrowseTest.open(from, type);
    }

    private static WebActivity web(Activity from, String showTitle) {
        // showTitle is passed as the string "true" or "false", and it decides whether the title
        // bar is shown.
        new IntentData(from, WebActivity.class).add("title", "页面").add("showTitle", showTitle)
                .add("url", "http://127.0.0.1:18080/page/a.html").start();
        return Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void firstStartShowsTheNoticeOnlyOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first MainActivity shows the notice. After reset, a second MainActivity built in the
        // same test shows no alert dialog.
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.reset();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void myRowsKeepTheirState() {
        Activity my = my();
        assertEquals("v1", text(my, R.id.version_tv));
        assertEquals("已开启", text(my, R.id.model_tv));
        // Clicking the row switches the label between 已开启 and 已关闭, and the switch is clicked too.
        // A fresh my() shows both changes, so the state persists beyond the activity.
        my.findViewById(R.id.model_layout).performClick();
        assertEquals("已关闭", text(my, R.id.model_tv));
        CompoundButton toggle = my.findViewById(R.id.view_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        Activity again = my();
        assertEquals("已关闭", text(again, R.id.model_tv));
        assertFalse(((CompoundButton) again.findViewById(R.id.view_switch)).isChecked());
        again.findViewById(R.id.model_layout).performClick();
        assertEquals("已开启", text(my(), R.id.model_tv));
    }

    @Test
    public void checkUpdateAndAgreementPages() {
        Activity my = my();
        // The update check shows a loading dialog for under a second and then a toast saying the
        // app is up to date.
        my.findViewById(R.id.app_update).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Wait.idleFor(1000);
        assertFalse(loading.isShowing());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        int[] rows = {R.id.xieyi_layout, R.id.yinsi_layout};
        String[][] pages = {{"用户协议", "yonghuxieyi.html"}, {"隐私政策", "yinsi.html"}};
        for (int i = 0; i < 2; i++) {
            WebActivity web = open(my, rows[i], WebActivity.class);
            assertEquals(pages[i][0], text(web, R.id.title_tv));
            // Both agreement rows open WebActivity, and each one loads its page from the app's
            // assets.
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web.binding.webview).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackCountsAndNeedsFiveCharacters() {
        FeedBackActivity feedback = open(my(), R.id.opinion_layout, FeedBackActivity.class);
        EditText edit = feedback.findViewById(R.id.edit_text);
        View send = feedback.findViewById(R.id.send_btn);
        edit.setText("好用");
        // The counter shows the typed length out of 500. Two characters are rejected with a toast
        // and the screen stays open, while seven are accepted, show a dialog and then close the
        // screen after a toast.
        assertEquals("2/500", text(feedback, R.id.number_tv));
        send.performClick();
        assertEquals("请输入5个或以上的文字表达", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        edit.setText("这个应用很好用");
        assertEquals("7/500", text(feedback, R.id.number_tv));
        send.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.idleFor(800);
        assertEquals("您的宝贵意见已收到，有新的回复会第一时间通知您!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void webPageTitleBackAndScriptBridge() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebActivity web = web(main, "true");
        assertEquals("页面", text(web, R.id.title_tv));
        assertTrue(web.findViewById(R.id.title_layout).isShown());
        ShadowWebView page = shadowOf(web.binding.webview);
        // With history, back goes back one page and the activity stays open. Without history, back
        // finishes it.
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());

        WebActivity bare = web(main, "false");
        assertFalse(bare.findViewById(R.id.title_layout).isShown());
        ((WebActivity.Kan) shadowOf(bare.binding.webview).getJavascriptInterface("Kan")).back();
        assertTrue(bare.isFinishing());
    }

    private static Dialog download(WebActivity web) {
        // Starts a download as if the page had requested it. The app shows a progress dialog and
        // starts DownloadService, and its intent is then run by hand.
        shadowOf(web.binding.webview).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/file/app.apk", "", "", "", 0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent intent = shadowOf(web).getNextStartedService();
        // on the main thread: Robolectric's ResultReceiver answers on the sending thread
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(DownloadService.class, intent).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        return progress;
    }

    @Test
    public void pageDownloadInstallsOrDismisses() throws Exception {
        WebActivity web = web(Robolectric.buildActivity(MainActivity.class).setup().get(), "true");
        // The server is started only after the web page is built, so only the download reaches it.
        // A finished download closes the dialog.
        AppServer.start(18080);
        assertFalse(download(web).isShowing());
        AppServer.stop();
        Intent install = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertTrue(uri.toString().startsWith("content://com.king.android.fileprovider/file/"));
        // The install intent opens the apk through the file provider, and the file it names holds
        // 64 KiB.
        assertEquals(64 * 1024, new File(web.getExternalFilesDir("file"), uri.getLastPathSegment()).length());

        // With the server stopped, the download fails. The dialog still closes, but no install
        // activity is started.
        assertFalse(download(web).isShowing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
