/*
 * Lists the courses that can be made into a dynamic test and shows a hint or an error above them.
 * onCreate builds the list and its adapter before calling loadCourses, because the success
 * callback notifies that adapter. The adapter and the callback share the same courses list: the
 * callback changes its contents in place, and the adapter reads from it.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.adapter.PopularTestAdapter;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The dynamic test screen: a test made up from the courses the user picks. It lists the courses
 * with tests (PopularTestAdapter); a course opens its dynamic test (TestCourseActivity).
 */
public class DynamicPopularTestActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * This is the only list the adapter reads. It is final and only ever cleared and refilled, so
     * the adapter never holds a stale reference.
     */
    public final ArrayList<CourseItem.CourseOption> courses = new ArrayList<>();
    public PopularTestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_test);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Dynamic Test");
        RecyclerView rvPopularTests = findViewById(R.id.rvPopularTests);
        rvPopularTests.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadCourses runs, because success() calls
        // adapter.notifyDataSetChanged().
        adapter = new PopularTestAdapter(this, courses);
        rvPopularTests.setAdapter(adapter);
        loadCourses();
    }

    private void loadCourses() {
        // The request map carries the cached token and the API key. Its toString() goes to
        // ResponseResolver together with the "DynamicTest_Courses" tag.
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getApiService().getDynamicTestCourses(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<CourseItem.CourseOption>>(this, "DynamicTest_Courses", params.toString()) {
                    @Override
                    public void success(ArrayList<CourseItem.CourseOption> options) {
                        // The list is cleared first so that a repeated load replaces the courses
                        // instead of adding them twice. A null reply leaves the list empty, so the
                        // "No course has questions" text is shown.
                        courses.clear();
                        if (options != null) courses.addAll(options);
                        adapter.notifyDataSetChanged();
                        ((TextView) findViewById(R.id.tvScreenText)).setText(courses.isEmpty()
                                ? "No course has questions for a dynamic test yet." : "Pick a course to make a test from its questions.");
                    }

                    @Override
                    public void failure(APIError error) {
                        ((TextView) findViewById(R.id.tvScreenText)).setText(error.getMessage());
                    }
                });
    }
}
