package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.adapter.CouponAdapter;
import com.valmerix.adapter.SelectableListAdapter;
import com.valmerix.class10.R;
import com.valmerix.databinding.DialogCouponWarningBinding;
import com.valmerix.datamodels.Coupon;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.UserSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * DefaultLocale covers the String.format calls, which use the device's default locale.
 */
@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private static long lastClickTime = 0;
    private TextView tvCouponDetail2;
    private TextView monthlyPlanTitle;
    private TextView annualPlanTitle;
    private SubscriptionPaymentData subscriptionData;
    private TextView biYearlyPlanTitle;
    private double actualAmount;
    private CardView viewAllCard;
    private TextView annualShortMessage;
    private AlertDialog alertDialog;
    private CardView viewMoreCard;
    private TextView biYearlyDurationText;
    private CourseAdapter courseAdapter;
    private LinearLayout couponAppliedLayout1;
    private LinearLayout coupon2Layout;
    private CancelReasonsAdapter cancelReasonAdapter;
    private ArrayList<String> faqQuestionsList;
    private TextView monthlyPrice;
    private TextView yearlyPriceText;
    private TextView emailUsButton;
    private String categoryName;
    private TextView biYearlyPrice;
    private TextView monthlyPrice2;
    private String inviteCode;
    private TextView annualPrice2;
    private TextView biYearlyPriceStrike;
    private String validCouponCode;
    private String nextClassName;
    private TextView priceText;
    private String appliedCoupon;
    private TextView couponButton;
    private String appliedReferral;
    private String giftCode;
    private TextView examDescText1;
    private TextView examDescText2;
    private TextView biYearlyBadge;
    private TextView biYearlyBadge2;
    private TextView claimRemainingAmount;
    private TextView applyWallet;
    private TextView applyWallet3;
    private FirebaseAnalytics analytics;
    private UserSession userSession;
    private boolean isApplyEMoney;
    private RelativeLayout placeHolderLayout;
    private TextView applyReferral;
    private TextView finalPriceView;
    private LinearLayout monthlyLayout;
    private LinearLayout monthly2Layout;
    private LinearLayout annualLayout;
    private NestedScrollView scrollView;
    private LinearLayout annual2Layout;
    private TextView popular;
    private ArrayList<Course> courseList;
    private LinearLayout biennialLayout;
    private TextView popular2;
    private ArrayList<Slider> sliderArrayList;
    private LinearLayout biennial2Layout;
    private TextView applyReferral2;
    private TextView tvExpiredNotice;
    private LinearLayout categoryCoursesLayout;
    private boolean faqDismissHandled;
    private TextView couponApplied;
    private TextView bannerText;
    private LinearLayout dotsLayout;
    private TextView whatsAppButton;
    private TextView cancelTitle;
    private TextView couponApplied2;
    final String[] reasonHints = new String[]{"What else do you need?", "What amount are you able to afford?", "Prices might rise soon! Any idea by when will you buy?", "", "Please specify your reason so that we can help you serve better…"};
    // The amount for the selected plan. It stays 0 until a plan is chosen.
    private double finalAmount = 0.0;
    // Shown after the currency symbol as "<symbol><value> off".
    private String couponDiscountValue = "";
    private String appliedReferralValue = "";
    // Plan codes used in this class: -1 means none chosen, 1 is monthly, 2 is yearly and 4 is
    // two-year. The remove-coupon and proceed branches test these exact values.
    private int selectedPlanType = -1;
    // Keeps at most one decimal place with no trailing zero: 499.0 shows as "499", and 499.25
    // shows as "499.2" under the default HALF_EVEN rounding.
    private DecimalFormat priceFormat = new DecimalFormat("#.#");
    // The coupon is displayed as applied only while this is true and inviteCode is not empty.
    private boolean couponActive = false;
    private String shareMessage = "";

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnOk) {
            loadSubscriptionDetails();

        } else if (id == R.id.cvViewmore1) {
            viewMoreCard.setVisibility(View.GONE);
            faqDismissHandled = false;
            // Shows every FAQ group. A null list gives zero groups.
            cancelReasonAdapter.setGroupCount(faqQuestionsList != null ? faqQuestionsList.size() : 0);
            cancelReasonAdapter.notifyDataSetChanged();

        } else if (id == R.id.cvViewAll) {
            // Removes the item cap so every course is shown, and the "view all" card is hidden.
            courseAdapter.setItemCount(courseList.size());
            courseAdapter.refreshItems();
            viewAllCard.setVisibility(View.GONE);

            analytics.a("Sub_view_more_btn", null);
            savePageEvent(getString(R.string.view_more), "Sub_view_more_btn");

        } else if (id == R.id.tvRemoveCoupon || id == R.id.tvRemoveCoupon2) {
            analytics.a("Sub_coupon_remove", null);

            // Clearing both couponActive and inviteCode stops the plan handlers from re-showing
            // the coupon. Every price then falls back to its post-e-money value.
            couponActive = false;
            inviteCode = "";
            appliedReferralValue = "";
            applyReferral.setVisibility(View.VISIBLE);
            applyReferral2.setVisibility(View.VISIBLE);
            applyReferral.setText(getString(R.string.have_referral_code));
            applyReferral2.setText(getString(R.string.have_referral_code));
            couponAppliedLayout1.setVisibility(View.GONE);
            coupon2Layout.setVisibility(View.GONE);

            if (subscriptionData != null) {
                monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
                monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
                yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                // These restored amounts are what the annual and two-year handlers read into
                // finalAmount later, so after removal the coupon-reduced price is no longer
                // offered. Double.parseDouble needs a numeric string, or it throws.
                subscriptionData.setOneYearAmount(Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
                subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
                // Only the summary for the currently selected plan is refreshed. With no plan
                // selected (-1), priceText keeps its current text.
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
            analytics.a("Sub_ask_to_pay", null);
            startDirectPayment();

        } else if (id == R.id.llMonthly || id == R.id.llMonthly2) {
            // The badge shows only while the two-year plan is selected.
            biYearlyBadge.setVisibility(View.INVISIBLE);
            biYearlyBadge2.setVisibility(View.INVISIBLE);

            if (id == R.id.llMonthly)
                analytics.a("Sub_plan_monthly", null);
            else
                analytics.a("Sub_plan_monthly_end", null);

            savePageEvent(monthlyPlanTitle.getText().toString(), "Sub_plan_monthly");

            // Each plan appears in two rows (the "_end" events come from the second one), so both
            // copies are kept selected in step.
            biennialLayout.setSelected(false);
            annualLayout.setSelected(false);
            monthlyLayout.setSelected(true);
            biennial2Layout.setSelected(false);
            annual2Layout.setSelected(false);
            monthly2Layout.setSelected(true);

            // Selected plan set to monthly subscription
            finalAmount = subscriptionData != null ? subscriptionData.getOneMonthAmount() : 0;
            actualAmount = subscriptionData != null ? subscriptionData.getOneMonthShowingAmount() : 0;

            String period = "For 1 Month plan";
            if (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getMonthlySTypeMessage())) {
                String duration = subscriptionData.getMonthlySTypeMessage();
                // "Till ..." messages cover more than a month: "Till exam" becomes "Till exam
                // plan". Any message that is neither "Till" nor "monthly" sets period to null,
                // which leaves finalPriceView empty.
                if (duration.contains("Till") || duration.contains("till"))  // duration > 1 month
                    period = "" + duration + " plan";
                // In case duration == 1 month
                else if (duration.equalsIgnoreCase("monthly"))
                    period = "For 1 Month plan";
                else period = null;
            }

            // Without subscription data the price is null, and priceText shows empty.
            String price = subscriptionData != null ? (subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount)) : null;

            priceText.setText(price);
            finalPriceView.setText(period);

            selectedPlanType = 1;
            // Coupons don't apply to the monthly plan, so the coupon rows are hidden and the
            // referral slots show a warning instead. inviteCode and couponActive are kept, so
            // switching back to a yearly or two-year plan shows the coupon again.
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

            // If categoryName is null, %s prints "null".
            examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
            examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));

        } else if (id == R.id.llAnnual || id == R.id.llAnnual2) {
            biYearlyBadge.setVisibility(View.INVISIBLE);
            biYearlyBadge2.setVisibility(View.INVISIBLE);

            if (id == R.id.llAnnual)
                analytics.a("Sub_plan_yearly", null);
            else
                analytics.a("Sub_plan_yearly_end", null);

            analytics.a("Sub_plan_yearly", null);
            savePageEvent(annualPlanTitle.getText().toString(), "Sub_plan_yearly");

            biennialLayout.setSelected(false);
            monthlyLayout.setSelected(false);
            annualLayout.setSelected(true);
            biennial2Layout.setSelected(false);
            monthly2Layout.setSelected(false);
            annual2Layout.setSelected(true);

            // Selected plan set to yearly subscription
            finalAmount = subscriptionData != null ? subscriptionData.getOneYearAmount() : 0;
            actualAmount = subscriptionData != null ? subscriptionData.getOneYearShowingAmount() : 0;

            String monthText = annualShortMessage.getText().toString();
            // A "yearly" message becomes "For <one_year> plan". Any other text is reused without
            // its "For " prefix: "For 18 Months" becomes "For 18 Months plan".
            String period = "For " + (monthText.equalsIgnoreCase("yearly") ? getString(R.string.one_year) : monthText.replace("For ", "")) + " plan";

            String price = subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount);

            priceText.setText(price);
            finalPriceView.setText(period);
            selectedPlanType = 2;

            // Re-shows the coupon state kept from an earlier selection. The banner reads
            // "<symbol><couponDiscountValue> off".
            if (!TextUtils.isEmpty(inviteCode) && couponActive) {
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                couponApplied.setText(AppUtils.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(AppUtils.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                tvCouponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);

            }

            examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
            examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));
            AppLogger.log("OneYearAmount", subscriptionData.getOneYearAmount() + "");
            AppLogger.log("Emoney", subscriptionData.getTotalEmoney() + "");

            AppLogger.log("FinalAmount", subscriptionData.getFinalYearlyPriceAfterUseEmoney() + "");

        } else if (id == R.id.llBiennial || id == R.id.llBiennial2) {
            biYearlyBadge.setVisibility(View.VISIBLE);
            biYearlyBadge2.setVisibility(View.VISIBLE);

            if (id == R.id.llBiennial)
                analytics.a("Sub_plan_biyearly", null);
            else
                analytics.a("Sub_plan_biyearly_end", null);

            savePageEvent(biYearlyPlanTitle.getText().toString(), "Sub_plan_biyearly");

            monthlyLayout.setSelected(false);
            annualLayout.setSelected(false);
            biennialLayout.setSelected(true);
            monthly2Layout.setSelected(false);
            annual2Layout.setSelected(false);
            biennial2Layout.setSelected(true);

            // Selected plan set to two-year subscription
            finalAmount = subscriptionData != null ? subscriptionData.getBiYearlySubscriptionAmount() : 0;
            actualAmount = subscriptionData != null ? subscriptionData.getBiYearlySubscriptionShowingAmount() : 0;

            // Strips "For " so it isn't doubled: "For 2 Years" becomes "For 2 Years plan".
            String duration = biYearlyDurationText.getText().toString().replace("For ", "");
            String price = subscriptionData.getShowCurrencySymbol() + priceFormat.format(finalAmount);
            String period = "For " + duration + " plan";

            priceText.setText(price);
            finalPriceView.setText(period);
            selectedPlanType = 4;

            if (!TextUtils.isEmpty(inviteCode) && couponActive) {
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                couponApplied.setText(AppUtils.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(AppUtils.fromHtml("</b></font>" + inviteCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                tvCouponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
            }

            // For a school class below Class 12 the two-year plan also covers the next class
            if (!TextUtils.isEmpty(nextClassName) && !TextUtils.isEmpty(categoryName) && categoryName.contains("Class")
                    && !categoryName.equalsIgnoreCase("Class 12")) {
                // With "Class 10" and nextClassName "Class 11", this reads "Notes for Class 10 and
                // Class 11".
                examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s and %s", categoryName, nextClassName));
                examDescText2.setText(String.format("Unlock all that you need for %s and %s", categoryName, nextClassName));
            } else {
                examDescText1.setText(String.format("Unlimited Tests, Videos and\nNotes for %s", categoryName));
                examDescText2.setText(String.format("Unlock all that you need for %s", categoryName));
            }

        } else if (id == R.id.tvCall || id == R.id.tvCall2) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // A fixed number is dialled when the server sends no contact number or an empty one.
            // ACTION_DIAL only fills in the dialer; it never places the call.
            callIntent.setData(Uri.parse("tel:" + (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()) ? subscriptionData.getContactNumber() : "5550100000")));
            // Without an app that handles the intent, startActivity would throw
            // ActivityNotFoundException.
            if (callIntent.resolveActivity(getPackageManager()) != null)
                startActivity(callIntent);

        } else if (id == R.id.tvMail) {
            savePageEvent(emailUsButton.getText().toString(), "Sub_contact_us_email");

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // The mailto: data with ACTION_SENDTO limits the handlers to email apps.
            emailIntent.setData(Uri.parse("mailto:support@studyhub.example"));
            if (emailIntent.resolveActivity(getPackageManager()) != null)
                startActivity(emailIntent);

        } else if (id == R.id.tvWhatsApp || id == R.id.tvWhatsApp2) {
            savePageEvent(whatsAppButton.getText().toString(), "Sub_contact_us_whatsapp");

            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
            // Falls back to a fixed number when the server sends none or an empty one.
            whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getWhatsAppNumber()) ? subscriptionData.getWhatsAppNumber() : "915550100000")));
            if (whatsappIntent.resolveActivity(getPackageManager()) != null)
                startActivity(whatsappIntent);
            else
                Toast.makeText(this, "Please install WhatsApp to use this", Toast.LENGTH_LONG).show();

        } else if (id == R.id.tvShare1 || id == R.id.tvShare3) {
            String message = "I just joined StudyHub Infinity! You should try it too. You can also use my code " + subscriptionData.getReferralCode() + " for a sweet discount as well. https://www.studyhub.example/Subscription?invite=" + subscriptionData.getReferralCode();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            // The chooser lets the user pick any app that takes plain text.
            startActivity(Intent.createChooser(sharingIntent, "Share using"));

        } else if (id == R.id.tvWhatsApp1 || id == R.id.tvWhatsApp3) {
            String message = "I just joined StudyHub Infinity! You should try it too. You can also use my code " + subscriptionData.getReferralCode() + " for a sweet discount as well. https://www.studyhub.example/Subscription?invite=" + subscriptionData.getReferralCode();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            // Limits the share to the WhatsApp package. If it isn't installed, resolveActivity
            // returns null and a toast is shown instead.
            sharingIntent.setPackage("com.whatsapp");
            if (sharingIntent.resolveActivity(getPackageManager()) != null)
                startActivity(sharingIntent);
            else
                Toast.makeText(this, "Please install WhatsApp to use this", Toast.LENGTH_LONG).show();

        } else if (id == R.id.tvContactUs) {
            // This reuses the shared alertDialog field. Any dialog shown earlier through it is no
            // longer referenced.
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

            // The item listener receives every dialog view so that choosing a problem can swap the
            // list for a comment box.
            lvOption.setOnItemClickListener(new NeedHelpItemClickListener(this, lvOption, edtComment, tvCheckFaq, tvSubmitProblem, tvSubheader, tvTitle, groupHeaderList));

            tvSubmitProblem.setOnClickListener(v -> submitCustomReason(edtComment, v));
            tvCheckFaq.setOnClickListener(v -> dismissCancelDialog(v));

            alertDialog = new AlertDialog.Builder(this).u(dialogView).d(true).a();
            // The key listener gets the dialog views so it can step back through the help flow on
            // the back key.
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> onCancelDialogKey(edtComment, tvTitle, tvSubheader, lvOption, tvSubmitProblem, tvCheckFaq, dialog, keyCode, event));

            try {
                // Showing a dialog on a finishing or destroyed activity throws a
                // BadTokenException. The check and the catch keep that from crashing the screen.
                if (!isFinishing() && !isDestroyed()) {
                    analytics.a("Sub_contact_us_popup_view", null);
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
            if (monthlyLayout.isSelected() || monthly2Layout.isSelected()) {
                Dialog warnDialog = new Dialog(this);
                DialogCouponWarningBinding binding = DialogCouponWarningBinding.inflate(getLayoutInflater());
                warnDialog.setCancelable(true);
                warnDialog.setContentView(binding.getRoot());
                binding.btnClose.setOnClickListener(v -> warnDialog.dismiss());
                warnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                warnDialog.show();
                // Returning here keeps the coupon dialog and its server request from opening for
                // the monthly plan.
                return;
            }

            if (id == R.id.tvApplyReferral)
                analytics.a("Sub_input_have_a_referral_code", null);
            else
                analytics.a("Sub_input_have_a_referral_code_end", null);

            // The page event is logged with the label text the referral button shows at that
            // moment.
            savePageEvent(applyReferral.getText().toString(), "Sub_input_have_a_referral_code");

            View dialogView = View.inflate(this, R.layout.dialog_apply_coupon, null);
            EditText etCoupon = dialogView.findViewById(R.id.etCoupon);
            TextView tvOR = dialogView.findViewById(R.id.tvOR);

            RecyclerView rvCoupons = dialogView.findViewById(R.id.rvCoupons);
            rvCoupons.setLayoutManager(new LinearLayoutManager(this));

            // Coupons are requested for the currency the prices are shown in.
            CommonParams mCommonParams = new CommonParams.Builder()
                    .add("token", userSession.getToken())
                    .add("apiKey", "YOUR_API_KEY")
                    .add("currentCurrencyType", subscriptionData.getShowCurrencyType())
                    .build();

            RestClient.getNewApiInterface().getAvailableCoupons(mCommonParams.getMap()).d0(new ResponseResolver<ArrayList<Coupon>>(this, "getAvailableCouponsDetails", mCommonParams.toString()) {

                @Override
                public void success(final ArrayList<Coupon> coupons) {
                    // With an empty list, only manual code entry is left, so the "OR" divider is
                    // hidden as well.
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
                    tvOR.setVisibility(View.GONE);
                    rvCoupons.setVisibility(View.GONE);
                }

                private void selectCoupon(ArrayList<Coupon> coupons, View view, int position) {
                    // RecyclerView reports -1 (NO_POSITION) for an item no longer bound. This
                    // check also guards any index past the end of the list.
                    if (position <= -1 || position >= coupons.size())
                        return;
                    String couponCode = coupons.get(position).getCouponCode();
                    String discountAmount = String.valueOf(coupons.get(position).getFixedDiscountAmount());

                    applyCoupon(couponCode, discountAmount);
                    // The server callback runs after this onClick has returned, so alertDialog
                    // already refers to the coupon dialog assigned below.
                    alertDialog.dismiss();
                }
            });

            // Manual entry reads the typed code from etCoupon.
            dialogView.findViewById(R.id.tvApplyCoupon).setOnClickListener(v -> applyReferralCode(etCoupon, v));

            alertDialog = new AlertDialog.Builder(this).u(dialogView).d(true).a();

            try {
                if (!isFinishing() && !isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tvGiftToSomeone) {
            analytics.a("Sub_gift_infinity", null);
            showInfoDialog();

        } else if (id == R.id.tvClaim) {
            CommonParams mCommonParams = new CommonParams.Builder()
                    .add("token", userSession.getToken())
                    .add("apiKey", "YOUR_API_KEY")
                    .build();

            RestClient.getNewApiInterface().claimForReferral(mCommonParams.getMap()).d0(new ResponseResolver<StatusMessage>(this, true, true, "ClaimForReferral", mCommonParams.toString()) {

                @Override
                public void success(StatusMessage response) {
                    // Only status 200 counts as success. Every other status shows the generic
                    // error.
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
                    .add("token", userSession.getToken())
                    .add("apiKey", "YOUR_API_KEY")
                    .build();

            RestClient.getNewApiInterface().getUserSpecificCouponCode(mCommonParams.getMap()).d0(new ResponseResolver<StatusMessage>(this, true, true, "GetUserSpecificCouponInstallLink", mCommonParams.toString()) {

                @Override
                public void success(StatusMessage response) {
                    // The returned message is appended as the Play Store referrer parameter. An
                    // empty message gets the error toast and no share.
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
            analytics.a("Sub_bottom_join_for_floating_click", null);
            savePageEvent(priceText.getText().toString(), "Sub_bottom_join_for_floating_click");

            // E-money is applied without the user's tap before the amount is checked and payment
            // opens.
            applyEmoney(false);
            // The warning shows only when a plan is selected but its amount is zero. With no plan
            // selected (-1), the payment options open directly.
            if (finalAmount == 0 && selectedPlanType != -1)
                Toast.makeText(this, "Please select an option first", Toast.LENGTH_LONG).show();
            else
                openPaymentOptions("", "", "");

        } else if (id == R.id.tvApplyWallet || id == R.id.tvApplyWallet3 || id == R.id.llWallet || id == R.id.llWallet3) {
            // This runs for both the text links and the wallet rows.
            applyEmoney(true);

        } else if (id == R.id.btnContinue) {
            // RESULT_OK tells the calling screen to proceed. The zero transition removes the exit
            // animation.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
