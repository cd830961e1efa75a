package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmerix.activity.LoginActivity;
import com.valmerix.backend.BackendServer;
import com.valmerix.retrofit2.RestClient;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void launcherReachesTheSignInScreen() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, backend.getBaseUrl());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity reached = Robolectric.buildActivity(screen, next).setup().visible().get();
            List<String> texts = new ArrayList<>();
            collectTexts(reached.getWindow().getDecorView(), texts);
            System.out.println("Launcher " + launcher.getSimpleName() + " opened " + screen.getSimpleName());
            System.out.println("Visible texts: " + texts);
            assertEquals(LoginActivity.class, screen);
        } finally {
            backend.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
