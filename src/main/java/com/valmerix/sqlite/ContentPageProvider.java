/*
 * Exposes three SQLite tables from ContentPageDbHelper (offline_content, offline_discuss_list and
 * offline_question_list) through one content authority. Each URI pattern maps to an integer code
 * that every CRUD method switches on. Collection URIs pass the caller's selection straight to
 * SQLite. Item URIs replace it with an equality filter on the last path segment: content_id or _id
 * for content, list_name for discussion lists, post_id for questions. Inserts and updates reject
 * null required columns before writing, and each successful write notifies observers of the
 * request URI, which query registers on the cursors it returns.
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
 * The framework builds the provider with the no-argument constructor and calls onCreate before any
 * CRUD method, so dbHelper is set by the time query, insert, update or delete runs.
 */
public class ContentPageProvider extends ContentProvider {
    /**
     * Created in onCreate and shared by every CRUD method; each call asks it for a readable or
     * writable SQLiteDatabase instead of keeping one in a field.
     */
    public ContentPageDbHelper dbHelper;
    /**
     * Static, so it is filled once by the static block below for all instances; any URI outside
     * the registered patterns matches as NO_MATCH (-1), which lands in each method's default
     * branch.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public ContentPageProvider() {

    }

    static {
        // Codes follow a per-table scheme: 200s for content pages, 400s for discussion lists and
        // 600s for questions. The switches in query, getType, insert, delete and update all repeat
        // these exact numbers, so changing one here means changing every matching case label.
        uriMatcher.addURI("com.valmerix.class10content_page", "content_page_offline", 200);
        // The * pattern matches any one path segment and # only a numeric one; the matched segment
        // is read back later with getLastPathSegment and bound as a selection argument.
        uriMatcher.addURI("com.valmerix.class10content_page", "content_page_offline/*", 201);
        uriMatcher.addURI("com.valmerix.class10content_page", "content_page_offline/#", 202);

        // Discussion lists have no numeric item pattern; single-list access goes through code 402,
        // keyed by list name.
        uriMatcher.addURI("com.valmerix.class10content_page", "discuss_offline", 400);
        uriMatcher.addURI("com.valmerix.class10content_page", "discuss_offline/*", 402);
        // Question item URIs carry a post id as their last segment and match code 601.
        uriMatcher.addURI("com.valmerix.class10content_page", "questions_offline", 600);
        uriMatcher.addURI("com.valmerix.class10content_page", "questions_offline/*", 601);
    }

    @Override
    public final boolean onCreate() {
        // Logs at error level under the tag appstart with the helper's class name each time the
        // provider is created.
        Log.e("appstart", " "+ContentPageDbHelper.class.getSimpleName());
        dbHelper = new ContentPageDbHelper(getContext());
        // Returning true reports a successful load; no work happens here beyond constructing the
        // helper.
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The database is fetched before the URI is matched, so an unknown URI still obtains it
        // before the exception is thrown.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case 200:
                cursor = database.query("offline_content", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 201:
                // The caller's selection and selectionArgs are discarded and replaced. For
                // example, content_page_offline/abc queries offline_content where content_id
                // equals abc, with the segment bound as an argument rather than written into the
                // SQL text.
                selection = "content_id=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                cursor = database.query("offline_content", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 202:
                selection = "_id=?";
                // getLastPathSegment hands the segment over as a string, unlike the
                // ContentUris.parseId calls in the other providers, so _id is compared against the
                // raw text from the URI.
                selectionArgs = new String[] {uri.getLastPathSegment()};
                cursor = database.query("offline_content", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 400:
                cursor = database.query("offline_discuss_list", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 402:
                // Single-list access keys on list_name, not _id, so the argument is whatever name
                // ends the URI.
                selection = "list_name=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                cursor = database.query("offline_discuss_list", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 600:
                cursor = database.query("offline_question_list", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 601:
                // Question items are addressed by post_id taken from the URI, not by the row id.
                selection = "post_id=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                cursor = database.query("offline_question_list", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Tying the cursor to the request URI lets the notifyChange calls in insert, update and
        // delete prompt its observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        // Collection codes return vnd.android.cursor.dir types and item codes return
        // vnd.android.cursor.item; 201 and 202 share one item type because both address content
        // rows. Unlike the other methods, an unmatched URI throws IllegalStateException here.
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 200:
                return "vnd.android.cursor.dir/com.valmerix.class10content_page/content_page_offline";
            case 201:
            case 202:
                return "vnd.android.cursor.item/com.valmerix.class10content_page/content_page_offline";
            case 400:
                return "vnd.android.cursor.dir/com.valmerix.class10content_page/discuss_offline";
            case 402:
                return "vnd.android.cursor.item/com.valmerix.class10content_page/discuss_offline";
            case 600:
                return "vnd.android.cursor.dir/com.valmerix.class10content_page/questions_offline";
            case 601:
                return "vnd.android.cursor.item/com.valmerix.class10content_page/questions_offline";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        final int match = uriMatcher.match(uri);

        // The writable database is opened before the switch, so rejected URIs such as item URIs
        // still obtain it first.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id;
        switch (match) {
            // Only collection URIs accept inserts; the item codes 201, 202, 402 and 601 all fall
            // to the default branch and throw.
            case 200:
                // The tag evaluates to deeplink200 in this branch.
                Log.e("deeplink" + match, "_____");
                // values must be non-null; content_id and content_page_data must both be present
                // and non-null, or the insert throws before the table is touched.
                String content_path = values.getAsString("content_id");
                if (content_path == null) {
                    throw new IllegalArgumentException("Content requires a content id");
                }
                String path = values.getAsString("content_page_data");
                if (path == null) {
                    throw new IllegalArgumentException("Content requires data");
                }
                // Insert the new row, returning the primary key value of the new row
                id = database.insert("offline_content", null, values);

                // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so
                // the caller receives null and no change is notified.
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }

                // Notify all listeners that the data at the given URI has changed
                getContext().getContentResolver().notifyChange(uri, null);

                // Once we know the ID of the new row in the table,
                // return the new URI with the ID appended to the end of it
                return ContentUris.withAppendedId(uri, id);

            case 400:
                // content_path and path are reused from the first case; here they hold the list
                // name and the list data.
                content_path = values.getAsString("list_name");
                if (content_path == null) {
                    throw new IllegalArgumentException("Content requires a guid");
                }
                path = values.getAsString("list_data");
                if (path == null) {
                    throw new IllegalArgumentException("Content requires this field");
                }
                // Insert the new row, returning the primary key value of the new row
                id = database.insert("offline_discuss_list", null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }

                // Notify all listeners that the data at the given URI has changed
                getContext().getContentResolver().notifyChange(uri, null);

                // Once we know the ID of the new row in the table,
                // return the new URI with the ID appended to the end of it
                return ContentUris.withAppendedId(uri, id);

            case 600:
                // The same two-column rule applies to questions: post_id and post_data must both
                // be present and non-null.
                content_path = values.getAsString("post_id");
                if (content_path == null) {
                    throw new IllegalArgumentException("Question requires a post id.");
                }
                path = values.getAsString("post_data");
                if (path == null) {
                    throw new IllegalArgumentException("Question requires post data");
                }

                // The new row id becomes the last segment of the returned URI; an id of 7, for
                // instance, is returned as questions_offline/7.
                id = database.insert("offline_question_list", null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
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
            // Collection codes delete whatever the caller's selection matches; a null selection
            // removes every row in the table, as SQLiteDatabase.delete defines.
            case 200:
                // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete("offline_content", selection, selectionArgs);
                break;
            case 201:
                // Item deletes ignore the passed selection entirely and filter only on the URI's
                // last segment.
                rowsDeleted = database.delete("offline_content",
                        "content_id=?", new String[]{uri.getLastPathSegment()});
                break;
            case 202:
                rowsDeleted = database.delete("offline_content",
                        "_id=?", new String[]{uri.getLastPathSegment()});
                break;
            case 400:
                // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete("offline_discuss_list", selection, selectionArgs);
                break;
            case 402:
                rowsDeleted = database.delete("offline_discuss_list",
                        "list_name=?", new String[]{uri.getLastPathSegment()});
                break;
            case 600:
                rowsDeleted = database.delete("offline_question_list", selection, selectionArgs);
                break;
            case 601:
                rowsDeleted = database.delete("offline_question_list",
                        "post_id=?", new String[]{uri.getLastPathSegment()});
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // Notify all listeners that the data at the given URI has changed
        if (rowsDeleted != 0) {
            // Observers are woken only when rows were actually removed, so a delete that matches
            // nothing sends no notification.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // Return the number of rows deleted
        return rowsDeleted;
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        final int match = uriMatcher.match(uri);
        // Item codes rewrite selection into a key equality before delegating, so the helper
        // methods receive the same shape of arguments whichever URI form was used.
        switch (match) {
            case 200:
                return updateContent(uri, values, selection, selectionArgs);
            case 201:
                // update a single row, passed content_id as arguments
                selection = "content_id=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                return updateContent(uri, values, selection, selectionArgs);
            case 202:
                // update a single row, passed _id as arguments
                selection = "_id=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                return updateContent(uri, values, selection, selectionArgs);
            case 400:
                return updateDiscussList(uri, values, selection, selectionArgs);
            case 402:
                // update a single row, passed list name as arguments
                selection = "list_name=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                return updateDiscussList(uri, values, selection, selectionArgs);
            case 600:
                return updateQuestionList(uri, values, selection, selectionArgs);
            case 601:
                // update a single row, passed post id as arguments
                selection = "post_id=?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                return updateQuestionList(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Unlike insert, the checked columns may be absent. A key is rejected only when it is present
     * with a null value, so a partial update that touches other columns passes.
     */
    public final int updateContent(Uri uri, ContentValues values, String selection,
                           String[] selectionArgs) {

        if (values.containsKey("content_id")) {
            String string = values.getAsString("content_id");
            if (string == null) {
                throw new IllegalArgumentException("Content requires a guid");
            }
        }

        if (values.containsKey("content_page_data")) {
            String name = values.getAsString("content_page_data");
            if (name == null) {
                throw new IllegalArgumentException("Content requires this field");
            }
        }

        // An empty ContentValues returns 0 without opening the database or notifying;
        // SQLiteDatabase.update would otherwise reject an empty set of values with an exception.
        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_content", values, selection, selectionArgs);

        // Observers receive the request URI only when at least one row changed.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

    /**
     * Applies the same rules as updateContent to list_name and list_data on offline_discuss_list.
     */
    public final int updateDiscussList(Uri uri, ContentValues values, String selection,
                                  String[] selectionArgs) {
        if (values.containsKey("list_name")) {
            String string = values.getAsString("list_name");
            if (string == null) {
                throw new IllegalArgumentException("list requires a name");
            }
        }

        if (values.containsKey("list_data")) {
            String name = values.getAsString("list_data");
            if (name == null) {
                throw new IllegalArgumentException("list requires data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_discuss_list", values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

    /**
     * Applies the same rules as updateContent to post_id and post_data on offline_question_list.
     */
    public final int updateQuestionList(Uri uri, ContentValues values, String selection,
                                  String[] selectionArgs) {

        if (values.containsKey("post_id")) {
            String string = values.getAsString("post_id");
            if (string == null) {
                throw new IllegalArgumentException("question requires a post id");
            }
        }

        if (values.containsKey("post_data")) {
            String name = values.getAsString("post_data");
            if (name == null) {
                throw new IllegalArgumentException("question requires post data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("offline_question_list", values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            // Of the write paths, only this one checks getContext for null before notifying; the
            // others call it directly.
            if(getContext() != null){
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        return rowsUpdated;
    }
}
