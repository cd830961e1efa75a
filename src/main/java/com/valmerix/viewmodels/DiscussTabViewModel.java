/*
 * Fetches the signed-in user's enrolled courses over REST and publishes them to coursesLiveData
 * for observing screens. Only the "enrolled_courses" type triggers a request; a failed, empty or
 * non-successful reply posts nothing, so observers keep the previous list.
 */
package com.valmerix.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads course lists for the screens that show them and posts each result to coursesLiveData.
 */
public class DiscussTabViewModel extends AndroidViewModel {
    public final MutableLiveData<ArrayList<Course>> coursesLiveData = new MutableLiveData<>();

    public DiscussTabViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * "enrolled_courses" loads the courses the user has joined. A failed request posts nothing.
     */
    public void fetchCourses(String type) {
        // Any other type returns at once without a request or a post.
        if (!"enrolled_courses".equals(type)) return;
        // The builder takes the value first and the key second; the token is read from the user
        // cache at call time.
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(getApplication()).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getApiService().getEnrolledCourse(params.getMap()).enqueue(new Callback<CourseDictionary>() {
            @Override
            public void onResponse(Call<CourseDictionary> call, Response<CourseDictionary> response) {
                // All three checks must pass; a successful reply with no course list is ignored
                // like a failure.
                if (response.isSuccessful() && response.body() != null && response.body().getEnrolledCourses() != null) {
                    // setValue rather than postValue relies on Retrofit's Android callbacks
                    // running on the main thread.
                    coursesLiveData.setValue(response.body().getEnrolledCourses());
                }
            }

            // The failure is ignored; coursesLiveData keeps its last value.
            @Override
            public void onFailure(Call<CourseDictionary> call, Throwable throwable) {
            }
        });
    }
}
