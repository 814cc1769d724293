package com.quamevex.shop.util;

import com.quamevex.shop.mao.utils.DateUtils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A date-time becomes a relative time ("5分钟前"); any other text is shown as it is.
     */
    public static String formatSomeAgo(String text) {
        return DateUtils.timeAgo(text);
    }
}
