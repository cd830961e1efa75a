package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The unattempted tests screen, opened from a content page's correct-answers card once the user has attempted four tests or more.
 */
public class UnAttemptedTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Unattempted Tests");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Tests of your courses you have not attempted yet.");
    }

    /**
     * Opens the payment screen for a bundle from the payment sheet; type is the payment option
     * picked there.
     */
    public void startPayment(int type, String courseId, String bundleId, String bundleName, String planType, String planDuration,
                             String couponCode, String discountCode, String offerId, String offerType, String referralSource) {
        Intent intent = new Intent(this, PaymentBaseActivity.class);
        intent.putExtra("paymentType", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("bundleId", bundleId);
        intent.putExtra("catName", bundleName);
        intent.putExtra("planType", planType);
        intent.putExtra("duration", planDuration);
        intent.putExtra("couponCode", couponCode);
        intent.putExtra("discountCode", discountCode);
        intent.putExtra("offerId", offerId);
        intent.putExtra("offerType", offerType);
        intent.putExtra("referralSource", referralSource);
        startActivity(intent);
    }
}
