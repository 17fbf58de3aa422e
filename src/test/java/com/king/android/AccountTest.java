/*
 * Robolectric tests for the app's account flow. They cover splash routing, the config-driven
 * redirect, registration, sign-in, sign-out, account deletion and the agreement links. Each test
 * starts a local AppServer in @Before; @After stops it and clears the "config" system property.
 * The splash helper waits until SplashActivity shows a dialog or starts an activity, because that
 * decision follows a background request. The answer helper turns a callback-style API call into a
 * blocking result string.
 */
package com.king.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.api.ApiUtils;
import com.example.api.OnCallback;
import com.example.api.User;
import com.example.api.UserUtils;
import com.king.Wait;
import com.king.android.ui.MyTest;
import com.king.server.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppServer.start(18080);
    }

    @After
    public void stopServer() {
        AppServer.stop();
        // Clearing the property keeps one test's config file from redirecting the splash screen in
        // another test.
        System.clearProperty("config");
    }

    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Wait.until polls for at most about five seconds (100 × 50 ms) and then returns, so a
        // splash screen that never decides fails in the assertions that follow.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private static String toast(View view) {
        // Clearing the last toast ensures that the wait below only ends on a toast raised by this
        // click.
        ShadowToast.reset();
        view.performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Dialog dialog, String phone, String password) {
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(password);
    }

    /**
     * Success is recorded as "ok" and an error as its message. An error with a null message counts
     * as no answer, so the helper waits until timeout and returns null.
     */
    private static String answer(Consumer<OnCallback<JSONObject>> call) {
        String[] answer = {null};
        call.accept(new OnCallback<JSONObject>() {
            public void onSuccess(JSONObject data) { answer[0] = "ok"; }
            public void onError(String message) { answer[0] = message; }
        });
        Wait.until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void startOpensMainWhenSignedInOrNamesTheServerError() {
        User user = new User();
        user.setId(7);
        // A stored user with a non-zero id counts as signed in. The splash screen goes straight to
        // MainActivity and finishes itself.
        UserUtils.login(app, user);
        SplashActivity splash = splash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UserUtils.outLogin(app);
        // Signed out with the server down, the splash screen shows a network-error toast and still
        // shows the login dialog.
        AppServer.stop();
        splash();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edit_phone).isShown());
    }

    @Test
    public void configStatusOneOpensTheUrlInTheBrowser() throws Exception {
        File config = File.createTempFile("config", ".json");
        System.setProperty("config", config.getPath());
        // The URL carries a long run of non-ASCII text, so the test checks that it reaches the
        // browser intent unchanged.
        String url = "http://127.0.0.1:18080/page/a.html?q=" + "表情".repeat(200);
        Files.write(config.toPath(), ("{\"status\":1,\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        Intent browser = shadowOf(splash()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        // With status 1 the browser intent is started and the dialog is still shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Files.write(config.toPath(), ("{\"status\":0,\"url\":\"" + url + "\"}").getBytes());
        // Resetting the dialog record keeps the splash helper from ending its wait on the dialog
        // left by the first pass.
        ShadowDialog.reset();
        assertNull(shadowOf(splash()).getNextStartedActivity());
        config.delete();
    }

    @Test
    public void registerNeedsAgreementAndRefusesDuplicate() {
        splash();
        Dialog login = ShadowDialog.getLatestDialog();
        // Both passes use the same phone number: the first registers it and the second is refused
        // as a duplicate. In each pass the button only toasts until the agreement box is ticked.
        for (String answer : new String[]{"注册成功，请登录", "该手机号已注册"}) {
            login.findViewById(R.id.register_tv).performClick();
            Dialog register = ShadowDialog.getLatestDialog();
            assertEquals("注册账号", text(register.findViewById(R.id.title_tv)));
            fill(register, "13800000001", "secret");
            View btn = register.findViewById(R.id.btn);
            assertEquals("请阅读并同意隐私政策和服务协议", toast(btn));
            register.findViewById(R.id.tongyi_v).performClick();
            assertEquals(answer, toast(btn));
        }
        // The registration dialog stays open after both attempts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signInRefusesWrongPasswordThenOpensMain() {
        // A long nickname checks that it survives the round trip through the server and local
        // storage unchanged.
        String nickname = "小明".repeat(200);
        // The account is created through the API directly, so the dialog part of this test covers
        // sign-in only.
        assertEquals("ok", answer(c -> ApiUtils.register(app, "13800000002", "secret", nickname, c)));
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tongyi_v).performClick();
        View btn = dialog.findViewById(R.id.btn);
        fill(dialog, "13800000002", "wrong");
        assertEquals("密码错误", toast(btn));
        fill(dialog, "13800000002", "secret");
        btn.performClick();
        // Sign-in finishes in the background, so the test waits for the dialog to close before
        // checking navigation.
        Wait.until(() -> !dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        User user = UserUtils.getUser(app);
        assertTrue(user.getId() > 0);
        assertEquals(nickname, user.getNickname());
        assertEquals("13800000002", user.getPhoneNumber());
        assertFalse(user.getCreateTime().isEmpty());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void signOutThenDeleteTheAccount() {
        answer(c -> ApiUtils.register(app, "13800000004", "secret", "小刚", c));
        // The first pass uses the sign-out row and the second the delete row. Each pass signs in
        // again first, so both start from a signed-in page.
        for (int row : new int[]{R.id.out_layout, R.id.del_layout}) {
            answer(c -> ApiUtils.login(app, "13800000004", "secret", c));
            Activity my = MyTest.my();
            assertEquals("小刚", text(my.findViewById(R.id.login_tv)));
            my.findViewById(row).performClick();
            // Confirms the alert with its positive button.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // An id of 0 marks the stored user as signed out.
            Wait.until(() -> UserUtils.getUser(my).getId() == 0);
            assertEquals("登录/注册", text(my.findViewById(R.id.login_tv)));
            assertFalse(my.findViewById(R.id.out_layout).isShown() || my.findViewById(R.id.del_layout).isShown());
        }
        // After deletion the server reports the account as not found.
        assertEquals("账号不存在", answer(c -> ApiUtils.login(app, "13800000004", "secret", c)));
    }

    @Test
    public void agreementLinksOpenTheSdkWebPage() {
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fuwu_tv).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals("file:///android_asset/agreement.html", agreement.getStringExtra("url"));
        // The privacy link opens the SDK's WebActivity. Building that activity checks its title
        // and the asset URL it loads.
        dialog.findViewById(R.id.yinsi_tv).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.example.api.WebActivity.class.getName(), privacy.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(com.example.api.WebActivity.class, privacy).setup().get();
        assertEquals("隐私政策", text(web.findViewById(com.example.api.R.id.tv_title)));
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) web.findViewById(com.example.api.R.id.webview)).getLastLoadedUrl());
    }
}
