package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.j;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.class10.R;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.MyVideoView;
import com.valmerix.util.ProgressWheel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Activity that shows one content page. Text and PDF content appear in WebViews, and video plays
 * in a WebView, a YouTube player or a native video view.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {
    private CardView adCard;
    private TextView tvStart;
    private LinearLayout adBannerLayout;
    private CardView cvViewAll;
    private TextView tvTryAgain;
    private LinearLayout llNoInternet;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private CardView cvInfinityBanner;
    private TextView tvViewAll;
    private LinearLayout llContentLayout;
    private SharedPreferences sharedPref;
    private CardView cvLearnMore;
    private TextView tvDownload;
    private LinearLayout llShareBar;
    private CardView cvStreakActivation;
    private TextView tvReport;
    private LinearLayout llLimit;
    private boolean isBarLocked;
    private CardView cvAboutText;
    private TextView tvOtherOptions;
    private LinearLayout llDisclaimer;
    private CardView cvOtherOptions;
    private TextView tvAsk;
    private LinearLayout llOtherOptions;
    private View separatorView;
    private CardView cvPageNo;
    private TextView tvNeed;
    private LinearLayout llAsk;
    private SwitchCompat mSwitch;
    private RelativeLayout rlPlaceholder;
    private TextView tvShareHeader;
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
    private RelativeLayout rlPdfLayout;
    private TextView tvDisclaimer;
    private LinearLayout adsLayout;
    private RelativeLayout rlMainLayout;
    private TextView tvShare;
    private LinearLayout llNext;
    private RelativeLayout rlTitleLayout;
    private TextView tvBookmark;
    private LinearLayout llNeedVideo;
    private RelativeLayout mOverlayView;
    private TextView tvRate;
    private LinearLayout llUnlockAll;
    private String selectedText;
    private RelativeLayout rlMainLayout2;
    private TextView tvReport2;
    private LinearLayout llAskVideo;
    private Typeface typeface;
    private RelativeLayout rlRatingLayout1;
    private TextView tvSave;
    private LinearLayout llBackToCourseVideo;
    private RadioButton rbExcellent1;
    private RelativeLayout rlInfinityBanner2;
    private TextView tvLimit;
    private LinearLayout llVideoTimeline;
    private RadioButton rbPoor1;
    private TextView tvPlaceholder;
    private TextView tvLimitMessage;
    private LinearLayout llCountDown;
    private RadioButton rbAverage1;
    private TextView tvPlaceholder2;
    private TextView text1;
    private Button btnOk;
    private RadioGroup rgRating1;
    private TextView tvTitle;
    private TextView tvQuestionsLeft;
    private EditText etComment1;
    private RadioGroup rgRating2;
    private TextView tvTitle2;
    private TextView tvTimeRemaining;
    private EditText etComment2;
    private TextView tvUserName2;
    private TextView tvTextUserName;
    private TextView tvTotalViews2;
    private TextView tvTextRating;
    private TextView tvTextViews;
    private YouTubePlayerView youTubeView;
    private TextView tvTimeLeft;
    private TextView tvDocTitle;
    private TextView tvShareWithFriends;
    private TextView tvViewMoreOthers;
    private TextView tvUpNext;
    private RecyclerView rvContent;
    private FloatingActionButton fabDownload;
    private TextView tvNextItem;
    private RecyclerView rvVideoTimeline;
    private FloatingActionButton fabShare;
    private TextView tvUnlockAll;
    private ImageView ivUserImage2;
    private TextView tvPageNumber;
    private String contentType;
    private ImageView ivLogo;
    private TextView tvAuthor;
    private String categoryId;
    private ImageView ivBannerAd;
    private TextView tvRating2;
    private TextView tvRating;
    private String categoryName;
    private ImageView ivTextUserImage;
    private TextView tvViews;
    private String linkText;
    private ImageView ivShare;
    private TextView tvLayoutTitle;
    private ImageView ivNeedVideo;
    private TextView tvAskVideo;
    private String sourceName;
    private ImageView ivNeed;
    private TextView tvNeedVideo;
    private String backTitle;
    private ImageView ivDownload;
    private TextView tvBackToCourseVideo;
    private WebView wvVideo;
    private ImageView ivSave;
    private TextView tvSubmit1;
    private WebView wvPdfNew;
    private ImageView ivAskVideo;
    private TextView tvVideoTimeline;
    private WebView wvContent;
    private ImageView ivUnlock;
    private TextView tvcountDowntimer;
    private ProgressWheel progress_wheel;
    private ImageView ivAsk;
    private TextView tvYourRating1;
    private LinearLayout llRatingLayout1;
    private NestedScrollView nsv;
    private ImageView iReport;
    private TextView tvYourRating2;
    private LinearLayout llComment1;
    private ContentPageResponse contentResponse;
    private ImageView ivBackToCourseVideo;
    private TextView tvQuote;
    private LinearLayout llVideo;
    private ContentPageResponse cachedResponse;
    private ImageView ivPlaceholder;
    private TextView tvTimer;
    private LinearLayout llRatingLayout2;
    private MyVideoView mVideoView;
    private ImageView ivPlaceholder2;
    private TextView tvAdMainText;
    private LinearLayout llComment2;
    private CardView cvRatingOptions;
    private TextView tvAdSubText;
    private LinearLayout llPlayStoreRating1;
    private CardView cvFeedbackOptions;
    private TextView tvAdSubText2;
    private LinearLayout llPlayStoreRating2;
    private int screenHeight;
    private boolean isDarkMode;
    private final Runnable delayedRunnable;
    private int scrollPosition;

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

    /**
     * Must run after sharedPref, isBarLocked, backTitle and contentType are set. sharedPref is
     * dereferenced at the end, isBarLocked decides long-press and title selection, and contentType
     * is read when a text page finishes loading.
     */
    private void initViews() {
        this.nsv = (NestedScrollView) findViewById(R.id.mScroll);
        this.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onContentScrolled(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        // Pull-to-refresh is turned off. The layout is still used as a loading indicator through
        // setRefreshing in the WebView clients.
        this.swipeRefreshLayout.setEnabled(false);
        // screenHeight is the default display's height in pixels, taken once when the views are
        // set up.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.screenHeight = point.y;
        this.mVideoView = (MyVideoView) findViewById(R.id.mVideoView);
        // setZOrderOnTop places the video surface above the activity window, so views in the
        // layout cannot draw over it.
        this.mVideoView.setZOrderOnTop(true);
        this.fabDownload = (FloatingActionButton) findViewById(R.id.fabDownload);
        this.fabShare = (FloatingActionButton) findViewById(R.id.fabShare);
        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        ImageView ivClose2 = (ImageView) findViewById(R.id.ivClose2);
        ImageView ivGoToLearnTab = (ImageView) findViewById(R.id.ivGoToLearnTab);
        this.ivUserImage2 = (ImageView) findViewById(R.id.ivUserImage2);
        this.ivTextUserImage = (ImageView) findViewById(R.id.ivTextUserImage);
        this.ivShare = (ImageView) findViewById(R.id.ivShare);
        this.ivNeedVideo = (ImageView) findViewById(R.id.ivNeedVideo);
        this.ivNeed = (ImageView) findViewById(R.id.ivNeed);
        this.ivDownload = (ImageView) findViewById(R.id.ivDownload);
        this.ivSave = (ImageView) findViewById(R.id.ivSave);
        this.ivAskVideo = (ImageView) findViewById(R.id.ivAskVideo);
        this.ivUnlock = (ImageView) findViewById(R.id.ivUnlock);
        this.ivAsk = (ImageView) findViewById(R.id.ivAsk);
        this.iReport = (ImageView) findViewById(R.id.ivReport);
        this.ivBackToCourseVideo = (ImageView) findViewById(R.id.ivBackToCourseVideo);
        this.ivPlaceholder = (ImageView) findViewById(R.id.ivPlaceholder);
        this.ivPlaceholder2 = (ImageView) findViewById(R.id.ivPlaceholder2);
        this.ivBannerAd = (ImageView) findViewById(R.id.ivBannerAd);
        ImageView ivShare2 = (ImageView) findViewById(R.id.ivShare2);
        this.ivLogo = (ImageView) findViewById(R.id.ivLogo);
        this.rvContent = (RecyclerView) findViewById(R.id.rvContent);
        // Disabling nested scrolling makes the list move with the enclosing NestedScrollView
        // instead of scrolling on its own.
        this.rvContent.setNestedScrollingEnabled(false);
        this.cvRatingOptions = (CardView) findViewById(R.id.cvFeedback1);
        this.cvFeedbackOptions = (CardView) findViewById(R.id.cvFeedback2);
        // Field names and ids do not line up: adCard holds cvInfinityBanner, and cvInfinityBanner
        // holds cvInfinityBanner2.
        this.adCard = (CardView) findViewById(R.id.cvInfinityBanner);
        this.cvViewAll = (CardView) findViewById(R.id.cvViewAll);
        this.llReport = (LinearLayout) findViewById(R.id.llReport);
        this.llOtherOptions = (LinearLayout) findViewById(R.id.llOtherOptions);
        this.cvInfinityBanner = (CardView) findViewById(R.id.cvInfinityBanner2);
        this.cvLearnMore = (CardView) findViewById(R.id.cvLearnMore);
        this.cvStreakActivation = (CardView) findViewById(R.id.cvStreakActivation);
        this.cvAboutText = (CardView) findViewById(R.id.cvAboutText);
        // Held as FrameLayout, the parent class of CardView, because it is only given a click
        // listener.
        FrameLayout cvCorrectQuestions = (CardView) findViewById(R.id.cvCorrectQuestions);
        this.youTubeView = (YouTubePlayerView) findViewById(R.id.youTubeVideo);
        this.wvVideo = (WebView) findViewById(R.id.wvVideo);
        this.wvContent = (WebView) findViewById(R.id.wvContent);
        this.llAsk = (LinearLayout) findViewById(R.id.llAsk);
        this.tvDocTitle = (TextView) findViewById(R.id.tvDocTitle);
        this.cvOtherOptions = (CardView) findViewById(R.id.cvViewMoreOthers);
        this.tvViewMoreOthers = (TextView) findViewById(R.id.tvViewMoreOthers);
        this.llRemainingOtherOptions = (LinearLayout) findViewById(R.id.llRemainingOtherOptions);
        this.rbAverage1 = (RadioButton) findViewById(R.id.rbAverage1);
        this.rbPoor1 = (RadioButton) findViewById(R.id.rbPoor1);
        this.rbExcellent1 = (RadioButton) findViewById(R.id.rbExcellent1);
        this.rgRating1 = (RadioGroup) findViewById(R.id.rgRating1);
        this.rgRating2 = (RadioGroup) findViewById(R.id.rgRating2);
        this.llCountDown = (LinearLayout) findViewById(R.id.llCountDown);
        this.tvcountDowntimer = (TextView) findViewById(R.id.tvcountDowntimer);
        this.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                // Each finished load schedules the feedback prompt, so a reload schedules it
                // again.
                ContentPageActivity.this.scheduleFeedbackPrompt(ContentPageActivity.this.contentResponse);
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(false);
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
                    nsv.scrollTo(0, ContentPageActivity.this.scrollPosition);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // String concatenation turns a null selectedText into the text "null", so this log
                // line never throws.
                AppLogger.debug("sam abccdddd", "" + ContentPageActivity.this.selectedText);
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Links never load inside this WebView because both overloads return true. A URL
                // is handed to deep-link handling when it contains the app host anywhere in the
                // string; any other URL is dropped. The WebResourceRequest overload is used from
                // API 24; older devices call the String overload, so the two must stay in step.
                if (webResourceRequest.getUrl().toString().contains("learnapp.example")) {
                    AppUtils.handleDeepLink(webResourceRequest.getUrl(), ContentPageActivity.this, "");
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str.contains("learnapp.example")) {
                    AppUtils.handleDeepLink(Uri.parse(str), ContentPageActivity.this, "");
                }
                return true;
            }
        });
        this.wvContent.getSettings().setJavaScriptEnabled(true);
        this.wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.wvContent.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the bridge as window.javascriptinterface.callback(text). Renaming
        // this string breaks those calls.
        this.wvContent.addJavascriptInterface(new JavascriptBridge(), "javascriptinterface");
        this.wvContent.getSettings().setSupportZoom(true);
        this.wvContent.getSettings().setBuiltInZoomControls(true);
        this.wvContent.getSettings().setDisplayZoomControls(false);
        this.wvContent.setHorizontalScrollBarEnabled(true);
        this.wvContent.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        if (!this.isBarLocked) {
            this.wvContent.setOnLongClickListener(view -> {
                return true;
            });
            this.wvContent.setLongClickable(true);
            // A View keeps only one long-click listener, so this one replaces the listener set
            // just above. Returning false lets the WebView's own long-press handling, such as text
            // selection, go ahead. When isBarLocked is true, no long-click setup is done here.
            this.wvContent.setOnLongClickListener(view -> {
                return false;
            });
        }

        // View.setOnScrollChangeListener needs API 23. On older devices, WebView scroll changes
        // are not reported.
        if (Build.VERSION.SDK_INT >= 23) {
            this.wvContent.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onWebViewScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        }

        this.wvVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                ContentPageActivity.this.scheduleFeedbackPrompt(ContentPageActivity.this.contentResponse);
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(true);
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
        this.wvVideo.getSettings().setJavaScriptEnabled(true);
        this.wvVideo.getSettings().setSupportZoom(true);
        this.wvVideo.getSettings().setDisplayZoomControls(false);
        this.wvVideo.getSettings().setBuiltInZoomControls(true);
        this.wvVideo.setScrollbarFadingEnabled(true);
        this.wvPdfNew = (WebView) findViewById(R.id.wvPdfContent);
        this.wvPdfNew.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                ContentPageActivity.this.scheduleFeedbackPrompt(ContentPageActivity.this.contentResponse);
                // Reload the viewer when the page came back empty.
                if (ContentPageActivity.this.wvPdfNew.getContentHeight() == 0) {
                    WebView webView2 = ContentPageActivity.this.wvPdfNew;
                    ContentPageActivity contentPageActivity = ContentPageActivity.this;
                    // contentResponse must be non-null here. It is read on every finished load,
                    // including reloads.
                    webView2.loadUrl(contentPageActivity.buildViewerUrl(contentPageActivity.contentResponse.getContent()));
                    return;
                }
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                ContentPageActivity.this.swipeRefreshLayout.setRefreshing(true);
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
        this.wvPdfNew.getSettings().setJavaScriptEnabled(true);
        this.wvPdfNew.getSettings().setSupportZoom(true);
        this.wvPdfNew.getSettings().setDisplayZoomControls(false);
        this.wvPdfNew.getSettings().setBuiltInZoomControls(true);
        // Unlike the video WebView, the PDF view keeps its scrollbars visible instead of fading
        // them.
        this.wvPdfNew.setScrollbarFadingEnabled(false);
        this.progress_wheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        // This id comes from a library's R class, not the app's. The layout must contain a view
        // with that id, or this field is null.
        this.progressBar = (ProgressBar) findViewById(com.payu.phonepe.R.id.progressBar);
        this.etComment1 = (EditText) findViewById(R.id.etComment1);
        this.etComment2 = (EditText) findViewById(R.id.etComment2);
        // adsLayout holds the share-with-friends row, not an ad container.
        this.adsLayout = (LinearLayout) findViewById(R.id.llShareWithFriends);
        this.llRatingLayout1 = (LinearLayout) findViewById(R.id.llRatingLayout1);
        this.llRatingLayout2 = (LinearLayout) findViewById(R.id.llRatingLayout2);
        this.llComment1 = (LinearLayout) findViewById(R.id.llComment1);
        this.llComment2 = (LinearLayout) findViewById(R.id.llComment2);
        this.llVideo = (LinearLayout) findViewById(R.id.llVideo);
        this.llPlayStoreRating1 = (LinearLayout) findViewById(R.id.llPlayStoreRating1);
        this.llPlayStoreRating2 = (LinearLayout) findViewById(R.id.llPlayStoreRating2);
        this.adBannerLayout = (LinearLayout) findViewById(R.id.llInfinityBanner);
        this.llContentLayout = (LinearLayout) findViewById(R.id.llContentLayout);
        this.llShareBar = (LinearLayout) findViewById(R.id.llShareBar);
        this.llNoInternet = (LinearLayout) findViewById(R.id.llNoInternet);
        this.llNext = (LinearLayout) findViewById(R.id.llNext);
        this.rlMainLayout = (RelativeLayout) findViewById(R.id.rlMainLayout);
        this.rlTitleLayout = (RelativeLayout) findViewById(R.id.rlTitleLayout);
        // mOverlayView holds the streak activation layout.
        this.mOverlayView = (RelativeLayout) findViewById(R.id.rlStreakActivation);
        this.rlMainLayout2 = (RelativeLayout) findViewById(R.id.rlMainLayout2);
        this.rlRatingLayout1 = (RelativeLayout) findViewById(R.id.rlRatingLayout1);
        this.rlInfinityBanner2 = (RelativeLayout) findViewById(R.id.rlInfinityBanner2);
        this.rlTitleLayout2 = (RelativeLayout) findViewById(R.id.rlTitleLayout2);
        this.rlContentStats2 = (RelativeLayout) findViewById(R.id.rlContentStats2);
        this.rlPdfLayout = (RelativeLayout) findViewById(R.id.rlPdfLayout);
        this.llLimit = (LinearLayout) findViewById(R.id.llLimit);
        this.llDisclaimer = (LinearLayout) findViewById(R.id.llDisclaimer);
        this.rlPlaceholder = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        this.rlPlaceholder2 = (RelativeLayout) findViewById(R.id.rlPlaceholder2);
        this.rlVideoView = (RelativeLayout) findViewById(R.id.rlVideoView);
        this.tvOtherOptions = (TextView) findViewById(R.id.tvOtherOptions);
        this.tvAsk = (TextView) findViewById(R.id.tvAsk);
        this.llDownload = (LinearLayout) findViewById(R.id.llDownload);
        this.llSave = (LinearLayout) findViewById(R.id.llSave);
        this.llNeed = (LinearLayout) findViewById(R.id.llNeed);
        this.llNeedVideo = (LinearLayout) findViewById(R.id.llNeedVideo);
        this.llBackToCourseVideo = (LinearLayout) findViewById(R.id.llBackToCourseVideo);
        this.llVideoTimeline = (LinearLayout) findViewById(R.id.llVideoTimeline);
        this.rvVideoTimeline = (RecyclerView) findViewById(R.id.rvVideoTimeline);
        this.llUnlockAll = (LinearLayout) findViewById(R.id.llUnlockAll);
        this.llAskVideo = (LinearLayout) findViewById(R.id.llAskVideo);
        this.cvPageNo = (CardView) findViewById(R.id.cvPageNo);
        this.tvUnlockAll = (TextView) findViewById(R.id.tvUnlockAll);
        this.tvPageNumber = (TextView) findViewById(R.id.tvPageNumber);
        this.tvNeed = (TextView) findViewById(R.id.tvNeed);
        this.tvSubmit1 = (TextView) findViewById(R.id.tvSubmit1);
        this.tvVideoTimeline = (TextView) findViewById(R.id.tvVideoTimeline);
        TextView textView2 = (TextView) findViewById(R.id.tvSubmit2);
        this.tvAuthor = (TextView) findViewById(R.id.tvAuthor);
        this.tvRating = (TextView) findViewById(R.id.tvRating);
        this.tvViews = (TextView) findViewById(R.id.tvViews);
        this.tvLayoutTitle = (TextView) findViewById(R.id.tvLayoutTitle);
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        this.tvLimitMessage = (TextView) findViewById(R.id.tvLimitMessage);
        this.text1 = (TextView) findViewById(R.id.text1);

        // The same flag works in reverse here. When locked, the title becomes selectable; when
        // unlocked, only the WebView long-press is set up.
        if (isBarLocked) {
            this.tvTitle2.setTextIsSelectable(true);
        }
        TextView tvNotNow1 = (TextView) findViewById(R.id.tvNotNow1);
        TextView adsCardTV = (TextView) findViewById(R.id.tvNotNow2);
        TextView tvOkay = (TextView) findViewById(R.id.tvOkay1);
        TextView tvOkay2 = (TextView) findViewById(R.id.tvOkay2);
        this.tvPlaceholder = (TextView) findViewById(R.id.tvPlaceholder);
        this.tvPlaceholder2 = (TextView) findViewById(R.id.tvPlaceholder2);
        this.tvUserName2 = (TextView) findViewById(R.id.tvUserName2);
        this.tvTotalViews2 = (TextView) findViewById(R.id.tvTotalViews2);
        this.tvRating2 = (TextView) findViewById(R.id.tvRating2);
        this.tvYourRating1 = (TextView) findViewById(R.id.tvYourRating1);
        this.tvYourRating2 = (TextView) findViewById(R.id.tvYourRating2);
        this.tvQuote = (TextView) findViewById(R.id.tvQuote);
        this.tvTimer = (TextView) findViewById(R.id.tvTimer);
        this.tvStart = (TextView) findViewById(R.id.tvStart);
        this.tvAdMainText = (TextView) findViewById(R.id.tvAdMainText);
        this.tvAdSubText = (TextView) findViewById(R.id.tvAdSubText);
        this.tvAdSubText2 = (TextView) findViewById(R.id.tvAdSubText2);
        this.tvTryAgain = (TextView) findViewById(R.id.tvTryAgain);
        this.tvViewAll = (TextView) findViewById(R.id.tvViewAll);
        this.tvDownload = (TextView) findViewById(R.id.tvDownload);
        this.tvReport = (TextView) findViewById(R.id.tvReport);
        this.tvAskVideo = (TextView) findViewById(R.id.tvAskVideo);
        this.tvNeedVideo = (TextView) findViewById(R.id.tvNeedVideo);
        this.tvBackToCourseVideo = (TextView) findViewById(R.id.tvBackToCourseVideo);
        this.tvShareHeader = (TextView) findViewById(R.id.tvShareHeader);
        this.tvShareValmeRix = (TextView) findViewById(R.id.tvShareValmeRix);
        this.tvShareWhatsApp = (TextView) findViewById(R.id.tvShareWhatsApp);
        this.tvNext = (TextView) findViewById(R.id.tvNext);
        this.tvDisclaimer = (TextView) findViewById(R.id.tvDisclaimer);
        this.tvDisclaimerLabel = (TextView) findViewById(R.id.tvDisclaimerLabel);
        this.tvShare = (TextView) findViewById(R.id.tvShare);
        this.tvRate = (TextView) findViewById(R.id.tvRate);
        this.tvReport2 = (TextView) findViewById(R.id.tvReport2);
        this.tvBookmark = (TextView) findViewById(R.id.tvBookmark);
        this.tvSave = (TextView) findViewById(R.id.tvSave);
        this.tvShareWithFriends = (TextView) findViewById(R.id.tvShareWithFriends);
        this.tvLimit = (TextView) findViewById(R.id.tvLimit);
        this.tvQuestionsLeft = (TextView) findViewById(R.id.tvQuestionsLeft);
        this.tvTimeRemaining = (TextView) findViewById(R.id.tvTimeRemaining);
        this.tvTimeLeft = (TextView) findViewById(R.id.tvTimeLeft);
        this.tvTextUserName = (TextView) findViewById(R.id.tvTextUserName);
        this.tvTextViews = (TextView) findViewById(R.id.tvTextViews);
        this.tvTextRating = (TextView) findViewById(R.id.tvTextRating);
        this.tvUpNext = (TextView) findViewById(R.id.tvUpNext);
        this.tvNextItem = (TextView) findViewById(R.id.tvNextItem);
        this.pbStreakActivation = (ProgressBar) findViewById(R.id.pbStreakActivation);
        this.separatorView = findViewById(R.id.separatorView);
        this.mSwitch = (SwitchCompat) findViewById(R.id.switchContent);
        this.mSwitch.setOnCheckedChangeListener((compoundButton, z) -> {
            onNightModeToggled(compoundButton, z);
        });
        // Theme mode is compared ignoring case against "dark_mode_yes", so getThemeMode must not
        // return null. The flag is set before applyThemeColors runs.
        this.isDarkMode = AppUtils.getThemeMode(this).equalsIgnoreCase("dark_mode_yes");
        applyThemeColors();
        this.btnOk = (Button) findViewById(R.id.btnOk);
        setupRelatedList();
        // Every view registered below shares the activity's single onClick, which must tell them
        // apart by view.
        this.fabShare.setOnClickListener(this);
        this.fabDownload.setOnClickListener(this);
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
        this.llBackToCourseVideo.setOnClickListener(this);
        tvOkay2.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivShare2.setOnClickListener(this);
        ivGoToLearnTab.setOnClickListener(this);
        this.ivUserImage2.setOnClickListener(this);
        this.ivTextUserImage.setOnClickListener(this);
        this.llPlayStoreRating1.setOnClickListener(this);
        this.llPlayStoreRating2.setOnClickListener(this);
        this.llDownload.setOnClickListener(this);
        this.tvShare.setOnClickListener(this);
        this.tvBookmark.setOnClickListener(this);
        this.tvReport.setOnClickListener(this);
        this.tvReport2.setOnClickListener(this);
        this.tvRate.setOnClickListener(this);
        this.llSave.setOnClickListener(this);
        this.adsLayout.setOnClickListener(this);
        this.cvOtherOptions.setOnClickListener(this);
        cvCorrectQuestions.setOnClickListener(this);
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
        this.wvPdfNew.setOnTouchListener((view, motionEvent) -> {
            return onPlayerTouch(view, motionEvent);
        });
        // Same rule for the content WebView: returning true from the handler stops the touch from
        // reaching the page.
        this.wvContent.setOnTouchListener((view, motionEvent) -> {
            return onScrollTouch(view, motionEvent);
        });
        // The two rating groups report to separate handlers, one for each feedback card.
        this.rgRating1.setOnCheckedChangeListener((radioGroup, i) -> {
            onRatingChanged(radioGroup, i);
        });
        this.rgRating2.setOnCheckedChangeListener((radioGroup, i) -> {
            onRatingSelected(radioGroup, i);
        });
        // Missing keys default to "0", which passes the emptiness checks. Ads setup is skipped
        // only when a stored value is itself empty.
        this.categoryId = this.sharedPref.getString("catId", "0");
        this.categoryName = this.sharedPref.getString("catName", "0");
        if (!TextUtils.isEmpty(this.categoryId) && !TextUtils.isEmpty(this.categoryName)) {
            setupUnlockAds(this.categoryName, this.categoryId);
        }
    }
}
