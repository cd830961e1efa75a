/*
 * Loads the user's study history once in onCreate and lists it. The list is bound to the items
 * field up front. The getStudyActivity request, sent with the apiKey and cached token parameters,
 * then refills items in place and notifies the adapter. An empty-state text appears when the reply
 * is empty or the request fails.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.StudyActivityAdapter;
import com.valmerix.datamodels.StudyActivityItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The study activity screen, opened from the side menu: the documents and videos the user viewed
 * with their time spent, the tests ended with their scores and the questions asked, newest first.
 */
public class StudyActivity extends AppCompatActivity {
    /**
     * The adapter reads this same list, so the list is refilled in place and never replaced.
     */
    private final ArrayList<StudyActivityItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study);
        RecyclerView list = findViewById(R.id.rvStudyActivity);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The rows only show what was done; a tap opens nothing.
        list.setAdapter(new StudyActivityAdapter(this, items, (view, position) -> {
        }));

        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(this).getToken(), "token")
                .build();
        // The request is sent from onCreate, so a recreated activity fetches its data again.
        RestClient.getNewApiInterface().getStudyActivity(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<StudyActivityItem>>(this, "getStudyActivity", params.toString()) {
                    @Override
                    public void success(ArrayList<StudyActivityItem> activity) {
                        // Clearing first means a repeated reply replaces the rows rather than
                        // duplicating them. A null reply leaves the list empty, so the empty text
                        // shows.
                        items.clear();
                        if (activity != null)
                            items.addAll(activity);
                        list.getAdapter().notifyDataSetChanged();
                        findViewById(R.id.tvNoStudyActivity).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void failure(APIError apiError) {
                        // Failure leaves items as they were and only shows the empty text.
                        findViewById(R.id.tvNoStudyActivity).setVisibility(View.VISIBLE);
                    }
                });
    }
}
