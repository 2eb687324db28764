package com.example.appshell.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /** where images are compressed to before upload */
    public static String tempPath = getImageCachPath("temp");

    public static String getImageCachPath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "appshell/image");
        dir.mkdirs();
        return new File(dir, name + ".jpg").getPath();
    }

    /** JPEG of src at the quality into dst; returns dst, or null when src is no image. */
    public static String compressImage(String src, String dst, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) return null;
        new File(dst).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dst;
        } catch (IOException e) {
            return null;
        }
    }
}
