/*
 * Shows the courses of the category given by the catId extra, each with a join button, under the
 * category and main-category titles. The courses and titles lists are kept parallel, so a tapped
 * row's position picks the matching course for joinCourse. A successful join sends the local
 * "enrolled_course" broadcast and shows the server's message above the list.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.TitleActionAdapter;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.CategoryCoursesListData;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * One category picked while joining courses, given by the extras catId, catName and mainCatName:
 * the category's courses, each joined with a tap; the server's answer shows above the list.
 */
public class JoinNewCourseActivity2 extends BaseActivity {
    /**
     * courses and titles are always cleared and filled together, so titles.get(i) is the title of
     * courses.get(i). The adapter sees only titles.
     */
    private final ArrayList<Course> courses = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * The cached session supplies the token for both the course-list request and the join request.
     */
    private UserCacheManager session;
    private TextView tvMessage;
    private TitleActionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_new_course2);
        ((TextView) findViewById(R.id.tvCategoryTitle)).setText(getIntent().getStringExtra("catName"));
        ((TextView) findViewById(R.id.tvMainCategoryTitle)).setText(getIntent().getStringExtra("mainCatName"));
        session = new UserCacheManager(this);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        adapter = new TitleActionAdapter(titles, getString(R.string.join), new ItemClickCallback() {
            @Override
            public void onItemClick(int position, View view) {
                // The row position indexes courses directly, which depends on the two lists being
                // parallel.
                joinCourse(courses.get(position));
            }
        });
        ((RecyclerView) findViewById(R.id.rvCourses)).setAdapter(adapter);
        // The adapter is attached before the load, because success() notifies it.
        loadCourses(getIntent().getStringExtra("catId"));
    }

    private void loadCourses(String categoryId) {
        CommonParams params = new CommonParams.Builder().add(session.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey").add(categoryId, "CategoryIds").build();
        RestClient.getNewApiInterface().getCategoriesCoursesList(params.getMap())
                .enqueue(new ResponseResolver<CategoryCoursesListData>(this, true, "GetCategoriesCoursesList", params.toString()) {
            @Override
            public void success(CategoryCoursesListData data) {
                // Both lists are emptied before refilling so they stay the same length. For
                // example, three courses give three titles, and tapping row 2 joins
                // courses.get(2).
                courses.clear();
                titles.clear();
                courses.addAll(data.getCourses());
                for (Course course : courses) {
                    titles.add(course.getTitle());
                }
                adapter.notifyDataSetChanged();
            }

            // A failed load leaves the lists and the adapter as they were.
            @Override
            public void failure(APIError error) {
            }
        });
    }

    private void joinCourse(Course course) {
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(session.getToken(), "token").add(course.getCourseId(), "CourseId").build();
        RestClient.getNewApiInterface().enrollCourse(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "Course_Enroll", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                // The "enrolled_course" broadcast reaches receivers registered for that action in
                // this app. It is sent before the message is shown.
                LocalBroadcastManager.getInstance(JoinNewCourseActivity2.this).sendBroadcast(new Intent("enrolled_course"));
                // Each join replaces the message line, which stays visible for the rest of the
                // screen's life.
                tvMessage.setText(message.getMessage());
                tvMessage.setVisibility(View.VISIBLE);
            }

            // A failed join changes nothing on this screen.
            @Override
            public void failure(APIError error) {
            }
        });
    }
}
