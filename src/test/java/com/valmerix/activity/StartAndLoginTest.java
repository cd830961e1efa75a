/*
 * Checks, under Robolectric, where the launch screen sends a user and how e-mail sign-in ends,
 * with each test served by a fresh backend from BackendRule. signIn walks the real path: splash,
 * then the login screen built from the splash's own intent, the form filled and submitted, then
 * polling of the main looper until a user id is cached or a dialog appears. It returns the next
 * started screen, or null when sign-in ended in a dialog. routeFromSplash builds a new splash on
 * each call, so splashRoutesBySavedUser can change the saved user between calls and see each new
 * route.
 */
package com.valmerix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valmerix.R;
import com.valmerix.backend.BackendRule;
import com.valmerix.util.UserCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
/** The start and e-mail sign-in, from the launcher, against the backend stand-in. */
public class StartAndLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Returns the intent the login screen started after a successful sign-in, or null when the
     * login shows a dialog, which is how wrongPasswordShowsError recognises a failed attempt.
     */
    private Intent signIn(String email, String password) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        // With no saved user the splash must lead to login; the login is then built from that
        // intent so it receives whatever extras the splash put in it.
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.getBinding().etEmail.setText(email);
        login.getBinding().etPassword.setText(password);
        login.getBinding().btnLogin.performClick();
        // The reply comes back on another thread, so this polls up to 100 times 50 ms apart (about
        // 5 s), idling the main looper each round so posted callbacks run; it stops early once a
        // nonzero user id is cached or a dialog exists.
        for (int i = 0; i < 100 && new UserCacheManager(login).getUserId() == 0 && login.getDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the clock two seconds lets delayed posts, such as the move to the next screen,
        // run before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // A dialog counts as failure even if a screen was also started.
        if (login.getDialog() != null) {
            return null;
        }
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * A new splash each call reads the preferences as they are at that moment.
     */
    private String routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesBySavedUser() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        // commit writes synchronously, so the next splash reads this user; with isCourseJoined
        // false it routes to the join screen, with true to Home.
        context.getSharedPreferences("com.valmerix.class10user_data", 0).edit()
                .putString("prefs_user_data", "{\"userId\":5,\"token\":\"t\",\"name\":\"A B\",\"isCourseJoined\":false}").commit();
        assertEquals(JoinNewCourseActivity.class.getName(), routeFromSplash());
        context.getSharedPreferences("com.valmerix.class10user_data", 0).edit()
                .putString("prefs_user_data", "{\"userId\":5,\"token\":\"t\",\"name\":\"A B\",\"isCourseJoined\":true}").commit();
        assertEquals(HomeActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void userWithCourseReachesHome() throws Exception {
        Intent next = signIn("asha@example.com", "learn123");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userWithoutCourseReachesJoin() throws Exception {
        Intent next = signIn("ravi@example.com", "study456");
        assertEquals(JoinNewCourseActivity.class.getName(), next.getComponent().getClassName());
        // The join screen receives the user's first name as the first_name extra.
        assertEquals("Ravi", next.getStringExtra("first_name"));
        // The join screen chooses Class 10's courses by default and offers to go on with them.
        JoinNewCourseActivity join = Robolectric.buildActivity(JoinNewCourseActivity.class, next).setup().get();
        android.view.View proceed = join.findViewById(R.id.tvProceed);
        // The proceed view is waited for because the join screen fills in its courses
        // asynchronously.
        com.valmerix.UserJourney.pumpUntil(proceed::isShown);
        assertEquals("Proceed", ((android.widget.TextView) proceed).getText().toString());
        // Proceeding joins them; the first Home already shows the class.
        proceed.performClick();
        HomeActivity home = com.valmerix.UserJourney.open(join, HomeActivity.class);
        String title = ((android.widget.TextView) home.findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.contains("Class 10"));
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        // The password does not match the backend's user, so signIn sees a dialog and returns
        // null.
        assertNull(signIn("ravi@example.com", "nope"));
    }
}
