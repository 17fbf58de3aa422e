/*
 * Opens the system package installer for an APK file. The file is exposed as a content URI through
 * a FileProvider whose authority is the package name plus ".fileprovider". The manifest must
 * declare a matching provider whose paths cover the file, or getUriForFile throws.
 */
package com.king.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class SystemUtils {

    /**
     * 安装apk（通过FileProvider共享文件）
     */
    public static void installAPK(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI. NEW_TASK is needed when context is not
        // an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
