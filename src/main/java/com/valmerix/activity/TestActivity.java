/*
 * Runs one test attempt: it fetches questions from one of three endpoints (a quiz by guid, a topic
 * test, or a generated test by count and level), pages through them, and ends by opening
 * TestResultActivity with the question list. In one-time mode a countdown runs and each answer is
 * posted as its page is left; in practise mode answers are graded locally and no answer is posted.
 * The pager, the number strip and the panel grid share one questions list whose state codes drive
 * the counts and colours, so each button, tab, swipe or number tap that changes page first calls
 * saveAnswer on the page being left. Lifecycle callbacks track paused time, keep unfinished
 * practise progress for resuming, and add practise time to a daily streak.
 */
package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.adapter.BottomUpNextAdapter;
import com.valmerix.adapter.QuestionPagerAdapter;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.constant.DateConstants;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.DialogReportQuestionBinding;
import com.valmerix.datamodels.AttemptQuiz;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.BottomSheetListView;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.CustomTypefaceSpan;
import com.valmerix.util.DimensionUtils;
import com.valmerix.util.ExpandableHeightGridView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Every clickable toolbar, panel and bar view registered in onCreate sends its click to onClick,
 * which picks the action by view id; the pager adapter, the popup menu and the back key reuse
 * those actions through performClick on the same views.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Course contents the test was opened from, parsed from the "docsVideosList" extra (an empty
     * list when that extra is absent); used for the previous and up-next entries and passed on to
     * the result screen.
     */
    ArrayList<ContentPageList> contentPages;
    /**
     * Index of this test within contentPages; the extra defaults to -1, which skips the
     * next-content bookkeeping and leaves the list out of the result bundle.
     */
    int contentPosition;
    /**
     * A non-empty guid chooses loadAttemptTest over the topic and generated loaders in onCreate,
     * on retry and on reset.
     */
    String quizGuid;
    /**
     * Set from the attempt response rather than the intent; sent with every one-time answer and
     * used as the id when asking for a share link.
     */
    String quizId;
    String courseId;
    String quizName;
    String subCourseId;
    /**
     * When timing of the page on screen began: set once questions load and again whenever a swipe
     * starts settling, so saveAnswer receives now minus this value.
     */
    public long startTime;
    /**
     * Start of the whole attempt; the result screen gets now minus this minus totalPausedTime, and
     * practise streak seconds are counted from it.
     */
    long quizStartTime;
    private long lastEventTime;
    /**
     * Whole seconds of a practise attempt, set only by submitTest; it stays 0 otherwise, so onStop
     * adds nothing to the streak totals before a practise submit.
     */
    long elapsedSeconds;
    /**
     * Milliseconds left at the last countdown tick, read by the submit dialog to word its warning;
     * it stays 0 in practise mode, where no countdown runs.
     */
    private long remainingTime;
    /**
     * Both are created on the main thread in onCreate; handler runs the swipe hint runnables and
     * uiHandler the loading-message runnables, so removing callbacks from one group leaves the
     * other alone.
     */
    private Handler handler, uiHandler;
    public QuestionPagerAdapter questionPagerAdapter;
    public ViewPager viewPager;
    /**
     * The single list every adapter holds by reference; loads clear and refill it rather than
     * assigning a new list, so the strip and grid adapters keep seeing the current questions.
     */
    private ArrayList<Question> questions;
    private TextView timerText, attemptedCountText, correctCountText, limitText, placeholderText, limitMessageText;
    private TextView retryText, tryAgainText;
    private RecyclerView numbersRecycler;
    private RelativeLayout placeholderLayout;
    private RelativeLayout mainLayout;
    private LinearLayout attemptedLayout;
    private ImageView optionsButton;
    private ImageView submitButton;
    private ImageButton nextButton;
    /**
     * Adapter of the horizontal strip of question numbers above the pager.
     */
    private QuestionNumberAdapter1 numbersAdapter1;
    /**
     * Null until a one-time test starts; cancelled by the submit dialog, by cancelCountdown and in
     * onDestroy so its onFinish cannot submit again.
     */
    public CountDownTimer countDownTimer;
    private LinearLayout timeLeftLayout;
    private LinearLayout timeTakenLayout;
    private LinearLayout correctLayout;
    private LinearLayout limitLayout;
    private LinearLayout correctIncorrectLayout;
    private LinearLayout noInternetLayout;
    private ProgressWheel progressWheel;
    private ExpandableHeightGridView optionsGrid;
    private SlidingUpPanelLayout slidingLayout;
    private TabLayout sectionTabs;
    private TextView titleText, resetText, otherOptionsText, swipeHintText;
    /**
     * From the "secondAttempt" extra; an attempt-test load then runs in practise mode, and the
     * daily limit check in onCreate is skipped.
     */
    private boolean isSecondAttempt;
    /**
     * Tests loaded so far, kept under "test" in the "user_level" preferences and raised on each
     * successful attempt load, reloads included.
     */
    private int testCount;
    /**
     * Limited attempts counted for the current day in "test_attempt_pref"; read in onCreate,
     * raised in loadAttemptTest, and compared against 5.
     */
    private int attemptedTestsToday;
    /**
     * Number of questions asked of the generated test; -1 when the extra is absent, which rules
     * out loadDynamicTest.
     */
    private int questionCount;
    /**
     * Sent to the generated-test endpoint as "quesLevel"; the extra defaults to 0.
     */
    private int questionLevel;
    /**
     * Index of the page on screen, set in onPageSelected; both number adapters draw that position
     * with the highlighted border before looking at its state.
     */
    private int currentIndex;
    /**
     * Set by the reset button so the reload does not schedule the swipe hint again.
     */
    private boolean isReset = false;
    private Chronometer timeTakenChronometer;
    private CardView learnMoreCard;
    private SharedPreferences practisePrefs, userLevelPrefs, testAttemptPrefs, defaultPrefs;
    int initialColumnCountValue = 2;
    private String topicId;
    /**
     * Catalogue id and name from the default preferences, passed to the subscription screen from
     * the generated-test limit card.
     */
    private String categoryId, categoryName;
    /**
     * isDynamic is set by the generated and topic loads and passed to the result screen;
     * isPractise chooses local grading over posting answers and is set by a second attempt, a
     * generated test or a topic test.
     */
    private boolean isDynamic, isPractise = false;
    // The message endOneTimeQuiz answers with, e.g. "Your score: 8"
    private String scoreMessage = "";
    /**
     * Loaded once from assets in onCreate and reused by the submit dialog and every number cell.
     */
    private Typeface blackTypeface, boldTypeface, regularTypeface;
    public FirebaseAnalytics analytics;
    private AppEventsLogger facebookLogger;
    /**
     * Supplies the token sent with each request, the user id for sharing and the subscription
     * flag.
     */
    private UserCacheManager session;
    private boolean isDarkMode = false, isSubscribed;
    private BottomSheetDialog bottomSheetDialog;
    private QuestionGridAdapter gridAdapter;
    /**
     * Loading messages shown only when the response is slow; the chain between them is built in
     * onCreate.
     */
    private Runnable downloadingRunnable, setupRunnable;
    /**
     * Kept so onPageSelected can detach it while selecting a tab itself, and so setupSectionTabs
     * can drop the old one before adding a new one.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Section names in tab order, so tab position i and sectionNames.indexOf(section) map to each
     * other.
     */
    private ArrayList<String> sectionNames;
    /**
     * pausedTime is the wall clock at the last onStop, totalPausedTime the sum of all stopped
     * spans, and chronometerOffset the chronometer base minus elapsedRealtime saved at that stop.
     */
    private long pausedTime, totalPausedTime, chronometerOffset;
    /**
     * Kept so onDestroy can dismiss it before the window goes away.
     */
    public AlertDialog submitDialog;

    // The analytics and the question pages' adapter, under the names the submit dialog's cancel
    // button (OnClickDispatcher 5) uses.
    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    public QuestionPagerAdapter getAdapter() {
        return questionPagerAdapter;
    }

    /**
     * Shows answered over total using countAnswered: 3 answered of 10 gives "3/10".
     */
    private void updateAnsweredCount() {
        attemptedCountText.setText(countAnswered() + "/" + questions.size());
    }

    /**
     * Receives each section name mapped to the first question of that section, in question order,
     * and builds one tab per key. A tab selection saves the page being left, refreshes the
     * answered count and jumps to that section's first question. Example: section A starting at
     * page 0 and section B at page 4 give two tabs, and tapping the second moves the pager to page
     * 4.
     */
    private void setupSectionTabs(HashMap<String, Question> section) {
        Set<String> idk = section.keySet();
        // Copies the keys in the same order as the tabs added below, so tab position i names
        // sectionNames.get(i).
        sectionNames = new ArrayList<>(idk);
        // A reset or retry loads the test again, so the tabs of the earlier load go first.
        sectionTabs.removeOnTabSelectedListener(tabSelectedListener);
        sectionTabs.removeAllTabs();
        for (String s : idk) {
            // Tab labels pass through CommonUtil.formatSectionName, while sectionNames keeps the
            // raw names that onPageSelected compares with each question's section.
            sectionTabs.addTab(sectionTabs.newTab().setText(CommonUtil.formatSectionName(s)));
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page being left is saved before jumping, the same as with the next and
                // previous buttons.
                lastEventTime = System.currentTimeMillis();
                long totalTimeTaken = lastEventTime - startTime;
                saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                updateAnsweredCount();
                try {
                    // Finds the section's first question in the shared list by indexOf; an
                    // exception here is logged and the pager stays where it is.
                    int index = questions.indexOf(section.get(sectionNames.get(tab.getPosition())));
                    viewPager.setCurrentItem(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        sectionTabs.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Settles the current question's state the same way saveAnswer does in one-time mode, so the
     * counts include it. No time is recorded and nothing is sent.
     * In practise mode the current answer is first graded and timed as saveAnswer grades the others.
     */
    private void showSubmitDialog(int currentPosition) {
        try {
            String message = "";
            // Must run before the state checks below: in practise saveAnswer grades an answered
            // page as 5 or 55, which those checks then leave alone.
            if (isPractise)
                saveAnswer(System.currentTimeMillis() - startTime, currentPosition);
            Question currentQuestion = questions.get(currentPosition);
            if (currentQuestion.getAnswerString().isEmpty()) {
                if (currentQuestion.getState() == 99 || currentQuestion.getState() == 99999) {
                    currentQuestion.setState(9);
                }
            } else {
                if (currentQuestion.getState() == 9 || currentQuestion.getState() == 99999) {
                    currentQuestion.setState(99);
                }
            }
            questions.set(currentPosition, currentQuestion);
            View customDialog = LayoutInflater.from(this).inflate(R.layout.dialog_onetime_count, null);
            final TextView tvAttemptedCount = customDialog.findViewById(R.id.tvAttemptedCount);
            final TextView tvUnAttemptedCount = customDialog.findViewById(R.id.tvUnAttemptedCount);
            final TextView tvMarkedCount = customDialog.findViewById(R.id.tvMarkedCount);
            // Counts are padded to two digits, so 7 shows as "07".
            tvAttemptedCount.setText(String.format("%02d", countAnswered()));
            tvUnAttemptedCount.setText(String.format("%02d", countUnanswered()));
            tvMarkedCount.setText(String.format("%02d", countMarked()));
            int total = questions.size();
            int countUnAttempted = countUnanswered();
            SpannableString spannableTitle = new SpannableString("");
            // The warning title is used only when more than a quarter is unanswered, by integer
            // division: with 20 questions total / 4 is 5, so 6 or more unanswered triggers it.
            if (countUnAttempted > (total / 4)) {
                // Wording follows the remaining time: between one minute and one hour, minutes
                // only; over an hour with one whole hour, "hour"; otherwise "hours". Example:
                // 5,400,000 ms gives 1 hour 30 minutes and 9,000,000 ms gives 2 hours 30 minutes.
                // At or below 60,000 ms, at exactly 3,600,000 ms, or in practise where
                // remainingTime is 0, message stays empty.
                if (remainingTime > 60000 && remainingTime < 3600000) {
                    message = String.format("Are you sure you want to submit? You still have " + countUnAttempted + " questions and %d minutes left!",
                            TimeUnit.MILLISECONDS.toMinutes(remainingTime));
                } else if (remainingTime > 3600000 && TimeUnit.MILLISECONDS.toHours(remainingTime) == 1) {
                    message = String.format("Are you sure you want to submit? You still have " + countUnAttempted + " questions and %d hour %d minutes left!",
                            TimeUnit.MILLISECONDS.toHours(remainingTime),
                            TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)));
                } else if (remainingTime > 3600000) {
                    message = String.format("Are you sure you want to submit? You still have " + countUnAttempted + " questions and %d hours %d minutes left!",
                            TimeUnit.MILLISECONDS.toHours(remainingTime),
                            TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)));
                }
                // The text up to and including the first "?" gets the black typeface; the rest
                // gets the regular typeface at 94% size.
                spannableTitle = new SpannableString(message);
                spannableTitle.setSpan(new CustomTypefaceSpan("", blackTypeface), 0, message.indexOf("?") + 1, 0);
                spannableTitle.setSpan(new CustomTypefaceSpan("", regularTypeface), message.indexOf("?") + 1, message.length(), 0);
                spannableTitle.setSpan(new RelativeSizeSpan(0.94f), message.indexOf("?") + 1, message.length(), 0);
            }
            TextView ttl = new TextView(this);
            ttl.setTypeface(blackTypeface);
            // An empty message falls back to the plain warning string, so the spans built above
            // are only shown with a warning.
            ttl.setText(TextUtils.isEmpty(message) ? getString(R.string.warning_submit_test) : spannableTitle);
            ttl.setTextColor(ContextCompat.getColor(this, R.color.pure_black));
            ttl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.8f);
            // Adds 7.9 sp, converted to pixels, between lines with a multiplier of 1.
            ttl.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7.9f, getResources().getDisplayMetrics()), 1);
            int mLeftRightPadding = DimensionUtils.dpToPx(20);
            int mTopPadding = DimensionUtils.dpToPx(20), mBottomPadding = DimensionUtils.dpToPx(10);
            ttl.setPaddingRelative(mLeftRightPadding, mTopPadding, mLeftRightPadding, mBottomPadding);

            // Not cancelable, so only SUBMIT or CANCEL closes it and the back key cannot skip the
            // choice.
            submitDialog = new MaterialAlertDialogBuilder(TestActivity.this, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                    .setCustomTitle(ttl)
                    .setView(customDialog)
                    .setPositiveButton("SUBMIT", (dialog, id) -> {
                        // The countdown is cancelled first so its onFinish cannot start a second
                        // submission while this one is in flight.
                        dialog.dismiss();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        lastEventTime = System.currentTimeMillis();
                        // The page on screen is timed from startTime, as in saveAnswer, and that
                        // time goes with its final answer.
                        long totalTimeTaken = lastEventTime - startTime;
                        analytics.logEvent("TestScr_test_submit_btn_click", null);
                        submitTest(totalTimeTaken, viewPager.getCurrentItem(), getString(R.string.submitting));
                    })
                    .setNegativeButton("CANCEL", (dialog, id) -> {
                        // The page adapter is told the submission was called off before the dialog
                        // closes.
                        questionPagerAdapter.onSubmitCancelled();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();
            try {
                // Shown only while the activity is alive; getButton can return null when it was
                // not shown, hence the null checks below.
                if (!isFinishing() && !isDestroyed()) {
                    submitDialog.show();
                }
                Button btnPositive = submitDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (btnPositive != null) {
                    btnPositive.setTypeface(blackTypeface);
                    btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    btnPositive.setTextColor(ContextCompat.getColor(this, R.color.darkest_blue_new));
                    // setLetterSpacing exists from API 21 onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnPositive.setLetterSpacing((float) 0.04);
                    }
                }
                Button btnNegative = submitDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (btnNegative != null) {
                    btnNegative.setTypeface(boldTypeface);
                    btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    btnNegative.setTextColor(ContextCompat.getColor(this, R.color.gray));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnNegative.setLetterSpacing((float) 0.04);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(TestActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Code for timer
     * @param initialTimeLeft time in which we need to give the test
     */
    private void startCountdown(int initialTimeLeft) {
        // Counts down initialTimeLeft milliseconds with a tick every second; each tick stores
        // remainingTime and redraws the label.
        countDownTimer = new CountDownTimer(initialTimeLeft, 1000) {
            @Override
            public void onFinish() {
                // Running out of time submits the page on screen with the loading message, the
                // same path the SUBMIT button takes.
                timerText.setText(R.string.time_up);
                lastEventTime = System.currentTimeMillis();
                long totalTimeTaken = lastEventTime - startTime;
                submitTest(totalTimeTaken, viewPager.getCurrentItem(), getString(R.string.loading));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                String text;
                // Uses HH:MM:SS while at least one whole hour is left and MM:SS otherwise:
                // 3,725,000 ms gives "01:02:05", and 125,000 ms gives "02:05".
                if (remainingTime / 1000 / 60 / 60 > 0) {
                    text = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(remainingTime),
                            TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)),
                            TimeUnit.MILLISECONDS.toSeconds(remainingTime)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime)));
                } else {
                    // Whole hours are 0 in this branch, so the subtraction leaves the plain minute
                    // count.
                    text = String.format(Locale.ENGLISH, "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)),
                            TimeUnit.MILLISECONDS.toSeconds(remainingTime)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime)));
                }
                timerText.setText(text);
            }
        }.start();
    }

    /**
     * Nulls the reference after cancelling, so the null checks in the submit dialog and onDestroy
     * skip it afterwards.
     */
    final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Fetches a quiz by courseId and quizGuid. Success has three outcomes: questions arrived and
     * the test is set up; none arrived but the response carries an attempt limit and message, so a
     * limit screen or that message is shown; otherwise a no-questions text with a retry label.
     * Failure shows the no-internet layout with a try-again link, or the error text with the retry
     * label.
     */
    private void loadAttemptTest() {
        // Starts from the placeholder with a spinning wheel; the first loading message appears
        // after 4 seconds only if no response has arrived by then.
        placeholderLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        placeholderText.setText(R.string.setting_up_your_test);
        uiHandler.postDelayed(downloadingRunnable, 4000);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams commonParams = new CommonParams.Builder()
                .add(courseId, "CourseID")
                .add(quizGuid, "quizguid")
                .add(session.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().attemptTest(commonParams.getMap())
                .enqueue(new ResponseResolver<AttemptQuiz>(this, "Test_Attempt", commonParams.toString()) {
                    @Override
                    public void success(AttemptQuiz attemptQuiz) {
                        // Full screen from here on; onDestroy clears the flag.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        // Both loading runnables are removed in case they have not fired yet, and
                        // the loading dialog is closed in case one has.
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        if (attemptQuiz.getQuestions() != null && attemptQuiz.getQuestions().size() != 0) {
                            // The activation broadcast goes out once: the flag stored right after
                            // it makes every later load skip it.
                            boolean hasUserActivated = defaultPrefs.getBoolean("user_activation_attempt_test", false);
                            if (!hasUserActivated) {
                                Intent intent = new Intent("user_activated");
                                intent.putExtra("option", "user_activation_attempt_test");
                                LocalBroadcastManager.getInstance(TestActivity.this).sendBroadcast(intent);
                                defaultPrefs.edit().putBoolean("user_activation_attempt_test", true).apply();
                            }
                            // Every successful load counts, second attempts and resets included.
                            // For a non-subscriber from the fifth test on, today's counter rises
                            // as well; e.g. testCount going from 4 to 5 here already adds one for
                            // today, and onCreate shows the limit screen instead of loading once
                            // today's count reaches 5.
                            ++testCount;
                            userLevelPrefs.edit().putInt("test", testCount).apply();
                            if (!isSubscribed && testCount >= 5) {
                                ++attemptedTestsToday;
                                testAttemptPrefs.edit().putInt("test_attempted", attemptedTestsToday).apply();
                            }
                            // When opened from a content list, stores the entry after this one as
                            // the next content, or clears it when this is the last entry; a list
                            // of one entry or a position of -1 changes nothing.
                            if(contentPages!=null && contentPages.size()>1 && contentPosition!=-1) {
                                if (contentPosition != contentPages.size() - 1)
                                    CommonUtil.setNextContent(TestActivity.this, contentPages.get(contentPosition + 1));
                                else if (contentPosition == contentPages.size() - 1)
                                    CommonUtil.clearNextContent(TestActivity.this);
                            }
                            // The swipe hint appears 10 s after the first load only; resets skip
                            // it.
                            if(!isReset)
                                handler.postDelayed(showSwipeHintRunnable, 10000);
                            placeholderLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            // Refilled in place so the number adapters, which hold this same list,
                            // see the new questions.
                            questions.clear();
                            questions.addAll(attemptQuiz.getQuestions());
                            quizId = String.valueOf(attemptQuiz.getId());
                            quizName = attemptQuiz.getTitle();
                            titleText.setText(quizName);
                            int countAttempted = 0;
                            // Counts answers already stored on the server; "N" is what saveAnswer
                            // and submitTest send for a blank answer, so it does not count as
                            // attempted.
                            for (Question q : questions) {
                                if (!TextUtils.isEmpty(q.getUserAnswer()) && !q.getUserAnswer().equalsIgnoreCase("N"))
                                    ++countAttempted;
                            }
                            attemptedCountText.setText(countAttempted + "/" + questions.size());

                            // Both clocks start only once questions are shown, so time spent
                            // loading is not counted.
                            startTime = System.currentTimeMillis();
                            quizStartTime = System.currentTimeMillis();
                            // A second attempt becomes practise: the reset and options links
                            // appear, the time-taken chronometer replaces the countdown, and
                            // earlier server answers are graded locally.
                            if (isSecondAttempt) {
                                isPractise = true;
                                resetText.setVisibility(View.VISIBLE);
                                otherOptionsText.setVisibility(View.VISIBLE);
                                timeLeftLayout.setVisibility(View.GONE);
                                timeTakenLayout.setVisibility(View.VISIBLE);
                                timeTakenChronometer.start();
                                correctLayout.setVisibility(View.VISIBLE);
                                for (Question question : questions) {
                                    // Grading rule shared by every practise path: a non-blank
                                    // answer equal to the key, ignoring case, gets state 5 and the
                                    // question's marks as score; any other non-blank answer gets
                                    // state 55 and minus its negative marks. Example: marks "4"
                                    // and negative "1" give 4.0 or -1.0. Both fields must parse as
                                    // numbers.
                                    if (!TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(question.getUserAnswer())
                                            && !question.getUserAnswer().equalsIgnoreCase("N")) {
                                        if (question.getAnswer().equalsIgnoreCase(question.getUserAnswer())) {
                                            question.setState(5);
                                            question.setScore(Double.parseDouble(question.getMarks()));
                                        } else {
                                            question.setState(55);
                                            question.setScore(0 - Double.parseDouble(question.getNegative()));
                                        }
                                    }
                                }
                                updateCorrectCount();
                                CommonUtil.trackTestStart(TestActivity.this, "Practice: " + attemptQuiz.getTitle());
                                // Offers to resume only when the saved guid matches this quiz and
                                // the saved page lies after the first and within the list, e.g. 1
                                // to 9 for 10 questions.
                                String p_qguid = practisePrefs.getString("practise_quiz_guid", "");
                                int p_qno = practisePrefs.getInt("practise_question_no", 0);
                                if (!TextUtils.isEmpty(p_qguid) && p_qguid.equalsIgnoreCase(quizGuid) && p_qno > 0 && p_qno < questions.size()) {
                                    CommonDialog2.getInstance(TestActivity.this)
                                            .showDialog(null, "Do you want to pick up where you left off?", getString(R.string.yes),
                                                    getString(R.string.no), false, new CommonDialog2.CommonDialogListener() {
                                                        @Override
                                                        public void onNegative() {
                                                        }

                                                        @Override
                                                        public void onPositive() {
                                                            // Runs only after the user taps yes, by which time
                                                            // the pager adapter set up below exists, so
                                                            // notifyDataSetChanged reaches it.
                                                            Gson gson = new Gson();
                                                            String practiseQuestions = practisePrefs.getString("practise_question_list", gson.toJson(new ArrayList<Question>()));
                                                            ArrayList<Question> p_questions = gson.fromJson(practiseQuestions, new TypeToken<ArrayList<Question>>() {
                                                            }.getType());
                                                            // The saved list replaces the fresh one only when it
                                                            // is non-empty and the same length, and it is graded
                                                            // on getAnswerString rather than getUserAnswer; the
                                                            // pager moves to the saved page even when the list
                                                            // is not replaced.
                                                            if (p_questions.size() != 0 && p_questions.size() == questions.size()) {
                                                                questions.clear();
                                                                questions.addAll(p_questions);
                                                                for (Question question : questions) {
                                                                    if (!TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(question.getAnswerString())
                                                                            && !question.getAnswerString().equalsIgnoreCase("N")) {
                                                                        if (question.getAnswer().equalsIgnoreCase(question.getAnswerString())) {
                                                                            question.setState(5);
                                                                            question.setScore(Double.parseDouble(question.getMarks()));
                                                                        } else {
                                                                            question.setState(55);
                                                                            question.setScore(0 - Double.parseDouble(question.getNegative()));
                                                                        }
                                                                    }
                                                                }
                                                                updateCorrectCount();
                                                                updateAnsweredCount();
                                                                questionPagerAdapter.notifyDataSetChanged();
                                                            }
                                                            viewPager.setCurrentItem(p_qno);
                                                        }
                                                    });
                                }
                            } else {
                                // One-time mode: the server's remaining seconds become
                                // milliseconds rounded up, e.g. 90.0004 s gives 90,001 ms; the int
                                // holds up to about 2,147,483 seconds.
                                int initialTimeLeft = (int) Math.ceil(attemptQuiz.getRemainingSeconds() * 1000D);
                                timeLeftLayout.setVisibility(View.VISIBLE);
                                correctLayout.setVisibility(View.GONE);
                                correctIncorrectLayout.setVisibility(View.GONE);
                                attemptedLayout.setVisibility(View.VISIBLE);
                                startCountdown(initialTimeLeft);
                                // Answers already on the server are put back into each question,
                                // through markAnswer for answer types 1 and 2 and editTextAnswer
                                // for types 3 to 5, and the question is set to state 99; another
                                // type still gets state 99 without its answer restored.
                                for (Question question : questions) {
                                    if (!TextUtils.isEmpty(question.getUserAnswer()) && !question.getUserAnswer().equalsIgnoreCase("N")) {
                                        switch (question.getAnswerType()) {
                                            case 1:
                                            case 2:
                                                question.markAnswer(question.getUserAnswer());
                                                break;
                                            case 3:
                                            case 4:
                                            case 5:
                                                question.editTextAnswer(question.getUserAnswer());
                                                break;
                                        }
                                        question.setState(99);
                                    }
                                }
                                CommonUtil.trackTestStart(TestActivity.this, "OneTime: " + attemptQuiz.getTitle());
                            }
                            // Section tabs are built only when the first question has a section.
                            // The LinkedHashMap keeps the first question of each section in list
                            // order, and questions without a section add no tab.
                            if (!TextUtils.isEmpty(questions.get(0).getSection())) {
                                HashMap<String, Question> sectionMap = new LinkedHashMap<>();
                                for (Question q : questions) {
                                    if (!TextUtils.isEmpty(q.getSection()) && !sectionMap.containsKey(q.getSection()))
                                        sectionMap.put(q.getSection(), q);
                                }
                                setupSectionTabs(sectionMap);

                            } else
                                sectionTabs.setVisibility(View.GONE);
                            // A new pager adapter for each load; for attempt loads onAnswerChanged
                            // does nothing, so the counts refresh only when a page is left.
                            questionPagerAdapter = new QuestionPagerAdapter(TestActivity.this, questions, isPractise, quizId);
                            questionPagerAdapter.setListener(new QuestionPagerAdapter.QuestionPagerListener() {
                                @Override
                                public void onAnswerChanged() {
                                }

                                @Override
                                public void onMoveNext(int currentPosition) {
                                    // Moves through the next button so the answer is saved and the
                                    // counts refreshed exactly as on a tap.
                                    if (currentPosition < questions.size())
                                        nextButton.performClick();
                                }

                                @Override
                                public void onSubmit() {
                                    submitButton.performClick();
                                }
                            });
                            // The calculator is offered only when the response flag equals "1".
                            questionPagerAdapter.setCalculatorEnabled(!TextUtils.isEmpty(attemptQuiz.getIsUseCalculator()) && attemptQuiz.getIsUseCalculator().equalsIgnoreCase("1"));
                            viewPager.setAdapter(questionPagerAdapter);
                            // The strip adapter already holds the refilled list and only needs
                            // redrawing.
                            numbersAdapter1.notifyDataSetChanged();
                            viewPager.setCurrentItem(0);
                            facebookLogger.logEvent("Test Attempt");
                            analytics.logEvent("TestScr_first_ques_view", null);
                        } else if (attemptQuiz.getAttemptLimit() != 0 && !TextUtils.isEmpty(attemptQuiz.getAttemptMessage())) {
                            mainLayout.setVisibility(View.GONE);
                            if (attemptQuiz.getAttemptLimit() <= 5) {
                                placeholderLayout.setVisibility(View.GONE);
                                limitLayout.setVisibility(View.VISIBLE);
                                limitMessageText.setText(R.string.test_limit_message);
                                limitText.setText(R.string.maximum_test_limit_reached);
                                // Opens the subscription screen with "0" for the catalogue ids,
                                // reordering an existing instance to the front only when
                                // REORDER_TASKS is granted, then closes this screen.
                                learnMoreCard.setOnClickListener(view -> {
                                    CommonUtil.logSubscriptionClick(TestActivity.this, "Test Screen limit popup");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catId", "0");
                                    bundle.putString("catName", "0");
                                    bundle.putString("courseId", "0");
                                    bundle.putString("source", "Test limit popup");
                                    bundle.putString("ad_text", "Maximum test attempt limit reached");
                                    final Intent intent1 = new Intent(TestActivity.this, SubscriptionPaymentActivity.class);
                                    if (ContextCompat.checkSelfPermission(TestActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED)
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    intent1.putExtras(bundle);
                                    startActivity(intent1);
                                    finish();
                                });
                            } else {
                                placeholderLayout.setVisibility(View.VISIBLE);
                                placeholderText.setText(attemptQuiz.getAttemptMessage());
                                retryText.setVisibility(View.GONE);
                            }
                        } else {
                            mainLayout.setVisibility(View.GONE);
                            placeholderLayout.setVisibility(View.VISIBLE);
                            placeholderText.setText(R.string.no_questions_found);
                            retryText.setVisibility(View.VISIBLE);
                            // The retry click handler reloads only while the label reads this
                            // string, so it is set here.
                            retryText.setText(com.payu.phonepe.R.string.retry);
                            retryText.setBackgroundColor(getResources().getColor(R.color.red));
                            retryText.setAllCaps(true);
                        }
                    }

                    // No-internet failures show the try-again link, which calls this loader again;
                    // other failures show the message and the retry label.
                    @Override
                    public void failure(APIError error) {
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        mainLayout.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.VISIBLE);
                        if (error.isNoInternet()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                            tryAgainText.setOnClickListener(view -> loadAttemptTest());
                        } else {
                            placeholderText.setText(error.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                            retryText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Requests a generated test of questionCount questions at questionLevel for one course.
     * Success always runs in practise mode with the time-taken chronometer. Failure tells apart no
     * internet, a message containing "infinity" that shows the generated-test limit screen, and
     * any other error.
     */
    private void loadDynamicTest() {
        placeholderLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        placeholderText.setText(R.string.setting_up_your_test);
        uiHandler.postDelayed(downloadingRunnable, 4000);
        noInternetLayout.setVisibility(View.GONE);
        // Uses the sub-course when it is set, otherwise the course: subCourseId "0", "-1" or empty
        // with courseId "12" sends "12".
        final String subId=TextUtils.isEmpty(subCourseId) || subCourseId.equalsIgnoreCase("0") || subCourseId.equalsIgnoreCase("-1") ? courseId : subCourseId;
        CommonParams commonParams = new CommonParams.Builder()
                .add(session.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(questionCount, "count")
                .add(questionLevel, "quesLevel")
                .add(subId, "couId").build();
        RestClient.getNewApiInterface().getDynamicTestQuestions(commonParams.getMap())
                .enqueue(new ResponseResolver<AttemptQuiz>(TestActivity.this, "Test_Dynamic_Course", commonParams.toString()) {
                    @Override
                    public void success(AttemptQuiz attemptQuiz) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        // Set before the empty check, so it is true even when no questions arrive.
                        isDynamic = true;
                        if (attemptQuiz == null || attemptQuiz.getQues() == null || attemptQuiz.getQues().size() == 0) {
                            mainLayout.setVisibility(View.GONE);
                            placeholderLayout.setVisibility(View.VISIBLE);
                            placeholderText.setText(R.string.no_questions_found);
                            retryText.setVisibility(View.VISIBLE);
                        } else {
                            // Counts generated tests, capped at 7: 6 becomes 7, and 7 stays 7.
                            int count = defaultPrefs.getInt("dynamic_test_count", 0);
                            if (count < 7) ++count;
                            defaultPrefs.edit().putInt("dynamic_test_count", count).apply();
                            boolean hasUserActivated = defaultPrefs.getBoolean("user_activation_dynamic_test", false);
                            if (!hasUserActivated) {
                                Intent intent = new Intent("user_activated");
                                intent.putExtra("option", "user_activation_dynamic_test");
                                LocalBroadcastManager.getInstance(TestActivity.this).sendBroadcast(intent);
                                defaultPrefs.edit().putBoolean("user_activation_dynamic_test", true).apply();
                            }
                            if(!isReset)
                                handler.postDelayed(showSwipeHintRunnable, 10000);
                            placeholderLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            questions.clear();
                            questions.addAll(attemptQuiz.getQues());
                            // The server may send fewer than requested; asking for 25 and getting
                            // 18 shows "Maximum questions available: 18".
                            if(questions.size() < questionCount)
                                Toast.makeText(TestActivity.this, "Maximum questions available: "+questions.size(), Toast.LENGTH_LONG).show();
                            isPractise = true;
                            timeLeftLayout.setVisibility(View.GONE);
                            timeTakenLayout.setVisibility(View.VISIBLE);
                            timeTakenChronometer.start();
                            correctLayout.setVisibility(View.VISIBLE);
                            titleText.setText(quizName);
                            for (Question question : questions) {
                                if (!TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(question.getUserAnswer())
                                        && !question.getUserAnswer().equalsIgnoreCase("N")) {
                                    if (question.getAnswer().equalsIgnoreCase(question.getUserAnswer())) {
                                        question.setState(5);
                                        question.setScore(Double.parseDouble(question.getMarks()));
                                    } else {
                                        question.setState(55);
                                        question.setScore(0 - Double.parseDouble(question.getNegative()));
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(questions.get(0).getSection())) {
                                HashMap<String, Question> sectionMap = new LinkedHashMap<>();
                                for (Question q : questions) {
                                    if (!TextUtils.isEmpty(q.getSection()) && !sectionMap.containsKey(q.getSection()))
                                        sectionMap.put(q.getSection(), q);
                                }
                                setupSectionTabs(sectionMap);

                            } else
                                sectionTabs.setVisibility(View.GONE);

                            updateCorrectCount();
                            updateAnsweredCount();
                            // Passes topicId as the id where the attempt load passes quizId, and
                            // this listener refreshes both counts on every answer change rather
                            // than only on leaving a page.
                            questionPagerAdapter = new QuestionPagerAdapter(TestActivity.this, questions, isPractise, topicId);
                            questionPagerAdapter.setListener(new QuestionPagerAdapter.QuestionPagerListener() {
                                @Override
                                public void onAnswerChanged() {
                                    updateAnsweredCount();
                                    updateCorrectCount();
                                }

                                @Override
                                public void onMoveNext(int currentPosition) {
                                    if (currentPosition < questions.size())
                                        nextButton.performClick();
                                }

                                @Override
                                public void onSubmit() {
                                    submitButton.performClick();
                                }
                            });
                            questionPagerAdapter.setDynamic(true);
                            // Clocks start after the list and tabs are set up, not when the
                            // request was made.
                            startTime = System.currentTimeMillis();
                            quizStartTime = System.currentTimeMillis();
                            viewPager.setAdapter(questionPagerAdapter);
                            analytics.logEvent("TestScr_first_ques_view", null);
                            facebookLogger.logEvent("Test Attempt");
                            numbersAdapter1.notifyDataSetChanged();
                            viewPager.setCurrentItem(0);
                            CommonUtil.trackTestStart(TestActivity.this, "Dynamic Test: " + quizName);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        mainLayout.setVisibility(View.GONE);
                        if (error.isNoInternet()) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            noInternetLayout.setVisibility(View.VISIBLE);
                            tryAgainText.setOnClickListener(view -> loadDynamicTest());
                        } else if(!TextUtils.isEmpty(error.getMessage()) && error.getMessage().toLowerCase().contains("infinity")){
                            placeholderLayout.setVisibility(View.GONE);
                            limitLayout.setVisibility(View.VISIBLE);
                            limitMessageText.setText(R.string.dynamic_test_limit_message);
                            limitText.setText(R.string.maximum_dynamic_test_limit_reached);
                            // Unlike the attempt limit card, this one passes the real course and
                            // category to the subscription screen.
                            learnMoreCard.setOnClickListener(view -> {
                                CommonUtil.logSubscriptionClick(TestActivity.this, "Test Screen Dynamic Test limit");
                                Bundle bundle = new Bundle();
                                bundle.putString("courseId", courseId);
                                bundle.putString("catId", categoryId);
                                bundle.putString("catName", categoryName);
                                bundle.putString("source", "Dynamic Test limit reached");
                                bundle.putString("ad_text", "Maximum dynamic test attempt limit reached");
                                final Intent intent1 = new Intent(TestActivity.this, SubscriptionPaymentActivity.class);
                                if (ContextCompat.checkSelfPermission(TestActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED)
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent1.putExtras(bundle);
                                startActivity(intent1);
                                analytics.logEvent("DynamicTestScreen_join_infinity_text", null);
                                finish();
                            });
                        }else {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            limitLayout.setVisibility(View.GONE);
                            placeholderText.setText(error.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                            retryText.setVisibility(View.VISIBLE);
                            retryText.setText(com.payu.phonepe.R.string.retry);
                            retryText.setBackgroundColor(getResources().getColor(R.color.red));
                            retryText.setAllCaps(true);
                        }
                    }
                });
    }

    /**
     * Fetches the questions of one topic by topicId. Success follows the generated-test setup
     * without its usage counter, also reveals the reset and options links, and gives the pager
     * adapter quizId as its id.
     */
    private void loadTopicTest() {
        placeholderLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        placeholderText.setText(R.string.setting_up_your_test);
        uiHandler.postDelayed(downloadingRunnable, 4000);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams commonParams = new CommonParams.Builder()
                .add(session.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(topicId, "topicId").build();
        RestClient.getNewApiInterface().attemptTopicTest(commonParams.getMap())
                .enqueue(new ResponseResolver<AttemptQuiz>(TestActivity.this, "Test_Start_Topic", commonParams.toString()) {
                    @Override
                    public void success(AttemptQuiz attemptQuiz) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        isDynamic = true;
                        if (attemptQuiz == null || attemptQuiz.getQues() == null || attemptQuiz.getQues().size() == 0) {
                            mainLayout.setVisibility(View.GONE);
                            placeholderLayout.setVisibility(View.VISIBLE);
                            placeholderText.setText(R.string.no_questions_found);
                            retryText.setVisibility(View.VISIBLE);
                        } else {
                            if(!isReset)
                                handler.postDelayed(showSwipeHintRunnable, 10000);
                            placeholderLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            questions.clear();
                            questions.addAll(attemptQuiz.getQues());
                            isPractise = true;
                            resetText.setVisibility(View.VISIBLE);
                            otherOptionsText.setVisibility(View.VISIBLE);
                            timeLeftLayout.setVisibility(View.GONE);
                            timeTakenLayout.setVisibility(View.VISIBLE);
                            timeTakenChronometer.start();
                            correctLayout.setVisibility(View.VISIBLE);
                            titleText.setText(quizName);
                            for (Question question : questions) {
                                if (!TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(question.getUserAnswer())
                                        && !question.getUserAnswer().equalsIgnoreCase("N")) {
                                    if (question.getAnswer().equalsIgnoreCase(question.getUserAnswer())) {
                                        question.setState(5);
                                        question.setScore(Double.parseDouble(question.getMarks()));
                                    } else {
                                        question.setState(55);
                                        question.setScore(0 - Double.parseDouble(question.getNegative()));
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(questions.get(0).getSection())) {
                                HashMap<String, Question> sectionMap = new LinkedHashMap<>();
                                for (Question q : questions) {
                                    if (!TextUtils.isEmpty(q.getSection()) && !sectionMap.containsKey(q.getSection()))
                                        sectionMap.put(q.getSection(), q);
                                }
                                setupSectionTabs(sectionMap);

                            } else
                                sectionTabs.setVisibility(View.GONE);

                            updateCorrectCount();
                            updateAnsweredCount();
                            questionPagerAdapter = new QuestionPagerAdapter(TestActivity.this, questions, isPractise, quizId);
                            questionPagerAdapter.setListener(new QuestionPagerAdapter.QuestionPagerListener() {
                                @Override
                                public void onAnswerChanged() {
                                    updateAnsweredCount();
                                    updateCorrectCount();
                                }

                                @Override
                                public void onMoveNext(int currentPosition) {
                                    if (currentPosition < questions.size())
                                        nextButton.performClick();
                                }

                                @Override
                                public void onSubmit() {
                                    submitButton.performClick();
                                }
                            });
                            startTime = System.currentTimeMillis();
                            quizStartTime = System.currentTimeMillis();
                            viewPager.setAdapter(questionPagerAdapter);
                            numbersAdapter1.notifyDataSetChanged();
                            viewPager.setCurrentItem(0);
                            analytics.logEvent("TestScr_first_ques_view", null);
                            facebookLogger.logEvent("Test Attempt");
                            CommonUtil.trackTestStart(TestActivity.this, "TopicTest: " + quizName);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        progressWheel.setVisibility(View.GONE);
                        progressWheel.stopSpinning();
                        uiHandler.removeCallbacks(downloadingRunnable);
                        uiHandler.removeCallbacks(setupRunnable);
                        LoadingDialog.dismiss();
                        mainLayout.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.VISIBLE);
                        if (error.isNoInternet()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                            tryAgainText.setOnClickListener(view -> loadTopicTest());
                        } else {
                            placeholderText.setText(error.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                            retryText.setVisibility(View.VISIBLE);
                        }
                        // The retry label is shown in both failure branches, alongside the
                        // try-again link when there is no internet.
                        retryText.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Opens the content before this one: an entry with conId 0 is a test and reopens through
     * CourseOpener, any other entry goes to ContentPageActivity with no transition; both receive
     * the list JSON and their own index, and this screen finishes. At position 0 nothing happens.
     */
    private void openPreviousContent() {
        if (contentPosition == 0) return;
        ContentPageList mContent = contentPages.get(contentPosition - 1);
        if (mContent.getConId() == 0) {
            finish();
            CourseOpener.openTest(this, mContent.getQuizId(), "", mContent.getCourseId(), new Gson().toJson(contentPages), contentPages.indexOf(mContent));
        } else {
            finish();
            overridePendingTransition(0, 0);
            Intent intent = new Intent(this, ContentPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("conId", mContent.getConId());
            bundle.putString("contentType", mContent.getType());
            bundle.putString("docsVideosList", new Gson().toJson(contentPages));
            bundle.putInt("position", contentPosition - 1);
            bundle.putString("click_src", "Test Screen Previous Button");
            intent.putExtras(bundle);
            startActivity(intent);
            CommonUtil.logContentClick(TestActivity.this, TestActivity.class.getSimpleName(), mContent.getType());
        }
    }

    /**
     * Hands the attempt to TestResultActivity. Total time excludes stopped spans: 10 minutes since
     * quizStartTime with 2 minutes stopped gives 480,000 ms.
     */
    private void openResultScreen() {
        long totalTimeTaken = (System.currentTimeMillis() - quizStartTime) - totalPausedTime;
        int currentPosition = viewPager.getCurrentItem();
        // The page on screen was never left, so its state is settled here with the same rules as
        // saveAnswer, but without recording its time or posting it.
        Question currentQuestion = questions.get(currentPosition);
        if (currentQuestion.getAnswerString().isEmpty()) {
            if (currentQuestion.getState() == 99 || currentQuestion.getState() == 99999) {
                currentQuestion.setState(9);
            }
        } else {
            if (currentQuestion.getState() == 9 || currentQuestion.getState() == 99999) {
                if (!isPractise)
                    currentQuestion.setState(99);
                else if (!TextUtils.isEmpty(currentQuestion.getAnswer()) && !TextUtils.isEmpty(currentQuestion.getAnswerString())
                        && !currentQuestion.getAnswerString().equalsIgnoreCase("N")) {
                    if (currentQuestion.getAnswer().equalsIgnoreCase(currentQuestion.getAnswerString())) {
                        currentQuestion.setState(5);
                        currentQuestion.setScore(Double.parseDouble(currentQuestion.getMarks()));
                    } else {
                        currentQuestion.setState(55);
                        currentQuestion.setScore(0 - Double.parseDouble(currentQuestion.getNegative()));
                    }
                }
            }
        }
        questions.set(currentPosition, currentQuestion);
        // Numbers every question from 1 and copies each working answer into userAnswer, so the
        // result screen reads the answers from one field.
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            question.setOrder(i + 1);
            question.setUserAnswer(question.getAnswerString());
            questions.set(i, question);
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("subCourseId", subCourseId);
        bundle.putString("quizId", quizId);
        bundle.putString("quizGuid", quizGuid);
        bundle.putString("quizName", quizName);
        // Content navigation is passed on only when the test came from a list.
        if (contentPosition != -1) {
            bundle.putString("docsVideosList", new Gson().toJson(contentPages));
            bundle.putInt("position", contentPosition);
        }
        bundle.putLong("timeTaken", totalTimeTaken);
        bundle.putBoolean("isPractise", isPractise);
        bundle.putBoolean("isDynamic", isDynamic);
        bundle.putString("scoreMessage", scoreMessage);
        bundle.putString("questionsList", new Gson().toJson(questions));
        Intent intent = new Intent(TestActivity.this, TestResultActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing means back from the result screen does not return to this test.
        finish();
    }

    /**
     * Reports the question shown when the dialog opens, with the user's explanation. A blank
     * explanation keeps the dialog open with a toast. Status 200 thanks the user; any other status
     * shows the server's header, or a generic error title, with its message, and OK opens a fresh
     * report dialog for whatever page is then shown.
     */
    private void showReportDialog() {
        final Question reportQuestion = questions.get(viewPager.getCurrentItem());
        analytics.logEvent("TestScr_report_ques_btn_click", null);
        final DialogReportQuestionBinding binding = DialogReportQuestionBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(TestActivity.this, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                .setView(binding.getRoot())
                .create();
        binding.submitReportButton.setOnClickListener(view -> {
            String explanation = binding.explanationInput.getText().toString().trim();
            if (!TextUtils.isEmpty(explanation)) {
                dialog.dismiss();
                CommonParams commonParams = new CommonParams.Builder()
                        .add(session.getToken(), "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add(reportQuestion.getId(), "QuestionId")
                        .add(explanation, "ErrorMessage").build();
                RestClient.getNewApiInterface().reportQuestion(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(TestActivity.this, true, true,
                        "Test_ReportQuestion", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        if (statusMessage.getStatus() == 200) {
                            Toast.makeText(TestActivity.this, "Thank you for reporting. \nWe will be asking the teacher to check this again in the next 7 days.", Toast.LENGTH_LONG).show();
                        } else {
                            String message;
                            if (!TextUtils.isEmpty(statusMessage.getHeaderText()))
                                message = statusMessage.getHeaderText();
                            else
                                message = getString(R.string.error);
                            CommonDialog.getInstance(TestActivity.this)
                                    .showDialog(message, statusMessage.getMessage(), getString(R.string.okay),
                                            false, new CommonDialog.OnOkListener() {
                                                @Override
                                                public void onOk() {
                                                    showReportDialog();
                                                }
                                            });
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
            } else {
                Toast.makeText(TestActivity.this, "Please give some explanation", Toast.LENGTH_SHORT).show();
            }
        });
        binding.cancelButton.setOnClickListener(view -> dialog.dismiss());
        try {
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows questions in state 5 over total, e.g. "6/10"; the layout holding it is only visible in
     * practise.
     */
    private void updateCorrectCount() {
        correctCountText.setText(countCorrect() + "/" + questions.size());
    }

    /**
     * Back first collapses an open options panel; with questions loaded it opens the submit dialog
     * instead of leaving, and only a screen without questions closes normally.
     */
    @Override
    public void onBackPressed() {
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED ||
                slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (questions == null || questions.size() == 0)
                super.onBackPressed();
            else
                submitButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
            // Saves the page being left before moving; ViewPager keeps the new index in range, so
            // at the first page this saves and stays.
            if (viewId == R.id.ivPrevious) {
                lastEventTime = System.currentTimeMillis();
                long totalTimeTaken = lastEventTime - startTime;
                saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                updateAnsweredCount();
                // The correct count only shows in practise mode, so only there is it refreshed.
                if (isPractise)
                    updateCorrectCount();
            } else if (viewId == R.id.ivNext) {
                lastEventTime = System.currentTimeMillis();
                long totalTimeTaken = lastEventTime - startTime;
                saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                // Same order as the previous button: save the page being left, then move one
                // forward; at the last page the pager stays.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                updateAnsweredCount();
                if (isPractise)
                    updateCorrectCount();
            } else if (viewId == R.id.ivShare) {
                // Asks the server for a share link; this top button and the panel's share text
                // differ only in the linkType sent (34 here, 35 there) and the tracking label. An
                // empty link shows an error dialog, and a failure just closes the loading dialog.
                CommonUtil.trackShare(TestActivity.this, "Test Screen Top");
                LoadingDialog.show(TestActivity.this, "Sharing this test...");
                CommonParams commonParams = new CommonParams.Builder()
                        .add(session.getToken(), "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add(quizId, "Id")
                        .add(3, "type")
                        .add(session.getUserId(), "userId")
                        .add(defaultPrefs.getString("catId", "0"), "catId")
                        .add(defaultPrefs.getString("catName", "0"), "catName")
                        .add(34, "linkType")
                        .build();
                RestClient.getNewApiInterface().createWebUrl(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(TestActivity.this, false, true,
                        "CreateWebUrl", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage responseData) {
                        LoadingDialog.dismiss();
                        if (!TextUtils.isEmpty(responseData.getUrl())) {
                            final String url = responseData.getUrl();
                            final String shareText = "Hey, how much can you score in this test: \"" + quizName + "\"? " + url;
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            startActivity(Intent.createChooser(intent, "Share using"));
                        } else {
                            CommonDialog.getInstance(TestActivity.this).showDialog(null, getString(R.string.something_went_wrong), "OK",
                                    false, new CommonDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        LoadingDialog.dismiss();
                    }
                });

            } else if (viewId == R.id.tvRetry) {
                // Acts only while the label reads the retry string, and picks the loader in the
                // same order as onCreate.
                if (retryText.getText().toString().equalsIgnoreCase(getString(com.payu.phonepe.R.string.retry))) {
                    if (!TextUtils.isEmpty(quizGuid))
                        loadAttemptTest();
                    else if(!TextUtils.isEmpty(topicId))
                        loadTopicTest();
                    else if (questionCount != -1)
                        loadDynamicTest();
                }
            } else if (viewId == R.id.ivSubmit) {
                analytics.logEvent("TestScr_test_exit", null);
                showSubmitDialog(viewPager.getCurrentItem());
            } else if (viewId == R.id.ivOpen) {
                analytics.logEvent("TestScr_option_btn", null);
                // Clearing and setting the adapter again rebuilds the grid so each number shows
                // its current state.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                optionsGrid.setAdapter(null);
                optionsGrid.setAdapter(gridAdapter);
                optionsGrid.setExpanded(true);
            } else if (viewId == R.id.rlBottomBar) {
                // Builds the up-next sheet: the previous entry when there is one, then up to three
                // following entries. Dismissing the sheet in any way, or tapping view all, closes
                // this screen.
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_up_next, null);
                BottomSheetListView bottomListView = dialogView.findViewById(R.id.bottomListView);
                LinearLayout llPrevious = dialogView.findViewById(R.id.llPrevious);
                // -1 (not opened from a list) has no previous entry either.
                if (contentPosition > 0) {
                    llPrevious.setVisibility(View.VISIBLE);
                    TextView tvPreviousTitle = dialogView.findViewById(R.id.tvPreviousTitle);
                    TextView tvContentType = dialogView.findViewById(R.id.tvContentType);
                    TextView tvQuestionCount = dialogView.findViewById(R.id.tvQuestionCount);
                    TextView tvDuration = dialogView.findViewById(R.id.tvDuration);
                    ContentPageList mContent = contentPages.get(contentPosition - 1);
                    tvPreviousTitle.setText(mContent.getTitle());
                    if (!TextUtils.isEmpty(mContent.getDuration())) {
                        tvDuration.setText(mContent.getDuration());
                        tvDuration.setVisibility(View.VISIBLE);
                    } else
                        tvDuration.setVisibility(View.GONE);
                    // A non-zero conId marks a document; zero marks a test, which also shows its
                    // duration and question count.
                    if (mContent.getConId() != 0)
                        tvContentType.setText(R.string.doc);
                    else {
                        tvContentType.setText(R.string.test);
                        if (!TextUtils.isEmpty(mContent.getDuration())) {
                            tvDuration.setVisibility(View.VISIBLE);
                            // This exact value shows the no-time-limit text; any other value reads
                            // as minutes, e.g. "30" gives "30 min".
                            if (mContent.getDuration().equals("518400"))
                                tvDuration.setText(R.string.no_time_limit);
                            else
                                tvDuration.setText(String.format("%s min", mContent.getDuration()));
                        } else
                            tvDuration.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mContent.getQuestionCount())) {
                            tvQuestionCount.setText(String.format("%s ques", mContent.getQuestionCount()));
                            tvQuestionCount.setVisibility(View.VISIBLE);
                        } else
                            tvQuestionCount.setVisibility(View.GONE);
                    }
                    // Tapping the previous entry leaves this test for it.
                    llPrevious.setOnClickListener(view -> openPreviousContent());
                } else
                    llPrevious.setVisibility(View.GONE);
                // Lists at most three entries after this one: position 2 in a list of 10 gives
                // entries 3, 4 and 5. With position -1 the range starts at entry 0, and an empty
                // list with position -1 skips this block since size - 1 is also -1.
                if (contentPosition != contentPages.size() - 1) {
                    final ArrayList<ContentPageList> upNext = new ArrayList<>();
                    for (int i = contentPosition + 1; i < (contentPosition + 4) && i < contentPages.size(); i++)
                        upNext.add(contentPages.get(i));
                    BottomUpNextAdapter bottomUpNextAdapter = new BottomUpNextAdapter(this, upNext);
                    bottomUpNextAdapter.setListener(new BottomUpNextAdapter.BottomUpNextListener() {
                    });
                    bottomListView.setAdapter(bottomUpNextAdapter);
                    bottomListView.setOnItemClickListener((parent, view, position, id) -> {
                        ContentPageList mContent = upNext.get(position);
                        if (mContent.getConId() == 0) {
                            // A test entry opens through CourseOpener with its index in the full
                            // list; any other entry opens ContentPageActivity.
                            CourseOpener.openTest(TestActivity.this, mContent.getQuizId(), "", mContent.getCourseId(), new Gson().toJson(contentPages), contentPages.indexOf(mContent));
                            finish();
                        } else {
                            overridePendingTransition(0, 0);
                            Intent intent = new Intent(TestActivity.this, ContentPageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("conId", upNext.get(position).getConId());
                            bundle.putString("contentType", mContent.getType());
                            bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                            bundle.putInt("position", contentPages.indexOf(mContent));
                            bundle.putString("click_src", "Test Screen Bottom List");
                            bundle.putString("click_src_name", "Test Screen");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            CommonUtil.logContentClick(TestActivity.this, TestActivity.class.getSimpleName(), mContent.getType());
                        }
                    });
                }
                TextView tvViewAll = dialogView.findViewById(R.id.tvViewAll);
                tvViewAll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf"));
                tvViewAll.setOnClickListener(v1 -> finish());
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setContentView(dialogView);
                // Any dismissal, including a tap outside, finishes the activity.
                bottomSheetDialog.setOnDismissListener(dialog -> finish());
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (viewId == R.id.tvResetTest) {
                // Reloads the same test from scratch: no swipe hint, first page, panel hidden, and
                // the loader picked as in onCreate, with the generated test also needing a
                // courseId.
                isReset = true;
                viewPager.setCurrentItem(0);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                if (!TextUtils.isEmpty(quizGuid))
                    loadAttemptTest();
                else if(!TextUtils.isEmpty(topicId))
                    loadTopicTest();
                else if (questionCount != -1  && !TextUtils.isEmpty(courseId))
                    loadDynamicTest();
            } else if (viewId == R.id.ivGoToLearnTab) {
                // Leaves for the home screen's first tab and logs the limit popup as cancelled.
                Intent intent1 = new Intent(this, HomeActivity.class);
                intent1.putExtra("tab_index", 0);
                if (ContextCompat.checkSelfPermission(TestActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent1);
                finish();
                Bundle eventBundle = new Bundle();
                eventBundle.putString("Activity", TestActivity.class.getSimpleName());
                analytics.logEvent("MaxLimit_popup_cancel", eventBundle);
            } else if (viewId == R.id.tvShareTest) {
                CommonUtil.trackShare(TestActivity.this, "Test Screen Share test button");
                // Same link request as the top share button, with linkType 35 and its own tracking
                // event.
                analytics.logEvent("TestScr_optionScr_share_text_click", null);
                LoadingDialog.show(TestActivity.this, "Sharing this test...");
                CommonParams commonParams = new CommonParams.Builder()
                        .add(session.getToken(), "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add(quizId, "Id")
                        .add(3, "type")
                        .add(session.getUserId(), "userId")
                        .add(defaultPrefs.getString("catId", "0"), "catId")
                        .add(defaultPrefs.getString("catName", "0"), "catName")
                        .add(35, "linkType")
                        .build();
                RestClient.getNewApiInterface().createWebUrl(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(TestActivity.this, false, true,
                        "CreateWebUrl", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage responseData) {
                        LoadingDialog.dismiss();
                        if (!TextUtils.isEmpty(responseData.getUrl())) {
                            final String url = responseData.getUrl();
                            final String shareText = "Hey, how much can you score in this test: \"" + quizName + "\"? " + url;
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            startActivity(Intent.createChooser(intent, "Share using"));
                        } else {
                            CommonDialog.getInstance(TestActivity.this).showDialog(null, getString(R.string.something_went_wrong), "OK",
                                    false, new CommonDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        LoadingDialog.dismiss();
                    }
                });
            } else if (viewId == R.id.ivSettings) {
                PopupMenu popup = new PopupMenu(this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_test, popup.getMenu());
                // Popup entries route through the existing buttons so the same logging and checks
                // run; returning false leaves the click unconsumed.
                popup.setOnMenuItemClickListener(item -> {
                    int itemId = item.getItemId();
                        if (itemId == R.id.action_test_options) {
                            optionsButton.performClick();
                        } else if (itemId == R.id.action_submit) {
                            submitButton.performClick();
                        } else if (itemId == R.id.action_report) {
                            showReportDialog();
                        }
                    return false;
                });
                popup.show();
            }
    }
    /**
     * Slides the swipe hint out to the right and hides it.
     */
    private final Runnable hideSwipeHintRunnable = new Runnable() {
        @Override
        public void run() {
            swipeHintText.startAnimation(AnimationUtils.loadAnimation(TestActivity.this, R.anim.anim_slide_out_right));
            swipeHintText.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the swipe hint sliding in from the left and schedules its removal 5 seconds later on
     * the same handler.
     */
    private final Runnable showSwipeHintRunnable = new Runnable() {
        @Override
        public void run() {
            swipeHintText.setVisibility(View.VISIBLE);
            swipeHintText.startAnimation(AnimationUtils.loadAnimation(TestActivity.this, R.anim.anim_slide_in_left));
            if (handler != null)
                handler.postDelayed(hideSwipeHintRunnable, 5000);
        }
    };

    /**
     * Reads preferences and extras, binds views, wires the pager and buttons, then picks a loader:
     * a quiz guid goes through the daily limit check to loadAttemptTest, otherwise a topic id,
     * otherwise a count with a course id; with none of these only an error placeholder is shown.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views use it.
        CommonUtil.applyTheme(TestActivity.this);
        setContentView(R.layout.activity_test);

        facebookLogger = AppEventsLogger.newLogger(this);
        userLevelPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);
        testCount = userLevelPrefs.getInt("test", 0);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        testAttemptPrefs = getSharedPreferences("test_attempt_pref", Context.MODE_PRIVATE);
        practisePrefs = getSharedPreferences("pref_practise_test", Context.MODE_PRIVATE);
        blackTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Black.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        session = new UserCacheManager(this);
        // Missing cached user data counts as not subscribed.
        isSubscribed = session.getUserData() != null && session.getUserData().isSubscribed();
        analytics = FirebaseAnalytics.getInstance(this);
        questions = new ArrayList<>();
        categoryId = defaultPrefs.getString("catId", "0");
        categoryName = defaultPrefs.getString("catName", "0");
        handler = new Handler();
        uiHandler = new Handler();
        // With no extras the string ids stay null and questionCount stays 0, which ends in the
        // error placeholder at the bottom.
        if (getIntent().getExtras() != null) {
            quizGuid = getIntent().getExtras().getString("quizGuid", "");
            courseId = getIntent().getExtras().getString("courseId", "");
            contentPosition = getIntent().getExtras().getInt("position", -1);
            questionCount = getIntent().getExtras().getInt("count", -1);
            questionLevel=getIntent().getExtras().getInt("quesLevel", 0);
            quizName = getIntent().getExtras().getString("name", "");
            subCourseId = getIntent().getExtras().getString("subCourseId", "");
            Gson gson = new Gson();
            // Defaults to an empty list when the extra is missing.
            contentPages = gson.fromJson(getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<ContentPageList>())),
                    new TypeToken<ArrayList<ContentPageList>>() {
                    }.getType());
            isSecondAttempt = getIntent().getExtras().getBoolean("secondAttempt", false);
            topicId = getIntent().getExtras().getString("topicId", "");
        }
        mainLayout = findViewById(R.id.rlMainLayout);
        retryText = findViewById(R.id.tvRetry);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        tryAgainText = findViewById(R.id.tvTryAgain);
        sectionTabs = findViewById(R.id.tabs);
        submitButton = findViewById(R.id.ivSubmit);
        ImageView shareButton = findViewById(R.id.ivShare);
        ImageView goToLearnTabButton = findViewById(R.id.ivGoToLearnTab);
        ImageView testOptionsButton = findViewById(R.id.ivSettings);
        optionsButton = findViewById(R.id.ivOpen);
        nextButton = findViewById(R.id.ivNext);
        timeLeftLayout = findViewById(R.id.llTimeLeft);
        timeTakenLayout = findViewById(R.id.llTimeTaken);
        attemptedLayout = findViewById(R.id.llAttempted);
        correctLayout = findViewById(R.id.llCorrect);
        correctIncorrectLayout = findViewById(R.id.llCorrectInCorrect);
        limitLayout = findViewById(R.id.llLimit);
        noInternetLayout = findViewById(R.id.llNoInternet);
        optionsGrid = findViewById(R.id.gridView);
        progressWheel = findViewById(R.id.progress_wheel);
        slidingLayout = findViewById(R.id.sliding_layout);
        timerText = findViewById(R.id.tvTimer);
        correctCountText = findViewById(R.id.tvCorrectCount);
        limitText = findViewById(R.id.tvLimit);
        limitMessageText = findViewById(R.id.tvLimitMessage);
        attemptedCountText = findViewById(R.id.tvAttemptedCount);
        RelativeLayout rlBottomBar = findViewById(R.id.rlBottomBar);
        placeholderText = findViewById(R.id.tvPlaceholder);
        TextView shareTestText = findViewById(R.id.tvShareTest);
        titleText = findViewById(R.id.tvTitle);
        resetText = findViewById(R.id.tvResetTest);
        otherOptionsText = findViewById(R.id.tvOtherOptions);
        learnMoreCard = findViewById(R.id.cvLearnMore);
        viewPager = findViewById(R.id.viewPager);
        timeTakenChronometer = findViewById(R.id.cTimeTaken);
        swipeHintText = findViewById(R.id.tvSwipe);
        // Night mode only changes the colours of unanswered numbers in the strip and grid.
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                isDarkMode = false;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                isDarkMode = true;
                break;
        }
        numbersRecycler = findViewById(R.id.rvNumbers);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        numbersRecycler.setLayoutManager(linearLayoutManager);
        // Both number adapters receive the questions list itself, which is why loads refill it in
        // place.
        numbersAdapter1 = new QuestionNumberAdapter1(questions);
        numbersRecycler.setAdapter(numbersAdapter1);
        gridAdapter = new QuestionGridAdapter(questions);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int lastPosition;

            @Override
            public void onPageSelected(int position) {
                // Keeps the section tab in step with swipes: when the new page's section differs
                // from the last one, or the last had none, the matching tab is selected with the
                // listener detached so it does not save and jump again. A section not in
                // sectionNames gives index -1, getTabAt returns null, and no tab is selected.
                if (sectionNames != null && sectionTabs != null) {
                    if (questions.get(lastPosition).getSection() == null || !questions.get(lastPosition).getSection().equalsIgnoreCase(questions.get(position).getSection())) {
                        String section = questions.get(position).getSection();
                        int index = sectionNames.indexOf(section);
                        TabLayout.Tab tabPosition = sectionTabs.getTabAt(index);
                        sectionTabs.removeOnTabSelectedListener(tabSelectedListener);
                        if (tabPosition != null)
                            tabPosition.select();
                        sectionTabs.addOnTabSelectedListener(tabSelectedListener);
                    }
                }
                lastPosition = position;
                QuestionPagerAdapter.onPageChanged();
                currentIndex = position;
                // A page in state 99999 becomes 9 once it is shown.
                if (questions.get(position).getState() == 99999)
                    questions.get(position).setState(9);
                numbersAdapter1.notifyDataSetChanged();
                // Scrolls the strip so two numbers precede the selected one: position 7 scrolls to
                // 5, positions 0 and 1 to 0.
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(TestActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                numbersRecycler.setLayoutManager(linearLayoutManager);
                if (position >= 2)
                    numbersRecycler.scrollToPosition(position-2);
                else
                    numbersRecycler.scrollToPosition(0);
                // Hides any keyboard left open by the previous page.
                hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging starts while the old page is still current, so it is saved then;
                // settling restarts the per-question timer for the page being reached.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        lastEventTime = System.currentTimeMillis();
                        long totalTimeTaken = lastEventTime - startTime;
                        saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                        updateAnsweredCount();
                        if (isPractise)
                            updateCorrectCount();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        startTime = System.currentTimeMillis();
                        break;
                }
            }
        });
        // Keeps one page on each side in memory.
        viewPager.setOffscreenPageLimit(1);
        submitButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        retryText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.ivPrevious).setOnClickListener(this);
        rlBottomBar.setOnClickListener(this);
        shareTestText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        goToLearnTabButton.setOnClickListener(this);
        testOptionsButton.setOnClickListener(this);

        // The panel anchors at 90% of its height; tapping the faded area hides it.
        slidingLayout.setAnchorPoint(0.9f);
        slidingLayout.setFadeOnClickListener(v -> slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN));
        // Loading messages chain together. A load posts this runnable 4 s after it starts, it
        // posts setupRunnable another 4 s later, and the response removes both and closes the dialog.
        downloadingRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(TestActivity.this, "Downloading Questions...");
                uiHandler.postDelayed(setupRunnable, 4000);
            }
        };
        setupRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(TestActivity.this, "Setting up Interface...");
            }
        };
        if (!TextUtils.isEmpty(quizGuid)) {
            // The daily limit applies only to quiz tests, for non-subscribers with at least five
            // loaded tests, and not to second attempts.
            if (testCount >= 5 && !isSubscribed) {
                if (!isSecondAttempt) {
                    attemptedTestsToday = testAttemptPrefs.getInt("test_attempted", 0);
                    // Dates are reduced to month/day/year and parsed back, so both fall at
                    // midnight and their difference is a whole number of days in milliseconds.
                    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String currentDate = dateFormat.format(calendar.getTime());
                    String lastDate = testAttemptPrefs.getString("test_attempt_date", currentDate);
                    try {
                        Date lastAttemptDay = dateFormat.parse(lastDate);
                        Date currentDay = dateFormat.parse(currentDate);
                        long lastAttemptTime = lastAttemptDay.getTime();
                        // Less than 86,400,000 ms apart counts as the same day; a never-stored
                        // date defaults to today, gives 0 and is written now. The test loads while
                        // fewer than 5 were counted today, otherwise the limit screen shows.
                        if (currentDay.getTime() - lastAttemptTime < 86400000) {
                            if (currentDay.getTime() - lastAttemptTime == 0)
                                testAttemptPrefs.edit().putString("test_attempt_date", currentDate).commit();
                            if (attemptedTestsToday < 5)
                                loadAttemptTest();
                            else {
                                mainLayout.setVisibility(View.GONE);
                                limitLayout.setVisibility(View.VISIBLE);
                                Bundle eventBundle = new Bundle();
                                eventBundle.putString("Activity", TestActivity.class.getSimpleName());
                                analytics.logEvent("MaxLimit_popup_view", eventBundle);
                                limitMessageText.setText(R.string.test_limit_message);
                                limitText.setText(R.string.maximum_test_limit_reached);
                                learnMoreCard.setOnClickListener(view -> {
                                    CommonUtil.logSubscriptionClick(TestActivity.this, "Test Screen limit popup");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catId", "0");
                                    bundle.putString("catName", "0");
                                    bundle.putString("courseId", "0");
                                    bundle.putString("source", "Test limit popup");
                                    bundle.putString("ad_text", "Maximum test attempt limit reached");
                                    final Intent intent = new Intent(TestActivity.this, SubscriptionPaymentActivity.class);
                                    if (ContextCompat.checkSelfPermission(TestActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED)
                                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    Bundle learnMoreBundle = new Bundle();
                                    learnMoreBundle.putString("Activity", TestActivity.class.getSimpleName());
                                    analytics.logEvent("MaxLimit_popup_learn_more", learnMoreBundle);
                                });
                            }
                        } else {
                            // A later day resets the counter and stores today's date before
                            // loading.
                            attemptedTestsToday = 0;
                            testAttemptPrefs.edit().putString("test_attempt_date", currentDate).apply();
                            loadAttemptTest();
                        }
                    } catch (Exception e) {
                        // An unreadable stored date never blocks the test.
                        e.printStackTrace();
                        loadAttemptTest();
                    }
                } else
                    loadAttemptTest();
            } else
                loadAttemptTest();
            // Sharing and other options are offered for quiz tests from the start.
            shareTestText.setVisibility(View.VISIBLE);
            otherOptionsText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(topicId))
            loadTopicTest();
        else if(questionCount!=-1 && !TextUtils.isEmpty(courseId))
            loadDynamicTest();
        else {
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(R.string.something_went_wrong);
            placeholderText.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        // Dialogs and the sheet are closed here so none outlives the window.
        if (submitDialog != null) submitDialog.dismiss();
        CommonDialog.getInstance(TestActivity.this).dismissDialog();
        CommonDialog2.getInstance(TestActivity.this).dismissDialog();
        LoadingDialog.dismiss();
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
        // The countdown would otherwise submit the test after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        // Practise progress on a quiz is kept only while under 80% answered, rounded down: with 10
        // questions the threshold is 8, so 7 answered saves the page and the list, and 8 clears
        // them. Any other case clears all practise preferences, dropping any earlier saved
        // attempt.
        int threshold =(int) (questions.size() *.80);
        if(isPractise && !TextUtils.isEmpty(quizGuid) && countAnswered()<threshold){
            practisePrefs.edit().putString("practise_quiz_guid", quizGuid).apply();
            practisePrefs.edit().putInt("practise_question_no", viewPager.getCurrentItem()).apply();
            practisePrefs.edit().putString("practise_question_list", new Gson().toJson(questions)).apply();
        }
        else
            practisePrefs.edit().clear().apply();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        long timePaused;
        // After a stop, the time away is added to totalPausedTime, which openResultScreen
        // subtracts.
        if(pausedTime!=0) {
            timePaused = System.currentTimeMillis() - pausedTime;
            totalPausedTime +=timePaused;
        }
        // Restores the chronometer from the offset saved in onStop: stopped at 2:00 gives an
        // offset of -120,000 ms, so the new base shows 2:00 again. On the first start the offset
        // is 0 and it shows 0:00.
        timeTakenChronometer.start();
        timeTakenChronometer.setBase(chronometerOffset + SystemClock.elapsedRealtime());
    }

    @SuppressLint("ApplySharedPref")
    @Override
    protected void onStop() {
        super.onStop();
        // Stop time and chronometer offset are saved before anything else so onStart can exclude
        // the time away.
        pausedTime=System.currentTimeMillis();
        chronometerOffset = timeTakenChronometer.getBase() - SystemClock.elapsedRealtime();
        timeTakenChronometer.stop();
        SharedPreferences pref = getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        long prevTestTime=pref.getLong("streak_test_time",0);
        // Attempts reported as longer than one day (86,400 s) are left out of the streak entirely.
        if(elapsedSeconds>86400L)
            return;
        Date date = new Date(System.currentTimeMillis());
        String todaysDate = DateConstants.DATE_FORMAT.format(date);
        SharedPreferences.Editor prefEditor = pref.edit();
        String savedDate = pref.getString("streak_date", todaysDate);
        long savedDuration = pref.getLong("streak_duration", 0);
        try {
            Date savedDay = DateConstants.DATE_FORMAT.parse(savedDate);
            Calendar savedCalendar = Calendar.getInstance();
            savedCalendar.setTimeInMillis(savedDay.getTime());
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTimeInMillis(date.getTime());
            // Same calendar day as the stored streak date: this attempt's seconds are added to the
            // day's total and to the test time.
            if (todayCalendar.get(Calendar.DAY_OF_MONTH) == savedCalendar.get(Calendar.DAY_OF_MONTH) &&
                    todayCalendar.get(Calendar.MONTH) == savedCalendar.get(Calendar.MONTH) &&
                    todayCalendar.get(Calendar.YEAR) == savedCalendar.get(Calendar.YEAR)) {
                prefEditor.putString("streak_date", savedDate);
                prefEditor.putLong("streak_duration", savedDuration + elapsedSeconds);
                prefEditor.putLong("streak_test_time",prevTestTime+elapsedSeconds);
                prefEditor.commit();
                CommonUtil.saveStreakDuration(this, savedDate, savedDuration + elapsedSeconds);
                // Under ten minutes shows the minutes left, rounded down: 420 s in total gives
                // (600 - 420) / 60 = 3.
                if (savedDuration + elapsedSeconds < 600L)
                    CommonUtil.showStreakMinutesLeft(this, (int) ((600L - (savedDuration + elapsedSeconds)) / 60));
                else {

                    // The quotient counts whole ten-minute blocks: 1,500 s is 25 minutes, quotient
                    // 2. Only a change from the stored quotient is reported, using this attempt's
                    // own blocks when it alone reached ten minutes, else the day's total.
                    long elapsedMinutes = TimeUnit.SECONDS.toMinutes(savedDuration + elapsedSeconds);
                    long streakQuotient = elapsedMinutes / 10;
                    long previousQuotient = pref.getLong("streak_quotient", 0);
                    if (streakQuotient != previousQuotient) {
                        if (elapsedSeconds >= 600L)
                            CommonUtil.updateStreakQuotient(this, (TimeUnit.SECONDS.toMinutes(elapsedSeconds)) / 10);
                        else
                            CommonUtil.updateStreakQuotient(this, streakQuotient);
                        pref.edit().putLong("streak_quotient", streakQuotient).apply();
                    }
                    CommonUtil.onStreakTargetReached(this);
                }
                CommonUtil.syncStreakDay(this, date);
            } else {
                // A new day: the stored day is synced first, then the totals restart from this
                // attempt's seconds and both completion flags are reset.
                CommonUtil.syncStreakDay(this, savedDay);
                prefEditor.putString("streak_date", todaysDate);
                prefEditor.putLong("streak_duration", elapsedSeconds);
                prefEditor.putBoolean("streak_complete_api_call", false);
                prefEditor.putBoolean("streak_complete_first_open_call", false);
                prefEditor.putLong("streak_test_time",elapsedSeconds);
                prefEditor.commit();
                CommonUtil.saveStreakDuration(this, todaysDate, elapsedSeconds);
                if (elapsedSeconds < 600L)
                    CommonUtil.showStreakMinutesLeft(this, (int) ((600L - elapsedSeconds) / 60));
                else {
                    long streakQuotient = TimeUnit.SECONDS.toMinutes(elapsedSeconds) / 10;
                    CommonUtil.updateStreakQuotient(TestActivity.this, streakQuotient);
                    pref.edit().putLong("streak_quotient", streakQuotient).apply();
                    CommonUtil.onStreakTargetReached(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The streak is refreshed on every stop that passes the one-day check, after either branch
        // or a parse failure.
        CommonUtil.refreshStreak(this);
    }

    /**
     * @param timeTaken time taken to solve the question when the user quits.
     * @description sends user's response to the server.
     */
    public void submitTest(long timeTaken, int currentPosition, String message) {
        // Ends the attempt with the page on screen; its state is settled later by
        // openResultScreen.
        Question question = questions.get(currentPosition);
        String selectedAnswer = question.getAnswerString();
        questions.set(currentPosition, question);
        updateAnsweredCount();
        // A blank answer is sent as "N", the same as in saveAnswer.
        if (selectedAnswer.isEmpty())
            selectedAnswer = "N";
        LoadingDialog.show(TestActivity.this, message);
        // One-time mode posts that last answer to endOneTimeQuiz and opens the result only on
        // success while the screen is alive; on failure the loading dialog closes and the user
        // stays on the test.
        if (!isPractise) {
            CommonParams commonParams = new CommonParams.Builder()
                    .add(quizId, "quizid")
                    .add(quizGuid, "quizGuid")
                    .add(question.getId(), "QuestionId")
                    .add(selectedAnswer, "selectedValue")
                    .add(session.getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .add(timeTaken, "timeTaken")
                    .build();
            RestClient.getNewApiInterface().endOneTimeQuiz(commonParams.getMap())
                    .enqueue(new ResponseResolver<StatusMessage>(TestActivity.this, "Test_OneTime_EndQuiz", commonParams.toString()) {
                        @Override
                        public void success(StatusMessage responseData) {
                            LoadingDialog.dismiss();
                            // The server's score goes along to the result screen.
                            scoreMessage = responseData.getMessage();
                            if (!isFinishing() && !isDestroyed()) {
                                openResultScreen();
                            }
                        }

                        @Override
                        public void failure(APIError error) {
                            LoadingDialog.dismiss();
                        }
                    });
        } else {
            // Practise mode posts nothing: whole seconds since the attempt began, e.g. 754,300 ms
            // gives 754, go to the streak in onStop, and the loading dialog is closed by onDestroy
            // once openResultScreen finishes this screen.
            elapsedSeconds=(System.currentTimeMillis() - quizStartTime) / 1000;
            openResultScreen();
        }
    }

    /**
     * @param timeTaken time taken to solve the question
     * @description updates the state of the user's answer and, in one-time tests, sends it to the server
     */
    public void saveAnswer(long timeTaken, int currentPosition) {

        // Called with the index of the page being left, before the pager moves.
        if (questions == null) return;

        Question question = questions.get(currentPosition);
        String selectedAnswer = question.getAnswerString();
        // A blank answer on a page in state 99 or 99999 becomes 9; other states are kept.
        if (question.getAnswerString().isEmpty()) {
            if (question.getState() == 99 || question.getState() == 99999) {
                question.setState(9);
            }
        } else {
            // A filled answer on a page in state 9 or 99999 becomes 99 in one-time mode or is
            // graded in practise; a page already at 99, 5 or 55 keeps its state, so a changed
            // answer there is not regraded here.
            if (question.getState() == 9 || question.getState() == 99999) {
                if (!isPractise)
                    question.setState(99);
                else if (!TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(question.getAnswerString())
                        && !question.getAnswerString().equalsIgnoreCase("N")) {
                    if (question.getAnswer().equalsIgnoreCase(question.getAnswerString())) {
                        question.setState(5);
                        question.setScore(Double.parseDouble(question.getMarks()));
                    } else {
                        question.setState(55);
                        question.setScore(0 - Double.parseDouble(question.getNegative()));
                    }
                }
            }
        }
        // Replaces any earlier time with the span since startTime.
        question.setTimeTaken(timeTaken);
        selectedAnswer = question.getAnswerString();
        questions.set(currentPosition, question);
        if (selectedAnswer.isEmpty())
            selectedAnswer = "N";
        // One-time mode posts every save, blank ones as "N", and ignores the reply either way.
        if (!isPractise) {
            CommonParams commonParams = new CommonParams.Builder()
                    .add(quizId, "quizid")
                    .add(quizGuid, "quizGuid")
                    .add(question.getId(), "QuestionId")
                    .add(selectedAnswer, "selectedValue")
                    .add(session.getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .add(timeTaken, "timeTaken")
                    .build();
            RestClient.getNewApiInterface(15).saveQuestionsAnswerOneTime(commonParams.getMap())
                    .enqueue(new ResponseResolver<StatusMessage>(TestActivity.this, "Test_OneTime_SaveQuestionsAnswer", commonParams.toString()) {
                        @Override
                        public void success(StatusMessage responseData) {
                        }

                        @Override
                        public void failure(APIError error) {
                        }
                    });
        }
    }

    /**
     * @return return the number of correct attempts
     */
    public int countCorrect() {
        int count = 0;
        for (Question question : questions)
            if (question.getState() == 5)
                ++count;
        return count;
    }

    /**
     * Counts the number of answered questions, including both correct and incorrect responses.
     *
     * @return The total number of answered questions, where the count includes questions
     *         with states of 99 (attempted), 5 (correct), or 55 (incorrect).
     */
    public int countAnswered() {
        int count = 0;
        for (Question question : questions)
            if (question.getState() == 99 || question.getState() == 5 || question.getState() == 55)
                ++count;
        return count;
    }

    /*
     *
     * @return return the number of marked questions */

    public int countMarked() {
        // Counts questions whose marked flag is "1", whatever their state.
        int count = 0;
        for (Question question : questions)
            if (!TextUtils.isEmpty(question.getMarked()) && question.getMarked().equalsIgnoreCase("1"))
                ++count;
        return count;
    }

    /**
     * @return return the number of unattempted questions
     */
    public int countUnanswered() {
        // A state outside 9, 99999, 99, 5 and 55 falls in neither this count nor countAnswered, so
        // the two can add up to less than the total.
        int count = 0;
        for (Question question : questions)
            if (question.getState() == 9 || question.getState() == 99999)
                ++count;
        return count;
    }

    /**
     * Hides the soft keyboard if a view currently has focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Fills the grid in the options panel from the same questions list: each cell is numbered from
     * 1 and coloured by state with the current page outlined first, and a tap saves the page being
     * left, jumps to the chosen question and collapses the panel.
     */
    private class QuestionGridAdapter extends BaseAdapter {
        ArrayList<Question> questions;

        QuestionGridAdapter(ArrayList<Question> questions) {
            this.questions = questions;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid.
            return questions == null ? 0 : questions.size();
        }

        @Override
        public Object getItem(int i) {
            return questions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Reuses a recycled cell when one is passed in.
            if (view == null)
                view = LayoutInflater.from(TestActivity.this).inflate(R.layout.item_view_qnumber, viewGroup, false);
            final TextView qNumber = view.findViewById(R.id.tvNumber);
            ConstraintLayout qButton = view.findViewById(R.id.clNumber);
            Question ques = questions.get(position);
            qNumber.setText(String.valueOf(position + 1));
            qNumber.setTypeface(boldTypeface);
            // Unlike the number strip, the grid draws no marked variant.
            if (currentIndex == position) {
                qNumber.setBackgroundResource(R.drawable.button_rounded_corner_blue_border_1dp);
                qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorPrimary));
                qNumber.setTypeface(blackTypeface);
            } else if (ques.getState() == 99) {
                qNumber.setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp);
                qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.white));
            } else if (ques.getState() == 9) {
                if (!isDarkMode) {
                    qNumber.setBackgroundColor(ContextCompat.getColor(TestActivity.this, R.color.grey_very_light));
                    qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.gray_lighterr));
                } else {
                    qNumber.setBackgroundResource(R.drawable.button_rounded_corner_gray_dark);
                    qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.white));
                }
            } else if (ques.getState() == 5) {
                qNumber.setBackgroundResource(R.drawable.green_border);
                qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.green));
            } else if (ques.getState() == 55) {
                qNumber.setBackgroundResource(R.drawable.button_rounded_corner_red);
                qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.incorrect_red));
            } else {
                qNumber.setBackgroundResource(R.drawable.border_light_grey);
                qNumber.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.almost_black));
            }
            qButton.setOnClickListener(v -> {
                lastEventTime = System.currentTimeMillis();
                long totalTimeTaken = lastEventTime - startTime;
                saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                updateAnsweredCount();
                if (isPractise)
                    updateCorrectCount();
                // The target comes from the cell's label: "7" means index 6.
                int selectedPosition = Integer.parseInt(qNumber.getText().toString()) - 1;
                viewPager.setCurrentItem(selectedPosition);
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            });
            return view;
        }
    }

    /**
     * Drives the horizontal number strip from the shared list; binding colours each number by
     * state, with marked variants for states 99 and 9.
     */
    private class QuestionNumberAdapter1 extends RecyclerView.Adapter<QuestionNumberAdapter1.MyHolder> {
        private final ArrayList<Question> questions;

        QuestionNumberAdapter1(ArrayList<Question> questions) {
            this.questions = questions;
        }


        /**
         * Holds one strip cell's number label and its tap area.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            final TextView qNumber1;
            ConstraintLayout qButton1;

            MyHolder(View itemView) {
                super(itemView);
                qNumber1 = itemView.findViewById(R.id.tvNumber);
                qButton1 = itemView.findViewById(R.id.clNumber);
                // The listener is attached once per holder, so it reads the bound number from the
                // label rather than a captured position.
                qButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastEventTime = System.currentTimeMillis();
                        long totalTimeTaken = lastEventTime - startTime;
                        // Read before saving; "3" gives index 2.
                        int pos = Integer.parseInt(qNumber1.getText().toString()) - 1;
                        saveAnswer(totalTimeTaken, viewPager.getCurrentItem());
                        updateAnsweredCount();
                        if (isPractise)
                            updateCorrectCount();
                        viewPager.setCurrentItem(pos);
                    }
                });
            }
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_qnumber, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            Question ques1 = questions.get(position);
            holder.qNumber1.setText(String.valueOf(position + 1));
            holder.qNumber1.setTypeface(boldTypeface);
            // The current page is drawn highlighted whatever its state.
            if (currentIndex == position) {
                holder.qNumber1.setBackgroundResource(R.drawable.button_rounded_corner_blue_border_1dp);
                holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorPrimary));
                holder.qNumber1.setTypeface(blackTypeface);
            } else if (ques1.getState() == 99) {
                // Marked questions in state 99 use a separate marked drawable.
                if(!TextUtils.isEmpty(ques1.getMarked()) && ques1.getMarked().equalsIgnoreCase("1")){
                    holder.qNumber1.setBackgroundResource(R.drawable.ic_blue_marked);
                    holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.white));
                } else {
                    holder.qNumber1.setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp);
                    holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.white));
                }
            } else if (ques1.getState() == 9) {
                // Marked unanswered questions use the grey marked drawable in both light and dark
                // mode.
                if(!TextUtils.isEmpty(ques1.getMarked()) && ques1.getMarked().equalsIgnoreCase("1")){
                    holder.qNumber1.setBackgroundResource(R.drawable.ic_grey_marked);
                    holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.gray_lighterr));
                } else if (!isDarkMode) {
                    holder.qNumber1.setBackgroundColor(ContextCompat.getColor(TestActivity.this, R.color.grey_very_light));
                    holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.gray_lighterr));
                } else {
                    holder.qNumber1.setBackgroundResource(R.drawable.button_rounded_corner_gray_dark);
                    holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.white));
                }
            } else if (ques1.getState() == 5) {
                holder.qNumber1.setBackgroundResource(R.drawable.green_border);
                holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.green));
            } else if (ques1.getState() == 55) {
                holder.qNumber1.setBackgroundResource(R.drawable.button_rounded_corner_red);
                holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.incorrect_red));
            } else {
                holder.qNumber1.setBackgroundResource(R.drawable.border_light_grey);
                holder.qNumber1.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.almost_black));
            }
        }

        @Override
        public int getItemCount() {
            return (null != questions ? questions.size() : 0);
        }

    }

}
