/*
 * Robolectric tests that walk a signed-in user from the launcher into a course and through its
 * content screens, each built on the fixed course and content data served by the backend rule.
 * Shared helpers reach a course row, a search-result item or the document viewer the way the UI
 * does, then each test drives dialogs, arrows, the video screens, the viewer's reminder, download
 * and text-size controls, flash cards and the drawer entries. Asynchronous work is awaited with
 * UserJourney's pumping helpers, and started screens are read from Robolectric's record of started
 * intents before being built.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmerix.Course.DialogClickListener;
import com.valmerix.R;
import com.valmerix.adapter.SearchContentAdapter;
import com.valmerix.adapter.SearchResultAdapter;
import com.valmerix.adapterk.FlashCardAdapter;
import com.valmerix.databinding.FlashCardActivityBinding;
import com.valmerix.databinding.ItemFlashCardBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.service.DailyStudyReminder;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.UserJourney;
import com.valmerix.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The content page and the content screens around it, reached from the launcher through a course. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void askQuestionSuggestsSimilarPostsWhileTypingAndOpensOne() {
        // Row 0 of the course is document 5001, as the offline and arrow tests confirm.
        ContentPageActivity page = openCourseRow(0);
        page.findViewById(R.id.llAsk).performClick();
        // The ask dialog is the latest one shown after tapping llAsk.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText etQuestion = dialog.findViewById(com.valmerix.class10.R.id.etQuestion);
        // A finished word (four or more characters and a space) looks for similar questions.
        etQuestion.setText("Euclid ");
        RecyclerView suggestions = dialog.findViewById(com.valmerix.class10.R.id.rvSuggestions);
        // Suggestions load asynchronously after the text changes, so the test pumps until a row is
        // bound.
        UserJourney.pumpUntil(() -> suggestions.getChildCount() > 0);
        assertEquals("[How do I use Euclid's division lemma to find the HCF of 96 and 404?]",
                UserJourney.texts(suggestions).toString());
        suggestions.getChildAt(0).performClick();
        // Tapping a suggestion starts the forum post screen from the content page, not from the
        // dialog.
        ForumPostActivity post = UserJourney.open(page, ForumPostActivity.class);
        // The post text fills in after its request returns.
        UserJourney.pumpUntil(() -> ((TextView) post.findViewById(R.id.tvPost)).length() > 0);
        String shown = UserJourney.texts(post.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Asked by Ravi Kumar"));
        assertTrue(shown, shown.contains("Asha Verma: Divide 404 by 96"));
    }

    @Test
    public void askQuestionPostsItAndItsPageHasNoAnswersYet() {
        ContentPageActivity page = openCourseRow(0);
        page.findViewById(R.id.llAsk).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText etQuestion = dialog.findViewById(com.valmerix.class10.R.id.etQuestion);
        // The dialog wires its Submit button once it is shown.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty question keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still showing means the empty question was rejected without closing the dialog.
        assertTrue(dialog.isShowing());
        etQuestion.setText("Does the lemma work for negative numbers?");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the confirmation alert that follows a successful post.
        UserJourney.pumpUntil(() -> "Your question has been posted.".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Confirming the alert is what leads the page to open the new post.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ForumPostActivity post = UserJourney.open(page, ForumPostActivity.class);
        UserJourney.pumpUntil(() -> ((TextView) post.findViewById(R.id.tvPost)).length() > 0);
        assertEquals("Does the lemma work for negative numbers?", ((TextView) post.findViewById(R.id.tvPost)).getText().toString());
        // A freshly posted question has no answers, so the empty-state text shows.
        assertEquals("No answers yet", ((TextView) post.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void raiseDemandSuggestsContentsWhileTypingAndOpensOne() {
        ContentPageActivity page = openCourseRow(0);
        page.findViewById(R.id.llNeed).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((android.widget.RadioButton) dialog.findViewById(com.valmerix.class10.R.id.rbDocument)).setChecked(true);
        ((EditText) dialog.findViewById(com.valmerix.class10.R.id.etTopicName)).setText("Quadratic ");
        // Checking the document option limits suggestions to documents before the topic text is
        // typed.
        RecyclerView suggestions = dialog.findViewById(com.valmerix.class10.R.id.rvSuggestions);
        UserJourney.pumpUntil(() -> suggestions.getChildCount() > 0);
        assertEquals("[Quadratic Equations: the Formula]", UserJourney.texts(suggestions).toString());
        suggestions.getChildAt(0).performClick();
        // getLongExtra defaults to 0, so a missing extra or one of another type fails against
        // 5004.
        assertEquals(5004L, shadowOf(page).getNextStartedActivity().getLongExtra("conId", 0));
    }

    @Test
    public void openedContentIsListedOfflineAndOpensFromThere() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.findViewById(R.id.tvViewDownloads).performClick();
        OfflineContentActivity empty = UserJourney.open(home, OfflineContentActivity.class);
        // The offline list starts empty, because nothing has been opened yet in this test.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
        ContentPageActivity page = openCourseRow(home, 0);
        // The page is closed only after it has opened; the offline entry is expected from having
        // opened it.
        page.finish();
        home.findViewById(R.id.tvViewDownloads).performClick();
        OfflineContentActivity offline = UserJourney.open(home, OfflineContentActivity.class);
        LinearLayout items = offline.findViewById(R.id.llItems);
        // Exactly one entry: the document from row 0.
        assertEquals("[Real Numbers: Euclid's Division Lemma]", UserJourney.texts(items).toString());
        items.getChildAt(0).performClick();
        assertEquals(5001L, shadowOf(offline).getNextStartedActivity().getLongExtra("conId", 0));
    }

    @Test
    public void nextArrowOpensTheCoursesNextContentAndPreviousGoesBack() {
        ContentPageActivity page = openCourseRow(0);
        page.findViewById(R.id.ivNext).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The next arrow from document 5001 opens 5002, the course's next content.
        assertEquals(5002L, next.getLongExtra("conId", 0));
        ContentPageActivity video = Robolectric.buildActivity(ContentPageActivity.class, next).setup().get();
        // Lets the new page handle its replies before its previous arrow is tapped.
        UserJourney.settle();
        video.findViewById(R.id.ivPrevious).performClick();
        assertEquals(5001L, shadowOf(video).getNextStartedActivity().getLongExtra("conId", 0));
    }

    @Test
    public void videoPlaysInAnEmbeddedFrame() {
        ContentPageActivity page = openCourseRow(1);
        WebView frame = page.findViewById(R.id.wvVideo);
        // The shadow records the last loadDataWithBaseURL call; it stays null until the page loads
        // the frame.
        UserJourney.pumpUntil(() -> shadowOf(frame).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(frame).getLastLoadDataWithBaseURL().data;
        // The HTML must embed the video through an embed-frame source built from the video's id.
        assertTrue(html, html.contains("src=\"https://www.youtube.com/embed/a1b2c3d4e5f\""));
    }

    @Test
    public void videoScreenShowsTheVideoAndPlaysItsLink() {
        CourseActivity course = openCourse();
        // Type "v" routes the search result to the video screen.
        openFromSearchResult(course, "5002", "v");
        ContentDisplayActivity video = UserJourney.open(course, ContentDisplayActivity.class);
        UserJourney.pumpUntil(() -> video.binding.tvTitle.length() > 0);
        assertEquals("Polynomials: Zeroes and Coefficients", video.binding.tvTitle.getText().toString());
        video.binding.ivThumbnail.performClick();
        Intent play = shadowOf(video).getNextStartedActivity();
        // The thumbnail tap hands the video's watch link to an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://www.youtube.com/watch?v=a1b2c3d4e5f", play.getDataString());
        // A paid video's link is withheld from a user without a subscription, so it does not play.
        openFromSearchResult(course, "5005", "v");
        ContentDisplayActivity locked = UserJourney.open(course, ContentDisplayActivity.class);
        UserJourney.pumpUntil(() -> locked.binding.tvTitle.length() > 0);
        assertEquals("Chemical Reactions and Equations", locked.binding.tvTitle.getText().toString());
        // The tap opens the plans instead.
        locked.binding.ivThumbnail.performClick();
        Intent plans = shadowOf(locked).getNextStartedActivity();
        assertEquals(SubscriptionPaymentActivity.class.getName(), plans.getComponent().getClassName());
        // The plans screen is opened for the course the locked video belongs to, 102.
        assertEquals("102", plans.getStringExtra("courseId"));
    }

    @Test
    public void documentViewerSetsADailyStudyReminder() {
        DocViewerActivity doc = openDocument();
        doc.binding.ivReminder.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.saveButton).performClick();
        // The alarm set by the save button is the next one scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(doc.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DailyStudyReminder.class.getName(), reminder.getComponent().getClassName());
        assertEquals("Real Numbers: Euclid's Division Lemma", reminder.getStringExtra("COURSE_NAME"));
        // The sheet opens at the time now, so the next reminder is due within a day.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() - 120000);
        // 120000 ms allows two minutes behind now; 86400000 ms is one day ahead.
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 86400000L);
        String confirmation = UserJourney.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        // The confirmation text must contain a time such as "at 07:30 PM".
        assertTrue(confirmation, confirmation.matches(".*at \\d\\d:\\d\\d (AM|PM).*"));
        // It goes off (a one-time alarm is then gone) and is set again for the same time the next day.
        doc.getSystemService(AlarmManager.class).cancel(alarm.operation);
        // The receiver is run directly, with the same intent the alarm carried.
        new DailyStudyReminder().onReceive(doc, reminder);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(doc.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // Exactly one alarm means the receiver scheduled the next reminder once, with no
        // duplicate.
        assertEquals(1, shadowOf(doc.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertEquals("Real Numbers: Euclid's Division Lemma", shadowOf(next.operation).getSavedIntent().getStringExtra("COURSE_NAME"));
        java.util.Calendar due = java.util.Calendar.getInstance();
        due.setTimeInMillis(alarm.triggerAtTime);
        // Calendar.add keeps the wall-clock time across a day change; for a trigger at 07:30 today
        // the expected next trigger is 07:30 tomorrow.
        due.add(java.util.Calendar.DATE, 1);
        assertEquals(due.getTimeInMillis(), next.triggerAtTime);
        // Yesterday's, going off late today, keeps the time too.
        new DailyStudyReminder().onReceive(doc, new Intent(reminder).putExtra("REMINDER_TIME", alarm.triggerAtTime - 86400000L));
        // REMINDER_TIME is one day before the first trigger, so adding a day gives back that first
        // trigger time.
        assertEquals(alarm.triggerAtTime, shadowOf(doc.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void documentViewerDownloadOffersTheUpgrade() {
        DocViewerActivity doc = openDocument();
        doc.binding.ivDownload.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.upgradeButton).performClick();
        Intent upgrade = shadowOf(doc).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), upgrade.getComponent().getClassName());
        // The source and id extras tell the payment screen which button and which document led
        // there.
        assertEquals("Content Download Button", upgrade.getStringExtra("source"));
        assertEquals("did=5001", upgrade.getStringExtra("id"));
    }

    @Test
    public void documentViewerTextSizeGrowsAndShrinksByQuarters() {
        DocViewerActivity doc = openDocument();
        doc.binding.ivTextSize.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvTextLarger).performClick();
        // One tap on larger raises zoom from 100 to 125.
        assertEquals(125, doc.binding.webView.getSettings().getTextZoom());
        sheet.findViewById(R.id.tvTextSmaller).performClick();
        sheet.findViewById(R.id.tvTextSmaller).performClick();
        sheet.findViewById(R.id.tvTextSmaller).performClick();
        // It stops at half size.
        sheet.findViewById(R.id.tvTextSmaller).performClick();
        // Three taps on smaller go 125, 100, 75, 50; the fourth leaves it at 50.
        assertEquals(50, doc.binding.webView.getSettings().getTextZoom());
        // At the 50 minimum the seek bar sits at its first position, 0.
        assertEquals(0, ((android.widget.SeekBar) sheet.findViewById(R.id.textSizeSeekBar)).getProgress());
    }

    @Test
    public void flashCardsGoFromTheOpeningPageThroughTheCards() {
        CourseActivity course = openCourse();
        // The adapter gets a no-op listener and an empty list; it is only the context for the
        // click listener.
        SearchContentAdapter adapter = new SearchContentAdapter(course, (view, position) -> { }, new ArrayList<>());
        Content cards = new Gson().fromJson("{\"conId\": 5001, \"title\": \"Real Numbers cards\", \"type\": \"f\"}", Content.class);
        // The listener is called directly, as a tapped row would call it.
        new com.valmerix.Course.MultiClickListener(8, adapter, cards).onClick(new View(course));
        FlashCardActivityNew flash = UserJourney.open(course, FlashCardActivityNew.class);
        FlashCardActivityBinding binding = (FlashCardActivityBinding) flash.binding();
        UserJourney.pumpUntil(() -> binding.viewPager.getAdapter() != null && binding.viewPager.getAdapter().getItemCount() > 0);
        // Four pages: opening page, two cards, closing page, matching FlashCardViewModel's deck of
        // cards plus two.
        assertEquals(4, binding.viewPager.getAdapter().getItemCount());
        page(binding, 0).tvNext.performClick();
        UserJourney.settle();
        // Next on the opening page moves the pager to the first card.
        assertEquals(1, binding.viewPager.getCurrentItem());
        ItemFlashCardBinding card = page(binding, 1);
        assertEquals("State Euclid's division lemma.", card.tvQuestion.getText().toString());
        card.getRoot().performClick();
        // Tapping a card reveals its answer.
        assertEquals(View.VISIBLE, card.tvAnswer.getVisibility());
        // The counter reads card 1 of a deck of two.
        assertEquals("1 /2", binding.updatedQuestNumberTv.getText().toString());
    }

    // The page of the deck at the position, as the pager binds it.
    private static ItemFlashCardBinding page(FlashCardActivityBinding binding, int position) {
        FlashCardAdapter adapter = (FlashCardAdapter) binding.viewPager.getAdapter();
        // A fresh holder is created in the pager's inner RecyclerView and bound, so the returned
        // binding is not the view on screen; clicks on it act on this holder.
        FlashCardAdapter.PageHolder holder = adapter.createViewHolder((RecyclerView) binding.viewPager.getChildAt(0), 0);
        adapter.bindViewHolder(holder, position);
        return holder.binding;
    }

    // A search result row of the document 5001 opens the document viewer, as its adapter does.
    private DocViewerActivity openDocument() {
        CourseActivity course = openCourse();
        openFromSearchResult(course, "5001", "t");
        DocViewerActivity doc = UserJourney.open(course, DocViewerActivity.class);
        UserJourney.pumpUntil(() -> doc.binding.tvDocTitle.length() > 0);
        return doc;
    }

    private static void openFromSearchResult(CourseActivity from, String conId, String type) {
        // conId is written as a JSON string; type "t" opens a document and "v" a video.
        ContentItem2 item = new Gson().fromJson("{\"conId\": \"" + conId + "\", \"type\": \"" + type + "\"}", ContentItem2.class);
        // Calls the listener with a search adapter built from the course screen, as a search
        // result row would.
        new DialogClickListener(8, new SearchResultAdapter(from, new ArrayList<>(), 0), item).onClick(new View(from));
    }

    private CourseActivity openCourse() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        ((RecyclerView) home.findViewById(R.id.rvEnrolledCourses)).getChildAt(0).performClick();
        // The first enrolled course on Home opens the course screen.
        return UserJourney.open(home, CourseActivity.class);
    }

    // Launcher, asha's sign-in, Home's first enrolled course, then the course's content row.
    private ContentPageActivity openCourseRow(int row) {
        // Each call signs in again, starting from the launcher.
        return openCourseRow(UserJourney.signInToHome("asha@example.com", "learn123"), row);
    }

    private ContentPageActivity openCourseRow(HomeActivity home, int row) {
        ((RecyclerView) home.findViewById(R.id.rvEnrolledCourses)).getChildAt(0).performClick();
        CourseActivity course = UserJourney.open(home, CourseActivity.class);
        RecyclerView rows = course.findViewById(R.id.rvCourseContents);
        // Rows bind after the course contents load, so wait until the wanted row exists.
        UserJourney.pumpUntil(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        ContentPageActivity page = UserJourney.open(course, ContentPageActivity.class);
        // Lets the page's requests return before the test interacts with it.
        UserJourney.settle();
        return page;
    }

    @Test
    public void drawerFlashCardsShowTheCardsOfTheUsersCourses() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.navDrawer.flashCard.performClick();
        FlashCardActivityNew flash = UserJourney.open(home, FlashCardActivityNew.class);
        FlashCardActivityBinding binding = (FlashCardActivityBinding) flash.binding();
        UserJourney.pumpUntil(() -> binding.viewPager.getAdapter() != null);
        // The opening page, the two cards of course 101's document 5001, the closing page.
        assertEquals(4, binding.viewPager.getAdapter().getItemCount());
        assertEquals("State Euclid's division lemma.", page(binding, 1).tvQuestion.getText().toString());
    }

    @Test
    public void drawerUnattemptedTestsListTheCoursesTestsNotEndedAndOpenOne() {
        // Another account, whose courses include an unended test.
        HomeActivity home = UserJourney.signInToHome("meera@example.com", "save789");
        home.binding.navDrawer.tvUnAttemptedTest.performClick();
        RecommendedDocActivity tests = UserJourney.open(home, RecommendedDocActivity.class);
        LinearLayout items = tests.findViewById(R.id.llItems);
        UserJourney.pumpUntil(() -> items.getChildCount() > 0);
        assertEquals("[Python Basics Test]", UserJourney.texts(items).toString());
        // The shared recommended-list screen is titled for unattempted tests when opened from the
        // drawer.
        assertEquals("Unattempted Tests", ((TextView) tests.findViewById(R.id.tvRecommendedTitle)).getText().toString());
        items.getChildAt(0).performClick();
        Intent test = shadowOf(tests).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // The test is opened by its quiz guid.
        assertEquals("q-py-1", test.getStringExtra("quizGuid"));
        // Its "Up next" sheet opens, with nothing else listed.
        TestActivity player = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        UserJourney.settle();
        // Tapping the bottom bar opens the "Up next" sheet.
        player.findViewById(R.id.rlBottomBar).performClick();
        // Any showing bottom sheet dialog passes; the sheet's contents are not checked.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog));
    }
}
