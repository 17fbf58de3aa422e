/*
 * Checks that the app's launcher entry is SplashActivity and that it reaches the login dialog.
 * Also checks that every resource id pinned in com.example.api.R resolves to the same type and
 * name in the app's resources.
 */
package com.king.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.king.Wait;
import com.king.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEntryReachesTheLoginDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The server runs only around the splash screen, and the finally block stops it even when
        // an assertion fails.
        AppServer.start(18080);
        try {
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            Wait.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(R.id.edit_phone).isShown());
        } finally {
            AppServer.stop();
        }
    }

    @Test
    public void pinnedSdkIdsNameTheirResources() throws Exception {
        // resources that com.example.api.R names but that nothing uses, so the app does not define them
        List<String> unused = Arrays.asList("ad", "close", "k_splash", "sdk_back", "shape_agree", "shape_black_10",
                "shape_reject", "shape_white_10", "image", "iv_close", "iv_image", "tag_lv", "timer_tv",
                "sdk_ad_image", "sdk_ad_view1", "src", "srcUrl");
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int pinned = 0;
        for (Class<?> type : com.example.api.R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Non-int fields are skipped, and so is the whole styleable class, since its int
                // fields are attribute indexes rather than resource ids.
                if (field.getType() != int.class || type.getSimpleName().equals("styleable")) continue;
                if (unused.contains(field.getName())) continue;
                int id = field.getInt(null);
                // Each id is looked up in reverse and compared as "type/name". A mismatch means
                // the pinned id points at a different resource in the app.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                pinned++;
            }
        }
        // Exactly 30 ids must be checked, so adding or removing fields in R or in the unused list
        // changes this count.
        assertEquals(30, pinned);
    }
}
