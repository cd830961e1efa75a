package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.valmerix.ViewIds;
import com.valmerix.LayoutIds;
import com.valmerix.StringResources;
import com.valmerix.StyleResources;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.callback.PaymentFragmentCallback;
import com.valmerix.commondialog.PaymentFailureDialogFragment;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.DialogNotificationPermissionBinding;
import com.valmerix.databinding.LayoutPaymentBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.sdkSingletonClasses.TruecallerSdkHolder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PopupType;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback,
        PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public SharedPreferences prefs;
    public com.facebook.appevents.j logger;
    public String appVersion;
    /**
     * This field is static, so the last popup type is shared by every HomeActivity instance.
     */
    public static PopupType currentPopupType;
    public UserCacheManager userCacheManager;
    public UserData userData;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros. For example, 33.333 prints as
     * "33.33" and 20.0 prints as "20".
     */
    public final DecimalFormat price = new DecimalFormat("#.##");
    public HomeActivity homeActivity;
    public TextView textView;
    public SubscriptionViewModel viewModel;
    public ActivityHomeBinding binding;
    public PayUtilUseCases payUtilUseCases;
    public FirebaseAnalytics firebaseAnalytics;


    // payment
    public String transactionId;
    public String catId;
    public int bundleId;
    public String bundleTitle;

    public String failedCommaSeperatedIds;
    public int failedPurchasedType;
    public String adText;
    public String failedBundleEndDate;
    public String failedActualAmount;
    public String couponCode;
    public String amountText;
    public String deepLinkUrl;
    public int failedPopupShownCount;
    public String examName;
    public String courseTitle;
    public boolean hasPartnerCourses;
    public boolean isDataLoaded;
    public Razorpay razorpay;
    public Long lastClickTime = 0L;

    // Analytics helpers reused across multiple logging calls
    public final Bundle analyticsParams = new Bundle();
    public final Bundle facebookBundle = new Bundle();

    public final void showAlreadyInstalledDialog(boolean isForDownloadApp) {
        View sheetView = getLayoutInflater().inflate(LayoutIds.dialog_valmerix_already_installed, null, false);

        int id = ViewIds.tvCancel;
        TextView tvCancel = (TextView) com.facebook.internal.security.b.r(id, sheetView);
        if (tvCancel != null) {
            id = ViewIds.tvDescription;
            TextView tvDescription = (TextView) com.facebook.internal.security.b.r(id, sheetView);
            if (tvDescription != null) {
                id = ViewIds.tvSwitchApp;
                TextView tvSwitchApp = (TextView) com.facebook.internal.security.b.r(id, sheetView);
                if (tvSwitchApp != null) {
                    id = ViewIds.tvTitle;
                    TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, sheetView);
                    if (tvTitle != null) {
                        // The root of the inflated layout must be a LinearLayout, or this cast
                        // throws ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) sheetView;

                        com.google.android.material.bottomsheet.h bottomSheetDialog = new com.google.android.material.bottomsheet.h(this);

                        bottomSheetDialog.setContentView(linearLayout);
                        bottomSheetDialog.setCancelable(true);

                        tvSwitchApp.setOnClickListener(view -> {
                            if (isForDownloadApp) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.learnapp"));
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                }
                            } else {
                                // Reuses the drawer's switch-to-app button so the same switch flow
                                // runs.
                                binding.navigationDrawer.tvSwitchToApp.performClick();
                            }

                            bottomSheetDialog.dismiss();
                        });

                        tvCancel.setOnClickListener(new DismissDialogClickListener(bottomSheetDialog));

                        if (isForDownloadApp) {
                            tvTitle.setText(getString(StringResources.download_the_main_app));
                            tvSwitchApp.setText(getString(StringResources.download));
                            tvDescription.setText(getString(StringResources.unlock_download_app));
                        }
                        try {
                            // The dialog is shown only while the activity is alive, because
                            // showing a window on a finishing or destroyed activity can throw.
                            // currentPopupType is set only after show returns.
                            if (!isDestroyed() && !isFinishing()) {
                                bottomSheetDialog.show();
                                currentPopupType = PopupType.SWITCH_OR_DOWNLOAD_APP;
                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
            }
        }
        // id always holds the last view looked up, so the exception names the first required view
        // that was missing from the sheet layout.
        String contentResourceName = sheetView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(contentResourceName));
    }

    public final void showNotificationPermissionDialog(String title, String message) {
        // The popup type is set before the alive check, so it changes even when the dialog ends up
        // not shown.
        currentPopupType = PopupType.NOTIFICATION_PERMISSION_USER;
        firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_view", null);
        DialogNotificationPermissionBinding notificationPermissionBinding = DialogNotificationPermissionBinding.inflate(getLayoutInflater());
        ((MaterialTextView) notificationPermissionBinding.tvTitle).setText(title);
        ((MaterialTextView) notificationPermissionBinding.tvMessage).setText(message);

        com.google.android.material.bottomsheet.h bottomSheetDialog = new com.google.android.material.bottomsheet.h(StyleResources.AppBottomSheetDialogTheme2, this);
        bottomSheetDialog.setContentView(notificationPermissionBinding.getRoot());
        bottomSheetDialog.setCancelable(false);

        notificationPermissionBinding.tvNotNow.setOnClickListener(v -> {
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_no_click", null);
                androidx.activity.o.i(prefs, "NOTIF_PERMISSION_DECLINED", true);
                bottomSheetDialog.dismiss();
            }
            // The sync runs even when the activity is finishing and the dialog is left
            // undismissed.
            syncNotificationPermission(true);
        });

        View.OnClickListener yesClickListener = v -> {
            try {
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_yes_click", null);
                // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26. Below that, the dialog
                // is just dismissed without opening settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        bottomSheetDialog.dismiss();
                    }
                } else {
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        bottomSheetDialog.dismiss();
                    }
                }
                syncNotificationPermission(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        notificationPermissionBinding.tvTurnOn.setOnClickListener(yesClickListener);
        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
            bottomSheetDialog.show();
        }
    }


    public final void showPaymentFailurePopup() {
        // With no network the method returns before reading prefs or changing the shown count.
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            return;
        }

        prefs.getInt("failed_default_payment_gateway_phonepe", -1);
        prefs.getInt("failed_default_payment_gateway_gpay", -1);


        failedCommaSeperatedIds = prefs.getString("failed_courseid", "");
        prefs.getString("failed_catid", "");
        prefs.getString("failed_cat_name", "");
        failedPurchasedType = prefs.getInt("failed_purchased_type", -1);
        adText = prefs.getString("failed_currency_type", "");
        failedBundleEndDate = prefs.getString("failed_bundle_end_date", "");
        failedActualAmount = prefs.getString("failed_actual_amount", "");
        couponCode = prefs.getString("failed_invite_token", "");
        amountText = prefs.getString("failed_final_amount", "");

        prefs.getString("failed_gift_name", "");
        prefs.getString("failed_gift_email", "");
        prefs.getString("failed_gift_phone", "");


        deepLinkUrl = prefs.getString("failed_currency_symbol", "");

        // The count goes up on every call that passes the network check, even when the dialog is
        // later skipped. Values above 3 are pinned to 4, so 3 becomes 4 and 4 becomes 5 and then
        // 4. The stored count therefore never goes past 4.
        failedPopupShownCount++;
        if (failedPopupShownCount > 3) {
            failedPopupShownCount = 4;
        }
        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply();



        firebaseAnalytics.logEvent("Learn_FailPop_View", null);

        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);

        currentPopupType = PopupType.PAYMENT_FAILURE;


        // A new PayUtilUseCases replaces the previous one each time the popup is prepared.
        payUtilUseCases = new PayUtilUseCases(homeActivity, viewModel, HomeActivity.this);

        // Each callback stores razorpay, transactionId and appVersion on the activity.
        // onPaymentError and completePayment read those fields later, so the fields must be set
        // before a result arrives.
        final PaymentFailureDialogFragment paymentFailureDialogFragment = new PaymentFailureDialogFragment(payUtilUseCases, this, binding.mainContent.paymentProgressOverlay, new PaymentFragmentCallback() {
            @Override
            public void onPaymentFormRequested(Razorpay razorpay, String gatewayName, String key, String hash, String amount, String transactionId, String appVersion) {
                HomeActivity.this.razorpay = razorpay;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.appVersion = appVersion;
                binding.mainContent.paymentLayout.paymentRoot.setVisibility(View.VISIBLE);

                LoadingDialog.dismiss();


                binding.mainContent.paymentLayout.tvMembership.setText(String.format(getString(StringResources.membership) + " %s", failedBundleEndDate));


                // For any purchased type other than 1, the view shows both the saving and the
                // percent. With actual 500 and final 400, save is 100 and percentage is 20, giving
                // "₹100 (20%)" when the symbol is "₹". A parse failure is caught and leaves
                // tvDiscount unchanged.
                if (failedPurchasedType != 1) {
                    try {

                        Log.e("actualAmountSubcourse33", Double.parseDouble(failedActualAmount) + "");
                        String mrp = String.format("%s%s", deepLinkUrl, price.format(Double.parseDouble(failedActualAmount)));

                        int endIndex = (mrp != null) ? mrp.length() : 0; // Check for null before getting length
                        SpannableStringBuilder spannable = new SpannableStringBuilder(mrp);
                        spannable.setSpan(new StrikethroughSpan(), 0, endIndex, 0);
                        double save = (Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText));
                        double percentage = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText)) / Double.parseDouble(failedActualAmount)) * 100;
                        binding.mainContent.paymentLayout.tvDiscount.setText(String.format("%s%s", deepLinkUrl, price.format(save) + " (" + String.format("%s%%", price.format(percentage)) + ")"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Only the exact text "0" takes this branch. It hides the discount so the
                    // percentage is never computed with a zero divisor.
                    if (failedActualAmount.equalsIgnoreCase("0")) {
                        binding.mainContent.paymentLayout.tvDiscount.setText("0%");
                        binding.mainContent.paymentLayout.tvDiscount.setVisibility(View.GONE);
                        binding.mainContent.paymentLayout.tvDiscountLabel.setVisibility(View.GONE);
                    } else {
                        String mrp = String.format("%s%s", deepLinkUrl, price.format(Double.parseDouble(failedActualAmount)));

                        int endIndex = (mrp != null) ? mrp.length() : 0; // Check for null before getting length
                        SpannableStringBuilder spannable = new SpannableStringBuilder(mrp);
                        spannable.setSpan(new StrikethroughSpan(), 0, endIndex, 0);
                        double perc = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText)) / Double.parseDouble(failedActualAmount)) * 100;

                        // An exact 0.0 means the final amount equals the actual amount, so both
                        // the discount and its label are hidden.
                        if (perc != 0.0) {
                            binding.mainContent.paymentLayout.tvDiscount.setText(String.format("%s%%", price.format(perc)));
                        } else {
                            binding.mainContent.paymentLayout.tvDiscount.setVisibility(View.GONE);
                            binding.mainContent.paymentLayout.tvDiscountLabel.setVisibility(View.GONE);
                        }
                    }


                }

                if (amountText.equalsIgnoreCase("0")) {
                    try {

                        binding.mainContent.paymentLayout.tvFinalAmount.setText(String.format("%s%s", deepLinkUrl, price.format(Double.parseDouble(amountText))));
                    } catch (Exception e) {
                        binding.mainContent.paymentLayout.tvFinalAmount.setText(String.format("%s%s", deepLinkUrl, amountText));
                    }
                }

                LayoutPaymentBinding paymentLayout = binding.mainContent.paymentLayout;
                TextInputEditText editTextCity = paymentLayout.etCity;

                // The address fields are cleared on every opening of the form, so values from an
                // earlier attempt don't remain.
                paymentLayout.etPinCode.getText().clear();
                binding.mainContent.paymentLayout.etState.getText().clear();
                editTextCity.getText().clear();
                binding.mainContent.paymentLayout.etAddress.getText().clear();

                binding.mainContent.paymentLayout.etState.setOnKeyListener(null);
                binding.mainContent.paymentLayout.etState.setOnFocusChangeListener(new PaymentStateFocusListener(HomeActivity.this));
                binding.mainContent.paymentLayout.etState.setOnClickListener(new PaymentStateClickListener(HomeActivity.this));

                PaymentUtil paymentUtil = new PaymentUtil(HomeActivity.this);
                editTextCity.addTextChangedListener(new PaymentCityWatcher(HomeActivity.this, paymentUtil, editTextCity));
                // The buy button's listener is replaced on each call, so it always uses the latest
                // gateway, amount and hash.
                binding.mainContent.paymentLayout.btnBuyNow.setOnClickListener(new PaymentBuyNowClickListener(HomeActivity.this, gatewayName, amount, hash));
            }

            @Override
            public void onRazorpayReady(Razorpay razorpay, String baseUrl, String payId, String transactionId, String appVersion) {
                HomeActivity.this.razorpay = razorpay;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.appVersion = appVersion;
            }

            @Override
            public void onPhonePeIntentReady(Intent intent, String transactionId) {
                HomeActivity.this.transactionId = transactionId;
                try {
                    LoadingDialog.dismiss();
                    PackageManager packageManager = HomeActivity.this.getPackageManager();
                    boolean isAppInstalled;

                    try {
                        packageManager.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                        isAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isAppInstalled = false;
                    }

                    if (isAppInstalled) {
                        // PhonePe is launched only if its package is installed. The result comes
                        // back with request code 777. When the app is absent, nothing is started
                        // and the loading dialog is already dismissed.
                        HomeActivity.this.startActivityForResult(intent, 777);
                    }
                } catch (Exception e) {
                }
            }


            @Override
            public void onPaymentLoading(final String transactionIdd, String appVersion1, boolean isOpened) {
                HomeActivity.this.transactionId = transactionIdd;
                HomeActivity.this.appVersion = appVersion1;
                // true shows the overlay and loading dialog and hides the form. false hides both
                // the form and the overlay.
                if (isOpened) {
                    try {
                        binding.mainContent.paymentProgressOverlay.setVisibility(View.VISIBLE);
                        LoadingDialog.show(HomeActivity.this);
                        binding.mainContent.paymentLayout.paymentRoot.setVisibility(View.GONE);
                    } catch (Exception e) {
                        binding.mainContent.paymentLayout.paymentRoot.setVisibility(View.GONE);
                        binding.mainContent.paymentProgressOverlay.setVisibility(View.GONE);
                        Log.e("com.example", "Exception: ", e);
                    }

                } else {

                    binding.mainContent.paymentLayout.paymentRoot.setVisibility(View.GONE);
                    binding.mainContent.paymentProgressOverlay.setVisibility(View.GONE);

                    if (!isFinishing() && !isDestroyed()) {
                        if (LoadingDialog.isShowing()) {
                            LoadingDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onTransactionStarted(final String transactionIdd) {
                HomeActivity.this.transactionId = transactionIdd;
            }


            // Razorpay
            @Override
            public void onPaymentError(int i, String s) {
                // Errors are handled only after an earlier callback has stored a Razorpay
                // instance. When it is null, the overlay and loading dialog are left as they are.
                if (razorpay != null) {
                    binding.mainContent.paymentProgressOverlay.setVisibility(View.GONE);

                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            if (LoadingDialog.isShowing()) {
                                LoadingDialog.dismiss();
                            }
                        }

                        // Without a transaction id nothing is completed. Otherwise completePayment
                        // is called with an empty payment id, whereas onPaymentSuccess passes the
                        // Razorpay id.
                        if (TextUtils.isEmpty(transactionId)) {

                        } else {
                            completePayment("", appVersion);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            @Override
            public void onPaymentSuccess(String razorpayPaymentId) {
                binding.mainContent.paymentProgressOverlay.setVisibility(View.GONE);
                if (!isFinishing() && !isDestroyed()) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss();
                    }
                }
                completePayment(razorpayPaymentId, appVersion);
            }

        });


        Bundle bundle = new Bundle();

        // The fragment receives isIndianIP through its arguments. It defaults to true when the
        // pref was never stored.
        bundle.putBoolean("isIndianIP", isIndianIP);

        paymentFailureDialogFragment.setArguments(bundle);

        if (!isFinishing() && !isDestroyed()) {

            String failedCurrencyType = prefs.getString("failed_currency_type", "");
            String currencyType = prefs.getString("total_emoney_currency", "₹");
            String failed_currency_symbol = prefs.getString("failed_currency_symbol", "");
            // The failure dialog is shown only when the stored failed currency symbol equals the
            // current total_emoney_currency value, whose default is "₹". When they differ, the
            // popup is prepared and counted but never appears.
            if (deepLinkUrl.equalsIgnoreCase(prefs.getString("total_emoney_currency", "₹"))) {
                paymentFailureDialogFragment.show(getSupportFragmentManager(), paymentFailureDialogFragment.getTag());
            }
        }
    }

    public final void handlePhoneVerification(final String eventName) {
        final UserData userData = userCacheManager.getUserData();

        // Only users whose data is cached and whose mobile number is unverified are sent to phone
        // verification. The failed_status flag and the events below are recorded on every call.
        if (userData != null && !userData.isMobileVerified()) {

            final TruecallerSDK truecallerSDK = TruecallerSdkHolder.getInstance(homeActivity);
            // Truecaller is used only when it is usable and the number isn't marked as already
            // verified. Otherwise PhoneVerifyActivity is opened.
            if (truecallerSDK.isUsable() && !prefs.getBoolean("number_already_verified", false)) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSDK.getUserProfile(this);
            } else {
                // If Truecaller is not usable or the number is already verified
                Intent intent = new Intent(HomeActivity.this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                // A null bundle title is sent as an empty string.
                intent.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
                intent.putExtra("BundleIcon", "");
                startActivity(intent);
            }
        }

        prefs.edit().putBoolean("failed_status", true).apply();


        PaymentUtil paymentUtil = new PaymentUtil(HomeActivity.this);
        paymentUtil.saveBundleInfo(bundleId, bundleTitle);
        paymentUtil.logPaymentEvent(eventName, transactionId);
        logger.b(eventName, facebookBundle);
        firebaseAnalytics.logEvent(eventName, analyticsParams);
    }

    @Override
    public final void onCategorySelected(String name) {
        binding.mainContent.tvCourseTitle.setVisibility(View.VISIBLE);

        examName = name;
        // The broadcast and the saved catName happen only for a non-empty name.
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent("firstTimeCategoryCourse");
            intent.putExtra("catName", examName);
            androidx.localbroadcastmanager.content.a.a(this).c(intent);
            prefs.edit().putString("catName", examName).apply();

        }


        // For an empty name or "0", courseTitle keeps its previous value, which may still be null.
        // The text view is set either way.
        if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
            courseTitle = buildCourseTitle(examName);
        }

        binding.mainContent.tvCourseTitle.setText(courseTitle);
        binding.mainContent.tvCourseTitle.setEnabled(true);

        if (!TextUtils.isEmpty(examName)) {
            if (examName.contains("Class") || examName.contains("class")) {
                binding.navigationDrawer.tvChangeExam.setText(StringResources.change_add_exam);

            } else {
                binding.navigationDrawer.tvChangeExam.setText(StringResources.change_add_exam);
            }
        } else {
            binding.navigationDrawer.tvChangeExam.setText(StringResources.change_add_exam);
        }
    }


    public final void logPurchase() {
        // amountText must parse as a double, or NumberFormatException is thrown. adText, read from
        // failed_currency_type, must be an ISO 4217 code after upper-casing, or
        // Currency.getInstance throws.
        logger.c(BigDecimal.valueOf(Double.parseDouble(amountText)), Currency.getInstance(adText.toUpperCase()), facebookBundle);
        firebaseAnalytics.logEvent("purchase", analyticsParams);
    }

}
