package com.example.appshell.utils;

import java.util.Collection;
import java.util.Map;

public class QMUtil {
    /** The text, or "" for null. */
    public static String checkStr(String s) {
        return s == null ? "" : s;
    }

    /** True for null, "", an empty collection or map. */
    public static boolean isEmpty(Object o) {
        return o == null || (o instanceof CharSequence && ((CharSequence) o).length() == 0)
                || (o instanceof Collection && ((Collection<?>) o).isEmpty())
                || (o instanceof Map && ((Map<?, ?>) o).isEmpty());
    }
}
