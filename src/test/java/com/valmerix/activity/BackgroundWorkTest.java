/*
 * Robolectric tests of background work started by the app, run against the backend rule after
 * WorkManager's static instances are cleared. One test signs in, then checks that the unique work
 * "save_device_data_15min" is queued exactly once. The other signs in, changes the backend's
 * update reply, starts the launcher again as a new process would, waits for the update check to
 * write its preferences, and checks that Home then shows the update popup. Both go through
 * UserJourney for sign-in, screen opening and looper pumping.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.valmerix.UserJourney;
import com.valmerix.backend.BackendRule;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's own background work: WorkManager, the update check from the start, the device report. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one gets a WorkManager bound to its own application.
        forgetWorkManager();
    }

    @Test
    public void homeEnqueuesTheDeviceReportWithWorkManager() throws Exception {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // get() blocks on the future; the list holds every work item under that unique name.
        List<WorkInfo> work = WorkManager.getInstance(home).getWorkInfosForUniqueWork("save_device_data_15min").get();
        // Exactly one item means enqueuing under the unique name did not add a duplicate.
        assertEquals(1, work.size());
        // Either state passes, since the worker may already have started when the test checks.
        assertTrue(work.get(0).getState() == WorkInfo.State.ENQUEUED || work.get(0).getState() == WorkInfo.State.RUNNING);
    }

    @Test
    public void startChecksForUpdatesAndHomeShowsTheUpdatePopup() throws Exception {
        UserJourney.signInToHome("asha@example.com", "learn123");
        // Drops the dialogs recorded during sign-in so only dialogs from the next start are
        // scanned.
        ShadowDialog.reset();
        JsonObject appUpdate = backend.object("appUpdate");
        // Setting versionCode on the update reply makes the next check report an update, which the
        // assertion on update_found depends on.
        appUpdate.addProperty("versionCode", 446);

        // The next start, in a new process, with the user signed in.
        HomeActivity.currentPopupType = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        // Waits up to 15 seconds for the update check to write its result key.
        UserJourney.pumpUntil(() -> prefs.contains("update_found"));
        assertTrue(prefs.getBoolean("update_found", false));
        // The default is true, so this passes only when force_update was written as false: the
        // update is optional.
        assertFalse(prefs.getBoolean("force_update", true));
        UserJourney.open(splash, HomeActivity.class);
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Scans every shown dialog, since other dialogs may be open beside the popup.
            shown |= UserJourney.texts(dialog.getWindow().getDecorView()).contains("A new version of the app is available.");
        }
        assertTrue(shown);
    }

    /** A new process: WorkManager keeps its instance in statics that outlive a test's application. */
    private static void forgetWorkManager() throws Exception {
        // Both statics must be nulled; getInstance returns either one if set.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

}
