package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.Test;
import com.valmerix.fragment.RecommendedCoursesObserver;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.model.FilterCat;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Function;

import retrofit2.Call;

/**
 * The recommended tests screen, opened from a content page's correct-answers card for users with fewer than four test attempts.
 */
public class RecommendedTestActivity extends AppCompatActivity {
    // The analysis tab hosted here reads its period and category filters from these and posts
    // the user's enrolled categories.
    public final MutableLiveData<Integer> timeFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<FilterCat> categoryFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseDictionary> enrolledCategoryLiveData = new MutableLiveData<>();

    // The tests the server lists; UnAttemptedTestFragment shows them (RecommendedCoursesObserver).
    public final MutableLiveData<ArrayList<Test>> testsLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTests(this, "Recommended Tests", testsLiveData, params -> RestClient.getApiService().getRecommendedTests(params),
                "RecommendedTest_List", "No recommended tests for you right now.");
    }

    /**
     * Shows a list of tests (UnAttemptedTestFragment, through RecommendedCoursesObserver) and fills
     * it with the tests the call answers for the user's saved category; a row opens the test. Also
     * serves UnAttemptedTestActivity.
     */
    static void showTests(AppCompatActivity activity, String title, MutableLiveData<ArrayList<Test>> testsLiveData,
                          Function<HashMap<String, String>, Call<ArrayList<Test>>> call, String tag, String emptyText) {
        activity.setContentView(R.layout.activity_test_list);
        ((TextView) activity.findViewById(R.id.tvScreenTitle)).setText(title);
        UnAttemptedTestFragment fragment = new UnAttemptedTestFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flTestList, fragment).commitNow();
        testsLiveData.observe(activity, new RecommendedCoursesObserver(fragment));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(activity).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(preferences.getString("catId", "0"), "catId")
                .build();
        TextView tvText = activity.findViewById(R.id.tvScreenText);
        call.apply(params.getMap()).enqueue(new ResponseResolver<ArrayList<Test>>(activity, tag, params.toString()) {
            @Override
            public void success(ArrayList<Test> tests) {
                tvText.setText(tests == null || tests.isEmpty() ? emptyText : "");
                testsLiveData.setValue(tests);
            }

            @Override
            public void failure(APIError error) {
                tvText.setText(error.getMessage());
            }
        });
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
