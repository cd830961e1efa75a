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
 * Content provider over three tables of ActivityFeedDbHelper: offline_feed (codes 100/101),
 * offline_doc_video (300/301) and offline_question (500/501). In each pair the lower code
 * addresses the whole table and the higher one a single row by _id.
 */
public class ActivityFeedProvider extends ContentProvider {
    public ActivityFeedDbHelper dbHelper;
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public ActivityFeedProvider() {}

    static {
        // Every URI must use this authority. A path not registered here matches NO_MATCH, and
        // every operation throws for it.
        uriMatcher.addURI("com.valmerix.class10activity_feed", "activity_feed_offline", 100);
        // "*" accepts any segment, but query, update and delete read it with ContentUris.parseId.
        // A non-numeric segment therefore throws NumberFormatException instead of reaching the
        // default case.
        uriMatcher.addURI("com.valmerix.class10activity_feed", "activity_feed_offline/*", 101);
        uriMatcher.addURI("com.valmerix.class10activity_feed", "timeline_doc_video", 300);
        uriMatcher.addURI("com.valmerix.class10activity_feed", "timeline_doc_video/#", 301);
        uriMatcher.addURI("com.valmerix.class10activity_feed", "timeline_question", 500);
        uriMatcher.addURI("com.valmerix.class10activity_feed", "timeline_question/#", 501);
    }

    @Override
    public final boolean onCreate() {
        Log.e("appstart", " "+ActivityFeedDbHelper.class.getSimpleName());
        // Constructing the helper does not open the database. It opens lazily on the first
        // getReadableDatabase or getWritableDatabase call, which keeps onCreate cheap, since it
        // runs on the main thread at startup.
        dbHelper = new ActivityFeedDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Get readable database
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        Cursor cursor;

        int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                // query for entire table
                cursor = database.query("offline_feed", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 101:
                // query for single row, passed _id as arguments
                selection = "_id=?";
                // The caller's selection and arguments are discarded here; only the id in the URI
                // counts. Example: .../activity_feed_offline/42 queries "_id=?" with {"42"}.
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_feed", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 300:
                // doc/video timeline
                cursor = database.query("offline_doc_video", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 301:
                // doc/video timeline, single row by _id
                selection = "_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_doc_video", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 500:
                cursor = database.query("offline_question", projection, selection, selectionArgs, null,
                        null, sortOrder);
                break;
            case 501:
                selection = "_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_question", projection, selection, selectionArgs, null,
                        null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Ties the cursor to the request URI so that the notifyChange calls in insert, update and
        // delete make observing cursors re-query.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                return "vnd.android.cursor.dir/com.valmerix.class10activity_feed/activity_feed_offline";
            case 101:
                return "vnd.android.cursor.item/com.valmerix.class10activity_feed/activity_feed_offline";
            case 300:
                return "vnd.android.cursor.dir/com.valmerix.class10activity_feed/timeline_doc_video";
            case 301:
                return "vnd.android.cursor.item/com.valmerix.class10activity_feed/timeline_doc_video";
            case 500:
                return "vnd.android.cursor.dir/com.valmerix.class10activity_feed/timeline_question";
            case 501:
                return "vnd.android.cursor.item/com.valmerix.class10activity_feed/timeline_question";
            default:
                // Unknown URIs raise IllegalStateException here, while the other methods raise
                // IllegalArgumentException.
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        final int match = uriMatcher.match(uri);

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id;
        // Only the table URIs (100, 300, 500) accept inserts. Item URIs fall to the default case
        // and throw.
        switch (match) {
            case 100:
                // The payload column is mandatory: a missing key or a null value is rejected
                // before the insert. values must not be null, or this call throws
                // NullPointerException.
                String content_path = values.getAsString("feed_data");
                if (content_path == null) {
                    throw new IllegalArgumentException("feed requires data");
                }
                // Insert the new row, returning the primary key value of the new row
                id = database.insert("offline_feed", null, values);

                // SQLiteDatabase.insert reports a failure such as a constraint violation as -1
                // rather than throwing. The caller then gets null and no change is notified.
                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }

                // Notify all listeners that the data at the given URI has changed
                getContext().getContentResolver().notifyChange(uri, null);

                // Once we know the ID of the new row in the table,
                // return the new URI with the ID appended to the end of it
                return ContentUris.withAppendedId(uri, id);
            case 300:
                // content_path is declared in case 100. All cases of a switch share one scope, so
                // it is only reassigned here.
                content_path = values.getAsString("doc_video_data");
                if (content_path == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                // Insert the new row, returning the primary key value of the new row
                id = database.insert("offline_doc_video", null, values);

                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }

                // Notify all listeners that the data at the given URI has changed
                getContext().getContentResolver().notifyChange(uri, null);

                // Once we know the ID of the new row in the table,
                // return the new URI with the ID appended to the end of it
                return ContentUris.withAppendedId(uri, id);

            case 500:
                content_path = values.getAsString("question_data");
                if (content_path == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                // Insert the new row, returning the primary key value of the new row
                id = database.insert("offline_question", null, values);

                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }

                // Notify all listeners that the data at the given URI has changed
                getContext().getContentResolver().notifyChange(uri, null);

                // Once we know the ID of the new row in the table,
                // return the new URI with the ID appended to the end of it
                return ContentUris.withAppendedId(uri, id);

            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    @Override
    public final int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // Get writable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        final int match = uriMatcher.match(uri);
        int rowsDeleted;
        switch (match) {
            // With a null selection, every row of offline_feed is deleted.
            case 100:
                // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                break;
            case 101:
                // Delete a single row given by the ID in the URI
                selection = "_id=?";
                selectionArgs = new String[]{
                        String.valueOf(ContentUris.parseId(uri))
                };
                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                break;
            case 300:
                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                break;
            case 301:
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                break;
            case 500:
                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                break;
            case 501:
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // Notify all listeners that the data at the given URI has changed
        if (rowsDeleted != 0) {
            // Listeners are told only when a row actually went away, so deleting nothing triggers
            // no re-query.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // Return the number of rows deleted
        return rowsDeleted;
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // Item URIs replace the selection with the id from the URI before delegating, so each
        // helper receives the final where clause.
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                return updateFeed(uri, values, selection, selectionArgs);
            case 101:
                // update a single row, passed _id as arguments
                selection = "_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                return updateFeed(uri, values, selection, selectionArgs);
            case 300:
                return updateDocVideo(uri, values, selection, selectionArgs);
            case 301:
                // update a single row, passed _id as arguments
                selection = "_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                return updateDocVideo(uri, values, selection, selectionArgs);
            case 500:
                return updateQuestion(uri, values, selection, selectionArgs);
            case 501:
                // update a single row, passed _id as arguments
                selection = "_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                return updateQuestion(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Updates the offline_feed rows matching selection and returns how many changed. feed_data may
     * be left out, but if present it must not be null.
     */
    public final int updateFeed(Uri uri, ContentValues values, String selection,
                         String[] selectionArgs) {
        if (values.containsKey("feed_data")) {
            String string = values.getAsString("feed_data");
            if (string == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }

        // SQLiteDatabase.update throws IllegalArgumentException on empty values, so an empty
        // update returns 0 without touching the database.
        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_feed", values, selection, selectionArgs);

        // Notifies the URI the caller passed, item or table, and only when something changed.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }


    /**
     * Same rules as updateFeed, for offline_doc_video, with doc_video_data as the column that may
     * not be set to null.
     */
    public final int updateDocVideo(Uri uri, ContentValues values, String selection,
                         String[] selectionArgs) {
        if (values.containsKey("doc_video_data")) {
            String string = values.getAsString("doc_video_data");
            if (string == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_doc_video", values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }


    /**
     * Same rules as updateFeed, for offline_question, with question_data as the column that may
     * not be set to null.
     */
    public final int updateQuestion(Uri uri, ContentValues values, String selection,
                         String[] selectionArgs) {
        if (values.containsKey("question_data")) {
            String string = values.getAsString("question_data");
            if (string == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_question", values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }
}
