/*
 * Holds one test's leaderboard views: a header row with name, result-type and test-count labels
 * above the RecyclerView of entries. The public constructor only stores views a caller has already
 * found. getRoot returns the root typed as LinearLayout rather than plain View.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One test's leaderboard (layout fragment_test_inner_leaderboard); TestLeaderboardFragment looks
 * the views up itself.
 */
public final class TestLeaderboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final RecyclerView rvLeaderBoard;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvResultType;
    @NonNull
    public final TextView tvTestCount;

    public TestLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
            @NonNull RecyclerView rvLeaderBoard, @NonNull TextView tvName, @NonNull TextView tvResultType,
            @NonNull TextView tvTestCount) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.rvLeaderBoard = rvLeaderBoard;
        this.tvName = tvName;
        this.tvResultType = tvResultType;
        this.tvTestCount = tvTestCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
