package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.RestClient;

import java.util.ArrayList;

/**
 * The unattempted tests screen, opened from a content page's correct-answers card once the user has attempted four tests or more.
 */
public class UnAttemptedTestActivity extends AppCompatActivity {

    // The tests the server lists; UnAttemptedTestFragment shows them (RecommendedCoursesObserver).
    public final MutableLiveData<ArrayList<Test>> testsLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecommendedTestActivity.showTests(this, "Unattempted Tests", testsLiveData, params -> RestClient.getApiService().getUnAttemptedTests(params),
                "UnAttemptedTest_List", "You have attempted every test of your courses.");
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
