package com.valmerix.ui.activities;

import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.ItemClickDispatcher;
import com.valmerix.databinding.ActivityMyPurchasesBinding;
import com.valmerix.model.MyPurchaseNew;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

/**
 * The user's purchases. A tapped purchase is selected and opened; the view-more button shows the
 * whole list.
 */
public class MyPurchasesActivityK extends AppCompatActivity {
    // Purchases shown before view-more is tapped.
    private static final int FIRST_COUNT = 5;

    public FirebaseAnalytics firebaseAnalytics;
    public final ArrayList<MyPurchaseNew> purchasesList = new ArrayList<>();
    public PurchasesAdapter purchasesAdapter;
    // Time of the last accepted load-more click, to drop repeated clicks.
    public long lastClickTime;
    public int pageNumber = 1;
    public int selectedPosition = -1;
    public MyPurchaseNew selectedPurchasesData;
    // Exam the screen was opened for, passed on to the payment screen.
    public String categoryId;
    public String categoryName;
    // Bundles offered to buy together with the purchases.
    public final ArrayList<com.valmerix.datamodels.BundlePlan> buyTogetherList = new ArrayList<>();
    public ActivityMyPurchasesBinding binding;
    // The analytics instance under the name the learn-and-earn handler uses.
    public FirebaseAnalytics analytics;
    // Default preferences: the exam (catId, catName) and the user's invite code.
    public SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPurchasesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        categoryId = getIntent().getStringExtra("catId");
        categoryName = getIntent().getStringExtra("catName");
        purchasesAdapter = new PurchasesAdapter(this);
        binding.rvPurchases.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPurchases.setAdapter(purchasesAdapter);
        binding.viewMoreButton.setVisibility(purchasesList.size() > FIRST_COUNT ? View.VISIBLE : View.GONE);
        binding.viewMoreButton.setOnClickListener(new com.valmerix.activity.MultiClickListener(this, 12));
        loadPurchases();
    }

    /**
     * Fetches the user's purchases; with none, the empty text shows instead of the list.
     */
    private void loadPurchases() {
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().getMyPurchases(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<MyPurchaseNew>>(this, "getMyPurchases", params.toString()) {
                    @Override
                    public void success(ArrayList<MyPurchaseNew> purchases) {
                        purchasesList.clear();
                        if (purchases != null)
                            purchasesList.addAll(purchases);
                        purchasesAdapter.notifyDataSetChanged();
                        binding.viewMoreButton.setVisibility(purchasesList.size() > FIRST_COUNT ? View.VISIBLE : View.GONE);
                        binding.tvEmpty.setVisibility(purchasesList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void failure(APIError error) {
                        binding.tvEmpty.setVisibility(purchasesList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public ActivityMyPurchasesBinding viewBinding() {
        return binding;
    }

    /**
     * Opens the selected purchase.
     */
    public void loadPurchaseDetails(int position, MyPurchaseNew purchase) {
        firebaseAnalytics.logEvent("MyPurchases_item_click", null);
        openPurchase(this, position, purchase.getPurchaseId(), purchase.getPurchaseName(), "My Purchases");
    }

    /**
     * Opens a purchased course by its id. position is the purchase's place in the list, source
     * where the tap came from.
     */
    public static void openPurchase(Activity activity, int position, String purchaseId, String purchaseName, String source) {
        CourseOpener.openCourse(activity, purchaseId);
    }

    /**
     * Rows of purchase names; only the first visibleCount are shown.
     */
    public static final class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.Holder> {
        private final MyPurchasesActivityK activity;
        public int visibleCount = FIRST_COUNT;

        PurchasesAdapter(MyPurchasesActivityK activity) {
            this.activity = activity;
        }

        /** Shows the list again after visibleCount changed. */
        public void g() {
            notifyDataSetChanged();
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
            MyPurchaseNew purchase = activity.purchasesList.get(position);
            ((TextView) holder.itemView).setText(purchase.getPurchaseName());
            holder.itemView.setOnClickListener(v ->
                    new ItemClickDispatcher(1, activity, purchase).onItemClick(holder.getAdapterPosition(), v));
        }

        @Override
        public int getItemCount() {
            return Math.min(visibleCount, activity.purchasesList.size());
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
