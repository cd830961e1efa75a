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
import androidx.lifecycle.j;
import androidx.lifecycle.k;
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
import com.valmerix.util.AppUtils;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils2;
import com.valmerix.util.UserSession;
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

/**
 * Lint's ApplySharedPref check is silenced for the whole class, so commit() calls on preferences
 * are not flagged.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {

    public static class JavascriptBridge {
        @JavascriptInterface
        public void callback(String value) {
            AppLogger.debug(TAG, "SELECTION 1111:" + value);
        }
    }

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
    private LinearLayout downloadProgress;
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
    private RelativeLayout overlayView;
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
    private UserSession userSession;
    private Typeface boldTypeface;
    private RelativeLayout titleLayout;
    private TextView pageIndicatorTextView2;
    private LinearLayout llRatingSection;
    FirebaseAnalytics analytics;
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
    private k lifecycle;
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
    private final String apiKey = "YOUR_YOUTUBE_API_KEY"; // Your YouTube API Key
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
            analytics.a("Rating_Shown", bundle);
        }
    };

    // Hides the floating controls while they are still shown
    private final Runnable bannerRefreshTask = new Runnable() {
        @Override
        public void run() {
            // This does nothing if the controls are already hidden, so a late post does not hide
            // them twice.
            if (topControlsLayout.getVisibility() == View.VISIBLE) {
                downloadFab.l();
                fabSecondary.l();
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
                            if (question.getTime() == youTubePlayer.a() / 1000) {
                                showVideoQuestion(question);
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
                            if (topic.getStartTime().intValue() == youTubePlayer.a() / 1000) {
                                topic.setBold(true);
                                topicAdapter.k();
                            }
                        }
                    }
                    // The task keeps reposting itself every second while the player value is below
                    // durationMillis. Once it reaches that end, polling stops, the player is
                    // paused and onVideoPartEnded runs, so the end is acted on once per run.
                    if (youTubePlayer.a() < durationMillis) {
                        handler2.postDelayed(this, 1000L);
                    } else {
                        handler2.removeCallbacks(this);
                        youTubePlayer.pause();
                        onVideoPartEnded();
                    }
                } catch (IllegalStateException e) {
                    initPlayer();
                }
            }
        }
    };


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
                enterImmersiveMode();
                handler2 = new Handler();


                videoDetailsLayout.setVisibility(View.VISIBLE);
                pdfDetailsLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);

                // The video id, start and end all come from the same content string.
                // durationMillis is the end limit that videoProgressTask checks against.
                videoId = AppUtils.getYoutubeVideoId(contentPageResponse.getContent());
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
                if (AppUtils.getThemeMode(this).equalsIgnoreCase("dark_mode_yes")) {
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
                enterImmersiveMode();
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

            bindContentPage(contentPageResponse);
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
            AppUtils2.promptMobileVerification(this);
        }

        ContentPageViewModel fetchViewModel = new ContentPageViewModel(this, String.valueOf(this.contentId));
        fetchViewModel.getContentPage().h(this, this::onContentLoaded);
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
        AppUtils.sendEvent(ContentPageActivity.this, "Document reading Limit");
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
        analytics.a("MaxLimit_popup_learn_more", bundle);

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
                CourseOpener.openListItem(this, nextItem.getItemId(), "", nextItem.getItemName(), new Gson().toJson(contentPageList), contentPageList.indexOf(nextItem));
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
                CourseOpener.openListItem(this, previousItem.getItemId(), "", previousItem.getItemName(), new Gson().toJson(contentPageList), contentPageList.indexOf(previousItem));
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
}
