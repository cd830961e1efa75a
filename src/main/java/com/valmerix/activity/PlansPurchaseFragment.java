package com.valmerix.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.databinding.FragmentPlansPurchaseBinding;
import com.valmerix.datamodels.CouponData;
import com.valmerix.datamodels.CurrencyResponse;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.PlanDetails;
import com.valmerix.datamodels.ReferralData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The plans of a course: pick a plan, optionally a currency and a coupon, then pay by card
 * through the payment gateway. Arguments: "courseId", and optionally "inviteCode", "couponCode",
 * "bundleId" and "apply_emoney" (the prices after the wallet).
 */
public class PlansPurchaseFragment extends Fragment {
    public FragmentPlansPurchaseBinding binding;
    public SubscriptionViewModel viewModel;
    // The same view model, under the name the payment callbacks use.
    public SubscriptionViewModel subscriptionViewModel;
    public FirebaseAnalytics firebaseAnalytics;

    public List<PlanDetails> plans;
    public PlanDetails selectedPlan;
    public int selectedPlanId;
    // Whether the plans were last requested for a currency other than the default.
    public boolean isCurrency;
    // Message shown over the loading screen; cleared when it hides.
    public String pendingMessage = "";

    // Price of the selected plan in the shown currency, and the same as text for the payment.
    public double finalPrice;
    public String finalAmount = "";
    public String currencySymbol = "\u20B9";
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");

    // Currency picked in the currency dialog; kept in the default preferences.
    public boolean currencyClicked;
    public String clickedCurrency = "INR";
    public String temporaryCurrency = "INR";
    public String temporaryCurrencySymbol = "\u20B9";
    // Units of the shown currency per conversionUnit rupees; 1 for rupees.
    public double conversionValue = 1;
    public String conversionUnit = "1";
    public RecyclerView.Adapter<?> currencyOptionAdapter;
    public Dialog currencyDialog;

    // Plan being paid for, as its plan id, and the payment of it.
    public int purchaseType = -1;
    private final PurchaseInfo purchaseInfo = new PurchaseInfo();

    // The payment-failed popup, and whichever popup is open now.
    public Dialog failureDialog;
    public Dialog currentDialog;

    public String inviteCode = "";
    // Whether the wallet is taken off the prices, and the bundle the plans were opened for.
    public boolean applyEmoney;
    public int bundleId;
    public String couponCode = "";
    public String appliedCouponCode = "";
    public Dialog couponDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlansPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new SubscriptionViewModel(requireContext());
        subscriptionViewModel = viewModel;
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        viewModel.courseId = args.getString("courseId", "0");
        inviteCode = args.getString("inviteCode", "");
        couponCode = args.getString("couponCode", "");
        applyEmoney = args.getBoolean("apply_emoney", false);
        bundleId = args.getInt("bundleId", 0);

        SharedPreferences prefs = viewModel.defaultPreferences;
        temporaryCurrency = prefs.getString("temporaryCurrency", "INR");
        temporaryCurrencySymbol = prefs.getString("temporaryCurrencySymbol", "\u20B9");
        // The rate is kept with the currency (CurrencySelectListener); without one the plans start
        // in rupees.
        String rate = prefs.getString("conversionValue", null);
        if (rate == null) {
            temporaryCurrency = "INR";
            temporaryCurrencySymbol = "\u20B9";
        } else {
            conversionValue = Double.parseDouble(rate);
            conversionUnit = prefs.getString("conversionUnit", "1");
        }
        viewModel.isInr = temporaryCurrency.equalsIgnoreCase("INR");
        // The price note of the kept currency, as CurrencySelectListener shows it.
        binding.realTimePrice.realTimePrice.setVisibility(viewModel.isInr ? View.GONE : View.VISIBLE);
        binding.inrRealTimePrice.vRealTimePrice.setVisibility(viewModel.isInr ? View.VISIBLE : View.GONE);

        binding.layoutCardDetails.etCardNumber.addTextChangedListener(new CardNumberTextWatcher(this));
        binding.cvContinuePayment.setOnClickListener(v -> startPayment());
        // Retry asks again for the plan chosen before (PlansPurchaseRunnable kind 1).
        binding.includedLayout.actionButton.setOnClickListener(v -> new PlansPurchaseRunnable(this, 1).run());
        binding.viewMoreOffers.setOnClickListener(v -> showOffers());
        binding.tvChangeCurrency.setOnClickListener(v -> showCurrencies());
        binding.layoutFailure.tvContactUs.setOnClickListener(v -> contactOnWhatsApp());
        refreshPaymentButton(binding.cvContinuePayment);

        if (!TextUtils.isEmpty(inviteCode))
            applyCode(inviteCode, "");
        else if (!TextUtils.isEmpty(couponCode))
            applyCode(couponCode, "");
        else
            loadPlans();
    }

    public FragmentPlansPurchaseBinding binding() {
        return binding;
    }

    /**
     * The binding; throws once the view is gone.
     */
    public FragmentPlansPurchaseBinding requireBinding() {
        if (binding == null)
            throw new IllegalStateException("Plans view is not created");
        return binding;
    }

    public SubscriptionViewModel planViewModel() {
        return viewModel;
    }

    // Request code of the delayed plan refresh.
    public static int code;

    // The plan choice (selectedPlan, selectedPlanId), under the names the currency runnable uses.
    public PlansPurchaseFragment planState() {
        return this;
    }

    public int getPlanValue() {
        return selectedPlanId;
    }

    /**
     * Fetches the plans again for the selected plan, e.g. after the currency changed.
     */
    public void refreshPlans(PlanDetails plan, String planId, String isCurrency, boolean showDialog) {
        requestPlanDetails(viewModel.courseId, planId, isCurrency, showDialog);
    }

    /**
     * The payment under way: the bundle bought and the gateway's transaction id.
     */
    public static final class PurchaseInfo {
        public String bundleId = "";
        public String transactionId = "";
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public void loadPlans() {
        requestPlanDetails(viewModel.courseId, "", String.valueOf(currencyClicked), false);
    }

    /**
     * Fetches the plans of the course in the chosen currency, with the applied coupon if any;
     * PlansPurchaseObserver hands them to setupPlans.
     */
    public void requestPlanDetails(String courseId, String planId, String isCurrency, boolean showDialog) {
        this.isCurrency = Boolean.parseBoolean(isCurrency);
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        if (showDialog)
            LoadingDialog.show(requireActivity());
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(courseId, "courseId")
                .add(planId, "planId")
                .add(temporaryCurrency, "currency")
                .add(appliedCouponCode, "couponCode")
                .add(String.valueOf(applyEmoney), "applyEmoney")
                .build();
        RestClient.getRxApiService().getViewMorePlans(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlansPurchaseObserver(this));
    }

    public void hideLoading() {
        if (binding == null)
            return;
        // With no plans to show, the row to try again appears.
        binding.includedLayout.rootView.setVisibility(plans == null || plans.isEmpty() ? View.VISIBLE : View.GONE);
        // The overlay goes and its message is cleared (PlansPurchaseRunnable kind 0).
        new PlansPurchaseRunnable(this, 0).run();
    }

    /**
     * A plan sheet was closed; refresh says whether the choice may have changed.
     */
    public void onPlanSheetDismissed(boolean refresh) {
        if (refresh && binding != null)
            refreshPaymentButton(binding.cvContinuePayment);
    }

    /**
     * Logs a contact choice made on this screen, e.g. ("WhatsApp", "Sub_contact_us_whatsapp").
     */
    public void logContactEvent(String channel, String event) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        firebaseAnalytics.logEvent(event, bundle);
    }

    private void contactOnWhatsApp() {
        logContactEvent("WhatsApp", "Sub_contact_us_whatsapp");
        SubscriptionPaymentData data = viewModel.paymentData();
        String number = data != null && !TextUtils.isEmpty(data.getWhatsAppNumber()) ? data.getWhatsAppNumber() : "915550100000";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number));
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null)
            startActivity(intent);
        else
            Toast.makeText(requireContext(), "Please install WhatsApp to use this", Toast.LENGTH_LONG).show();
    }

    /**
     * The coupons on offer; one picked, or a code typed in, is applied.
     */
    private void showOffers() {
        firebaseAnalytics.logEvent("Sub_couponBox_viewMore_click", null);
        View dialogView = View.inflate(requireContext(), R.layout.dialog_apply_coupon, null);
        EditText etCoupon = dialogView.findViewById(R.id.etCoupon);
        TextView tvOR = dialogView.findViewById(R.id.tvOR);
        RecyclerView rvCoupons = dialogView.findViewById(R.id.rvCoupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(requireContext()));
        couponDialog = new Dialog(requireContext());
        couponDialog.setContentView(dialogView);
        currentDialog = couponDialog;
        dialogView.findViewById(R.id.tvApplyCoupon).setOnClickListener(v -> {
            String code = etCoupon.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                couponDialog.dismiss();
                applyCode(code, "");
            }
        });
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(temporaryCurrency, "currentCurrencyType")
                .build();
        RestClient.getApiService().getAvailableCoupons(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<CouponData>>(requireActivity(), "getAvailableCouponsDetails", params.toString()) {
                    @Override
                    public void success(ArrayList<CouponData> coupons) {
                        boolean any = coupons != null && !coupons.isEmpty();
                        tvOR.setVisibility(any ? View.VISIBLE : View.GONE);
                        rvCoupons.setVisibility(any ? View.VISIBLE : View.GONE);
                        if (!any)
                            return;
                        ArrayList<String> labels = new ArrayList<>();
                        for (CouponData coupon : coupons)
                            labels.add(coupon.getCode());
                        rvCoupons.setAdapter(new RowAdapter(labels, new CouponSelectListener(PlansPurchaseFragment.this, new ArrayList<>(coupons))));
                    }

                    @Override
                    public void failure(APIError error) {
                        tvOR.setVisibility(View.GONE);
                        rvCoupons.setVisibility(View.GONE);
                    }
                });
        couponDialog.show();
    }

    /**
     * The currencies the prices can be shown in; a picked one (CurrencySelectListener) fetches
     * the plans again in it.
     */
    private void showCurrencies() {
        View dialogView = View.inflate(requireContext(), R.layout.dialog_currency, null);
        RecyclerView rvCurrencies = dialogView.findViewById(R.id.rvCurrencies);
        rvCurrencies.setLayoutManager(new LinearLayoutManager(requireContext()));
        currencyDialog = new Dialog(requireContext());
        currencyDialog.setContentView(dialogView);
        currentDialog = currencyDialog;
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().getCurrencyList(params.getMap())
                .enqueue(new ResponseResolver<CurrencyResponse>(requireActivity(), "getCurrencyList", params.toString()) {
                    @Override
                    public void success(CurrencyResponse response) {
                        if (response == null || response.getCurrencies() == null)
                            return;
                        ArrayList<String> labels = new ArrayList<>();
                        for (CurrencyResponse.CurrencyModel currency : response.getCurrencies()) {
                            currency.setSelected(currency.getCurrencybigN().equalsIgnoreCase(temporaryCurrency));
                            labels.add(currency.getCurrencySymbol() + " " + currency.getCurrencybigN());
                        }
                        currencyOptionAdapter = new RowAdapter(labels, new CurrencySelectListener(PlansPurchaseFragment.this, response.getCurrencies()));
                        rvCurrencies.setAdapter(currencyOptionAdapter);
                    }

                    @Override
                    public void failure(APIError error) {
                        currencyDialog.dismiss();
                    }
                });
        currencyDialog.show();
    }

    /**
     * Rows of text for the coupon and currency lists; a tapped row goes to the list's handler.
     */
    static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> labels;
        private final ItemClickCallback callback;

        RowAdapter(List<String> labels, ItemClickCallback callback) {
            this.labels = labels;
            this.callback = callback;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_option, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(labels.get(position));
            holder.itemView.setOnClickListener(v -> callback.onItemClicked(holder.getBindingAdapterPosition(), v));
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }

    /**
     * One row per plan; the plan chosen before stays chosen, else the first one is.
     */
    public void setupPlans() {
        hideLoading();
        ((TextView) binding.realTimePrice.realTimePrice.findViewById(R.id.tvRealTimePrice)).setText("Prices in " + temporaryCurrency);
        binding.llPlans.removeAllViews();
        PlanDetails toSelect = plans.get(0);
        for (PlanDetails plan : plans) {
            TextView row = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.item_plan_option, binding.llPlans, false);
            row.setText(String.format("%s \u2022 %s%s", plan.getTitle(), temporaryCurrencySymbol, priceFormat.format(priceOf(plan))));
            row.setTag(plan.getPlanId());
            row.setOnClickListener(v -> updatePlanView(plan, false));
            binding.llPlans.addView(row);
            if (plan.getPlanId() == selectedPlanId)
                toSelect = plan;
        }
        updatePlanView(toSelect, false);
    }

    // A plan's price in the shown currency.
    private double priceOf(PlanDetails plan) {
        if (viewModel.isInr)
            return plan.getPrice();
        double unit = 1;
        try {
            unit = Double.parseDouble(conversionUnit);
        } catch (NumberFormatException ignored) {
        }
        return plan.getPrice() * conversionValue / unit;
    }

    /**
     * Marks the plan as chosen and shows its price.
     */
    public void updatePlanView(PlanDetails plan, boolean showDialog) {
        if (plan == null || binding == null)
            return;
        selectedPlan = plan;
        selectedPlanId = plan.getPlanId();
        for (int i = 0; i < binding.llPlans.getChildCount(); i++) {
            View row = binding.llPlans.getChildAt(i);
            row.setSelected(Integer.valueOf(selectedPlanId).equals(row.getTag()));
        }
        currencySymbol = viewModel.isInr ? "\u20B9" : temporaryCurrencySymbol;
        finalPrice = priceOf(plan);
        finalAmount = priceFormat.format(finalPrice);
        new Handler(Looper.getMainLooper()).post(new PlansPriceUpdater(this, showDialog));
    }

    public void onPriceUpdated(boolean showDialog) {
        refreshPaymentButton(binding.cvContinuePayment);
        if (showDialog && selectedPlan != null)
            Toast.makeText(requireContext(), "Price updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * The pay button works only while a plan is chosen.
     */
    public void refreshPaymentButton(View button) {
        boolean enabled = selectedPlan != null;
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Applies a coupon chosen from the offered ones; amount is what it takes off.
     */
    public void applyCoupon(String code, String amount) {
        applyCode(code, amount);
    }

    /**
     * Sends the code; an accepted code is kept and the plans are fetched again at its prices.
     */
    public void applyCode(String code, String message) {
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(code, "ReferralCode")
                .add(viewModel.courseId, "courseId")
                .build();
        RestClient.getNewApiInterface().applyReferral(params.getMap())
                .enqueue(new ResponseResolver<ReferralData>(requireActivity(), true, true, "ApplyReferral", params.toString()) {
                    @Override
                    public void success(ReferralData data) {
                        if (binding == null)
                            return;
                        if (data != null && (data.isCodeApplied() || data.isGiftSubCodeApplied())) {
                            appliedCouponCode = code;
                            binding.layoutCoupon.rlActiveCoupon.setVisibility(View.VISIBLE);
                            ((TextView) binding.layoutCoupon.rlActiveCoupon.findViewById(R.id.tvActiveCoupon))
                                    .setText(String.format("%s applied", code.toUpperCase()));
                        } else {
                            Toast.makeText(requireContext(), "The code has either expired or is invalid.", Toast.LENGTH_LONG).show();
                        }
                        requestPlanDetails(viewModel.courseId, String.valueOf(selectedPlanId), String.valueOf(currencyClicked), false);
                    }

                    @Override
                    public void failure(APIError error) {
                        if (plans == null)
                            loadPlans();
                    }
                });
    }

    /**
     * Creates the order for the chosen plan and hands it to the payment gateway.
     */
    private void startPayment() {
        if (selectedPlan == null)
            return;
        firebaseAnalytics.logEvent("Sub_plan_pay_click", null);
        purchaseType = selectedPlanId;
        purchaseInfo.bundleId = bundleId != 0 ? String.valueOf(bundleId) : viewModel.courseId;
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(viewModel.courseId, "courseId")
                .add(selectedPlanId, "planId")
                .add(finalAmount, "amount")
                .add(temporaryCurrency, "currency")
                .add(appliedCouponCode, "couponCode")
                .build();
        RestClient.getNewApiInterface().createPaymentOrder(params.getMap())
                .enqueue(new PlansPaymentResolver(this, requireActivity(), params.toString()));
    }

    /**
     * The gateway's reply for the order: "STATUS" is TXN_SUCCESS when paid, "RESPMSG" says why
     * not. A success is checked by fetching the plans again, which the server answers for the
     * paid order.
     */
    public static void handleTransactionResponse(PlansPurchaseFragment fragment, Bundle bundle) {
        String status = bundle.getString("STATUS", "");
        fragment.purchaseInfo.transactionId = bundle.getString("TXNID", "");
        if ("TXN_SUCCESS".equalsIgnoreCase(status)) {
            Toast.makeText(fragment.requireContext(), "Transaction Successful", Toast.LENGTH_LONG).show();
            fragment.loadPlans();
        } else {
            String message = bundle.getString("RESPMSG", "Transaction Failed");
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The outcome of a payment status check: paid plans are fetched again, a pending payment is
     * left to finish, a failed one can be tried again.
     */
    public void showTransactionStatus(boolean success, boolean pending) {
        if (success) {
            Toast.makeText(requireContext(), "Transaction Successful", Toast.LENGTH_LONG).show();
            loadPlans();
        } else if (pending) {
            Toast.makeText(requireContext(), "Your payment is being processed. We will update you shortly.", Toast.LENGTH_LONG).show();
        } else {
            refreshPaymentButton(binding.cvContinuePayment);
            // The popup's button leads to the screen's contact-us row (ClickDispatcher2 kind 3).
            View dialogView = View.inflate(requireContext(), R.layout.dialog_custom_alert, null);
            ((TextView) dialogView.findViewById(R.id.message)).setText("Transaction Failed. If money was deducted, we will help you.");
            Button contactButton = dialogView.findViewById(R.id.btnPositive);
            contactButton.setText("Contact us");
            failureDialog = new Dialog(requireContext());
            failureDialog.setContentView(dialogView);
            contactButton.setOnClickListener(new ClickDispatcher2(this, 3));
            currentDialog = failureDialog;
            failureDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
