package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the course cache read and written by CourseProvider: one table, courses, keyed by
 * course_id and holding each course as a JSON string with the date it was saved.
 */
public class CourseDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "courses.db";
    private static final int DATABASE_VERSION = 1;

    public CourseDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE courses (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "course_id TEXT NOT NULL UNIQUE, course_string TEXT NOT NULL, course_date TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is only a cache of server data, so it is rebuilt rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS courses");
        onCreate(db);
    }
}
