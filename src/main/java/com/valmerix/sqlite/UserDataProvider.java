/*
 * Exposes one string stored in a private SharedPreferences file as a one-row, one-column cursor.
 * The write methods store nothing; they only report that no row was inserted, updated or deleted.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserDataProvider extends ContentProvider {
    /**
     * Set in onCreate and read by query.
     */
    public SharedPreferences prefs;
    public static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only this single path is registered, with no item or wildcard form.
        uriMatcher.addURI("com.valmerix.class10.userdata", "user_data", 101);
    }

    @Override
    public boolean onCreate() {
        // Without a context, the provider reports a failed create and prefs stays null.
        if( getContext() == null) {
            return false;
        }
        prefs = getContext().getSharedPreferences("com.valmerix.class10user_data",
                Context.MODE_PRIVATE);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        switch (uriMatcher.match(uri)) {

            case 101:
                String key = "prefs_user_data";
                // A missing key yields an empty string, so the cursor always holds exactly one
                // row. Projection, selection, arguments and sort order are all ignored.
                String data = prefs.getString(key, "");
                String[] cols = {"data_saved"};
                MatrixCursor cursor = new MatrixCursor(cols);
                cursor.addRow(new String[]{data});
                return cursor;

            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Returns null without storing anything, whatever the URI or values.
        return null;

    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 101:
                // Only the item type exists, which matches the single row that query returns.
                return "vnd.android.cursor.item/com.valmerix.class10.userdata/user_data";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }
}
