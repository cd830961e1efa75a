/*
 * Defines the content URIs for three activity-feed tables. Each URI is one shared base URI with a
 * table path appended, and each nested class also inherits the BaseColumns column names.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ActivityFeedContract {
    /**
     * Every CONTENT_URI below is derived from this value, so changing it moves all three table
     * URIs.
     */
    public static final Uri BASE_URI = Uri.parse("content://com.valmerix.class10activity_feed");

    public static final class TimelineQuestion implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "timeline_question");
    }

    public static final class TimelineDocVideo implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "timeline_doc_video");
    }

    public static final class ActivityFeedOffline implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "activity_feed_offline");
    }

}
