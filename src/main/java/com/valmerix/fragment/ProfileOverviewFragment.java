/*
 * Shows the signed-in user's profile figures and opens the edit-profile and purchases screens.
 * onCreateView keeps the five text views and sets the two buttons. Each onResume writes the cached
 * name at once and then sends two independent requests, one for the analytics counts and one for
 * the streak on the current date. Each success callback fills only its own views, and only while
 * the fragment is still added.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.StreakData;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.util.UserCacheManager;

import java.util.Date;

/**
 * The profile tab's page: the signed-in user's name, learning time, contents viewed, tests
 * attempted and streak, with the edit-profile and purchases screens.
 */
public class ProfileOverviewFragment extends Fragment {
    /**
     * Assigned in onCreateView; onResume and its callbacks write them, relying on onResume running
     * after the view exists.
     */
    public TextView tvProfileName;
    public TextView tvProfileLearningTime;
    public TextView tvProfileContentsViewed;
    public TextView tvProfileTestsAttempted;
    public TextView tvProfileStreak;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_overview, container, false);
        tvProfileName = view.findViewById(R.id.tvProfileName);
        tvProfileLearningTime = view.findViewById(R.id.tvProfileLearningTime);
        tvProfileContentsViewed = view.findViewById(R.id.tvProfileContentsViewed);
        tvProfileTestsAttempted = view.findViewById(R.id.tvProfileTestsAttempted);
        tvProfileStreak = view.findViewById(R.id.tvProfileStreak);
        // Each button starts its screen with a bare intent that carries no extras.
        view.findViewById(R.id.tvProfileEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), EditProfileActivityKot.class));
            }
        });
        view.findViewById(R.id.tvProfilePurchases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), MyPurchasesActivityK.class));
            }
        });
        return view;
    }

    /**
     * The figures are fetched again each time the page is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // One cache object supplies both the name and the token for the two requests.
        UserCacheManager userCacheManager = new UserCacheManager(requireContext());
        // The name comes from the cache before any request, so it shows even when both requests
        // fail.
        tvProfileName.setText(userCacheManager.getName());
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getToken(), "token")
                .build();
        // Both requests are queued without waiting for each other, and their callbacks may return
        // in either order because they write different views.
        RestClient.getApiService().getUserAnalyticsCounts(params.getMap())
                .enqueue(new ResponseResolver<UserAnalyticsCounts>(requireActivity(), "getUserAnalyticsCounts", params.toString()) {
                    @Override
                    public void success(UserAnalyticsCounts counts) {
                        // A response can arrive after the fragment is detached, when getString
                        // would throw because there is no context; the isAdded check returns
                        // first.
                        if (counts == null || !isAdded()) return;
                        // Each count is put into the placeholder of its string resource.
                        tvProfileLearningTime.setText(getString(R.string.profile_learning_time, counts.getLearningTime()));
                        tvProfileContentsViewed.setText(getString(R.string.profile_contents_viewed, counts.getDocVideoViewed()));
                        tvProfileTestsAttempted.setText(getString(R.string.profile_tests_attempted, counts.getTestAttempted()));
                    }

                    // On failure the texts keep what they showed before, from the layout or an
                    // earlier resume.
                    @Override
                    public void failure(APIError apiError) {
                    }
                });
        CommonParams streakParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getToken(), "token")
                .add(AppConstants.SERVER_DATE_FORMAT.format(new Date()), "date")
                .build();
        RestClient.getApiService().getStreakData(streakParams.getMap())
                .enqueue(new ResponseResolver<StreakData>(requireActivity(), "getStreakData", streakParams.toString()) {
                    @Override
                    public void success(StreakData streakData) {
                        // The same guard as the counts callback: a null body or a detached
                        // fragment leaves the streak text unchanged.
                        if (streakData == null || !isAdded()) return;
                        tvProfileStreak.setText(getString(R.string.profile_streak, streakData.getStreakCount()));
                    }

                    @Override
                    public void failure(APIError apiError) {
                    }
                });
    }
}
