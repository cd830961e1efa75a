/*
 * Lists the courses of one category. onCreate reads the category id and name from the launching
 * intent, shows the name as the title and attaches a list bound to the courses array, then
 * requests that category's courses. The reply replaces the array's contents and tells the adapter
 * to redraw, so the adapter and the click handler read the same list instance. A tap opens the
 * course at the tapped position through CourseOpener.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.CategoryCoursesListData;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The courses of one category, given by the extras catId and catName. A tap opens the course.
 */
public class CategoryCourseActivity extends BaseActivity {
    /**
     * The single list that the adapter shows and the click handler indexes. It is final and only
     * cleared and refilled, so the adapter built on it never needs a new list.
     */
    private final ArrayList<Course> courses = new ArrayList<>();
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_course);
        String catId = getIntent().getStringExtra("catId");
        String catName = getIntent().getStringExtra("catName");

        ((TextView) findViewById(R.id.tvCategoryTitle)).setText(catName);
        findViewById(R.id.ivBackButton).setOnClickListener(v -> finish());

        RecyclerView coursesView = findViewById(R.id.rvCategoryCourses);
        coursesView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(this, false, courses, new CourseClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A negative position, or one past the end after a reload made the list shorter,
                // is ignored instead of making get throw.
                if (position < 0 || position >= courses.size())
                    return;
                CourseOpener.openCourse(CategoryCourseActivity.this, courses.get(position).getCourseId());
            }
        });
        coursesView.setAdapter(adapter);
        // The request starts only after the adapter exists, because its reply calls
        // notifyDataSetChanged on that adapter.
        loadCourses(catId);
    }

    private void loadCourses(String catId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(new UserCacheManager(this).getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(catId, "CategoryIds");
        CommonParams commonParams = builder.build();
        RestClient.getNewApiInterface().getCategoriesCoursesList(commonParams.getMap())
                .enqueue(new ResponseResolver<CategoryCoursesListData>(this, true, "GetCategoriesCoursesList", commonParams.toString()) {
            @Override
            public void success(CategoryCoursesListData data) {
                // Clearing first makes each reply replace the list rather than append to it. A
                // null reply or a null course list therefore leaves the screen empty.
                courses.clear();
                if (data != null && data.getCourses() != null)
                    courses.addAll(data.getCourses());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(APIError error) {
            }
        });
    }
}
