/*
 * Robolectric tests that drive the app from sign-in through Home into the course page, the course
 * and content lists, search, image upload, class joining and leaving, and the study-reminder
 * notification, against the server the BackendRule field provides. The static helpers findText and
 * tapText search the shown view tree for an exact text and click it or its nearest listening
 * ancestor. Most tests build on them through openCourse, openCourses or openFromReminder. Each
 * test signs in again with the same account, and isCourseJoined and chapterCompleteAlarms check
 * results the screens do not show, on the server and in scheduled alarms.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.backend.BackendRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course page and the course lists, reached from the launcher through sign-in and Home. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets a fresh rule
     * instance; isCourseJoined reads the server address from it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The shown view under root whose text is the given one, or null. */
    static TextView findText(View root, String text) {
        // A view that is not VISIBLE cuts off its whole subtree, so a visible child inside an
        // invisible or gone parent is never found; that is how "shown" is enforced for ancestors
        // too.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters against any CharSequence, spans or not, and needs the
        // whole text to match: "Class 10" does not match "Class 10 Mathematics".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first in child order, returning the first match, so when a text appears twice the
        // earlier child in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a visible leaf without the text, or a group where no child matched.
        return null;
    }

    /** Taps the shown text, or the nearest view around it that listens for taps. */
    static void tapText(View root, String text) {
        // The assertion message lists the texts under root, so a failing tap shows what was on
        // screen instead.
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + UserJourney.texts(root), view);
        // Climbs parents until one has a click listener, as for a title TextView inside a list row
        // whose row view does the listening; the climb stops at the top View, whose parent is not
        // a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // If no ancestor listens, performClick on the top view returns false and this assertion
        // fails.
        assertTrue("nothing listens to \"" + text + "\"", view.performClick());
    }

    /** Home's Learn tab, then the course card: the course page. */
    private CourseActivity openCourse(HomeActivity home, String title) {
        // tapText asserts at once, so this first waits until the Learn list shows the course
        // title.
        UserJourney.pumpUntil(() -> findText(home.findViewById(R.id.rvMyCourses), title) != null);
        tapText(home.findViewById(R.id.rvMyCourses), title);
        // Yields the course page the tap started, so the later steps act on that screen.
        CourseActivity course = UserJourney.open(home, CourseActivity.class);
        // "Real Numbers Quiz" is the loaded-contents signal, so every caller passes a course that
        // lists it; "Class 10 Mathematics" is the only title passed here.
        UserJourney.pumpUntil(() -> findText(course.getWindow().getDecorView(), "Real Numbers Quiz") != null);
        return course;
    }

    @Test
    public void aTestOfTheCourseOpensTheTestScreen() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        CourseActivity course = openCourse(home, "Class 10 Mathematics");
        tapText(course.findViewById(R.id.rvCourseContents), "Real Numbers Quiz");
        TestActivity test = UserJourney.open(course, TestActivity.class);
        // The quiz row hands its id to the test screen as the "quizGuid" extra.
        assertEquals("q-math-1", test.getIntent().getStringExtra("quizGuid"));
        // Questions load after the screen opens, so the first one is waited for before it is
        // asserted.
        UserJourney.pumpUntil(() -> findText(test.getWindow().getDecorView(), "1. What is the HCF of 12 and 18?") != null);
        assertNotNull(UserJourney.texts(test.getWindow().getDecorView()).toString(),
                findText(test.getWindow().getDecorView(), "1. What is the HCF of 12 and 18?"));
    }

    /** A related course opens in the course screen on top (singleTop), which then lists that course's related courses. */
    @Test
    public void aRelatedCourseOpensInTheSameScreenWithItsOwnRelatedCourses() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        CourseActivity course = openCourse(home, "Class 10 Mathematics");
        RecyclerView related = course.findViewById(R.id.rvRelatedCourses);
        // The related list fills after the page's own contents, so it is waited for separately.
        UserJourney.pumpUntil(() -> findText(related, "Class 10 Science") != null);
        tapText(related, "Class 10 Science");
        // The related row starts a course screen but Robolectric does not deliver it; the captured
        // intent carries courseId "102".
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals("102", next.getStringExtra("courseId"));
        // Passing the intent to onNewIntent by hand plays the singleTop reuse, so the same screen
        // and the same related list now show course 102.
        course.onNewIntent(next);
        UserJourney.pumpUntil(() -> findText(related, "Class 10 Mathematics") != null);
        // Course 102's related list holds exactly one entry, Mathematics, so the old entries must
        // be gone, not merely joined by a new one.
        assertEquals(java.util.Arrays.asList("Class 10 Mathematics"), UserJourney.texts(related));
    }

    /** Home's title, after coming back to the Home tab, opens the courses screen. */
    private RecommendedCourseActivity openCourses(HomeActivity home) {
        // Tab 1 then tab 0 walks away from and back to the Home tab before the title area is
        // tapped.
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // llUser is the title area on Home whose click starts the courses screen.
        home.findViewById(R.id.llUser).performClick();
        RecommendedCourseActivity courses = UserJourney.open(home, RecommendedCourseActivity.class);
        UserJourney.settle();
        return courses;
    }

    @Test
    public void theRecommendedTabListsTheCoursesOfTheUsersClass() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        RecommendedCourseActivity courses = openCourses(home);
        RecyclerView list = courses.findViewById(R.id.rvCategoryCourses);
        // The list is ready once it has an adapter with at least one item; an empty list would
        // keep this wait going.
        UserJourney.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> texts = UserJourney.texts(list);
        assertTrue(texts.toString(), texts.contains("Class 10 Science"));
        com.google.android.material.tabs.TabLayout tabs = courses.findViewById(R.id.tabs);
        // The first tab is named after the user's class, "Class 10".
        assertEquals("Class 10 Courses", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void theViewedCountListsTheViewedContentsAndOpensOne() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        RecommendedCourseActivity courses = openCourses(home);
        // The viewed-count view on the courses screen starts the list of viewed contents.
        courses.findViewById(R.id.llDocVideoViewed).performClick();
        RecommendedDocActivity viewed = UserJourney.open(courses, RecommendedDocActivity.class);
        ViewGroup items = viewed.findViewById(R.id.llItems);
        UserJourney.pumpUntil(() -> items.getChildCount() > 0);
        // The exact list, in order, of the two contents this account has viewed.
        assertEquals("[Real Numbers: Euclid's Division Lemma, Polynomials: Zeroes and Coefficients]", UserJourney.texts(items).toString());
        // Child 1 is the second row, Polynomials, which opens with conId 5002.
        items.getChildAt(1).performClick();
        ContentPageActivity page = UserJourney.open(viewed, ContentPageActivity.class);
        assertEquals(5002, page.getIntent().getLongExtra("conId", 0));
    }

    @Test
    public void theExploreTabListsTheContentsOfTheUsersClass() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        RecommendedCourseActivity courses = openCourses(home);
        com.google.android.material.tabs.TabLayout tabs = courses.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // The Explore tab is page 1 of the courses screen's pager adapter, and it must be a
        // CourseListFragment for the binding checks below.
        Fragment explore = courses.pagerAdapter.getItem(1);
        assertTrue(explore instanceof CourseListFragment);
        View root = explore.requireView();
        UserJourney.pumpUntil(() -> findText(root, "Quadratic Equations: the Formula") != null);
        assertNotNull(UserJourney.texts(root).toString(), findText(root, "Quadratic Equations: the Formula"));
        // After loading, the progress layout inside the fragment's binding is GONE.
        assertEquals(View.GONE, ((CourseListFragment) explore).getBinding().layoutProgress.rlProgress.getVisibility());
        // Nothing filters the list, so no filter icon is offered.
        assertTrue(!((CourseListFragment) explore).getBinding().ivFilter.isShown());
    }

    /** A user without a subscription sees the Infinity banner, the offer countdown and, every other visit, the upgrade card. */
    @Test
    public void aUserWithoutASubscriptionIsOfferedInfinity() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // Home's offer countdown (shown there every sixth launch) was left with a day to go, as
        // Home's onPause keeps it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putLong("infinity_time_long", 24 * 3600L)
                .putString("infinity_time_date", home.dateFormat.format(new java.util.Date())).commit();
        CourseActivity first = openCourse(home, "Class 10 Mathematics");
        UserJourney.pumpUntil(() -> first.findViewById(R.id.cvInfinityBanner).isShown());
        // The first visit shows the Infinity banner.
        assertTrue(first.findViewById(R.id.cvInfinityBanner).isShown());
        String timer = ((TextView) first.findViewById(R.id.tvTimer)).getText().toString();
        // The stored 24 * 3600 = 86400 is a full day, yet the text must begin "Offer ends in:
        // 23h", so the shown countdown is already under a full day when read.
        assertTrue(timer, first.findViewById(R.id.tvTimer).isShown() && timer.startsWith("Offer ends in: 23h"));
        assertEquals(View.GONE, first.findViewById(R.id.renew).getVisibility());
        // On this first visit the renew view and the upgrade card are both GONE; the upgrade card
        // appears on the next visit.
        assertEquals(View.GONE, first.findViewById(R.id.cvUpgrade).getVisibility());
        // The back button leaves the course page, so the next openCourse counts as a second visit.
        first.findViewById(R.id.ivBackButton).performClick();
        // The second visit shows the upgrade card, which opens the plans.
        CourseActivity second = openCourse(home, "Class 10 Mathematics");
        UserJourney.pumpUntil(() -> second.findViewById(R.id.cvUpgrade).isShown());
        second.findViewById(R.id.cvUpgrade).performClick();
        SubscriptionPaymentActivity plans = UserJourney.open(second, SubscriptionPaymentActivity.class);
        // The plans screen gets the course as "cid=101", Class 10 Mathematics' id.
        assertEquals("cid=101", plans.getIntent().getStringExtra("id"));
    }

    /** The course page's search lists that course's contents that match, and opens one; an empty search finds nothing. */
    @Test
    public void theCourseSearchFindsTheCoursesContents() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        CourseActivity course = openCourse(home, "Class 10 Mathematics");
        course.findViewById(R.id.cvSearchCourse).performClick();
        SearchCourseActivity search = UserJourney.open(course, SearchCourseActivity.class);
        View root = search.getWindow().getDecorView();
        // A search with the field still empty must report "No results found".
        search.findViewById(R.id.tvSearch).performClick();
        UserJourney.pumpUntil(() -> findText(root, "No results found") != null);
        assertNotNull(findText(root, "No results found"));
        // "Light" notes belong to another course.
        ((TextView) search.findViewById(R.id.etSearch)).setText("e");
        search.findViewById(R.id.tvSearch).performClick();
        UserJourney.pumpUntil(() -> findText(root, "Quadratic Equations: the Formula") != null);
        List<String> found = UserJourney.texts(search.findViewById(R.id.rvResults));
        // "e" matches titles of this course and of others; the check needs one of this course's
        // contents present and the other course's notes absent.
        assertTrue(found.toString(), found.contains("Real Numbers: Euclid's Division Lemma")
                && !found.contains("Light: Reflection and Refraction (full notes)"));
        tapText(search.findViewById(R.id.rvResults), "Quadratic Equations: the Formula");
        ContentPageActivity page = UserJourney.open(search, ContentPageActivity.class);
        // The tapped result opens its content page with conId 5004.
        assertEquals(5004L, page.getIntent().getLongExtra("conId", 0));
    }

    /** Whether the server holds a joined course for the user of this token. */
    private boolean isCourseJoined(String token) {
        try {
            // Asks the server directly, bypassing the app, so the check does not rest on what the
            // screen shows.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(backend.getBaseUrl() + "tokenLogin").openConnection();
            // Writing a body makes HttpURLConnection send a POST to tokenLogin.
            connection.setDoOutput(true);
            // The body is the raw form field "token=…", not URL-encoded, in the platform's default
            // charset.
            connection.getOutputStream().write(("token=" + token).getBytes());
            String reply = new String(connection.getInputStream().readAllBytes());
            // Only the "isCourseJoined" boolean of the JSON reply is read.
            return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("isCourseJoined").getAsBoolean();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails without declaring
            // IOException.
            throw new AssertionError(e);
        }
    }

    /** The join screen's "Change your class" leaves the user's class, then the join screen opens to pick another. */
    @Test
    public void changingTheClassLeavesItAndOpensTheJoinScreen() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // On Home, tvJoinNewCourses starts the join screen.
        home.findViewById(R.id.tvJoinNewCourses).performClick();
        JoinNewCourseActivity join = UserJourney.open(home, JoinNewCourseActivity.class);
        // On the join screen, tvJoinLeave starts the screen listing classes to leave.
        join.findViewById(R.id.tvJoinLeave).performClick();
        LeaveCategoryActivity leave = UserJourney.open(join, LeaveCategoryActivity.class);
        UserJourney.settle();
        // Tapping the user's only class leaves it and opens the join screen again.
        tapText(leave.findViewById(R.id.rvCategories), "Class 10");
        JoinNewCourseActivity next = UserJourney.open(leave, JoinNewCourseActivity.class);
        // The reopened join screen knows it came from leaving through the "isFromLeaveActivity"
        // extra.
        assertTrue(next.getIntent().getBooleanExtra("isFromLeaveActivity", false));
        // The server confirms, for the token cached on the device, that no course is joined any
        // more.
        assertTrue(!isCourseJoined(new com.valmerix.util.UserCacheManager(next).getToken()));
        // The class just left is not chosen again: the user picks an exam, nothing is selected.
        UserJourney.settle();
        // The header asks for an exam and the enrolled list is empty, so no class is preselected.
        assertEquals("Select Exam", ((TextView) next.findViewById(R.id.tvWelcomeBack)).getText().toString());
        assertEquals(0, ((RecyclerView) next.findViewById(R.id.rvEnrolledCourses)).getAdapter().getItemCount());
        // Proceed stays hidden while nothing is chosen.
        assertTrue(!next.findViewById(R.id.tvProceed).isShown());
    }

    /** Home's "Change your class" lists the user's classes: one is added through the join screen, one removed. */
    @Test
    public void theClassesScreenAddsAndRemovesClasses() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.tvJoinLeave).performClick();
        // The start intent is captured and the screen built by hand, so the test holds its
        // ActivityController and can pause and resume it below.
        Intent toClasses = shadowOf(home).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ChangeAddRemoveClassActivity> shown =
                org.robolectric.Robolectric.buildActivity(ChangeAddRemoveClassActivity.class, toClasses).setup();
        ChangeAddRemoveClassActivity classes = shown.get();
        UserJourney.settle();
        RecyclerView list = classes.findViewById(R.id.rvCategories);
        // Each class row shows its name and a "Remove" label, so one class gives two texts.
        assertEquals(java.util.Arrays.asList("Class 10", "Remove"), UserJourney.texts(list));
        classes.findViewById(R.id.tvAddCategory).performClick();
        JoinNewCourseActivity join = UserJourney.open(classes, JoinNewCourseActivity.class);
        // Opened from here, the join screen lists all courses, flagged by "show_all_courses".
        assertTrue(join.getIntent().getBooleanExtra("show_all_courses", false));
        // Class 9's mathematics course is joined from the join screen, then the user comes back.
        shown.pause();
        UserJourney.settle();
        // cvContainer2 is the second category card; its "9th" sub-category is then listed in the
        // join screen's subCategoriesView.
        join.findViewById(R.id.cvContainer2).performClick();
        UserJourney.pumpUntil(() -> findText(join.subCategoriesView, "9th") != null);
        tapText(join.subCategoriesView, "9th");
        RecyclerView courses = join.findViewById(R.id.rvCategoryCourses);
        UserJourney.pumpUntil(() -> findText(courses, "Class 9 Mathematics") != null);
        tapText(courses, "Class 9 Mathematics");
        CourseActivity course = UserJourney.open(join, CourseActivity.class);
        // Enroll Now appears only after the course page has loaded.
        UserJourney.pumpUntil(() -> course.findViewById(R.id.tvEnrollNow).isShown());
        course.findViewById(R.id.tvEnrollNow).performClick();
        UserJourney.settle();
        // The classes list reaches two rows only after this resume; the wait below depends on it.
        shown.resume();
        UserJourney.pumpUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(java.util.Arrays.asList("Class 10", "Remove", "Class 9", "Remove"), UserJourney.texts(list));
        // Tapping a class's row, found by its name, removes it: two rows become one, then none.
        tapText(list, "Class 9");
        UserJourney.pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        tapText(list, "Class 10");
        UserJourney.pumpUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // With both classes removed, the server reports no course joined for the cached token.
        assertTrue(!isCourseJoined(new com.valmerix.util.UserCacheManager(classes).getToken()));
    }

    /** The course page's "Upload to this course" uploads a picked image to the course's class, and shows the answer. */
    @Test
    public void anImageIsUploadedToTheCoursesClass() throws java.io.IOException {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        CourseActivity course = openCourse(home, "Class 10 Mathematics");
        tapText(course.getWindow().getDecorView(), "Upload to this course");
        UploadActivity upload = UserJourney.open(course, UploadActivity.class);
        View root = upload.getWindow().getDecorView();
        // The upload screen names the class the course belongs to.
        assertNotNull(UserJourney.texts(root).toString(), findText(root, "Class 10"));
        // Without an image the Upload button says so.
        tapText(root, "Upload");
        assertNotNull(findText(root, "Please choose an image to upload."));
        // The chooser is started for a result, so the picked file returns through the activity
        // result below.
        tapText(root, "Choose an image");
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File image = new java.io.File(upload.getCacheDir(), "board.png");
        // The file holds just four bytes, the start of the PNG signature; the screen shows its
        // name, and no decoding is needed for that here.
        java.nio.file.Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Delivers the picked file's URI as a successful result to the upload screen.
        shadowOf(upload).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(image)));
        // The picked file's name is shown before uploading.
        assertNotNull(findText(root, "board.png"));
        tapText(root, "Upload");
        // The answer names the file and the class it went to.
        UserJourney.pumpUntil(() -> findText(root, "board.png was uploaded to Class 10") != null);
        assertNotNull(UserJourney.texts(root).toString(), findText(root, "board.png was uploaded to Class 10"));
    }

    /** The study reminder's notification opens the tabbed course screen: its contents and chapters open. */
    @Test
    public void theStudyReminderOpensTheCoursesPages() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // The alarm a document's reminder sets (ReminderSetClickListener) goes off.
        Intent course = new Intent(home, com.valmerix.Course.CourseActivity.class)
                .putExtra("courseId", "101").putExtra("subCourseId", "5001");
        // Calls the receiver's onReceive directly, as the alarm would, with the course intent it
        // should open when tapped.
        new com.valmerix.service.DailyStudyReminder().onReceive(home, new Intent(home, com.valmerix.service.DailyStudyReminder.class)
                .putExtra("SCREEN_NAME", "DOC_VIEW").putExtra("COURSE_NAME", "Real Numbers notes").putExtra("COURSE_INTENT", course));
        android.app.NotificationManager notifications = home.getSystemService(android.app.NotificationManager.class);
        // The notification's tap action is a PendingIntent; getSavedIntent reads the intent it
        // would start.
        android.app.PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        // The tabbed course screen is built by hand from that intent, since a notification tap
        // starts nothing in a test.
        com.valmerix.Course.CourseActivity tabs = org.robolectric.Robolectric.buildActivity(
                com.valmerix.Course.CourseActivity.class, shadowOf(tap).getSavedIntent()).setup().get();
        View root = tabs.getWindow().getDecorView();
        UserJourney.pumpUntil(() -> findText(root, "Real Numbers: Euclid's Division Lemma") != null);
        // Course 101's screen shows its title once its contents have loaded.
        assertNotNull(UserJourney.texts(root).toString(), findText(root, "Class 10 Mathematics"));
        android.widget.ListView contents = tabs.findViewById(R.id.lvCourseContents);
        // Row 0 of the contents list opens its document in the document viewer with conId 5001.
        contents.performItemClick(contents.getChildAt(0), 0, 0);
        DocViewerActivity doc = UserJourney.open(tabs, DocViewerActivity.class);
        assertEquals(5001L, doc.getIntent().getLongExtra("conId", 0));
        // The chapters page
        ((androidx.viewpager2.widget.ViewPager2) tabs.findViewById(R.id.vpCourseTabs)).setCurrentItem(1, false);
        // The chapters page fills after the switch, so its first chapter is waited for.
        UserJourney.pumpUntil(() -> findText(root, "Chapter 1: Euclid and HCF") != null);
        tapText(root, "Chapter 1: Euclid and HCF");
        com.valmerix.Course.SubCourseActivity chapter = UserJourney.open(tabs, com.valmerix.Course.SubCourseActivity.class);
        // The chapter screen gets the chapter's own id, "1011", as its courseId.
        assertEquals("1011", chapter.getIntent().getStringExtra("courseId"));
    }

    /** The study reminder's notification for this course opens the tabbed course screen. */
    private static com.valmerix.Course.CourseActivity openFromReminder(HomeActivity home, String courseId) {
        // Only courseId is passed, unlike the test above, which also sets subCourseId.
        Intent course = new Intent(home, com.valmerix.Course.CourseActivity.class).putExtra("courseId", courseId);
        new com.valmerix.service.DailyStudyReminder().onReceive(home, new Intent(home, com.valmerix.service.DailyStudyReminder.class)
                .putExtra("SCREEN_NAME", "DOC_VIEW").putExtra("COURSE_NAME", "Notes").putExtra("COURSE_INTENT", course));
        android.app.NotificationManager notifications = home.getSystemService(android.app.NotificationManager.class);
        // Takes the first notification posted, so it relies on this being the only reminder sent
        // so far in the test.
        android.app.PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        return org.robolectric.Robolectric.buildActivity(com.valmerix.Course.CourseActivity.class,
                shadowOf(tap).getSavedIntent()).setup().get();
    }

    /** The texts of the chapter-complete notifications the screen has set to go off. */
    private static List<String> chapterCompleteAlarms(android.app.Activity screen) {
        // Collects the "text" extras of matching alarms, in the order the alarm manager lists
        // them.
        List<String> texts = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(screen.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            // An alarm set without a PendingIntent has a null operation; an empty Intent stands in
            // so the name check below fails for it.
            Intent intent = alarm.operation == null ? new Intent() : shadowOf(alarm.operation).getSavedIntent();
            // Only chapter-complete alarms count; other scheduled alarms are skipped.
            if ("Notif_1Chapter_Complete".equals(intent.getStringExtra("offlineNotificationName"))) {
                texts.add(intent.getStringExtra("text"));
            }
        }
        return texts;
    }

    /** A chapter of the reminder's course lists its contents and opens each; viewing the last one congratulates the user once. */
    @Test
    public void aChapterOpensItsContentsAndCongratulatesWhenAllAreViewed() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        com.valmerix.Course.CourseActivity tabs = openFromReminder(home, "101");
        View root = tabs.getWindow().getDecorView();
        // Waits for the chapter list before switching to the chapters page, which shows it.
        UserJourney.pumpUntil(() -> !tabs.subCourses.isEmpty());
        ((androidx.viewpager2.widget.ViewPager2) tabs.findViewById(R.id.vpCourseTabs)).setCurrentItem(1, false);
        UserJourney.pumpUntil(() -> findText(root, "Chapter 1: Euclid and HCF") != null);
        tapText(root, "Chapter 1: Euclid and HCF");
        com.valmerix.Course.SubCourseActivity chapter = UserJourney.open(tabs, com.valmerix.Course.SubCourseActivity.class);
        View page = chapter.getWindow().getDecorView();
        // The chapter header counts viewed contents; it starts at none of two.
        UserJourney.pumpUntil(() -> findText(page, "0/2 Content viewed") != null);
        android.widget.ListView contents = chapter.findViewById(R.id.lvChapterContents);
        assertEquals(java.util.Arrays.asList("HCF by Euclid's Algorithm", "Worked Example: HCF of 455 and 42"),
                UserJourney.texts(contents));
        // Opening the first item, a document, raises the count to 1/2 and sets no congratulation
        // yet.
        contents.performItemClick(contents.getChildAt(0), 0, 0);
        Intent doc = shadowOf(chapter).getNextStartedActivity();
        assertEquals(DocViewerActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(5012L, doc.getLongExtra("conId", 0));
        assertNotNull(findText(page, "1/2 Content viewed"));
        assertTrue(chapterCompleteAlarms(chapter).isEmpty());
        // The second item is a video, opened in ContentDisplayActivity with conId 5013, and
        // viewing it completes the chapter.
        contents.performItemClick(contents.getChildAt(1), 1, 0);
        Intent video = shadowOf(chapter).getNextStartedActivity();
        assertEquals(ContentDisplayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(5013L, video.getLongExtra("conId", 0));
        assertNotNull(findText(page, "2/2 Content viewed"));
        // Opening a viewed content again does not congratulate again.
        contents.performItemClick(contents.getChildAt(0), 0, 0);
        // Exactly one chapter-complete alarm exists, with the chapter's title in its text, despite
        // the repeat opening.
        assertEquals(java.util.Arrays.asList("Chapter 1: Euclid and HCF done and dusted, tap to study the next one!"),
                chapterCompleteAlarms(chapter));
        // The completed chapter's id is kept as a JSON array of strings in the default
        // preferences.
        assertEquals("[\"1011\"]", androidx.preference.PreferenceManager.getDefaultSharedPreferences(chapter)
                .getString("uniqueCompleteChapters", ""));
    }

    /** For a user without a subscription, a paid package's course is locked: Buy Now opens the payment screen, Back leaves. */
    @Test
    public void aPaidPackagesCourseIsLockedWithoutASubscription() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        com.valmerix.Course.CourseActivity tabs = openFromReminder(home, "105");
        // Course 105 is in a paid package, so the screen shows a lock dialog, held in
        // activeDialog.
        UserJourney.pumpUntil(() -> tabs.activeDialog != null);
        View popup = tabs.activeDialog.getWindow().getDecorView();
        assertTrue(tabs.activeDialog.isShowing());
        // Title and message are one text joined by a newline, matched exactly.
        assertNotNull(UserJourney.texts(popup).toString(), findText(popup, "Locked Course\nNEET Biology is part of a paid package"));
        tapText(popup, "Buy Now");
        Intent pay = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the course as "cid=105" and its package as bundleId 501.
        assertEquals("cid=105", pay.getStringExtra("id"));
        assertEquals(501, pay.getIntExtra("bundleId", 0));
        // Only a key-up of Back is sent to the dialog, and that alone must finish the course
        // screen.
        tabs.activeDialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(tabs.isFinishing());
    }
}
