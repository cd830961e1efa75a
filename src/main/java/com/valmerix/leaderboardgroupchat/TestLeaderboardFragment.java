/*
 * Shows one test's leaderboard as a list under a header that names the result type. newInstance
 * copies resultType and topList out of the arguments and also keeps the arguments on the fragment.
 * onCreateView inflates the layout and binds its views by ID. It then reads the test details from
 * the arguments and, when they are present, fills the list through a LeaderboardAdapter built from
 * the details, the result type and the top-list flag. Reading resultType and topList again from
 * the arguments covers a fragment that was created without newInstance, whose fields start unset.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.adapter.LeaderboardAdapter;
import com.valmerix.databinding.TestLeaderboardBinding;
import com.valmerix.datamodels.ClassTestDetails;

public class TestLeaderboardFragment extends Fragment {
    public TestLeaderboardBinding binding;
    public LeaderboardAdapter adapter;
    /**
     * Read from "isTopList" and handed to the adapter unchanged.
     */
    public boolean topList;
    public String resultType;
    /**
     * Read from the "ClassTestDetail" parcelable argument; while it is null no adapter is set, so
     * the list stays empty.
     */
    public ClassTestDetails classTestDetails;

    /**
     * resultType and topList are set here, from "ResultType" and "isTopList". onCreateView reads
     * these fields, restoring them from the arguments if unset. arguments must not be null.
     */
    public static TestLeaderboardFragment newInstance(Bundle arguments) {
        TestLeaderboardFragment fragment = new TestLeaderboardFragment();
        String resultType = arguments.getString("ResultType");
        boolean top_List = arguments.getBoolean("isTopList");
        fragment.resultType = resultType;
        fragment.topList = top_List;
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container applies layout params to the root.
        View view = getLayoutInflater().inflate(LayoutIds.fragment_test_inner_leaderboard, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int id = ViewIds.llHeader;
        // Each lookup nests the next, and id holds the last ID tried, so the exception at the end
        // names the first view that was not found.
        LinearLayout llHeader = (LinearLayout) com.facebook.internal.security.b.r(id, view);
        if (llHeader != null) {
            id = ViewIds.rvLeaderBoard;
            RecyclerView rvLeaderBoard = (RecyclerView) com.facebook.internal.security.b.r(id, view);
            if (rvLeaderBoard != null) {
                id = ViewIds.tvName;
                TextView tvName = (TextView) com.facebook.internal.security.b.r(id, view);
                if (tvName != null) {
                    id = ViewIds.tvResultType;
                    TextView tvResultType = (TextView) com.facebook.internal.security.b.r(id, view);
                    if (tvResultType != null) {
                        id = ViewIds.tvTestCount;
                        TextView tvTestCount = (TextView) com.facebook.internal.security.b.r(id, view);
                        if (tvTestCount != null) {
                            // The root of the layout must itself be a LinearLayout, or this cast
                            // throws ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            binding = new TestLeaderboardBinding(root, llHeader, rvLeaderBoard, tvName, tvResultType, tvTestCount);
                            if (this.getArguments() != null) {
                                classTestDetails =
                                    this.getArguments().getParcelable("ClassTestDetail");
                                // Only a null resultType triggers the reload. topList is reloaded
                                // along with it, so when resultType was already set, the stored
                                // topList is kept as it is.
                                if (resultType == null) {
                                    resultType = this.getArguments().getString("ResultType");
                                    topList = this.getArguments().getBoolean("isTopList");
                                }
                            }
                            // The header shows the result type even when there are no test details
                            // to list.
                            binding.tvResultType.setText(resultType);
                            if (classTestDetails != null) {
                                adapter = new LeaderboardAdapter(getActivity(), classTestDetails, resultType, topList);
                                ((RecyclerView) binding.rvLeaderBoard).setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((RecyclerView) binding.rvLeaderBoard).setAdapter(adapter);
                                // The adapter is brand new, so this only asks for a full redraw of
                                // its initial data.
                                adapter.notifyDataSetChanged();
                            }

                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
