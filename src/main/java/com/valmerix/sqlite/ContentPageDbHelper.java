/*
 * Creates the three offline tables the first time the database file is opened. On any version
 * change it drops all of them and creates them again, so every stored page, list and post is lost
 * on upgrade. Each table pairs an autoincrement _id with a unique text key (content_id, list_name
 * or post_id) and a non-null text payload.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the offline content store behind ContentPageProvider: saved content pages with their
 * reading position, discussion lists by name and question posts by id.
 */
public class ContentPageDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "content_page.db";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on existing installs, which wipes
     * all three tables.
     */
    private static final int DATABASE_VERSION = 1;

    public ContentPageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // content_scroll_position is 0 unless an insert sets it, and doc_selected_web_text may
        // stay null; UNIQUE rejects a second row with the same content_id.
        db.execSQL("CREATE TABLE offline_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "content_id TEXT NOT NULL UNIQUE, content_page_data TEXT NOT NULL, "
                + "content_scroll_position INTEGER DEFAULT 0, doc_selected_web_text TEXT)");
        db.execSQL("CREATE TABLE offline_discuss_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "list_name TEXT NOT NULL UNIQUE, list_data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE offline_question_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "post_id TEXT NOT NULL UNIQUE, post_data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops must come first because onCreate uses plain CREATE TABLE, which fails if the
        // table still exists.
        db.execSQL("DROP TABLE IF EXISTS offline_content");
        db.execSQL("DROP TABLE IF EXISTS offline_discuss_list");
        db.execSQL("DROP TABLE IF EXISTS offline_question_list");
        onCreate(db);
    }
}
