/*
 * Renders a view into an ARGB bitmap and writes it as a PNG into a subfolder of the shared
 * Pictures directory, returning the absolute path, or null on I/O failure. saveImageByView calls
 * getDownDirs for every save, so the folder is created again if it has been removed.
 */
package com.king.android.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * 保存图片的目录，不存在时创建
     */
    public static File getDownDirs() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BiaoQingBao");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把 view 画成图片保存为 png，返回文件路径，失败返回 null
     */
    public static String saveImageByView(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Millisecond precision keeps file names distinct for saves made within the same second.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
        File file = new File(getDownDirs(), name);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the failure path; by then the file is written, so
            // recycling only frees the pixel memory.
            bitmap.recycle();
        }
    }
}
