package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.class10.R;
import com.valmerix.databinding.ContactDialogBinding;
import com.valmerix.databinding.GiftDialogBinding;
import com.valmerix.databinding.PaymentLinkDialogBinding;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.util.AppLogger;
import com.valmerix.util.DimensionUtils;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.ProgressWheel;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {
    // Static, so the value is shared by every instance of this activity and outlives any single
    // one.
    private static long lastClickTime;
    private SubscriptionPaymentData subscriptionData;
    private SharedPreferences prefs;
    private String couponCode;
    private RelativeLayout errorContainer;
    private RelativeLayout errorLayout;
    private TextView applyReferral;
    private CardView cardReasonsLayout;
    private RecyclerView categoryCoursesList;
    private LinearLayout categoryCoursesLayout;
    private LinearLayout dotsLayout;
    private TextView titleText;
    private TextView txtReferralTC;
    private TextView optionTextTwo;
    private Button btnAction;
    private TextView errorText2;

    private CancelReasonsAdapter faqAdapter;
    private ArrayList<String> faqQuestions;
    private NonScrollExpandableListView faqList;

    private FirebaseAnalytics analytics;

    private AlertDialog alertDialog;
    private AlertDialog backPressDialog;
    private Dialog couponDialog;
    private ProgressWheel progressWheel;

    private boolean isLoggedIn;
    private boolean coursesViewed;

    private TextView minutes;

    private boolean alreadySubscribed;
    private boolean applyEMoney;

    final String[] reasonPrompts = {"What else do you need?", "What amount are you able to afford?",
            "Prices might rise soon! Any idea by when will you buy?", "",
            "Please specify your reason so that we can help you serve better\u2026"};

    double biYearlySavings = 0.0;
    double discountAmount = 0.0;

    private int purchaseType = -1;
    // Shows at most one decimal and drops a trailing zero, e.g. 12.34 becomes "12.3" and 12.0
    // becomes "12".
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");

    private boolean faqDismissHandled;
    private NestedScrollView scrollView;

    private boolean is50ScrollLogged;
    private boolean isRenewal;
    private ProgressWheel headerProgress;
    private ArrayList<Slider> sliders;
    private boolean giftShareReady = false;
    private String giftCode = "";

    private AppEventsLogger appEventsLogger;

    // An empty or whitespace-only code does nothing and leaves the dialog open.
    private void onReferralApplyClick(EditText et, View dialogView) {
        String referralCode = et.getText().toString().trim();
        if (!TextUtils.isEmpty(referralCode)) {
            alertDialog.dismiss();
            applyReferralCode(referralCode, "");
            analytics.logEvent("Sub_input_have_a_referral_code_apply", null);
        }
    }

    private void showDetailDialog(String link) {
        couponDialog = new Dialog(this);
        PaymentLinkDialogBinding binding = PaymentLinkDialogBinding.inflate(getLayoutInflater());

        couponDialog.setCancelable(true);
        couponDialog.setContentView(binding.getRoot());
        binding.tvLink.setText(link);

        binding.tvApply.setOnClickListener(v -> onApplyCouponClick(binding, v));
        binding.tvShare.setOnClickListener(v -> onSharePaymentLinkClick(binding, v));
        binding.ivClose.setOnClickListener(v -> onDismissCouponClick(v));

        couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // Showing a dialog for an activity that is finishing or destroyed throws a window
            // token exception; the check avoids that, and the catch absorbs any remaining failure.
            if (!isFinishing() && !isDestroyed())
                couponDialog.show();
        } catch (Exception ignored) {
        }
    }

    private void showCallWhatsAppDialog() {
        // The old dialog is dismissed before backPressDialog is reassigned; otherwise it would
        // stay on screen with no reference left to close it.
        if (backPressDialog != null && backPressDialog.isShowing()) {
            backPressDialog.dismiss();
        }

        View faqView = LayoutInflater.from(this).inflate(R.layout.dialog_call_whatsapp, null);

        LinearLayout llFAQ = faqView.findViewById(R.id.llTitle);
        int padding = DimensionUtils.dpToPx(15);
        llFAQ.setPaddingRelative(padding, padding, padding, 0);
        TextView tvCall = faqView.findViewById(R.id.tvCall2);
        TextView tvWtsp = faqView.findViewById(R.id.tvWhatsApp2);

        tvCall.setOnClickListener(v -> onCallOptionClick(v));
        tvWtsp.setOnClickListener(v -> onCheckFaqClick(v));

        backPressDialog = new AlertDialog.Builder(this)
                .setView(faqView)
                .setCancelable(true).create();

        backPressDialog.setOnCancelListener(dialog -> onSkipDialogCancel(dialog));

        try {
            // Same lifecycle guard as the coupon dialog.
            if (!isFinishing() && !isDestroyed())
                backPressDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // i indexes languageList, which needs at least i + 1 entries. Options 0 to 2 close this dialog
    // and open another. Option 3 keeps the dialog open and swaps the list for a free-text field.
    // The analytics event is logged for every position.
    private void handleContactOption(ListView lv, EditText et, TextView tvCancel, TextView tvSubmit, TextView tvFaq, TextView tvContactInfo, String[] languageList, AdapterView<?> parent, View view, int i, long id) {
        switch (i) {
            case 0:
                alertDialog.dismiss();
                showProblemDialog(true);
                break;
            case 1:
                alertDialog.dismiss();
                showProblemDialog(false);
                break;
            case 2:
                alertDialog.dismiss();
                showFaqDialog();
                break;
            case 3:
                lv.setVisibility(View.GONE);
                et.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvFaq.setVisibility(View.GONE);
                tvContactInfo.setText("How can we help you?");
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString("Option", languageList[i]);
        analytics.logEvent("Sub_contact_us_popup_click", bundle);
    }

    private void showFaqDialog() {
        View faqView = LayoutInflater.from(this).inflate(R.layout.dialog_infinity_faq, null);

        NonScrollExpandableListView elvFrequentQuestions = faqView.findViewById(R.id.elvFrequentQuestions);
        LinearLayout llDifferentQuestion = faqView.findViewById(R.id.llDifferentQuestion);
        TextView tvSubmitProblem = faqView.findViewById(R.id.tvSubmitProblem);
        TextView tvAskDifferent = faqView.findViewById(R.id.tvAskDifferent);
        TextView tvCheckFaq = faqView.findViewById(R.id.tvCheckFaq);
        EditText etComment = faqView.findViewById(R.id.etComment);

        String[] questionArray = getResources().getStringArray(R.array.questions);
        faqQuestions = new ArrayList<>(Arrays.asList(questionArray));
        String[] answerArray = getResources().getStringArray(R.array.answers);
        ArrayList<String> answers = new ArrayList<>(Arrays.asList(answerArray));

        // getCatName() must not be null. Index 2 is removed from both lists together so each
        // question keeps its answer at the same index, which also requires both arrays to hold at
        // least three entries.
        if (subscriptionData.getCatName().equalsIgnoreCase("0")) {
            faqQuestions.remove(2);
            answers.remove(2);
        } else {
            // Replace the default category name with the current one
            for (int i = 0; i < faqQuestions.size(); i++) {
                // replaceAll reads its arguments as a regex and a replacement string, so a '$' or
                // '\' in the category name is treated as a group reference or escape, not as
                // literal text.
                String question = faqQuestions.get(i).replaceAll("NEET", subscriptionData.getCatName());
                faqQuestions.set(i, question);
            }

            for (int i = 0; i < answers.size(); i++) {
                String answer = answers.get(i).replaceAll("NEET", subscriptionData.getCatName());
                answers.set(i, answer);
            }
        }
        // Appends one extra question/answer pair. The answer is an HTML list with one item per
        // getWhatYouGet() entry.
        if (subscriptionData.getWhatYouGet() != null && subscriptionData.getWhatYouGet().size() != 0) {
            faqQuestions.add(String.format("What all is included for %s under ValmeRix Infinity?", subscriptionData.getCatName()));
            StringBuilder htmlBody = new StringBuilder();

            htmlBody.append("<ul>");
            for (String elt : subscriptionData.getWhatYouGet()) {
                htmlBody.append("<li>&nbsp;").append(elt).append("\n\n</li>");
            }

            answers.add(htmlBody.toString());
        }
        // Unfiltered copies used to restore the lists when the search is cleared
        ArrayList<String> questionsCopy = new ArrayList<>(faqQuestions);
        // The copies are taken after the category edits and the extra entry, so clearing the
        // search restores exactly this list.
        ArrayList<String> answersCopy = new ArrayList<>(answers);
        faqAdapter = new CancelReasonsAdapter(faqQuestions, answers, true);
        elvFrequentQuestions.setAdapter(faqAdapter);
        faqAdapter.setGroupCount(faqQuestions.size());
        faqAdapter.notifyDataSetChanged();
        EditText inputSearch = faqView.findViewById(R.id.etSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = s.toString().trim();
                // Matching is case-insensitive. Questions and answers are cleared and refilled
                // together so filtered index i still pairs question i with answer i.
                if (!TextUtils.isEmpty(searchKey)) {
                    faqQuestions.clear();
                    answers.clear();
                    for (int i = 0; i < questionsCopy.size(); i++) {
                        String question = questionsCopy.get(i);
                        if (question.toLowerCase().contains(searchKey.toLowerCase())) {
                            faqQuestions.add(question);
                            String answer = answersCopy.get(i);
                            answers.add(answer);
                        }
                    }
                    faqAdapter.notifyDataSetChanged();
                } else {
                    faqQuestions.clear();
                    faqQuestions.addAll(questionsCopy);
                    answers.clear();
                    answers.addAll(answersCopy);
                    faqAdapter.notifyDataSetChanged();
                }
            }
        });

        FaqSubmitListener faqSubmitListener =
                new FaqSubmitListener(this, elvFrequentQuestions, inputSearch, tvAskDifferent, llDifferentQuestion, questionsCopy, answers, answersCopy);
        tvAskDifferent.setOnClickListener(faqSubmitListener);
        tvSubmitProblem.setOnClickListener((v) -> submitProblem(etComment, v));
        tvCheckFaq.setOnClickListener((v) -> {
            inputSearch.setVisibility(View.VISIBLE);
            elvFrequentQuestions.setVisibility(View.VISIBLE);
            tvAskDifferent.setVisibility(View.VISIBLE);
            llDifferentQuestion.setVisibility(View.GONE);
        });
        backPressDialog = new AlertDialog.Builder(this)
                .setView(faqView)
                .setCancelable(true).create();

        // Cancelling the FAQ dialog, by back press or an outside touch, calls onContactClick.
        backPressDialog.setOnCancelListener(dialog -> onContactClick(dialog));
        try {
            if (!isFinishing() && !isDestroyed())
                backPressDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        ContactDialogBinding binding = ContactDialogBinding.inflate(getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());
        binding.btnSubmit.setOnClickListener(v -> submitContactDetails(binding, dialog, v));

        // getWindow() can be null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    // Runs on every scroll change. Each analytics event is logged at most once per activity
    // instance, guarded by its own flag: isRenewal for the 25% band, is50ScrollLogged for 50%,
    // isLoggedIn for 100%. For example, y1 = 600 over a 2000 px child gives 30, which falls in the
    // 25% band. A zero child height gives Infinity or NaN rather than an exception, and neither
    // value matches any band.
    private void onScrollTracked(NestedScrollView view, int i, int y1, int i2, int y0) {
        // Scroll position as a percentage of the content height
        double perDistance = ((double) y1 / (view.getChildAt(0).getHeight())) * 100;

        if (perDistance >= 25 && perDistance < 50 && !isRenewal) {
            analytics.logEvent("Subscription_Screen_25_Scroll", null);
            isRenewal = true;
        } else if (perDistance >= 50 && perDistance < 100 && !is50ScrollLogged) {
            analytics.logEvent("Subscription_Screen_50_Scroll", null);
            is50ScrollLogged = true;
        } else if (perDistance == 100 && !isLoggedIn) {
            analytics.logEvent("Subscription_Screen_100_Scroll", null);
            isLoggedIn = true;
        }
        AppLogger.log("tvApplyReferral", "visible");
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // Once applyReferral has been scrolled into view, the error container and reasons card are
        // shown. Nothing here hides them again.
        if (applyReferral.getLocalVisibleRect(scrollBounds)) {
            errorContainer.setVisibility(View.VISIBLE);
            cardReasonsLayout.setVisibility(View.VISIBLE);
        }
        // Logged once per instance; coursesViewed stays true afterwards.
        if (categoryCoursesLayout.getLocalVisibleRect(scrollBounds)
                && !coursesViewed) {
            analytics.logEvent("Sub_courses_for_you", null);
            coursesViewed = true;
        }
    }

    private void showGiftDialog(TransactionStatusModel transactionStatusModel) {
        AppLogger.log("amount", transactionStatusModel.getAmount());
        AppLogger.log("name", transactionStatusModel.getGiftSubName());
        AppLogger.log("email", transactionStatusModel.getGiftSubEmailId());
        AppLogger.log("phone", transactionStatusModel.getGiftSubphn());

        Dialog dialog = new Dialog(this);
        GiftDialogBinding binding = GiftDialogBinding.inflate(getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());

        binding.tvGiftSuccess.setText(String.format("You have successfully gifted ValmeRix infinity subscription to %s!", transactionStatusModel.getGiftSubName()));
        binding.tvEmail.setText(String.format("Email: %s", transactionStatusModel.getGiftSubEmailId()));
        binding.tvPhone.setText(String.format("Ph: %s", transactionStatusModel.getGiftSubphn()));
        binding.tvGiftCode.setText(String.format("Gifting code: %s ", transactionStatusModel.getGiftSubCoupon()));
        String shareText = "";
        // purchaseType 1, 2 and 3 map to one month, one year and two years. Any other value,
        // including the initial -1, leaves shareText empty, so the share buttons send empty text.
        switch (purchaseType) {
            case 1:
                shareText = String.format("I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s", transactionStatusModel.getGiftSubCoupon(), transactionStatusModel.getSubscriptionPageLink());
                break;
            case 2:
                shareText = String.format("I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this gift code: %s valid for 1 Year and be a part of ValmeRix Infinity.  %s", transactionStatusModel.getGiftSubCoupon(), transactionStatusModel.getSubscriptionPageLink());
                break;
            case 3:
                shareText = String.format("I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this gift code: %s valid for 2 Years and be a part of ValmeRix Infinity.  %s", transactionStatusModel.getGiftSubCoupon(), transactionStatusModel.getSubscriptionPageLink());
                break;

        }

        binding.tvShareWith.setText(String.format("Share this code with %s ", transactionStatusModel.getGiftSubName()));
        binding.tvStepOne.setText(String.format("1. Tell %s to Login to ValmeRix with their email id  ", transactionStatusModel.getGiftSubName()));
        String link = String.format("2. Open the link: %s or go to subscription page on the app", transactionStatusModel.getSubscriptionPageLink());
        // The clickable span starts just after the colon, at index 17, so it includes the space
        // before the link. It ends at the first "or" in the string.
        SpannableString ss = new SpannableString(link);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The link is read again when tapped, not captured as text when the dialog is
                // built.
                String url = transactionStatusModel.getSubscriptionPageLink();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // Make only the link between ':' and "or" clickable
        ss.setSpan(clickableSpan, link.indexOf(":") + 1, link.indexOf("or"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvStepTwo.setText(ss);
        binding.tvStepTwo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvStepTwo.setHighlightColor(Color.TRANSPARENT);

        // Lambdas need an effectively final variable, and shareText is reassigned in the switch,
        // so a final copy is captured instead.
        String finalShareText = shareText;
        binding.tvShareCode.setOnClickListener(v -> shareText(finalShareText, v));
        binding.tvShareWhatsApp.setOnClickListener(v -> shareOnWhatsapp(finalShareText, v));
        binding.btnDone.setOnClickListener(v -> dismissAndFinish(dialog, v));
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
