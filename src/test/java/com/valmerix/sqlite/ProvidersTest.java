/*
 * Tests the app's content providers end to end through the Robolectric application's
 * ContentResolver. Most tests insert rows with the values helper and read a single column back
 * with readOne. They then update and delete through a URI ending in the row's key, and check the
 * row counts those calls return. Invalid inserts, updates and queries are expected to throw
 * IllegalArgumentException. The user-data test instead seeds a shared preferences file and reads
 * it back through a fixed content URI.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each provider as the screens reach it: through the ContentResolver and its manifest authority. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Set again by setUp before each test, so no test depends on a resolver from an earlier one.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Takes alternating key, value pairs, so ("a", "1", "b", "2") gives two entries. An odd count
     * fails with ArrayIndexOutOfBoundsException at i + 1. A null value is stored as a null String,
     * which the rejection tests rely on.
     */
    private static ContentValues values(String... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return values;
    }

    /**
     * Returns only the first row's value, or null when the query finds no row; the deletion checks
     * use that null. try-with-resources closes the cursor on every path. getColumnIndexOrThrow
     * throws IllegalArgumentException for an absent column. getString gives integer columns as
     * text, so 3 reads back as "3".
     */
    private String readOne(Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void courseCacheIsSavedReadUpdatedAndDeletedByCourseId() {
        Uri table = CourseContract.CourseEntry.CONTENT_URI;
        // A single row is addressed by appending its course_id ("42") to the table URI, not a row
        // id.
        Uri course = Uri.withAppendedPath(table, "42");
        resolver.insert(table, values("course_id", "42", "course_string", "{\"v\":1}", "course_date", "01/01/2026"));
        assertEquals("{\"v\":1}", readOne(course, "course_string"));

        // An update count of 1 shows that exactly the keyed row changed.
        assertEquals(1, resolver.update(course, values("course_string", "{\"v\":2}"), null, null));
        assertEquals("{\"v\":2}", readOne(course, "course_string"));

        assertEquals(1, resolver.delete(course, null, null));
        assertNull(readOne(course, "course_string"));
    }

    @Test
    public void courseProviderRejectsMissingFieldsAndUnknownUris() {
        Uri table = CourseContract.CourseEntry.CONTENT_URI;
        // Four rejections are checked: an insert without course_id, an insert aimed at a
        // single-row URI, an update setting course_date to null, and a query on a path the
        // provider does not match.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(table, values("course_string", "{}", "course_date", "d")));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(Uri.withAppendedPath(table, "7"), values("course_id", "7")));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(table, values("course_date", null), null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.withAppendedPath(CourseContract.BASE_URI, "unknown"), null, null, null, null));
    }

    @Test
    public void streakRowsAreKeptPerDate() {
        Uri table = StreakContract.DailyStreakEntry.CONTENT_URI;
        ContentValues today = values("date", "16-12-2026");
        // The _id is given explicitly, but the row is read back by its date below.
        today.put("_id", 350);
        today.put("duration", 600L);
        today.put("streak_count", 3);
        today.put("longest_streak", 5);
        today.put("total_learning_days", 9);
        resolver.insert(table, today);
        // Streak rows are addressed by the date string itself, e.g. ".../16-12-2026".
        Uri day = Uri.withAppendedPath(table, "16-12-2026");
        assertEquals("3", readOne(day, "streak_count"));

        ContentValues more = new ContentValues();
        more.put("duration", 900L);
        assertEquals(1, resolver.update(day, more, null, null));
        assertEquals("900", readOne(day, "duration"));

        // This insert lacks both duration and total_learning_days; the test shows only that such a
        // row is rejected.
        ContentValues noDuration = values("date", "17-12-2026");
        noDuration.put("streak_count", 1);
        noDuration.put("longest_streak", 5);
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(table, noDuration));

        // Once the row is deleted, readOne finds no row and returns null.
        assertEquals(1, resolver.delete(day, null, null));
        assertNull(readOne(day, "duration"));
    }

    @Test
    public void activityFeedTablesStoreEachPayloadById() {
        // Each insert returns the new row's URI, which the reads, update and deletes below reuse.
        Uri feed = resolver.insert(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, values("feed_data", "[1]"));
        Uri doc = resolver.insert(ActivityFeedContract.TimelineDocVideo.CONTENT_URI, values("doc_video_data", "[2]"));
        Uri question = resolver.insert(ActivityFeedContract.TimelineQuestion.CONTENT_URI, values("question_data", "[3]"));
        assertEquals("[1]", readOne(feed, "feed_data"));
        assertEquals("[2]", readOne(doc, "doc_video_data"));
        assertEquals("[3]", readOne(question, "question_data"));

        assertEquals(1, resolver.update(feed, values("feed_data", "[4]"), null, null));
        assertEquals("[4]", readOne(feed, "feed_data"));
        // Setting the payload column to null is rejected on update as well as insert.
        assertThrows(IllegalArgumentException.class, () -> resolver.update(doc, values("doc_video_data", null), null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(ActivityFeedContract.TimelineQuestion.CONTENT_URI, values("feed_data", "x")));

        assertEquals(1, resolver.delete(question, null, null));
        // A second delete of the same URI finds nothing and returns 0.
        assertEquals(0, resolver.delete(question, null, null));
        // The URI returned for a feed row ends in a numeric id greater than zero.
        assertTrue(ContentUris.parseId(doc) > 0);
    }

    @Test
    public void contentPagesDiscussionsAndQuestionsAreKeyedByTheirIds() {
        Uri pages = ContentPageContract.ContentPageOffline.CONTENT_URI;
        resolver.insert(pages, values("content_id", "c9", "content_page_data", "<p>page</p>"));
        // Content pages are keyed by content_id, here "c9".
        Uri page = Uri.withAppendedPath(pages, "c9");
        assertEquals("<p>page</p>", readOne(page, "content_page_data"));
        ContentValues position = new ContentValues();
        // The integer 120 is stored and read back through getString as "120".
        position.put("content_scroll_position", 120);
        assertEquals(1, resolver.update(page, position, null, null));
        assertEquals("120", readOne(page, "content_scroll_position"));

        Uri lists = ContentPageContract.DiscussOffline.CONTENT_URI;
        resolver.insert(lists, values("list_name", "recent", "list_data", "[]"));
        // Discussion lists are keyed by list_name, and question posts below by post_id.
        assertEquals("[]", readOne(Uri.withAppendedPath(lists, "recent"), "list_data"));

        Uri posts = ContentPageContract.QuestionsOffline.CONTENT_URI;
        resolver.insert(posts, values("post_id", "p1", "post_data", "{}"));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(posts, "p1"), null, null));

        // A page without content_id is rejected.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(pages, values("content_page_data", "x")));
        assertEquals(1, resolver.delete(page, null, null));
    }

    @Test
    public void userDataProviderReturnsTheSavedUserJson() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the preferences file and key the provider reads. commit writes before returning,
        // so the value is in place before the query.
        context.getSharedPreferences("com.valmerix.class10user_data", Context.MODE_PRIVATE).edit()
                .putString("prefs_user_data", "{\"userId\":5}").commit();
        // The stored JSON comes back unchanged in the column data_saved.
        assertEquals("{\"userId\":5}",
                readOne(Uri.parse("content://com.valmerix.class10.userdata/user_data"), "data_saved"));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.parse("content://com.valmerix.class10.userdata/other"), null, null, null, null));
    }
}
