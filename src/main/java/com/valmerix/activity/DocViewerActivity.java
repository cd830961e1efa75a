package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.databinding.ActivityDocViewerBinding;
import com.valmerix.databinding.DialogBinding;
import com.valmerix.databinding.DialogDownloadBinding;
import com.android.wonderslate.appinapp.views.DialogActionClickListener;
import com.android.wonderslate.appinapp.views.SecondaryActionClickListener;
import com.valmerix.datamodels.ContentDetail;
import com.valmerix.datamodels.RecentlyViewedContent;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.ContentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Document viewer: loads one document by its content id, shows it in a WebView and offers save,
 * listen (text-to-speech), share and upgrade. Free users are held to the daily content limit
 * (DocViewerViewCountCoroutine). Extras: conId, contentType, click_src, bundleId, isInfinity,
 * sourceType.
 */
public class DocViewerActivity extends AppCompatActivity {
    public final String logTag = DocViewerActivity.class.getSimpleName();
    public ContentViewModel mContVModel;
    // Reading format: 0 the default, 3 calm (a soft paper colour behind the document).
    public int viewMode;
    public ActivityDocViewerBinding binding;
    public AlertDialog alertDialog;
    public boolean isLoaded;
    public boolean isOffline;
    public String subCourseName = "";
    public List<RecentlyViewedContent> recentlyViewed = new ArrayList<>();
    // Sentence the text-to-speech reads next.
    public int ttsIndex;
    private final List<String> ttsSentences = new ArrayList<>();
    // Scroll state of the page, kept by ScrollChangedCoroutine: offsets, the page's scaled height,
    // the web view's height, and 1 in touchState while the user drags.
    public int currentScrollY;
    public int previousScrollY;
    public int scaledContentHeight;
    public int webViewHeight;
    public int touchState;
    // Set once the next part of the document was asked for at the end of the page.
    public boolean isNextLoaded;
    // Page layout shown (ViewIds.basecontent, baseonlycontent, ...); 0 before one is chosen.
    public int selectedLayoutId;
    // The header that collapses while reading, when the layout has one.
    public androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public boolean isHeaderTransitioned;
    // Set while the page label waits to be hidden again.
    public boolean pageHideScheduled;
    // Text size of the page in percent, changed by 25 a step from the text-size sheet.
    public int textZoom = 100;
    // Parts of the stub layout, bound when it inflates (ViewStubInflateListener).
    public com.valmerix.databinding.LayoutContentScrollableBinding contentScrollableBinding;
    public com.valmerix.databinding.LayoutOtherOptionBinding otherOptionBinding;
    public com.valmerix.databinding.LayoutHeaderBinding headerBinding;
    // Request code of the delayed retry of the document load.
    public static int code;

    public ActivityDocViewerBinding binding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContVModel = new ContentViewModel(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContVModel.conId = String.valueOf(extras.getLong("conId", 0L));
            mContVModel.contentType = extras.getString("contentType", "");
            mContVModel.guid = extras.getString("guidWithType", "");
            mContVModel.currentBundleId = extras.getInt("bundleId", 0);
            mContVModel.isInfinity = extras.getBoolean("isInfinity", false);
        }
        mContVModel.isSaved = mContVModel.defaultPreferences.getBoolean("SAVED_CONT_ID" + mContVModel.conId, false);
        binding.tvSave.setText(mContVModel.isSaved ? R.string.saved_to_my_list : R.string.save_to_my_list);

        binding.ivTts.setOnClickListener(new DocViewerClickListener5(this, 0));
        binding.tvSave.setOnClickListener(new DocViewerClickListener5(this, 1));
        binding.ivSave.setOnClickListener(new DocViewerClickListener5(this, 1));
        binding.ivSaveToolbar.setOnClickListener(new DocViewerClickListener5(this, 1));
        binding.ivSaveMenu.setOnClickListener(new DocViewerOptionsClickListener(this, 1));
        binding.floatingUnlockAd.setOnClickListener(new DocViewerClickListener2(this, 0));
        binding.tvPricingAd.setOnClickListener(new DocViewerClickListener2(this, 1));
        binding.tvUnlockAd.setOnClickListener(new DocViewerClickListener4(this, 1));
        binding.layoutRetry.btnRetry.setOnClickListener(new DocViewerClickListener(this, 2));
        binding.ivReminder.setOnClickListener(new DocViewerOptionsClickListener(this, 0));
        binding.ivTextSize.setOnClickListener(v -> showTextSizeSheet());
        binding.ivDownload.setOnClickListener(v -> showDownloadDialog());
        binding.webView.getSettings().setJavaScriptEnabled(true);

        mContVModel.getGetContentDetailLiveData().observe(this, this::showContent);
        screenName();
        // The retry handler is also the first load: it shows the spinner and requests the detail.
        new DocViewerClickListener(this, 2).onClick(binding.layoutRetry.btnRetry);
    }

    // Shows the loaded document, or the retry button when it could not be loaded.
    private void showContent(ContentDetail detail) {
        binding.layoutRetry.progressWheel.setVisibility(View.GONE);
        if (detail == null) {
            binding.layoutRetry.btnRetry.setVisibility(View.VISIBLE);
            return;
        }
        binding.layoutRetry.getRoot().setVisibility(View.GONE);
        String title = !TextUtils.isEmpty(detail.getTitle()) ? detail.getTitle() : detail.getName();
        mContVModel.contentTitle = title;
        if (!TextUtils.isEmpty(detail.getCourseId())) {
            mContVModel.courseId = detail.getCourseId();
        }
        binding.tvDocTitle.setText(title);
        String content = detail.getContent();
        if (!TextUtils.isEmpty(content)) {
            if (content.startsWith("http")) {
                binding.webView.loadUrl(content);
            } else {
                binding.webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
            }
        }
        new DocViewerViewCountCoroutine(this, detail).run();
    }

    public ContentViewModel getMContVModel() {
        return mContVModel;
    }

    /** Shows the document in the reading format viewMode names. */
    public void applyViewMode() {
        binding.webView.setBackgroundColor(viewMode == 3 ? Color.parseColor("#F5EEDC") : Color.WHITE);
    }

    /** Logs the screen view. */
    public void screenName() {
        CommonUtil.trackScreen(this, "Document Screen");
    }

    /**
     * Sets up the speech engine; when speakWhenReady, reading starts as soon as it is ready.
     */
    public void initTts(boolean speakWhenReady) {
        mContVModel.tts = new TextToSpeech(this, status -> {
            if (status != TextToSpeech.SUCCESS) {
                Toast.makeText(this, "Text to speech is not available", Toast.LENGTH_SHORT).show();
                return;
            }
            mContVModel.tts.setLanguage(Locale.ENGLISH);
            if (speakWhenReady) {
                startSpeaking();
            }
        });
    }

    /**
     * Reads the document aloud from sentence ttsIndex on.
     */
    public void startSpeaking() {
        if (mContVModel.tts == null)
            return;
        ttsSentences.clear();
        ContentDetail detail = mContVModel.getGetContentDetailLiveData().getValue();
        String text = detail == null || detail.getContent() == null ? "" : Html.fromHtml(detail.getContent(), Html.FROM_HTML_MODE_LEGACY).toString();
        for (String sentence : text.split("(?<=[.!?])\\s+")) {
            if (!sentence.trim().isEmpty())
                ttsSentences.add(sentence.trim());
        }
        for (int i = ttsIndex; i < ttsSentences.size(); i++) {
            mContVModel.tts.speak(ttsSentences.get(i), i == ttsIndex ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "tts" + i);
        }
    }

    public void stopSpeaking() {
        if (mContVModel.tts != null)
            mContVModel.tts.stop();
    }

    /**
     * Keeps the screen on while the document is read aloud.
     */
    public void updateTtsState(boolean playing) {
        if (playing)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Adds the document to the user's saved list on the server and remembers it locally.
     */
    public void addToUserSavedList(View view) {
        CommonParams commonParams = savedListParams();
        RestClient.getNewApiInterface().addToSavedList(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "AddToUsersSavedList", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        mContVModel.defaultPreferences.edit().putBoolean("SAVED_CONT_ID" + mContVModel.conId, true).apply();
                        Toast.makeText(DocViewerActivity.this, R.string.saved_to_my_list, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError apiError) {
                    }
                });
    }

    /**
     * Sends the rating picked in the rating sheet (mContVModel.contentRating) with the comment
     * typed, if any. source names where the rating was given; showToast thanks the user when the
     * server has it.
     */
    public void apiCallForRating(android.widget.EditText commentInput, String source, boolean showToast) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(mContVModel.userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.conId, "ContentId")
                .add(mContVModel.contentRating, "Rating")
                .add(commentInput.getText().toString().trim(), "Comment")
                .add(source, "Source")
                .build();
        RestClient.getNewApiInterface().updateContentRating(commonParams.getMap())
                .enqueue(new ResponseResolver<Integer>(this, "UpdateContentRating", commonParams.toString()) {
                    @Override
                    public void success(Integer result) {
                        if (showToast)
                            Toast.makeText(DocViewerActivity.this, R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError apiError) {
                    }
                });
    }

    /**
     * Remembers this document's rating and counts one more rating given, which the rating sheet
     * reads ("rating_count") to offer the store review only for the first ones.
     */
    public void cacheRatingForContent() {
        mContVModel.defaultPreferences.edit()
                .putInt("RATED_CONT_ID" + mContVModel.conId, mContVModel.contentRating)
                .putInt("rating_count", mContVModel.defaultPreferences.getInt("rating_count", 0) + 1)
                .apply();
    }

    /**
     * Sends a problem reported on this document. isVideo tells a video's report from a
     * document's; an empty text sends nothing.
     */
    public void showReportDetailsBottomSheet(boolean isVideo, String comment) {
        if (TextUtils.isEmpty(comment.trim()))
            return;
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.userCacheManager.getToken(), "token")
                .add("Problem Reported: " + comment.trim() + " (" + (isVideo ? "video " : "document ") + mContVModel.conId + ")", "message")
                .add(0, "rating")
                .build();
        RestClient.getNewApiInterface().sendFeedback(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "AddFeedback", params.toString()) {
                    @Override
                    public void success(StatusMessage message) {
                        Toast.makeText(DocViewerActivity.this, R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError apiError) {
                    }
                });
    }

    /** The views of the page: the web view, the page label and the unlock ad. */
    public ActivityDocViewerBinding contentBinding() {
        return binding;
    }

    /** The page's main content, hidden while a stub layout covers it. */
    public View getMainContentView() {
        return binding.webView;
    }

    /** Applies textZoom to the page. */
    public void applyTextZoom() {
        binding.webView.getSettings().setTextZoom(textZoom);
    }

    /** Collapses the header while the user reads down the page. */
    public void collapseHeader() {
        if (motionLayout != null)
            motionLayout.transitionToEnd();
        isHeaderTransitioned = true;
    }

    /**
     * The end of the page was reached: the document's extra details (as ContentExtraDetailsCoroutine
     * asks for them) are asked for once.
     */
    public static void onScrolledToEnd(DocViewerActivity activity) {
        if (activity.isNextLoaded)
            return;
        activity.isNextLoaded = true;
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(activity.mContVModel.userCacheManager.getToken(), "token")
                .add(activity.mContVModel.conId, "conId")
                .add(activity.mContVModel.guid, "guidWithType")
                .build();
        activity.mContVModel.getContentOtherDetail(params.getMap());
    }

    /** The document, as a saved-list entry of type 1, for the signed-in user. */
    private CommonParams savedListParams() {
        return new CommonParams.Builder()
                .add(mContVModel.userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.conId, "ContentId")
                .add(1, "Type")
                .build();
    }

    /**
     * Removes the document from the user's saved list on the server.
     */
    public void removeFromSavedList() {
        CommonParams commonParams = savedListParams();
        RestClient.getNewApiInterface().removeFromSavedList(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "RemoveFromUsersSavedList", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        mContVModel.defaultPreferences.edit().remove("SAVED_CONT_ID" + mContVModel.conId).apply();
                        Toast.makeText(DocViewerActivity.this, "Removed from Saved List", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError apiError) {
                        Toast.makeText(DocViewerActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The text-size sheet: smaller and larger change textZoom by 25 a step (DialogActionClickListener
     * 3, SecondaryActionClickListener 2), and the seek bar follows.
     */
    public void showTextSizeSheet() {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        DialogBinding sizeBinding = DialogBinding.inflate(getLayoutInflater());
        sizeBinding.textSizeSeekBar.setProgress((textZoom - 50) / 25);
        sizeBinding.tvTextSmaller.setOnClickListener(new DialogActionClickListener(3, this, sizeBinding));
        sizeBinding.tvTextLarger.setOnClickListener(new SecondaryActionClickListener(2, this, sizeBinding));
        sheet.setContentView(sizeBinding.getRoot());
        if (!isFinishing() && !isDestroyed())
            sheet.show();
    }

    /**
     * Downloads are for members: the dialog offers the upgrade (DocViewerClickListener4 0) or
     * closes.
     */
    public void showDownloadDialog() {
        DialogDownloadBinding downloadBinding = DialogDownloadBinding.inflate(getLayoutInflater());
        alertDialog = new AlertDialog.Builder(this).setView(downloadBinding.getRoot()).setCancelable(true).create();
        downloadBinding.upgradeButton.setOnClickListener(new DocViewerClickListener4(this, 0));
        downloadBinding.closeButton.setOnClickListener(new DocViewerClickListener4(this, 2));
        if (!isFinishing() && !isDestroyed())
            alertDialog.show();
    }

    /**
     * Invites the user to share the document with friends, as a link or on WhatsApp.
     */
    public void showReferralDemoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_referral_info, null);
        alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        view.findViewById(R.id.ivHideReferral).setOnClickListener(v -> alertDialog.dismiss());
        ((TextView) view.findViewById(R.id.tvValmeRixShare)).setOnClickListener(v -> shareDocument(null));
        ((TextView) view.findViewById(R.id.tvWhatsAppShare)).setOnClickListener(v -> shareDocument("com.whatsapp"));
        if (!isFinishing() && !isDestroyed())
            alertDialog.show();
    }

    // Shares the document's title and link, with any app or only with the given one.
    public void shareDocument(String packageName) {
        if (alertDialog != null)
            alertDialog.dismiss();
        ContentDetail detail = mContVModel.getGetContentDetailLiveData().getValue();
        String text = "Check out this Document: " + (detail == null ? "" : mContVModel.contentTitle)
                + (detail == null || TextUtils.isEmpty(detail.getRedirectUrl()) ? "" : " " + detail.getRedirectUrl());
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null)
            intent.setPackage(packageName);
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(packageName == null ? Intent.createChooser(intent, "Share using") : intent);
        else
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front, for the tips AppContextHolder shows.
        com.valmerix.util.AppContextHolder.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (mContVModel != null && mContVModel.tts != null) {
            mContVModel.tts.shutdown();
        }
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        if (com.valmerix.util.AppContextHolder.currentActivity == this)
            com.valmerix.util.AppContextHolder.currentActivity = null;
        super.onDestroy();
    }
}
