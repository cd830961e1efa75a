/*
 * Checks screens reached from Home after sign-in: purchases, per-course analysis, overall
 * analysis, edit profile, and user profiles. Each test opens its screen through a drawer row, a
 * CourseOpener call or a started intent, then takes the activity with UserJourney.open. Before
 * asserting, each test waits with pumpUntil for a visible result, since the data arrives from the
 * backend after the screen starts. One test holds the backend's lock to keep a request pending and
 * observe the loading state.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.CourseOpener;
import com.valmerix.backend.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The purchases, analysis and profile screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void purchasesShowTheEmptyTextForAUserWhoPaidNothing() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.startActivity(new Intent(home, MyPurchasesActivityK.class));
        MyPurchasesActivityK purchases = UserJourney.open(home, MyPurchasesActivityK.class);
        // The empty text appears only after the purchases reply arrives; the adapter must then
        // exist and hold zero items.
        UserJourney.pumpUntil(() -> purchases.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, purchases.binding.tvEmpty.getVisibility());
        assertEquals(0, purchases.binding.rvPurchases.getAdapter().getItemCount());
    }

    @Test
    public void courseAnalysisShowsTheCoursesFigures() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // CourseOpener starts CourseActivity for course "101". The analysis card is awaited before
        // the click because it shows only once the course details have loaded.
        CourseOpener.openCourse(home, "101");
        CourseActivity course = UserJourney.open(home, CourseActivity.class);
        UserJourney.pumpUntil(() -> course.findViewById(R.id.cvAnalysis).getVisibility() == View.VISIBLE);
        course.findViewById(R.id.cvAnalysis).performClick();
        CourseAnalysisActivity analysis = UserJourney.open(course, CourseAnalysisActivity.class);
        TextView figures = analysis.findViewById(R.id.tvScreenText);
        // The figures are multi-line text. Only the first two lines and the last one are checked,
        // so lines in between are free to change.
        UserJourney.pumpUntil(() -> figures.getText().toString().startsWith("Tests attempted"));
        assertEquals("Class 10 Mathematics", ((TextView) analysis.findViewById(R.id.tvScreenTitle)).getText().toString());
        assertTrue(figures.getText().toString(), figures.getText().toString().startsWith("Tests attempted: 1 of 1\nQuestions attempted: 2 of 3"));
        assertTrue(figures.getText().toString(), figures.getText().toString().endsWith("Learning time: 15 min"));

        // Course 102: its one test of 3 questions, none ended, and none of its contents viewed.
        CourseOpener.openCourse(home, "102");
        CourseActivity science = UserJourney.open(home, CourseActivity.class);
        UserJourney.pumpUntil(() -> science.findViewById(R.id.cvAnalysis).getVisibility() == View.VISIBLE);
        science.findViewById(R.id.cvAnalysis).performClick();
        TextView scienceFigures = UserJourney.open(science, CourseAnalysisActivity.class).findViewById(R.id.tvScreenText);
        UserJourney.pumpUntil(() -> scienceFigures.getText().toString().startsWith("Tests attempted"));
        assertTrue(scienceFigures.getText().toString(), scienceFigures.getText().toString().startsWith("Tests attempted: 0 of 1\nQuestions attempted: 0 of 3"));
        // With no content viewed, learning time reads "0" with no unit, unlike the "15 min" shown
        // for course 101.
        assertTrue(scienceFigures.getText().toString(), scienceFigures.getText().toString().endsWith("Learning time: 0"));
    }

    @Test
    public void myAnalysisOfAUserWithNoActivitySaysSo() {
        // Meera has neither viewed a content nor ended a test.
        HomeActivity home = UserJourney.signInToHome("meera@example.com", "save789");
        // The drawer's test-activity row opens BaseFragActivity. isShown is used because it also
        // requires every parent to be visible.
        home.binding.navDrawer.testActivity.performClick();
        BaseFragActivity analysis = UserJourney.open(home, BaseFragActivity.class);
        View empty = analysis.findViewById(R.id.nodataView);
        UserJourney.pumpUntil(empty::isShown);
        assertTrue(empty.isShown());
        assertEquals("You don\u2019t have enough activity to generate analysis",
                ((TextView) empty.findViewById(R.id.tvNoDataTitle)).getText().toString());
        assertEquals("Continue Learning", ((TextView) empty.findViewById(R.id.tvButton)).getText().toString());
    }

    @Test
    public void editProfileShowsTheFetchedProfileAndAsksToVerifyTheEmail() throws Exception {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.tvEditProfile.performClick();
        EditProfileActivityKot profile;
        // While the stand-in is held, the fetch is slow and the screen says so.
        synchronized (backend.lock()) {
            profile = UserJourney.open(home, EditProfileActivityKot.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(LoadingDialog.isShowing());
        }
        // Copied into an effectively final local so the lambdas below can use it.
        EditProfileActivityKot screen = profile;
        UserJourney.pumpUntil(() -> !LoadingDialog.isShowing());
        assertEquals("Asha Verma", screen.binding.tvName.getText().toString());
        assertEquals("asha@example.com", screen.binding.etEmail.getText().toString());

        // Tapping the email field opens an alert instead of allowing an edit.
        screen.binding.etEmail.performClick();
        assertEquals("Please verify your email before you change it",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void ownProfileCopiesTheInviteCodeAndAnotherUsersShowsTheirName() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // Profile id "1" opens the signed-in user's own profile, which shows an invite code that
        // copies to the clipboard inside a link ending "referrer=VX1".
        CourseOpener.openUserProfile(home, "1");
        NewCompProfileActivity own = UserJourney.open(home, NewCompProfileActivity.class);
        UserJourney.pumpUntil(() -> own.activityBinding().tvInviteCode.getText().length() > 0);
        assertEquals("VX1", own.activityBinding().tvInviteCode.getText().toString());
        own.activityBinding().tvCopyCode.performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) own.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("referrer=VX1"));

        // Profile id "2" belongs to another user: the name is shown and the invite-code block is
        // hidden.
        CourseOpener.openUserProfile(home, "2");
        NewCompProfileActivity other = UserJourney.open(home, NewCompProfileActivity.class);
        UserJourney.pumpUntil(() -> other.activityBinding().tvName.getText().length() > 0);
        assertEquals("Ravi Kumar", other.activityBinding().tvName.getText().toString());
        assertEquals(View.GONE, other.activityBinding().llInviteCode.getVisibility());
    }

}
