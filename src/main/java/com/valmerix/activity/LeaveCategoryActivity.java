package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.TitleActionAdapter;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Where the user changes the exam or class they prepare for: a tap leaves that exam or class,
 * and the join screen opens to choose another.
 */
public class LeaveCategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_category);
        UserData userData = new UserCacheManager(this).getUserData();
        ArrayList<String> names = categoryNames(userData);
        ((RecyclerView) findViewById(R.id.rvCategories)).setAdapter(new TitleActionAdapter(names,
                getString(R.string.leave), new ItemClickCallback() {
            @Override
            public void onItemClick(int position, View view) {
                leaveCategory(LeaveCategoryActivity.this, userData, position, () -> {
                    Intent intent = new Intent(LeaveCategoryActivity.this, JoinNewCourseActivity.class);
                    intent.putExtra("isFromLeaveActivity", true);
                    // The class just left is not chosen again by default.
                    intent.putExtra("default_selection", false);
                    startActivity(intent);
                    finish();
                });
            }
        }));
    }

    /**
     * The names of the user's exams and classes, in the order the user joined them.
     */
    static ArrayList<String> categoryNames(UserData userData) {
        ArrayList<String> names = new ArrayList<>();
        if (userData != null && userData.getUserCategories() != null) {
            for (UserData.UserCategory category : userData.getUserCategories()) {
                names.add(category.getCatName());
            }
        }
        return names;
    }

    /**
     * Leaves the user's exam or class at this position through the server; once left, it is
     * dropped from the saved user and onLeft runs. A refusal shows the server's message.
     */
    static void leaveCategory(Activity activity, UserData userData, int position, Runnable onLeft) {
        UserCacheManager userCache = new UserCacheManager(activity);
        UserData.UserCategory category = userData.getUserCategories().get(position);
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userCache.getToken(), "token").add(category.getCatId(), "CategoryId").build();
        RestClient.getNewApiInterface().leaveCategory(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(activity, true, true, "LeaveCategory", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                if (message.getStatus() == 200) {
                    userData.getUserCategories().remove(category);
                    userCache.saveUserData(userData);
                    onLeft.run();
                } else {
                    Toast.makeText(activity, message.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(APIError error) {
            }
        });
    }
}
