package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.lifecycle.j;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserSession;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Counters in this class are written with commit(), which saves synchronously, instead of apply().
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {

    private static final String TAG = ContentPageActivity.class.getSimpleName();

    private ProgressWheel progressWheel;
    private RelativeLayout headerLayout, titleLayout, contentErrorLayout;
    private LinearLayout containerLayout;
    private LinearLayout bottomLayout2;
    private LinearLayout noInternetLayout;
    private FloatingActionButton downloadFab;
    private TextView titleText, courseTitleText, errorText, noInternetText;
    private ImageView iconView;

    private YouTubePlayer youTubePlayer;
    private WebView webView;
    private ProgressBar loadingBar;
    private Button actionButton;
    private ActionMode actionMode;
    private final BroadcastReceiver connectivityReceiver;
    private final ContentObserver contentObserver;

    private LinearLayout bottomBarLayout;

    private String contentUrl, contentType;
    private String bookmarkId, categoryId, categoryName, courseName;

    private SharedPreferences prefs;

    private boolean isOptionEnabled;
    private SwitchCompat contentSwitch;
    private CardView actionCard;

    private ArrayList<ContentPageList> contentPageList;

    private Typeface typeface;
    private Typeface defaultTypeface;
    private Typeface boldTypeface;
    private UserSession userSession;
    private LinearLayout infoLayout, commentLayout;
    private LinearLayout containerLayout3;
    private boolean isContentLoaded;
    private long contentId;

    // for full screen mode
    private boolean isFullScreen;

    private int currentIndex, currentIndex2, lastPosition2, contentViewCount;
    private LinearLayout docNotesLayout;
    private String guidWithType, clickSource;
    AlertDialog alertDialog;
    private SharedPreferences contentPrefs, backupPreferences;
    private boolean viewCounted, adShown;

    private CardView bottomAdCard;
    private EditText feedbackInput;
    private int currentPosition;
    FirebaseAnalytics analytics;
    int pageIndex;
    private ContentPageResponse contentResponse;
    private int pageNumber;
    private ContentPageResponse cachedResponse;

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
            AppLogger.log("isFullScreen", "" + isFullScreen);
            // force landscape only when auto-rotate is off
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            showControls();
            AppLogger.log("isFullScreenFalseFalse", "" + isFullScreen);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Watches the auto-rotate setting, including descendant URIs, so contentObserver is notified
     * when the user toggles it.
     */
    private void registerRotationObserver() {
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                true,
                contentObserver);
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
            errorText.setText(TextUtils.isEmpty(text) ? AppUtils.getLoadingText(this) : text);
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
                .add("apiKey", "YOUR_API_KEY")
                .add("conId", contentId)
                .add("guidWithType", guidWithType)
                .add("token", userSession.getToken())
                .add("forceOpen", forceOpen)
                .add("lastUpdateTime", lastUpdateTime)
                .add("click_src", clickSource)
                .build();
        RestClient.getNewApiInterface(20).getContentPage(commonParams.getMap())
                .d0(new ResponseResolver<ContentPageResponse>(this, "ContentPage", commonParams.toString()) {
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
                                lastPosition2++;
                                backupPreferences.edit().putInt("doc_video_viewed", lastPosition2).commit();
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
                            actionButton.setText(com.payu.phonepe.R.string.retry);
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
                                    actionButton.setText(com.payu.phonepe.R.string.retry);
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("courseId", courseIdToLoad)
                .build();
        RestClient.getNewApiInterface().getAllCourseDetails(commonParams.getMap())
                .d0(new ResponseResolver<CourseDetailsObject>(this, "Course_AllDetails", commonParams.toString()) {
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("ContentId", guidWithType.substring(0, guidWithType.indexOf("_")))
                .add("Type", 1)
                .build();
        RestClient.getNewApiInterface().addToSavedList(commonParams.getMap())
                .d0(new ResponseResolver<StatusMessage>(this, false, true, "AddToUsersSavedList", commonParams.toString()) {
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("ContentId", contentId)
                .add("Type", 1)
                .build();
        RestClient.getNewApiInterface().removeFromSavedList(commonParams.getMap())
                .d0(new ResponseResolver<StatusMessage>(this, false, true, "RemoveFromUsersSavedList", commonParams.toString()) {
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("Id", contentId)
                .add("type", 12)
                .add("userId", userSession.getUserId())
                .add("catId", categoryId)
                .add("catName", categoryName)
                .add("linkType", linkType)
                .build();
        RestClient.getNewApiInterface().createWebUrl(commonParams.getMap())
                .d0(new ResponseResolver<StatusMessage>(this, false, true, "CreateWebUrl", commonParams.toString()) {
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
                                shareLink(shareType, statusMessage.getUrl());
                            } else {
                                shareScreenshot(shareType, statusMessage.getUrl());
                            }
                        } else {
                            CommonDialog.getInstance(ContentPageActivity.this)
                                    .show(null, getString(R.string.something_went_wrong), "OK", false,
                                            new CommonDialog.DialogCallback() {
                                                @Override
                                                public void onClick() {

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
            enterImmersiveMode();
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("ContentId", contentId)
                .add("QuestionText", question)
                .build();
        RestClient.getNewApiInterface().discussContent(commonParams.getMap())
                .d0(new ResponseResolver<StatusMessage>(this, true, true, "Forum_DiscussContent", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        // A blocked reply whose message contains "href" briefly shows a progress
                        // dialog, then opens that link. Any other blocked reply shows its message
                        // in a plain dialog.
                        if (statusMessage.isBlocked()) {
                            String message = statusMessage.getMessage();
                            if (!TextUtils.isEmpty(message) && message.contains("href")) {
                                View view = LayoutInflater.from(ContentPageActivity.this).inflate(R.layout.item_view_progress_bar, null);
                                ((ProgressBar) view.findViewById(com.payu.phonepe.R.id.progressBar)).setIndeterminate(true);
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
                                        AppUtils.handleHtmlLink(message, ContentPageActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(ContentPageActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                }, 3000L);
                            } else {
                                CommonDialog.getInstance(ContentPageActivity.this)
                                        .show(null, statusMessage.getMessage(), "OK", true,
                                                new CommonDialog.DialogCallback() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                });
                            }
                        } else if (!TextUtils.isEmpty(statusMessage.getForumId())) {
                            CommonDialog2.getInstance(ContentPageActivity.this)
                                    .show(null,
                                            getString(R.string.discuss_test_que_success),
                                            getString(R.string.view),
                                            getString(com.payu.phonepe.R.string.cancel), false,
                                            new CommonDialog2.DialogButtonCallback() {
                                                @Override
                                                public void onPositiveClick() {
                                                    CourseOpener.openDiscussion(ContentPageActivity.this, statusMessage.getForumId(), false);
                                                }

                                                @Override
                                                public void onNegativeClick() {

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

}
