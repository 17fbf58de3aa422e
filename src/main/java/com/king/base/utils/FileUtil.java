/*
 * Reads a whole asset file into memory through a 4 KB buffer and returns it as a UTF-8 string. Any
 * failure, such as a missing asset, prints the stack trace and returns an empty string, so a
 * failure looks the same as an empty file.
 */
package com.king.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * 读取assets中的文本（UTF-8），失败时返回""
     */
    public static String getAssetsText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are decoded only after all of them are collected, so a multi-byte character
            // split across two reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
