/*
 * Text helpers for the shop screens: fixed-locale number formatting, span styling for prices,
 * small string rewrites, list and version comparison, and EditText input filters. Both filters
 * rely on the precompiled patterns. SPE_CHAT_FILTER rejects a whole insertion that contains emoji
 * halves, spaces or listed punctuation. The money filter instead checks the complete text an edit
 * would produce against MONEY.
 */
package com.quamevex.shop.mao.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Only the characters listed inside the class are rejected, so '@', '.', ',', '-', '_' and '%'
     * still pass. A single match anywhere in an insertion drops all of it.
     */
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!#$^&*()=|{}':;\\\\\\[\\]<>/?￥…（）—【】‘；：”“。、？]");
    /**
     * Used with matches(), so the whole text must fit: "", "12", "12." and ".5" pass, while
     * "1.234" and "1.2.3" fail.
     */
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    /** Money with two decimals, e.g. 12.5 → "12.50". */
    public static String decimalNum(double value) {
        // Locale.US keeps a dot as the decimal separator on devices whose locale uses a comma.
        return String.format(Locale.US, "%.2f", value);
    }

    /** A discount kept in tenths: 85 → "8.5折", 90 → "9.0折" (callers strip "." and "折" to send it back). */
    public static String decimalNumDiscount(double value) {
        return String.format(Locale.US, "%.1f折", value / 10);
    }

    public static String getBufferString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) sb.append(part);
        }
        return sb.toString();
    }

    /** The first character (the currency sign) drawn smaller. */
    public static CharSequence headSmallText(String text) {
        SpannableString span = new SpannableString(text);
        // The span covers index 0 to 1, which needs at least one character, so empty text comes
        // back unstyled.
        if (text.length() > 0) {
            span.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence deleteLineText(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence getBottomLineText(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Turns the escaped "\n" sequences of server text into line breaks. */
    public static String getNewLineText(String text) {
        if (text == null) return "";
        return text.replace("\\n", "\n");
    }

    /** Breaks the text onto a second line after {@code length} characters. */
    public static String getWrapALineLess(String text, int length) {
        if (text == null) return "";
        // Only one break is inserted: ("abcdef", 4) gives "abcd\nef", and the remainder is not
        // wrapped again however long it is.
        if (text.length() <= length) return text;
        return text.substring(0, length) + "\n" + text.substring(length);
    }

    /** 13812345678 → 138****5678. */
    public static String getPhoneHide(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** True when both lists hold the same strings in the same order. */
    public static boolean equalsList(List<String> a, List<String> b) {
        // Any null list gives false, even when both are null; elements are compared null-safely.
        if (a == null || b == null || a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            String x = a.get(i);
            if (x == null ? b.get(i) != null : !x.equals(b.get(i))) return false;
        }
        return true;
    }

    /** Rejects emoji, whitespace and special characters as they are typed. */
    public static void setEditTextInputSpeChat(EditText editText) {
        // setFilters replaces every filter already on the field, unlike setEditTextInputMoney,
        // which appends to them.
        editText.setFilters(new InputFilter[]{SPE_CHAT_FILTER});
    }

    public static void setEditTextInputSpeChat(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{SPE_CHAT_FILTER, new InputFilter.LengthFilter(maxLength)});
    }

    /** Numbers with at most two decimals; keeps the filters already set. */
    public static void setEditTextInputMoney(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would be after the edit, and returning "" cancels the
                // whole edit. Typing 4 into "12.3" gives "12.34" and is kept; typing 5 next gives
                // "12.345" and is dropped.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                return MONEY.matcher(result).matches() ? null : "";
            }
        };
        editText.setFilters(filters);
    }

    private static final InputFilter SPE_CHAT_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // SURROGATE catches each half of an emoji outside the basic plane; newlines and
                // tabs are control characters and pass this check.
                if (type == Character.SURROGATE || type == Character.SPACE_SEPARATOR
                        || type == Character.PARAGRAPH_SEPARATOR) {
                    return "";
                }
            }
            return SPECIAL_CHARS.matcher(source.subSequence(start, end)).find() ? "" : null;
        }
    };

    /** Compares dotted versions part by part, numeric parts by value: "1.9.0" is below "1.10.0". */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing parts count as "0", so "1.0" equals "1". BigInteger avoids overflow on long
        // numeric parts.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = new BigInteger(p).compareTo(new BigInteger(q));
            } else {
                // A non-numeric part on either side falls back to string order. The returned value
                // may be any int of the right sign, not only -1, 0 or 1.
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
