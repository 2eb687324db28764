package com.example.appshell.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /** how the server writes its times */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** milliseconds of the date text in the format, 0 when it does not parse */
    public static long convert2long(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** today as DATE_FORMAT */
    public static String getToDayStrSmall() {
        return formatDate2String(new Date(), DATE_FORMAT);
    }

    public static String formatDate2String(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** a server time in the format; text that does not parse comes back as it is ("" for null) */
    public static String formatDateString2String(String date, String format) {
        if (date == null) return "";
        long time = convert2long(date, DATE_TIME_FORMAT);
        return time == 0 ? date : formatDate2String(new Date(time), format);
    }
}
