package com.valmerix.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.j;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.databinding.DialogDownloadBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.AppUtils;
import com.valmerix.util.AppUtils2;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserProfileHelper;
import com.valmerix.util.UserSession;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;

/**
 * Single click handler for the whole screen, dispatched on the view id. Wherever contentType is
 * compared, "c" and "v" (in any case) select the video-screen analytics names and anything else
 * selects the document-screen names. contentType must be non-null before any of those branches
 * run.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener, j {
    private SharedPreferences prefs;
    private boolean isBarLocked;
    private CardView aboutTextCard;
    private LinearLayout disclaimerLayout;
    private CountDownTimer countDownTimer;
    private CardView actionCard;
    private View dividerView;
    private RelativeLayout rootLayout;
    private LinearLayout infoLayout;
    private LinearLayout containerLayout;
    private LinearLayout bottomLayout2;
    private UserSession userSession;
    private LinearLayout footerLayout;
    FirebaseAnalytics analytics;
    private TextView bookmarkText;
    private LinearLayout llBtns;
    private LinearLayout adsLayout;
    private RelativeLayout contentErrorLayout;
    private TextView saveText;
    private LinearLayout bottomBarLayout;
    private LinearLayout topLayout;
    private TextView titleView;
    private EditText feedbackInput;
    private TextView contentText;
    private EditText answerInput2;
    private int lastPosition;
    private int attemptCount;
    private int correctColor;
    private ImageView iconView;
    private String contentType;
    private ImageView thumbnailView;
    private TextView ratingCountText;
    private String categoryName;
    AlertDialog alertDialog;
    private Dialog dialog;
    private ImageView saveIcon;
    private WebView contentWebView;
    private SuggestionAdapter suggestionAdapter;
    private ProgressWheel progressWheel;
    private ArrayList<String> selectedTexts;
    private LinearLayout llRatingSection;
    private NestedScrollView scrollView;
    private ArrayList<Content> contentList;
    private LinearLayout commentLayout1;
    private ContentPageResponse contentResponse;
    private View overlayView;
    private ArrayList<ForumPost> forumPosts;
    private LinearLayout llFeedbackThanks;
    private LinearLayout commentLayout2;
    private CardView cardRating;
    private LinearLayout llRatingOptions;
    private CardView cardFeedback;
    private LinearLayout llFeedbackOptions;
    private int currentIndex2;
    int selectedIndex;
    private String lastQuery;
    private boolean isDarkMode;
    private boolean isSaved;
    private final Runnable bannerRefreshTask;
    private String bookmarkId;
    private String categoryId;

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
                                         getString(com.payu.phonepe.R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                             @Override
                                             public void onPositiveClick() {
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
                                             public void onNegativeClick() {
                                             }
                                         });
                } else {
                    showDownloadDialog();
                }
                break;

            case R.id.fabShare:
                AppUtils.trackShareSource(this, "Content Screen PDF Top");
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
                    createDeepLinkAndShare(0, 14);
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
                AppUtils.trackShareSource(this, "Content Screen Text Share");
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
                    createDeepLinkAndShare(0, 12);
                }
                break;
            case R.id.ivUserImage:
            case R.id.tvUserName:
            case R.id.ivTextUserImage:
            case R.id.tvTextUserName:
                if (contentResponse != null && !TextUtils.isEmpty(contentResponse.getUserId())) {
                    UserProfileHelper.openProfile(this, contentResponse.getUserId());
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
                    tvRelatedContent.setText(AppUtils.fromHtml("<b>Related:</b> " + contentResponse.getTitle()));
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
                // Returns true for every key, so the dialog consumes them and back never closes
                // it. Back only clears the suggestions and hides the overlay.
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
                        return true;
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

                // Same back-key rule as the question dialog: the key is always consumed, and back
                // clears both suggestion lists and hides the box.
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
                        return true;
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
                    binding.closeButton.setOnClickListener(new OnClickListener() {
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
                AppUtils.trackSubscriptionSource(this, "Content Page Unlock option");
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
                AppUtils.openPlayStoreForRating(this);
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
                AppUtils.trackShareSource(this, "Content Screen Video Share");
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
                AppUtils.hideKeyboard(this, cardRating);
                break;

            case R.id.tvSubmit2:
                commentLayout1.setVisibility(View.GONE);
                cardFeedback.setVisibility(View.GONE);
                // The second feedback path submits with the same lastPosition and then shows the
                // thank-you layout in place of the card.
                submitRating(lastPosition, answerInput2.getText().toString().trim(), false);
                llFeedbackThanks.setVisibility(View.VISIBLE);
                commentLayout2.setVisibility(View.GONE);
                AppUtils.hideKeyboard(this, cardFeedback);
                break;
        }
    }
}
