/*
 * Builds the daily-streak URI that StreakProvider's matcher maps to its table-wide code 100.
 * Appending one more path segment turns it into a per-date URI.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class StreakContract {
    public static final Uri BASE_URI = Uri.parse("content://com.valmerix.class10_streak_data");

    public static final class DailyStreakEntry implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "daily_streaks");
    }
}
