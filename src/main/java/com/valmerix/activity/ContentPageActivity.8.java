package com.valmerix.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.j;
import com.valmerix.adapter.RelatedContentAdapter;
import com.valmerix.databinding.DialogDownloadBinding;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {

  private static final String TAG = ContentPageActivity.class.getSimpleName();
  private RelativeLayout videoLayout;
  private LinearLayout contentLayout;
  FirebaseAnalytics analytics;
  private LinearLayout containerLayout;
  private TextView titleView;
  private EditText feedbackInput;
  private int lastPosition;
  private YouTubePlayerView youTubeView;
  private FloatingActionButton downloadFab;
  private String guidWithType;
  private ImageView iconView;
  private String contentType;
  private ImageView contentStatusImage;
  private String categoryId;
  private String categoryName;
  private String courseName;
  private RelatedContentAdapter contentAdapter;
  private WebView webView;
  private Dialog dialog;
  private TextView countDownText;
  private LinearLayout llRatingSection;
  private LinearLayout commentLayout1;
  private ContentPageResponse contentResponse;
  private CardView cardRating;
  private LinearLayout llRatingOptions;
  private int pageNumber;
  int pageIndex;
  private int scrollPosition;
  private String bookmarkId;

  private void loadContent(ContentPageResponse contentPageResponse) {
    // The YouTube player and the WebView take turns, so only one is visible at a time.
    youTubeView.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
    String formattedCode = buildVideoHtml(this, contentPageResponse.getContent());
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
    LinearLayout view = dialogDownloadBinding.getRoot();
    dialog.setContentView(view);
    dialogDownloadBinding.upgradeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        AppUtils.setPurchaseSource(ContentPageActivity.this, "Content Download button");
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
}
