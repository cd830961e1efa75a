/*
 * Drives the test player end to end under Robolectric against a server started per test by
 * BackendRule: sign in, search or open a course or content page, open a test, tap options found by
 * view tag, submit through the activity's own submit dialog, and read the result screen. Helpers
 * chain into each other: search feeds openCourse and takeScienceTest; page and findByClass locate
 * pager pages and answer fields; button and findByText locate dialog buttons by their exact label;
 * row forces a measure and layout so a RecyclerView row exists before clickRow taps it. Each test
 * signs in for itself, so only the static helpers are shared.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.fragment.QuizFragment;
import com.valmerix.fragment.QuizScoreFragment;
import com.valmerix.backend.BackendRule;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests as a user takes them: found through search, a course page or a content page, answered,
 * submitted, their result, and practised again from it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPlayerTest {
    /**
     * A fresh server and store for each test, so quota counts and attempts never carry over
     * between tests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    // Home asks for the notification permission after a while; granted, its request does not
    // come between a test screen and the screen it starts.
    @Before
    public void grantNotifications() {
        // Runs before every test, ahead of the sign-in that opens Home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void oneTimeTestResultShowsTheScoreOfTheGivenAnswers() {
        TestResultActivity result = takeScienceTest();
        TextView summary = result.findViewById(R.id.tvResultSummary);
        // Q1 right (+4), Q2 wrong (-1), Q3 not answered
        UserJourney.pumpUntil(() -> summary.getText().toString().contains("Correct 1"));
        // Worked score: 4 for the right answer, minus 1 for the wrong one, 0 for the skipped one
        // gives 3.
        assertEquals("Score 3\nCorrect 1, wrong 1, unanswered 1 of 3", summary.getText().toString());
    }

    @Test
    public void practiseAgainFromTheResultGradesTheLastPage() {
        TestResultActivity result = takeScienceTest();
        TextView summary = result.findViewById(R.id.tvResultSummary);
        // Waits for grading before the result's fragments are touched.
        UserJourney.pumpUntil(() -> summary.getText().toString().contains("Correct 1"));
        QuizScoreFragment score = result.scoreFragment;
        QuizFragment questions = result.quizFragment;
        // The fragments' view fields are null until their views exist, so clicks wait for both.
        UserJourney.pumpUntil(() -> score.tvScore != null && questions.tvQuestions != null);
        // The three ways back to the test each start a practise run of it
        score.tvPractiseIncorrect.performClick();
        // The incorrect-answers path needs its confirmation dialog accepted before anything
        // starts.
        button(score.practiceDialog, "PRACTISE").performClick();
        // Each path must start a TestActivity for the same quiz, marked as a second attempt.
        assertPractiseRun(shadowOf(result).getNextStartedActivity());
        questions.tvAttemptAgain.performClick();
        questions.tvPractise.performClick();
        assertPractiseRun(shadowOf(result).getNextStartedActivity());
        score.tvAttemptAgain.performClick();
        // The third path is opened for real, so the practise run is answered and graded below.
        button(score.resultDialog, "ATTEMPT AGAIN").performClick();
        TestActivity practise = UserJourney.open(result, TestActivity.class);
        waitForQuestions(practise);

        // The unanswered last question is answered right on its page, then the test is submitted
        practise.viewPager.setCurrentItem(2);
        UserJourney.settle();
        ((EditText) findByClass(page(practise, 2), EditText.class)).setText("60");
        practise.findViewById(R.id.ivSubmit).performClick();
        submit(practise);
        TestResultActivity practiseResult = UserJourney.open(practise, TestResultActivity.class);
        // Worked score: the first two answers stay as they were (4 and -1) and the third is now
        // right (4), so 4 - 1 + 4 gives 7 with none unanswered.
        assertEquals("Score 7\nCorrect 2, wrong 1, unanswered 0 of 3",
                ((TextView) practiseResult.findViewById(R.id.tvResultSummary)).getText().toString());
    }

    @Test
    public void multipleChoiceTappedOutOfOrderIsRightAndTheQuestionListLeadsOn() {
        // Q2's key is "BD": D tapped before B is the same answer
        TestResultActivity result = takeScienceTest("C", "D", "B");
        TextView summary = result.findViewById(R.id.tvResultSummary);
        UserJourney.pumpUntil(() -> summary.getText().toString().contains("Correct 2"));
        // Worked score: two right answers at 4 each give 8, and the skipped third adds nothing.
        assertEquals("Score 8\nCorrect 2, wrong 0, unanswered 1 of 3", summary.getText().toString());

        // The graded test's question list: its solutions, then practising the incorrect answers
        QuizFragment questions = result.quizFragment;
        // The graded test's question-list dialog is expected to show on its own; this waits for
        // it.
        UserJourney.pumpUntil(() -> questions.dialog != null && questions.dialog.isShowing());
        button(questions.dialog, "VIEW SOLUTIONS").performClick();
        assertFalse(questions.dialog.isShowing());
        // Viewing solutions closes the dialog and leaves the result pager on page index 1, the
        // question list.
        assertEquals(1, result.binding.viewPager.getCurrentItem());
        assertTrue(questions.tvQuestions.getText().toString().contains("Your answer: BD (right)"));
        // Shown again because VIEW SOLUTIONS dismissed it.
        questions.dialog.show();
        button(questions.dialog, "PRACTISE INCORRECT").performClick();
        assertPractiseRun(shadowOf(result).getNextStartedActivity());
        // Practising the incorrect answers also finishes the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void dynamicTestFromTheCoursePageKeepsTheFreeQuota() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        CourseActivity course = openCourse(home, "Class 10 Mathematics");
        // Expanding the other options is what makes the dynamic test card visible.
        course.findViewById(R.id.cvViewMoreOthers).performClick();
        View dynamicCard = course.findViewById(R.id.cvDynamicTest);
        assertEquals(View.VISIBLE, dynamicCard.getVisibility());
        dynamicCard.performClick();
        DynamicPopularTestActivity dynamic = UserJourney.open(course, DynamicPopularTestActivity.class);
        RecyclerView courses = dynamic.findViewById(R.id.rvPopularTests);
        // The course list loads asynchronously, so the first row is clicked only once it exists.
        UserJourney.pumpUntil(() -> courses.getAdapter().getItemCount() > 0);
        // The user's own course comes first
        clickRow(courses, 0);
        TestCourseActivity testCourse = UserJourney.open(dynamic, TestCourseActivity.class);
        assertEquals("Class 10 Mathematics", ((TextView) testCourse.findViewById(R.id.tvScreenTitle)).getText().toString());

        // Two free dynamic tests start; the third gets the quota message
        for (int i = 0; i < 2; i++) {
            attemptDynamicTest(testCourse);
            TestActivity test = UserJourney.open(testCourse, TestActivity.class);
            waitForQuestions(test);
            // Every free attempt opens a real test whose first question is the maths one.
            assertTrue(UserJourney.texts(test.viewPager).get(0).startsWith("1. What is the HCF"));
        }
        attemptDynamicTest(testCourse);
        // The quota message comes back asynchronously as a toast, so the test waits for it before
        // asserting.
        UserJourney.pumpUntil(() -> "You have used your 2 free dynamic tests".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("You have used your 2 free dynamic tests", ShadowToast.getTextOfLatestToast());
        // After settling, no test screen may have been started by the third attempt.
        UserJourney.settle();
        assertEquals(null, shadowOf(testCourse).getNextStartedActivity());
    }

    @Test
    public void recommendedAndUnattemptedTestsFromTheContentPage() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        SearchResultActivity results = search(home, "Euclid");
        RecyclerView contents = results.findViewById(R.id.rvSearchContent);
        UserJourney.pumpUntil(() -> contents.getAdapter() != null && contents.getAdapter().getItemCount() > 0);
        clickRow(contents, 0);
        ContentPageActivity content = UserJourney.open(results, ContentPageActivity.class);
        UserJourney.settle();
        content.findViewById(R.id.cvCorrectQuestions).performClick();
        RecommendedTestActivity recommended = UserJourney.open(content, RecommendedTestActivity.class);
        RecyclerView tests = recommended.findViewById(R.id.rvTests);
        UserJourney.pumpUntil(() -> tests.getAdapter().getItemCount() > 0);
        // Of the user's category and not ended: the science test, not the ended maths one
        assertEquals(1, tests.getAdapter().getItemCount());
        clickRow(tests, 0);
        Intent test = shadowOf(recommended).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // The recommended row opens the same science quiz found through search.
        assertEquals("q-sci-1", test.getStringExtra("quizGuid"));
        // It opens as from the search results: the up-next sheet has no other contents to list
        TestActivity player = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        waitForQuestions(player);
        // The bottom bar opens the up-next sheet; any shown BottomSheetDialog counts.
        player.findViewById(R.id.rlBottomBar).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomSheetDialog && d.isShowing()));

        // After four tests the card leads to the user's unattempted tests: none left in course 101
        content.getSharedPreferences("user_level", Context.MODE_PRIVATE).edit().putInt("test", 4).commit();
        // Rebuilt from the same intent so the card reads the new count when the screen is created.
        ContentPageActivity again = Robolectric.buildActivity(ContentPageActivity.class, content.getIntent()).setup().get();
        UserJourney.settle();
        again.findViewById(R.id.cvCorrectQuestions).performClick();
        UnAttemptedTestActivity unattempted = UserJourney.open(again, UnAttemptedTestActivity.class);
        TextView empty = unattempted.findViewById(R.id.tvScreenText);
        // The empty-state text is filled in asynchronously, so it is read only once it is
        // non-empty.
        UserJourney.pumpUntil(() -> empty.getText().length() > 0);
        assertEquals("You have attempted every test of your courses.", empty.getText().toString());
        assertEquals(0, ((RecyclerView) unattempted.findViewById(R.id.rvTests)).getAdapter().getItemCount());
    }

    @Test
    public void searchResultsDropTheLoadingTextAndShowTheCategory() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        SearchResultActivity results = search(home, "Mathematics");
        RecyclerView courses = results.findViewById(R.id.rvSearchCourses);
        UserJourney.pumpUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        UserJourney.settle();
        // None of the loading messages stays on the screen
        List<String> shown = UserJourney.texts(results.getWindow().getDecorView());
        // Every loading message is checked against all texts on the window; a failure message
        // lists what was shown.
        for (String message : results.getResources().getStringArray(R.array.shimmer_messages)) {
            assertFalse(shown.toString(), shown.contains(message));
        }
        // The category filter shows the signed-in user's category.
        assertEquals("Class 10", ((TextView) results.findViewById(R.id.tvCategoryFilter)).getText().toString());
    }

    // Asha takes the science test found through search: Q1 right, Q2 wrong, Q3 left; submits.
    private TestResultActivity takeScienceTest() {
        // B alone on a question whose key is BD makes that answer wrong.
        return takeScienceTest("C", "B");
    }

    // The science test with Q1's option and Q2's options tapped in the order given; Q3 left.
    private TestResultActivity takeScienceTest(String first, String... second) {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        SearchResultActivity results = search(home, "Light and Motion");
        RecyclerView tests = results.findViewById(R.id.rvSearchTest);
        UserJourney.pumpUntil(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() > 0);
        clickRow(tests, 0);
        TestActivity test = UserJourney.open(results, TestActivity.class);
        waitForQuestions(test);
        // Options are found by a tag equal to their letter.
        page(test, 0).findViewWithTag(first).performClick();
        test.findViewById(R.id.ivNext).performClick();
        // Settling lets the pager move, so the next question's page exists before it is looked up.
        UserJourney.settle();
        for (String option : second) page(test, 1).findViewWithTag(option).performClick();
        test.findViewById(R.id.ivNext).performClick();
        UserJourney.settle();
        // ivSubmit opens the submit dialog, which submit then confirms.
        test.findViewById(R.id.ivSubmit).performClick();
        submit(test);
        return UserJourney.open(test, TestResultActivity.class);
    }

    /**
     * Taps search on Home, types the query, fires the keyboard's search action and returns the
     * results screen it opens.
     */
    private static SearchResultActivity search(HomeActivity home, String query) {
        home.findViewById(R.id.ivSearch).performClick();
        SearchActivity search = UserJourney.open(home, SearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return UserJourney.open(search, SearchResultActivity.class);
    }

    private static CourseActivity openCourse(HomeActivity home, String title) {
        SearchResultActivity results = search(home, title);
        RecyclerView courses = results.findViewById(R.id.rvSearchCourses);
        UserJourney.pumpUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        clickRow(courses, 0);
        CourseActivity course = UserJourney.open(results, CourseActivity.class);
        // Waits until the course title is on screen, since the course page fills in
        // asynchronously.
        UserJourney.pumpUntil(() -> UserJourney.texts(course.getWindow().getDecorView()).contains(title));
        return course;
    }

    /**
     * TestCourseActivity is passed here, so it is a SubCourseActivity and has its attempt options.
     */
    private static void attemptDynamicTest(SubCourseActivity screen) {
        screen.findViewById(R.id.tvStartTest).performClick();
        // The dynamic choice is checked before attempting, so the start is a dynamic test.
        screen.attemptOptions.rbDynamicTest.setChecked(true);
        screen.attemptOptions.tvAttemptNow.performClick();
    }

    private static void waitForQuestions(TestActivity test) {
        // Waits for the main layout to show, the pager's adapter to be set and at least one page
        // to exist.
        UserJourney.pumpUntil(() -> test.findViewById(R.id.rlMainLayout).getVisibility() == View.VISIBLE
                && test.viewPager.getAdapter() != null && test.viewPager.getChildCount() > 0);
        // Fails at this point if the layout is still hidden after the wait.
        assertEquals(View.VISIBLE, test.findViewById(R.id.rlMainLayout).getVisibility());
    }

    // Confirms the test's own submit dialog (a later popup of another screen may be the latest).
    private static void submit(TestActivity test) {
        // Uses the activity's own dialog field rather than the latest shown dialog.
        test.submitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void assertPractiseRun(Intent intent) {
        assertNotNull(intent);
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("q-sci-1", intent.getStringExtra("quizGuid"));
        // The default of false makes a missing secondAttempt extra fail the check.
        assertTrue(intent.getBooleanExtra("secondAttempt", false));
    }

    // The pager's page of the question at index, found by its number.
    private static View page(TestActivity test, int index) {
        // Pager children are not in question order and only pages near the current one exist, so
        // each is matched by its first text; index 2 looks for a text starting "3. ".
        for (int i = 0; i < test.viewPager.getChildCount(); i++) {
            View page = test.viewPager.getChildAt(i);
            List<String> texts = UserJourney.texts(page);
            if (!texts.isEmpty() && texts.get(0).startsWith((index + 1) + ". ")) return page;
        }
        // Thrown when the question's page is not among the pager's current children.
        throw new AssertionError("no page for question " + (index + 1));
    }

    /**
     * Depth-first in child order: returns the view itself if it matches, else the first matching
     * descendant, or null.
     */
    private static View findByClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // The dialog's view whose text reads the label.
    private static View button(Dialog dialog, String label) {
        View found = findByText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, found);
        return found;
    }

    private static View findByText(View view, String text) {
        // contentEquals compares the whole text exactly, so labels must match in case, such as
        // "PRACTISE".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    // The list's row at the position, laid out.
    static View row(RecyclerView list, int position) {
        // Without a measure and layout the list binds no rows; a 1080 px width exactly and at most
        // 1920 px height lay out the rows that fit, and rows beyond that height get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position is not laid out or not in the adapter.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
