package com.quamevex.shop.mao.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    public static String dateToString(Date date) {
        return format(date, FULL);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" (a tail such as ".0" is ignored), "yyyy-MM-dd HH:mm",
     * "yyyy-MM-dd" or a bare year such as "2118"; null for anything else.
     */
    public static Date parse(String text) {
        if (text == null) return null;
        text = text.trim();
        if (text.matches("\\d{4}")) return parse(text, "yyyy");
        if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}:\\d{2}.*")) return parse(text, FULL);
        if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}")) return parse(text, "yyyy-MM-dd HH:mm");
        if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return parse(text, DAY);
        return null;
    }

    public static Calendar StringToCalendar(String text) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(text);
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    /** True when the birthday lies after today. */
    public static boolean compareBirth(String birth) {
        Date date = parse(birth);
        if (date == null) return false;
        return format(date, DAY).compareTo(format(new Date(), DAY)) > 0;
    }

    /**
     * A date-time as "刚刚", "5分钟前", "3小时前", "昨天", "2天前", or yyyy-MM-dd when older (or
     * in the future). Text that is not a date is returned as it is.
     */
    public static String timeAgo(String text) {
        if (text == null) return "";
        Date date = text.contains("-") ? parse(text) : null;
        if (date == null) return text;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) return format(date, DAY);
        long minutes = diff / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        long hours = minutes / 60;
        if (hours < 24) return hours + "小时前";
        long days = hours / 24;
        if (days == 1) return "昨天";
        if (days < 30) return days + "天前";
        return format(date, DAY);
    }

    private static Date parse(String text, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text, new ParsePosition(0));
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
