/*
 * Holds the content URI for the courses table, built by appending "courses" to the base URI.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract {
    public static final Uri BASE_URI = Uri.parse("content://com.valmerix.class10");

    public static final class CourseEntry implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "courses");
    }

}
