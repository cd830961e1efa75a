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

/**
 * Provider for the single courses table. Code 100 is the whole table; code 101 is one course
 * selected by course_id from the URI.
 */
public class CourseProvider extends ContentProvider {
    public CourseDbHelper dbHelper;
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public CourseProvider() {
    }

    static {
        uriMatcher.addURI("com.valmerix.class10", "courses", 100);
        // "*" accepts any text, but query, update and delete parse it with ContentUris.parseId. A
        // non-numeric id throws NumberFormatException.
        uriMatcher.addURI("com.valmerix.class10", "courses/*", 101);
    }

    @Override
    public final boolean onCreate() {
        Log.e("appstart", " "+CourseDbHelper.class.getSimpleName());
        // The database opens lazily on first use, not here.
        dbHelper = new CourseDbHelper(getContext());
        return true;
    }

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
                cursor = database.query("courses", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case 101:
                // query for single row, passed course_id as arguments
                selection = "course_id=?";
                // The id is parsed to a long and turned back into a string, so it is bound in
                // plain decimal form. Example: courses/015 binds "15".
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("courses", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Notify listeners when data in cursor changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                return "vnd.android.cursor.dir/com.valmerix.class10/courses";
            case 101:
                return "vnd.android.cursor.item/com.valmerix.class10/courses";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        final int match = uriMatcher.match(uri);
        // Only the table URI accepts inserts; courses/<id> falls to the default case and throws.
        switch (match) {
            // A course needs course_id, course_string and course_date, all non-null. The writable
            // database is opened only after all three checks pass.
            case 100:
                // Check course id
                String name = values.getAsString("course_id");
                if (name == null) {
                    throw new IllegalArgumentException("Course requires a course id");
                }

                // Check data string
                name = values.getAsString("course_string");
                if (name == null) {
                    throw new IllegalArgumentException("Course requires data string");
                }

                // Check date
                name = values.getAsString("course_date");
                if (name == null) {
                    throw new IllegalArgumentException("Course requires a date");
                }
                // Get writable database
                SQLiteDatabase database = dbHelper.getWritableDatabase();

                // Insert the new row, returning the primary key value of the new row
                long id = database.insert("courses", null, values);

                // insert returns -1 on failure instead of throwing, so the caller receives null
                // and no change is notified.
                if (id == -1) {
                    Log.e("CourseProvider", "Failed to insert row for " + uri);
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
            case 100:
                // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete("courses", selection, selectionArgs);
                break;
            case 101:
                // Delete a single row given by the course id in the URI
                selection = "course_id=?";
                // The caller's selection is replaced by the course id parsed from the URI.
                selectionArgs = new String[]{
                        String.valueOf(ContentUris.parseId(uri))
                };
                rowsDeleted = database.delete("courses", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // Notify all listeners that the data at the given URI has changed
        if (rowsDeleted != 0) {
            // Notifies only when something was deleted, so empty deletes cause no re-query.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // Return the number of rows deleted
        return rowsDeleted;
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 100:
                return updateCourses(uri, values, selection, selectionArgs);
            // The course id from the URI overrides any selection the caller passed.
            case 101:
                // update a single row, passed course_id as arguments
                selection = "course_id=?";
                selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
                return updateCourses(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Updates courses rows matching selection. Each of course_id, course_string and course_date
     * may be omitted, but none may be set to null. Empty values return 0.
     */
    public final int updateCourses(Uri uri, ContentValues values, String selection,
                             String[] selectionArgs) {


        if (values.containsKey("course_id")) {
            String string = values.getAsString("course_id");
            if (string == null) {
                throw new IllegalArgumentException("Course requires a course id");
            }
        }

        if (values.containsKey("course_string")) {
            String name = values.getAsString("course_string");
            if (name == null) {
                throw new IllegalArgumentException("Course requires data string");
            }
        }

        if (values.containsKey("course_date")) {
            String name = values.getAsString("course_date");
            if (name == null) {
                throw new IllegalArgumentException("Course requires a date");
            }
        }

        // SQLiteDatabase.update throws on empty values, so an empty update returns 0 here instead.
        if (values.size() == 0) {
            return 0;
        }

        // Get writable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int rowsUpdated = database.update("courses", values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            // Notify all listeners that the data at the given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }
}
