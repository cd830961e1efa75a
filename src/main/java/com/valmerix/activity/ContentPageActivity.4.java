package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.j;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.TopicsAdapter;
import com.valmerix.adapter.RelatedContentAdapter;
import com.valmerix.constant.DateConstants;
import com.valmerix.datamodels.BannerAd;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.ImageTransform;
import com.valmerix.util.AppUtils;
import com.valmerix.util.UserSession;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {
    private static final String TAG = ContentPageActivity.class.getSimpleName();
    private String contentType, categoryId;
    private TextView contentText, errorText, adHeadline, adSubHeadline, adFootnote, adDetailText, difficultyLabel, contentNameText, pdfNameText, pdfViewsText, ratingCountText, levelLabel, examLabel, titleText, courseTitleText, levelUpText, descriptionLabel, defaultText, footerText;
    private LinearLayout contentLayout, bottomBarLayout, layoutP, adBannerLayout, actionLayout2, containerLayout, footerLayout, adsLayout, actionLayout, docNotesLayout, infoLayout, backToCourseVideoLayout;
    private RelativeLayout contentErrorLayout, pdfLayout, rootLayout, titleLayout;
    private ImageView imageD, iconView, thumbnailView, adImage;
    private RecyclerView recyclerView, recyclerView2;
    private TopicsAdapter topicAdapter;
    private RelatedContentAdapter contentAdapter;
    private int currentIndex, currentPositionMillis;
    private ArrayList<ContentPageList> contentPageList;
    private boolean isBarLocked, isDarkMode;
    private String categoryName, contentUrl;
    private long contentId;
    private SharedPreferences contentPrefs, prefs;
    private Typeface typeface, boldTypeface;
    FirebaseAnalytics analytics;
    private CardView adCard, contentCard, bottomAdCard;
    private String bookmarkId, highlightColor;
    int pageIndex;
    private String courseName;
    private boolean flagD, isFullScreen;
    private ContentPageResponse contentResponse;
    private boolean adShown;
    AlertDialog alertDialog;
    private String clickSource, guidWithType;
    private File cacheFile;
    private UserSession userSession;
    private Button actionButton;
    private RadioButton optionButton;
    private YouTubePlayer youTubePlayer;
    private NestedScrollView scrollView;
    private final Runnable timerRunnable;
    private final Runnable delayedRunnable;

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
                AppUtils.trackScreenEvent(this,"Paid Content");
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
            actionButton.setText(com.payu.phonepe.R.string.ok);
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
        AppUtils.setActivityTitle(this,!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(contentUrl)? title + ", " + categoryName + ", "+contentUrl: title);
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
                examLabel.setText(AppUtils.formatCount(String.format("%s", response.getViews())));
            else
                examLabel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.getAvgRating()) && !response.getAvgRating().equalsIgnoreCase("0") && AppUtils.isNumeric(response.getAvgRating()))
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
                pdfViewsText.setText(AppUtils.formatCount(String.format("%s views", response.getViews())));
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
                .add("token", UserSession.getInstance(this).getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("conId", contentId)
                .add("milliSeconds", milliSeconds)
                .add("click_src", clickSource)
                .build();
        RestClient.getNewApiInterface().saveTimeSpentContent(commonParams.getMap())
                .d0(new SaveTimeSpentCallback(this, "Content_SaveTimeSpent", commonParams.toString(), milliSeconds));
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
                AppUtils.populateAdViews(this, adBannerLayout, adHeadline, adSubHeadline, adFootnote, iconView, adImage, adDetailText, catName);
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
                    AppUtils.trackScreenEvent(ContentPageActivity.this,"Content Page Ad");
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", "0");
                    bundle.putString("source","Content Page Ad");
                    if(adBannerLayout.getVisibility()==View.VISIBLE)
                        bundle.putString("Ad_Text", adHeadline.getText().toString());
                    else
                        bundle.putString("Ad_Text", finalType);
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
                    AppUtils.trackScreenEvent(ContentPageActivity.this,"Content Page Unlock Ad");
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
                youTubePlayer.k(startTime * 1000);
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
}
