package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.datamodels.Test;
import com.valmerix.fragment.RecommendedCoursesObserver;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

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
        setContentView(R.layout.activity_test_list);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Unattempted Tests");
        UnAttemptedTestFragment fragment = new UnAttemptedTestFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flTestList, fragment).commitNow();
        testsLiveData.observe(this, new RecommendedCoursesObserver(fragment));
        loadTests();
    }

    /** Lists the tests of the user's courses not attempted yet; a row opens the test. */
    private void loadTests() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(preferences.getString("catId", "0"), "catId")
                .build();
        RestClient.getApiService().getUnAttemptedTests(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<Test>>(this, "UnAttemptedTest_List", params.toString()) {
                    @Override
                    public void success(ArrayList<Test> tests) {
                        TextView tvEmpty = findViewById(R.id.tvScreenText);
                        tvEmpty.setText(tests == null || tests.isEmpty() ? "You have attempted every test of your courses." : "");
                        testsLiveData.setValue(tests);
                    }

                    @Override
                    public void failure(APIError error) {
                        ((TextView) findViewById(R.id.tvScreenText)).setText(error.getMessage());
                    }
                });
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
