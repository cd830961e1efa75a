/*
 * Defines content URIs for three content-page tables, each made by appending a table path to the
 * shared base URI.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ContentPageContract {
    public static final Uri BASE_URI = Uri.parse("content://com.valmerix.class10content_page");

    public static final class ContentPageOffline implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "content_page_offline");
    }

    /**
     * Unlike its siblings, this class does not implement BaseColumns, so it carries no _ID or
     * _COUNT constants.
     */
    public static final class DiscussOffline {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "discuss_offline");
    }

    public static final class QuestionsOffline implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "questions_offline");
    }
}
