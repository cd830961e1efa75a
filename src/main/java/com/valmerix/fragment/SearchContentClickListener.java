/*
 * Click handler for the search screen's document and video rows. It checks the position against
 * docsAndVideos, then starts ContentPageActivity with the item's content id and type, and the
 * search screen as the click source.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentPageActivity;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.SearchContent;

/**
 * Opens a document or video found by the search.
 */
public final class SearchContentClickListener implements CourseClickListener {
    public final SearchAllFragment fragment;

    public SearchContentClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside docsAndVideos, such as -1 or the list's size, returns without opening
        // anything instead of throwing.
        if (position < 0 || position >= fragment.docsAndVideos.size()) return;
        SearchContent content = fragment.docsAndVideos.get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("conId", content.getConId());
        bundle.putString("contentType", content.getContentType());
        bundle.putString("click_src", "Search Screen");
        bundle.putString("click_src_name", "Search");
        fragment.startActivity(new Intent(fragment.getActivity(), ContentPageActivity.class).putExtras(bundle));
    }
}
