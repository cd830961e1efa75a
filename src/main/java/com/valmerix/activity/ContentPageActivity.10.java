package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.j;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.databinding.QuestionLayoutBinding;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.Question;
import com.valmerix.util.AppUtils;
import com.valmerix.util.LocaleWrapper;
import com.valmerix.util.AppLogger;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.b;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;

/**
 * This is the content page screen. It plays a video through the YouTube player, shows practice
 * questions with their results and solutions, and shows or hides the bottom ad card and system
 * bars on taps.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends b implements View.OnClickListener, YouTubePlayer.b, j {

    private YouTubePlayer youTubePlayer;
    AlertDialog alertDialog;

    private int currentIndex2;
    private View overlayView;
    private NestedScrollView scrollView;
    private int screenHeight;
    FirebaseAnalytics analytics;

    private CardView bottomAdCard;
    private TextView pageIndicator;
    private SwitchCompat contentSwitch;
    private EditText feedbackInput;
    private ImageView iconView;
    /**
     * Holds the time of the last ACTION_DOWN and is written by both touch handlers.
     */
    private long lastTapTime;
    private ContentPageResponse cachedResponse;
    private boolean youTubeAvailable;
    private boolean adShown;
    private ArrayList<String> selectedTexts;
    private final Runnable bannerRefreshTask;

    private String courseName;
    private String videoId;
    private int currentPosition;
    private int answerCount;
    private boolean isFullScreen;
    private boolean isBarLocked;

    private ContentPageResponse contentResponse;
    private Typeface defaultTypeface;
    private int correctColor;
    private int lastPosition;

    private int contentViewCount;
    private int contentLength;

    /**
     * Shows the result of a submitted answer. Type 1 marks a single option, type 2 can mark
     * several, type 3 compares text, type 4 compares a number, and type 5 checks a numeric range.
     * defaultDrawableId is the background for options that are not chosen.
     */
    private void showAnswerResult(Question question, QuestionLayoutBinding binding, int defaultDrawableId, View v) {
        String submitAnswer = question.getAnswerString();
        int questionType = question.getAnswerType();
        // An empty answer only shows the dialog below. No analytics event is logged and no answer
        // view changes.
        if (!TextUtils.isEmpty(submitAnswer)) {
            analytics.a("VidScr_Practice_question_answer_click", null);
            binding.tvSubmit.setText(R.string.continue1);
            binding.preAnswerView.setVisibility(8);
            // Type 1 keeps postAnswerView hidden, and every other type shows it. The values 8 and
            // 0 are View.GONE and View.VISIBLE.
            if (questionType != 1) {
                binding.postAnswerView.setVisibility(0);
            }
            switch (questionType) {
                case 1: {
                    int color;
                    boolean isWrongAnswer = false;
                    int drawable;
                    int emojiResId;
                    if (submitAnswer.equalsIgnoreCase(question.getAnswer())) {
                        color = correctColor;
                        emojiResId = R.string.correct_answer_emoji;
                        drawable = R.drawable.green_border;
                    } else {
                        color = currentPosition;
                        drawable = R.drawable.button_rounded_corner_red;
                        emojiResId = R.string.your_answer_emoji;
                        isWrongAnswer = true;
                    }
                    // For single choice, each letter block paints its own option and resets the
                    // other four to defaultDrawableId. Blocks run A to E, so if several letters
                    // were present, a later block would reset the backgrounds an earlier one
                    // painted. Only upper-case letters match here, while the correctness check
                    // above ignores case.
                    if (submitAnswer.contains("A")) {
                        binding.llOptionA.setBackgroundResource(drawable);
                        binding.tvOptionA.setTypeface(pickTypeface(question.getA()));
                        binding.tvOptionA.setTextColor(color);
                        binding.tvOptionLabelA.setTypeface(defaultTypeface);
                        binding.tvOptionLabelA.setTextColor(color);
                        binding.llOptionA.setSelected(true);
                        binding.llOptionB.setBackgroundResource(defaultDrawableId);
                        binding.llOptionC.setBackgroundResource(defaultDrawableId);
                        binding.llOptionD.setBackgroundResource(defaultDrawableId);
                        binding.llOptionE.setBackgroundResource(defaultDrawableId);
                        binding.llOptionB.setSelected(false);
                        binding.llOptionC.setSelected(false);
                        binding.llOptionD.setSelected(false);
                        binding.llOptionE.setSelected(false);
                        binding.tvOptionResultA.setText(emojiResId);
                        binding.tvOptionResultA.setVisibility(0);
                    }
                    if (submitAnswer.contains("B")) {
                        binding.llOptionB.setBackgroundResource(drawable);
                        binding.tvOptionB.setTypeface(pickTypeface(question.getB()));
                        binding.tvOptionB.setTextColor(color);
                        binding.tvOptionLabelB.setTypeface(defaultTypeface);
                        binding.tvOptionLabelB.setTextColor(color);
                        binding.llOptionB.setSelected(true);
                        binding.llOptionA.setBackgroundResource(defaultDrawableId);
                        binding.llOptionC.setBackgroundResource(defaultDrawableId);
                        binding.llOptionD.setBackgroundResource(defaultDrawableId);
                        binding.llOptionE.setBackgroundResource(defaultDrawableId);
                        binding.llOptionA.setSelected(false);
                        binding.llOptionC.setSelected(false);
                        binding.llOptionD.setSelected(false);
                        binding.llOptionE.setSelected(false);
                        binding.tvOptionResultB.setText(emojiResId);
                        binding.tvOptionResultB.setVisibility(0);
                    }
                    if (submitAnswer.contains("C")) {
                        binding.llOptionC.setBackgroundResource(drawable);
                        binding.tvOptionC.setTypeface(pickTypeface(question.getC()));
                        binding.tvOptionC.setTextColor(color);
                        binding.tvOptionLabelC.setTypeface(defaultTypeface);
                        binding.tvOptionLabelC.setTextColor(color);
                        binding.llOptionC.setSelected(true);
                        binding.llOptionA.setBackgroundResource(defaultDrawableId);
                        binding.llOptionB.setBackgroundResource(defaultDrawableId);
                        binding.llOptionD.setBackgroundResource(defaultDrawableId);
                        binding.llOptionE.setBackgroundResource(defaultDrawableId);
                        binding.llOptionA.setSelected(false);
                        binding.llOptionB.setSelected(false);
                        binding.llOptionD.setSelected(false);
                        binding.llOptionE.setSelected(false);
                        binding.tvOptionResultC.setText(emojiResId);
                        binding.tvOptionResultC.setVisibility(0);
                    }
                    if (submitAnswer.contains("D")) {
                        binding.llOptionD.setBackgroundResource(drawable);
                        binding.tvOptionD.setTypeface(pickTypeface(question.getD()));
                        binding.tvOptionD.setTextColor(color);
                        binding.tvOptionLabelD.setTypeface(defaultTypeface);
                        binding.tvOptionLabelD.setTextColor(color);
                        binding.llOptionD.setSelected(true);
                        binding.llOptionA.setBackgroundResource(defaultDrawableId);
                        binding.llOptionB.setBackgroundResource(defaultDrawableId);
                        binding.llOptionC.setBackgroundResource(defaultDrawableId);
                        binding.llOptionE.setBackgroundResource(defaultDrawableId);
                        binding.llOptionA.setSelected(false);
                        binding.llOptionB.setSelected(false);
                        binding.llOptionC.setSelected(false);
                        binding.llOptionE.setSelected(false);
                        binding.tvOptionResultD.setText(emojiResId);
                        binding.tvOptionResultD.setVisibility(0);
                    }
                    if (submitAnswer.contains("E")) {
                        binding.llOptionE.setBackgroundResource(drawable);
                        binding.tvOptionE.setTypeface(pickTypeface(question.getE()));
                        binding.tvOptionE.setTextColor(color);
                        binding.tvOptionLabelE.setTypeface(defaultTypeface);
                        binding.tvOptionLabelE.setTextColor(color);
                        binding.llOptionE.setSelected(true);
                        binding.llOptionA.setBackgroundResource(defaultDrawableId);
                        binding.llOptionB.setBackgroundResource(defaultDrawableId);
                        binding.llOptionC.setBackgroundResource(defaultDrawableId);
                        binding.llOptionD.setBackgroundResource(defaultDrawableId);
                        binding.llOptionA.setSelected(false);
                        binding.llOptionB.setSelected(false);
                        binding.llOptionC.setSelected(false);
                        binding.llOptionD.setSelected(false);
                        binding.tvOptionResultE.setText(emojiResId);
                        binding.tvOptionResultE.setVisibility(0);
                    }
                    // This runs after the chosen option has been painted red, so the correct
                    // options are then marked in green on top. Letters in actualAnswer match in
                    // either case.
                    if (isWrongAnswer) {
                        String actualAnswer = question.getAnswer();
                        if (actualAnswer.contains("A") || actualAnswer.contains("a")) {
                            binding.llOptionA.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionA.setTypeface(pickTypeface(question.getA()));
                            binding.tvOptionA.setTextColor(correctColor);
                            binding.tvOptionLabelA.setTypeface(defaultTypeface);
                            binding.tvOptionLabelA.setTextColor(correctColor);
                            binding.llOptionA.setSelected(true);
                            binding.tvOptionResultA.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultA.setVisibility(0);
                        }
                        if (actualAnswer.contains("B") || actualAnswer.contains("b")) {
                            binding.llOptionB.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionB.setTypeface(pickTypeface(question.getB()));
                            binding.tvOptionB.setTextColor(correctColor);
                            binding.tvOptionLabelB.setTypeface(defaultTypeface);
                            binding.tvOptionLabelB.setTextColor(correctColor);
                            binding.llOptionB.setSelected(true);
                            binding.tvOptionResultB.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultB.setVisibility(0);
                        }
                        if (actualAnswer.contains("C") || actualAnswer.contains("c")) {
                            binding.llOptionC.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionC.setTypeface(pickTypeface(question.getC()));
                            binding.tvOptionC.setTextColor(correctColor);
                            binding.tvOptionLabelC.setTypeface(defaultTypeface);
                            binding.tvOptionLabelC.setTextColor(correctColor);
                            binding.llOptionC.setSelected(true);
                            binding.tvOptionResultC.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultC.setVisibility(0);
                        }
                        if (actualAnswer.contains("D") || actualAnswer.contains("d")) {
                            binding.llOptionD.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionD.setTypeface(pickTypeface(question.getD()));
                            binding.tvOptionD.setTextColor(correctColor);
                            binding.tvOptionLabelD.setTypeface(defaultTypeface);
                            binding.tvOptionLabelD.setTextColor(correctColor);
                            binding.llOptionD.setSelected(true);
                            binding.tvOptionResultD.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultD.setVisibility(0);
                        }
                        if (actualAnswer.contains("E") || actualAnswer.contains("e")) {
                            binding.llOptionE.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionE.setTypeface(pickTypeface(question.getE()));
                            binding.tvOptionE.setTextColor(correctColor);
                            binding.tvOptionLabelE.setTypeface(defaultTypeface);
                            binding.tvOptionLabelE.setTextColor(correctColor);
                            binding.llOptionE.setSelected(true);
                            binding.tvOptionResultE.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultE.setVisibility(0);
                        }
                    }
                    // Clearing the listeners locks the options, so the answer can't be changed
                    // after submission.
                    binding.llOptionA.setOnClickListener(null);
                    binding.llOptionB.setOnClickListener(null);
                    binding.llOptionC.setOnClickListener(null);
                    binding.llOptionD.setOnClickListener(null);
                    binding.llOptionE.setOnClickListener(null);
                    break;
                }
                case 2: {
                    int color;
                    int drawable;
                    int emojiResId;
                    if (submitAnswer.equalsIgnoreCase(question.getAnswer())) {
                        color = correctColor;
                        emojiResId = R.string.correct_answer_emoji;
                        drawable = R.drawable.green_border;
                    } else {
                        color = currentPosition;
                        drawable = R.drawable.button_rounded_corner_red;
                        emojiResId = R.string.your_answer_emoji;
                    }
                    // For multiple choice, every letter in the answer is marked, in either case,
                    // and nothing is reset, so several options can end up selected. The answer
                    // counts as right only if the whole string equals the key, ignoring case.
                    if (submitAnswer.contains("A") || submitAnswer.contains("a")) {
                        binding.llOptionA.setBackgroundResource(drawable);
                        binding.tvOptionA.setTypeface(pickTypeface(question.getA()));
                        binding.tvOptionA.setTextColor(color);
                        binding.tvOptionLabelA.setTypeface(defaultTypeface);
                        binding.tvOptionLabelA.setTextColor(color);
                        binding.llOptionA.setSelected(true);
                        binding.tvOptionResultA.setText(emojiResId);
                        binding.tvOptionResultA.setVisibility(0);
                    }
                    if (submitAnswer.contains("B") || submitAnswer.contains("b")) {
                        binding.llOptionB.setBackgroundResource(drawable);
                        binding.tvOptionB.setTypeface(pickTypeface(question.getB()));
                        binding.tvOptionB.setTextColor(color);
                        binding.tvOptionLabelB.setTypeface(defaultTypeface);
                        binding.tvOptionLabelB.setTextColor(color);
                        binding.llOptionB.setSelected(true);
                        binding.tvOptionResultB.setText(emojiResId);
                        binding.tvOptionResultB.setVisibility(0);
                    }
                    if (submitAnswer.contains("C") || submitAnswer.contains("c")) {
                        binding.llOptionC.setBackgroundResource(drawable);
                        binding.tvOptionC.setTypeface(pickTypeface(question.getC()));
                        binding.tvOptionC.setTextColor(color);
                        binding.tvOptionLabelC.setTypeface(defaultTypeface);
                        binding.tvOptionLabelC.setTextColor(color);
                        binding.llOptionC.setSelected(true);
                        binding.tvOptionResultC.setText(emojiResId);
                        binding.tvOptionResultC.setVisibility(0);
                    }
                    if (submitAnswer.contains("D") || submitAnswer.contains("d")) {
                        binding.llOptionD.setBackgroundResource(drawable);
                        binding.tvOptionD.setTypeface(pickTypeface(question.getD()));
                        binding.tvOptionD.setTextColor(color);
                        binding.tvOptionLabelD.setTypeface(defaultTypeface);
                        binding.tvOptionLabelD.setTextColor(color);
                        binding.llOptionD.setSelected(true);
                        binding.tvOptionResultD.setText(emojiResId);
                        binding.tvOptionResultD.setVisibility(0);
                    }
                    if (submitAnswer.contains("E") || submitAnswer.contains("e")) {
                        binding.llOptionE.setBackgroundResource(drawable);
                        binding.tvOptionE.setTypeface(pickTypeface(question.getE()));
                        binding.tvOptionE.setTextColor(color);
                        binding.tvOptionLabelE.setTypeface(defaultTypeface);
                        binding.tvOptionLabelE.setTextColor(color);
                        binding.llOptionE.setSelected(true);
                        binding.tvOptionResultE.setText(emojiResId);
                        binding.tvOptionResultE.setVisibility(0);
                    }
                    binding.llOptionA.setOnClickListener(null);
                    binding.llOptionB.setOnClickListener(null);
                    binding.llOptionC.setOnClickListener(null);
                    binding.llOptionD.setOnClickListener(null);
                    binding.llOptionE.setOnClickListener(null);
                    break;
                }
                case 3: {
                    int drawable;
                    if (submitAnswer.equalsIgnoreCase(question.getAnswer()))
                        drawable = R.drawable.green_border;
                    else
                        drawable = R.drawable.button_rounded_corner_red;
                    binding.etAnswer.setBackgroundResource(drawable);
                    // The field is disabled and made unfocusable, so the typed answer can't be
                    // edited once it has been checked.
                    binding.etAnswer.setEnabled(false);
                    binding.etAnswer.setFocusable(false);
                    break;
                }
                case 4: {
                    double userValue = 0.0;
                    double correctValue = 0.0;
                    // A value that isn't numeric stays 0.0, so a non-numeric entry matches a key
                    // of "0". Comparison is by value: "2.50" and "2.5" both parse to 2.5 and count
                    // as correct.
                    if (AppUtils.isNumeric(question.getAnswer())) {
                        correctValue = Double.parseDouble(question.getAnswer());
                    }
                    if (AppUtils.isNumeric(submitAnswer)) {
                        userValue = Double.parseDouble(submitAnswer);
                    }
                    int drawable;
                    if (userValue == correctValue) {
                        drawable = R.drawable.green_border;
                    } else {
                        drawable = R.drawable.button_rounded_corner_red;
                    }
                    binding.etAnswer.setBackgroundResource(drawable);
                    binding.etAnswer.setEnabled(false);
                    binding.etAnswer.setFocusable(false);
                    break;
                }
                case 5: {
                    double userValue = 0.0;
                    double correctMin = 0.0;
                    double correctMax = 0.0;
                    // The key format is "min,max" with inclusive bounds, so "1.5,2.5" accepts 2. A
                    // missing or non-numeric bound stays 0.0.
                    String[] correctRange = question.getAnswer().split(",");
                    if (AppUtils.isNumeric(correctRange[0])) {
                        correctMin = Double.parseDouble(correctRange[0]);
                    }
                    if (correctRange.length > 1 && AppUtils.isNumeric(correctRange[1])) {
                        correctMax = Double.parseDouble(correctRange[1]);
                    }
                    if (AppUtils.isNumeric(submitAnswer)) {
                        userValue = Double.parseDouble(submitAnswer);
                    }
                    int drawable;
                    if ((correctMin <= userValue) && (correctMax >= userValue)) {
                        drawable = R.drawable.green_border;
                    } else {
                        drawable = R.drawable.button_rounded_corner_red;
                    }
                    binding.etAnswer.setBackgroundResource(drawable);
                    binding.etAnswer.setEnabled(false);
                    binding.etAnswer.setFocusable(false);
                    break;
                }
            }

            String solutionHtml = question.getSol();
            if (!TextUtils.isEmpty(solutionHtml)) {
                binding.llSolution.setVisibility(View.VISIBLE);
                // This caps inline images at the WebView width, so they don't overflow
                // horizontally.
                solutionHtml = solutionHtml.replace("<img ", "<img style=\"max-width: 100%\" ");
                solutionHtml = solutionHtml.replaceAll("\"", "\"");
                solutionHtml = wrapInHtml(solutionHtml);
                // The HTML is loaded as a UTF-8 string, so the solution renders without a network
                // page.
                binding.wvSolution.loadDataWithBaseURL("", solutionHtml, "text/html; charset=utf-8", "UTF-8", "");
                binding.wvSolution.setVisibility(View.VISIBLE);
            } else {
                binding.llSolution.setVisibility(View.GONE);
            }

            int difficultyLevel = question.getQuestionDifficultyLevel();
            // A level of 0 hides the label. Levels 1 to 3 get an icon; any other non-zero level
            // shows its text, and no icon is set here.
            if (difficultyLevel != 0) {
                binding.tvDifficulty.setVisibility(View.VISIBLE);
                binding.tvDifficulty.setText(AppUtils.getDifficultyLevelText(question.getQuestionDifficultyLevel()));
                switch (difficultyLevel) {
                    case 1: {
                        binding.tvDifficulty.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_easy, 0, 0, 0);
                        break;
                    }
                    case 2: {
                        binding.tvDifficulty.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_medium, 0, 0, 0);
                        break;
                    }
                    case 3: {
                        binding.tvDifficulty.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_hard, 0, 0, 0);
                        break;
                    }
                }
            } else {
                binding.tvDifficulty.setVisibility(View.GONE);
            }
        } else {
            CommonDialog.getInstance(this).showDialog(null, "Please provide any answer", "Okay", true, () -> {});
        }
    }


    private boolean onPlayerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTapTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A down-up pair shorter than the system tap timeout counts as a tap and toggles
                // the controls; longer presses and drags don't. lastTapTime is shared with
                // onScrollTouch.
                if (System.currentTimeMillis() - lastTapTime < ViewConfiguration.getTapTimeout()) {
                    toggleControls();
                }
                break;
            }
        }
        // The event is still passed to the view, so its own touch handling keeps working, and the
        // view's result is returned.
        return v.onTouchEvent(event);
    }

    private void dismissDialog(View view) {
        // alertDialog may not have been created yet.
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    private boolean onScrollTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTapTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - lastTapTime < ViewConfiguration.getTapTimeout()) {
                    Rect bounds = new Rect();
                    scrollView.getHitRect(bounds);
                    // On a tap, the ad card stays visible only if the bar isn't locked, an ad was
                    // shown and the card is already visible. In every other case it is hidden.
                    // showHintBriefly runs on every ACTION_UP, whether or not it was a tap.
                    if (!isBarLocked && adShown && bottomAdCard.getVisibility() == View.VISIBLE) {
                        bottomAdCard.setVisibility(View.VISIBLE);
                    } else {
                        bottomAdCard.setVisibility(View.GONE);
                    }
                }
                showHintBriefly();
                break;
        }
        return v.onTouchEvent(event);
    }

    private void pauseYouTube(DialogInterface dialog) {
        // An IllegalStateException from the player is caught here, so it never propagates out of
        // the dialog callback.
        try {
            if (youTubePlayer != null)
                youTubePlayer.c();
        } catch (IllegalStateException e) {

        }
    }

    private void updatePageIndicator() {
        int totalHeight = scrollView.getChildAt(0).getBottom() - scrollView.getHeight();
        int currentScroll = scrollView.getScrollY();
        // This is the scroll position as a whole percentage of the scrollable range, e.g. 600 of
        // 2000 px gives 30. When the content fits the screen, totalHeight is 0 and the double
        // division gives NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int scrollPercentY = (int) (((double) currentScroll / totalHeight * 100));
        AppLogger.log("scrollview", "scroll Percent Y: " + scrollPercentY);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // pageCount is only used in the log message of the catch block.
        int pageCount = totalHeight / screenHeight;
        try {
            // Integer.parseInt(courseName) is used as the page total. With "5", 100 / 5 = 20, so
            // 30% scrolled gives 30 / 20 + 1 = page 2. A non-numeric value, zero, or a total above
            // 100 (where 100 / n becomes 0) throws, and the catch below only logs.
            int currentPage = (scrollPercentY / (100 / Integer.parseInt(courseName))) + 1;
            showHintBriefly();
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setText("Page " + currentPage + "/" + courseName);
            // At 100% scroll the formula overshoots. With "5", 100 / 20 + 1 = 6, so the indicator
            // is hidden instead of showing "Page 6/5".
            if (currentPage > Integer.parseInt(courseName)) {
                pageIndicator.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            AppLogger.log(" catch pageCount", "catch pageCount: " + pageCount);
        }
    }

    public void showControls() {
        isFullScreen = false;
        // The ad card comes back only if an ad was shown, while hideControls hides it
        // unconditionally.
        if (adShown)
            bottomAdCard.setVisibility(View.VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void hideControls() {
        isFullScreen = true;
        bottomAdCard.setVisibility(View.GONE);
        // In sticky immersive mode, bars the user swipes in hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void a(YouTubePlayer.e playerProvider, YouTubeInitializationResult errorReason) {
        // This is called when the player fails to initialise. Content is then loaded with
        // youTubeAvailable set to false.
        youTubeAvailable = false;
        loadContent(contentResponse);
    }

    protected YouTubePlayer.e getYouTubeView() {
        return findViewById(R.id.youTubeVideo);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the context here, before the activity is created, makes resources resolve
        // through the LocaleWrapper context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }
}
