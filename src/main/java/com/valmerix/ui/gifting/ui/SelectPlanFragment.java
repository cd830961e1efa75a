/*
 * Builds the plan page from the SelectPlanViewModel scoped to the activity. The list shows titles
 * from viewModel.plans, and a tapped title stores the plan and its position in the view model.
 * updatePlanView then turns the plan and the coupon state into the coupon line and savedAmount.
 * Code outside this class, such as AvailableCouponsResolver, changes the coupon state and calls
 * updatePlanView again. The public fields and accessors expose the binding, view model and dialog
 * to that code.
 */
package com.valmerix.ui.gifting.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.MultiClickListener;
import com.valmerix.activity.SwitchClickListener;
import com.valmerix.databinding.PlanCouponBinding;
import com.valmerix.datamodels.BundlePlan;
import com.valmerix.util.UserCacheManager;

import java.util.Locale;

/**
 * Picks the plan to gift. The coupon line shows the applied coupon, which can be removed
 * (MultiClickListener kind 14); "view more" lists every plan (SwitchClickListener kind 15).
 */
public class SelectPlanFragment extends Fragment {
    // Plans listed before "view more" is tapped.
    private static final int FIRST_COUNT = 2;

    /**
     * The adapter and the coupon resolver read these fields directly, so viewModel must be set
     * before either of them runs.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    public PlanCouponBinding binding;
    public PlansAdapter plansAdapter;
    public SelectPlanViewModel viewModel;
    // The coupon dialog while it is shown.
    public androidx.appcompat.app.AlertDialog couponDialog;
    // What the coupon takes off the selected plan.
    public double savedAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        userCacheManager = new UserCacheManager(requireContext());
        // Shared with the gift details page of the same activity.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SelectPlanViewModel.class);
        binding = PlanCouponBinding.inflate(inflater, container, false);
        // PlansAdapter reads fragment.viewModel on every bind and count, which is why the view
        // model is fetched before the adapter is made.
        plansAdapter = new PlansAdapter(this);
        binding.rvPlans.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPlans.setAdapter(plansAdapter);
        binding.viewMore.setOnClickListener(new SwitchClickListener(this, 15));
        binding.tvCoupon.setOnClickListener(new MultiClickListener(this, 14));
        // Renders from the view model's current state, so a plan and coupon chosen earlier in the
        // same activity show again when the page is rebuilt.
        updatePlanView(viewModel.selectedPlan);
        return binding.getRoot();
    }

    /**
     * Same field as getViewModel; both names return the same instance.
     */
    public SelectPlanViewModel viewModel() {
        return viewModel;
    }

    public SelectPlanViewModel getViewModel() {
        return viewModel;
    }

    public PlanCouponBinding getViewBinding() {
        return binding;
    }

    public androidx.appcompat.app.AlertDialog getCouponDialog() {
        return couponDialog;
    }

    /** The arguments the plans page was opened with (catId, catName); empty when none. */
    public Bundle courseArgs() {
        // The empty Bundle is new on each call, so keys put into it are not kept.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    public SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    /**
     * Shows the plan's price less the coupon discount, and the coupon applied if any.
     */
    public void updatePlanView(BundlePlan plan) {
        // Read before the plan check, although only the branch with a plan uses it.
        String code = viewModel.couponCode.getValue();
        // With no plan selected, the line is cleared even when a coupon code is set.
        if (plan == null) {
            binding.tvCoupon.setText("");
            return;
        }
        // The discount is clamped so the price is never negative: with a price of 499 and a
        // discount of 100, price is 399 and savedAmount is 100; with a discount of 600, price is 0
        // and savedAmount is 499.
        double price = Math.max(0, plan.getPrice() - viewModel.couponDiscount);
        savedAmount = plan.getPrice() - price;
        // "%.0f" rounds to whole units, e.g. 399.6 becomes "INR 400"; Locale.US keeps the digits
        // and separators fixed whatever the device's locale.
        String priceText = String.format(Locale.US, "%s %.0f", viewModel.currencyType, price);
        binding.tvCoupon.setText(code == null || code.isEmpty() ? priceText : priceText + "  (" + code + " applied, tap to remove)");
    }

    /**
     * Plan titles; only the first two until isExpanded.
     */
    public static final class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.Holder> {
        private final SelectPlanFragment fragment;
        /**
         * Read by getItemCount; after changing it, the adapter must be told that its data changed
         * before the list shows more or fewer rows.
         */
        public boolean isExpanded;

        PlansAdapter(SelectPlanFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // position is always within plans, because getItemCount never returns more than
            // plans.size().
            BundlePlan plan = fragment.viewModel.plans.get(position);
            ((TextView) holder.itemView).setText(plan.getTitle());
            holder.itemView.setOnClickListener(v -> {
                fragment.viewModel.selectedPlan = plan;
                // The position is taken when the row is tapped, not from the bind, so it stays
                // right after rows are rebound; it is -1 (NO_POSITION) if the row has been
                // detached.
                fragment.viewModel.selectedPlanIndex = holder.getAdapterPosition();
                fragment.updatePlanView(plan);
            });
        }

        @Override
        public int getItemCount() {
            int size = fragment.viewModel.plans.size();
            // With 5 plans the list shows 2 until it is expanded, then 5; with 1 plan it shows 1
            // either way.
            return isExpanded ? size : Math.min(FIRST_COUNT, size);
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
