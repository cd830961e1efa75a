/*
 * Drives the course-joining screen with Robolectric against the local backend from BackendRule.
 * One test launches the screen with sign-up extras and checks that an account is created and
 * courses are pre-selected. The other tests sign in, reach the screen from Home's drawer, and join
 * a course from a class list or from a category screen. Where a join is checked, the test posts a
 * form straight to the backend's base URL and inspects the raw reply. Every wait goes through
 * UserJourney.pumpUntil, because the screen's requests finish only as the main looper runs.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.util.UserCacheManager;
import com.valmerix.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-up finished on the join screen, the default class's courses joined, then Home. */
@RunWith(RobolectricTestRunner.class)
public class JoinNewCourseTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh rule;
     * changes made through backend.list must come before the screen's first request to be seen.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void signUpJoinsTheDefaultCoursesAndOpensHome() throws Exception {
        // The extras carry the sign-up details. The test then waits for a positive user id in the
        // cache, so the account must be registered as the screen starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinNewCourseActivity.class)
                .putExtra("first_name", "Neha").putExtra("last_name", "Kumar")
                .putExtra("email_address", "neha@example.com").putExtra("password", "pw1234")
                .putExtra("gender", "f").putExtra("is_first_time", true);
        // setup() runs create, start and resume, so any request started in those callbacks is
        // already under way when the view lookups follow.
        JoinNewCourseActivity activity = Robolectric.buildActivity(JoinNewCourseActivity.class, intent).setup().get();
        UserCacheManager cache = new UserCacheManager(activity);
        RecyclerView selected = activity.findViewById(R.id.rvEnrolledCourses);
        // Both conditions are awaited together because either may still be pending right after
        // setup; asserting straight away could see a zero id or a missing adapter.
        UserJourney.pumpUntil(() -> cache.getUserId() > 0 && selected.getAdapter() != null && selected.getAdapter().getItemCount() > 0);
        assertTrue(cache.getUserId() > 0);
        assertTrue(selected.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.tvProceed).performClick();
        // A one-element array lets the lambda hand the started intent back out, since locals
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's record, so it is kept here
        // rather than fetched again for the assertion.
        UserJourney.pumpUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The server now knows the user has joined courses.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(backend.getBaseUrl() + "tokenLogin").openConnection();
        connection.setDoOutput(true);
        // setDoOutput(true) makes HttpURLConnection send a POST. The body is the cached token, and
        // the JSON reply must report isCourseJoined as true once Proceed has been tapped.
        connection.getOutputStream().write(("token=" + cache.getToken()).getBytes());
        String reply = new String(connection.getInputStream().readAllBytes());
        assertTrue(JsonParser.parseString(reply).getAsJsonObject().get("isCourseJoined").getAsBoolean());
    }

    /** Home's drawer, Explore Courses: a class of "Class 1 - Class 12" lists its courses, and one is joined. */
    @Test
    public void aClassChosenOnTheJoinScreenListsItsCoursesToJoin() throws Exception {
        // Signs in and opens the join screen the way the app does, through Home's "join new
        // courses" row.
        HomeActivity home = com.valmerix.UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.tvJoinNewCourses).performClick();
        JoinNewCourseActivity join = com.valmerix.UserJourney.open(home, JoinNewCourseActivity.class);
        android.view.View root = join.getWindow().getDecorView();
        // Lets the join screen's first loads finish before the class card is tapped; otherwise the
        // click could land before the card is bound.
        com.valmerix.UserJourney.settle();
        // The "Class 1 - Class 12" card
        join.findViewById(R.id.cvContainer2).performClick();
        // The screen's own list (the entrance exams' rows hold lists of the same id)
        RecyclerView classes = join.subCategoriesView;
        UserJourney.pumpUntil(() -> classes.getAdapter().getItemCount() == 3);
        // The message argument prints the list's visible texts, so a wrong row count shows what
        // the list actually held.
        assertEquals(com.valmerix.UserJourney.texts(classes).toString(), 3, classes.getAdapter().getItemCount());
        // "Class 10" is shown as "10th"
        CourseTest.tapText(classes, "10th");
        RecyclerView courses = join.findViewById(R.id.rvCategoryCourses);
        UserJourney.pumpUntil(() -> CourseTest.findText(courses, "Class 10 Science") != null);
        CourseTest.tapText(courses, "Class 10 Science");
        CourseActivity course = com.valmerix.UserJourney.open(join, CourseActivity.class);
        UserJourney.pumpUntil(() -> course.findViewById(R.id.tvEnrollNow).isShown());
        course.findViewById(R.id.tvEnrollNow).performClick();
        UserCacheManager cache = new UserCacheManager(course);
        // One supplier serves as both the wait condition and the final assertion. It matches the
        // text "isEnrolled":true in the raw reply rather than parsing it. Course id 102 is the one
        // behind "Class 10 Science"; the last test checks the same id after tapping that name.
        java.util.function.BooleanSupplier joined = () -> post("getAllCourseDetails",
                "token=" + cache.getToken() + "&courseId=102").contains("\"isEnrolled\":true");
        UserJourney.pumpUntil(joined);
        assertTrue(joined.getAsBoolean());
    }

    /** With one main category on the server, the join screen still opens and lists a class's sub-categories. */
    @Test
    public void theJoinScreenWorksWithASingleMainCategory() {
        // Removes every top-level category (parentId "0") except id "2" and keeps the
        // sub-categories. For example, top-level ids 1, 2 and 3 leave only 2. This runs before
        // sign-in, so the join screen loads the trimmed list.
        backend.list("categories").asList().removeIf(category -> "0".equals(category.getAsJsonObject().get("parentId").getAsString())
                && !"2".equals(category.getAsJsonObject().get("id").getAsString()));
        HomeActivity home = com.valmerix.UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.tvJoinNewCourses).performClick();
        JoinNewCourseActivity join = com.valmerix.UserJourney.open(home, JoinNewCourseActivity.class);
        com.valmerix.UserJourney.settle();
        join.findViewById(R.id.cvContainer2).performClick();
        RecyclerView classes = join.subCategoriesView;
        UserJourney.pumpUntil(() -> classes.getAdapter().getItemCount() == 3);
        assertEquals(3, classes.getAdapter().getItemCount());
    }

    /** A category opened from the join screen (openSubCategory; no view calls it yet) lists its courses, and a tap joins one. */
    @Test
    public void aCategorysCoursesAreJoinedOnItsOwnScreen() throws Exception {
        HomeActivity home = com.valmerix.UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.tvJoinNewCourses).performClick();
        JoinNewCourseActivity join = com.valmerix.UserJourney.open(home, JoinNewCourseActivity.class);
        // The test calls openSubCategory directly with id "27" and name "Class 10", and the next
        // line expects it to start JoinNewCourseActivity2.
        join.openSubCategory("27", "Class 10");
        JoinNewCourseActivity2 category = com.valmerix.UserJourney.open(join, JoinNewCourseActivity2.class);
        android.view.View root = category.getWindow().getDecorView();
        UserJourney.pumpUntil(() -> CourseTest.findText(root, "Class 10 Science") != null);
        // containsAll checks only that the title, both course names and a "Join" label are
        // present, not their order.
        assertTrue(com.valmerix.UserJourney.texts(root).toString(), com.valmerix.UserJourney.texts(root)
                .containsAll(java.util.Arrays.asList("Class 10", "Class 10 Mathematics", "Class 10 Science", "Join")));
        CourseTest.tapText(root, "Class 10 Science");
        // Success is awaited as the text "Course joined" on screen and is then confirmed against
        // the backend.
        UserJourney.pumpUntil(() -> CourseTest.findText(root, "Course joined") != null);
        assertTrue(post("getAllCourseDetails", "token=" + new UserCacheManager(category).getToken() + "&courseId=102")
                .contains("\"isEnrolled\":true"));
    }

    /** The stand-in's reply to a form sent to the endpoint. */
    private String post(String endpoint, String form) {
        // The form is written as given, without URL encoding, so values containing & or = would
        // split into extra fields. Reading the input stream sends the request, and
        // HttpURLConnection throws IOException for an error status.
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(backend.getBaseUrl() + endpoint).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
            return new String(connection.getInputStream().readAllBytes());
        } catch (java.io.IOException e) {
            // Rethrowing as AssertionError lets lambdas such as the BooleanSupplier call post
            // without checked exceptions, and the test fails with the original cause attached.
            throw new AssertionError(e);
        }
    }
}
