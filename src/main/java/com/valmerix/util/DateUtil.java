package com.valmerix.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", or with a "T" before the time) shown to
 * the user.
 */
public final class DateUtil {
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"};
    private static final long MAX_RELATIVE_AGE_MILLIS = 30L * DateUtils.DAY_IN_MILLIS;

    private DateUtil() {
    }

    /**
     * "5 minutes ago", "3 days ago" and the like; null when the date can't be read or is more
     * than 30 days old.
     */
    public static String getTimeAgo(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (now - parsed.getTime() > MAX_RELATIVE_AGE_MILLIS) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(parsed.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** "Mar 05, 2024"; the text as given when it can't be read as a date. */
    public static String formatDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? date : new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return null;
    }
}
