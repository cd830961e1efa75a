package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.R;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.model.FilterCat;

/**
 * The recommended tests screen, opened from a content page's correct-answers card for users with fewer than four test attempts.
 */
public class RecommendedTestActivity extends AppCompatActivity {
    // The analysis tab hosted here reads its period and category filters from these and posts
    // the user's enrolled categories.
    public final MutableLiveData<Integer> timeFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<FilterCat> categoryFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseDictionary> enrolledCategoryLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Recommended Tests");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Tests picked for you from the topics you study.");
    }

    /**
     * Opens the payment screen for a test's course from the unlock sheet; type is the payment
     * option picked there.
     */
    public void startPayment(int type, String courseId, String catId, String catName, String bundleId, String source,
                             String offerId, String subscriptionId, String currency, String duration, String discountCode) {
        Intent intent = new Intent(this, PaymentBaseActivity.class);
        intent.putExtra("paymentType", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("catId", catId);
        intent.putExtra("catName", catName);
        intent.putExtra("bundleId", bundleId);
        intent.putExtra("source", source);
        intent.putExtra("offerId", offerId);
        intent.putExtra("subscriptionId", subscriptionId);
        intent.putExtra("currency", currency);
        intent.putExtra("duration", duration);
        intent.putExtra("discountCode", discountCode);
        startActivity(intent);
    }
}
