package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.TitleActionAdapter;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The screen to change, add or remove the exam or class the user prepares for: the user's exams
 * and classes, each removable, and a link to the join screen to add one.
 */
public class ChangeAddRemoveClassActivity extends AppCompatActivity {
    private final ArrayList<String> names = new ArrayList<>();
    private UserData userData;
    private RecyclerView rvCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_add_remove_class);
        rvCategories = (RecyclerView) findViewById(R.id.rvCategories);
        rvCategories.setAdapter(new TitleActionAdapter(names, getString(R.string.remove), new ItemClickCallback() {
            @Override
            public void onItemClick(int position, View view) {
                LeaveCategoryActivity.leaveCategory(ChangeAddRemoveClassActivity.this, userData, position, () -> {
                    names.remove(position);
                    rvCategories.getAdapter().notifyItemRemoved(position);
                });
            }
        }));
        // Adding goes through the join screen, opened as Home's "Explore Courses" opens it.
        findViewById(R.id.tvAddCategory).setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putBoolean("isOpenedFromExplore", true);
            extras.putBoolean("default_selection", false);
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);
            startActivity(new Intent(this, JoinNewCourseActivity.class).putExtras(extras));
        });
    }

    /**
     * Each time the screen is shown it lists the user's exams and classes as the server holds
     * them, so one added on the join screen appears on coming back; the user is saved as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserCacheManager userCache = new UserCacheManager(this);
        CommonParams params = userCache.userInfoParams();
        RestClient.getNewApiInterface().getUserInfo(params.getMap())
                .enqueue(new ResponseResolver<UserData>(this, "getUserInfo", params.toString()) {
                    @Override
                    public void success(UserData user) {
                        if (user == null)
                            return;
                        userCache.saveUserData(user);
                        userData = user;
                        names.clear();
                        names.addAll(LeaveCategoryActivity.categoryNames(user));
                        rvCategories.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }
}
