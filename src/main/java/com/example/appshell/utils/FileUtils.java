package com.example.appshell.utils;

public class FileUtils {
    /** the extension after the last dot ("jpg"), "" when there is none */
    public static String getFileSuffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
