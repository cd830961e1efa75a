/*
 * Shows the class discussion posts in a list that is fetched again on each resume. onCreateView
 * builds the list over the posts field and keeps the list and empty-text views. onResume sends the
 * token and the stored catId with the request. Both callbacks end in showPosts, which redraws the
 * list and shows the empty text only when posts holds nothing.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.ViewIds;
import com.valmerix.adapter.DiscussionPostAdapter;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * More tab of the home screen: the discussion posts of the user's class, each opening its post,
 * or a text when there are none. recyclerView is null until the view is made.
 */
public class MoreFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView tvNoPosts;
    /**
     * Final and filled in place, because this same list object is the one handed to the adapter; a
     * new list assigned here would not reach it.
     */
    public final ArrayList<ForumPost> posts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_more, container, false);
        recyclerView = view.findViewById(ViewIds.moreList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets the posts field itself, so refilling posts and calling showPosts is
        // enough to change the rows.
        recyclerView.setAdapter(new DiscussionPostAdapter(requireActivity(), posts));
        tvNoPosts = view.findViewById(R.id.tvNoPosts);
        return view;
    }

    /**
     * The posts are fetched again each time the tab is shown, so new questions appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(requireContext()).getToken(), "token")
                .add(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("catId", ""), "catId")
                .build();
        RestClient.getNewApiInterface().getDiscussionPosts(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<ForumPost>>(requireActivity(), "getDiscussionPosts", params.toString()) {
                    @Override
                    public void success(ArrayList<ForumPost> forumPosts) {
                        // Clearing first keeps repeated resumes from stacking copies of the same
                        // posts; a null response leaves the list empty, so the no-posts text
                        // shows.
                        posts.clear();
                        if (forumPosts != null)
                            posts.addAll(forumPosts);
                        showPosts();
                    }

                    @Override
                    public void failure(APIError apiError) {
                        // On failure posts keeps the previous fetch's contents, so the list and
                        // empty text show those again.
                        showPosts();
                    }
                });
    }

    public final void showPosts() {
        // Returns when the view has not been made yet, which leaves both views untouched.
        if (recyclerView == null)
            return;
        recyclerView.getAdapter().notifyDataSetChanged();
        // For example, 0 posts makes the text visible, and 3 posts hide it.
        tvNoPosts.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
