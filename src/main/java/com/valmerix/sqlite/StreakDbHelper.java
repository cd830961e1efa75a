package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the daily streak store behind StreakProvider: one row per date in user_streaks. Callers
 * pass _id themselves (the year and the day of the year), so it is a plain primary key.
 */
public class StreakDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "streaks.db";
    private static final int DATABASE_VERSION = 1;

    public StreakDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_streaks (_id INTEGER PRIMARY KEY, date TEXT NOT NULL UNIQUE, "
                + "duration INTEGER NOT NULL DEFAULT 0, streak_count INTEGER NOT NULL DEFAULT 0, "
                + "longest_streak INTEGER NOT NULL DEFAULT 0, total_learning_days INTEGER NOT NULL DEFAULT 0, "
                + "duration_web INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS user_streaks");
        onCreate(db);
    }
}
