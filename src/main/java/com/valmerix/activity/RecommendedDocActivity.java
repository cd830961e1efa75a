/*
 * Fills a plain vertical list with one text row for each item fetched from the server. onCreate
 * picks the source: with the attempted extra it loads the unattempted tests of the saved category,
 * otherwise it loads recommended contents and sends the viewed flag along. Both paths clear the
 * list, add a padded title row with its own tap handler for each item, and show the empty message
 * when nothing comes back. A failed contents call is treated as an empty list.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The documents and videos recommended to the user, or with "viewed" the ones they viewed; a tap
 * opens the content page. With "attempted" (the drawer's unattempted tests entry and the
 * tests-attempted count) it recommends the tests of the user's courses not attempted yet; a tap
 * opens the test.
 */
public class RecommendedDocActivity extends AppCompatActivity {
    private LinearLayout llItems;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_recommended_doc);
        llItems = findViewById(R.id.llItems);
        tvEmpty = findViewById(R.id.tvEmpty);
        // Missing extras read as false, so a start with no extras shows the recommended contents.
        boolean viewed = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("viewed", false);
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("attempted", false)) {
            loadUnattemptedTests();
            // Returning here skips the contents request, so only one of the two calls is made.
            return;
        }
        CommonParams commonParams = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(String.valueOf(viewed), "viewed")
                .build();
        RestClient.getNewApiInterface().getRecommendedContents(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Content>>(this, "RecommendedContents", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Content> contents) {
                        showContents(contents);
                    }

                    @Override
                    public void failure(APIError error) {
                        // The failure is shown as an empty list, so the empty message appears.
                        showContents(new ArrayList<>());
                    }
                });
    }

    /**
     * Retitles the screen and lists the tests of the saved category that the user has not
     * attempted.
     */
    private void loadUnattemptedTests() {
        ((TextView) findViewById(R.id.tvRecommendedTitle)).setText("Unattempted Tests");
        CommonParams commonParams = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(PreferenceManager.getDefaultSharedPreferences(this).getString("catId", "0"), "catId")
                .build();
        RestClient.getApiService().getUnAttemptedTests(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Test>>(this, "UnAttemptedTest_List", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Test> tests) {
                        llItems.removeAllViews();
                        for (Test test : tests) {
                            TextView tvItem = new TextView(RecommendedDocActivity.this);
                            tvItem.setPadding(0, 16, 0, 16);
                            tvItem.setText(test.getTitle());
                            // The lambda captures this row's test, so each row opens its own test.
                            tvItem.setOnClickListener(v -> CourseOpener.openTest(RecommendedDocActivity.this,
                                    test.getTestId(), test.getTitle(), test.getCourseId(), "[]", -1));
                            llItems.addView(tvItem);
                        }
                        // The message is visible only for an empty result; any filled list hides
                        // it.
                        tvEmpty.setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void failure(APIError error) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showContents(ArrayList<Content> contents) {
        // Clearing first keeps the list from growing if this runs more than once.
        llItems.removeAllViews();
        for (Content content : contents) {
            TextView tvItem = new TextView(this);
            tvItem.setPadding(0, 16, 0, 16);
            tvItem.setText(content.getTitle());
            tvItem.setOnClickListener(v -> {
                // The extras carry the content id and type that the content page opens, plus the
                // source names that mark the tap as coming from recommendations.
                Bundle bundle = new Bundle();
                bundle.putLong("conId", content.getConId());
                bundle.putString("contentType", content.getType());
                bundle.putString("click_src", "Recommended Content");
                bundle.putString("click_src_name", "Recommended");
                startActivity(new Intent(this, ContentPageActivity.class).putExtras(bundle));
            });
            llItems.addView(tvItem);
        }
        tvEmpty.setVisibility(contents.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
