package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ActionMode;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.constant.DateConstants;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.sqlite.OfflineContentContract;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.AppUtils;
import com.valmerix.util.PermissionUtils;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils2;
import com.valmerix.util.UserSession;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * commit() is used on purpose for several preference writes so they hit disk before the next step
 * runs; this suppresses the lint warning that suggests apply().
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener,
        YouTubePlayer.OnInitializedListener, LifecycleOwner {
    private static final String TAG = ContentPageActivity.class.getSimpleName();

    private int currentPositionMillis;
    private File cacheFile;
    private ProgressBar loadingBar;
    private ArrayList<ContentPageList> contentPageList;
    private SharedPreferences prefs;
    private CardView learnMoreCard;
    private boolean isCalledFromCourse;
    private SharedPreferences contentPrefs;
    private LinearLayout limitLayout;
    private boolean isBarLocked;
    private SharedPreferences backupPreferences;
    private CountDownTimer countDownTimer;
    private SwitchCompat modeSwitch;
    private RelativeLayout contentErrorLayout;
    private ProgressBar downloadProgress;
    private boolean isFullScreen;
    private LinearLayout contentLayout;
    private UserSession userSession;
    private Typeface defaultTypeface;
    FirebaseAnalytics analytics;
    private Typeface latoRegular;
    private Typeface robotoRegular;
    private String selectedText;
    private Typeface boldTypeface;
    private RelativeLayout headerLayout;
    private LinearLayout videoLayout;
    private Typeface typeface;
    private TextView limitText;
    private TextView errorText;
    private TextView limitMessageText;
    private Button actionButton;
    private EditText feedbackInput;
    private Handler handler;
    private int contentViewCount;
    private int attemptCount;
    private YouTubePlayer youTubePlayer;
    private int correctColor;
    private LifecycleRegistry lifecycleRegistry;
    private int currentPosition;
    private String videoId;
    private int pageIndex;
    private RecyclerView recyclerView2;
    private Handler handler2;
    private String guidWithType;
    private String lastContentLink;
    private ImageView thumbnailView;
    private String contentType;
    private ImageView iconView;
    private long contentId;
    private String contentUrl;
    private long infinityTimerMillis;
    private long startTimeMillis;
    private String clickSource;
    private String backTitle;
    AlertDialog alertDialog;
    private WebView webView;
    private Dialog dialog;
    private SuggestionAdapter suggestionAdapter;
    private ProgressWheel progressWheel;
    private ArrayList<String> selectedTexts;
    private NestedScrollView scrollView;
    private ArrayList<Content> contentList;
    private ContentPageResponse contentResponse;
    private LinearLayout actionLayout;
    private ArrayList<ForumPost> forumPosts;
    private int contentLength;
    private int currentIndex;
    private int currentIndex2;
    int lastPosition;
    private boolean fromCompleteContent;
    private boolean flagG;
    private int scrollPosition;
    private ActionMode actionMode;
    private final BroadcastReceiver connectivityReceiver;
    private final ContentObserver contentObserver;
    private final Runnable playbackProgressRunnable;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.log("Configchanges", "yes");
        // With no player this does nothing: the else belongs to the inner orientation check.
        // Landscape hides the controls and any other orientation shows them.
        if (youTubePlayer != null) if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideControls();
            AppLogger.log("isFullScreenOnConfig", "" + isFullScreen);
        } else {
            showControls();
            AppLogger.log("isFullScreenOnConfigFalse", "" + isFullScreen);
        }
    }

    private void removeFile(final File cacheFile) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userSession = new UserSession(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // setContentView inflates a layout that needs a WebView. If that can't be created,
        // InflateException lands in the outer catch, which offers to install Android System
        // WebView.
        try {
            super.onCreate(savedInstanceState);
            lifecycleRegistry = new LifecycleRegistry(this);
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            AppUtils.applyWindowSettings(this);
            setContentView(R.layout.activity_content_page);

            selectedTexts = new ArrayList<String>();
            contentList = new ArrayList<Content>();
            forumPosts = new ArrayList<ForumPost>();
            suggestionAdapter = new SuggestionAdapter(this, selectedTexts, ContentPageActivity.this::onItemClicked);
            handler = new Handler();
            backupPreferences = getSharedPreferences("doc_video_view_pref", MODE_PRIVATE);
            contentPrefs = getSharedPreferences("user_level", MODE_PRIVATE);
            contentViewCount = contentPrefs.getInt("content", 0);
            attemptCount = contentPrefs.getInt("test", 0);

            // Subscribers skip the daily view limit below.
            isBarLocked = userSession.getSubscription() != null && userSession.getSubscription().isSubscribed();
            analytics = FirebaseAnalytics.getInstance(this);
            Gson gson = new Gson();
            if (getIntent().getExtras() != null) {
                currentIndex = getIntent().getExtras().getInt("position", -1);
                // The fallback is the JSON of an empty list, so a missing extra gives an empty
                // list rather than null.
                contentPageList = gson.fromJson(getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<ContentPageList>())), new TypeToken<ArrayList<ContentPageList>>() {
                }.getType());

                guidWithType = getIntent().getExtras().getString("guidWithType", "");
                contentType = getIntent().getExtras().getString("contentType", "");
                contentUrl = getIntent().getExtras().getString("hierarchy", "");
                contentId = getIntent().getExtras().getLong("conId", 0);
                isCalledFromCourse = getIntent().getExtras().getBoolean("isCalledFromCourse", false);
                String postUrl = getIntent().getExtras().getString("url", "");
                lastContentLink = getIntent().getExtras().getString("title", "");
                clickSource = getIntent().getExtras().getString("click_src", "");
                backTitle = getIntent().getExtras().getString("click_src_name", "");
                AppLogger.log("clickSrc", "hello" + clickSource);
                AppLogger.log("clickSrcName", "hello" + backTitle);
                // A non-empty "url" extra means the user has just uploaded this content, so a
                // share prompt is shown.
                if (!TextUtils.isEmpty(postUrl)) {
                    CommonDialog2.create(this).showDialog("Upload Successful", "Would you like to share it with your friends?", "Yes", "No", false, new CommonDialog2.CommonDialogListener() {
                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onPositiveClick() {
                            String title = "This might be useful for you: \"" + lastContentLink + "\" " + postUrl;
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, title);
                            intent.setType("text/plain");
                            startActivity(Intent.createChooser(intent, "Share using"));
                        }
                    });

                }

            } else {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                // Returns before fonts, colours and views are set up, so nothing below has run.
                return;
            }
            defaultTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
            latoRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
            typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Black.ttf");
            boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
            robotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            correctColor = ContextCompat.getColor(this, R.color.green);
            currentPosition = ContextCompat.getColor(this, R.color.red);
            initViews();
            // With no content id, the page is loaded by guidWithType. With neither, only the error
            // layout is shown.
            if (contentId == 0) {
                if (!TextUtils.isEmpty(guidWithType)) {
                    loadContentPage("");
                } else {
                    contentErrorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.something_went_wrong);
                }
            } else {
                if (isBarLocked) {
                    fetchContent();
                } else {
                    // Free users may open only a limited number of documents and videos per day
                    currentIndex2 = backupPreferences.getInt("doc_video_viewed", 0);
                    // Both dates are formatted without time and parsed back, so each becomes local
                    // midnight. The difference is then a whole number of days, e.g. yesterday to
                    // today gives DAY_IN_MILLIS.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String defaultDate = simpleDateFormat.format(calendar.getTime());
                    // When no date is stored yet, today is the default, so the difference is 0 and
                    // the date gets written below.
                    String date = backupPreferences.getString("doc_video_view_date", defaultDate);

                    try {
                        Date date1 = simpleDateFormat.parse(date);
                        Date date2 = simpleDateFormat.parse(defaultDate);
                        long difference = date2.getTime() - date1.getTime();
                        // A day or more has passed: the local counter starts again at 0 and
                        // today's date is stored before loading.
                        if (difference >= DateUtils.DAY_IN_MILLIS) {
                            currentIndex2 = 0;
                            backupPreferences.edit().putString("doc_video_view_date", defaultDate).commit();
                            fetchContent();
                        } else {
                            // A negative difference, from a clock set back, skips this write and
                            // goes straight to the limit check.
                            if (difference == 0) {
                                backupPreferences.edit().putString("doc_video_view_date", defaultDate).commit();
                            }
                            // Up to 20 documents or videos per day. From the 20th on, the limit
                            // layout replaces the content and the popup view is logged.
                            if (currentIndex2 < 20) {
                                fetchContent();
                            } else {
                                flagG = true;
                                contentErrorLayout.setVisibility(View.VISIBLE);
                                limitLayout.setVisibility(View.VISIBLE);
                                Bundle bundle = new Bundle();
                                bundle.putString("Activity", ContentPageActivity.class.getSimpleName());
                                analytics.logEvent("MaxLimit_popup_view", bundle);
                                limitMessageText.setText(R.string.content_limit_message);
                                limitText.setText(R.string.maximum_content_limit_reached);
                                learnMoreCard.setOnClickListener(this::showContentLimitPopup);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        fetchContent();
                    }
                }
            }
        } catch (InflateException e) {
            e.printStackTrace();
            CommonDialog2.create(this).showDialog("Error", "This page cannot be displayed. Please download and enable Android System WebView on your phone to access this page.", "Install", "Cancel", false, new CommonDialog2.CommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    ContentPageActivity.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        PackageManager packageManager = getPackageManager();
                        String playWebViewUrl = "https://play.google.com/store/apps/details?id=com.google.android.webview";
                        intent.setData(Uri.parse(playWebViewUrl));
                        // Checks that something can handle the Play Store link before starting it,
                        // so startActivity never gets an unresolved intent.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent);
                        } else {
                            Toast.makeText(ContentPageActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ContentPageActivity.this.finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        LoadingDialog.hide();
        AppUtils2.clearCache();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        // A file that is empty or shorter than the expected contentLength is an incomplete
        // download, so it is removed rather than kept for offline use.
        if (cacheFile != null && (cacheFile.length() == 0 || cacheFile.length() < contentLength)) {
            boolean delete = cacheFile.delete();
            AppLogger.debug(TAG, "File Deleted: " + delete);
        }
        // For type "t" the scroll offset is read here. For other types scrollPosition keeps
        // whatever was set earlier, such as the video position stored in onStop.
        if (!TextUtils.isEmpty(contentType) && contentType.equalsIgnoreCase("t")) {
            scrollPosition = scrollView.getScrollY();
        }
        ContentValues values = new ContentValues();
        values.put("content_id", String.valueOf(contentId));
        values.put("content_scroll_position", scrollPosition);
        values.put("doc_selected_web_text", selectedText);
        // The row is addressed by contentId. A zero count means no offline row exists for this
        // content, and nothing is inserted.
        Uri uri = Uri.withAppendedPath(OfflineContentContract.ContentUris.contentUri, String.valueOf(contentId));
        int count = getContentResolver().update(uri, values, null, null);
        if (count != 0) {
            AppLogger.debug(TAG, "Updated " + count + " rows");
        }

        // Removes pending playback callbacks before the player is released, so none runs against a
        // released player.
        if (handler2 != null) handler2.removeCallbacks(playbackProgressRunnable);
        if (youTubePlayer != null) youTubePlayer.release();
        super.onDestroy();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.log("onPauseCalled", "onPauseCalled");
        if (webView != null) {
            pauseWebView();
            webView.pauseTimers();
        }
        // Only when a timer is running: the pause moment is stored as a 12-hour "MM/dd/yyyy
        // hh:mm:ss a" string and the timer is cancelled.
        if (infinityTimerMillis != 0 && countDownTimer != null) {
            Date date = new Date(System.currentTimeMillis());
            String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
            prefs.edit().putString("infinity_time_date", dateString).commit();
            countDownTimer.cancel();
        }

        // The position is kept for onSaveInstanceState. If the player throws IllegalStateException
        // it is initialised again instead.
        if (youTubePlayer != null) {
            try {
                currentPositionMillis = youTubePlayer.a();
            } catch (IllegalStateException ex) {
                initPlayer();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // 5475 must match the request code used when asking for the permission. If it is granted
        // the PDF is shown; if it is denied, the same content opens as a web page.
        if (requestCode == 5475) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                if (contentResponse != null) {
                    loadPdf(contentResponse);
                }
            } else {
                if (contentResponse != null) {
                    loadWebPage(contentResponse);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the keys written in onSaveInstanceState. The player is then released, so it starts
        // again with the restored video and position.
        videoId = savedInstanceState.getString("videoId");
        currentPositionMillis = savedInstanceState.getInt("seekMillis");
        AppLogger.log("onConfigOnRestore", "onConfigOnRestore");
        releasePlayer();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            resumeWebView();
        }

        startOfferTimer();
        // Listens for the local "content_purchased" broadcast while the page is visible. It is
        // unregistered only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter("content_purchased"));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        try {
            outState.putInt("seekMillis", currentPositionMillis);
            outState.putString("videoId", videoId);
            AppLogger.log("onSavedInstance", "onSavedInstance");
        } catch (Exception e) {
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // Start of the visible session, used in onStop to measure time spent.
        startTimeMillis = System.currentTimeMillis();
        // Paired with unregisterContentObserver at the end of onStop.
        registerRotationObserver();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppUtils.isStreakEnabled(this)) {
            long timerDuration = System.currentTimeMillis() - startTimeMillis;
            // Time counts toward saveTimeSpent only when content was actually shown, not the error
            // or limit screen.
            if (contentErrorLayout.getVisibility() == View.GONE) {
                saveTimeSpent(timerDuration);
            }
            SharedPreferences streakPreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);
            long streakTime = streakPreferences.getLong("streak_doc_time", 0L);
            long streakVideoTime = streakPreferences.getLong("streak_video_time", 0L);
            // Session length in whole seconds, capped at one day (86400 s) so a stale start time
            // can't add more.
            long currentDuration = timerDuration / DateUtils.SECOND_IN_MILLIS;
            if (currentDuration > DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)
                currentDuration = DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS;
            Date date = new Date(System.currentTimeMillis());

            SharedPreferences.Editor editor = streakPreferences.edit();
            String existingDate = streakPreferences.getString("streak_date", DateConstants.dateFormat.format(date));
            long currentTime = streakPreferences.getLong("streak_duration", 0);
            try {
                Date d1 = DateConstants.dateFormat.parse(existingDate);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(d1.getTime());
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(date.getTime());
                // Same calendar day in the device time zone: today's total grows. Otherwise the
                // total starts again from this session.
                if (calendar2.get(Calendar.DAY_OF_MONTH) == calendar1.get(Calendar.DAY_OF_MONTH) && calendar2.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH) && calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                    editor.putString("streak_date", existingDate);
                    currentTime = currentTime + currentDuration;
                    editor.putLong("streak_duration", currentTime);
                    if (contentResponse != null) {
                        // Types "v" and "c" count as video time. Every other type counts as
                        // document time.
                        if (contentResponse.getType().equalsIgnoreCase("v") || contentResponse.getType().equalsIgnoreCase("c")) {
                            editor.putLong("streak_video_time", streakVideoTime + currentDuration);
                        } else {
                            editor.putLong("streak_doc_time", streakTime + currentDuration);
                        }
                    }
                    editor.commit();
                    AppUtils.saveStreakData(this, existingDate, currentTime);
                    // 600 s is the daily target. The reminder gets the minutes left, rounded down
                    // by integer division, e.g. 250 s so far gives (600 - 250) / 60 = 5.
                    if (currentTime < 600L) {
                        long time = (600L - currentTime) / 60;
                        AppUtils.showStreakReminder(this, (int) time);
                    } else {
                        // Counts completed 10-minute blocks, e.g. 1830 s is 30 min, giving 3. The
                        // quotient is only updated when it differs from the stored one.
                        long currentQuotient = TimeUnit.SECONDS.toMinutes(currentTime) / 10L;
                        long lastQuotient = streakPreferences.getLong("streak_quotient", 0L);
                        if (currentQuotient != lastQuotient) {
                            // A single session of 10 minutes or more reports its own block count
                            // instead of the day's total.
                            if (currentDuration >= 600L) {
                                AppUtils.updateStreakQuotient(this, TimeUnit.SECONDS.toMinutes(currentDuration) / 10L);
                            } else {
                                AppUtils.updateStreakQuotient(this, currentQuotient);
                            }
                            streakPreferences.edit().putLong("streak_quotient", currentQuotient).apply();
                        }
                        AppUtils.refreshStreakState(this);
                    }
                } else {
                    // The date still stored is passed first. The current date is passed after the
                    // branch, so both calls run on a day change.
                    AppUtils.saveStreakDate(this, d1);
                    editor.putString("streak_date", DateConstants.dateFormat.format(date));
                    editor.putLong("streak_duration", currentDuration);
                    if (contentResponse != null) {
                        if (contentResponse.getType().equalsIgnoreCase("v") || contentResponse.getType().equalsIgnoreCase("c")) {
                            editor.putLong("streak_video_time", currentDuration);
                        } else {
                            editor.putLong("streak_doc_time", currentDuration);
                        }
                    }
                    // A new day clears both completion flags, so they can be set again today.
                    editor.putBoolean("streak_complete_api_call", false);
                    editor.putBoolean("streak_complete_first_open_call", false);
                    editor.commit();
                    AppUtils.saveStreakData(this, DateConstants.dateFormat.format(date), currentDuration);
                    if (currentDuration < 600L) {
                        long time = (600L - currentDuration) / 60;
                        AppUtils.showStreakReminder(this, (int) time);
                    } else {
                        long currentQuotient = TimeUnit.SECONDS.toMinutes(currentDuration) / 10L;
                        AppUtils.updateStreakQuotient(this, currentQuotient);
                        streakPreferences.edit().putLong("streak_quotient", currentQuotient).apply();
                        AppUtils.refreshStreakState(this);
                    }
                }
                AppUtils.saveStreakDate(this, date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        AppUtils.trackStop(this);
        if (youTubePlayer != null) {
            try {
                currentPositionMillis = youTubePlayer.a();
                // The video position is kept in scrollPosition so onDestroy stores it as
                // content_scroll_position.
                scrollPosition = currentPositionMillis;
                AppLogger.log("scrollPosition3", scrollPosition + "");
            } catch (IllegalStateException ex) {
                initPlayer();
            }
        }

        getContentResolver().unregisterContentObserver(contentObserver);
    }

}
