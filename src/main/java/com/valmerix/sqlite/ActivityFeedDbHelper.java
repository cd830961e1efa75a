/*
 * Creates and versions a SQLite file of three tables, each holding rows of one text payload under
 * an autoincrement id. SQLiteOpenHelper calls onCreate on the first open and onUpgrade when the
 * version rises.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the offline timeline store behind ActivityFeedProvider: the feed, the doc/video timeline
 * and the question timeline, each row one JSON payload.
 */
public class ActivityFeedDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "activity_feed.db";
    /**
     * Raising this number makes the next open run onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    public ActivityFeedDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE offline_feed (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed_data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE offline_doc_video (_id INTEGER PRIMARY KEY AUTOINCREMENT, doc_video_data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE offline_question (_id INTEGER PRIMARY KEY AUTOINCREMENT, question_data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: every table is dropped and then rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS offline_feed");
        db.execSQL("DROP TABLE IF EXISTS offline_doc_video");
        db.execSQL("DROP TABLE IF EXISTS offline_question");
        onCreate(db);
    }
}
