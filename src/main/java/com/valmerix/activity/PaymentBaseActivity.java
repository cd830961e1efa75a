package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The payment screen: the subscription screen opens it for a plan (for a result, with
 * "finalAmount"); then it lists the payment options, and as no payment gateway can be reached from
 * this build, a chosen option ends the payment unpaid. Opened without an amount (Home's upgrade
 * rows, the package and locked-test screens) it shows the plans (PlansPurchaseFragment).
 */
public class PaymentBaseActivity extends AppCompatActivity {
    // Result codes the subscription screen reads; RESULT_OK (-1) would mean paid.
    public static final int PAYMENT_FAILED = 3;

    private static final ArrayList<String> OPTIONS = new ArrayList<>(Arrays.asList("Debit/Credit Card", "NetBanking", "UPI",
            "Paytm", "PhonePe", "Google Pay (Tez)", "PayPal/International Cards"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Opened without an amount, e.g. by Home's upgrade rows, it is the plans screen.
        if (!extras.containsKey("finalAmount")) {
            showPlans(savedInstanceState, extras);
            return;
        }
        setContentView(R.layout.activity_payment_base);

        TextView tvTitle = findViewById(R.id.tvPaymentTitle);
        TextView tvAmount = findViewById(R.id.tvPaymentAmount);
        ListView lvOptions = findViewById(R.id.lvPaymentOptions);
        findViewById(R.id.ivPaymentClose).setOnClickListener(v -> finish());

        String catName = extras.getString("catName", "0");
        tvTitle.setText(extras.getBoolean("isPackage", false) ? "Buy this package" : "Choose a payment option");
        if (!"0".equals(catName) && catName != null)
            tvTitle.append(" \u2022 " + catName);
        double amount = extras.getDouble("finalAmount", 0);
        if (amount > 0)
            tvAmount.setText(String.format("Amount: %s", amount));

        lvOptions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, OPTIONS));
        lvOptions.setOnItemClickListener((parent, view, position, id) -> {
            // The gateways are stand-ins here: the payment is reported as not made.
            Toast.makeText(this, OPTIONS.get(position) + " is not available right now", Toast.LENGTH_LONG).show();
            Intent result = new Intent();
            result.putExtra("txnId", "");
            setResult(PAYMENT_FAILED, result);
            finish();
        });
    }

    /**
     * Shows PlansPurchaseFragment for the course ("courseId"), the bundle ("bundleId") and, with
     * "apply_emoney", the prices after the wallet.
     */
    private void showPlans(Bundle savedInstanceState, Bundle extras) {
        setContentView(R.layout.activity_payment_plans);
        if (savedInstanceState != null)
            return;
        Bundle args = new Bundle();
        args.putString("courseId", extras.getString("courseId", "0"));
        args.putInt("bundleId", extras.getInt("bundleId", 0));
        args.putBoolean("apply_emoney", extras.getBoolean("apply_emoney", false));
        args.putString("inviteCode", extras.getString("inviteCode", ""));
        PlansPurchaseFragment fragment = new PlansPurchaseFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.plansContainer, fragment).commitNow();
    }
}
