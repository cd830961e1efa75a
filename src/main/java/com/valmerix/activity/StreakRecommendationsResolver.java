/*
 * Fills the streak screen's two recommendation sections from the "Recommendations" request, which
 * ResponseResolver runs without a loading indicator. On success the response's contents and tests
 * each go to show. That method hides a section whose list is null or empty, and otherwise lists
 * the item titles through an InsightAdapter. On failure both sections are hidden.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapterk.InsightAdapter;
import com.valmerix.datamodels.StreakRecommendations;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * Lists the recommended contents and tests by title. A section with nothing to recommend is
 * hidden, and both are hidden when the request fails.
 */
public final class StreakRecommendationsResolver extends ResponseResolver<StreakRecommendations> {
    public final StreakDetailActivityNew target;

    public StreakRecommendationsResolver(Activity activity, StreakDetailActivityNew target, String params) {
        super(activity, false, "Recommendations", params);
        this.target = target;
    }

    /** The streak screen, for the recommendation click listeners. */
    public StreakDetailActivityNew getActivity() {
        return target;
    }

    @Override
    public void success(StreakRecommendations recommendations) {
        // A null response is passed on as null lists, so both sections end up hidden, as with an
        // empty answer.
        show(target.binding.llRecommendedContent, target.binding.rvRecommendedContent,
                recommendations == null ? null : recommendations.getContents());
        show(target.binding.llRecommendedTests, target.binding.rvRecommendedTests,
                recommendations == null ? null : recommendations.getTests());
    }

    @Override
    public void failure(APIError apiError) {
        target.binding.llRecommendedContent.setVisibility(View.GONE);
        target.binding.llRecommendedTests.setVisibility(View.GONE);
    }

    private void show(LinearLayout section, RecyclerView list, ArrayList<StreakRecommendations.Item> items) {
        // Hiding here is explicit because an earlier call may have made the section visible.
        if (items == null || items.isEmpty()) {
            section.setVisibility(View.GONE);
            return;
        }
        // Only titles reach the adapter, and the items' other fields are dropped.
        ArrayList<String> titles = new ArrayList<>();
        for (StreakRecommendations.Item item : items) {
            titles.add(item.getTitle());
        }
        // The layout manager and adapter are rebuilt on every call, so a repeated success replaces
        // the shown list rather than adding to it.
        list.setLayoutManager(new LinearLayoutManager(target));
        list.setAdapter(new InsightAdapter(titles));
        // The section is made visible only after its list has an adapter.
        section.setVisibility(View.VISIBLE);
    }
}
