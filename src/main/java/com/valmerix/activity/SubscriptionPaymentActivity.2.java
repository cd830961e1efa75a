package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.UserSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {

  private static long lastClickTime;

  final String[] reasonHints = {"What else do you need?",
      "What amount are you able to afford?",
      "Prices might rise soon! Any idea by when will you buy?", "",
      "Please specify your reason so that we can help you serve better…"};
  private TextView errorText, couponAppliedMessage;
  private RelativeLayout errorLayout;
  private TextView monthlyOffer, emoneyAmountText, newMessage, popular, popular2,
      monthlyShortMessage, monthlyCostPrice, monthlyCostPrice2, annualShortMessage, annualCostPrice, annualCostPrice2, annualMessage,
      monthlyPrice, monthlyPrice2, offerTimerText, joinedText, biAnnualOriginalPrice, biYearlyOriginalPriceBottom, monthlyMessage,
      yearlyPriceText, emoneyText, emoneyAmountSecondaryText, annualPrice2,
      errorText2, expiredNoticeText, daysText, hours, minutes, seconds, infinityMessage, infinityMessage2,
      courseHeaderText, alsoIncluded, callLink, whatsAppLink, textFeatureFour, subscribedText,
      annualShortMessage2, biAnnualMessage, biAnnualMessage2, annualMessage2, biAnnualPrice, biAnnualPrice2, viewMoreText,
      monthlyMessage2, optionTextTwo, optionTextThree, monthlyOffer2,
      monthlyShortMessage2, biAnnualDurationText, biAnnualDurationText2, unlockAllMessage, unlockAllMessage2;
  private LinearLayout timerLayout, biAnnualPlanCard;
  private CardView viewAllCard;
  private Button btnAction;
  private View expiryView;
  private LinearLayout couponAppliedLayout, couponErrorLayout;
  private LinearLayout contentLayout, expiryLayout;
  private UserSession userSession;
  private LinearLayout categoryCoursesLayout;
  private RecyclerView categoryCoursesList;
  private LinearLayout layoutFeatureList, annualLayout, annualLayout2, emoneyBannerLayout, emoneyLayout;
  private LinearLayout biAnnualPlanCardLayout;
  private LinearLayout layoutFeatureThree,
      layoutFeatureNine, layoutFeatureTen, layoutFeatureEleven, layoutFeatureTwelve;
  private FirebaseAnalytics analytics;
  private boolean couponActive = false;
  private String couponCode, monthlyEndDate, yearlyEndDate, transactionId, categoryId, currencyCode;
  private double finalAmount = 0.0;
  private boolean alreadySubscribed;
  private String nextClassName;
  private androidx.appcompat.app.c alertDialog;
  // Prices are shown with at most one decimal and no trailing zero. For example, 499.0 shows as
  // "499" and 499.56 as "499.6".
  private DecimalFormat priceFormat = new DecimalFormat("#.#");
  private CountDownTimer countDownTimer;
  private SharedPreferences prefs;
  private CancelReasonsAdapter faqAdapter;
  private NonScrollExpandableListView faqList;
  private CourseAdapter courseAdapter;
  private ArrayList<Course> courseList;
  private ArrayList<String> faqQuestions;
  private ArrayList<Slider> sliders;
  private String biAnnualEndDate;
  private boolean faqDismissHandled;
  private NestedScrollView scrollView;
  private boolean isPaymentInProgress;

  // Fills the screen from the subscription data: plans and prices, FAQs, the course grid and,
  // for subscribers, the validity and the renewal countdown.
  private void applySubscriptionData(SubscriptionPaymentData data) {
    alreadySubscribed = data.isAlreadySubscribed();
    // An empty or null currency type falls back to "INR".
    currencyCode = TextUtils.isEmpty(data.getShowCurrencyType()) ? "INR" : data.getShowCurrencyType();
    btnAction.setOnClickListener(this);
    courseList.clear();
    // Every plan card is deselected first so that the performClick further down leaves exactly one
    // plan selected.
    annualLayout.setSelected(false);
    layoutFeatureList.setSelected(false);
    biAnnualPlanCardLayout.setSelected(false);
    annualLayout2.setSelected(false);
    layoutFeatureThree.setSelected(false);
    biAnnualPlanCard.setSelected(false);

    prefs.edit().putString("invite_amount", data.getInviteAmount()).apply();


    if (!TextUtils.isEmpty(data.getContactNumber())) {
      callLink.setVisibility(View.VISIBLE);
    } else {
      callLink.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(data.getWhatsAppNumber())) {
      whatsAppLink.setVisibility(View.VISIBLE);
    } else {
      whatsAppLink.setVisibility(View.GONE);
    }

    // The FAQ list and course grid are built only when the category has at least one course.
    // Otherwise the whole course section is hidden.
    if (data.getCatCourseElasticList() != null && data.getCatCourseElasticList().size() != 0) {
      String[] qArray = getResources().getStringArray(R.array.questions);
      String[] aArray = getResources().getStringArray(R.array.answers);
      faqQuestions = new ArrayList<>(Arrays.asList(qArray));
      ArrayList<String> faqAnswer = new ArrayList<>(Arrays.asList(aArray));
      // A category name of "0" means there is no category. The third entry is removed from both
      // lists together so questions and answers stay paired by index. Otherwise the placeholder
      // "NEET" is replaced with the category name in every question and answer.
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
      if (data.getWhatYouGet() != null && data.getWhatYouGet().size() != 0) {
        faqQuestions.add(String.format("What all is included for %s under Acme Unlimited?", data.getCatName()));
        StringBuilder ans = new StringBuilder();
        ans.append("<ul>");
        for (String a : data.getWhatYouGet()) {
          ans.append("<li>&nbsp;").append(a).append("\n\n</li>");
        }
        faqAnswer.add(ans.toString());
      }
      faqAdapter = new CancelReasonsAdapter(faqQuestions, faqAnswer, false);
      faqList.setAdapter(faqAdapter);
      // At most six FAQ groups are shown at first. The flag records that more exist beyond the
      // sixth.
      if (faqQuestions.size() > 6) {
        faqDismissHandled = true;
        faqAdapter.setGroupCount(6);
      } else {
        faqDismissHandled = false;
        faqAdapter.setGroupCount(faqQuestions.size());
      }
      faqAdapter.notifyDataSetChanged();
      categoryCoursesLayout.setVisibility(View.VISIBLE);
      courseHeaderText.setText(String.format("%s Courses for you under\nAcme Unlimited", data.getCatName()));
      Course lastCourse = new Course("And 450+ courses of other categories", "https://lh3.googleusercontent.com/-G5e0hIS4Pr4/W2RQV0yvofI/AAAAAAAAmw8/nwtnxdRq4DMg7p8WSKvhPAI5FMSIgeaqQCL0BGAYYCw/h152/2018-08-03.png", 0, 0, 0);
      // The closing tile is added to the data object's own list. Applying the same object again
      // would add a second tile. courseList itself is cleared at the top, so it holds no leftovers
      // from a previous call.
      data.getCatCourseElasticList().add(lastCourse);
      courseList.addAll(data.getCatCourseElasticList());

      courseAdapter = new CourseAdapter(courseList, new CourseClickListener() {
        @Override
        public void onCourseClicked(View view, int position) {
          // The position is checked against the list bounds before the click is logged. Only
          // in-range positions are counted.
          if (position > -1 && position < courseList.size()) {
            analytics.logEvent("Sub_courses_for_you_click", null);
          }
        }
      });
      int courseCount = 0;
      // The grid shows at most nine courses, three rows of three. For example, 14 entries
      // including the closing tile show 9 and "View 5 more".
      if (courseList.size() > 9) {
        courseCount = 9;
        viewMoreText.setText(String.format("View %s more", courseList.size() - 9));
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

    if (!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equalsIgnoreCase("0")) {
      try {
        String catName = data.getCatName();
        // The second word of the category is read as the class number. "Class 10" unlocks "Class
        // 11", and classes above 11 hide the line. A non-numeric word throws
        // NumberFormatException, which is caught below and also hides the line.
        if (catName.contains("Class") && catName.split(" ").length > 1) {
          String classNumber = catName.split(" ")[1];
          int classInt = Integer.parseInt(classNumber);
          if (classInt <= 11) {
            classInt += 1;
            nextClassName = "Class " + classInt;
            alsoIncluded.setText(String.format("*Unlocks all Courses for %s as well", nextClassName));
            alsoIncluded.setOnClickListener(view -> openSearchResults(view));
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
      // With no category, only the generic unlock message is set, and the "also included" line is
      // left as it was.
      unlockAllMessage.setText(R.string.unlock_all_message);
      unlockAllMessage2.setText(R.string.unlock_all_message);
    }

    // E-money is shown and saved only when the value is non-empty, not "0" and numeric. Otherwise
    // both e-money areas are hidden and the saved value is left as it was.
    if (!TextUtils.isEmpty(data.getTotalEmoney()) && !data.getTotalEmoney().equalsIgnoreCase("0")
        && AppUtils.isValidNumber(data.getTotalEmoney())) {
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

    // A zero monthly or yearly price is treated as bad data. Returning here skips prices, default
    // plan selection, end dates and all subscriber or non-subscriber UI. The earlier fields, FAQs
    // and course grid are already filled by this point.
    if (data.getOneMonthAmount() == 0 || data.getOneYearAmount() == 0) {
      errorLayout.setVisibility(View.VISIBLE);
      errorText.setText(R.string.something_went_wrong);
      return;
    }
    yearlyPriceText.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneYearAmount())));
    annualPrice2.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneYearAmount())));
    monthlyPrice.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneMonthAmount())));
    monthlyPrice2.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getOneMonthAmount())));
    if (data.getBiYearlySubscriptionAmount() != 0) {
      biAnnualPlanCardLayout.setVisibility(View.VISIBLE);
      biAnnualPlanCard.setVisibility(View.VISIBLE);
      biAnnualPrice.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getBiYearlySubscriptionAmount())));
      biAnnualPrice2.setText(String.format("%s%s", data.getShowCurrencySymbol(), priceFormat.format(data.getBiYearlySubscriptionAmount())));
    } else {
      biAnnualPlanCardLayout.setVisibility(View.GONE);
      biAnnualPlanCard.setVisibility(View.GONE);
    }
        // The struck-through price appears only when it is above the price actually charged. When
        // the condition fails, these views keep whatever text they already had.
        if (data.getBiYearlySubscriptionShowingAmount() != 0 && data.getBiYearlySubscriptionShowingAmount() > data.getBiYearlySubscriptionAmount()) {
            String text = "₹" + priceFormat.format(data.getBiYearlySubscriptionShowingAmount());
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
            biAnnualOriginalPrice.setText(spannableString);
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

    if (!TextUtils.isEmpty(data.getMonthlySTypeMessage())) {
      monthlyShortMessage.setText(data.getMonthlySTypeMessage());
      monthlyShortMessage2.setText(data.getMonthlySTypeMessage());
    }
    if (!TextUtils.isEmpty(data.getYearlySTypeMessage())) {
      annualShortMessage.setText(data.getYearlySTypeMessage());
      annualShortMessage2.setText(data.getYearlySTypeMessage());
    }

    if (!TextUtils.isEmpty(data.getBiyearlySTypeMessage())) {
      biAnnualDurationText.setText(data.getBiyearlySTypeMessage());
      biAnnualDurationText2.setText(data.getBiyearlySTypeMessage());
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
      biAnnualMessage.setText(String.format("%s", data.getBiyearlyMessage()));
      biAnnualMessage2.setText(String.format("%s", data.getBiyearlyMessage()));
      AppLogger.log("getBiyearlyMessageLine2", data.getBiyearlyMessage());
    }

    if (!TextUtils.isEmpty(data.getCatName()) && data.getCatName().contains("Class")) {
      String str = "";
      if (!TextUtils.isEmpty(data.getBiyearlyMessageLine2())) {
        str = data.getBiyearlyMessageLine2();
      }
      // Categories containing "Class" default to the bi-annual plan, all others to the annual
      // plan. The click runs the card's normal click handling as if the user tapped it.
      biAnnualPlanCardLayout.performClick();
      popular.setText(String.format("Popular now among %s students ・  %s", data.getCatName(), str));
      popular.setVisibility(View.VISIBLE);
      popular2.setText(String.format("Popular now among %s students ・ %s", data.getCatName(), str));
      popular2.setVisibility(View.VISIBLE);
    } else {
      popular.setVisibility(View.GONE);
      popular2.setVisibility(View.GONE);
      annualLayout.performClick();
    }

    monthlyEndDate = data.getMonthlyEndDate();
    yearlyEndDate = data.getYearlyEndDate();
    biAnnualEndDate = data.getBiYearlyEndDate();

    if (!alreadySubscribed) {
      layoutFeatureNine.setVisibility(View.GONE);
      layoutFeatureEleven.setVisibility(View.GONE);
      if (data.getJoinedInLastOneHour() != 0) {
        joinedText.setVisibility(View.VISIBLE);
        joinedText.setText(String.format(Locale.ENGLISH, "%d users joined in the last hour", data.getJoinedInLastOneHour()));
      } else {
        joinedText.setVisibility(View.GONE);
      }

      // When a coupon code is set, the error layout stays up for three seconds before it is
      // hidden, so its message can be read.
      if (!TextUtils.isEmpty(couponCode)) {
        new Handler().postDelayed(() -> hideErrorLayout(), 3000);
      } else {
        errorLayout.setVisibility(View.GONE);
      }

      // The offer timer is shown only for the last 48 hours of the offer
      if (data.isShowTimer() && data.getRemainingSeconds() <= 172800) {
        timerLayout.setVisibility(View.VISIBLE);
        // The timer is replaced whenever the data is applied again. Cancelling it first keeps two
        // timers from writing to the offer text at once.
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        // The cast to long comes before the multiplication, so a large seconds count cannot
        // overflow int. Because of the 48-hour cap above, the timer runs for at most 172,800,000
        // ms. When it finishes, the details are reloaded so the screen drops the expired offer.
        countDownTimer = new CountDownTimer((long) data.getRemainingSeconds() * 1000, 1000) {

          @Override
          public void onTick(long millisUntilFinished) {
            // Hours are not folded into days, because the offer timer only runs within 48 hours.
            // Minutes and seconds are the remainders. For example, 90,061,000 ms shows as 25h 01m
            // 01s.
            offerTimerText.setText(String.format(Locale.ENGLISH, data.getYearlyOffer() + " ending in %02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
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
      // The server reports a subscription that the local session does not have yet. The session is
      // updated and the purchase broadcast is sent. The isSubscribed check stops later calls from
      // broadcasting again.
      if (userSession.getUser() != null && !userSession.getUser().isSubscribed()) {
        userSession.getUser().setSubscribed(true);
        broadcastContentPurchased();
      }
      layoutFeatureEleven.setVisibility(View.VISIBLE);
      showReferralInfo(data);
      layoutFeatureTen.setVisibility(View.GONE);
      layoutFeatureTwelve.setVisibility(View.GONE);
      errorLayout.setVisibility(View.GONE);
      // Posting to the scroll view delays the scroll until after the pending layout pass, when the
      // newly shown views have their positions.
      if (isPaymentInProgress) {
        scrollView.post(() -> scrollToView());
      }
      joinedText.setVisibility(View.GONE);
      subscribedText.setVisibility(View.VISIBLE);
      infinityMessage.setText(AppUtils.fromHtml("You are now an<font color='#C19E3A'><br>Acme Unlimited<br></font>member."));
      infinityMessage2.setText(AppUtils.fromHtml("You are now an<font color='#C19E3A'><br>Acme Unlimited<br></font>member."));
      contentLayout.setVisibility(View.VISIBLE);
      textFeatureFour.setText("Valid till " + data.getSubscriptionEndDate());
      optionTextTwo.setText("Valid till " + data.getSubscriptionEndDate());
      unlockAllMessage.setVisibility(View.GONE);
      unlockAllMessage2.setVisibility(View.GONE);
      optionTextThree.setVisibility(View.GONE);
      newMessage.setText(AppUtils.fromHtml("Acme wishes you a great result in the upcoming exam. If you face any problems - feel free to mail us on <b>support@acme.example</b>"));
      layoutFeatureNine.setVisibility(View.VISIBLE);
      String endDateStr = data.getSubscriptionEndDate();
      if (!TextUtils.isEmpty(endDateStr)) {
        try {
          // No locale is given, so month names are parsed in the device's default locale. Any
          // parse failure is caught below and only hides the expiry view.
          SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
          Date date = sdf.parse(endDateStr);
          long millis = date.getTime() - System.currentTimeMillis();
          // Integer division truncates toward zero, so 20.9 days counts as 20. An end date already
          // in the past gives zero or a negative count, which still passes the check below.
          int days = (int) (millis / (1000 * 60 * 60 * 24));

          // Subscription ends within 21 days: show the renewal countdown
          if (days < 21) {
            expiryView.setVisibility(View.VISIBLE);
            expiryLayout.setVisibility(View.VISIBLE);
            errorText2.setVisibility(View.VISIBLE);
            expiredNoticeText.setVisibility(View.GONE);
            layoutFeatureNine.setVisibility(View.GONE);
            unlockAllMessage.setVisibility(View.GONE);
            unlockAllMessage2.setVisibility(View.GONE);
            // The timer counts down to the subscription end date. If millis is zero or negative,
            // CountDownTimer calls onFinish at once, so the zeroed countdown is shown.
            countDownTimer = new CountDownTimer(millis, 1000) {
              @Override
              public void onTick(long millisUntilFinished) {
                daysText.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toDays(millisUntilFinished), "Days"));
                hours.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), "Hours"));
                minutes.setText(getString(R.string.time_left_format, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), "Minutes"));
                seconds.setText(getString(R.string.time_left_format_without_colon, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), "Seconds"));
              }

              @Override
              public void onFinish() {
                daysText.setText(getString(R.string.time_left_format, 0, "Days"));
                hours.setText(getString(R.string.time_left_format, 0, "Hours"));
                minutes.setText(getString(R.string.time_left_format, 0, "Minutes"));
                seconds.setText(getString(R.string.time_left_format_without_colon, 0, "Seconds"));
              }
            }.start();
            expiryView.setOnClickListener(v -> restartForRenewal(v));
          } else {
            expiryView.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
          expiryView.setVisibility(View.GONE);
        }
      }
    }
  }
}
