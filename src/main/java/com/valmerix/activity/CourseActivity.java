/*
 * Shows one course's detail page and keeps it in step with the server and a local content-provider
 * cache. onCreate reads the course id from the intent and observes CourseDetailsViewModel. A
 * cached CourseDetailsObject is drawn through showCourse, which calls showCourseDetails,
 * showCourseContents and showSubCourses; with no cache, loadCourseDetails asks the server and
 * hands the reply to CourseDetailsResolver. Many methods share courseId, courseUri, enrolled,
 * subscribed, courseDetailsObject and the list and adapter pairs, so courseId and courseUri must
 * be set before any request or database call. One onClick switch and two local broadcast receivers
 * drive enrolment, sharing, rating, demand requests, subscription screens and reloads, while the
 * countDownTimer field is shared by the offer and renewal countdowns.
 */
package com.valmerix.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valmerix.adapter.CourseContentAdapter;
import com.valmerix.adapter.RelatedCourseAdapter;
import com.valmerix.adapter.SubCourseAdapter;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.asynctask.GoogleLoginTask;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityCourseBinding;
import com.valmerix.databinding.DialogRatingBinding;
import com.valmerix.databinding.DialogShareBinding;
import com.valmerix.datamodels.BannerAd;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.CourseContract;
import com.valmerix.util.AppLogger;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.FilePathUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseDetailsViewModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CourseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for the sign-in result messages written in onActivityResult.
     */
    private static final String TAG = CourseActivity.class.getSimpleName();
    TextView tvPlaceholder;
    /**
     * Holds the AlertDialog built most recently: the blocked-demand message, the referral popup or
     * the raise-demand form. Each of those builders overwrites it, and styleDialogButtons and
     * onDestroy act on whichever dialog it points to at that moment.
     */
    AlertDialog alertDialog;
    private TextView tvProgress;
    /**
     * Inline prompt asking for a store rating. The on-screen rating group shows it when
     * "excellent" is picked while the play_store_rated flag in appRaterPrefs is still false;
     * tvNotNow and tvOkay hide it again.
     */
    private View ratingView;
    private TextView tvRelatedForum;
    /**
     * Dimming overlay inside the raise-demand dialog. It is looked up again each time that dialog
     * is built and is made visible only while suggestions are listed; a tap on it clears the list.
     */
    private View transOverlay;
    private TextView tvEnrollNow;
    private View renewView;
    private TextView tvAdMainText;
    /**
     * Separate preferences file holding the play_store_rated flag, which tvOkay sets and both
     * rating groups read.
     */
    private SharedPreferences appRaterPrefs;
    private TextView tvAdSubText;
    /**
     * Default shared preferences, where this screen keeps its counters and saved state:
     * course_view_count, one_tap_cancel_count, the offer countdown pair infinity_time_long and
     * infinity_time_date, course_share_index and referral_dialog_count.
     */
    private SharedPreferences defaultPrefs;
    private TextView tvAdSubText2;
    private CommonDialog commonDialog;
    private TextView tvAnalysis;
    /**
     * Adapter for the raise-demand suggestion list. It is given suggestionTitles, and
     * suggestedContents is filled in the same order so that a clicked position indexes the
     * matching Content.
     */
    private SuggestionAdapter suggestionAdapter;
    private TextView tvTimer;
    private ArrayList<String> suggestionTitles;
    private TextView tvStart;
    private ArrayList<Content> suggestedContents;
    private TextView tvTimeLeft;
    /**
     * Backing list of courseContentAdapter. showCourseContents clears and refills this same list
     * instead of replacing it, because the adapter keeps the reference it was given.
     */
    private ArrayList<CourseContentList> courseContents;
    private TextView tvDynamicTest;
    /**
     * Backing list of subCourseAdapter; showSubCourses refills it in place for the same reason as
     * courseContents.
     */
    private ArrayList<Course> subCourses;
    private TextView tvDescription;
    /**
     * Backing list of relatedCourseAdapter. The details observers treat an empty list as "related
     * courses still to load", and onNewIntent clears it so they are fetched again for the new
     * course.
     */
    ArrayList<Course> relatedCourses;
    private CardView cvProgress;
    Gson gson;
    private CardView cvFeedback;
    private CardView cvInfinityBanner;
    /**
     * Number of times the one-tap sign-in sheet was closed. It is loaded from preferences in
     * onCreate and written back after each close.
     */
    private int oneTapCancelCount;
    CardView cvLeaveCourse;
    private RelatedCourseAdapter relatedCourseAdapter;
    private CardView cvUpgrade;
    SwipeRefreshLayout swipeRefreshLayout;
    private CardView cvDemoCourseContent;
    /**
     * Single timer slot shared by the offer countdown in startOfferTimer and the renewal countdown
     * in showCourseDetails. Both cancel whatever timer is stored here before starting a new one,
     * so at most one of them runs at a time.
     */
    private CountDownTimer countDownTimer;
    private CardView cvDemoLeaveCourse;
    /**
     * Whole seconds left in the offer countdown, updated on every tick. It stays 0 until the first
     * tick and returns to 0 on finish, and onPause saves nothing while it is 0.
     */
    private long offerSecondsLeft;
    NestedScrollView scrollView;
    /**
     * How many times this screen has been created, counting the current creation, since onCreate
     * adds 1 to the stored value. Its parity picks the upgrade card and the share dialog, and
     * values above 5 allow the feedback card.
     */
    private long courseViewCount;
    RelativeLayout rlPlaceholder;
    Button btnOk;
    /**
     * Share link returned by createWebUrl. Once set, later share taps pass it straight to
     * shareWithScreenshot without another request. An empty reply leaves it unset, so the next tap
     * asks again.
     */
    private String shareUrl;
    private Button btnDone1;
    /**
     * Type read from the banner JSON in preferences. It is used as the ad text when
     * llInfinityBanner is not visible, and stays null if no banner data has been parsed.
     */
    private String bannerType;
    private Button btnDone6;
    ActivityCourseBinding binding;
    ProgressWheel progressWheel;
    private Dialog dialog;
    private GoogleSignInClient googleSignInClient;
    /**
     * Course last drawn by showCourse; the view-more handler reads its quiz count.
     */
    Course currentCourse;
    /**
     * Set from the test_attempted broadcast; it is -1 when the ViewedContentID extra is absent.
     */
    long viewedContentId;
    private String courseId;
    /**
     * Keeps its earlier value when a later test_attempted broadcast carries no AttemptedTestID.
     */
    String attemptedTestId;
    private String catId;
    private String catName;
    /**
     * Rating picked in either rating group: 1 for poor, 3 for average, 5 for excellent. If submit
     * is pressed before any choice, submitRating receives the default 0.
     */
    private float rating;
    private CourseContentAdapter courseContentAdapter;
    private SubCourseAdapter subCourseAdapter;
    /**
     * Whether the user counts as enrolled. showCourse copies it from the server details,
     * showCourseDetails forces it to true for the course owner, and enrollCourse and leaveCourse
     * change it after their requests succeed.
     */
    boolean enrolled;
    /**
     * Subscription state taken from the cached user data in onCreate. It chooses between the
     * renewal reminder and the banner, and suppresses the offer timer and the upgrade card.
     */
    private boolean subscribed;
    private ProgressBar pbCourseProgress;
    private LinearLayout llComment;
    private LinearLayout llInfinityBanner;
    private LinearLayout llRelatedCourses;
    LinearLayout llNoInternet;
    private EditText etComment;
    private ImageView ivCourseImage;
    private ImageView ivLogo;
    private ImageView ivBannerAd;
    private TextView tvCourseTitle;
    private ProgressBar pbInfinityProgress;
    private TextView tvUserName;
    private RecyclerView rvSubCourses;
    TextView tvRating;
    private RecyclerView rvCourseContents;
    private TextView tvVideoCount;
    /**
     * Details currently on screen, set by the view-model observers. Its lastUpdateTime is sent
     * with each details request; the receivers and pull to refresh clear that time before
     * reloading.
     */
    CourseDetailsObject courseDetailsObject;
    private TextView tvDocumentCount;
    /**
     * Content-provider row for this course: CONTENT_URI with courseId appended. saveCourseToDb
     * queries and updates it and deleteCachedCourse removes it, so it must be rebuilt whenever
     * courseId changes, as onCreate and onNewIntent do.
     */
    private Uri courseUri;
    private TextView tvTestCount;
    UserCacheManager userSession;
    TextView tvEnrolledUsers;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Formats the average rating with at most one decimal, so 4.36 shows as 4.4 and 4.0 shows as
     * 4.
     */
    final DecimalFormat ratingFormat = new DecimalFormat("#.#");
    /**
     * Formats the weekly learner count with grouping separators.
     */
    final DecimalFormat countFormat = new DecimalFormat("##,##,###");
    int pageCount = 1;
    /**
     * Compared, ignoring case, with each qualifying query in the raise-demand text watcher; an
     * equal value skips the search. The watcher resets it to empty when the text stops qualifying.
     */
    private String lastSearchQuery = "";
    /**
     * Reacts to the content_purchased local broadcast, which onActivityResult also sends after a
     * successful payment result. It hides both subscription prompts and reloads the details with
     * the full-screen loader.
     */
    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CourseActivity.this.cvInfinityBanner.setVisibility(View.GONE);
            CourseActivity.this.cvUpgrade.setVisibility(View.GONE);
            CourseActivity.this.loadCourseDetails(true, "");
        }
    };
    /**
     * Reacts to the test_attempted local broadcast. Clearing lastUpdateTime first makes the reload
     * send an empty lastUpdateDateTime. The reload runs without the loader, so the page stays
     * visible.
     */
    private BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CourseActivity.this.viewedContentId = intent.getLongExtra("ViewedContentID", -1L);
            if (intent.getStringExtra("AttemptedTestID") != null) {
                CourseActivity.this.attemptedTestId = intent.getStringExtra("AttemptedTestID");
            }
            if (CourseActivity.this.courseDetailsObject != null) {
                CourseActivity.this.courseDetailsObject.setLastUpdateTime("");
            }
            CourseActivity.this.loadCourseDetails(false, "");
        }
    };

    /**
     * Requests this course's details from the server. With showLoader true the page is swapped for
     * the placeholder, a spinning wheel and either the given text or the default loading message;
     * with false the current page stays up. The request carries the cached lastUpdateTime, which
     * is empty when nothing is cached. CourseDetailsResolver handles the reply and also receives
     * the showLoader flag.
     */
    final void loadCourseDetails(boolean showLoader, String placeholderText) {
        if (showLoader) {
            rlPlaceholder.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
            llNoInternet.setVisibility(View.GONE);
            tvPlaceholder.setText(TextUtils.isEmpty(placeholderText) ? CommonUtil.getLoadingMessage(this) : placeholderText);
        }
        // The field is read once so that the null check and the getter apply to the same object.
        CourseDetailsObject detailsObject = courseDetailsObject;
        String lastUpdateTime = detailsObject == null ? "" : detailsObject.getLastUpdateTime();
        // CommonParams.Builder.add takes the value first and the key second. A stored token
        // selects getAllCourseDetails, and an empty token selects the logged-out
        // getCourseDetailsLogout.
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token").add(courseId, "courseId")
                .add(lastUpdateTime, "lastUpdateDateTime").build();
        (!TextUtils.isEmpty(userSession.getToken())
                ? RestClient.getNewApiInterface().getAllCourseDetails(params.getMap())
                : RestClient.getNewApiInterface().getCourseDetailsLogout(params.getMap()))
                .enqueue(new CourseDetailsResolver(this, this, "Course_AllDetails", params.toString(), showLoader));
    }

    /**
     * Asks the server for a share link, then shares it with a screenshot. shareType picks the
     * target used by shareWithScreenshot and shareText: 0 opens a chooser, 1 targets the WhatsApp
     * package and 2 the Facebook package. linkType is sent unchanged; the share dialog passes 16
     * and the referral popup passes 49 or 50. The loading dialog opened here is closed in success.
     */
    private void createShareUrl(int shareType, int linkType) {
        LoadingDialog.show(this, "Sharing this course...");
        // Category id and name come from default preferences, each sent as "0" when not stored,
        // not from the catId and catName fields.
        CommonParams params = new CommonParams.Builder().add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey").add(courseId, "Id").add(13, "type")
                .add(userSession.getUserId(), "userId").add(defaultPrefs.getString("catId", "0"), "catId")
                .add(defaultPrefs.getString("catName", "0"), "catName").add(linkType, "linkType").build();
        RestClient.getNewApiInterface().createWebUrl(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "CreateWebUrl", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                LoadingDialog.dismiss();
                // The link is cached in shareUrl before sharing, so later shares skip this
                // request.
                if (!TextUtils.isEmpty(message.getUrl())) {
                    CourseActivity.this.shareUrl = message.getUrl();
                    CourseActivity.this.shareWithScreenshot(shareType, message.getUrl());
                } else {
                    Toast.makeText(CourseActivity.this, R.string.something_went_wrong, 1).show();
                }
            }

            @Override
            public void failure(APIError error) {}
        });
    }

    /**
     * Sends a request for more material on a topic in this course. topic and demandType are passed
     * through, Description is sent empty and SuggestedContentId as "0". The reply decides what
     * appears: a blocked reply gets an explanation, an unblocked reply with a forum id gets a
     * confirmation, and any other reply shows nothing.
     */
    final void raiseDemand(String topic, int demandType) {
        CommonParams params = new CommonParams.Builder().add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey").add(topic, "Topic").add("", "Description")
                .add(demandType, "DemandType").add(courseId, "SuggestedCourseId").add("0", "SuggestedContentId").build();
        RestClient.getNewApiInterface().saveDemand(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "Forum_SaveDemand", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                // A blocked reply whose message contains an href gets a two-button dialog that can
                // open the linked question or search for an answer; without a link, the message is
                // shown in the common dialog.
                if (message.isBlocked()) {
                    String messageText = message.getMessage();
                    if (!TextUtils.isEmpty(messageText) && messageText.contains("href")) {
                        CourseActivity.this.alertDialog = new AlertDialog.Builder(CourseActivity.this)
                                .setTitle(R.string.valmerix)
                                .setIcon(R.drawable.ic_valmerix_50dp).setCancelable(true)
                                .setMessage(CommonUtil.fromHtml(messageText).toString().replaceAll("\n\n", "\n"))
                                .setPositiveButton("View Question", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The raw message is parsed again to find its links. Only the
                                // first URLSpan is opened as a deep link, and nothing opens when
                                // there is none.
                                CharSequence sequence = Html.fromHtml(messageText);
                                URLSpan[] spans = new SpannableStringBuilder(sequence)
                                        .getSpans(0, sequence.length(), URLSpan.class);
                                if (spans.length > 0) {
                                    CommonUtil.openDeepLink(Uri.parse(spans[0].getURL()), CourseActivity.this, "Course");
                                    if (CourseActivity.this.alertDialog != null) {
                                        CourseActivity.this.alertDialog.dismiss();
                                    }
                                }
                            }
                        }).setNegativeButton("Search Answer", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The search uses the topic that was submitted, not the message
                                // text.
                                Intent intent = new Intent(CourseActivity.this, SearchResultActivity.class);
                                intent.putExtra("query", topic);
                                CourseActivity.this.startActivity(intent);
                            }
                        }).create();
                        // show() is skipped once the activity is finishing or destroyed, and any
                        // exception it throws is dropped.
                        try {
                            if (!CourseActivity.this.isFinishing() && !CourseActivity.this.isDestroyed()) {
                                CourseActivity.this.alertDialog.show();
                            }
                        } catch (Exception e) {}
                    } else {
                        CourseActivity.this.commonDialog.showDialog(null, message.getMessage(),
                                CourseActivity.this.getString(R.string.okay), true,
                                new CommonDialog.OnOkListener() {
                            @Override
                            public void onOk() {}
                        });
                    }
                } else if (!TextUtils.isEmpty(message.getForumId())) {
                    // An unblocked reply with a non-empty forum id gets this fixed confirmation,
                    // which is not cancelable and has a single OK button.
                    CourseActivity.this.commonDialog.showDialog("Request Received",
                            "Your request has been shared with the Course Creator and even posted as a question in the community to get a faster response.",
                            "OK", false, new CommonDialog.OnOkListener() {
                        @Override
                        public void onOk() {}
                    });
                }
            }

            @Override
            public void failure(APIError error) {}
        });
    }

    /**
     * Saves the user's course rating. Any rating other than 5 needs a non-empty comment; for
     * example, 3 with an empty comment only shows a toast and sends nothing. Otherwise the rating
     * is first written into the cached details, so showCourseDetails sees a non-zero rating and
     * keeps the feedback card hidden on later loads. Then the card is hidden, an analytics event
     * is logged and the rating and comment are sent. The server reply is ignored.
     */
    private void submitRating(float ratingValue, String comment) {
        if (TextUtils.isEmpty(comment) && ratingValue != 5.0F) {
            Toast.makeText(this, "Please enter a comment", 0).show();
            return;
        }
        CourseDetailsObject detailsObject = courseDetailsObject;
        if (detailsObject != null && detailsObject.getCourseDetails() != null) {
            courseDetailsObject.getCourseDetails().setRated(ratingValue);
            saveCourseToDb(courseDetailsObject);
        }
        Toast.makeText(this, R.string.feedback_success_message, 1).show();
        cvFeedback.setVisibility(View.GONE);
        CommonParams params = new CommonParams.Builder().add(courseId, "CourseId").add(ratingValue, "Rating")
                .add(comment, "feedback").add(userSession.getToken(), "token").add("YOUR_API_KEY", "apiKey").build();
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "Course Screen");
        firebaseAnalytics.logEvent("Rating_Given", bundle);
        RestClient.getNewApiInterface().updateCourseRating(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "UpdateCourseRating", params.toString()) {
            @Override
            public void failure(APIError error) {}

            @Override
            public void success(StatusMessage message) {}
        });
    }

    /**
     * Fetches courses related to this one by title and category and lists them in the horizontal
     * row. Entries whose title equals the title on screen, ignoring case, are removed, so
     * tvCourseTitle must already hold this course's title; the observers call showCourse first,
     * which sets it. An empty reply or a failure hides the whole section.
     */
    final void loadRelatedCourses(String courseTitle, String courseCatName, String courseCatId) {
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token").add(courseId, "currentCourseId")
                .add(courseTitle, "currentCourseTitle").add(courseCatId, "catId").add(courseCatName, "catName").build();
        RestClient.getNewApiInterface().getRelatedCourses(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<Course>>(this, "RelatedCourses", params.toString()) {
            @Override
            public void failure(APIError error) {
                CourseActivity.this.llRelatedCourses.setVisibility(View.GONE);
            }

            @Override
            public void success(ArrayList<Course> list) {
                if (list.size() != 0) {
                    Iterator<Course> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getTitle()
                                .equalsIgnoreCase(CourseActivity.this.tvCourseTitle.getText().toString())) {
                            iterator.remove();
                        }
                    }
                    CourseActivity.this.relatedCourses.clear();
                    CourseActivity.this.relatedCourses.addAll(list);
                    CourseActivity.this.relatedCourseAdapter.notifyDataSetChanged();
                } else {
                    CourseActivity.this.llRelatedCourses.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up content matching the typed topic and lists it under the raise-demand field. The
     * wheel spins and the suggestion panel appears before the request is sent. On success at most
     * the first 10 results are kept, with titles and Content objects appended together so
     * positions match. An empty reply or a failure clears both lists and hides the overlay.
     */
    private void searchSuggestions(String query, RelativeLayout suggestionLayout, ProgressWheel wheel) {
        wheel.spin();
        suggestionLayout.setVisibility(View.VISIBLE);
        wheel.setVisibility(View.VISIBLE);
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token").add(query, "query").build();
        RestClient.getNewApiInterface().searchContentAutoComplete(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<Content>>(this, "Search_Content_AutoComplete", params.toString()) {
            @Override
            public void failure(APIError error) {
                wheel.stopSpinning();
                wheel.setVisibility(View.GONE);
                CourseActivity.this.suggestionTitles.clear();
                CourseActivity.this.suggestedContents.clear();
                CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                CourseActivity.this.transOverlay.setVisibility(View.GONE);
            }

            @Override
            public void success(ArrayList<Content> list) {
                wheel.stopSpinning();
                wheel.setVisibility(View.GONE);
                if (list.size() != 0) {
                    // Both lists are cleared before refilling, so suggestions from an earlier
                    // query are not mixed in.
                    CourseActivity.this.suggestionTitles.clear();
                    CourseActivity.this.suggestedContents.clear();
                    for (int i = 0; i < Math.min(list.size(), 10); i++) {
                        Content content = list.get(i);
                        CourseActivity.this.suggestionTitles.add(content.getTitle());
                        CourseActivity.this.suggestedContents.add(content);
                    }
                    CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                    CourseActivity.this.transOverlay.setVisibility(View.VISIBLE);
                } else {
                    CourseActivity.this.suggestionTitles.clear();
                    CourseActivity.this.suggestedContents.clear();
                    CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                    CourseActivity.this.transOverlay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the server to remove the enrolment. On success, and only when details are loaded, the
     * cached row is deleted, enrolled is cleared on the field and on the details object, and the
     * header is redrawn. showCourseDetails still sets enrolled back to true when the user owns the
     * course.
     */
    private void leaveCourse() {
        CommonParams params = new CommonParams.Builder().add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey").add(courseId, "CourseId").build();
        RestClient.getNewApiInterface().removeEnrolledCourse(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "RemovePurchaseCourse", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                if (CourseActivity.this.courseDetailsObject != null) {
                    CourseActivity.this.deleteCachedCourse();
                    CourseActivity.this.enrolled = false;
                    CourseActivity.this.courseDetailsObject.getCourseDetails().setIsEnrolled(false);
                    CourseActivity activity = CourseActivity.this;
                    activity.showCourseDetails(activity.courseDetailsObject.getCourseDetails());
                }
            }

            @Override
            public void failure(APIError error) {}
        });
    }

    /**
     * Fills the two progress labels from the content list. An item with readStatus "1" counts as
     * viewed whatever its type; type 1 counts as content, type 2 as a test, and attempted items
     * are counted separately. For items of types 1, 1 and 2 where only the first is read and the
     * third attempted, the labels read "1/2 Content viewed" and "1/1 Tests attempted". A label is
     * hidden when its total is 0, and an empty list leaves both labels as they were.
     */
    private void updateProgress(ArrayList<CourseContentList> list) {
        if (list.size() != 0) {
            int viewedCount = 0;
            int contentCount = 0;
            int testCount = 0;
            int attemptedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getReadStatus()) && list.get(i).getReadStatus().equals("1")) {
                    viewedCount++;
                }
                if (list.get(i).getType() == 1) {
                    contentCount++;
                }
                if (list.get(i).getType() == 2) {
                    testCount++;
                }
                if (list.get(i).getIsAttempted()) {
                    attemptedCount++;
                }
            }
            AppLogger.info("docDoneCount", String.valueOf(viewedCount));
            if (contentCount != 0) {
                binding.tvContentViewed.setText(String.format("%s/%s Content viewed",
                        Integer.valueOf(viewedCount), Integer.valueOf(contentCount)));
                binding.tvContentViewed.setVisibility(View.VISIBLE);
            } else {
                binding.tvContentViewed.setVisibility(View.GONE);
            }
            if (testCount != 0) {
                binding.tvTestsAttempted.setVisibility(View.VISIBLE);
                binding.tvTestsAttempted.setText(String.format("%s/%s Tests attempted",
                        Integer.valueOf(attemptedCount), Integer.valueOf(testCount)));
            } else {
                binding.tvTestsAttempted.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives both buttons of the current alertDialog the dark blue color and the bold and black
     * fonts from assets. AlertDialog creates its buttons when it is shown, so this is called right
     * after show(); the null checks cover a dialog that lacks one of the buttons.
     */
    private void styleDialogButtons() {
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.darkest_blue_new));
            negativeButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"));
        }
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.darkest_blue_new));
            positiveButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Black.ttf"));
        }
    }

    /**
     * Shares only the text and link; shareWithScreenshot falls back to it when the screenshot
     * share fails. shareType 0 opens a chooser, 1 targets the WhatsApp package and 2 the Facebook
     * package. A toast reports when no activity can handle the intent, and any other shareType
     * does nothing.
     */
    private void shareText(int shareType, String url) {
        String text = "Check this course I joined on StudyHub - \"" + tvCourseTitle.getText().toString()
                + "\"\non StudyHub " + url;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        PackageManager packageManager = getPackageManager();
        if (shareType != 0) {
            if (shareType != 1) {
                if (shareType == 2) {
                    intent.setPackage("com.facebook.katana");
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Facebook application not installed.", 1).show();
                    }
                }
            } else {
                intent.setPackage("com.whatsapp");
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "WhatsApp application not installed.", 1).show();
                }
            }
        } else if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            Toast.makeText(this, R.string.something_went_wrong, 1).show();
        }
    }

    /**
     * Removes this course's cached row. A null courseUri skips the delete, and any provider error
     * is printed rather than thrown.
     */
    private void deleteCachedCourse() {
        try {
            if (courseUri != null) {
                getContentResolver().delete(courseUri, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs which share-dialog button was used. Its codes differ from shareType: 1 logs the plain
     * share event, 3 logs the WhatsApp event, and any other value logs nothing.
     */
    private void logShareEvent(int shareType) {
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "Course Screen");
        if (shareType != 1) {
            if (shareType == 3) {
                firebaseAnalytics.logEvent("Share_with_friend_whatsapp", bundle);
            }
        } else {
            firebaseAnalytics.logEvent("Share_with_friend_share", bundle);
        }
    }

    /**
     * Caches the details as JSON in the course content provider. It first stamps the object's
     * lastUpdateTime with the current time in the US-locale pattern MM/dd/yyyy hh:mm:ss a, the
     * pattern refreshIfStale parses, so the caller's object changes too. If the query at courseUri
     * finds at least one row, that row is updated. Otherwise, including when the cursor is null, a
     * new row with course_id set is inserted at the base CONTENT_URI.
     */
    final void saveCourseToDb(CourseDetailsObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        String updateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
        object.setLastUpdateTime(updateTime);
        String courseJson = new Gson().toJson(object);
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("course_string", courseJson);
        values.put("course_date", updateTime);
        String[] projection = {"_id", "course_id"};
        // The cursor is used only for its row count and is closed on both paths.
        Cursor cursor = getContentResolver().query(courseUri, projection, null, null, null);
        if (cursor != null && cursor.getCount() >= 1) {
            getContentResolver().update(courseUri, values, null, null);
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            getContentResolver().insert(CourseContract.CourseEntry.CONTENT_URI, values);
        }
    }

    /**
     * Shows the course items in order. Progress is counted first, then the list is sorted in place
     * by ascending sortOrder, so the caller's list is reordered too. The first call creates the
     * adapter with this course's category and title; later calls only refill courseContents and
     * notify. An empty list hides the view but leaves the old items in the adapter.
     */
    final void showCourseContents(ArrayList<CourseContentList> list, String courseCatId, String courseCatName,
            String courseTitle) {
        updateProgress(list);
        if (list.size() != 0) {
            rvCourseContents.setVisibility(View.VISIBLE);
            Collections.sort(list, new Comparator<CourseContentList>() {
                @Override
                public int compare(CourseContentList first, CourseContentList second) {
                    return Integer.compare(first.getSortOrder(), second.getSortOrder());
                }
            });
            if (courseContentAdapter == null) {
                courseContents.clear();
                courseContents.addAll(list);
                courseContentAdapter = new CourseContentAdapter(this, courseContents, courseId, courseId,
                        courseCatId, courseCatName, courseTitle, "Course Screen");
                rvCourseContents.setLayoutManager(new LinearLayoutManager(this));
                rvCourseContents.setAdapter(courseContentAdapter);
            } else {
                courseContents.clear();
                courseContents.addAll(list);
                courseContentAdapter.notifyDataSetChanged();
            }
        } else {
            rvCourseContents.setVisibility(View.GONE);
        }
    }

    /**
     * Restores and runs the offer countdown. The time left is the saved seconds in milliseconds
     * minus the time since the saved date; for 3600 saved seconds saved 10 minutes ago that is
     * 3,600,000 - 600,000 = 3,000,000 ms. An elapsed time at or beyond the saved amount gives 0.
     * With no saved date, or one that fails to parse, the full saved time is used.
     */
    private void startOfferTimer() {
        long remainingMillis = defaultPrefs.getLong("infinity_time_long", 0L) * 1000L;
        String savedDate = defaultPrefs.getString("infinity_time_date", "");
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        try {
            if (!savedDate.isEmpty()) {
                long time = format.parse(savedDate).getTime();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed < remainingMillis) {
                    remainingMillis -= elapsed;
                } else {
                    remainingMillis = 0L;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shown only when less than two days of the offer are left
        if (!subscribed && remainingMillis > 0L && remainingMillis < 172800000L) {
            tvTimer.setVisibility(View.VISIBLE);
            // Any running timer, offer or renewal, is cancelled before a new one is stored in the
            // same field.
            CountDownTimer timer = countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            (countDownTimer = new CountDownTimer(remainingMillis, 1000L) {
                @Override
                public void onFinish() {
                    CourseActivity.this.tvTimer.setVisibility(View.GONE);
                    CourseActivity.this.offerSecondsLeft = 0L;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // offerSecondsLeft is the value onPause saves, so each tick keeps it current.
                    CourseActivity.this.offerSecondsLeft = millisUntilFinished / 1000L;
                    Locale locale = Locale.ENGLISH;
                    Object[] args = new Object[3];
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    args[0] = unit.toHours(millisUntilFinished);
                    // Minutes and seconds are the remainders after whole hours and whole minutes.
                    // For 3,723,000 ms that gives 1 hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3
                    // seconds, shown as "Offer ends in: 01h 02m 03s". Hours do not wrap at a day,
                    // so 30 hours shows as 30h.
                    args[1] = unit.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(unit.toHours(millisUntilFinished));
                    args[2] = unit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished));
                    String text = String.format(locale, "Offer ends in: %02dh %02dm %02ds", args);
                    CourseActivity.this.tvTimer.setText(text);
                }
            }).start();
        } else {
            // The timer is hidden for subscribed users, for an expired or unsaved offer, and for
            // offers with two days or more left.
            tvTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the header and the cards that depend on the course and the user: enrol button,
     * analysis, upgrade, feedback, learner count, image, author link, counts, rating row, study
     * group, and the banner or renewal reminder. It reads enrolled, subscribed, courseViewCount
     * and the token, and it sets enrolled, catId and catName. showCourse therefore sets enrolled
     * from the server before calling it.
     */
    final void showCourseDetails(Course course) {
        tvCourseTitle.setText(course.getTitle());
        CommonUtil.trackScreen(this, "MainCourse: " + course.getTitle());
        // Owners are treated as enrolled, and the field itself is set, so later handlers such as
        // view-more see the owner as enrolled too.
        if (!course.isOwner() && !enrolled) {
            binding.cvAnalysis.setVisibility(View.GONE);
            tvEnrollNow.setVisibility(View.VISIBLE);
            cvProgress.setVisibility(View.GONE);
        } else {
            enrolled = true;
            tvEnrollNow.setVisibility(View.GONE);
            binding.cvAnalysis.setVisibility(View.VISIBLE);
        }
        // The upgrade card appears for enrolled, signed-in, unsubscribed users of a course in the
        // subscription, and only on even view counts, which means every second opening of the
        // screen.
        if (enrolled && !subscribed && course.isCourseInInfinity() && courseViewCount % 2L == 0L
                && !TextUtils.isEmpty(userSession.getToken())) {
            cvUpgrade.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_visible", null);
            cvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.logSubscriptionClick(CourseActivity.this, "Course Bottom Floating Ad");
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", CourseActivity.this.catId);
                    bundle.putString("catName", CourseActivity.this.catName);
                    bundle.putString("courseId", CourseActivity.this.courseId);
                    bundle.putString("source", "Course Ad");
                    bundle.putString("ad_text", "StudyHub Infinity");
                    bundle.putString("id", "cid=" + CourseActivity.this.courseId);
                    Intent intent = new Intent(CourseActivity.this, SubscriptionPaymentActivity.class);
                    intent.putExtras(bundle);
                    // A permission check result of 0, PERMISSION_GRANTED, adds the extra flag to
                    // the intent; otherwise the payment screen is started without it.
                    if (ContextCompat.checkSelfPermission(CourseActivity.this, "android.permission.REORDER_TASKS") == 0) {
                        intent.setFlags(131072);
                    }
                    CourseActivity.this.startActivity(intent);
                    CourseActivity.this.firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_click", null);
                }
            });
        } else {
            cvUpgrade.setVisibility(View.GONE);
        }
        // The feedback card asks for a rating only when none is saved, the user is enrolled and
        // this is at least the sixth opening of the screen.
        if (course.getRated() == 0.0F && enrolled && courseViewCount > 5L) {
            cvFeedback.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("Screen_Name", "Course Screen");
            firebaseAnalytics.logEvent("Rating_Shown", bundle);
        } else {
            cvFeedback.setVisibility(View.GONE);
        }
        if (course.getEnrolled() > 0) {
            // A tenth of the enrolled total, by integer division, is shown as weekly learners, so
            // 12,345 enrolled gives 1234. A total of 0 or less leaves the label unchanged.
            long weeklyLearners = course.getEnrolled() / 10;
            tvEnrolledUsers.setText(String.format("%s students learning this week", countFormat.format(weeklyLearners)));
        }
        if (!TextUtils.isEmpty(course.getImage()) && !isFinishing() && !isDestroyed()) {
            // Spaces in the image URL are replaced with "+", and Glide is not started once the
            // activity is finishing or destroyed.
            Glide.with(this).load(course.getImage().replace(" ", "+")).placeholder(R.mipmap.no_image_icon).centerCrop()
                    .into(ivCourseImage);
        }
        // The author link opens the profile only for signed-in users; for others the tap does
        // nothing.
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(CourseActivity.this.userSession.getToken())) {
                    CourseOpener.openUserProfile(CourseActivity.this, course.getUserId());
                }
            }
        });
        // Any "Includes: " in the helper's text is removed and "Includes " is put in front, giving
        // a single label without the colon.
        String includesText = "Includes " + CommonUtil.getCourseContentCountText(String.valueOf(course.getDocCount()),
                String.valueOf(course.getQuizCount()), String.valueOf(course.getVidCount())).replace("Includes: ", "");
        tvDescription.setText(includesText);
        tvUserName.setText(CommonUtil.fromHtml("By <u>" + course.getName() + "</u>"));
        // This overrides the analysis visibility set above: the card shows only for courses with
        // quizzes, whether the user is enrolled or not.
        if (course.getQuizCount() > 0) {
            binding.cvAnalysis.setVisibility(View.VISIBLE);
        } else {
            binding.cvAnalysis.setVisibility(View.GONE);
        }
        // The rating text is built here, but the check below decides visibility last: the row
        // shows only when more than 50 users have rated. An average of 4.3 from 120 users reads
        // "Rated 4.3 Stars (120 users)", and the same average from 30 users hides the row.
        if (course.getAvgRating() > 0.0F) {
            tvRating.setText(String.format("Rated %s Stars ", ratingFormat.format(course.getAvgRating())));
        } else {
            binding.llRating.setVisibility(View.GONE);
        }
        if (course.getUsersRated() > 50) {
            binding.llRating.setVisibility(View.VISIBLE);
            tvRating.append(String.format("(%s users)", Integer.valueOf(course.getUsersRated())));
        } else {
            binding.llRating.setVisibility(View.GONE);
        }
        // Category id and name are kept in fields for the study group, banner, upload and payment
        // handlers. Without both of them the study group row is hidden and those fields keep their
        // earlier values.
        if (!TextUtils.isEmpty(course.getCatId()) && !TextUtils.isEmpty(course.getCatName())) {
            catId = course.getCatId();
            catName = course.getCatName();
            tvRelatedForum.setText(catName + " Study Group");
            // setupInfinityBanner fills the banner views first; the main text, sub text and logo
            // are then overwritten with fixed values.
            CommonUtil.setupInfinityBanner(this, llInfinityBanner, tvAdMainText, tvAdSubText, tvAdSubText2, ivLogo,
                    ivBannerAd, tvStart, catName);
            tvAdMainText.setText("Unlock all Courses");
            tvAdSubText.setText("All Tests, Videos and Notes");
            ivLogo.setImageResource(R.drawable.ic_vip_pass);
            binding.llStudyGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Signed-out users get the login dialog instead of the group chat.
                    if (TextUtils.isEmpty(CourseActivity.this.userSession.getToken())) {
                        CommonUtil.showLoginDialog(CourseActivity.this, "Course Other Options");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("chat_group_id", CourseActivity.this.catId);
                    bundle.putString("chat_group_name", CourseActivity.this.catName);
                    Intent intent = new Intent(CourseActivity.this, GroupChatActivity.class);
                    intent.putExtras(bundle);
                    CourseActivity.this.startActivity(intent);
                    CourseActivity.this.firebaseAnalytics.logEvent("CourseScr_study_group", null);
                }
            });
        } else {
            binding.llStudyGroup.setVisibility(View.GONE);
        }
        // Signed-in users of a course in the subscription take the renewal branch if subscribed
        // and the banner branch otherwise; signed-out users and courses outside the subscription
        // only hide the banner.
        if (course.isCourseInInfinity() && !TextUtils.isEmpty(userSession.getToken())) {
            if (subscribed) {
                cvInfinityBanner.setVisibility(View.GONE);
                String endDate = defaultPrefs.getString("infinity_end_date", "");
                if (!TextUtils.isEmpty(endDate)) {
                    try {
                        // The end date is parsed as MMM dd, yyyy in the device's default locale.
                        // Days left are whole days by integer division, so 20.9 days counts as 20
                        // and shows the reminder, while exactly 21 days does not.
                        long remainingMillis = new SimpleDateFormat("MMM dd, yyyy").parse(endDate).getTime()
                                - System.currentTimeMillis();
                        // Renewal reminder during the last 21 days of the subscription
                        if ((int) (remainingMillis / 86400000L) < 21) {
                            renewView.setVisibility(View.VISIBLE);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CountDownTimer(remainingMillis, 1000L) {
                                @Override
                                public void onFinish() {
                                    CourseActivity.this.binding.renew.tvDays.setText(CommonUtil.fromHtml("<b>0</b><br><small>Days</small><br>"));
                                    CourseActivity.this.binding.renew.tvHours.setText(CommonUtil.fromHtml("<b>0</b><br><small>Hrs</small><br>"));
                                    CourseActivity.this.binding.renew.tvMinutes.setText(CommonUtil.fromHtml("<b>0</b><br><small>Min</small><br>"));
                                    CourseActivity.this.binding.renew.tvSeconds.setText(CommonUtil.fromHtml("<b>0</b><br><small>Sec</small><br>"));
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    TimeUnit unit = TimeUnit.MILLISECONDS;
                                    // Each unit is the remainder after the next larger one and
                                    // gets a leading 0 below 10: 3 days 4 hours 5 minutes 6
                                    // seconds shows 03, 04, 05 and 06, while 12 days shows 12.
                                    if (unit.toDays(millisUntilFinished) < 10L) {
                                        CourseActivity.this.binding.renew.tvDays.setText(CommonUtil.fromHtml("<b>0"
                                                + unit.toDays(millisUntilFinished) + "</b><br><small>Days</small><br>"));
                                    } else {
                                        CourseActivity.this.binding.renew.tvDays.setText(CommonUtil.fromHtml("<b>"
                                                + unit.toDays(millisUntilFinished) + "</b><br><small>Days</small><br>"));
                                    }
                                    long toHours = unit.toHours(millisUntilFinished);
                                    TimeUnit dayUnit = TimeUnit.DAYS;
                                    if (toHours - dayUnit.toHours(unit.toDays(millisUntilFinished)) < 10L) {
                                        CourseActivity.this.binding.renew.tvHours.setText(CommonUtil.fromHtml("<b>0"
                                                + (unit.toHours(millisUntilFinished) - dayUnit.toHours(unit.toDays(millisUntilFinished)))
                                                + "</b><br><small>Hrs</small><br>"));
                                    } else {
                                        CourseActivity.this.binding.renew.tvHours.setText(CommonUtil.fromHtml("<b>"
                                                + (unit.toHours(millisUntilFinished) - dayUnit.toHours(unit.toDays(millisUntilFinished)))
                                                + "</b><br><small>Hrs</small><br>"));
                                    }
                                    long toMinutes = unit.toMinutes(millisUntilFinished);
                                    TimeUnit hourUnit = TimeUnit.HOURS;
                                    if (toMinutes - hourUnit.toMinutes(unit.toHours(millisUntilFinished)) < 10L) {
                                        CourseActivity.this.binding.renew.tvMinutes.setText(CommonUtil.fromHtml("<b>0"
                                                + (unit.toMinutes(millisUntilFinished) - hourUnit.toMinutes(unit.toHours(millisUntilFinished)))
                                                + "</b><br><small>Min</small><br>"));
                                    } else {
                                        CourseActivity.this.binding.renew.tvMinutes.setText(CommonUtil.fromHtml("<b>"
                                                + (unit.toMinutes(millisUntilFinished) - hourUnit.toMinutes(unit.toHours(millisUntilFinished)))
                                                + "</b><br><small>Min</small><br>"));
                                    }
                                    long toSeconds = unit.toSeconds(millisUntilFinished);
                                    TimeUnit minuteUnit = TimeUnit.MINUTES;
                                    if (toSeconds - minuteUnit.toSeconds(unit.toMinutes(millisUntilFinished)) < 10L) {
                                        CourseActivity.this.binding.renew.tvSeconds.setText(CommonUtil.fromHtml("<b>0"
                                                + (unit.toSeconds(millisUntilFinished) - minuteUnit.toSeconds(unit.toMinutes(millisUntilFinished)))
                                                + "</b><br><small>Sec</small><br>"));
                                    } else {
                                        CourseActivity.this.binding.renew.tvSeconds.setText(CommonUtil.fromHtml("<b>"
                                                + (unit.toSeconds(millisUntilFinished) - minuteUnit.toSeconds(unit.toMinutes(millisUntilFinished)))
                                                + "</b><br><small>Sec</small><br>"));
                                    }
                                }
                            }.start();
                            // The reminder opens the payment screen with this course's category
                            // and id, and with the text of tvTimeLeft as ad_text.
                            renewView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtil.logSubscriptionClick(CourseActivity.this, "Course Renew button");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catId", CourseActivity.this.catId);
                                    bundle.putString("catName", CourseActivity.this.catName);
                                    bundle.putString("courseId", CourseActivity.this.courseId);
                                    bundle.putString("source", "Course Screen Renew Reminder");
                                    bundle.putString("ad_text", CourseActivity.this.tvTimeLeft.getText().toString());
                                    bundle.putString("id", "cid=" + CourseActivity.this.courseId);
                                    Intent intent = new Intent(CourseActivity.this, SubscriptionPaymentActivity.class);
                                    intent.putExtras(bundle);
                                    if (ContextCompat.checkSelfPermission(CourseActivity.this,
                                            "android.permission.REORDER_TASKS") == 0) {
                                        intent.setFlags(131072);
                                    }
                                    CourseActivity.this.startActivity(intent);
                                }
                            });
                        } else {
                            renewView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        renewView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Non-subscribers see the banner. The banner type is read from the banner_data
                // JSON when it is present. The event text is the main banner text when
                // llInfinityBanner is visible (0) and the banner type otherwise, the same rule the
                // banner click uses.
                cvInfinityBanner.setVisibility(View.VISIBLE);
                String bannerData = defaultPrefs.getString("banner_data", "");
                if (!TextUtils.isEmpty(bannerData)) {
                    bannerType = ((BannerAd) new Gson().fromJson(bannerData, new TypeToken<BannerAd>() {}.getType()))
                            .getType();
                }
                Bundle bundle = new Bundle();
                if (llInfinityBanner.getVisibility() == 0) {
                    bundle.putString("Ad_Text", tvAdMainText.getText().toString());
                } else {
                    bundle.putString("Ad_Text", bannerType);
                }
                firebaseAnalytics.logEvent("Course_Screen_Infinity_Ad_Visible", bundle);
            }
        } else {
            cvInfinityBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows sub-courses sorted in place by ascending sortOrder. The sorted list and the current
     * backing list are compared as JSON, so a reload with identical data causes no redraw. The
     * first call builds the adapter with the current enrolled value and courseId. A null or empty
     * list hides the view.
     */
    final void showSubCourses(ArrayList<Course> list) {
        if (list != null && list.size() != 0) {
            rvSubCourses.setVisibility(View.VISIBLE);
            Collections.sort(list, new Comparator<Course>() {
                @Override
                public int compare(Course first, Course second) {
                    return Integer.compare(first.getSortOrder(), second.getSortOrder());
                }
            });
            String newJson = gson.toJson(list);
            String currentJson = gson.toJson(subCourses);
            if (subCourseAdapter == null) {
                subCourses.addAll(list);
                subCourseAdapter = new SubCourseAdapter(this, subCourses, enrolled, courseId);
                rvSubCourses.setLayoutManager(new LinearLayoutManager(this));
                rvSubCourses.setAdapter(subCourseAdapter);
            } else if (!currentJson.equals(newJson)) {
                subCourses.clear();
                subCourses.addAll(list);
                subCourseAdapter.notifyDataSetChanged();
            }
        } else {
            rvSubCourses.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rating choice as a dialog that cannot be cancelled; the leave-course flow opens
     * it. Poor and average store 1 or 3 and swap the choices for the comment box, whose submit
     * sends the typed comment. Excellent stores 5, logs the store-rating event when the store flag
     * is unset, submits with no comment and closes the dialog at once.
     */
    private void showRatingDialog() {
        DialogRatingBinding ratingBinding = DialogRatingBinding.inflate(getLayoutInflater());
        (dialog = new Dialog(this)).setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(ratingBinding.getRoot());
        ratingBinding.rgRating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != R.id.rbAverage) {
                    if (checkedId != R.id.rbExcellent) {
                        if (checkedId == R.id.rbPoor) {
                            CourseActivity.this.rating = 1.0F;
                            ratingBinding.rgRating.setVisibility(View.GONE);
                            ratingBinding.llComment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        CourseActivity.this.rating = 5.0F;
                        if (!CourseActivity.this.appRaterPrefs.getBoolean("play_store_rated", false)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Screen_Name", "Course Screen");
                            CourseActivity.this.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle);
                        }
                        CourseActivity activity = CourseActivity.this;
                        activity.submitRating(activity.rating, "");
                        CourseActivity.this.dialog.dismiss();
                    }
                } else {
                    CourseActivity.this.rating = 3.0F;
                    ratingBinding.rgRating.setVisibility(View.GONE);
                    ratingBinding.llComment.setVisibility(View.VISIBLE);
                }
            }
        });
        ratingBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity activity = CourseActivity.this;
                activity.submitRating(activity.rating, ratingBinding.etComment.getText().toString().trim());
                CourseActivity.this.dialog.dismiss();
            }
        });
        // show() is skipped once the activity is finishing or destroyed, and exceptions from it
        // are dropped.
        try {
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {}
    }

    /**
     * Shows the referral popup with share, WhatsApp and close actions; tapping outside does not
     * dismiss it. Both share actions close it, then reuse shareUrl when set or request a link with
     * linkType 49 for the plain share or 50 for WhatsApp.
     */
    private void showReferralDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_referral_info, null);
        ((TextView) view.findViewById(R.id.tvValmeRixShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity.this.firebaseAnalytics.logEvent("Share_popup1_share", null);
                if (CourseActivity.this.alertDialog != null) {
                    CourseActivity.this.alertDialog.dismiss();
                }
                if (TextUtils.isEmpty(CourseActivity.this.shareUrl)) {
                    CourseActivity.this.createShareUrl(0, 49);
                } else {
                    CourseActivity activity = CourseActivity.this;
                    activity.shareWithScreenshot(0, activity.shareUrl);
                }
            }
        });
        ((TextView) view.findViewById(R.id.tvWhatsAppShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity.this.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null);
                if (CourseActivity.this.alertDialog != null) {
                    CourseActivity.this.alertDialog.dismiss();
                }
                if (TextUtils.isEmpty(CourseActivity.this.shareUrl)) {
                    CourseActivity.this.createShareUrl(1, 50);
                } else {
                    CourseActivity activity = CourseActivity.this;
                    activity.shareWithScreenshot(1, activity.shareUrl);
                }
            }
        });
        ((ImageView) view.findViewById(R.id.ivHideReferral)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity.this.firebaseAnalytics.logEvent("Share_popup1_cancel", null);
                if (CourseActivity.this.alertDialog != null) {
                    CourseActivity.this.alertDialog.dismiss();
                }
            }
        });
        alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        try {
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                firebaseAnalytics.logEvent("Share_popup1_view", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the share dialog with a rotating promotional line. Both buttons close the dialog,
     * record the share, then reuse shareUrl or request a link with linkType 16, using shareType 0
     * for the plain share and 1 for WhatsApp.
     */
    private void showShareDialog() {
        (dialog = new Dialog(this)).setCancelable(true);
        DialogShareBinding shareBinding = DialogShareBinding.inflate(getLayoutInflater());
        RelativeLayout layout = shareBinding.getRoot();
        dialog.setContentView(layout);
        String[] shareTexts = getResources().getStringArray(R.array.course_share_text);
        // The stored index must stay inside course_share_text. With three texts, index 2 shows the
        // third text and stores 0 for the next opening, while index 0 stores 1.
        int shareIndex = defaultPrefs.getInt("course_share_index", 0);
        shareBinding.tvShareText.setText(shareTexts[shareIndex] + " and Earn \u20b950\nStudyHub Money when a friend joins");
        // Cycle through the share texts on each opening
        if (shareIndex == shareTexts.length - 1) {
            defaultPrefs.edit().putInt("course_share_index", 0).apply();
        } else {
            defaultPrefs.edit().putInt("course_share_index", shareIndex + 1).apply();
        }
        shareBinding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity.this.dialog.dismiss();
                CommonUtil.trackShare(CourseActivity.this, "Course Screen Normal Share");
                CourseActivity.this.logShareEvent(1);
                CourseActivity.this.defaultPrefs.getInt("referral_dialog_count", 0);
                if (TextUtils.isEmpty(CourseActivity.this.shareUrl)) {
                    CourseActivity.this.createShareUrl(0, 16);
                } else {
                    CourseActivity activity = CourseActivity.this;
                    activity.shareWithScreenshot(0, activity.shareUrl);
                }
            }
        });
        shareBinding.llWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseActivity.this.dialog.dismiss();
                CommonUtil.trackShare(CourseActivity.this, "Course Screen WhatsApp Share");
                CourseActivity.this.logShareEvent(3);
                CourseActivity.this.defaultPrefs.getInt("referral_dialog_count", 0);
                if (TextUtils.isEmpty(CourseActivity.this.shareUrl)) {
                    CourseActivity.this.createShareUrl(1, 16);
                } else {
                    CourseActivity activity = CourseActivity.this;
                    activity.shareWithScreenshot(1, activity.shareUrl);
                }
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        try {
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a details object. The placeholder and wheel are hidden before the null check, so the
     * screen leaves its loading state even when the object carries no course. enrolled is taken
     * from the server copy before showCourseDetails, which may raise it for owners.
     */
    final void showCourse(CourseDetailsObject object) {
        rlPlaceholder.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.GONE);
        progressWheel.stopSpinning();
        if (object.getCourseDetails() == null) {
            return;
        }
        enrolled = object.getCourseDetails().getIsEnrolled();
        // currentCourse is assigned inside the call, so showCourseContents below reads its
        // category and title.
        showCourseDetails(currentCourse = object.getCourseDetails());
        showCourseContents(object.getCourseContentList(), currentCourse.getCatId(), currentCourse.getCatName(),
                currentCourse.getTitle());
        showSubCourses(object.getSubCourses());
    }

    /**
     * Reloads silently when the cached details are more than eight hours old. An empty
     * lastUpdateTime is replaced by the current time and so counts as fresh. A stamp from 9 hours
     * ago gives 32,400,000 ms, above 28,800,000, and reloads; a stamp that fails to parse also
     * reloads.
     */
    private void refreshIfStale(CourseDetailsObject object) {
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        String lastUpdateTime = object.getLastUpdateTime();
        String updateTime = TextUtils.isEmpty(lastUpdateTime) ? format.format(new Date(System.currentTimeMillis()))
                : lastUpdateTime;
        try {
            long time = format.parse(updateTime).getTime();
            // Cached details older than 8 hours are reloaded
            if (System.currentTimeMillis() - time > 28800000L) {
                loadCourseDetails(false, "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            loadCourseDetails(false, "");
        }
    }

    /**
     * Enrols the user in this course. The enrolled_course broadcast goes out for every successful
     * reply, including one with a status other than 200, which instead shows the server message in
     * an error dialog. On 200 the view-more card is shown and, when details are loaded, the
     * enrolled flag is saved to the cache and the header redrawn.
     */
    public void enrollCourse() {
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userSession.getToken(), "token").add(courseId, "CourseId").build();
        RestClient.getNewApiInterface().enrollCourse(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "Course_Enroll", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                LocalBroadcastManager.getInstance(CourseActivity.this).sendBroadcast(new Intent("enrolled_course"));
                if (message.getStatus() == 200) {
                    CourseActivity.this.enrolled = true;
                    CourseActivity.this.binding.cvViewMoreOthers.setVisibility(View.VISIBLE);
                    if (CourseActivity.this.courseDetailsObject != null
                            && CourseActivity.this.courseDetailsObject.getCourseDetails() != null) {
                        CourseActivity.this.courseDetailsObject.getCourseDetails().setIsEnrolled(true);
                        CourseActivity activity = CourseActivity.this;
                        activity.saveCourseToDb(activity.courseDetailsObject);
                        CourseActivity activity1 = CourseActivity.this;
                        activity1.showCourseDetails(activity1.courseDetailsObject.getCourseDetails());
                    }
                } else {
                    CourseActivity.this.commonDialog.showDialog("Error!", message.getMessage(),
                            CourseActivity.this.getString(R.string.okay), false,
                            new CommonDialog.OnOkListener() {
                        @Override
                        public void onOk() {}
                    });
                }
            }

            @Override
            public void failure(APIError error) {}
        });
    }

    /**
     * Shares a screenshot of the screen together with the text and link. The scroll view is moved
     * to the top first, so the header is captured. The JPEG at quality 80 is written on a separate
     * thread, but join waits for it, so the method blocks until writing ends. Any Throwable in
     * this method falls back to shareText.
     */
    public void shareWithScreenshot(int shareType, String url) {
        scrollView.scrollTo(0, 0);
        try {
            View rootView = getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            // The copy keeps the pixels after setDrawingCacheEnabled(false) releases the cache.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            File screenshotFile = new File(getExternalCacheDir(), "screenshot.jpeg");
            Thread writer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileOutputStream stream = new FileOutputStream(screenshotFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        stream.flush();
                        stream.close();
                    } catch (Throwable e) {
                        // Write errors are only printed here; after join, the method goes on to
                        // share the file anyway.
                        e.printStackTrace();
                    }
                }
            });
            writer.start();
            writer.join();
            String path = FilePathUtils.getPath(this, Uri.fromFile(screenshotFile));
            // A null path ends the method without sharing anything and without the text fallback.
            if (path != null) {
                File file = new File(path);
                // The authority is the package name plus ".provider". getUriForFile throws when no
                // FileProvider is declared with that authority, which leads to the text fallback.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // shareType 1 and 2 restrict the intent to WhatsApp or Facebook, and other values
                // leave it open; the chooser is used in every case.
                if (shareType != 1) {
                    if (shareType == 2) {
                        intent.setPackage("com.facebook.katana");
                    }
                } else {
                    intent.setPackage("com.whatsapp");
                }
                intent.putExtra("android.intent.extra.TEXT", "Check this course I joined on StudyHub - \""
                        + tvCourseTitle.getText().toString() + "\"\non StudyHub " + url);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/jpeg");
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, "Share using...."));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            shareText(shareType, url);
        }
    }

    /**
     * Handles results from the payment and sign-in screens. Request 200 with result -1 sends
     * content_purchased, which purchaseReceiver turns into a reload. Request 810 reads a Google
     * sign-in account and logs in with its profile. Request 3338 reads a one-tap credential: an ID
     * token starts GoogleLoginTask, and otherwise a saved password logs in with it. Other request
     * codes are ignored.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 200) {
            if (requestCode != 810) {
                if (requestCode == 3338) {
                    try {
                        SignInCredential credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(intent);
                        String idToken = credential.getGoogleIdToken();
                        String username = credential.getId();
                        String password = credential.getPassword();
                        if (idToken != null) {
                            new GoogleLoginTask(this, idToken).execute(new Void[0]);
                            AppLogger.debug(TAG, "Got ID token.");
                        } else if (password != null) {
                            CommonUtil.loginWithCredentials(this, username, password);
                            AppLogger.debug(TAG, "Got password.");
                        }
                    } catch (ApiException e) {
                        int statusCode = e.getStatusCode();
                        // The code treats status 7 as a network error and 16 as the sheet being
                        // closed. Closing shows the sign-up prompt and adds one to the stored
                        // cancel count; any other status shows the generic error.
                        if (statusCode != 7) {
                            if (statusCode != 16) {
                                AppLogger.debug(TAG, "Couldn't get credential from result." + e.getLocalizedMessage());
                                Toast.makeText(this, R.string.something_went_wrong, 0).show();
                            } else {
                                AppLogger.debug(TAG, "One-tap dialog was closed.");
                                CommonUtil.showSignUpPrompt(this, "Course Content");
                                oneTapCancelCount++;
                                // commit writes synchronously, and the ApplySharedPref suppression
                                // on this method covers that.
                                defaultPrefs.edit().putInt("one_tap_cancel_count", oneTapCancelCount).commit();
                            }
                        } else {
                            AppLogger.debug(TAG, "One-tap encountered a network error.");
                            Toast.makeText(this, R.string.something_went_wrong, 0).show();
                        }
                    }
                }
            } else {
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                if (signInResult != null) {
                    if (signInResult.isSuccess()) {
                        GoogleSignInAccount account = signInResult.getSignInAccount();
                        if (account != null) {
                            // A missing photo URL is sent as an empty string.
                            String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
                            CommonUtil.loginWithGoogle(this, account.getEmail(), account.getGivenName(), account.getFamilyName(), account.getId(),
                                    photoUrl, false);
                        } else {
                            Toast.makeText(this, getString(R.string.something_went_wrong), 0).show();
                        }
                    } else if (signInResult.getStatus().getStatusCode() == 12501) {
                        Toast.makeText(this, R.string.google_login_cancelled, 1).show();
                        LoadingDialog.dismiss();
                    } else {
                        Toast.makeText(this, getString(R.string.something_went_wrong), 0).show();
                        LoadingDialog.dismiss();
                    }
                }
            }
        } else if (resultCode == -1) {
            Intent purchasedIntent = new Intent("content_purchased");
            LocalBroadcastManager.getInstance(this).sendBroadcast(purchasedIntent);
        }
    }

    /**
     * Routes every click registered with this listener in onCreate, by view id. Several handlers
     * send signed-out users to the login dialog and return before doing anything else.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone1:
                {
                    cvDemoCourseContent.setVisibility(View.GONE);
                    // Marks the demo card as done under the same key that onCreate passes to
                    // showDemoCard.
                    SharedPreferences.Editor editor = getSharedPreferences("show_demo", 0).edit();
                    editor.putBoolean("demo_course_content", true);
                    editor.apply();
                    break;
                }
            case R.id.btnDone6:
                {
                    cvDemoLeaveCourse.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = getSharedPreferences("show_demo", 0).edit();
                    editor.putBoolean("demo_leave_course", true);
                    editor.apply();
                    break;
                }
            case R.id.cvAnalysis:
                {
                    if (TextUtils.isEmpty(userSession.getToken())) {
                        CommonUtil.showLoginDialog(this, "Course Other Options");
                        return;
                    }
                    firebaseAnalytics.logEvent("CourseScr_view_analysis_click", null);
                    Intent intent = new Intent(this, CourseAnalysisActivity.class);
                    intent.putExtra("courseId", this.courseId);
                    intent.putExtra("courseName", tvCourseTitle.getText().toString());
                    startActivity(intent);
                    break;
                }
            case R.id.cvDynamicTest:
                if (TextUtils.isEmpty(userSession.getToken())) {
                    CommonUtil.showLoginDialog(this, "Course Other Options");
                    return;
                }
                firebaseAnalytics.logEvent("CourseScr_dynamic_test_click", null);
                startActivity(new Intent(this, DynamicPopularTestActivity.class));
                // Replaces the default transition with a fade.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.cvInfinityBanner:
                {
                    CommonUtil.logSubscriptionClick(this, "Course Ad");
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", this.courseId);
                    bundle.putString("source", "Course Ad");
                    // Same ad-text rule as the visible event in showCourseDetails: the main banner
                    // text when llInfinityBanner is visible, the banner type otherwise.
                    if (llInfinityBanner.getVisibility() == 0) {
                        bundle.putString("ad_text", tvAdMainText.getText().toString());
                    } else {
                        bundle.putString("ad_text", bannerType);
                    }
                    bundle.putString("id", "cid=" + this.courseId);
                    Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
                    intent.putExtras(bundle);
                    if (ContextCompat.checkSelfPermission(this, "android.permission.REORDER_TASKS") == 0) {
                        intent.setFlags(131072);
                    }
                    startActivity(intent);
                    // The click event logs the main banner text in both cases, even when ad_text
                    // above used the banner type.
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("Ad_Text", tvAdMainText.getText().toString());
                    firebaseAnalytics.logEvent("Course_Screen_Infinity_Ad_Click", eventBundle);
                    break;
                }
            case R.id.cvLeaveCourse:
                firebaseAnalytics.logEvent("CourseScr_leave", null);
                // Leaving needs a confirmation. On Yes the card fades out over 500 ms, and the
                // leave request and the rating dialog start with the fade. When the fade ends the
                // card is hidden and its alpha reset to 1, so it shows normally when made visible
                // again.
                CommonDialog2.getInstance(this)
                        .showDialog(null, "Are you sure you want to leave the course?", "Yes", "No", false,
                        new CommonDialog2.CommonDialogListener() {
                    @Override
                    public void onPositive() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(CourseActivity.this.cvLeaveCourse, View.ALPHA,
                                new float[]{1.0F, 0.0F});
                        animator.setDuration(500L);
                        animator.setRepeatCount(0);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                CourseActivity.this.cvLeaveCourse.setVisibility(View.GONE);
                                CourseActivity.this.cvLeaveCourse.setAlpha(1.0F);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                CourseActivity.this.leaveCourse();
                                CourseActivity.this.showRatingDialog();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {}

                            @Override
                            public void onAnimationRepeat(Animator animator) {}
                        });
                        animator.start();
                    }

                    @Override
                    public void onNegative() {}
                });
                break;
            case R.id.cvRaiseDemand:
                {
                    if (TextUtils.isEmpty(userSession.getToken())) {
                        CommonUtil.showLoginDialog(this, "Course Other Options");
                        return;
                    }
                    firebaseAnalytics.logEvent("CourseScr_improve_raise_demand_click", null);
                    Bundle bundle = new Bundle();
                    bundle.putString("Course_Name", tvCourseTitle.getText().toString());
                    firebaseAnalytics.logEvent("Raise_Demand_Click", bundle);
                    // Builds the raise-demand dialog. The user first picks documents, tests or
                    // videos, which hides the choice and shows the topic field with a matching
                    // label and hint. Typing offers matching content. Submit has no click listener
                    // here; the dialog's show listener receives the type group, the topic field
                    // and the analytics bundle.
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_raise_demand, null);
                    RelativeLayout suggestionLayout = (RelativeLayout) dialogView.findViewById(R.id.rlLayout);
                    ProgressWheel wheel = (ProgressWheel) dialogView.findViewById(R.id.progress_wheel);
                    RadioGroup rgType = (RadioGroup) dialogView.findViewById(R.id.rgType);
                    EditText etTopicName = (EditText) dialogView.findViewById(R.id.etTopicName);
                    // The description field is hidden, so only the topic is asked for.
                    etTopicName.setMinLines(3);
                    ((EditText) dialogView.findViewById(R.id.etMessage)).setVisibility(View.GONE);
                    TextView tvType = (TextView) dialogView.findViewById(R.id.tvType);
                    tvType.setText("What else do you need in this Course?");
                    TextView tvTopicLabel = (TextView) dialogView.findViewById(R.id.tvTopicLabel);
                    rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            tvType.setVisibility(View.GONE);
                            rgType.setVisibility(View.GONE);
                            int checkedRadioButtonId = group.getCheckedRadioButtonId();
                            if (checkedRadioButtonId != R.id.rbDocument) {
                                if (checkedRadioButtonId != R.id.rbTest) {
                                    if (checkedRadioButtonId == R.id.rbVideo) {
                                        tvTopicLabel.setText("You need Videos for which topic?");
                                        etTopicName.setHint("Name a topic where you need more videos");
                                    }
                                } else {
                                    tvTopicLabel.setText("You need Tests for which topic?");
                                    etTopicName.setHint("Name a topic where you need more tests");
                                }
                            } else {
                                tvTopicLabel.setText("You need Documents for which topic?");
                                etTopicName.setHint("Name a topic where you need more documents");
                            }
                            tvTopicLabel.setVisibility(View.VISIBLE);
                            etTopicName.setVisibility(View.VISIBLE);
                        }
                    });
                    (transOverlay = dialogView.findViewById(R.id.trans_overlay))
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View overlay) {
                            // Tapping the overlay clears and hides an open suggestion list; with
                            // no suggestions listed it does nothing.
                            if (CourseActivity.this.suggestionTitles.size() != 0) {
                                suggestionLayout.setVisibility(View.GONE);
                                CourseActivity.this.suggestionTitles.clear();
                                CourseActivity.this.suggestedContents.clear();
                                CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                                CourseActivity.this.transOverlay.setVisibility(View.GONE);
                            }
                        }
                    });
                    RecyclerView rvSuggestions = (RecyclerView) dialogView.findViewById(R.id.rvSuggestions);
                    rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
                    // The shared suggestionAdapter is attached to this dialog's list, which is why
                    // every way of closing the dialog clears its lists.
                    rvSuggestions.setAdapter(suggestionAdapter);
                    etTopicName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Search once a word longer than three characters has been typed
                            if (editable.length() > 0 && editable.length() > 3
                                    && editable.charAt(editable.length() - 1) == ' ') {
                                // For "algebra " the trailing space triggers a search for
                                // "algebra". "abc " qualifies at length 4, while "ab " at length 3
                                // clears the suggestions instead.
                                String query = editable.toString().trim();
                                if (!CourseActivity.this.lastSearchQuery.equalsIgnoreCase(query)) {
                                    CourseActivity.this.searchSuggestions(query, suggestionLayout, wheel);
                                }
                            } else {
                                suggestionLayout.setVisibility(View.GONE);
                                CourseActivity.this.lastSearchQuery = "";
                                CourseActivity.this.suggestedContents.clear();
                                CourseActivity.this.suggestionTitles.clear();
                                CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                                CourseActivity.this.transOverlay.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                        @Override
                        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
                    });
                    (alertDialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false)
                            .setPositiveButton("Submit", null)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create()).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            // Back clears the suggestions and is consumed by returning true, so it
                            // does not close the form; Cancel does that.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                suggestionLayout.setVisibility(View.GONE);
                                CourseActivity.this.suggestionTitles.clear();
                                CourseActivity.this.suggestedContents.clear();
                                CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                                CourseActivity.this.transOverlay.setVisibility(View.GONE);
                            }
                            return keyCode == KeyEvent.KEYCODE_BACK;
                        }
                    });
                    // RaiseDemandShowListener is given this activity, the analytics bundle, the
                    // type group and the topic field.
                    alertDialog.setOnShowListener(new RaiseDemandShowListener(this, bundle, rgType, etTopicName));
                    // However the dialog closes, the suggestion lists behind the shared adapter
                    // are cleared and the overlay hidden.
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            suggestionLayout.setVisibility(View.GONE);
                            CourseActivity.this.suggestedContents.clear();
                            CourseActivity.this.suggestionTitles.clear();
                            CourseActivity.this.suggestionAdapter.notifyDataSetChanged();
                            CourseActivity.this.transOverlay.setVisibility(View.GONE);
                        }
                    });
                    // Buttons are styled right after show(), once they exist.
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            alertDialog.show();
                            styleDialogButtons();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case R.id.cvSearchCourse:
                {
                    firebaseAnalytics.logEvent("CourseScr_search_course", null);
                    Intent intent = new Intent(this, SearchCourseActivity.class);
                    intent.putExtra("courseId", this.courseId);
                    startActivity(intent);
                    break;
                }
            case R.id.cvShareCourse:
                {
                    if (TextUtils.isEmpty(userSession.getToken())) {
                        CommonUtil.showLoginDialog(this, "Course Other Options");
                        return;
                    }
                    firebaseAnalytics.logEvent("CourseScr_share", null);
                    // Even view counts open the referral popup and odd ones the share dialog; for
                    // example, the 4th opening shows the referral popup and the 3rd shows the
                    // share dialog.
                    long viewCount = courseViewCount;
                    if (viewCount != 1L && viewCount % 2L == 0L) {
                        showReferralDialog();
                        break;
                    }
                    showShareDialog();
                    break;
                }
            case R.id.cvViewMoreOthers:
                {
                    firebaseAnalytics.logEvent("CourseScr_Options_view_more", null);
                    // View-more hides itself, reveals the leave card for enrolled users and shows
                    // the dynamic test card for courses with quizzes.
                    binding.cvViewMoreOthers.setVisibility(View.GONE);
                    if (enrolled) {
                        cvLeaveCourse.setVisibility(View.VISIBLE);
                    } else {
                        cvLeaveCourse.setVisibility(View.GONE);
                    }
                    Course course = this.currentCourse;
                    if (course != null && course.getQuizCount() > 0) {
                        binding.cvDynamicTest.setVisibility(View.VISIBLE);
                        break;
                    }
                    binding.cvDynamicTest.setVisibility(View.GONE);
                    break;
                }
            case R.id.ivBackButton:
                finish();
                break;
            case R.id.ivShare:
                {
                    CommonUtil.trackShare(this, "Course Screen Top");
                    // Each tap on the top share icon adds one to referral_dialog_count before
                    // showing the referral popup.
                    int dialogCount = defaultPrefs.getInt("referral_dialog_count", 0);
                    defaultPrefs.edit().putInt("referral_dialog_count", dialogCount + 1).apply();
                    showReferralDialog();
                    break;
                }
            case R.id.tvEnrollNow:
                if (TextUtils.isEmpty(userSession.getToken())) {
                    CommonUtil.showLoginDialog(this, "Join Course");
                    return;
                }
                enrollCourse();
                break;
            case R.id.tvNotNow:
                {
                    ratingView.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putString("Screen_Name", "Course Screen");
                    firebaseAnalytics.logEvent("PlayStore_Rating_Dismiss", bundle);
                    break;
                }
            case R.id.tvOkay:
                {
                    ratingView.setVisibility(View.GONE);
                    // Setting play_store_rated stops later excellent ratings from showing the
                    // store prompt.
                    SharedPreferences.Editor editor = appRaterPrefs.edit();
                    editor.putBoolean("play_store_rated", true);
                    editor.apply();
                    Bundle bundle = new Bundle();
                    bundle.putString("Screen_Name", "Course Screen");
                    firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle);
                    CommonUtil.openPlayStore(this);
                    break;
                }
            case R.id.tvSubmit:
                // Uses the rating stored by the on-screen rating group; a rating other than 5 with
                // an empty comment only shows the toast.
                submitRating(rating, etComment.getText().toString().trim());
                break;
            case R.id.tvUpload:
                {
                    firebaseAnalytics.logEvent("CourseScr_improve_upload_click", null);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", this.courseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    Intent intent = new Intent(this, UploadActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Sets up the screen in the order the other methods rely on. The lists and adapters exist
     * before any observer or click can fill them, preferences and the user session are read before
     * the view count, subscription state and analytics are used, and courseId and courseUri are
     * set before the view model is observed. Local broadcast receivers are registered last and
     * unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.applyTheme(this);
        setContentView((binding = ActivityCourseBinding.inflate(getLayoutInflater())).getRoot());
        gson = new Gson();
        relatedCourses = new ArrayList<>();
        courseContents = new ArrayList<>();
        subCourses = new ArrayList<>();
        suggestionTitles = new ArrayList<>();
        suggestedContents = new ArrayList<>();
        suggestionAdapter = new SuggestionAdapter(this, suggestionTitles, new CourseClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside suggestedContents are ignored, so a click on an emptied list
                // opens nothing.
                if (position > -1 && position < CourseActivity.this.suggestedContents.size()) {
                    Content content = CourseActivity.this.suggestedContents.get(position);
                    CommonUtil.logContentClick(CourseActivity.this, "Course Screen raise demand", content.getType());
                    Bundle contentBundle = new Bundle();
                    contentBundle.putLong("conId", content.getConId());
                    contentBundle.putString("contentType", content.getType());
                    contentBundle.putString("click_src", "Course Screen raise demand");
                    contentBundle.putString("click_src_name", "Course");
                    Intent intent = new Intent(CourseActivity.this, ContentPageActivity.class);
                    intent.putExtras(contentBundle);
                    CourseActivity.this.startActivity(intent);
                }
            }
        });
        oneTapCancelCount = (defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this))
                .getInt("one_tap_cancel_count", 0);
        // The stored count is raised by one on every creation, so the first opening gives 1.
        courseViewCount = defaultPrefs.getLong("course_view_count", 0L) + 1L;
        defaultPrefs.edit().putLong("course_view_count", courseViewCount).apply();
        appRaterPrefs = getSharedPreferences("apprater", 0);
        // subscribed is assigned only here, from the cached user data; a null user counts as not
        // subscribed.
        subscribed = (userSession = new UserCacheManager(this)).getUserData() != null
                && userSession.getUserData().isSubscribed();
        commonDialog = new CommonDialog(this);
        (firebaseAnalytics = FirebaseAnalytics.getInstance(this)).logEvent("Course_Screen_View", null);
        AppEventsLogger.newLogger(this).logEvent("Course Screen View");
        // Night mode is off
        if ((getResources().getConfiguration().uiMode & 0x30) == 16) {
            firebaseAnalytics.logEvent("Day_mode_course_view", null);
        }
        if (getIntent().getExtras() != null) {
            // Missing extras, or extras without courseId, give the course id "0".
            courseId = getIntent().getExtras().getString("courseId", "0");
        } else {
            courseId = "0";
        }
        courseUri = Uri.withAppendedPath(CourseContract.CourseEntry.CONTENT_URI, courseId);
        ratingView = findViewById(R.id.rating);
        renewView = findViewById(R.id.renew);
        RadioGroup rgRating = (RadioGroup) findViewById(R.id.rgRating);
        // Inline rating group with the same value mapping as showRatingDialog. Excellent shows
        // ratingView when the store flag is unset instead of closing a dialog, and poor or average
        // reveal llComment, whose tvSubmit is handled by onClick.
        rgRating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != R.id.rbAverage) {
                    if (checkedId != R.id.rbExcellent) {
                        if (checkedId == R.id.rbPoor) {
                            CourseActivity.this.rating = 1.0F;
                            rgRating.setVisibility(View.GONE);
                            CourseActivity.this.llComment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        CourseActivity.this.rating = 5.0F;
                        if (!CourseActivity.this.appRaterPrefs.getBoolean("play_store_rated", false)) {
                            CourseActivity.this.ratingView.setVisibility(View.VISIBLE);
                            Bundle eventBundle = new Bundle();
                            eventBundle.putString("Screen_Name", "Course Screen");
                            CourseActivity.this.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", eventBundle);
                        }
                        CourseActivity activity = CourseActivity.this;
                        activity.submitRating(activity.rating, "");
                    }
                } else {
                    CourseActivity.this.rating = 3.0F;
                    rgRating.setVisibility(View.GONE);
                    CourseActivity.this.llComment.setVisibility(View.VISIBLE);
                }
            }
        });
        etComment = (EditText) findViewById(R.id.etComment);
        pbCourseProgress = (ProgressBar) findViewById(R.id.pbCourseProgress);
        pbInfinityProgress = (ProgressBar) findViewById(R.id.pbInfinityProgress);
        (rvSubCourses = (RecyclerView) findViewById(R.id.rvSubCourses)).setNestedScrollingEnabled(false);
        (rvCourseContents = (RecyclerView) findViewById(R.id.rvCourseContents)).setNestedScrollingEnabled(false);
        scrollView = (NestedScrollView) findViewById(R.id.mScroll);
        RecyclerView rvRelatedCourses = (RecyclerView) findViewById(R.id.rvRelatedCourses);
        // A tap logs an event and opens the related course by its id through CourseOpener.
        relatedCourseAdapter = new RelatedCourseAdapter(relatedCourses, new CourseClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseActivity.this.firebaseAnalytics.logEvent("CourseScr_related_courses_click", null);
                Course course = CourseActivity.this.relatedCourses.get(position);
                CourseOpener.openCourse(CourseActivity.this, course.getCourseId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRelatedCourses.setLayoutManager(manager);
        rvRelatedCourses.setAdapter(relatedCourseAdapter);
        (swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CourseActivity.this.courseDetailsObject != null) {
                    CourseActivity.this.courseDetailsObject.setLastUpdateTime("");
                }
                CourseActivity.this.loadCourseDetails(false, "");
            }
        });
        ivCourseImage = (ImageView) findViewById(R.id.ivCourseImage);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        ivBannerAd = (ImageView) findViewById(R.id.ivBannerAd);
        TextView tvNotNow = (TextView) findViewById(R.id.tvNotNow);
        TextView tvOkay = (TextView) findViewById(R.id.tvOkay);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        tvCourseTitle = (TextView) findViewById(R.id.tvCourseTitle);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvVideoCount = (TextView) findViewById(R.id.tvVideoCount);
        tvDocumentCount = (TextView) findViewById(R.id.tvDocumentCount);
        tvTestCount = (TextView) findViewById(R.id.tvTestCount);
        tvRelatedForum = (TextView) findViewById(R.id.tvRelatedForum);
        tvRating = (TextView) findViewById(R.id.tvRating);
        tvEnrollNow = (TextView) findViewById(R.id.tvEnrollNow);
        TextView tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvEnrolledUsers = (TextView) findViewById(R.id.tvEnrolledUsers);
        tvPlaceholder = (TextView) findViewById(R.id.tvPlaceholder);
        tvAdMainText = (TextView) findViewById(R.id.tvAdMainText);
        tvAdSubText = (TextView) findViewById(R.id.tvAdSubText);
        tvAdSubText2 = (TextView) findViewById(R.id.tvAdSubText2);
        tvAnalysis = (TextView) findViewById(R.id.tvAnalysis);
        tvTimer = (TextView) findViewById(R.id.tvTimer);
        tvStart = (TextView) findViewById(R.id.tvStart);
        tvTimeLeft = (TextView) findViewById(R.id.tvTimeLeft);
        tvDynamicTest = (TextView) findViewById(R.id.tvDynamicTest);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        btnOk = (Button) findViewById(R.id.btnOk);
        btnDone1 = (Button) findViewById(R.id.btnDone1);
        btnDone6 = (Button) findViewById(R.id.btnDone6);
        rlPlaceholder = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        llComment = (LinearLayout) findViewById(R.id.llComment);
        llInfinityBanner = (LinearLayout) findViewById(R.id.llInfinityBanner);
        llRelatedCourses = (LinearLayout) findViewById(R.id.llRelatedCourses);
        llNoInternet = (LinearLayout) findViewById(R.id.llNoInternet);
        LinearLayout llShareWithValmeRix = (LinearLayout) findViewById(R.id.llShareWithValmeRix);
        LinearLayout llShareWithWhatsApp = (LinearLayout) findViewById(R.id.llShareWithWhatsApp);
        LinearLayout llShareWithFacebook = (LinearLayout) findViewById(R.id.llShareWithFacebook);
        cvProgress = (CardView) findViewById(R.id.cvProgress);
        cvFeedback = (CardView) findViewById(R.id.cvFeedback);
        cvInfinityBanner = (CardView) findViewById(R.id.cvInfinityBanner);
        cvLeaveCourse = (CardView) findViewById(R.id.cvLeaveCourse);
        cvUpgrade = (CardView) findViewById(R.id.cvUpgrade);
        cvDemoCourseContent = (CardView) findViewById(R.id.cvDemoCourseContent);
        cvDemoLeaveCourse = (CardView) findViewById(R.id.cvDemoLeaveCourse);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        tvEnrollNow.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnDone1.setOnClickListener(this);
        btnDone6.setOnClickListener(this);
        cvLeaveCourse.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        binding.cvShareCourse.setOnClickListener(this);
        tvNotNow.setOnClickListener(this);
        tvOkay.setOnClickListener(this);
        binding.cvAnalysis.setOnClickListener(this);
        cvInfinityBanner.setOnClickListener(this);
        binding.cvDynamicTest.setOnClickListener(this);
        binding.cvRaiseDemand.setOnClickListener(this);
        binding.cvViewMoreOthers.setOnClickListener(this);
        binding.cvSearchCourse.setOnClickListener(this);
        // Cached details arrive here. Without a cached object, a network load starts with the
        // loader. An object with course details is drawn, checked for age and, for signed-in users
        // whose related list is still empty, used to fetch related courses. An object without
        // course details is ignored.
        new CourseDetailsViewModel(this, courseId).getCourseDetails().observe(this, new Observer<CourseDetailsObject>() {
            @Override
            public void onChanged(CourseDetailsObject object) {
                if (object == null) {
                    CourseActivity.this.loadCourseDetails(true, "");
                } else if (object.getCourseDetails() != null) {
                    CourseActivity.this.courseDetailsObject = object;
                    CourseActivity activity = CourseActivity.this;
                    activity.showCourse(activity.courseDetailsObject);
                    CourseActivity activity1 = CourseActivity.this;
                    activity1.refreshIfStale(activity1.courseDetailsObject);
                    if (CourseActivity.this.relatedCourses.size() == 0
                            && !TextUtils.isEmpty(CourseActivity.this.userSession.getToken())) {
                        Course courseDetails = CourseActivity.this.courseDetailsObject.getCourseDetails();
                        CourseActivity.this.loadRelatedCourses(courseDetails.getTitle(), courseDetails.getCatName(),
                                courseDetails.getCatId());
                    }
                }
            }
        });
        // The leave-course demo card is offered only to users with at least 15 enrolled courses
        // recorded in preferences.
        CommonUtil.showDemoCard(this, cvDemoCourseContent, "demo_course_content");
        if (defaultPrefs.getInt("enrolled_courses_size", 0) >= 15) {
            CommonUtil.showDemoCard(this, cvDemoLeaveCourse, "demo_leave_course");
        }
        ((TextView) findViewById(R.id.tvTryAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again reloads with the full-screen loader.
                CourseActivity.this.loadCourseDetails(true, "");
            }
        });
        // A sign-in client is built only for signed-out users with Play Services available. The
        // parsed value is 7, which is neither 40 to 43 nor above 46, so the first options builder
        // is the one used.
        if (CommonUtil.isGooglePlayServicesAvailable(this) && TextUtils.isEmpty(userSession.getToken())) {
            int parseInt = Integer.parseInt("7");
            googleSignInClient = GoogleSignIn.getClient(this,
                    parseInt != 40 && parseInt != 41 && parseInt != 42 && parseInt != 43 && parseInt <= 46
                    ? new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail()
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").build()
                    : new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail()
                    .requestIdToken("YOUR_ALT_WEB_CLIENT_ID.apps.googleusercontent.com").build());
        }
        // Both receivers stay registered until onDestroy unregisters them.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(testAttemptedReceiver, new IntentFilter("test_attempted"));
        broadcastManager.registerReceiver(purchaseReceiver, new IntentFilter("content_purchased"));
    }

    /**
     * Unregisters both receivers, then dismisses the dialogs held in fields and the loading dialog
     * and cancels the shared timer, all before super.onDestroy, so none of them outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testAttemptedReceiver);
        CommonDialog messageDialog = commonDialog;
        if (messageDialog != null) {
            messageDialog.dismissDialog();
        }
        AlertDialog currentAlertDialog = alertDialog;
        if (currentAlertDialog != null) {
            currentAlertDialog.dismiss();
        }
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        LoadingDialog.dismiss();
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reuses this screen for another course. courseId and courseUri are replaced, related courses
     * are cleared so the observer fetches them again, and the page scrolls to the top. Unlike the
     * onCreate observer, this one clears courseDetailsObject when there is no cache, so the
     * request for the new course carries an empty lastUpdateDateTime instead of the previous
     * course's time.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            courseId = intent.getExtras().getString("courseId", "0");
        } else {
            courseId = "0";
        }
        courseUri = Uri.withAppendedPath(CourseContract.CourseEntry.CONTENT_URI, courseId);
        relatedCourses.clear();
        relatedCourseAdapter.notifyDataSetChanged();
        NestedScrollView view = scrollView;
        if (view != null) {
            view.smoothScrollTo(0, 0);
        }
        new CourseDetailsViewModel(this, courseId).getCourseDetails().observe(this, new Observer<CourseDetailsObject>() {
            @Override
            public void onChanged(CourseDetailsObject object) {
                if (object == null) {
                    CourseActivity.this.courseDetailsObject = null;
                    CourseActivity.this.loadCourseDetails(true, "");
                } else if (object.getCourseDetails() != null) {
                    CourseActivity.this.courseDetailsObject = object;
                    CourseActivity activity = CourseActivity.this;
                    activity.showCourse(activity.courseDetailsObject);
                    CourseActivity activity1 = CourseActivity.this;
                    activity1.refreshIfStale(activity1.courseDetailsObject);
                    if (CourseActivity.this.relatedCourses.size() == 0
                            && !TextUtils.isEmpty(CourseActivity.this.userSession.getToken())) {
                        Course courseDetails = CourseActivity.this.courseDetailsObject.getCourseDetails();
                        CourseActivity.this.loadRelatedCourses(courseDetails.getTitle(), courseDetails.getCatName(),
                                courseDetails.getCatId());
                    }
                }
            }
        });
    }

    /**
     * Saves the offer countdown once it has ticked. The seconds left and the pause time are stored
     * with synchronous commit, in the pattern startOfferTimer parses, and then the timer is
     * cancelled. startOfferTimer later subtracts the time spent away. Nothing is saved while
     * offerSecondsLeft is 0.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public void onPause() {
        super.onPause();
        // Save the remaining offer time so the countdown continues on return
        if (offerSecondsLeft != 0L && countDownTimer != null) {
            Date date = new Date(System.currentTimeMillis());
            String pauseTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
            defaultPrefs.edit().putLong("infinity_time_long", offerSecondsLeft).commit();
            defaultPrefs.edit().putString("infinity_time_date", pauseTime).commit();
            countDownTimer.cancel();
        }
    }

    /**
     * Restarts the offer countdown from the saved values each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        startOfferTimer();
    }

    /**
     * Signs the Google client out at every stop, so the account picked for one sign-in is not
     * remembered for the next attempt.
     */
    @Override
    protected void onStop() {
        super.onStop();
        GoogleSignInClient client = this.googleSignInClient;
        if (client != null) {
            client.signOut();
        }
    }
}
