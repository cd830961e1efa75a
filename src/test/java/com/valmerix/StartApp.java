/*
 * Robolectric test that resolves the launcher activity from the package manager rather than naming
 * it, runs it with the backend rule active, and follows the one intent it starts. It prints which
 * screen was reached and the texts visible on it, then asserts that screen is the sign-in
 * activity.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.activity.LoginActivity;
import com.valmerix.backend.BackendRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the app from its launcher intent with the backend stand-in,
 * follows the launcher to the screen it opens and prints that screen and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void launcherReachesTheSignInScreen() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, which is where it starts
        // the next screen.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Reads the intent the launcher started; Robolectric records it instead of opening the
        // activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so texts() walks views that are actually shown.
        Activity reached = Robolectric.buildActivity(screen, next).setup().visible().get();
        List<String> texts = UserJourney.texts(reached.getWindow().getDecorView());
        System.out.println("Launcher " + launcher.getSimpleName() + " opened " + screen.getSimpleName());
        System.out.println("Visible texts: " + texts);
        // Fails when the launcher opens any other screen first.
        assertEquals(LoginActivity.class, screen);
    }
}
