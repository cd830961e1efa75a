package com.valmerix.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.j;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.class10.R;
import com.valmerix.databinding.DialogShareBinding;
import com.valmerix.databinding.QuestionLayoutBinding;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.Question;
import com.valmerix.util.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;

/**
 * Screen that plays a YouTube video next to content and can pop up practice questions and a share
 * prompt. It extends YouTubeBaseActivity because the YouTube player view needs that host activity.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener,
        YouTubePlayer.OnInitializedListener, j {

    private static final String TAG = ContentPageActivity.class.getSimpleName();

    private Typeface typeface;
    private int pageIndex, answerCount, lastPosition, lastPosition2;
    private int durationMillis;
    int contentLength;
    private boolean isDarkMode;
    private ArrayList<String> selectedText;
    private SharedPreferences prefs;

    private Dialog dialog;
    AlertDialog alertDialog;
    private YouTubePlayer youTubePlayer;

    private ContentPageResponse contentPageResponse;
    private RelativeLayout rootLayout;
    private ImageView iconView;
    private CardView cardView;

    private View overlayView;
    private RecyclerView recyclerView;
    private LinearLayout infoLayout;
    FirebaseAnalytics analytics;

    /**
     * Builds and shows the share prompt. Each call shows the next message from course_share_text,
     * and the position is kept in prefs across launches.
     */
    private void showShareDialog2() {
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        DialogShareBinding binding = DialogShareBinding.inflate(getLayoutInflater());
        RelativeLayout relativeLayout = binding.getRoot();
        dialog.setContentView(relativeLayout);
        String[] strArr = getResources().getStringArray(R.array.course_share_text);
        // The stored index rotates through the array and wraps to 0 after the last entry. With
        // three messages the shown index runs 0, 1, 2, 0, 1.
        int index = prefs.getInt("course_share_index", 0);
        binding.shareMessageText.setText(strArr[index]+ " and Earn ₹50\nValmeRix Money when a friend joins");
        if(index == (strArr.length-1)){
            prefs.edit().putInt("course_share_index", 0).apply();
        }else {
            prefs.edit().putInt("course_share_index", index+1).apply();
        }
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppUtils.trackShare(ContentPageActivity.this, "Content Screen Normal Share");
                analytics.a("Share_popup2_share",null);
                // With a deep link the screen is shared as a screenshot plus link; otherwise plain
                // content is shared. The first argument, 0 here and 1 in the WhatsApp handler,
                // matches the two tracked share labels.
                if(contentPageResponse != null && !TextUtils.isEmpty(contentPageResponse.getDeepLink())){
                    shareScreenshot(0, contentPageResponse.getDeepLink());
                } else {
                    shareContent(0, 12);
                }
            }
        });
        binding.whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppUtils.trackShare(ContentPageActivity.this, "Content Screen WhatsApp Share");
                analytics.a("Share_popup2_whatsapp",null);
                if(contentPageResponse != null && !TextUtils.isEmpty(contentPageResponse.getDeepLink())){
                    shareScreenshot(1, contentPageResponse.getDeepLink());
                } else {
                    shareContent(1, 12);
                }
            }
        });
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        analytics.a("Share_popup2_view",null);
        try {
            // Showing a dialog on a finishing or destroyed activity throws a window token error.
            // The try block catches whatever slips past this check.
            if(!isFinishing() && !isDestroyed())
                dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addDefaultLayouts(){
        // Each array is a chain of child indices into the current view tree, so it depends on the
        // exact layout order. If these calls detach views, later paths under the same parent see
        // shifted sibling indices, so keep the order as is.
        removeViewByPath(new int[]{0, 0, 5, 0, 11});
        removeViewByPath(new int[]{0, 0, 5, 0, 13});
        removeViewByPath(new int[]{0, 0, 5, 0, 4, 0, 1});
        removeViewByPath(new int[]{0, 0, 5, 0, 6});
        removeViewByPath(new int[]{0, 0, 5, 0, 3});
        removeViewByPath(new int[]{0, 0, 6});
    }

    private void hideCardView(){
        cardView.setVisibility(View.GONE);
    }

    /**
     * Builds one practice question into a fresh binding and shows it in a non-cancelable
     * AlertDialog. It replaces any question dialog already open and pauses the video while the
     * question is visible.
     */
    private void bindQuestion(Question question) {
        QuestionLayoutBinding qBinding = QuestionLayoutBinding.inflate(getLayoutInflater());
        // answer types: 1 single choice, 2 multiple choice, 3 text, 4 and 5 numeric
        int answerType = question.getAnswerType();
        // The answer hint is hidden only for multiple choice.
        if (answerType == 2) {
            qBinding.answerHint.setVisibility(View.GONE);
        } else {
            qBinding.answerHint.setVisibility(View.VISIBLE);
        }
        // Background used to restore an option when it is deselected, matched to the theme.
        int drawable = R.drawable.blue_bg_selector;
        if(isDarkMode){
            drawable = R.drawable.blue_bg_selector_dark;
        }
        if (answerType != 1) {
            if (answerType != 2) {
                if (answerType != 3) {
                    if (answerType == 4 || answerType == 5) {
                        qBinding.multipleAnswerHint.setVisibility(View.GONE);
                        qBinding.optionsLayout.setVisibility(View.GONE);
                        qBinding.answerInput.setVisibility(View.VISIBLE);
                        qBinding.answerInput.setInputType(2);
                        qBinding.answerInput.setInputType(8192);
                        qBinding.answerInput.setKeyListener(DigitsKeyListener.getInstance(true, true));
                    }
                } else {
                    qBinding.multipleAnswerHint.setVisibility(View.GONE);
                    qBinding.optionsLayout.setVisibility(View.GONE);
                    qBinding.answerInput.setVisibility(View.VISIBLE);
                    qBinding.answerInput.setInputType(1);
                }
            } else {
                qBinding.multipleAnswerHint.setVisibility(View.VISIBLE);
                qBinding.optionsLayout.setVisibility(View.VISIBLE);
                qBinding.answerInput.setVisibility(View.GONE);
            }
        } else {
            qBinding.multipleAnswerHint.setVisibility(View.GONE);
            qBinding.optionsLayout.setVisibility(View.VISIBLE);
            qBinding.answerInput.setVisibility(View.GONE);
        }

        // Single choice has no submit button. Tapping an option submits at once through
        // performClick below.
        final boolean value = answerType == 1;
        if (value) {
            qBinding.submitButton.setVisibility(View.GONE);
        } else {
            qBinding.submitButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(question.getQues())) {
            if (question.getQues().contains("<img")) {
                // Questions with images go to the WebView instead of the TextView. getDimension
                // returns pixels, and the cast truncates them to an int font size.
                qBinding.questionWebView.getSettings().setDefaultFontSize(((int) getResources().getDimension(R.dimen.five_dp)));
                qBinding.questionText.setVisibility(View.GONE);
                qBinding.questionWebView.setVisibility(View.VISIBLE);
                String processedHTML;
                // Every "<img " gets max-width: 100% so images shrink to the WebView width. Tags
                // written without a space after img are not matched.
                String newHTML = question.getQues().replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                if(isDarkMode) {
                    processedHTML = "<html><head><style type=\"text/css\">" +
                            "@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")\n} body{color: #fff; background-color: #000; font-family:MyFont;}" +
                            "</style></head>" +
                            "<body>";
                }else {
                    processedHTML = "<html><head><style type=\"text/css\">" +
                            "@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")\n} body{color: #000; background-color: #fff; font-family:MyFont;}" +
                            "</style></head>" +
                            "<body>";
                }
                processedHTML += newHTML + "</body></html>";
                qBinding.questionWebView.loadDataWithBaseURL("", "<b>" + processedHTML + "</b>",
                    "text/html; charset=utf-8", "UTF-8", "");
                // Returning true consumes the long press, so the WebView starts no text selection
                // or copy menu.
                qBinding.questionWebView.setOnLongClickListener(v -> true);
            } else {
                if(question.getQues().contains("<sub>"))
                  qBinding.questionText.setTypeface(typeface);
                qBinding.questionText.setVisibility(View.VISIBLE);
                qBinding.questionWebView.setVisibility(View.GONE);
                try {
                    // Two nested small tags shrink subscripts and superscripts further than
                    // sub/sup alone. For example, H<sub>2</sub>O becomes
                    // H<sub><small><small>2</small></small></sub>O. If this fails, the catch falls
                    // back to the unmodified HTML.
                    Spanned styledText = AppUtils.fromHtml(question.getQues().replaceAll("<sub>", "<sub><small><small>").
                            replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                            replaceAll("</sup>", "</small></small></sup>"));
                    SpannableStringBuilder ss = new SpannableStringBuilder(AppUtils.trimSpanned(styledText, 0, styledText.length()));
                    qBinding.questionText.setText(ss);
                }catch (Exception e){
                    qBinding.questionText.setText(AppUtils.fromHtml(question.getQues()));
                }

                // The line count is only known after layout, so it is read in a global layout
                // listener. The listener removes itself at the end so the maxLines and text size
                // changes do not run it again.
                qBinding.questionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        int lineCount = qBinding.questionText.getLineCount();
                        // Text over 7 lines is clamped to 7 with a read-more link. Text of 4 lines
                        // or fewer is enlarged to 23sp.
                        if(lineCount > 7) {
                            qBinding.readMoreText.setVisibility(View.VISIBLE);
                            qBinding.readMoreText.setMovementMethod(LinkMovementMethod.getInstance());
                            ObjectAnimator.ofInt(qBinding.questionText, "maxLines", 7).setDuration(0).start();
                        }else
                            qBinding.readMoreText.setVisibility(View.GONE);
                        if(qBinding.questionText.getLineCount() <= 4)
                            qBinding.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                        qBinding.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                qBinding.readMoreText.setOnClickListener(v -> {
                    // Read more raises maxLines to 500, well past the 7-line clamp, animated over
                    // 100 ms.
                    ObjectAnimator.ofInt(qBinding.questionText, "maxLines", 500).setDuration(100).start();
                    qBinding.readMoreText.setVisibility(View.GONE);
                });
            }
        }

        if (!TextUtils.isEmpty(question.getA())) {
            if (question.getA().contains("<img")) {
                qBinding.optionAText.setVisibility(View.GONE);
                qBinding.optionAWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getA());
                qBinding.optionAWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionAWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.optionAText.setVisibility(View.VISIBLE);
                qBinding.optionAWebView.setVisibility(View.GONE);
                // Text options drop newlines and every tag whose name starts with p or br, for
                // example <p class="x"> or </p>, so the option renders without paragraph breaks.
                // Sub/sup are shrunk as in the question text.
                String newFinalHtml2 = question.getA().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = AppUtils.fromHtml(newFinalHtml2);
                qBinding.optionAText.setText(spanned);
            }
        }

        if (!TextUtils.isEmpty(question.getB())) {
            if (question.getB().contains("<img")) {
                qBinding.optionBText.setVisibility(View.GONE);
                qBinding.optionBWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getB());
                qBinding.optionBWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionBWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.optionBText.setVisibility(View.VISIBLE);
                qBinding.optionBWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getB().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = AppUtils.fromHtml(newFinalHtml2);
                qBinding.optionBText.setText(spanned);
            }
        }

        if (!TextUtils.isEmpty(question.getC())) {
            if (question.getC().contains("<img")) {
                qBinding.optionCText.setVisibility(View.GONE);
                qBinding.optionCWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getC());
                qBinding.optionCWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionCWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.optionCText.setVisibility(View.VISIBLE);
                qBinding.optionCWebView.setVisibility(View.GONE);

                String newFinalHtml2 = question.getC().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = AppUtils.fromHtml(newFinalHtml2);
                qBinding.optionCText.setText(spanned);
            }
        } else {
            // Only options C, D and E collapse when empty. The A and B layouts stay visible
            // whatever their content.
            qBinding.optionCLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(question.getD())) {
            if (question.getD().contains("<img")) {
                qBinding.optionDText.setVisibility(View.GONE);
                qBinding.optionDWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getD());
                qBinding.optionDWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionDWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.optionDText.setVisibility(View.VISIBLE);
                qBinding.optionDWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getD().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = AppUtils.fromHtml(newFinalHtml2);
                qBinding.optionDText.setText(spanned);
            }
        } else {
            qBinding.optionDLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(question.getE())) {
            if (question.getE().contains("<img")) {
                qBinding.optionEText.setVisibility(View.GONE);
                qBinding.optionEWebView.setVisibility(View.VISIBLE);
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                String finalHtml = wrapInHtml(question.getE());
                qBinding.optionEWebView.loadDataWithBaseURL("", "<p>" + finalHtml + "</p>", mimeType, encoding, "");
                qBinding.optionEWebView.setOnLongClickListener(v -> true);
            } else {
                qBinding.optionEText.setVisibility(View.VISIBLE);
                qBinding.optionEWebView.setVisibility(View.GONE);
                String newFinalHtml2 = question.getE().replaceAll("\n", "").replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "").replaceAll("<sub>", "<sub><small><small>").
                        replaceAll("</sub>", "</small></small></sub>").replaceAll("<sup>", "<sup><small><small>").
                        replaceAll("</sup>", "</small></small></sup>");
                Spanned spanned = AppUtils.fromHtml(newFinalHtml2);
                qBinding.optionEText.setText(spanned);
            }
        } else {
            qBinding.optionELayout.setVisibility(View.GONE);
        }

        final int finalDrawable = drawable;
        // For single choice the other options and stored answers are cleared first, so at most one
        // is marked. For multiple choice each option toggles on its own.
        qBinding.optionALayout.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.optionBLayout.setSelected(false);
                qBinding.optionCLayout.setSelected(false);
                qBinding.optionDLayout.setSelected(false);
                qBinding.optionELayout.setSelected(false);
            }
            // A second tap on a selected option unmarks it and restores the theme background.
            if (qBinding.optionALayout.isSelected()) {
                question.unMarkAnswer("A");
                qBinding.optionALayout.setBackgroundResource(finalDrawable);
                qBinding.optionALayout.setSelected(false);
            } else {
                question.markAnswer("A");
                qBinding.optionALayout.setSelected(true);
                if (value) {
                    qBinding.submitButton.performClick();
                }
            }
        });

        qBinding.optionBLayout.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.optionALayout.setSelected(false);
                qBinding.optionCLayout.setSelected(false);
                qBinding.optionDLayout.setSelected(false);
                qBinding.optionELayout.setSelected(false);
            }
            if (qBinding.optionBLayout.isSelected()) {
                question.unMarkAnswer("B");
                qBinding.optionBLayout.setBackgroundResource(finalDrawable);
                qBinding.optionBLayout.setSelected(false);
            } else {
                question.markAnswer("B");
                qBinding.optionBLayout.setSelected(true);
                if (value) {
                    qBinding.submitButton.performClick();
                }
            }
        });

        qBinding.optionCLayout.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.optionALayout.setSelected(false);
                qBinding.optionBLayout.setSelected(false);
                qBinding.optionDLayout.setSelected(false);
                qBinding.optionELayout.setSelected(false);
            }
            if (qBinding.optionCLayout.isSelected()) {
                question.unMarkAnswer("C");
                qBinding.optionCLayout.setBackgroundResource(finalDrawable);
                qBinding.optionCLayout.setSelected(false);
            } else {
                question.markAnswer("C");
                qBinding.optionCLayout.setSelected(true);
                if (value) {
                    qBinding.submitButton.performClick();
                }
            }
        });
        qBinding.optionDLayout.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.optionALayout.setSelected(false);
                qBinding.optionBLayout.setSelected(false);
                qBinding.optionCLayout.setSelected(false);
                qBinding.optionELayout.setSelected(false);
            }
            if (qBinding.optionDLayout.isSelected()) {
                question.unMarkAnswer("D");
                qBinding.optionDLayout.setBackgroundResource(finalDrawable);
                qBinding.optionDLayout.setSelected(false);
            } else {
                question.markAnswer("D");
                qBinding.optionDLayout.setSelected(true);
                if (value) {
                    qBinding.submitButton.performClick();
                }
            }
        });
        qBinding.optionELayout.setOnClickListener(v -> {
            if (value) {
                question.clearAnswers();
                qBinding.optionALayout.setSelected(false);
                qBinding.optionBLayout.setSelected(false);
                qBinding.optionCLayout.setSelected(false);
                qBinding.optionDLayout.setSelected(false);
            }
            if (qBinding.optionELayout.isSelected()) {
                question.unMarkAnswer("E");
                qBinding.optionELayout.setBackgroundResource(finalDrawable);
                qBinding.optionELayout.setSelected(false);
            } else {
                question.markAnswer("E");
                qBinding.optionELayout.setSelected(true);
                if (value) {
                    qBinding.submitButton.performClick();
                }
            }
        });
        qBinding.answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied input clears the stored answer and resets the field to white, so a
                // blank entry is not kept as an answer.
                if (s.length() != 0) {
                    question.editTextAnswer(s.toString());
                } else {
                    qBinding.answerInput.setBackgroundResource(com.valmerix.class10.R.color.white);
                    question.clearAnswers();
                }
            }
        });
        // Every answer type reaches the result through this button, either tapped or triggered by
        // performClick for single choice.
        qBinding.submitButton.setOnClickListener(view -> showAnswerResult(question, qBinding, finalDrawable, view));
        qBinding.closeButton.setOnClickListener(v -> dismissDialog(v));

        // A one-character answer is an option letter and is shown lowercase; longer answers are
        // shown unchanged. A null or empty answer takes the else branch and shows empty text.
        if (!TextUtils.isEmpty(question.getAnswer()) && question.getAnswer().length() == 1) {
            qBinding.correctAnswerText.setText(question.getAnswer().toLowerCase());
        } else {
            qBinding.correctAnswerText.setText(question.getAnswer());
        }

        // Not cancelable, so back or an outside tap does not close it. The close button does.
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this)
                .setView(qBinding.getRoot()).setCancelable(false);
        try {
            if(!isFinishing() && !isDestroyed()) {
                // Any earlier question dialog is dismissed before the field is overwritten, so
                // only one is ever showing.
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                alertDialog = alertdialogbuilder.create();
                alertDialog.show();
                analytics.a("VidScr_Practice_question_view",null);

                // The video is paused while the question is on screen. pauseYouTube runs again
                // when the dialog is dismissed.
                if(youTubePlayer != null)
                    youTubePlayer.pause();

                alertDialog.setOnDismissListener(this::pauseYouTube);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
