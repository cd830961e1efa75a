package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.j;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.class10.R;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.OfflineContentContract;
import com.valmerix.sqlite.OfflineDatabaseHelper;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.AppUtils;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.AppLogger;
import com.valmerix.util.UserSession;
import com.valmerix.commondialog.CommonDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one document or video page. It runs on the YouTube player activity base, so it
 * handles player initialisation itself and acts as the click listener for its views. Lint's
 * ApplySharedPref check is suppressed for the whole class.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {
    private static final String TAG = ContentPageActivity.class.getSimpleName();
    private ArrayList<ContentPageList> contentPageList;
    private SharedPreferences prefs;
    private boolean isCalledFromCourse;
    private boolean isBarLocked;
    private CountDownTimer countDownTimer;
    private LinearLayout headerLayout;
    private UserSession userSession;
    private Typeface defaultTypeface;
    private LinearLayout footerLayout;
    FirebaseAnalytics analytics;
    private Typeface mediumTypeface;
    private LinearLayout ratingLayout;
    private String courseName;
    private Typeface lightTypeface;
    private TextView rateText;
    private LinearLayout feedbackLayout;
    private Typeface boldTypeface;
    private RelativeLayout mainLayout;
    private RelativeLayout toolbarLayout;
    private RadioGroup radioGroupA;
    private EditText feedbackInput;
    private RadioGroup feedbackGroup;
    private EditText answerInput2;
    private int scrollPosition;
    private FloatingActionButton downloadFab;
    private String guidWithType;
    private String contentType;
    private ImageView thumbnailImage;
    private long contentId;
    private String contentUrl;
    /**
     * Remaining offer seconds, written by the offer countdown.
     */
    private long catId;
    AlertDialog alertDialog;
    private SuggestionAdapter suggestionAdapter;
    private ProgressWheel progressWheel;
    /**
     * Labels shown by suggestionAdapter. Each search refills this list together with contentList
     * or forumPosts at matching indices.
     */
    private ArrayList<String> selectedTexts;
    private ArrayList<Content> contentList;
    private ContentPageResponse contentResponse;
    private View overlayView;
    private LinearLayout videoLayout;
    /**
     * Null until this instance first caches a page. It decides whether cacheContentPage inserts or
     * updates.
     */
    private ContentPageResponse cachedResponse;
    private ArrayList<ForumPost> forumPosts;
    private TextView offerText;
    private CardView offerCard;
    int selectedIndex;
    private int screenHeight;
    private boolean isDarkMode;
    private final Runnable updateRunnable;
    private final ContentObserver contentObserver;

    /**
     * Stores the page response as JSON in offline_content, keyed by its content id. A response
     * with empty content is never cached.
     */
    private void cacheContentPage(ContentPageResponse input) {
        AppLogger.d("alex test", "1");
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
            AppLogger.d("alex test", "3");
            SQLiteDatabase db = new OfflineDatabaseHelper(this).getReadableDatabase();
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
                Uri uri = getContentResolver().insert(OfflineContentContract.ContentUris.CONTENT_URI, values);
                if (uri != null) {
                    AppLogger.i(TAG, "Inserted successfully: " + uri);
                }
            } else {
                String[] projection = new String[]{"content_id"};

                String contentId = "0";
                // No sort order is given, so the row evicted is whichever one the provider returns
                // first. If the table yields no rows, contentId stays "0" and the delete targets
                // that path.
                Cursor cursor = getContentResolver().query(OfflineContentContract.ContentUris.CONTENT_URI, projection, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    contentId = cursor.getString(0);
                    cursor.close();
                }

                Uri uri = Uri.withAppendedPath(OfflineContentContract.ContentUris.CONTENT_URI, contentId);

                // Defines a variable to contain the deleted rows
                int mRowsDeleted = getContentResolver().delete(uri, null, null);
                if (mRowsDeleted != 0) {
                    AppLogger.i(TAG, "Deleted " + mRowsDeleted + " rows");
                }

                uri = getContentResolver().insert(OfflineContentContract.ContentUris.CONTENT_URI, values);
                if (uri != null) {
                    AppLogger.i(TAG, "Inserted successfully: " + uri);
                }
            }

            cachedResponse = input;
        } else {
            AppLogger.d("alex test", "2");

            // Defines a variable to contain the number of updated rows
            int mRowsUpdated = 0;

            // The row is found through the activity's contentId field, not input.getConId(), so
            // both should refer to the same page.
            mRowsUpdated = getContentResolver().update(
                    Uri.withAppendedPath(
                            OfflineContentContract.ContentUris.CONTENT_URI, String.valueOf(contentId)),
                    values,
                    "content_id",
                    new String[]{String.valueOf(contentId)});

            if (mRowsUpdated != 0) {
                AppLogger.i(TAG, "Updated " + mRowsUpdated + " rows");
            }
        }
    }

    /**
     * Sends a demand for the query against the current content. A blocked reply shows its message.
     * Any other reply shows a confirmation only when it carries a forum id. Failures show nothing.
     */
    final void submitDemand(final String query, int demandType) {
        CommonParams commonParams = new CommonParams.Builder().add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("Topic", query)
                .add("Description", "")
                .add("DemandType", demandType)
                .add("SuggestedCourseId", "0")
                .add("SuggestedContentId", contentId).build();
        RestClient.getNewApiInterface()
                .saveDemand(commonParams.getMap())
                .d0(new ResponseResolver<StatusMessage>(this, true, true, "Forum_SaveDemand", commonParams.toString()) {
                    @Override
                    public void success(final StatusMessage response) {
                        if (response.isBlocked()) {
                            final String messageText = response.getMessage();

                            // Messages without a link get a plain OK dialog. Messages with "href"
                            // get buttons to open the link or search the query.
                            if (TextUtils.isEmpty(messageText) || !messageText.contains("href")) {
                                CommonDialog.with(ContentPageActivity.this).
                                        show(null, response.getMessage(),
                                                getString(R.string.okay), true, new CommonDialog.DialogCallback() {
                                                    @Override
                                                    public void onClick() {
                                                    }
                                                });
                            } else {
                                // The dialog is kept in a field so the positive button's handler
                                // can dismiss it.
                                alertDialog = new AlertDialog.Builder(ContentPageActivity.this)
                                        .setTitle(R.string.valmerix)
                                        .setIcon(R.drawable.ic_valmerix_50dp)
                                        .setCancelable(true)
                                        .setMessage(AppUtils.fromHtml(messageText).toString().replaceAll("\n\n", "\n"))
                                        .setPositiveButton("View Question", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                CharSequence sequence = Html.fromHtml(messageText);
                                                URLSpan[] urls = new SpannableStringBuilder(
                                                        sequence).getSpans(0, sequence.length(), URLSpan.class);
                                                // Only the first link in the message is opened. The
                                                // dialog is dismissed only when a link was found.
                                                if (urls.length > 0) {
                                                    Uri uri = Uri.parse(urls[0].getURL());
                                                    AppUtils.openDeepLink(uri, ContentPageActivity.this, "Video screen");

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
                            CommonDialog.with(ContentPageActivity.this).
                                    show("Request Received", "Your request has been shared with the Course Creator and even posted as a question in the community to get a faster response.",
                                            "OK", false, new CommonDialog.DialogCallback() {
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
            CourseOpener.openQuestion(ContentPageActivity.this, detailsDataClass.getQuizId(), "", detailsDataClass.getCourseId(),
                    new Gson().toJson(contentPageList), contentPageList.indexOf(detailsDataClass));
        } else {
            AppUtils.trackScreenClick(ContentPageActivity.this, "Doc/Video Screen", str1);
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
            LocalBroadcastManager.getInstance(ContentPageActivity.this).d(localIntent);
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
                .add("apiKey", "YOUR_API_KEY")
                .add("token", userSession.getToken())
                .add("fileGuid", guidWithType.substring(0, guidWithType.indexOf("_")))
                .add("rating", rating)
                .add("feedback", feedbacktext)
                .build();
        RestClient.getNewApiInterface().updateContentRating(commonParams.getMap()).d0(new ResponseResolver<Integer>(this, showProgress, "UpdateStudyRating", commonParams.toString()) {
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
                downloadFab.l();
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
        progressBar.show();
        mAutoCompleteViewLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        CommonParams commonParams = new CommonParams.Builder()
                .add("apiKey", "YOUR_API_KEY")
                .add("token", userSession.getToken())
                .add("query", query)
                .build();
        RestClient.getNewApiInterface().searchContentAutoComplete(commonParams.getMap())
                .d0(new ResponseResolver<ArrayList<Content>>(this, "Search_Content_AutoComplete", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Content> contents) {
                        progressBar.hide();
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
                            suggestionAdapter.k();
                            overlayView.setVisibility(View.VISIBLE);
                        } else {
                            selectedTexts.clear();
                            contentList.clear();
                            suggestionAdapter.k();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        progressBar.hide();
                        progressBar.setVisibility(View.GONE);
                        selectedTexts.clear();
                        contentList.clear();
                        suggestionAdapter.k();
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
            // is opened first when valid, then SubCourseActivity is started without animation.
            if (!TextUtils.isEmpty(contentResponse.getSubCourseId()) && !contentResponse.getSubCourseId().equalsIgnoreCase("0")) {
                if (!TextUtils.isEmpty(contentResponse.getCourseId()) && !contentResponse.getCourseId().equalsIgnoreCase("0"))
                    CourseOpener.openCourse(this, contentResponse.getCourseId());

                Bundle b2 = new Bundle();
                b2.putString("courseId", contentResponse.getSubCourseId());
                b2.putString("baseCourseId", contentResponse.getCourseId());
                Intent intent = new Intent(this, SubCourseActivity.class);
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
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("SearchString", query)
                .add("CurrentPostId", "")
                .build();
        RestClient.getNewApiInterface().getSimilarQuestionsAutoComplete(commonParams.getMap())
                .d0(new ResponseResolver<ArrayList<ForumPost>>(this, "SimilarQuestions", commonParams.toString()) {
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
                            suggestionAdapter.k();
                            overlayView.setVisibility(View.VISIBLE);
                        } else {
                            ContentPageActivity.this.forumPosts.clear();
                            selectedTexts.clear();
                            suggestionAdapter.k();
                            overlayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        selectedTexts.clear();
                        // No parameter shadows it here, so this clears the field.
                        forumPosts.clear();
                        suggestionAdapter.k();
                        overlayView.setVisibility(View.GONE);
                    }
                });
    }

}
