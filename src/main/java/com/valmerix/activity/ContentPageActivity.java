package com.valmerix.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valmerix.adapter.TopicsAdapter;
import com.valmerix.adapter.RelatedContentAdapter;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.class10.R;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.util.MyVideoView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.DimensionUtils;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils2;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.ContentPageViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.sqlite.ContentPageDbHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valmerix.constant.DateConstants;
import com.valmerix.datamodels.BannerAd;
import com.valmerix.util.ImageTransform;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import java.util.Calendar;
import java.util.Collections;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Window;
import androidx.core.app.ActivityCompat;
import com.valmerix.databinding.ContentTypeDialogBinding;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import com.valmerix.databinding.DialogShareBinding;
import com.valmerix.databinding.QuestionLayoutBinding;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.view.Display;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import com.valmerix.databinding.DialogDownloadBinding;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.widget.CompoundButton;
import androidx.core.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.valmerix.util.LocaleWrapper;
import com.google.android.youtube.player.YouTubeInitializationResult;
import android.content.res.AssetManager;
import android.view.MenuInflater;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.valmerix.util.FilePathUtils;
import java.io.FileOutputStream;
import java.util.List;
import android.view.KeyEvent;
import android.content.IntentFilter;
import android.text.format.DateUtils;
import android.view.InflateException;
import androidx.preference.PreferenceManager;
import com.valmerix.util.PermissionUtils;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.webkit.ValueCallback;
import android.widget.MediaController;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

/**
 * Activity that shows one content page. Text and PDF content appear in WebViews, and video plays
 * in a WebView, a YouTube player or a native video view.
 *
 * Screen for one document or video page. It runs on the YouTube player activity base, so it
 * handles player initialisation itself and acts as the click listener for its views. Lint's
 * ApplySharedPref check is suppressed for the whole class.
 *
 * This is the content page screen. It plays a video through the YouTube player, shows practice
 * questions with their results and solutions, and shows or hides the bottom ad card and system
 * bars on taps.
 *
 * Screen that plays a YouTube video next to content and can pop up practice questions and a share
 * prompt. It extends YouTubeBaseActivity because the YouTube player view needs that host activity.
 *
 * Lint's ApplySharedPref check is silenced for the whole class, so commit() calls on preferences
 * are not flagged.
 * ApplySharedPref silences lint about SharedPreferences commit() calls in this class.
 * Counters in this class are written with commit(), which saves synchronously, instead of apply().
 * commit() is used on purpose for several preference writes so they hit disk before the next step
 * runs; this suppresses the lint warning that suggests apply().
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, LifecycleOwner {
    private static final String TAG = ContentPageActivity.class.getSimpleName();
    private CardView answerCard;
    private TextView courseTitleText;
    private LinearLayout docNotesLayout;
    private int contentLength;
    private File pdfFile;
    private CardView adCard;
    private TextView downMetaData;
    private LinearLayout videoLayout;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar pdfProgressBar;
    private CardView navigationCard;
    private TextView dateLabel;
    private ProgressBar downloadProgress;
    private ArrayList<ContentPageList> contentPageList;
    private SharedPreferences prefs;
    private CardView bottomAdCard;
    private TextView adHeadline;
    private LinearLayout videoDetailsLayout;
    private boolean isCalledFromCourse;
    private SharedPreferences backupPreferences;
    private CardView bottomAdCard2;
    private TextView adFootnote;
    private LinearLayout webViewLayout;
    private boolean isFullScreen;
    private SharedPreferences contentPrefs;
    private CardView headerCard;
    private TextView adDetailText;
    private LinearLayout txtActionLayout;
    private CountDownTimer countDownTimer;
    private CardView contentCard;
    private TextView errorText;
    private LinearLayout pdfFilterLayout;
    private View dividerView;
    private CardView actionCard;
    private TextView pdfNameText;
    private LinearLayout noCommentLayout;
    private boolean isActivePlayer;
    private SwitchCompat contentSwitch;
    private View overlayView;
    private TextView pdfViewsText;
    private LinearLayout errorLayout;
    private boolean adShown;
    private ProgressBar loadingBar;
    private RelativeLayout feedbackLayout;
    private TextView commentLabel;
    private LinearLayout youtubeLayout;
    private boolean containsMarks;
    private RelativeLayout contentRootLayout;
    private TextView feedbackCommentText;
    private LinearLayout mainLayout2;
    private RelativeLayout topControlsLayout;
    private TextView thankyouText;
    private LinearLayout commentLayout;
    private boolean isPdfDownloaded;
    private RelativeLayout bottomControlsLayout;
    private TextView ratingTitle;
    private LinearLayout ratingFeedbackLayout;
    private RelativeLayout headerLayout;
    private TextView pageIndicatorTextView;
    private LinearLayout pdfDetailsLayout;
    private UserCacheManager userSession;
    private Typeface boldTypeface;
    private RelativeLayout titleLayout;
    private TextView pageIndicatorTextView2;
    private LinearLayout llRatingSection;
    FirebaseAnalytics analytics;
    // Page of the PDF now shown, set by the viewer's page listener.
    public int pdfPage;
    // Bundle and Infinity flag of the content, passed on to the payment screen.
    public int bundleId;
    public boolean isInfinity;
    private Typeface latoRegular;
    private RelativeLayout pdfLayout;
    private TextView alertDialogTitle;
    private LinearLayout commentInputLayout;
    private String pdfUrl;
    private Typeface defaultTypeface;
    private RelativeLayout contentErrorLayout;
    private TextView suggTitleText;
    private LinearLayout commentListLayout;
    private String selectedText;
    private Typeface robotoRegular;
    private RelativeLayout fullscreenOverlay;
    private TextView dateText;
    private LinearLayout llRatingOptions;
    private Typeface regularTypeface;
    private RelativeLayout bottomLayout;
    private TextView nameText;
    private LinearLayout llFeedbackOptions;
    private RadioButton radioOptionOne;
    private RelativeLayout bottomLayoutPdf;
    private TextView postText;
    private LinearLayout llFeedbackThanks;
    private RadioButton radioOptionTwo;
    private TextView countDownText;
    private TextView backToCourseText;
    private LinearLayout historyLayout;
    private RadioButton radioOptionThree;
    private TextView downloadText;
    private TextView chapterName;
    private Button submitButton;
    private RadioGroup feedbackRadioGroup;
    private TextView askText;
    private TextView courseTitle;
    private EditText commentInput;
    private RadioGroup reasonRadioGroup;
    private TextView contentText;
    private TextView pdfOfferText;
    private EditText commentInputBig;
    private TopicsAdapter topicAdapter;
    private TextView fallbackText;
    private TextView sourceNameText;
    private int totalLike;
    private TextView askVideoText;
    private TextView rateText;
    private Handler handler;
    private TextView ratingCountText;
    private int totalDislike;
    private YouTubePlayerView youTubeView;
    private TextView ratingCommentText;
    private int totalEasyAns;
    private YouTubePlayer youTubePlayer;
    private TextView titleView;
    private int totalMediumAns;
    private TextView titleText;
    private int totalHardAns;
    private String videoId;
    private TextView authorLabel;
    private int lastPosition2;
    private TextView contentLabel;
    private RecyclerView relatedContentRecyclerView;
    private int durationMillis;
    private FloatingActionButton downloadFab;
    private TextView chapterLabel;
    private RecyclerView topicsRecyclerView;
    private Handler handler2;
    private FloatingActionButton fabSecondary;
    private TextView examLabel;
    private String guidWithType;
    private String shareLink;
    private ImageView iconView;
    private TextView pdfRatingTotal;
    private String contentType;
    private ImageView helpIcon;
    private TextView pdfRatingCount;
    private String courseName;
    private long contentId;
    private ImageView adImage;
    private TextView backToCourseVideoText;
    private TextView ratingOffer;
    private String contentLink;
    private long startTime;
    private ImageView downloadIcon;
    private TextView askTextPdf;
    private String hits;
    private long endTime;
    private ImageView shareButton;
    private TextView needTextPdf;
    private long readingTime;
    private ImageView downloadButton;
    private TextView offerTextPdf;
    private String subjectName;
    private RelatedContentAdapter relatedAdapter;
    private ImageView askIcon;
    private TextView interestedText;
    private String chapterId;
    AlertDialog alertDialog;
    private ImageView backToCourseVideoImage;
    private TextView viewsText;
    private WebView webView;
    private Dialog dialog;
    private ImageView thumbnailView;
    private TextView questionsText;
    private WebView pdfWebView;
    private String[] tabLabels;
    private ImageView dateImageView;
    private TextView answersText;
    private WebView contentWebView;
    private SuggestionAdapter suggestionAdapter;
    private ImageView profileImageView;
    private TextView tagsText;
    private ProgressWheel progressWheel;
    private ArrayList<String> languageList;
    private ImageView fullScreenIcon;
    private TextView descriptionLabel;
    private LinearLayout disclaimerLayout;
    private NestedScrollView scrollView;
    private ArrayList<Content> contentList;
    private ImageView downloadIconPlayer;
    private TextView documentTitle;
    private LinearLayout adsLayout;
    private ContentPageResponse contentResponse;
    private View youTubeTransparentLayer;
    private ImageView likeImage;
    private TextView needText;
    private LinearLayout infoLayout;
    private ContentPageResponse contentPageResponse;
    private ArrayList<ForumPost> forumPosts;
    private ImageView dislikeImage;
    private TextView needVideoText;
    private LinearLayout limitLayout;
    private MyVideoView videoView;
    private int savedPosition;
    private ImageView closeImage;
    private TextView offerText;
    private LinearLayout bottomBarLayout;
    private CardView ratingCard;
    private TextView adSubHeadline;
    private LinearLayout actionLayout;
    private int currentIndex;
    private int totalPdfPages;
    private CardView pdfRatingCard;
    private TextView pageLabel;
    private LinearLayout contentLayout;
    private int selectedIndex;
    private final String apiKey = "YOUR_YOUTUBE_API_KEY";
 // Your YouTube API Key
    
    private int pageNumber = 1;
    int commentPage = 1;
    private String bookmarkId = "";
    private int playbackPosition = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private boolean isRated = false;
    private boolean isSelectionEnabled = false;
    private String highlightColor = "";
    // Shows the rating card matching the current content type
    
    private final Runnable showRatingTask = new Runnable() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            // "p" shows the document rating card. Every other type shows the general card and is
            // logged as "Video Screen" only for "c" and "v"; anything else is logged as "Document
            // Screen".
            if (!TextUtils.isEmpty(contentType) && contentType.equalsIgnoreCase("p")) {
                pdfRatingCard.setVisibility(View.VISIBLE);
                bundle.putString("Screen_Name", "Document Screen");
            } else {
                ratingCard.setVisibility(View.VISIBLE);
                if (!contentType.equalsIgnoreCase("c") && !contentType.equalsIgnoreCase("v")) {
                    bundle.putString("Screen_Name", "Document Screen");
                } else {
                    bundle.putString("Screen_Name", "Video Screen");
                }
            }
            analytics.logEvent("Rating_Shown", bundle);
        }
    };

    // Hides the floating controls while they are still shown
    
    private final Runnable bannerRefreshTask = new Runnable() {
        @Override
        public void run() {
            // This does nothing if the controls are already hidden, so a late post does not hide
            // them twice.
            if (topControlsLayout.getVisibility() == View.VISIBLE) {
                downloadFab.hide();
                fabSecondary.hide();
                topControlsLayout.setVisibility(View.GONE);
                bottomControlsLayout.setVisibility(View.GONE);
                navigationCard.setVisibility(View.GONE);
            }
        }
    };

    private int scrollPosition = 0;
    private String lastContentType = "";
    private String currentSelection = "";
    private ActionMode actionMode = null;
    private final BroadcastReceiver selectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returning false leaves the long click unconsumed, so the WebView's own long-press
            // selection still runs.
            contentWebView.setOnLongClickListener(view -> false);
            contentWebView.setLongClickable(true);
            contentText.setTextIsSelectable(true);
            loadContentPage("");
        }
    };

    private final ContentObserver rotationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Only the change to auto-rotate on is handled. Turning it off leaves the last
            // requested orientation in place.
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    // Polls the player every second for questions and topic markers until the part ends
    
    private final Runnable videoProgressTask = new Runnable() {
        @Override
        public void run() {
            if (youTubePlayer != null) {
                try {
                    if (contentResponse != null
                            && contentResponse.getContentQuestions() != null
                            && contentResponse.getContentQuestions().size() != 0) {
                        for (Question question : contentResponse.getContentQuestions()) {
                            // Integer division drops the remainder, so player values 65000 to
                            // 65999 all compare as second 65. Because the task reposts every 1000
                            // ms, a question is shown only when a poll lands inside its second.
                            if (question.getTime() == youTubePlayer.getCurrentTimeMillis() / 1000) {
                                bindQuestion(question);
                            }
                        }
                    }
                    if (contentResponse != null
                            && contentResponse.getVideopartsTopicsList() != null
                            && contentResponse.getVideopartsTopicsList().size() != 0) {
                        for (ContentPageResponse.VideopartsTopicsList topic : contentResponse.getVideopartsTopicsList()) {
                            // Bold flags are cleared on every tick. The adapter is refreshed only
                            // when a topic's start second matches, using the same whole-second
                            // comparison as the questions above.
                            topic.setBold(false);
                            if (topic.getStartTime().intValue() == youTubePlayer.getCurrentTimeMillis() / 1000) {
                                topic.setBold(true);
                                topicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The task keeps reposting itself every second while the player value is below
                    // durationMillis. Once it reaches that end, polling stops, the player is
                    // paused and startCountdown runs, so the end is acted on once per run.
                    if (youTubePlayer.getCurrentTimeMillis() < durationMillis) {
                        handler2.postDelayed(this, 1000L);
                    } else {
                        handler2.removeCallbacks(this);
                        youTubePlayer.pause();
                        startCountdown();
                    }
                } catch (IllegalStateException e) {
                    initPlayer();
                }
            }
        }
    };

    private LinearLayout containerLayout;
    private LinearLayout bottomLayout2;
    private LinearLayout noInternetLayout;
    private TextView noInternetText;
    private Button actionButton;
    private String contentUrl;
    private String categoryId, categoryName;
    private boolean isOptionEnabled;
    private Typeface typeface;
    private LinearLayout containerLayout3;
    private boolean isContentLoaded;
    // for full screen mode
    
    private int currentIndex2, contentViewCount;
    private String clickSource;
    private boolean viewCounted;
    private EditText feedbackInput;
    private int currentPosition;
    int pageIndex;
    private ContentPageResponse cachedResponse;
    private boolean isBarLocked;
    private LinearLayout footerLayout;
    private Typeface mediumTypeface;
    private LinearLayout ratingLayout;
    private Typeface lightTypeface;
    private RelativeLayout mainLayout;
    private RelativeLayout toolbarLayout;
    private RadioGroup radioGroupA;
    private RadioGroup feedbackGroup;
    private EditText answerInput2;
    private ImageView thumbnailImage;
    /**
     * Remaining offer seconds, written by the offer countdown.
     */
    
    private long catId;
    /**
     * Labels shown by suggestionAdapter. Each search refills this list together with contentList
     * or forumPosts at matching indices.
     */
    
    private ArrayList<String> selectedTexts;
    /**
     * Null until this instance first caches a page. It decides whether cacheContentPage inserts or
     * updates.
     */
    
    private CardView offerCard;
    private int screenHeight;
    private boolean isDarkMode;
    private TextView difficultyLabel, contentNameText, levelLabel, levelUpText, defaultText, footerText;
    private LinearLayout layoutP, adBannerLayout, actionLayout2, backToCourseVideoLayout;
    private RelativeLayout rootLayout;
    private ImageView imageD;
    private RecyclerView recyclerView, recyclerView2;
    private RelatedContentAdapter contentAdapter;
    private int currentPositionMillis;
    private boolean flagD;
    private File cacheFile;
    private RadioButton optionButton;
    private CardView cardView;
    private RelativeLayout overlayL;
    private int lastPosition;
    private int attemptCount;
    private int correctColor;
    private TextView authorText;
    private int answerCount;
    private TextView tvStart;
    private ProgressBar progressBar;
    private CardView cvInfinityBanner;
    private TextView tvViewAll;
    private TextView tvDownload;
    private LinearLayout llShareBar;
    private CardView cvStreakActivation;
    private CardView cvOtherOptions;
    private LinearLayout llOtherOptions;
    private CardView cvPageNo;
    private LinearLayout llAsk;
    private RelativeLayout rlPlaceholder;
    private LinearLayout llDownload;
    private ProgressBar pbStreakActivation;
    private RelativeLayout rlPlaceholder2;
    private TextView tvShareValmeRix;
    private LinearLayout llNeed;
    private RelativeLayout rlVideoView;
    private TextView tvShareWhatsApp;
    private LinearLayout llSave;
    private RelativeLayout rlTitleLayout2;
    private TextView tvNext;
    private LinearLayout llReport;
    private RelativeLayout rlContentStats2;
    private TextView tvDisclaimerLabel;
    private LinearLayout llRemainingOtherOptions;
    private RelativeLayout rlMainLayout;
    private LinearLayout llNext;
    private LinearLayout llNeedVideo;
    private RelativeLayout mOverlayView;
    private LinearLayout llUnlockAll;
    private RelativeLayout rlMainLayout2;
    private TextView tvReport2;
    private LinearLayout llAskVideo;
    private RelativeLayout rlRatingLayout1;
    private RelativeLayout rlInfinityBanner2;
    private LinearLayout llVideoTimeline;
    private TextView tvPlaceholder;
    private LinearLayout llCountDown;
    private TextView tvPlaceholder2;
    private TextView text1;
    private Button btnOk;
    private TextView tvQuestionsLeft;
    private TextView tvTimeRemaining;
    private TextView tvUserName2;
    private TextView tvTextUserName;
    private TextView tvTextRating;
    private TextView tvTextViews;
    private TextView tvTimeLeft;
    private TextView tvShareWithFriends;
    private TextView tvViewMoreOthers;
    private TextView tvUpNext;
    private TextView tvNextItem;
    private ImageView ivUserImage2;
    private ImageView ivTextUserImage;
    private String linkText;
    private TextView tvAskVideo;
    private String sourceName;
    private TextView tvNeedVideo;
    private String backTitle;
    private TextView tvBackToCourseVideo;
    private TextView tvSubmit1;
    private TextView tvVideoTimeline;
    private TextView tvQuote;
    private ImageView ivPlaceholder;
    private LinearLayout llRatingLayout2;
    private ImageView ivPlaceholder2;
    private LinearLayout llPlayStoreRating2;
    private ImageView contentStatusImage;
    private LinearLayout commentLayout1;
    private CardView cardRating;
    private CardView relatedContentCard, cardFeedback, aboutTextCard;
    private ImageView shareIcon, helpIconAlt, saveIcon, askIconAlt, subscribeIcon, reportIcon, backToCourseIcon;
    private TextView optionsTitleText, shareTitleText, shareDescriptionText, shareStepOneText, shareStepTwoText, shareButtonText, shareFooterText, commentsCountText, footerTitleText, footerSubtitleText, shareActionText, bookmarkActionText, rateActionText, reportActionText, optionsSubtitleText, commentsTitleText, examLabel1, subjectLabel, layoutTitleText, noCommentsText, optionsHintText, disclaimerText, shareStepThreeText, chapterLabel1, ratingLabel, shareNoteText;
    private RelativeLayout topLayout, contentSection, aboutLayout, relatedContentLayout;
    private LinearLayout commentsLayout, optionsLayout, shareOptionsLayout, ratingContainer, ratingOptionsLayout, feedbackCommentLayout, playStoreRatingLayout;
    private RadioGroup ratingRadioGroup;
    private RadioButton poorRadio, averageRadio, excellentRadio;
    /**
     * Guards the single "DocScr_Options_view" analytics event for this screen.
     */
    
    private boolean optionsViewLogged;
    /**
     * selectedRating stays 0 until a choice is made, then holds 1, 3 or 5. scrollPosition holds
     * the vertical offset saved when night mode is toggled.
     */
    
    private int selectedRating;
    private String contentTitle;
    private SwitchCompat nightModeSwitch;
 // cached response for re-rendering on theme change
    
 // content type code
    
 // tracks current theme
    
    private TextView pageIndicator;
    /**
     * Holds the time of the last ACTION_DOWN and is written by both touch handlers.
     */
    
    private long lastTapTime;
    private boolean youTubeAvailable;
    private LifecycleRegistry lifecycleRegistry;
    private LinearLayout layoutN;
    private boolean flagG;
    private boolean flagA;
    private boolean flagB;
    private TextView bookmarkText;
    private LinearLayout llBtns;
    private TextView saveText;
    private LinearLayout commentLayout2;
    private String lastQuery = "";
    private boolean isSaved;
    private CardView learnMoreCard;
    private SwitchCompat modeSwitch;
    private TextView limitText;
    private TextView limitMessageText;
    private String lastContentLink;
    private long infinityTimerMillis;
    private long startTimeMillis;
    private boolean fromCompleteContent;
    private RelativeLayout progressOverlay, bottomBar;
    private String highlightMenuItem;
    private int backupProgress, scrollOffset;
    /** Kind of the content shown: "t" and "p" are documents, anything else a video. */
    public String getContentType() {
        return contentType;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    /** The content shown, as the server sent it; null until it has loaded. */
    public ContentPageResponse getContent() {
        return contentPageResponse;
    }

    /** Whether a load of the page is still running. */
    public boolean isProcessing() {
        return isLoading;
    }

    // The application context, under the name the content-limit popup and the view-all click use.
    public android.content.Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Fetches the page again from its retry button. lastUpdateTime is what the page was last
     * fetched with; "" asks for the whole page, which is how the page is always fetched here.
     */
    public void fetchContent(String lastUpdateTime) {
        fetchContent();
    }

    /** The content request's retry: the page is fetched again (see fetchContent(String)). */
    public void retryRequest(String lastUpdateTime) {
        fetchContent();
    }

    /** Holder of the page request's error view; this$0 is the screen (ClickDispatcher kind 0). */
    public static class PageResponseResolver {
        public final ContentPageActivity this$0;

        public PageResponseResolver(ContentPageActivity activity) {
            this.this$0 = activity;
        }
    }

    /** Holder of the content request's error view; outer is the screen (MultiClickListener kind 0). */
    public static class ContentResponseResolver {
        public final ContentPageActivity outer;

        public ContentResponseResolver(ContentPageActivity activity) {
            this.outer = activity;
        }
    }

    /** Bridge exposed to the content page's JavaScript; logs the reported selection. */
    public static class JavascriptBridge {
        /**
         * Without this annotation the method cannot be called from JavaScript on API 17 and above.
         * WebView calls it on a background thread, not the UI thread, so it must not touch views
         * directly.
         */
        @JavascriptInterface
        public void callback(String text) {
            AppLogger.debug(ContentPageActivity.TAG, "SELECTION 1111:" + text);
        }
    }

    private void showContent(ContentPageResponse contentPageResponse) {
        // These flags are added before the type switch, so every content type runs fullscreen with
        // the screen kept on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        scheduleScreenSleep();
        // getType() must not be null, because a string switch throws NullPointerException on null.
        // An unrecognized type gets only the window flags and scheduleScreenSleep.
        switch (contentPageResponse.getType()) {
            case "v":
                dividerView.setVisibility(View.VISIBLE);
                hideSystemUi();
                handler2 = new Handler();


                videoDetailsLayout.setVisibility(View.VISIBLE);
                pdfDetailsLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);

                // The video id, start and end all come from the same content string.
                // durationMillis is the end limit that videoProgressTask checks against.
                videoId = CommonUtil.getYoutubeVideoId(contentPageResponse.getContent());
                lastPosition2 = parseStartTime(contentPageResponse.getContent());
                durationMillis = parseEndTime(contentPageResponse.getContent());
                webView.setVisibility(View.GONE);
                youTubeView.setVisibility(View.VISIBLE);
                initPlayer();

                descriptionLabel.setText(R.string.how_do_you_like_this_video);
                // tabLabels pairs the content kind with "App", and each branch sets it to match
                // the type it shows.
                tabLabels = new String[]{"Video", "App"};

                OrientationEventListener orientationEventListener = new OrientationEventListener(this) {
                    public void onOrientationChanged(int orientation) {

                        if (isNear(orientation, 0, 10)) {
                            // Orientation is switched to SENSOR only when the system auto-rotate
                            // setting is 1. With auto-rotate off, the requested orientation is
                            // left unchanged.
                            if (Settings.System.getInt(ContentPageActivity.this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            }
                        }
                    }

                    // Both bounds are exclusive, so a centre of 0 and a tolerance of 10 accept
                    // readings from -9 to 9.
                    private boolean isNear(int orientation, int i, int toleranceDistance) {
                        return (orientation > i - toleranceDistance) && (orientation < i + toleranceDistance);
                    }
                };
                orientationEventListener.enable();

                break;
            case "t":
                contentWebView.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(true);
                String contentWithCss;
                if (CommonUtil.getDarkModeSetting(this).equalsIgnoreCase("dark_mode_yes")) {
                    // css for dark mode
                    highlightColor = "#0A4604";
                    String darkModeCss = "<link rel=\"stylesheet\" type=\"text/css\" href=\"content_style_dark.css\" />";
                    contentWithCss = getHighlightScript() + darkModeCss + contentPageResponse.getContent();

                } else {
                    // css for light mode
                    highlightColor = "#CCFF00";
                    String lightModeCss = "<link rel=\"stylesheet\" type=\"text/css\" href=\"content_style.css\" />";
                    contentWithCss = getHighlightScript() + lightModeCss + contentPageResponse.getContent();
                }
                contentWebView.loadDataWithBaseURL("file:///android_asset/", contentWithCss, "text/html; charset=utf-8", "UTF-8", null);
                contentWebView.addJavascriptInterface(new JavascriptBridge(), "javascriptinterface");

                // hightLightR is a page function, so it is called one second after the load
                // request, not straight away.
                new Handler().postDelayed(this::highlightSelectedText, 1000);
                descriptionLabel.setText(R.string.how_do_you_like_this_document);
                tabLabels = new String[]{"Document", "App"};
                scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updatePageIndicator);
                break;

            case "p":
                // lastContentType holds the last loaded content string, not a type. Calling again
                // with the same content skips the whole branch, including the 5 s hide and the
                // tabLabels assignment.
                if (!lastContentType.equalsIgnoreCase(contentPageResponse.getContent())) {
                    lastContentType = contentPageResponse.getContent();
                    // This hides the floating controls 5 s after a new document starts loading.
                    handler.postDelayed(bannerRefreshTask, 5000);
                    // The storage check applies only when needsStoragePermission is true and the
                    // content contains ".pdf" in any letter case. Both read and write must be
                    // granted, or permission is requested instead of loading. All other content
                    // goes through the viewer URL in loadWebPage.
                    if (DimensionUtils.needsStoragePermission() && contentPageResponse.getContent().toLowerCase().contains(".pdf")) {
                        if ((ContextCompat.checkSelfPermission(ContentPageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(ContentPageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                            loadPdf(contentPageResponse);
                        } else {
                            requestStoragePermission();
                        }
                    } else {
                        loadWebPage(contentPageResponse);
                    }

                    documentTitle.setText(R.string.how_do_you_like_this_document);
                    tabLabels = new String[]{"Document", "App"};
                }
                break;
            case "c":
                // For "c", video setup runs through VideoSetupTask, and the layout is fitted to
                // the current orientation right away.
                new ContentPageActivity.VideoSetupTask().execute("");
                hideSystemUi();
                contentRootLayout.setVisibility(View.VISIBLE);
                videoDetailsLayout.setVisibility(View.VISIBLE);
                adjustVideoLayout(getResources().getConfiguration().orientation);

                descriptionLabel.setText(R.string.how_do_you_like_this_video);
                tabLabels = new String[]{"Video", "App"};
                break;
        }
    }

    /**
     * A null response still falls through to loadContentPage(""). contentType, guidWithType and
     * contentId are filled only when still unset, so values already present win over the response.
     * A non-numeric conId makes Long.parseLong throw NumberFormatException.
     */
    private void onContentLoaded(ContentPageResponse response) {
        if (response != null) {
            contentPageResponse = response;
            scrollPosition = response.getScrollPosition();
            // A null selection in the response keeps the previously stored selectedText.
            if (response.getSelectedWebText() != null) {
                selectedText = response.getSelectedWebText();
            }
            AppLogger.debug("selectedText>>","selectedText:>>"+response.getSelectedWebText());

            totalPdfPages = response.getTotalVideoTime();
            if (TextUtils.isEmpty(this.contentType))
                this.contentType = response.getType();

            if (TextUtils.isEmpty(this.guidWithType))
                this.guidWithType = response.getGuidWithType();

            if (this.contentId == 0 && !TextUtils.isEmpty(response.getConId()))
                this.contentId = Long.parseLong(response.getConId());

            showContent2(contentPageResponse);
            loadCourseDetails();
        }

        loadContentPage("");

    }

    /**
     * The mobile verification prompt does not stop the fetch; content is requested either way. A
     * contentId of 0 is sent as "0".
     */
    private void fetchContent() {
        UserData data = userSession.getUserData();
        if (data != null && !data.isMobileVerified()) {
            AppUtils2.showVerifyMobileDialog(this, "");
        }

        ContentPageViewModel fetchViewModel = new ContentPageViewModel(this, String.valueOf(this.contentId));
        fetchViewModel.getContentPage().observe(this, this::onContentLoaded);
    }

    /**
     * selectedText must be JSON array text. Null or empty text does nothing, and malformed text is
     * logged and skipped. A JSON array prints as a JavaScript array literal, so ["a","b"] becomes
     * javascript:hightLightR(["a","b"]).
     */
    private void highlightSelectedText() {
        JSONArray finalSelectStringArray = new JSONArray();
        try {
            if (selectedText != null && !selectedText.isEmpty()) {
                finalSelectStringArray = new JSONArray(selectedText);
                AppLogger.debug("contentPageResponse selected text abcd", finalSelectStringArray.toString());
                contentWebView.loadUrl("javascript:hightLightR(" + finalSelectStringArray + ")");
            }
        } catch (JSONException e) {
            AppLogger.debug("contentPageResponse selected text abcd errrrorr", "" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * contentList takes priority. position indexes whichever list is non-empty, and nothing
     * happens when both are empty.
     */
    private void onRelatedItemClick(View v, int position) {
        if (contentList.size() != 0) {
            Content content = contentList.get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("conId", content.getConId());
            bundle.putString("contentType", content.getType());
            Intent intent = new Intent(this, ContentPageActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (forumPosts.size() != 0) {
            CourseOpener.openForumPost(this, forumPosts.get(position).getPostId(), false);
        }
    }

    private void loadWebPage(ContentPageResponse contentPageResponse) {
        swipeRefresh.setRefreshing(true);
        pdfWebView.loadUrl(buildViewerUrl(contentPageResponse.getContent()));
    }

    private void showContentLimitPopup(final View view) {
        CommonUtil.logSubscriptionClick(ContentPageActivity.this, "Document reading Limit");
        Bundle data = new Bundle();
        data.putString("catId", "0");
        data.putString("catName", "0");
        data.putString("courseId", "0");
        data.putString("source", "Content limit popup");
        data.putString("ad_text", "Maximum Content limit reached");
        Intent intent = new Intent(ContentPageActivity.this, SubscriptionPaymentActivity.class);
        // REORDER_TO_FRONT is set only when the REORDER_TASKS permission is granted; otherwise a
        // plain start is used.
        if ((ContextCompat.checkSelfPermission(ContentPageActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        intent.putExtras(data);
        startActivity(intent);
        // finish() does not end this method, so the analytics event below is still logged.
        finish();
        Bundle bundle = new Bundle();
        bundle.putString("Activity", ContentPageActivity.class.getSimpleName());
        analytics.logEvent("MaxLimit_popup_learn_more", bundle);

    }

    /**
     * Nothing happens at the last index. For example, with currentIndex 2 in a list of 5, item 3
     * opens.
     */
    private void openNextContent() {
        if (currentIndex != contentPageList.size() - 1) {
            ContentPageList nextItem = contentPageList.get(currentIndex + 1);
            String type = nextItem.getType();
            // An item with conId 0 is opened through CourseOpener, and this screen stays open.
            if (nextItem.getConId() == 0) {
                CourseOpener.openTest(this, nextItem.getQuizId(), nextItem.getTitle(), nextItem.getCourseId(), new Gson().toJson(contentPageList), contentPageList.indexOf(nextItem));
            } else {
                // This screen is finished with no transition animation before the next item
                // starts. The list travels as JSON along with the new position, so the next screen
                // can keep navigating.
                finish();
                overridePendingTransition(0, 0);
                Intent intent = new Intent(this, ContentPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", nextItem.getConId());
                bundle.putString("contentType", type);
                bundle.putBoolean("isCalledFromCourse", this.isCalledFromCourse);
                bundle.putString("docsVideosList", new Gson().toJson(contentPageList));
                bundle.putInt("position", currentIndex + 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Nothing happens at index 0. Otherwise this mirrors openNextContent with position
     * currentIndex - 1.
     */
    private void openPreviousContent() {
        if (currentIndex != 0) {
            ContentPageList previousItem = contentPageList.get(currentIndex - 1);
            String type = previousItem.getType();
            if (previousItem.getConId() == 0) {
                CourseOpener.openTest(this, previousItem.getQuizId(), previousItem.getTitle(), previousItem.getCourseId(), new Gson().toJson(contentPageList), contentPageList.indexOf(previousItem));
            } else {
                finish();
                overridePendingTransition(0, 0);
                Intent intent = new Intent(this, ContentPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", previousItem.getConId());
                bundle.putString("contentType", type);
                bundle.putString("docsVideosList", new Gson().toJson(contentPageList));
                bundle.putInt("position", currentIndex - 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

    }

    /**
     * The item is re-added with its group, id and title at the given order, and is always shown as
     * an action.
     */
    private void addMenuItem(Menu menu, MenuItem item, int order) {
        menu.add(item.getGroupId(), item.getItemId(), order, item.getTitle())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Entering full screen forces landscape only when auto-rotate is off; otherwise the sensor
     * decides. Leaving full screen always forces portrait, whatever the rotation setting.
     */
    private void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        if (fullScreen) {
            hideControls();
            AppLogger.debug("isFullScreen", "" + isFullScreen);
            // force landscape only when auto-rotate is off
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            showControls();
            AppLogger.debug("isFullScreenFalseFalse", "" + isFullScreen);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Watches the auto-rotate setting, including descendant URIs, so rotationObserver is notified
     * when the user toggles it.
     */
    private void registerRotationObserver() {
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                true,
                rotationObserver);
    }

    /**
     * WebView.onResume is called through reflection. Any lookup or invocation failure is printed
     * and ignored, so the screen keeps working.
     */
    private void resumeWebView() {
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class<?>[]) null)
                    .invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadContentPage(String text) {
        // The loading state is shown only when nothing is cached, so a cached page stays on screen
        // while it is refreshed in the background.
        if (cachedResponse == null) {
            contentErrorLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
            errorText.setText(TextUtils.isEmpty(text) ? CommonUtil.getLoadingMessage(this) : text);
        }
        // A request needs either a numeric id or guidWithType. With neither, it stops here with a
        // generic error and makes no network call.
        if (contentId == 0 && TextUtils.isEmpty(guidWithType)) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            errorText.setText(getString(R.string.something_went_wrong));
            return;
        }

        // This is true only for a "new_account" user whose persisted view count is still 0, i.e.
        // the first content opened.
        boolean forceOpen = prefs.getBoolean("new_account", false) && contentViewCount == 0;
        // This sends the cached copy's update time, or an empty string when there is no cached
        // copy.
        String lastUpdateTime = cachedResponse == null ? "" : cachedResponse.getLastUpdateTime();
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(contentId, "conId")
                .add(guidWithType, "guidWithType")
                .add(userSession.getToken(), "token")
                .add(forceOpen, "forceOpen")
                .add(lastUpdateTime, "lastUpdateTime")
                .add(clickSource, "click_src")
                .build();
        RestClient.getNewApiInterface(20).getContentPage(commonParams.getMap())
                .enqueue(new ResponseResolver<ContentPageResponse>(this, "ContentPage", commonParams.toString()) {
                    @Override
                    @SuppressLint("ApplySharedPref")
                    public void success(ContentPageResponse response) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                        if (response != null) {
                            contentType = response.getType();
                            // Types "c" and "v" count as video and everything else as a document.
                            // Each activation broadcast goes out at most once, because its flag is
                            // stored as true right after sending.
                            if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                                if (!prefs.getBoolean("user_activation_watch_video", false)) {
                                    Intent intent = new Intent("user_activated");
                                    intent.putExtra("option", "user_activation_watch_video");
                                    LocalBroadcastManager.getInstance(ContentPageActivity.this).sendBroadcast(intent);
                                    prefs.edit().putBoolean("user_activation_watch_video", true).apply();
                                }
                            } else {
                                if (!prefs.getBoolean("user_activation_read_doc", false)) {
                                    Intent intent = new Intent("user_activated");
                                    intent.putExtra("option", "user_activation_read_doc");
                                    LocalBroadcastManager.getInstance(ContentPageActivity.this).sendBroadcast(intent);
                                    prefs.edit().putBoolean("user_activation_read_doc", true).apply();
                                }
                            }
                            // Both counters are incremented before the equality check below, so a
                            // refresh returning unchanged content still counts as a view.
                            contentViewCount++;
                            contentPrefs.edit().putInt("content", contentViewCount).commit();

                            if (!viewCounted) {
                                currentIndex2++;
                                backupPreferences.edit().putInt("doc_video_viewed", currentIndex2).commit();
                            }
                            // Gson serializes a null cachedResponse as "null", which never matches
                            // a real response. So the first load always renders, and a refresh
                            // stops here only when the JSON is identical.
                            Gson gson = new Gson();
                            String gsonInString = gson.toJson(response);
                            String gsonStringA = gson.toJson(cachedResponse);
                            if (gsonStringA.equalsIgnoreCase(gsonInString)) {
                                // no need to load anything, if nothing new
                                return;
                            }
                            // Identifiers the caller did not supply are filled in from the
                            // response, so saving, sharing and discussing can use them afterwards.
                            if (TextUtils.isEmpty(guidWithType)) {
                                guidWithType = response.getGuidWithType();
                            }
                            // This only replaces a zero id, and only when the response carries a
                            // non-empty conId, e.g. "4521" becomes 4521L.
                            if (contentId == 0 && !TextUtils.isEmpty(response.getConId())) {
                                contentId = Long.parseLong(response.getConId());
                            }
                            bookmarkId = response.getDuration();
                            // The UI is rendered first and caching comes last, so the next refresh
                            // compares against this response.
                            showContent2(response);
                            loadCourseDetails();
                            cacheContentPage(response);
                        } else {
                            contentErrorLayout.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.something_went_wrong));
                            actionButton.setText(R.string.retry);
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        // Without a contentResponse a failure retries automatically while
                        // pageNumber is below 2, incrementing it each time. At 2 it stops, resets
                        // pageNumber to 1 and shows the error screen. Starting from 1 this gives
                        // one automatic retry; starting from 0 it gives two.
                        if (contentResponse==null){
                            if (pageNumber < 2) {
                                runOnUiThread(() -> {
                                    pageNumber++;
                                    loadContentPage("This is taking a bit longer, please wait...");
                                });
                            } else if (pageNumber == 2) {
                                progressWheel.stopSpinning();
                                progressWheel.setVisibility(View.GONE);
                                pageNumber = 1;
                                contentErrorLayout.setVisibility(View.VISIBLE);
                                if (error.isNoInternet()) {
                                    noInternetLayout.setVisibility(View.VISIBLE);
                                    noInternetText.setOnClickListener(v -> loadContentPage(""));
                                } else {
                                    errorText.setText(error.getMessage());
                                    noInternetLayout.setVisibility(View.GONE);
                                    actionButton.setText(R.string.retry);
                                    actionButton.setVisibility(View.VISIBLE);
                                    actionButton.setOnClickListener(v -> loadContentPage(""));
                                }
                            }
                        }else{
                            // Content is already shown here, so a failure only stops the spinner
                            // and leaves the page as it is.
                            progressWheel.stopSpinning();
                            progressWheel.setVisibility(View.GONE);
                        }
                    }
                });

    }

    private void loadCourseDetails() {
        String subCourseId = contentResponse.getSubCourseId();
        String courseId = contentResponse.getCourseId();
        // The related list is fetched once; once contentPageList has entries, later successful
        // loads skip this request.
        if (!contentPageList.isEmpty())
            return;
        // The sub-course is preferred unless it is empty or "0". For example, sub "0" with course
        // "55" loads "55". The check below still returns when courseId itself is empty or "0",
        // even if a sub-course is set.
        String courseIdToLoad = !TextUtils.isEmpty(subCourseId) && !subCourseId.equalsIgnoreCase("0") ? subCourseId : courseId;
        if (TextUtils.isEmpty(courseId) || courseId.equalsIgnoreCase("0"))
            return;
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(courseIdToLoad, "courseId")
                .build();
        RestClient.getNewApiInterface().getAllCourseDetails(commonParams.getMap())
                .enqueue(new ResponseResolver<CourseDetailsObject>(this, "Course_AllDetails", commonParams.toString()) {
                    @Override
                    public void success(CourseDetailsObject courseDetailsObject) {
                        if (courseDetailsObject != null && courseDetailsObject.getCourseContentList() != null && !courseDetailsObject.getCourseContentList().isEmpty()) {
                            contentPageList.clear();
                            ArrayList<CourseContentList> list = courseDetailsObject.getCourseContentList();
                            for (int i = 0; i < list.size(); i++) {
                                CourseContentList current = list.get(i);
                                // currentIndex is the position in the full course list, including
                                // items of types other than 1 and 2, so it can differ from the
                                // item's position in contentPageList.
                                if (contentId != 0 && current.getConId() == contentId)
                                    currentIndex = i;
                                // Type 1 items keep their own content type with no question count.
                                // Type 2 items become quizzes marked "q", and practice quizzes get
                                // a fixed time value instead of getTime().
                                if(current.getType() == 1)
                                    contentPageList.add(new ContentPageList(current.getConId(), current.getContentType(), current.getQuizId(), current.getTitle(),
                                        current.getDuration(), "", subCourseId));
                                else if(current.getType() == 2)
                                    contentPageList.add(new ContentPageList(current.getConId(), "q", current.getQuizId(), current.getTitle(),
                                            current.isPractise() ? "518400" : current.getTime(), current.getQues(), subCourseId));
                            }
                            setupRelatedList();
                        }

                        if (courseDetailsObject != null && courseDetailsObject.getCourseDetails() != null) {
                            courseName = courseDetailsObject.getCourseDetails().getTitle();
                            // Videos hide the course subtitle and align the title to the start.
                            // Other types show the course name centred when one is present.
                            if (contentType.equalsIgnoreCase("v")) {
                                titleLayout.setGravity(Gravity.START);
                                titleText.setGravity(Gravity.START);
                                courseTitleText.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(courseName)) {
                                courseTitleText.setVisibility(View.VISIBLE);
                                courseTitleText.setText(courseName);
                                // Sets gravity to center contents
                                titleLayout.setGravity(Gravity.CENTER);
                                titleText.setGravity(Gravity.CENTER);
                            } else {
                                courseTitleText.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    /**
     * adShown is set even when full screen hides the card. The view event is logged only when the
     * card is visible: "t"/"p" log the document event, "c"/"v" the video event, and other types
     * nothing.
     */
    private void showBottomAd() {
        adShown = true;
        if (isFullScreen) {
            bottomAdCard.setVisibility(View.GONE);
        } else {
            bottomAdCard.setVisibility(View.VISIBLE);
            if (contentType.equalsIgnoreCase("t") || contentType.equalsIgnoreCase("p")) {
                analytics.logEvent("DocScr_unlock_all_floating_ad_view", null);
            } else if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                analytics.logEvent("VidScr_bottom_floating_act_ad_view", null);
            }
        }
    }

    /**
     * guidWithType must contain "_". The part before the first "_" is sent as the id, e.g. "812_t"
     * sends "812".
     */
    private void addToSavedList2() {
        if (TextUtils.isEmpty(guidWithType)) return;
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(guidWithType.substring(0, guidWithType.indexOf("_")), "ContentId")
                .add(1, "Type")
                .build();
        RestClient.getNewApiInterface().addToSavedList(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "AddToUsersSavedList", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        View view = LayoutInflater.from(ContentPageActivity.this).inflate(R.layout.toast_save_to_my_list, null);
                        Toast toast2 = new Toast(ContentPageActivity.this);
                        toast2.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL,  0,0);
                        toast2.setDuration(Toast.LENGTH_LONG);
                        toast2.setView(view);
                        TextView textToast = view.findViewById(R.id.tvMessage);
                        textToast.setText(R.string.saved_to_my_list);
                        toast2.show();
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    /**
     * Removal sends the numeric contentId, whereas adding sends the prefix of guidWithType.
     */
    private void removeFromSavedList2() {
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(contentId, "ContentId")
                .add(1, "Type")
                .build();
        RestClient.getNewApiInterface().removeFromSavedList(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "RemoveFromUsersSavedList", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        Toast.makeText(ContentPageActivity.this, "Removed from Saved List", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    private void createShareUrl(int shareType, int linkType) {
        if (!contentType.equalsIgnoreCase("c") && !contentType.equalsIgnoreCase("v")) {
            LoadingDialog.show(this, "Sharing this document...");
        } else {
            LoadingDialog.show(this, "Sharing this video...");
        }
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(contentId, "Id")
                .add(12, "type")
                .add(userSession.getUserId(), "userId")
                .add(categoryId, "catId")
                .add(categoryName, "catName")
                .add(linkType, "linkType")
                .build();
        RestClient.getNewApiInterface().createWebUrl(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "CreateWebUrl", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        LoadingDialog.dismiss();
                        if (!TextUtils.isEmpty(statusMessage.getUrl())) {
                            if (contentResponse != null) {
                                contentResponse.setDeepLink(statusMessage.getUrl());
                            }
                            // linkType 14 shares the URL as a link; any other value shares a
                            // screenshot carrying the URL. The URL is also stored as the deep link
                            // when a response is loaded.
                            if (linkType == 14) {
                                shareContent(shareType, statusMessage.getUrl());
                            } else {
                                shareScreenshot(shareType, statusMessage.getUrl());
                            }
                        } else {
                            CommonDialog.getInstance(ContentPageActivity.this)
                                    .showDialog(null, getString(R.string.something_went_wrong), "OK", false,
                                            new CommonDialog.OnOkListener() {
                                                @Override
                                                public void onOk() {

                                                }
                                            });
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    /**
     * The player is released and recreated rather than reused. The field is cleared before
     * initPlayer so no call reaches the released instance.
     */
    private void cleanResources() {
        if (youTubePlayer != null) {
            hideSystemUi();
            if (isFullScreen) {
                hideControls();
            }
            youTubePlayer.release();
            youTubePlayer = null;
            initPlayer();
        }
    }

    final void discussContent(String question) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(contentId, "ContentId")
                .add(question, "QuestionText")
                .build();
        RestClient.getNewApiInterface().discussContent(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "Forum_DiscussContent", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        // A blocked reply whose message contains "href" briefly shows a progress
                        // dialog, then opens that link. Any other blocked reply shows its message
                        // in a plain dialog.
                        if (statusMessage.isBlocked()) {
                            String message = statusMessage.getMessage();
                            if (!TextUtils.isEmpty(message) && message.contains("href")) {
                                View view = LayoutInflater.from(ContentPageActivity.this).inflate(R.layout.item_view_progress_bar, null);
                                ((ProgressBar) view.findViewById(R.id.progressBar)).setIndeterminate(true);
                                alertDialog = new AlertDialog.Builder(ContentPageActivity.this)
                                        .setView(view)
                                        .setCancelable(true)
                                        .setMessage(R.string.discuss_test_que_failure)
                                        .create();
                                try {
                                    // The dialog is shown only while the activity is alive, but
                                    // the delayed dismissal and link below still run.
                                    if (!ContentPageActivity.this.isFinishing() && !ContentPageActivity.this.isDestroyed()) {
                                        alertDialog.show();
                                        ((TextView) alertDialog.findViewById(android.R.id.message)).setTypeface(defaultTypeface);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // open the link after the dialog was shown for a moment
                                new Handler().postDelayed(() -> {
                                    try {
                                        alertDialog.dismiss();
                                        CommonUtil.handleHtmlLink(message, ContentPageActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(ContentPageActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                }, 3000L);
                            } else {
                                CommonDialog.getInstance(ContentPageActivity.this)
                                        .showDialog(null, statusMessage.getMessage(), "OK", true,
                                                new CommonDialog.OnOkListener() {
                                                    @Override
                                                    public void onOk() {

                                                    }
                                                });
                            }
                        } else if (!TextUtils.isEmpty(statusMessage.getForumId())) {
                            CommonDialog2.getInstance(ContentPageActivity.this)
                                    .showDialog(null,
                                            getString(R.string.discuss_test_que_success),
                                            getString(R.string.view),
                                            getString(R.string.cancel), false,
                                            new CommonDialog2.CommonDialogListener() {
                                                @Override
                                                public void onPositive() {
                                                    CourseOpener.openForumPost(ContentPageActivity.this, statusMessage.getForumId(), false);
                                                }

                                                @Override
                                                public void onNegative() {

                                                }
                                            });
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Stores the page response as JSON in offline_content, keyed by its content id. A response
     * with empty content is never cached.
     */
    private void cacheContentPage(ContentPageResponse input) {
        AppLogger.debug("alex test", "1");
        if (TextUtils.isEmpty(input.getContent()))
            return;

        long date = System.currentTimeMillis();
        Date dateTime = new Date(date);
        // Locale.US keeps the AM/PM marker the same on every device. startOfferTimer parses stored
        // times with this same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

        input.setLastUpdateTime(sdf.format(dateTime));

        String json = new Gson().toJson(input);

        ContentValues values = new ContentValues();
        values.put("content_id", input.getConId());
        values.put("content_page_data", json);

        // The first save in this activity instance inserts a row, and cachedResponse is then set.
        // Every later save in the same instance updates that row instead.
        if (cachedResponse == null) {
            AppLogger.debug("alex test", "3");
            SQLiteDatabase db = new ContentPageDbHelper(this).getReadableDatabase();
            Cursor cursorMax = db.rawQuery("SELECT MAX(_id) AS _id FROM offline_content", null);
            Cursor cursorMin = db.rawQuery("SELECT MIN(_id) AS _id FROM offline_content", null);
            int maxId = 0;
            if (cursorMax != null) {
                cursorMax.moveToFirst();
                maxId = cursorMax.getInt(0);
                cursorMax.close();
            }

            int minId = 0;
            if (cursorMin != null) {
                cursorMin.moveToFirst();
                minId = cursorMin.getInt(0);
                cursorMin.close();
            }

            // Keep at most 20 pages cached; otherwise replace the oldest entry
            if ((maxId - minId) < 20) {
                Uri uri = getContentResolver().insert(ContentPageContract.ContentPageOffline.CONTENT_URI, values);
                if (uri != null) {
                    AppLogger.info(TAG, "Inserted successfully: " + uri);
                }
            } else {
                String[] projection = new String[]{"content_id"};

                String contentId = "0";
                // No sort order is given, so the row evicted is whichever one the provider returns
                // first. If the table yields no rows, contentId stays "0" and the delete targets
                // that path.
                Cursor cursor = getContentResolver().query(ContentPageContract.ContentPageOffline.CONTENT_URI, projection, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    contentId = cursor.getString(0);
                    cursor.close();
                }

                Uri uri = Uri.withAppendedPath(ContentPageContract.ContentPageOffline.CONTENT_URI, contentId);

                // Defines a variable to contain the deleted rows
                int mRowsDeleted = getContentResolver().delete(uri, null, null);
                if (mRowsDeleted != 0) {
                    AppLogger.info(TAG, "Deleted " + mRowsDeleted + " rows");
                }

                uri = getContentResolver().insert(ContentPageContract.ContentPageOffline.CONTENT_URI, values);
                if (uri != null) {
                    AppLogger.info(TAG, "Inserted successfully: " + uri);
                }
            }

            cachedResponse = input;
        } else {
            AppLogger.debug("alex test", "2");

            // Defines a variable to contain the number of updated rows
            int mRowsUpdated = 0;

            // The row is found through the activity's contentId field, not input.getConId(), so
            // both should refer to the same page.
            mRowsUpdated = getContentResolver().update(
                    Uri.withAppendedPath(
                            ContentPageContract.ContentPageOffline.CONTENT_URI, String.valueOf(contentId)),
                    values,
                    "content_id",
                    new String[]{String.valueOf(contentId)});

            if (mRowsUpdated != 0) {
                AppLogger.info(TAG, "Updated " + mRowsUpdated + " rows");
            }
        }
    }

    /**
     * Sends a demand for the query against the current content. A blocked reply shows its message.
     * Any other reply shows a confirmation only when it carries a forum id. Failures show nothing.
     */
    final void submitDemand(final String query, int demandType) {
        CommonParams commonParams = new CommonParams.Builder().add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(query, "Topic")
                .add("", "Description")
                .add(demandType, "DemandType")
                .add("0", "SuggestedCourseId")
                .add(contentId, "SuggestedContentId").build();
        RestClient.getNewApiInterface()
                .saveDemand(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "Forum_SaveDemand", commonParams.toString()) {
                    @Override
                    public void success(final StatusMessage response) {
                        if (response.isBlocked()) {
                            final String messageText = response.getMessage();

                            // Messages without a link get a plain OK dialog. Messages with "href"
                            // get buttons to open the link or search the query.
                            if (TextUtils.isEmpty(messageText) || !messageText.contains("href")) {
                                CommonDialog.getInstance(ContentPageActivity.this).
                                        showDialog(null, response.getMessage(),
                                                getString(R.string.okay), true, new CommonDialog.OnOkListener() {
                                                    @Override
                                                    public void onOk() {
                                                    }
                                                });
                            } else {
                                // The dialog is kept in a field so the positive button's handler
                                // can dismiss it.
                                alertDialog = new AlertDialog.Builder(ContentPageActivity.this)
                                        .setTitle(R.string.valmerix)
                                        .setIcon(R.drawable.ic_valmerix_50dp)
                                        .setCancelable(true)
                                        .setMessage(CommonUtil.fromHtml(messageText).toString().replaceAll("\n\n", "\n"))
                                        .setPositiveButton("View Question", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                CharSequence sequence = Html.fromHtml(messageText);
                                                URLSpan[] urls = new SpannableStringBuilder(
                                                        sequence).getSpans(0, sequence.length(), URLSpan.class);
                                                // Only the first link in the message is opened. The
                                                // dialog is dismissed only when a link was found.
                                                if (urls.length > 0) {
                                                    Uri uri = Uri.parse(urls[0].getURL());
                                                    CommonUtil.openDeepLink(uri, ContentPageActivity.this, "Video screen");

                                                    if (alertDialog != null) {
                                                        alertDialog.dismiss();
                                                    }
                                                }
                                            }
                                        })
                                        .setNegativeButton("Search Answer", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(ContentPageActivity.this, SearchResultActivity.class);
                                                intent.putExtra("query", query);
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                                // Showing a dialog on a finishing or destroyed activity fails, so
                                // that case is skipped. Any exception from show() is ignored.
                                try {
                                    if (!isFinishing() && !isDestroyed())
                                        alertDialog.show();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(response.getForumId()))
                                return;
                            CommonDialog.getInstance(ContentPageActivity.this).
                                    showDialog("Request Received", "Your request has been shared with the Course Creator and even posted as a question in the community to get a faster response.",
                                            "OK", false, new CommonDialog.OnOkListener() {
                                                @Override
                                                public void onOk() {
                                                }
                                            });
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    /**
     * Type "q" opens the question screen. Every other type reopens this activity with the full
     * list as JSON and the item's index in contentPageList. Events logged: "c"/"v" log
     * DocScr_next_click, all others VidScr_next_click.
     */
    private void onDocVideoClicked(ArrayList mDataSet, View v, int adapterPosition) {
        String str1 = ((ContentPageList) mDataSet.get(adapterPosition)).getType();
        Bundle b2 = new Bundle();
        b2.putString("Clicked_Index", String.valueOf(adapterPosition));
        if (str1.equalsIgnoreCase("c") || str1.equalsIgnoreCase("v")) {
            FirebaseAnalytics.getInstance(ContentPageActivity.this).logEvent("DocScr_next_click", b2);
        } else {
            FirebaseAnalytics.getInstance(ContentPageActivity.this).logEvent("VidScr_next_click", b2);
        }

        ContentPageList detailsDataClass = (ContentPageList) mDataSet.get(adapterPosition);
        if (str1.equalsIgnoreCase("q")) {
            CourseOpener.openTest(ContentPageActivity.this, detailsDataClass.getQuizId(), "", detailsDataClass.getCourseId(),
                    new Gson().toJson(contentPageList), contentPageList.indexOf(detailsDataClass));
        } else {
            CommonUtil.logContentClick(ContentPageActivity.this, "Doc/Video Screen", str1);
            Intent contentIntent = new Intent(ContentPageActivity.this, ContentPageActivity.class);
            Bundle b = new Bundle();
            b.putLong("conId", detailsDataClass.getConId());
            b.putString("contentType", str1);
            b.putString("docsVideosList", new Gson().toJson(contentPageList));
            // The index comes from indexOf on contentPageList, so the item from mDataSet must be
            // present there. Otherwise -1 is passed.
            b.putInt("position", contentPageList.indexOf(detailsDataClass));
            b.putString("click_src", "Doc/Video Screen");
            b.putString("click_src_name", "Previous Video");
            b.putString("hierarchy", contentUrl);
            contentIntent.putExtras(b);
            startActivity(contentIntent);
            // Broadcasts the viewed content id under "test_attempted" after the next page is
            // started.
            Intent localIntent = new Intent("test_attempted");
            localIntent.putExtra("ViewedContentID", detailsDataClass.getConId());
            LocalBroadcastManager.getInstance(ContentPageActivity.this).sendBroadcast(localIntent);
        }
    }

    private Typeface pickTypeface(String s) {
        // Text containing "<sub>" gets the bold typeface. Null or empty text gets the default.
        return (!TextUtils.isEmpty(s) && s.contains("<sub>")) ? boldTypeface : defaultTypeface;
    }

    /**
     * Text feedback is required unless the rating is 5, which may be sent on its own.
     */
    private void submitRating(int rating, String feedbacktext, boolean showProgress) {
        if (TextUtils.isEmpty(feedbacktext) && rating != 5)
            return;

        if (TextUtils.isEmpty(guidWithType))
            return;

        Bundle b2 = new Bundle();
        if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
            b2.putString("Screen_Name", "Video Screen");
        } else {
            b2.putString("Screen_Name", "Document Screen");
        }
        analytics.logEvent("Rating_Given", b2);
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token")
                .add(guidWithType.substring(0, guidWithType.indexOf("_")), "fileGuid")
                .add(rating, "rating")
                .add(feedbacktext, "feedback")
                .build();
        RestClient.getNewApiInterface().updateContentRating(commonParams.getMap()).enqueue(new ResponseResolver<Integer>(this, showProgress, "UpdateStudyRating", commonParams.toString()) {
            @Override
            public void success(Integer ratedResponses) {
                // On success both text inputs and both radio groups are reset. The rate icon is
                // switched to the filled star for the current theme.
                answerInput2.setText("");
                feedbackInput.setText("");
                radioGroupA.clearCheck();
                feedbackGroup.clearCheck();
                if (!isDarkMode) {
                    rateText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_rating_filled_20dp, 0, 0);
                } else {
                    rateText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_rating_filled_white_20dp, 0, 0);
                }
                Toast.makeText(ContentPageActivity.this, R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(APIError error) {
            }
        });
    }

    private void adjustVideoLayout(int orientation) {
        if (videoLayout == null)
            return;
        videoLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        // Only "c" and "v" content changes height. For other types only the width is reset.
        if (contentResponse != null &&
                (contentResponse.getType().equalsIgnoreCase("c") || contentResponse.getType().equalsIgnoreCase("v"))) {

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                downloadFab.hide();
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);
                videoLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            } else {
                if (contentResponse.getType().equalsIgnoreCase("c"))
                    videoLayout.getLayoutParams().height = (screenHeight * 40) / 100;
                else
                    videoLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    private void searchContent(String query, RelativeLayout mAutoCompleteViewLayout, ProgressWheel progressBar) {
        progressBar.spin();
        mAutoCompleteViewLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token")
                .add(query, "query")
                .build();
        RestClient.getNewApiInterface().searchContentAutoComplete(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Content>>(this, "Search_Content_AutoComplete", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Content> contents) {
                        progressBar.stopSpinning();
                        progressBar.setVisibility(View.GONE);

                        // The overlay is shown only when there are results. An empty or failed
                        // search clears both lists and hides it.
                        if (contents.size() != 0) {
                            selectedTexts.clear();
                            contentList.clear();
                            // At most 10 results are kept. selectedTexts and contentList are
                            // filled in step, so an adapter position maps to the same index in
                            // both.
                            for (int i = 0; i < Math.min(contents.size(), 10); i++) {
                                Content content = contents.get(i);
                                selectedTexts.add(content.getTitle());
                                contentList.add(content);
                            }
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.VISIBLE);
                        } else {
                            selectedTexts.clear();
                            contentList.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        progressBar.stopSpinning();
                        progressBar.setVisibility(View.GONE);
                        selectedTexts.clear();
                        contentList.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });
    }

    private void onViewAllClicked(View v2) {
        // Types "t" and "p" log the document event. Every other type logs the video event.
        if (contentType.equalsIgnoreCase("t") || contentType.equalsIgnoreCase("p")) {
            analytics.logEvent("DocScr_view_all_click", null);
        } else {
            analytics.logEvent("VidScr_view_all_click", null);
        }

        // With no loaded response, or when opened from a course, the screen just closes back to
        // the caller.
        if (contentResponse == null || isCalledFromCourse) {
            finish();
        } else {
            // A sub-course or course id of "0" is treated as absent. With a sub-course, the course
            // is opened first when valid, then the sub-course opens on the course screen without animation.
            if (!TextUtils.isEmpty(contentResponse.getSubCourseId()) && !contentResponse.getSubCourseId().equalsIgnoreCase("0")) {
                if (!TextUtils.isEmpty(contentResponse.getCourseId()) && !contentResponse.getCourseId().equalsIgnoreCase("0"))
                    CourseOpener.openCourse(this, contentResponse.getCourseId());

                Bundle b2 = new Bundle();
                b2.putString("courseId", contentResponse.getSubCourseId());
                b2.putString("baseCourseId", contentResponse.getCourseId());
                Intent intent = new Intent(this, CourseActivity.class);
                intent.putExtras(b2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(contentResponse.getCourseId()) && !contentResponse.getCourseId().equalsIgnoreCase("0"))
                    CourseOpener.openCourse(this, contentResponse.getCourseId());
                else
                    finish();
            }
        }
    }

    private void startOfferTimer() {
        if (offerText == null)
            return;

        // infinity_time is stored in seconds and converted to ms here. The time already elapsed
        // since infinity_time_date is then subtracted. Example: 3600 s saved 20 minutes ago gives
        // 3.6e6 − 1.2e6 = 2.4e6 ms, shown as "Offer ends in: 00h 40m 00s".
        float timeStamp = prefs.getFloat("infinity_time", 0F) * 1000F;
        String lastTimeStamp = prefs.getString("infinity_time_date", "");
        long date = System.currentTimeMillis();

        if (!TextUtils.isEmpty(lastTimeStamp)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                Date dateTime = sdf.parse(lastTimeStamp);

                long prevTime = dateTime.getTime();

                if (date - prevTime < timeStamp) {
                    timeStamp -= (date - prevTime);
                } else
                    timeStamp = 0;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 1.728e8 ms is 48 hours, so the banner shows only for 0 < remaining < 48h and only while
        // the bar is not locked.
        if (isBarLocked || timeStamp <= 0 || timeStamp >= 1.728e8) {
            offerText.setVisibility(View.GONE);
        } else {
            offerText.setVisibility(View.VISIBLE);
            // Cancelling the old timer first stops two timers from writing to offerText at once.
            if (countDownTimer != null)
                countDownTimer.cancel();

            countDownTimer = new CountDownTimer((long) (timeStamp), 1000) {
                public void onTick(long millisUntilFinished) {
                    // catId holds the offer's remaining whole seconds while the timer runs, and 0
                    // once it finishes.
                    catId = millisUntilFinished / 1000;
                    // Hours are not capped. Minutes and seconds are the remainders after removing
                    // whole hours and whole minutes.
                    String hms = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    offerText.setText(hms);
                }

                @Override
                public void onFinish() {
                    offerText.setVisibility(View.GONE);
                    catId = 0;
                }
            }.start();
        }
    }

    /**
     * Unlike searchContent, this search does not touch any progress indicator.
     */
    private void searchSimilarQuestions(String query) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(query, "SearchString")
                .add("", "CurrentPostId")
                .build();
        RestClient.getNewApiInterface().getSimilarQuestionsAutoComplete(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<ForumPost>>(this, "SimilarQuestions", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<ForumPost> forumPosts) {

                        if (forumPosts.size() != 0) {
                            selectedTexts.clear();
                            ContentPageActivity.this.forumPosts.clear();
                            // At most 5 posts are kept, filled in step with selectedTexts. The
                            // parameter forumPosts shadows the field here, so the field is reached
                            // through ContentPageActivity.this.
                            for (int i = 0; i < Math.min(forumPosts.size(), 5); i++) {
                                ForumPost forumPost = forumPosts.get(i);
                                selectedTexts.add(forumPost.getPost());
                                ContentPageActivity.this.forumPosts.add(forumPost);
                            }
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.VISIBLE);
                        } else {
                            ContentPageActivity.this.forumPosts.clear();
                            selectedTexts.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        selectedTexts.clear();
                        // No parameter shadows it here, so this clears the field.
                        forumPosts.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });
    }

    private void showContent2(ContentPageResponse response) {
        contentResponse = response;
        if(!TextUtils.isEmpty(contentType) && !flagD){
            if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")){
                analytics.logEvent("VidScr_view", null);
            } else if(contentType.equalsIgnoreCase("t")){
                analytics.logEvent("DocScr_view", null);
                // The day-mode event fires only when the night bits of uiMode equal
                // UI_MODE_NIGHT_NO.
                if(((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO)){
                    analytics.logEvent("Day_mode_doc_view", null);
                }
            } else {
                analytics.logEvent("DocScr_pdf_view", null);
            }
            // Set once the view event is logged, so later calls for this activity log no further
            // screen-view events.
            flagD = true;
        }
        if (!response.isPermission()) {
            if (response.isPurchaseable()) {
                CommonUtil.logSubscriptionClick(this,"Paid Content");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", response.getCourseId());
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                bundle.putString("source","Paid Content");
                bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                bundle.putString("id", "did="+response.getConId());
                Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
                intent.putExtras(bundle);
                // A result of 0 is PERMISSION_GRANTED. The reorder flag is added only in that
                // case.
                if (ContextCompat.checkSelfPermission(this, "android.permission.REORDER_TASKS") == 0) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                startActivityForResult(intent, 200);
                // The locked page finishes right after starting the payment screen, and the return
                // skips all rendering below.
                this.finish();
                return;
            }
            contentErrorLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            errorText.setText(response.getErrorMessage());
            actionButton.setText(R.string.ok);
            // The OK button closes the activity.
            actionButton.setOnClickListener(view -> closeActivity(view));
            return;
        }
        contentErrorLayout.setVisibility(View.GONE);

        // Shows the bottom ad after 60 * 1000 = 60000 ms. Every call that passes this check
        // schedules another post.
        if(!isBarLocked && !adShown)
            new Handler().postDelayed(this::showBottomAd, 60*1000);

        String title = "";
        contentNameText.setText(response.getName());
        // getType() must not be null here, because a switch on a null String throws
        // NullPointerException. Types other than c, v, t and p leave title empty.
        switch (response.getType()) {
            case "c":
            case "v":
                // setupVideoTimeline reads its questions from contentResponse, so the assignment
                // at the top of this method must stay before this call.
                setupVideoTimeline(response);
                layoutP.setVisibility(View.VISIBLE);
                actionLayout2.setVisibility(View.VISIBLE);
                difficultyLabel.setText("Unlock all videos");
                docNotesLayout.setVisibility(View.GONE);
                backToCourseVideoLayout.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.GONE);
                courseTitleText.setVisibility(View.GONE);
                title = "Video: "+ response.getTitle();
                infoLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.GONE);
                break;
            case "t":
                docNotesLayout.setVisibility(View.GONE);
                title = "Doc: "+ response.getTitle();
                if(contentUrl!=null && !contentUrl.isEmpty()) {
                    courseTitleText.setVisibility(View.VISIBLE);
                    courseTitleText.setText(contentUrl);
                } else
                    courseTitleText.setVisibility(View.GONE);
                break;
            case "p":
                title = "PDF: "+ response.getTitle();
                if(contentUrl!=null && !contentUrl.isEmpty()) {
                    courseTitleText.setVisibility(View.VISIBLE);
                    courseTitleText.setText(contentUrl);
                } else
                    courseTitleText.setVisibility(View.GONE);
                break;
        }
        // Category and URL are appended only when both are non-empty, for example "Doc: Algebra,
        // Maths, notes".
        CommonUtil.trackScreen(this,!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(contentUrl)? title + ", " + categoryName + ", "+contentUrl: title);
        if (!response.getType().equalsIgnoreCase("p")) {
            examLabel.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            pdfLayout.setVisibility(View.GONE);
            if(response.getType().equalsIgnoreCase("v")){
                titleLayout.setGravity(Gravity.START);
                titleText.setGravity(Gravity.START);
            } else{
                titleLayout.setGravity(Gravity.CENTER);
                titleText.setGravity(Gravity.CENTER);
            }

            titleText.setText(response.getTitle());
            // Spaces in the image URL become "+", so "a b.png" loads as "a+b.png".
            if (!TextUtils.isEmpty(response.getImage()))
                Picasso.get().load(response.getImage().replace(" ", "+"))
                        .transform(new ImageTransform())
                        .placeholder(com.valmerix.class10.R.mipmap.user_icon_placeholder)
                        .into(imageD);
            // Views must be an integer string when non-empty, since Integer.parseInt throws on
            // anything else. Zero or negative views hide the label.
            if (!TextUtils.isEmpty(response.getViews()) && Integer.parseInt(response.getViews())>0)
                examLabel.setText(CommonUtil.formatCount(String.format("%s", response.getViews())));
            else
                examLabel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.getAvgRating()) && !response.getAvgRating().equalsIgnoreCase("0") && CommonUtil.isNumeric(response.getAvgRating()))
                levelLabel.setText(String.format("%s", response.getAvgRating()));
            else
                levelLabel.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.VISIBLE);
            contentText.setText(response.getTitle());
            pdfNameText.setText(response.getName());
            if (!TextUtils.isEmpty(response.getImage()))
                Picasso.get().load(response.getImage().replace(" ", "+"))
                        .transform(new ImageTransform())
                        .placeholder(com.valmerix.class10.R.mipmap.user_icon_placeholder)
                        .into(thumbnailView);
            if (!TextUtils.isEmpty(response.getViews()) && Integer.parseInt(response.getViews())>0)
                pdfViewsText.setText(CommonUtil.formatCount(String.format("%s views", response.getViews())));
            else
                pdfViewsText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.getAvgRating()) && !response.getAvgRating().equalsIgnoreCase("0") && !response.getAvgRating().equalsIgnoreCase("Not Rated")){
                // The count is appended only above 100. Rating "4.5" with count "250" shows "4.5
                // (250)", while count "80" shows just "4.5". A non-empty count must also parse as
                // an integer.
                if(TextUtils.isEmpty(response.getRatingsCount())  || Integer.parseInt(response.getRatingsCount())<=100)
                    ratingCountText.setText(response.getAvgRating());
                else
                    ratingCountText.setText(String.format("%s (%s)", response.getAvgRating(), response.getRatingsCount()));
            }
            else
                ratingCountText.setVisibility(View.GONE);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("pref_streak_cache",MODE_PRIVATE);
        long duration = sharedPreferences.getLong("streak_duration",0)/60;
        String date = sharedPreferences.getString("streak_date","");
        Date cdate=new Date(System.currentTimeMillis());
        // An empty streak date counts as today; otherwise it must match today's date
        boolean validDate = true;
        if(!TextUtils.isEmpty(date)){
            try {
                Date date1=DateConstants.DATE_FORMAT.parse(date);
                Calendar d1=Calendar.getInstance();d1.setTimeInMillis(date1.getTime());
                Calendar d2=Calendar.getInstance();d2.setTimeInMillis(cdate.getTime());
                validDate = (d2.get(Calendar.DAY_OF_MONTH) == d1.get(Calendar.DAY_OF_MONTH))&&
                        (d2.get(Calendar.MONTH) == d1.get(Calendar.MONTH))&&
                        (d2.get(Calendar.YEAR) == d1.get(Calendar.YEAR));
            } catch (Exception e) {
                e.printStackTrace();
                validDate = false;
            }
        }
        if(duration >= 10 || !validDate){
            analytics.logEvent("DocScr_correct_answer_level_view", null);
            // Distance to the next multiple of 10, from 1 to 10 for a non-negative count. For
            // example, 23 correct gives 10 - 3 = 7, and 30 gives 10, never 0.
            int correctAnswers = 10-contentPrefs.getInt("correct_answers", 0)%10;
            levelUpText.setText("Give " + correctAnswers + " more Correct Answers in Tests to Level Up!");
        }

        // The content body is rendered only when the response has non-empty content.
        if(!TextUtils.isEmpty(response.getContent())){
            showContent(response);
        }
    }

    /**
     * Sends the time spent on this content, together with its id and click source. The same
     * milliseconds value is handed to the callback.
     */
    final void saveTimeSpent(final long milliSeconds) {

        final CommonParams commonParams = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(contentId, "conId")
                .add(milliSeconds, "milliSeconds")
                .add(clickSource, "click_src")
                .build();
        RestClient.getNewApiInterface().saveTimeSpentContent(commonParams.getMap())
                .enqueue(new SaveTimeSpentCallback(this, "Content_SaveTimeSpent", commonParams.toString(), milliSeconds));
    }

    private void allowScreenSleep() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setupRelatedList() {

        if (!TextUtils.isEmpty(contentType) && contentType.equalsIgnoreCase("p"))
            return;
        if (currentIndex != contentPageList.size() - 1) {
            contentLayout.setVisibility(View.VISIBLE);
            ArrayList<ContentPageList> tempList = new ArrayList<>();
            // Takes up to the three items after currentIndex. With currentIndex 5 and size 7, only
            // item 6 is added.
            for (int i = currentIndex + 1; i < currentIndex + 4; i++) {
                if (i < contentPageList.size())
                    tempList.add(contentPageList.get(i));
            }

            // bookmarkId takes the title of the item right after the current one.
            bookmarkId = tempList.get(0).getTitle();
            contentAdapter = new RelatedContentAdapter(this, isDarkMode, contentUrl, tempList, contentPageList, (view1, i) -> onDocVideoClicked(tempList, view1, i));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(contentAdapter);
            contentCard.setVisibility(View.VISIBLE);
        } else {
            contentCard.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }

        // The listener is attached even when the card is hidden.
        contentCard.setOnClickListener(view -> onViewAllClicked(view));
    }

    private String buildViewerUrl(final String srt) {
        // srt is appended as given, without encoding, as the url query parameter.
        return "https://drive.google.com/viewerng/viewer?embedded=true&url=" + srt;
    }

    /**
     * Clears keep-screen-on after 5 * 60 * 1000 = 300000 ms. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    private void scheduleScreenSleep() {
        new Handler().postDelayed(() -> allowScreenSleep(), 5 * 60 * 1000);
    }

    private void styleDialogButtons() {
        // getButton returns null for a button the dialog lacks or before it is shown, so both are
        // null-checked.
        final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(this, com.valmerix.class10.R.color.gray));
            // A new Typeface is loaded from assets on each call.
            negativeButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"));
        }
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(this, com.valmerix.class10.R.color.darkest_blue_new));
            positiveButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Black.ttf"));
        }
    }

    /**
     * contentType must be non-null here, since equalsIgnoreCase is called on it directly. A locked
     * bar hides both ad containers.
     */
    private void setupUnlockAds(final String catName, final String catId) {
        if(!isBarLocked){
            adsLayout.setVisibility(View.VISIBLE);
            adCard.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(catName)) {
                CommonUtil.setupInfinityBanner(this, adBannerLayout, adHeadline, adSubHeadline, adFootnote, iconView, adImage, adDetailText, catName);
                if(!contentType.equalsIgnoreCase("c") && !contentType.equalsIgnoreCase("v"))
                    adHeadline.setText("Unlock all Docs for " + catName);
                else
                    adHeadline.setText("Unlock all Videos for " + catName);
            } else {
                adHeadline.setText(com.valmerix.class10.R.string.all_that_you_need_to_study);
                adSubHeadline.setText(com.valmerix.class10.R.string.all_tests_all_videos_all_notes);
            }
            String banner = prefs.getString("banner_data","");
            String type="";
            if(!TextUtils.isEmpty(banner)) {
                BannerAd bannerAd = new Gson().fromJson(banner, new TypeToken<BannerAd>() {
                }.getType());
                // The banner's type is used as the ad text only when the banner layout is not
                // visible at click time.
                type=bannerAd.getType();
            }
            // A copy is taken because the anonymous listener can only capture an effectively final
            // local.
            String finalType = type;
            adCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.logSubscriptionClick(ContentPageActivity.this,"Content Page Ad");
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", "0");
                    bundle.putString("source","Content Page Ad");
                    if(adBannerLayout.getVisibility()==View.VISIBLE)
                        bundle.putString("ad_text", adHeadline.getText().toString());
                    else
                        bundle.putString("ad_text", finalType);
                    Intent intent = new Intent(ContentPageActivity.this, SubscriptionPaymentActivity.class);
                    intent.putExtras(bundle);
                    if (ContextCompat.checkSelfPermission(ContentPageActivity.this, "android.permission.REORDER_TASKS") == 0) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    startActivity(intent);
                }
            });

            // A contentType other than t, p, c or v leaves defaultText unchanged.
            if(contentType.equalsIgnoreCase("t") || contentType.equalsIgnoreCase("p"))
                defaultText.setText("Unlock all Docs for " + catName);
            else if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v"))
                defaultText.setText("Unlock all Videos for " + catName);

            bottomAdCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing adShown lets the next showContent2 call schedule the delayed bottom
                    // ad again.
                    adShown = false;
                    bottomAdCard.setVisibility(View.GONE);
                    CommonUtil.logSubscriptionClick(ContentPageActivity.this,"Content Page Unlock Ad");
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", "0");
                    bundle.putString("source","Content Page Unlock Ad");
                    bundle.putString("ad_text", defaultText.getText().toString());
                    Intent intent = new Intent(ContentPageActivity.this, SubscriptionPaymentActivity.class);
                    intent.putExtras(bundle);
                    if (ContextCompat.checkSelfPermission(ContentPageActivity.this, "android.permission.REORDER_TASKS") == 0) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    startActivity(intent);
                    if(contentType.equalsIgnoreCase("t") || contentType.equalsIgnoreCase("p"))
                        analytics.logEvent("DocScr_unlock_all_floating_ad_click", null);
                    else if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v"))
                        analytics.logEvent("VidScr_bottom_floating_act_ad_click", null);
                }
            });
        } else {
            adCard.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * type 0 opens a chooser, 1 targets WhatsApp and 2 targets Facebook. Any other value does
     * nothing.
     */
    private void shareContent(int type, String title) {
        String msg = "Check out this Document";
        if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v"))
            msg = "Check out this Video";
        msg += ": "+ title;
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", msg);
        sendIntent.setType("text/plain");
        PackageManager pm = getPackageManager();
        switch (type) {
            case 0:
                // Checking resolveActivity first avoids ActivityNotFoundException when no app can
                // take the intent.
                if (sendIntent.resolveActivity(pm) != null)
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                else
                    Toast.makeText(this, com.valmerix.class10.R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                break;
            case 1:
                sendIntent.setPackage("com.whatsapp");
                if (sendIntent.resolveActivity(pm) != null)
                    startActivity(sendIntent);
                else
                    Toast.makeText(this, "WhatsApp application not installed.", Toast.LENGTH_LONG).show();
                break;
            case 2:
                sendIntent.setPackage("com.facebook.katana");
                if (sendIntent.resolveActivity(pm) != null)
                    startActivity(sendIntent);
                else
                    Toast.makeText(this, "Facebook application not installed.", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void onTimelineItemClick(ArrayList list, View view, int pos){
        analytics.logEvent("VidScr_timeline_click", null);
        // -1 means no valid position, and nothing is done for it. Any failure while reading the
        // entry or calling the player re-runs initPlayer.
        if(pos != -1 && youTubePlayer!=null) {
            try {
                int startTime = ((ContentPageResponse.VideopartsTopicsList) list.get(pos)).getStartTime();
                // The stored start time is multiplied by 1000 before being passed to the player,
                // so 75 becomes 75000.
                youTubePlayer.seekToMillis(startTime * 1000);
            } catch (Exception e) {
                initPlayer();
            }
        }
    }

    private void setupVideoTimeline(ContentPageResponse contentData) {
        // The question entries are added to the response's own topic list, not a copy, so each
        // call appends them to that same list again.
        if (contentData.getVideopartsTopicsList() == null || contentData.getVideopartsTopicsList().isEmpty())
            footerLayout.setVisibility(View.GONE);
        else {
            footerLayout.setVisibility(View.VISIBLE);
            analytics.logEvent("VidScr_timeline_view", null);
            int i=0;
            ArrayList<ContentPageResponse.VideopartsTopicsList> tempList=new ArrayList<>();
            ArrayList<ContentPageResponse.VideopartsTopicsList> topicsList = contentData.getVideopartsTopicsList();
            if(contentResponse.getContentQuestions()!=null && contentResponse.getContentQuestions().size()!=0){
                for(Question question :contentResponse.getContentQuestions()){
                    i++;
                    // Question times are truncated to int. Labels count from 1 in the order the
                    // questions are returned: "Question 1", "Question 2".
                    ContentPageResponse.VideopartsTopicsList part = new ContentPageResponse.VideopartsTopicsList((int)question.getTime(), "Question "+i);
                    tempList.add(part);
                }
            }
            topicsList.addAll(tempList);
            // Sorts question markers in among the topics by start time. The sort is stable, so at
            // an equal start time a topic stays ahead of a question, because questions were
            // appended last.
            Collections.sort(topicsList, (tp, t1) -> Integer.compare(tp.getStartTime(), t1.getStartTime()));
            // The click handler gets the merged, sorted list so that adapter positions match the
            // entries passed to onTimelineItemClick.
            topicAdapter = new TopicsAdapter(this, topicsList, (view, pos) -> onTimelineItemClick(topicsList, view, pos), isDarkMode, currentPositionMillis);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
            recyclerView2.setAdapter(topicAdapter);
        }
    }

    private void loadPdf(ContentPageResponse response){
        File file;
        // From API 30 the file goes in the app's own external Downloads directory; before that,
        // under the shared storage root. The name is hidden by a leading dot and has ".pdf"
        // stripped.
        if(Build.VERSION.SDK_INT>=30){
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/StudyApp/."+CommonUtil.getFileName(contentResponse.getContent()).replace(".pdf",""));
        }else {
            file = new File(Environment.getExternalStorageDirectory(), "/StudyApp/." + CommonUtil.getFileName(contentResponse.getContent()).replace(".pdf", ""));
        }
        // An existing file goes to removeFile and no download starts on this call.
        if(file.exists()){
            AppLogger.debug("Hello","Hello Pdf"+file.toString());
            removeFile(file);
        } else {
            AppLogger.debug("Hello1","Hello Pdf1");
            new DownloadFileTask().execute(response.getContent());
        }
    }

    private void showShareDialog(){
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(com.valmerix.class10.R.string.valmerix)
                .setIcon(com.valmerix.class10.R.drawable.ic_valmerix_50dp)
                .setMessage("Want to share it with a friend?")
                .setCancelable(false)
                .setPositiveButton(com.valmerix.class10.R.string.share, (dialog, which) -> onShareConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so this is checked
            // first, and the catch covers a window lost in between.
            if(!isFinishing() && !isDestroyed())
                alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareConfirmed(DialogInterface dialog, int which) {
        CommonUtil.trackShare(this,"Content Screen Upload share");
        // Same deep-link-or-fallback choice as the referral dialog, with code 13.
        if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
            shareScreenshot(0,contentResponse.getDeepLink());
        }else {
            createShareUrl(0,13);
        }
        dialog.dismiss();
    }

    private void shareToApp(int appId, String link, Uri fileUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // Only ids 1 and 2 pin a target package. Any other id leaves it unset, so the chooser
        // lists every matching app.
        switch (appId){
            case 1: //whatsapp
                intent.setPackage("com.whatsapp");
                break;
            case 2: //facebook
                intent.setPackage("com.facebook.katana");
                break;
        }

        String shareMessage;
        // contentType must be non-null. "c" and "v" count as video and everything else as a
        // document. For example: "Check out this Video for Physics: " followed by the link.
        if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
            shareMessage = "Check out this Video";
        } else {
            shareMessage = "Check out this Document";
        }

        if(!TextUtils.isEmpty(categoryName)) shareMessage += " for "+categoryName;

        shareMessage += ": "+link;

        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType("image/jpeg");
        // Lets the receiving app read fileUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(intent, "Share using...."));
    }

    private String getHighlightScript() {
        // addKey numbers every element under body in depth-first order through data-key, starting
        // at 0 after load; body itself gets no key. rangeToObj and objToRange store a selection
        // relative to those keys, so a saved range only restores onto the same DOM structure.
        return "<script></script>\n"+
                "<script>\n" +
                "window.onload = function() {\n" +
                "addKey(document.body);\n" +
                "};\n" +
                "</script>\n"+
                "<script>\n" +
                "var key = 0;\n" +
                "function objToRange(rangeStr) {\n" +
                "  range = document.createRange();\n" +
                "  range.setStart(document.querySelector('[data-key=\"' + rangeStr.startKey + '\"]').childNodes[rangeStr.startTextIndex], rangeStr.startOffset);\n" +
                "  range.setEnd(document.querySelector('[data-key=\"' + rangeStr.endKey + '\"]').childNodes[rangeStr.endTextIndex], rangeStr.endOffset);\n" +
                "  return range;\n" +
                "}\n" +
                "function hightLightR(ranges){\n" +
                "var range1 =  ranges;var sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n" +
                "    sel.removeAllRanges();\n" +
                "try{    sel.addRange(objToRange(each));\n" +
                "    document.execCommand('hiliteColor', false, '"+highlightColor+"');}catch(e){  javascriptinterface.callback(e.message);}  });    sel.removeAllRanges();\n" +
                "document.designMode = \"off\";}"+
                "function rangeToObj(range) {\n" +
                "  return {\n" +
                "    startKey: range.startContainer.parentNode.dataset.key,\n" +
                "    startTextIndex: Array.prototype.indexOf.call(range.startContainer.parentNode.childNodes, range.startContainer),\n" +
                "    endKey: range.endContainer.parentNode.dataset.key,\n" +
                "    endTextIndex: Array.prototype.indexOf.call(range.endContainer.parentNode.childNodes, range.endContainer),\n" +
                "    startOffset: range.startOffset,\n" +
                "    endOffset: range.endOffset\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "function addKey(element) {\n" +
                "  if (element.children.length > 0) {\n" +
                "    Array.prototype.forEach.call(element.children, function(each, i) {\n" +
                "      each.dataset.key = key++;\n" +
                "      addKey(each)\n" +
                "    });\n" +
                "  }\n" +
                "};\n" +
                "\n" +
                "</script>";
    }

    private void requestStoragePermission(){
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The rationale branch runs when the user has denied before without blocking further
        // prompts. Cancel still loads the page through retryLoad.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Any dialog held in alertDialog is dismissed before the field is reassigned, so it is
            // not left showing after its reference is dropped.
            if (alertDialog != null) alertDialog.dismiss();
            alertDialog = new AlertDialog.Builder(this)
                    .setMessage("We need permission to the external storage to make your document viewing experience fast and efficient")
                    .setPositiveButton(com.valmerix.class10.R.string.okay, (dialog, which) -> requestStoragePermissions(PERMISSIONS_STORAGE, dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> retryLoad(dialog, which))
                    .setCancelable(false)
                    .create();

            try {
                if(!isFinishing() && !isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_storage_permission, null);
            TextView tvOkay = view.findViewById(com.valmerix.class10.R.id.tvOkay);

            tvOkay.setOnClickListener(v -> onStoragePermissionConfirmed(PERMISSIONS_STORAGE, v));

            if (alertDialog != null) alertDialog.dismiss();

            alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();

            try {
                if(!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    analytics.logEvent("Storage_permission_popup_view", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String wrapInHtml(String content) {

        // Dark mode gives white text on black, otherwise black on white. content is inserted as-is
        // into body.
        String color = isDarkMode ? "body{color: #fff; background-color: #000;}" :
                "body{color: #000; background-color: #fff;}";

        return "<html><head><style type=\"text/css\">"+color+"</style></head><body>"+content+"</body></html>";

    }

    private void scheduleRatingPrompt(ContentPageResponse response) {
        if (response == null) {
            return;
        }
        // The prompt is scheduled only when the rating is empty, "NL" or "0". Each call posts
        // another run of showRatingTask.
        if (TextUtils.isEmpty(response.getRated()) || response.getRated().equalsIgnoreCase("NL")
                || response.getRated().equalsIgnoreCase("0")) {
            // PDF content waits longer than other content before the task runs
            long delay = !TextUtils.isEmpty(response.getType()) && response.getType().equalsIgnoreCase("p")
                    ? 180000L : 90000L;
            new Handler().postDelayed(showRatingTask, delay);
        }
    }

    private String buildVideoHtml(Context context, String path){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float aspectRatio = (float)metrics.heightPixels/metrics.widthPixels;
        // 56.25 is 9/16, so padding-bottom gives a 16:9 box. Screens at least twice as tall as
        // wide use 46.7 instead, for example 2160/1080 = 2.0. The ratio is height over width, so
        // in landscape it is below 1 and 56.25 is used.
        String percentage = "56.25";
        if(aspectRatio>=2){
            percentage = "46.7";
        }
        StringBuilder sb=new StringBuilder();

        sb.append("<body style=\"margin: 0; padding: 0\">\n");
        sb.append("<style>\n");
        sb.append(".video-container { \n");
        sb.append("margin:0px; \n");
        sb.append("position: relative; \n");
        sb.append("padding-bottom:"+percentage+"%; \n");
        sb.append("padding-top: 10px; \n");
        sb.append("height: 110%; \n");
        sb.append("overflow: hidden; \n");
        sb.append("}\n");
        sb.append(".video-container iframe { \n");
        sb.append("position: absolute; \n");
        sb.append("margin:0px; \n");
        sb.append("top:0; \n");
        sb.append("left: 0; \n");
        sb.append("width: 100%; \n");
        sb.append("height: 100%; \n");
        sb.append("}\n");
        sb.append("</style>\n");
        sb.append("<div class=\"video-container\">\n");
        // path goes verbatim into the double-quoted src attribute.
        sb.append("    <iframe style=\"margin: 0; padding: 0\" src=\"" + path + "\" allowfullscreen=\"1\" frameborder=\"0\">\n");
        sb.append("    </iframe>\n");
        sb.append("</div>");
        sb.append("</body>");
        return sb.toString();
    }

    private void requestStoragePermissions(String[] PERMISSIONS_STORAGE, DialogInterface dialog, int which) {
        // Uses the same request code as onStoragePermissionConfirmed, so the permission result
        // looks the same for both dialogs.
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 5475);
    }

    private void toggleControls() {
        if (overlayL.getVisibility() == View.GONE) {
            overlayL.setVisibility(View.VISIBLE);
            downloadFab.show();
            fabSecondary.show();

            // The ad card comes back only if the bar is not locked and an ad has been shown.
            // bottomLayout is hidden on collapse but not restored here.
            if(!isBarLocked && adShown)
                bottomAdCard.setVisibility(View.VISIBLE);
            // Each expand posts another bannerRefreshTask; collapsing does not remove it.
            handler.postDelayed(bannerRefreshTask,5000);
        } else if(overlayL.getVisibility()==View.VISIBLE) {
            downloadFab.hide();
            fabSecondary.hide();
            overlayL.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            bottomAdCard.setVisibility(View.GONE);
        }
    }

    private void showHintBriefly() {
        cardView.setVisibility(View.VISIBLE);
        // Every call schedules its own hide after 5 s.
        new Handler().postDelayed(() -> {
            hideCardView();
        }, 5000);
    }

    private int parseEndTime(String youtubeUrl) {
        int endMillis = 0;
        Uri uri = Uri.parse(youtubeUrl);

        if(uri.getQueryParameter("end")!=null) {
            // end is given in seconds. For example, end=90 gives 90000 ms. A missing parameter
            // gives 0, and a non-numeric value throws NumberFormatException. The int cast wraps
            // for values above 2147483 seconds.
            int end = Integer.parseInt(uri.getQueryParameter("end"));
            endMillis = (int) TimeUnit.SECONDS.toMillis(end);
        }

        return endMillis;
    }

    private void retryLoad(DialogInterface dialog, int which) {
        loadWebPage(contentResponse);
    }

    private void showReferralDialog(){
        View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_referral_info, null);
        RelativeLayout rlRefereal=(RelativeLayout)view.findViewById(com.valmerix.class10.R.id.rlMainLayout);
        TextView tvAlertTitle=(TextView)view.findViewById(com.valmerix.class10.R.id.tvAlertTitle);
        TextView tvText1=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText1);
        TextView tvText2=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText2);
        TextView tvText3=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText3);
        TextView tvValmeRixShare=(TextView)view.findViewById(com.valmerix.class10.R.id.tvValmeRixShare);
        TextView tvWhatsAppShare=(TextView)view.findViewById(com.valmerix.class10.R.id.tvWhatsAppShare);

        int colorText1 = ContextCompat.getColor(this, com.valmerix.class10.R.color.pure_black_only);
        int colorText2  = ContextCompat.getColor(this, com.valmerix.class10.R.color.almost_black_only);
        int colorText3 = ContextCompat.getColor(this, com.valmerix.class10.R.color.text_color_white);

        // Deep link present: screenshot share. Otherwise shareContent with the fallback code (49
        // here, 50 for the WhatsApp button).
        tvValmeRixShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_share", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
                if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
                    shareScreenshot(0,contentResponse.getDeepLink());
                }else {
                    createShareUrl(0,49);
                }
            }
        });

        tvWhatsAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_whatsapp", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
                if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
                    shareScreenshot(1,contentResponse.getDeepLink());
                }else {
                    createShareUrl(1,50);
                }
            }
        });

        ImageView ivHideReferral=(ImageView)view.findViewById(com.valmerix.class10.R.id.ivHideReferral);
        ivHideReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_cancel", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
            }
        });
        // The click listeners read alertDialog when clicked, so they dismiss this dialog even
        // though it is assigned after they are set.
        alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();

        try {
            if(!isFinishing() && !isDestroyed()) {
                // The view event is logged only when the dialog is actually shown.
                analytics.logEvent("Share_popup1_view", null);
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int parseStartTime(String youtubeUrl) {
        int startMillis = 0;
        AppLogger.debug("youtubeUrl>", youtubeUrl);
        Uri uri = Uri.parse(youtubeUrl);

        if(uri.getQueryParameter("start")!=null) {
            // Same rule as the end time: start=75 gives 75000 ms, and a missing parameter gives 0.
            int start = Integer.parseInt(uri.getQueryParameter("start"));
            startMillis = (int) TimeUnit.SECONDS.toMillis(start);
        }

        return startMillis;
    }

    private void showFeedbackDialog(boolean isContentReport) {
        View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_answer, null);
        final EditText input = view.findViewById(com.valmerix.class10.R.id.etUserInput);
        final LinearLayout llTitle = view.findViewById(com.valmerix.class10.R.id.llTitle);
        input.setHint("What is your question?");
        llTitle.setVisibility(View.VISIBLE);
        // Overrides the hint set two lines above.
        input.setHint("Give your feedback");
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String comment = input.getText().toString().trim();
                        // Empty or whitespace-only input sends nothing, and the dialog still
                        // closes.
                        if(!comment.trim().isEmpty()){

                            // false comes from the content-problem option and goes through
                            // submitRating; true comes from the app-feedback option and goes to
                            // sendFeedback.
                            if(!isContentReport) {
                                submitRating(0, "Problem Reported: "+comment, true);
                            } else {

                                CommonParams params = new CommonParams.Builder()
                                        .add("YOUR_API_KEY", "apiKey")
                                        .add(userSession.getToken(), "token")
                                        .add("Problem Reported: "+comment, "message")
                                        .add(0, "rating")
                                        .build();
                                RestClient.getNewApiInterface().sendFeedback(params.getMap())
                                        .enqueue(new ResponseResolver<StatusMessage>(ContentPageActivity.this, true, true ,"AddFeedback", params.toString()) {
                                            @Override
                                            public void success(StatusMessage message) {
                                                Toast.makeText(ContentPageActivity.this, com.valmerix.class10.R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void failure(APIError error) {

                                            }
                                        });
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
        try {
            if(!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                // Kept after show(): AlertDialog buttons exist only once the dialog is shown.
                styleDialogButtons();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideSystemUi() {
        // Immersive sticky full screen: hides the status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    private void onStoragePermissionConfirmed(String[] PERMISSIONS_STORAGE, View v) {
        analytics.logEvent("Storage_permission_popup_click", null);
        // The custom dialog is closed before the system permission prompt appears.
        alertDialog.dismiss();

        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 5475);
    }

    private void showContentTypeDialog() {
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        ContentTypeDialogBinding binding = ContentTypeDialogBinding.inflate(getLayoutInflater());
        RelativeLayout rl = binding.getRoot();
        dialog.setContentView(rl);
        // Needs contentResponse and its type to be non-null. Types other than "v" and "c" are
        // labelled "Document".
        if(!contentResponse.getType().equalsIgnoreCase("v") && !contentResponse.getType().equalsIgnoreCase("c")) {
            binding.tvContentProblem.setText("Document");
        } else {
            binding.tvContentProblem.setText("Video");
        }
        binding.tvContentProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showFeedbackDialog(false);
            }
        });
        binding.tvAppFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showFeedbackDialog(true);
            }
        });
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The transparent window background lets the layout's own shape show without the
            // default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            if(!isFinishing() && !isDestroyed())
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Walks down the player's view tree by child indices and removes the view at the last index.
    private void removeViewByPath(int[] path) {
        ViewGroup parent = youTubeView;

        for(int i=0;i<path.length;i++){
            try{
                if(i==path.length - 1) {
                    if(parent instanceof ViewGroup && parent.getChildAt(path[i])!=null) {
                        parent.getChildAt(path[i]).setEnabled(false);
                        parent.removeView(parent.getChildAt(path[i]));
                    }
                } else if(parent instanceof ViewGroup){
                    parent = (ViewGroup) parent.getChildAt(path[i]);
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Builds and shows the share prompt. Each call shows the next message from course_share_text,
     * and the position is kept in prefs across launches.
     */
    private void showShareDialog2() {
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        DialogShareBinding binding = DialogShareBinding.inflate(getLayoutInflater());
        RelativeLayout relativeLayout = binding.getRoot();
        dialog.setContentView(relativeLayout);
        String[] strArr = getResources().getStringArray(R.array.course_share_text);
        // The stored index rotates through the array and wraps to 0 after the last entry. With
        // three messages the shown index runs 0, 1, 2, 0, 1.
        int index = prefs.getInt("course_share_index", 0);
        binding.tvShareText.setText(strArr[index]+ " and Earn ₹50\nValmeRix Money when a friend joins");
        if(index == (strArr.length-1)){
            prefs.edit().putInt("course_share_index", 0).apply();
        }else {
            prefs.edit().putInt("course_share_index", index+1).apply();
        }
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonUtil.trackShare(ContentPageActivity.this, "Content Screen Normal Share");
                analytics.logEvent("Share_popup2_share",null);
                // With a deep link the screen is shared as a screenshot plus link; otherwise plain
                // content is shared. The first argument, 0 here and 1 in the WhatsApp handler,
                // matches the two tracked share labels.
                if(contentPageResponse != null && !TextUtils.isEmpty(contentPageResponse.getDeepLink())){
                    shareScreenshot(0, contentPageResponse.getDeepLink());
                } else {
                    createShareUrl(0, 12);
                }
            }
        });
        binding.llWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonUtil.trackShare(ContentPageActivity.this, "Content Screen WhatsApp Share");
                analytics.logEvent("Share_popup2_whatsapp",null);
                if(contentPageResponse != null && !TextUtils.isEmpty(contentPageResponse.getDeepLink())){
                    shareScreenshot(1, contentPageResponse.getDeepLink());
                } else {
                    createShareUrl(1, 12);
                }
            }
        });
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        analytics.logEvent("Share_popup2_view",null);
        try {
            // Showing a dialog on a finishing or destroyed activity throws a window token error.
            // The try block catches whatever slips past this check.
            if(!isFinishing() && !isDestroyed())
                dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addDefaultLayouts(){
        // Each array is a chain of child indices into the current view tree, so it depends on the
        // exact layout order. If these calls detach views, later paths under the same parent see
        // shifted sibling indices, so keep the order as is.
        removeViewByPath(new int[]{0, 0, 5, 0, 11});
        removeViewByPath(new int[]{0, 0, 5, 0, 13});
        removeViewByPath(new int[]{0, 0, 5, 0, 4, 0, 1});
        removeViewByPath(new int[]{0, 0, 5, 0, 6});
        removeViewByPath(new int[]{0, 0, 5, 0, 3});
        removeViewByPath(new int[]{0, 0, 6});
    }

    private void hideCardView(){
        cardView.setVisibility(View.GONE);
    }

    /**
     * Builds one practice question into a fresh binding and shows it in a non-cancelable
     * AlertDialog. It replaces any question dialog already open and pauses the video while the
     * question is visible.
     */
    private void bindQuestion(Question question) {
        QuestionLayoutBinding qBinding = QuestionLayoutBinding.inflate(getLayoutInflater());
        // answer types: 1 single choice, 2 multiple choice, 3 text, 4 and 5 numeric
        int answerType = question.getAnswerType();
        // The answer hint is hidden only for multiple choice.
        if (answerType == 2) {
            qBinding.answerHint.setVisibility(View.GONE);
        } else {
            qBinding.answerHint.setVisibility(View.VISIBLE);
        }
        // Background used to restore an option when it is deselected, matched to the theme.
        int drawable = R.drawable.blue_bg_selector;
        if(isDarkMode){
            drawable = R.drawable.blue_bg_selector_dark;
        }
        if (answerType != 1) {
            if (answerType != 2) {
                if (answerType != 3) {
                    if (answerType == 4 || answerType == 5) {
                        qBinding.multipleAnswerHint.setVisibility(View.GONE);
                        qBinding.optionsLayout.setVisibility(View.GONE);
                        qBinding.etAnswer.setVisibility(View.VISIBLE);
                        qBinding.etAnswer.setInputType(2);
                        qBinding.etAnswer.setInputType(8192);
                        qBinding.etAnswer.setKeyListener(DigitsKeyListener.getInstance(true, true));
                    }
                } else {
                    qBinding.multipleAnswerHint.setVisibility(View.GONE);
                    qBinding.optionsLayout.setVisibility(View.GONE);
                    qBinding.etAnswer.setVisibility(View.VISIBLE);
                    qBinding.etAnswer.setInputType(1);
                }
            } else {
                qBinding.multipleAnswerHint.setVisibility(View.VISIBLE);
                qBinding.optionsLayout.setVisibility(View.VISIBLE);
                qBinding.etAnswer.setVisibility(View.GONE);
            }
        } else {
            qBinding.multipleAnswerHint.setVisibility(View.GONE);
            qBinding.optionsLayout.setVisibility(View.VISIBLE);
            qBinding.etAnswer.setVisibility(View.GONE);
        }

        // Single choice has no submit button. Tapping an option submits at once through
        // performClick below.
        final boolean value = answerType == 1;
        if (value) {
            qBinding.tvSubmit.setVisibility(View.GONE);
        } else {
            qBinding.tvSubmit.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(question.getQues())) {
            if (question.getQues().contains("<img")) {
                // Questions with images go to the WebView instead of the TextView. getDimension
                // returns pixels, and the cast truncates them to an int font size.
                qBinding.questionWebView.getSettings().setDefaultFontSize(((int) getResources().getDimension(R.dimen.five_dp)));
                qBinding.questionText.setVisibility(View.GONE);
                qBinding.questionWebView.setVisibility(View.VISIBLE);
                String processedHTML;
                // Every "<img " gets max-width: 100% so images shrink to the WebView width. Tags
                // written without a space after img are not matched.
                String newHTML = question.getQues().replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                if(isDarkMode) {
                    processedHTML = "<html><head><style type=\"text/css\">" +
                            "@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")\n} body{color: #fff; background-color: #000; font-family:MyFont;}" +
                            "</style></head>" +
                            "<body>";
                }else {
                    processedHTML = "<html><head><style type=\"text/css\">" +
                            "@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")\n} body{color: #000; background-color: #fff; font-family:MyFont;}" +
                            "</style></head>" +
                            "<body>";
                }
                processedHTML += newHTML + "</body></html>";
                qBinding.questionWebView.loadDataWithBaseURL("", "<b>" + processedHTML + "</b>",
                    "text/html; charset=utf-8", "UTF-8", "");
                // Returning true consumes the long press, so the WebView starts no text selection
                // or copy menu.
                qBinding.questionWebView.setOnLongClickListener(v -> true);
            } else {
                if(question.getQues().contains("<sub>"))
                  qBinding.questionText.setTypeface(typeface);
                qBinding.questionText.setVisibility(View.VISIBLE);
                qBinding.questionWebView.setVisibility(View.GONE);
                try {
                    // Two nested small tags shrink subscripts and superscripts further than
                    // sub/sup alone. For example, H<sub>2</sub>O becomes
                    // H<sub><small><small>2</small></small></sub>O. If this fails, the catch falls
                    // back to the unmodified HTML.
                    Spanned styledText = CommonUtil.fromHtml(question.getQues().replaceAll("<sub>", "<sub><small><small>").
                            replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                            replaceAll("</sup>", "</small></small></sup>"));
                    SpannableStringBuilder ss = new SpannableStringBuilder(CommonUtil.trimSpanned(styledText, 0, styledText.length()));
                    qBinding.questionText.setText(ss);
                }catch (Exception e){
                    qBinding.questionText.setText(CommonUtil.fromHtml(question.getQues()));
                }

                // The line count is only known after layout, so it is read in a global layout
                // listener. The listener removes itself at the end so the maxLines and text size
                // changes do not run it again.
                qBinding.questionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        int lineCount = qBinding.questionText.getLineCount();
                        // Text over 7 lines is clamped to 7 with a read-more link. Text of 4 lines
                        // or fewer is enlarged to 23sp.
                        if(lineCount > 7) {
                            qBinding.readMoreText.setVisibility(View.VISIBLE);
                            qBinding.readMoreText.setMovementMethod(LinkMovementMethod.getInstance());
                            ObjectAnimator.ofInt(qBinding.questionText, "maxLines", 7).setDuration(0).start();
                        }else
                            qBinding.readMoreText.setVisibility(View.GONE);
                        if(qBinding.questionText.getLineCount() <= 4)
                            qBinding.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                        qBinding.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                qBinding.readMoreText.setOnClickListener(v -> {
                    // Read more raises maxLines to 500, well past the 7-line clamp, animated over
                    // 100 ms.
                    ObjectAnimator.ofInt(qBinding.questionText, "maxLines", 500).setDuration(100).start();
                    qBinding.readMoreText.setVisibility(View.GONE);
                });
            }
        }

        if (!TextUtils.isEmpty(question.getA())) {
            if (question.getA().contains("<img")) {
                qBinding.tvOptionA.setVisibility(View.GONE);
                qBinding.optionAWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getA());
                qBinding.optionAWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionAWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.tvOptionA.setVisibility(View.VISIBLE);
                qBinding.optionAWebView.setVisibility(View.GONE);
                // Text options drop newlines and every tag whose name starts with p or br, for
                // example <p class="x"> or </p>, so the option renders without paragraph breaks.
                // Sub/sup are shrunk as in the question text.
                String newFinalHtml2 = question.getA().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = CommonUtil.fromHtml(newFinalHtml2);
                qBinding.tvOptionA.setText(spanned);
            }
        }

        if (!TextUtils.isEmpty(question.getB())) {
            if (question.getB().contains("<img")) {
                qBinding.tvOptionB.setVisibility(View.GONE);
                qBinding.optionBWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getB());
                qBinding.optionBWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionBWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.tvOptionB.setVisibility(View.VISIBLE);
                qBinding.optionBWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getB().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = CommonUtil.fromHtml(newFinalHtml2);
                qBinding.tvOptionB.setText(spanned);
            }
        }

        if (!TextUtils.isEmpty(question.getC())) {
            if (question.getC().contains("<img")) {
                qBinding.tvOptionC.setVisibility(View.GONE);
                qBinding.optionCWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getC());
                qBinding.optionCWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionCWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.tvOptionC.setVisibility(View.VISIBLE);
                qBinding.optionCWebView.setVisibility(View.GONE);

                String newFinalHtml2 = question.getC().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = CommonUtil.fromHtml(newFinalHtml2);
                qBinding.tvOptionC.setText(spanned);
            }
        } else {
            // Only options C, D and E collapse when empty. The A and B layouts stay visible
            // whatever their content.
            qBinding.llOptionC.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(question.getD())) {
            if (question.getD().contains("<img")) {
                qBinding.tvOptionD.setVisibility(View.GONE);
                qBinding.optionDWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getD());
                qBinding.optionDWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionDWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.tvOptionD.setVisibility(View.VISIBLE);
                qBinding.optionDWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getD().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = CommonUtil.fromHtml(newFinalHtml2);
                qBinding.tvOptionD.setText(spanned);
            }
        } else {
            qBinding.llOptionD.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(question.getE())) {
            if (question.getE().contains("<img")) {
                qBinding.tvOptionE.setVisibility(View.GONE);
                qBinding.optionEWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getE());
                qBinding.optionEWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionEWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.tvOptionE.setVisibility(View.VISIBLE);
                qBinding.optionEWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getE().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = CommonUtil.fromHtml(newFinalHtml2);
                qBinding.tvOptionE.setText(spanned);
            }
        } else {
            qBinding.llOptionE.setVisibility(View.GONE);
        }

        final int finalDrawable = drawable;
        // For single choice the other options and stored answers are cleared first, so at most one
        // is marked. For multiple choice each option toggles on its own.
        qBinding.llOptionA.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.llOptionB.setSelected(false);
                qBinding.llOptionC.setSelected(false);
                qBinding.llOptionD.setSelected(false);
                qBinding.llOptionE.setSelected(false);
            }
            // A second tap on a selected option unmarks it and restores the theme background.
            if (qBinding.llOptionA.isSelected()) {
                question.unMarkAnswer("A");
                qBinding.llOptionA.setBackgroundResource(finalDrawable);
                qBinding.llOptionA.setSelected(false);
            } else {
                question.markAnswer("A");
                qBinding.llOptionA.setSelected(true);
                if (value) {
                    qBinding.tvSubmit.performClick();
                }
            }
        });

        qBinding.llOptionB.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.llOptionA.setSelected(false);
                qBinding.llOptionC.setSelected(false);
                qBinding.llOptionD.setSelected(false);
                qBinding.llOptionE.setSelected(false);
            }
            if (qBinding.llOptionB.isSelected()) {
                question.unMarkAnswer("B");
                qBinding.llOptionB.setBackgroundResource(finalDrawable);
                qBinding.llOptionB.setSelected(false);
            } else {
                question.markAnswer("B");
                qBinding.llOptionB.setSelected(true);
                if (value) {
                    qBinding.tvSubmit.performClick();
                }
            }
        });

        qBinding.llOptionC.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.llOptionA.setSelected(false);
                qBinding.llOptionB.setSelected(false);
                qBinding.llOptionD.setSelected(false);
                qBinding.llOptionE.setSelected(false);
            }
            if (qBinding.llOptionC.isSelected()) {
                question.unMarkAnswer("C");
                qBinding.llOptionC.setBackgroundResource(finalDrawable);
                qBinding.llOptionC.setSelected(false);
            } else {
                question.markAnswer("C");
                qBinding.llOptionC.setSelected(true);
                if (value) {
                    qBinding.tvSubmit.performClick();
                }
            }
        });
        qBinding.llOptionD.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.llOptionA.setSelected(false);
                qBinding.llOptionB.setSelected(false);
                qBinding.llOptionC.setSelected(false);
                qBinding.llOptionE.setSelected(false);
            }
            if (qBinding.llOptionD.isSelected()) {
                question.unMarkAnswer("D");
                qBinding.llOptionD.setBackgroundResource(finalDrawable);
                qBinding.llOptionD.setSelected(false);
            } else {
                question.markAnswer("D");
                qBinding.llOptionD.setSelected(true);
                if (value) {
                    qBinding.tvSubmit.performClick();
                }
            }
        });
        qBinding.llOptionE.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.llOptionA.setSelected(false);
                qBinding.llOptionB.setSelected(false);
                qBinding.llOptionC.setSelected(false);
                qBinding.llOptionD.setSelected(false);
            }
            if (qBinding.llOptionE.isSelected()) {
                question.unMarkAnswer("E");
                qBinding.llOptionE.setBackgroundResource(finalDrawable);
                qBinding.llOptionE.setSelected(false);
            } else {
                question.markAnswer("E");
                qBinding.llOptionE.setSelected(true);
                if (value) {
                    qBinding.tvSubmit.performClick();
                }
            }
        });
        qBinding.etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied input clears the stored answer and resets the field to white, so a
                // blank entry is not kept as an answer.
                if (s.length() != 0) {
                    question.editTextAnswer(s.toString());
                } else {
                    qBinding.etAnswer.setBackgroundResource(com.valmerix.class10.R.color.white);
                    question.clearAnswers();
                }
            }
        });
        // Every answer type reaches the result through this button, either tapped or triggered by
        // performClick for single choice.
        qBinding.tvSubmit.setOnClickListener(view -> showAnswerResult(question, qBinding, finalDrawable, view));
        qBinding.closeButton.setOnClickListener(v -> dismissDialog(v));

        // A one-character answer is an option letter and is shown lowercase; longer answers are
        // shown unchanged. A null or empty answer takes the else branch and shows empty text.
        if (!TextUtils.isEmpty(question.getAnswer()) && question.getAnswer().length() == 1) {
            qBinding.correctAnswerText.setText(question.getAnswer().toLowerCase());
        } else {
            qBinding.correctAnswerText.setText(question.getAnswer());
        }

        // Not cancelable, so back or an outside tap does not close it. The close button does.
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this)
                .setView(qBinding.getRoot()).setCancelable(false);
        try {
            if(!isFinishing() && !isDestroyed()) {
                // Any earlier question dialog is dismissed before the field is overwritten, so
                // only one is ever showing.
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                alertDialog = alertdialogbuilder.create();
                alertDialog.show();
                analytics.logEvent("VidScr_Practice_question_view",null);

                // The video is paused while the question is on screen. pauseYouTube runs again
                // when the dialog is dismissed.
                if(youTubePlayer != null)
                    youTubePlayer.pause();

                alertDialog.setOnDismissListener(this::pauseYouTube);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must run after sharedPref, isBarLocked, backTitle and contentType are set. sharedPref is
     * dereferenced at the end, isBarLocked decides long-press and title selection, and contentType
     * is read when a text page finishes loading.
     */
    private void initViews() {
        // Views the other handlers use under these names.
        this.courseTitleText = (TextView) findViewById(R.id.courseTitleText);
        this.docNotesLayout = (LinearLayout) findViewById(R.id.docNotesLayout);
        this.navigationCard = (CardView) findViewById(R.id.navigationCard);
        this.dateLabel = (TextView) findViewById(R.id.dateLabel);
        this.downloadProgress = (ProgressBar) findViewById(R.id.downloadProgress);
        this.bottomAdCard = (CardView) findViewById(R.id.bottomAdCard);
        this.videoDetailsLayout = (LinearLayout) findViewById(R.id.videoDetailsLayout);
        this.adDetailText = (TextView) findViewById(R.id.adDetailText);
        this.errorText = (TextView) findViewById(R.id.errorText);
        this.actionCard = (CardView) findViewById(R.id.actionCard);
        this.pdfNameText = (TextView) findViewById(R.id.pdfNameText);
        this.contentRootLayout = (RelativeLayout) findViewById(R.id.contentRootLayout);
        this.topControlsLayout = (RelativeLayout) findViewById(R.id.topControlsLayout);
        this.commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
        this.bottomControlsLayout = (RelativeLayout) findViewById(R.id.bottomControlsLayout);
        this.headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        this.pdfDetailsLayout = (LinearLayout) findViewById(R.id.pdfDetailsLayout);
        this.commentInputLayout = (LinearLayout) findViewById(R.id.commentInputLayout);
        this.contentErrorLayout = (RelativeLayout) findViewById(R.id.contentErrorLayout);
        this.llRatingOptions = (LinearLayout) findViewById(R.id.llRatingOptions);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        this.llFeedbackOptions = (LinearLayout) findViewById(R.id.llFeedbackOptions);
        this.llFeedbackThanks = (LinearLayout) findViewById(R.id.llFeedbackThanks);
        this.fallbackText = (TextView) findViewById(R.id.fallbackText);
        this.rateText = (TextView) findViewById(R.id.rateText);
        this.titleView = (TextView) findViewById(R.id.titleView);
        this.chapterLabel = (TextView) findViewById(R.id.chapterLabel);
        this.backToCourseVideoImage = (ImageView) findViewById(R.id.backToCourseVideoImage);
        this.thumbnailView = (ImageView) findViewById(R.id.thumbnailView);
        this.infoLayout = (LinearLayout) findViewById(R.id.infoLayout);
        this.bottomBarLayout = (LinearLayout) findViewById(R.id.bottomBarLayout);
        this.ratingCard = (CardView) findViewById(R.id.ratingCard);
        this.pdfRatingCard = (CardView) findViewById(R.id.pdfRatingCard);
        this.pageLabel = (TextView) findViewById(R.id.pageLabel);
        this.containerLayout = (LinearLayout) findViewById(R.id.containerLayout);
        this.bottomLayout2 = (LinearLayout) findViewById(R.id.bottomLayout2);
        this.actionButton = (Button) findViewById(R.id.actionButton);
        this.footerLayout = (LinearLayout) findViewById(R.id.footerLayout);
        this.ratingLayout = (LinearLayout) findViewById(R.id.ratingLayout);
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.toolbarLayout);
        this.radioGroupA = (RadioGroup) findViewById(R.id.radioGroupA);
        this.levelUpText = (TextView) findViewById(R.id.levelUpText);
        this.defaultText = (TextView) findViewById(R.id.defaultText);
        this.layoutP = (LinearLayout) findViewById(R.id.layoutP);
        this.actionLayout2 = (LinearLayout) findViewById(R.id.actionLayout2);
        this.imageD = (ImageView) findViewById(R.id.imageD);
        this.cardView = (CardView) findViewById(R.id.cardView);
        this.overlayL = (RelativeLayout) findViewById(R.id.overlayL);
        this.relatedContentCard = (CardView) findViewById(R.id.relatedContentCard);
        this.shareDescriptionText = (TextView) findViewById(R.id.shareDescriptionText);
        this.shareStepOneText = (TextView) findViewById(R.id.shareStepOneText);
        this.shareStepTwoText = (TextView) findViewById(R.id.shareStepTwoText);
        this.shareButtonText = (TextView) findViewById(R.id.shareButtonText);
        this.shareFooterText = (TextView) findViewById(R.id.shareFooterText);
        this.commentsCountText = (TextView) findViewById(R.id.commentsCountText);
        this.footerTitleText = (TextView) findViewById(R.id.footerTitleText);
        this.footerSubtitleText = (TextView) findViewById(R.id.footerSubtitleText);
        this.bookmarkActionText = (TextView) findViewById(R.id.bookmarkActionText);
        this.optionsSubtitleText = (TextView) findViewById(R.id.optionsSubtitleText);
        this.commentsTitleText = (TextView) findViewById(R.id.commentsTitleText);
        this.examLabel1 = (TextView) findViewById(R.id.examLabel1);
        this.subjectLabel = (TextView) findViewById(R.id.subjectLabel);
        this.noCommentsText = (TextView) findViewById(R.id.noCommentsText);
        this.optionsHintText = (TextView) findViewById(R.id.optionsHintText);
        this.shareStepThreeText = (TextView) findViewById(R.id.shareStepThreeText);
        this.chapterLabel1 = (TextView) findViewById(R.id.chapterLabel1);
        this.ratingLabel = (TextView) findViewById(R.id.ratingLabel);
        this.shareNoteText = (TextView) findViewById(R.id.shareNoteText);
        this.topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        this.contentSection = (RelativeLayout) findViewById(R.id.contentSection);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);
        this.relatedContentLayout = (RelativeLayout) findViewById(R.id.relatedContentLayout);
        this.commentsLayout = (LinearLayout) findViewById(R.id.commentsLayout);
        this.optionsLayout = (LinearLayout) findViewById(R.id.optionsLayout);
        this.shareOptionsLayout = (LinearLayout) findViewById(R.id.shareOptionsLayout);
        this.ratingContainer = (LinearLayout) findViewById(R.id.ratingContainer);
        this.ratingOptionsLayout = (LinearLayout) findViewById(R.id.ratingOptionsLayout);
        this.feedbackCommentLayout = (LinearLayout) findViewById(R.id.feedbackCommentLayout);
        this.layoutN = (LinearLayout) findViewById(R.id.layoutN);
        this.bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
        this.scrollView = (NestedScrollView) findViewById(R.id.mScroll);
        this.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onContentScrolled(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        // Pull-to-refresh is turned off. The layout is still used as a loading indicator through
        // setRefreshing in the WebView clients.
        this.swipeRefresh.setEnabled(false);
        // screenHeight is the default display's height in pixels, taken once when the views are
        // set up.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.screenHeight = point.y;
        this.videoView = (MyVideoView) findViewById(R.id.mVideoView);
        // setZOrderOnTop places the video surface above the activity window, so views in the
        // layout cannot draw over it.
        this.videoView.setZOrderOnTop(true);
        this.downloadFab = (FloatingActionButton) findViewById(R.id.fabDownload);
        this.fabSecondary = (FloatingActionButton) findViewById(R.id.fabShare);
        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        ImageView ivClose2 = (ImageView) findViewById(R.id.ivClose2);
        ImageView ivGoToLearnTab = (ImageView) findViewById(R.id.ivGoToLearnTab);
        this.ivUserImage2 = (ImageView) findViewById(R.id.ivUserImage2);
        this.ivTextUserImage = (ImageView) findViewById(R.id.ivTextUserImage);
        this.shareIcon = (ImageView) findViewById(R.id.ivShare);
        this.helpIconAlt = (ImageView) findViewById(R.id.ivNeedVideo);
        this.helpIcon = (ImageView) findViewById(R.id.ivNeed);
        this.downloadIcon = (ImageView) findViewById(R.id.ivDownload);
        this.saveIcon = (ImageView) findViewById(R.id.ivSave);
        this.askIconAlt = (ImageView) findViewById(R.id.ivAskVideo);
        this.subscribeIcon = (ImageView) findViewById(R.id.ivUnlock);
        this.askIcon = (ImageView) findViewById(R.id.ivAsk);
        this.reportIcon = (ImageView) findViewById(R.id.ivReport);
        this.backToCourseIcon = (ImageView) findViewById(R.id.ivBackToCourseVideo);
        this.ivPlaceholder = (ImageView) findViewById(R.id.ivPlaceholder);
        this.ivPlaceholder2 = (ImageView) findViewById(R.id.ivPlaceholder2);
        this.adImage = (ImageView) findViewById(R.id.ivBannerAd);
        ImageView ivShare2 = (ImageView) findViewById(R.id.ivShare2);
        this.iconView = (ImageView) findViewById(R.id.ivLogo);
        this.recyclerView = (RecyclerView) findViewById(R.id.rvContent);
        // Disabling nested scrolling makes the list move with the enclosing NestedScrollView
        // instead of scrolling on its own.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.cardRating = (CardView) findViewById(R.id.cvFeedback1);
        this.cardFeedback = (CardView) findViewById(R.id.cvFeedback2);
        // Field names and ids do not line up: adCard holds cvInfinityBanner, and cvInfinityBanner
        // holds cvInfinityBanner2.
        this.adCard = (CardView) findViewById(R.id.cvInfinityBanner);
        this.contentCard = (CardView) findViewById(R.id.cvViewAll);
        this.llReport = (LinearLayout) findViewById(R.id.llReport);
        this.llOtherOptions = (LinearLayout) findViewById(R.id.llOtherOptions);
        this.cvInfinityBanner = (CardView) findViewById(R.id.cvInfinityBanner2);
        this.learnMoreCard = (CardView) findViewById(R.id.cvLearnMore);
        this.cvStreakActivation = (CardView) findViewById(R.id.cvStreakActivation);
        this.aboutTextCard = (CardView) findViewById(R.id.cvAboutText);
        // Held as FrameLayout, the parent class of CardView, because it is only given a click
        // listener.
        FrameLayout cvCorrectQuestions = (CardView) findViewById(R.id.cvCorrectQuestions);
        this.youTubeView = (YouTubePlayerView) findViewById(R.id.youTubeVideo);
        this.webView = (WebView) findViewById(R.id.wvVideo);
        this.contentWebView = (WebView) findViewById(R.id.wvContent);
        this.llAsk = (LinearLayout) findViewById(R.id.llAsk);
        this.contentNameText = (TextView) findViewById(R.id.tvDocTitle);
        this.cvOtherOptions = (CardView) findViewById(R.id.cvViewMoreOthers);
        this.tvViewMoreOthers = (TextView) findViewById(R.id.tvViewMoreOthers);
        this.llRemainingOtherOptions = (LinearLayout) findViewById(R.id.llRemainingOtherOptions);
        this.averageRadio = (RadioButton) findViewById(R.id.rbAverage1);
        this.poorRadio = (RadioButton) findViewById(R.id.rbPoor1);
        this.excellentRadio = (RadioButton) findViewById(R.id.rbExcellent1);
        this.ratingRadioGroup = (RadioGroup) findViewById(R.id.rgRating1);
        this.feedbackGroup = (RadioGroup) findViewById(R.id.rgRating2);
        this.llCountDown = (LinearLayout) findViewById(R.id.llCountDown);
        this.countDownText = (TextView) findViewById(R.id.tvcountDowntimer);
        this.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                // Each finished load schedules the feedback prompt, so a reload schedules it
                // again.
                ContentPageActivity.this.scheduleRatingPrompt(ContentPageActivity.this.contentResponse);
                ContentPageActivity.this.swipeRefresh.setRefreshing(false);
                // The delay gives the WebView time to lay out before the outer scroll is restored.
                // NestedScrollView.scrollTo clamps to the current child height, so scrolling too
                // early would stop short of the saved position.
                new Handler().postDelayed(() -> scrollToSavedPosition(), 500L);
            }

            // Restores the saved scroll position for text content.
            private void scrollToSavedPosition() {
                // Restoring applies only to content type "t", in any letter case, with a positive
                // saved offset. contentType must be non-null by the time a page finishes loading.
                if (ContentPageActivity.this.scrollPosition > 0 && ContentPageActivity.this.contentType.equalsIgnoreCase("t")) {
                    // This scrolls the outer NestedScrollView, not the WebView, because the page
                    // scrolls as part of the outer layout.
                    scrollView.scrollTo(0, ContentPageActivity.this.scrollPosition);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // String concatenation turns a null selectedText into the text "null", so this log
                // line never throws.
                AppLogger.debug("sam abccdddd", "" + ContentPageActivity.this.selectedText);
                ContentPageActivity.this.swipeRefresh.setRefreshing(true);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Links never load inside this WebView because both overloads return true. A URL
                // is handed to deep-link handling when it contains the app host anywhere in the
                // string; any other URL is dropped. The WebResourceRequest overload is used from
                // API 24; older devices call the String overload, so the two must stay in step.
                if (webResourceRequest.getUrl().toString().contains("learnapp.example")) {
                    CommonUtil.openDeepLink(webResourceRequest.getUrl(), ContentPageActivity.this, "");
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str.contains("learnapp.example")) {
                    CommonUtil.openDeepLink(Uri.parse(str), ContentPageActivity.this, "");
                }
                return true;
            }
        });
        this.contentWebView.getSettings().setJavaScriptEnabled(true);
        this.contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.contentWebView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the bridge as window.javascriptinterface.callback(text). Renaming
        // this string breaks those calls.
        this.contentWebView.addJavascriptInterface(new JavascriptBridge(), "javascriptinterface");
        this.contentWebView.getSettings().setSupportZoom(true);
        this.contentWebView.getSettings().setBuiltInZoomControls(true);
        this.contentWebView.getSettings().setDisplayZoomControls(false);
        this.contentWebView.setHorizontalScrollBarEnabled(true);
        this.contentWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        if (!this.isBarLocked) {
            this.contentWebView.setOnLongClickListener(view -> {
                return true;
            });
            this.contentWebView.setLongClickable(true);
            // A View keeps only one long-click listener, so this one replaces the listener set
            // just above. Returning false lets the WebView's own long-press handling, such as text
            // selection, go ahead. When isBarLocked is true, no long-click setup is done here.
            this.contentWebView.setOnLongClickListener(view -> {
                return false;
            });
        }

        // View.setOnScrollChangeListener needs API 23. On older devices, WebView scroll changes
        // are not reported.
        if (Build.VERSION.SDK_INT >= 23) {
            this.contentWebView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onWebViewScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        }

        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                ContentPageActivity.this.scheduleRatingPrompt(ContentPageActivity.this.contentResponse);
                ContentPageActivity.this.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                ContentPageActivity.this.swipeRefresh.setRefreshing(true);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The video WebView never follows links. Only URLs loaded from code are shown.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return true;
            }
        });
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setScrollbarFadingEnabled(true);
        this.pdfWebView = (WebView) findViewById(R.id.wvPdfContent);
        this.pdfWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                ContentPageActivity.this.scheduleRatingPrompt(ContentPageActivity.this.contentResponse);
                // Reload the viewer when the page came back empty.
                if (ContentPageActivity.this.pdfWebView.getContentHeight() == 0) {
                    WebView webView2 = ContentPageActivity.this.pdfWebView;
                    ContentPageActivity contentPageActivity = ContentPageActivity.this;
                    // contentResponse must be non-null here. It is read on every finished load,
                    // including reloads.
                    webView2.loadUrl(contentPageActivity.buildViewerUrl(contentPageActivity.contentResponse.getContent()));
                    return;
                }
                ContentPageActivity.this.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                ContentPageActivity.this.swipeRefresh.setRefreshing(true);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The PDF WebView also blocks all navigation. Only the viewer URL loaded from code
                // is shown.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return true;
            }
        });
        this.pdfWebView.getSettings().setJavaScriptEnabled(true);
        this.pdfWebView.getSettings().setSupportZoom(true);
        this.pdfWebView.getSettings().setDisplayZoomControls(false);
        this.pdfWebView.getSettings().setBuiltInZoomControls(true);
        // Unlike the video WebView, the PDF view keeps its scrollbars visible instead of fading
        // them.
        this.pdfWebView.setScrollbarFadingEnabled(false);
        this.progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        // This id comes from a library's R class, not the app's. The layout must contain a view
        // with that id, or this field is null.
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.feedbackInput = (EditText) findViewById(R.id.etComment1);
        this.answerInput2 = (EditText) findViewById(R.id.etComment2);
        // adsLayout holds the share-with-friends row, not an ad container.
        this.adsLayout = (LinearLayout) findViewById(R.id.llShareWithFriends);
        this.llRatingSection = (LinearLayout) findViewById(R.id.llRatingLayout1);
        this.llRatingLayout2 = (LinearLayout) findViewById(R.id.llRatingLayout2);
        this.commentLayout1 = (LinearLayout) findViewById(R.id.llComment1);
        this.commentLayout2 = (LinearLayout) findViewById(R.id.llComment2);
        this.videoLayout = (LinearLayout) findViewById(R.id.llVideo);
        this.playStoreRatingLayout = (LinearLayout) findViewById(R.id.llPlayStoreRating1);
        this.llPlayStoreRating2 = (LinearLayout) findViewById(R.id.llPlayStoreRating2);
        this.adBannerLayout = (LinearLayout) findViewById(R.id.llInfinityBanner);
        this.contentLayout = (LinearLayout) findViewById(R.id.llContentLayout);
        this.llShareBar = (LinearLayout) findViewById(R.id.llShareBar);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.llNoInternet);
        this.llNext = (LinearLayout) findViewById(R.id.llNext);
        this.rlMainLayout = (RelativeLayout) findViewById(R.id.rlMainLayout);
        this.titleLayout = (RelativeLayout) findViewById(R.id.rlTitleLayout);
        // mOverlayView holds the streak activation layout.
        this.mOverlayView = (RelativeLayout) findViewById(R.id.rlStreakActivation);
        this.rlMainLayout2 = (RelativeLayout) findViewById(R.id.rlMainLayout2);
        this.rlRatingLayout1 = (RelativeLayout) findViewById(R.id.rlRatingLayout1);
        this.rlInfinityBanner2 = (RelativeLayout) findViewById(R.id.rlInfinityBanner2);
        this.rlTitleLayout2 = (RelativeLayout) findViewById(R.id.rlTitleLayout2);
        this.rlContentStats2 = (RelativeLayout) findViewById(R.id.rlContentStats2);
        this.pdfLayout = (RelativeLayout) findViewById(R.id.rlPdfLayout);
        this.limitLayout = (LinearLayout) findViewById(R.id.llLimit);
        this.disclaimerLayout = (LinearLayout) findViewById(R.id.llDisclaimer);
        this.rlPlaceholder = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        this.rlPlaceholder2 = (RelativeLayout) findViewById(R.id.rlPlaceholder2);
        this.rlVideoView = (RelativeLayout) findViewById(R.id.rlVideoView);
        this.optionsTitleText = (TextView) findViewById(R.id.tvOtherOptions);
        this.askText = (TextView) findViewById(R.id.tvAsk);
        this.llDownload = (LinearLayout) findViewById(R.id.llDownload);
        this.llSave = (LinearLayout) findViewById(R.id.llSave);
        this.llNeed = (LinearLayout) findViewById(R.id.llNeed);
        this.llNeedVideo = (LinearLayout) findViewById(R.id.llNeedVideo);
        this.backToCourseVideoLayout = (LinearLayout) findViewById(R.id.llBackToCourseVideo);
        this.llVideoTimeline = (LinearLayout) findViewById(R.id.llVideoTimeline);
        this.recyclerView2 = (RecyclerView) findViewById(R.id.rvVideoTimeline);
        this.llUnlockAll = (LinearLayout) findViewById(R.id.llUnlockAll);
        this.llAskVideo = (LinearLayout) findViewById(R.id.llAskVideo);
        this.cvPageNo = (CardView) findViewById(R.id.cvPageNo);
        this.difficultyLabel = (TextView) findViewById(R.id.tvUnlockAll);
        this.pageIndicator = (TextView) findViewById(R.id.tvPageNumber);
        this.needText = (TextView) findViewById(R.id.tvNeed);
        this.tvSubmit1 = (TextView) findViewById(R.id.tvSubmit1);
        this.tvVideoTimeline = (TextView) findViewById(R.id.tvVideoTimeline);
        TextView textView2 = (TextView) findViewById(R.id.tvSubmit2);
        this.authorLabel = (TextView) findViewById(R.id.tvAuthor);
        this.levelLabel = (TextView) findViewById(R.id.tvRating);
        this.examLabel = (TextView) findViewById(R.id.tvViews);
        this.layoutTitleText = (TextView) findViewById(R.id.tvLayoutTitle);
        this.titleText = (TextView) findViewById(R.id.tvTitle);
        this.contentText = (TextView) findViewById(R.id.tvTitle2);
        this.limitMessageText = (TextView) findViewById(R.id.tvLimitMessage);
        this.text1 = (TextView) findViewById(R.id.text1);

        // The same flag works in reverse here. When locked, the title becomes selectable; when
        // unlocked, only the WebView long-press is set up.
        if (isBarLocked) {
            this.contentText.setTextIsSelectable(true);
        }
        TextView tvNotNow1 = (TextView) findViewById(R.id.tvNotNow1);
        TextView adsCardTV = (TextView) findViewById(R.id.tvNotNow2);
        TextView tvOkay = (TextView) findViewById(R.id.tvOkay1);
        TextView tvOkay2 = (TextView) findViewById(R.id.tvOkay2);
        this.tvPlaceholder = (TextView) findViewById(R.id.tvPlaceholder);
        this.tvPlaceholder2 = (TextView) findViewById(R.id.tvPlaceholder2);
        this.tvUserName2 = (TextView) findViewById(R.id.tvUserName2);
        this.pdfViewsText = (TextView) findViewById(R.id.tvTotalViews2);
        this.ratingCountText = (TextView) findViewById(R.id.tvRating2);
        this.descriptionLabel = (TextView) findViewById(R.id.tvYourRating1);
        this.documentTitle = (TextView) findViewById(R.id.tvYourRating2);
        this.tvQuote = (TextView) findViewById(R.id.tvQuote);
        this.offerText = (TextView) findViewById(R.id.tvTimer);
        this.tvStart = (TextView) findViewById(R.id.tvStart);
        this.adHeadline = (TextView) findViewById(R.id.tvAdMainText);
        this.adSubHeadline = (TextView) findViewById(R.id.tvAdSubText);
        this.adFootnote = (TextView) findViewById(R.id.tvAdSubText2);
        this.noInternetText = (TextView) findViewById(R.id.tvTryAgain);
        this.tvViewAll = (TextView) findViewById(R.id.tvViewAll);
        this.tvDownload = (TextView) findViewById(R.id.tvDownload);
        this.reportActionText = (TextView) findViewById(R.id.tvReport);
        this.tvAskVideo = (TextView) findViewById(R.id.tvAskVideo);
        this.tvNeedVideo = (TextView) findViewById(R.id.tvNeedVideo);
        this.tvBackToCourseVideo = (TextView) findViewById(R.id.tvBackToCourseVideo);
        this.shareTitleText = (TextView) findViewById(R.id.tvShareHeader);
        this.tvShareValmeRix = (TextView) findViewById(R.id.tvShareValmeRix);
        this.tvShareWhatsApp = (TextView) findViewById(R.id.tvShareWhatsApp);
        this.tvNext = (TextView) findViewById(R.id.tvNext);
        this.disclaimerText = (TextView) findViewById(R.id.tvDisclaimer);
        this.tvDisclaimerLabel = (TextView) findViewById(R.id.tvDisclaimerLabel);
        this.shareActionText = (TextView) findViewById(R.id.tvShare);
        this.rateActionText = (TextView) findViewById(R.id.tvRate);
        this.tvReport2 = (TextView) findViewById(R.id.tvReport2);
        this.bookmarkText = (TextView) findViewById(R.id.tvBookmark);
        this.saveText = (TextView) findViewById(R.id.tvSave);
        this.tvShareWithFriends = (TextView) findViewById(R.id.tvShareWithFriends);
        this.limitText = (TextView) findViewById(R.id.tvLimit);
        this.tvQuestionsLeft = (TextView) findViewById(R.id.tvQuestionsLeft);
        this.tvTimeRemaining = (TextView) findViewById(R.id.tvTimeRemaining);
        this.tvTimeLeft = (TextView) findViewById(R.id.tvTimeLeft);
        this.tvTextUserName = (TextView) findViewById(R.id.tvTextUserName);
        this.tvTextViews = (TextView) findViewById(R.id.tvTextViews);
        this.tvTextRating = (TextView) findViewById(R.id.tvTextRating);
        this.tvUpNext = (TextView) findViewById(R.id.tvUpNext);
        this.tvNextItem = (TextView) findViewById(R.id.tvNextItem);
        this.pbStreakActivation = (ProgressBar) findViewById(R.id.pbStreakActivation);
        this.dividerView = findViewById(R.id.separatorView);
        this.nightModeSwitch = (SwitchCompat) findViewById(R.id.switchContent);
        this.nightModeSwitch.setOnCheckedChangeListener((compoundButton, z) -> {
            onNightModeToggled(compoundButton, z);
        });
        // Theme mode is compared ignoring case against "dark_mode_yes", so getThemeMode must not
        // return null. The flag is set before applyThemeColors runs.
        this.isDarkMode = CommonUtil.getDarkModeSetting(this).equalsIgnoreCase("dark_mode_yes");
        applyThemeColors();
        this.btnOk = (Button) findViewById(R.id.btnOk);
        setupRelatedList();
        // Every view registered below shares the activity's single onClick, which must tell them
        // apart by view.
        this.fabSecondary.setOnClickListener(this);
        this.downloadFab.setOnClickListener(this);
        this.llReport.setOnClickListener(this);
        this.tvSubmit1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        this.tvUserName2.setOnClickListener(this);
        this.tvTextUserName.setOnClickListener(this);
        tvNotNow1.setOnClickListener(this);
        adsCardTV.setOnClickListener(this);
        tvOkay.setOnClickListener(this);
        this.llAsk.setOnClickListener(this);
        this.llNeed.setOnClickListener(this);
        this.llUnlockAll.setOnClickListener(this);
        this.llAskVideo.setOnClickListener(this);
        this.llNeedVideo.setOnClickListener(this);
        this.backToCourseVideoLayout.setOnClickListener(this);
        tvOkay2.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivShare2.setOnClickListener(this);
        ivGoToLearnTab.setOnClickListener(this);
        this.ivUserImage2.setOnClickListener(this);
        this.ivTextUserImage.setOnClickListener(this);
        this.playStoreRatingLayout.setOnClickListener(this);
        this.llPlayStoreRating2.setOnClickListener(this);
        this.llDownload.setOnClickListener(this);
        this.shareActionText.setOnClickListener(this);
        this.bookmarkText.setOnClickListener(this);
        this.reportActionText.setOnClickListener(this);
        this.tvReport2.setOnClickListener(this);
        this.rateActionText.setOnClickListener(this);
        this.llSave.setOnClickListener(this);
        this.adsLayout.setOnClickListener(this);
        this.cvOtherOptions.setOnClickListener(this);
        cvCorrectQuestions.setOnClickListener(this);
        findViewById(R.id.ivNext).setOnClickListener(this);
        findViewById(R.id.ivPrevious).setOnClickListener(this);
        // An empty or null back title falls back to "Back to Learn". For a title "Physics", the
        // label reads "Back to Physics".
        String title = this.backTitle;
        if (title != null && !title.isEmpty()) {
            this.tvBackToCourseVideo.setText(String.format("Back to %s", this.backTitle));
        } else {
            this.tvBackToCourseVideo.setText("Back to Learn");
        }
        // The listener's return value decides whether the PDF WebView still gets the touch.
        // Returning true consumes it.
        this.pdfWebView.setOnTouchListener((view, motionEvent) -> {
            return onPlayerTouch(view, motionEvent);
        });
        // Same rule for the content WebView: returning true from the handler stops the touch from
        // reaching the page.
        this.contentWebView.setOnTouchListener((view, motionEvent) -> {
            return onScrollTouch(view, motionEvent);
        });
        // The two rating groups report to separate handlers, one for each feedback card.
        this.ratingRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            onRatingChanged(radioGroup, i);
        });
        this.feedbackGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            onRatingSelected(radioGroup, i);
        });
        // Missing keys default to "0", which passes the emptiness checks. Ads setup is skipped
        // only when a stored value is itself empty.
        this.categoryId = this.prefs.getString("catId", "0");
        this.categoryName = this.prefs.getString("catName", "0");
        if (!TextUtils.isEmpty(this.categoryId) && !TextUtils.isEmpty(this.categoryName)) {
            setupUnlockAds(this.categoryName, this.categoryId);
        }
    }
  private void loadContent(ContentPageResponse contentPageResponse) {
    // The YouTube player and the WebView take turns, so only one is visible at a time.
    youTubeView.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
    // YouTube refuses its watch page inside a frame, so the frame gets the embed address.
    String formattedCode = buildVideoHtml(this, "https://www.youtube.com/embed/" + CommonUtil.getYoutubeVideoId(contentPageResponse.getContent()));
    webView.loadDataWithBaseURL("", formattedCode, "text/html", "UTF-8", "");
  }
  private void initPlayer() {
    try {
      // An initialization failure is silently ignored, so the player may simply stay blank.
      youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    } catch (Exception e) {
    }
  }
  // Shows a countdown before the next related item starts.
  private void startCountdown() {
    // onFinish calls into contentAdapter, so no countdown starts without one.
    if (contentAdapter != null) {
      // Ticks every second for five seconds. The seconds shown use integer division, so 4999 ms
      // shows as 4.
      new CountDownTimer(5000, 1000) {
        @Override
        public void onFinish() {

          youTubeView.setVisibility(View.VISIBLE);
          containerLayout.setVisibility(View.GONE);
          countDownText.setText("Finished");
          scrollPosition = 0;
          // Sets the flag before refresh so the redrawn list already sees autoplay as completed.
          contentAdapter.setAutoPlayCompleted(true);
          contentAdapter.refresh();
        }

        @Override
        public void onTick(long l) {

          youTubeView.setVisibility(View.GONE);
          containerLayout.setVisibility(View.VISIBLE);
          // The bookmarkId values "t", "p" and "q" pick the label, and any other value, including
          // empty, shows the video label. bookmarkId must not be null here.
          if (!bookmarkId.isEmpty() && bookmarkId.equalsIgnoreCase("t")) {
            countDownText.setText("Next Doc Starting " + " in\n" + l / 1000);
          } else if (!bookmarkId.isEmpty() && bookmarkId.equalsIgnoreCase("p"))
            countDownText.setText("Next PDF Starting " + " in\n" + l / 1000);
          else if (!bookmarkId.isEmpty() && bookmarkId.equalsIgnoreCase("q"))
            countDownText.setText("Next Test Starting " + " in\n" + l / 1000);
          else
            countDownText.setText("Next Video Starting " + " in\n" + l / 1000);

        }
      }.start();
    }

  }
  private void showDownloadDialog() {
    dialog = new Dialog(this);
    dialog.setCancelable(true);
    DialogDownloadBinding dialogDownloadBinding =  DialogDownloadBinding.inflate(getLayoutInflater());
    RelativeLayout view = dialogDownloadBinding.getRoot();
    dialog.setContentView(view);
    dialogDownloadBinding.upgradeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        CommonUtil.setPurchaseSource(ContentPageActivity.this, "Content Download button");
          analytics.logEvent("DocScr_download_btn_upgrade_click", null);
          Bundle bundle = new Bundle();

          bundle.putString("catId", categoryId);
          bundle.putString("catName", categoryName);
          bundle.putString("courseId", "0");
          bundle.putString("source", "Content Download Button");
          // The "id" extra is only added for a non-empty content id, as "did=" plus the id. For
          // example, id 123 gives "did=123".
          if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getConId())) {
            bundle.putString("id", "did=" + contentResponse.getConId());
          }
          Intent myIntent = new Intent(ContentPageActivity.this, SubscriptionPaymentActivity.class);
          myIntent.putExtras(bundle);
          // The reorder flag is only used when REORDER_TASKS is granted. That way an existing
          // payment screen is brought to the front instead of a new one being stacked.
          boolean granted = ContextCompat.checkSelfPermission(ContentPageActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED;
          if (granted) {
            myIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

          }
          ContentPageActivity.this.startActivity(myIntent);

      }
    });
    dialogDownloadBinding.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
      }
    });
    // A transparent window background lets the layout's own background be the visible shape.
    if (dialog.getWindow() != null)
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    try {
      // Showing a dialog on a finishing or destroyed activity has no valid window and throws, so
      // this is checked first, with the catch as a fallback.
      if(!isFinishing() && !isDestroyed()) {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  // Pauses the WebView through reflection.
  private void pauseWebView() {
    try {
      // WebView.onPause is reached through reflection. Any failure is only logged and the page
      // keeps running.
      Class.forName( "android.webkit.WebView" ).getMethod( "onPause" ).invoke( webView );
    } catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  private void onRatingChanged(RadioGroup group, int checkedId) {
    // Poor gives a rating of 1 and Average gives 3. Both open the comment box and submit nothing
    // here.
    if (checkedId == com.valmerix.class10.R.id.rbPoor1) {
        lastPosition=1;
        llRatingSection.setVisibility(View.GONE);
        commentLayout1.setVisibility(View.VISIBLE);
        feedbackInput.requestFocus();

    } else if (checkedId == com.valmerix.class10.R.id.rbAverage1) {
        lastPosition=3;
        llRatingSection.setVisibility(View.GONE);
        commentLayout1.setVisibility(View.VISIBLE);
        feedbackInput.requestFocus();

    } else if (checkedId == com.valmerix.class10.R.id.rbExcellent1) {
        commentLayout1.setVisibility(View.GONE);
        lastPosition=5;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences("apprater", 0);
        boolean playstore_rated = prefs.getBoolean("play_store_rated", false);

        if(!playstore_rated) {
          llRatingOptions.setVisibility(View.VISIBLE);

          Bundle mBundle = new Bundle();
          // Content types "c" and "v" count as the video screen, and anything else as the document
          // screen. contentType must not be null.
          if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v"))
            mBundle.putString("Screen_Name", "Video Screen");
          else
            mBundle.putString("Screen_Name","Document Screen");

          analytics.logEvent("PlayStore_Rating_Shown",
              mBundle);

          llRatingSection.setVisibility(View.GONE);
        }else {
          Toast.makeText(this, com.valmerix.class10.R.string.feedback_success_message, Toast.LENGTH_LONG).show();
          cardRating.setVisibility(View.GONE);

          if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
            analytics.logEvent("VidScr_share_after_rating", null);
          }else
            analytics.logEvent("DocScr_share_after_rating", null);

          showShareDialog();
        }

        submitRating(lastPosition, "", false);
    }
  }
    /**
     * Static, so the object holds no reference to the activity. The annotation is what exposes
     * callback() to JavaScript in the page; a method without it cannot be called from the page.
     */
    /**
     * Recolors every themed view from isDarkMode, then redraws any theme-dependent content. It
     * reads only the flag, so it can be called repeatedly with the same result.
     */
    private void applyThemeColors() {
        int pureBlackOnly = ContextCompat.getColor(this, R.color.pure_black_only);
        int almostBlackOnly = ContextCompat.getColor(this, R.color.almost_black_only);
        int textColorWhite = ContextCompat.getColor(this, R.color.text_color_white);
        int defaultTextview = ContextCompat.getColor(this, R.color.default_textview);
        int darkestBlueNewWhite = ContextCompat.getColor(this, R.color.darkest_blue_new_white);
        int grayLight = ContextCompat.getColor(this, R.color.gray_light);
        int greyTextNew = ContextCompat.getColor(this, R.color.grey_text_new);
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimaryOnly);
        int blueDarkMode = ContextCompat.getColor(this, R.color.blue_dark_mode);

        // Each branch must set every view the other branch sets. A view set in only one branch
        // would keep the previous theme's color after a toggle.
        if (isDarkMode) {
            // ========== DARK MODE COLORS ==========
            countDownText.setTextColor(defaultTextview);
            toolbarLayout.setBackgroundColor(blueDarkMode);
            errorText.setTextColor(almostBlackOnly);
            ratingLabel.setTextColor(textColorWhite);
            iconView.setImageResource(R.drawable.ic_valmerix_80dp_dark_mode);
            backToCourseVideoImage.setImageResource(R.drawable.ic_valmerix_80dp_dark_mode);
            topLayout.setBackgroundColor(pureBlackOnly);
            headerLayout.setBackgroundColor(pureBlackOnly);
            courseTitleText.setTextColor(textColorWhite);
            titleText.setTextColor(textColorWhite);
            contentNameText.setTextColor(blueDarkMode);
            contentNameText.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.button_rounded_corner_blue_border_2dp_darkmode, null));
            feedbackInput.setHintTextColor(textColorWhite);
            // mutate() gives this EditText its own copy of the background drawable state, so the
            // color filter does not tint other views that load the same drawable.
            feedbackInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.blue_dark_mode), PorterDuff.Mode.SRC_ATOP);
            feedbackInput.setTextColor(textColorWhite);
            examLabel.setTextColor(textColorWhite);
            chapterLabel.setTextColor(textColorWhite);
            descriptionLabel.setTextColor(textColorWhite);
            shareIcon.setImageResource(R.drawable.ic_share_with_background_dark_mode);
            downloadIcon.setImageResource(R.drawable.ic_download_new_dark_mode);
            saveIcon.setImageResource(R.drawable.ic_save_to_my_list_dark_mode);
            askIcon.setImageResource(R.drawable.ic_ask_a_question_dark_mode);
            askIconAlt.setImageResource(R.drawable.ic_ask_a_question_dark_mode);
            subscribeIcon.setImageResource(R.drawable.ic_infinity_dark_blue_dark_mode);
            reportIcon.setImageResource(R.drawable.ic_report_with_background_dark_mode);
            helpIcon.setImageResource(R.drawable.ic_need_something_else_dark_mode);
            helpIconAlt.setImageResource(R.drawable.ic_need_something_else_dark_mode);
            backToCourseIcon.setImageResource(R.drawable.ic_courses_new_white);
            aboutTextCard.setBackgroundColor(pureBlackOnly);
            aboutLayout.setBackgroundColor(pureBlackOnly);
            chapterLabel1.setTextColor(textColorWhite);
            examLabel1.setTextColor(textColorWhite);
            layoutTitleText.setTextColor(textColorWhite);
            disclaimerLayout.setBackgroundColor(pureBlackOnly);
            disclaimerText.setTextColor(textColorWhite);
            disclaimerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_keyboard_arrow_down_white_9dp, 0);
            levelLabel.setTextColor(textColorWhite);
            difficultyLabel.setTextColor(textColorWhite);
            pageLabel.setTextColor(textColorWhite);
            authorLabel.setTextColor(textColorWhite);
            dateLabel.setTextColor(textColorWhite);
            subjectLabel.setTextColor(textColorWhite);
            cardRating.setBackgroundColor(pureBlackOnly);
            ratingLayout.setBackgroundColor(pureBlackOnly);
            ratingRadioGroup.setBackgroundColor(pureBlackOnly);
            ratingContainer.setBackgroundColor(pureBlackOnly);
            poorRadio.setTextColor(textColorWhite);
            averageRadio.setTextColor(textColorWhite);
            excellentRadio.setTextColor(textColorWhite);
            poorRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_black, null));
            averageRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_black, null));
            excellentRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_black, null));
            contentCard.setBackgroundColor(pureBlackOnly);
            askText.setTextColor(textColorWhite);
            needText.setTextColor(textColorWhite);
            needText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_forward_arrow_white, 0);
            relatedContentCard.setBackgroundColor(pureBlackOnly);
            relatedContentLayout.setBackgroundColor(pureBlackOnly);
            swipeRefresh.setBackgroundColor(pureBlackOnly);
            contentSection.setBackgroundColor(pureBlackOnly);
            scrollView.setBackgroundColor(pureBlackOnly);
            noCommentsText.setBackgroundColor(pureBlackOnly);
            commentsTitleText.setTextColor(textColorWhite);
            noCommentsText.setTextColor(textColorWhite);
            commentsLayout.setBackgroundColor(pureBlackOnly);
            contentSection.setBackgroundColor(pureBlackOnly);
            dividerView.setBackgroundColor(pureBlackOnly);
            commentInputLayout.setBackgroundColor(pureBlackOnly);
            commentsCountText.setTextColor(textColorWhite);
            optionsLayout.setBackgroundColor(pureBlackOnly);
            optionsTitleText.setTextColor(textColorWhite);
            optionsSubtitleText.setTextColor(textColorWhite);
            optionsHintText.setTextColor(textColorWhite);
            shareOptionsLayout.setBackgroundColor(pureBlackOnly);
            shareTitleText.setTextColor(textColorWhite);
            shareDescriptionText.setTextColor(textColorWhite);
            shareStepOneText.setTextColor(textColorWhite);
            shareStepTwoText.setTextColor(textColorWhite);
            shareStepThreeText.setTextColor(textColorWhite);
            shareNoteText.setTextColor(textColorWhite);
            shareButtonText.setTextColor(textColorWhite);
            shareButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_share_white_40dp, 0,
                    0);
            shareFooterText.setTextColor(textColorWhite);
            shareActionText.setTextColor(textColorWhite);
            bookmarkActionText.setTextColor(textColorWhite);
            rateActionText.setTextColor(textColorWhite);
            reportActionText.setTextColor(textColorWhite);
            shareActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_share_20dp_dark_mode,
                    0, 0);
            bookmarkActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_bookmark_content_20dp_dark_mode, 0, 0);
            rateActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_rating_20dp_dark_mode, 0, 0);
            reportActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_warning_dark_mode, 0,
                    0);
            footerLayout.setBackgroundColor(pureBlackOnly);
            footerTitleText.setTextColor(textColorWhite);
            footerSubtitleText.setTextColor(textColorWhite);
            // The switch label describes the action a tap performs, so dark mode offers to turn
            // night mode off.
            nightModeSwitch.setText(R.string.turn_off_night_mode);
            nightModeSwitch.setTextColor(textColorWhite);
            nightModeSwitch.setBackgroundResource(R.drawable.button_rounded_corner_black);

        } else {
            // ========== LIGHT MODE COLORS ==========
            countDownText.setTextColor(almostBlackOnly);
            toolbarLayout.setBackgroundColor(colorPrimary);
            errorText.setTextColor(textColorWhite);
            ratingLabel.setTextColor(almostBlackOnly);
            iconView.setImageResource(R.drawable.ic_valmerix_80dp_light_mode);
            backToCourseVideoImage.setImageResource(R.drawable.ic_valmerix_80dp_light_mode);
            // Light mode uses the text_color_white color resource as a background here and on the
            // other layouts in this branch.
            headerLayout.setBackgroundColor(textColorWhite);
            courseTitleText.setTextColor(pureBlackOnly);
            topLayout.setBackgroundColor(textColorWhite);
            titleText.setTextColor(pureBlackOnly);
            contentNameText.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.button_rounded_corner_blue_border_2dp_lightmode, null));
            contentNameText.setTextColor(colorPrimary);
            feedbackInput.setHintTextColor(greyTextNew);
            feedbackInput.setTextColor(pureBlackOnly);
            feedbackInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
            examLabel.setTextColor(almostBlackOnly);
            chapterLabel.setTextColor(almostBlackOnly);
            descriptionLabel.setTextColor(almostBlackOnly);
            shareIcon.setImageResource(R.drawable.ic_share_with_background_light_mode);
            downloadIcon.setImageResource(R.drawable.ic_download_new_light_mode);
            saveIcon.setImageResource(R.drawable.ic_save_to_my_list_light_mode);
            askIcon.setImageResource(R.drawable.ic_ask_a_question_light_mode);
            askIconAlt.setImageResource(R.drawable.ic_ask_a_question_light_mode);
            subscribeIcon.setImageResource(R.drawable.ic_infinity_dark_blue_light_mode);
            reportIcon.setImageResource(R.drawable.ic_report_with_background_light_mode);
            helpIcon.setImageResource(R.drawable.ic_need_something_else_light_mode);
            helpIconAlt.setImageResource(R.drawable.ic_need_something_else_light_mode);
            backToCourseIcon.setImageResource(R.drawable.ic_courses_new);
            aboutTextCard.setBackgroundColor(textColorWhite);
            aboutLayout.setBackgroundColor(textColorWhite);
            chapterLabel1.setTextColor(almostBlackOnly);
            examLabel1.setTextColor(almostBlackOnly);
            layoutTitleText.setTextColor(almostBlackOnly);
            disclaimerLayout.setBackgroundColor(textColorWhite);
            disclaimerText.setTextColor(almostBlackOnly);
            disclaimerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_keyboard_arrow_down_black, 0);
            levelLabel.setTextColor(almostBlackOnly);
            difficultyLabel.setTextColor(almostBlackOnly);
            pageLabel.setTextColor(almostBlackOnly);
            authorLabel.setTextColor(almostBlackOnly);
            dateLabel.setTextColor(almostBlackOnly);
            cardRating.setBackgroundColor(textColorWhite);
            ratingContainer.setBackgroundColor(textColorWhite);
            ratingLayout.setBackgroundColor(textColorWhite);
            ratingRadioGroup.setBackgroundColor(textColorWhite);
            poorRadio.setTextColor(pureBlackOnly);
            averageRadio.setTextColor(pureBlackOnly);
            excellentRadio.setTextColor(pureBlackOnly);
            poorRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_white_only, null));
            averageRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_white_only, null));
            excellentRadio.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.radio_button_bg_white_only, null));
            contentCard.setBackgroundColor(textColorWhite);
            feedbackInput.setTextColor(pureBlackOnly);
            feedbackInput.setHintTextColor(pureBlackOnly);
            feedbackInput.setHighlightColor(darkestBlueNewWhite);
            askText.setTextColor(pureBlackOnly);
            needText.setTextColor(almostBlackOnly);
            // Light mode sets the card's own background color here, while the dark branch uses
            // setBackgroundColor on this card.
            relatedContentCard.setCardBackgroundColor(textColorWhite);
            relatedContentLayout.setBackgroundColor(textColorWhite);
            swipeRefresh.setBackgroundColor(textColorWhite);
            contentSection.setBackgroundColor(textColorWhite);
            scrollView.setBackgroundColor(textColorWhite);
            noCommentsText.setBackgroundColor(textColorWhite);
            commentsTitleText.setTextColor(almostBlackOnly);
            noCommentsText.setTextColor(greyTextNew);
            commentsLayout.setBackgroundColor(textColorWhite);
            // This second contentSection call overrides the white set a few lines above, so in
            // light mode the section ends up off_white_light. In dark mode both calls set the same
            // black, so moving either one changes nothing there.
            contentSection.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.off_white_light));
            dividerView.setBackgroundColor(grayLight);
            commentInputLayout.setBackgroundColor(textColorWhite);
            commentsCountText.setTextColor(almostBlackOnly);
            needText.setTextColor(almostBlackOnly);
            needText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_forward_arrow, 0);
            optionsLayout.setBackgroundColor(textColorWhite);
            optionsTitleText.setTextColor(pureBlackOnly);
            optionsSubtitleText.setTextColor(pureBlackOnly);
            optionsHintText.setTextColor(almostBlackOnly);
            shareOptionsLayout.setBackgroundColor(textColorWhite);
            shareTitleText.setTextColor(almostBlackOnly);
            shareDescriptionText.setTextColor(almostBlackOnly);
            shareStepOneText.setTextColor(almostBlackOnly);
            shareStepTwoText.setTextColor(almostBlackOnly);
            shareStepThreeText.setTextColor(almostBlackOnly);
            shareNoteText.setTextColor(almostBlackOnly);
            shareButtonText.setTextColor(defaultTextview);
            shareButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_share_almost_black_40dp, 0, 0);
            shareFooterText.setTextColor(defaultTextview);
            shareActionText.setTextColor(pureBlackOnly);
            bookmarkActionText.setTextColor(pureBlackOnly);
            rateActionText.setTextColor(pureBlackOnly);
            reportActionText.setTextColor(pureBlackOnly);
            subjectLabel.setTextColor(pureBlackOnly);
            shareActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_share_20dp_light_mode, 0, 0);
            bookmarkActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_bookmark_content_20dp_light_mode, 0, 0);
            rateActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_rating_20dp_light_mode, 0, 0);
            reportActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_warning_light_mode,
                    0, 0);
            footerLayout.setBackgroundColor(textColorWhite);
            footerTitleText.setTextColor(almostBlackOnly);
            footerSubtitleText.setTextColor(almostBlackOnly);
            nightModeSwitch.setText(R.string.turn_on_night_mode);
            nightModeSwitch.setTextColor(pureBlackOnly);
            nightModeSwitch.setBackgroundResource(R.drawable.button_rounded_corner_white);
        }

        // Re-render the content so it follows the new theme
        if (cachedResponse != null && contentType.equalsIgnoreCase("t")) {
            showContent(cachedResponse);
        }
        // The adapter rows are themed separately. Setting the flag alone leaves rows already bound
        // in the old colors, so notifyDataSetChanged forces every visible row to bind again.
        if (contentAdapter != null) {
            contentAdapter.setDarkMode(isDarkMode);
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the radio choice to a numeric rating: poor is 1, average is 3 and excellent is 5. Any
     * other checkedId leaves selectedRating and the layout unchanged.
     */
    private void onRatingSelected(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbAverage2) {
            selectedRating = 3;
            ratingOptionsLayout.setVisibility(View.GONE);
            feedbackCommentLayout.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rbExcellent2) {
            selectedRating = 5;
            // The "play_store_rated" flag in the "apprater" preferences defaults to false. Until
            // it is set, an excellent rating shows the Play Store prompt instead of the thank-you
            // toast and share dialog.
            if (!getSharedPreferences("apprater", 0)
                    .getBoolean("play_store_rated", false)) {
                playStoreRatingLayout.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("Screen_Name", "Document Screen");
                analytics.logEvent("PlayStore_Rating_Shown", bundle);
                ratingOptionsLayout.setVisibility(View.GONE);

            } else {
                Toast.makeText(this, R.string.feedback_success_message, Toast.LENGTH_LONG).show();
                cardFeedback.setVisibility(View.GONE);
                // Content types "c" and "v" count as video for analytics; every other type,
                // including unknown codes, is logged as a document.
                if (!this.contentType.equalsIgnoreCase("c") && !this.contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("DocScr_share_after_rating", null);

                } else {
                    analytics.logEvent("VidScr_share_after_rating", null);

                }
                showShareDialog();
            }
            // A 5 rating is submitted at once with an empty comment, whether or not the Play Store
            // prompt is shown. Ratings 1 and 3 only reveal the feedback form here and send nothing
            // yet.
            submitRating(selectedRating, "", false);
        } else if (checkedId == R.id.rbPoor2) {
            selectedRating = 1;
            ratingOptionsLayout.setVisibility(View.GONE);
            feedbackCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onContentScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // log once when the options section scrolls into view
        Rect rect = new Rect();
        // getHitRect only seeds the rect with the scroll view's bounds. getLocalVisibleRect then
        // overwrites it with the visible part of optionsLayout and returns false when none of it
        // is on screen.
        scrollView.getHitRect(rect);
        if (optionsLayout.getLocalVisibleRect(rect)) {
            // The flag is never cleared in this class, so the event fires at most once per
            // activity instance, however often the section scrolls in and out.
            if (optionsViewLogged == false) {
                optionsViewLogged = true;
                analytics.logEvent("DocScr_Options_view", null);

            }
        }
    }

    private void onWebViewScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        // The WebView keeps touch events from its parents only while scrollY is strictly between 0
        // and its measured height. At 0, or at exactly the measured height, the parent may
        // intercept again, so the outer scroll view can take over at either end.
        if (!(scrollY == v.getMeasuredHeight()) && !(scrollY == 0)) {
            contentWebView.requestDisallowInterceptTouchEvent(true);

        } else {
            AppLogger.debug(TAG, "BOTTOM SCROLL");
            contentWebView.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * This only records the scroll offset and the new theme flag; no view is recolored here. The
     * offset is read before isDarkMode changes, so it reflects the layout under the old theme.
     */
    private void onNightModeToggled(CompoundButton buttonView, boolean isChecked) {
        // Store current scroll position before theme change
        scrollPosition = scrollView.getScrollY();
        isDarkMode = isChecked;
    }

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
            analytics.logEvent("VidScr_Practice_question_answer_click", null);
            binding.tvSubmit.setText(R.string.continue1);
            binding.preAnswerView.setVisibility(View.GONE);
            // Type 1 keeps postAnswerView hidden, and every other type shows it. The values 8 and
            // 0 are View.GONE and View.VISIBLE.
            if (questionType != 1) {
                binding.postAnswerView.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultA.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultB.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultC.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultD.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultE.setVisibility(View.VISIBLE);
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
                            binding.tvOptionResultA.setVisibility(View.VISIBLE);
                        }
                        if (actualAnswer.contains("B") || actualAnswer.contains("b")) {
                            binding.llOptionB.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionB.setTypeface(pickTypeface(question.getB()));
                            binding.tvOptionB.setTextColor(correctColor);
                            binding.tvOptionLabelB.setTypeface(defaultTypeface);
                            binding.tvOptionLabelB.setTextColor(correctColor);
                            binding.llOptionB.setSelected(true);
                            binding.tvOptionResultB.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultB.setVisibility(View.VISIBLE);
                        }
                        if (actualAnswer.contains("C") || actualAnswer.contains("c")) {
                            binding.llOptionC.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionC.setTypeface(pickTypeface(question.getC()));
                            binding.tvOptionC.setTextColor(correctColor);
                            binding.tvOptionLabelC.setTypeface(defaultTypeface);
                            binding.tvOptionLabelC.setTextColor(correctColor);
                            binding.llOptionC.setSelected(true);
                            binding.tvOptionResultC.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultC.setVisibility(View.VISIBLE);
                        }
                        if (actualAnswer.contains("D") || actualAnswer.contains("d")) {
                            binding.llOptionD.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionD.setTypeface(pickTypeface(question.getD()));
                            binding.tvOptionD.setTextColor(correctColor);
                            binding.tvOptionLabelD.setTypeface(defaultTypeface);
                            binding.tvOptionLabelD.setTextColor(correctColor);
                            binding.llOptionD.setSelected(true);
                            binding.tvOptionResultD.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultD.setVisibility(View.VISIBLE);
                        }
                        if (actualAnswer.contains("E") || actualAnswer.contains("e")) {
                            binding.llOptionE.setBackgroundResource(R.drawable.green_border);
                            binding.tvOptionE.setTypeface(pickTypeface(question.getE()));
                            binding.tvOptionE.setTextColor(correctColor);
                            binding.tvOptionLabelE.setTypeface(defaultTypeface);
                            binding.tvOptionLabelE.setTextColor(correctColor);
                            binding.llOptionE.setSelected(true);
                            binding.tvOptionResultE.setText(R.string.correct_answer_without_emoji);
                            binding.tvOptionResultE.setVisibility(View.VISIBLE);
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
                        binding.tvOptionResultA.setVisibility(View.VISIBLE);
                    }
                    if (submitAnswer.contains("B") || submitAnswer.contains("b")) {
                        binding.llOptionB.setBackgroundResource(drawable);
                        binding.tvOptionB.setTypeface(pickTypeface(question.getB()));
                        binding.tvOptionB.setTextColor(color);
                        binding.tvOptionLabelB.setTypeface(defaultTypeface);
                        binding.tvOptionLabelB.setTextColor(color);
                        binding.llOptionB.setSelected(true);
                        binding.tvOptionResultB.setText(emojiResId);
                        binding.tvOptionResultB.setVisibility(View.VISIBLE);
                    }
                    if (submitAnswer.contains("C") || submitAnswer.contains("c")) {
                        binding.llOptionC.setBackgroundResource(drawable);
                        binding.tvOptionC.setTypeface(pickTypeface(question.getC()));
                        binding.tvOptionC.setTextColor(color);
                        binding.tvOptionLabelC.setTypeface(defaultTypeface);
                        binding.tvOptionLabelC.setTextColor(color);
                        binding.llOptionC.setSelected(true);
                        binding.tvOptionResultC.setText(emojiResId);
                        binding.tvOptionResultC.setVisibility(View.VISIBLE);
                    }
                    if (submitAnswer.contains("D") || submitAnswer.contains("d")) {
                        binding.llOptionD.setBackgroundResource(drawable);
                        binding.tvOptionD.setTypeface(pickTypeface(question.getD()));
                        binding.tvOptionD.setTextColor(color);
                        binding.tvOptionLabelD.setTypeface(defaultTypeface);
                        binding.tvOptionLabelD.setTextColor(color);
                        binding.llOptionD.setSelected(true);
                        binding.tvOptionResultD.setText(emojiResId);
                        binding.tvOptionResultD.setVisibility(View.VISIBLE);
                    }
                    if (submitAnswer.contains("E") || submitAnswer.contains("e")) {
                        binding.llOptionE.setBackgroundResource(drawable);
                        binding.tvOptionE.setTypeface(pickTypeface(question.getE()));
                        binding.tvOptionE.setTextColor(color);
                        binding.tvOptionLabelE.setTypeface(defaultTypeface);
                        binding.tvOptionLabelE.setTextColor(color);
                        binding.llOptionE.setSelected(true);
                        binding.tvOptionResultE.setText(emojiResId);
                        binding.tvOptionResultE.setVisibility(View.VISIBLE);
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
                    if (CommonUtil.isNumeric(question.getAnswer())) {
                        correctValue = Double.parseDouble(question.getAnswer());
                    }
                    if (CommonUtil.isNumeric(submitAnswer)) {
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
                    if (CommonUtil.isNumeric(correctRange[0])) {
                        correctMin = Double.parseDouble(correctRange[0]);
                    }
                    if (correctRange.length > 1 && CommonUtil.isNumeric(correctRange[1])) {
                        correctMax = Double.parseDouble(correctRange[1]);
                    }
                    if (CommonUtil.isNumeric(submitAnswer)) {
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
                binding.tvDifficulty.setText(CommonUtil.getDifficultyLevelText(question.getQuestionDifficultyLevel()));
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
                youTubePlayer.play();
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
        AppLogger.debug("scrollview", "scroll Percent Y: " + scrollPercentY);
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
            AppLogger.debug(" catch pageCount", "catch pageCount: " + pageCount);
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
    public void onInitializationFailure(YouTubePlayer.Provider playerProvider, YouTubeInitializationResult errorReason) {
        // This is called when the player fails to initialise. Content is then loaded with
        // youTubeAvailable set to false.
        youTubeAvailable = false;
        loadContent(contentResponse);
    }

    protected YouTubePlayer.Provider getYouTubeView() {
        return findViewById(R.id.youTubeVideo);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the context here, before the activity is created, makes resources resolve
        // through the LocaleWrapper context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public void onInitializationSuccess(
            YouTubePlayer.Provider paramProvider, YouTubePlayer paramYouTubePlayer, boolean wasRestored) {
        // This is set before any other setup, so onBackPressed allows a video page to finish once
        // initialization has succeeded, even if a later step throws.
        this.flagG = true;
        youTubePlayer = paramYouTubePlayer;
        addDefaultLayouts();
        // Player setup and listener wiring run only on a fresh initialization, not a restored one.
        if (!wasRestored) {
            if (paramYouTubePlayer == null) {
                return;
            }
            try {
                paramYouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                if (scrollPosition != 0) {
                    // When no duration is known yet, answerCount stands in for it. The playback
                    // listener below fills answerCount from the player.
                    if (durationMillis == 0) {
                        durationMillis = answerCount;
                    }
                    AppLogger.debug("getDurationMillis", "" + durationMillis);
                    // Resume is skipped near the end of the video: a saved position past 95% of
                    // the duration falls back to lastPosition2. For example, durationMillis 600000
                    // gives a limit of 570000, so a scrollPosition of 580000 resumes from
                    // lastPosition2 instead.
                    double d = durationMillis * 0.95;
                    if (this.scrollPosition > d) {
                        try {
                            paramYouTubePlayer.loadVideo(videoId, lastPosition2);
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    } else {
                        AppLogger.debug("scrollPosition", "" + this.scrollPosition);
                        try {
                            paramYouTubePlayer.loadVideo(videoId, scrollPosition);
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }
                } else if (lastPosition2 != 0) {
                    try {
                        paramYouTubePlayer.loadVideo(videoId, lastPosition2);
                    } catch (IllegalStateException e) {
                        initPlayer();
                    }
                } else {
                    try {
                        paramYouTubePlayer.cueVideo(videoId);
                    } catch (IllegalStateException e) {
                        initPlayer();
                    }

                }
                try {
                    currentPositionMillis = paramYouTubePlayer.getCurrentTimeMillis();
                } catch (IllegalStateException e) {
                    initPlayer();
                }
                // Progress polling starts one second later, and only when a duration is known.
                if (durationMillis != 0) {
                    AppLogger.debug("endTimeInMilliSec", "" + durationMillis);
                    handler2 = new Handler();
                    handler2.postDelayed(videoProgressTask, 1000);
                }
                youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {
                        answerCount = paramYouTubePlayer.getDurationMillis();
                        // The total video time is written into the response and cached with it.
                        contentResponse.setTotalVideoTime(answerCount);

                        cacheContentPage(contentResponse);

                        AppLogger.debug("totalVideoTime", "" + paramYouTubePlayer.getDurationMillis());
                        if (0 == durationMillis) {
                            durationMillis = paramYouTubePlayer.getDurationMillis();
                        }
                        handler2.postDelayed(videoProgressTask, 1000);
                        try {
                            currentPositionMillis = paramYouTubePlayer.getCurrentTimeMillis();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }

                    @Override
                    public void onBuffering(boolean b2) {
                        // Not Used
                    }

                    @Override
                    public void onPaused() {
                        // Polling stops here, and flagB is cleared so onVideoStarted() may run its guarded call
                        // again.
                        handler2.removeCallbacks(videoProgressTask);
                        flagB = false;
                        try {
                            currentPositionMillis = paramYouTubePlayer.getCurrentTimeMillis();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }

                    }

                    @Override
                    public void onStopped() {
                        // This is the same reset as the callback above: stop polling and clear
                        // flagB.
                        handler2.removeCallbacks(videoProgressTask);
                        flagB = false;
                        try {
                            currentPositionMillis = paramYouTubePlayer.getCurrentTimeMillis();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }

                    @Override
                    public void onSeekTo(int i) {
                        try {
                            currentPositionMillis = paramYouTubePlayer.getCurrentTimeMillis();

                            // Bold the last topic whose start time has been reached
                            if (contentResponse != null && contentResponse.getVideopartsTopicsList() != null && contentResponse.getVideopartsTopicsList().size() != 0) {
                                // Every topic is unbolded, then the last one in list order whose
                                // start time is at or before the player position is kept. Start
                                // times are compared in seconds against the position divided by
                                // 1000. For example, starts of 0, 60 and 120 with a position of
                                // 75000 bold the topic at 60.
                                ContentPageResponse.VideopartsTopicsList topic = null;
                                for (ContentPageResponse.VideopartsTopicsList videopartsTopicsList : contentResponse.getVideopartsTopicsList()) {
                                    videopartsTopicsList.setBold(false);
                                    if (videopartsTopicsList.getStartTime() <= youTubePlayer.getCurrentTimeMillis()/1000) {
                                        topic = videopartsTopicsList;
                                    }
                                }
                                // The adapter refreshes only when some topic has started.
                                if (topic != null) {
                                    topic.setBold(true);
                                    topicAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }
                });

                paramYouTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onVideoEnded() {
                        startCountdown();
                    }

                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onAdStarted() {// Not Used
                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason error) {

                    }

                    @Override
                    public void onLoaded(String s2) {// Not Used
                    }

                    @Override
                    public void onVideoStarted() {
                        // flagB keeps this call to one run until onPaused() or onStopped() resets it.
                        if (!flagB) {
                            try {
                                paramYouTubePlayer.play();
                                flagB = true;
                            } catch (IllegalStateException e) {
                                initPlayer();
                            }

                        }
                        scheduleRatingPrompt(contentResponse);
                    }
                });
                paramYouTubePlayer.addFullscreenControlFlag(8);
                paramYouTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        setFullScreen(isFullscreen);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public void shareScreenshot(final int videoId, final String selectedTexts) {
        // The page is scrolled to the top before capture so the screenshot shows its start. The
        // scroll position is restored at the end.
        scrollView.scrollTo(0, 0);
        Bitmap bitmap;

        try {

            View view = getWindow().getDecorView().getRootView();
            //now take screenshot
            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before it is disabled, because
            // disabling the cache discards it.
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            final File screenshotFile = new File(getExternalCacheDir(), "screenshot.jpeg");
            // The JPEG write at quality 80 runs on its own thread, and sharing waits for it.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        FileOutputStream fos = new FileOutputStream(screenshotFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();
                        fos.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            t.start();
            t.join();
            String filePath = FilePathUtils.getPath(this, Uri.fromFile(screenshotFile));
            if (filePath != null) {
                File file = new File(filePath);
                // The authority is the package name plus ".provider". It has to match the
                // FileProvider declared for this app.
                Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                AppLogger.debug("photouri", photoUri.toString());
                shareToApp(videoId, selectedTexts, photoUri);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            shareContent(videoId, selectedTexts);
        }
        // The restore offset is the top of layoutN's grandparent plus layoutN's own top within its
        // parent.
        int top = ((View) layoutN.getParent().getParent()).getTop() + layoutN.getTop();
        scrollView.scrollTo(0, top);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The menu is rebuilt only once per action mode. onActionModeFinished resets actionMode to
        // null.
        if (actionMode == null) {
            actionMode = mode;
            Menu menu = mode.getMenu();
            // Unless the bar is locked, all system items are dropped. With a lock, they stay,
            // except Cut, Paste and Paste as plain text.
            if (!isBarLocked) {
                menu.clear();
            }
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().equals("Cut") ||
                        menu.getItem(i).getTitle().equals("Paste") ||
                        menu.getItem(i).getTitle().equals("Paste as plain text")) {
                    menu.removeItem(menu.getItem(i).getItemId());
                }
            }
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_web_view, menu);

            // Every item is copied out and the menu cleared, so each item can be re-added through
            // addMenuItem with its position.
            List<MenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                menuItems.add(menu.getItem(i));
            }

            menu.clear();

            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem menuItem = menuItems.get(i);
                addMenuItem(menu, menuItem, i);
            }
            // menu_web_view has to define action_highlight, or findItem returns null here.
            MenuItem menuItem = menu.findItem(R.id.action_highlight);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(this, mode));
        }
        super.onActionModeStarted(mode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Handle the purchase
            try {
                Intent intent = new Intent("content_purchased");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1) {
            getYouTubeView().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onBackPressed() {
        AppLogger.debug("selectedTextBack", "" + selectedText);
        // Non-video pages always finish. A video page ("v") finishes only after the player has
        // initialized; before that, back presses are ignored.
        if (TextUtils.isEmpty(contentType) || !contentType.equalsIgnoreCase("v")) {
            finish();
        } else if (flagG) {
            finish();
        }
    }

    /**
     * Single click handler for the whole screen, dispatched on the view id. Wherever contentType is
     * compared, "c" and "v" (in any case) select the video-screen analytics names and anything else
     * selects the document-screen names. contentType must be non-null before any of those branches
     * run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.valmerix.class10.R.id.cvCorrectQuestions:
                analytics.logEvent("DocScr_correct_answer_level_attempt", null);
                // Fewer than 4 attempts leads to recommended tests; 4 or more leads to unattempted
                // tests.
                if (attemptCount < 4) {
                    startActivity(new Intent(this, RecommendedTestActivity.class));
                } else {
                    startActivity(new Intent(this, UnAttemptedTestActivity.class));
                }
                break;

            case com.valmerix.class10.R.id.cvViewMoreOthers:
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("VidScr_Options_view_more", null);
                } else {
                    analytics.logEvent("DocScr_Options_view_more", null);
                }
                actionCard.setVisibility(View.GONE);
                cardRating.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.VISIBLE);
                if (contentType.equalsIgnoreCase("v")) {
                    disclaimerLayout.setVisibility(View.VISIBLE);
                } else {
                    disclaimerLayout.setVisibility(View.GONE);
                }
                if (contentType.equalsIgnoreCase("p")) {
                    aboutTextCard.setVisibility(View.GONE);
                } else {
                    aboutTextCard.setVisibility(View.VISIBLE);
                }
                break;

            case com.valmerix.class10.R.id.fabDownload:
                // When the bar is locked, downloading is refused with a prompt to open the main
                // app's store page instead.
                if (isBarLocked) {
                    CommonDialog2.getInstance(this)
                                 .showDialog(null, "To use this feature, please switch to our main app", getString(com.valmerix.class10.R.string.okay),
                                         getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                             @Override
                                             public void onPositive() {
                                                 Intent intent = new Intent("android.intent.action.VIEW");
                                                 PackageManager pm = getPackageManager();
                                                 intent.setData(Uri.parse(
                                                         "https://play.google.com/store/apps/details?id=com.valmerix"));
                                                 // resolveActivity guards against a device with no
                                                 // app able to open the URL. Without it,
                                                 // startActivity would throw
                                                 // ActivityNotFoundException; a toast is shown
                                                 // instead.
                                                 if (intent.resolveActivity(pm) != null) {
                                                     startActivity(intent);
                                                 } else {
                                                     Toast.makeText(ContentPageActivity.this,
                                                             com.valmerix.class10.R.string.something_went_wrong,
                                                             Toast.LENGTH_LONG).show();
                                                 }
                                             }

                                             @Override
                                             public void onNegative() {
                                             }
                                         });
                } else {
                    showDownloadDialog();
                }
                break;

            case R.id.fabShare:
                CommonUtil.trackShare(this, "Content Screen PDF Top");
                analytics.logEvent("DocScr_topright_Share", null);
                // The referral dialog takes the first five share taps. Stored counts 0 to 4 show
                // it and save count + 1. Once the count reaches 5, every later tap shares
                // directly. The counter persists in prefs across sessions and is shared with the
                // text-share button.
                int dialogCount1 = prefs.getInt("referral_dialog_count", 0);
                if (dialogCount1 < 5) {
                    prefs.edit().putInt("referral_dialog_count", dialogCount1 + 1).apply();
                    showReferralDialog();
                } else if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getDeepLink())) {
                    shareContent(0, contentResponse.getDeepLink());
                } else {
                    createShareUrl(0, 14);
                }
                break;

            case com.valmerix.class10.R.id.ivClose:
                cardRating.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    bundle.putString("Screen_Name", "Video Screen");
                } else {
                    bundle.putString("Screen_Name", "Document Screen");
                }
                analytics.logEvent("Rating_Dismiss", bundle);
                break;

            case com.valmerix.class10.R.id.ivClose2:
                cardFeedback.setVisibility(View.GONE);
                Bundle bundle2 = new Bundle();
                bundle2.putString("Screen_Name", "Document Screen");
                analytics.logEvent("Rating_Dismiss", bundle2);
                break;

            case R.id.ivGoToLearnTab:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("tab_index", 0);
                // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted.
                // Otherwise HomeActivity is started with default flags.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                startActivity(intent);
                // finish() does not stop this method, so the analytics event below is still logged
                // after the screen is marked finishing.
                finish();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Activity", ContentPageActivity.class.getSimpleName());
                analytics.logEvent("MaxLimit_popup_cancel", bundle3);
                break;

            case com.valmerix.class10.R.id.ivNext:
                openNextContent();
                break;
            case R.id.ivPrevious:
                openPreviousContent();
                break;
            case R.id.ivShare:
                CommonUtil.trackShare(this, "Content Screen Text Share");
                analytics.logEvent("DocScr_topright_Share", null);
                // Same five-tap referral counter as the top share button, but the direct path
                // shares a screenshot instead of the content link.
                int dialogCount2 = prefs.getInt("referral_dialog_count", 0);
                if (dialogCount2 < 5) {
                    prefs.edit().putInt("referral_dialog_count", dialogCount2 + 1).apply();
                    showReferralDialog();
                } else if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getDeepLink())) {
                    shareScreenshot(0, contentResponse.getDeepLink());
                } else {
                    createShareUrl(0, 12);
                }
                break;
            case R.id.ivUserImage:
            case R.id.tvUserName:
            case R.id.ivTextUserImage:
            case R.id.tvTextUserName:
                if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getUserId())) {
                    CourseOpener.openUserProfile(this, contentResponse.getUserId());
                }
                break;
            case R.id.llAsk:
            case R.id.llAskVideo:
                UserData user = userSession.getUserData();
                // Asking a question requires a verified mobile number. The early return skips both
                // the analytics event and the dialog.
                if (user == null || !user.isMobileVerified()) {
                    AppUtils2.showVerifyMobileDialog(this, "");
                    return;
                }
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("VidScr_ask_ques_click", null);
                } else {
                    analytics.logEvent("DocScr_ask_ques_click", null);
                }
                @SuppressLint("InflateParams")
                View questionDialogView = LayoutInflater.from(this)
                        .inflate(com.valmerix.class10.R.layout.dialog_related_question, null);

                EditText etQuestion = questionDialogView.findViewById(com.valmerix.class10.R.id.etQuestion);
                TextView tvRelatedContent = questionDialogView.findViewById(com.valmerix.class10.R.id.tvRelatedContent);

                if (contentResponse != null) {
                    tvRelatedContent.setText(CommonUtil.fromHtml("<b>Related:</b> " + contentResponse.getTitle()));
                }
                // overlayView is a field reassigned each time either dialog is built. The
                // listeners below read the field, so they act on the overlay of the most recently
                // inflated dialog. Both dialogs also share suggestionAdapter, selectedTexts and
                // lastQuery.
                overlayView= questionDialogView.findViewById(com.valmerix.class10.R.id.trans_overlay);
                overlayView.setOnClickListener(view -> {
                    // Tapping the overlay dismisses the suggestions only when something is in
                    // selectedTexts; with nothing there, the tap does nothing.
                    if(selectedTexts.size()!=0){
                        selectedTexts.clear();
                        forumPosts.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });
                RecyclerView rvSuggestions = questionDialogView.findViewById(com.valmerix.class10.R.id.rvSuggestions);
                rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
                rvSuggestions.setAdapter(suggestionAdapter);
                etQuestion.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        // A search fires only when the text is at least 4 characters long and ends
                        // with a space, so it runs after each completed word. For example, "cell "
                        // (5 chars) searches "cell", while "cel" waits. The length > 0 test is
                        // already implied by length > 3.
                        if (s.length() > 0 && s.length() > 3 && s.charAt(s.length() - 1) == ' ') {
                            String str = s.toString().trim();
                            // Trimming drops the trailing space before the compare, so a second
                            // space after the same word does not repeat the search while lastQuery
                            // still holds that text. lastQuery must be non-null here.
                            if (!lastQuery.equalsIgnoreCase(str)) {
                                searchSimilarQuestions(str);
                            }
                        } else {
                            // Any edit that does not end in a space, or leaves 3 or fewer
                            // characters, resets lastQuery and empties the suggestion list. Typing
                            // a letter after a word therefore hides the suggestions until the next
                            // space.
                            lastQuery = "";
                            forumPosts.clear();
                            selectedTexts.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                alertDialog = new AlertDialog.Builder(this).setView(questionDialogView)
                        .setCancelable(false)
                        .setPositiveButton("Submit", null)
                        .setNegativeButton("Cancel", (dialog, whichButton) -> dialog.dismiss())
                        .create();
                // Consumes back, so back never closes the dialog; it only clears the suggestions
                // and hides the overlay. Other keys reach the fields.
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_BACK) {
                            selectedTexts.clear();
                            contentList.clear();
                            forumPosts.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                        return i == KeyEvent.KEYCODE_BACK;
                    }
                });
                alertDialog.setOnShowListener(new QuestionDialogShowListener(this, etQuestion));
                // Clearing on dismiss keeps the shared adapter empty for the next dialog that
                // reuses it.
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        forumPosts.clear();
                        selectedTexts.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });

                try {
                    // A dialog cannot be shown for a finishing or destroyed activity (window token
                    // gone), so showing is skipped then. The try/catch covers a state change
                    // between the check and show().
                    if (!isFinishing() && !isDestroyed()) {
                        alertDialog.show();
                        // Runs after show() because AlertDialog creates its buttons only when
                        // shown.
                        styleDialogButtons();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llBackToCourseVideo:
                analytics.logEvent("VidScr_back_to_course", null);
                finish();
                break;
            case R.id.llNeed:
            case R.id.llNeedVideo:
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("VidScr_need_something_click", null);
                } else {
                    analytics.logEvent("DocScr_need_something_click", null);
                }
                @SuppressLint("InflateParams")
                View contentRequestView = LayoutInflater.from(this)
                        .inflate(com.valmerix.class10.R.layout.dialog_raise_demand, null);
                RelativeLayout suggestionBox = contentRequestView.findViewById(com.valmerix.class10.R.id.rlLayout);
                ProgressWheel progressBar = contentRequestView.findViewById(com.valmerix.class10.R.id.progress_wheel);
                RadioGroup contentTypeGroup = contentRequestView.findViewById(com.valmerix.class10.R.id.rgType);
                EditText etTopic = contentRequestView.findViewById(com.valmerix.class10.R.id.etTopicName);

                // The topic field carries the whole request, so it gets 3 lines and the separate
                // details field is hidden.
                etTopic.setMinLines(3);
                EditText etDetails = contentRequestView.findViewById(com.valmerix.class10.R.id.etMessage);
                etDetails.setVisibility(View.GONE);
                TextView contentTypeLabel = contentRequestView.findViewById(com.valmerix.class10.R.id.tvType);
                TextView etTopicLabel = contentRequestView.findViewById(com.valmerix.class10.R.id.tvTopicLabel);

                // Once a type is picked, the type question is hidden for the rest of the dialog.
                // The topic label then names the chosen type.
                contentTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    contentTypeLabel.setVisibility(View.GONE);
                    contentTypeGroup.setVisibility(View.GONE);

                    switch (group.getCheckedRadioButtonId()) {
                        case com.valmerix.class10.R.id.rbTest:
                            etTopicLabel.setText("Needed a Test for:");
                            break;
                        case com.valmerix.class10.R.id.rbVideo:
                            etTopicLabel.setText("Needed a Video for:");
                            break;
                        case com.valmerix.class10.R.id.rbDocument:
                            etTopicLabel.setText("Needed a Document for:");
                            break;
                    }

                    etTopicLabel.setVisibility(View.VISIBLE);
                    etTopic.setVisibility(View.VISIBLE);
                });

                // Reassigns the shared overlay field to this dialog's overlay, replacing any
                // earlier question-dialog overlay.
                overlayView = contentRequestView.findViewById(com.valmerix.class10.R.id.trans_overlay);
                overlayView.setOnClickListener(view -> {
                    if (selectedTexts.size() != 0) {
                        suggestionBox.setVisibility(View.GONE);
                        selectedTexts.clear();
                        contentList.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });
                RecyclerView suggestionRecyclerView = contentRequestView.findViewById(com.valmerix.class10.R.id.rvSuggestions);
                suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                suggestionRecyclerView.setAdapter(suggestionAdapter);
                etTopic.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        // Same trigger rule as the question dialog: at least 4 characters ending
                        // in a space. Here the results go to searchContent, with the suggestion
                        // box and progress wheel of this dialog.
                        if (s.length() > 0 && s.length() > 3 && s.charAt(s.length() - 1) == ' ') {
                            String str = s.toString().trim();
                            if (!lastQuery.equalsIgnoreCase(str)) {
                                searchContent(str, suggestionBox, progressBar);
                            }
                        } else {
                            // The reset also hides this dialog's suggestion box. It clears
                            // contentList rather than forumPosts, because this dialog shows
                            // content suggestions.
                            suggestionBox.setVisibility(View.GONE);
                            lastQuery = "";
                            contentList.clear();
                            selectedTexts.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                alertDialog = new AlertDialog.Builder(this).setView(contentRequestView)
                        .setCancelable(false)
                        .setPositiveButton("Submit", null)
                        .setNegativeButton("Cancel", (dialog, whichButton) -> dialog.dismiss())
                        .create();

                // Same back-key rule as the question dialog: back is consumed, clears both
                // suggestion lists and hides the box.
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            suggestionBox.setVisibility(View.GONE);
                            selectedTexts.clear();
                            contentList.clear();
                            forumPosts.clear();
                            suggestionAdapter.notifyDataSetChanged();
                            overlayView.setVisibility(View.GONE);
                        }
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
                // Handling of the type group and topic field on show is delegated to
                // RaiseDemandShowListener.
                alertDialog.setOnShowListener(new RaiseDemandShowListener(this, contentTypeGroup, etTopic));

                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        suggestionBox.setVisibility(View.GONE);
                        contentList.clear();
                        selectedTexts.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        overlayView.setVisibility(View.GONE);
                    }
                });
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        alertDialog.show();
                        styleDialogButtons();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case com.valmerix.class10.R.id.llDownload:
                analytics.logEvent("DocScr_download_btn_click", null);
                if (isBarLocked) {
                    // When locked, a download explanation dialog is shown instead of downloading.
                    // The dialog is kept in a field so the close button can dismiss it.
                    dialog = new Dialog(this);
                    DialogDownloadBinding binding = DialogDownloadBinding.inflate(getLayoutInflater());
                    dialog.setCancelable(true);
                    RelativeLayout relativeLayout = binding.getRoot();
                    dialog.setContentView(relativeLayout);
                    binding.closeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    if (dialog.getWindow() != null) {
                        // ColorDrawable(0) is fully transparent, so only the inflated layout is
                        // visible, without the default window frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not the dialog was shown. The long-click listener returns
                    // false, so the WebView's default long-press handling still runs, and the text
                    // view becomes selectable.
                    contentWebView.setLongClickable(true);
                    contentWebView.setOnLongClickListener((View.OnLongClickListener) view -> false);
                    contentText.setTextIsSelectable(true);
                } else {
                    showDownloadDialog();
                }
                break;

            case com.valmerix.class10.R.id.llSave:
                // isSaved is shared with the bookmark button, and both toggle it the same way. The
                // flag and UI change first, then the save or remove call is made.
                if (isSaved) {
                    isSaved = false;
                    saveText.setText(com.valmerix.class10.R.string.save_to_my_list);
                    saveIcon.setImageResource(com.valmerix.class10.R.drawable.ic_save_to_my_list);
                    removeFromSavedList2();
                } else {
                    isSaved = true;
                    analytics.logEvent("DocScr_Save_click", null);
                    saveIcon.setImageResource(com.valmerix.class10.R.drawable.ic_done_gray_24dp);
                    saveText.setText(com.valmerix.class10.R.string.saved_to_my_list);
                    addToSavedList2();
                }
                break;

            case com.valmerix.class10.R.id.llShareWithFriends:
                analytics.logEvent("DocScr_share_click", null);
                // The referral dialog is shown when currentIndex2 is even (0, 2, 4 …) and the
                // share dialog when it is odd (1, 3 …).
                if (currentIndex2 != 1 && currentIndex2 % 2 == 0) {
                    showReferralDialog();
                } else {
                    showShareDialog2();
                }
                break;

            case com.valmerix.class10.R.id.llUnlockAll:
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("VidScr_Unlock_all_infinity_ad", null);
                } else {
                    analytics.logEvent("DocScr_Unlock_all_infinity_ad", null);
                }
                CommonUtil.logSubscriptionClick(this, "Content Page Unlock option");
                Bundle bundle5 = new Bundle();
                bundle5.putString("catId", categoryId);
                bundle5.putString("catName", categoryName);
                bundle5.putString("courseId", "0");
                bundle5.putString("source", "Content Page Unlock option");
                // The "did=" id is added only when a content id is present; otherwise the bundle
                // carries just category, course "0" and source.
                if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getConId()))
                    bundle5.putString("id", "did=" + contentResponse.getConId());
                Intent intent1 = new Intent(this, SubscriptionPaymentActivity.class);
                intent1.putExtras(bundle5);
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                    intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                startActivity(intent1);
                break;

            case R.id.tvBookmark:
                // Besides the saved-list row, this also switches the bookmark label and picks the
                // icon matching dark or light mode.
                if (isSaved) {
                    isSaved = false;
                    bookmarkText.setText(com.valmerix.class10.R.string.save);
                    saveText.setText(com.valmerix.class10.R.string.save_to_my_list);
                    saveIcon.setImageResource(com.valmerix.class10.R.drawable.ic_save_to_my_list);
                    if (!isDarkMode) {
                        bookmarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                com.valmerix.class10.R.drawable.ic_bookmark_content_20dp_light_mode, 0, 0);
                    } else {
                        bookmarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                com.valmerix.class10.R.drawable.ic_bookmark_content_20dp_dark_mode, 0, 0);
                    }
                    removeFromSavedList2();
                } else {
                    isSaved = true;
                    bookmarkText.setText(com.valmerix.class10.R.string.saved);
                    if (!isDarkMode) {
                        bookmarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                com.valmerix.class10.R.drawable.ic_bookmark_filled_20dp, 0, 0);
                    } else {
                        bookmarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                com.valmerix.class10.R.drawable.ic_bookmark_filled_white_20dp, 0, 0);
                    }
                    analytics.logEvent("VidScr_save_button_click", null);
                    saveIcon.setImageResource(com.valmerix.class10.R.drawable.ic_done_gray_24dp);
                    saveText.setText(com.valmerix.class10.R.string.saved_to_my_list);
                    addToSavedList2();
                }
                break;
            case R.id.tvNotNow1:
            case R.id.tvNotNow2:
                llRatingOptions.setVisibility(View.GONE);
                cardRating.setVisibility(View.GONE);
                llFeedbackOptions.setVisibility(View.GONE);
                cardFeedback.setVisibility(View.GONE);
                Bundle bundle6 = new Bundle();
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    bundle6.putString("Screen_Name", "Video Screen");
                } else {
                    bundle6.putString("Screen_Name", "Document Screen");
                }
                analytics.logEvent("PlayStore_Rating_Dismiss", bundle6);
                break;

            case R.id.tvOkay1:
            case R.id.tvOkay2:
                Toast.makeText(this, com.valmerix.class10.R.string.feedback_success_message, Toast.LENGTH_LONG).show();
                cardFeedback.setVisibility(View.GONE);
                cardRating.setVisibility(View.GONE);
                // Mode 0 is Context.MODE_PRIVATE. The flag records that the user was sent to the
                // store to rate.
                SharedPreferences.Editor editor = getSharedPreferences("apprater", 0).edit();
                editor.putBoolean("play_store_rated", true);
                editor.apply();
                Bundle bundle7 = new Bundle();
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    bundle7.putString("Screen_Name", "Video Screen");
                } else {
                    bundle7.putString("Screen_Name", "Document Screen");
                }
                analytics.logEvent("PlayStore_Rating_Given", bundle7);
                // The store opens after the flag and event are saved, so both are recorded even if
                // the user leaves the app here.
                CommonUtil.openPlayStore(this);
                break;

            case R.id.tvRate:
                // Scrolls the rating card into view before it is made visible, and hides both
                // comment layouts so only the rating section shows.
                scrollView.requestChildFocus(cardRating, cardRating);
                commentLayout1.setVisibility(View.GONE);
                commentLayout2.setVisibility(View.GONE);
                cardRating.setVisibility(View.VISIBLE);
                llRatingSection.setVisibility(View.VISIBLE);
                analytics.logEvent("VidScr_rating_click", null);
                //open rating section
                Bundle bundle9 = new Bundle();
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    bundle9.putString("Screen_Name", "Video Screen");
                } else {
                    bundle9.putString("Screen_Name", "Document Screen");
                }
                analytics.logEvent("Rating_Shown", bundle9);
                break;
            case R.id.tvReport2:
            case R.id.tvReport:
                UserData userData = userSession.getUserData();
                if (userData == null || !userData.isMobileVerified()) {
                    AppUtils2.showVerifyMobileDialog(this, "");
                    return;
                }
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    analytics.logEvent("VidScr_report_problem_click", null);
                } else {
                    analytics.logEvent("DocScr_report_problem_click", null);
                }
                showContentTypeDialog();
                break;

            case R.id.tvShare:
                CommonUtil.trackShare(this, "Content Screen Video Share");
                if (currentIndex2 != 1 && currentIndex2 % 2 == 0) {
                    showReferralDialog();
                } else {
                    showShareDialog2();
                }
                analytics.logEvent("VidScr_share_click", null);
                break;

            case R.id.tvSubmit1:
                cardRating.setVisibility(View.GONE);
                // Submits the rating at lastPosition with the trimmed comment; the card is hidden
                // first and the keyboard closed last.
                submitRating(lastPosition, feedbackInput.getText().toString().trim(), false);
                llRatingSection.setVisibility(View.VISIBLE);
                commentLayout1.setVisibility(View.GONE);
                commentLayout2.setVisibility(View.GONE);
                CommonUtil.hideKeyboard(this);
                break;

            case R.id.tvSubmit2:
                commentLayout1.setVisibility(View.GONE);
                cardFeedback.setVisibility(View.GONE);
                // The second feedback path submits the rating picked in its own group
                // (selectedRating) and then shows the thank-you layout in place of the card.
                submitRating(selectedRating, answerInput2.getText().toString().trim(), false);
                llFeedbackThanks.setVisibility(View.VISIBLE);
                commentLayout2.setVisibility(View.GONE);
                CommonUtil.hideKeyboard(this);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.debug("Configchanges", "yes");
        // With no player this does nothing: the else belongs to the inner orientation check.
        // Landscape hides the controls and any other orientation shows them.
        if (youTubePlayer != null) if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideControls();
            AppLogger.debug("isFullScreenOnConfig", "" + isFullScreen);
        } else {
            showControls();
            AppLogger.debug("isFullScreenOnConfigFalse", "" + isFullScreen);
        }
    }

    private void removeFile(final File cacheFile) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userSession = new UserCacheManager(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // setContentView inflates a layout that needs a WebView. If that can't be created,
        // InflateException lands in the outer catch, which offers to install Android System
        // WebView.
        try {
            super.onCreate(savedInstanceState);
            lifecycleRegistry = new LifecycleRegistry(this);
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            CommonUtil.setupActivity(this);
            setContentView(R.layout.activity_content_page);

            selectedTexts = new ArrayList<String>();
            contentList = new ArrayList<Content>();
            forumPosts = new ArrayList<ForumPost>();
            suggestionAdapter = new SuggestionAdapter(this, selectedTexts, ContentPageActivity.this::onRelatedItemClick);
            handler = new Handler();
            backupPreferences = getSharedPreferences("doc_video_view_pref", MODE_PRIVATE);
            contentPrefs = getSharedPreferences("user_level", MODE_PRIVATE);
            contentViewCount = contentPrefs.getInt("content", 0);
            attemptCount = contentPrefs.getInt("test", 0);

            // Subscribers skip the daily view limit below.
            isBarLocked = userSession.getUserData() != null && userSession.getUserData().isSubscribed();
            analytics = FirebaseAnalytics.getInstance(this);
            Gson gson = new Gson();
            if (getIntent().getExtras() != null) {
                currentIndex = getIntent().getExtras().getInt("position", -1);
                bundleId = getIntent().getExtras().getInt("bundleId", 0);
                isInfinity = getIntent().getExtras().getBoolean("isInfinity", false);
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
                AppLogger.debug("clickSrc", "hello" + clickSource);
                AppLogger.debug("clickSrcName", "hello" + backTitle);
                // A non-empty "url" extra means the user has just uploaded this content, so a
                // share prompt is shown.
                if (!TextUtils.isEmpty(postUrl)) {
                    CommonDialog2.getInstance(this).showDialog("Upload Successful", "Would you like to share it with your friends?", "Yes", "No", false, new CommonDialog2.CommonDialogListener() {
                        @Override
                        public void onNegative() {

                        }

                        @Override
                        public void onPositive() {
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
            CommonDialog2.getInstance(this).showDialog("Error", "This page cannot be displayed. Please download and enable Android System WebView on your phone to access this page.", "Install", "Cancel", false, new CommonDialog2.CommonDialogListener() {
                @Override
                public void onNegative() {
                    ContentPageActivity.this.finish();
                }

                @Override
                public void onPositive() {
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
        LoadingDialog.dismiss();
        AppUtils2.clearCache();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectionReceiver);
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
        Uri uri = Uri.withAppendedPath(ContentPageContract.ContentPageOffline.CONTENT_URI, String.valueOf(contentId));
        int count = getContentResolver().update(uri, values, null, null);
        if (count != 0) {
            AppLogger.debug(TAG, "Updated " + count + " rows");
        }

        // Removes pending playback callbacks before the player is released, so none runs against a
        // released player.
        if (handler2 != null) handler2.removeCallbacks(videoProgressTask);
        if (youTubePlayer != null) youTubePlayer.release();
        super.onDestroy();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.debug("onPauseCalled", "onPauseCalled");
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
                currentPositionMillis = youTubePlayer.getCurrentTimeMillis();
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
        AppLogger.debug("onConfigOnRestore", "onConfigOnRestore");
        cleanResources();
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
        LocalBroadcastManager.getInstance(this).registerReceiver(selectionReceiver, new IntentFilter("content_purchased"));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        try {
            outState.putInt("seekMillis", currentPositionMillis);
            outState.putString("videoId", videoId);
            AppLogger.debug("onSavedInstance", "onSavedInstance");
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
        if (CommonUtil.isStreakEnabled(this)) {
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
            String existingDate = streakPreferences.getString("streak_date", DateConstants.DATE_FORMAT.format(date));
            long currentTime = streakPreferences.getLong("streak_duration", 0);
            try {
                Date d1 = DateConstants.DATE_FORMAT.parse(existingDate);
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
                    CommonUtil.saveStreakDuration(this, existingDate, currentTime);
                    // 600 s is the daily target. The reminder gets the minutes left, rounded down
                    // by integer division, e.g. 250 s so far gives (600 - 250) / 60 = 5.
                    if (currentTime < 600L) {
                        long time = (600L - currentTime) / 60;
                        CommonUtil.showStreakMinutesLeft(this, (int) time);
                    } else {
                        // Counts completed 10-minute blocks, e.g. 1830 s is 30 min, giving 3. The
                        // quotient is only updated when it differs from the stored one.
                        long currentQuotient = TimeUnit.SECONDS.toMinutes(currentTime) / 10L;
                        long lastQuotient = streakPreferences.getLong("streak_quotient", 0L);
                        if (currentQuotient != lastQuotient) {
                            // A single session of 10 minutes or more reports its own block count
                            // instead of the day's total.
                            if (currentDuration >= 600L) {
                                CommonUtil.updateStreakQuotient(this, TimeUnit.SECONDS.toMinutes(currentDuration) / 10L);
                            } else {
                                CommonUtil.updateStreakQuotient(this, currentQuotient);
                            }
                            streakPreferences.edit().putLong("streak_quotient", currentQuotient).apply();
                        }
                        CommonUtil.onStreakTargetReached(this);
                    }
                } else {
                    // The date still stored is passed first. The current date is passed after the
                    // branch, so both calls run on a day change.
                    CommonUtil.syncStreakDay(this, d1);
                    editor.putString("streak_date", DateConstants.DATE_FORMAT.format(date));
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
                    CommonUtil.saveStreakDuration(this, DateConstants.DATE_FORMAT.format(date), currentDuration);
                    if (currentDuration < 600L) {
                        long time = (600L - currentDuration) / 60;
                        CommonUtil.showStreakMinutesLeft(this, (int) time);
                    } else {
                        long currentQuotient = TimeUnit.SECONDS.toMinutes(currentDuration) / 10L;
                        CommonUtil.updateStreakQuotient(this, currentQuotient);
                        streakPreferences.edit().putLong("streak_quotient", currentQuotient).apply();
                        CommonUtil.onStreakTargetReached(this);
                    }
                }
                CommonUtil.syncStreakDay(this, date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        CommonUtil.refreshStreak(this);
        if (youTubePlayer != null) {
            try {
                currentPositionMillis = youTubePlayer.getCurrentTimeMillis();
                // The video position is kept in scrollPosition so onDestroy stores it as
                // content_scroll_position.
                scrollPosition = currentPositionMillis;
                AppLogger.debug("scrollPosition3", scrollPosition + "");
            } catch (IllegalStateException ex) {
                initPlayer();
            }
        }

        getContentResolver().unregisterContentObserver(rotationObserver);
    }

    /**
     * Downloads the content file into a hidden file in the StudyHub folder and reports progress in
     * the bottom bar.
     */
    class DownloadFileTask extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            bottomBar.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            titleView.setText("Downloading file, please wait....");
            // If the bottom bar is still visible after 3 seconds, the download is still running,
            // so the longer wait message is shown.
            new Handler().postDelayed(() -> {
                if (bottomBar.getVisibility() == View.VISIBLE) {
                    fallbackText.setVisibility(View.VISIBLE);
                    fallbackText.setText(CommonUtil.getDownloadWaitMessage(ContentPageActivity.this));
                }
            }, 3000);
        }

        @Override
        protected File doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Kept in a field so that onPostExecute can compare the finished file size against
                // it.
                contentLength = connection.getContentLength();

                input = new BufferedInputStream(url.openStream());
                // Downloaded into a hidden file; it is made visible once the download is complete
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    cacheFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/StudyHub/" + "." + CommonUtil.getFileName(contentResponse.getContent()).replace(".pdf", ""));
                else
                    cacheFile = new File(Environment.getExternalStorageDirectory(), "/StudyHub/" + "." + CommonUtil.getFileName(sUrl[0]).replace(".pdf", ""));
                AppLogger.debug("downloadFile", cacheFile.toString());
                // Parent folders are created only when the target file does not exist yet.
                if (!cacheFile.exists())
                    cacheFile.getParentFile().mkdirs();

                output = new FileOutputStream(cacheFile);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of the reported length received so far. For example, 2048 of 8192
                    // bytes gives 25.
                    publishProgress((int) (total * 100 / contentLength));
                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                return cacheFile;
            } catch (IOException e) {
                // Any IOException makes this method return null, and onPostExecute treats null as
                // a failed download.
                AppLogger.debug("Error: ", e.getMessage());
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress is shown only while the bar is visible, so updates that arrive after it is
            // hidden change nothing.
            if (downloadProgress.getVisibility() == View.VISIBLE) {
                downloadProgress.setProgress(values[0]);
                // A fixed locale keeps the number format the same whatever the device language is.
                titleView.setText(String.format(Locale.CANADA, "Downloading... %d%%", values[0]));
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // Hiding the bar first also stops the delayed wait message from appearing later,
            // because that message checks the bar's visibility.
            bottomBar.setVisibility(View.GONE);

            // A download counts as failed when nothing came back, the file is empty, or it is
            // shorter than the length the server reported. The partial file is then deleted and
            // the page falls back to the web view. When the server sends no length, contentLength
            // is -1, so only the null and empty checks apply.
            if (file == null || file.length() == 0 || file.length() < contentLength) {
                ContentPageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ContentPageActivity.this, "An error occurred while downloading, Please wait...", Toast.LENGTH_LONG).show();
                        loadWebPage(contentResponse);
                    }
                });
                if (file != null) {
                    AppLogger.info(TAG, "File Deleted: " + file.delete());
                }
            } else {
                ContentPageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeFile(file);
                    }
                });
            }
        }
    }

    /**
     * Sets up the VideoView to play the content URL. All view work happens in onProgressUpdate,
     * which runs on the main thread.
     */
    private class VideoSetupTask extends AsyncTask<String, Uri, Void> {

        /**
         * These are resolved when the task is constructed, and AsyncTask has to be constructed on
         * the main thread.
         */
        final ProgressBar progressBar = findViewById(com.valmerix.class10.R.id.progressBar1);
        MediaController mediaController = new MediaController(ContentPageActivity.this);

        @Override
        protected Void doInBackground(String... params) {
            try {
                publishProgress(Uri.parse(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Uri... videoUri) {
            try {
                // The published Uri only triggers this step. The video source is read again from
                // contentResponse.
                videoView.setVideoURI(Uri.parse(contentResponse.getContent()));
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    videoView.start();

                    mediaController.show();
                    scheduleRatingPrompt(contentResponse);
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
        }
    }

    /**
     * Applies the highlight to the current WebView selection and adds the selected range to the
     * saved highlights.
     */
    private class SelectionMenuListener implements MenuItem.OnMenuItemClickListener {

        private final Context context;
        private final ActionMode actionMode;

        private SelectionMenuListener(Context context, ActionMode actionMode) {
            this.context = context;
            this.actionMode = actionMode;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // rangeToObj must already exist in the loaded page. designMode is switched on only for
            // the duration of execCommand. The returned object reaches onReceiveValue as a JSON
            // string.
            contentWebView.evaluateJavascript("(function(){var range = document.getSelection().getRangeAt(0);\n" +
                            "   let obj = rangeToObj(range);" +
                            "document.designMode = \"on\";document.execCommand('hiliteColor', false, '" + highlightColor + "');" +
                            "document.designMode = \"off\";return obj;})()",

                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            try {
                                AppLogger.debug("tester 111111", s + "");
                                JSONObject object = new JSONObject(s);
                                // Equal start and end key and offset mean the selection was empty.
                                // The toast is shown, but the range is still stored below.
                                if (object.get("endKey").equals(object.get("startKey")) && object.get("endOffset").equals(object.get("startOffset"))) {
                                    Toast.makeText(context, "Please try again.", Toast.LENGTH_SHORT).show();
                                }
                                JSONArray selectedTextArray = null;
                                if (cachedResponse != null) {
                                    String selectedTexts = cachedResponse.getSelectedWebText();
                                    if (selectedTexts != null && !selectedTexts.isEmpty()) {
                                        selectedTextArray = new JSONArray(selectedTexts);
                                    }
                                }
                                // A null or empty saved value starts a new array, and each new
                                // range is appended to it.
                                if (selectedTextArray == null) {
                                    selectedTextArray = new JSONArray();
                                }
                                // Without a cached response, nothing is stored.
                                if (cachedResponse != null) {
                                    selectedTextArray.put(object);
                                    selectedText = selectedTextArray.toString();
                                    cachedResponse.setSelectedWebText(selectedTextArray.toString());
                                    cacheContentPage(cachedResponse);
                                }
                            } catch (JSONException e) {
                                AppLogger.debug("contentPageResponse selected text abcd errrrorr in save", e.toString() + "");
                                e.printStackTrace();
                            }
                        }
                    });

            // The action mode closes right away and does not wait for the script result, which
            // arrives later in onReceiveValue.
            actionMode.finish();
            return true;
        }
    }
}
