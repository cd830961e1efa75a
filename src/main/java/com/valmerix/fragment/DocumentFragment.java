package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.Course.CourseActionListener;
import com.valmerix.databinding.FragmentDocumentBinding;
import com.valmerix.datamodels.Content;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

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
    public static class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.Holder> implements Filterable {
        private final DocumentFragment fragment;
        private List<Content> shown;

        DocumentAdapter(DocumentFragment fragment) {
            this.fragment = fragment;
            shown = new ArrayList<>(fragment.documents);
        }

        /** Shows every document again, scrolled to position. */
        public void updateList(int position) {
            shown = new ArrayList<>(fragment.documents);
            notifyDataSetChanged();
            if (position >= 0 && position < shown.size())
                fragment.binding.documentList.scrollToPosition(position);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ((TextView) holder.itemView).setText(shown.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    boolean viewed = "1".contentEquals(constraint);
                    ArrayList<Content> matches = new ArrayList<>();
                    for (Content content : fragment.documents) {
                        if (fragment.viewedIds.contains(content.getConId()) == viewed)
                            matches.add(content);
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown = (List<Content>) results.values;
                    notifyDataSetChanged();
                    boolean empty = results.count == 0;
                    fragment.binding.documentList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    fragment.binding.emptyLayout.emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            };
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
