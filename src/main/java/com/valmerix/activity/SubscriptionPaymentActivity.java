package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.FailureStatusReceiver;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CustomViewPager;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.FormValidator;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.util.ArrayList;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.util.AppLogger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import androidx.appcompat.app.AlertDialog;
import com.valmerix.databinding.GiftDialogBinding;
import com.valmerix.databinding.ActivitySubscriptionPaymentBinding;
import com.valmerix.databinding.PaymentLinkDialogBinding;
import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.util.DimensionUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valmerix.adapter.ReferralAdapter;
import com.valmerix.adapter.SelectableListAdapter;
import com.valmerix.datamodels.Reason;
import java.util.Calendar;
import com.valmerix.databinding.DialogInvalidCodeBinding;
import com.valmerix.datamodels.ReferralData;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import com.valmerix.datamodels.AskSomeOnePaymentLinkModel;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.CustomTypefaceSpan;
import com.google.gson.Gson;
import java.text.DateFormat;
import android.content.res.AssetManager;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.databinding.DialogContactDetailsBinding;
import com.facebook.appevents.AppEventsConstants;
import java.math.BigDecimal;
import java.util.Currency;
import com.valmerix.adapter.CouponAdapter;
import com.valmerix.databinding.DialogCouponWarningBinding;
import com.valmerix.datamodels.Coupon;
import android.content.res.Configuration;
import android.view.InflateException;
import android.view.WindowManager;
import androidx.preference.PreferenceManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import java.util.List;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.valmerix.util.AppUtils2;

/**
 * DefaultLocale is suppressed because several String.format calls use the device locale.
 * DefaultLocale covers the String.format calls, which use the device's default locale.
 */
@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    // Static, so the value is shared by every instance of this activity and outlives any single
    // one.
    // Static, so it is shared by every instance of this activity.
    private static long lastClickTime;
    // Monthly plan card, bound to llMonthly. It and layoutFeatureThree (llMonthly2) are selected
    // together, and their selected state is how the coupon, wallet and re-selection code tell that
    // the monthly plan is the current choice.
    private LinearLayout layoutFeatureList;
    private TextView newMessage;
    private TextView monthlyCostPrice;
    // Returned by getAppliedCoupon and reset to an empty string by removeAppliedCoupon.
    private String appliedCoupon;
    // Second monthly plan card (llMonthly2), kept in the same selected state as layoutFeatureList
    // by every plan click handler.
    private LinearLayout layoutFeatureThree;
    private TextView monthlyCostPrice2;
    private TextView annualCostPrice;
    // Referral-process block (llReferralProcess). It is hidden for non-subscribers and shown for
    // subscribers, unless the renewal countdown takes its place.
    private LinearLayout layoutFeatureNine;
    private TextView annualCostPrice2;
    private SubscriptionPaymentData paymentData;
    private String couponMessage;
    // Reasons block (llReasons), hidden once the data says the user is already subscribed.
    private LinearLayout layoutFeatureTen;
    private TextView annualMessage;
    // Default shared preferences. They hold values that outlive this screen, such as
    // invite_amount, total_emoney, valid_coupon_code, failed_status, infinity_back_pressed,
    // infinity_end_date and the offer timer pair.
    private SharedPreferences prefs;
    // What-you-get block (llWhatYouGet), shown only in the subscriber view.
    private LinearLayout layoutFeatureEleven;
    private TextView monthlyMessage;
    private double payableAmount;
    // FAQ "view more" card (cvViewmore1). Its click sets the full group count and clears the
    // sixth-group fade.
    private CardView viewMoreCard;
    // Second coupon-applied row (llCoupon2), always shown and hidden together with
    // couponAppliedLayout1.
    private LinearLayout coupon2Layout;
    private TextView biennialMessage;
    // Shared by the coupon input, help, exit-reason, gift-applied, contact prompt and error
    // dialogs. Each new dialog overwrites the reference, so a dismiss through this field always
    // reaches the one built last.
    private androidx.appcompat.app.AlertDialog alertDialog;
    // Card labelled "View N more" under the course grid (cvViewAll). It is shown only when there
    // are more than nine tiles.
    private CardView viewAllCard;
    // Renewal countdown block (llShare2), shown when the subscription ends within 21 days.
    private LinearLayout expiryLayout;
    private TextView monthlyShortMessage;
    // Adapter for the category course grid, built anew by each applySubscriptionData call that has
    // courses.
    private CourseAdapter courseAdapter;
    // Wallet banner (llWallet). Its click applies wallet money and shows the confirmation popup.
    private LinearLayout emoneyBannerLayout;
    private TextView monthlyShortMessage2;
    // Second wallet row (llWallet3), shown and hidden together with emoneyBannerLayout.
    private LinearLayout emoneyLayout;
    private TextView annualShortMessage;
    // Filled from the "txnId" extra the payment screen returns. It is used in the success and
    // failure panels, the cancellation report and the gift-coupon lookup.
    private String transactionId;
    private TextView annualShortMessage2;
    private TextView biennialShortMessage2;
    // Comes from the "catId" extra, with "0" as the default. A "0" or empty value is replaced by
    // the server's category id on the first successful load.
    private String categoryId;
    // FAQ questions. applySubscriptionData and showFaqDialog each build a fresh list here, and
    // restoreReasonOptions refills the current list in place.
    private ArrayList<String> faqQuestions;
    private TextView annualMessage2;
    private TextView monthlyMessage2;
    private String categoryName;
    private TextView biennialMessage2;
    private TextView newMessage2;
    // Comes from the "courseId" extra, with "0" as the default. It is sent with the details
    // request and to the payment screen.
    private String courseId;
    // Renew notice view (tvRenew). Its text goes out as the ad_text extra when the renewal block
    // restarts this screen.
    private TextView expiredNoticeText;
    private TextView optionTextTwo;
    // Tracking extras joined by ";" in onCreate and onNewIntent. The result is sent to the server
    // under the key "url".
    private String planId;
    private TextView optionTextThree;
    private TextView infinityMessage;
    // The class after the current one, such as "Class 11" for "Class 10". It stays null unless the
    // category name carries a numeric class of 11 or less.
    private String nextClassName;
    private TextView extendMessage;
    private TextView appliedTextTop;
    private TextView appliedTextBottom;
    private TextView textFeatureFour;
    // Code to apply on load. It starts from the "inviteCode" extra and later holds the last coupon
    // the server accepted. It goes to the payment screen and to the purchase analytics as the
    // coupon, and coupon removal clears it.
    private String inviteCode;
    private TextView alsoIncluded;
    private TextView emoneyText;
    private TextView emoneyAmountText;
    private TextView amountText2;
    // Coupon saved under "valid_coupon_code" by an earlier accepted application. It is read at the
    // end of onCreate and retried after each load for users who are not yet subscribed.
    private String validCouponCode;
    private TextView askToPay;
    private TextView emoneyAmountSecondaryText;
    // Text from the "loader" extra, drawn in the placeholder while the data loads; the part before
    // its first newline is drawn larger. A failed load clears it, so later loads skip the header.
    private String couponCode;
    private TextView successStatement;
    private TextView failureMessageText;
    private String sourceName;
    private TextView infinityMonthlyPriceText;
    private TextView infinityYearlyPriceText;
    private String adText;
    private TextView infinityMonthlyOriginalPriceText;
    private TextView infinityYearlyOriginalPriceText;
    private TextView monthlyPrice;
    private TextView monthlyPrice2;
    private TextView biYearlyPriceStrike;
    private TextView annualPrice2;
    private int selectedPlan;
    private TextView biYearlyPrice;
    private TextView biYearlyOriginalPrice;
    // Referral reasons list (rvReferral), filled by showReferralInfo.
    private RecyclerView recyclerCourses;
    private TextView biyearlyValidUpto;
    private RecyclerView recyclerFeatures;
    private TextView biYearlyOriginalPriceBottom;
    private RecyclerView recyclerReviews;
    private TextView applyCoupon;
    // Success panel (paymentSuccess). While it is visible, the back-press exit popup is not
    // offered.
    private View issuePanel;
    // Failure panel (paymentFailure). While it is visible, the back-press exit popup is not
    // offered.
    private View failurePanel;
    private TextView applyReferral;
    // Renewal block (renew). Tapping it reopens this screen as a renewal purchase.
    private View expiryView;
    private TextView successTxnId;
    // Holds whichever countdown started last, either the offer timer or the renewal countdown.
    // onDestroy cancels only the one held here.
    private CountDownTimer countDownTimer;
    private TextView errorText;
    private FirebaseAnalytics analytics;
    // FAQ list on the screen. In collapsed mode it shows at most six groups at first.
    private NonScrollExpandableListView faqList;
    private TextView applyReferralCode;
    private boolean isRenewal;
    private UserCacheManager userSession;
    private TextView failureTxnId;
    // Copied from the server data on every render. Subscribers leave on back press without the
    // exit popup.
    private boolean alreadySubscribed;
    private RelativeLayout appliedCouponLayout;
    private TextView joinedText;
    private boolean isLoggedIn;
    private RelativeLayout errorContainer;
    private TextView appliedCouponText;
    private TextView yearlyPriceText;
    // Set once the course section has scrolled into view, so Sub_courses_for_you is logged once
    // per activity instance.
    private boolean coursesViewed;
    // Large spinner, shown while no data has been loaded yet and while a gift lookup runs.
    private ProgressWheel progressWheel;
    private TextView textPriceNew;
    // Small spinner shown under the header message when a loader text was passed in.
    private ProgressWheel headerProgress;
    private TextView textFeatureTwo;
    private ImageView headerImage;
    private TextView textFeatureFive;
    private LinearLayout couponInputLayout;
    private TextView textFeatureThree;
    // Comes from the "apply_emoney" extra. While it is true, every successful load tries to apply
    // wallet money; applyEmoney also sets it.
    private boolean applyEMoney;
    private LinearLayout failureLayout;
    private TextView textFeatureTen;
    // Comes from the "scrollTo" extra. For subscribers, the screen scrolls to the plans once
    // rendering is done.
    private boolean isPaymentInProgress;
    // Two-year plan card (llBiennial), paired with biYearlyPlanLabel.
    private LinearLayout biYearlyPlanCard;
    // Bottom bar line under the price (tvPayNowText). It holds the period text, such as "For 1
    // year plan".
    private TextView finalPriceView;
    private NestedScrollView scrollView;
    // The screen's plan block, for the scroll runnable.
    public ActivitySubscriptionPaymentBinding binding;
    // Second two-year plan card (llBiennial2), kept in the same selected state as
    // biYearlyPlanCard.
    private LinearLayout biYearlyPlanLabel;
    private TextView offerTimerText;
    // Course tiles for the grid. The list is cleared and refilled on each render.
    private ArrayList<Course> courseList;
    private LinearLayout layoutPlanTwo;
    private TextView applyReferral2;
    // The five slider pages built in onCreate. sliderRunnable and updateSliderDots both read the
    // list's size.
    private ArrayList<Slider> sliders;
    private LinearLayout couponSuccessLayout;
    private TextView couponStatusText;
    private TextView inviteText;
    // Header slider, advanced by sliderRunnable and mirrored by the dot row.
    private CustomViewPager sliderPager;
    private LinearLayout referralAppliedSection;
    private TextView textFeatureEight;
    private TextView successBackBtn;
    // Main-thread handler that runs sliderRunnable. Its callbacks are removed in onDestroy.
    private Handler handler;
    private TextView priceText2;
    // WhatsApp contact view (tvWhatsApp). It is shown only when the server sends a WhatsApp
    // number, and other dialogs trigger it with performClick.
    private TextView paymentButton;
    private boolean sliderStarted;
    private LinearLayout annualLayout;
    private TextView textFeatureTwelve;
    private TextView examDescText1;
    private TextView examDescText2;
    private TextView successText2;
    private AppEventsLogger appEventsLogger;
    private TextView textFeatureFour2;
    // Call contact view (tvCall). It is shown only when the server sends a contact number; several
    // dialogs trigger it with performClick.
    private TextView callLink;
    // Retry button (btnOk). The failure path of loadSubscriptionDetails labels it and shows it,
    // and its click reloads the data.
    private Button btnPayNow;
    private LinearLayout contentLayout;
    private TextView textFeatureNine2;
    private TextView textFeatureTen2;
    // Proceed button (btnRetry). onClick handles it like the proceed card, except after a gateway
    // failure, where its listener only hides the failure panel and reloads.
    private Button btnAction;
    // Exit-popup reasons. Each index matches the hint at the same index in reasonHints. Index 3
    // opens the payment options instead of a text prompt.
    final String[] cancelReasons = {"I want something else", "I am not able to afford this", "I will buy later",
            "Show me the payment options", "Other Reasons"};
    // Prompts shown above the free-text box for each exit reason. Index 3 is empty because that
    // reason never opens the text prompt.
    final String[] reasonHints = {"What else do you need?", "What amount are you able to afford?",
            "Prices might rise soon! Any idea by when will you buy?", "",
            "Please specify your reason so that we can help you serve better\u2026"};
    // Saving on the selected plan from the last applyEmoney call. It decides whether the wallet
    // popup is shown.
    double appliedDiscount = 0.0;
    double couponDiscount = 0.0;
    double referralDiscount = 0.0;
    double emoneyDiscount = 0.0;
    private double totalAmount = 0.0;
    private String giftCode = "";
    private String referralCode = "";
    // Night-mode bits of the current configuration, taken in onCreate. The FAQ adapter compares
    // this value with 16 when it decides whether to fade the sixth group.
    private int planIndex = -1;
    // Exposed through getDecimalFormat for the coupon list handlers; the screen itself formats
    // prices with priceFormat.
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");
    // Set after a problem report is answered with status 200, and cleared on any other reply or a
    // failure. While it is true, the back-press exit popup is skipped.
    private boolean giftShareReady = false;
    private boolean isCouponApplied = false;
    // Advances the slider every 4 seconds, wrapping back to the first page.
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = SubscriptionPaymentActivity.this.sliderPager.getCurrentItem();
            // On the last page the slider wraps to page 0. An empty list also lands in the else
            // branch, because size minus one is then -1.
            if (currentItem < SubscriptionPaymentActivity.this.sliders.size() - 1) {
                ViewPager pager = SubscriptionPaymentActivity.this.sliderPager;
                currentItem++;
                pager.setCurrentItem(currentItem);
            } else {
                SubscriptionPaymentActivity.this.sliderPager.setCurrentItem(0);
            }
            // The runnable posts itself again, so it keeps running every four seconds until
            // onDestroy removes it from the handler.
            SubscriptionPaymentActivity.this.handler.postDelayed(SubscriptionPaymentActivity.this.sliderRunnable, 4000L);
        }
    };
    private String planType = "";

    // Cancels the reminder alarms kept under request codes 373 to 377 for MyNotificationPublisher,
    // so opening this screen clears them. AlarmManager matches a PendingIntent by request code and
    // by an Intent that filterEquals the original; extras play no part in that match, so a bare
    // intent is enough to find each alarm.
    private void cancelReminderAlarms() {
        Intent intent = new Intent(this, MyNotificationPublisher.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 373, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, 374, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(this, 375, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(this, 376, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast4 = PendingIntent.getBroadcast(this, 377, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        // getSystemService can return null, so every cancel sits behind the check.
        AlarmManager systemService = (AlarmManager) getSystemService("alarm");
        if (systemService != null) {
            systemService.cancel(broadcast);
            systemService.cancel(broadcast1);
            systemService.cancel(broadcast2);
            systemService.cancel(broadcast3);
            systemService.cancel(broadcast4);
        }
    }

    // Runs after a successful payment. It clears the failed_status flag and cancels both
    // follow-ups: the 15-minute purchase reminder that openPaymentOptions sets under request code
    // 1140, and the one-hour status check that scheduleStatusAlarm sets under -273 for
    // FailureStatusReceiver.
    private void cancelFailureAlarms() {
        prefs.edit().putBoolean("failed_status", false).apply();
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 1140,
                new Intent(this, MyNotificationPublisher.class), 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, -273, new Intent(this, FailureStatusReceiver.class),
                134217728 | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager systemService = (AlarmManager) getSystemService("alarm");
        if (systemService != null) {
            systemService.cancel(broadcast);
            systemService.cancel(broadcast1);
        }
    }

    // Shares text to a single package. setPackage limits the target; when that app is absent,
    // startActivity throws ActivityNotFoundException, which becomes a toast.
    private void onWhatsAppShareClick(String text, View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.TEXT", text);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", 0).show();
        }
    }

    // Puts the text on the clipboard under the label "message" and confirms with a toast. The "" +
    // text concatenation turns a null argument into the string "null".
    private void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("message", "" + text));
        Toast.makeText(this, "Copied " + text, 0).show();
    }

    // Opens the in-app search deep link for the next class, with path segments "search" and
    // nextClassName and the fragment "course". Uri.Builder.appendPath encodes the space in a name
    // such as "Class 11". The note that triggers this is wired only after nextClassName has been
    // set.
    private void onSearchCoursesClick(View view) {
        CommonUtil.openDeepLink(new Uri.Builder().scheme("https").authority("learning.example").appendPath("search").appendPath(nextClassName)
                .fragment("course").build(), this, "Infinity");
    }

    // Done button of the gift dialog. It closes the dialog and leaves with result -1, which is the
    // value RESULT_OK holds, with no exit animation because both animation ids are 0.
    private void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
        setResult(-1);
        finish();
        overridePendingTransition(0, 0);
    }

    // Hides the applied-coupon row and empties appliedCoupon.
    private void removeAppliedCoupon() {
        appliedCouponLayout.setVisibility(View.GONE);
        appliedCoupon = "";
    }

    // Exposes the outer scroll view to code outside this class.
    public NestedScrollView getScrollView() {
        return scrollView;
    }

    // The scroll target is the monthly card's top plus the top of the card's grandparent, which
    // assumes the grandparent sits directly in the scroll content. For example, a grandparent at
    // 1200 px with the card 40 px inside it scrolls to 1240. The caller posts this method to the
    // scroll view so that layout has already run.
    private void scrollToPlans() {
        int top = ((View) layoutFeatureList.getParent().getParent()).getTop() + layoutFeatureList.getTop();
        scrollView.smoothScrollTo(0, top);
    }

    // Handles the option picked in the help dialog and logs the choice.
    private void onHelpOptionSelected(int[] selectedOption, ListView optionsList, EditText problemInput, TextView problemLabel,
            TextView subtitleText, TextView titleText, TextView actionButton, boolean isPrimary,
            LinearLayout bankDetailsLayout, TextView paymentLinkText, String[] options, View clickedView) {
        // selectedOption is a one-element array that the list click listener writes, so it holds
        // the last row tapped.
        int option = selectedOption[0];
        // Option 0 shows the free-text box, option 1 the bank details, option 2 sends that
        // option's fixed text at once, and option 3 opens the payment options. Any other value
        // only reaches the analytics log.
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    if (option == 3) {
                        openPaymentOptions("", "", "");
                    }
                } else {
                    // Sends option 2's own text with step values 1 for the primary list (else 2)
                    // and 1. The true flag selects the confirmation about an update on the
                    // registered mobile number.
                    submitPaymentProblem(isPrimary ? 1 : 2, 1, options[2], true);
                }
            } else {
                // Option 1 swaps the list for the bank-details block. The payment-link text opens
                // the payment options, and the relabelled action button only dismisses the dialog.
                optionsList.setVisibility(View.GONE);
                titleText.setText(com.valmerix.class10.R.string.bank_details);
                subtitleText.setVisibility(View.GONE);
                bankDetailsLayout.setVisibility(View.VISIBLE);
                paymentLinkText.setVisibility(View.VISIBLE);
                paymentLinkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubscriptionPaymentActivity.this.openPaymentOptions("", "", "");
                    }
                });
                actionButton.setText(com.valmerix.class10.R.string.okay_got_it);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubscriptionPaymentActivity.this.alertDialog.dismiss();
                    }
                });
            }
        } else {
            // Option 0 swaps the list for the input and relabels the dialog. The action button is
            // rewired to check the text and submit it.
            optionsList.setVisibility(View.GONE);
            problemInput.setVisibility(View.VISIBLE);
            problemLabel.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.GONE);
            titleText.setText("How can we help you?");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean empty = TextUtils.isEmpty(problemInput.getText().toString().trim());
                    // Step one is 1 for the primary list and 2 otherwise; step two is 2 for free
                    // text. Blank text only gets a toast.
                    int requestType = 1;
                    if (!empty) {
                        SubscriptionPaymentActivity.this.submitPaymentProblem(!isPrimary ? 2 : requestType, 2,
                                problemInput.getText().toString().trim(), false);
                    } else {
                        Toast.makeText(SubscriptionPaymentActivity.this, "Please explain your problem", 1).show();
                    }
                }
            });
        }
        // Every branch is logged with the chosen option's text under "Option", after the branch
        // has run.
        Bundle bundle = new Bundle();
        bundle.putString("Option", options[selectedOption[0]]);
        analytics.logEvent("Sub_contact_us_popup_click", bundle);
    }

    // Restarts this screen for the same category with the source "Learn Tab Renew Reminder". It
    // passes the renew notice text as ad_text and courseId "0", after recording the purchase
    // source through CommonUtil.
    private void onRenewReminderClick(View view) {
        CommonUtil.setPurchaseSource(this, "Learn Tab Renew Reminder");
        Bundle bundle = new Bundle();
        bundle.putString("catId", categoryId);
        bundle.putString("catName", categoryName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Learn Tab Renew Reminder");
        bundle.putString("ad_text", expiredNoticeText.getText().toString());
        Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
        intent.putExtras(bundle);
        // The extra intent flag is set only when checkSelfPermission reports 0, which is
        // PERMISSION_GRANTED, for REORDER_TASKS.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.REORDER_TASKS") == 0) {
            intent.setFlags(131072);
        }
        startActivity(intent);
    }

    // FAQ link in the help dialog. It closes the help dialog and opens the FAQ dialog in its
    // place.
    private void onHelpDialogContactClick(View view) {
        alertDialog.dismiss();
        showFaqDialog();
    }

    // Exit-popup selection. Indices outside the reason list are ignored. Index 3 presses the
    // proceed card, whose click applies wallet money and opens the payment options. Every other
    // index opens a text prompt with the matching hint.
    private void onExitReasonSelected(DialogInterface dialog, int which) {
        if (which > -1 && which < cancelReasons.length) {
            alertDialog.dismiss();
            if (which == 3) {
                cardReasonsLayout.performClick();
            } else {
                showAnswerDialog(which);
            }
        }
    }

    // Cancelling the problem dialog reopens the help dialog through the contact-us view's click.
    private void onDialogDismissed(DialogInterface dialog) {
        contactUsButton.performClick();
    }

    // Sends the help text with step values 4 and 0. Empty or blank text only shows a toast, and
    // the dialog stays open.
    private void onSubmitProblemClick(EditText problemInput, View view) {
        if (!TextUtils.isEmpty(problemInput.getText().toString().trim())) {
            submitPaymentProblem(4, 0, problemInput.getText().toString().trim(), false);
        } else {
            Toast.makeText(this, "Please explain your problem", 1).show();
        }
    }

    // OK button on the wallet-applied popup. It presses the proceed card and then closes the
    // popup.
    private void onPaymentOptionsClick(View view) {
        cardReasonsLayout.performClick();
        couponDialog.dismiss();
    }

    // Check-FAQ link of the problem dialog. It closes the shared alertDialog and opens the FAQ
    // dialog.
    private void onExitDialogContactClick(View view) {
        alertDialog.dismiss();
        showFaqDialog();
    }

    // Skip button of the exit prompt. It leaves the screen without sending feedback.
    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
        alertDialog.dismiss();
    }

    // Back key returns from the problem input to the option list, otherwise closes the dialog.
    private boolean onHelpDialogKey(EditText problemInput, TextView titleText, TextView subtitleText, ListView optionsList,
            TextView problemLabel, TextView submitButton, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is handled. From the text box it restores the option list and its
        // titles; otherwise it dismisses the dialog. At its one call site, problemLabel receives
        // the submit view and submitButton receives the FAQ link.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (problemInput.getVisibility() == 0) {
                titleText.setText("Need help?");
                subtitleText.setText("Please select a problem:");
                subtitleText.setVisibility(View.VISIBLE);
                optionsList.setVisibility(View.VISIBLE);
                problemInput.setVisibility(View.GONE);
                problemLabel.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            } else {
                alertDialog.dismiss();
            }
        }
        // Returning true consumes the back key, so the dialog's default cancel does not also run.
        // Other keys return false and keep their normal handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    // Sends the exit reason as feedback once the dialog's positive button is pressed.
    private void onExitReasonDialogShown(EditText reasonInput, int reasonIndex, DialogInterface dialog) {
        // The positive button is rewired only after show, because AlertDialog creates its buttons
        // at that point. A listener set here, rather than through the builder, keeps the dialog
        // open when validation fails.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new FormValidator(SubscriptionPaymentActivity.this).validateField(reasonInput, "This field is required!")) {
                    String message = "Infinity Back Button\n " + SubscriptionPaymentActivity.this.cancelReasons[reasonIndex] + " "
                            + reasonInput.getText().toString().trim();
                    // The carrier name falls back to an empty string when no TelephonyManager is
                    // available.
                    TelephonyManager systemService = (TelephonyManager) SubscriptionPaymentActivity.this.getSystemService("phone");
                    String carrierName = systemService != null ? systemService.getNetworkOperatorName() : "";
                    String mode = CommonUtil.getConnectionMode(SubscriptionPaymentActivity.this);
                    String deviceInfo = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: "
                            + Build.BRAND + " App Version: 3.1.1_class10 Android Version: " + Build.VERSION.RELEASE
                            + " CarrierName: " + carrierName + " Mode: " + mode;
                    CommonParams params = new CommonParams.Builder()
                            .add("YOUR_API_KEY", "apiKey")
                            .add(SubscriptionPaymentActivity.this.userSession.getToken(), "token").add(message, "message").add(7, "rating")
                            .add(deviceInfo, "deviceInfo").add(311, "appVersion").build();
                    Bundle bundle = new Bundle();
                    bundle.putString("Option_Name", SubscriptionPaymentActivity.this.cancelReasons[reasonIndex]);
                    SubscriptionPaymentActivity.this.analytics.logEvent("Sub_Exitpopup_click", bundle);
                    // The request is only enqueued and both callbacks are empty, so the toast,
                    // dismiss and finish below run without waiting for the reply.
                    RestClient.getNewApiInterface().sendFeedback(params.getMap())
                            .enqueue(new ResponseResolver<StatusMessage>(SubscriptionPaymentActivity.this, "AddFeedback",
                            params.toString()) {
                        @Override
                        public void failure(APIError error) {}

                        @Override
                        public void success(StatusMessage statusMessage) {}
                    });
                    Toast.makeText(SubscriptionPaymentActivity.this,
                            com.valmerix.class10.R.string.feedback_success_message, 1).show();
                    dialog.dismiss();
                    SubscriptionPaymentActivity.this.finish();
                }
            }
        });
    }

  private TextView couponAppliedMessage;
  // Placeholder overlay (rlPlaceholder). It carries the loading message, the header message from
  // the loader extra and load errors.
  private RelativeLayout errorLayout;
  // couponButton, hours, minutes and seconds are bound to tvDays, tvHours, tvMinutes and tvSeconds
  // and show the renewal countdown. popular and popular2 carry the popularity line for school
  // classes.
  private TextView monthlyOffer, popular, popular2, timeLeftText, couponButton, hours, minutes, seconds, categoryText, monthlyOffer2, biennialShortMessage;
  // Offer timer row. It is shown only when the server asks for a timer and at most 48 hours
  // remain.
  private LinearLayout timerLayout;
  private LinearLayout couponAppliedLayout, couponErrorLayout;
  // Course grid section, shown only when the server returns category courses.
  private LinearLayout categoryCoursesLayout;
  private RecyclerView categoryCoursesList;
  // Second annual plan card (llAnnual2), kept in the same selected state as annualLayout.
  private LinearLayout annual2Layout;
  // Video block (llVideo), hidden in the subscriber view.
  private LinearLayout layoutPlanOne;
  // True from the moment the server accepts a coupon until the coupon is removed. applyEmoney
  // stops early while it is set, and the annual and two-year clicks show the coupon rows again.
  private boolean couponActive = false;
  // End dates per plan, sent to the payment screen as subscriptionValidDate, and the ISO currency
  // code used for analytics. applySubscriptionData defaults the code to "INR".
  private String monthlyEndDate, yearlyEndDate, currencyCode;
  // Price of the selected plan, 0 until a plan is chosen. It is sent as finalAmount to the payment
  // screen and shown in the success panel.
  private double finalAmount = 0.0;
  // Prices are shown with at most one decimal and no trailing zero. For example, 499.0 shows as
  // "499" and 499.56 as "499.6".
  // This format gives at most one decimal and drops a trailing zero, so 499.0 prints as "499" and
  // 499.56 as "499.6".
    // Keeps at most one decimal place with no trailing zero: 499.0 shows as "499", and 499.25
    // shows as "499.2" under the default HALF_EVEN rounding.
  private DecimalFormat priceFormat = new DecimalFormat("#.#");
  // Adapter of the FAQ list. showFaqDialog reassigns this field to its dialog's adapter, so later
  // calls through it reach whichever adapter was built last.
  private CancelReasonsAdapter faqAdapter;
  // Two-year end date. openPaymentOptions also uses it when purchaseType is neither 1 nor 2.
  private String biAnnualEndDate;
  // True when there are more than six FAQs. The collapsed adapter then fades the sixth group and
  // gives it no child, until the view-more card clears the flag.
  private boolean faqDismissHandled;

  // Fills the screen from the subscription data: plans and prices, FAQs, the course grid and,
  // for subscribers, the validity and the renewal countdown.
  private void hideErrorLayout() {
    // Posted three seconds after rendering when a loader text exists, so the header message stays
    // readable before the placeholder goes.
    errorLayout.setVisibility(View.GONE);
  }

  // Called by parseSubscriptionResponse, by a load whose reply differs from the held data, and by
  // a failed load to redraw what is already held. onClick reads the subscriptionData field rather
  // than this parameter, so every caller assigns that field first. The performClick calls below
  // then set finalAmount, actualAmount and purchaseType for the preselected plan.
  private void applySubscriptionData(SubscriptionPaymentData data) {
    alreadySubscribed = data.isAlreadySubscribed();
    // Holds the ISO code, not the symbol. onActivityResult upper-cases it for Currency.getInstance
    // and for the analytics currency.
    currencyCode = TextUtils.isEmpty(data.getShowCurrencyType()) ? "INR" : data.getShowCurrencyType();
    btnAction.setOnClickListener(this);
    // All six plan cards are deselected, so the single performClick further down leaves exactly
    // one pair selected.
    courseList.clear();
    annualLayout.setSelected(false);
    layoutFeatureList.setSelected(false);
    biYearlyPlanCard.setSelected(false);
    annual2Layout.setSelected(false);
    layoutFeatureThree.setSelected(false);
    biYearlyPlanLabel.setSelected(false);

    // Saved so code outside this screen can show the invite reward.
    prefs.edit().putString("invite_amount", data.getInviteAmount()).apply();

    // Each contact row appears only when the server provides its number.
    if (!TextUtils.isEmpty(data.getContactNumber())) {
      callLink.setVisibility(View.VISIBLE);
    } else {
      callLink.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(data.getWhatsAppNumber())) {
      paymentButton.setVisibility(View.VISIBLE);
    } else {
      paymentButton.setVisibility(View.GONE);
    }

    // The FAQ list and course grid are rebuilt only when the category has courses. Otherwise the
    // course section is hidden and the FAQ list keeps whatever adapter it had before.
    if (data.getCatCourseElasticList() != null && data.getCatCourseElasticList().size() != 0) {
      String[] qArray = getResources().getStringArray(R.array.questions);
      String[] aArray = getResources().getStringArray(R.array.answers);
      faqQuestions = new ArrayList<>(Arrays.asList(qArray));
      ArrayList<String> faqAnswer = new ArrayList<>(Arrays.asList(aArray));
      // A category name of "0" means no category, and the FAQ at index 2 is removed from both
      // lists so questions and answers stay aligned. Otherwise "NEET" is replaced by the category
      // name in every question and answer, so for "Class 10" each "NEET" reads "Class 10".
      if (data.getCatName().equalsIgnoreCase("0")) {
        faqQuestions.remove(2);
        faqAnswer.remove(2);
      } else {
        for (int i = 0; i < faqQuestions.size(); i++) {
          faqQuestions.set(i, faqQuestions.get(i).replaceAll("NEET", data.getCatName()));
        }
        for (int i = 0; i < faqAnswer.size(); i++) {
          faqAnswer.set(i, faqAnswer.get(i).replaceAll("NEET", data.getCatName()));
        }
      }
      // An extra FAQ lists what is included as an HTML list. getChildView later turns the "\n\n"
      // after each item into line breaks.
      if (data.getWhatYouGet() != null && data.getWhatYouGet().size() != 0) {
        faqQuestions.add(String.format("What all is included for %s under Acme Unlimited?", data.getCatName()));
        StringBuilder ans = new StringBuilder();
        ans.append("<ul>");
        for (String a : data.getWhatYouGet()) {
          ans.append("<li>&nbsp;").append(a).append("\n\n</li>");
        }
        faqAnswer.add(ans.toString());
      }
      // Collapsed mode (expanded false), where getGroupCount returns the count set below rather
      // than the list size.
      faqAdapter = new CancelReasonsAdapter(faqQuestions, faqAnswer, false);
      faqList.setAdapter(faqAdapter);
      // With 12 questions, for example, only 6 groups show and the sixth is faded. The view-more
      // card later sets the count to all 12.
      if (faqQuestions.size() > 6) {
        faqDismissHandled = true;
        faqAdapter.setGroupCount(6);
      } else {
        faqDismissHandled = false;
        faqAdapter.setGroupCount(faqQuestions.size());
      }
      faqAdapter.notifyDataSetChanged();
      categoryCoursesLayout.setVisibility(View.VISIBLE);
      categoryText.setText(String.format("%s Courses for you under\nAcme Unlimited", data.getCatName()));
      // A last tile with zero counts stands for courses in other categories. It is appended to the
      // reply's own list before the copy into courseList.
      Course lastCourse = new Course("And 450+ courses of other categories", "https://lh3.googleusercontent.com/-G5e0hIS4Pr4/W2RQV0yvofI/AAAAAAAAmw8/nwtnxdRq4DMg7p8WSKvhPAI5FMSIgeaqQCL0BGAYYCw/h152/2018-08-03.png", 0, 0, 0);
      data.getCatCourseElasticList().add(lastCourse);
      courseList.addAll(data.getCatCourseElasticList());

      courseAdapter = new CourseAdapter(courseList, new CourseClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          if (position > -1 && position < courseList.size()) {
            analytics.logEvent("Sub_courses_for_you_click", null);
          }
        }
      });
      int courseCount = 0;
      // Nine tiles fill three rows of the three-column grid. With 14 tiles the label reads "View 5
      // more", and the view-all click raises the count to the full size.
      if (courseList.size() > 9) {
        courseCount = 9;
        textPriceNew.setText(String.format("View %s more", courseList.size() - 9));
        viewAllCard.setVisibility(View.VISIBLE);
      } else {
        courseCount = courseList.size();
        viewAllCard.setVisibility(View.GONE);
      }
      courseAdapter.setItemCount(courseCount);
      GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
      categoryCoursesList.setLayoutManager(layoutManager);
      categoryCoursesList.setAdapter(courseAdapter);
    } else {
      categoryCoursesLayout.setVisibility(View.GONE);
    }

    // Derives the next class from a name such as "Class 10": the second word parses to 10, which
    // is at most 11, so nextClassName becomes "Class 11". "Class 12" hides the note. A non-numeric
    // second word throws NumberFormatException, and the catch hides the note as well.
    if (!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equalsIgnoreCase("0")) {
      try {
        String catName = data.getCatName();
        if (catName.contains("Class") && catName.split(" ").length > 1) {
          String classNumber = catName.split(" ")[1];
          int classInt = Integer.parseInt(classNumber);
          if (classInt <= 11) {
            classInt += 1;
            nextClassName = "Class " + classInt;
            alsoIncluded.setText(String.format("*Unlocks all Courses for %s as well", nextClassName));
            alsoIncluded.setOnClickListener(view -> onSearchCoursesClick(view));
          } else {
            alsoIncluded.setVisibility(View.GONE);
          }
        } else {
          alsoIncluded.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
        alsoIncluded.setVisibility(View.GONE);
      }
    } else {
      // With no category, both plan descriptions use the unlock-all text.
      examDescText1.setText(R.string.unlock_all_message);
      examDescText2.setText(R.string.unlock_all_message);
    }

    // Wallet money shows only when the total is non-empty, not "0" and numeric. applyEmoney and
    // the coupon flow apply the same three tests.
    if (!TextUtils.isEmpty(data.getTotalEmoney()) && !data.getTotalEmoney().equalsIgnoreCase("0")
        && CommonUtil.isNumeric(data.getTotalEmoney())) {
      prefs.edit().putString("total_emoney", data.getTotalEmoney()).apply();
      emoneyBannerLayout.setVisibility(View.VISIBLE);
      emoneyLayout.setVisibility(View.VISIBLE);
      emoneyText.setText(String.format("%s%s", data.getShowCurrencySymbol(), data.getTotalEmoney()));
      emoneyAmountText.setText(String.format("%s%s", data.getShowCurrencySymbol(), data.getTotalEmoney()));
      emoneyAmountSecondaryText.setText(String.format("%s%s", data.getShowCurrencySymbol(), data.getTotalEmoney()));
      emoneyText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
      emoneyAmountSecondaryText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
    } else {
      emoneyBannerLayout.setVisibility(View.GONE);
      emoneyLayout.setVisibility(View.GONE);
    }

    // A missing monthly or yearly price shows the error and stops here. No plan is then
    // preselected, and every field below keeps its old value.
    if (data.getOneMonthAmount() == 0 || data.getOneYearAmount() == 0) {
      errorLayout.setVisibility(View.VISIBLE);
      errorText.setText(R.string.something_went_wrong);
      return;
    }
    // Prices go through priceFormat, so 2499.0 shows as "2499" and 2499.56 as "2499.6".
    yearlyPriceText.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneYearAmount())));
    annualPrice2.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneYearAmount())));
    monthlyPrice.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneMonthAmount())));
    monthlyPrice2.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneMonthAmount())));
    // A two-year amount of 0 means that plan is not offered, and both of its cards are hidden.
    if (data.getBiYearlySubscriptionAmount() != 0) {
      biYearlyPlanCard.setVisibility(View.VISIBLE);
      biYearlyPlanLabel.setVisibility(View.VISIBLE);
      biYearlyPrice.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getBiYearlySubscriptionAmount())));
      biYearlyPriceStrike.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getBiYearlySubscriptionAmount())));
    } else {
      biYearlyPlanCard.setVisibility(View.GONE);
      biYearlyPlanLabel.setVisibility(View.GONE);
    }
        // The struck-through list price appears only when it is above the selling price, and it is
        // prefixed with a rupee sign. Otherwise the view keeps its previous text. The monthly and
        // yearly blocks below follow the same rule.
        if (data.getBiYearlySubscriptionShowingAmount() != 0 && data.getBiYearlySubscriptionShowingAmount() > data.getBiYearlySubscriptionAmount()) {
            String text = "₹" + priceFormat.format(data.getBiYearlySubscriptionShowingAmount());
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
            biYearlyOriginalPrice.setText(spannableString);
            biYearlyOriginalPriceBottom.setText(spannableString);
        }
    if (data.getOneMonthShowingAmount() != 0 && data.getOneMonthShowingAmount() > data.getOneMonthAmount()) {
      String text = "₹" + priceFormat.format(data.getOneMonthShowingAmount());
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
      monthlyCostPrice.setText(spannableString);
      monthlyCostPrice2.setText(spannableString);
    }
    if (data.getOneYearShowingAmount() != 0 && data.getOneYearShowingAmount() > data.getOneYearAmount()) {
      String text = "₹" + priceFormat.format(data.getOneYearShowingAmount());
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
      annualCostPrice.setText(spannableString);
      annualCostPrice2.setText(spannableString);
    }
    if (!TextUtils.isEmpty(data.getMonthlyOffer())) {
      monthlyOffer.setText(data.getMonthlyOffer());
      monthlyOffer.setVisibility(View.VISIBLE);
      monthlyOffer2.setText(data.getMonthlyOffer());
      monthlyOffer2.setVisibility(View.VISIBLE);
    } else {
      monthlyOffer.setVisibility(View.GONE);
      monthlyOffer2.setVisibility(View.GONE);
    }

    // Each message is copied only when non-empty. The annual and two-year click handlers read
    // annualShortMessage and biennialShortMessage to build the period label, so these must be set
    // before the plan is preselected further down.
    if (!TextUtils.isEmpty(data.getMonthlySTypeMessage())) {
      monthlyShortMessage.setText(data.getMonthlySTypeMessage());
      monthlyShortMessage2.setText(data.getMonthlySTypeMessage());
    }
    if (!TextUtils.isEmpty(data.getYearlySTypeMessage())) {
      annualShortMessage.setText(data.getYearlySTypeMessage());
      annualShortMessage2.setText(data.getYearlySTypeMessage());
    }

    if (!TextUtils.isEmpty(data.getBiyearlySTypeMessage())) {
      biennialShortMessage.setText(data.getBiyearlySTypeMessage());
      biennialShortMessage2.setText(data.getBiyearlySTypeMessage());
    }

    if (!TextUtils.isEmpty(data.getMonthlyMessage())) {
      monthlyMessage.setText(data.getMonthlyMessage());
      monthlyMessage2.setText(data.getMonthlyMessage());
    }
    if (!TextUtils.isEmpty(data.getYearlyMessage())) {
      annualMessage.setText(data.getYearlyMessage());
      annualMessage2.setText(data.getYearlyMessage());
    }
    if (!TextUtils.isEmpty(data.getBiyearlyMessage())) {
      biennialMessage.setText(String.format("%s", data.getBiyearlyMessage()));
      biennialMessage2.setText(String.format("%s", data.getBiyearlyMessage()));
      AppLogger.log("getBiyearlyMessageLine2", data.getBiyearlyMessage());
    }

    // For names containing "Class", the two-year plan is preselected and a popularity line is
    // shown; any other category gets the annual plan. performClick runs onClick even when the card
    // is hidden.
    if (!TextUtils.isEmpty(data.getCatName()) && data.getCatName().contains("Class")) {
      String str = "";
      if (!TextUtils.isEmpty(data.getBiyearlyMessageLine2())) {
        str = data.getBiyearlyMessageLine2();
      }
      biYearlyPlanCard.performClick();
      popular.setText(String.format("Popular now among %s students ・  %s", data.getCatName(), str));
      popular.setVisibility(View.VISIBLE);
      popular2.setText(String.format("Popular now among %s students ・ %s", data.getCatName(), str));
      popular2.setVisibility(View.VISIBLE);
    } else {
      popular.setVisibility(View.GONE);
      popular2.setVisibility(View.GONE);
      annualLayout.performClick();
    }

    // Kept for openPaymentOptions, which picks one of the three by purchaseType.
    monthlyEndDate = data.getMonthlyEndDate();
    yearlyEndDate = data.getYearlyEndDate();
    biAnnualEndDate = data.getBiYearlyEndDate();

    // Non-subscribers get the purchase view. The referral and what-you-get blocks are hidden, and
    // the joined-users line appears only when its count is non-zero.
    if (!alreadySubscribed) {
      layoutFeatureNine.setVisibility(View.GONE);
      layoutFeatureEleven.setVisibility(View.GONE);
      if (data.getJoinedInLastOneHour() != 0) {
        joinedText.setVisibility(View.VISIBLE);
        joinedText.setText(String.format(Locale.ENGLISH, "%d users joined in the last hour", data.getJoinedInLastOneHour()));
      } else {
        joinedText.setVisibility(View.GONE);
      }

      // With a loader text the placeholder stays for three seconds; otherwise it disappears at
      // once.
      if (!TextUtils.isEmpty(couponCode)) {
        new Handler().postDelayed(() -> hideErrorLayout(), 3000);
      } else {
        errorLayout.setVisibility(View.GONE);
      }

      // The offer timer is shown only for the last 48 hours of the offer
      if (data.isShowTimer() && data.getRemainingSeconds() <= 172800) {
        timerLayout.setVisibility(View.VISIBLE);
        // A previous offer timer is cancelled first, so two timers never write the same view.
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        // onTick splits the remaining time into hours, minutes and seconds. For 3,723,000 ms that
        // gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, shown as "01h 02m 03s". When the timer
        // runs out, the data is loaded again.
        countDownTimer = new CountDownTimer((long) data.getRemainingSeconds() * 1000, 1000) {

          @Override
          public void onTick(long millisUntilFinished) {
            offerTimerText.setText(String.format(Locale.ENGLISH, "%s ending in %02dh %02dm %02ds", data.getYearlyOffer(), TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
          }

          @Override
          public void onFinish() {
            loadSubscriptionDetails();
          }
        }.start();
      } else {
        timerLayout.setVisibility(View.GONE);
      }
    } else {
      // Subscribers whose cached user is not yet marked subscribed get the flag set, and a
      // content_purchased broadcast goes out.
      if (userSession.getUserData() != null && !userSession.getUserData().isSubscribed()) {
        // The cached user is a copy, so the flag is saved back.
        UserData subscribedUser = userSession.getUserData();
        subscribedUser.setSubscribed(true);
        userSession.saveUserData(subscribedUser);
        notifyContentPurchased();
      }
      layoutFeatureEleven.setVisibility(View.VISIBLE);
      // The referral list and invite text are filled only in the subscriber view.
      showReferralInfo(data);
      layoutFeatureTen.setVisibility(View.GONE);
      layoutPlanOne.setVisibility(View.GONE);
      errorLayout.setVisibility(View.GONE);
      // Posting the scroll waits until the newly shown blocks have been measured.
      if (isPaymentInProgress) {
        scrollView.post(() -> scrollToPlans());
      }
      joinedText.setVisibility(View.GONE);
      layoutPlanTwo.setVisibility(View.VISIBLE);
      infinityMessage.setText(CommonUtil.fromHtml("You are now an<font color='#C19E3A'><br>Acme Unlimited<br></font>member."));
      applyReferralCode.setText(CommonUtil.fromHtml("You are now an<font color='#C19E3A'><br>Acme Unlimited<br></font>member."));
      contentLayout.setVisibility(View.VISIBLE);
      textFeatureFour.setText("Valid till " + data.getSubscriptionEndDate());
      optionTextTwo.setText("Valid till " + data.getSubscriptionEndDate());
      examDescText1.setVisibility(View.GONE);
      examDescText2.setVisibility(View.GONE);
      optionTextThree.setVisibility(View.GONE);
      newMessage.setText(CommonUtil.fromHtml("Acme wishes you a great result in the upcoming exam. If you face any problems - feel free to mail us on <b>support@acme.example</b>"));
      layoutFeatureNine.setVisibility(View.VISIBLE);
      // The end date is parsed as "MMM dd, yyyy" in the default locale. Integer division by
      // 86,400,000 ms truncates to whole days, so 10 days and 5 hours left gives 10. A date
      // already past gives a negative count, which is also below 21.
      String endDateStr = data.getSubscriptionEndDate();
      if (!TextUtils.isEmpty(endDateStr)) {
        try {
          SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
          Date date = sdf.parse(endDateStr);
          long millis = date.getTime() - System.currentTimeMillis();
          int days = (int) (millis / (1000 * 60 * 60 * 24));

          // Subscription ends within 21 days: show the renewal countdown
          if (days < 21) {
            expiryView.setVisibility(View.VISIBLE);
            expiryLayout.setVisibility(View.VISIBLE);
            timeLeftText.setVisibility(View.VISIBLE);
            expiredNoticeText.setVisibility(View.GONE);
            layoutFeatureNine.setVisibility(View.GONE);
            examDescText1.setVisibility(View.GONE);
            examDescText2.setVisibility(View.GONE);
            // Splits the time left into days, hours, minutes and seconds; 2 days 3 h 4 min 5 s
            // shows 2, 3, 4 and 5 in the four views. The countdown starts from the time until the
            // end date and finishes on zeros.
            countDownTimer = new CountDownTimer(millis, 1000) {
              @Override
              public void onTick(long millisUntilFinished) {
                couponButton.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toDays(millisUntilFinished), "Days"));
                hours.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), "Hours"));
                minutes.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), "Minutes"));
                seconds.setText(getString(R.string.time_left_format_without_colon, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), "Seconds"));
              }

              @Override
              public void onFinish() {
                couponButton.setText(getString(R.string.time_left_format, 0, "Days"));
                hours.setText(getString(R.string.time_left_format, 0, "Hours"));
                minutes.setText(getString(R.string.time_left_format, 0, "Minutes"));
                seconds.setText(getString(R.string.time_left_format_without_colon, 0, "Seconds"));
              }
            }.start();
            // Tapping the renewal block restarts this screen as a renewal purchase.
            expiryView.setOnClickListener(v -> onRenewReminderClick(v));
          } else {
            expiryView.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
          // An end date that cannot be parsed hides the renewal block.
          expiryView.setVisibility(View.GONE);
        }
      }
    }
  }
    // Data currently on screen. applyEmoney, applyReferralCode and coupon removal overwrite its
    // amount fields, and loadSubscriptionDetails compares each reply with it as JSON.
    private SubscriptionPaymentData subscriptionData;
    // Proceed card (cvProceedToPay). Many dialogs press it to move on to payment, and its click
    // applies wallet money first.
    private CardView cardReasonsLayout;
    // Holds one dot per slider page, rebuilt by updateSliderDots.
    private LinearLayout dotsLayout;
    private TextView titleText;
    private TextView txtReferralTC;

    // Shared by the call/WhatsApp, FAQ and problem dialogs. onBackPressed dismisses it first when
    // it is showing.
    private AlertDialog backPressDialog;
    // Shared by the payment-link dialog and both coupon-applied popups. The popup builders dismiss
    // a showing one before they replace it.
    private Dialog couponDialog;

    // Savings on the two-year plan from the last applyEmoney call; appliedDiscount takes this
    // value when that plan is selected. discountAmount below does the same for the monthly plan.
    double biYearlySavings = 0.0;
    double discountAmount = 0.0;

    // -1 means no plan type is known yet.
    // -1 until a purchase type is chosen.
    private int purchaseType = -1;

    // Set once the 50% scroll event has been logged.
    private boolean is50ScrollLogged;

    // Applies a typed code. Blank input leaves the dialog open and does nothing.
    private void onReferralApplyClick(EditText et, View dialogView) {
        String referralCode = et.getText().toString().trim();
        if (!TextUtils.isEmpty(referralCode)) {
            alertDialog.dismiss();
            applyReferralCode(referralCode, "");
            analytics.logEvent("Sub_input_have_a_referral_code_apply", null);
        }
    }

    // The referral dialog and the analytics, under the names the referral handler uses.
    public Dialog getReferralDialog() {
        return alertDialog;
    }

    // Analytics instance for code outside this class.
    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    // The coupon state, under the names the coupon list handlers use. The offer-applied popup
    // is shown in couponDialog too.
    public Dialog getCouponDialog() {
        return couponDialog;
    }

    public Dialog getOfferDialog() {
        return couponDialog;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public String getAppliedCoupon() {
        return appliedCoupon;
    }

    // A picked coupon goes through the same call as a typed code; discountText is the message
    // shown with it.
    public void applyCoupon(String couponCode, String discountText) {
        applyReferralCode(couponCode, discountText);
    }

    // Same as the two-argument form with an empty discount text. The "off" banners then take the
    // value computed from the reply, or hide when the reply gives none.
    public void applyCoupon(String couponCode) {
        applyReferralCode(couponCode, "");
    }

    // Shows, in couponDialog, a payment link that someone else can pay. The copy button puts the
    // link on the clipboard, the share button sends it through a chooser, and both close the
    // dialog.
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
        // show is skipped once the activity is finishing or destroyed, and any exception it throws
        // is swallowed.
        try {
            if (!isFinishing() && !isDestroyed())
                couponDialog.show();
        } catch (Exception ignored) {
        }
    }

    // Call-or-WhatsApp dialog. A showing backPressDialog is closed first because the field is
    // about to be replaced. Cancelling this dialog presses btnContinue, which sets RESULT_OK and
    // finishes the screen.
    private void showCallWhatsAppDialog() {
        if (backPressDialog != null && backPressDialog.isShowing()) {
            backPressDialog.dismiss();
        }

        View faqView = LayoutInflater.from(this).inflate(R.layout.dialog_call_whatsapp, null);

        LinearLayout llFAQ = faqView.findViewById(R.id.llTitle);
        // 15 dp of padding on the start, top and end, and none at the bottom.
        int padding = DimensionUtils.dpToPx(15);
        llFAQ.setPaddingRelative(padding, padding, padding, 0);
        TextView tvCall = faqView.findViewById(R.id.tvCall2);
        TextView tvWtsp = faqView.findViewById(R.id.tvWhatsApp2);

        tvCall.setOnClickListener(v -> onCallOptionClick(v));
        tvWtsp.setOnClickListener(v -> onCheckFaqClick(v));

        backPressDialog = new AlertDialog.Builder(this)
                .setView(faqView)
                .setCancelable(true).create();

        backPressDialog.setOnCancelListener(dialog -> onDialogDismiss(dialog));

        try {
            if (!isFinishing() && !isDestroyed())
                backPressDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // Item handler for the help options. Rows 0 and 1 open the problem dialog for the plan or for
    // the payment options, row 2 opens the FAQ dialog, and row 3 swaps the list for the text box.
    // Every row is then logged under "Option".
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

    // The call and WhatsApp rows of this dialog use the screen's own contact links.
    private void onCallOptionClick(View view) {
        backPressDialog.dismiss();
        callLink.performClick();
    }

    // Closes the dialog and presses the WhatsApp contact view.
    private void onCheckFaqClick(View view) {
        backPressDialog.dismiss();
        paymentButton.performClick();
    }

    // Full FAQ dialog. It builds the same question and answer lists as applySubscriptionData, but
    // in expanded mode, with every group shown and a search box. subscriptionData must already be
    // loaded, and this method replaces the faqQuestions and faqAdapter fields.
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

        // Same alignment rule as the on-screen list: both lists lose index 2 when there is no
        // category.
        if (subscriptionData.getCatName().equalsIgnoreCase("0")) {
            faqQuestions.remove(2);
            answers.remove(2);
        } else {
            // Replace the default category name with the current one
            for (int i = 0; i < faqQuestions.size(); i++) {
                String question = faqQuestions.get(i).replaceAll("NEET", subscriptionData.getCatName());
                faqQuestions.set(i, question);
            }

            for (int i = 0; i < answers.size(); i++) {
                String answer = answers.get(i).replaceAll("NEET", subscriptionData.getCatName());
                answers.set(i, answer);
            }
        }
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
        ArrayList<String> answersCopy = new ArrayList<>(answers);
        faqAdapter = new CancelReasonsAdapter(faqQuestions, answers, true);
        elvFrequentQuestions.setAdapter(faqAdapter);
        // Expanded mode ignores this count and uses the live list size, so the filtering below
        // changes which groups are visible.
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
                // Search matches the trimmed key against the questions only, ignoring case. Each
                // answer is taken from the copies at the same index, so the pairs stay aligned. An
                // empty key restores both full lists.
                String searchKey = s.toString().trim();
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

        // The ask-different handler gets the dialog's views plus the unfiltered questions, the
        // live answer list and the unfiltered answers.
        FaqSubmitListener faqSubmitListener =
                new FaqSubmitListener(this, elvFrequentQuestions, inputSearch, tvAskDifferent, llDifferentQuestion, questionsCopy, answers, answersCopy);
        tvAskDifferent.setOnClickListener(faqSubmitListener);
        // A written problem is sent with step values 4 and 0.
        tvSubmitProblem.setOnClickListener((v) -> submitProblem(etComment, v));
        // Check-FAQ brings back the search box, the list and the ask-different link, and hides the
        // question box.
        tvCheckFaq.setOnClickListener((v) -> {
            inputSearch.setVisibility(View.VISIBLE);
            elvFrequentQuestions.setVisibility(View.VISIBLE);
            tvAskDifferent.setVisibility(View.VISIBLE);
            llDifferentQuestion.setVisibility(View.GONE);
        });
        backPressDialog = new AlertDialog.Builder(this)
                .setView(faqView)
                .setCancelable(true).create();

        // Cancelling the FAQ dialog, by back press or an outside touch, calls onProceedDialogDismissed.
        backPressDialog.setOnCancelListener(dialog -> onProceedDialogDismissed(dialog));
        try {
            if (!isFinishing() && !isDestroyed())
                backPressDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // Gift form. The submit button checks name, email and number, then opens the payment options
    // with them as the gift recipient.
    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        DialogContactDetailsBinding binding = DialogContactDetailsBinding.inflate(getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());
        binding.btnSubmit.setOnClickListener(v -> submitContactDetails(binding, dialog, v));

        // A transparent window background lets only the layout's own shape show.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    // Runs on every scroll change. Each analytics event is logged at most once per activity
    // instance, guarded by its own flag: isRenewal for the 25% band, is50ScrollLogged for 50%,
    // isLoggedIn for 100%. For example, y1 = 600 over a 2000 px scroll range gives 30, which falls in the
    // 25% band. A zero scroll range gives Infinity or NaN rather than an exception, and neither
    // value matches any band.
    private void onScrollTracked(NestedScrollView view, int i, int y1, int i2, int y0) {
        // Scroll position as a percentage of the scroll range (content height minus viewport height)
        double perDistance = ((double) y1 / (view.getChildAt(0).getHeight() - view.getHeight())) * 100;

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
        // Each scroll tests the referral entry against the scroll view's hit rectangle. Once it is
        // visible, the proceed bar and card are shown, and this method never hides them again.
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (applyReferral.getLocalVisibleRect(scrollBounds)) {
            errorContainer.setVisibility(View.VISIBLE);
            cardReasonsLayout.setVisibility(View.VISIBLE);
        }
        // The courses event needs the section on screen and fires only once.
        if (categoryCoursesLayout.getLocalVisibleRect(scrollBounds)
                && !coursesViewed) {
            analytics.logEvent("Sub_courses_for_you", null);
            coursesViewed = true;
        }
    }

    // Gift-success dialog for a paid gift. It shows the recipient's details and code and builds a
    // share text whose validity follows purchaseType: 1 month, 1 year or 2 years. It also makes
    // the page link in step two tappable. With purchaseType -1 the share text stays empty.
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
        SpannableString ss = new SpannableString(link);
        // The span opens the page link in whichever app handles ACTION_VIEW, and it is drawn
        // underlined.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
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
        // LinkMovementMethod is needed for the span to receive taps. The highlight is transparent
        // so a tap does not tint the text.
        binding.tvStepTwo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvStepTwo.setHighlightColor(Color.TRANSPARENT);

        // Copied into an effectively final local so the lambdas below can capture it.
        String finalShareText = shareText;
        binding.tvShareCode.setOnClickListener(v -> shareText(finalShareText, v));
        binding.tvShareWhatsApp.setOnClickListener(v -> onWhatsAppShareClick(finalShareText, v));
        // Done also finishes the screen with an OK result; the close icon only dismisses the
        // dialog.
        binding.btnDone.setOnClickListener(v -> onDialogCloseClick(dialog, v));
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

	// Listed price of the selected plan before discounts, sent as actualAmount to the payment
	// screen.
	private double actualAmount;
	// Bottom bar price (tvPayNow). It is also used in the coupon popup button labels and as
	// page-event text.
	private TextView priceText;
	private TextView discountText;
	private RecyclerView recyclerSlider;
	private TextView validityText;
	// Bound to proceedToPayment. Cancelling the FAQ dialog presses it.
	private TextView proceedToPayment;
	private TextView savingsText;
	private TextView durationText;
	private boolean isLoading;
	private boolean isGift;
	private TextView offerText;
	private boolean isPaymentInitiated;
	private TextView messageText;
	private TextView firstPlanText;
	private TextView secondPlanText;
	private boolean isValmeRixMoneyApplied = false;

	/**
	 * Shows a "contact us" dialog for problems related to the payment.
	 *
	 * @param isInfinity the subscription is infinity subscription or not
	 */
	@SuppressLint("SetTextI18n")
	private void showProblemDialog(boolean isInfinity) {
		final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_us, null);
		final LinearLayout llBankDetails = dialogView.findViewById(R.id.llBankDetails);
		final EditText etComment = dialogView.findViewById(R.id.etComment);
		final TextView tvSubmitProblem = dialogView.findViewById(R.id.tvSubmitProblem);
		final TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
		final TextView tvSubHeader = dialogView.findViewById(R.id.tvSubHeader);
		final TextView tvExtraCharges = dialogView.findViewById(R.id.tvExtraCharges);
		final TextView tvCallWhatsApp = dialogView.findViewById(R.id.tvCallWhatsApp);
		final TextView tvCheckFaq = dialogView.findViewById(R.id.tvCheckFaq);
		final ListView lvOptions = dialogView.findViewById(R.id.lvOptions);
		tvSubHeader.setText("Please select a problem:");

		final String[] infinityProblems;
		// The header and the option list depend on the flag: either the plan-purchase problems or
		// the payment-option problems.
		if (isInfinity) {
			tvHeader.setText("Not able to Purchase Infinity");
			infinityProblems = getResources().getStringArray(R.array.infinity_problems);
		} else {
			tvHeader.setText("Facing problem with Payment Options");
			infinityProblems = getResources().getStringArray(R.array.payment_option_problems);
		}
		// A one-element array lets the click lambda record the row, because locals captured by
		// lambdas must be effectively final.
		final int[] selectedOption = {0};
		final SelectableListAdapter adapter = new SelectableListAdapter(this, new ArrayList<>(Arrays.asList(infinityProblems)), true);
		lvOptions.setAdapter(adapter);
		// Any row reveals the submit view. Row 1 labels it "Get Bank Details", and rows 0, 2 and 3
		// use the submit-problem text.
		lvOptions.setOnItemClickListener((parent, view, position, id) -> {
			selectedOption[0] = position;
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();
			tvSubmitProblem.setVisibility(View.VISIBLE);
			switch (position) {
				case 0:
				case 2:
				case 3:
					tvSubmitProblem.setText(R.string.submit_problem);
					tvExtraCharges.setVisibility(View.GONE);
					break;
				case 1:
					tvSubmitProblem.setText("Get Bank Details");
					tvExtraCharges.setVisibility(View.GONE);
					break;

			}
		});

		tvSubmitProblem.setOnClickListener(v -> {
			// The submit handler switches on its own label. Only "Get Bank Details" does anything
			// here: it replaces the options with the bank account block and retitles the dialog.
			switch (tvSubmitProblem.getText().toString()) {
				case "Get Bank Details":
					tvSubmitProblem.setVisibility(View.GONE);
					llBankDetails.setVisibility(View.VISIBLE);
					lvOptions.setVisibility(View.GONE);
					etComment.setVisibility(View.GONE);
					tvCheckFaq.setVisibility(View.GONE);
					tvSubHeader.setVisibility(View.GONE);
					tvCallWhatsApp.setVisibility(View.GONE);
					tvHeader.setText("Bank Account Details");
					break;
			}
		});

		// The check-FAQ link closes the shared alertDialog rather than this dialog, then opens the
		// FAQ dialog.
		tvCheckFaq.setOnClickListener(this::onExitDialogContactClick);

		backPressDialog = new AlertDialog.Builder(this)
				.setView(dialogView)
				.setCancelable(true).create();
		// Cancelling returns to the help dialog.
		backPressDialog.setOnCancelListener(this::onDialogDismissed);

		try {
			if (!isFinishing() && !isDestroyed()) {
				backPressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Failure-panel button after a gateway return. It hides the panel and loads the plans, which
	// that path does not do on its own.
	private void onCloseProgressClick(View view) {
		failurePanel.setVisibility(View.GONE);
		loadSubscriptionDetails();
	}

	// Starts PaymentBaseActivity under request code 100. It sends the category, course, plan type,
	// code, both amounts and the optional gift recipient details; onActivityResult handles the
	// return.
	private void openPaymentOptions(String name, String email, String phone) {
		Intent paymentOptIntent = new Intent(this, PaymentBaseActivity.class);
		paymentOptIntent.putExtra("catId", categoryId);
		paymentOptIntent.putExtra("catName", categoryName);
		paymentOptIntent.putExtra("courseId", courseId);
		paymentOptIntent.putExtra("purchaseType", purchaseType);
		paymentOptIntent.putExtra("inviteCode", inviteCode);
		paymentOptIntent.putExtra("finalAmount", finalAmount);
		paymentOptIntent.putExtra("actualAmount", actualAmount);
		paymentOptIntent.putExtra("GiftEmail", email);
		paymentOptIntent.putExtra("GiftName", name);
		paymentOptIntent.putExtra("GiftPhn", phone);

		// subscription end date depends on the purchase type
		AppLogger.log("purchaseType>", purchaseType + "");
		// purchaseType picks which field carries the end date: 1 uses monthlyEndDate, 2 uses
		// yearlyEndDate, and anything else, including the initial -1, uses biAnnualEndDate.
		if (purchaseType == 1) {
			paymentOptIntent.putExtra("subscriptionValidDate", monthlyEndDate);
			AppLogger.log("EndDate>", monthlyEndDate + "");
		} else if (purchaseType == 2) {
			paymentOptIntent.putExtra("subscriptionValidDate", yearlyEndDate);
			AppLogger.log("EndDate>", yearlyEndDate + "");
		} else {
			paymentOptIntent.putExtra("subscriptionValidDate", biAnnualEndDate);
			AppLogger.log("EndDate>", biAnnualEndDate + "");
		}
		// The amount sent to the payment options is the one the result panel shows and logs.
		purchaseAmount = finalAmount;
		startActivityForResult(paymentOptIntent, 100);

		// reminds the user in 15 minutes to complete the purchase
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS * 15);
			// Request code 1140 is the one cancelFailureAlarms cancels, so a later successful
			// payment removes this reminder.
			int notifyId = 1140;
			Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
			Intent inDoc = new Intent(this, MyNotificationPublisher.class);
			inDoc.putExtra("catId", categoryId);
			inDoc.putExtra("catName", categoryName);
			// The notification carries an intent back to this screen plus the category, so a tap
			// reopens the same plans.
			inDoc.putExtra("intent", intent);
			inDoc.putExtra("title", "Smarter Learning = Smarter You \uD83D\uDE0E");
			inDoc.putExtra("text", "Don't let the offer go. Tap to complete your purchase now.");
			inDoc.putExtra("icon", R.drawable.notification_large_new);
			inDoc.putExtra(MyNotificationPublisher.NOTIFICATION_ID, notifyId);
			PendingIntent pIntentDoc = PendingIntent.getBroadcast(this, notifyId, inDoc, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			final AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			if (alarms != null) {
				// Cancelling before setting keeps at most one reminder pending for this request
				// code; a new purchase attempt restarts the 15 minutes.
				alarms.cancel(pIntentDoc);
				alarms.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntentDoc);
			}
		} catch (Exception ignored) {
		}
	}

	// Reports a failed or cancelled payment together with transactionId and the given message. The
	// reply is not used.
	private void cancelPaymentByUser(final String message) {
		final CommonParams params = new CommonParams.Builder()
				.add(userSession.getToken(), "token")
				.add("YOUR_API_KEY", "apiKey")
				.add(transactionId, "OrderId")
				.add(message, "Message")
				.build();
		RestClient.getNewApiInterface().paymentCancelledByUser(params.getMap())
				.enqueue(new ResponseResolver<StatusMessage>(this, "CancelledPaymentByUser", params.toString()) {
					@Override
					public void success(final StatusMessage response) {
					}

					@Override
					public void failure(final APIError error) {
					}
				});
	}

	// Draws the cached data from the view model first, when there is any, and then always requests
	// fresh data. Each call of the observer starts one request.
	private void parseSubscriptionResponse(SubscriptionPaymentData data) {
		if (data != null) {
			this.subscriptionData = data;
			applySubscriptionData(this.subscriptionData);
		}
		loadSubscriptionDetails();
	}

	// Local broadcast with the action "content_purchased", delivered only inside this app's
	// process.
	private void notifyContentPurchased() {
		Intent in = new Intent("content_purchased");
		LocalBroadcastManager.getInstance(this).sendBroadcast(in);
	}

	/**
	 * Keeps what the home screen's payment-failure popup shows and offers to pay again: the
	 * currency symbol it checks against the user's currency, and the amount.
	 */
	private void keepFailedPayment(String amount) {
		// Falls back to the rupee sign when no data or symbol is known. The same amount goes under
		// both the final and actual keys.
		String symbol = subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getShowCurrencySymbol())
				? subscriptionData.getShowCurrencySymbol() : "₹";
		prefs.edit().putString("failed_currency_symbol", symbol)
				.putString("failed_final_amount", amount)
				.putString("failed_actual_amount", amount)
				.apply();
	}

	// runs FailureStatusReceiver in an hour
	private void scheduleStatusAlarm() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS);
		// -273 is the request code cancelFailureAlarms cancels. Cancelling and then setting keeps
		// a single status check pending.
		int notifyId = -273;
		Intent inDoc = new Intent(this, FailureStatusReceiver.class);
		PendingIntent pIntentDoc = PendingIntent.getBroadcast(this, notifyId, inDoc, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		final AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarms != null) {
			alarms.cancel(pIntentDoc);
			alarms.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntentDoc);
		}
	}

	// Copy button of the payment-link dialog. It copies the link and closes the dialog.
	private void onApplyCouponClick(PaymentLinkDialogBinding binding, View view) {
		copyToClipboard(binding.tvLink.getText().toString());
		couponDialog.dismiss();
	}

	// Fills the referral section. The invite text carries the user's code and reward, and each row
	// of referral_string is paired with the icon at the same index. In rows 1 and 2 every "20"
	// becomes the invite amount, so "Earn Rs 20" with the amount "50" reads "Earn Rs 50".
	private void showReferralInfo(SubscriptionPaymentData data) {
		inviteText.setText(CommonUtil.fromHtml("Share your invite code <b>" + data.getReferralCode() + "</b><br>Earn Rs " + data.getInviteAmount() + " for every friend you invite"));
		String[] strings = (getResources().getStringArray(R.array.referral_string));
		TypedArray imgs = getResources().obtainTypedArray(R.array.referral_icons);
		int[] imgRes = new int[imgs.length()];
		// The icon array must have at least as many entries as the strings, because the loop below
		// reads imgRes at each string's index.
		for (int i = 0; i < imgs.length(); i++) {
			imgRes[i] = imgs.getResourceId(i, 0);
		}
		ArrayList<Reason> reasonsList = new ArrayList<>();

		strings[1] = strings[1].replace("20", data.getInviteAmount());
		strings[2] = strings[2].replace("20", data.getInviteAmount());
		for (int i = 0; i < strings.length; i++) {
			reasonsList.add(new Reason(imgRes[i], strings[i]));
		}

		// A TypedArray must be recycled after use.
		imgs.recycle();

		recyclerCourses.setLayoutManager(new LinearLayoutManager(this));
		recyclerCourses.setAdapter(new ReferralAdapter(this, reasonsList));
	}

	// Shares "Payment Link: " plus the link through the system chooser.
	private void sharePaymentLink(String link) {
		String shareBody = "Payment Link: " + link;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Payment Link"));
	}

	// Share button of the payment-link dialog.
	private void onSharePaymentLinkClick(PaymentLinkDialogBinding binding, View view) {
		sharePaymentLink(binding.tvLink.getText().toString());
		couponDialog.dismiss();
	}

	// Wallet-applied popup. It shows the discount in the data's currency symbol. Its button,
	// labelled with the bottom bar price and period, presses the proceed card.
	private void showCouponApplied(double discount) {
		@SuppressLint("InflateParams") final View dialogView = View.inflate(this, R.layout.dialog_coupon_applied, null);
		final TextView tvCouponName = dialogView.findViewById(R.id.tvCouponName);
		final TextView tvCouponDiscount = dialogView.findViewById(R.id.tvCouponDiscount);
		final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
		final TextView tvSavings = dialogView.findViewById(R.id.tvSavings);
		final TextView tvOkay = dialogView.findViewById(R.id.tvOkay);
		tvMessage.setVisibility(View.GONE);
		tvCouponName.setText("ValmeRix Money applied!");
		tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(discount)));
		tvSavings.setText("Saved by applying ValmeRix Money");
		tvOkay.setText(priceText.getText() + " " + finalPriceView.getText());
		tvOkay.setOnClickListener(this::onPaymentOptionsClick);
		// A showing popup is closed before couponDialog is replaced, so only one stays on screen.
		if (couponDialog != null && couponDialog.isShowing()) {
			couponDialog.dismiss();
			couponDialog = null;
		}
		couponDialog = new Dialog(this);
		couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		couponDialog.setContentView(dialogView);
		couponDialog.setCancelable(true);
		if (couponDialog.getWindow() != null) {
			couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		try {
			if (!isFinishing() && !isDestroyed()) {
				couponDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Exit prompt for one reason. The hint is reasonHints at that index, the prompt cannot be
	// cancelled, Skip leaves the screen, and Submit is wired once the dialog is shown.
	private void showAnswerDialog(int page) {
		final View v = LayoutInflater.from(this).inflate(R.layout.dialog_answer, null);
		final EditText input = v.findViewById(R.id.etUserInput);
		final String subtitle = reasonHints[page];
		alertDialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_valmerix_50dp)
				.setTitle(R.string.valmerix)
				.setCancelable(false)
				.setMessage(subtitle)
				.setView(v)
				.setPositiveButton(R.string.submit, null)
				.setNegativeButton(R.string.skip, this::onExitConfirmed)
				.create();

		alertDialog.setOnShowListener(dialog -> onExitReasonDialogShown(input, page, dialog));

		try {
			if (!isFinishing() && !isDestroyed()) {
				alertDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Close icon of the payment-link dialog.
	private void onDismissCouponClick(View view) {
		couponDialog.dismiss();
	}

	// Closes the back-press dialog and forwards to firstPlanText's click.
	private void onFirstPlanFromDialogClick(View view) {
		backPressDialog.dismiss();
		firstPlanText.performClick();
	}

	// Closes the back-press dialog and forwards to secondPlanText's click.
	private void onSecondPlanFromDialogClick(View view) {
		backPressDialog.dismiss();
		secondPlanText.performClick();
	}

	// Cancelling the FAQ dialog presses proceedToPayment.
	private void onProceedDialogDismissed(DialogInterface dialog) {
		proceedToPayment.performClick();
	}

	// draws one dot per slide and highlights the current one
	private void updateSliderDots(int position) {
		int size = sliders.size();
		TextView[] dots = new TextView[size];
		dotsLayout.removeAllViews();
		// The dots are rebuilt from scratch on every page change, and each dot starts gray.
		for (int i = 0; i < size; i++) {
			dots[i] = new TextView(this);
			dots[i].setText(CommonUtil.fromHtml("&#9675;"));
			dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
			dots[i].setTextColor(ContextCompat.getColor(this, R.color.gray));
			dots[i].setPadding(0, 0, 7, 0);
			dotsLayout.addView(dots[i]);
		}
		// Highlighting is skipped for an empty list; position must be below the size.
		if (size > 0) {
			dots[position].setTextColor(ContextCompat.getColor(this, R.color.red));
		}
	}

	// hides the reason input and shows the reason options again
	private void restoreReasonOptions(NonScrollExpandableListView listView, EditText etReason, TextView tvSubmit,
			LinearLayout optionsLayout, ArrayList options, ArrayList questions, ArrayList allQuestions, View view) {
		listView.setVisibility(View.GONE);
		etReason.setVisibility(View.GONE);
		tvSubmit.setVisibility(View.GONE);
		optionsLayout.setVisibility(View.VISIBLE);
		etReason.setText("");
		// faqQuestions is refilled from the first list and the second list from the third, and
		// then the shared adapter is refreshed.
		faqQuestions.clear();
		faqQuestions.addAll(options);
		questions.clear();
		questions.addAll(allQuestions);
		faqAdapter.notifyDataSetChanged();
	}
  private NonScrollExpandableListView expandableListView;
  // couponApplied and couponApplied2 show the applied code, bannerText and couponDetail2 show the
  // "off" amount, and countdownHintText and couponHideBottom are bound to the two remove links.
  private TextView couponApplied, couponApplied2, bannerText, couponDetail2, countdownHintText, couponHideBottom;
  private TextView discountText2, featureText, footerText;
  // Discount shown as "<symbol><value> off". It starts as the caller's text and is replaced by a
  // computed value when the reply provides one.
  private String couponDiscountValue = "";

  // Last code the server answered for, whether or not it was accepted. It is sent as the referral
  // code when a direct payment link is requested.
  private String appliedReferral = "";
  // First coupon-applied row (llCoupon).
  private LinearLayout couponAppliedLayout1;
  private LinearLayout offerLayout, bottomLayout;

  // Sends the code with the category to the server. A gift code makes the user a member and
  // reloads everything. An accepted coupon reprices the plans and shows a popup. Any other reply
  // shows an invalid-code dialog. An exception while the reply is handled ends in a generic error
  // dialog.
  public void applyReferralCode(String referralCode, String message) {
    CommonParams commonParams;
    commonParams = new CommonParams.Builder()
        .add(userSession.getToken(), "token")
        .add("YOUR_API_KEY", "apiKey")
        .add(referralCode, "ReferralCode")
        .add(categoryId, "categoryId")
        .build();

    RestClient.getNewApiInterface().applyReferral(commonParams.getMap()).enqueue(
        new ResponseResolver<ReferralData>(this, true, true, "ApplyReferral", commonParams.toString()) {
          @Override
          public void success(ReferralData data) {
            appliedReferral = referralCode;
            try {
              // Gift codes show a dialog that cannot be cancelled. Its OK button reloads the plans
              // and the user data and broadcasts the purchase.
              if (data.isGiftSubCodeApplied()) {
                View view = LayoutInflater.from(SubscriptionPaymentActivity.this)
                        .inflate(R.layout.dialog_custom_alert, null);
                TextView messageView = view.findViewById(R.id.message);
                messageView.setText("Gift code applied. You are now a member of Learnly Infinity.");
                Button okButton = view.findViewById(R.id.btnPositive);
                alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                        .setCancelable(false)
                        .setView(view)
                        .create();
                try {
                  if (!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    appEventsLogger.logEvent("Sub_offer_applied_popup_view");
                    analytics.logEvent("Sub_offer_applied_popup_view", null);
                    okButton.setOnClickListener(view1 -> {
                      loadSubscriptionDetails();
                      loadUserInfo();
                      notifyContentPurchased();
                      alertDialog.dismiss();
                    });
                  }
                }catch (Exception e){

                }

              } else if (data.isCodeApplied()) {
                // If this is the saved coupon and the yearly price already equals the minimum
                // payable amount, the saved code is removed and nothing changes on screen.
                if(validCouponCode.equalsIgnoreCase(referralCode) && subscriptionData.getOneYearAmount()== data.getInfinityOfferPrice().getYearlyMinPayAmount()){
                  prefs.edit()
                          .remove("valid_coupon_code")
                          .apply();
                  return;
                }
                // Saved so the code is tried again on the next launch.
                prefs.edit()
                        .putString("valid_coupon_code", referralCode)
                        .apply();
                inviteCode = referralCode;
                couponActive = true;
                couponDiscountValue = message;
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                // Shows the upper-cased code followed by "(Coupon Applied)".
                couponApplied.setText(CommonUtil.fromHtml("</b></font>" + referralCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(CommonUtil.fromHtml("</b></font>" + referralCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + message + " off");
                couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + message + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);

                // Without wallet money, the offer prices replace the shown prices, and the
                // originals are struck through where higher. The new yearly, monthly and two-year
                // amounts go into subscriptionData so the plan clicks pick them up. For example, a
                // yearly price of 2999 with an offer of 2499 shows a struck "2999" and "2499".
                if(TextUtils.isEmpty(subscriptionData.getTotalEmoney()) || subscriptionData.getTotalEmoney().equalsIgnoreCase("0") || !CommonUtil.isNumeric(subscriptionData.getTotalEmoney())) {
                  AppLogger.log("learnlyMoney is 0", "true");
                  double originalBiYearlyPrice = subscriptionData.getBiYearlySubscriptionAmount();
                  double originalAnnualPrice = subscriptionData.getOneYearAmount();
                  AppLogger.log("biYearlyCourseCostPriceWithoutAnyOffer2",subscriptionData.getBiYearlySubscriptionAmount()+"");
                  AppLogger.log("AfterUseMoney2",subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()+"");
                  AppLogger.log("yearlyMoney2",data.getInfinityOfferPrice().getYearlyprice()+"");
                  if (originalAnnualPrice != 0 && originalAnnualPrice > data.getInfinityOfferPrice().getYearlyprice()) {
                    String originalAnnual = subscriptionData.getShowCurrencySymbol() + priceFormat.format(originalAnnualPrice);
                    SpannableString spannable = new SpannableString(originalAnnual);
                    spannable.setSpan(new StrikethroughSpan(), 0, originalAnnual.length(), 0);
                    annualCostPrice.setText(spannable);
                    annualCostPrice2.setText(spannable);
                  }

                  if (originalBiYearlyPrice != 0 && originalBiYearlyPrice > data.getInfinityOfferPrice().getBiyearlyprice()) {
                    String originalBiYearly = subscriptionData.getShowCurrencySymbol() + priceFormat.format(originalBiYearlyPrice);
                    SpannableString spannable = new SpannableString(originalBiYearly);
                    spannable.setSpan(new StrikethroughSpan(), 0, originalBiYearly.length(), 0);
                    biYearlyOriginalPrice.setText(spannable);
                    biYearlyOriginalPriceBottom.setText(spannable);
                  }

                  yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getYearlyprice())));
                  annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getYearlyprice())));
                  monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getMonthlyprice())));
                  monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getMonthlyprice())));

                  if (subscriptionData.getBiYearlySubscriptionAmount() != 0) {
                    subscriptionData.setBiYearlySubscriptionAmount(data.getInfinityOfferPrice().getBiyearlyprice());
                    biYearlyPlanCard.setVisibility(View.VISIBLE);
                    biYearlyPlanLabel.setVisibility(View.VISIBLE);
                    biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getBiyearlyprice())));
                    biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getBiyearlyprice())));
                  } else {
                    biYearlyPlanCard.setVisibility(View.GONE);
                    biYearlyPlanLabel.setVisibility(View.GONE);
                  }
                  subscriptionData.setOneYearAmount(data.getInfinityOfferPrice().getYearlyprice());
                  subscriptionData.setOneMonthAmount(data.getInfinityOfferPrice().getMonthlyprice());

                }else{
                  // With wallet money, the post-wallet prices from the offer replace each plan's
                  // price. Each one is used only when its string is non-empty, not "0" and
                  // numeric.
                  if(subscriptionData.getBiYearlySubscriptionAmount() != 0 && !TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney())) {
                    subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                    biYearlyPlanCard.setVisibility(View.VISIBLE);
                    biYearlyPlanLabel.setVisibility(View.VISIBLE);
                    biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                    biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                  } else {
                    biYearlyPlanCard.setVisibility(View.GONE);
                    biYearlyPlanLabel.setVisibility(View.GONE);
                  }
                  if(!TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney())){
                    subscriptionData.setOneYearAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));
                    yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));
                    annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));

                  }
                  if(!TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney())) {
                    subscriptionData.setOneMonthAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));
                    monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));
                    monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));

                  }
                  appliedTextTop.setText(R.string.applied);
                  appliedTextBottom.setText(R.string.applied);
                }
                // re-click the selected plan so it picks up the new prices
                if (!layoutFeatureList.isSelected() && !layoutFeatureThree.isSelected()) {
                  if (!annualLayout.isSelected() && !annual2Layout.isSelected()) {
                    if (biYearlyPlanCard.isSelected() || biYearlyPlanLabel.isSelected()) {
                      biYearlyPlanCard.performClick();
                      biYearlyPlanLabel.performClick();
                    }
                  } else {
                    annualLayout.performClick();
                    annual2Layout.performClick();
                  }
                } else {
                  layoutFeatureList.performClick();
                  layoutFeatureThree.performClick();
                }

                View view = View.inflate(SubscriptionPaymentActivity.this, R.layout.dialog_coupon_applied, null);
                final TextView couponName = view.findViewById(R.id.tvCouponName);
                final TextView tvCouponDiscount = view.findViewById(R.id.tvCouponDiscount);
                final TextView tvMessage = view.findViewById(R.id.tvMessage);
                final TextView tvSavings = view.findViewById(R.id.tvSavings);
                TextView tvOkay = view.findViewById(R.id.tvOkay);

                String messageText = "";
                // Yearly coupon discount. It decides which popup text applies.
                double couponDiscount = data.getInfinityOfferPrice().getYearlyCouponDiscount();

                // A message from the server replaces the amounts in the popup. The "off" banners
                // and remove links are hidden when no discount text is known.
                if (!TextUtils.isEmpty(data.getMessage())) {
                  tvSavings.setVisibility(View.GONE);
                  couponName.setVisibility(View.GONE);
                  tvCouponDiscount.setVisibility(View.GONE);
                  messageText = data.getMessage();
                  if (couponDiscountValue.isEmpty()) {
                    bannerText.setVisibility(View.GONE);
                    couponDetail2.setVisibility(View.GONE);
                    countdownHintText.setVisibility(View.GONE);
                    couponHideBottom.setVisibility(View.GONE);
                  }
                } else if (subscriptionData.getOneYearAmount() != data.getInfinityOfferPrice().getYearlyMinPayAmount() && !(couponDiscount <= 5)) {
                  couponName.setText(String.format("Code %s applied!", referralCode.toUpperCase()));
                  // Wallet part of the total discount, never below 0. A total of 700 with a coupon
                  // share of 500 leaves 200.
                  double walletMoneyUsed = data.getInfinityOfferPrice().getYearlyTotalDiscount() - couponDiscount;

                  if (walletMoneyUsed < 0) {
                    walletMoneyUsed = 0;
                  }

                  if (walletMoneyUsed != 0) {

                    double yearlyPriceCurrent = data.getInfinityOfferPrice().getYearlyTotalDiscount();
                    // With wallet money used, the "off" amount is the truncated total discount
                    // minus the wallet total, so 700 minus "200" gives 500. The wallet total is
                    // parsed as an integer, so a decimal value throws, and the catch below shows
                    // the error dialog.
                    int couponOffAmount = (int) yearlyPriceCurrent - Integer.parseInt(subscriptionData.getTotalEmoney());
                    couponDiscountValue = String.valueOf(couponOffAmount);

                    bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");

                    AppLogger.log("couponOffAmount", couponDiscountValue);

                    tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(yearlyPriceCurrent)));
                    tvSavings.setText(String.format("Total Savings with this coupon\n(includes %s%s Learnly money)", subscriptionData.getShowCurrencySymbol(), priceFormat.format(walletMoneyUsed)));
                  } else {
                    // Without wallet money, the "off" amount is the coupon discount alone.
                    couponDiscountValue = priceFormat.format(couponDiscount);
                    bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(couponDiscount)));
                  }

                } else {
                  // Otherwise the popup only reports that offers were combined and that the
                  // minimum price has been reached.
                  tvSavings.setVisibility(View.GONE);
                  couponName.setText("Multiple Offers applied!");
                  tvCouponDiscount.setVisibility(View.GONE);

                  if (couponDiscountValue.isEmpty()) {
                    bannerText.setVisibility(View.GONE);
                    couponDetail2.setVisibility(View.GONE);
                    countdownHintText.setVisibility(View.GONE);
                    couponHideBottom.setVisibility(View.GONE);
                  }

                  messageText = "We have auto detected best offers and clubbed them together to give you the maximum discount possible. You have now reached the minimum price possible.";
                }

                // The button shows the bottom bar price and period, and it presses the proceed
                // card.
                tvOkay.setText(priceText.getText() + " " + finalPriceView.getText());
                tvOkay.setOnClickListener(view12 -> {
                  analytics.logEvent("Sub_offer_applied_popup_join_click", null);
                  cardReasonsLayout.performClick();
                  couponDialog.dismiss();
                });

                if (!TextUtils.isEmpty(messageText)) {
                  tvMessage.setVisibility(View.VISIBLE);
                  tvMessage.setText(CommonUtil.fromHtml(messageText));
                } else {
                  tvMessage.setVisibility(View.GONE);
                }

                if (couponDialog != null && couponDialog.isShowing()) {
                  couponDialog.dismiss();
                  couponDialog = null;
                }

                couponDialog = new Dialog(SubscriptionPaymentActivity.this);
                couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                couponDialog.setContentView(view);
                couponDialog.setCancelable(true);

                if (couponDialog.getWindow() != null) {
                  couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                try {
                  if (!isFinishing() && !isDestroyed()) {
                    analytics.logEvent("Sub_offer_applied_popup_view", null);
                    appEventsLogger.logEvent("Sub_offer_applied_popup_view");
                    couponDialog.show();
                  }
                }catch (Exception e){
                  e.printStackTrace();
                }
              } else {
                // A saved coupon that the server no longer accepts is dropped from prefs, with no
                // error dialog.
                if(prefs.getString("valid_coupon_code","").equalsIgnoreCase(referralCode)){
                  prefs.edit().remove("valid_coupon_code").apply();
                  return;
                }
                analytics.logEvent("Sub_offer_applied_popup_failure", null);
                Dialog dialog = new Dialog(SubscriptionPaymentActivity.this);
                DialogInvalidCodeBinding binding = DialogInvalidCodeBinding.inflate(getLayoutInflater());
                dialog.setCancelable(true);
                dialog.setContentView(binding.getRoot());
                binding.messageText.setText("The referral code you are applying has either expired or is invalid.");
                binding.okButton.setOnClickListener(view1 -> dialog.dismiss());

                if (dialog.getWindow() != null) {
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                dialog.show();
                // The compound icons on both apply links are removed.
                applyReferral.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                applyReferral2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
              }
            } catch (Exception e) {
              alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                      .setTitle(R.string.error)
                      .setMessage(R.string.something_went_wrong)
                      .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                      .create();
              try {
                if (!isFinishing() && !isDestroyed()) {
                  alertDialog.show();
                }
              }catch (Exception n){
                n.printStackTrace();
              }
            }
          }

          @Override
          public void failure(APIError error) {

          }
        }
    );
  }

	// Success panel amount (tvSuccessAmount).
	private TextView amountText;
	private TextView multiPlan;

	private TextView optionTextSix;
	private TextView optionTextSevenYear;

	private TextView giftToSomeone;

	// Continue view (btnContinue). Its click returns RESULT_OK and finishes, and cancelling the
	// call/WhatsApp dialog presses it.
	private TextView btnContinue;

    // Email contact view (tvMail), also pressed by the contact prompt after a load.
    private TextView emailUsButton;

    private LinearLayout planLayout;

	private TextView fiveyearMsg;

	// Comes from the "contactUs" extra. The value "1" shows a contact prompt after each successful
	// load.
	private String contactUs;

	double twoyearSavings = 0.0;
	double fiveyearSavings = 0.0;

	// Asks the server for a payment link for the current plan type and the last answered code. The
	// link is shown in the payment-link dialog.
	private void startDirectPayment() {
		CommonParams commonParams = new CommonParams.Builder()
				.add(userSession.getToken(), "token")
				.add("YOUR_API_KEY", "apiKey")
				.add(appliedReferral, "RefferalCode")
                .add(categoryId, "catId")
                .add(categoryName, "catName")
				.add(purchaseType, "PurchasedType").build();

		AppLogger.log("RefferalCode", appliedReferral + "");
		AppLogger.log("catId", categoryId);
		AppLogger.log("catName", categoryName);
		AppLogger.log("PurchasedType", String.valueOf(purchaseType));

		RestClient.getNewApiInterface().createDirectPaymentLink(commonParams.getMap())
				.enqueue(new ResponseResolver<AskSomeOnePaymentLinkModel>(this, true, true,"CreateDirectPaymentLink",commonParams.toString()) {
			@Override
			public void success(AskSomeOnePaymentLinkModel askSomeOnePaymentLinkModel) {
				showDetailDialog(askSomeOnePaymentLinkModel.getUrlLink());
			}

			@Override
			public void failure(APIError error) {

			}
		});
	}

	// Used by the FAQ dialog's submit button. Blank text only gets a toast.
	private void submitProblem(EditText editText, View messageLayout) {
		if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
			submitPaymentProblem(4, 0, editText.getText().toString().trim(), false);
		} else {
			Toast.makeText(this, "Please explain your problem", Toast.LENGTH_LONG).show();
		}
	}

	// Sends an already trimmed problem text, as the FAQ dialog's submit does (step 4, 0).
	public void submitProblem(String comment, boolean gmailRadioChecked) {
		submitPaymentProblem(4, 0, comment, gmailRadioChecked);
	}

	// The FAQ dialog, where a problem is written; null until it is first shown.
	public Dialog getProblemDialog() {
		return backPressDialog;
	}

	// The help dialog, whose options confirm the problem; null until it is first shown.
	public Dialog getConfirmDialog() {
		return alertDialog;
	}

	// Sets up the placeholder, then requests the subscription details. With a loader text, the
	// header image and message show. With no data yet, a loading message shows. Otherwise the
	// current screen stays as it is while the request runs.
	private void loadSubscriptionDetails() {
		if(!TextUtils.isEmpty(couponCode)) {
			errorLayout.setVisibility(View.VISIBLE);
			headerImage.getLayoutParams().width = DimensionUtils.dpToPx(this, 220);
			headerImage.getLayoutParams().height = DimensionUtils.dpToPx(this, 138);
			headerImage.setImageResource(R.mipmap.ic_infinity_newer);
			Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
			Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Black.ttf");

			// The loader text is split at its first newline. The first line gets the Black face at
			// double size, and the rest gets the Bold face; for "50% OFF\nToday only", "50% OFF"
			// is drawn large.
			SpannableString spannableString = new SpannableString(couponCode);
			spannableString.setSpan(new CustomTypefaceSpan("", font2), 0, couponCode.indexOf("\n"), 0);
			spannableString.setSpan(new CustomTypefaceSpan("", font1), couponCode.indexOf("\n"), couponCode.length(), 0);
			spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, couponCode.indexOf("\n"), 0);
			errorText.setText(spannableString);
			errorText.setTextSize(2, 18.0F);
			headerProgress.setVisibility(View.VISIBLE);
			headerProgress.spin();
		}else if(subscriptionData == null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(CommonUtil.getLoadingMessage(this));
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
        }
		// planId is sent under the key "url".
		CommonParams commonParams = new CommonParams.Builder()
				.add(userSession.getToken(), "token")
				.add("YOUR_API_KEY", "apiKey")
				.add(categoryId, "catid")
				.add(categoryName, "catname")
				.add(courseId, "course")
				.add(planId, "url")
				.build();

		RestClient.getNewApiInterface().getSubscriptionDetails(commonParams.getMap())
				.enqueue(new ResponseResolver<SubscriptionPaymentData>(this,"GetSubscriptionDetails",commonParams.toString()) {
			@Override
			public void success(SubscriptionPaymentData data) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                // A category passed in as empty or "0" is replaced by the server's id and name.
                // Screen tracking and the view event fire once the name is known.
                if(data.getCatId() != 0 && (TextUtils.isEmpty(categoryId) || categoryId.equalsIgnoreCase("0"))) {
                    categoryId = String.valueOf(data.getCatId());
                }
                if(!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equalsIgnoreCase("0") && (TextUtils.isEmpty(categoryName) || categoryName.equalsIgnoreCase("0"))) {
                    categoryName = data.getCatName();
                    CommonUtil.trackScreen(SubscriptionPaymentActivity.this, "Subscription: " + categoryName);
                    Bundle bundle = new Bundle();
                    bundle.putString("CategoryName", categoryName);
                    analytics.logEvent("Subscription_Screen_View", bundle);
                }
				Gson gson = new Gson();
                // Replies are compared as JSON. An unchanged reply is not redrawn, which keeps the
                // selected plan and any coupon state.
                if(!(gson.toJson(subscriptionData).equals(gson.toJson(data)))) {
                    // The offer timer's seconds and the current time, as a US-locale 12-hour
                    // string, are committed synchronously. Without a timer, both values are reset.
                    if (data.isShowTimer()) {
                        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        Date date = new Date(System.currentTimeMillis());
                        long timer = (long) data.getRemainingSeconds();
                        prefs.edit().putLong("infinity_time_long", timer).commit();
                        String timerDate = dateFormat.format(date);
                        prefs.edit().putString("infinity_time_date", timerDate).commit();
                    } else {
                        prefs.edit().putLong("infinity_time_long", 0l).commit();
                        prefs.edit().putString("infinity_time_date", "").commit();
                    }
                    // Saved under the same key that the view model is given in onCreate, so the
                    // next launch draws this copy first.
                    CommonUtil.saveString(SubscriptionPaymentActivity.this, "infinity_data", gson.toJson(data));

                    subscriptionData = data;
                    applySubscriptionData(data);
                }

				// With a loader text, code application waits three seconds, the same delay used
				// for hiding the placeholder. inviteCode takes priority over the saved coupon,
				// which is tried only for non-subscribers.
				if(!TextUtils.isEmpty(couponCode)) {
					// keep the header message on screen for a while before applying codes
					new Handler().postDelayed(() -> {
						headerProgress.setVisibility(View.GONE);
						headerProgress.stopSpinning();
						if(!TextUtils.isEmpty(inviteCode)) {
							applyReferralCode(inviteCode, "");
						}else if (!TextUtils.isEmpty(validCouponCode) && !data.isAlreadySubscribed()) {
							applyReferralCode(validCouponCode, "");
						}
					}, 3000);
				}else{
					if(!TextUtils.isEmpty(inviteCode)){
						applyReferralCode(inviteCode, "");
					}else if (!TextUtils.isEmpty(validCouponCode) && !data.isAlreadySubscribed()) {
						applyReferralCode(validCouponCode, "");
					}
				}

				if(data.isAlreadySubscribed()){
					String infinityEndDate = data.getSubscriptionEndDate();
					// Subscribers' end date is kept under infinity_end_date.
					prefs.edit().putString("infinity_end_date", infinityEndDate).apply();
                }
				// Wallet money is applied when asked for, or when the data carries a total, but
				// not while a saved coupon is pending. The popup appears only without a loader
				// text. applyReferralCode only enqueues a request, so this runs before any coupon
				// reply.
				if(applyEMoney || ( subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getTotalEmoney()) )) {
					if (TextUtils.isEmpty(validCouponCode)) {
						applyEmoney(TextUtils.isEmpty(couponCode));
					}
				}
                // A contactUs value of "1" offers call or email after every successful load.
                if(!TextUtils.isEmpty(contactUs) && contactUs.equalsIgnoreCase("1")) {
                    alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                            .setTitle("Facing Problems?")
                            .setMessage("Get in touch with us and we\'ll help you")
                            .setPositiveButton(R.string.call_us, (dialog, which) -> {
                                callLink.performClick();
                            })
                            .setNegativeButton(R.string.email_us, (dialog, which) -> {
                                emailUsButton.performClick();
                            })
                            .setCancelable(true)
                            .create();
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            alertDialog.show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			}

			@Override
			public void failure(APIError error) {
				// With nothing loaded yet, the error text and the retry button show. Otherwise the
				// held data is drawn again.
				if(subscriptionData == null) {
                    errorText.setText(error.getMessage());
                    btnPayNow.setText(getString(R.string.retry));
                    btnPayNow.setVisibility(View.VISIBLE);
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                    headerProgress.stopSpinning();
                    headerProgress.setVisibility(View.GONE);
                }else{
					applySubscriptionData(subscriptionData);
				}
				// Only a failed load clears the loader text; a successful one keeps it for the
				// next load.
				couponCode = "";
			}
		});
	}

	/**
	 * The outcome of a payment status check (TaskRunnable kinds 4 and 5): a paid order goes on
	 * as a successful payment does, a pending one is told, a failed one is told too.
	 */
	public void showTransactionStatus(boolean success, boolean pending) {
		// Nothing is shown once the screen is finishing.
		if (isFinishing())
			return;
		if (success) {
			verifyGiftCoupon(transactionId);
		} else if (pending) {
			Toast.makeText(this, "Your payment is being processed. We will update you shortly.", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
		}
	}

	// After payment, asks whether the order was a gift. A gift opens the gift dialog. Otherwise
	// the success panel shows the transaction id and finalAmount, the user is refreshed, the
	// purchase is broadcast, and an unverified phone number is sent for verification. A failure
	// only clears the spinner.
	private void verifyGiftCoupon(String transactionId) {
		errorLayout.setVisibility(View.VISIBLE);
		errorText.setText(CommonUtil.getLoadingMessage(this));
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.spin();
		CommonParams commonParams = new CommonParams.Builder()
				.add(userSession.getToken(), "token")
				.add("YOUR_API_KEY", "apiKey")
				.add(transactionId, "transactionId")
				.build();

		RestClient.getNewApiInterface().fetchGiftCouponAfterPaymentSuccess(commonParams.getMap())
				.enqueue(new ResponseResolver<TransactionStatusModel>(this, true, true,"FetchGiftCouponAfterPaymentSuccess",commonParams.toString()) {
			@Override
			public void success(TransactionStatusModel postListItem) {
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
				if(postListItem.getIsGift()) {
					showGiftDialog(postListItem);
				}else {
					Toast.makeText(SubscriptionPaymentActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
					successTxnId.setText(String.format("Transaction Id: %s", SubscriptionPaymentActivity.this.transactionId));
					// finalAmount is a double formatted with %s, so 499 shows as "499.0".
					amountText.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), finalAmount));
					// Falls back to a fixed contact number when the data has none.
					String contactNumber = subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()) ? subscriptionData.getContactNumber() : "5550123456";
					successStatement.setText(CommonUtil.fromHtml(getString(R.string.success_statement, contactNumber)));
					issuePanel.setVisibility(View.VISIBLE);
					priceText.setVisibility(View.GONE);
					loadUserInfo();
					notifyContentPurchased();
					Bundle bundle = new Bundle();
					bundle.putString("CatName", categoryName);
					analytics.logEvent("Success_Screen_Visit", bundle);

					//check number verified.
					UserData userData = userSession.getUserData();
					// Users without a verified phone number are sent to PhoneVerifyActivity with
					// the success header.
					if(userData != null && !userData.isMobileVerified()) {
						Intent intent = new Intent(SubscriptionPaymentActivity.this, PhoneVerifyActivity.class);
						intent.putExtra("isSuccess", true);
						intent.putExtra("header", "Please share your contact details to receive the confirmation message");
						startActivity(intent);
					}
				}
			}

			@Override
			public void failure(APIError error) {
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
			}
		});
	}

	// Refreshes the cached user. The subscribed flag is forced to true before saving because every
	// caller runs after a purchase or a gift code.
	private void loadUserInfo() {
		final String userId = String.valueOf(userSession.getUserId());
		CommonParams params = new CommonParams.Builder()
				.add("YOUR_API_KEY", "apiKey")
				.add(userId, "userid")
				.add(userSession.getToken(), "token")
				.build();
		RestClient.getNewApiInterface().getUserInfo(params.getMap())
				.enqueue(new ResponseResolver<UserData>(this, "GetUserInfo", params.toString()) {
			@Override
			public void success(UserData userData) {
				if (userData != null){
				    if(!userData.isSubscribed()) {
                        userData.setSubscribed(true);
                    }
					userSession.saveUserData(userData);
				}
			}

			@Override
			public void failure(APIError error) {
			}
		});
	}

	// forwards a dialog dismissal to the continue button
	private void onDialogDismiss(DialogInterface dialogInterface) {
		btnContinue.performClick();
	}

    // Yearly savings from the last applyEmoney call.
    double finalPrice = 0;

    private static final int PAYMENT_SUCCESS = RESULT_OK;
    private static final int PAYMENT_FAILED = 3;
    // RESULT_CANCELED is 0, and an activity that finishes without setting a result returns
    // RESULT_CANCELED. Leaving the payment screen by back press is therefore handled as a
    // cancellation.
    private static final int PAYMENT_CANCELLED = 0;
    // Amount sent by the last openPaymentOptions call. The result handling uses it even if the
    // plan selection has changed in the meantime.
    private double purchaseAmount = 0.0;

    // Caches the user's own coupon code in the saved user data. Nothing is saved when the reply is
    // empty or no user is cached.
    private void fetchUserCouponCode() {
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();

        RestClient.getNewApiInterface().getUserSpecificCouponCode(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(this, "GetUserSpecificCouponCode", commonParams.toString()) {
            @Override
            public void success(StatusMessage data) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    UserData userData = userSession.getUserData();
                    if (userData != null) {
                        userData.setCouponCode(data.getMessage());
                        userSession.saveUserData(userData);
                    }
                }
            }

            @Override
            public void failure(APIError error) {
            }

        });
    }

    // Reports a page action. The page-open time is lastClickTime, set when the activity was
    // created and formatted as a US 12-hour string. The category comes from the "catId"
    // preference, "0" by default, not from categoryId.
    private void savePageEvent(String actionText, String actionType) {
        SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        String pageOpenDate = dt.format(new Date(lastClickTime));
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(actionText, "actionText")
                .add(actionType, "actionType")
                .add(prefs.getString("catId", "0"), "catId")
                .add(pageOpenDate, "pageOpenDateTime")
                .build();

        RestClient.getNewApiInterface().saveSubscriptionPageEvents(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(this, "SaveSubscriptioPageEvent", commonParams.toString()) {
            @Override
            public void success(StatusMessage data) {

            }

            @Override
            public void failure(APIError error) {
            }

        });
    }

    // The three fields are checked in order and only for emptiness, without trimming. The first
    // empty one gets a toast and the dialog stays open.
    private void submitContactDetails(DialogContactDetailsBinding dialogBinding, Dialog contactDialog, View view) {
        if (dialogBinding.etName.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (dialogBinding.etEmail.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show();
        } else if (dialogBinding.etContactNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter contact number", Toast.LENGTH_SHORT).show();
        } else {
            contactDialog.dismiss();
            openPaymentOptions(dialogBinding.etName.getText().toString(), dialogBinding.etEmail.getText().toString(), dialogBinding.etContactNumber.getText().toString());

        }
    }

    private Button payButton;

    // Sends a problem report with the given step values: 1 or 2 with 1 for a fixed help option, 1
    // or 2 with 2 for help text, and 4 with 0 for text from the FAQ and contact dialogs. Any reply
    // closes both dialog fields. Status 200 sets giftShareReady and shows a confirmation whose
    // wording the flag picks.
    private void submitPaymentProblem(int stepOne, int stepTwo, String comment, boolean gmailRadioChecked) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(userSession.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(stepOne, "stepOneValue")
                .add(stepTwo, "stepTwoValue")
                .add(comment, "textData")
                .build();

        RestClient.getNewApiInterface().submitProblemDuringPayment(commonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(this, true, true, "FacingProblemDuringPayment", commonParams.toString()) {
            @Override
            public void failure(APIError error) {
                giftShareReady = false;

            }

            @Override
            public void success(StatusMessage data) {
                if (alertDialog != null)
                    alertDialog.dismiss();
                if (backPressDialog != null)
                    backPressDialog.dismiss();
                if (data.getStatus() == 200) {
                    giftShareReady = true;
                    String msg = gmailRadioChecked ? "We have received your request and we will be sending you an update on your registered mobile number shortly" : "We will contact you as soon as possible";
                    CommonDialog.getInstance(SubscriptionPaymentActivity.this).showDialog("Issue Submitted", msg, SubscriptionPaymentActivity.this.getString(com.valmerix.class10.R.string.okay_got_it), false, () -> {

                    });
                } else {
                    giftShareReady = false;
                }
            }
        });
    }

    // Lowers each plan's price to its post-wallet value. It does nothing without a valid wallet
    // total. With a coupon active it stops after marking wallet money as applied, since
    // applyReferralCode's coupon branch already uses post-wallet prices when a wallet total
    // exists.
    private void applyEmoney(boolean showCouponDialog) {
        if (subscriptionData == null || TextUtils.isEmpty(subscriptionData.getTotalEmoney()) || subscriptionData.getTotalEmoney().equalsIgnoreCase("0") || !CommonUtil.isNumeric(subscriptionData.getTotalEmoney()))
            return;
        couponApplied.setText(com.valmerix.class10.R.string.applied);
        appliedTextBottom.setText(com.valmerix.class10.R.string.applied);
        applyEMoney = true;

        if (couponActive)
            return;

        // Savings are the old amount minus the post-wallet amount. A yearly price of 2999 with
        // "2799" gives 200 and sets the price to 2799. A second call finds the amount already at
        // 2799 and computes 0.
        if (subscriptionData.getBiYearlySubscriptionAmount() != 0 && !TextUtils.isEmpty(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()) && !subscriptionData.getFinalBiYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney())) {
            biYearlySavings = subscriptionData.getBiYearlySubscriptionAmount() - Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney());
            subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
            biYearlyPlanCard.setVisibility(View.VISIBLE);
            biYearlyPlanLabel.setVisibility(View.VISIBLE);

            biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
            biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
        } else {
            biYearlyPlanCard.setVisibility(View.GONE);
            biYearlyPlanLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subscriptionData.getFinalYearlyPriceAfterUseEmoney()) && !subscriptionData.getFinalYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(subscriptionData.getFinalYearlyPriceAfterUseEmoney())) {
            finalPrice = subscriptionData.getOneYearAmount() - Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney());
            subscriptionData.setOneYearAmount(Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney()));

            yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
            annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
        }

        if (!TextUtils.isEmpty(subscriptionData.getFinalMonthlyPriceAfterUseEmoney()) && !subscriptionData.getFinalMonthlyPriceAfterUseEmoney().equalsIgnoreCase("0") && CommonUtil.isNumeric(subscriptionData.getFinalMonthlyPriceAfterUseEmoney())) {
            discountAmount = subscriptionData.getOneMonthAmount() - Double.parseDouble(subscriptionData.getFinalMonthlyPriceAfterUseEmoney());
            subscriptionData.setOneMonthAmount(Double.parseDouble(subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));

            monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
            monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
        }

        // Re-select the currently chosen plan so it picks up the reduced price
        if (layoutFeatureList.isSelected() || layoutFeatureThree.isSelected()) {
            layoutFeatureList.performClick();
            layoutFeatureThree.performClick();
            appliedDiscount = discountAmount;

        } else if (annualLayout.isSelected() || annual2Layout.isSelected()) {
            annualLayout.performClick();
            annual2Layout.performClick();
            appliedDiscount = finalPrice;

        } else if (biYearlyPlanCard.isSelected() || biYearlyPlanLabel.isSelected()) {
            biYearlyPlanCard.performClick();
            biYearlyPlanLabel.performClick();
            appliedDiscount = biYearlySavings;
        }

        // The popup needs a positive saving, so a repeat call stays silent. The toast path shows
        // on every call, including each proceed click when wallet money exists.
        if (showCouponDialog) {
            if (appliedDiscount <= 0)
                return;
            showCouponApplied(appliedDiscount);
        } else {
            Toast.makeText(this, "ValmeRix Money applied!", Toast.LENGTH_LONG).show();
        }
    }

    // Shares the text through a chooser, or shows an error when no app can receive plain text.
    private void shareText(String couponCode, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, couponCode);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            Toast.makeText(this, com.valmerix.class10.R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    // Returns the resources' AssetManager; loadSubscriptionDetails loads its fonts through it.
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 belongs to the payment screen started by openPaymentOptions.
        if (requestCode == 100) {
            // The txnId extra is read only when the result carries extras; otherwise the previous
            // transactionId stays.
            if (data != null && data.getExtras() != null)
                transactionId = data.getExtras().getString("txnId", "");

            if (TextUtils.isEmpty(currencyCode))
                currencyCode = "INR";

            // The Firebase and app-events bundles carry the amount, currency, transaction id,
            // coupon, item name, plan variant and category. purchaseType 1, 2 and 3 map to
            // Monthly, Annual and Biennial; any other value adds no variant.
            Bundle params = new Bundle();
            Bundle fbParams = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, purchaseAmount);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode.toUpperCase());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(inviteCode))
                params.putString(FirebaseAnalytics.Param.COUPON, inviteCode);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ValmeRix Infinity");
            fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "ValmeRix Infinity");
            switch (purchaseType) {
                case 1:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }
            params.putString("CatName", categoryName);
            fbParams.putString("CatName", categoryName);
            String mobile = "5550100199";
            if (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()))
                mobile = subscriptionData.getContactNumber();

            switch (resultCode) {
                case PAYMENT_SUCCESS:
                    // Currency.getInstance needs a valid ISO 4217 code, hence the upper-casing and
                    // the INR default above.
                    appEventsLogger.logPurchase(BigDecimal.valueOf(purchaseAmount), Currency.getInstance(currencyCode.toUpperCase()), fbParams);
                    analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
                    // Success logs the purchase, checks for a gift order, and cancels the pending
                    // reminder and status alarms.
                    verifyGiftCoupon(transactionId);
                    cancelFailureAlarms();
                    break;
                case PAYMENT_FAILED:
                    // Failure and cancellation share the steps below: phone verification for
                    // unverified users, the failure panel, a server report, the failed_status
                    // flag, the kept amount for the home popup, and a status check in an hour.
                    // Only failure logs the failure events.
                    UserData userData = userSession.getUserData();
                    if (userData != null && !userData.isMobileVerified()) {
                        Intent phoneVerifyIntent = new Intent(this, PhoneVerifyActivity.class);
                        phoneVerifyIntent.putExtra("isSuccess", false);
                        phoneVerifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                        startActivity(phoneVerifyIntent);
                    }

                    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
                    failureTxnId.setText(String.format("Transaction Id: %s", transactionId));

                    // purchaseAmount is shown as a raw double, so 2499 reads "Amount: ₹2499.0"
                    // when the symbol is the rupee sign.
                    amountText2.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), purchaseAmount));

                    failureMessageText.setText(CommonUtil.fromHtml(getString(com.valmerix.class10.R.string.failure_statement, mobile)));

                    failurePanel.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);

                    cancelPaymentByUser("Transaction Failed");
                    // failed_status and the kept amount remain until cancelFailureAlarms clears
                    // the flag after a later success.
                    prefs.edit().putBoolean("failed_status", true).apply();
                    keepFailedPayment(String.valueOf(purchaseAmount));
                    // The status alarm fires FailureStatusReceiver an hour later.
                    scheduleStatusAlarm();
                    appEventsLogger.logEvent("Transaction Failed", fbParams);
                    analytics.logEvent("Transaction_Failed", params);
                    break;
                case PAYMENT_CANCELLED:
                    UserData userData1 = userSession.getUserData();
                    if (userData1 != null && !userData1.isMobileVerified()) {
                        Intent phoneVerifyIntent = new Intent(this, PhoneVerifyActivity.class);
                        phoneVerifyIntent.putExtra("isSuccess", false);
                        phoneVerifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                        startActivity(phoneVerifyIntent);
                    }
                    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();

                    failureTxnId.setText(String.format("Transaction Id: %s", transactionId));
                    amountText2.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), purchaseAmount));

                    failureMessageText.setText(CommonUtil.fromHtml(getString(com.valmerix.class10.R.string.failure_statement, mobile)));

                    failurePanel.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);

                    // A cancellation is reported with its own message but logs no failure events.
                    cancelPaymentByUser("Transaction Cancelled");
                    prefs.edit().putBoolean("failed_status", true).apply();
                    keepFailedPayment(String.valueOf(purchaseAmount));
                    scheduleStatusAlarm();
                    break;
            }
        } else if (requestCode == 555) {
            if (resultCode == RESULT_OK) {
                openPaymentOptions("", "", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With a back-press dialog open, back closes it and presses the ask-to-pay view, which
        // requests a direct payment link.
        if (backPressDialog != null && backPressDialog.isShowing()) {
            backPressDialog.dismiss();
            askToPay.performClick();
            return;
        }

        if (alreadySubscribed) {
            finish();
            return;
        }
        // The counter persists across visits and grows on every back press that reaches here. A
        // count of 5 shows the exit popup on the sixth press and becomes 6, and the next popup
        // comes at 10, on the eleventh press. While a result panel shows or a report was just
        // accepted, the popup is skipped and the screen closes.
        long startCount = prefs.getLong("infinity_back_pressed", 0);
        // On every fifth back press, while no issue or failure panel is shown, ask why the user is leaving
        if (startCount > 0 && startCount % 5 == 0 && issuePanel.getVisibility() == View.GONE && failurePanel.getVisibility() == View.GONE && !giftShareReady) {
            startCount++;
            prefs.edit().putLong("infinity_back_pressed", startCount).apply();
            View customView = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_title, null);
            ((TextView) customView.findViewById(com.valmerix.class10.R.id.tvHeader)).setText("Facing Problems in Joining Infinity?");
            ((TextView) customView.findViewById(com.valmerix.class10.R.id.tvSubHeader)).setText("Please select a reason stopping you");

            // The popup cannot be cancelled; a row tap goes through onExitReasonSelected.
            alertDialog = new AlertDialog.Builder(this).setCustomTitle(customView)
                    .setCancelable(false).setAdapter(new SelectableListAdapter(this, new ArrayList<>(Arrays.asList(cancelReasons)), true), (dialog, which) -> onExitReasonSelected(dialog, which)).create();
            try {
                if (!isFinishing() && !isDestroyed()) {
                    analytics.logEvent("Sub_Exitpopup_view", null);
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any press that does not show the popup is counted and closes the screen.
            startCount++;
            prefs.edit().putLong("infinity_back_pressed", startCount).apply();
            finish();
        }
    }

    // Plan titles, used as the action text in page events.
    private TextView monthlyPlanTitle;
    private TextView annualPlanTitle;
    private TextView biYearlyPlanTitle;
    // Two-year badges, visible only while the two-year plan is selected.
    private TextView biYearlyBadge;
    private TextView biYearlyBadge2;
    private TextView claimRemainingAmount;
    private TextView cancelTitle;
    private String appliedReferralValue = "";
    // 1 for monthly, 2 for annual, 4 for two-year, and -1 before any choice. Unlike purchaseType,
    // the two-year plan is 4 here.
    private int selectedPlanType = -1;
    // Last install-link share text built by the refer action.
    private String shareMessage = "";

    // Single click handler for the screen's views, dispatched by view id. Plan branches run for
    // both cards of a pair, and other methods call them through performClick.
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnOk) {
            loadSubscriptionDetails();

        } else if (id == R.id.cvViewmore1) {
            // Shows every FAQ group and lifts the sixth-group fade.
            viewMoreCard.setVisibility(View.GONE);
            faqDismissHandled = false;
            faqAdapter.setGroupCount(faqQuestions != null ? faqQuestions.size() : 0);
            faqAdapter.notifyDataSetChanged();

        } else if (id == R.id.cvViewAll) {
            // Shows every course tile and logs the view-more action.
            courseAdapter.setItemCount(courseList.size());
            courseAdapter.notifyDataSetChanged();
            viewAllCard.setVisibility(View.GONE);

            analytics.logEvent("Sub_view_more_btn", null);
            savePageEvent(getString(R.string.view_more), "Sub_view_more_btn");

        } else if (id == R.id.tvRemoveCoupon || id == R.id.tvRemoveCoupon2) {
            analytics.logEvent("Sub_coupon_remove", null);

            // Clearing both couponActive and inviteCode stops the plan handlers from re-showing
            // the coupon. Every price then falls back to its post-e-money value, or without wallet
            // money to its plain one.
            couponActive = false;
            inviteCode = "";
            appliedReferralValue = "";
            applyReferral.setVisibility(View.VISIBLE);
            applyReferral2.setVisibility(View.VISIBLE);
            applyReferral.setText(getString(R.string.have_referral_code));
            applyReferral2.setText(getString(R.string.have_referral_code));
            couponAppliedLayout1.setVisibility(View.GONE);
            coupon2Layout.setVisibility(View.GONE);

            // Without wallet money the coupon replaced the plain prices, so they are loaded again.
            if (subscriptionData != null && (TextUtils.isEmpty(subscriptionData.getTotalEmoney()) || subscriptionData.getTotalEmoney().equalsIgnoreCase("0") || !CommonUtil.isNumeric(subscriptionData.getTotalEmoney())))
                loadSubscriptionDetails();
            else if (subscriptionData != null) {
                // With wallet money, the prices return to the post-wallet strings. The yearly and
                // two-year amounts are written back to subscriptionData, and the bottom bar is
                // relabelled for the selected plan.
                monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
                monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
                yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                subscriptionData.setOneYearAmount(Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                if (selectedPlanType == 1) {
                    priceText.setText(subscriptionData.getShowCurrencySymbol() + subscriptionData.getFinalMonthlyPriceAfterUseEmoney());
                    finalPriceView.setText("For 1 Month plan");
                }
                if (selectedPlanType == 2) {
                    priceText.setText(subscriptionData.getShowCurrencySymbol() + subscriptionData.getFinalYearlyPriceAfterUseEmoney());
                    finalPriceView.setText("For 1 year plan");
                }
                if (selectedPlanType == 4) {
                    priceText.setText(subscriptionData.getShowCurrencySymbol() + subscriptionData.getFinalBiYearlyPriceAfterUseEmoney());
                    finalPriceView.setText("For 2 year plan");
                }
            }
        } else if (id == R.id.tvAskToPay) {
            analytics.logEvent("Sub_ask_to_pay", null);
            startDirectPayment();

        } else if (id == R.id.llMonthly || id == R.id.llMonthly2) {
            // The two-year badges hide when another plan is chosen.
            biYearlyBadge.setVisibility(View.INVISIBLE);
            biYearlyBadge2.setVisibility(View.INVISIBLE);

            if (id == R.id.llMonthly)
                analytics.logEvent("Sub_plan_monthly", null);
            else
                analytics.logEvent("Sub_plan_monthly_end", null);

            savePageEvent(monthlyPlanTitle.getText().toString(), "Sub_plan_monthly");

            biYearlyPlanCard.setSelected(false);
            annualLayout.setSelected(false);
            // Selecting both monthly cards and clearing the other four keeps the selected state,
            // which the coupon and wallet code read, consistent.
            layoutFeatureList.setSelected(true);
            biYearlyPlanLabel.setSelected(false);
            annual2Layout.setSelected(false);
            layoutFeatureThree.setSelected(true);

            // Selected plan set to monthly subscription
            finalAmount = subscriptionData != null ? subscriptionData.getOneMonthAmount() : 0;
            // The listed amount, not a discounted one, becomes actualAmount.
            actualAmount = subscriptionData != null ? subscriptionData.getOneMonthShowingAmount() : 0;

            // The period comes from the monthly message. Text containing "Till" or "till", such as
            // "Till exam day", becomes "Till exam day plan". "monthly" in any case gives "For 1
            // Month plan". Any other text gives null, which empties the line.
            String period = "For 1 Month plan";
            if (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getMonthlySTypeMessage())) {
                String duration = subscriptionData.getMonthlySTypeMessage();
                if (duration.contains("Till") || duration.contains("till"))  // duration > 1 month
                    period = "" + duration + " plan";
                // In case duration == 1 month
                else if (duration.equalsIgnoreCase("monthly"))
                    period = "For 1 Month plan";
                else period = null;
            }

            // With the symbol "₹" and 499.0, the bottom bar shows "₹499".
            String price = subscriptionData != null ? (subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount)) : null;

            priceText.setText(price);
            finalPriceView.setText(period);

            selectedPlanType = 1;
            purchaseType = 1;
            // With a coupon active, the coupon rows give way to a warning that coupons do not
            // apply to the monthly plan. couponActive stays set, so picking another plan brings
            // the rows back.
            if (!TextUtils.isEmpty(inviteCode) && couponActive) {
                applyReferral.setVisibility(View.VISIBLE);
                applyReferral2.setVisibility(View.VISIBLE);
                couponAppliedLayout1.setVisibility(View.GONE);
                coupon2Layout.setVisibility(View.GONE);
                applyReferral.setText(R.string.referral_code_monthly_warning);
                applyReferral2.setText(R.string.referral_code_monthly_warning);
                applyReferral.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                applyReferral2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
            examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));

        } else if (id == R.id.llAnnual || id == R.id.llAnnual2) {
            biYearlyBadge.setVisibility(View.INVISIBLE);
            biYearlyBadge2.setVisibility(View.INVISIBLE);

            if (id == R.id.llAnnual)
                analytics.logEvent("Sub_plan_yearly", null);
            else
                analytics.logEvent("Sub_plan_yearly_end", null);

            analytics.logEvent("Sub_plan_yearly", null);
            savePageEvent(annualPlanTitle.getText().toString(), "Sub_plan_yearly");

            biYearlyPlanCard.setSelected(false);
            layoutFeatureList.setSelected(false);
            annualLayout.setSelected(true);
            biYearlyPlanLabel.setSelected(false);
            layoutFeatureThree.setSelected(false);
            annual2Layout.setSelected(true);

            // Selected plan set to yearly subscription
            finalAmount = subscriptionData != null ? subscriptionData.getOneYearAmount() : 0;
            actualAmount = subscriptionData != null ? subscriptionData.getOneYearShowingAmount() : 0;

            String monthText = annualShortMessage.getText().toString();
            // "yearly" maps to the one-year string; otherwise a leading "For " is dropped, so "For
            // 18 Months" gives "For 18 Months plan".
            String period = "For " + (monthText.equalsIgnoreCase("yearly") ? getString(R.string.one_year) : monthText.replace("For ", "")) + " plan";

            String price = subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount);

            priceText.setText(price);
            finalPriceView.setText(period);
            selectedPlanType = 2;
            purchaseType = 2;

            // An active coupon is shown again with its code and its "off" amount.
            if (!TextUtils.isEmpty(inviteCode) && couponActive) {
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                couponApplied.setText(CommonUtil.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(CommonUtil.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);

            }

            examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
            examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));
            AppLogger.log("OneYearAmount", subscriptionData.getOneYearAmount() + "");
            AppLogger.log("Emoney", subscriptionData.getTotalEmoney() + "");

            AppLogger.log("FinalAmount", subscriptionData.getFinalYearlyPriceAfterUseEmoney() + "");

        } else if (id == R.id.llBiennial || id == R.id.llBiennial2) {
            // The two-year badges are shown only for this plan.
            biYearlyBadge.setVisibility(View.VISIBLE);
            biYearlyBadge2.setVisibility(View.VISIBLE);

            if (id == R.id.llBiennial)
                analytics.logEvent("Sub_plan_biyearly", null);
            else
                analytics.logEvent("Sub_plan_biyearly_end", null);

            savePageEvent(biYearlyPlanTitle.getText().toString(), "Sub_plan_biyearly");

            layoutFeatureList.setSelected(false);
            annualLayout.setSelected(false);
            biYearlyPlanCard.setSelected(true);
            layoutFeatureThree.setSelected(false);
            annual2Layout.setSelected(false);
            biYearlyPlanLabel.setSelected(true);

            // Selected plan set to two-year subscription
            finalAmount = subscriptionData != null ? subscriptionData.getBiYearlySubscriptionAmount() : 0;
            actualAmount = subscriptionData != null ? subscriptionData.getBiYearlySubscriptionShowingAmount() : 0;

            // "For 2 Years" gives "2 Years", and the period reads "For 2 Years plan".
            String duration = biennialShortMessage.getText().toString().replace("For ", "");
            String price = subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount);
            String period = "For " + duration + " plan";

            priceText.setText(price);
            finalPriceView.setText(period);
            // The two-year plan is 4 in selectedPlanType but 3 in purchaseType, the value sent to
            // the server.
            selectedPlanType = 4;
            purchaseType = 3;

            if (!TextUtils.isEmpty(inviteCode) && couponActive) {
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                couponApplied.setText(CommonUtil.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(CommonUtil.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
            }

            // For a school class below Class 12 the two-year plan also covers the next class
            if (!TextUtils.isEmpty(nextClassName) && !TextUtils.isEmpty(categoryName) && categoryName.contains("Class")
                    && !categoryName.equalsIgnoreCase("Class 12")) {
                // For "Class 10" with nextClassName "Class 11", both lines end with "for Class 10
                // and Class 11".
                examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s and %s", categoryName, nextClassName));
                examDescText2.setText(String.format("Unlock all that you need for %s and %s", categoryName, nextClassName));
            } else {
                examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
                examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));
            }

        } else if (id == R.id.tvCall || id == R.id.tvCall2) {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. The server's
            // number is used when present, otherwise a fixed one.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()) ? subscriptionData.getContactNumber() : "5550100000")));
            if (callIntent.resolveActivity(getPackageManager()) != null)
                startActivity(callIntent);

        } else if (id == R.id.tvMail) {
            savePageEvent(emailUsButton.getText().toString(), "Sub_contact_us_email");

            // ACTION_SENDTO with a mailto URI limits the choice to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:support@studyhub.example"));
            if (emailIntent.resolveActivity(getPackageManager()) != null)
                startActivity(emailIntent);

        } else if (id == R.id.tvWhatsApp || id == R.id.tvWhatsApp2) {
            savePageEvent(paymentButton.getText().toString(), "Sub_contact_us_whatsapp");

            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
            // Opens a WhatsApp chat through its web link with the server's number or a fixed one.
            // A toast shows when nothing handles the link.
            whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getWhatsAppNumber()) ? subscriptionData.getWhatsAppNumber() : "915550100000")));
            if (whatsappIntent.resolveActivity(getPackageManager()) != null)
                startActivity(whatsappIntent);
            else
                Toast.makeText(this, "Please install WhatsApp to use this", Toast.LENGTH_LONG).show();

        } else if (id == R.id.tvShare1 || id == R.id.tvShare3) {
            // Shares the user's referral code and an invite link that carries it.
            String message = "I just joined StudyHub Infinity! You should try it too. You can also use my code " + subscriptionData.getReferralCode() + " for a sweet discount as well. https://www.studyhub.example/Subscription?invite=" + subscriptionData.getReferralCode();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));

        } else if (id == R.id.tvWhatsApp1 || id == R.id.tvWhatsApp3) {
            String message = "I just joined StudyHub Infinity! You should try it too. You can also use my code " + subscriptionData.getReferralCode() + " for a sweet discount as well. https://www.studyhub.example/Subscription?invite=" + subscriptionData.getReferralCode();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            // The target is limited to the WhatsApp package; without it installed, a toast shows
            // instead.
            sharingIntent.setPackage("com.whatsapp");
            if (sharingIntent.resolveActivity(getPackageManager()) != null)
                startActivity(sharingIntent);
            else
                Toast.makeText(this, "Please install WhatsApp to use this", Toast.LENGTH_LONG).show();

        } else if (id == R.id.tvContactUs) {
            // Help dialog. The need_help options go through NeedHelpItemClickListener, the submit
            // view sends the text, the FAQ link opens the FAQ dialog, and back steps from the text
            // box to the list.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_us, null);
            EditText edtComment = dialogView.findViewById(R.id.etComment);
            TextView tvSubmitProblem = dialogView.findViewById(R.id.tvSubmitProblem);
            TextView tvTitle = dialogView.findViewById(R.id.tvHeader);
            TextView tvSubheader = dialogView.findViewById(R.id.tvSubHeader);
            TextView tvCheckFaq = dialogView.findViewById(R.id.tvCheckFaq);
            ListView lvOption = dialogView.findViewById(R.id.lvOptions);

            tvTitle.setText("Need help?");
            tvSubheader.setText("Please select a problem:");

            String[] groupHeaderList = getResources().getStringArray(R.array.need_help);
            SelectableListAdapter adapter = new SelectableListAdapter(this, new ArrayList<>(Arrays.asList(groupHeaderList)), true);
            lvOption.setAdapter(adapter);

            lvOption.setOnItemClickListener(new NeedHelpItemClickListener(this, lvOption, edtComment, tvCheckFaq, tvSubmitProblem, tvSubheader, tvTitle, groupHeaderList));

            tvSubmitProblem.setOnClickListener(v -> onSubmitProblemClick(edtComment, v));
            tvCheckFaq.setOnClickListener(v -> onHelpDialogContactClick(v));

            alertDialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(true).create();
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> onHelpDialogKey(edtComment, tvTitle, tvSubheader, lvOption, tvSubmitProblem, tvCheckFaq, dialog, keyCode, event));

            try {
                if (!isFinishing() && !isDestroyed()) {
                    analytics.logEvent("Sub_contact_us_popup_view", null);
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tvApplyReferral
                || id == R.id.tvApplyReferral2
                || id == R.id.tvCouponApplied
                || id == R.id.tvCouponApplied2) {
            // Coupons can't be applied to the monthly plan
            if (layoutFeatureList.isSelected() || layoutFeatureThree.isSelected()) {
                // While the monthly plan is chosen, a warning dialog replaces the coupon dialog.
                Dialog warnDialog = new Dialog(this);
                DialogCouponWarningBinding binding = DialogCouponWarningBinding.inflate(getLayoutInflater());
                warnDialog.setCancelable(true);
                warnDialog.setContentView(binding.getRoot());
                binding.btnClose.setOnClickListener(v -> warnDialog.dismiss());
                warnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                warnDialog.show();
                return;
            }

            if (id == R.id.tvApplyReferral)
                analytics.logEvent("Sub_input_have_a_referral_code", null);
            else
                analytics.logEvent("Sub_input_have_a_referral_code_end", null);

            savePageEvent(applyReferral.getText().toString(), "Sub_input_have_a_referral_code");

            // Coupon dialog: a text box and, when the server returns any, a list of available
            // coupons for the shown currency.
            View dialogView = View.inflate(this, R.layout.dialog_apply_coupon, null);
            EditText etCoupon = dialogView.findViewById(R.id.etCoupon);
            TextView tvOR = dialogView.findViewById(R.id.tvOR);

            RecyclerView rvCoupons = dialogView.findViewById(R.id.rvCoupons);
            rvCoupons.setLayoutManager(new LinearLayoutManager(this));

            CommonParams mCommonParams = new CommonParams.Builder()
                    .add(userSession.getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .add(subscriptionData.getShowCurrencyType(), "currentCurrencyType")
                    .build();

            // The request is only enqueued, so alertDialog already points at this dialog by the
            // time a coupon is picked.
            RestClient.getNewApiInterface().getAvailableCoupons(mCommonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Coupon>>(this, "getAvailableCouponsDetails", mCommonParams.toString()) {

                @Override
                public void success(final ArrayList<Coupon> coupons) {
                    // An empty coupon list hides the "OR" divider and the list.
                    if (coupons.size() != 0) {
                        tvOR.setVisibility(View.VISIBLE);
                        rvCoupons.setVisibility(View.VISIBLE);

                        CouponAdapter couponAdapter = new CouponAdapter(SubscriptionPaymentActivity.this, coupons, (view, position) -> {
                            selectCoupon(coupons, view, position);
                        });
                        rvCoupons.setAdapter(couponAdapter);

                    } else {
                        tvOR.setVisibility(View.GONE);
                        rvCoupons.setVisibility(View.GONE);
                    }
                }

                @Override
                public void failure(APIError error) {
                    // On failure, the typed-code box is the only option left.
                    tvOR.setVisibility(View.GONE);
                    rvCoupons.setVisibility(View.GONE);
                }

                private void selectCoupon(ArrayList<Coupon> coupons, View view, int position) {
                    // Positions outside the list, such as -1 while a row is being rebound, are
                    // ignored.
                    if (position <= -1 || position >= coupons.size())
                        return;
                    String couponCode = coupons.get(position).getCouponCode();
                    String discountAmount = String.valueOf(coupons.get(position).getFixedDiscountAmount());

                    // The coupon's fixed discount becomes the "off" text.
                    applyReferralCode(couponCode, discountAmount);
                    alertDialog.dismiss();
                }
            });

            // The apply button reads the typed code.
            dialogView.findViewById(R.id.tvApplyCoupon).setOnClickListener(v -> onReferralApplyClick(etCoupon, v));

            alertDialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(true).create();

            try {
                if (!isFinishing() && !isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tvGiftToSomeone) {
            analytics.logEvent("Sub_gift_infinity", null);
            showInfoDialog();

        } else if (id == R.id.tvClaim) {
            // Requests a referral reward claim. Status 200 confirms it; any other status shows an
            // error.
            CommonParams mCommonParams = new CommonParams.Builder()
                    .add(userSession.getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .build();

            RestClient.getNewApiInterface().claimForReferral(mCommonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(this, true, true, "ClaimForReferral", mCommonParams.toString()) {

                @Override
                public void success(StatusMessage response) {
                    if (response.getStatus() == 200)
                        Toast.makeText(SubscriptionPaymentActivity.this, "We have received your request and will contact you soon", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(SubscriptionPaymentActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(APIError error) {

                }
            });
        } else if (id == R.id.tvRefer) {
            CommonParams mCommonParams = new CommonParams.Builder()
                    .add(userSession.getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .build();

            // Fetches the user's referral code and shares an app-store install link that carries
            // it as the referrer.
            RestClient.getNewApiInterface().getUserSpecificCouponCode(mCommonParams.getMap()).enqueue(new ResponseResolver<StatusMessage>(this, true, true, "GetUserSpecificCouponInstallLink", mCommonParams.toString()) {

                @Override
                public void success(StatusMessage response) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        shareMessage = "Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studyhub&referrer=" + response.getMessage();
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                    } else
                        Toast.makeText(SubscriptionPaymentActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(APIError error) {

                }
            });
        } else if (id == R.id.cvProceedToPay || id == R.id.btnRetry) {
            analytics.logEvent("Sub_bottom_join_for_floating_click", null);
            savePageEvent(priceText.getText().toString(), "Sub_bottom_join_for_floating_click");

            // Wallet money is applied silently first, so finalAmount reflects it.
            applyEmoney(false);
            // The block needs both a zero amount and a chosen plan. With no plan chosen, the
            // payment options open anyway.
            if (finalAmount == 0 && selectedPlanType != -1)
                Toast.makeText(this, "Please select an option first", Toast.LENGTH_LONG).show();
            else
                openPaymentOptions("", "", "");

        } else if (id == R.id.tvApplyWallet || id == R.id.tvApplyWallet3 || id == R.id.llWallet || id == R.id.llWallet3) {
            // The wallet views apply wallet money with the popup.
            applyEmoney(true);

        } else if (id == R.id.btnContinue) {
            // Leaves with RESULT_OK and no exit animation.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, 0);
        }
    }
    // Second wallet block (llWallet2).
    private LinearLayout layoutPlanThree;
    // App dark-mode setting; "dark_mode_yes" and "dark_mode_no" are the values compared in this
    // class.
    private String darkMode;
    // Reasons list (rvReasons), with nested scrolling turned off.
    private RecyclerView optionsRecyclerView;
    private TextView btnReferCode;
    private TextView contactUsButton;

    // Reads the extras, binds the views, starts the slider and wires the clicks. It then either
    // renders a gateway return or starts loading, cancels the pending reminders, and reads the
    // saved coupon last.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation time, which savePageEvent sends as the page-open time.
        lastClickTime = System.currentTimeMillis();
        appEventsLogger = AppEventsLogger.newLogger(this);
        analytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        courseList = new ArrayList<>();
        handler = new Handler();
        userSession = new UserCacheManager(this);

        Bundle extras = getIntent().getExtras();
        // Without extras the screen has no category to show, so it closes.
        if (extras == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        categoryId = extras.getString("catId", "0");
        categoryName = extras.getString("catName", "0");
        courseId = getIntent().getExtras().getString("courseId", "0");
        // "scrollTo" asks the subscriber view to scroll to the plans.
        isPaymentInProgress = getIntent().getExtras().getBoolean("scrollTo", false);
        inviteCode = getIntent().getExtras().getString("inviteCode", "");

        String utm_source = extras.getString("url", "");
        String utm_medium = extras.getString("source", "");
        String utm_campaign = extras.getString("medium", "");
        String utm_term = extras.getString("campaign", "");
        String utm_content = extras.getString("referrer", "");
        String facebookCampaignId = extras.getString("ad_text", "");
        String ad_id = extras.getString("id", "");
        // The "loader" extra becomes the header message.
        couponCode = extras.getString("loader", "");
        // apply_emoney is false when absent.
        applyEMoney = extras.getBoolean("apply_emoney");
        contactUs = extras.getString("contactUs", "0");

        // Non-empty tracking parameters joined with ";"
        StringBuilder param = new StringBuilder();
        if (!TextUtils.isEmpty(utm_source)) {
            param.append(utm_source).append(";");
        }
        if (!TextUtils.isEmpty(utm_medium)) {
            param.append(utm_medium).append(";");
        }
        if (!TextUtils.isEmpty(utm_campaign)) {
            param.append(utm_campaign).append(";");
        }
        if (!TextUtils.isEmpty(utm_term)) {
            param.append(utm_term).append(";");
        }
        if (!TextUtils.isEmpty(utm_content)) {
            param.append(utm_content).append(";");
        }
        if (!TextUtils.isEmpty(facebookCampaignId))
            param.append(facebookCampaignId).append(";");
        if (!TextUtils.isEmpty(ad_id))
            param.append(ad_id).append(";");

        // For example, url "a" and source "b" with the rest empty give "a;b;".
        planId = param.toString();

        // Fullscreen; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If inflation fails, the alternative layout is used instead.
        try {
            setContentView(R.layout.activity_subscription_payment);
        } catch (InflateException e) {
            setContentView(R.layout.activity_subscription_payment_no_webview);
        }

        scrollView = findViewById(R.id.mScroll);
        // The binding wraps the content view that is already inflated rather than inflating a new
        // one.
        binding = ActivitySubscriptionPaymentBinding.bind(findViewById(android.R.id.content));
        // The cast picks NestedScrollView's own listener type over View's scroll listener.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollTracked(nestedView, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        viewAllCard = findViewById(R.id.cvViewAll);
        viewMoreCard = findViewById(R.id.cvViewmore1);
        issuePanel = findViewById(R.id.paymentSuccess);
        failurePanel = findViewById(R.id.paymentFailure);
        expiryView = findViewById(R.id.renew);
        btnContinue = findViewById(R.id.btnContinue);

        categoryCoursesList = findViewById(R.id.rvCategoryCourses);
        // Nested scrolling is off for the inner lists so they scroll with the outer
        // NestedScrollView.
        categoryCoursesList.setNestedScrollingEnabled(false);
        optionsRecyclerView = findViewById(R.id.rvReasons);
        optionsRecyclerView.setNestedScrollingEnabled(false);
        recyclerCourses = findViewById(R.id.rvReferral);
        recyclerCourses.setNestedScrollingEnabled(false);
        RecyclerView referredUsersList = findViewById(R.id.rvReferredUsers);
        referredUsersList.setNestedScrollingEnabled(false);
        RecyclerView whatYouGetList = findViewById(R.id.rvWhatYouGet);
        whatYouGetList.setNestedScrollingEnabled(false);
        faqList = findViewById(R.id.elvFrequentQuestions);
        // Retry button, shown by a failed first load.
        btnPayNow = findViewById(R.id.btnOk);

        btnAction = findViewById(R.id.btnRetry);
        errorLayout = findViewById(R.id.rlPlaceholder);
        errorContainer = findViewById(R.id.rlProceedToPay);
        // The proceed card that dialogs press to move on to payment.
        cardReasonsLayout = findViewById(R.id.cvProceedToPay);
        errorText = findViewById(R.id.tvPlaceholder);
        headerImage = findViewById(R.id.ivPlaceholder);
        progressWheel = findViewById(R.id.progress_wheel);
        headerProgress = findViewById(R.id.progress_wheel_small);
        layoutFeatureList = findViewById(R.id.llMonthly);
        contentLayout = findViewById(R.id.llInfinityMessage);
        couponAppliedLayout1 = findViewById(R.id.llCoupon);
        couponApplied = findViewById(R.id.tvCouponApplied);
        bannerText = findViewById(R.id.tvCouponDetail);
        // countdownHintText is bound to the first remove link.
        countdownHintText = findViewById(R.id.tvRemoveCoupon);
        coupon2Layout = findViewById(R.id.llCoupon2);
        couponApplied2 = findViewById(R.id.tvCouponApplied2);
        couponDetail2 = findViewById(R.id.tvCouponDetail2);
        couponHideBottom = findViewById(R.id.tvRemoveCoupon2);
        layoutFeatureThree = findViewById(R.id.llMonthly2);
        annualLayout = findViewById(R.id.llAnnual);
        annual2Layout = findViewById(R.id.llAnnual2);
        biYearlyPlanCard = findViewById(R.id.llBiennial);
        biYearlyPlanLabel = findViewById(R.id.llBiennial2);
        monthlyPlanTitle = findViewById(R.id.tvMonthlyTitle);
        annualPlanTitle = findViewById(R.id.tvAnnualTitle);
        biYearlyPlanTitle = findViewById(R.id.tvBiennialTitle);
        biYearlyBadge = findViewById(R.id.tvBiennialBadge);
        biYearlyBadge2 = findViewById(R.id.tvBiennialBadge2);
        categoryCoursesLayout = findViewById(R.id.llCategoryCourses);
        layoutFeatureNine = findViewById(R.id.llReferralProcess);
        layoutFeatureTen = findViewById(R.id.llReasons);
        layoutFeatureEleven = findViewById(R.id.llWhatYouGet);
        emoneyBannerLayout = findViewById(R.id.llWallet);
        layoutPlanOne = findViewById(R.id.llVideo);
        layoutPlanTwo = findViewById(R.id.llSuccessMessage);
        layoutPlanThree = findViewById(R.id.llWallet2);
        emoneyLayout = findViewById(R.id.llWallet3);
        expiryLayout = findViewById(R.id.llShare2);
        dotsLayout = findViewById(R.id.layoutDots);
        monthlyPrice = findViewById(R.id.tvMonthlyPrice);
        yearlyPriceText = findViewById(R.id.tvAnnualPrice);
        biYearlyPrice = findViewById(R.id.tvBiennialPrice);
        monthlyCostPrice = findViewById(R.id.tvMonthlyCostPrice);
        annualCostPrice = findViewById(R.id.tvAnnualCostPrice);
        biYearlyOriginalPrice = findViewById(R.id.tvBiennialCostPrice);
        monthlyPrice2 = findViewById(R.id.tvMonthlyPrice2);
        annualPrice2 = findViewById(R.id.tvAnnualPrice2);
        biYearlyPriceStrike = findViewById(R.id.tvBiennialPrice2);
        monthlyCostPrice2 = findViewById(R.id.tvMonthlyCostPrice2);
        annualCostPrice2 = findViewById(R.id.tvAnnualCostPrice2);
        biYearlyOriginalPriceBottom = findViewById(R.id.tvBiennialCostPrice2);
        priceText = findViewById(R.id.tvPayNow);
        finalPriceView = findViewById(R.id.tvPayNowText);
        proceedToPayment = findViewById(R.id.proceedToPayment);
        popular = findViewById(R.id.tvPopular);
        popular2 = findViewById(R.id.tvPopular2);
        categoryText = findViewById(R.id.tvCategory);
        successTxnId = findViewById(R.id.tvSuccessTxnId);
        amountText = findViewById(R.id.tvSuccessAmount);
        failureTxnId = findViewById(R.id.tvFailureTxnId);
        amountText2 = findViewById(R.id.tvFailureAmount);
        examDescText1 = findViewById(R.id.tvUnlockMessage);
        examDescText2 = findViewById(R.id.tvUnlockMessage2);
        infinityMessage = findViewById(R.id.tvInfinityMessage);
        textFeatureFour = findViewById(R.id.tvValidMessage);
        applyReferralCode = findViewById(R.id.tvInfinityMessage2);
        optionTextTwo = findViewById(R.id.tvValidMessage2);
        optionTextThree = findViewById(R.id.tvUnlockTitleTop);
        askToPay = findViewById(R.id.tvAskToPay);
        giftToSomeone = findViewById(R.id.tvGiftToSomeone);
        extendMessage = findViewById(R.id.tvExtendMessage);
        offerTimerText = findViewById(R.id.tvTimer);
        joinedText = findViewById(R.id.tvUserJoined);
        applyReferral = findViewById(R.id.tvApplyReferral);
        applyReferral2 = findViewById(R.id.tvApplyReferral2);
        textPriceNew = findViewById(R.id.tvViewAll);
        inviteText = findViewById(R.id.tvReferralMessage);
        appliedTextTop = findViewById(R.id.tvApplyWallet);
        appliedTextBottom = findViewById(R.id.tvApplyWallet3);
        emoneyText = findViewById(R.id.tvWalletAmount);
        callLink = findViewById(R.id.tvCall);
        emailUsButton = findViewById(R.id.tvMail);
        paymentButton = findViewById(R.id.tvWhatsApp);
        TextView callLink2 = findViewById(R.id.tvCall2);
        TextView whatsApp2 = findViewById(R.id.tvWhatsApp2);
        alsoIncluded = findViewById(R.id.tvAlsoIncluded);
        monthlyShortMessage = findViewById(R.id.tvMonthlyShortMessage);
        annualShortMessage = findViewById(R.id.tvAnnualShortMessage);
        biennialShortMessage = findViewById(R.id.tvBiennialShortMessage);
        monthlyMessage = findViewById(R.id.tvMonthlyMessage);
        annualMessage = findViewById(R.id.tvAnnualMessage);
        biennialMessage = findViewById(R.id.tvBiennialMessage);
        monthlyOffer = findViewById(R.id.tvMonthlyOffer);
        monthlyShortMessage2 = findViewById(R.id.tvMonthlyShortMessage2);
        annualShortMessage2 = findViewById(R.id.tvAnnualShortMessage2);
        biennialShortMessage2 = findViewById(R.id.tvBiennialShortMessage2);
        monthlyMessage2 = findViewById(R.id.tvMonthlyMessage2);
        annualMessage2 = findViewById(R.id.tvAnnualMessage2);
        biennialMessage2 = findViewById(R.id.tvBiennialMessage2);
        monthlyOffer2 = findViewById(R.id.tvMonthlyOffer2);
        newMessage = findViewById(R.id.tvNewMessage);
        successStatement = findViewById(R.id.tvSuccessStatement);
        failureMessageText = findViewById(R.id.tvFailureStatement);
        TextView tvShare1 = findViewById(R.id.tvShare1);
        TextView tvShare3 = findViewById(R.id.tvShare3);
        TextView tvWhatsApp1 = findViewById(R.id.tvWhatsApp1);
        TextView tvWhatsApp3 = findViewById(R.id.tvWhatsApp3);
        emoneyAmountText = findViewById(R.id.tvWalletAmount2);
        timeLeftText = findViewById(R.id.tvTimeLeft);
        expiredNoticeText = findViewById(R.id.tvRenew);
        btnReferCode = findViewById(R.id.tvShare2);
        TextView tvRefer = findViewById(R.id.tvRefer);
        TextView tvClaim = findViewById(R.id.tvClaim);
        contactUsButton = findViewById(R.id.tvContactUs);
        couponButton = findViewById(R.id.tvDays);
        hours = findViewById(R.id.tvHours);
        minutes = findViewById(R.id.tvMinutes);
        seconds = findViewById(R.id.tvSeconds);
        timerLayout = findViewById(R.id.llTimer);
        emoneyAmountSecondaryText = findViewById(R.id.tvWalletAmount3);

        darkMode = CommonUtil.getDarkModeSetting(this);
        int uiMode = getResources().getConfiguration().uiMode;
        // Night-mode bits of the configuration. The day-mode event is logged when they equal
        // UI_MODE_NIGHT_NO.
        planIndex = uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (planIndex == Configuration.UI_MODE_NIGHT_NO) {
            analytics.logEvent("Day_mode_subscription_view", null);
        }

        // Dark mode, whether from the app setting or the system, narrows the view-more card with
        // pixel margins.
        if (darkMode.equalsIgnoreCase("dark_mode_yes") || planIndex == Configuration.UI_MODE_NIGHT_YES) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(20, -10, 20, 10);
            viewMoreCard.setLayoutParams(linearLayoutParams);
        }

        sliderPager = findViewById(R.id.viewPager);
        // Five fixed slider pages. The dots start on page 0, and the first auto-advance comes
        // after four seconds.
        sliders = new ArrayList<>();
        sliders.add(new Slider(R.mipmap.toi, "\"Your Personal Teacher is here\"", ""));
        sliders.add(new Slider(R.mipmap.gp, "Winner of Google Award for Best App\n(Learning and Education).", ""));
        sliders.add(new Slider(R.mipmap.dp, "\"Website for all your Study needs\"", ""));
        sliders.add(new Slider(R.mipmap.fbp, "Winner of Prestigious Awards and selected in exclusive programs by Facebook, Amazon, IBM and others", ""));
        sliders.add(new Slider(R.mipmap.mn, "Fastest Growing EdTech Platform with 5 Mn Users and 300Mn+ Visits", ""));

        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(sliders);
        sliderPager.setAdapter(sliderPagerAdapter);
        // Up to three pages on each side stay in memory.
        sliderPager.setOffscreenPageLimit(3);

        updateSliderDots(0);
        sliderPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSliderDots(position);
            }
        });

        handler.postDelayed(sliderRunnable, 4000L);

        // Plan cards need their listener before any data arrives, since applySubscriptionData
        // preselects a plan with performClick.
        btnPayNow.setOnClickListener(this);
        biYearlyPlanCard.setOnClickListener(this);
        biYearlyPlanLabel.setOnClickListener(this);
        layoutFeatureList.setOnClickListener(this);
        layoutFeatureThree.setOnClickListener(this);
        annualLayout.setOnClickListener(this);
        annual2Layout.setOnClickListener(this);
        cardReasonsLayout.setOnClickListener(this);
        applyReferral.setOnClickListener(this);
        applyReferral2.setOnClickListener(this);
        couponApplied.setOnClickListener(this);
        couponApplied2.setOnClickListener(this);
        tvClaim.setOnClickListener(this);
        tvRefer.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        appliedTextTop.setOnClickListener(this);
        appliedTextBottom.setOnClickListener(this);
        callLink.setOnClickListener(this);
        emailUsButton.setOnClickListener(this);
        callLink2.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        whatsApp2.setOnClickListener(this);
        tvShare1.setOnClickListener(this);
        tvShare3.setOnClickListener(this);
        tvWhatsApp1.setOnClickListener(this);
        tvWhatsApp3.setOnClickListener(this);
        viewAllCard.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        viewMoreCard.setOnClickListener(this);
        askToPay.setOnClickListener(this);
        giftToSomeone.setOnClickListener(this);
        countdownHintText.setOnClickListener(this);
        couponHideBottom.setOnClickListener(this);
        // The remove links are underlined through HTML.
        countdownHintText.setText(CommonUtil.fromHtml("<u>" + getString(R.string.remove) + "</u>"));
        couponHideBottom.setText(CommonUtil.fromHtml("<u>" + getString(R.string.remove) + "</u>"));

        // Return from the payment gateway: the path holds the result, transaction id and amount
        // (the subscription link itself, /Subscription, opens the plans as an in-app start does)
        if (getIntent().getData() != null && !"/Subscription".equalsIgnoreCase(getIntent().getData().getPath())) {
            Uri uri = getIntent().getData();
            List<String> paramList = uri.getPathSegments();
            AppLogger.debug(SubscriptionPaymentActivity.class.getSimpleName(), "PayPal return: " + uri.toString());

            // Success return: path segment 3 holds the transaction id and segment 5 the amount.
            if (paramList.get(0).equalsIgnoreCase("success")) {
                UserData userData = userSession.getUserData();
                if (userData != null && !userData.isMobileVerified()) {
                    Intent intent = new Intent(this, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                    startActivity(intent);
                }

                String txnId = paramList.get(3);
                String amount = paramList.get(5);
                Toast.makeText(this, "Transaction Successful", Toast.LENGTH_LONG).show();

                successTxnId.setText(String.format("Transaction Id: %s", txnId));
                amountText.setText(String.format("Amount: ₹%s", amount));
                successStatement.setText(CommonUtil.fromHtml(getString(R.string.success_statement, "5550100199")));
                issuePanel.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                // loadUserInfo marks the cached user as subscribed.
                loadUserInfo();

                notifyContentPurchased();
                // Success clears the failure follow-ups.
                cancelFailureAlarms();
            } else if (paramList.get(0).equalsIgnoreCase("failure")) {
                UserData userData = userSession.getUserData();
                if (userData != null && !userData.isMobileVerified()) {
                    Intent intent = new Intent(this, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("header", "Please share your contact details so that we can get back to you");
                    startActivity(intent);
                }

                String txnId = paramList.get(1);
                String amount = paramList.get(3);
                Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();

                prefs.edit().putBoolean("failed_status", true).apply();
                keepFailedPayment(amount);
                scheduleStatusAlarm();

                failureTxnId.setText(String.format("Transaction Id: %s", txnId));
                amountText2.setText(String.format("Amount: ₹%s", amount));
                failureMessageText.setText(CommonUtil.fromHtml(getString(R.string.failure_statement, "5550100199")));
                failurePanel.setVisibility(View.VISIBLE);
                cancelPaymentByUser("Transaction Failed");
                // This branch never starts a load, so closing the panel is what loads the plans.
                btnAction.setOnClickListener(view -> onCloseProgressClick(view));
            }
        } else {
            // Normal start. The view model's source "infinity_data" is the key
            // loadSubscriptionDetails saves to, so cached data is drawn first.
            SubscriptionViewModel subscriptionViewModel = new SubscriptionViewModel(this);
            subscriptionViewModel.setSource("infinity_data");
            subscriptionViewModel.getPaymentData().observe(this, apiResponse -> {
                parseSubscriptionResponse(apiResponse);
            });
        }
        // The user's coupon code is fetched only when none is cached.
        if (userSession.getUserData() == null || TextUtils.isEmpty(userSession.getUserData().getCouponCode())) {
            fetchUserCouponCode();
        }
        // Opening the screen clears pending purchase reminders.
        cancelReminderAlarms();
        // The saved coupon is read from prefs for the retry after each load.
        validCouponCode = prefs.getString("valid_coupon_code", "");
    }

    private boolean stateFlag;

    private TextView countDown;

    // Stops the timer, the slider and the open dialogs so that no callback or window outlives the
    // activity.
    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        handler.removeCallbacks(sliderRunnable);
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (backPressDialog != null) {
            backPressDialog.dismiss();
        }
        AppUtils2.clearCache();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onDestroy();
    }

    // Reuses this instance for new extras. They are read again as in onCreate, the screen scrolls
    // to the top, and the data reloads. subscriptionData is kept, so the JSON comparison decides
    // whether to redraw, and the saved coupon is not read again.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (scrollView != null)
            scrollView.scrollTo(0, 0);
        if (intent.getExtras() != null) {
            categoryId = intent.getExtras().getString("catId", "0");
            categoryName = intent.getExtras().getString("catName", "0");
            courseId = intent.getExtras().getString("courseId", "0");
            isPaymentInProgress = intent.getExtras().getBoolean("scrollTo", false);
            inviteCode = intent.getExtras().getString("inviteCode", "");
            String url = intent.getExtras().getString("url", "");
            String source = intent.getExtras().getString("source", "");
            String medium = intent.getExtras().getString("medium", "");
            String campaign = intent.getExtras().getString("campaign", "");
            String referrer = intent.getExtras().getString("referrer", "");
            String adText = intent.getExtras().getString("ad_text", "");
            String id = intent.getExtras().getString("id", "");
            couponCode = intent.getExtras().getString("loader", "");
            applyEMoney = intent.getExtras().getBoolean("apply_emoney");
            contactUs = intent.getExtras().getString("contactUs", "0");
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(url))
                sb.append(url).append(";");
            if (!TextUtils.isEmpty(source))
                sb.append(source).append(";");
            if (!TextUtils.isEmpty(medium))
                sb.append(medium).append(";");
            if (!TextUtils.isEmpty(campaign))
                sb.append(campaign).append(";");
            if (!TextUtils.isEmpty(referrer))
                sb.append(referrer).append(";");
            if (!TextUtils.isEmpty(adText))
                sb.append(adText).append(";");
            if (!TextUtils.isEmpty(id))
                sb.append(id).append(";");
            planId = sb.toString();
        }
        loadSubscriptionDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The open referral or help dialog and the analytics, for the dialog handlers outside this class.
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    // Public entry points that forward to the private handlers of the feedback dialog.
    public void refreshOptions(int[] facesIds, ListView listView, EditText reasonText, TextView skipLater, TextView submitReason, TextView optionText, TextView textCount, boolean isSelected, LinearLayout feedbackLayout, TextView thankYouText, String[] options, View dialogView) {
        onHelpOptionSelected(facesIds, listView, reasonText, skipLater, submitReason, optionText, textCount, isSelected, feedbackLayout, thankYouText, options, dialogView);
    }

    // Forwards to handleContactOption.
    public void onOptionSelected(ListView optionsList, EditText reasonText, TextView skipLater, TextView submitReason, TextView optionText, TextView textCount, String[] options, AdapterView parent, View view, int selectedPosition, long id) {
        handleContactOption(optionsList, reasonText, skipLater, submitReason, optionText, textCount, options, parent, view, selectedPosition, id);
    }

    // Forwards to restoreReasonOptions.
    public void onFaqSectionChanged(NonScrollExpandableListView listView, EditText reasonText, TextView textCount, LinearLayout reasonLayout, ArrayList questions, ArrayList answers, ArrayList feedback, View dialogView) {
        restoreReasonOptions(listView, reasonText, textCount, reasonLayout, questions, answers, feedback, dialogView);
    }

    // Pager adapter for the slider. Each page is inflated fresh, added to the container, and
    // removed again on destroy.
    private class SliderPagerAdapter extends PagerAdapter {
        private final ArrayList<Slider> list;

        SliderPagerAdapter(ArrayList<Slider> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand, as PagerAdapter expects.
            View layout = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_about_slider, container, false);
            TextView tvAbout = layout.findViewById(R.id.tvAbout);
            ImageView ivAbout = layout.findViewById(R.id.ivAbout);
            Slider slider  = list.get(position);
            tvAbout.setText(slider.getMainText());
            // The Glide load is skipped while the activity is finishing.
            if (!isFinishing()) {
                Glide.with(SubscriptionPaymentActivity.this).load(slider.getImageResource()).into(ivAbout);
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity decides the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    // FAQ adapter over the lists it is given, kept by reference, so edits to those lists show
    // after notifyDataSetChanged. Each group has one child, its answer. Expanded mode, used by the
    // dialog, shows the whole list; collapsed mode, used on the screen, shows groupCount groups.
    private class CancelReasonsAdapter extends BaseExpandableListAdapter {

        int groupCount;
        private ArrayList<String> questions,answers;
        private boolean expanded;

        CancelReasonsAdapter(ArrayList<String> questions, ArrayList<String> answers, boolean expanded) {
            this.questions = questions;
            this.answers = answers;
            this.expanded = expanded;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            // The child position is ignored because each group has exactly one child.
            return answers.get(groupPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The sixth group (index 5) has no child when the list is collapsed and cut to six and
            // either the app setting is "dark_mode_no" or planIndex is 16.
            if (faqDismissHandled && groupPosition == 5 && !expanded && (darkMode.equalsIgnoreCase("dark_mode_no") || planIndex == 16)) {
                return 0;
            }
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            // In expanded mode, a null list counts as empty.
            if (expanded) {
                return questions == null ? 0 : questions.size();
            }
            // Collapsed mode uses the count set through setGroupCount, which must not exceed the
            // list size.
            return groupCount;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are not stable, because positions shift when the dialog's search filters the
            // lists.
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_faq_answer, parent, false);
            TextView tvFaqAnswer = convertView.findViewById(R.id.tvFaqAnswer);
            // Newlines become <br> before HTML parsing so the line breaks survive. The result is
            // trimmed, and a parsing error falls back to the raw text.
            String answer = getChild(groupPosition, childPosition).replaceAll("\n", "<br>");
            try {
                Spanned result;
                result = CommonUtil.fromHtml(answer);
                tvFaqAnswer.setText(CommonUtil.trimSpanned(result, 0, result.length()));
            } catch (Exception e) {
                tvFaqAnswer.setText(answer);
            }
            // Lets links inside answers be tapped.
            tvFaqAnswer.setMovementMethod(LinkMovementMethod.getInstance());
            return convertView;
        }

        @Override
        public String getGroup(int groupPosition) {
            return questions.get(groupPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_faq_group, parent, false);
            }
            FrameLayout rlParent = convertView.findViewById(R.id.rlParent);
            CardView mCardView = convertView.findViewById(R.id.mCardView);
            if (expanded) {
                mCardView.setBackgroundColor(getResources().getColor(R.color.dialog_white));
            } else {
                mCardView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // The same condition as getChildrenCount disables the row and covers it with a
            // gradient.
            if (faqDismissHandled && groupPosition == 5 && !expanded && (darkMode.equalsIgnoreCase("dark_mode_no") || planIndex == 16)) {
                rlParent.setEnabled(false);
                rlParent.setForeground(ContextCompat.getDrawable(SubscriptionPaymentActivity.this, R.drawable.ic_white_gradient));
            } else {
                rlParent.setEnabled(true);
                rlParent.setForeground(null);
            }
            TextView tvFaqQuestion = convertView.findViewById(R.id.tvFaqQuestion);
            String question = getGroup(groupPosition);
            tvFaqQuestion.setText(question);
            ImageView ivArrow = convertView.findViewById(R.id.ivArrow);
            // While the group is expanded, its index maps to an event name for groups 0 to 11, and
            // the analytics and page events are sent; other indices send an empty name.
            // getGroupView runs on every redraw of the row, not only on the tap.
            if (isExpanded) {
                ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_20dp_orange);
                String faq = "";
                switch (groupPosition) {
                    case 0:
                        faq = "Sub_faq_what_is_valmerix_infinity";
                        break;
                    case 1:
                        faq = "Sub_faq_is_there_a_limit";
                        break;
                    case 2:
                        faq = "Sub_faq_what_is_level_of";
                        break;
                    case 3:
                        faq = "Sub_faq_does_valmerix_offer";
                        break;
                    case 4:
                        faq = "Sub_faq_will_all_of_the_courses";
                        break;
                    case 5:
                        faq = "Sub_faq_do_i_need_to_buy";
                        break;
                    case 6:
                        faq = "Sub_faq_should_i_join";
                        break;
                    case 7:
                        faq = "Sub_faq_which_all_payment";
                        break;
                    case 8:
                        faq = "Sub_faq_i_wasnt_able_to";
                        break;
                    case 9:
                        faq = "Sub_faq_can_valmerix_be_used";
                        break;
                    case 10:
                        faq = "Sub_faq_why_are_we_charging";
                        break;
                    case 11:
                        faq = "Sub_faq_what_all_is_included";
                        break;
                }
                Bundle params = new Bundle();
                params.putString("Question", faq);
                analytics.logEvent("Sub_faq", params);
                savePageEvent(question, faq);
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_down_orange);
            }
            return convertView;
        }
    }
    // Grid adapter with its own item count, so the grid can show just the first tiles; the count
    // must not exceed the list size.
    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

        private CourseClickListener clickCallback;
        private ArrayList<Course> items;
        private int itemCount;

        /**
         * The count starts at the full list size until setItemCount narrows it.
         */
        CourseAdapter(ArrayList<Course> items, CourseClickListener clickCallback) {
            this.items = items;
            this.clickCallback = clickCallback;
            this.itemCount = items == null ? 0 : items.size();
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {

            TextView tvTitle;
            TextView tvCourseCount;
            CardView cardView;
            ImageView ivCourseImage;

            CourseViewHolder(View v) {
                super(v);
                tvTitle = v.findViewById(R.id.tvTitle);
                tvCourseCount = v.findViewById(R.id.tvCourseCount);
                cardView = v.findViewById(R.id.mCardView);
                ivCourseImage = v.findViewById(R.id.ivCourseImage);
            }
        }

        private void onItemClicked(CourseViewHolder holder, View view) {
            // getAdapterPosition can be -1 during a layout change, and the listener's range check
            // skips that case.
            clickCallback.onItemClick(view, holder.getAdapterPosition());
        }

        @Override
        public void onBindViewHolder(CourseViewHolder holder, int position) {
            Course course = items.get(position);
            if (!isFinishing()) {
                Glide.with(SubscriptionPaymentActivity.this)
                        .load(course.getImage())
                        .centerCrop()
                        .placeholder(R.mipmap.no_image_icon)
                        .into(holder.ivCourseImage);
            }
            holder.tvTitle.setText(course.getTitle());
            // Shows the content count text without its "Includes: " prefix.
            holder.tvCourseCount.setText(CommonUtil.getCourseContentCountText(String.valueOf(course.getDocCount()),
                    String.valueOf(course.getQuizCount()), String.valueOf(course.getVidCount())).replace("Includes: ",""));
        }

        @Override
        public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_course_vertical, parent, false);
            CourseViewHolder vh = new CourseViewHolder(v);
            // The listener is set once per holder and reads the position at click time, so
            // recycled rows report their current position.
            v.setOnClickListener(v1 -> onItemClicked(vh, v1));
            return vh;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }
    }
}
