/*
 * Drives one user journey under Robolectric against the backend from the rule: sign in, search for
 * a course, open its study group chat and the group's details screen, then restore a member, block
 * and unblock posting, rename the group and open a class test's leaderboards. The steps depend on
 * each other's state. The restored member becomes the second member row that is then long-pressed,
 * and the renamed group is still open when a test row is tapped. Backend replies arrive
 * asynchronously, so each check waits with UserJourney.pumpUntil first. Row taps use helpers from
 * TestPlayerTest.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.leaderboardgroupchat.GroupDetailActivity;
import com.valmerix.leaderboardgroupchat.TestDetailTableActivity;
import com.valmerix.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The study group of a course's category: its details, members, class tests and name. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * As a JUnit rule, the backend is set up before and torn down after the test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void studyGroupFromTheCoursePage() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.ivSearch).performClick();
        SearchActivity search = UserJourney.open(home, SearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("Class 10 Mathematics");
        // Sending the IME search action is what submits the query here; the results screen is then
        // expected to have been started.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = UserJourney.open(search, SearchResultActivity.class);
        RecyclerView courses = results.findViewById(R.id.rvSearchCourses);
        // The adapter can still be null before results arrive, so it is checked first; waiting for
        // at least one row keeps clickRow(courses, 0) from finding no row.
        UserJourney.pumpUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        TestPlayerTest.clickRow(courses, 0);
        CourseActivity course = UserJourney.open(results, CourseActivity.class);
        // The study group row only gets its click listener once the course page has loaded, so
        // clicking before this would do nothing.
        UserJourney.pumpUntil(() -> course.findViewById(R.id.llStudyGroup).hasOnClickListeners());
        course.findViewById(R.id.llStudyGroup).performClick();
        GroupChatActivity chat = UserJourney.open(course, GroupChatActivity.class);
        chat.findViewById(R.id.tvGroupDetails).performClick();
        GroupDetailActivity group = UserJourney.open(chat, GroupDetailActivity.class);
        RecyclerView members = group.binding.rvMembers;
        RecyclerView removed = group.binding.rvBlockedMembers;
        RecyclerView tests = group.findViewById(R.id.rvClassTests);
        // The name, member and removed-member assertions run only after the class tests list has
        // filled.
        UserJourney.pumpUntil(() -> tests.getAdapter().getItemCount() > 0);
        assertEquals("Class 10 Study Group", group.binding.tvClassName.getText().toString());
        // Before the restore, one member is listed and the removed-members section is visible.
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, group.binding.blockedMembersLayout.getVisibility());

        // Ravi, removed from the group, is restored
        TestPlayerTest.clickRow(removed, 0);
        // Restoring moves the removed row into the members list, so the count goes from 1 to 2
        // and, with no one left removed, the section is hidden.
        UserJourney.pumpUntil(() -> members.getAdapter().getItemCount() == 2);
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals(View.GONE, group.binding.blockedMembersLayout.getVisibility());

        // then blocked from posting, and let post again
        longPressRow(members, 1);
        confirm();
        // The wait reads the activity's classMembers model rather than the row view, since the
        // active flag is checked there.
        UserJourney.pumpUntil(() -> !group.classMembers.getMembers().get(1).isActive());
        assertFalse(group.classMembers.getMembers().get(1).isActive());
        longPressRow(members, 1);
        confirm();
        UserJourney.pumpUntil(() -> group.classMembers.getMembers().get(1).isActive());
        assertTrue(group.classMembers.getMembers().get(1).isActive());

        // An empty name is refused; a new one is saved
        group.binding.tvClassName.performClick();
        // The rename dialog is taken as the latest dialog Robolectric recorded; its positive
        // button is clicked directly.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etClassName);
        name.setText("");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A refused empty name leaves the dialog open, which lets the same field and button be
        // reused for the valid name.
        assertTrue(rename.isShowing());
        assertEquals(group.getString(R.string.enter_class_name_error_text), ShadowToast.getTextOfLatestToast());
        name.setText("Toppers 10");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserJourney.pumpUntil(() -> group.binding.tvClassName.getText().toString().equals("Toppers 10"));
        assertEquals("Toppers 10", group.binding.tvClassName.getText().toString());

        // A class test (the category's science test, then the maths quiz) opens its leaderboards:
        // Asha ended the maths quiz with 8
        assertEquals(2, tests.getAdapter().getItemCount());
        TestPlayerTest.clickRow(tests, 1);
        TestDetailTableActivity table = UserJourney.open(group, TestDetailTableActivity.class);
        // Settling lets the table screen finish loading before its title and texts are read.
        UserJourney.settle();
        assertEquals("Real Numbers Quiz", ((TextView) table.findViewById(R.id.tvScreenTitle)).getText().toString());
        // The collected texts are passed as the failure message, so a failing check prints
        // everything shown on screen.
        java.util.List<String> shown = UserJourney.texts(table.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Top scorers") && shown.contains("All members"));
        assertTrue(shown.toString(), shown.contains("1. Asha Verma") && shown.contains("8"));
    }

    /**
     * Gets the row view through TestPlayerTest.row and long-clicks it, which is what opens the
     * posting confirmation in this test.
     */
    private static void longPressRow(RecyclerView list, int position) {
        TestPlayerTest.row(list, position).performLongClick();
    }

    /**
     * Presses the positive button of the most recently shown dialog; the cast assumes it is an
     * androidx AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
