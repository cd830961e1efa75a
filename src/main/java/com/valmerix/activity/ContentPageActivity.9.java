package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.j;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valmerix.adapter.ContentAdapter;
import com.valmerix.class10.R;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.util.AppLogger;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;

@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements
        View.OnClickListener, YouTubePlayer.OnInitializedListener, j {
    private static final String TAG = ContentPageActivity.class.getSimpleName();
    private CardView relatedContentCard, cardFeedback, aboutTextCard, cardRating, disclaimerLayout, contentCard;
    private ImageView iconView, backToCourseVideoImage, shareIcon, helpIcon, helpIconAlt, downloadIcon, saveIcon, askIconAlt, subscribeIcon, askIcon, reportIcon, backToCourseIcon;
    private TextView needText, optionsTitleText, shareTitleText, shareDescriptionText, shareStepOneText, shareStepTwoText, shareButtonText, shareFooterText, commentsCountText, footerTitleText, footerSubtitleText, shareActionText, bookmarkActionText, rateActionText, reportActionText, optionsSubtitleText, titleText, courseTitleText, commentsTitleText, errorText, examLabel1, authorLabel, dateLabel, subjectLabel, layoutTitleText, noCommentsText, optionsHintText, disclaimerText, shareStepThreeText, levelLabel, difficultyLabel, pageLabel, chapterLabel1, examLabel, chapterLabel, descriptionLabel, contentNameText, ratingLabel, countDownText, askText, shareNoteText;
    private EditText feedbackInput;
    private RelativeLayout topLayout, headerLayout, contentSection, aboutLayout, relatedContentLayout, ratingLayout, toolbarLayout;
    private WebView contentWebView;
    private LinearLayout commentsLayout, footerLayout, optionsLayout, shareOptionsLayout, commentInputLayout, ratingContainer, ratingOptionsLayout, feedbackCommentLayout, playStoreRatingLayout;
    private RadioGroup ratingRadioGroup;
    private RadioButton poorRadio, averageRadio, excellentRadio;
    private View dividerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Guards the single "DocScr_Options_view" analytics event for this screen.
     */
    private boolean optionsViewLogged;
    /**
     * selectedRating stays 0 until a choice is made, then holds 1, 3 or 5. scrollPosition holds
     * the vertical offset saved when night mode is toggled.
     */
    private int selectedRating, scrollPosition;
    private NestedScrollView scrollView;
    private String contentId, contentTitle;
    private ContentAdapter contentAdapter;

    private File cacheFile;
    private SwitchCompat nightModeSwitch;
    private ContentPageResponse cachedResponse; // cached response for re-rendering on theme change
    private String contentType; // content type code
    private boolean isDarkMode; // tracks current theme
    FirebaseAnalytics analytics;

    /**
     * Static, so the object holds no reference to the activity. The annotation is what exposes
     * callback() to JavaScript in the page; a method without it cannot be called from the page.
     */
    public static class SelectionJavascriptInterface {
        @JavascriptInterface
        public void callback(String selection) {
            AppLogger.log(ContentPageActivity.TAG, "SELECTION 1111:" + selection);
        }
    }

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
            AppLogger.d(TAG, "BOTTOM SCROLL");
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

}
