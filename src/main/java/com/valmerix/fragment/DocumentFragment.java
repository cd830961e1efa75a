package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.Course.CourseActionListener;
import com.valmerix.databinding.FragmentDocumentBinding;
import com.valmerix.datamodels.Content;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Documents of a chapter. The not-viewed filter (CourseActionListener 6) narrows the list to the
 * documents not opened yet; tapped again, it shows them all at selectedPosition.
 */
public class DocumentFragment extends Fragment {
    public FragmentDocumentBinding binding;
    public FirebaseAnalytics analytics;
    public final ArrayList<Content> documents = new ArrayList<>();
    // Ids of the documents the user has opened; the host fills it.
    public final HashSet<Long> viewedIds = new HashSet<>();
    // Row the list is kept at when it is shown whole again.
    public int selectedPosition;
    public DocumentAdapter documentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        binding = FragmentDocumentBinding.inflate(inflater, container, false);
        documentAdapter = new DocumentAdapter(this);
        binding.documentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.documentList.setAdapter(documentAdapter);
        binding.notViewedFilter.setOnClickListener(new CourseActionListener(this, 6));
        return binding.getRoot();
    }

    /**
     * Document titles. Its filter keeps the documents not viewed ("0") or viewed ("1"); the empty
     * message shows when none are left.
     */
    public static class DocumentAdapter extends TitleListAdapter<Content> implements Filterable {
        private final DocumentFragment fragment;

        DocumentAdapter(DocumentFragment fragment) {
            super(fragment.documents);
            this.fragment = fragment;
        }

        /** Shows every document again, scrolled to position. */
        public void updateList(int position) {
            show(fragment.documents);
            if (position >= 0 && position < shown.size())
                fragment.binding.documentList.scrollToPosition(position);
        }

        @Override
        String titleOf(Content content) {
            return content.getTitle();
        }

        @Override
        boolean isDone(Content content) {
            return fragment.viewedIds.contains(content.getConId());
        }

        @Override
        void showEmpty(boolean empty) {
            fragment.binding.documentList.setVisibility(empty ? View.GONE : View.VISIBLE);
            fragment.binding.emptyLayout.emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
        }

        @Override
        public Filter getFilter() {
            return new StateFilter();
        }
    }
}
