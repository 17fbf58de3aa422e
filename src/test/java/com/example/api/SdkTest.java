/*
 * Robolectric tests for the SDK helpers: the agreement and download dialogs, DialogActivity,
 * WebActivity, the HTTP helpers against a local AppServer on port 18080, and user registration.
 * Activities are created through Robolectric controllers. Navigation is followed by reading the
 * next intent recorded by the starting activity's shadow and opening that intent in a new
 * controller. Tests that start the server depend on the @After hook to stop it.
 */
package com.example.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.king.Wait;
import com.king.base.BaseTest;
import com.king.server.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * The port must match the one passed to AppServer.start, because every expected URL is built
     * from this prefix.
     */
    private static final String HOST = "http://127.0.0.1:18080/";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        AppServer.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // method returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // Each call removes the intent it returns, so consecutive calls walk through the started
        // activities in order. The result is null when none are left.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void dialogs() {
        Activity activity = open(Activity.class, null);
        // Single-element arrays let the anonymous listeners update values that the lambdas must
        // capture as effectively final.
        int[] agreed = {0};
        OnDialogListener listener = new OnDialogListener() {
            public String getPrivacyUrl() { return "file:///p.html"; }
            public void onOk() { agreed[0]++; }
        };
        assertTrue(DialogUtils.showDialog2(activity, listener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping agree before ticking the box only raises a toast and leaves the dialog open.
        dialog.findViewById(R.id.agree_tv).performClick();
        assertEquals("请阅读并勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        TextView tips = dialog.findViewById(R.id.tips_tv);
        // The tips text holds two clickable spans. The first opens WebActivity with the built-in
        // agreement asset; the second opens the listener's privacy URL.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        links[0].onClick(tips);
        Intent agreement = next(activity);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/agreement.html", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        links[1].onClick(tips);
        assertEquals("file:///p.html", next(activity).getStringExtra("url"));
        // Once the box is ticked, agree closes the dialog and calls onOk exactly once.
        dialog.findViewById(R.id.select_v).performClick();
        dialog.findViewById(R.id.agree_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, agreed[0]);
        assertTrue(ConfigUtils.getBoolean(activity, "isFirst"));
        assertFalse(DialogUtils.showDialog2(activity, listener));
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ConfigUtils.put(activity, "isFirst", false);
        DialogUtils.showDialog2(activity, listener);
        // Rejecting finishes the host activity without calling onOk, so the count stays at 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree_tv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, agreed[0]);
        // The download dialog is opened on a fresh activity, because the first one is already
        // finishing.
        Dialog download = DialogUtils.showDialogDownload(open(Activity.class, null));
        assertTrue(download.isShowing());
        assertEquals("* 正在下载 ", BaseTest.texts(download.findViewById(android.R.id.content)));
    }

    @Test
    public void dialogActivity() throws Exception {
        AppServer.start(18080);
        boolean[] loaded = {false};
        // The home and banner URLs asserted below point at the local server, so the info request
        // is made first and awaited before DialogActivity opens.
        ApiUtils.getJsonInfo(context, new OnCallback<JSONObject>() {
            public void onSuccess(JSONObject data) { loaded[0] = true; }
            public void onError(String message) { }
        });
        Wait.until(() -> loaded[0]);
        Activity activity = open(Activity.class, null);
        // No assertion depends on the second argument.
        DialogActivity.launch(activity, "unused");
        DialogActivity dialogActivity = open(DialogActivity.class, next(activity));
        dialogActivity.findViewById(R.id.home).performClick();
        Intent home = next(dialogActivity);
        assertEquals(HOST + "page/home.html", home.getStringExtra("url"));
        assertTrue(home.getBooleanExtra("hideTitle", false));
        dialogActivity.findViewById(R.id.banner).performClick();
        assertEquals(HOST + "page/banner.html", next(dialogActivity).getStringExtra("url"));
        // One fake app task is registered, so the test can observe the back press finishing and
        // removing the task.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
        dialogActivity.onBackPressed();
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    @Test
    public void webActivity() {
        Activity activity = open(Activity.class, null);
        WebActivity.hideTitleLaunch(activity, HOST + "x", false);
        assertFalse(open(WebActivity.class, next(activity)).findViewById(R.id.layout_title).isShown());
        WebActivity web = open(WebActivity.class, new Intent(context, WebActivity.class));
        assertTrue(web.findViewById(R.id.layout_title).isShown());
        WebView page = web.findViewById(R.id.webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A minimal request for a local stylesheet. Interception returns null, so the WebView
        // loads it itself, and no toast is posted.
        WebResourceRequest style = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("file:///android_asset/style.css"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        assertNull(client.shouldInterceptRequest(page, style));
        // idleFor(0) runs whatever is already queued on the main looper, so any toast posted by
        // the client would show up here.
        Wait.idleFor(0);
        assertNull(ShadowToast.getLatestToast());
        String app = "weixin://x";
        // A non-web scheme is consumed (true). With no app able to handle it, the client shows a
        // toast instead of navigating.
        assertTrue(client.shouldOverrideUrlLoading(page, app));
        Wait.idleFor(0);
        assertEquals("没有安装相关的应用", ShadowToast.getTextOfLatestToast());
        // Registers a browsable VIEW handler for the URI. The same call then starts an activity
        // whose data is that URI.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app))
                .addCategory(Intent.CATEGORY_BROWSABLE), ShadowResolveInfo.newResolveInfo("微信", "com.tencent.mm", "Chat"));
        assertTrue(client.shouldOverrideUrlLoading(page, app));
        assertEquals(Uri.parse(app), next(web).getData());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void httpUtils() throws Exception {
        AppServer.start(18080);
        Map<String, Object> form = Map.of("phone", "138", "password", "p w");
        assertTrue(HttpUtils.get(HOST + "api/config", form).contains(HOST + "page/home.html"));
        // The one-argument download returns a bitmap; the server's image is 120 pixels wide.
        assertEquals(120, HttpUtils.download(HOST + "img/a.png").getWidth());
        List<File> files = new ArrayList<>();
        Download[] progress = {null};
        // The context overload saves the file into the app's external "file" directory and reports
        // through onSuccess.
        File file = HttpUtils.download(context, HOST + "file/app.apk", new OnCallback<Download>() {
            public void onSuccess(Download download) { files.add(download.getFile()); progress[0] = download; }
            public void onError(String message) { }
        });
        assertEquals(new File(context.getExternalFilesDir("file"), "app.apk"), file);
        assertEquals(65536, file.length());
        // The last two callbacks are a progress report with no file, then the final report
        // carrying the saved file.
        assertEquals(Arrays.asList(null, file), files.subList(files.size() - 2, files.size()));
        // When the download completes, both loaded and total equal the file length of 65536 bytes.
        assertEquals(65536, progress[0].getLoad(), 0);
        assertEquals(65536, progress[0].getTotal(), 0);
        // With the server stopped, each helper reports failure as an empty string or null instead
        // of throwing.
        AppServer.stop();
        assertEquals("", HttpUtils.get(HOST + "api/config", form));
        assertEquals("", HttpUtils.post(HOST + "api/login", form));
        assertNull(HttpUtils.download(HOST + "img/a.png"));
        // A null callback is accepted on this failure path.
        assertNull(HttpUtils.download(context, HOST + "file/b.apk", null));
    }

    @Test
    public void accounts() {
        User user = new User();
        user.setPhoneNumber("139");
        // Registering the same phone number a second time returns false.
        assertTrue(UserUtils.register(context, user));
        assertFalse(UserUtils.register(context, user));
        // The stored creation time is a 19-character string.
        assertEquals(19, UserUtils.select(context, "139").getCreateTime().length());
    }
}
