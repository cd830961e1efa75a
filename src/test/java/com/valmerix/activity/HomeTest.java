/*
 * Tests Home and the screens reached from it under Robolectric, each starting with an e-mail
 * sign-in through UserJourney against the backend from the rule. setUp clears static state that
 * would otherwise carry between tests run in one process: Home's current popup type and
 * AppCompat's private list of live delegates. tearDown restores the default night mode that one
 * test changes. Private helpers open a tab and wait for its fragment, replay a launch from the
 * splash screen, answer Home's notification permission request with a denial, and drain the
 * intents an activity has started. Assertions read views, default shared preferences, the streak
 * content provider, alarm and clipboard shadows, and records the backend stored.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.backend.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collection;

/** Home, reached from the launcher by e-mail sign-in, and its tabs and drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Applied around each test method, so every test gets its own backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The field is read by reflection; getDeclaredField throws NoSuchFieldException if AppCompat
     * has no field of that name, which would fail every test here in setUp.
     */
    @Before
    public void setUp() throws Exception {
        // A fresh process: no popup has claimed the screen yet.
        HomeActivity.currentPopupType = null;
        // Nor has AppCompat seen a screen: Robolectric does not clear its list of open screens
        // between tests, and a change of night mode re-creates every screen on it.
        Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // setAccessible is needed because the field is private; get(null) works because it is
        // static.
        screens.setAccessible(true);
        ((Collection<?>) screens.get(null)).clear();
    }

    @After
    public void tearDown() {
        // The default night mode is static, so without this reset the MODE_NIGHT_YES set by the
        // dark mode test would apply to every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void signInOpensHomeWithTheUsersClass() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // The empty-string default means a missing key fails the check; the title check only looks
        // for the class number, not the full wording.
        assertEquals("27", PreferenceManager.getDefaultSharedPreferences(home).getString("catId", ""));
        assertEquals("Class 10", PreferenceManager.getDefaultSharedPreferences(home).getString("catName", ""));
        String title = ((android.widget.TextView) home.findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.contains("10"));
    }

    @Test
    public void learnTabSavesTheDaysStreakRowBesideLastYearsOfTheSameDayOfTheYear() {
        // A row is seeded under today's day of the year but with an older date, so when Home saves
        // today's row a row with that _id already exists; the test then looks today's row up by
        // date.
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues lastYear = new android.content.ContentValues();
        lastYear.put("_id", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        lastYear.put("date", "17_12_2025");
        lastYear.put("duration", 700L);
        lastYear.put("streak_count", 1);
        lastYear.put("longest_streak", 1);
        resolver.insert(com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI, lastYear);

        UserJourney.signInToHome("asha@example.com", "learn123");
        // Today's row is addressed by appending today's date, in the app's DATE_FORMAT, to the
        // streak content URI.
        android.net.Uri today = android.net.Uri.withAppendedPath(com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI,
                com.valmerix.constant.AppConstants.DATE_FORMAT.format(new java.util.Date()));
        String[] streak = new String[1];
        // The one-element array carries the value out of the lambda, which can only capture
        // effectively final locals; the assignment inside the condition stores it while checking
        // for null, and try-with-resources closes each cursor.
        UserJourney.pumpUntil(() -> {
            try (android.database.Cursor row = resolver.query(today, new String[]{"streak_count"}, null, null, null)) {
                return row.moveToFirst() && (streak[0] = row.getString(0)) != null;
            }
        });
        assertEquals("3", streak[0]);
    }

    @Test
    public void moreTabListsTheClassDiscussionsAndOpensOne() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        View page = openTab(home, 3);
        RecyclerView list = page.findViewById(R.id.moreList);
        // getChildCount counts rows laid out, not adapter items, so it equals the number of
        // discussions only while all of them are laid out.
        UserJourney.pumpUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        // Newest first.
        assertEquals("Why is the square root of 2 irrational?", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tvNoPosts).getVisibility());

        // Row 1, the older post, opens post "1"; the discuss icon test taps row 0 and gets "2",
        // which matches newest first.
        list.getChildAt(1).performClick();
        ForumPostActivity post = UserJourney.open(home, ForumPostActivity.class);
        assertEquals("1", post.getIntent().getStringExtra("postId"));
    }

    @Test
    public void moreTabSaysSoWhenTheUserHasNoClassDiscussions() {
        // Meera's course (Python) has no discussions yet.
        HomeActivity home = UserJourney.signInToHome("meera@example.com", "save789");
        View page = openTab(home, 3);
        // An empty list gives nothing to wait on, so the wait is on the empty-state text becoming
        // visible.
        UserJourney.pumpUntil(() -> page.findViewById(R.id.tvNoPosts).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoPosts).getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.moreList)).getChildCount());
    }

    @Test
    public void profileTabShowsTheUsersFiguresAndOpensTheProfileScreens() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        View page = openTab(home, 2);
        TextView streak = page.findViewById(R.id.tvProfileStreak);
        // Both texts are waited for, so the assertions do not run while either is still empty.
        UserJourney.pumpUntil(() -> streak.getText().length() > 0
                && ((TextView) page.findViewById(R.id.tvProfileTestsAttempted)).getText().length() > 0);
        assertEquals("Asha Verma", ((TextView) page.findViewById(R.id.tvProfileName)).getText().toString());
        assertEquals("Learning time: 45 min", ((TextView) page.findViewById(R.id.tvProfileLearningTime)).getText().toString());
        assertEquals("Contents viewed: 2", ((TextView) page.findViewById(R.id.tvProfileContentsViewed)).getText().toString());
        assertEquals("Tests attempted: 1", ((TextView) page.findViewById(R.id.tvProfileTestsAttempted)).getText().toString());
        assertEquals("Streak: 3 days", streak.getText().toString());

        // The profile page's links are started from Home, the activity hosting the tab fragment,
        // so they are looked for on Home.
        page.findViewById(R.id.tvProfileEdit).performClick();
        UserJourney.open(home, EditProfileActivityKot.class);
        page.findViewById(R.id.tvProfilePurchases).performClick();
        UserJourney.open(home, MyPurchasesActivityK.class);
    }

    @Test
    public void darkModeChoiceIsSavedAndAppliedAfterTheRestart() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.tvDarkMode.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rbYes)).performClick();
        // Picking yes saves dark_mode_yes and finishes Home, but the night mode itself is not
        // applied yet; the next check confirms that.
        assertEquals("dark_mode_yes", PreferenceManager.getDefaultSharedPreferences(home).getString("dark_mode", ""));
        assertTrue(home.isFinishing());
        assertTrue(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES);

        // The restart goes through the launcher.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The splash screen is built from the restart intent and starts Home asynchronously, so
        // the next started intent is polled until it appears.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent[] started = new Intent[1];
        UserJourney.pumpUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // settle gives the new Home time to apply night mode, re-creating itself if it does.
        ActivityController<HomeActivity> restarted = Robolectric.buildActivity(HomeActivity.class, started[0]).setup();
        UserJourney.settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The Home on screen (re-created or not) is drawn in the night configuration.
        assertTrue(restarted.get().getWindow().getDecorView().isShown());
        // Masking keeps only the night bits: for example, a uiMode of 0x21 masked with 0x30 gives
        // 0x20, which is UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                restarted.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void drawerMoreRowShowsTheFurtherRows() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        assertEquals(View.GONE, home.binding.navDrawer.llMenuLayout.getVisibility());
        home.binding.navDrawer.tvMore.performClick();
        // Tapping More shows the extra rows and hides the More row itself.
        assertEquals(View.VISIBLE, home.binding.navDrawer.llMenuLayout.getVisibility());
        assertEquals(View.GONE, home.binding.navDrawer.tvMore.getVisibility());
        assertTrue(UserJourney.texts(home.binding.navDrawer.llMenuLayout).contains("Share Advertiser Id"));
    }

    @Test
    public void promoBannerShowsTheClassAndOpensThePlans() {
        HomeActivity first = UserJourney.signInToHome("asha@example.com", "learn123");
        // Answers the permission request Home made after sign-in; the helper also checks that the
        // decline was saved.
        denyNotifications(first);
        // The banners rotate from the third launch on.
        relaunch();
        // The sign-in was the first launch and the two relaunches make the third, the first at
        // which banners rotate in.
        HomeActivity home = relaunch();
        View banner = home.binding.layHomeContent.upgradeInfinity2.getRoot();
        UserJourney.pumpUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        String text = home.binding.layHomeContent.upgradeInfinity2.tvMainText.getText().toString();
        assertTrue(text, text.contains("Class 10"));

        // "Later" only closes the banner; its button opens the plans.
        home.binding.layHomeContent.upgradeInfinity2.tvLater.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // startedScreens drains the started-intent queue, so this check also clears anything
        // queued before the banner tap.
        assertTrue(!startedScreens(home).contains(PaymentBaseActivity.class.getName()));
        home.binding.layHomeContent.upgradeInfinity2.rlInfinityBanner.performClick();
        UserJourney.open(home, PaymentBaseActivity.class);
    }

    @Test
    public void paymentFailurePopupOffersToPayAgain() {
        HomeActivity first = UserJourney.signInToHome("asha@example.com", "learn123");
        denyNotifications(first);
        // The course page's Infinity banner opens the plans; the yearly one is paid for, and the
        // payment ends unpaid.
        CourseTest.tapText(first.findViewById(R.id.rvMyCourses), "Class 10 Mathematics");
        CourseActivity course = UserJourney.open(first, CourseActivity.class);
        UserJourney.pumpUntil(() -> course.findViewById(R.id.cvInfinityBanner).isShown());
        course.findViewById(R.id.cvInfinityBanner).performClick();
        SubscriptionPaymentActivity plans = UserJourney.open(course, SubscriptionPaymentActivity.class);
        UserJourney.pumpUntil(() -> ((TextView) plans.findViewById(R.id.tvMonthlyPrice)).getText().length() > 0);
        UserJourney.settle();
        plans.findViewById(R.id.llAnnual).performClick();
        plans.findViewById(R.id.cvProceedToPay).performClick();
        // The result round trip is replayed by hand: the options screen is built from the intent
        // plans sent, its first option is clicked, and its result code and intent are delivered
        // back to plans.
        Intent sent = shadowOf(plans).getNextStartedActivityForResult().intent;
        PaymentBaseActivity options = Robolectric.buildActivity(PaymentBaseActivity.class, sent).setup().get();
        ListView list = options.findViewById(R.id.lvPaymentOptions);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(plans).receiveResult(sent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        UserJourney.settle();
        assertEquals("Amount: \u20B91999.0", ((TextView) plans.findViewById(R.id.tvFailureAmount)).getText().toString());

        // The next start of the app offers to pay that amount again.
        HomeActivity home = relaunch();
        UserJourney.settle();
        // The dialog fragment is looked up by type among Home's fragments; orElse(null) lets the
        // assertion report that it is missing instead of throwing.
        Fragment popup = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valmerix.commondialog.PaymentFailureDialogFragment).findFirst().orElse(null);
        assertTrue(popup != null && ((androidx.fragment.app.DialogFragment) popup).getDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) popup).getDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Your last payment of \u20B91999.0 for "));
        // Showing the popup once raises the saved shown count from 0 to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(home).getInt("failed_popup_shown_count", 0));

        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserJourney.settle();
        java.util.List<String> started = startedScreens(home);
        // Pressing pay again starts the payment options screen, found by draining what Home
        // started.
        assertTrue(started.toString(), started.contains(PaymentBaseActivity.class.getName()));
    }

    @Test
    public void studyReminderSaveSchedulesTheChosenTime() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.tvStudyReminder.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.hoursWheel)).setValue(6);
        ((NumberPicker) sheet.findViewById(R.id.minutesWheel)).setValue(30);
        ((NumberPicker) sheet.findViewById(R.id.amPmWheel)).setValue(1);
        // The wheels are set by value: hours 6 shows as 7 and am/pm 1 as PM, giving the saved 7:30
        // PM and an alarm at 19:30.
        sheet.findViewById(R.id.saveButton).performClick();

        assertEquals("7:30 PM", home.prefs.getString("study_reminder_alarm_time", ""));
        // Home keeps other alarms too: the reminder is the daily one at 19:30.
        boolean scheduled = false;
        // Each scheduled alarm is checked because Home schedules others; the result is OR-ed, so
        // one daily alarm at 19:30 is enough.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) home.getSystemService(android.content.Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            scheduled |= at.get(Calendar.HOUR_OF_DAY) == 19 && at.get(Calendar.MINUTE) == 30 && alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY;
        }
        assertTrue(scheduled);

        // Changed with a day chosen (W), the reminder is weekly on Wednesdays.
        home.binding.navDrawer.tvStudyReminder.performClick();
        // The second tap reopens the reminder dialog, whose Set entry opens the day picker.
        home.alertDialog.findViewById(R.id.tvSet).performClick();
        Dialog weekly = ShadowDialog.getLatestDialog();
        android.view.ViewGroup days = weekly.findViewById(R.id.reminderOptions);
        days.getChildAt(2).performClick();
        weekly.findViewById(R.id.saveButton).performClick();
        boolean weeklyOnWednesday = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) home.getSystemService(android.content.Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // A weekly alarm repeats every 7 × INTERVAL_DAY, that is 604,800,000 ms.
            weeklyOnWednesday |= at.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && alarm.getIntervalMs() == 7 * AlarmManager.INTERVAL_DAY;
        }
        assertTrue(weeklyOnWednesday);
    }

    @Test
    public void learnAndEarnSharesTheUsersCodeAndAFriendsCodeIsApplied() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.inReferEarn.tvLearnEarn.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the user's own code, and copying puts the same code on the clipboard.
        assertEquals("VX1", ((TextView) sheet.findViewById(R.id.couponCodeText)).getText().toString());
        assertTrue(UserJourney.texts(sheet.getWindow().getDecorView()).toString().contains("earn \u20B920 for every"));
        sheet.findViewById(R.id.copyCodeButton).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("VX1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.dismiss();
        // Resetting toasts keeps any toast from the copy step from being mistaken for one from the
        // checks below.
        ShadowToast.reset();

        home.binding.navDrawer.tvApplyInviteCode.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.etApplyInviteCode);

        // An empty code is not sent.
        dialog.findViewById(R.id.tvSubmit).performClick();
        UserJourney.settle();
        // With no code entered, no request is sent, so no toast appears and the dialog stays open.
        assertEquals(null, ShadowToast.getLatestToast());
        assertTrue(dialog.isShowing());

        code.setText("NOSUCHCODE");
        dialog.findViewById(R.id.tvSubmit).performClick();
        UserJourney.pumpUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This invite code is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Her own code is refused; Ravi's is taken.
        code.setText("VX1");
        dialog.findViewById(R.id.tvSubmit).performClick();
        UserJourney.settle();
        // The user's own code leaves the dialog open; only a friend's code closes it.
        assertTrue(dialog.isShowing());
        code.setText("VX2");
        dialog.findViewById(R.id.tvSubmit).performClick();
        UserJourney.pumpUntil(() -> !dialog.isShowing());
        assertEquals("Invite code applied", ShadowToast.getTextOfLatestToast());
        // Once a code is applied, the apply row is hidden and the referral_applied flag is saved.
        assertEquals(View.GONE, home.binding.navDrawer.tvApplyInviteCode.getVisibility());
        assertTrue(home.prefs.getBoolean("referral_applied", false));
    }

    @Test
    public void discussIconListsTheClassDiscussions() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.layHomeContent.ivDiscuss.performClick();
        DiscussActivity discuss = UserJourney.open(home, DiscussActivity.class);
        RecyclerView list = discuss.findViewById(R.id.moreList);
        UserJourney.pumpUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals("2", UserJourney.open(discuss, ForumPostActivity.class).getIntent().getStringExtra("postId"));
    }

    @Test
    public void studyActivityListsWhatTheUserStudiedNewestFirst() throws Exception {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // A minute more on the notes, just now.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(backend.getBaseUrl() + "saveTimeSpentContent").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write("token=t-asha-1&conId=5001&milliSeconds=60000".getBytes());
        // Reading the response makes the request complete before the list is loaded.
        connection.getInputStream().readAllBytes();

        home.binding.navDrawer.tvStudyActivity.performClick();
        StudyActivity study = UserJourney.open(home, StudyActivity.class);
        RecyclerView list = study.findViewById(R.id.rvStudyActivity);
        UserJourney.pumpUntil(() -> list.getChildCount() > 0);
        // The rows are in the test's expected newest-first order, each joined from type, title and
        // a figure with a middle dot.
        assertEquals(java.util.Arrays.asList("Document: Real Numbers notes \u00B7 11 min",
                "Question: Why is the square root of 2 irrational? \u00B7 0 answers",
                "Test: Real Numbers Quiz \u00B7 Score: 8 of 12",
                "Video: Polynomials video \u00B7 5 min"), UserJourney.texts(list));
    }

    @Test
    public void scheduleACallSendsTheNumberAndTime() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.tvNeedHelp.performClick();
        home.alertDialog.findViewById(R.id.tvScheduleCall).performClick();
        ScheduleCallBackActivity call = UserJourney.open(home, ScheduleCallBackActivity.class);
        EditText mobile = call.findViewById(R.id.etCallbackMobile);
        // The number is filled in before the user types anything.
        assertEquals("9000000001", mobile.getText().toString());

        mobile.setText("12345");
        call.findViewById(R.id.btnScheduleCall).performClick();
        assertEquals("Please enter a valid mobile number", String.valueOf(mobile.getError()));
        // A five-digit number only sets the field error; no callback request reaches the backend.
        assertEquals(0, backend.list("callbackRequests").size());

        mobile.setText("9000000002");
        ((android.widget.Spinner) call.findViewById(R.id.spCallbackTime)).setSelection(2);
        call.findViewById(R.id.btnScheduleCall).performClick();
        // The screen finishes only after the request succeeds, so waiting for that also waits for
        // the toast.
        UserJourney.pumpUntil(call::isFinishing);
        assertEquals("We will call you on 9000000002 (Evening, 4 PM to 8 PM)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.list("callbackRequests").size());
    }

    /** The user answers "Don't allow" to the notification permission that Home asks for. */
    private static void denyNotifications(HomeActivity home) {
        // Delivers a denied result to Home's last permission request; the single-entry result
        // array assumes that request asked for one permission.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(home.prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false));
    }

    /** The app is started again from the launcher, in a new process: no popup has shown yet. */
    private static HomeActivity relaunch() {
        // Clears the static popup type, as setUp does, so a popup shown earlier does not block the
        // next one.
        HomeActivity.currentPopupType = null;
        // Built without an intent, the splash screen behaves as a launcher start and is expected
        // to open Home.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = UserJourney.open(splash, HomeActivity.class);
        UserJourney.settle();
        return home;
    }

    /** The classes of the screens that `from` has started and that were not looked at yet. */
    private static java.util.List<String> startedScreens(android.app.Activity from) {
        java.util.List<String> screens = new java.util.ArrayList<>();
        // Each call removes one intent from the queue, so the loop drains everything started;
        // intents with no component are skipped.
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null)
                screens.add(started.getComponent().getClassName());
        }
        return screens;
    }

    /** Taps the tab at the position and answers the view of its page once shown. */
    private static View openTab(HomeActivity home, int position) {
        // The tab's own view is clicked so the pager moves the way a user's tap would.
        home.binding.layHomeContent.tabs.getTabAt(position).view.performClick();
        Fragment fragment = ((HomePagerAdapter) home.binding.layHomeContent.pager.getAdapter()).getFragment(position);
        // The page is read only once its fragment is resumed; before that getView may not be
        // ready.
        UserJourney.pumpUntil(() -> fragment.isResumed());
        return fragment.getView();
    }
}
