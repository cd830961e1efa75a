/*
 * Each provider call matches the URI against the shared static matcher. It then uses either the
 * caller's selection or a date filter built from the path, and runs the result on the helper's
 * database. Writes that change a row call notifyChange on the request URI, so a cursor that query
 * registered on the same URI can reload. Insert validation lives in insertStreak and update
 * validation in applyUpdate. Every method throws on an unmatched URI.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves the "user_streaks" table under authority com.valmerix.class10_streak_data. Code 100
 * addresses the whole table and code 101 addresses the rows for one date, taken from the last path
 * segment.
 */
public class StreakProvider extends ContentProvider {

    /**
     * Assigned in onCreate and used by every operation to obtain a readable or writable database;
     * it is null before that.
     */
    public StreakDbHelper dbHelper;
    // Create a UriMatcher to determine if the request
    // is for all streaks or a specific day's streak
    public static final UriMatcher uriMatcher;
    static {
        // The matcher is static, so it is built once and shared by all instances. A URI not added
        // below makes match return NO_MATCH (-1).
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.valmerix.class10_streak_data", "daily_streaks", 100);
        // The * wildcard matches any text within one segment: daily_streaks/abc gives 101, while
        // daily_streaks/abc/def matches nothing.
        uriMatcher.addURI("com.valmerix.class10_streak_data", "daily_streaks/*", 101);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new StreakDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case 100:
                // Code 100 passes the caller's filter through unchanged, so a null selection
                // returns every row.
                cursor = database.query("user_streaks", projection, selection,
                         selectionArgs, null, null, sortOrder);
                break;
            case 101:
                // Code 101 ignores the caller's selection and arguments. It binds the last path
                // segment as the date, so daily_streaks/abc reads rows where date is 'abc'.
                cursor = database.query("user_streaks", projection, "date=?",
                        new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        // Registering here is what lets the notifyChange calls in the write paths trigger a reload
        // of this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        switch (uriMatcher.match(uri)) {

            case 100:
                 // Only the table-wide URI accepts inserts; insertStreak appends the new row id to
                 // it.
                 return insertStreak(uri, values);
            case 101:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    /**
     * Throws unless date, duration, streak_count and longest_streak are all present. ContentValues
     * returns null both for a missing key and for a number it cannot parse, so both cases are
     * rejected. With a null values argument, the first lookup throws NullPointerException.
     */
    private Uri insertStreak(Uri uri, ContentValues values) {
        // Check that all required values are present
        String date = values.getAsString("date");
        if (date == null) {
            throw new IllegalArgumentException("Streaks require a date");
        }
        Long duration = values.getAsLong("duration");
        if (duration == null) {
            throw new IllegalArgumentException("Streaks require a duration in seconds");
        }
        Integer streakCount = values.getAsInteger("streak_count");
        if (streakCount == null) {
            throw new IllegalArgumentException("Insert query requires a streak count");
        }
        Integer longestStreakCount = values.getAsInteger("longest_streak");
        if (longestStreakCount == null) {
            throw new IllegalArgumentException("Insert query requires longest streak count as well");
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // insert returns the new row id, or -1 on failure. A failure is logged and reported to the
        // caller as a null URI rather than an exception.
        long id = database.insert("user_streaks", null, values);

        if (id == -1) {
            Log.e("StreakProvider", "Failed to insert row for " + uri);
            return null;
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case 100:
                // Code 100 updates whatever rows the caller's selection picks; a null selection
                // updates all rows.
                return applyUpdate(uri, values, selection, selectionArgs);

            case 101:
                // Code 101 replaces any caller-supplied filter with the date taken from the last
                // path segment.
                selection = "date=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return applyUpdate(uri, values, selection, selectionArgs);

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Checks only the keys that are present: date and duration must be non-null and readable when
     * supplied, and other columns pass unchecked. The method returns SQLite's affected-row count
     * as is.
     */
    public final int applyUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values.containsKey("date")) {
            String date = values.getAsString("date");
            if (date == null) {
                throw new IllegalArgumentException("Streaks require a date");
            }
        }
        if (values.containsKey("duration")) {
            Long duration = values.getAsLong("duration");
            if (duration == null) {
                throw new IllegalArgumentException("Streaks require duration in seconds");
            }
        }

        // If no values to update, skip.
        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Perform the update on the database and get the number of rows affected
        int rowsUpdated = database.update("user_streaks", values, selection, selectionArgs);

        // If 1 or more rows were updated, then notify all listeners that the data at the
        // given URI has changed
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Track the number of rows that were deleted
        int rowsDeleted;
        // The database is opened for writing before this match, so an unknown URI opens it before
        // the exception is thrown.
        int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                // With a null selection, SQLiteDatabase.delete removes every row and returns their
                // count.
                rowsDeleted = database.delete("user_streaks", selection, selectionArgs);
                break;

            case 101:
                // As in update, code 101 discards the caller's filter and deletes only rows whose
                // date equals the last path segment.
                selection = "date=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                rowsDeleted = database.delete("user_streaks", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                return "vnd.android.cursor.dir/com.valmerix.class10_streak_data/daily_streaks";
            case 101:
                return "vnd.android.cursor.item/com.valmerix.class10_streak_data/daily_streaks";
            default:
                // Here an unmatched URI throws IllegalStateException, whereas the other methods
                // throw IllegalArgumentException.
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }
}
