package com.example.appshell.utils;

import android.util.Base64;

import java.io.IOException;
import java.io.RandomAccessFile;

public class EncodeUtils {
    /** the file's bytes as Base64, null when it cannot be read */
    public static String encodeBase64File(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
