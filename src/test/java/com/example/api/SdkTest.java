package com.example.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.king.Wait;
import com.king.base.BaseTest;
import com.king.server.AppServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    static final String HOST = "http://127.0.0.1:18080/";
    Context ctx = RuntimeEnvironment.getApplication();

    @Before public void up() throws Exception { AppServer.start(18080); }
    @After public void down() { AppServer.stop(); }

    static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    @Test
    public void dialogs() {
        var a = open(Activity.class, null);
        int[] ok = {0};
        var l = new OnDialogListener() {
            public String getPrivacyUrl() { return "file:///p.html"; }
            public void onOk() { ok[0]++; }
        };
        assertTrue(DialogUtils.showDialog2(a, l));
        var d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.agree_tv).performClick();
        assertEquals("请阅读并勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        TextView tv = d.findViewById(R.id.tips_tv);
        var spans = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        spans[0].onClick(tv);
        var i = next(a);
        assertEquals(WebActivity.class.getName() + " file:///android_asset/agreement.html 用户协议",
                i.getComponent().getClassName() + " " + i.getStringExtra("url") + " " + i.getStringExtra("title"));
        spans[1].onClick(tv);
        assertEquals("file:///p.html", next(a).getStringExtra("url"));
        d.findViewById(R.id.select_v).performClick();
        d.findViewById(R.id.agree_tv).performClick();
        assertTrue(!d.isShowing() && ok[0] == 1 && ConfigUtils.getBoolean(a, "isFirst"));
        assertFalse(DialogUtils.showDialog2(a, l));
        assertSame(d, ShadowDialog.getLatestDialog());
        ConfigUtils.put(a, "isFirst", false);
        DialogUtils.showDialog2(a, l);
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree_tv).performClick();
        assertTrue(a.isFinishing() && ok[0] == 1);
        var dl = DialogUtils.showDialogDownload(open(Activity.class, null));
        assertTrue(dl.isShowing());
        assertEquals("* 正在下载 ", BaseTest.texts(dl.findViewById(android.R.id.content)));
    }

    @Test
    public void dialogActivity() {
        boolean[] got = {false};
        ApiUtils.getJsonInfo(ctx, new OnCallback<JSONObject>() {
            public void onSuccess(JSONObject data) { got[0] = true; }
            public void onError(String m) { }
        });
        Wait.until(() -> got[0]);
        var a = open(Activity.class, null);
        DialogActivity.launch(a, "unused");
        var da = open(DialogActivity.class, next(a));
        da.findViewById(R.id.home).performClick();
        var i = next(da);
        assertEquals(HOST + "page/home.html true", i.getStringExtra("url") + " " + i.getBooleanExtra("hideTitle", false));
        da.findViewById(R.id.banner).performClick();
        assertEquals(HOST + "page/banner.html", next(da).getStringExtra("url"));
        var task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
        da.onBackPressed();
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    @Test
    public void webActivity() {
        var a = open(Activity.class, null);
        WebActivity.hideTitleLaunch(a, HOST + "x", false);
        var w = open(WebActivity.class, next(a));
        assertFalse(w.findViewById(R.id.layout_title).isShown());
        w = open(WebActivity.class, new Intent(ctx, WebActivity.class).putExtra("title", "标题").putExtra("url", HOST + "y"));
        assertTrue(w.findViewById(R.id.layout_title).isShown());
        assertEquals("标题", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
        WebView web = w.findViewById(R.id.webview);
        assertEquals(HOST + "y", shadowOf(web).getLastLoadedUrl());
        var c = shadowOf(web).getWebViewClient();
        String app = "weixin://x";
        assertTrue(c.shouldOverrideUrlLoading(web, app));
        Wait.idleFor(0);
        assertEquals("没有安装相关的应用", ShadowToast.getTextOfLatestToast());
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app))
                .addCategory(Intent.CATEGORY_BROWSABLE), ShadowResolveInfo.newResolveInfo("微信", "com.tencent.mm", "Chat"));
        assertTrue(c.shouldOverrideUrlLoading(web, app));
        assertEquals(Uri.parse(app), next(w).getData());
        w.findViewById(R.id.back).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void httpUtils() {
        var form = new HashMap<String, Object>(Map.of("phone", "138", "password", "p w", "nickname", "小王"));
        assertTrue(HttpUtils.post(HOST + "api/register", form).contains("\"nickname\":\"\\u5c0f\\u738b\""));
        form.remove("nickname");
        assertTrue(HttpUtils.get(HOST + "api/config", form).contains(HOST + "page/home.html"));
        assertEquals(120, HttpUtils.download(HOST + "img/a.png").getWidth());
        var seen = new ArrayList<String>();
        var f = HttpUtils.download(ctx, HOST + "file/app.apk", new OnCallback<Download>() {
            public void onSuccess(Download d) { seen.add(d.getLoad() + "/" + d.getTotal() + " " + d.getFile()); }
            public void onError(String m) { }
        });
        assertEquals(new File(ctx.getExternalFilesDir("file"), "app.apk") + " 65536", f + " " + f.length());
        assertEquals("[65536.0/65536.0 null, 65536.0/65536.0 " + f + "]", seen.subList(seen.size() - 2, seen.size()).toString());
        AppServer.stop();
        assertEquals("", HttpUtils.get(HOST + "api/config", form) + HttpUtils.post(HOST + "api/login", form));
        assertTrue(HttpUtils.download(HOST + "img/a.png") == null && HttpUtils.download(ctx, HOST + "file/b.apk", null) == null);
    }

    @Test
    public void accounts() {
        var u = new User();
        u.setId(7);
        u.setPhoneNumber("139");
        u.setNickname("nick");
        assertTrue(UserUtils.register(ctx, u) && !UserUtils.register(ctx, u));
        var got = UserUtils.select(ctx, "139");
        assertTrue(got.getNickname().equals("nick") && got.getCreateTime().length() == 19);
        UserUtils.login(ctx, u);
        assertEquals(7, UserUtils.getUser(ctx).getId());
        UserUtils.logOut(ctx, "139");
        UserUtils.outLogin(ctx);
        assertEquals("0", UserUtils.select(ctx, "139").getPhoneNumber() + UserUtils.getUser(ctx).getId());
        ConfigUtils.put(ctx, "s", "v");
        ConfigUtils.put(ctx, "i", 3);
        assertEquals("v3", ConfigUtils.getString(ctx, "s") + ConfigUtils.getInt(ctx, "i"));
    }
}
